/*
 * Declares the Mojo interface for USB access: listing devices, registering a client, asking
 * permission with request options, binding a device pipe and forgetting a device. Replies arrive
 * through the nested single-method callback interfaces, and MANAGER is taken from
 * WebUsbService_Internal.
 */
package org.chromium.blink.mojom;

import org.chromium.device.mojom.UsbDevice;
import org.chromium.device.mojom.UsbDeviceInfo;
import org.chromium.mojo.bindings.AssociatedInterfaceNotSupported;
import org.chromium.mojo.bindings.Interface;
import org.chromium.mojo.bindings.InterfaceRequest;

public interface WebUsbService
        extends
                Interface {

    public static final Interface.Manager<WebUsbService, WebUsbService.Proxy> MANAGER =
            WebUsbService_Internal.MANAGER;

    interface GetDevices_Response {

        void call(UsbDeviceInfo[] devices);
    }

    interface GetPermission_Response {

        void call(UsbDeviceInfo deviceInfo);
    }

    interface ForgetDevice_Response {

        void call();
    }

    void getDevices(GetDevices_Response callback);

    void setClient(
            org.chromium.mojo.bindings.AssociatedInterfaceNotSupported client);

    void getPermission(
            WebUsbRequestDeviceOptions options, GetPermission_Response callback);

    /**
     * No callback here; the device is reached through the pipe bound to deviceRequest.
     */
    void getDevice(
            String guid, InterfaceRequest<UsbDevice> deviceRequest);

    void forgetDevice(String guid, ForgetDevice_Response callback);
    public interface Proxy extends WebUsbService, Interface.Proxy {}
}
