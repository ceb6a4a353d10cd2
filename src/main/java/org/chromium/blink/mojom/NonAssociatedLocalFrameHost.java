package org.chromium.blink.mojom;

import org.chromium.mojo.bindings.Interface;
import org.chromium.url.mojom.Url;

/**
 * Like LocalFrameHost, but for requests that are not channel-associated.
 */
public interface NonAssociatedLocalFrameHost extends Interface {


    interface Proxy extends NonAssociatedLocalFrameHost, Interface.Proxy {
    }

    Manager<NonAssociatedLocalFrameHost, NonAssociatedLocalFrameHost.Proxy> MANAGER =
            NonAssociatedLocalFrameHost_Internal.MANAGER;


    /**
     * Allows Blink to signal when the mainframe starts a new navigation to `urls` (list of url redirects
     * for the navigation).
     * 
     * This is not sent for in-document navigations.
     * This is sent before any NavigationClient.CommitNavigation() call for not-yet-committed redirects
     * of a navigation.
     */
    void maybeStartOutermostMainFrameNavigation(
            org.chromium.url.mojom.Url[] urls);

}
