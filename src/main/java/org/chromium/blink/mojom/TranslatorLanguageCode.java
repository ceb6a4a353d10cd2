/*
 * Wraps one language code string as a 16-byte mojo struct: the 8-byte header and a string pointer
 * at offset 8, which decode and encode both use and neither allows to be null.
 */
package org.chromium.blink.mojom;

import java.nio.ByteBuffer;
import java.util.ArrayList;

import org.chromium.mojo.bindings.DataHeader;
import org.chromium.mojo.bindings.Decoder;
import org.chromium.mojo.bindings.Encoder;
import org.chromium.mojo.bindings.Message;
import org.chromium.mojo.bindings.Struct;

public final class TranslatorLanguageCode extends Struct {

    private static final int STRUCT_SIZE = 16;
    private static final DataHeader[] VERSION_ARRAY = new DataHeader[]{new DataHeader(16, 0)};
    private static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];

    public String code;

    private TranslatorLanguageCode(int version) {
        super(STRUCT_SIZE, version);
    }

    public TranslatorLanguageCode() {
        this(0);
    }

    public static TranslatorLanguageCode deserialize(Message message) {
        return TranslatorLanguageCode.decode(new Decoder(message));
    }

    public static TranslatorLanguageCode deserialize(ByteBuffer data) {
        return deserialize(new Message(data, new ArrayList<>()));
    }

    @SuppressWarnings("unchecked")
    public static TranslatorLanguageCode decode(Decoder decoder0) {
        if (decoder0 == null) {
            return null;
        }
        // Lowered again in finally, so a failed string read still leaves the decoder's depth
        // balanced.
        decoder0.increaseStackDepth();
        TranslatorLanguageCode result;
        try {
            org.chromium.mojo.bindings.DataHeader mainDataHeader =
                    decoder0.readAndValidateDataHeader(VERSION_ARRAY);
            int elementsOrVersion = mainDataHeader.elementsOrVersion;

            // The version read from the header is kept on the struct rather than the constant 0.
            result = new TranslatorLanguageCode(elementsOrVersion);

            {

                // Non-nullable: a null string pointer makes decoding fail rather than producing a
                // null code.
                result.code = decoder0.readString(8, false);
            }

        }  finally {
            decoder0.decreaseStackDepth();
        }
        return result;
    }

    @Override
    @SuppressWarnings("unchecked")
    protected final void encode(Encoder encoder0) {
        Encoder encoder1 = encoder0.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);

        {

            // Must use the same offset 8 that decode reads from.
            encoder1.encode(code, 8, false);
        }

    }
}
