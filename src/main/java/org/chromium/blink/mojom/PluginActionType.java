/*
 * Lists the two plugin action codes as int constants and checks whether a received int is one of
 * them.
 */
package org.chromium.blink.mojom;

import org.chromium.mojo.bindings.DeserializationException;

public final class PluginActionType {
    public static final  int MIN_VALUE = 0;
    public static final  int MAX_VALUE = 1;
    private static final boolean IS_EXTENSIBLE = false;
    public static final  int ROTATE90_CLOCKWISE = 0;
    public static final  int ROTATE90_COUNTERCLOCKWISE = 1;

    public static @interface EnumType { }

    /**
     * Returns true if |value| is a known value of this enumeration.
     */
    public static boolean isKnownValue(int value) {
        switch (value) {
            case 0:
            case 1:
                return true;
        }
        // The enum is not extensible, so any value other than 0 or 1, such as 2 or -1, gives
        // false.
        return IS_EXTENSIBLE;
    }

    public static void validate(int value) {
        if (isKnownValue(value)) return;

        if (IS_EXTENSIBLE) return;

        // Reached only for unknown values, which is why validate rejects everything outside 0 to
        // 1.
        throw new DeserializationException("Invalid enum value.");
    }

    public static @EnumType int toKnownValue(@EnumType int value) {
        return value;
    }

    private PluginActionType() {}
}
