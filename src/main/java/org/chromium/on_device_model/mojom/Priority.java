/*
 * Int constants for a foreground (0) or background (1) priority, with the same check, validate and
 * map-to-known helpers as the other enum classes.
 */
package org.chromium.on_device_model.mojom;

import androidx.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import org.chromium.mojo.bindings.DeserializationException;

public final class Priority {
    public static final int FOREGROUND = 0;
    public static final int BACKGROUND = 1;

    public static final int MIN_VALUE = 0;
    public static final int MAX_VALUE = 1;
    public static final int DEFAULT_VALUE = 0;
    /**
     * With this true, validate never throws, so an unknown priority such as 7 is passed through as
     * it is.
     */
    private static final boolean IS_EXTENSIBLE = true;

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
     * For example, 5 is not known and maps to DEFAULT_VALUE 0, which is FOREGROUND.
     */
    public static int toKnownValue(int value) {
        if (isKnownValue(value)) {
            return value;
        }

        return DEFAULT_VALUE;
    }

    private Priority() {}

    @IntDef({FOREGROUND, BACKGROUND,})
    @Retention(RetentionPolicy.SOURCE)
    public @interface EnumType {}
}
