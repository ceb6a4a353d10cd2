/*
 * Declares a Mojo interface with one reply-free call that sends safe-area Insets to the receiver,
 * reached through MANAGER and Proxy.
 */
package org.chromium.blink.mojom;

import org.chromium.gfx.mojom.Insets;
import org.chromium.mojo.bindings.Interface;

public interface DisplayCutoutClient extends Interface {
    public static final Manager<DisplayCutoutClient, DisplayCutoutClient.Proxy> MANAGER = DisplayCutoutClient_Internal.MANAGER;

    void setSafeArea(Insets safeArea);


    public interface Proxy extends DisplayCutoutClient, Interface.Proxy {
    }
}
