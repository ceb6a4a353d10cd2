package org.chromium.blink.mojom;

import org.chromium.mojo.bindings.Interface;

/**
 * Provides the renderer an opportunity to handle the current event. The browser must receive a
 * response when the event has been handled.
 */
public interface NonPersistentNotificationListener extends Interface {


    interface Proxy
            extends NonPersistentNotificationListener, Interface.Proxy {
    }

    Manager<NonPersistentNotificationListener, NonPersistentNotificationListener.Proxy> MANAGER =
            NonPersistentNotificationListener_Internal.MANAGER;


    /**
     * Invoked when the notification is shown to the user.
     */
    void onShow();

    /**
     * Invoked when the notification is clicked by the user. It can optionally be closed.
     */

    interface OnClick_Response {
        void call();
    }
    void onClick(OnClick_Response callback);

    /**
     * Invoked when the notification is closed by the user.
     */

    interface OnClose_Response {
        void call();
    }
    void onClose(OnClose_Response callback);

}
