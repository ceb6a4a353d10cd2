/*
 * Declares a Mojo interface whose getInnerHtml call takes no arguments and returns the resulting
 * text asynchronously through a GetInnerHtml_Response callback.
 */
package org.chromium.blink.mojom;

import org.chromium.mojo.bindings.Interface;

public interface InnerHtmlAgent extends Interface {

    Manager<InnerHtmlAgent, InnerHtmlAgent.Proxy> MANAGER = InnerHtmlAgent_Internal.MANAGER;


    interface GetInnerHtml_Response {

        void call(
                String text);
    }

    void getInnerHtml(GetInnerHtml_Response callback);

    interface Proxy extends InnerHtmlAgent, Interface.Proxy {}
}
