/*
 * Declares a mojo interface with one call answered through a GetCurrentVideoFrame_Response
 * callback and three one-way notifications; MANAGER comes from
 * StarboardRendererExtension_Internal, which builds its proxies and stubs.
 */
package org.chromium.media.mojom;

import org.chromium.mojo.bindings.Interface;

public interface StarboardRendererExtension extends Interface {

    Manager<StarboardRendererExtension, StarboardRendererExtension.Proxy>
            MANAGER = StarboardRendererExtension_Internal.MANAGER;

    interface GetCurrentVideoFrame_Response {

        void call(VideoFrame videoFrame);
    }

    void getCurrentVideoFrame(GetCurrentVideoFrame_Response callback);

    void onSbWindowHandleReady(long sbWindowHandle);

    void onOverlayInfoChanged(OverlayInfo info);

    void onGpuChannelTokenReady(CommandBufferId id);

    interface Proxy extends StarboardRendererExtension, Interface.Proxy {
    }
}
