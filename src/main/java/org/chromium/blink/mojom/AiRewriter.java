/*
 * Declares the rewriter interface. measureUsage answers through a callback that takes an Integer
 * usage, while rewrite streams its output to a ModelStreamingResponder.
 */
package org.chromium.blink.mojom;

import org.chromium.mojo.bindings.Interface;

public interface AiRewriter extends Interface {

    public static final Interface.Manager<AiRewriter, AiRewriter.Proxy> MANAGER = AiRewriter_Internal.MANAGER;

    interface MeasureUsage_Response {

        void call(Integer usage);
    }


    interface Proxy extends AiRewriter, Interface.Proxy {
    }

    void measureUsage(String input, String context, MeasureUsage_Response callback);

    void rewrite(String input, String context, ModelStreamingResponder pendingResponder);
}
