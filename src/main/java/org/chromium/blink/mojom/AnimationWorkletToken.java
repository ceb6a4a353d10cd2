/*
 * Wraps one UnguessableToken as a Mojo struct so a token for an animation worklet travels as its
 * own type. The 16-byte layout is the 8-byte header and one pointer at byte 8 to the token's data.
 * deserialize feeds a Decoder to decode, which reads the header and then the token, and encode
 * writes the pointer at the same offset.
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

public final class AnimationWorkletToken extends Struct {

    private static final int STRUCT_SIZE = 16;
    private static final DataHeader[] VERSION_ARRAY = new DataHeader[]{new DataHeader(16, 0)};
    private static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];
    /**
     * Sent as a non-nullable pointer, so it needs a value when encoded.
     */
    public UnguessableToken value;

    private AnimationWorkletToken(int version) {
        super(STRUCT_SIZE, version);
    }

    public AnimationWorkletToken() {
        this(0);
    }

    public static AnimationWorkletToken deserialize(Message message) {
        return decode(new Decoder(message));
    }

    public static AnimationWorkletToken deserialize(ByteBuffer data) {
        // Supplies an empty handle list since the token carries no handles.
        return deserialize(new Message(data, new ArrayList()));
    }

    public static AnimationWorkletToken decode(Decoder decoder) {
        if (decoder == null) {
            return null;
        }
        // The matching decrease sits in finally so the depth count is restored even if the token
        // fails to decode.
        decoder.increaseStackDepth();
        try {
            DataHeader mainDataHeader = decoder.readAndValidateDataHeader(VERSION_ARRAY);
            int elementsOrVersion = mainDataHeader.elementsOrVersion;
            AnimationWorkletToken result = new AnimationWorkletToken(elementsOrVersion);
            // The false argument rejects a null pointer instead of producing a null value field.
            Decoder decoder1 = decoder.readPointer(8, false);
            result.value = UnguessableToken.decode(decoder1);
            return result;
        } finally {
            decoder.decreaseStackDepth();
        }
    }

    @Override // org.chromium.mojo.bindings.Struct
    protected final void encode(Encoder encoder) {
        Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
        encoder0.encode(this.value, 8, false);
    }
}
