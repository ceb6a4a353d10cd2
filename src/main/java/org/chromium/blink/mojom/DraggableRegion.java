/*
 * Converts a struct that pairs a Rect with a draggable flag to and from Mojo messages. decode
 * validates the header, reads the Rect through the pointer at offset 8, and reads the flag from
 * bit 0 of the byte at offset 16. encode writes both values to the same places, so the offsets in
 * the two methods must stay in step.
 */
package org.chromium.blink.mojom;

import java.nio.ByteBuffer;
import java.util.ArrayList;

import org.chromium.gfx.mojom.Rect;
import org.chromium.mojo.bindings.DataHeader;
import org.chromium.mojo.bindings.Decoder;
import org.chromium.mojo.bindings.Encoder;
import org.chromium.mojo.bindings.Message;
import org.chromium.mojo.bindings.Struct;

public final class DraggableRegion extends Struct {
    /**
     * 24 bytes: the 8-byte header, the 8-byte Rect pointer, then the boolean padded out to the
     * next 8-byte boundary.
     */
    private static final int STRUCT_SIZE = 24;
    private static final DataHeader[] VERSION_ARRAY = {new DataHeader(24, 0)};
    private static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];
    public Rect bounds;
    public boolean draggable = false;

    private DraggableRegion(int version) {
        super(STRUCT_SIZE, version);
    }

    public DraggableRegion() {
        this(0);
    }

    public static DraggableRegion deserialize(Message message) {
        return decode(new Decoder(message));
    }

    public static DraggableRegion deserialize(ByteBuffer buf) {
        return deserialize(new Message(buf, new ArrayList()));
    }

    public static DraggableRegion decode(Decoder decoder) {
        if (decoder == null) {
            return null;
        }
        decoder.increaseStackDepth();
        try {
            DraggableRegion result = new DraggableRegion(decoder.readAndValidateDataHeader(VERSION_ARRAY).elementsOrVersion);
            Decoder decoder1 = decoder.readPointer(8, false);
            result.bounds = Rect.decode(decoder1);
            // The flag is read from the outer decoder, not decoder1, because it sits inline in
            // this struct while the Rect lives behind its pointer.
            result.draggable = decoder.readBoolean(16, 0);
            return result;
        } finally {
            decoder.decreaseStackDepth();
        }
    }

    @Override // org.chromium.mojo.bindings.Struct
    protected final void encode(Encoder encoder) {
        Encoder encoder1 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
        encoder1.encode(this.bounds, 8, false);
        encoder1.encode(this.draggable, 16, 0);
    }
}
