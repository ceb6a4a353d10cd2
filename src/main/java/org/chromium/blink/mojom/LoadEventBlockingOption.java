/*
 * Lists the two int values for whether a load blocks the load event, and checks incoming values.
 * isKnownValue accepts only 0 and 1, validate throws DeserializationException for anything else,
 * and toKnownValue returns its input unchanged.
 */
package org.chromium.blink.mojom;

import org.chromium.mojo.bindings.DeserializationException;

/**
 * Specifies whether a load should block the load event or not.
 */

public final class LoadEventBlockingOption {


    public static final int DO_NOT_BLOCK = 0;

    public static final int BLOCK = 1;


    private LoadEventBlockingOption() {}

    public @interface EnumType {}

    public static final int MIN_VALUE = 0;
    public static final int MAX_VALUE = 1;

    private static final boolean IS_EXTENSIBLE = false;

    public static boolean isKnownValue(int value) {

        // Any value outside 0 to 1, for example 2 or -1, returns false here.
        if (value < 0 || value > 1) return false;
        return true;
    }

    public static void validate(int value) {
        if (!isKnownValue(value))
                throw new DeserializationException("Invalid enum value.");
    }

    public static int toKnownValue(int value) {
        return value;
    }

}
