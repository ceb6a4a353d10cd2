/*
 * Declares the AiSummarizer interface: summarize sends no reply and streams its output through a
 * ModelStreamingResponder, while measureUsage answers once through MeasureUsage_Response with a
 * token count that may be null.
 */
package org.chromium.blink.mojom;

import org.chromium.mojo.bindings.Interface;

public interface AiSummarizer extends Interface {

    public static final Interface.Manager<AiSummarizer, AiSummarizer.Proxy> MANAGER =
            AiSummarizer_Internal.MANAGER;

    interface MeasureUsage_Response {
        void call(java.lang.Integer numberOfTokens);
    }

    void summarize(
            java.lang.String input,
            java.lang.String context,
            ModelStreamingResponder pendingResponder);


    void measureUsage(java.lang.String input,
            java.lang.String context,
            MeasureUsage_Response callback);


    interface Proxy extends AiSummarizer, Interface.Proxy {
    }
}
