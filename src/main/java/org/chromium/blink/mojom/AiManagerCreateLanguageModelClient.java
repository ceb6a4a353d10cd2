/*
 * Declares the callback through which a language model creation request reports back: either a
 * model remote with its instance info, or an error code with quota details.
 */
package org.chromium.blink.mojom;

import org.chromium.mojo.bindings.Interface;

public interface AiManagerCreateLanguageModelClient extends Interface {

    Interface.Manager<AiManagerCreateLanguageModelClient, AiManagerCreateLanguageModelClient.Proxy> MANAGER = AiManagerCreateLanguageModelClient_Internal.MANAGER;

    void onResult(AiLanguageModel languageModelRemote, AiLanguageModelInstanceInfo info);


    void onError(int error, QuotaErrorInfo quotaErrorInfo);



    interface Proxy extends AiManagerCreateLanguageModelClient, Interface.Proxy { }
}
