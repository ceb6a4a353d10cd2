/*
 * Holds the two values of a closed Mojo enum and checks incoming integers against them.
 */
package org.chromium.blink.mojom;

import org.chromium.mojo.bindings.DeserializationException;

public final class TabStripMemberVisibility {

    public @interface EnumType {}
    public static final int AUTO = 0;
    public static final int ABSENT = 1;
    private static final boolean IS_EXTENSIBLE = false;
    public static final int MIN_VALUE = 0;
    public static final int MAX_VALUE = 1;

    private TabStripMemberVisibility() {}

    /**
     * Only 0 and 1 pass, matching MIN_VALUE and MAX_VALUE; for example, 2 or -1 returns false.
     */
    public static boolean isKnownValue(int value) {
        switch (value) {
        case 0:
        case 1:
            return true;
        default:
            return false;
        }
    }

    /**
     * Rejects unknown values with a DeserializationException, so validate(2) throws while
     * validate(1) returns normally.
     */
    public static void validate(int value) {
        if (!isKnownValue(value)) {
            throw new DeserializationException("Invalid enum value.");
        }
    }

    @EnumType
    public static int toKnownValue(@EnumType int value) {
        return value;
    }
}
