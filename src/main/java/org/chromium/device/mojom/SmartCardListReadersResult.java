/*
 * Mojo union for the list-readers result that carries nothing but its tag. encode writes a 16-byte
 * inline union entry with the tag at offset + 4, and decode maps a zero-size header to null and
 * otherwise builds an empty instance.
 */
package org.chromium.device.mojom;

import org.chromium.mojo.bindings.DataHeader;
import org.chromium.mojo.bindings.Decoder;
import org.chromium.mojo.bindings.Encoder;
import org.chromium.mojo.bindings.Message;
import org.chromium.mojo.bindings.Union;

public final class SmartCardListReadersResult extends Union {

    @Override
    protected final void encode(Encoder encoder0, int offset) {
        encoder0.encode(16, offset);
        encoder0.encode(this.mTag, offset + 4);
    }

    public static SmartCardListReadersResult deserialize(Message message) {
        return decode(new Decoder(message).decoderForSerializedUnion(), 0);
    }

    public static final SmartCardListReadersResult decode(Decoder decoder0, int offset) {
        DataHeader union0 = decoder0.readDataHeaderForUnion(offset);
        // A zero size marks a null union on the wire, so no object is built.
        if (union0.size == 0) {
            return null;
        }
        return new SmartCardListReadersResult();
    }
}
