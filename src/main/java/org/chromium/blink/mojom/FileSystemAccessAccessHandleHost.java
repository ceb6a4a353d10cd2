/*
 * Declares a Mojo interface with a single asynchronous close call whose reply has no values, and a
 * Proxy type that joins it with the bindings' proxy interface.
 */
package org.chromium.blink.mojom;

import org.chromium.mojo.bindings.Interface;

public interface FileSystemAccessAccessHandleHost
        extends
                Interface {


    public static final Interface.Manager<FileSystemAccessAccessHandleHost, FileSystemAccessAccessHandleHost.Proxy> MANAGER =
            FileSystemAccessAccessHandleHost_Internal.MANAGER;


    interface Proxy
            extends
                    FileSystemAccessAccessHandleHost, Interface.Proxy {}


    void close(FileSystemAccessAccessHandleHost.Close_Response callback);

    interface Close_Response {

        /**
         * Takes no arguments, so the reply conveys nothing beyond its own arrival.
         */
        void call();
    }
}
