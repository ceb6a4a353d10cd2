/*
 * Declares a Mojo interface with no methods of its own; its MANAGER is taken from
 * HidConnectionWatcher_Internal.
 */
package org.chromium.device.mojom;

import org.chromium.mojo.bindings.Interface;

public interface HidConnectionWatcher extends Interface {
    Interface.Manager<HidConnectionWatcher, HidConnectionWatcher.Proxy> MANAGER = HidConnectionWatcher_Internal.MANAGER;

    interface Proxy extends HidConnectionWatcher, Interface.Proxy {
    }
}
