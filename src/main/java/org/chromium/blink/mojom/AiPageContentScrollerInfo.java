/*
 * Converts scroller information (a size, a visible rectangle and two scrollability flags) to and
 * from the Mojo wire format. decode validates the header, follows two non-nullable pointers to
 * nested Size and Rect structs, and reads two booleans packed into one byte. encode writes the
 * same slots in the same order, with pointers at 8 and 16 and flags at 24. A change to one
 * method's offsets needs the matching change in the other.
 */
package org.chromium.blink.mojom;

import java.nio.ByteBuffer;
import java.util.ArrayList;

import org.chromium.gfx.mojom.Rect;
import org.chromium.gfx.mojom.Size;
import org.chromium.mojo.bindings.DataHeader;
import org.chromium.mojo.bindings.Decoder;
import org.chromium.mojo.bindings.Encoder;
import org.chromium.mojo.bindings.Message;
import org.chromium.mojo.bindings.Struct;

public final class AiPageContentScrollerInfo extends Struct {

    /**
     * 32 bytes is the 8-byte header, two 8-byte pointers at 8 and 16, and one byte of flags at 24
     * padded out to 32.
     */
    private static final int STRUCT_SIZE = 32;
    private static final DataHeader[] VERSION_ARRAY = new DataHeader[] {new DataHeader(STRUCT_SIZE, 0)};
    private static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];

    public Size scrollingBounds;
    public Rect visibleArea;
    public boolean userScrollableHorizontal;
    public boolean userScrollableVertical;

    private AiPageContentScrollerInfo(int version) {
        super(STRUCT_SIZE, version);
    }

    public AiPageContentScrollerInfo() {
        this(0);
    }

    public static AiPageContentScrollerInfo deserialize(Message message) {
        return decode(new Decoder(message));
    }

    public static AiPageContentScrollerInfo deserialize(ByteBuffer data) {
        return deserialize(new Message(data, new ArrayList<>()));
    }

    public static AiPageContentScrollerInfo decode(Decoder decoder) {
        if (decoder == null) {
            return null;
        }
        decoder.increaseStackDepth();
        AiPageContentScrollerInfo result;
        try {
            DataHeader mainDataHeader = decoder.readAndValidateDataHeader(VERSION_ARRAY);
            int elementsOrVersion = mainDataHeader.elementsOrVersion;
            result = new AiPageContentScrollerInfo(elementsOrVersion);
            // false declares the pointer non-nullable, so a scroller record always carries its
            // bounds and visible area.
            Decoder scrollingBoundsDecoder = decoder.readPointer(8, false);
            result.scrollingBounds = Size.decode(scrollingBoundsDecoder);

            Decoder visibleAreaDecoder = decoder.readPointer(16, false);
            result.visibleArea = Rect.decode(visibleAreaDecoder);


            // Both flags live in byte 24, at bit 0 for horizontal and bit 1 for vertical.
            result.userScrollableHorizontal = decoder.readBoolean(24, 0);
            result.userScrollableVertical = decoder.readBoolean(24, 1);
        } finally {
            decoder.decreaseStackDepth();
        }
        return result;
    }

    @Override
    protected final void encode(Encoder encoder) {
        Encoder dataEncoder = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
        // The nested structs are written through pointers with the same non-nullable setting that
        // decode expects.
        dataEncoder.encode(this.scrollingBounds, 8, false);

        dataEncoder.encode(this.visibleArea, 16, false);


        dataEncoder.encode(this.userScrollableHorizontal, 24, 0);
        dataEncoder.encode(this.userScrollableVertical, 24, 1);
    }
}
