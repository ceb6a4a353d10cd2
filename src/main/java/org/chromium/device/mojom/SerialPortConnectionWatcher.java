/*
 * Mojo interface with no methods; MANAGER and Proxy let its endpoint be bound through
 * SerialPortConnectionWatcher_Internal.
 */
package org.chromium.device.mojom;

import org.chromium.mojo.bindings.Interface;

/**
 * Listens for the serial port becoming disconnected.
 */
public interface SerialPortConnectionWatcher extends Interface {

    Manager<SerialPortConnectionWatcher, SerialPortConnectionWatcher.Proxy> MANAGER = SerialPortConnectionWatcher_Internal.MANAGER;

    interface Proxy extends SerialPortConnectionWatcher, Interface.Proxy {}

}
