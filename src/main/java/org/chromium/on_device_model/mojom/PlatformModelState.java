/*
 * Integer constants 0 to 9 name the states a platform model can report: unknown, installed on
 * disk, or one of several invalid conditions. isKnownValue, validate and toKnownValue let callers
 * check these ints, pass them through unchanged, or map them to a known value.
 */
package org.chromium.on_device_model.mojom;

import androidx.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import org.chromium.mojo.bindings.DeserializationException;

public final class PlatformModelState {
    public static final int UNKNOWN_STATE = 0;
    public static final int INSTALLED_ON_DISK = 1;
    public static final int INVALID_UUID = 2;
    public static final int INVALID_DLC_CLIENT = 3;
    public static final int INVALID_DLC_PACKAGE = 4;
    public static final int INVALID_DLC_VERIFIED_STATE = 5;
    public static final int INVALID_DLC_INSTALL = 6;
    public static final int INVALID_MODEL_FORMAT = 7;
    public static final int INVALID_MODEL_DESCRIPTOR = 8;
    public static final int INVALID_BASE_MODEL_DESCRIPTOR = 9;

    public static final int MIN_VALUE = 0;
    public static final int MAX_VALUE = 9;
    public static final int DEFAULT_VALUE = 0;
    /**
     * Because this is true, validate returns at once for every int, and unknown values are kept
     * rather than rejected.
     */
    private static final boolean IS_EXTENSIBLE = true;

    /**
     * Returns true exactly for 0 through 9, the same range as MIN_VALUE to MAX_VALUE.
     */
    public static boolean isKnownValue(int value) {
        switch (value) {
            case 0:
            case 1:
            case 2:
            case 3:
            case 4:
            case 5:
            case 6:
            case 7:
            case 8:
            case 9:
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
     * An unknown value such as 12 becomes DEFAULT_VALUE 0, which is UNKNOWN_STATE; known values
     * are returned unchanged.
     */
    public static int toKnownValue(int value) {
        if (isKnownValue(value)) {
            return value;
        }

        return DEFAULT_VALUE;
    }

    private PlatformModelState() {}

    /**
     * Source-retention IntDef for static checking of int parameters; it has no effect at run time.
     */
    @IntDef({
        UNKNOWN_STATE,
        INSTALLED_ON_DISK,
        INVALID_UUID,
        INVALID_DLC_CLIENT,
        INVALID_DLC_PACKAGE,
        INVALID_DLC_VERIFIED_STATE,
        INVALID_DLC_INSTALL,
        INVALID_MODEL_FORMAT,
        INVALID_MODEL_DESCRIPTOR,
        INVALID_BASE_MODEL_DESCRIPTOR,
    })
    @Retention(RetentionPolicy.SOURCE)
    public @interface EnumType {}
}
