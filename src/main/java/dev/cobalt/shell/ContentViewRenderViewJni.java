/*
 * Routes ContentViewRenderView's native operations to static GEN_JNI functions, passing each
 * argument through unchanged. init takes the calling view and its root window and returns a long
 * handle. Every other method takes that handle first, followed by the calling view, so init has to
 * run before them. get returns either a fresh bridge or an instance installed by
 * setInstanceForTesting.
 */
package dev.cobalt.shell;

import org.jni_zero.GEN_JNI;

// -- JNI Generated Code --
class ContentViewRenderViewJni implements ContentViewRenderView.Natives {
    private static org.jni_zero.JniTestInstanceHolder sOverride;
    public static ContentViewRenderView.Natives get() {
        // The override wins only when both the holder and its value are non-null; otherwise a new
        // bridge is created on every call.
        return sOverride == null || sOverride.value == null ? new ContentViewRenderViewJni() : (ContentViewRenderView.Natives) sOverride.value;
    }

    public static void setInstanceForTesting(ContentViewRenderView.Natives turboEncabulator) {
        // The holder is created lazily on the first call and reused afterwards, so later calls
        // only replace its value.
        if (sOverride == null) {
            sOverride = org.jni_zero.JniTestInstanceHolder.create();
        }
        sOverride.value = turboEncabulator;
    }
    @Override
    public void destroy(long nativeContentViewRenderView, dev.cobalt.shell.ContentViewRenderView caller) {
        GEN_JNI.dev_cobalt_shell_ContentViewRenderView_destroy(nativeContentViewRenderView, caller);
    }
    @Override
    public long init(dev.cobalt.shell.ContentViewRenderView caller, org.chromium.ui.base.WindowAndroid rootWindow) {
        // The returned long is the handle that the later calls in this class take as
        // nativeContentViewRenderView.
        return GEN_JNI.dev_cobalt_shell_ContentViewRenderView_init(caller, rootWindow);
    }
    @Override
    public void onPhysicalBackingSizeChanged(long nativeContentViewRenderView, dev.cobalt.shell.ContentViewRenderView caller, org.chromium.content_public.browser.WebContents webContents, int width, int height) {
        // Width and height are passed along with the WebContents to which the new backing size
        // applies.
        GEN_JNI.dev_cobalt_shell_ContentViewRenderView_onPhysicalBackingSizeChanged(nativeContentViewRenderView, caller, webContents, width, height);
    }
    @Override
    public void setCurrentWebContents(long nativeContentViewRenderView, dev.cobalt.shell.ContentViewRenderView caller, org.chromium.content_public.browser.WebContents webContents) {
        GEN_JNI.dev_cobalt_shell_ContentViewRenderView_setCurrentWebContents(nativeContentViewRenderView, caller, webContents);
    }
    @Override
    public void setOverlayVideoMode(long nativeContentViewRenderView, dev.cobalt.shell.ContentViewRenderView caller, boolean enabled) {
        GEN_JNI.dev_cobalt_shell_ContentViewRenderView_setOverlayVideoMode(nativeContentViewRenderView, caller, enabled);
    }
    @Override
    public void surfaceChanged(long nativeContentViewRenderView, dev.cobalt.shell.ContentViewRenderView caller, int format, int width, int height, android.view.Surface surface, java.lang.Object hostInputToken) {
        // hostInputToken is typed as Object, so any value reaches the native side without a type
        // check here.
        GEN_JNI.dev_cobalt_shell_ContentViewRenderView_surfaceChanged(nativeContentViewRenderView, caller, format, width, height, surface, hostInputToken);
    }
    @Override
    public void surfaceCreated(long nativeContentViewRenderView, dev.cobalt.shell.ContentViewRenderView caller) {
        GEN_JNI.dev_cobalt_shell_ContentViewRenderView_surfaceCreated(nativeContentViewRenderView, caller);
    }
    @Override
    public void surfaceDestroyed(long nativeContentViewRenderView, dev.cobalt.shell.ContentViewRenderView caller) {
        GEN_JNI.dev_cobalt_shell_ContentViewRenderView_surfaceDestroyed(nativeContentViewRenderView, caller);
    }
}
