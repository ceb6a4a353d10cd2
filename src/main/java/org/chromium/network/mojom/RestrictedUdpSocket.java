package org.chromium.network.mojom;

import org.chromium.mojo.bindings.Interface;
import org.chromium.mojo_base.mojom.ReadOnlyBuffer;

public interface RestrictedUdpSocket extends Interface {


    Manager<RestrictedUdpSocket, RestrictedUdpSocket.Proxy> MANAGER = RestrictedUdpSocket_Internal.MANAGER;

    /**
     * Informs the socket that the client is able to receive up to |count| more packets from the socket.
     */


    void receiveMore(int count);
    /**
     * Sends a UDP packet to the remote host this socket is connected to.
     */


    void send(ReadOnlyBuffer data, Send_Response callback);

    interface Send_Response {

        void call(int result);

    }
    /**
     * Sends a UDP packet to |destAddr|.
     */


    void sendTo(ReadOnlyBuffer data, HostPortPair destAddr, int dscp, SendTo_Response callback);

    interface SendTo_Response {

        void call(int result);

    }

    interface Proxy extends RestrictedUdpSocket, Interface.Proxy {

    }
}
