/*
 * Declares one-way callbacks for a streamed model response: pieces of text, completion with
 * context info, a quota overflow notice, and an error code with quota details.
 */
package org.chromium.blink.mojom;

import org.chromium.mojo.bindings.Interface;

public interface ModelStreamingResponder extends Interface {
    public static final Manager<ModelStreamingResponder, Proxy> MANAGER = ModelStreamingResponder_Internal.MANAGER;

    public interface Proxy extends ModelStreamingResponder, org.chromium.mojo.bindings.Interface.Proxy {
    }

    void onCompletion(ModelExecutionContextInfo contextInfo);

    void onError(int error, QuotaErrorInfo quotaErrorInfo);

    void onQuotaOverflow();

    void onStreaming(String text);
}
