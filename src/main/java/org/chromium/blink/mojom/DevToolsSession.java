/*
 * Message interface for a DevTools session: each protocol command carries a callId, a method name
 * and a ReadOnlyBuffer payload, and neither method replies.
 */
package org.chromium.blink.mojom;

import org.chromium.mojo.bindings.Interface;
import org.chromium.mojo_base.mojom.ReadOnlyBuffer;

public interface DevToolsSession extends Interface {
    public interface Proxy extends DevToolsSession, Interface.Proxy {}
    Manager<DevToolsSession, DevToolsSession.Proxy> MANAGER = DevToolsSession_Internal.MANAGER;

    void dispatchProtocolCommand(int callId, String method, ReadOnlyBuffer message);

    void unpauseAndTerminate();
}
