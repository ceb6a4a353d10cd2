/*
 * Defines the integer codes that a decoded debug-data type may take, as plain int constants rather
 * than a Java enum, along with the checks that decoding applies to them. isKnownValue decides
 * membership from an explicit list of cases, validate turns a false answer into a
 * DeserializationException, and toKnownValue passes a value through unchanged. The codes run from
 * 0 to 40 with 7 absent, so a value inside the MIN_VALUE..MAX_VALUE range is not a known value for
 * that reason alone.
 */
package org.chromium.attribution_reporting.mojom;

import androidx.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import org.chromium.mojo.bindings.DeserializationException;

public final class DebugDataType  {


    /**
     * Lets annotation-aware tooling check that an int marked with EnumType holds one of these
     * constants. SOURCE retention drops the annotation at compile time, so no runtime check comes
     * from it.
     */
    @IntDef({SOURCE_DESTINATION_LIMIT, SOURCE_NOISED, SOURCE_STORAGE_LIMIT, SOURCE_SUCCESS, SOURCE_UNKNOWN_ERROR, SOURCE_DESTINATION_RATE_LIMIT, TRIGGER_NO_MATCHING_SOURCE, TRIGGER_NO_MATCHING_FILTER_DATA, TRIGGER_REPORTING_ORIGIN_LIMIT, TRIGGER_EVENT_DEDUPLICATED, TRIGGER_EVENT_NO_MATCHING_CONFIGURATIONS, TRIGGER_EVENT_NOISE, TRIGGER_EVENT_LOW_PRIORITY, TRIGGER_EVENT_EXCESSIVE_REPORTS, TRIGGER_EVENT_STORAGE_LIMIT, TRIGGER_EVENT_REPORT_WINDOW_PASSED, TRIGGER_AGGREGATE_DEDUPLICATED, TRIGGER_AGGREGATE_NO_CONTRIBUTIONS, TRIGGER_AGGREGATE_INSUFFICIENT_BUDGET, TRIGGER_AGGREGATE_STORAGE_LIMIT, TRIGGER_AGGREGATE_REPORT_WINDOW_PASSED, TRIGGER_AGGREGATE_EXCESSIVE_REPORTS, TRIGGER_UNKNOWN_ERROR, OS_SOURCE_DELEGATED, OS_TRIGGER_DELEGATED, TRIGGER_EVENT_REPORT_WINDOW_NOT_STARTED, TRIGGER_EVENT_NO_MATCHING_TRIGGER_DATA, HEADER_PARSING_ERROR, SOURCE_REPORTING_ORIGIN_PER_SITE_LIMIT, TRIGGER_EVENT_ATTRIBUTIONS_PER_SOURCE_DESTINATION_LIMIT, TRIGGER_AGGREGATE_ATTRIBUTIONS_PER_SOURCE_DESTINATION_LIMIT, SOURCE_CHANNEL_CAPACITY_LIMIT, SOURCE_TRIGGER_STATE_CARDINALITY_LIMIT, SOURCE_DESTINATION_GLOBAL_RATE_LIMIT, SOURCE_REPORTING_ORIGIN_LIMIT, SOURCE_DESTINATION_PER_DAY_RATE_LIMIT, SOURCE_DESTINATION_LIMIT_REPLACED, SOURCE_SCOPES_CHANNEL_CAPACITY_LIMIT, SOURCE_MAX_EVENT_STATES_LIMIT, TRIGGER_AGGREGATE_INSUFFICIENT_NAMED_BUDGET})
    @Retention(RetentionPolicy.SOURCE)
    public @interface EnumType {}

    public static final int SOURCE_DESTINATION_LIMIT = 0;

    public static final int SOURCE_NOISED = 1;

    public static final int SOURCE_STORAGE_LIMIT = 2;

    public static final int SOURCE_SUCCESS = 3;

    public static final int SOURCE_UNKNOWN_ERROR = 4;

    public static final int SOURCE_DESTINATION_RATE_LIMIT = 5;

    public static final int TRIGGER_NO_MATCHING_SOURCE = 6;

    /**
     * The numbering skips 7 here: TRIGGER_NO_MATCHING_SOURCE is 6, this constant is 8, and no
     * constant in the class holds 7.
     */
    public static final int TRIGGER_NO_MATCHING_FILTER_DATA = 8;

    public static final int TRIGGER_REPORTING_ORIGIN_LIMIT = 9;

    public static final int TRIGGER_EVENT_DEDUPLICATED = 10;

