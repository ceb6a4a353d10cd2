/*
 * Declares a language model's calls over a message pipe: prompt and append stream output to a
 * responder, fork reports to a model-creation client, and measureInputUsage replies through its
 * callback.
 */
package org.chromium.blink.mojom;

import org.chromium.mojo.bindings.Interface;
import org.chromium.on_device_model.mojom.ResponseConstraint;

public interface AiLanguageModel extends Interface {

    /**
     * Builds this interface's proxies and stubs.
     */
    public static final Interface.Manager<AiLanguageModel, AiLanguageModel.Proxy> MANAGER = AiLanguageModel_Internal.MANAGER;

    void prompt(AiLanguageModelPrompt[] prompts, ResponseConstraint constraint, ModelStreamingResponder pendingResponder);

    void append(AiLanguageModelPrompt[] prompts, ModelStreamingResponder client);

    void fork(AiManagerCreateLanguageModelClient client);

    void destroy();

    void measureInputUsage(AiLanguageModelPrompt[] input, MeasureInputUsage_Response callback);

    public interface MeasureInputUsage_Response {
        /**
         * Gets the token count for the measured input.
         */
        void call(Integer numberOfTokens);
    }

    public interface Proxy extends AiLanguageModel, Interface.Proxy {
    }
}
