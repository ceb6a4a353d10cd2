/*
 * Declares a one-way client contract. Its single onResult call carries a CreateTranslatorResult
 * with source and target language codes, and either code may arrive null.
 */
package org.chromium.blink.mojom;

import org.chromium.mojo.bindings.Interface;

public interface TranslationManagerCreateTranslatorClient extends Interface {

    public static final Interface.Manager<TranslationManagerCreateTranslatorClient, TranslationManagerCreateTranslatorClient.Proxy> MANAGER = TranslationManagerCreateTranslatorClient_Internal.MANAGER;

    void onResult(CreateTranslatorResult result, TranslatorLanguageCode sourceLang, TranslatorLanguageCode targetLang);


    public interface Proxy extends TranslationManagerCreateTranslatorClient, Interface.Proxy {
    }
}
