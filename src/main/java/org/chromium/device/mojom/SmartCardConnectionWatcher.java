/*
 * Declares one notification with no arguments and no reply. MANAGER comes from
 * SmartCardConnectionWatcher_Internal.
 */
package org.chromium.device.mojom;

import org.chromium.mojo.bindings.Interface;

public interface SmartCardConnectionWatcher extends Interface {





    Manager<SmartCardConnectionWatcher, SmartCardConnectionWatcher.Proxy> MANAGER = SmartCardConnectionWatcher_Internal.MANAGER;





    void notifyConnectionUsed();


    interface Proxy extends SmartCardConnectionWatcher, Interface.Proxy {}
}
