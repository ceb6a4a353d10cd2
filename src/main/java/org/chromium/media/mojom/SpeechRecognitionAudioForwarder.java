/*
 * Declares a one-way Mojo interface whose single method, addAudioFromRenderer, passes an
 * AudioDataS16 buffer and has no reply callback.
 */
package org.chromium.media.mojom;

import org.chromium.mojo.bindings.Interface;

public interface SpeechRecognitionAudioForwarder extends
        Interface {

    public interface Proxy extends SpeechRecognitionAudioForwarder,
            Interface.Proxy {
    }
    public static final Interface.Manager<SpeechRecognitionAudioForwarder, SpeechRecognitionAudioForwarder.Proxy> MANAGER =
            SpeechRecognitionAudioForwarder_Internal.MANAGER;

    void addAudioFromRenderer(
        AudioDataS16 buffer);
}
