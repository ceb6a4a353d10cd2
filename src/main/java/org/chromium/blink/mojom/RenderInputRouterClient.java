/*
 * Mojo interface of four one-way messages. Three of them hand over InterfaceRequests for the
 * receiver to bind: one for an InputTargetClient and two for a WidgetInputHandler, and
 * getWidgetInputHandler also passes a WidgetInputHandlerHost. showContextMenu sends a source-type
 * int and a Point.
 */
package org.chromium.blink.mojom;

import org.chromium.mojo.bindings.Interface;
import org.chromium.mojo.bindings.InterfaceRequest;

public interface RenderInputRouterClient extends Interface {

    public static final Manager<RenderInputRouterClient, RenderInputRouterClient.Proxy> MANAGER = RenderInputRouterClient_Internal.MANAGER;


    void bindInputTargetClient(InterfaceRequest<org.chromium.viz.mojom.InputTargetClient> input_target_client);


    void showContextMenu(int sourceType, org.chromium.gfx.mojom.Point location);


    void getWidgetInputHandler(InterfaceRequest<WidgetInputHandler> request, WidgetInputHandlerHost host);


    void getWidgetInputHandlerForInputOnViz(InterfaceRequest<WidgetInputHandler> request);


    interface Proxy extends RenderInputRouterClient, org.chromium.mojo.bindings.Interface.Proxy {
    }
}
