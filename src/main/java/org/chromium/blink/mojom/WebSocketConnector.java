/*
 * Declares an interface whose single connect call passes a URL, requested protocols, a cookie
 * site, a user-agent override string, an int of options, a handshake client and a throttling
 * profile token. connect has no response callback.
 */
package org.chromium.blink.mojom;

import org.chromium.mojo.bindings.Interface;
import org.chromium.mojo_base.mojom.UnguessableToken;
import org.chromium.network.mojom.SiteForCookies;
import org.chromium.network.mojom.WebSocketHandshakeClient;
import org.chromium.url.mojom.Url;

public interface WebSocketConnector extends Interface {
    public static final Interface.Manager<WebSocketConnector, WebSocketConnector.Proxy> MANAGER = WebSocketConnector_Internal.MANAGER;


    void connect(Url url, String[] protocols, SiteForCookies siteForCookies, String userAgentOverride, int options, WebSocketHandshakeClient handshakeClient, UnguessableToken throttlingProfileId);

    interface Proxy extends WebSocketConnector, Interface.Proxy {
    }
}
