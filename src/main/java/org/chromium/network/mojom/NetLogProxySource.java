/*
 * Declares a Mojo interface whose single call passes capture modes as one byte. It has no
 * callback, so the sender receives no reply.
 */
package org.chromium.network.mojom;

import org.chromium.mojo.bindings.Interface;

public interface NetLogProxySource extends Interface {

    public interface Proxy extends NetLogProxySource, Interface.Proxy {
    }

    Manager<NetLogProxySource, NetLogProxySource.Proxy> MANAGER = NetLogProxySource_Internal.MANAGER;

    void updateCaptureModes(byte captureModes);
}
