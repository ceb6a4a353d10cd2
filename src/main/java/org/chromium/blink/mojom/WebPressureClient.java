/*
 * Declares a client interface with one method, onPressureUpdated, which takes a WebPressureUpdate
 * and sends no reply.
 */
package org.chromium.blink.mojom;

import org.chromium.mojo.bindings.Interface;

public interface WebPressureClient extends
        Interface {


    Manager<WebPressureClient, WebPressureClient.Proxy> MANAGER = WebPressureClient_Internal.MANAGER;


    void onPressureUpdated(WebPressureUpdate update);


    public interface Proxy extends WebPressureClient, Interface.Proxy {

    }

}
