/*
 * Integer constants saying whether a fetch may use secure DNS, with closed-range validation for
 * decoded values.
 */
package org.chromium.network.mojom;

import org.chromium.mojo.bindings.DeserializationException;

public final class SecureDnsPolicy {
    private SecureDnsPolicy() {}

    public @interface EnumType {}

    /**
     * Allow secure DNS for the fetch.
     */
    public static final int ALLOW = 0;
    /**
     * Disable secure DNS for the fetch.
     */
    public static final int DISABLE = 1;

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
     * Returns quietly for 0 or 1 and throws DeserializationException for anything else, such as 5,
     * since the policy is not extensible.
     */
    public static void validate(int value) {
        if (isKnownValue(value) || IS_EXTENSIBLE) {
            return;
        }
        throw new DeserializationException("Invalid enum value.");
    }

    /**
     * Does no range check, so toKnownValue(7) returns 7; call validate first to reject
     * out-of-range input.
     */
    public static int toKnownValue(int value) {
        return value;
    }
}
