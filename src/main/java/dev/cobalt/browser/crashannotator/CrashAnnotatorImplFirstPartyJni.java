/*
 * Bridges CrashAnnotatorImplFirstParty.Natives to native code: setAnnotation passes the key and
 * value as received to the GEN_JNI entry point. A test override can take the place of that bridge.
 */
package dev.cobalt.browser.crashannotator;

import org.jni_zero.GEN_JNI;
import org.jni_zero.JniTestInstanceHolder;

class CrashAnnotatorImplFirstPartyJni implements CrashAnnotatorImplFirstParty.Natives {
    private static JniTestInstanceHolder sOverride;

    /**
     * Returns the installed test override when it holds a non-null value. Otherwise a new bridge
     * instance is built on every call, since nothing is cached.
     */
    public static CrashAnnotatorImplFirstParty.Natives get() {
        JniTestInstanceHolder holder = sOverride;
        if (holder != null && holder.value != null) {
            return (CrashAnnotatorImplFirstParty.Natives) holder.value;
        }
        return new CrashAnnotatorImplFirstPartyJni();
    }

    public static void setInstanceForTesting(
            CrashAnnotatorImplFirstParty.Natives implForTesting) {
        if (sOverride == null) {
            sOverride = JniTestInstanceHolder.create();
        }
        sOverride.value = implForTesting;
    }

    @Override
    public void setAnnotation(String key, String value) {
        GEN_JNI.dev_cobalt_browser_crashannotator_CrashAnnotatorImplFirstParty_setAnnotation(key, value);
    }

}
