/*
 * Defines a mojo struct that has no fields, so its wire form is just the 8-byte data header.
 * decode checks that header against VERSION_ARRAY and builds an instance with the version it
 * holds. encode writes the header back, and deserialize turns a Message or ByteBuffer into a
 * Decoder for decode.
 */
package org.chromium.media.mojom;

import java.nio.ByteBuffer;
import java.util.ArrayList;

import org.chromium.mojo.bindings.DataHeader;
import org.chromium.mojo.bindings.Decoder;
import org.chromium.mojo.bindings.Encoder;
import org.chromium.mojo.bindings.Message;
import org.chromium.mojo.bindings.Struct;

public final class H264Metadata extends Struct {

    /**
     * No field bytes follow the 8-byte header (4 bytes of size, 4 of version).
     */
    private static final int STRUCT_SIZE = 8;
    private static final DataHeader[] VERSION_ARRAY = new DataHeader[] {new DataHeader(8, 0)};
    private static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];

    private H264Metadata(int version) {
        super(STRUCT_SIZE, version);
    }

    public H264Metadata() {
        this(0);
    }

    public static H264Metadata deserialize(Message message) {
        return decode(new Decoder(message));
    }

    public static H264Metadata deserialize(ByteBuffer data) {
        return deserialize(new Message(data, new ArrayList<>()));
    }


    public static H264Metadata decode(Decoder decoder) {
        // Null input gives a null result instead of an exception.
        if (decoder == null) {
            return null;
        }
        // The matching decrease sits in finally, so the counter is restored even if validation
        // throws.
        decoder.increaseStackDepth();
        H264Metadata result;
        try {
            DataHeader mainDataHeader = decoder.readAndValidateDataHeader(VERSION_ARRAY);
            int elementsOrVersion = mainDataHeader.elementsOrVersion;
            result = new H264Metadata(elementsOrVersion);

        } finally {
            decoder.decreaseStackDepth();
        }
        return result;
    }

    @Override
    protected final void encode(Encoder encoder) {
        // Placing the header is the entire encoding for a field-less struct.
        encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
    }

}