    public static final int TRIGGER_EVENT_NO_MATCHING_CONFIGURATIONS = 11;

    public static final int TRIGGER_EVENT_NOISE = 12;

    public static final int TRIGGER_EVENT_LOW_PRIORITY = 13;

    public static final int TRIGGER_EVENT_EXCESSIVE_REPORTS = 14;

    public static final int TRIGGER_EVENT_STORAGE_LIMIT = 15;

    public static final int TRIGGER_EVENT_REPORT_WINDOW_PASSED = 16;

    public static final int TRIGGER_AGGREGATE_DEDUPLICATED = 17;

    public static final int TRIGGER_AGGREGATE_NO_CONTRIBUTIONS = 18;

    public static final int TRIGGER_AGGREGATE_INSUFFICIENT_BUDGET = 19;

    public static final int TRIGGER_AGGREGATE_STORAGE_LIMIT = 20;

    public static final int TRIGGER_AGGREGATE_REPORT_WINDOW_PASSED = 21;

    public static final int TRIGGER_AGGREGATE_EXCESSIVE_REPORTS = 22;

    public static final int TRIGGER_UNKNOWN_ERROR = 23;

    public static final int OS_SOURCE_DELEGATED = 24;

    public static final int OS_TRIGGER_DELEGATED = 25;

    public static final int TRIGGER_EVENT_REPORT_WINDOW_NOT_STARTED = 26;

    public static final int TRIGGER_EVENT_NO_MATCHING_TRIGGER_DATA = 27;

    public static final int HEADER_PARSING_ERROR = 28;

    public static final int SOURCE_REPORTING_ORIGIN_PER_SITE_LIMIT = 29;

    public static final int TRIGGER_EVENT_ATTRIBUTIONS_PER_SOURCE_DESTINATION_LIMIT = 30;

    public static final int TRIGGER_AGGREGATE_ATTRIBUTIONS_PER_SOURCE_DESTINATION_LIMIT = 31;

    public static final int SOURCE_CHANNEL_CAPACITY_LIMIT = 32;

    public static final int SOURCE_TRIGGER_STATE_CARDINALITY_LIMIT = 33;

    public static final int SOURCE_DESTINATION_GLOBAL_RATE_LIMIT = 34;

    public static final int SOURCE_REPORTING_ORIGIN_LIMIT = 35;

    public static final int SOURCE_DESTINATION_PER_DAY_RATE_LIMIT = 36;

    public static final int SOURCE_DESTINATION_LIMIT_REPLACED = 37;

    public static final int SOURCE_SCOPES_CHANNEL_CAPACITY_LIMIT = 38;

    public static final int SOURCE_MAX_EVENT_STATES_LIMIT = 39;

    public static final int TRIGGER_AGGREGATE_INSUFFICIENT_NAMED_BUDGET = 40;

    /**
     * Lowest value for DebugDataType.
     */
    public static final int MIN_VALUE = 0;

    /**
     * Highest value for DebugDataType.
     */
    public static final int MAX_VALUE = 40;

    private static final boolean IS_EXTENSIBLE = false;

    /**
     * Private and empty, so the class serves only as a holder of static constants and checks and
     * cannot be instantiated.
     */
    private DebugDataType() {}

    /**
     * Returns true if the value is a known value of the enum.
     */
    public static boolean isKnownValue(int value) {
        // Each known code has its own case, and all of them fall through to return true; any other
        // value reaches the return false below. For example, 5 matches and yields true, while 7,
        // -1 and 41 match no case and yield false.
        switch (value) {
            case 0:
            case 1:
            case 2:
            case 3:
            case 4:
            case 5:
            case 6:
            // Case 7 is not listed, matching the gap in the constants, so isKnownValue(7) is false
            // even though 0 <= 7 <= MAX_VALUE.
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
            case 30:
            case 31:
            case 32:
            case 33:
            case 34:
            case 35:
            case 36:
            case 37:
            case 38:
            case 39:
            case 40:
                return true;
        }
        return false;
    }

    /**
     * Called during decoding to reject a wire value that is not a known code. For example,
     * validate(7) or validate(41) throws DeserializationException with the message "Invalid enum
     * value.", while validate(12) returns normally.
     */
    public static void validate(int value) {
        if (!isKnownValue(value)) {
            throw new DeserializationException("Invalid enum value.");
        }
        return;
    }

    /**
     * Returns its argument untouched and does not map unknown values to a default, so it yields a
     * known code only when the value has already passed validate.
     */
    public static int toKnownValue(int value) {
        return value;
    }

};
