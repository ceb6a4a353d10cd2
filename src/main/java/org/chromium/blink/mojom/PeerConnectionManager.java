package org.chromium.blink.mojom;

import org.chromium.mojo.bindings.Interface;

/**
 * PeerConnectionManager gives access to the renderer's peer connections.
 */
public interface PeerConnectionManager extends Interface {


    Manager<PeerConnectionManager, PeerConnectionManager.Proxy> MANAGER = PeerConnectionManager_Internal.MANAGER;



    interface Proxy extends PeerConnectionManager, Interface.Proxy { }

    /**
     * Retrieves what peer connections currently exist.
     */
     void getCurrentState();

    /**
     * Retrieves the standard stats of the peer connections.
     */
     void getStandardStats();

    /**
     * Starts event logging for the peer connection with the given id.
     */
     void startEventLog(int peerConnectionId, int outputPeriodMs);

    /**
     * Stops event logging for the peer connection with the given id.
     */
     void stopEventLog(int peerConnectionId);

    /**
     * Starts data channel logging for the peer connection with the given id.
     */
     void startDataChannelLog(int peerConnectionId);

    /**
     * Stops data channel logging for the peer connection with the given id.
     */
     void stopDataChannelLog(int peerConnectionId);

    /**
     * Invoked when the thermal state of the device changes.
     */
     void onThermalStateChange(int state);

    /**
     * Invoked on suspend.
     */
     void onSuspend();

}
