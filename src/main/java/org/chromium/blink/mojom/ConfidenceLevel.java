/*
 * Defines a closed integer enum with two constants, HIGH and LOW, plus helpers that check received
 * values against the range 0 to 1 and throw DeserializationException for anything outside it.
 */
package org.chromium.blink.mojom;

import org.chromium.mojo.bindings.DeserializationException;

public final class ConfidenceLevel {


    private static final boolean IS_EXTENSIBLE = false;



    public static final int HIGH = 0;


    public static final int LOW = 1;


    public static final int MIN_VALUE = 0;


    public static final int MAX_VALUE = 1;



    public static boolean isKnownValue(int value) {
        return value >= 0 && value <= 1;
    }


    public static void validate(int value) {
        if (!isKnownValue(value))
            throw new DeserializationException(
                    "Invalid enum value.");
    }

    /**
     * Returns its argument unchanged, without any range check.
     */
    public static int toKnownValue(int value) {
        return value;
    }



    public @interface EnumType {}

    private ConfidenceLevel() {}
}
