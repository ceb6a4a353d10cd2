package org.chromium.blink.mojom;

import org.chromium.mojo.bindings.DeserializationException;

/**
 * Used to indicate when link generation was requested in relation to the time when link generation
 * services were available and ready.
 */

public final class LinkGenerationReadyStatus {


    /**
     * The generate link was requested before service was ready.
     */
    public static final int REQUESTED_BEFORE_READY = 0;

    /**
     * The link generation was requested when service was ready.
     */
    public static final int REQUESTED_AFTER_READY = 1;


    private LinkGenerationReadyStatus() {}

    public @interface EnumType {}

    public static final int MIN_VALUE = 0;
    public static final int MAX_VALUE = 1;

    private static final boolean IS_EXTENSIBLE = false;

    public static boolean isKnownValue(int value) {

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
