/*
 * Declares a one-callback interface that reports a remote play-state change as an int; its MANAGER
 * comes from the companion _Internal class, which builds proxies and stubs.
 */
package org.chromium.media.mojom;

import org.chromium.mojo.bindings.Interface;

public interface FlingingRendererClientExtension extends Interface {

    Interface.Manager<FlingingRendererClientExtension, FlingingRendererClientExtension.Proxy> MANAGER =
            FlingingRendererClientExtension_Internal.MANAGER;

    interface Proxy extends FlingingRendererClientExtension, Interface.Proxy {}

    void onRemotePlayStateChange(int flingingPlayState);
}
