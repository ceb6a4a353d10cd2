/*
 * Declares a Mojo interface with two messages. One answers a begin-frame with renderer parameters,
 * and the other delivers a compositor frame together with its sink id, metadata version, surface
 * id and hit-test regions.
 */
package org.chromium.blink.mojom;

import org.chromium.mojo.bindings.Interface;
import org.chromium.viz.mojom.CompositorFrame;
import org.chromium.viz.mojom.HitTestRegionList;
import org.chromium.viz.mojom.LocalSurfaceId;

public interface SynchronousCompositorControlHost extends Interface {


    public interface Proxy extends SynchronousCompositorControlHost, Interface.Proxy { }

    Manager<SynchronousCompositorControlHost, SynchronousCompositorControlHost.Proxy> MANAGER =
            SynchronousCompositorControlHost_Internal.MANAGER;

    void beginFrameResponse(
            SyncCompositorCommonRendererParams paramsFromRenderer);

    void returnFrame(
            int layerTreeFrameSinkId, int metaDataVersion, LocalSurfaceId localSurfaceId, CompositorFrame frame, HitTestRegionList hitTestRegionList);
}
