/*
 * Declares a receiver that gets arrays of FileSystemAccessChange values through onFileChanges,
 * with no reply; MANAGER supplies its proxies and stubs.
 */
package org.chromium.blink.mojom;

import org.chromium.mojo.bindings.Interface;

public interface FileSystemAccessObserver
        extends
                Interface {


    interface Proxy extends FileSystemAccessObserver, Interface.Proxy {}


    Manager<FileSystemAccessObserver, FileSystemAccessObserver.Proxy> MANAGER = FileSystemAccessObserver_Internal.MANAGER;



    void onFileChanges(
            FileSystemAccessChange[] changes);

}
