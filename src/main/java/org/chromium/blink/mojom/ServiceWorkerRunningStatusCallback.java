/*
 * Declares a callback that receives a service worker's running status as a plain int. MANAGER is
 * taken from ServiceWorkerRunningStatusCallback_Internal, and Proxy is the client-side type it
 * pairs with.
 */
package org.chromium.blink.mojom;

import org.chromium.mojo.bindings.Interface;

public interface ServiceWorkerRunningStatusCallback extends Interface {



    Manager<ServiceWorkerRunningStatusCallback, ServiceWorkerRunningStatusCallback.Proxy> MANAGER =
            ServiceWorkerRunningStatusCallback_Internal.MANAGER;


    void onStatusChanged(int running_status);



    interface Proxy extends ServiceWorkerRunningStatusCallback, Interface.Proxy {
    }
}
