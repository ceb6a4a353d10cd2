/*
 * Holds the single flag sent when a pinch gesture ends and converts it to and from the Mojo wire
 * format. The deserialize overloads wrap a buffer or message in a Decoder and hand it to decode,
 * which reads the header and then the flag. encode writes the same layout back, so both directions
 * must keep the flag at the same offset.
 */
package org.chromium.blink.mojom;

import java.nio.ByteBuffer;
import java.util.ArrayList;

import org.chromium.mojo.bindings.DataHeader;
import org.chromium.mojo.bindings.Decoder;
import org.chromium.mojo.bindings.Encoder;
import org.chromium.mojo.bindings.Message;
import org.chromium.mojo.bindings.Struct;

/**
 * Data sent when a pinch gesture ends.
 */
public final class PinchEndData extends Struct {

    /**
     * The 8-byte header is followed by the boolean at byte 8, padded so the struct is 16 bytes
     * long.
     */
    private static final int STRUCT_SIZE = 16;
    private static final DataHeader[] VERSION_ARRAY = new DataHeader[] {
            new DataHeader(STRUCT_SIZE, 0)
    };
    private static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];

    public boolean needsWheelEvent;

    private PinchEndData(int version) {
        super(STRUCT_SIZE, version);
    }

    public PinchEndData() {
        this(0);
    }

    /**
     * Deserializes a PinchEndData from the given message.
     *
     * @return the PinchEndData represented by |message|.
     */
    public static PinchEndData deserialize(Message message) {
        return decode(new Decoder(message));
    }

    /**
     * @see #deserialize(Message)
     */
    @SuppressWarnings("unused")
    public static PinchEndData deserialize(ByteBuffer data) {
        return deserialize(new Message(data, new ArrayList<>()));
    }

    /**
     * Return the PinchEndData located in the body of the message.
     */
    public static PinchEndData decode(Decoder decoder) {
        if (decoder == null) {
            return null;
        }
        PinchEndData result;
        // Depth is raised before reading and lowered in the finally block, so it stays balanced
        // even when header validation throws.
        decoder.increaseStackDepth();
        try {
            DataHeader mainDataHeader = decoder.readAndValidateDataHeader(VERSION_ARRAY);
            @SuppressWarnings("unused")
            int elementsOrVersion = mainDataHeader.elementsOrVersion;
            result = new PinchEndData(elementsOrVersion);
            // Reads bit 0 of the byte at offset 8, the same position encode writes to.
            result.needsWheelEvent = decoder.readBoolean(8, 0);
        } finally {
            decoder.decreaseStackDepth();
        }
        return result;
    }

    @Override
    protected final void encode(Encoder encoder) {
        Encoder localEncoder = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
        localEncoder.encode(this.needsWheelEvent, 8, 0);
    }
}
