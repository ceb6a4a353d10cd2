/*
 * Defines the connection subtypes as int constants numbered 0 to 32 with no gaps, plus helpers
 * used when decoding. isKnownValue accepts exactly that range, and validate rejects anything else
 * by throwing DeserializationException because the enum is not extensible. toKnownValue returns
 * its input unchanged, and the private constructor keeps the class a pure holder of constants and
 * static helpers.
 */
package org.chromium.network.mojom;

import org.chromium.mojo.bindings.DeserializationException;

/**
 * org.chromium.network.mojom.ConnectionSubtype represents the subtype of
 * the connection.
 */
public final class ConnectionSubtype {


    public static final int SUBTYPE_UNKNOWN = 0;
    public static final int SUBTYPE_NONE = 1;
    public static final int SUBTYPE_OTHER = 2;
    public static final int SUBTYPE_GSM = 3;
    public static final int SUBTYPE_IDEN = 4;
    public static final int SUBTYPE_CDMA = 5;
    public static final int SUBTYPE_1XRTT = 6;
    public static final int SUBTYPE_GPRS = 7;
    public static final int SUBTYPE_EDGE = 8;
    public static final int SUBTYPE_UMTS = 9;
    public static final int SUBTYPE_EVDO_REV_0 = 10;
    public static final int SUBTYPE_EVDO_REV_A = 11;
    public static final int SUBTYPE_HSPA = 12;
    public static final int SUBTYPE_EVDO_REV_B = 13;
    public static final int SUBTYPE_HSDPA = 14;
    public static final int SUBTYPE_HSUPA = 15;
    public static final int SUBTYPE_EHRPD = 16;
    public static final int SUBTYPE_HSPAP = 17;
    public static final int SUBTYPE_LTE = 18;
    public static final int SUBTYPE_LTE_ADVANCED = 19;
    public static final int SUBTYPE_BLUETOOTH_1_2 = 20;
    public static final int SUBTYPE_BLUETOOTH_2_1 = 21;
    public static final int SUBTYPE_BLUETOOTH_3_0 = 22;
    public static final int SUBTYPE_BLUETOOTH_4_0 = 23;
    public static final int SUBTYPE_ETHERNET = 24;
    public static final int SUBTYPE_FAST_ETHERNET = 25;
    public static final int SUBTYPE_GIGABIT_ETHERNET = 26;
    public static final int SUBTYPE_10_GIGABIT_ETHERNET = 27;
    public static final int SUBTYPE_WIFI_B = 28;
    public static final int SUBTYPE_WIFI_G = 29;
    public static final int SUBTYPE_WIFI_N = 30;
    public static final int SUBTYPE_WIFI_AC = 31;
    public static final int SUBTYPE_WIFI_AD = 32;

    /**
     * MIN_VALUE and MAX_VALUE bound the contiguous range 0 to 32, and SUBTYPE_LAST repeats the
     * final constant's value, 32.
     */
    public static final int MIN_VALUE = 0;
    public static final int MAX_VALUE = 32;
    public static final int SUBTYPE_LAST = 32;

    /**
     * Because this is false, validate depends on isKnownValue alone and never lets an unlisted
     * value through.
     */
    private static final boolean IS_EXTENSIBLE = false;

    /**
     * Accepts exactly the 33 values from 0 through 32; for example 32 returns true, while 33 or -1
     * fall past the switch and return false.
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
                return true;
        }
        return false;
    }

    /**
     * For example, 18 returns quietly, while 33 throws DeserializationException("Invalid enum
     * value."), which stops the decode of any struct holding it.
     */
    public static void validate(int value) {
        if (IS_EXTENSIBLE || isKnownValue(value)) {
            return;
        }
        throw new DeserializationException("Invalid enum value.");
    }

    public @interface EnumType {}

    /**
     * Returns the value unchanged, since validate has already rejected anything outside 0 to 32.
     */
    public static int toKnownValue(int value) {
        return value;
    }

    /**
     * Private, so the class cannot be instantiated and serves only as a holder of constants and
     * static helpers.
     */
    private ConnectionSubtype() {}

}
