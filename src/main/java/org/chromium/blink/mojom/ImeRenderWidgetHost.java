/*
 * Declares a one-way Mojo interface that delivers cursor anchor information for input method
 * editing, with no reply.
 */
package org.chromium.blink.mojom;

import org.chromium.mojo.bindings.Interface;

public interface ImeRenderWidgetHost extends Interface {

    Manager<ImeRenderWidgetHost, ImeRenderWidgetHost.Proxy> MANAGER = ImeRenderWidgetHost_Internal.MANAGER;

    void updateCursorAnchorInfo(
            InputCursorAnchorInfo cursorAnchorInfo);

    interface Proxy extends ImeRenderWidgetHost, Interface.Proxy {}
}
