/*
 * Defines the two integer codes for how buyer timeouts are interpreted, with helpers that test or
 * enforce that an int is one of them. validate delegates to isKnownValue and throws a
 * DeserializationException for any other value, such as 2 or -1.
 */
package org.chromium.blink.mojom;

import org.chromium.mojo.bindings.DeserializationException;

/**
 * How to interpret buyer timeouts.
 */
public final class AuctionAdConfigBuyerTimeoutField {

    public @interface EnumType {}

    private static final boolean IS_EXTENSIBLE = false;

    public static final int PER_BUYER_TIMEOUTS = 0;
    public static final int PER_BUYER_CUMULATIVE_TIMEOUTS = 1;
    /**
     * The known codes form the contiguous range 0 to 1, so a MIN_VALUE to MAX_VALUE range check
     * agrees with isKnownValue.
     */
    public static final int MIN_VALUE = 0;
    public static final int MAX_VALUE = 1;

    private AuctionAdConfigBuyerTimeoutField() {}

    /**
     * Returns true if the given value is defined in EnumType.
     */
    public static boolean isKnownValue(int value) {
        switch (value) {
            case PER_BUYER_TIMEOUTS:
            case PER_BUYER_CUMULATIVE_TIMEOUTS:
                return true;
        }
        return false;
    }

    public static void validate(int value) {
        if (!isKnownValue(value))
            throw new org.chromium.mojo.bindings.DeserializationException("Invalid enum value.");
    }

    /**
     * @return The given value, unchanged.
     */
    @EnumType
    public static int toKnownValue(@EnumType int value) {
        // No mapping is applied, so unknown values pass through; use validate or isKnownValue to
        // reject them.
        return value;
    }

}
