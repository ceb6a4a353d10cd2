/*
 * Declares the SpeechSynthesisClient Mojo interface and its Proxy, taking MANAGER from
 * SpeechSynthesisClient_Internal.
 */
package org.chromium.blink.mojom;

import org.chromium.mojo.bindings.Interface;

public interface SpeechSynthesisClient extends Interface {
    Interface.Manager<SpeechSynthesisClient, SpeechSynthesisClient.Proxy> MANAGER = SpeechSynthesisClient_Internal.MANAGER;

    interface Proxy extends SpeechSynthesisClient, Interface.Proxy {
    }
}
