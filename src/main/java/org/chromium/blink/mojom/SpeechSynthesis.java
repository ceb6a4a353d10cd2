/*
 * Declares a mojo interface where speak sends an utterance together with a client interface.
 * cancel, pause and resume take no arguments and return nothing, and addVoiceListObserver
 * registers an observer.
 */
package org.chromium.blink.mojom;

import org.chromium.mojo.bindings.Interface;

public interface SpeechSynthesis extends Interface {
    static final Interface.Manager<SpeechSynthesis, SpeechSynthesis.Proxy> MANAGER =
            SpeechSynthesis_Internal.MANAGER;

    void addVoiceListObserver(SpeechSynthesisVoiceListObserver observer);

    void cancel();

    void pause();

    void resume();

    void speak(SpeechSynthesisUtterance utterance, SpeechSynthesisClient client);

    interface Proxy extends SpeechSynthesis, Interface.Proxy {}
}
