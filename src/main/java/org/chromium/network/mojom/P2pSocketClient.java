package org.chromium.network.mojom;

import org.chromium.mojo.bindings.Interface;

/**
 * Receives events from a P2P socket.
 */
public interface P2pSocketClient extends Interface {

    static final Interface.Manager<P2pSocketClient, P2pSocketClient.Proxy> MANAGER = P2pSocketClient_Internal.MANAGER;

    interface Proxy extends P2pSocketClient, Interface.Proxy {}

    /**
     * Sent after socket has been created.
     */
    void socketCreated(IpEndPoint localAddress, IpEndPoint remoteAddress);

    /**
     * Reports metrics for a sent packet.
     */
    void sendComplete(P2pSendPacketMetrics sendMetrics);

    /**
     * A batched version of SendComplete.
     */
    void sendBatchComplete(P2pSendPacketMetrics[] metricsList);

    /**
     * Sent when new data is received.
     */
    void dataReceived(P2pReceivedPacket[] packetList);
}
