/*
 * Carries a single signed 64-bit value in a 16-byte Mojo struct: an 8-byte header followed by the
 * long at offset 8. deserialize turns bytes into a Message and a Decoder. decode validates the
 * header, then reads the long from the same offset that encode writes it to. The value passes
 * through unchanged in both directions, with no range check.
 */
package org.chromium.network.mojom;

import java.nio.ByteBuffer;
import java.util.ArrayList;

import org.chromium.mojo.bindings.DataHeader;
import org.chromium.mojo.bindings.Decoder;
import org.chromium.mojo.bindings.Encoder;
import org.chromium.mojo.bindings.Message;
import org.chromium.mojo.bindings.Struct;

public final class EncodedBodyLength extends Struct {

    /**
     * 8 header bytes plus 8 bytes for value.
     */
    private static final int STRUCT_SIZE = 16;
    private static final DataHeader[] VERSION_ARRAY = new DataHeader[] {new DataHeader(16, 0)};
    private static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];
    /**
     * Stored as a plain long; a negative number round-trips as is, because neither encode nor
     * decode checks it.
     */
    public long value;

    private EncodedBodyLength(int version) {
        super(STRUCT_SIZE, version);
    }

    public EncodedBodyLength() {
        this(0);
    }

    public static EncodedBodyLength deserialize(Message message) {
        return decode(new Decoder(message));
    }

    public static EncodedBodyLength deserialize(ByteBuffer data) {
        return deserialize(new Message(data, new ArrayList<>()));
    }


    /**
     * Null in, null out; otherwise the header is validated before offset 8 is read.
     */
    public static EncodedBodyLength decode(Decoder decoder) {
        if (decoder == null) {
            return null;
        }
        decoder.increaseStackDepth();
        EncodedBodyLength result;
        try {
            DataHeader mainDataHeader = decoder.readAndValidateDataHeader(VERSION_ARRAY);
            int elementsOrVersion = mainDataHeader.elementsOrVersion;
            result = new EncodedBodyLength(elementsOrVersion);
            // Offset 8 is the first byte after the header and must match the offset used in
            // encode.
            result.value = decoder.readLong(8);
        } finally {
            decoder.decreaseStackDepth();
        }
        return result;
    }

    @Override
    protected final void encode(Encoder encoder) {
        Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
        // Written at offset 8, which decode reads it back from.
        encoder0.encode(value, 8);
    }

}
