/*
 * Declares a Mojo interface for a socket whose only operation upgrades it to TLS, taking the host,
 * a traffic annotation, a request for the TLS socket interface and an observer.
 */
package org.chromium.network.mojom;

import org.chromium.mojo.bindings.Interface;
import org.chromium.mojo.bindings.InterfaceRequest;
import org.chromium.mojo.system.DataPipe;

public interface ProxyResolvingSocket extends Interface {

    public interface Proxy extends ProxyResolvingSocket, Interface.Proxy {}

    Manager<ProxyResolvingSocket, ProxyResolvingSocket.Proxy> MANAGER =
            ProxyResolvingSocket_Internal.MANAGER;

    /** Upgrades the socket to TLS; |callback| receives the result and the new data pipes. */
    void upgradeToTls(
            HostPortPair host,
            MutableNetworkTrafficAnnotationTag annotationTag,
            InterfaceRequest<TlsClientSocket> socket,
            SocketObserver observer,
            UpgradeToTls_Response callback);

    /**
     * The reply carries an int result plus a data pipe consumer for reading received bytes and a
     * producer for writing outgoing bytes.
     */
    interface UpgradeToTls_Response {
        void call(int result, DataPipe.ConsumerHandle receiveStream, DataPipe.ProducerHandle sendStream);
    }
}
