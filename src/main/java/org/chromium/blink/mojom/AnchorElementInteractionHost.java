/*
 * Declares the host side of anchor element interaction messages: three one-way calls that report a
 * URL, one of them with pointer data. MANAGER comes from the internal bindings class.
 */
package org.chromium.blink.mojom;

import org.chromium.mojo.bindings.Interface;
import org.chromium.url.mojom.Url;

public interface AnchorElementInteractionHost extends Interface {
    public static final Interface.Manager<AnchorElementInteractionHost, Proxy> MANAGER = AnchorElementInteractionHost_Internal.MANAGER;

    void onPointerDown(Url url);

    void onPointerHover(Url url, AnchorElementPointerData anchorElementPointerData);

    void onViewportHeuristicTriggered(Url url);

    public interface Proxy extends AnchorElementInteractionHost, Interface.Proxy {
    }
}
