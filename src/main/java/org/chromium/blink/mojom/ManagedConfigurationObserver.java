/*
 * Declares an observer interface with no methods, whose MANAGER comes from the internal helper
 * that builds its proxies and stubs.
 */
package org.chromium.blink.mojom;

import org.chromium.mojo.bindings.Interface;

public interface ManagedConfigurationObserver extends Interface {
    Interface.Manager<ManagedConfigurationObserver, ManagedConfigurationObserver.Proxy> MANAGER = ManagedConfigurationObserver_Internal.MANAGER;

    interface Proxy extends ManagedConfigurationObserver, Interface.Proxy {
    }
}
