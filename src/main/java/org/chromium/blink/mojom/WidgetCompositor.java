/*
 * Declares a Mojo interface with one method, visualStateRequest, whose callback takes no values
 * and only signals completion. MANAGER comes from WidgetCompositor_Internal.
 */
package org.chromium.blink.mojom;

import org.chromium.mojo.bindings.Interface;

public  interface WidgetCompositor extends Interface {
    public static final Interface.Manager<WidgetCompositor, WidgetCompositor.Proxy> MANAGER = WidgetCompositor_Internal.MANAGER;

    void visualStateRequest(WidgetCompositor.VisualStateRequest_Response callback);

    interface Proxy extends WidgetCompositor, Interface.Proxy { }

                interface VisualStateRequest_Response {
                    void call();
            }
}
