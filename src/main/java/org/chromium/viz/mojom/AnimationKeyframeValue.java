/*
 * Holds one of five keyframe value kinds and converts it to and from a 16-byte inline Mojo union.
 * The kinds are a float, an SkColor, a SizeF, a Rect or an array of TransformOperation unions.
 * Each setter records the kind in the inherited mTag and stores the value, and encode and decode
 * switch on that tag. Getters do not check the tag, so callers must read only the field that
 * matches the current tag.
 */
package org.chromium.viz.mojom;

import org.chromium.mojo.bindings.Union;

public final class AnimationKeyframeValue extends Union {

    /**
     * Only the field named by mTag is meaningful. Setters leave the other fields as they were, so
     * a stale value from an earlier set can remain.
     */
    private float mScalar;
    private org.chromium.skia.mojom.SkColor mColor;
    private org.chromium.gfx.mojom.SizeF mSize;
    private org.chromium.gfx.mojom.Rect mRect;
    private TransformOperation[] mTransform;

    public void setScalar(float scalar) {
        mTag = Tag.Scalar;
        mScalar = scalar;
    }

    public float getScalar() {
        return mScalar;
    }

    public void setColor(org.chromium.skia.mojom.SkColor color) {
        mTag = Tag.Color;
        mColor = color;
    }

    public org.chromium.skia.mojom.SkColor getColor() {
        return mColor;
    }

    public void setSize(org.chromium.gfx.mojom.SizeF size) {
        mTag = Tag.Size;
        mSize = size;
    }

    public org.chromium.gfx.mojom.SizeF getSize() {
        return mSize;
    }

    public void setRect(org.chromium.gfx.mojom.Rect rect) {
        mTag = Tag.Rect;
        mRect = rect;
    }

    public org.chromium.gfx.mojom.Rect getRect() {
        return mRect;
    }

    public void setTransform(TransformOperation[] transform) {
        mTag = Tag.Transform;
        mTransform = transform;
    }

    public TransformOperation[] getTransform() {
        return mTransform;
    }

    @Override
    protected final void encode(org.chromium.mojo.bindings.Encoder encoder, int offset) {
        // The union header holds the byte size 16 at offset and the tag at offset + 4, followed by
        // the 8-byte payload slot at offset + 8.
        encoder.encode(16, offset);
        encoder.encode(mTag, offset + 4);
        // If mTag matches no case, only the header is written.
        switch (mTag) {
            case Tag.Scalar:
                // A float fits directly in the payload slot; the other kinds store a pointer there
                // instead.
                encoder.encode(mScalar, offset + 8);
                break;
            case Tag.Color:
                encoder.encode(mColor, offset + 8, false);
                break;
            case Tag.Size:
                encoder.encode(mSize, offset + 8, false);
                break;
            case Tag.Rect:
                encoder.encode(mRect, offset + 8, false);
                break;
            case Tag.Transform:
                
                // A null transform array is written as a null pointer; otherwise an array of
                // inline unions is created.
                if (mTransform == null) {
                    encoder.encodeNullPointer(offset + 8, false);
                } else {
                    org.chromium.mojo.bindings.Encoder encoder1 = encoder.encodeUnionArray(mTransform.length, offset + 8, -1);
                    for (int i0 = 0; i0 < mTransform.length; ++i0) {
                        // Union array elements are 16 bytes each after the 8-byte header, so
                        // element i0 starts at 8 + i0 * 16; element 2 is at 40.
                        encoder1.encode(mTransform[i0], 8 + i0 * 16, false);
                    }
                }
                break;
        }
    }

    public static AnimationKeyframeValue deserialize(org.chromium.mojo.bindings.Message message) {
        // A union serialized on its own is read through decoderForSerializedUnion at offset 0.
        return decode(new org.chromium.mojo.bindings.Decoder(message).decoderForSerializedUnion(),
                0);
    }

    public final static AnimationKeyframeValue decode(org.chromium.mojo.bindings.Decoder decoder0,
            int offset) {
        org.chromium.mojo.bindings.DataHeader dataHeader =
                decoder0.readDataHeaderForUnion(offset);
        // A size of zero marks an absent union, which is returned as null.
        if (dataHeader.size == 0) {
            return null;
        }
        AnimationKeyframeValue result = new AnimationKeyframeValue();
        // The header's elementsOrVersion carries the tag. A tag outside 0-4 matches no case, so
        // the result comes back with no variant field set.
        switch (dataHeader.elementsOrVersion) {
            case Tag.Scalar:
                result.mScalar = decoder0.readFloat(offset + 8);
                result.mTag = Tag.Scalar;
                break;
            case Tag.Color:
                
                {
                    org.chromium.mojo.bindings.Decoder decoder1 = decoder0.readPointer(offset + 8, false);
                    result.mColor = org.chromium.skia.mojom.SkColor.decode(decoder1);
                }
                result.mTag = Tag.Color;
                break;
            case Tag.Size:
                
                {
                    org.chromium.mojo.bindings.Decoder decoder1 = decoder0.readPointer(offset + 8, false);
                    result.mSize = org.chromium.gfx.mojom.SizeF.decode(decoder1);
                }
                result.mTag = Tag.Size;
                break;
            case Tag.Rect:
                
                {
                    org.chromium.mojo.bindings.Decoder decoder1 = decoder0.readPointer(offset + 8, false);
                    result.mRect = org.chromium.gfx.mojom.Rect.decode(decoder1);
                }
                result.mTag = Tag.Rect;
                break;
            case Tag.Transform:
                
                {
                    org.chromium.mojo.bindings.Decoder decoder1 = decoder0.readPointer(offset + 8, false);
                    org.chromium.mojo.bindings.DataHeader si1 = decoder1.readDataHeaderForPointerArray(-1);
                    result.mTransform = new TransformOperation[si1.elementsOrVersion];
                    for (int i1 = 0; i1 < si1.elementsOrVersion; ++i1) {
                        // Each element is an inline union read from the array decoder at 8 + i1 *
                        // 16, not through a pointer.
                        result.mTransform[i1] = TransformOperation.decode(decoder1, 8 + i1 * 16);
                    }
                }
                result.mTag = Tag.Transform;
                break;
        }
        return result;
    }

    
    /**
     * encode writes these numbers at offset + 4 and decode maps them back to variants, so both
     * depend on them staying fixed.
     */
    public static final class Tag {

        public static final int Scalar = 0;
        public static final int Color = 1;
        public static final int Size = 2;
        public static final int Rect = 3;
        public static final int Transform = 4;
    }
}
