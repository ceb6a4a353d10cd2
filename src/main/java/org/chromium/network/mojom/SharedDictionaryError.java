/*
 * Defines the integer codes for shared-dictionary use and write errors as plain int constants,
 * with an IntDef annotation so that int values marked with it are checked against this list at
 * compile time. The codes are contiguous from 0 to 23: the four USE_ERROR values come first, then
 * the WRITE_ERROR values. validate is the runtime guard and throws a DeserializationException for
 * anything outside that range. toKnownValue returns its input unchanged, and IS_EXTENSIBLE is
 * false.
 */
package org.chromium.network.mojom;

import androidx.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import org.chromium.mojo.bindings.DeserializationException;

public final class SharedDictionaryError {


    /**
     * Source retention only: the compiler drops this annotation, so it guides static checks and
     * leaves nothing to inspect at run time.
     */
    @IntDef({
        USE_ERROR_CROSS_ORIGIN_NO_CORS_REQUEST,
        USE_ERROR_DICTIONARY_LOAD_FAILURE,
        USE_ERROR_MATCHING_DICTIONARY_NOT_USED,
        USE_ERROR_UNEXPECTED_CONTENT_DICTIONARY_HEADER,
        WRITE_ERROR_ALREADY_REGISTERED,
        WRITE_ERROR_COSS_ORIGIN_NO_CORS_REQUEST,
        WRITE_ERROR_DISALLOWED_BY_SETTINGS,
        WRITE_ERROR_EXPIRED_RESPONSE,
        WRITE_ERROR_FEATURE_DISABLED,
        WRITE_ERROR_INSUFFICIENT_RESOURCES,
        WRITE_ERROR_INVALID_MATCH_FIELD,
        WRITE_ERROR_INVALID_STRUCTURED_HEADER,
        WRITE_ERROR_NAVIGATION_REQUEST,
        WRITE_ERROR_NO_MATCH_FIELD,
        WRITE_ERROR_NON_LIST_MATCH_DEST_FIELD,
        WRITE_ERROR_NON_SECURE_CONTEXT,
        WRITE_ERROR_NON_STRING_ID_FIELD,
        WRITE_ERROR_NON_STRING_IN_MATCH_DEST_LIST,
        WRITE_ERROR_NON_STRING_MATCH_FIELD,
        WRITE_ERROR_NON_TOKEN_TYPE_FIELD,
        WRITE_ERROR_REQUEST_ABORTED,
        WRITE_ERROR_SHUTTING_DOWN,
        WRITE_ERROR_TOO_LONG_ID_FIELD,
        WRITE_ERROR_UNSUPPORTED_TYPE,

    })
    @Retention(RetentionPolicy.SOURCE)
    public @interface EnumType {}

    public static final int USE_ERROR_CROSS_ORIGIN_NO_CORS_REQUEST = 0;

    public static final int USE_ERROR_DICTIONARY_LOAD_FAILURE = 1;

    public static final int USE_ERROR_MATCHING_DICTIONARY_NOT_USED = 2;

    public static final int USE_ERROR_UNEXPECTED_CONTENT_DICTIONARY_HEADER = 3;

    public static final int WRITE_ERROR_ALREADY_REGISTERED = 4;

    public static final int WRITE_ERROR_COSS_ORIGIN_NO_CORS_REQUEST = 5;

    public static final int WRITE_ERROR_DISALLOWED_BY_SETTINGS = 6;

    public static final int WRITE_ERROR_EXPIRED_RESPONSE = 7;

    public static final int WRITE_ERROR_FEATURE_DISABLED = 8;

    public static final int WRITE_ERROR_INSUFFICIENT_RESOURCES = 9;

    public static final int WRITE_ERROR_INVALID_MATCH_FIELD = 10;

    public static final int WRITE_ERROR_INVALID_STRUCTURED_HEADER = 11;

    public static final int WRITE_ERROR_NAVIGATION_REQUEST = 12;

    public static final int WRITE_ERROR_NO_MATCH_FIELD = 13;

    public static final int WRITE_ERROR_NON_LIST_MATCH_DEST_FIELD = 14;

    public static final int WRITE_ERROR_NON_SECURE_CONTEXT = 15;

    public static final int WRITE_ERROR_NON_STRING_ID_FIELD = 16;

    public static final int WRITE_ERROR_NON_STRING_IN_MATCH_DEST_LIST = 17;

    public static final int WRITE_ERROR_NON_STRING_MATCH_FIELD = 18;

    public static final int WRITE_ERROR_NON_TOKEN_TYPE_FIELD = 19;

    public static final int WRITE_ERROR_REQUEST_ABORTED = 20;

    public static final int WRITE_ERROR_SHUTTING_DOWN = 21;

    public static final int WRITE_ERROR_TOO_LONG_ID_FIELD = 22;

    public static final int WRITE_ERROR_UNSUPPORTED_TYPE = 23;

    /**
     * MIN_VALUE and MAX_VALUE bound the contiguous range, but isKnownValue repeats the bounds as
     * literals, so adding a code past 23 means updating both places.
     */
    public static final int MIN_VALUE = 0;

    public static final int MAX_VALUE = 23;

    private static final boolean IS_EXTENSIBLE = false;

    public static boolean isKnownValue(int value) {
        // Range check with literal bounds: 0 and 23 pass, while -1 and 24 fail. The codes have no
        // gaps, so every int in 0..23 names a constant.
        return value >= 0 && value <= 23;
    }

    public static void validate(int value) {

        // An out-of-range code becomes a DeserializationException, so decoding fails rather than
        // carrying an unnamed number forward.
        if (!isKnownValue(value)) {
            throw new DeserializationException("Invalid enum value.");
        }
    }

    /**
     * Identity mapping: an out-of-range input comes back as is (99 returns 99), and only validate
     * rejects it.
     */
    public static int toKnownValue(int value) {
        return value;
    }

    /**
     * The private constructor means the class is never instantiated; it only holds constants and
     * static helpers.
     */
    private SharedDictionaryError() {}
}
