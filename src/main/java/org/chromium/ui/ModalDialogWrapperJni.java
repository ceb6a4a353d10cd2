/*
 * Routes the four ModalDialogWrapper native calls (destroy, dismissed, and the negative and
 * positive button clicks) to matching GEN_JNI static functions, passing along the long native
 * handle unchanged. get() returns a test override when one is set, otherwise a new instance.
 */
package org.chromium.ui;

import org.jni_zero.GEN_JNI;
import org.jni_zero.JniTestInstanceHolder;

// This class is auto-generated.
@SuppressWarnings("jni")
class ModalDialogWrapperJni implements ModalDialogWrapper.Natives {
    /**
     * Stays null until setInstanceForTesting first runs; the holder is then reused, so a later
     * null impl clears the override.
     */
    private static JniTestInstanceHolder sOverride;

    @Override
    public void destroy(long nativeModalDialogWrapper) {
        GEN_JNI.org_chromium_ui_ModalDialogWrapper_destroy(nativeModalDialogWrapper);
    }

    @Override
    public void dismissed(long nativeModalDialogWrapper) {
        GEN_JNI.org_chromium_ui_ModalDialogWrapper_dismissed(nativeModalDialogWrapper);
    }

    @Override
    public void negativeButtonClicked(long nativeModalDialogWrapper) {
        GEN_JNI.org_chromium_ui_ModalDialogWrapper_negativeButtonClicked(nativeModalDialogWrapper);
    }

    @Override
    public void positiveButtonClicked(long nativeModalDialogWrapper) {
        GEN_JNI.org_chromium_ui_ModalDialogWrapper_positiveButtonClicked(nativeModalDialogWrapper);
    }

    public static ModalDialogWrapper.Natives get() {
        // Copied to a local so the null checks and the cast read the same holder.
        JniTestInstanceHolder holder = sOverride;
        // With no holder or a null value, each call builds a fresh instance.
        if (holder != null && holder.value != null) {
            return (ModalDialogWrapper.Natives) holder.value;
        }
        return new ModalDialogWrapperJni();
    }

    public static void setInstanceForTesting(ModalDialogWrapper.Natives impl) {
        if (sOverride == null) {
            sOverride = JniTestInstanceHolder.create();
        }
        sOverride.value = impl;
    }
}
