/*
 * Holds either a transparent AdAuctionData or an opaque int, with mTag telling which one is
 * current. Setters switch the tag and store the value. encode writes a 16-byte inline union, and
 * decode reads it back, choosing the arm from the tag in the header.
 */
package org.chromium.blink.mojom;

import org.chromium.mojo.bindings.DataHeader;
import org.chromium.mojo.bindings.Decoder;
import org.chromium.mojo.bindings.Encoder;
import org.chromium.mojo.bindings.Message;
import org.chromium.mojo.bindings.Union;

/**
 * Either transparent ad auction data or an opaque representation of it.
 */
public final class PotentiallyOpaqueAdAuctionData extends Union {

    private AdAuctionData mTransparent;
    private int mOpaque;

    /**
     * Setting one arm does not clear the other field, and the getters do not check mTag, so read
     * only the arm the tag names.
     */
    public void setTransparent(AdAuctionData transparent) {
        mTag = Tag.Transparent;
        mTransparent = transparent;
    }

    public AdAuctionData getTransparent() {
        return mTransparent;
    }

    public void setOpaque(int opaque) {
        mTag = Tag.Opaque;
        mOpaque = opaque;
    }

    public int getOpaque() {
        return mOpaque;
    }

    @Override
    protected final void encode(Encoder encoder, int offset) {
        // The layout is size 16 at offset, the tag at offset+4 and the value at offset+8; decode
        // reads the tag back from the header's elementsOrVersion.
        encoder.encode(16, offset);
        encoder.encode(mTag, offset + 4);
        switch (mTag) {
            case Tag.Transparent:
                // Written as a non-nullable pointer to the struct, which decode reads with
                // readPointer(offset + 8, false).
                encoder.encode(mTransparent, offset + 8, false);
                break;
            case Tag.Opaque:
                encoder.encode(mOpaque, offset + 8);
                break;
            default:
                break;
        }
    }

    /**
     * Deserializes a PotentiallyOpaqueAdAuctionData from the given message.
     *
     * @return the PotentiallyOpaqueAdAuctionData represented by |message|.
     */
    public static PotentiallyOpaqueAdAuctionData deserialize(Message message) {
        return decode(new Decoder(message).decoderForSerializedUnion(), 0);
    }

    /**
     * Return the PotentiallyOpaqueAdAuctionData located at |offset| in |decoder|.
     */
    public static final PotentiallyOpaqueAdAuctionData decode(Decoder decoder, int offset) {
        DataHeader dataHeader = decoder.readDataHeaderForUnion(offset);
        // A size of 0 marks a null union, so null is returned before any arm is read.
        if (dataHeader.size == 0) {
            return null;
        }
        Decoder d0;
        PotentiallyOpaqueAdAuctionData result = new PotentiallyOpaqueAdAuctionData();
        switch (dataHeader.elementsOrVersion) {
            case 0:
                d0 = decoder.readPointer(offset + 8, false);
                result.mTransparent = AdAuctionData.decode(d0);
                result.mTag = Tag.Transparent;
                break;
            case 1:
                result.mOpaque = decoder.readInt(offset + 8);
                // The tag is set only after Opaque.validate has returned for the value read.
                Opaque.validate(result.mOpaque);
                result.mOpaque = Opaque.toKnownValue(result.mOpaque);
                result.mTag = Tag.Opaque;
                break;
            // Any other tag leaves the new object without either field assigned by this method.
            default:
                break;
        }
        return result;
    }

    public static final class Tag {
        public static final int Transparent = 0;
        public static final int Opaque = 1;
    }
}
