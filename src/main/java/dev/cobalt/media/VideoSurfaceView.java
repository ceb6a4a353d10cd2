package dev.cobalt.media;

import android.view.Surface;

/** The view whose surface native code renders video into. */
public class VideoSurfaceView {
  interface Natives {
    void onVideoSurfaceChanged(Surface surface);

    void setNeedResetSurface();
  }
}
