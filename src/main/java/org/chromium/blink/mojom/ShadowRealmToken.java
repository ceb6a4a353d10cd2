/*
 * Wraps an UnguessableToken that identifies a shadow realm context and moves it to and from the
 * Mojo wire format. decode validates a 16-byte, version-0 header, then follows the pointer at
 * offset 8 to decode the nested token. encode writes that pointer at the same offset. Both
 * deserialize overloads build a Decoder and end in decode.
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
 * Unique token used to identify shadow realm contexts.
 */
public final class ShadowRealmToken extends Struct {

    /**
     * 8-byte header plus one 8-byte pointer to the nested token struct: 8 + 8 = 16.
     */
    private static final int STRUCT_SIZE = 16;
    private static final DataHeader[] VERSION_ARRAY = {
        new DataHeader(STRUCT_SIZE, 0)
    };
    private static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];

    public UnguessableToken value;

    private ShadowRealmToken(int version) {
        super(STRUCT_SIZE, version);
    }

    public ShadowRealmToken() {
        this(0);
    }

    public static ShadowRealmToken deserialize(Message message) {
        return decode(new Decoder(message));
    }

    public static ShadowRealmToken deserialize(ByteBuffer data) {
        return deserialize(new Message(data, new ArrayList<>()));
    }

    /**
     * Returns null only for a null decoder; any other failure surfaces as an exception.
     */
    public static ShadowRealmToken decode(Decoder decoder) {
        if (decoder == null) {
            return null;
        }
        // Balanced by the finally block, so a failure inside the nested decode still restores the
        // depth.
        decoder.increaseStackDepth();
        ShadowRealmToken result;
        try {
            DataHeader mainDataHeader = decoder.readAndValidateDataHeader(VERSION_ARRAY);
            result = new ShadowRealmToken(mainDataHeader.elementsOrVersion);
            {
                // false marks the field non-nullable, so a null pointer here fails decoding rather
                // than leaving value null.
                Decoder decoder1 = decoder.readPointer(8, false);
                result.value = UnguessableToken.decode(decoder1);
            }
        } finally {
            decoder.decreaseStackDepth();
        }
        return result;
    }

    @Override
    protected final void encode(Encoder encoder) {
        Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
        // Uses the same offset and non-nullable flag as the read in decode, so a null value is
        // rejected when encoding.
        encoder0.encode(value, 8, false);
    }
}
