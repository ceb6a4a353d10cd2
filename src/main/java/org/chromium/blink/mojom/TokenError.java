/*
 * Serializes and parses a 24-byte Mojo struct that carries an error code and a URL as two strings.
 * decode checks the header against the single known version and reads both strings by pointer.
 * encode writes them back at the same offsets, 8 and 16.
 */
package org.chromium.blink.mojom;

import java.nio.ByteBuffer;
import java.util.ArrayList;

import org.chromium.mojo.bindings.DataHeader;
import org.chromium.mojo.bindings.Decoder;
import org.chromium.mojo.bindings.Encoder;
import org.chromium.mojo.bindings.Message;
import org.chromium.mojo.bindings.Struct;

public final class TokenError extends Struct {

    /**
     * An 8-byte header plus two 8-byte string pointers gives 24.
     */
    private static final int STRUCT_SIZE = 24;
    private static final DataHeader[] VERSION_ARRAY =
            new DataHeader[] {new DataHeader(24, 0)};
    private static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];

    public String code;
    public String url;

    private TokenError(int version) {
        super(STRUCT_SIZE, version);
    }

    public TokenError() {
        this(0);
    }

    public static TokenError deserialize(Message message) {
        return decode(new Decoder(message));
    }

    public static TokenError deserialize(ByteBuffer data) {
        return deserialize(new Message(data, new ArrayList<>()));
    }

    public static TokenError decode(Decoder decoder0) {
        if (decoder0 == null) {
            return null;
        }
        decoder0.increaseStackDepth();
        TokenError result;
        try {
            DataHeader mainDataHeader = decoder0.readAndValidateDataHeader(VERSION_ARRAY);
            int elementsOrVersion = mainDataHeader.elementsOrVersion;
            result = new TokenError(elementsOrVersion);

            // true marks the string as nullable, so a null pointer yields a null code instead of
            // an error.
            result.code = decoder0.readString(8, true);

            result.url = decoder0.readString(16, true);
        } finally {
            decoder0.decreaseStackDepth();
        }
        return result;
    }

    @Override
    protected final void encode(Encoder encoder) {
        Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
        encoder0.encode(code, 8, true);
        // Both strings are nullable here as in decode, so a TokenError with a null code and url
        // still encodes.
        encoder0.encode(url, 16, true);
    }
}
