/*
 * Bridges ShellManager to native code: it registers a manager instance, launches a shell with a
 * URL and a deep-link URL, and returns a URL with migration status appended. Unlike the other
 * bridges it takes no native handle, and tests can substitute an implementation.
 */
package dev.cobalt.shell;

import org.jni_zero.GEN_JNI;

// -- JNI Generated Code --
public class ShellManagerJni implements ShellManager.Natives {
    private static org.jni_zero.JniTestInstanceHolder sOverride;
    public static ShellManager.Natives get() {
        return sOverride == null || sOverride.value == null ? new ShellManagerJni() : (ShellManager.Natives) sOverride.value;
    }

    public static void setInstanceForTesting(ShellManager.Natives turboEncabulator) {
        if (sOverride == null) {
            sOverride = org.jni_zero.JniTestInstanceHolder.create();
        }
        sOverride.value = turboEncabulator;
    }
    @Override
    public String appendMigrationStatus(String url) {
        // The native result comes back as Object and is cast to String; a null result passes the
        // cast unchanged.
        return (String) GEN_JNI.dev_cobalt_shell_ShellManager_appendMigrationStatus(url);
    }
    @Override
    public void init(Object shellManagerInstance) {
        // The instance is typed as Object, so no type is checked before it is passed on.
        GEN_JNI.dev_cobalt_shell_ShellManager_init(shellManagerInstance);
    }
    @Override
    public void launchShell(String url, String deepLinkUrl) {
        GEN_JNI.dev_cobalt_shell_ShellManager_launchShell(url, deepLinkUrl);
    }
}
