package org.chromium.blink.mojom;

/**
 * Durability level of a bucket - strict or relaxed.
 */
public final class BucketDurability {


    public @interface EnumType {}

    public static final int RELAXED = 0;
    public static final int STRICT = 1;

    public static final int MIN_VALUE = 0;
    public static final int MAX_VALUE = 1;

    /**
     * Returns whether the given integer is a known enum value.
     */
    public static boolean isKnownValue(int value) {
        switch (value) {
            case 0:
            case 1:
                return true;
        }
        return false;
    }

    /**
     * @throws org.chromium.mojo.bindings.DeserializationException if the given integer is not a
     *         known enum value and the enum is not extensible.
     */
    public static void validate(int value) {
        if (!BucketDurability.isKnownValue(value)
                && !BucketDurability.IS_EXTENSIBLE) {
            throw new org.chromium.mojo.bindings.DeserializationException("Invalid enum value.");
        }
    }

    /**
     * Returns the given integer unchanged.
     */
    public static int toKnownValue(int value) {
        return value;
    }

    /** Private for this non-instantiable class. */
    private BucketDurability() {}

    private static final boolean IS_EXTENSIBLE = false;
}
