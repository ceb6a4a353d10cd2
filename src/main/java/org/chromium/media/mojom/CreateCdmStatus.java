/*
 * Defines the integer status codes a CDM creation can report, from SUCCESS (0) to
 * ANDROID_UNSUPPORTED_MEDIA_CRYPTO_SCHEME (29), and checks raw integers against them. isKnownValue
 * matches a value against an explicit case list. validate turns an unmatched value into a
 * DeserializationException. toKnownValue passes a value through unchanged. The class only holds
 * constants and static checks and is never instantiated.
 */
package org.chromium.media.mojom;

import org.chromium.mojo.bindings.DeserializationException;

/**
 * Indicates success or various error conditions when creating a CDM.
 */
public final class CreateCdmStatus {


    public static final int SUCCESS = 0;

    public static final int UNKNOWN_ERROR = 1;

    public static final int CDM_CREATION_ABORTED = 2;

    /**
     * No code is assigned 3: numbering jumps from CDM_CREATION_ABORTED (2) to 4.
     */
    public static final int CREATE_CDM_FUNC_NOT_AVAILABLE = 4;

    public static final int CDM_HELPER_CREATION_FAILED = 5;

    public static final int GET_CDM_PREF_DATA_FAILED = 6;

    public static final int GET_CDM_ORIGIN_ID_FAILED = 7;

    public static final int INIT_CDM_FAILED = 8;

    public static final int CDM_FACTORY_CREATION_FAILED = 9;

    public static final int CDM_NOT_SUPPORTED = 10;

    public static final int INVALID_CDM_CONFIG = 11;

    public static final int UNSUPPORTED_KEY_SYSTEM = 12;

    public static final int DISCONNECTION_ERROR = 13;

    public static final int NOT_ALLOWED_ON_UNIQUE_ORIGIN = 14;

    public static final int MEDIA_DRM_BRIDGE_CREATION_FAILED = 15;

    public static final int MEDIA_CRYPTO_NOT_AVAILABLE = 16;

    public static final int NO_MORE_INSTANCES = 17;

    public static final int INSUFFICIENT_GPU_RESOURCES = 18;

    public static final int CR_OS_VERIFIED_ACCESS_DISABLED = 19;

    public static final int CR_OS_REMOTE_FACTORY_CREATION_FAILED = 20;

    public static final int ANDROID_MEDIA_DRM_ILLEGAL_ARGUMENT = 21;

    public static final int ANDROID_MEDIA_DRM_ILLEGAL_STATE = 22;

    public static final int ANDROID_FAILED_L1_SECURITY_LEVEL = 23;

    public static final int ANDROID_FAILED_L3_SECURITY_LEVEL = 24;

    public static final int ANDROID_FAILED_SECURITY_ORIGIN = 25;

    public static final int ANDROID_FAILED_MEDIA_CRYPTO_SESSION = 26;

    public static final int ANDROID_FAILED_TO_START_PROVISIONING = 27;

    public static final int ANDROID_FAILED_MEDIA_CRYPTO_CREATE = 28;

    public static final int ANDROID_UNSUPPORTED_MEDIA_CRYPTO_SCHEME = 29;

    /**
     * Set to false, matching validate, which rejects any value outside the listed set instead of
     * keeping it.
     */
    private static final boolean IS_EXTENSIBLE = false;

    public static final int MIN_VALUE = 0;

    /**
     * MIN_VALUE and MAX_VALUE bound the codes, but not every integer between them is valid: 3 lies
     * inside 0..29, yet isKnownValue returns false for it.
     */
    public static final int MAX_VALUE = 29;

    /**
     * Returns true only for the listed cases; for example 3, -1 and 30 all fall through the switch
     * to false.
     */
    public static boolean isKnownValue(int value) {
        switch (value) {
            case 0:
            case 1:
            case 2:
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
            case 16:
            case 17:
            case 18:
            case 19:
            case 20:
            case 21:
            case 22:
            case 23:
            case 24:
            case 25:
            case 26:
            case 27:
            case 28:
            case 29:
                return true;
        }
        return false;
    }

    /**
     * Returns quietly for a known code and otherwise throws DeserializationException, so a status
     * of 3 or 30 fails here instead of being passed on.
     */
    public static void validate(int value) {
        if (isKnownValue(value)) {
            return;
        }

        throw new DeserializationException("Invalid enum value.");
    }

    /**
     * Returns value unchanged even when it is unknown, so a caller that needs a checked value must
     * use validate or isKnownValue instead.
     */
    public static int toKnownValue(int value) {
        return value;
    }

    public @interface EnumType {}

    /**
     * Private, so the class cannot be instantiated and only serves its constants and static
     * checks.
     */
    private CreateCdmStatus() {}
}
