/*
 * Holds a single UnguessableToken in a 16-byte struct: the 8-byte data header, then a pointer at
 * offset 8 that both encode and decode treat as required. The two deserialize overloads end in
 * decode, which reads the header, then the token.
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

public final class WebNnPendingConstantToken extends Struct {

    private static final int STRUCT_SIZE = 16;
    private static final DataHeader[] VERSION_ARRAY = new DataHeader[] {new DataHeader(STRUCT_SIZE, 0)};
    private static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];

    public UnguessableToken value;

    private WebNnPendingConstantToken(int version) {
        super(STRUCT_SIZE, version);
    }

    public WebNnPendingConstantToken() {
        this(0);
    }

    public static WebNnPendingConstantToken deserialize(Message message) {
        return decode(new Decoder(message));
    }


    /**
     * An empty handle list is enough because the struct holds only plain data and a pointer.
     */
    public static WebNnPendingConstantToken deserialize(ByteBuffer data) {
        return deserialize(new Message(data, new ArrayList<org.chromium.mojo.system.Handle>()));
    }


    /**
     * Null in gives null out; otherwise the decoder's stack depth is increased for this struct and
     * decreased in finally, so an exception during reading leaves it balanced.
     */
    public static WebNnPendingConstantToken decode(Decoder decoder) {
        if (decoder == null) {
            return null;
        }
        decoder.increaseStackDepth();
        WebNnPendingConstantToken result;
        try {
            DataHeader mainDataHeader = decoder.readAndValidateDataHeader(VERSION_ARRAY);
            @SuppressWarnings("unused")

            int elementsOrVersion = mainDataHeader.elementsOrVersion;
            // Keeps the version taken from the header rather than the 0 used by the no-argument
            // constructor.
            result = new WebNnPendingConstantToken(elementsOrVersion);

            Decoder decoder0 = decoder.readPointer(8, false);
            result.value = UnguessableToken.decode(decoder0);

        } finally {
            decoder.decreaseStackDepth();
        }
        return result;
    }

    @Override
    protected final void encode(Encoder encoder) {
        Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);

        // Same offset and non-nullable flag as decode, so an encoded token reads back unchanged in
        // layout.
        encoder0.encode(this.value, 8, false);
    }
}
