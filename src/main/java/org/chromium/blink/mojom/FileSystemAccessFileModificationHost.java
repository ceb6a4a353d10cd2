package org.chromium.blink.mojom;

import org.chromium.mojo.bindings.Interface;

/**
 * Host that is notified of file modifications and handles capacity requests.
 */
public interface FileSystemAccessFileModificationHost extends Interface {

    /**
     * Proxies and stubs for this host are built through the internal manager.
     */
    Interface.Manager<FileSystemAccessFileModificationHost, FileSystemAccessFileModificationHost.Proxy>
            MANAGER = FileSystemAccessFileModificationHost_Internal.MANAGER;

    /**
     * Requests a change of the available capacity.
     */
    void requestCapacityChange(long requestedExtraCapacity, RequestCapacityChange_Response callback);

    /**
     * This call sends no reply, because it has no callback.
     */
    void onContentsModified();

    interface RequestCapacityChange_Response {

        /**
         * Reports the granted amount as its own value, apart from the requested one.
         */
        void call(long grantedExtraCapacity);
    }

    interface Proxy
            extends FileSystemAccessFileModificationHost,
                    Interface.Proxy {}
}
