/*
 * Forwards Shell's native calls, closing a shell and loading its splash-screen web contents, to
 * GEN_JNI using a long native handle, and lets tests install a substitute implementation through a
 * lazily created holder.
 */
package dev.cobalt.shell;

import org.jni_zero.GEN_JNI;

// -- JNI Generated Code --
class ShellJni implements Shell.Natives {
    private static org.jni_zero.JniTestInstanceHolder sOverride;
    public static Shell.Natives get() {
        // If no override value is set, a new ShellJni is returned.
        return sOverride == null || sOverride.value == null ? new ShellJni() : (Shell.Natives) sOverride.value;
    }

    public static void setInstanceForTesting(Shell.Natives turboEncabulator) {
        if (sOverride == null) {
            sOverride = org.jni_zero.JniTestInstanceHolder.create();
        }
        sOverride.value = turboEncabulator;
    }
    @Override
    public void closeShell(long nativeShell) {
        GEN_JNI.dev_cobalt_shell_Shell_closeShell(nativeShell);
    }
    @Override
    public void loadSplashScreenWebContents(long nativeShell) {
        GEN_JNI.dev_cobalt_shell_Shell_loadSplashScreenWebContents(nativeShell);
    }
}
