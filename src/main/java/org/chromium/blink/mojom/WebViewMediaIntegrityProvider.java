/*
 * Declares a one-method Mojo interface: requestToken sends a content binding string and gets the
 * token response back through RequestToken_Response, with MANAGER supplied by
 * WebViewMediaIntegrityProvider_Internal.
 */
package org.chromium.blink.mojom;

import org.chromium.mojo.bindings.Interface;

public interface WebViewMediaIntegrityProvider
        extends
                Interface {

    public static final Interface.Manager<WebViewMediaIntegrityProvider, WebViewMediaIntegrityProvider.Proxy> MANAGER =
            WebViewMediaIntegrityProvider_Internal.MANAGER;

    interface RequestToken_Response {

        void call(WebViewMediaIntegrityTokenResponse token);
    }

    void requestToken(String contentBinding, RequestToken_Response callback);
    public interface Proxy extends WebViewMediaIntegrityProvider, Interface.Proxy {}
}
