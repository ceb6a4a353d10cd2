package org.chromium.attribution_reporting.mojom;

import org.chromium.mojo.bindings.DeserializationException;

/**
 * No value of this enum is named by the code that uses it; 0, the default of the fields that
 * hold it, is the one known value.
 */
public final class SourceRegistrationError {
    public static final int MAX_VALUE = 0;
    public static final int MIN_VALUE = 0;

    private static final boolean IS_EXTENSIBLE = false;

    private SourceRegistrationError() {}

    public static boolean isKnownValue(int value) {
        return value >= MIN_VALUE && value <= MAX_VALUE;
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
