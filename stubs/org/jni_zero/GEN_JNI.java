/*
 * Stand-in for the native engine's entry table, which the *Jni bridges call. The engine is not
 * rebuilt: each entry records the call (its name and arguments) in `calls` and returns the value
 * put for its name in `answers`, or 0, false or null when there is none.
 */
package org.jni_zero;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class GEN_JNI {
    /** The calls that reached the engine, oldest first: the entry's name, then its arguments. */
    public static final List<List<Object>> calls = Collections.synchronizedList(new ArrayList<>());
    /** The engine's answers, by entry name. */
    public static final Map<String, Object> answers = new ConcurrentHashMap<>();

    private GEN_JNI() {}

    /** Records a call to the entry that calls this and returns its answer. */
    private static Object take(Object... args) {
        // Frame 1 of the stack trace is the entry that called take, so each entry must call take
        // directly; the name recorded and looked up is that entry's method name, such as
        // dev_cobalt_util_DisplayUtil_onDisplayChanged.
        String name = new Throwable().getStackTrace()[1].getMethodName();
        List<Object> call = new ArrayList<>();
        call.add(name);
        Collections.addAll(call, args);
        // Both calls and answers are static and nothing here clears them, so the records and
        // answers from one test carry over to the next unless the test clears them itself.
        calls.add(call);
        return answers.get(name);
    }

    @SuppressWarnings("unchecked")
    private static <T> T or(Object answer, T none) {
        // The cast is unchecked, so an answer of the wrong boxed type fails only where the entry
        // unboxes it: an Integer put for currentMonotonicTime throws ClassCastException instead of
        // giving a long.
        return answer == null ? none : (T) answer;
    }

    public static void dev_cobalt_browser_CobaltContentBrowserClient_dispatchBlur() {
        take();
    }

    public static void dev_cobalt_browser_CobaltContentBrowserClient_dispatchFocus() {
        take();
    }

    public static void dev_cobalt_browser_CobaltContentBrowserClient_flushCookiesAndLocalStorage() {
        take();
    }

    public static void dev_cobalt_browser_crashannotator_CrashAnnotatorImplFirstParty_setAnnotation(
            Object key, Object value) {
        take(key, value);
    }

    public static void dev_cobalt_coat_CobaltService_nativeSendToClient(
            long service, Object content) {
        take(service, content);
    }

    public static void dev_cobalt_coat_CobaltSystemConfigChangeReceiver_dateTimeConfigurationChanged() {
        take();
    }

    public static void dev_cobalt_coat_CobaltTextToSpeechHelper_sendTTSChangedEvent() {
        take();
    }

    public static void dev_cobalt_coat_PlatformError_sendResponse(
            int posResponse, long userDataPtr) {
        take(posResponse, userDataPtr);
    }

    public static void dev_cobalt_coat_StarboardBridge_closeNativeStarboard(
            long nativeStarboardBridge) {
        take(nativeStarboardBridge);
    }

    public static long dev_cobalt_coat_StarboardBridge_currentMonotonicTime() {
        return or(take(), 0L);
    }

    public static void dev_cobalt_coat_StarboardBridge_handleDeepLink(
            Object url, boolean applicationStarted) {
        take(url, applicationStarted);
    }

    public static boolean dev_cobalt_coat_StarboardBridge_initJNI(Object starboardBridge) {
        return or(take(starboardBridge), false);
    }

    public static void dev_cobalt_coat_StarboardBridge_initializePlatformAudioSink() {
        take();
    }

    public static boolean dev_cobalt_coat_StarboardBridge_isDevelopmentBuild() {
        return or(take(), false);
    }

    public static boolean dev_cobalt_coat_StarboardBridge_isReleaseBuild() {
        return or(take(), false);
    }

    public static void dev_cobalt_coat_StarboardBridge_setAndroidBuildFingerprint(
            Object androidBuildFingerprint) {
        take(androidBuildFingerprint);
    }

    public static void dev_cobalt_coat_StarboardBridge_setAndroidOSExperience(
            boolean isAmatiDevice) {
        take(isAmatiDevice);
    }

    public static void dev_cobalt_coat_StarboardBridge_setAndroidPlayServicesVersion(
            long persistedVersionCode) {
        take(persistedVersionCode);
    }

    public static void dev_cobalt_coat_StarboardBridge_setYoutubeCertificationScope(
            Object youtubeCertificationScope) {
        take(youtubeCertificationScope);
    }

    public static long dev_cobalt_coat_StarboardBridge_startNativeStarboard(
            Object assetManager, Object filesDir, Object cacheDir, Object nativeLibraryDir) {
        return or(take(assetManager, filesDir, cacheDir, nativeLibraryDir), 0L);
    }

    public static void dev_cobalt_media_VideoSurfaceView_onVideoSurfaceChanged(Object surface) {
        take(surface);
    }

    public static void dev_cobalt_media_VideoSurfaceView_setNeedResetSurface() {
        take();
    }

    public static void dev_cobalt_shell_ContentViewRenderView_destroy(
            long nativeContentViewRenderView, Object caller) {
        take(nativeContentViewRenderView, caller);
    }

    public static long dev_cobalt_shell_ContentViewRenderView_init(
            Object caller, Object rootWindow) {
        return or(take(caller, rootWindow), 0L);
    }

    public static void dev_cobalt_shell_ContentViewRenderView_onPhysicalBackingSizeChanged(
            long nativeContentViewRenderView, Object caller, Object webContents, int width,
            int height) {
        take(nativeContentViewRenderView, caller, webContents, width, height);
    }

    public static void dev_cobalt_shell_ContentViewRenderView_setCurrentWebContents(
            long nativeContentViewRenderView, Object caller, Object webContents) {
        take(nativeContentViewRenderView, caller, webContents);
    }

    public static void dev_cobalt_shell_ContentViewRenderView_setOverlayVideoMode(
            long nativeContentViewRenderView, Object caller, boolean enabled) {
        take(nativeContentViewRenderView, caller, enabled);
    }

    public static void dev_cobalt_shell_ContentViewRenderView_surfaceChanged(
            long nativeContentViewRenderView, Object caller, int format, int width, int height,
            Object surface, Object hostInputToken) {
        take(nativeContentViewRenderView, caller, format, width, height, surface, hostInputToken);
    }

    public static void dev_cobalt_shell_ContentViewRenderView_surfaceCreated(
            long nativeContentViewRenderView, Object caller) {
        take(nativeContentViewRenderView, caller);
    }

    public static void dev_cobalt_shell_ContentViewRenderView_surfaceDestroyed(
            long nativeContentViewRenderView, Object caller) {
        take(nativeContentViewRenderView, caller);
    }

    public static void dev_cobalt_shell_Shell_closeShell(long nativeShell) {
        take(nativeShell);
    }

    public static void dev_cobalt_shell_Shell_loadSplashScreenWebContents(long nativeShell) {
        take(nativeShell);
    }

    public static Object dev_cobalt_shell_ShellManager_appendMigrationStatus(Object url) {
        // This entry has no fallback value, so with no answer put for its name it returns null
        // rather than any string built from the URL it was given.
        return take(url);
    }

    public static void dev_cobalt_shell_ShellManager_init(Object shellManagerInstance) {
        take(shellManagerInstance);
    }

    public static void dev_cobalt_shell_ShellManager_launchShell(Object url, Object deepLinkUrl) {
        take(url, deepLinkUrl);
    }

    public static void dev_cobalt_util_DisplayUtil_onDisplayChanged() {
        take();
    }

    public static int org_chromium_components_download_DownloadCollectionBridge_getExpirationDurationInDays() {
        return or(take(), 0);
    }

    public static void org_chromium_device_time_1zone_1monitor_TimeZoneMonitor_timeZoneChangedFromJava(
            long nativeTimeZoneMonitorAndroid, Object caller) {
        take(nativeTimeZoneMonitorAndroid, caller);
    }

    public static void org_chromium_ui_ModalDialogWrapper_destroy(long nativeModalDialogWrapper) {
        take(nativeModalDialogWrapper);
    }

    public static void org_chromium_ui_ModalDialogWrapper_dismissed(long nativeModalDialogWrapper) {
        take(nativeModalDialogWrapper);
    }

    public static void org_chromium_ui_ModalDialogWrapper_negativeButtonClicked(
            long nativeModalDialogWrapper) {
        take(nativeModalDialogWrapper);
    }

    public static void org_chromium_ui_ModalDialogWrapper_positiveButtonClicked(
            long nativeModalDialogWrapper) {
        take(nativeModalDialogWrapper);
    }
}
