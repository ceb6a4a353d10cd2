/*
 * Declares the calls a popup widget host accepts: setPopupBounds and showPopup take rectangles and
 * signal completion through callbacks that carry no data, while requestClosePopup has no reply.
 */
package org.chromium.blink.mojom;

import org.chromium.gfx.mojom.Rect;
import org.chromium.mojo.bindings.Interface;

/**
 * Host interface for popup widgets.
 */
public interface PopupWidgetHost extends Interface {

    interface Proxy extends PopupWidgetHost, Interface.Proxy {
    }

    Manager<PopupWidgetHost, PopupWidgetHost.Proxy> MANAGER = PopupWidgetHost_Internal.MANAGER;

    interface SetPopupBounds_Response {

        void call();
    }


    void setPopupBounds(Rect boundsInScreen,
            SetPopupBounds_Response callback);

    interface ShowPopup_Response {

        void call();
    }


    /**
     * The viewport rectangle comes first and the screen rectangle second, and both have type Rect,
     * so swapping them would still compile.
     */
    void showPopup(Rect initialRectInViewport,
            Rect rectInScreen,
            ShowPopup_Response callback);


    void requestClosePopup();

}
