/*
 * Declares the WebSocketHandshakeClient interface with no methods and exposes the MANAGER that
 * builds its proxies and stubs.
 */
package org.chromium.network.mojom;

import org.chromium.mojo.bindings.Interface;

public interface WebSocketHandshakeClient extends Interface {
    Interface.Manager<WebSocketHandshakeClient, WebSocketHandshakeClient.Proxy> MANAGER = WebSocketHandshakeClient_Internal.MANAGER;

    interface Proxy extends WebSocketHandshakeClient, Interface.Proxy {
    }
}
