/*
 * Holds the options for creating a proofreader and converts them to and from the Mojo wire format.
 * decode reads a validated 32-byte header, then the two flags and the two language pointers at
 * fixed offsets. encode writes the same fields at the same offsets, so any layout change must be
 * made in both methods together.
 */
package org.chromium.blink.mojom;

import java.nio.ByteBuffer;
import java.util.ArrayList;

import org.chromium.mojo.bindings.DataHeader;
import org.chromium.mojo.bindings.Decoder;
import org.chromium.mojo.bindings.Encoder;
import org.chromium.mojo.bindings.Message;
import org.chromium.mojo.bindings.Struct;

public final class AiProofreaderCreateOptions extends Struct {

    /**
     * 32 bytes is the 8-byte header, plus 8 bytes whose first byte holds both booleans as bits,
     * plus two 8-byte pointers at offsets 16 and 24.
     */
    private static final int STRUCT_SIZE = 32;
    /**
     * Only version 0 is listed, so readAndValidateDataHeader checks every incoming header against
     * this single 32-byte layout.
     */
    private static final DataHeader[] VERSION_ARRAY = new DataHeader[] {new DataHeader(32, 0)};
    private static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];

    public boolean includeCorrectionTypes;

    public boolean includeCorrectionExplanations;

    public AiLanguageCode correctionExplanationLanguage;

    public AiLanguageCode[] expectedInputLanguages;

    private AiProofreaderCreateOptions(int version) {
        super(STRUCT_SIZE, version);
    }

    public AiProofreaderCreateOptions() {
        this(0);
    }

    public static AiProofreaderCreateOptions deserialize(Message message) {
        return decode(new Decoder(message));
    }

    public static AiProofreaderCreateOptions deserialize(ByteBuffer data) {
        return deserialize(new Message(data, new ArrayList<>()));
    }

    @SuppressWarnings("unchecked")
    public static AiProofreaderCreateOptions decode(Decoder decoder0) {
        if (decoder0 == null) {
            return null;
        }
        // The stack depth limits nesting while nested structs are decoded, and the finally block
        // lowers it again even when a read throws.
        decoder0.increaseStackDepth();
        AiProofreaderCreateOptions result;
        try {
            DataHeader mainDataHeader = decoder0.readAndValidateDataHeader(VERSION_ARRAY);
            int elementsOrVersion = mainDataHeader.elementsOrVersion;
            result = new AiProofreaderCreateOptions(elementsOrVersion);
            // Both flags share the byte at offset 8: bit 0 is includeCorrectionTypes and bit 1 is
            // includeCorrectionExplanations.
            result.includeCorrectionTypes = decoder0.readBoolean(8, 0);
            result.includeCorrectionExplanations = decoder0.readBoolean(8, 1);
            // The pointer is read as non-nullable, and AiLanguageCode decodes the struct it points
            // to.
            Decoder decoder1 = decoder0.readPointer(16, false);
            result.correctionExplanationLanguage = AiLanguageCode.decode(decoder1);
            Decoder decoder2 = decoder0.readPointer(24, false);
            {
                // The -1 means no fixed length is required, and the header's elementsOrVersion
                // gives the element count.
                DataHeader si1 = decoder2.readDataHeaderForPointerArray(-1);
                result.expectedInputLanguages = new AiLanguageCode[si1.elementsOrVersion];
                for (int i1 = 0; i1 < si1.elementsOrVersion; ++i1) {
                    // Element pointers start after the 8-byte array header, 8 bytes apart, so
                    // element 2 is at offset 2 * 8 + 8 = 24.
                    Decoder elementDecoder = decoder2.readPointer(i1 * 8 + 8, false);
                    result.expectedInputLanguages[i1] = AiLanguageCode.decode(elementDecoder);
                }
            }

        } finally {
            decoder0.decreaseStackDepth();
        }
        return result;
    }

    @Override
    protected final void encode(Encoder encoder0) {
        Encoder encoder1 = encoder0.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
        encoder1.encode(this.includeCorrectionTypes, 8, 0);
        encoder1.encode(this.includeCorrectionExplanations, 8, 1);
        encoder1.encode(this.correctionExplanationLanguage, 16, false);
        // A null array is written as a null pointer in the slot at offset 24 instead of as an
        // array.
        if (expectedInputLanguages == null) {
            encoder1.encodeNullPointer(24, false);
        } else {
            Encoder encoder2 = encoder1.encodePointerArray(expectedInputLanguages.length, 24, -1);
            for (int i2 = 0; i2 < expectedInputLanguages.length; ++i2) {
                encoder2.encode(this.expectedInputLanguages[i2], i2 * 8 + 8, false);
            }
        }
    }
}
