package org.chromium.blink.mojom;

import org.chromium.mojo.bindings.Interface;
import org.chromium.mojo.bindings.InterfaceRequest;
import org.chromium.network.mojom.CrossOriginEmbedderPolicy;
import org.chromium.network.mojom.CrossOriginEmbedderPolicyReporter;
import org.chromium.network.mojom.DocumentIsolationPolicy;
import org.chromium.network.mojom.DocumentIsolationPolicyReporter;

public interface ControllerServiceWorker extends Interface {


    public static final Interface.Manager<ControllerServiceWorker, ControllerServiceWorker.Proxy> MANAGER =
            ControllerServiceWorker_Internal.MANAGER;




    interface Proxy extends ControllerServiceWorker, Interface.Proxy {
    }




    interface DispatchFetchEventForSubresource_Response  {

        void call(int status);

    }


    void dispatchFetchEventForSubresource(DispatchFetchEventParams params, ServiceWorkerFetchResponseCallback responseCallback, DispatchFetchEventForSubresource_Response callback);


    /**
     * Clone has no callback, so it is one-way, and its first argument is an InterfaceRequest
     * rather than a proxy.
     */
    void clone(InterfaceRequest<ControllerServiceWorker> controller_receiver, CrossOriginEmbedderPolicy coep, CrossOriginEmbedderPolicyReporter coep_reporter, DocumentIsolationPolicy dip, DocumentIsolationPolicyReporter dip_reporter);
}
