package org.chromium.blink.mojom;

import org.chromium.mojo.bindings.Interface;

/**
 * This interface is used to control a shared worker.
 */
public interface SharedWorker extends Interface {



    /**
     * Shared manager used to build proxies and bind implementations of this interface.
     */
    Manager<SharedWorker, SharedWorker.Proxy> MANAGER =
            SharedWorker_Internal.MANAGER;


    void connect(int connectionRequestId, MessagePortDescriptor port);


    void terminate();



    interface Proxy extends SharedWorker, Interface.Proxy {
    }
}
