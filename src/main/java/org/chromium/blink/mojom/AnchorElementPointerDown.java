/*
 * Holds an anchor id and a TimeDelta for a pointer-down on an anchor element, and converts them to
 * and from the Mojo wire format. deserialize wraps raw bytes or a Message in a Decoder and hands
 * it to decode, while encode writes the same fields at the same offsets. The 24-byte layout is an
 * 8-byte header, anchorId at byte 8 and a pointer to the TimeDelta at byte 16.
 */
package org.chromium.blink.mojom;

import java.nio.ByteBuffer;
import java.util.ArrayList;

import org.chromium.mojo.bindings.DataHeader;
import org.chromium.mojo.bindings.Decoder;
import org.chromium.mojo.bindings.Encoder;
import org.chromium.mojo.bindings.Message;
import org.chromium.mojo.bindings.Struct;
import org.chromium.mojo_base.mojom.TimeDelta;

public final class AnchorElementPointerDown extends Struct {

    private static final int STRUCT_SIZE = 24;
    private static final DataHeader[] VERSION_ARRAY = new DataHeader[]{new DataHeader(24, 0)};
    private static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];
    public int anchorId;
    public TimeDelta navigationStartToPointerDown;

    /**
     * Records the version read from the data header so a decoded struct keeps the version it
     * arrived with.
     */
    private AnchorElementPointerDown(int version) {
        super(STRUCT_SIZE, version);
    }

    public AnchorElementPointerDown() {
        this(0);
    }

    public static AnchorElementPointerDown deserialize(Message message) {
        return decode(new Decoder(message));
    }

    public static AnchorElementPointerDown deserialize(ByteBuffer data) {
        // The message gets an empty handle list, so this path suits only data that carries no
        // handles.
        return deserialize(new Message(data, new ArrayList()));
    }

    public static AnchorElementPointerDown decode(Decoder decoder) {
        if (decoder == null) {
            return null;
        }
        // The depth is lowered in the finally block, so it stays balanced even when reading the
        // header or the TimeDelta throws.
        decoder.increaseStackDepth();
        try {
            DataHeader mainDataHeader = decoder.readAndValidateDataHeader(VERSION_ARRAY);
            int elementsOrVersion = mainDataHeader.elementsOrVersion;
            AnchorElementPointerDown result = new AnchorElementPointerDown(elementsOrVersion);
            result.anchorId = decoder.readInt(8);
            // Passing false marks the TimeDelta pointer as non-nullable.
            Decoder decoder1 = decoder.readPointer(16, false);
            result.navigationStartToPointerDown = TimeDelta.decode(decoder1);
            return result;
        } finally {
            decoder.decreaseStackDepth();
        }
    }

    @Override // org.chromium.mojo.bindings.Struct
    protected final void encode(Encoder encoder) {
        // Offsets 8 and 16 must match those used in decode, or a round trip would read the wrong
        // bytes.
        Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
        encoder0.encode(this.anchorId, 8);
        encoder0.encode(this.navigationStartToPointerDown, 16, false);
    }
}
