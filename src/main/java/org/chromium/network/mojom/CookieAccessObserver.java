package org.chromium.network.mojom;

import org.chromium.mojo.bindings.Interface;
import org.chromium.mojo.bindings.InterfaceRequest;

/**
 * org.chromium.network.mojom.CookieAccessObserver is notified when
 * cookies are accessed.
 */
public interface CookieAccessObserver extends Interface {





    interface Proxy extends CookieAccessObserver, Interface.Proxy {
    }

    Manager<CookieAccessObserver, CookieAccessObserver.Proxy> MANAGER = CookieAccessObserver_Internal.MANAGER;


    void clone(
            InterfaceRequest<CookieAccessObserver> cookieObserver
    );


    /**
     * @param cookies the accessed cookies together with their access details.
     */
    void onCookiesAccessed(
            CookieAccessDetails[] cookies
    );
}
