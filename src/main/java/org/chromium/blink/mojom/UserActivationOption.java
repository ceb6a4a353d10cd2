/*
 * Defines the two int values of a closed enumeration and static checks for decoding them.
 * isKnownValue accepts only 0 and 1. Because IS_EXTENSIBLE is false, validate throws
 * DeserializationException for any other value.
 */
package org.chromium.blink.mojom;

import androidx.annotation.IntDef;

import org.chromium.mojo.bindings.DeserializationException;

public final class UserActivationOption {
    @IntDef({UserActivationOption.DO_NOT_ACTIVATE, UserActivationOption.ACTIVATE, })
    public @interface EnumType {}

    public static final int MIN_VALUE = 0;
    public static final int MAX_VALUE = 1;

    public static final int DO_NOT_ACTIVATE = 0;

    public static final int ACTIVATE = 1;

    private static final boolean IS_EXTENSIBLE = false;

    private UserActivationOption() {}

    public static boolean isKnownValue(int value) {
        switch (value) {
            case 0:
            case 1:
                return true;
        }
        return false;
    }

    public static void validate(int value) {
        if (IS_EXTENSIBLE || isKnownValue(value)) {
            return;
        }

        throw new DeserializationException("Invalid enum value.");
    }

    /**
     * Performs no mapping, so an unchecked value such as 7 comes back as 7; only validate rejects
     * it.
     */
    public static int toKnownValue(int value) {
        return value;
    }
}
