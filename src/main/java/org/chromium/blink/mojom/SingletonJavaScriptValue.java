/*
 * Holds the two known values of a mojom enum and checks decoded ints against the range 0 to 1.
 * validate throws a DeserializationException for any other value because the enum is not
 * extensible.
 */
package org.chromium.blink.mojom;

import org.chromium.mojo.bindings.DeserializationException;

public final class SingletonJavaScriptValue {
    public static final int NULL = 0;
    public static final int UNDEFINED = 1;
    public static final int MIN_VALUE = 0;
    public static final int MAX_VALUE = 1;
    private static final boolean IS_EXTENSIBLE = false;

    public @interface EnumType {}

    private SingletonJavaScriptValue() {}

    public static boolean isKnownValue(int value) {
        return 0 <= value && value <= 1;
    }

    public static void validate(int value) {
        // IS_EXTENSIBLE is false, so this return is never taken and every value reaches the range
        // check.
        if (IS_EXTENSIBLE) return;
        if (!isKnownValue(value)) {
            throw new org.chromium.mojo.bindings.DeserializationException("Invalid enum value.");
        }
    }

    @EnumType
    public static int toKnownValue(@EnumType int value) {
        return value;
    }
}
