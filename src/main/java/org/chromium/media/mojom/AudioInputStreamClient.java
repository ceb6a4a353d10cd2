/*
 * Declares an interface with no methods of its own; MANAGER is taken from
 * AudioInputStreamClient_Internal, and Proxy adds Interface.Proxy.
 */
package org.chromium.media.mojom;

import org.chromium.mojo.bindings.Interface;

public interface AudioInputStreamClient extends Interface {
    Interface.Manager<AudioInputStreamClient, AudioInputStreamClient.Proxy> MANAGER = AudioInputStreamClient_Internal.MANAGER;

    interface Proxy extends AudioInputStreamClient, Interface.Proxy {
    }
}
