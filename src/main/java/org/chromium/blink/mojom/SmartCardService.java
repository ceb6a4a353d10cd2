/*
 * Declares a mojo interface with one asynchronous call, createContext, whose result arrives later
 * through a CreateContext_Response callback; MANAGER comes from SmartCardService_Internal.
 */
package org.chromium.blink.mojom;

import org.chromium.mojo.bindings.Interface;

public interface SmartCardService extends Interface {
    public interface CreateContext_Response {
        void call(org.chromium.device.mojom.SmartCardCreateContextResult arg0);
    }


    static final Interface.Manager<SmartCardService, SmartCardService.Proxy> MANAGER = SmartCardService_Internal.MANAGER;

    void createContext(SmartCardService.CreateContext_Response callback);

    interface Proxy extends SmartCardService, Interface.Proxy {}
}
