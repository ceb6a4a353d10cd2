/*
 * Holds the int codes for the ways creating a translator can fail, plus the checks that decoding
 * uses to accept or reject a received code. The codes run from 1 to 9 with no gaps.
 */
package org.chromium.blink.mojom;

import org.chromium.mojo.bindings.DeserializationException;

public final class CreateTranslatorError {


    public @interface EnumType {}

    public static final int MIN_VALUE = 1;
    public static final int MAX_VALUE = 9;
    private static final boolean IS_EXTENSIBLE = false;

    public static final int INVALID_BINARY = 1;


    public static final int INVALID_FUNCTION_POINTER = 2;


    public static final int FAILED_TO_INITIALIZE = 3;


    public static final int FAILED_TO_CREATE_TRANSLATOR = 4;


    public static final int SERVICE_CRASHED = 5;


    public static final int DISALLOWED_BY_POLICY = 6;


    public static final int EXCEEDS_SERVICE_COUNT_LIMITATION = 7;


    public static final int EXCEEDS_PENDING_TASK_COUNT_LIMITATION = 8;


    public static final int INVALID_VERSION = 9;



    /**
     * Known values are exactly MIN_VALUE through MAX_VALUE, so 0 and 10 are both unknown.
     */
    public static boolean isKnownValue(int value) {
        return 1 <= value && value <= 9;
    }

    public static void validate(int value) {
        // IS_EXTENSIBLE is false, so any unknown value throws DeserializationException and aborts
        // decoding of the enclosing message.
        if (IS_EXTENSIBLE || isKnownValue(value)) return;
        throw new DeserializationException("Invalid enum value.");
    }

    public static int toKnownValue(int value) {
        // Returns the value unchanged; once validate has passed, the value is already a known
        // code.
        return value;
    }

    private CreateTranslatorError() {}
}
