/*
 * Mojo interface with a single method: given a locale string, openDictionary returns a
 * ReadOnlyFile through its OpenDictionary_Response callback. MANAGER is provided by
 * Hyphenation_Internal.
 */
package org.chromium.blink.mojom;

import org.chromium.mojo.bindings.Interface;
import org.chromium.mojo_base.mojom.ReadOnlyFile;

public interface Hyphenation extends Interface {

    public interface OpenDictionary_Response {

        void call(ReadOnlyFile file);
    }

    public interface Proxy extends Hyphenation, Interface.Proxy {}

    Manager<Hyphenation, Hyphenation.Proxy> MANAGER = Hyphenation_Internal.MANAGER;

    void openDictionary(String locale, OpenDictionary_Response callback);

}
