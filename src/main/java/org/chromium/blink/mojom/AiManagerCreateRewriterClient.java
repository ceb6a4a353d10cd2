/*
 * Declares the callback for rewriter creation: onResult delivers the rewriter remote, while
 * onError carries an error code plus quota details.
 */
package org.chromium.blink.mojom;

import org.chromium.mojo.bindings.Interface;

public interface AiManagerCreateRewriterClient extends Interface {

    Interface.Manager<AiManagerCreateRewriterClient, AiManagerCreateRewriterClient.Proxy> MANAGER = AiManagerCreateRewriterClient_Internal.MANAGER;

    void onResult(AiRewriter rewriter);


    void onError(int error, QuotaErrorInfo quotaErrorInfo);



    interface Proxy extends AiManagerCreateRewriterClient, Interface.Proxy { }
}
