/*
 * Holds either an int promise or a direct-from-seller signals struct, encoded as a 16-byte inline
 * union with its size at offset, its tag at offset+4 and its payload at offset+8. Unlike the
 * buyer-currencies union, the struct alternative here is nullable on both the encode and decode
 * paths, so Tag.Value may carry a null struct. Setters update mTag along with their field and
 * leave the other field untouched. decode returns null for a zero-size header and otherwise
 * selects the alternative from the tag.
 */
package org.chromium.blink.mojom;

import org.chromium.mojo.bindings.DataHeader;
import org.chromium.mojo.bindings.Decoder;
import org.chromium.mojo.bindings.Encoder;
import org.chromium.mojo.bindings.Message;
import org.chromium.mojo.bindings.Union;

/**
 * Optional direct-from-seller signals, given either directly or as a promise.
 */
public final class AuctionAdConfigMaybePromiseDirectFromSellerSignals extends Union {

    /**
     * Valid only when mTag is Tag.Promise; the getter performs no tag check.
     */
    private int mPromise;
    private DirectFromSellerSignals mValue;

    public void setPromise(int promise) {
        this.mTag = Tag.Promise;
        this.mPromise = promise;
    }

    public int getPromise() {
        return this.mPromise;
    }

    public void setValue(DirectFromSellerSignals value) {
        this.mTag = Tag.Value;
        this.mValue = value;
    }

    public DirectFromSellerSignals getValue() {
        return this.mValue;
    }

    @Override
    protected final void encode(Encoder encoder, int offset) {
        // The inline size is always written as 16, regardless of which alternative is set.
        encoder.encode(16, offset);
        encoder.encode(this.mTag, offset + 4);

        switch (this.mTag) {
            case Tag.Promise:
                encoder.encode(this.mPromise, offset + 8);
                break;
            case Tag.Value:
                // true marks the pointer nullable, so a Value alternative holding null is accepted
                // here and matches readPointer(..., true) in decode.
                encoder.encode(this.mValue, offset + 8, true);
                break;
            default:
                break;
        }
    }

    public static final class Tag {

        public static final int Promise = 0;
        public static final int Value = 1;
    }

    public static AuctionAdConfigMaybePromiseDirectFromSellerSignals deserialize(Message message) {
        // The union is decoded from offset 0 of the decoder that decoderForSerializedUnion
        // returns.
        return decode(new Decoder(message).decoderForSerializedUnion(), 0);
    }

    public static final AuctionAdConfigMaybePromiseDirectFromSellerSignals decode(Decoder decoder0,
            int offset) {
        AuctionAdConfigMaybePromiseDirectFromSellerSignals result = null;

        DataHeader si = decoder0.readDataHeaderForUnion(offset);
        // A zero size marks the union as absent, so null is returned instead of an instance.
        if (si.size == 0) {
            return result;
        }

        result = new AuctionAdConfigMaybePromiseDirectFromSellerSignals();
        switch (si.elementsOrVersion) {
            case Tag.Promise:
                result.mPromise = decoder0.readInt(offset + 8);
                result.mTag = Tag.Promise;
                break;
            case Tag.Value:
                {

                    // Nullable read, mirroring the true flag passed in encode.
                    Decoder decoder1 = decoder0.readPointer(offset + 8, true);
                    result.mValue = DirectFromSellerSignals.decode(decoder1);
                    result.mTag = Tag.Value;
                    break;
                }
            // An unrecognized tag yields an instance on which this method has set neither a field
            // nor mTag.
            default:
                break;
        }
        return result;
    }
}
