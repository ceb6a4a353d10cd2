/*
 * Result codes for a federated authentication request, given as int constants instead of a Java
 * enum. The values are numbered consecutively from 0 by defining each one as the previous one plus
 * 1, which keeps the range check in isKnownValue valid. Because IS_EXTENSIBLE is false, validate
 * throws for any value outside MIN_VALUE..MAX_VALUE, and toKnownValue passes values through
 * unchanged.
 */
package org.chromium.blink.mojom;

import org.chromium.mojo.bindings.DeserializationException;

public final class FederatedAuthRequestResult {
    /**
     * While false, validate throws for any value outside the known range; if it were true, unknown
     * values would be accepted.
     */
    private static final boolean IS_EXTENSIBLE = false;
    public @interface EnumType {}

    /**
     * Each later constant is its predecessor plus 1: SHOULD_EMBARGO is 1 and
     * IDP_NOT_POTENTIALLY_TRUSTWORTHY is 2. Inserting a constant in the middle would shift every
     * later value.
     */
    public static final int SUCCESS = 0;

    public static final int SHOULD_EMBARGO = SUCCESS + 1;

    public static final int IDP_NOT_POTENTIALLY_TRUSTWORTHY = SHOULD_EMBARGO + 1;

    public static final int DISABLED_IN_SETTINGS = IDP_NOT_POTENTIALLY_TRUSTWORTHY + 1;

    public static final int DISABLED_IN_FLAGS = DISABLED_IN_SETTINGS + 1;

    public static final int TOO_MANY_REQUESTS = DISABLED_IN_FLAGS + 1;

    public static final int WELL_KNOWN_HTTP_NOT_FOUND = TOO_MANY_REQUESTS + 1;

    public static final int WELL_KNOWN_NO_RESPONSE = WELL_KNOWN_HTTP_NOT_FOUND + 1;

    public static final int WELL_KNOWN_INVALID_RESPONSE = WELL_KNOWN_NO_RESPONSE + 1;

    public static final int WELL_KNOWN_LIST_EMPTY = WELL_KNOWN_INVALID_RESPONSE + 1;

    public static final int WELL_KNOWN_INVALID_CONTENT_TYPE = WELL_KNOWN_LIST_EMPTY + 1;

    public static final int CONFIG_NOT_IN_WELL_KNOWN = WELL_KNOWN_INVALID_CONTENT_TYPE + 1;

    public static final int WELL_KNOWN_TOO_BIG = CONFIG_NOT_IN_WELL_KNOWN + 1;

    public static final int CONFIG_HTTP_NOT_FOUND = WELL_KNOWN_TOO_BIG + 1;

    public static final int CONFIG_NO_RESPONSE = CONFIG_HTTP_NOT_FOUND + 1;

    public static final int CONFIG_INVALID_RESPONSE = CONFIG_NO_RESPONSE + 1;

    public static final int CONFIG_INVALID_CONTENT_TYPE = CONFIG_INVALID_RESPONSE + 1;

    public static final int CLIENT_METADATA_HTTP_NOT_FOUND = CONFIG_INVALID_CONTENT_TYPE + 1;

    public static final int CLIENT_METADATA_NO_RESPONSE = CLIENT_METADATA_HTTP_NOT_FOUND + 1;

    public static final int CLIENT_METADATA_INVALID_RESPONSE = CLIENT_METADATA_NO_RESPONSE + 1;

    public static final int CLIENT_METADATA_INVALID_CONTENT_TYPE =
            CLIENT_METADATA_INVALID_RESPONSE + 1;

    public static final int ACCOUNTS_HTTP_NOT_FOUND = CLIENT_METADATA_INVALID_CONTENT_TYPE + 1;

    public static final int ACCOUNTS_NO_RESPONSE = ACCOUNTS_HTTP_NOT_FOUND + 1;

    public static final int ACCOUNTS_INVALID_RESPONSE = ACCOUNTS_NO_RESPONSE + 1;

    public static final int ACCOUNTS_LIST_EMPTY = ACCOUNTS_INVALID_RESPONSE + 1;

