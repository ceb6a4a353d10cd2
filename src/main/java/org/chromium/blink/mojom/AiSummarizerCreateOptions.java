/*
 * Options struct for creating a summarizer, 56 bytes on the wire: an 8-byte header, a nullable
 * shared-context string at 8, three enum ints at 16, 20 and 24, two pointer arrays of language
 * codes at 32 and 40, and an output-language struct pointer at 48. Bytes 28 to 31 are neither read
 * nor written. decode reads the fields in offset order and validates each enum as it goes, and
 * encode writes the same offsets, so the two methods must change together.
 */
package org.chromium.blink.mojom;

public final class AiSummarizerCreateOptions extends org.chromium.mojo.bindings.Struct {

    private static final int STRUCT_SIZE = 56;
    private static final org.chromium.mojo.bindings.DataHeader[] VERSION_ARRAY = new org.chromium.mojo.bindings.DataHeader[] {new org.chromium.mojo.bindings.DataHeader(56, 0)};
    private static final org.chromium.mojo.bindings.DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];

    public java.lang.String sharedContext;

    @AiSummarizerType.EnumType public int type;

    @AiSummarizerFormat.EnumType public int format;

    @AiSummarizerLength.EnumType public int length;

    public org.chromium.blink.mojom.AiLanguageCode[] expectedInputLanguages;

    public org.chromium.blink.mojom.AiLanguageCode[] expectedContextLanguages;

    public org.chromium.blink.mojom.AiLanguageCode outputLanguage;

    private AiSummarizerCreateOptions(int version) {
        super(STRUCT_SIZE, version);
    }

    public AiSummarizerCreateOptions() {
        this(0);
    }

    public static AiSummarizerCreateOptions deserialize(org.chromium.mojo.bindings.Message message) {
        return decode(new org.chromium.mojo.bindings.Decoder(message));
    }

    public static AiSummarizerCreateOptions deserialize(java.nio.ByteBuffer data) {
        return deserialize(new org.chromium.mojo.bindings.Message(
                data, new java.util.ArrayList<org.chromium.mojo.system.Handle>()));
    }


    public static AiSummarizerCreateOptions decode(org.chromium.mojo.bindings.Decoder decoder) {
        if (decoder == null) {
            return null;
        }
        AiSummarizerCreateOptions result;
        decoder.increaseStackDepth();
        try {
            org.chromium.mojo.bindings.DataHeader mainDataHeader =
                    decoder.readAndValidateDataHeader(VERSION_ARRAY);
            {
                int elementsOrVersion = mainDataHeader.elementsOrVersion;
                result = new AiSummarizerCreateOptions(elementsOrVersion);
            }

            {

                // Nullable string, so a missing shared context decodes as null instead of failing.
                result.sharedContext = decoder.readString(8, true);
            }

            {

                // validate throws DeserializationException for an out-of-range value, which aborts
                // the whole decode; toKnownValue then maps the accepted value.
                result.type = decoder.readInt(16);
                org.chromium.blink.mojom.AiSummarizerType.validate(result.type);
                result.type = org.chromium.blink.mojom.AiSummarizerType.toKnownValue(result.type);
            }

            {

                result.format = decoder.readInt(20);
                org.chromium.blink.mojom.AiSummarizerFormat.validate(result.format);
                result.format = org.chromium.blink.mojom.AiSummarizerFormat.toKnownValue(result.format);
            }

            {

                result.length = decoder.readInt(24);
                org.chromium.blink.mojom.AiSummarizerLength.validate(result.length);
                result.length = org.chromium.blink.mojom.AiSummarizerLength.toKnownValue(result.length);
            }

            {

                // The array pointer is non-nullable and the array may have any length; its header
                // gives the element count used to size the Java array.
                org.chromium.mojo.bindings.Decoder o40 = decoder.readPointer(32, false);
                {
                    // -1: array length is not fixed.
                    org.chromium.mojo.bindings.DataHeader si40 = o40.readDataHeaderForPointerArray(-1);
                    result.expectedInputLanguages = new org.chromium.blink.mojom.AiLanguageCode[si40.elementsOrVersion];
                    for (int i40 = 0; i40 < si40.elementsOrVersion; ++i40) {

                        // Each element is an 8-byte pointer placed after the 8-byte array header,
                        // so element i sits at 8 + 8 * i; for example, element 2 is at offset 24.
                        org.chromium.mojo.bindings.Decoder decoder41 = o40.readPointer(8 + 8 * i40, false);
                        // Each element is decoded as a separate AiLanguageCode struct through its
                        // own sub-decoder; element pointers are read as non-nullable.
                        result.expectedInputLanguages[i40] = org.chromium.blink.mojom.AiLanguageCode.decode(decoder41);
                    }
                }
            }

            {

                org.chromium.mojo.bindings.Decoder o40 = decoder.readPointer(40, false);
                {
                    org.chromium.mojo.bindings.DataHeader si40 = o40.readDataHeaderForPointerArray(-1);
                    result.expectedContextLanguages = new org.chromium.blink.mojom.AiLanguageCode[si40.elementsOrVersion];
                    for (int i40 = 0; i40 < si40.elementsOrVersion; ++i40) {

                        org.chromium.mojo.bindings.Decoder decoder41 = o40.readPointer(8 + 8 * i40, false);
                        result.expectedContextLanguages[i40] = org.chromium.blink.mojom.AiLanguageCode.decode(decoder41);
                    }
                }
            }

            {

                // The output language is a required struct pointer decoded by AiLanguageCode
                // itself.
                org.chromium.mojo.bindings.Decoder decoder1 = decoder.readPointer(48, false);
                result.outputLanguage = org.chromium.blink.mojom.AiLanguageCode.decode(decoder1);
            }

        } finally {
            decoder.decreaseStackDepth();
        }
        return result;
    }


    @Override
    protected final void encode(org.chromium.mojo.bindings.Encoder encoder) {
        org.chromium.mojo.bindings.Encoder structEncoder =
            encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);

        structEncoder.encode(this.sharedContext, 8, true);

        structEncoder.encode(this.type, 16);

        structEncoder.encode(this.format, 20);

        structEncoder.encode(this.length, 24);

        if (this.expectedInputLanguages == null) {
            structEncoder.encodeNullPointer(32, false);
        } else {
            // Writes an array header for the current length with no fixed-size requirement, then
            // encodes each language-code struct through the element pointer at 8 + 8 * i.
            org.chromium.mojo.bindings.Encoder encoder1 = structEncoder.encodePointerArray(this.expectedInputLanguages.length, 32, -1);
            for (int i0 = 0; i0 < this.expectedInputLanguages.length; ++i0) {

                encoder1.encode(this.expectedInputLanguages[i0], 8 + 8 * i0, false);
            }
        }

        if (this.expectedContextLanguages == null) {
            structEncoder.encodeNullPointer(40, false);
        } else {
            org.chromium.mojo.bindings.Encoder encoder1 = structEncoder.encodePointerArray(this.expectedContextLanguages.length, 40, -1);
            for (int i0 = 0; i0 < this.expectedContextLanguages.length; ++i0) {

                encoder1.encode(this.expectedContextLanguages[i0], 8 + 8 * i0, false);
            }
        }

        // Written as a non-nullable struct pointer, matching the non-nullable read in decode.
        structEncoder.encode(this.outputLanguage, 48, false);

    }
}
