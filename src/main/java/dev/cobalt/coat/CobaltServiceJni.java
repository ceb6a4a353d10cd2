/*
 * Forwards CobaltService.Natives calls to native code, passing the native service handle and the
 * payload bytes as received to GEN_JNI. get() prefers a test override set through
 * setInstanceForTesting and otherwise returns a new instance.
 */
package dev.cobalt.coat;

import org.jni_zero.GEN_JNI;
import org.jni_zero.JniTestInstanceHolder;

public class CobaltServiceJni implements CobaltService.Natives {
    private static JniTestInstanceHolder sOverride;

    public static CobaltService.Natives get() {
        JniTestInstanceHolder holder = sOverride;
        if (holder != null && holder.value != null) {
            return (CobaltService.Natives) holder.value;
        }
        return new CobaltServiceJni();
    }

    public static void setInstanceForTesting(CobaltService.Natives implForTesting) {
        if (sOverride == null) {
            sOverride = JniTestInstanceHolder.create();
        }
        sOverride.value = implForTesting;
    }

    @Override
    public void nativeSendToClient(long service, byte[] content) {
        GEN_JNI.dev_cobalt_coat_CobaltService_nativeSendToClient(service, content);
    }

}
