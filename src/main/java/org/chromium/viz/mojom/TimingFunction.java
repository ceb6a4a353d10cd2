/*
 * Holds exactly one of three easing forms (a cubic Bézier, a steps function or a list of linear
 * easing points) and moves it to and from a mojo union. Each setter records the matching tag along
 * with the value, and both encode and decode dispatch on that tag. The union takes 16 inline
 * bytes: the size at offset, the tag at offset + 4, and a pointer to the chosen member at offset +
 * 8.
 */
package org.chromium.viz.mojom;

import org.chromium.mojo.bindings.DataHeader;
import org.chromium.mojo.bindings.Decoder;
import org.chromium.mojo.bindings.Encoder;
import org.chromium.mojo.bindings.Message;
import org.chromium.mojo.bindings.Union;

public final class TimingFunction extends Union {

    /**
     * Only the field that matches the tag is meaningful. The setters don't clear the other fields,
     * so callers should check the tag before they use a getter.
     */
    private CubicBezierTimingFunction mCubicBezier;
    private StepsTimingFunction mSteps;
    private LinearEasingPoint[] mLinear;

    public void setCubicBezier(CubicBezierTimingFunction cubicBezier) {
        this.mTag = Tag.CubicBezier;
        this.mCubicBezier = cubicBezier;
    }

    public CubicBezierTimingFunction getCubicBezier() {
        return mCubicBezier;
    }


    public void setSteps(StepsTimingFunction steps) {
        this.mTag = Tag.Steps;
        this.mSteps = steps;
    }

    public StepsTimingFunction getSteps() {
        return mSteps;
    }


    public void setLinear(LinearEasingPoint[] linear) {
        this.mTag = Tag.Linear;
        this.mLinear = linear;
    }

    public LinearEasingPoint[] getLinear() {
        return mLinear;
    }

    /**
     * decode switches on these same numbers as they are read from the wire, so they must match
     * what encode writes.
     */
    public static final class Tag {
        public static final int CubicBezier = 0;
        public static final int Steps = 1;
        public static final int Linear = 2;
    }

    @Override
    protected final void encode(Encoder encoder, int offset) {
        // The 16 is the union's inline size; decode treats a size of 0 as a null union.
        encoder.encode(16, offset);
        encoder.encode(mTag, offset + 4);
        switch (mTag) {
            case Tag.CubicBezier:
                encoder.encode(mCubicBezier, offset + 8, false);
                return;
            case Tag.Steps:
                encoder.encode(mSteps, offset + 8, false);
                return;
            case Tag.Linear:
                // A null list becomes a null pointer. Otherwise a pointer array is built with
                // element i at 8 + 8*i, so the third point lands at 24.
                if (mLinear == null) {
                    encoder.encodeNullPointer(offset + 8, false);
                } else {
                    Encoder encoder1 = encoder.encodePointerArray(mLinear.length, offset + 8, -1);
                    for (int common0 = 0; common0 < mLinear.length; ++common0) {
                        encoder1.encode(mLinear[common0], 8 + 8 * common0, false);
                    }
                }
                return;
            // Any other tag writes only the size and the tag, and the pointer slot stays
            // unwritten.
            default:
                return;
        }
    }

    public static TimingFunction deserialize(Message message) {
        // A serialized union starts directly at its body, so decoding begins at offset 0 of the
        // adjusted decoder.
        return decode(new Decoder(message).decoderForSerializedUnion(), 0);
    }

    public static final TimingFunction decode(Decoder decoder, int offset) {
        DataHeader dataHeader = decoder.readDataHeaderForUnion(offset);
        // A zero size marks a null union, so null is returned instead of an empty object.
        if (dataHeader.size == 0) {
            return null;
        }
        TimingFunction result = new TimingFunction();
        // A tag other than the three known values matches no case, and the returned object then
        // holds none of the members.
        switch (dataHeader.elementsOrVersion) {
            case Tag.CubicBezier:
                Decoder d0 = decoder.readPointer(offset + 8, false);
                result.mCubicBezier = CubicBezierTimingFunction.decode(d0);
                result.mTag = Tag.CubicBezier;
                break;
            case Tag.Steps:
                Decoder d1 = decoder.readPointer(offset + 8, false);
                result.mSteps = StepsTimingFunction.decode(d1);
                result.mTag = Tag.Steps;
                break;
            case Tag.Linear:
                Decoder d2 = decoder.readPointer(offset + 8, false);

                {
                    // The -1 places no required length on the list; the element count comes from
                    // the array header and sizes the new array.
                    DataHeader si2 = d2.readDataHeaderForPointerArray(-1);
                    result.mLinear = new LinearEasingPoint[si2.elementsOrVersion];
                    for (int i3 = 0; i3 < si2.elementsOrVersion; ++i3) {
                        Decoder decoder3 = d2.readPointer(8 + 8 * i3, false);

                        result.mLinear[i3] = LinearEasingPoint.decode(decoder3);
                    }
                }
                result.mTag = Tag.Linear;
                break;
        }
        return result;
    }


}
