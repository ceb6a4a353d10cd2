/*
 * Routes VideoSurfaceView's two native calls, a surface change and a surface reset request, to
 * static GEN_JNI functions, and lets tests replace the whole implementation.
 */
package dev.cobalt.media;

import org.jni_zero.GEN_JNI;

// -- JNI Generated Code --
class VideoSurfaceViewJni implements VideoSurfaceView.Natives {
    private static org.jni_zero.JniTestInstanceHolder sOverride;
    public static VideoSurfaceView.Natives get() {
        // A new bridge is built on each call unless a test override holds a non-null value.
        return sOverride == null || sOverride.value == null ? new VideoSurfaceViewJni() : (VideoSurfaceView.Natives) sOverride.value;
    }

    public static void setInstanceForTesting(VideoSurfaceView.Natives turboEncabulator) {
        if (sOverride == null) {
            sOverride = org.jni_zero.JniTestInstanceHolder.create();
        }
        // Setting null restores the real bridge for later get calls.
        sOverride.value = turboEncabulator;
    }
    @Override public void onVideoSurfaceChanged(android.view.Surface surface) {
        GEN_JNI.dev_cobalt_media_VideoSurfaceView_onVideoSurfaceChanged(surface);
    }
    @Override public void setNeedResetSurface() {
        GEN_JNI.dev_cobalt_media_VideoSurfaceView_setNeedResetSurface();
    }
}
