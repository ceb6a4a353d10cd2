/*
 * Carries one signing or verification problem: an error code, an optional signature base string
 * and an optional list of integrity assertion strings. decode reads them in layout order and
 * checks the error code through SriMessageSignatureError.validate, and encode writes the same
 * offsets. The assertion list is a pointer to an array whose slots each point to a string.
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
 * Represents a problem that occurred when signing or verifying Signed Response Integrity information
 * of a particular message.
 */
public final  class SriMessageSignatureIssue extends Struct {

    /**
     * An 8-byte header, the int at offset 8 padded to 8, then two 8-byte pointers at offsets 16
     * and 24, total 32.
     */
    private static final int STRUCT_SIZE = 32;
    private static final DataHeader[] VERSION_ARRAY = new DataHeader[] {new DataHeader(STRUCT_SIZE, 0)};
    private static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];



    public int error;

    public String signatureBase;

    public String[] integrityAssertions;

    public SriMessageSignatureIssue() {
        this(0);
    }

    private  SriMessageSignatureIssue(int version) {
        super(STRUCT_SIZE, version);
    }

    public static SriMessageSignatureIssue deserialize(Message message) {
        return decode(new Decoder(message));
    }

    public static SriMessageSignatureIssue deserialize(ByteBuffer data) {
        return deserialize(new Message(data, new ArrayList<>()));
    }

    @SuppressWarnings("unchecked")
    public static SriMessageSignatureIssue decode(Decoder decoder0) {
        if (decoder0 == null) {
            return null;
        }
        SriMessageSignatureIssue result;
        decoder0.increaseStackDepth();
        try {

            {
                DataHeader mainDataHeader = decoder0.readAndValidateDataHeader(VERSION_ARRAY);
                int elementsOrVersion = mainDataHeader.elementsOrVersion;

                result = new SriMessageSignatureIssue(elementsOrVersion);
            }

            result.error = decoder0.readInt(8);
            // Throws DeserializationException for an error code outside 0 to 20, so a decoded
            // issue never carries an unknown code.
            SriMessageSignatureError.validate(result.error);
            result.error = SriMessageSignatureError.toKnownValue(result.error);

            result.signatureBase = decoder0.readString(16, true);

            {
                // The array pointer is nullable, so a null decoder means the sender left the list
                // out, and the field stays null.
                Decoder decoder1 = decoder0.readPointer(24, true);
                if (decoder1 == null) {
                    result.integrityAssertions = null;
                } else {
                    {
                        DataHeader si1 = decoder1.readDataHeaderForPointerArray(-1);
                        result.integrityAssertions = new String[si1.elementsOrVersion];
                        for (int i1 = 0; i1 < si1.elementsOrVersion; ++i1) {

                            // Each slot is an 8-byte pointer after the 8-byte array header, so
                            // element 2 sits at 8 + 8 * 2 = 24. The elements themselves are
                            // non-nullable strings.
                            result.integrityAssertions[i1] = decoder1.readString(8 + 8 * (i1), false);

                        }
                    }
                }
            }

        } finally {
            decoder0.decreaseStackDepth();
        }
        return result;
    }

    @Override
    protected final void encode(Encoder encoder) { 
        Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);

        encoder0.encode(error, 8);

        encoder0.encode(signatureBase, 16, true);

        // A null list is written as a null pointer, which decode turns back into null, while an
        // empty array encodes as a zero-length array.
        if (integrityAssertions == null) {
            encoder0.encodeNullPointer(24, true);
        } else {
            {
                Encoder encoder1 = encoder0.encodePointerArray(integrityAssertions.length, 24, -1);
                for (int i0 = 0; i0 < integrityAssertions.length; ++i0) {

                    encoder1.encode(integrityAssertions[i0], 8 + 8 * (i0), false);

                }
            }
        }
    }

}
