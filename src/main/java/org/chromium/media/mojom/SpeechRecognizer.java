/*
 * A remote interface with one one-way method, start, that takes a request-parameters struct;
 * MANAGER is taken from the internal bindings class.
 */
package org.chromium.media.mojom;

import org.chromium.mojo.bindings.Interface;

public interface SpeechRecognizer extends Interface {
    public static final Manager<SpeechRecognizer, SpeechRecognizer.Proxy> MANAGER = SpeechRecognizer_Internal.MANAGER;

    void start(final StartSpeechRecognitionRequestParams p0);

    public interface Proxy extends SpeechRecognizer, Interface.Proxy {
    }
}
