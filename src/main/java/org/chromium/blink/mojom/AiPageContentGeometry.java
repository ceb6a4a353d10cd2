/*
 * Maps a node's outer and visible bounding rectangles and a fixed-or-sticky flag to and from the
 * Mojo wire layout. decode reads the two rectangle pointers and the flag at the same offsets
 * encode writes, so any layout change must touch both methods together. Both rectangles are
 * non-nullable, so a null one is rejected when encoding and a null pointer is rejected when
 * decoding.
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

public final class AiPageContentGeometry extends Struct {

    /**
     * The 8-byte header, Rect pointers at 8 and 16, and one byte at 24 holding the boolean, padded
     * to an 8-byte boundary, give 32.
     */
    private static final int STRUCT_SIZE = 32;
    private static final DataHeader[] VERSION_ARRAY = new DataHeader[] {new DataHeader(32, 0)};
    private static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];

    public Rect outerBoundingBox;
    public Rect visibleBoundingBox;
    public boolean isFixedOrStickyPosition;

    private AiPageContentGeometry(int version) {
        super(STRUCT_SIZE, version);
    }

    public AiPageContentGeometry() {
        this(0);
    }

    public static AiPageContentGeometry deserialize(Message message) {
        return decode(new Decoder(message));
    }

    public static AiPageContentGeometry deserialize(ByteBuffer data) {
        return deserialize(new Message(data, new ArrayList<>()));
    }

    public static AiPageContentGeometry decode(Decoder decoder) {
        if (decoder == null) {
            return null;
        }
        decoder.increaseStackDepth();
        try {
            DataHeader mainDataHeader = decoder.readAndValidateDataHeader(VERSION_ARRAY);
            int elementsOrVersion = mainDataHeader.elementsOrVersion;
            AiPageContentGeometry result = new AiPageContentGeometry(elementsOrVersion);
            {
                // The false flag means a null pointer here fails decoding rather than producing a
                // null rectangle.
                Decoder decoder1 = decoder.readPointer(8, false);
                result.outerBoundingBox = Rect.decode(decoder1);
            }
            {
                Decoder decoder1 = decoder.readPointer(16, false);
                result.visibleBoundingBox = Rect.decode(decoder1);
            }
            // The flag is bit 0 of the byte at offset 24. No other field shares that byte.
            result.isFixedOrStickyPosition = decoder.readBoolean(24, 0);
            return result;
        } finally {
            decoder.decreaseStackDepth();
        }
    }

    /** @see Struct#encode(Encoder) */
    @SuppressWarnings("unchecked")
    @Override
    protected final void encode(Encoder encoder) {
        Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
        encoder0.encode(outerBoundingBox, 8, false);
        encoder0.encode(visibleBoundingBox, 16, false);
        // The bit position 0 and offset 24 must match the readBoolean call in decode.
        encoder0.encode(isFixedOrStickyPosition, 24, 0);
    }
}
