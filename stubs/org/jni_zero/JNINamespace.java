/*
 * Stand-in for the JNI generator's annotation naming the C++ namespace of a class's native side.
 */
package org.jni_zero;

import java.lang.annotation.ElementType;
import java.lang.annotation.Target;

@Target(ElementType.TYPE)
public @interface JNINamespace {
    String value();
}
