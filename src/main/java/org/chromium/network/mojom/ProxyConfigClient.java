/*
 * Declares a Mojo interface that receives proxy configuration updates and can be asked to flush;
 * flushProxyConfig completes by invoking its argument-free callback.
 */
package org.chromium.network.mojom;

import org.chromium.mojo.bindings.Interface;

public interface ProxyConfigClient extends Interface {

    public interface Proxy extends ProxyConfigClient, Interface.Proxy {}

    Manager<ProxyConfigClient, ProxyConfigClient.Proxy> MANAGER =
            ProxyConfigClient_Internal.MANAGER;

    void onProxyConfigUpdated(ProxyConfigWithAnnotation config);

    void flushProxyConfig(FlushProxyConfig_Response callback);

    interface FlushProxyConfig_Response {
        void call();
    }
}
