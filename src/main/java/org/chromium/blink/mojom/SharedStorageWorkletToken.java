/*
 * Wraps the UnguessableToken that identifies a shared storage worklet and serializes it as a Mojo
 * struct. Decoding checks a 16-byte, version-0 header, then reads the non-nullable pointer at
 * offset 8 and hands the nested decoder to UnguessableToken.decode. Encoding writes the token
 * through a pointer at that offset. The ByteBuffer overload of deserialize wraps the data in a
 * Message with an empty handle list, then goes through the Message overload to decode.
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
 * SharedStorageWorkletToken is a unique token that represents a shared storage
 * worklet.
 */
public final class SharedStorageWorkletToken extends Struct {

    /**
     * An 8-byte header followed by one 8-byte pointer slot: 8 + 8 = 16.
     */
    private static final int STRUCT_SIZE = 16;
    private static final DataHeader[] VERSION_ARRAY = {
        new DataHeader(STRUCT_SIZE, 0)
    };
    private static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];

    public UnguessableToken value;

    private SharedStorageWorkletToken(int version) {
        super(STRUCT_SIZE, version);
    }

    public SharedStorageWorkletToken() {
        this(0);
    }

    public static SharedStorageWorkletToken deserialize(Message message) {
        return decode(new Decoder(message));
    }

    public static SharedStorageWorkletToken deserialize(ByteBuffer data) {
        return deserialize(new Message(data, new ArrayList<>()));
    }

    /**
     * A null decoder gives null. A header that fails validation, or a null token pointer, raises
     * an exception instead.
     */
    public static SharedStorageWorkletToken decode(Decoder decoder) {
        if (decoder == null) {
            return null;
        }
        decoder.increaseStackDepth();
        SharedStorageWorkletToken result;
        try {
            DataHeader mainDataHeader = decoder.readAndValidateDataHeader(VERSION_ARRAY);
            result = new SharedStorageWorkletToken(mainDataHeader.elementsOrVersion);
            {
                // Reading with nullable false makes a missing token a decode failure instead of a
                // null field.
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
        // Must mirror the offset 8 and the non-nullable flag used in decode.
        encoder0.encode(value, 8, false);
    }
}
