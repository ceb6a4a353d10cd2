/*
 * Declares the request to connect to a shared worker. It passes the worker's info, a client for
 * updates, a creation context type from SharedWorkerCreationContextType, a message port, a blob
 * URL token and a long app cache host id.
 */
package org.chromium.blink.mojom;

import org.chromium.mojo.bindings.Interface;

public interface SharedWorkerConnector extends Interface {



    Manager<SharedWorkerConnector, SharedWorkerConnector.Proxy> MANAGER =
            SharedWorkerConnector_Internal.MANAGER;


    /**
     * Void return: no reply comes back through this method.
     */
    void connect(
            SharedWorkerInfo info,
            SharedWorkerClient client,
            @SharedWorkerCreationContextType.EnumType int creationContextType,
            MessagePortDescriptor messagePort,
            BlobUrlToken blobUrlToken,
            long appCacheHostId);



    interface Proxy extends SharedWorkerConnector, Interface.Proxy {
    }
}
