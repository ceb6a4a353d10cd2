package org.chromium.network.mojom;

import org.chromium.mojo.bindings.Interface;
import org.chromium.mojo.system.DataPipe;

/**
 * Represents a TCP server socket.
 */
public interface TcpServerSocket extends Interface {

    static final Interface.Manager<TcpServerSocket, TcpServerSocket.Proxy> MANAGER =
            TcpServerSocket_Internal.MANAGER;

    interface Accept_Response {

        void call(int result, IpEndPoint remoteAddr,
                TcpConnectedSocket connectedSocketPtrInfo,
                DataPipe.ConsumerHandle receiveStream,
                DataPipe.ProducerHandle sendStream);
    }


    /**
     * Accepts an incoming connection. The response carries the result, the peer address,
     * the connected socket and its receive and send pipes.
     */
    void accept(SocketObserver observer, Accept_Response callback);


    interface Proxy extends TcpServerSocket, Interface.Proxy {}
}
