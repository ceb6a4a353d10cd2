/*
 * Integer constants for summary output format, PLAIN_TEXT 0 and MARK_DOWN 1, with range checks
 * used while decoding structs. Because IS_EXTENSIBLE is false, isKnownValue accepts only 0 and 1,
 * validate throws for any other value, and toKnownValue returns its input unchanged.
 */
package org.chromium.blink.mojom;

import androidx.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public final class AiSummarizerFormat {

    public static final int PLAIN_TEXT = 0;

    public static final int MARK_DOWN = 1;

    public static final int MAX_VALUE = 1;

    public static final int MIN_VALUE = 0;

    private static final boolean IS_EXTENSIBLE = false;

    /**
     * The source-only IntDef lets lint check int fields marked EnumType, such as
     * AiSummarizerCreateOptions.format.
     */
    @Retention(RetentionPolicy.SOURCE)
    @IntDef({
        PLAIN_TEXT,
        MARK_DOWN,
    })
    public @interface EnumType {}

    public static boolean isKnownValue(int value) {
        if (IS_EXTENSIBLE)  {
            return true;
        }
        return (value >= 0 && value <= 1);
    }

    public static void validate(int value) {
        if (!isKnownValue(value)) {
            throw new org.chromium.mojo.bindings.DeserializationException("Invalid enum value.");
        }
    }

    public static int toKnownValue(int value) {
        return value;
    }

    private AiSummarizerFormat() {}
}
