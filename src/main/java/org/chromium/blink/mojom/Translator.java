/*
 * Declares a one-call translation interface: translate takes the input string and a
 * ModelStreamingResponder, and MANAGER comes from Translator_Internal.
 */
package org.chromium.blink.mojom;

import org.chromium.mojo.bindings.Interface;

public interface Translator extends Interface {

    public static final Interface.Manager<Translator, Translator.Proxy> MANAGER = Translator_Internal.MANAGER;

    void translate(String input, ModelStreamingResponder outputStream);


    public interface Proxy extends Translator, Interface.Proxy {
    }
}
