/*
 * Converts a struct carrying two RectF values, editor bounds and handwriting bounds, to and from
 * Mojo messages. decode validates the 24-byte header, opens a sub-decoder for each pointer field
 * at offsets 8 and 16, and hands each one to RectF.decode. encode writes both rectangles back at
 * the same offsets.
 */
package org.chromium.blink.mojom;

import java.nio.ByteBuffer;
import java.util.ArrayList;

import org.chromium.gfx.mojom.RectF;
import org.chromium.mojo.bindings.DataHeader;
import org.chromium.mojo.bindings.Decoder;
import org.chromium.mojo.bindings.Encoder;
import org.chromium.mojo.bindings.Message;
import org.chromium.mojo.bindings.Struct;

public final class EditorBoundsInfo extends Struct {
    private static final int STRUCT_SIZE = 24;
    private static final DataHeader[] VERSION_ARRAY = {new DataHeader(24, 0)};
    private static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];
    public RectF editorBounds;
    public RectF handwritingBounds;

    private EditorBoundsInfo(int version) {
        super(STRUCT_SIZE, version);
    }

    public EditorBoundsInfo() {
        this(0);
    }

    public static EditorBoundsInfo deserialize(Message message) {
        return decode(new Decoder(message));
    }

    public static EditorBoundsInfo deserialize(ByteBuffer buf) {
        return deserialize(new Message(buf, new ArrayList()));
    }

    public static EditorBoundsInfo decode(Decoder decoder) {
        if (decoder == null) {
            return null;
        }
        decoder.increaseStackDepth();
        try {
            EditorBoundsInfo result = new EditorBoundsInfo(decoder.readAndValidateDataHeader(VERSION_ARRAY).elementsOrVersion);
            Decoder decoder1 = decoder.readPointer(8, false);
            result.editorBounds = RectF.decode(decoder1);
            // A second sub-decoder is needed because each readPointer call returns a decoder
            // positioned at its own nested struct.
            Decoder decoder12 = decoder.readPointer(16, false);
            result.handwritingBounds = RectF.decode(decoder12);
            return result;
        } finally {
            decoder.decreaseStackDepth();
        }
    }

    @Override // org.chromium.mojo.bindings.Struct
    protected final void encode(Encoder encoder) {
        // The returned encoder works on this struct's data, so offsets 8 and 16 count from the
        // start of its header.
        Encoder encoder1 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
        encoder1.encode(this.editorBounds, 8, false);
        encoder1.encode(this.handwritingBounds, 16, false);
    }
}
