/*
 * Mojo interface of four messages, in which only updateTargetUrl takes a reply, delivered through
 * UpdateTargetUrl_Response, while routeCloseEvent, takeFocus and focusPage are one-way.
 */
package org.chromium.blink.mojom;

import org.chromium.mojo.bindings.Interface;
import org.chromium.url.mojom.Url;

public interface RemoteMainFrameHost extends Interface {

    public static final Manager<RemoteMainFrameHost, RemoteMainFrameHost.Proxy> MANAGER = RemoteMainFrameHost_Internal.MANAGER;



    /**
     * Reply callback carrying no values, so its call only signals completion.
     */
    interface UpdateTargetUrl_Response {

        void call();

    }


    void updateTargetUrl(Url targetUrl, UpdateTargetUrl_Response callback);


    void routeCloseEvent();


    void takeFocus(boolean reverse);


    void focusPage();


    interface Proxy extends RemoteMainFrameHost, org.chromium.mojo.bindings.Interface.Proxy {
    }
}
