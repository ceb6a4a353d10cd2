/*
 * Int constants for an extensible enum of performance classes, ERROR through VERY_HIGH. Because
 * the enum is extensible, validate accepts every value. toKnownValue replaces anything outside
 * 0..7 with 0, which is both ERROR and DEFAULT_VALUE; for example 9 becomes 0 while 5 stays
 * MEDIUM.
 */
package org.chromium.on_device_model.mojom;

public final class PerformanceClass {

    public static final int ERROR = 0;
    public static final int GPU_BLOCKED = 1;
    public static final int FAILED_TO_LOAD_LIBRARY = 2;
    public static final int VERY_LOW = 3;
    public static final int LOW = 4;
    public static final int MEDIUM = 5;
    public static final int HIGH = 6;
    public static final int VERY_HIGH = 7;
    public static final int MIN_VALUE = 0;
    public static final int MAX_VALUE = 7;
    public static final int DEFAULT_VALUE = 0;
    private static final boolean IS_EXTENSIBLE = true;

    public static boolean isKnownValue(int value) {
        return value >= 0 && value <= 7;
    }

    public static void validate(int value) {
    }

    public static int toKnownValue(int value) {
        return isKnownValue(value) ? value : 0;
    }

    private PerformanceClass() {
    }

    public @interface EnumType {
    }
}
