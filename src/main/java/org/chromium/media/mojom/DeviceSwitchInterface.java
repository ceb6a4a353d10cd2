package org.chromium.media.mojom;

import org.chromium.mojo.bindings.Interface;

/**
 * Used for communicating audio output device changes across processes.
 */
public interface DeviceSwitchInterface extends Interface {

    /**
     * Switches the audio output device to the one with the given |deviceId|.
     */
    void switchAudioOutputDeviceId(String deviceId);

    public interface Proxy extends DeviceSwitchInterface, Interface.Proxy {
    }

    Manager<DeviceSwitchInterface, DeviceSwitchInterface.Proxy> MANAGER = DeviceSwitchInterface_Internal.MANAGER;
}
