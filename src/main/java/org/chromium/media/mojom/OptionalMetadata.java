/*
 * Tagged Mojo union holding one of four frame-metadata structs. Each setter records the tag
 * together with its field. Encoding writes a fixed 16-byte inline record of size, tag and pointer
 * for the tagged field, and decoding reverses that: it returns null for an empty record and
 * otherwise fills only the field named by the tag.
 */
package org.chromium.media.mojom;

import org.chromium.mojo.bindings.DataHeader;
import org.chromium.mojo.bindings.Decoder;
import org.chromium.mojo.bindings.Encoder;
import org.chromium.mojo.bindings.Message;
import org.chromium.mojo.bindings.Union;

public final class OptionalMetadata extends Union {

    private DropFrameMetadata mDrop;
    private H264Metadata mH264;
    private Vp8Metadata mVp8;
    private Vp9Metadata mVp9;

    /**
     * The tag numbers 0 to 3 identify the variant on the wire and are switched on by encode and
     * decode.
     */
    public static final class Tag {
        public static final int Drop = 0;
        public static final int H264 = Drop + 1;
        public static final int Vp8 = H264 + 1;
        public static final int Vp9 = Vp8 + 1;
    }

    /**
     * Each setter also switches mTag, and encode writes only the field that mTag selects.
     */
    public void setDrop(DropFrameMetadata drop) {
        mTag = Tag.Drop;
        mDrop = drop;
    }

    public DropFrameMetadata getDrop() {
        return mDrop;
    }

    public void setH264(H264Metadata h264) {
        mTag = Tag.H264;
        mH264 = h264;
    }

    public H264Metadata getH264() {
        return mH264;
    }

    public void setVp8(Vp8Metadata vp8) {
        mTag = Tag.Vp8;
        mVp8 = vp8;
    }

    public Vp8Metadata getVp8() {
        return mVp8;
    }

    public void setVp9(Vp9Metadata vp9) {
        mTag = Tag.Vp9;
        mVp9 = vp9;
    }

    public Vp9Metadata getVp9() {
        return mVp9;
    }

    @Override
    protected final void encode(Encoder encoder0, int offset) {

        // 16 is the inline union size: a 4-byte size, a 4-byte tag at offset + 4, and an 8-byte
        // pointer at offset + 8.
        encoder0.encode(16, offset);
        encoder0.encode(mTag, offset + 4);
        switch (mTag) {
            case Tag.Drop:
                encoder0.encode(mDrop, offset + 8, false);
                break;

            case Tag.H264:
                encoder0.encode(mH264, offset + 8, false);
                break;

            case Tag.Vp8:
                encoder0.encode(mVp8, offset + 8, false);
                break;

            case Tag.Vp9:
                encoder0.encode(mVp9, offset + 8, false);
                break;
        }
    }

    public static OptionalMetadata deserialize(Message message) {
        // The message is turned into a union decoder, and the union is read from offset 0 of it.
        return decode(new Decoder(message).decoderForSerializedUnion(), 0);
    }

    public static final OptionalMetadata decode(Decoder decoder0, int offset) {
        OptionalMetadata result = null;
        DataHeader mainHeader = decoder0.readDataHeaderForUnion(offset);
        // A size of 0 marks a null union, so no object is built.
        if (mainHeader.size == 0) {
            return null;
        }
        result = new OptionalMetadata();
        switch (mainHeader.elementsOrVersion) {
            case Tag.Drop:
                // The pointer at offset + 8 is non-nullable, and the literal tags set in each case
                // equal the Tag constants.
                result.mDrop = DropFrameMetadata.decode(decoder0.readPointer(offset + 8, false));
                result.mTag = 0;
                break;
            case Tag.H264:
                result.mH264 = H264Metadata.decode(decoder0.readPointer(offset + 8, false));
                result.mTag = 1;
                break;
            case Tag.Vp8:
                result.mVp8 = Vp8Metadata.decode(decoder0.readPointer(offset + 8, false));
                result.mTag = 2;
                break;
            case Tag.Vp9:
                result.mVp9 = Vp9Metadata.decode(decoder0.readPointer(offset + 8, false));
                result.mTag = 3;
                break;
            // An unrecognized tag still returns a non-null object, with none of the four fields
            // set.
            default:
                break;
        }
        return result;
    }
}
