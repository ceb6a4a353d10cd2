/*
 * Serializes and deserializes a 16-byte struct holding a single token: an 8-byte data header
 * followed by one 8-byte pointer slot at offset 8. Both deserialize overloads funnel into decode,
 * which validates the header, builds an instance at the header's version, and then decodes the
 * token through that pointer. encode writes the same pointer slot, so the two methods must agree
 * on the offset and on nullability.
 */
package org.chromium.blink.mojom;

import java.nio.ByteBuffer;
import java.util.ArrayList;

import org.chromium.mojo.bindings.DataHeader;
import org.chromium.mojo.bindings.Decoder;
import org.chromium.mojo.bindings.Encoder;
import org.chromium.mojo.bindings.Message;
import org.chromium.mojo.bindings.Struct;
import org.chromium.mojo_base.mojom.UnguessableToken;

public final class AttributionSrcToken extends Struct {

    /**
     * 16 bytes is the 8-byte data header plus one 8-byte pointer for the token.
     */
    private static final int STRUCT_SIZE = 16;
    /**
     * Only version 0 is listed, so readAndValidateDataHeader in decode checks the incoming header
     * against this single entry.
     */
    private static final DataHeader[] VERSION_ARRAY = new DataHeader[]{new DataHeader(STRUCT_SIZE, 0)};
    private static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];

    public org.chromium.mojo_base.mojom.UnguessableToken value;

    private AttributionSrcToken(int version) {
        super(STRUCT_SIZE, version);
    }

    public AttributionSrcToken() {
        this(0);
    }

    public static AttributionSrcToken deserialize(Message message) {
        return decode(new Decoder(message));
    }

    public static AttributionSrcToken deserialize(java.nio.ByteBuffer data) {
        // A bare ByteBuffer carries no handles, so the message is built with an empty handle list.
        return deserialize(
                new Message(data, new java.util.ArrayList<org.chromium.mojo.system.Handle>()));
    }

    public static AttributionSrcToken decode(Decoder decoder) {
        if (decoder == null) {
            return null;
        }
        AttributionSrcToken result;
        // Stack depth is raised before any read and lowered in the finally block, so it is
        // restored even when a read throws.
        decoder.increaseStackDepth();
        try {
            DataHeader mainDataHeader = decoder.readAndValidateDataHeader(VERSION_ARRAY);
            final int elementsOrVersion = mainDataHeader.elementsOrVersion;
            result = new AttributionSrcToken(elementsOrVersion);

            // The false argument marks the token pointer as non-nullable.
            Decoder valueDecoder = decoder.readPointer(8, false);
            result.value = org.chromium.mojo_base.mojom.UnguessableToken.decode(valueDecoder);

        } finally {
            decoder.decreaseStackDepth();
        }
        return result;
    }

    @Override
    protected final void encode(Encoder encoder0) {
        Encoder encoder1 = encoder0.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);

        // Writes at offset 8 with nullable false, the same slot and flag that decode reads;
        // changing one side requires changing the other.
        encoder1.encode(this.value, 8, false);

    }

}
