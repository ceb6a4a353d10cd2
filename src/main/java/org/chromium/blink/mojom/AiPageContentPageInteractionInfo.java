/*
 * Converts a page-interaction record (two optional node IDs and an optional mouse position) to and
 * from the Mojo wire format. decode checks the header, reads each optional int as a presence bit
 * plus a value, then follows a nullable pointer to a nested Point. encode writes the same offsets:
 * 8 for the flag byte, 12 and 16 for the ints, and 24 for the pointer. The two methods must be
 * changed together, or a message written by one side will be misread by the other.
 */
package org.chromium.blink.mojom;

import java.nio.ByteBuffer;
import java.util.ArrayList;

import org.chromium.gfx.mojom.Point;
import org.chromium.mojo.bindings.DataHeader;
import org.chromium.mojo.bindings.Decoder;
import org.chromium.mojo.bindings.Encoder;
import org.chromium.mojo.bindings.Message;
import org.chromium.mojo.bindings.Struct;

public final class AiPageContentPageInteractionInfo extends Struct {

    /**
     * 32 bytes is the 8-byte header, the flag byte at 8 (padded to 12), two 4-byte ints at 12 and
     * 16, padding to 24, and an 8-byte pointer at 24.
     */
    private static final int STRUCT_SIZE = 32;
    private static final DataHeader[] VERSION_ARRAY = new DataHeader[] {new DataHeader(STRUCT_SIZE, 0)};
    private static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];

    public Integer focusedDomNodeId;
    public Integer accessibilityFocusedDomNodeId;
    public Point mousePosition;

    private AiPageContentPageInteractionInfo(int version) {
        super(STRUCT_SIZE, version);
    }

    public AiPageContentPageInteractionInfo() {
        this(0);
    }

    public static AiPageContentPageInteractionInfo deserialize(Message message) {
        return decode(new Decoder(message));
    }

    public static AiPageContentPageInteractionInfo deserialize(ByteBuffer data) {
        // The empty list means no handles come with the bytes, which fits a struct that has no
        // handle fields.
        return deserialize(new Message(data, new ArrayList<>()));
    }

    public static AiPageContentPageInteractionInfo decode(Decoder decoder) {
        if (decoder == null) {
            return null;
        }
        // The depth counter is undone in the finally block, so a failed read still restores it for
        // the enclosing decode.
        decoder.increaseStackDepth();
        AiPageContentPageInteractionInfo result;
        try {
            DataHeader mainDataHeader = decoder.readAndValidateDataHeader(VERSION_ARRAY);
            int elementsOrVersion = mainDataHeader.elementsOrVersion;
            result = new AiPageContentPageInteractionInfo(elementsOrVersion);
            // Bit 0 of byte 8 tells whether the int at 12 carries a value; when the bit is clear,
            // the int bytes are ignored and the field stays null.
            if (decoder.readBoolean(8, 0)) {
                result.focusedDomNodeId = new Integer(decoder.readInt(12));
            } else {
                result.focusedDomNodeId = null;
            }
            if (decoder.readBoolean(8, 1)) {
                result.accessibilityFocusedDomNodeId = new Integer(decoder.readInt(16));
            } else {
                result.accessibilityFocusedDomNodeId = null;
            }


            // The true argument marks the pointer as nullable, so a message with no mouse position
            // is accepted.
            Decoder mousePositionDecoder = decoder.readPointer(24, true);
            result.mousePosition = Point.decode(mousePositionDecoder);
        } finally {
            decoder.decreaseStackDepth();
        }
        return result;
    }

    @Override
    protected final void encode(Encoder encoder) {
        Encoder dataEncoder = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
        // A null field still writes a 0 at offset 12 with its flag cleared, so the slot is always
        // filled and the reader skips it by the flag.
        boolean focusedDomNodeIdFlag = false;
        int focusedDomNodeIdValue = 0;
        focusedDomNodeIdFlag = this.focusedDomNodeId != null;
        if (focusedDomNodeIdFlag) {
            focusedDomNodeIdValue = this.focusedDomNodeId;
        }
        dataEncoder.encode(focusedDomNodeIdFlag, 8, 0);
        dataEncoder.encode(focusedDomNodeIdValue, 12);
        boolean accessibilityFocusedDomNodeIdFlag = false;
        int accessibilityFocusedDomNodeIdValue = 0;
        accessibilityFocusedDomNodeIdFlag = this.accessibilityFocusedDomNodeId != null;
        if (accessibilityFocusedDomNodeIdFlag) {
            accessibilityFocusedDomNodeIdValue = this.accessibilityFocusedDomNodeId;
        }
        // Bit 1 of the same flag byte belongs to the second optional int, so both presence flags
        // share byte 8.
        dataEncoder.encode(accessibilityFocusedDomNodeIdFlag, 8, 1);
        dataEncoder.encode(accessibilityFocusedDomNodeIdValue, 16);


        dataEncoder.encode(this.mousePosition, 24, true);
    }
}
