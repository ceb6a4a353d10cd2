package org.chromium.network.mojom;

import org.chromium.mojo.bindings.Interface;
import org.chromium.mojo_base.mojom.ReadOnlyBuffer;

/**
 * Represents a P2P socket.
 */
public interface P2pSocket extends Interface {

    static final Interface.Manager<P2pSocket, P2pSocket.Proxy> MANAGER = P2pSocket_Internal.MANAGER;

    interface Proxy extends P2pSocket, Interface.Proxy {}

    void setOption(int option, int value);

    /**
     * Sends a packet.
     */
    void send(org.chromium.mojo_base.mojom.ReadOnlyBuffer data, P2pPacketInfo packetInfo);

    /**
     * Sends several packets at the same time.
     */
    void sendBatch(P2pSendPacket[] packetList);
}
