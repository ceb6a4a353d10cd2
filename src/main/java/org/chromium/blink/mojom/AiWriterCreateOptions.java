/*
 * Serializable options that pair an optional shared context string with tone, format and length
 * enum ints and the languages expected for input, context and output. decode reads each field at a
 * fixed offset within a 56-byte block, validating every enum and walking the two language arrays
 * element by element. encode writes the same fields at the same offsets, so the two methods must
 * change together. Each language entry is itself decoded and encoded by AiLanguageCode.
 */
package org.chromium.blink.mojom;

import java.nio.ByteBuffer;
import java.util.ArrayList;

import org.chromium.mojo.bindings.DataHeader;
import org.chromium.mojo.bindings.Decoder;
import org.chromium.mojo.bindings.Encoder;
import org.chromium.mojo.bindings.Message;
import org.chromium.mojo.bindings.Struct;

public final class AiWriterCreateOptions extends Struct {
    /**
     * Layout: header 0-7, sharedContext pointer 8, tone 16, format 20, length 24, input-language
     * array pointer 32, context-language array pointer 40, outputLanguage pointer 48; 48 + 8 = 56.
     */
    private static final int STRUCT_SIZE = 56;
    private static final DataHeader[] VERSION_ARRAY =
            new DataHeader[] {new DataHeader(56, 0)};
    private static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];

    public String sharedContext;
    public int tone;
    public int format;
    public int length;
    public AiLanguageCode[] expectedInputLanguages;
    public AiLanguageCode[] expectedContextLanguages;
    public AiLanguageCode outputLanguage;

    private AiWriterCreateOptions(int version) {
        super(STRUCT_SIZE, version);
    }

    public AiWriterCreateOptions() {
        this(0);
    }

    public static AiWriterCreateOptions deserialize(Message message) {
        return decode(new Decoder(message));
    }

    public static AiWriterCreateOptions deserialize(ByteBuffer data) {
        return deserialize(new Message(data, new ArrayList<>()));
    }

    public static AiWriterCreateOptions decode(Decoder decoder) {
        if (decoder == null) {
            return null;
        }
        decoder.increaseStackDepth();
        AiWriterCreateOptions result;
        try {
            DataHeader mainDataHeader = decoder.readAndValidateDataHeader(VERSION_ARRAY);
            int elementsOrVersion = mainDataHeader.elementsOrVersion;
            result = new AiWriterCreateOptions(elementsOrVersion);

            // sharedContext is the only field read as nullable; both array pointers and the
            // output-language pointer are read as non-nullable.
            result.sharedContext = decoder.readString(8, true);

            result.tone = decoder.readInt(16);
            AiWriterTone.validate(result.tone);

            result.tone = AiWriterTone.toKnownValue(result.tone);

            result.format = decoder.readInt(20);
            // An invalid format throws DeserializationException and aborts the whole decode; tone
            // and length go through the same validate-then-toKnownValue step with their own enum
            // classes.
            AiWriterFormat.validate(result.format);

            result.format = AiWriterFormat.toKnownValue(result.format);

            result.length = decoder.readInt(24);
            AiWriterLength.validate(result.length);

            result.length = AiWriterLength.toKnownValue(result.length);

            Decoder inputLanguagesDecoder = decoder.readPointer(32, false);
            {
                // -1 leaves the array length unconstrained; elementsOrVersion gives the element
                // count, and element i's pointer sits at 8 * i + 8 past the array header, so
                // element 2 is at 24.
                DataHeader si = inputLanguagesDecoder.readDataHeaderForPointerArray(-1);

                result.expectedInputLanguages = new AiLanguageCode[si.elementsOrVersion];

                for (int i = 0; i < si.elementsOrVersion; i++) {
                    {
                        Decoder elementDecoder = inputLanguagesDecoder.readPointer(8 * i + 8, false);
                        result.expectedInputLanguages[i] = AiLanguageCode.decode(elementDecoder);
                    }
                }
            }

            Decoder contextLanguagesDecoder = decoder.readPointer(40, false);
            {
                // Same layout as the input-language array: one non-nullable pointer per element,
                // each decoded by AiLanguageCode.
                DataHeader si = contextLanguagesDecoder.readDataHeaderForPointerArray(-1);

                result.expectedContextLanguages = new AiLanguageCode[si.elementsOrVersion];

                for (int i = 0; i < si.elementsOrVersion; i++) {
                    {
                        Decoder elementDecoder = contextLanguagesDecoder.readPointer(8 * i + 8, false);
                        result.expectedContextLanguages[i] = AiLanguageCode.decode(elementDecoder);
                    }
                }
            }

            Decoder outputLanguageDecoder = decoder.readPointer(48, false);
            result.outputLanguage = AiLanguageCode.decode(outputLanguageDecoder);

        } finally {
            decoder.decreaseStackDepth();
        }
        return result;
    }

    @Override
    protected final void encode(Encoder encoder) {
        Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);

        encoder0.encode(sharedContext, 8, true);

        encoder0.encode(tone, 16);

        encoder0.encode(format, 20);

        encoder0.encode(length, 24);

        if (expectedInputLanguages == null) {
            encoder0.encodeNullPointer(32, false);
        } else {
            {
                // Each element is written as a non-nullable pointer at 8 * i0 + 8, matching the
                // offsets decode reads.
                Encoder encoder1 = encoder0.encodePointerArray(expectedInputLanguages.length, 32, -1);
                for (int i0 = 0; i0 < expectedInputLanguages.length; ++i0) {

                    encoder1.encode(expectedInputLanguages[i0], 8 * i0 + 8, false);
                }
            }
        }

        if (expectedContextLanguages == null) {
            encoder0.encodeNullPointer(40, false);
        } else {
            {
                Encoder encoder1 = encoder0.encodePointerArray(expectedContextLanguages.length, 40, -1);
                for (int i0 = 0; i0 < expectedContextLanguages.length; ++i0) {

                    encoder1.encode(expectedContextLanguages[i0], 8 * i0 + 8, false);
                }
            }
        }

        // outputLanguage is written as a non-nullable pointer at 48, the offset decode reads it
        // from.
        encoder0.encode(outputLanguage, 48, false);

    }
}
