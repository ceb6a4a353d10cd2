/*
 * A remote interface with four one-way methods, none with a reply callback, taking nothing, an
 * int, a boolean or a Size; MANAGER is taken from the internal bindings class.
 */
package org.chromium.media.mojom;

import org.chromium.gfx.mojom.Size;
import org.chromium.mojo.bindings.Interface;

public interface StarboardRendererClientExtension extends Interface {
    public static final Manager<StarboardRendererClientExtension, StarboardRendererClientExtension.Proxy> MANAGER = StarboardRendererClientExtension_Internal.MANAGER;

    void getSbWindowHandle();

    void updateStarboardRenderingMode(final int p0);

    void requestOverlayInfo(final boolean p0);

    void paintVideoHoleFrame(final Size p0);

    public interface Proxy extends StarboardRendererClientExtension, Interface.Proxy {
    }
}
