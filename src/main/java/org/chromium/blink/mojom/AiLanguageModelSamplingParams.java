/*
 * Sampling parameters, an int topK and a float temperature, packed into a fixed 16-byte Mojo
 * struct. The 8-byte data header comes first, then topK at byte 8 and temperature at byte 12.
 * decode validates the header and reads the two fields, and encode writes them back at the same
 * offsets.
 */
package org.chromium.blink.mojom;

import java.nio.ByteBuffer;
import java.util.ArrayList;

import org.chromium.mojo.bindings.DataHeader;
import org.chromium.mojo.bindings.Decoder;
import org.chromium.mojo.bindings.Encoder;
import org.chromium.mojo.bindings.Message;
import org.chromium.mojo.bindings.Struct;

public final class AiLanguageModelSamplingParams extends Struct {

    private static final int STRUCT_SIZE = 16;
    /**
     * Only version 0, with a size of 16 bytes, is known, so readAndValidateDataHeader checks
     * incoming headers against this entry.
     */
    private static final DataHeader[] VERSION_ARRAY = new DataHeader[] {new DataHeader(16, 0)};
    private static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];

    public int topK;
    public float temperature;

    private AiLanguageModelSamplingParams(int version) {
        super(STRUCT_SIZE, version);
    }

    public AiLanguageModelSamplingParams() {
        this(0);
    }

    public static AiLanguageModelSamplingParams deserialize(Message message) {
        return decode(new Decoder(message));
    }

    /**
     * The raw buffer is wrapped in a Message with an empty handle list, because this struct
     * carries no handles.
     */
    public static AiLanguageModelSamplingParams deserialize(java.nio.ByteBuffer data) {
        return deserialize(new Message(data, new ArrayList<>()));
    }

    public static AiLanguageModelSamplingParams decode(Decoder decoder) {
        if (decoder == null) {
            return null;
        }
        AiLanguageModelSamplingParams result;
        // The nesting depth is raised before reading, and the finally block lowers it again, so it
        // stays balanced even when header validation throws.
        decoder.increaseStackDepth();
        try {
            DataHeader mainDataHeader = decoder.readAndValidateDataHeader(VERSION_ARRAY);
            int elementsOrVersion = mainDataHeader.elementsOrVersion;
            // The result keeps the version read from the header rather than always using 0.
            result = new AiLanguageModelSamplingParams(elementsOrVersion);
            

            result.topK = decoder.readInt(8);
            
            result.temperature = decoder.readFloat(12);
            
        } finally {
            decoder.decreaseStackDepth();
        }
        return result;
    }

    @Override
    protected final void encode(Encoder encoder) {
        // This writes the struct header and returns an encoder positioned at the start of the
        // struct, so offsets 8 and 12 match those used by decode.
        Encoder encoderForSampling = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
        encoderForSampling.encode(this.topK, 8);

        encoderForSampling.encode(this.temperature, 12);

    }

}
