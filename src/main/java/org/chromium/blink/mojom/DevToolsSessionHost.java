/*
 * Host-side message interface for a DevTools session that receives protocol notifications and
 * responses; each response carries the callId of the command it answers, plus state updates.
 */
package org.chromium.blink.mojom;

import org.chromium.mojo.bindings.Interface;

public interface DevToolsSessionHost extends Interface {
    public interface Proxy extends DevToolsSessionHost, Interface.Proxy {}
    Manager<DevToolsSessionHost, DevToolsSessionHost.Proxy> MANAGER = DevToolsSessionHost_Internal.MANAGER;

    void dispatchProtocolNotification(DevToolsMessage message, DevToolsSessionState sessionState);

    void dispatchProtocolResponse(
            DevToolsMessage message, int callId, DevToolsSessionState updates);
}
