package org.chromium.device.mojom;

import org.chromium.mojo.bindings.Interface;

/**
 * Device clients notify changes in HID devices.
 */
public interface HidManagerClient extends Interface {

    Manager<HidManagerClient, HidManagerClient.Proxy> MANAGER = HidManagerClient_Internal.MANAGER;

    interface Proxy extends HidManagerClient, Interface.Proxy {}

    /**
     * Invoked when the device specified by |device_info| is added.
     */
    void deviceAdded(HidDeviceInfo deviceInfo);

    /**
     * Invoked when the device specified by |device_info| is removed.
     */
    void deviceRemoved(HidDeviceInfo deviceInfo);

    /**
     * Invoked when the device specified by |device_info| is changed.
     */
    void deviceChanged(HidDeviceInfo deviceInfo);

}
