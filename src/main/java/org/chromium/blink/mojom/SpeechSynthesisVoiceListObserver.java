/*
 * Declares a one-way mojo interface whose single method receives an array of voices; MANAGER comes
 * from SpeechSynthesisVoiceListObserver_Internal and links it to its Proxy type.
 */
package org.chromium.blink.mojom;

import org.chromium.mojo.bindings.Interface;

public interface SpeechSynthesisVoiceListObserver extends Interface {
    static final Interface.Manager<SpeechSynthesisVoiceListObserver, SpeechSynthesisVoiceListObserver
            .Proxy> MANAGER = SpeechSynthesisVoiceListObserver_Internal.MANAGER;

    void onSetVoiceList(SpeechSynthesisVoice[] voices);

    interface Proxy extends SpeechSynthesisVoiceListObserver, Interface.Proxy {}
}
