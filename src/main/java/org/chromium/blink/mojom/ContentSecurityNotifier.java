/*
 * Mojo interface that sends three one-way notifications about content with certificate errors or
 * insecure content; no method takes a callback, so no reply comes back.
 */
package org.chromium.blink.mojom;

import org.chromium.mojo.bindings.Interface;
import org.chromium.url.mojom.Url;

public interface ContentSecurityNotifier extends Interface {


    public static final Interface.Manager<ContentSecurityNotifier, ContentSecurityNotifier.Proxy> MANAGER =
            ContentSecurityNotifier_Internal.MANAGER;




    interface Proxy extends ContentSecurityNotifier, Interface.Proxy {
    }


    void notifyContentWithCertificateErrorsRan();


    void notifyContentWithCertificateErrorsDisplayed();


    /**
     * The insecure URL comes first, then the main resource URL.
     */
    void notifyInsecureContentRan(Url insecureURL, Url mainResourceURL);
}
