/*
 * Declares a one-way Mojo observer interface with three notifications, each carrying one value:
 * the speech recognition language as a string, and availability and offensive-word masking as
 * booleans.
 */
package org.chromium.media.mojom;

import org.chromium.mojo.bindings.Interface;

public interface SpeechRecognitionBrowserObserver extends
        Interface {

    public interface Proxy extends SpeechRecognitionBrowserObserver,
            Interface.Proxy {
    }
    public static final Interface.Manager<SpeechRecognitionBrowserObserver, SpeechRecognitionBrowserObserver.Proxy> MANAGER =
            SpeechRecognitionBrowserObserver_Internal.MANAGER;

    void speechRecognitionLanguageChanged(
        String language);
    void speechRecognitionAvailabilityChanged(
        boolean available);
    void speechRecognitionMaskOffensiveWordsChanged(
        boolean maskOffensiveWords);
}
