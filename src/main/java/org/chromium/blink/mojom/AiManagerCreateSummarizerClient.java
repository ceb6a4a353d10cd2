/*
 * Declares a client's two one-way callbacks: onResult with an AiSummarizer, or onError with an int
 * code and quota info; MANAGER links both to the internal proxy and stub.
 */
package org.chromium.blink.mojom;

import org.chromium.mojo.bindings.Interface;

public interface AiManagerCreateSummarizerClient
        extends Interface {
    Manager<AiManagerCreateSummarizerClient, AiManagerCreateSummarizerClient.Proxy> MANAGER =
            AiManagerCreateSummarizerClient_Internal.MANAGER;


    void onResult(AiSummarizer summarizer);


    void onError(int error, QuotaErrorInfo quotaErrorInfo);

    interface Proxy extends AiManagerCreateSummarizerClient, org.chromium.mojo.bindings.Interface.Proxy {
    }
}
