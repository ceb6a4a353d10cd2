/*
 * Declares a Mojo interface whose one request, getInnerText, sends InnerTextParams and replies
 * later through a GetInnerText_Response callback carrying an InnerTextFrame.
 */
package org.chromium.blink.mojom;

import org.chromium.mojo.bindings.Interface;

public interface InnerTextAgent extends Interface  {



Manager<InnerTextAgent, InnerTextAgent.Proxy> MANAGER = InnerTextAgent_Internal.MANAGER;




interface GetInnerText_Response {

    void call(InnerTextFrame IFrameInnerText);
}


void getInnerText(InnerTextParams params, GetInnerText_Response callback);

interface Proxy extends InnerTextAgent, Interface.Proxy {
}

}
