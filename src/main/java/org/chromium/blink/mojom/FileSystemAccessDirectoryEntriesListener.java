package org.chromium.blink.mojom;

import org.chromium.mojo.bindings.Interface;

/**
 * Listener that receives the entries of a directory.
 */
public interface FileSystemAccessDirectoryEntriesListener
        extends Interface {

    /**
     * Proxies and stubs for this listener are built through the internal manager.
     */
    Interface.Manager<FileSystemAccessDirectoryEntriesListener, FileSystemAccessDirectoryEntriesListener.Proxy>
            MANAGER = FileSystemAccessDirectoryEntriesListener_Internal.MANAGER;

    /**
     * Receives a batch of entries; |hasMoreEntries| tells whether further batches follow.
     */
    void didReadDirectory(
            FileSystemAccessError result, FileSystemAccessEntry[] entries, boolean hasMoreEntries);

    /**
     * A proxy exposes the same methods as the listener, so senders use one call signature.
     */
    interface Proxy
            extends FileSystemAccessDirectoryEntriesListener,
                    Interface.Proxy {}
}
