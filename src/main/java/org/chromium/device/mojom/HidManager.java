/*
 * Declares the HID manager Mojo interface: callers bind receivers, list devices, optionally
 * register a change client, and open a connection to one device by its GUID string. Results come
 * back asynchronously through the nested single-method response interfaces rather than as return
 * values.
 */
package org.chromium.device.mojom;

import org.chromium.mojo.bindings.Interface;
import org.chromium.mojo.bindings.InterfaceRequest;

/**
 * HidManager interface allows connecting to a HID device by sending
 * Connect command.
 */
public interface HidManager extends Interface {

    /**
     * Ties this interface to its binding code in HidManager_Internal.
     */
    Manager<HidManager, HidManager.Proxy> MANAGER = HidManager_Internal.MANAGER;

    interface Proxy extends HidManager, Interface.Proxy {}

    void addReceiver(
            InterfaceRequest<HidManager> hidReceiver);

    void getDevices(GetDevices_Response callback);

    void getDevicesAndSetClient(
            org.chromium.mojo.bindings.AssociatedInterfaceNotSupported client,
            GetDevicesAndSetClient_Response callback);

    /**
     * Connects to a HID device with the given |device_guid|.
     */
    void connect(String deviceGuid,
            HidConnectionClient connectionClient,
            HidConnectionWatcher watcher,
            boolean allowProtectedReports,
            boolean allowFidoReports,
            Connect_Response callback);


    interface GetDevices_Response {


        void call(
                HidDeviceInfo[] results);

    }


    interface GetDevicesAndSetClient_Response {


        void call(
                HidDeviceInfo[] results);

    }


    interface Connect_Response {


        void call(
                HidConnection connection);

    }

}
