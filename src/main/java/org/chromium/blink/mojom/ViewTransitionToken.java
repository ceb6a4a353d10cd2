/*
 * Wraps one UnguessableToken in a 16-byte mojo struct. Decode validates the header, then follows
 * the pointer at offset 8 into a nested decoder that it hands to UnguessableToken.decode. Encode
 * writes the token back as a pointer at the same offset.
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

public final class ViewTransitionToken extends Struct {

    /**
     * 8 header bytes plus a single 8-byte pointer to the token.
     */
    private static final int STRUCT_SIZE = 16;
    private static final DataHeader[] VERSION_ARRAY = new DataHeader[] { new DataHeader(16, 0) };
    private static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];

    public org.chromium.mojo_base.mojom.UnguessableToken value;

    private ViewTransitionToken(int version) {
        super(STRUCT_SIZE, version);
    }

    public ViewTransitionToken() {
        this(0);
    }

    public static ViewTransitionToken deserialize(Message message) {
        return decode(new Decoder(message));
    }

    public static ViewTransitionToken deserialize(ByteBuffer data) {
        return deserialize(new Message(data, new ArrayList<>()));
    }

    /**
     * Returns null only for a null decoder. Otherwise the result's version is taken from the
     * validated header, and the stack depth is restored in finally even when decoding throws.
     */
    public static ViewTransitionToken decode(Decoder decoder) {
        if (decoder == null) {
            return null;
        }
        decoder.increaseStackDepth();
        ViewTransitionToken result;
        try {
            DataHeader mainDataHeader = decoder.readAndValidateDataHeader(VERSION_ARRAY);
            int elementsOrVersion = mainDataHeader.elementsOrVersion;
            result = new ViewTransitionToken(elementsOrVersion);


            {
                
                Decoder decoder0 = decoder.readPointer(8, false);
                result.value = org.chromium.mojo_base.mojom.UnguessableToken.decode(decoder0);
            }
        } finally {
            decoder.decreaseStackDepth();
        }
        return result;
    }

    @Override
    protected final void encode(Encoder encoder) {
        Encoder struct = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
        
        // false marks the pointer as non-nullable, matching the false passed to readPointer in
        // decode.
        struct.encode(value, 8, false);
    }
}
