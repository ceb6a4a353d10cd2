/*
 * Message-pipe interface with no methods of its own; its nested Proxy type and MANAGER come from
 * WorkerContentSettingsProxy_Internal.
 */
package org.chromium.blink.mojom;

import org.chromium.mojo.bindings.Interface;

public interface WorkerContentSettingsProxy extends Interface {
    Interface.Manager<WorkerContentSettingsProxy, WorkerContentSettingsProxy.Proxy> MANAGER = WorkerContentSettingsProxy_Internal.MANAGER;

    interface Proxy extends WorkerContentSettingsProxy, Interface.Proxy {
    }
}
