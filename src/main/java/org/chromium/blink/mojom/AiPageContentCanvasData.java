/*
 * Wraps a canvas's layout size for a node whose type is CANVAS, as a struct with a single field.
 * decode validates the header, then follows the pointer at offset 8, read as non-nullable, and
 * passes it to Size.decode. encode writes the same field back at the same offset.
 */
package org.chromium.blink.mojom;

import java.nio.ByteBuffer;
import java.util.ArrayList;

import org.chromium.gfx.mojom.Size;
import org.chromium.mojo.bindings.DataHeader;
import org.chromium.mojo.bindings.Decoder;
import org.chromium.mojo.bindings.Encoder;
import org.chromium.mojo.bindings.Message;
import org.chromium.mojo.bindings.Struct;

// This struct should be associated with node attribute type CANVAS
public final class AiPageContentCanvasData extends Struct {

    /**
     * 16 bytes is the 8-byte header plus the one 8-byte pointer slot for layoutSize.
     */
    private static final int STRUCT_SIZE = 16;
    private static final DataHeader[] VERSION_ARRAY = new DataHeader[] {new DataHeader(16, 0)};
    private static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];

    public Size layoutSize;

    private AiPageContentCanvasData(int version) {
        super(STRUCT_SIZE, version);
    }

    public AiPageContentCanvasData() {
        this(0);
    }

    public static AiPageContentCanvasData deserialize(Message message) {
        return decode(new Decoder(message));
    }

    public static AiPageContentCanvasData deserialize(ByteBuffer data) {
        return deserialize(new Message(data, new ArrayList<>()));
    }


    public static AiPageContentCanvasData decode(Decoder decoder) {
        if (decoder == null) {
            return null;
        }
        AiPageContentCanvasData result;
        // The stack depth is raised before the nested Size decode and lowered in finally, so it
        // unwinds even when decoding throws.
        decoder.increaseStackDepth();
        try {
            DataHeader mainDataHeader = decoder.readAndValidateDataHeader(VERSION_ARRAY);
            int elementsOrVersion = mainDataHeader.elementsOrVersion;
            result = new AiPageContentCanvasData(elementsOrVersion);
            {
                
                Decoder decoder1 = decoder.readPointer(8, false);
                result.layoutSize = Size.decode(decoder1);
            }
        } finally {
            decoder.decreaseStackDepth();
        }
        return result;
    }

    @Override
    protected final void encode(Encoder encoder) { 
        Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
        
        encoder0.encode(this.layoutSize, 8, false);

    }

}
