/*
 * Holds an int enum whose only known value is 0: MIN_VALUE and MAX_VALUE are both 0, isKnownValue
 * accepts 0 alone, and validate turns any other value into a DeserializationException.
 */
package org.chromium.blink.mojom;

import org.chromium.mojo.bindings.DeserializationException;

public final class BackgroundSyncError {
    public static final int MAX_VALUE = 0;
    public static final int MIN_VALUE = 0;

    private static final boolean IS_EXTENSIBLE = false;

    private BackgroundSyncError() {}

    public static boolean isKnownValue(int value) {
        switch (value) {
            case 0:
                return true;
        }
        return false;
    }

    public static void validate(int value) {
        if (!isKnownValue(value)) {
            throw new DeserializationException("Invalid enum value.");
        }
    }

    public static int toKnownValue(int value) {
        return value;
    }

    public @interface EnumType {}
}
