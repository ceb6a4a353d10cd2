/*
 * Declares a mojo interface with no methods of its own; MANAGER from the internal class builds its
 * proxies and stubs.
 */
package org.chromium.network.mojom;

import org.chromium.mojo.bindings.Interface;

public interface P2pNetworkNotificationClient extends Interface {
    Interface.Manager<P2pNetworkNotificationClient, P2pNetworkNotificationClient.Proxy> MANAGER = P2pNetworkNotificationClient_Internal.MANAGER;

    interface Proxy extends P2pNetworkNotificationClient, Interface.Proxy {
    }
}
