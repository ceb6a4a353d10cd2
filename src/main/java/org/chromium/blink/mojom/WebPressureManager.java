/*
 * Declares an interface with one request-response call. addClient sends a pressure source and a
 * client endpoint, and the reply delivers a result code to an AddClient_Response callback. MANAGER
 * comes from WebPressureManager_Internal.
 */
package org.chromium.blink.mojom;

import org.chromium.device.mojom.PressureManagerAddClientResult;
import org.chromium.device.mojom.PressureSource;
import org.chromium.mojo.bindings.AssociatedInterfaceNotSupported;
import org.chromium.mojo.bindings.Interface;

public interface WebPressureManager extends Interface {
    public static final Interface.Manager<WebPressureManager, WebPressureManager.Proxy> MANAGER = WebPressureManager_Internal.MANAGER;

    interface AddClient_Response {
        void call(@PressureManagerAddClientResult.EnumType int result);
    }

    void addClient(@PressureSource.EnumType int source, AssociatedInterfaceNotSupported client, AddClient_Response callback);

    interface Proxy extends WebPressureManager, Interface.Proxy {
    }
}
