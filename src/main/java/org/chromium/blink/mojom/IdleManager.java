/*
 * Declares a Mojo interface whose addMonitor call registers an IdleMonitor client and replies
 * through a callback with an int result and an IdleState.
 */
package org.chromium.blink.mojom;

import org.chromium.mojo.bindings.Interface;

public interface IdleManager extends Interface {

    Manager<IdleManager, IdleManager.Proxy> MANAGER = IdleManager_Internal.MANAGER;

    /**
     * 60000 ms is 60 seconds.
     */
    public static final int USER_INPUT_THRESHOLD_MS = 60000;

    interface AddMonitor_Response {

        void call(
                int result, IdleState state);
    }

    void addMonitor(
            IdleMonitor client, AddMonitor_Response callback);

    interface Proxy extends IdleManager, Interface.Proxy {}
}
