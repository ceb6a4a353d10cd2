/*
 * Holds one of two alternatives for buyer currencies, either an int promise or a currencies
 * struct, and reads or writes it as a 16-byte inline union. The union has its size at offset, its
 * tag at offset+4 and its payload at offset+8. Each setter sets mTag together with its own field,
 * so the tag names the last alternative set, while the other field keeps whatever it held. decode
 * reads the union header, returns null when the size is 0, and otherwise dispatches on the tag.
 */
package org.chromium.blink.mojom;

import org.chromium.mojo.bindings.DataHeader;
import org.chromium.mojo.bindings.Decoder;
import org.chromium.mojo.bindings.Encoder;
import org.chromium.mojo.bindings.Message;
import org.chromium.mojo.bindings.Union;

/**
 * Buyer currencies, given either directly or as a promise.
 */
public final class AuctionAdConfigMaybePromiseBuyerCurrencies extends Union {

    /**
     * Meaningful only while mTag is Tag.Promise; getPromise returns it without checking the tag.
     */
    private int mPromise;
    private AuctionAdConfigBuyerCurrencies mValue;

    public void setPromise(int promise) {
        this.mTag = Tag.Promise;
        this.mPromise = promise;
    }

    public int getPromise() {
        return this.mPromise;
    }

    public void setValue(AuctionAdConfigBuyerCurrencies value) {
        this.mTag = Tag.Value;
        this.mValue = value;
    }

    public AuctionAdConfigBuyerCurrencies getValue() {
        return this.mValue;
    }

    @Override
    protected final void encode(Encoder encoder, int offset) {
        // 16 is the inline union size: a 4-byte size, a 4-byte tag and an 8-byte payload slot.
        encoder.encode(16, offset);
        encoder.encode(this.mTag, offset + 4);

        switch (this.mTag) {
            case Tag.Promise:
                // The int promise occupies the first 4 bytes of the 8-byte payload slot.
                encoder.encode(this.mPromise, offset + 8);
                break;
            case Tag.Value:
                // The struct is written out of line through a pointer at offset+8; false marks it
                // non-nullable, matching readPointer in decode.
                encoder.encode(this.mValue, offset + 8, false);
                break;
            // For any other tag value, only the size and tag are written.
            default:
                break;
        }
    }

    public static final class Tag {

        public static final int Promise = 0;
        public static final int Value = 1;
    }

    public static AuctionAdConfigMaybePromiseBuyerCurrencies deserialize(Message message) {
        // The union is read starting at offset 0 of the decoder returned by
        // decoderForSerializedUnion.
        return decode(new Decoder(message).decoderForSerializedUnion(), 0);
    }

    public static final AuctionAdConfigMaybePromiseBuyerCurrencies decode(Decoder decoder0,
            int offset) {
        AuctionAdConfigMaybePromiseBuyerCurrencies result = null;

        DataHeader si = decoder0.readDataHeaderForUnion(offset);
        // A size of 0 encodes an absent union, which is returned as null.
        if (si.size == 0) {
            return result;
        }

        result = new AuctionAdConfigMaybePromiseBuyerCurrencies();
        // For unions, the header's elementsOrVersion carries the tag. For example, tag 1 follows
        // the pointer at offset+8 and decodes the currencies struct.
        switch (si.elementsOrVersion) {
            case Tag.Promise:
                result.mPromise = decoder0.readInt(offset + 8);
                result.mTag = Tag.Promise;
                break;
            case Tag.Value:
                {

                    Decoder decoder1 = decoder0.readPointer(offset + 8, false);
                    result.mValue = AuctionAdConfigBuyerCurrencies.decode(decoder1);
                    result.mTag = Tag.Value;
                    break;
                }
            // For an unknown tag, an instance is still returned, but this method assigns neither a
            // field nor mTag.
            default:
                break;
        }
        return result;
    }
}
