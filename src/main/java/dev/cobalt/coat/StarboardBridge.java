/*
 * Declares the calls Java makes into the native platform layer. startNativeStarboard takes the
 * asset manager and three directory paths and returns a long handle, which closeNativeStarboard
 * takes back. The other calls pass build, version and deep-link facts, or read the clock and build
 * type.
 */
package dev.cobalt.coat;

import android.content.res.AssetManager;

/** The app's bridge to the native platform layer. */
public class StarboardBridge {
  interface Natives {
    void closeNativeStarboard(long nativeStarboardBridge);

    long currentMonotonicTime();

    void handleDeepLink(String url, boolean applicationStarted);

    boolean initJNI(StarboardBridge starboardBridge);

    void initializePlatformAudioSink();

    boolean isDevelopmentBuild();

    boolean isReleaseBuild();

    void setAndroidBuildFingerprint(String androidBuildFingerprint);

    void setAndroidOSExperience(boolean isAmatiDevice);

    void setAndroidPlayServicesVersion(long persistedVersionCode);

    void setYoutubeCertificationScope(String youtubeCertificationScope);

    long startNativeStarboard(AssetManager assetManager, String filesDir, String cacheDir,
        String nativeLibraryDir);
  }
}
