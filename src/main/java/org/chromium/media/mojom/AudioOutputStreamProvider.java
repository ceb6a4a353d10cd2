/*
 * Declares an interface with no methods; MANAGER is AudioOutputStreamProvider_Internal.MANAGER,
 * and Proxy combines it with Interface.Proxy.
 */
package org.chromium.media.mojom;

import org.chromium.mojo.bindings.Interface;

public interface AudioOutputStreamProvider extends Interface {
    Interface.Manager<AudioOutputStreamProvider, AudioOutputStreamProvider.Proxy> MANAGER = AudioOutputStreamProvider_Internal.MANAGER;

    interface Proxy extends AudioOutputStreamProvider, Interface.Proxy {
    }
}
