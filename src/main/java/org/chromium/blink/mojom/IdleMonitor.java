/*
 * Declares a one-way Mojo interface that receives idle-state updates along with a flag for a
 * pending user gesture.
 */
package org.chromium.blink.mojom;

import org.chromium.mojo.bindings.Interface;

public interface IdleMonitor extends Interface {

    Manager<IdleMonitor, IdleMonitor.Proxy> MANAGER = IdleMonitor_Internal.MANAGER;

    void update(IdleState newState,
            boolean userGesturePending);

    interface Proxy extends IdleMonitor, Interface.Proxy {}
}
