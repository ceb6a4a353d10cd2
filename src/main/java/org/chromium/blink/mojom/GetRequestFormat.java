/*
 * Closed enum with LEGACY (0) and MODERN (1), plus the range check and validation helpers used
 * when decoding.
 */
package org.chromium.blink.mojom;

import org.chromium.mojo.bindings.DeserializationException;

public final class GetRequestFormat {

    public @interface EnumType {}

    public static final int LEGACY = 0;

    public static final int MODERN = 1;

    public static final int MIN_VALUE = 0;

    public static final int MAX_VALUE = 1;

    private static final boolean IS_EXTENSIBLE = false;

    public static boolean isKnownValue(int value) {
        if (value >= 0 && value <= 1) {
            return true;
        }
        // IS_EXTENSIBLE is false, so any value outside 0..1 yields false here; for example, 2 is
        // unknown.
        return IS_EXTENSIBLE;
    }

    public static void validate(int value) {
        if (isKnownValue(value)) {
            return;
        }
        if (IS_EXTENSIBLE) {
            return;
        }
        throw new DeserializationException("Invalid enum value.");
    }

    /**
     * Returns its input unchanged, with no remapping of values.
     */
    public static int toKnownValue(int value) {
        return value;
    }

    private GetRequestFormat () {}

}
