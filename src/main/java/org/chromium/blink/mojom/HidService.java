/*
 * Mojo interface for HID device access covering several operations. It can list devices, prompt
 * for a device using both include and exclusion filter arrays, connect to a device by GUID string
 * with a connection client, forget a device, and register a client. Each reply-bearing method
 * takes its own nested *_Response callback, which receives the result. registerClient takes an
 * AssociatedInterfaceNotSupported and has no reply callback. MANAGER is supplied by
 * HidService_Internal.
 */
package org.chromium.blink.mojom;

import org.chromium.device.mojom.HidConnection;
import org.chromium.device.mojom.HidConnectionClient;
import org.chromium.device.mojom.HidDeviceInfo;
import org.chromium.mojo.bindings.AssociatedInterfaceNotSupported;
import org.chromium.mojo.bindings.Interface;

public interface HidService extends Interface {

    public interface Connect_Response {

        void call(HidConnection connection);
    }

    public interface GetDevices_Response {

        void call(HidDeviceInfo[] devices);
    }

    public interface Forget_Response {

        void call();
    }

    public interface Proxy extends HidService, Interface.Proxy {}

    public interface RequestDevice_Response {

        void call(HidDeviceInfo[] devices);
    }

    Manager<HidService, HidService.Proxy> MANAGER = HidService_Internal.MANAGER;

    void connect(String deviceGuid, HidConnectionClient connectionClient, Connect_Response callback);

    void forget(HidDeviceInfo device, Forget_Response callback);

    void getDevices(GetDevices_Response callback);

    void registerClient(AssociatedInterfaceNotSupported client);

    void requestDevice(HidDeviceFilter[] filters, HidDeviceFilter[] exclusionFilters, RequestDevice_Response callback);

}
