/*
 * Declares the SerialPort interface and exposes the MANAGER that builds its proxies and stubs.
 */
package org.chromium.device.mojom;

import org.chromium.mojo.bindings.Interface;

public interface SerialPort extends Interface {
    Interface.Manager<SerialPort, SerialPort.Proxy> MANAGER = SerialPort_Internal.MANAGER;

    interface Proxy extends SerialPort, Interface.Proxy {
    }
}
