/*
 * Declares a Mojo interface with no methods; MANAGER is taken from Geolocation_Internal.
 */
package org.chromium.device.mojom;

import org.chromium.mojo.bindings.Interface;

public interface Geolocation extends Interface {
    Interface.Manager<Geolocation, Geolocation.Proxy> MANAGER = Geolocation_Internal.MANAGER;

    interface Proxy extends Geolocation, Interface.Proxy {
    }
}
