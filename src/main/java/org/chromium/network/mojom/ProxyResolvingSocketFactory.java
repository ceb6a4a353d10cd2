/*
 * Declares a Mojo interface with a single request method. The caller supplies a URL, options, an
 * end to bind the new socket to, and an observer. The reply callback returns a result code,
 * optional local and peer addresses, and a pair of data pipes.
 */
package org.chromium.network.mojom;

import org.chromium.mojo.bindings.Interface;
import org.chromium.mojo.bindings.InterfaceRequest;
import org.chromium.mojo.system.DataPipe;
import org.chromium.url.mojom.Url;

/**
 * Interface for creating sockets that resolve a proxy for the given URL.
 */
public interface ProxyResolvingSocketFactory extends Interface {


    Manager<ProxyResolvingSocketFactory, ProxyResolvingSocketFactory.Proxy> MANAGER = ProxyResolvingSocketFactory_Internal.MANAGER;


    /**
     * The outcome comes back asynchronously through callback, not as a return value.
     */
    void createProxyResolvingSocket(Url url, NetworkAnonymizationKey networkAnonymizationKey, ProxyResolvingSocketOptions options, MutableNetworkTrafficAnnotationTag trafficAnnotation, InterfaceRequest<ProxyResolvingSocket> socket, SocketObserver observer, CreateProxyResolvingSocket_Response callback);

    interface CreateProxyResolvingSocket_Response {

        /**
         * receiveStream is a consumer handle the caller reads incoming bytes from, while
         * sendStream is a producer handle it writes outgoing bytes into.
         */
        void call(int result, IpEndPoint localAddrOpt, IpEndPoint peerAddrOpt, DataPipe.ConsumerHandle receiveStream, DataPipe.ProducerHandle sendStream);

    }

    interface Proxy extends ProxyResolvingSocketFactory, Interface.Proxy {

    }
}
