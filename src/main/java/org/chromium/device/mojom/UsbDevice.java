/*
 * Declares an interface whose MANAGER comes from UsbDevice_Internal; its Proxy adds no methods.
 */
package org.chromium.device.mojom;

import org.chromium.mojo.bindings.Interface;

public interface UsbDevice extends Interface {
    Interface.Manager<UsbDevice, UsbDevice.Proxy> MANAGER = UsbDevice_Internal.MANAGER;

    interface Proxy extends UsbDevice, Interface.Proxy {
    }
}
