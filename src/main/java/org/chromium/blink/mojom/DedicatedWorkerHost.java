/*
 * Declares a Mojo interface with no methods of its own, so it is only usable through its MANAGER
 * and Proxy types.
 */
package org.chromium.blink.mojom;

import org.chromium.mojo.bindings.Interface;

public interface DedicatedWorkerHost extends Interface {

    public static final Interface.Manager<DedicatedWorkerHost, DedicatedWorkerHost.Proxy> MANAGER = DedicatedWorkerHost_Internal.MANAGER;





    interface Proxy extends DedicatedWorkerHost, Interface.Proxy {
    }

}
