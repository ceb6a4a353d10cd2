/*
 * Interface with no methods of its own. Its MANAGER and Proxy type come from
 * VideoEncodeAcceleratorProvider_Internal to bind it to message pipes.
 */
package org.chromium.media.mojom;

import org.chromium.mojo.bindings.Interface;

public interface VideoEncodeAcceleratorProvider extends Interface {
    Interface.Manager<VideoEncodeAcceleratorProvider, VideoEncodeAcceleratorProvider.Proxy> MANAGER = VideoEncodeAcceleratorProvider_Internal.MANAGER;

    interface Proxy extends VideoEncodeAcceleratorProvider, Interface.Proxy {
    }
}
