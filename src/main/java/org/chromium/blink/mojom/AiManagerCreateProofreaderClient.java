/*
 * Declares the callback through which a proofreader creation request reports back: onResult
 * delivers the proofreader remote, onError an error code with optional quota details.
 */
package org.chromium.blink.mojom;

import org.chromium.mojo.bindings.Interface;

public interface AiManagerCreateProofreaderClient extends Interface {

    Interface.Manager<AiManagerCreateProofreaderClient, AiManagerCreateProofreaderClient.Proxy> MANAGER = AiManagerCreateProofreaderClient_Internal.MANAGER;

    void onResult(AiProofreader proofreader);


    void onError(int error, QuotaErrorInfo quotaErrorInfo);



    interface Proxy extends AiManagerCreateProofreaderClient, Interface.Proxy { }
}
