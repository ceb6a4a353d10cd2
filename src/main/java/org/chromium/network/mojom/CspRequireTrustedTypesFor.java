/*
 * Defines a closed enumeration with two integer values, NONE (0) and SCRIPT (1), and the checks
 * used when decoding it: isKnownValue accepts only those two, and validate turns any other value
 * into a DeserializationException.
 */
package org.chromium.network.mojom;

import org.chromium.mojo.bindings.DeserializationException;

public final class CspRequireTrustedTypesFor {
    public @interface EnumType {}

    public static final int NONE = 0;

    public static final int SCRIPT = NONE + 1;

    public static final int MIN_VALUE = 0;

    public static final int MAX_VALUE = 1;

    private static final boolean IS_EXTENSIBLE = false;

    public static boolean isKnownValue(int value) {
        switch (value) {
            case CspRequireTrustedTypesFor.NONE:
            case CspRequireTrustedTypesFor.SCRIPT:
                return true;
            default:
                return false;
        }
    }

    public static void validate(int value) {
        if (!isKnownValue(value)) {
            throw new DeserializationException("Invalid enum value.");
        }
    }

    /**
     * Returns the argument unchanged, so any range check must come from calling validate first.
     */
    public static int toKnownValue(int value) {
        return value;
    }

    private CspRequireTrustedTypesFor() {}
}
