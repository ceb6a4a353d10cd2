/*
 * Tells native code about date/time configuration changes on behalf of
 * CobaltSystemConfigChangeReceiver through a parameterless GEN_JNI call. A test override can
 * replace the bridge.
 */
package dev.cobalt.coat;

import org.jni_zero.GEN_JNI;
import org.jni_zero.JniTestInstanceHolder;

class CobaltSystemConfigChangeReceiverJni implements CobaltSystemConfigChangeReceiver.Natives {
    private static JniTestInstanceHolder sOverride;

    public static CobaltSystemConfigChangeReceiver.Natives get() {
        JniTestInstanceHolder holder = sOverride;
        if (holder != null && holder.value != null) {
            return (CobaltSystemConfigChangeReceiver.Natives) holder.value;
        }
        return new CobaltSystemConfigChangeReceiverJni();
    }

    public static void setInstanceForTesting(
            CobaltSystemConfigChangeReceiver.Natives implForTesting) {
        // The holder is created lazily on first use, and later calls only replace its value.
        // Passing null makes get() fall back to a real bridge instance again.
        if (sOverride == null) {
            sOverride = JniTestInstanceHolder.create();
        }
        sOverride.value = implForTesting;
    }

    @Override
    public void dateTimeConfigurationChanged() {
        GEN_JNI.dev_cobalt_coat_CobaltSystemConfigChangeReceiver_dateTimeConfigurationChanged();
    }

}
