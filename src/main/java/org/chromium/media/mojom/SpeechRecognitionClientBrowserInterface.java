/*
 * Declares a pipe interface with two calls: one passes a speech recognition observer to the other
 * side, and one takes no arguments. MANAGER comes from the internal bindings class.
 */
package org.chromium.media.mojom;

import org.chromium.mojo.bindings.Interface;

public interface SpeechRecognitionClientBrowserInterface extends Interface {
    public static final Interface.Manager<SpeechRecognitionClientBrowserInterface, SpeechRecognitionClientBrowserInterface.Proxy> MANAGER = SpeechRecognitionClientBrowserInterface_Internal.MANAGER;

    interface Proxy extends SpeechRecognitionClientBrowserInterface, Interface.Proxy {
    }

    void bindSpeechRecognitionBrowserObserver(SpeechRecognitionBrowserObserver observer);

    void removed1();

}
