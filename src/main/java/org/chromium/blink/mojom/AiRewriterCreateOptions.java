/*
 * Holds the options for creating a rewriter and converts them to and from the Mojo wire format.
 * decode reads a validated 56-byte header, a nullable shared context, three enum ints and three
 * language pointers at fixed offsets. encode writes them back at the same offsets. Each enum value
 * is checked by its enum class and then passed through toKnownValue before it is stored.
 */
package org.chromium.blink.mojom;

import java.nio.ByteBuffer;
import java.util.ArrayList;

import org.chromium.mojo.bindings.DataHeader;
import org.chromium.mojo.bindings.Decoder;
import org.chromium.mojo.bindings.Encoder;
import org.chromium.mojo.bindings.Message;
import org.chromium.mojo.bindings.Struct;

public final class AiRewriterCreateOptions extends Struct {

    /**
     * 56 bytes is the 8-byte header, plus the string pointer at 8, three 4-byte ints at 16, 20 and
     * 24 padded up to 32, and then three 8-byte pointers at 32, 40 and 48.
     */
    private static final int STRUCT_SIZE = 56;
    private static final DataHeader[] VERSION_ARRAY = new DataHeader[] {new DataHeader(56, 0)};
    private static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];

    public String sharedContext;

    @AiRewriterTone.EnumType
    public int tone;

    @AiRewriterFormat.EnumType
    public int format;

    @AiRewriterLength.EnumType
    public int length;

    public AiLanguageCode[] expectedInputLanguages;

    public AiLanguageCode[] expectedContextLanguages;

    public AiLanguageCode outputLanguage;

    private AiRewriterCreateOptions(int version) {
        super(STRUCT_SIZE, version);
    }

    public AiRewriterCreateOptions() {
        this(0);
    }

    public static AiRewriterCreateOptions deserialize(Message message) {
        return decode(new Decoder(message));
    }

    public static AiRewriterCreateOptions deserialize(ByteBuffer data) {
        return deserialize(new Message(data, new ArrayList<>()));
    }

    @SuppressWarnings("unchecked")
    public static AiRewriterCreateOptions decode(Decoder decoder0) {
        if (decoder0 == null) {
            return null;
        }
        decoder0.increaseStackDepth();
        AiRewriterCreateOptions result;
        try {
            DataHeader mainDataHeader = decoder0.readAndValidateDataHeader(VERSION_ARRAY);
            int elementsOrVersion = mainDataHeader.elementsOrVersion;
            result = new AiRewriterCreateOptions(elementsOrVersion);
            // sharedContext is the only field read as nullable, and every pointer read after it
            // passes false.
            result.sharedContext = decoder0.readString(8, true);
            result.tone = decoder0.readInt(16);
            // The raw wire value is validated first and then converted, so after decode the field
            // holds the converted value rather than the one that was read.
            AiRewriterTone.validate(result.tone);
            // Check for forward compatibility.
            result.tone = AiRewriterTone.toKnownValue(result.tone);
            // The value is read at offset 20, directly after the 4-byte tone at 16, and length
            // follows at 24.
            result.format = decoder0.readInt(20);
            AiRewriterFormat.validate(result.format);
            // Check for forward compatibility.
            result.format = AiRewriterFormat.toKnownValue(result.format);
            result.length = decoder0.readInt(24);
            AiRewriterLength.validate(result.length);
            // Check for forward compatibility.
            result.length = AiRewriterLength.toKnownValue(result.length);
            Decoder decoder1 = decoder0.readPointer(32, false);
            {
                // The -1 means no fixed length is required, and the header supplies the count.
                // Element i sits at i * 8 + 8, so element 1 is at offset 16.
                DataHeader si1 = decoder1.readDataHeaderForPointerArray(-1);
                result.expectedInputLanguages = new AiLanguageCode[si1.elementsOrVersion];
                for (int i1 = 0; i1 < si1.elementsOrVersion; ++i1) {
                    Decoder elementDecoder = decoder1.readPointer(i1 * 8 + 8, false);
                    result.expectedInputLanguages[i1] = AiLanguageCode.decode(elementDecoder);
                }
            }
            Decoder decoder2 = decoder0.readPointer(40, false);
            {
                // This array has the same layout as the input-language array but is reached
                // through the pointer at offset 40.
                DataHeader si2 = decoder2.readDataHeaderForPointerArray(-1);
                result.expectedContextLanguages = new AiLanguageCode[si2.elementsOrVersion];
                for (int i2 = 0; i2 < si2.elementsOrVersion; ++i2) {
                    Decoder elementDecoder = decoder2.readPointer(i2 * 8 + 8, false);
                    result.expectedContextLanguages[i2] = AiLanguageCode.decode(elementDecoder);
                }
            }
            Decoder decoder3 = decoder0.readPointer(48, false);
            // The pointer at offset 48 is the last field, and its 8 bytes end the 56-byte struct.
            result.outputLanguage = AiLanguageCode.decode(decoder3);
        } finally {
            decoder0.decreaseStackDepth();
        }
        return result;
    }

    @Override
    protected final void encode(Encoder encoder0) {
        Encoder encoder1 = encoder0.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
        // These offsets must match decode exactly, because shifting a field in only one method
        // misplaces every field after it.
        encoder1.encode(this.sharedContext, 8, true);
        // The enum fields are written as raw ints, and nothing on this side checks them.
        encoder1.encode(this.tone, 16);
        encoder1.encode(this.format, 20);
        encoder1.encode(this.length, 24);
        // Each null array is written as a null pointer in its slot instead of as an array.
        if (expectedInputLanguages == null) {
            encoder1.encodeNullPointer(32, false);
        } else {
            Encoder encoder2 = encoder1.encodePointerArray(expectedInputLanguages.length, 32, -1);
            for (int i1 = 0; i1 < expectedInputLanguages.length; ++i1) {
                encoder2.encode(this.expectedInputLanguages[i1], i1 * 8 + 8, false);
            }
        }
        if (expectedContextLanguages == null) {
            encoder1.encodeNullPointer(40, false);
        } else {
            Encoder encoder2 = encoder1.encodePointerArray(expectedContextLanguages.length, 40, -1);
            for (int i1 = 0; i1 < expectedContextLanguages.length; ++i1) {
                encoder2.encode(this.expectedContextLanguages[i1], i1 * 8 + 8, false);
            }
        }
        encoder1.encode(this.outputLanguage, 48, false);
    }
}
