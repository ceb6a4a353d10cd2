/*
 * Declares a Mojo interface of four messages with no replies, telling a host that a frame sink was
 * created, what the renderer state is, which threads are in use and whether begin-frames are
 * needed.
 */
package org.chromium.blink.mojom;

import org.chromium.mojo.bindings.Interface;

public interface SynchronousCompositorHost extends Interface {


    public interface Proxy extends SynchronousCompositorHost, Interface.Proxy { }

    Manager<SynchronousCompositorHost, SynchronousCompositorHost.Proxy> MANAGER =
            SynchronousCompositorHost_Internal.MANAGER;

    void layerTreeFrameSinkCreated();

    void updateState(SyncCompositorCommonRendererParams params);

    void setThreads(org.chromium.viz.mojom.Thread[] threads);

    void setNeedsBeginFrames(boolean needsBeginFrames);
}
