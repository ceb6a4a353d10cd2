/*
 * Declares three one-way calls on a service worker container, none with a reply callback: setting
 * the controller with a notify flag, posting a message with its source info, and countFeature.
 */
package org.chromium.blink.mojom;

import org.chromium.mojo.bindings.Interface;

public interface ServiceWorkerContainer extends Interface {

    Manager<ServiceWorkerContainer, ServiceWorkerContainer.Proxy> MANAGER =
            ServiceWorkerContainer_Internal.MANAGER;


    void setController(ControllerServiceWorkerInfo controllerInfo,
            boolean shouldNotifyControllerChange);


    void postMessageToClient(
            ServiceWorkerObjectInfo sourceInfo, TransferableMessage message);

    void countFeature(int feature);


    interface Proxy extends ServiceWorkerContainer, Interface.Proxy {
    }
}
