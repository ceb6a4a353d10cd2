/*
 * Declares a Mojo interface with no methods of its own; its MANAGER is taken from
 * HidConnectionClient_Internal.
 */
package org.chromium.device.mojom;

import org.chromium.mojo.bindings.Interface;

public interface HidConnectionClient extends Interface {
    Interface.Manager<HidConnectionClient, HidConnectionClient.Proxy> MANAGER = HidConnectionClient_Internal.MANAGER;

    interface Proxy extends HidConnectionClient, Interface.Proxy {
    }
}
