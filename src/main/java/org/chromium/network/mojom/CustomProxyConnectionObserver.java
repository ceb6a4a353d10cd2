/*
 * Declares a mojo interface with two methods that each receive a ProxyChain and have no response
 * callback.
 */
package org.chromium.network.mojom;

import org.chromium.mojo.bindings.Interface;

public interface CustomProxyConnectionObserver extends Interface {

    /**
     * Taken from CustomProxyConnectionObserver_Internal.
     */
    Manager<CustomProxyConnectionObserver, CustomProxyConnectionObserver.Proxy> MANAGER = CustomProxyConnectionObserver_Internal.MANAGER;


    void onFallback(ProxyChain arg0, int arg1);

    void onTunnelHeadersReceived(ProxyChain arg0, long arg1, HttpResponseHeaders arg2);

    interface Proxy extends CustomProxyConnectionObserver, Interface.Proxy {}
}
