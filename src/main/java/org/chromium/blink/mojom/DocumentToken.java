/*
 * Converts a struct holding one UnguessableToken to and from Mojo messages. deserialize wraps a
 * ByteBuffer in a Message and then a Decoder. decode checks the header and follows the pointer at
 * offset 8 to the nested token. encode writes that field back at the same offset.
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

public final class DocumentToken extends Struct {
    /**
     * Sixteen bytes: the 8-byte header followed by one 8-byte pointer to the token.
     */
    private static final int STRUCT_SIZE = 16;
    private static final DataHeader[] VERSION_ARRAY = {new DataHeader(16, 0)};
    private static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];
    public UnguessableToken value;

    private DocumentToken(int version) {
        super(STRUCT_SIZE, version);
    }

    public DocumentToken() {
        this(0);
    }

    public static DocumentToken deserialize(Message message) {
        return decode(new Decoder(message));
    }

    public static DocumentToken deserialize(ByteBuffer buf) {
        return deserialize(new Message(buf, new ArrayList()));
    }

    public static DocumentToken decode(Decoder decoder) {
        if (decoder == null) {
            return null;
        }
        // Depth tracking limits how deeply structs can nest, and the finally block undoes it even
        // when header validation throws.
        decoder.increaseStackDepth();
        try {
            DocumentToken result = new DocumentToken(decoder.readAndValidateDataHeader(VERSION_ARRAY).elementsOrVersion);
            // Passing false marks the pointer as non-nullable, so a null token is rejected instead
            // of leaving value null.
            Decoder decoder1 = decoder.readPointer(8, false);
            result.value = UnguessableToken.decode(decoder1);
            return result;
        } finally {
            decoder.decreaseStackDepth();
        }
    }

    @Override // org.chromium.mojo.bindings.Struct
    protected final void encode(Encoder encoder) {
        Encoder encoder1 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
        encoder1.encode(this.value, 8, false);
    }
}
