/*
 * Lists the int codes for whether a model is available, can be downloaded, is downloading, or why
 * it is unavailable, and checks incoming ints against the range 0 to 20. The class holds only
 * constants and static helpers, and its private constructor blocks instances.
 */
package org.chromium.blink.mojom;

import org.chromium.mojo.bindings.DeserializationException;

public final class ModelAvailabilityCheckResult {
    public static final int AVAILABLE = 0;
    public static final int DOWNLOADABLE = 1;
    public static final int DOWNLOADING = 2;
    private static final boolean IS_EXTENSIBLE = false;
    public static final int MAX_VALUE = 20;
    public static final int MIN_VALUE = 0;
    public static final int UNAVAILABLE_CONFIG_NOT_AVAILABLE_FOR_FEATURE = 7;
    public static final int UNAVAILABLE_ENTERPRISE_POLICY_DISABLED = 20;
    public static final int UNAVAILABLE_FEATURE_EXECUTION_NOT_ENABLED = 13;
    public static final int UNAVAILABLE_FEATURE_NOT_ENABLED = 6;
    public static final int UNAVAILABLE_GPU_BLOCKED = 8;
    public static final int UNAVAILABLE_INSUFFICIENT_DISK_SPACE = 18;
    public static final int UNAVAILABLE_LANGUAGE_DETECTION_MODEL_NOT_AVAILABLE = 12;
    public static final int UNAVAILABLE_MODEL_ADAPTATION_NOT_AVAILABLE = 14;
    public static final int UNAVAILABLE_MODEL_NOT_ELIGIBLE = 17;
    public static final int UNAVAILABLE_SAFETY_CONFIG_NOT_AVAILABLE_FOR_FEATURE = 11;
    public static final int UNAVAILABLE_SAFETY_MODEL_NOT_AVAILABLE = 10;
    public static final int UNAVAILABLE_SERVICE_NOT_RUNNING = 3;
    public static final int UNAVAILABLE_TOO_MANY_RECENT_CRASHES = 9;
    public static final int UNAVAILABLE_TRANSLATION_NOT_ELIGIBLE = 19;
    public static final int UNAVAILABLE_UNKNOWN = 5;
    public static final int UNAVAILABLE_UNSUPPORTED_LANGUAGE = 4;
    public static final int UNAVAILABLE_VALIDATION_FAILED = 16;
    public static final int UNAVAILABLE_VALIDATION_PENDING = 15;

    public @interface EnumType {
    }

    /**
     * Accepts exactly the contiguous range MIN_VALUE to MAX_VALUE, written here as literals, so a
     * code added above 20 needs this bound, MAX_VALUE and the new constant changed together; for
     * example 20 passes and 21 fails.
     */
    public static boolean isKnownValue(int value) {
        return value >= 0 && value <= 20;
    }

    /**
     * Throws DeserializationException for any value isKnownValue rejects, such as -1.
     */
    public static void validate(int value) {
        if (!isKnownValue(value)) {
            throw new DeserializationException("Invalid enum value.");
        }
    }

    /**
     * Returns the value unchanged, even when it is out of range.
     */
    public static int toKnownValue(int value) {
        return value;
    }

    private ModelAvailabilityCheckResult() {
    }
}
