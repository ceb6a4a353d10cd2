/*
 * Integer constants for a closed two-value enum, LIGHT 0 and DARK 1, with range bounds and
 * validation helpers.
 */
package org.chromium.blink.mojom;

import org.chromium.mojo.bindings.DeserializationException;

public final class ColorScheme {
    public static final int LIGHT = 0;
    public static final int DARK = 1;
    public static final int MIN_VALUE = 0;
    public static final int MAX_VALUE = 1;

    public @interface EnumType {}

    private static final boolean IS_EXTENSIBLE = false;

    private ColorScheme() {}

    public static boolean isKnownValue(int value) {
        switch (value) {
            case LIGHT:
            case DARK:
                return true;
        }
        return false;
    }

    public static void validate(int value) {
        // Because IS_EXTENSIBLE is false, only 0 and 1 pass; for example 2 fails isKnownValue and
        // throws DeserializationException.
        if (IS_EXTENSIBLE || isKnownValue(value)) {
            return;
        }

        throw new DeserializationException("Invalid enum value.");
    }

    public static int toKnownValue(int value) {
        // Returns its input unchanged, so no unknown value is mapped to a default.
        return value;
    }
}
