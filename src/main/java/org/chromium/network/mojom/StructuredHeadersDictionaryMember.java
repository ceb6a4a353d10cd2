/*
 * Carries one dictionary entry, a key string and its parameterized value, over Mojo. decode reads
 * the key from offset 8 and hands the sub-decoder for the pointer at offset 16 to
 * StructuredHeadersParameterizedMember.decode. encode writes both back as non-nullable pointers at
 * the same offsets.
 */
package org.chromium.network.mojom;

import java.nio.ByteBuffer;
import java.util.ArrayList;

import org.chromium.mojo.bindings.DataHeader;
import org.chromium.mojo.bindings.Decoder;
import org.chromium.mojo.bindings.Encoder;
import org.chromium.mojo.bindings.Message;
import org.chromium.mojo.bindings.Struct;

/**
 * A member of a structured-headers dictionary as defined by RFC 8941.
 */
public final  class StructuredHeadersDictionaryMember extends Struct {

    /**
     * Eight header bytes plus two 8-byte pointers, one to the key string and one to the value
     * struct.
     */
    private static final int STRUCT_SIZE = 24;
    private static final DataHeader[] VERSION_ARRAY = new DataHeader[] {new DataHeader(STRUCT_SIZE, 0)};
    private static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];



    public String key;

    public StructuredHeadersParameterizedMember value;

    public StructuredHeadersDictionaryMember() {
        this(0);
    }

    private  StructuredHeadersDictionaryMember(int version) {
        super(STRUCT_SIZE, version);
    }

    public static StructuredHeadersDictionaryMember deserialize(Message message) {
        return decode(new Decoder(message));
    }

    public static StructuredHeadersDictionaryMember deserialize(ByteBuffer data) {
        return deserialize(new Message(data, new ArrayList<>()));
    }

    @SuppressWarnings("unchecked")
    public static StructuredHeadersDictionaryMember decode(Decoder decoder0) {
        if (decoder0 == null) {
            return null;
        }
        StructuredHeadersDictionaryMember result;
        decoder0.increaseStackDepth();
        try {

            {
                DataHeader mainDataHeader = decoder0.readAndValidateDataHeader(VERSION_ARRAY);
                int elementsOrVersion = mainDataHeader.elementsOrVersion;

                result = new StructuredHeadersDictionaryMember(elementsOrVersion);
            }

            // The key is read as non-nullable, unlike the optional strings in the signature
            // structs.
            result.key = decoder0.readString(8, false);

            {
                // The value is a nested struct, so its own decode reads it from the sub-decoder at
                // the pointer's target.
                Decoder decoder1 = decoder0.readPointer(16, false);
                result.value = StructuredHeadersParameterizedMember.decode(decoder1);
            }

        } finally {
            decoder0.decreaseStackDepth();
        }
        return result;
    }

    @Override
    protected final void encode(Encoder encoder) { 
        Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);

        // Write order follows field offsets, key at 8 then value at 16, matching decode.
        encoder0.encode(key, 8, false);

        encoder0.encode(value, 16, false);

    }

}
