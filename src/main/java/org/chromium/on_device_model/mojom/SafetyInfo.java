/*
 * Safety details for a response: an array of float class scores and an optional language detection
 * result. decode and encode share a 24-byte layout, with the float array pointer at offset 8 and
 * the LanguageDetectionResult pointer at offset 16.
 */
package org.chromium.on_device_model.mojom;

import java.nio.ByteBuffer;
import java.util.ArrayList;

import org.chromium.mojo.bindings.DataHeader;
import org.chromium.mojo.bindings.Decoder;
import org.chromium.mojo.bindings.Encoder;
import org.chromium.mojo.bindings.Message;
import org.chromium.mojo.bindings.Struct;

public final class SafetyInfo extends Struct {
    private static final int STRUCT_SIZE = 24;
    private static final DataHeader[] VERSION_ARRAY = new DataHeader[]{new DataHeader(24, 0)};
    private static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];

    public LanguageDetectionResult language;
    public float[] classScores;

    private SafetyInfo(int version) {
        super(STRUCT_SIZE, version);
    }

    public SafetyInfo() {
        this(0);
    }

    public static SafetyInfo deserialize(Message message) {
        return decode(new Decoder(message));
    }

    public static SafetyInfo deserialize(ByteBuffer data) {
        return deserialize(new Message(data, new ArrayList<>()));
    }

    /**
     * A null decoder gives null. The fields are read in offset order inside a depth-bracketed try,
     * and finally restores the depth.
     */
    public static SafetyInfo decode(Decoder decoder0) {
        if (decoder0 == null) {
            return null;
        }
        SafetyInfo result;
        decoder0.increaseStackDepth();
        try {
            DataHeader mainDataHeader = decoder0.readAndValidateDataHeader(VERSION_ARRAY);
            result = new SafetyInfo(mainDataHeader.elementsOrVersion);
            {
                // Flags 0 make the array required, and the expected length -1 accepts an array of
                // any size.
                result.classScores = decoder0.readFloats(8, 0, -1);
            }
            {
                // The language pointer is nullable; LanguageDetectionResult.decode is handed the
                // nested decoder, which may be null when the pointer is absent.
                Decoder decoder1 = decoder0.readPointer(16, true);
                result.language = LanguageDetectionResult.decode(decoder1);
            }
        } finally {
            decoder0.decreaseStackDepth();
        }
        return result;
    }

    @Override
    protected final void encode(Encoder encoder) {
        Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
        {
            // The same flags and length are used as in decode, so a required array of any length
            // is written.
            encoder0.encode(classScores, 8, 0, -1);
        }
        {
            encoder0.encode(language, 16, true);
        }
    }
}
