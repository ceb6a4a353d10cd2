/*
 * Pairs a header string with a RegistrationHeaderErrorDetails union and converts the pair to and
 * from the mojo wire format. The 32-byte body is an 8-byte header, a string pointer at offset 8,
 * and the union stored inline in the 16 bytes at offset 16 rather than behind a pointer.
 */
package org.chromium.attribution_reporting.mojom;

import org.chromium.mojo.bindings.DataHeader;

public final class RegistrationHeaderError extends org.chromium.mojo.bindings.Struct {

    private static final int STRUCT_SIZE = 32;
    private static final DataHeader[] VERSION_ARRAY = new DataHeader[]{new DataHeader(STRUCT_SIZE, 0)};
    private static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];
    public String headerValue;
    public RegistrationHeaderErrorDetails errorDetails;


    private RegistrationHeaderError(int version) {
        super(STRUCT_SIZE, version);
    }

    public RegistrationHeaderError() {
        this(0);
    }

    public static RegistrationHeaderError deserialize(org.chromium.mojo.bindings.Message message) {
        return decode(new org.chromium.mojo.bindings.Decoder(message));
    }

    public static RegistrationHeaderError deserialize(java.nio.ByteBuffer data) {
        return deserialize(new org.chromium.mojo.bindings.Message(data, new java.util.ArrayList<org.chromium.mojo.system.Handle>()));
    }

    /**
     * @param decoder
     *            The decoder to use.
     * @return The decoded RegistrationHeaderError.
     */
    public static RegistrationHeaderError decode(org.chromium.mojo.bindings.Decoder decoder) {
        if (decoder == null) {
            return null;
        }
        RegistrationHeaderError result;
        decoder.increaseStackDepth();
        try {
            DataHeader mainDataHeader = decoder.readAndValidateDataHeader(VERSION_ARRAY);
            int elementsOrVersion = mainDataHeader.elementsOrVersion;
            result = new RegistrationHeaderError(elementsOrVersion);
            {
                
                // The string is read as not nullable. The union is decoded in place at offset 16,
                // and its decode returns null when the union's size field is 0.
                result.headerValue = decoder.readString(8, false);
            }
            {
                
                result.errorDetails = RegistrationHeaderErrorDetails.decode(decoder, 16);
            }
        } finally {
            decoder.decreaseStackDepth();
        }
        return result;
    }

    @Override
    protected final void encode(org.chromium.mojo.bindings.Encoder encoder) {
        org.chromium.mojo.bindings.Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
        
        encoder0.encode(headerValue, 8, false);
        
        // Passes the union with nullable set to false, at the same inline offset 16 that decode
        // reads from.
        encoder0.encode(errorDetails, 16, false);
    }
}
