/*
 * Declares a host that starts and stops observation keyed by a transfer token. observe also takes
 * a recursion flag and replies with an error value and an interface request for an observer.
 * unobserve takes the same kind of token and sends no reply.
 */
package org.chromium.blink.mojom;

import org.chromium.mojo.bindings.Interface;
import org.chromium.mojo.bindings.InterfaceRequest;

public interface FileSystemAccessObserverHost
        extends
                Interface {


    interface Observe_Response {

        void call(
                FileSystemAccessError result,
                InterfaceRequest<FileSystemAccessObserver> observer);

    }


    interface Proxy extends FileSystemAccessObserverHost, Interface.Proxy {}


    Manager<FileSystemAccessObserverHost, FileSystemAccessObserverHost.Proxy> MANAGER = FileSystemAccessObserverHost_Internal.MANAGER;



    void observe(
            FileSystemAccessTransferToken token,
            boolean isRecursive,

            Observe_Response callback);


    void unobserve(
            FileSystemAccessTransferToken token);

}
