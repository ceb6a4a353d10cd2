/*
 * Encodes and decodes a clip-tree node made of four int identifiers, packed two per 8-byte word,
 * followed by a pointer to a nested rectangle. decode validates the header, reads the ints at
 * offsets 8 through 20, and passes the pointer at 24 to RectF.decode; encode writes the same
 * offsets.
 */
package org.chromium.viz.mojom;

import java.nio.ByteBuffer;
import java.util.ArrayList;

import org.chromium.gfx.mojom.RectF;
import org.chromium.mojo.bindings.DataHeader;
import org.chromium.mojo.bindings.Decoder;
import org.chromium.mojo.bindings.Encoder;
import org.chromium.mojo.bindings.Message;
import org.chromium.mojo.bindings.Struct;

public final class ClipNode extends Struct {

    private static final int STRUCT_SIZE = 32;
    /**
     * 32 bytes is the 8-byte header, four 4-byte ints filling 16 bytes, and one 8-byte pointer.
     */
    private static final DataHeader[] VERSION_ARRAY = new DataHeader[]{new DataHeader(32, 0)};
    private static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];
    public RectF clip;
    public int id;
    public int parentId;
    public int pixelMovingFilterId;
    public int transformId;

    private ClipNode(int version) {
        super(STRUCT_SIZE, version);
    }

    public ClipNode() {
        this(0);
    }

    public static ClipNode deserialize(Message message) {
        return decode(new Decoder(message));
    }

    public static ClipNode deserialize(ByteBuffer data) {
        return deserialize(new Message(data, new ArrayList<>()));
    }

    public static ClipNode decode(Decoder decoder0) {
        if (decoder0 == null) {
            return null;
        }
        decoder0.increaseStackDepth();
        try {
            ClipNode result = new ClipNode(decoder0.readAndValidateDataHeader(VERSION_ARRAY).elementsOrVersion);
            result.id = decoder0.readInt(8);
            result.parentId = decoder0.readInt(12);
            // The wire order is id, parentId, transformId, pixelMovingFilterId, each 4 bytes
            // apart, which differs from the declaration order.
            result.transformId = decoder0.readInt(16);
            result.pixelMovingFilterId = decoder0.readInt(20);
            // Read as non-nullable, so a message without a clip rectangle is rejected rather than
            // leaving clip null.
            Decoder decoder1 = decoder0.readPointer(24, false);
            result.clip = RectF.decode(decoder1);
            return result;
        } finally {
            decoder0.decreaseStackDepth();
        }
    }

    @Override
    protected final void encode(Encoder encoder0) {
        Encoder encoder1 = encoder0.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
        encoder1.encode(this.id, 8);
        encoder1.encode(this.parentId, 12);
        encoder1.encode(this.transformId, 16);
        encoder1.encode(this.pixelMovingFilterId, 20);
        encoder1.encode(this.clip, 24, false);
    }
}
