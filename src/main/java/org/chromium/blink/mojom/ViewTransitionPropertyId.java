/*
 * Lists 23 view transition property identifiers as consecutive int codes 0 through 22 and checks
 * that a decoded int is one of them. Only the static members are usable, because the constructor
 * is private.
 */
package org.chromium.blink.mojom;

import org.chromium.mojo.bindings.DeserializationException;

public final class ViewTransitionPropertyId {
    public static final int BACKDROP_FILTER = 0;
    public static final int COLOR_SCHEME = 1;
    public static final int MIX_BLEND_MODE = 2;
    public static final int TEXT_ORIENTATION = 3;
    public static final int WRITING_MODE = 4;
    public static final int OPACITY = 5;
    public static final int CLIP_PATH = 6;
    public static final int FILTER = 7;
    public static final int MASK = 8;
    public static final int BORDER_TOP = 9;
    public static final int BORDER_RIGHT = 10;
    public static final int BORDER_BOTTOM = 11;
    public static final int BORDER_LEFT = 12;
    public static final int BACKGROUND = 13;
    public static final int BORDER_RADIUS = 14;
    public static final int BOX_SHADOW = 15;
    public static final int BOX_SIZING = 16;
    public static final int OUTLINE = 17;
    public static final int BORDER_IMAGE = 18;
    public static final int PADDING = 19;
    public static final int OVERFLOW = 20;
    public static final int OVERFLOW_CLIP_MARGIN = 21;
    public static final int CONTAIN = 22;
    public static final int MIN_VALUE = 0;
    /**
     * MIN_VALUE and MAX_VALUE bound the codes, and every integer between them is assigned, so the
     * range alone describes the known set.
     */
    public static final int MAX_VALUE = 22;

    private static final boolean IS_EXTENSIBLE = false;
    public @interface EnumType {}

    /**
     * Each case from 0 to 22 falls through to true; for example, 13 (BACKGROUND) is known, while
     * 23 and -1 hit default and return false.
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
                return true;
            default:
                return false;
        }
    }

    /**
     * With IS_EXTENSIBLE false, the check reduces to isKnownValue, so any code outside 0..22
     * throws DeserializationException.
     */
    public static void validate(int value) {
        if (IS_EXTENSIBLE || isKnownValue(value)) {
            return;
        }

        throw new DeserializationException("Invalid enum value.");
    }

    /**
     * Identity mapping; it neither clamps nor replaces unknown values, so call validate first.
     */
    public static int toKnownValue(int value) {
        return value;
    }

    private ViewTransitionPropertyId() {}
}
