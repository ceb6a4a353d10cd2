package org.chromium.blink.mojom;

import org.chromium.mojo.bindings.Interface;

/**
 * Host interface for a service worker object.
 */
public interface ServiceWorkerObjectHost
        extends Interface {

    public interface Proxy extends ServiceWorkerObjectHost, Interface.Proxy {}

    public static final Interface.Manager<ServiceWorkerObjectHost, ServiceWorkerObjectHost.Proxy> MANAGER =
        ServiceWorkerObjectHost_Internal.MANAGER;


    /**
     * Sends a message to the worker.
     */
    void postMessageToServiceWorker(
            TransferableMessage message);
    /**
     * For tests only: terminates the worker.
     */
    void terminateForTesting(TerminateForTesting_Response callback);


    interface TerminateForTesting_Response {

        void call();
    }



}
