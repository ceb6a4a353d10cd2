package org.chromium.network.mojom;

import org.chromium.mojo.bindings.Interface;
import org.chromium.mojo.bindings.InterfaceRequest;
import org.chromium.mojo_base.mojom.UnguessableToken;

/**
 * Creates and manages P2P sockets.
 */
public interface P2pSocketManager extends Interface {

    static final Interface.Manager<P2pSocketManager, P2pSocketManager.Proxy> MANAGER = P2pSocketManager_Internal.MANAGER;

    interface GetHostAddress_Response {
        void call(IpAddress[] p0);
    }

    interface Proxy extends P2pSocketManager, Interface.Proxy {}

    /**
     * Resolves a host name to its addresses.
     */
    void getHostAddress(String hostName, Integer addressFamily, boolean enableMdns,
            P2pSocketManager.GetHostAddress_Response callback);

    /**
     * Called when a client wants to listen to network change notifications.
     */
    void startNetworkNotifications(P2pNetworkNotificationClient client);

    /**
     * Creates a socket of the given |type| bound to |request|; |client|
     * receives the socket's events.
     */
    void createSocket(int type, IpEndPoint localAddress, P2pPortRange portRange,
            P2pHostAndIpEndPoint remoteAddress, MutableNetworkTrafficAnnotationTag annotationTag,
            org.chromium.mojo_base.mojom.UnguessableToken requestId, P2pSocketClient client,
            InterfaceRequest<P2pSocket> request);
}
