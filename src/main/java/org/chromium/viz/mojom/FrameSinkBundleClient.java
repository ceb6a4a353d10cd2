/*
 * Declares the client-side messages of a frame sink bundle. Two notifications address one sink by
 * sinkId, and flushNotifications batches two arrays of returned resources and an array of
 * begin-frame info into a single call.
 */
package org.chromium.viz.mojom;

import org.chromium.mojo.bindings.Interface;

public interface FrameSinkBundleClient extends Interface {

    Interface.Manager<FrameSinkBundleClient, FrameSinkBundleClient.Proxy> MANAGER =
            FrameSinkBundleClient_Internal.MANAGER;

    void onBeginFramePausedChanged(int sinkId, boolean paused);

    void onCompositorFrameTransitionDirectiveProcessed(
            int sinkId, int sequenceId);

    void flushNotifications(
            BundledReturnedResources[] returnedResources,
            BeginFrameInfo[] beginFrameInfos,
            BundledReturnedResources[] otherReturnedResources);


    interface Proxy extends FrameSinkBundleClient, Interface.Proxy {}
}
