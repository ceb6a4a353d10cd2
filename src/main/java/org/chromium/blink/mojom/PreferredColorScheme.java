/*
 * Integer constants for a closed two-value enum, with range checks used during decoding: validate
 * throws DeserializationException for anything outside 0..1.
 */
package org.chromium.blink.mojom;

import org.chromium.mojo.bindings.DeserializationException;

public final class PreferredColorScheme {
    public static final int DARK = 0;
    public static final int LIGHT = 1;
    public static final int MAX_VALUE = 1;
    public static final int MIN_VALUE = 0;
    private static final boolean IS_EXTENSIBLE = false;

    public static boolean isKnownValue(int value) {
        if (value < 0 || value > 1) return false;
        return true;
    }

    public static void validate(int value) {
        // IS_EXTENSIBLE is false, so only 0 and 1 pass; for example 2 throws, and toKnownValue
        // returns its input unchanged.
        if (IS_EXTENSIBLE || isKnownValue(value)) return;
        throw new DeserializationException("Invalid enum value.");
    }

    public static int toKnownValue(int value) {
        return value;
    }

    private PreferredColorScheme() {}

    public @interface EnumType {}
}
