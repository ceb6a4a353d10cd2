/*
 * Defines the pixel formats as int constants numbered without gaps from RGBA_8888 = 0 to R_F16 =
 * 16, giving 17 values, along with the checks used when such an int is decoded. The validate
 * method relies on isKnownValue, and because the enum is not extensible, any value outside the 17
 * listed makes it throw.
 */
package org.chromium.viz.mojom;

import androidx.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import org.chromium.mojo.bindings.DeserializationException;

/**
 * Pixel formats. "Native" format interleaves samples (pixels) consecutively
 * in memory with no padding.
 */
public final class SingleplanarFormat {


    /**
     * The IntDef annotation lets lint check that ints annotated with EnumType come from these
     * constants; with SOURCE retention it has no effect at run time.
     */
    @IntDef({RGBA_8888,
            RGBA_4444,
            BGRA_8888,
            ALPHA_8,
            BGR_565,
            ETC1,
            R_8,
            RG_88,
            LUMINANCE_F16,
            RGBA_F16,
            R_16,
            RG_1616,
            RGBX_8888,
            BGRX_8888,
            RGBA_1010102,
            BGRA_1010102,
            R_F16,
            })
    @Retention(RetentionPolicy.SOURCE)
    public @interface EnumType {}

    /**
     * Each later constant is defined as the previous one plus 1, so inserting a new constant
     * shifts every value after it and changes what those numbers mean on the wire.
     */
    public static final int RGBA_8888 = 0;

    public static final int RGBA_4444 = RGBA_8888 + 1;

    public static final int BGRA_8888 = RGBA_4444 + 1;

    public static final int ALPHA_8 = BGRA_8888 + 1;

    public static final int BGR_565 = ALPHA_8 + 1;

    public static final int ETC1 = BGR_565 + 1;

    public static final int R_8 = ETC1 + 1;

    public static final int RG_88 = R_8 + 1;

    public static final int LUMINANCE_F16 = RG_88 + 1;

    public static final int RGBA_F16 = LUMINANCE_F16 + 1;

    public static final int R_16 = RGBA_F16 + 1;

    public static final int RG_1616 = R_16 + 1;

    public static final int RGBX_8888 = RG_1616 + 1;

    public static final int BGRX_8888 = RGBX_8888 + 1;

    public static final int RGBA_1010102 = BGRX_8888 + 1;

    public static final int BGRA_1010102 = RGBA_1010102 + 1;

    public static final int R_F16 = BGRA_1010102 + 1;

    /**
     * Because this flag is false, validate cannot fall back to accepting unknown values.
     */
    private static final boolean IS_EXTENSIBLE = false;
    public static final int MIN_VALUE = RGBA_8888;
    /**
     * MIN_VALUE and MAX_VALUE bound the contiguous range 0 to 16.
     */
    public static final int MAX_VALUE = R_F16;

    /**
     * This returns true for exactly the 17 listed constants; for example, 16 gives true while 17
     * or -1 gives false.
     */
    public static boolean isKnownValue(int value) {
        switch (value) {
        case RGBA_8888:
        case RGBA_4444:
        case BGRA_8888:
        case ALPHA_8:
        case BGR_565:
        case ETC1:
        case R_8:
        case RG_88:
        case LUMINANCE_F16:
        case RGBA_F16:
        case R_16:
        case RG_1616:
        case RGBX_8888:
        case BGRX_8888:
        case RGBA_1010102:
        case BGRA_1010102:
        case R_F16:
            return true;
        default:
            return false;
        }
    }

    /**
     * Known values return quietly, and any other value throws DeserializationException.
     */
    public static void validate(int value) {
        if (IS_EXTENSIBLE || isKnownValue(value)) {
            return;
        }

        throw new DeserializationException("Invalid enum value.");
    }

    /**
     * This returns its input unchanged, since there is no default value to map unknown inputs to.
     */
    public static int toKnownValue(int value) {
        return value;
    }

    /**
     * The private constructor keeps the class a holder of constants only.
     */
    private SingleplanarFormat() {}
}