    public static final int ACCOUNTS_INVALID_CONTENT_TYPE = ACCOUNTS_LIST_EMPTY + 1;

    public static final int ID_TOKEN_HTTP_NOT_FOUND = ACCOUNTS_INVALID_CONTENT_TYPE + 1;

    public static final int ID_TOKEN_NO_RESPONSE = ID_TOKEN_HTTP_NOT_FOUND + 1;

    public static final int ID_TOKEN_INVALID_RESPONSE = ID_TOKEN_NO_RESPONSE + 1;

    public static final int ID_TOKEN_IDP_ERROR_RESPONSE = ID_TOKEN_INVALID_RESPONSE + 1;

    public static final int ID_TOKEN_CROSS_SITE_IDP_ERROR_RESPONSE = ID_TOKEN_IDP_ERROR_RESPONSE + 1;

    /**
     * This line continuation still yields predecessor plus 1, here 31, following
     * ID_TOKEN_CROSS_SITE_IDP_ERROR_RESPONSE at 30.
     */
    public static final int ID_TOKEN_INVALID_CONTENT_TYPE = ID_TOKEN_CROSS_SITE_IDP_ERROR_RESPONSE
            + 1;

    public static final int CANCELED = ID_TOKEN_INVALID_CONTENT_TYPE + 1;

    public static final int RP_PAGE_NOT_VISIBLE = CANCELED + 1;

    public static final int SILENT_MEDIATION_FAILURE = RP_PAGE_NOT_VISIBLE + 1;

    public static final int THIRD_PARTY_COOKIES_BLOCKED = SILENT_MEDIATION_FAILURE + 1;

    public static final int NOT_SIGNED_IN_WITH_IDP = THIRD_PARTY_COOKIES_BLOCKED + 1;

    public static final int MISSING_TRANSIENT_USER_ACTIVATION = NOT_SIGNED_IN_WITH_IDP + 1;

    public static final int REPLACED_BY_ACTIVE_MODE = MISSING_TRANSIENT_USER_ACTIVATION + 1;

    public static final int INVALID_FIELDS_SPECIFIED = REPLACED_BY_ACTIVE_MODE + 1;

    public static final int RELYING_PARTY_ORIGIN_IS_OPAQUE = INVALID_FIELDS_SPECIFIED + 1;

    public static final int TYPE_NOT_MATCHING = RELYING_PARTY_ORIGIN_IS_OPAQUE + 1;

    public static final int ERROR = TYPE_NOT_MATCHING + 1;

    public static final int UI_DISMISSED_NO_EMBARGO = ERROR + 1;

    public static final int CORS_ERROR = UI_DISMISSED_NO_EMBARGO + 1;

    public static final int SUPPRESSED_BY_SEGMENTATION_PLATFORM = CORS_ERROR + 1;

    /**
     * This equals the last constant in the chain, 45, so there are 46 values. A new last constant
     * must also be assigned here, or isKnownValue would reject it.
     */
    public static final int MAX_VALUE = SUPPRESSED_BY_SEGMENTATION_PLATFORM;

    public static final int MIN_VALUE = SUCCESS;

    /**
     * The range test is enough only because the values have no gaps: 0 and 45 are known, while -1
     * and 46 are not.
     */
    public static boolean isKnownValue(int value) {
        return value >= MIN_VALUE && value <= MAX_VALUE;
    }

    /**
     * Returns quietly for a known value. Otherwise, since IS_EXTENSIBLE is false, it throws
     * DeserializationException; for example, 46 throws.
     */
    public static void validate(int value) {
        if (isKnownValue(value)) {
            return;
        }
        if (IS_EXTENSIBLE) {
            return;
        }
        throw new DeserializationException("Invalid enum value.");
    }

    /**
     * Returns the value unchanged, so 46 stays 46; only validate rejects unknown values.
     */
    public static int toKnownValue(int value) {
        return value;
    }

    /**
     * The private constructor keeps the class from being instantiated, so it only holds constants
     * and static helpers.
     */
    private FederatedAuthRequestResult() {}
}
