package org.chromium.device.mojom;

import org.chromium.mojo.bindings.Interface;

/**
 * Listener notified about vibrations.
 */
public interface VibrationManagerListener extends Interface {

    interface Proxy extends VibrationManagerListener, Interface.Proxy {}
    Manager<VibrationManagerListener, VibrationManagerListener.Proxy> MANAGER = VibrationManagerListener_Internal.MANAGER;

    /**
     * Called when the device has vibrated.
     */
    void onVibrate();

}
