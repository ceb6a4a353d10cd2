/*
 * Declares two no-argument callbacks for video activity starting and ending. MANAGER comes from
 * VideoDetectorObserver_Internal, and Proxy joins this interface with Interface.Proxy.
 */
package org.chromium.viz.mojom;

import org.chromium.mojo.bindings.Interface;

@SuppressWarnings({"unused", "javadoc"})
public interface VideoDetectorObserver extends Interface {
    public static final Interface.Manager<VideoDetectorObserver, VideoDetectorObserver.Proxy> MANAGER =
            VideoDetectorObserver_Internal.MANAGER;

    void onVideoActivityStarted();

    void onVideoActivityEnded();

    interface Proxy extends VideoDetectorObserver, Interface.Proxy {}
}
