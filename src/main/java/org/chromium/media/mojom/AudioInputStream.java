/*
 * Declares an interface with no methods; MANAGER comes from AudioInputStream_Internal, and Proxy
 * joins it with Interface.Proxy.
 */
package org.chromium.media.mojom;

import org.chromium.mojo.bindings.Interface;

public interface AudioInputStream extends Interface {
    Interface.Manager<AudioInputStream, AudioInputStream.Proxy> MANAGER = AudioInputStream_Internal.MANAGER;

    interface Proxy extends AudioInputStream, Interface.Proxy {
    }
}
