package org.chromium.device.mojom;

import org.chromium.mojo.bindings.Interface;

/**
 * Device clients notify class for PowerMonitor.
 */
public interface PowerMonitorClient extends Interface {

    Manager<PowerMonitorClient, PowerMonitorClient.Proxy> MANAGER = PowerMonitorClient_Internal.MANAGER;

    interface Proxy extends PowerMonitorClient, Interface.Proxy {}

    /**
     * Will be called when power state changes. See PowerStateEvent enum.
     */
    void powerStateChange(int event);

    /**
     * Will be called when system is being suspended.
     */
    void suspend();

    /**
     * Will be called when system is being resumed.
     */
    void resume();

}
