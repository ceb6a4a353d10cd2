/*
 * Mojo struct that holds one AGTM metadata payload as an opaque byte array, reached through a
 * pointer at offset 8. decode checks the 16-byte, version-0 header, then reads the array. encode
 * writes the array at the same offset with the same flags, so the two must change together. The
 * bytes are not interpreted here.
 */
package org.chromium.gfx.mojom;

import java.nio.ByteBuffer;
import java.util.ArrayList;

import org.chromium.mojo.bindings.DataHeader;
import org.chromium.mojo.bindings.Decoder;
import org.chromium.mojo.bindings.Encoder;
import org.chromium.mojo.bindings.Message;
import org.chromium.mojo.bindings.Struct;

/**
 * struct HdrMetadataAgtm Contains HDR Metadata for AGTM as a raw `payload` buffer.
 */
public final class HdrMetadataAgtm extends Struct {

    private static final int STRUCT_SIZE = 16;
    private static final DataHeader[] VERSION_ARRAY = new DataHeader[] {new DataHeader(16, 0)};
    private static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];

    public byte[] payload;

    private HdrMetadataAgtm(int version) {
        super(STRUCT_SIZE, version);
    }

    public HdrMetadataAgtm() {
        this(0);
    }

    public static HdrMetadataAgtm deserialize(Message message) {
        return decode(new Decoder(message));
    }

    public static HdrMetadataAgtm deserialize(ByteBuffer data) {
        return deserialize(new Message(data, new ArrayList<>()));
    }

    @SuppressWarnings("unchecked")
    public static HdrMetadataAgtm decode(Decoder decoder) {
        if (decoder == null) {
            return null;
        }
        decoder.increaseStackDepth();
        HdrMetadataAgtm result;

        try {
            DataHeader mainDataHeader = decoder.readAndValidateDataHeader(VERSION_ARRAY);
            int elementsOrVersion = mainDataHeader.elementsOrVersion;
            result = new HdrMetadataAgtm(elementsOrVersion);

            // Flags 0 mark the array as non-nullable, and -1 means no fixed length is expected, so
            // a payload of any size, including empty, is accepted.
            result.payload = decoder.readBytes(8, 0, -1);
        } finally {
            decoder.decreaseStackDepth();
        }
        return result;
    }

    @Override
    protected final void encode(Encoder encoder) {
        Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);

        encoder0.encode(this.payload, 8, 0, -1);
    }
}
