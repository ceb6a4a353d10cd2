/*
 * Holds the disabled and enabled opt-in codes, 0 and 1, and rejects any other int on decode.
 */
package org.chromium.blink.mojom;

import org.chromium.mojo.bindings.DeserializationException;

public final class ViewTransitionSameOriginOptIn {
    public static final int DISABLED = 0;
    public static final int ENABLED = 1;
    public static final int MIN_VALUE = 0;
    public static final int MAX_VALUE = 1;

    private static final boolean IS_EXTENSIBLE = false;
    public @interface EnumType {}

    public static boolean isKnownValue(int value) {
        switch (value) {
            case 0:
            case 1:
                return true;
            default:
                return false;
        }
    }

    /**
     * The enum is not extensible, so 0 and 1 return quietly and any other value, such as 5, throws
     * DeserializationException.
     */
    public static void validate(int value) {
        if (IS_EXTENSIBLE || isKnownValue(value)) {
            return;
        }

        throw new DeserializationException("Invalid enum value.");
    }

    /**
     * Passes the value through unchanged and relies on validate to have screened it.
     */
    public static int toKnownValue(int value) {
        return value;
    }

    private ViewTransitionSameOriginOptIn() {}
}
