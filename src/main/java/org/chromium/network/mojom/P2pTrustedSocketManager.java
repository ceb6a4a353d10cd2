package org.chromium.network.mojom;

import org.chromium.mojo.bindings.Interface;

/**
 * Trusted controls for P2P socket management.
 */
public interface P2pTrustedSocketManager extends Interface {

    static final Interface.Manager<P2pTrustedSocketManager, P2pTrustedSocketManager.Proxy> MANAGER = P2pTrustedSocketManager_Internal.MANAGER;

    interface Proxy extends P2pTrustedSocketManager, Interface.Proxy {}

    /**
     * Pauses sending network change notifications until a subsequent call to
     * resumeNetworkChangeNotifications().
     */
    void pauseNetworkChangeNotifications();

    /**
     * Resumes sending network change notifications.
     */
    void resumeNetworkChangeNotifications();

    /**
     * Starts dumping RTP packets in the given directions.
     */
    void startRtpDump(boolean incoming, boolean outgoing);

    /**
     * Stops dumping RTP packets in the given directions.
     */
    void stopRtpDump(boolean incoming, boolean outgoing);
}
