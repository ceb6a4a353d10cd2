/*
 * One piece of streamed output: a text string and optional safety information. decode and encode
 * share a 24-byte layout: the data header, then a string pointer at offset 8 and a SafetyInfo
 * pointer at offset 16.
 */
package org.chromium.on_device_model.mojom;

import java.nio.ByteBuffer;
import java.util.ArrayList;

import org.chromium.mojo.bindings.DataHeader;
import org.chromium.mojo.bindings.Decoder;
import org.chromium.mojo.bindings.Encoder;
import org.chromium.mojo.bindings.Message;
import org.chromium.mojo.bindings.Struct;

public final class ResponseChunk extends Struct {
    private static final int STRUCT_SIZE = 24;
    private static final DataHeader[] VERSION_ARRAY = new DataHeader[]{new DataHeader(24, 0)};
    private static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];

    public String text;
    public SafetyInfo safetyInfo;

    private ResponseChunk(int version) {
        super(STRUCT_SIZE, version);
    }

    public ResponseChunk() {
        this(0);
    }

    public static ResponseChunk deserialize(Message message) {
        return decode(new Decoder(message));
    }

    public static ResponseChunk deserialize(ByteBuffer data) {
        return deserialize(new Message(data, new ArrayList<>()));
    }

    /**
     * A null decoder gives null. The depth counter brackets the nested SafetyInfo decode and is
     * restored in finally.
     */
    public static ResponseChunk decode(Decoder decoder0) {
        if (decoder0 == null) {
            return null;
        }
        ResponseChunk result;
        decoder0.increaseStackDepth();
        try {
            DataHeader mainDataHeader = decoder0.readAndValidateDataHeader(VERSION_ARRAY);
            result = new ResponseChunk(mainDataHeader.elementsOrVersion);
            {
                // The false argument means text is not nullable when read.
                result.text = decoder0.readString(8, false);
            }
            {
                // The pointer is read as nullable, and SafetyInfo.decode returns null when it is
                // given a null decoder, so an absent safetyInfo comes back as null.
                Decoder decoder1 = decoder0.readPointer(16, true);
                result.safetyInfo = SafetyInfo.decode(decoder1);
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
            // The nullability flags match decode: text is encoded as required and safetyInfo as
            // optional.
            encoder0.encode(text, 8, false);
        }
        {
            encoder0.encode(safetyInfo, 16, true);
        }
    }
}
