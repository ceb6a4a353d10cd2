/*
 * Mojo interface that reports context menu events: the menu closing, with a URL and Impression,
 * and a custom action chosen by integer id, both one-way.
 */
package org.chromium.blink.mojom;

import org.chromium.mojo.bindings.Interface;
import org.chromium.url.mojom.Url;

public interface ContextMenuClient extends Interface {


    public static final Interface.Manager<ContextMenuClient, ContextMenuClient.Proxy> MANAGER =
            ContextMenuClient_Internal.MANAGER;




    interface Proxy extends ContextMenuClient, Interface.Proxy {
    }


    void contextMenuClosed(Url resulting_url, Impression origin);


    void customContextMenuAction(int action);
}
