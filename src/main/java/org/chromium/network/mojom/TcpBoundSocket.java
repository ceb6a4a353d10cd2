package org.chromium.network.mojom;

import org.chromium.mojo.bindings.Interface;
import org.chromium.mojo.bindings.InterfaceRequest;
import org.chromium.mojo.system.DataPipe;

/**
 * A TCP socket bound to a local address, which can either connect or listen.
 */
public interface TcpBoundSocket extends Interface {

    static final Interface.Manager<TcpBoundSocket, TcpBoundSocket.Proxy> MANAGER =
            TcpBoundSocket_Internal.MANAGER;

    interface Connect_Response {

        void call(int result, IpEndPoint localAddr, IpEndPoint peerAddr,
                DataPipe.ConsumerHandle receiveStream,
                DataPipe.ProducerHandle sendStream);
    }

    interface Listen_Response {

        void call(int result);
    }


    /**
     * Connects to a remote endpoint. The response carries the result, the local and peer
     * addresses, and the pipes for receiving from and sending to the socket.
     */
    void connect(AddressList remoteaddrList, TcpConnectedSocketOptions options,
            InterfaceRequest<TcpConnectedSocket> socket, SocketObserver observer,
            Connect_Response callback);

    /**
     * Sets up the bound socket to be a listen socket and to accept connections. A listen socket is
     * returned from this method and clients accept on it.
     */
    void listen(int backlog, InterfaceRequest<TcpServerSocket> socket, Listen_Response callback);


    interface Proxy extends TcpBoundSocket, Interface.Proxy {}
}
