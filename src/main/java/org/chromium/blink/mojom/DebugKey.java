/*
 * Mojo struct that wraps a single long. decode checks the header against the version-0 layout and
 * reads the long at offset 8, and encode writes it at that same offset.
 */
package org.chromium.blink.mojom;

import java.nio.ByteBuffer;
import java.util.ArrayList;

import org.chromium.mojo.bindings.DataHeader;
import org.chromium.mojo.bindings.Decoder;
import org.chromium.mojo.bindings.Encoder;
import org.chromium.mojo.bindings.Message;
import org.chromium.mojo.bindings.Struct;

public final class DebugKey extends Struct {

    /**
     * 16 bytes: an 8-byte header plus the 8-byte long.
     */
    private static final int STRUCT_SIZE = 16;
    private static final DataHeader[] VERSION_ARRAY = new DataHeader[]{new DataHeader(STRUCT_SIZE, 0)};
    private static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];



    public long value;



    private DebugKey(int version) {
        super(STRUCT_SIZE, version);
    }

    public DebugKey() {
        this(0);
    }

    public static DebugKey deserialize(Message message) {
        return decode(new Decoder(message));
    }

    public static DebugKey deserialize(ByteBuffer data) {
        return deserialize(new Message(data, new ArrayList<>()));
    }


    @SuppressWarnings("unchecked")
    public static DebugKey decode(Decoder decoder0) {
        // A null decoder yields null.
        if (decoder0 == null) {
            return null;
        }
        // The stack depth is restored in finally even if header validation throws.
        decoder0.increaseStackDepth();
        DebugKey result;
        try {
            // VERSION_ARRAY lists only version 0 at 16 bytes, and the header is checked against
            // it.
            DataHeader mainDataHeader = decoder0.readAndValidateDataHeader(VERSION_ARRAY);

            int elementsOrVersion = mainDataHeader.elementsOrVersion;
            // The struct is built with the version read from the header, not always 0.
            result = new DebugKey(elementsOrVersion);

            {

                result.value = decoder0.readLong(8);

            }


        } finally {
            decoder0.decreaseStackDepth();
        }
        return result;
    }


    @Override
    protected final void encode(Encoder encoder) { 
        Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);

        

        // Offset 8 must match the readLong offset in decode.
        encoder0.encode(this.value, 8);


    }

}
