package org.chromium.components.download;

/** The Java side of the native download collection. */
public class DownloadCollectionBridge {
    interface Natives {
        int getExpirationDurationInDays();
    }
}
