package org.chromium.blink.mojom;

import org.chromium.mojo.bindings.Interface;

/**
 * This interface is used to provide clients with updates on the state of the
 * shared worker.
 */
public interface SharedWorkerClient extends Interface {



    Manager<SharedWorkerClient, SharedWorkerClient.Proxy> MANAGER =
            SharedWorkerClient_Internal.MANAGER;


    /**
     * The reason arrives as a raw int with no enum annotation to restrict it.
     */
    void onCreated(int reason);


    /**
     * Takes an array, so one call can report several connection request ids.
     */
    void onConnected(int[] connectionRequestIds);


    void onScriptLoadFailed(String message);


    void onFeatureUsed(int feature);



    interface Proxy extends SharedWorkerClient, Interface.Proxy {
    }
}
