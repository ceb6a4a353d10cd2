/*
 * Defines integer constants 0 through 14 naming kinds of window-proxy access, plus helpers used
 * when decoding them. isKnownValue accepts exactly MIN_VALUE to MAX_VALUE, validate throws
 * DeserializationException for anything else, and toKnownValue returns its input unchanged.
 */
package org.chromium.blink.mojom;

import org.chromium.mojo.bindings.DeserializationException;

public final class WindowProxyAccessType {
    public static final int MIN_VALUE = 0;

    public static final int MAX_VALUE = 14;

    public static final int LOCATION = 0;

    public static final int CLOSED = 1;

    public static final int LENGTH = 2;

    public static final int SELF = 3;

    public static final int WINDOW = 4;

    public static final int FRAMES = 5;

    public static final int OPENER = 6;

    public static final int PARENT = 7;

    public static final int TOP = 8;

    public static final int POST_MESSAGE = 9;

    public static final int ANONYMOUS_INDEXED_GETTER = 10;

    public static final int CLOSE = 11;

    public static final int FOCUS = 12;

    public static final int BLUR = 13;

    public static final int ANONYMOUS_NAMED_GETTER = 14;

    private WindowProxyAccessType() {
    }

    /**
     * For example, 14 returns true while 15 and -1 return false. These cases must be kept in step
     * with MAX_VALUE when a constant is added.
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
            case 10:
            case 11:
            case 12:
            case 13:
            case 14:
                return true;
        }
        return false;
    }

    public static void validate(int value) {
        if (!isKnownValue(value))
            throw new DeserializationException("Invalid enum value.");
    }

    /**
     * With IS_EXTENSIBLE false, no fallback mapping is applied and the value comes back as given,
     * so validate must run first to reject unknown values.
     */
    public static int toKnownValue(int value) {
        return value;
    }

    public @interface EnumType {}

    private static final boolean IS_EXTENSIBLE = false;
}
