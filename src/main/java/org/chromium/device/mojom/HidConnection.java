/*
 * Declares a Mojo interface with no methods of its own; its MANAGER is taken from
 * HidConnection_Internal.
 */
package org.chromium.device.mojom;

import org.chromium.mojo.bindings.Interface;

public interface HidConnection extends Interface {
    Interface.Manager<HidConnection, HidConnection.Proxy> MANAGER = HidConnection_Internal.MANAGER;

    interface Proxy extends HidConnection, Interface.Proxy {
    }
}
