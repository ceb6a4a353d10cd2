/*
 * Lists the node kinds as int constants 0 through 17, along with the checks used when decoding
 * them. validate relies on isKnownValue and throws DeserializationException for any other value.
 * Because the set is not extensible, toKnownValue returns its input unchanged.
 */
package org.chromium.blink.mojom;

import org.chromium.mojo.bindings.DeserializationException;

public final class AiPageContentAttributeType {

    private static final boolean IS_EXTENSIBLE = false;

    public static final int ROOT = 0;

    public static final int IFRAME = 1;

    public static final int CONTAINER = 2;

    public static final int TEXT = 3;

    public static final int ANCHOR = 4;

    public static final int PARAGRAPH = 5;

    public static final int HEADING = 6;

    public static final int IMAGE = 7;

    public static final int SVG = 8;

    public static final int CANVAS = 9;

    public static final int FORM = 10;

    public static final int FORM_CONTROL = 11;

    public static final int TABLE = 12;

    public static final int TABLE_ROW = 13;

    public static final int TABLE_CELL = 14;

    public static final int ORDERED_LIST = 15;

    public static final int UNORDERED_LIST = 16;

    public static final int LIST_ITEM = 17;

    public static final int MIN_VALUE = 0;

    public static final int MAX_VALUE = 17;

    
    /**
     * Accepts exactly MIN_VALUE through MAX_VALUE with no gaps. For example, 17 (LIST_ITEM)
     * returns true, while 18 or -1 falls through to return false.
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
                return true;
        }
        return false;
    }

    public static void validate(int value) {
        if (!isKnownValue(value))
            throw new DeserializationException("Invalid enum value.");
    }

    
    /**
     * Callers run validate first, so the value reaching here is already a known one.
     */
    public static  int toKnownValue(int value) {
        return value;
    }
    public @interface EnumType {}

    private AiPageContentAttributeType() {}

}
