/*
 * Converts a text selection, given as start and end node IDs with offsets plus the selected text,
 * to and from the Mojo wire format. decode validates the header, reads four ints packed at offsets
 * 8, 12, 16 and 20, then a non-nullable string pointer at 24. encode writes the same fields at the
 * same offsets, so both methods must keep the layout in step.
 */
package org.chromium.blink.mojom;

import java.nio.ByteBuffer;
import java.util.ArrayList;

import org.chromium.mojo.bindings.DataHeader;
import org.chromium.mojo.bindings.Decoder;
import org.chromium.mojo.bindings.Encoder;
import org.chromium.mojo.bindings.Message;
import org.chromium.mojo.bindings.Struct;

public final class AiPageContentSelection extends Struct {

    /**
     * 32 bytes is the 8-byte header, four 4-byte ints filling 8 to 24, and an 8-byte string
     * pointer at 24.
     */
    private static final int STRUCT_SIZE = 32;
    private static final DataHeader[] VERSION_ARRAY = new DataHeader[] {new DataHeader(STRUCT_SIZE, 0)};
    private static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];

    public int startDomNodeId;
    public int startOffset;
    public int endDomNodeId;
    public int endOffset;
    public String selectedText;

    private AiPageContentSelection(int version) {
        super(STRUCT_SIZE, version);
    }

    public AiPageContentSelection() {
        this(0);
    }

    public static AiPageContentSelection deserialize(Message message) {
        return decode(new Decoder(message));
    }

    public static AiPageContentSelection deserialize(ByteBuffer data) {
        return deserialize(new Message(data, new ArrayList<>()));
    }

    public static AiPageContentSelection decode(Decoder decoder) {
        if (decoder == null) {
            return null;
        }
        decoder.increaseStackDepth();
        AiPageContentSelection result;
        try {
            DataHeader mainDataHeader = decoder.readAndValidateDataHeader(VERSION_ARRAY);
            int elementsOrVersion = mainDataHeader.elementsOrVersion;
            result = new AiPageContentSelection(elementsOrVersion);
            // The ints sit back to back with no padding, because four 4-byte values exactly fill
            // the 16 bytes before the pointer.
            result.startDomNodeId = decoder.readInt(8);
            result.startOffset = decoder.readInt(12);
            result.endDomNodeId = decoder.readInt(16);
            result.endOffset = decoder.readInt(20);
            // false marks the text as required; unlike the ints, the string is reached through a
            // pointer.
            result.selectedText = decoder.readString(24, false);
        } finally {
            decoder.decreaseStackDepth();
        }
        return result;
    }

    @Override
    protected final void encode(Encoder encoder) {
        Encoder dataEncoder = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
        dataEncoder.encode(this.startDomNodeId, 8);
        dataEncoder.encode(this.startOffset, 12);
        dataEncoder.encode(this.endDomNodeId, 16);
        dataEncoder.encode(this.endOffset, 20);


        // The string must be non-null here to match the non-nullable read in decode.
        dataEncoder.encode(this.selectedText, 24, false);
    }
}
