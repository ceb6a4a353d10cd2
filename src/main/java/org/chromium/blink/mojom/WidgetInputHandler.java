/*
 * Message-pipe interface with no methods of its own; MANAGER from WidgetInputHandler_Internal
 * builds its proxies and stubs.
 */
package org.chromium.blink.mojom;

import org.chromium.mojo.bindings.Interface;

public interface WidgetInputHandler extends Interface {
    Interface.Manager<WidgetInputHandler, WidgetInputHandler.Proxy> MANAGER = WidgetInputHandler_Internal.MANAGER;

    interface Proxy extends WidgetInputHandler, Interface.Proxy {
    }
}
