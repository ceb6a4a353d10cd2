/*
 * Stand-in for the JNI generator's holder of a test override: a *Jni class keeps one and, while
 * its value is set, get() returns that value instead of the native binding.
 */
package org.jni_zero;

public final class JniTestInstanceHolder {
    public Object value;

    public static JniTestInstanceHolder create() {
        return new JniTestInstanceHolder();
    }
}
