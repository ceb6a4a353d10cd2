/*
 * Mojo union holding either an int visibility value or a HomeTabParams struct, with mTag naming
 * the one set last. In the 16-byte slot the visibility int is stored inline at offset + 8, while
 * params is written there as a pointer. decode reads the header and returns null for a zero size.
 * For the visibility case it checks the int through TabStripMemberVisibility before storing it.
 */
package org.chromium.blink.mojom;

import org.chromium.mojo.bindings.DataHeader;
import org.chromium.mojo.bindings.Decoder;
import org.chromium.mojo.bindings.Encoder;
import org.chromium.mojo.bindings.Message;
import org.chromium.mojo.bindings.Union;

public final class HomeTabUnion extends Union {

    private static final int UNION_SIZE = 16;

    public static final class Tag {

        public static final int Visibility = 0;

        public static final int Params = 1;

    }

    private int mVisibility;

    private HomeTabParams mParams;

    public void setVisibility(int visibility) {
        mTag = Tag.Visibility;
        mVisibility = visibility;
    }

    public int getVisibility() {
        return mVisibility;
    }

    public void setParams(HomeTabParams params) {
        mTag = Tag.Params;
        mParams = params;
    }

    public HomeTabParams getParams() {
        return mParams;
    }

    @Override
    protected final void encode(Encoder encoder, int offset) { 
        encoder.encode(UNION_SIZE, offset);
        encoder.encode(this.mTag, offset + 4);
        switch (this.mTag) {

            case Tag.Visibility:
                // The int goes directly into the value field of the slot, so no separate body is
                // written for it.
                encoder.encode((int) this.mVisibility, offset + 8);
                return;
            case Tag.Params:
                encoder.encode((HomeTabParams) this.mParams, offset + 8, false);
                return;
            default:
                break;
        }
    }

    public static HomeTabUnion deserialize(Message message) {
        return decode(new Decoder(message).decoderForSerializedUnion(), 0);
    }

    public static final HomeTabUnion decode(Decoder decoder0, int offset) {
        HomeTabUnion result = new HomeTabUnion();
        org.chromium.mojo.bindings.DataHeader dataHeader = decoder0.readDataHeaderForUnion(offset);
        if (dataHeader.size == 0) {
            return null;
        }
        switch (dataHeader.elementsOrVersion) {
            case Tag.Visibility:
                // The raw int is stored first, then checked and normalised through
                // TabStripMemberVisibility. setVisibility is called twice, but both calls leave
                // mTag as Visibility.
                result.setVisibility(decoder0.readInt(offset + 8));
                TabStripMemberVisibility.validate(result.getVisibility());
                result.setVisibility(TabStripMemberVisibility.toKnownValue(result.getVisibility()));
                break;
            case Tag.Params:
                Decoder decoder1 = decoder0.readPointer(offset + 8, false);
                result.setParams(HomeTabParams.decode(decoder1));
                break;
            default:
                break;
        }
        return result;
    }
}
