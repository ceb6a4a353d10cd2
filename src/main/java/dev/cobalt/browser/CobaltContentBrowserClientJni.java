/*
 * Routes blur, focus and cookie/local-storage flush requests from Java to native code through the
 * GEN_JNI bridge. Callers get an implementation from get(), which returns a test override when one
 * is installed and otherwise a new bridge-backed instance; setInstanceForTesting installs or
 * clears that override.
 */
package dev.cobalt.browser;

import org.jni_zero.GEN_JNI;
import org.jni_zero.JniTestInstanceHolder;

class CobaltContentBrowserClientJni implements CobaltContentBrowserClient.Natives {
    private static JniTestInstanceHolder sOverride;

    public static CobaltContentBrowserClient.Natives get() {
        // The static is read once, so the null checks and the cast use the same holder. A holder
        // whose value was set to null falls through to a fresh instance, so get() never returns
        // null.
        JniTestInstanceHolder holder = sOverride;
        if (holder != null && holder.value != null) {
            return (CobaltContentBrowserClient.Natives) holder.value;
        }
        return new CobaltContentBrowserClientJni();
    }

    public static void setInstanceForTesting(
            CobaltContentBrowserClient.Natives implForTesting) {
        if (sOverride == null) {
            sOverride = JniTestInstanceHolder.create();
        }
        sOverride.value = implForTesting;
    }

    @Override
    public void dispatchBlur() {
        GEN_JNI.dev_cobalt_browser_CobaltContentBrowserClient_dispatchBlur();
    }

    @Override
    public void dispatchFocus() {
        GEN_JNI.dev_cobalt_browser_CobaltContentBrowserClient_dispatchFocus();
    }

    @Override
    public void flushCookiesAndLocalStorage() {
        GEN_JNI.dev_cobalt_browser_CobaltContentBrowserClient_flushCookiesAndLocalStorage();
    }

}
