/*
 * Java view of the writer interface: measureUsage answers through a callback with a possibly null
 * token count, write hands over a ModelStreamingResponder, and MANAGER comes from
 * AiWriter_Internal.
 */
package org.chromium.blink.mojom;

import org.chromium.mojo.bindings.Interface;

public interface AiWriter extends Interface {
    public static final Interface.Manager<
            AiWriter, AiWriter.Proxy> MANAGER = AiWriter_Internal.MANAGER;

    void measureUsage(String input, String context, MeasureUsage_Response callback);

    void write(String input, String context, ModelStreamingResponder pendingResponder);

    interface MeasureUsage_Response {
        void call(Integer numberOfTokens);
    }

    interface Proxy extends AiWriter, Interface.Proxy {}
}
