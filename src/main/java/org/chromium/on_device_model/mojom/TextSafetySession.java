/*
 * Declares the per-session text safety interface. Two calls take text and deliver their result
 * through a callback interface, one for language detection and one for safety classification.
 * clone binds an extra session through a pipe request.
 */
package org.chromium.on_device_model.mojom;

import org.chromium.mojo.bindings.Interface;
import org.chromium.mojo.bindings.InterfaceRequest;

public  interface TextSafetySession 
        extends Interface {

    Interface.Manager<TextSafetySession, TextSafetySession.Proxy> MANAGER = TextSafetySession_Internal.MANAGER;

    public interface Proxy extends TextSafetySession, Interface.Proxy { 
    }


    interface DetectLanguage_Response {
    void call(LanguageDetectionResult result);
    }


    void detectLanguage(
        String text, DetectLanguage_Response callback);

    interface ClassifyTextSafety_Response {
    void call(SafetyInfo result);
    }


    /**
     * Classifies `text` for safety labels.
     */
    void classifyTextSafety(
        String text, ClassifyTextSafety_Response callback);


    /**
     * Clones a session.
     */
    void clone(
        InterfaceRequest<TextSafetySession> session);

}
