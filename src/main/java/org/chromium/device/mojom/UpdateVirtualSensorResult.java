/*
 * Defines the two result codes for updating a virtual sensor: 0 is success and 1 means the sensor
 * type is not overridden. The checks below reject any other integer while deserializing.
 */
package org.chromium.device.mojom;

import org.chromium.mojo.bindings.DeserializationException;

/**
 * Result values of updating a virtual sensor.
 */
public final class UpdateVirtualSensorResult {

    public static final int MIN_VALUE = 0;
    public static final int SUCCESS = 0;
    public static final int SENSOR_TYPE_NOT_OVERRIDDEN = 1;
    public static final int MAX_VALUE = 1;


    @java.lang.annotation.Retention(java.lang.annotation.RetentionPolicy.SOURCE)
    public @interface EnumType {}

    // Whether this enum type is extensible.
    private static final boolean IS_EXTENSIBLE = false;

    /**
     * Accepts exactly 0 and 1, which spans MIN_VALUE to MAX_VALUE.
     */
    public static boolean isKnownValue(int value) {
        switch (value) {
            case 0:
            case 1:
                return true;
        }
        return false;
    }

    public static void validate(int value) {
        if (!isKnownValue(value))
            throw new DeserializationException("Invalid enum value.");
    }

    /**
     * Returns its input unchanged, so a value that passed validate keeps its number.
     */
    @SuppressWarnings("unused")
    public static int toKnownValue(int value) {
        return value;
    }

    private UpdateVirtualSensorResult() {}
}
