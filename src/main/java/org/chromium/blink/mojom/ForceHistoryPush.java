package org.chromium.blink.mojom;

import org.chromium.mojo.bindings.DeserializationException;

/**
 * Indicates whether a navigation commit should be forced to perform a "push"
 * history operation (that is, create a new session history entry) instead of a
 * default "replace" operation.
 */
public final class ForceHistoryPush {

    /**
     * YES is 0, so a zero value forces a push rather than a replace.
     */
    public static final int YES = 0;
    public static final int NO = 1;

    public static final int MIN_VALUE = 0;
    public static final int MAX_VALUE = 1;

    private ForceHistoryPush() {}

    public static boolean isKnownValue(int value) {
        return value >= 0 && value <= 1;
    }

    /**
     * Throws DeserializationException for any value outside 0..1.
     */
    public static void validate(int value) {
        if (isKnownValue(value)) {
            return;
        }
        throw new DeserializationException(
                "Invalid enum value.");
    }

    public static int toKnownValue(int value) {
        return value;
    }


    public @interface EnumType {}

    private static final boolean IS_EXTENSIBLE = false;
}
