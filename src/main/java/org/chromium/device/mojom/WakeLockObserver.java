/*
 * Declares a listener with one call, onWakeLockDeactivated taking an int type, and exposes the
 * MANAGER defined in WakeLockObserver_Internal.
 */
package org.chromium.device.mojom;

import org.chromium.mojo.bindings.Interface;

public interface WakeLockObserver extends Interface {

    Interface.Manager<WakeLockObserver, WakeLockObserver.Proxy> MANAGER =
            WakeLockObserver_Internal.MANAGER;

    void onWakeLockDeactivated(int type);

    interface Proxy extends WakeLockObserver, Interface.Proxy {}
}
