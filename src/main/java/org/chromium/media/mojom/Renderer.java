/*
 * Declares a Mojo interface for driving media playback: initialize hands over demuxer streams,
 * setCdm attaches a decryption module by token, and flush, startPlayingFrom and the rate, volume
 * and latency setters steer playback.
 */
package org.chromium.media.mojom;

import org.chromium.mojo.bindings.AssociatedInterfaceNotSupported;
import org.chromium.mojo.bindings.Interface;
import org.chromium.mojo_base.mojom.TimeDelta;
import org.chromium.mojo_base.mojom.UnguessableToken;

public interface Renderer extends
        Interface {

    public interface Proxy extends Renderer,
            Interface.Proxy {
    }
    public static final Interface.Manager<Renderer, Renderer.Proxy> MANAGER =
            Renderer_Internal.MANAGER;

    interface Flush_Response {

        public void call();
    }

    interface Initialize_Response {

        public void call(
            boolean success);
    }

    interface SetCdm_Response {

        public void call(
            boolean result);
    }

    /**
     * Only initialize, setCdm and flush take a response callback; the remaining methods are
     * one-way calls with no reply.
     */
    void initialize(
        AssociatedInterfaceNotSupported stream,
        DemuxerStream[] streams,
        Initialize_Response callback);
    void setCdm(
        UnguessableToken cdmId,
        SetCdm_Response callback);
    void flush(
        Flush_Response callback);
    void startPlayingFrom(
        TimeDelta time);
    void setPlaybackRate(
        double playbackRate);
    void setVolume(
        float volume);
    void setLatencyHint(
        TimeDelta latencyHint);
}
