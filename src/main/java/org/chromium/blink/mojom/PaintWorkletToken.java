/*
 * Wraps a single token in a 16-byte mojo struct and converts it to and from the wire format.
 * decode checks the header against the one known version, then follows the pointer at offset 8 to
 * decode the token. encode writes value back at that same offset. Both deserialize overloads lead
 * to decode, which returns null for a null decoder.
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

/**
 * This wraps a base::UnguessableToken for paint worklet identification.
 */
public final class PaintWorkletToken extends Struct {

    /**
     * The struct takes 16 bytes: an 8-byte header plus one 8-byte pointer to the nested token.
     */
    private static final int STRUCT_SIZE = 16;
    private static final DataHeader[] VERSION_ARRAY = new DataHeader[] {new DataHeader(16, 0)};
    private static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];

    public UnguessableToken value;

    private PaintWorkletToken(int version) {
        super(STRUCT_SIZE, version);
    }

    public PaintWorkletToken() {
        this(0);
    }

    public static PaintWorkletToken deserialize(Message message) {
        return decode(new Decoder(message));
    }

    public static PaintWorkletToken deserialize(ByteBuffer data) {
        return deserialize(new Message(data, new ArrayList<>()));
    }

    @SuppressWarnings("unchecked")
    public static PaintWorkletToken decode(Decoder decoder0) {
        if (decoder0 == null) {
            return null;
        }
        // The depth is raised before the nested token is read and lowered in finally, so a throw
        // mid-decode still leaves it balanced.
        decoder0.increaseStackDepth();
        PaintWorkletToken result;
        try {
            DataHeader mainDataHeader = decoder0.readAndValidateDataHeader(VERSION_ARRAY);
            int elementsOrVersion = mainDataHeader.elementsOrVersion;
            result = new PaintWorkletToken(elementsOrVersion);

            Decoder decoder1 = decoder0.readPointer(8, false);
            result.value = UnguessableToken.decode(decoder1);
        } finally {
            decoder0.decreaseStackDepth();
        }
        return result;
    }

    @SuppressWarnings("unchecked")
    @Override
    protected final void encode(Encoder encoder) {
        Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);

        encoder0.encode(value, 8, false);
    }
}
