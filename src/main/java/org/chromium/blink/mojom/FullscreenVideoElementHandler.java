/*
 * Mojo interface with one parameterless request to show a video element fullscreen; MANAGER comes
 * from the companion internal class.
 */
package org.chromium.blink.mojom;

import org.chromium.mojo.bindings.Interface;

public interface FullscreenVideoElementHandler extends Interface {


    public interface Proxy extends FullscreenVideoElementHandler, Interface.Proxy {
    }

    Manager<FullscreenVideoElementHandler, FullscreenVideoElementHandler.Proxy> MANAGER = FullscreenVideoElementHandler_Internal.MANAGER;

    void requestFullscreenVideoElement();

}
