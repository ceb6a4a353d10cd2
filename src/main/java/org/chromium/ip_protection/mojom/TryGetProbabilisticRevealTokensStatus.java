/*
 * Lists the sixteen status codes, 0 through 15, that TryGetProbabilisticRevealTokensResult.status
 * may carry, and checks raw ints against them.
 */
package org.chromium.ip_protection.mojom;

import org.chromium.mojo.bindings.DeserializationException;

public final class TryGetProbabilisticRevealTokensStatus {


    public @interface EnumType {}

    public static final int SUCCESS = 0;
    public static final int NET_NOT_OK = 1;
    public static final int NET_OK_NULL_RESPONSE = 2;
    public static final int NULL_RESPONSE = 3;
    public static final int RESPONSE_PARSING_FAILED = 4;
    public static final int INVALID_TOKEN_VERSION = 5;
    public static final int INVALID_TOKEN_SIZE = 6;
    public static final int TOO_FEW_TOKENS = 7;
    public static final int TOO_MANY_TOKENS = 8;
    public static final int EXPIRATION_TOO_SOON = 9;
    public static final int EXPIRATION_TOO_LATE = 10;
    public static final int INVALID_PUBLIC_KEY = 11;
    public static final int INVALID_NUM_TOKENS_WITH_SIGNAL = 12;
    public static final int REQUEST_BACKED_OFF = 13;
    public static final int NO_GOOGLE_CHROME_BRANDING = 14;
    public static final int INVALID_EPOCH_ID_SIZE = 15;
    public static final int MIN_VALUE = 0;
    public static final int MAX_VALUE = 15;
    private static final boolean IS_EXTENSIBLE = false;

    /**
     * The cases cover every integer from MIN_VALUE to MAX_VALUE with no gaps, so a value is known
     * exactly when 0 <= value <= 15; 16 or -1 returns false.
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
            case 15:
                return true;
        }
        return false;
    }

    /**
     * Called while decoding TryGetProbabilisticRevealTokensResult, so an unknown code there aborts
     * the whole decode with DeserializationException.
     */
    public static void validate(int value) {
        if (!isKnownValue(value)) {
            throw new DeserializationException("Invalid enum value.");
        }
    }

    /**
     * Returns its input as is; values that reach it during decode have already passed validate.
     */
    public static int toKnownValue(int value) {
        return value;
    }

    private TryGetProbabilisticRevealTokensStatus() {}
}
