package org.chromium.gfx.mojom;

import org.chromium.mojo.bindings.Interface;

/**
 * Renders the delegated ink trails as quickly as possible to reduce the latency perceived by a user
 * between the ink pen and the screen.
 */
public interface DelegatedInkPointRenderer extends Interface {



    Manager<DelegatedInkPointRenderer, DelegatedInkPointRenderer.Proxy> MANAGER = DelegatedInkPointRenderer_Internal.MANAGER;

    interface Proxy extends DelegatedInkPointRenderer, Interface.Proxy {}


    void storeDelegatedInkPoint(DelegatedInkPoint point);

    void resetPrediction();
}
