/*
 * Declares the WebTransportHandshakeClient interface with no methods and exposes the MANAGER used
 * to build its proxies and stubs.
 */
package org.chromium.network.mojom;

import org.chromium.mojo.bindings.Interface;

public interface WebTransportHandshakeClient extends Interface {
    Interface.Manager<WebTransportHandshakeClient, WebTransportHandshakeClient.Proxy> MANAGER = WebTransportHandshakeClient_Internal.MANAGER;

    interface Proxy extends WebTransportHandshakeClient, Interface.Proxy {
    }
}
