/*
 * Declares a two-method Mojo interface, navigating to a URL with an event timestamp and navigation
 * id and changing a frame policy, with its MANAGER from FencedFrameOwnerHost_Internal.
 */
package org.chromium.blink.mojom;

import org.chromium.mojo.bindings.Interface;
import org.chromium.mojo_base.mojom.String16;
import org.chromium.mojo_base.mojom.TimeTicks;
import org.chromium.url.mojom.Url;

public interface FencedFrameOwnerHost extends Interface {
    Manager<FencedFrameOwnerHost, FencedFrameOwnerHost.Proxy> MANAGER =
            FencedFrameOwnerHost_Internal.MANAGER;

    void navigate(Url url, TimeTicks eventTimestamp, String16 navigationId);

    void didChangeFramePolicy(FramePolicy framePolicy);

    interface Proxy extends FencedFrameOwnerHost, Interface.Proxy {}
}
