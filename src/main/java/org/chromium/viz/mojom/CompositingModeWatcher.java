/*
 * Mojo interface with one argument-less call, compositingModeFallbackToSoftware, and a Proxy type
 * for making that call.
 */
package org.chromium.viz.mojom;

import org.chromium.mojo.bindings.Interface;

public interface CompositingModeWatcher extends Interface {

    public static final Interface.Manager<CompositingModeWatcher, Proxy> MANAGER = CompositingModeWatcher_Internal.MANAGER;

    void compositingModeFallbackToSoftware();

    public interface Proxy extends CompositingModeWatcher, Interface.Proxy {
    }
}
