/*
 * Declares a one-way mojo interface whose single call sends a boolean line-wrapping setting;
 * MANAGER supplies its proxies and stubs.
 */
package org.chromium.blink.mojom;

import org.chromium.mojo.bindings.Interface;

public interface PersistentRendererPrefsService extends Interface {


    Interface.Manager<PersistentRendererPrefsService, PersistentRendererPrefsService.Proxy> MANAGER = PersistentRendererPrefsService_Internal.MANAGER;



    interface Proxy extends PersistentRendererPrefsService, Interface.Proxy { }

    void setViewSourceLineWrapping(boolean enabled);

}
