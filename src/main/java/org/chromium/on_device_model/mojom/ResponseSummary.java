/*
 * Final summary of a response: optional safety information and an int count of output tokens.
 * decode and encode agree on a 24-byte layout: the data header, a nullable SafetyInfo pointer at
 * offset 8, and the int at offset 16, with the rest of the 8-byte block as padding.
 */
package org.chromium.on_device_model.mojom;

import java.nio.ByteBuffer;
import java.util.ArrayList;

import org.chromium.mojo.bindings.DataHeader;
import org.chromium.mojo.bindings.Decoder;
import org.chromium.mojo.bindings.Encoder;
import org.chromium.mojo.bindings.Message;
import org.chromium.mojo.bindings.Struct;

public final class ResponseSummary extends Struct {
    private static final int STRUCT_SIZE = 24;
    private static final DataHeader[] VERSION_ARRAY = new DataHeader[]{new DataHeader(24, 0)};
    private static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];

    public SafetyInfo safetyInfo;
    public int outputTokenCount;

    private ResponseSummary(int version) {
        super(STRUCT_SIZE, version);
    }

    public ResponseSummary() {
        this(0);
    }

    public static ResponseSummary deserialize(Message message) {
        return decode(new Decoder(message));
    }

    public static ResponseSummary deserialize(ByteBuffer data) {
        return deserialize(new Message(data, new ArrayList<>()));
    }

    /**
     * A null decoder gives null. The stack depth is raised around the nested SafetyInfo decode and
     * restored in finally, even on failure.
     */
    public static ResponseSummary decode(Decoder decoder0) {
        if (decoder0 == null) {
            return null;
        }
        ResponseSummary result;
        decoder0.increaseStackDepth();
        try {
            DataHeader mainDataHeader = decoder0.readAndValidateDataHeader(VERSION_ARRAY);
            result = new ResponseSummary(mainDataHeader.elementsOrVersion);
            {
                // The pointer is read as nullable. SafetyInfo.decode returns null for a null
                // decoder, so a missing summary safety info decodes as null.
                Decoder decoder1 = decoder0.readPointer(8, true);
                result.safetyInfo = SafetyInfo.decode(decoder1);
            }
            {
                // Offset 16 holds the 4-byte count; it follows the 8-byte pointer slot that starts
                // at offset 8.
                result.outputTokenCount = decoder0.readInt(16);
            }
        } finally {
            decoder0.decreaseStackDepth();
        }
        return result;
    }

    @Override
    protected final void encode(Encoder encoder) {
        Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
        {
            // The optional flag here matches the nullable read in decode.
            encoder0.encode(safetyInfo, 8, true);
        }
        {
            encoder0.encode(outputTokenCount, 16);
        }
    }
}
