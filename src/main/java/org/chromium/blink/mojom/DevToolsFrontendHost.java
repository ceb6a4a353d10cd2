/*
 * Message interface through which a DevTools frontend hands a DictionaryValue to its embedder; the
 * single method is one-way.
 */
package org.chromium.blink.mojom;

import org.chromium.mojo.bindings.Interface;
import org.chromium.mojo_base.mojom.DictionaryValue;

public interface DevToolsFrontendHost extends Interface {
    public interface Proxy extends DevToolsFrontendHost, Interface.Proxy {}
    Manager<DevToolsFrontendHost, DevToolsFrontendHost.Proxy> MANAGER = DevToolsFrontendHost_Internal.MANAGER;

    void dispatchEmbedderMessage(DictionaryValue message);
}
