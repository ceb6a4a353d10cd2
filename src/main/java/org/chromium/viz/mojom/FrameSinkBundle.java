/*
 * Declares the messages sent to a bundle of compositor frame sinks. Three calls address one sink
 * by its int sinkId, while submit delivers a whole array of frame submissions in one message.
 */
package org.chromium.viz.mojom;

import org.chromium.mojo.bindings.Interface;

public interface FrameSinkBundle extends Interface {

    Interface.Manager<FrameSinkBundle, FrameSinkBundle.Proxy> MANAGER =
            FrameSinkBundle_Internal.MANAGER;

    void initializeCompositorFrameSinkType(
            int sinkId, int type);

    void setNeedsBeginFrame(int sinkId, boolean needsBeginFrame);

    void setThreads(int sinkId, Thread[] threads);

    void submit(BundledFrameSubmission[] submissions);


    interface Proxy extends FrameSinkBundle, Interface.Proxy {}
}
