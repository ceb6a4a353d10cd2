/*
 * Declares a Mojo interface with one call that sends input text for proofreading and a responder
 * for the results; MANAGER comes from AiProofreader_Internal.
 */
package org.chromium.blink.mojom;

import org.chromium.mojo.bindings.Interface;

public interface AiProofreader extends Interface {

    Manager<AiProofreader, AiProofreader.Proxy> MANAGER = AiProofreader_Internal.MANAGER;

    interface Proxy extends AiProofreader, Interface.Proxy {

    }

    void proofread(String inputText, ModelStreamingResponder pendingResponder);
}
