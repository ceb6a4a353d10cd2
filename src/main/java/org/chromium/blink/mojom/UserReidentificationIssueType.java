/*
 * Closed enumeration of two issue kinds, blocked frame navigation (0) and blocked subresource (1).
 * UserReidentificationIssueDetails.decode calls its static helpers on the type it reads. Because
 * IS_EXTENSIBLE is false, validate throws DeserializationException for any value that isKnownValue
 * rejects, such as 2 or -1.
 */
package org.chromium.blink.mojom;

import androidx.annotation.IntDef;

import org.chromium.mojo.bindings.DeserializationException;

public final class UserReidentificationIssueType {
    @IntDef({UserReidentificationIssueType.BLOCKED_FRAME_NAVIGATION, UserReidentificationIssueType.BLOCKED_SUBRESOURCE, })
    public @interface EnumType {}

    public static final int MIN_VALUE = 0;
    public static final int MAX_VALUE = 1;

    public static final int BLOCKED_FRAME_NAVIGATION = 0;

    public static final int BLOCKED_SUBRESOURCE = 1;

    private static final boolean IS_EXTENSIBLE = false;

    private UserReidentificationIssueType() {}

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

    public static int toKnownValue(int value) {
        return value;
    }
}
