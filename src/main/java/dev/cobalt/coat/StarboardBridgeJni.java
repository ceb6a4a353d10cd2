/*
 * Maps each StarboardBridge.Natives method one-to-one onto a GEN_JNI static call, passing
 * arguments through and returning results unchanged. get() checks the shared test holder first, so
 * a Natives set through setInstanceForTesting takes over every call made through get(). Otherwise
 * get() makes a new StarboardBridgeJni on each call. Instances keep no fields, so nothing is
 * shared between them apart from that static holder.
 */
package dev.cobalt.coat;

import android.content.res.AssetManager;

import org.jni_zero.GEN_JNI;
import org.jni_zero.JniTestInstanceHolder;

class StarboardBridgeJni implements StarboardBridge.Natives {
  private static JniTestInstanceHolder sOverride;

  public static StarboardBridge.Natives get() {
    return sOverride != null && sOverride.value != null
        ? (StarboardBridge.Natives)sOverride.value
        :  new StarboardBridgeJni()
    ;
  }

  /**
   * The holder is created lazily and then kept; setting null later clears the override, because
   * get() also tests the held value.
   */
  public static void setInstanceForTesting(StarboardBridge.Natives instance) {
    if (sOverride == null) {
      sOverride = JniTestInstanceHolder.create();
    }
    sOverride.value = instance;
  }

  @Override
  public void closeNativeStarboard(long nativeStarboardBridge) {
    // The long is passed through unchanged; this class neither checks nor stores it.
    GEN_JNI.dev_cobalt_coat_StarboardBridge_closeNativeStarboard(nativeStarboardBridge);
  }

  @Override
  public long currentMonotonicTime() {
    return GEN_JNI.dev_cobalt_coat_StarboardBridge_currentMonotonicTime();
  }

  @Override
  public void handleDeepLink(String url, boolean applicationStarted) {
    GEN_JNI.dev_cobalt_coat_StarboardBridge_handleDeepLink(url, applicationStarted);
  }

  @Override
  public boolean initJNI(StarboardBridge starboardBridge) {
    // Returns the GEN_JNI result as is; under a test override, that object decides this value
    // itself.
    return GEN_JNI.dev_cobalt_coat_StarboardBridge_initJNI(starboardBridge)

        ;
  }

  @Override
  public void initializePlatformAudioSink() {
    GEN_JNI.dev_cobalt_coat_StarboardBridge_initializePlatformAudioSink();
  }

  @Override
  public boolean isDevelopmentBuild() {
    return GEN_JNI.dev_cobalt_coat_StarboardBridge_isDevelopmentBuild();
  }

  @Override
  public boolean isReleaseBuild() {
    return GEN_JNI.dev_cobalt_coat_StarboardBridge_isReleaseBuild();
  }

  @Override
  public void setAndroidBuildFingerprint(String androidBuildFingerprint) {
    GEN_JNI.dev_cobalt_coat_StarboardBridge_setAndroidBuildFingerprint(androidBuildFingerprint);
  }

  @Override
  public void setAndroidOSExperience(boolean isAmatiDevice) {
    GEN_JNI.dev_cobalt_coat_StarboardBridge_setAndroidOSExperience(isAmatiDevice);
  }

  @Override
  public void setAndroidPlayServicesVersion(long persistedVersionCode) {
    GEN_JNI.dev_cobalt_coat_StarboardBridge_setAndroidPlayServicesVersion(persistedVersionCode);
  }

  @Override
  public void setYoutubeCertificationScope(String youtubeCertificationScope) {
    GEN_JNI.dev_cobalt_coat_StarboardBridge_setYoutubeCertificationScope(youtubeCertificationScope);
  }

  @Override
  public long startNativeStarboard(AssetManager assetManager, String filesDir, String cacheDir,
      String nativeLibraryDir) {
    // Forwards the asset manager and the three directory strings in the same order, and returns
    // the native long as is.
    return GEN_JNI.dev_cobalt_coat_StarboardBridge_startNativeStarboard(
        assetManager, filesDir, cacheDir, nativeLibraryDir);
  }
}
