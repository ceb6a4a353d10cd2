/*
 * Declares the native side of a view that draws web contents. init takes the root window and
 * returns a long handle, and every other call passes that handle back with the calling view, so
 * init must come first and destroy last.
 */
package dev.cobalt.shell;

import android.view.Surface;

import org.chromium.content_public.browser.WebContents;
import org.chromium.ui.base.WindowAndroid;

/** The view that native code renders web contents into. */
public class ContentViewRenderView {
  interface Natives {
    void destroy(long nativeContentViewRenderView, ContentViewRenderView caller);

    long init(ContentViewRenderView caller, WindowAndroid rootWindow);

    void onPhysicalBackingSizeChanged(long nativeContentViewRenderView,
        ContentViewRenderView caller, WebContents webContents, int width, int height);

    void setCurrentWebContents(long nativeContentViewRenderView, ContentViewRenderView caller,
        WebContents webContents);

    void setOverlayVideoMode(long nativeContentViewRenderView, ContentViewRenderView caller,
        boolean enabled);

    void surfaceChanged(long nativeContentViewRenderView, ContentViewRenderView caller, int format,
        int width, int height, Surface surface, Object hostInputToken);

    /**
     * Of the three surface callbacks, only surfaceChanged hands over the Surface itself, with its
     * pixel format, width and height.
     */
    void surfaceCreated(long nativeContentViewRenderView, ContentViewRenderView caller);

    void surfaceDestroyed(long nativeContentViewRenderView, ContentViewRenderView caller);
  }
}
