/*
 * Defines contiguous int codes 0 to 3 for a running, finished, cancelled or interrupted download,
 * checked only at compile time.
 */
package org.chromium.components.download;

import androidx.annotation.IntDef;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@IntDef({
    DownloadState.IN_PROGRESS,
    DownloadState.COMPLETE,
    DownloadState.CANCELLED,
    DownloadState.INTERRUPTED,
    DownloadState.MAX_DOWNLOAD_STATE,
})
@Target({ElementType.TYPE_USE})
@Retention(RetentionPolicy.SOURCE)
public @interface DownloadState {
    int IN_PROGRESS = 0;
    int COMPLETE = 1;
    int CANCELLED = 2;
    int INTERRUPTED = 3;
    // Equals the number of real states, so it serves as an exclusive upper bound.
    int MAX_DOWNLOAD_STATE = 4;
}
