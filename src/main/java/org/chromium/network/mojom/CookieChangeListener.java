package org.chromium.network.mojom;

import org.chromium.mojo.bindings.Interface;

/**
 * org.chromium.network.mojom.CookieChangeListener receives cookie change
 * notifications.
 */
public interface CookieChangeListener extends Interface {





    interface Proxy extends CookieChangeListener, Interface.Proxy {
    }

    Manager<CookieChangeListener, CookieChangeListener.Proxy> MANAGER = CookieChangeListener_Internal.MANAGER;


    /**
     * Called when a cookie has changed.
     */
    void onCookieChange(
            CookieChangeInfo changeInfo
    );
}
