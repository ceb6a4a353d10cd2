/*
 * Holds a language code string and a float reliability and converts them to and from the mojo wire
 * format as a 24-byte struct. decode checks the header against VERSION_ARRAY, then reads the code
 * pointer at offset 8 and the float at offset 16. encode writes the same offsets, so the two
 * methods must change together.
 */
package org.chromium.on_device_model.mojom;

import java.nio.ByteBuffer;
import java.util.ArrayList;

import org.chromium.mojo.bindings.DataHeader;
import org.chromium.mojo.bindings.Decoder;
import org.chromium.mojo.bindings.Encoder;
import org.chromium.mojo.bindings.Message;
import org.chromium.mojo.bindings.Struct;

public final class LanguageDetectionResult extends Struct {

    /**
     * 24 bytes: an 8-byte header, an 8-byte string pointer at offset 8, a 4-byte float at 16, and
     * 4 bytes of padding to keep 8-byte alignment.
     */
    private static final int STRUCT_SIZE = 24;
    private static final DataHeader[] VERSION_ARRAY = {new DataHeader(24, 0)};
    private static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];
    public String code;
    public float reliability;

    private LanguageDetectionResult(int version) {
        super(STRUCT_SIZE, version);
    }

    public LanguageDetectionResult() {
        this(0);
    }

    public static LanguageDetectionResult deserialize(Message message) {
        return decode(new Decoder(message));
    }

    public static LanguageDetectionResult deserialize(ByteBuffer data) {
        // Raw bytes are wrapped in a Message with an empty handle list and then decoded like a
        // received message.
        return deserialize(new Message(data, new ArrayList()));
    }

    public static LanguageDetectionResult decode(Decoder decoder0) {
        if (decoder0 == null) {
            return null;
        }
        // The depth counter is raised before reading and lowered in finally, so it stays balanced
        // even when header validation or a read throws.
        decoder0.increaseStackDepth();
        try {
            DataHeader mainDataHeader = decoder0.readAndValidateDataHeader(VERSION_ARRAY);
            LanguageDetectionResult result = new LanguageDetectionResult(mainDataHeader.elementsOrVersion);
            // The false flag makes the code string non-nullable, matching the flag used in encode.
            result.code = decoder0.readString(8, false);
            result.reliability = decoder0.readFloat(16);
            return result;
        } finally {
            decoder0.decreaseStackDepth();
        }
    }

    @Override
    protected final void encode(Encoder encoder) {
        Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
        encoder0.encode(this.code, 8, false);
        encoder0.encode(this.reliability, 16);
    }
}
