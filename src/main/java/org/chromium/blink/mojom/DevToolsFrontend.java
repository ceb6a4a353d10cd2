/*
 * Message interface for a DevTools frontend with two one-way calls and no reply callbacks;
 * MANAGER, taken from DevToolsFrontend_Internal, ties the interface to message pipes.
 */
package org.chromium.blink.mojom;

import org.chromium.mojo.bindings.AssociatedInterfaceNotSupported;
import org.chromium.mojo.bindings.Interface;

public interface DevToolsFrontend extends Interface {
    public interface Proxy extends DevToolsFrontend, Interface.Proxy {}
    Manager<DevToolsFrontend, DevToolsFrontend.Proxy> MANAGER = DevToolsFrontend_Internal.MANAGER;

    void setupDevToolsExtensionApi(String extensionApi);

    void setupDevToolsFrontend(String fileSystemUrl, AssociatedInterfaceNotSupported frontendHost);
}
