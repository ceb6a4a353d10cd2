/*
 * Declares the one-way calls a client uses to stream 16-bit audio to a speech recognition service
 * and to adjust recognition while it runs. `MANAGER` links this interface to its generated proxy
 * and stub code.
 */
package org.chromium.media.mojom;

import org.chromium.mojo.bindings.Interface;

/**
 * Use this interface to send audio data to be recognized.
 */
public interface SpeechRecognitionRecognizer extends Interface {


    Interface.Manager<SpeechRecognitionRecognizer, SpeechRecognitionRecognizer.Proxy> MANAGER = SpeechRecognitionRecognizer_Internal.MANAGER;

    void sendAudioToSpeechRecognitionService(AudioDataS16 audio);

    void markDone();

    void updateRecognitionContext(SpeechRecognitionRecognitionContext context);

    void onLanguageChanged(String language);

    void onMaskOffensiveWordsChanged(boolean maskOffensiveWords);

    interface Proxy extends SpeechRecognitionRecognizer, Interface.Proxy {}

}
