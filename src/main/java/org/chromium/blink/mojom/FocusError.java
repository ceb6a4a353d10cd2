/*
 * Defines the two focus error codes, 0 and 1, and checks whether an int read from the wire is one
 * of them.
 */
package org.chromium.blink.mojom;

import org.chromium.mojo.bindings.DeserializationException;

/**
 * Errors that a focus request can produce.
 */
public final class FocusError {

    public static final int CLIENT_NOT_FOUND = 0;
    public static final int CLIENT_INACTIVE = 1;

    public static final int MIN_VALUE = 0;
    public static final int MAX_VALUE = 1;

    private FocusError() {}

    public static boolean isKnownValue(int value) {
        // Accepts only 0 through 1, so validate throws DeserializationException for values such as
        // 2 or -1.
        return value >= 0 && value <= 1;
    }

    public static void validate(int value) {
        if (isKnownValue(value)) {
            return;
        }
        throw new DeserializationException(
                "Invalid enum value.");
    }

    /**
     * Returns the value unchanged, and FocusResult.decode calls validate before it.
     */
    public static int toKnownValue(int value) {
        return value;
    }


    public @interface EnumType {}

    private static final boolean IS_EXTENSIBLE = false;
}
