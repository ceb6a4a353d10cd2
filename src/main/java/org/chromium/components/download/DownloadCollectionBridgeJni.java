/*
 * Supplies DownloadCollectionBridge.Natives: get() returns an instance set for testing if there is
 * one, and otherwise a fresh object that forwards to the generated native call.
 */
package org.chromium.components.download;

import org.jni_zero.GEN_JNI;
import org.jni_zero.JniTestInstanceHolder;

class DownloadCollectionBridgeJni implements DownloadCollectionBridge.Natives {
    private static JniTestInstanceHolder sOverride;

    public static DownloadCollectionBridge.Natives get() {
        // The holder is created lazily, and passing null to setInstanceForTesting puts get() back
        // on the native path.
        if (sOverride != null && sOverride.value != null) return (DownloadCollectionBridge.Natives) sOverride.value;
        return new DownloadCollectionBridgeJni();
    }

    public static void setInstanceForTesting(DownloadCollectionBridge.Natives instance) {
        if (sOverride == null) {
            sOverride = JniTestInstanceHolder.create();
        }
        sOverride.value = instance;
    }

    @Override
    public int getExpirationDurationInDays() {
        return GEN_JNI.org_chromium_components_download_DownloadCollectionBridge_getExpirationDurationInDays();
    }
}
