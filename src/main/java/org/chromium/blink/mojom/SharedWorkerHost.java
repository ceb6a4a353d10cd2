/*
 * Declares a Mojo interface with no methods of its own, whose MANAGER and proxy type come from
 * SharedWorkerHost_Internal.
 */
package org.chromium.blink.mojom;

import org.chromium.mojo.bindings.Interface;

public interface SharedWorkerHost extends Interface {
    Interface.Manager<SharedWorkerHost, SharedWorkerHost.Proxy> MANAGER = SharedWorkerHost_Internal.MANAGER;

    interface Proxy extends SharedWorkerHost, Interface.Proxy {
    }
}
