/*
 * Declares a Mojo interface with no methods; MANAGER, taken from the internal class, builds its
 * proxies and stubs.
 */
package org.chromium.network.mojom;

import org.chromium.mojo.bindings.Interface;

public interface PreloadedSharedDictionaryInfoHandle extends Interface {

    public interface Proxy extends PreloadedSharedDictionaryInfoHandle, Interface.Proxy {}

    Manager<PreloadedSharedDictionaryInfoHandle, PreloadedSharedDictionaryInfoHandle.Proxy>
            MANAGER = PreloadedSharedDictionaryInfoHandle_Internal.MANAGER;
}
