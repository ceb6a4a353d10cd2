/*
 * Declares the translation manager contract. createTranslator passes a client interface and
 * expects no reply, while translationAvailable answers with one int through
 * TranslationAvailable_Response.
 */
package org.chromium.blink.mojom;

import org.chromium.mojo.bindings.Interface;

public interface TranslationManager extends Interface {

    public static final Interface.Manager<TranslationManager, TranslationManager.Proxy> MANAGER = TranslationManager_Internal.MANAGER;

    void createTranslator(TranslationManagerCreateTranslatorClient client, TranslatorCreateOptions options, boolean addFakeDownloadDelay);

    /**
     * The answer reaches callback only after the other end replies, not when this call returns.
     */
    void translationAvailable(TranslatorLanguageCode sourceLang, TranslatorLanguageCode targetLang, TranslationAvailable_Response callback);


    public interface TranslationAvailable_Response {

        void call(int param);
    }


    public interface Proxy extends TranslationManager, Interface.Proxy {
    }
}
