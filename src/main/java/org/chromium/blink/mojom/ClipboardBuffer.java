/*
 * Defines the clipboard buffer enum as int constants 0 and 1 with matching range bounds, plus the
 * checks used when decoding: isKnownValue accepts exactly 0 and 1, and validate throws
 * DeserializationException for anything else.
 */
package org.chromium.blink.mojom;

import org.chromium.mojo.bindings.DeserializationException;

public final class ClipboardBuffer {
    /**
     * Because the enum is not extensible, validate rejects unknown values instead of letting them
     * through.
     */
    private static final boolean IS_EXTENSIBLE = false;
    public static final int STANDARD = 0;
    public static final int SELECTION = 1;
    public static final int MIN_VALUE = 0;
    public static final int MAX_VALUE = 1;

    private ClipboardBuffer() { }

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

    public @interface EnumType {}
}
