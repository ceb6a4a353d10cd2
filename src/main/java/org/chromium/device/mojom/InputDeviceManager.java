package org.chromium.device.mojom;

import org.chromium.mojo.bindings.Interface;

/**
 * InputDeviceManager interface provides methods to communicate with
 * input gamepad devices.
 */
public interface InputDeviceManager extends Interface {

    Manager<InputDeviceManager, InputDeviceManager.Proxy> MANAGER = InputDeviceManager_Internal.MANAGER;

    interface Proxy extends InputDeviceManager, Interface.Proxy {}


    interface GetDevices_Response {


        void call(
                InputDeviceInfo[] results);

    }


    /**
     * Get all connected devices.
     */
    void getDevices(GetDevices_Response callback);


    interface GetDevicesAndSetClient_Response {


        void call(
                InputDeviceInfo[] results);

    }


    /**
     * Get all connected devices. Register the client that will be notified about
     * devices changes.
     */
    void getDevicesAndSetClient(
            org.chromium.mojo.bindings.AssociatedInterfaceNotSupported client,
            GetDevicesAndSetClient_Response callback);

}
