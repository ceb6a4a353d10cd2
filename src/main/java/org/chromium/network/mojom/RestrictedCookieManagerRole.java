/*
 * Integer constants for two roles, with the range checks used when decoding. The type is not
 * extensible, so only 0 and 1 pass validation.
 */
package org.chromium.network.mojom;

import org.chromium.mojo.bindings.DeserializationException;

public final class RestrictedCookieManagerRole {
    private RestrictedCookieManagerRole() {}

    public @interface EnumType {}

    public static final int SCRIPT = 0;

    public static final int NETWORK = 1;

    public static final int MIN_VALUE = 0;

    public static final int MAX_VALUE = 1;

    private static final boolean IS_EXTENSIBLE = false;

    public static boolean isKnownValue(int value) {
        switch(value) {
            case 0:
            case 1:
                return true;
        }
        return false;
    }

    /**
     * For example, validate(2) finds no known value, and because IS_EXTENSIBLE is false it throws
     * DeserializationException.
     */
    public static void validate(int value) {
        if (isKnownValue(value) || IS_EXTENSIBLE) {
            return;
        }
        throw new DeserializationException("Invalid enum value.");
    }

    /**
     * Returns the input unchanged, so toKnownValue(5) is 5; only validate rejects it.
     */
    public static int toKnownValue(int value) {
        return value;
    }
}
