/*
 * Declares the calls a recognizer makes back to its client: recognition results, errors, stopping
 * and language identification. Only the recognition event has a reply, delivered through its
 * `Response` callback.
 */
package org.chromium.media.mojom;

import org.chromium.mojo.bindings.Interface;

public interface SpeechRecognitionRecognizerClient extends Interface {


    Interface.Manager<SpeechRecognitionRecognizerClient, SpeechRecognitionRecognizerClient.Proxy> MANAGER = SpeechRecognitionRecognizerClient_Internal.MANAGER;

    interface OnSpeechRecognitionRecognitionEvent_Response {

        /**
         * The reply carries a single boolean named `isFinal`.
         */
        void call(boolean isFinal);
    }
    void onSpeechRecognitionRecognitionEvent(SpeechRecognitionResult result, OnSpeechRecognitionRecognitionEvent_Response callback);

    void onSpeechRecognitionError();

    void onSpeechRecognitionStopped();

    void onLanguageIdentificationEvent(LanguageIdentificationEvent event);

    interface Proxy extends SpeechRecognitionRecognizerClient, Interface.Proxy {}

}
