/*
 * Message-pipe interface that declares no methods; its proxies and stubs are built by the MANAGER
 * held in WidgetInputHandlerHost_Internal.
 */
package org.chromium.blink.mojom;

import org.chromium.mojo.bindings.Interface;

public interface WidgetInputHandlerHost extends Interface {
    Interface.Manager<WidgetInputHandlerHost, WidgetInputHandlerHost.Proxy> MANAGER = WidgetInputHandlerHost_Internal.MANAGER;

    interface Proxy extends WidgetInputHandlerHost, Interface.Proxy {
    }
}
