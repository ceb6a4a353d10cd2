/*
 * Supplies the DisplayUtil.Natives implementation that forwards onDisplayChanged to the generated
 * native binding. If a test has installed a replacement, get() returns that replacement instead.
 */
package dev.cobalt.util;

import org.jni_zero.GEN_JNI;
import org.jni_zero.JniTestInstanceHolder;

class DisplayUtilJni implements DisplayUtil.Natives {
    private static JniTestInstanceHolder sOverride;

    public static DisplayUtil.Natives get() {
        return (sOverride != null && sOverride.value != null)
                ? (DisplayUtil.Natives) sOverride.value
                : new DisplayUtilJni();
    }

    public static void setInstanceForTesting(DisplayUtil.Natives instance) {
        if (sOverride == null) {
            sOverride = JniTestInstanceHolder.create();
        }
        // Setting null clears the override, since get() then falls back to a new instance.
        sOverride.value = instance;
    }

    @Override
    public void onDisplayChanged() {
        GEN_JNI.dev_cobalt_util_DisplayUtil_onDisplayChanged();
    }
}
