/*
 * Int constants and checks for a closed two-value enum, HIGHEST_QUALITY and FASTEST_INFERENCE.
 * Because the enum is not extensible, validate rejects any value outside 0..1 by throwing
 * DeserializationException. toKnownValue returns its input unchanged and relies on validate having
 * run first, as it does in LoadModelParams.decode.
 */
package org.chromium.on_device_model.mojom;

import org.chromium.mojo.bindings.DeserializationException;

public final class ModelPerformanceHint {

    public static final int HIGHEST_QUALITY = 0;
    public static final int FASTEST_INFERENCE = 1;
    public static final int MIN_VALUE = 0;
    public static final int MAX_VALUE = 1;
    private static final boolean IS_EXTENSIBLE = false;

    public static boolean isKnownValue(int value) {
        return value >= 0 && value <= 1;
    }

    public static void validate(int value) {
        if (!isKnownValue(value)) {
            throw new DeserializationException("Invalid enum value.");
        }
    }

    public static int toKnownValue(int value) {
        return value;
    }

    private ModelPerformanceHint() {
    }

    public @interface EnumType {
    }
}
