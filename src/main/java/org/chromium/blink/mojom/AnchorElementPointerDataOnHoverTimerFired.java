/*
 * Mojo struct pairing an anchor id with the pointer data captured for it, laid out as a 24-byte
 * version-0 struct whose second field points to a nested struct.
 */
package org.chromium.blink.mojom;

import java.nio.ByteBuffer;
import java.util.ArrayList;

import org.chromium.mojo.bindings.DataHeader;
import org.chromium.mojo.bindings.Decoder;
import org.chromium.mojo.bindings.Encoder;
import org.chromium.mojo.bindings.Message;
import org.chromium.mojo.bindings.Struct;

public final class AnchorElementPointerDataOnHoverTimerFired extends Struct {
    private static final int STRUCT_SIZE = 24;
    private static final DataHeader[] VERSION_ARRAY = {new DataHeader(24, 0)};
    private static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];
    public int anchorId;
    public AnchorElementPointerData pointerData;

    private AnchorElementPointerDataOnHoverTimerFired(int version) {
        super(STRUCT_SIZE, version);
    }

    public AnchorElementPointerDataOnHoverTimerFired() {
        this(0);
    }

    public static AnchorElementPointerDataOnHoverTimerFired deserialize(Message message) {
        return decode(new Decoder(message));
    }

    public static AnchorElementPointerDataOnHoverTimerFired deserialize(ByteBuffer data) {
        return deserialize(new Message(data, new ArrayList()));
    }

    public static AnchorElementPointerDataOnHoverTimerFired decode(Decoder decoder) {
        if (decoder == null) {
            return null;
        }
        decoder.increaseStackDepth();
        try {
            // The data header must match the single version-0 entry, and its version is stored on
            // the result.
            AnchorElementPointerDataOnHoverTimerFired result = new AnchorElementPointerDataOnHoverTimerFired(decoder.readAndValidateDataHeader(VERSION_ARRAY).elementsOrVersion);
            // The 4-byte anchor id sits at offset 8, leaving padding up to the 8-aligned pointer
            // slot at 16.
            result.anchorId = decoder.readInt(8);
            Decoder decoder1 = decoder.readPointer(16, false);
            // pointerData is a required pointer; AnchorElementPointerData.decode reads the nested
            // struct through the sub-decoder.
            result.pointerData = AnchorElementPointerData.decode(decoder1);
            return result;
        } finally {
            decoder.decreaseStackDepth();
        }
    }

    @Override
    protected final void encode(Encoder encoder) {
        Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
        encoder0.encode(this.anchorId, 8);
        // pointerData is encoded as a non-nullable pointer at offset 16, the same slot and
        // nullability that decode reads.
        encoder0.encode(this.pointerData, 16, false);
    }
}
