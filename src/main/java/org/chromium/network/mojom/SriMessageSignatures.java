/*
 * Bundles every validated signature and every issue found for one response into two arrays of
 * nested structs sent over Mojo. decode reads a pointer array at offset 8 and another at offset
 * 16, handing each slot's sub-decoder to SriMessageSignature.decode or
 * SriMessageSignatureIssue.decode. encode mirrors this, letting each element encode itself into
 * its own slot. Both arrays and their elements are read with the non-nullable flag.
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
 * Represents all of the information relating to Signed Response Integrity produced when signing (or
 * validating) a particular Message (HTTP response).
 * Signatures will be present if the message includes signatures that could be validated appropriately.
 * Issues will be present if all signatures failed for whatever reason.
 */
public final  class SriMessageSignatures extends Struct {

    /**
     * Eight header bytes plus two 8-byte array pointers make 24.
     */
    private static final int STRUCT_SIZE = 24;
    private static final DataHeader[] VERSION_ARRAY = new DataHeader[] {new DataHeader(STRUCT_SIZE, 0)};
    private static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];



    public SriMessageSignature[] signatures;

    public SriMessageSignatureIssue[] issues;

    public SriMessageSignatures() {
        this(0);
    }

    private  SriMessageSignatures(int version) {
        super(STRUCT_SIZE, version);
    }

    public static SriMessageSignatures deserialize(Message message) {
        return decode(new Decoder(message));
    }

    public static SriMessageSignatures deserialize(ByteBuffer data) {
        return deserialize(new Message(data, new ArrayList<>()));
    }

    @SuppressWarnings("unchecked")
    public static SriMessageSignatures decode(Decoder decoder0) {
        if (decoder0 == null) {
            return null;
        }
        SriMessageSignatures result;
        // Nested element decodes run under the same decoder; the finally block lowers the counter
        // again even when an element fails to decode.
        decoder0.increaseStackDepth();
        try {

            {
                DataHeader mainDataHeader = decoder0.readAndValidateDataHeader(VERSION_ARRAY);
                int elementsOrVersion = mainDataHeader.elementsOrVersion;

                result = new SriMessageSignatures(elementsOrVersion);
            }

            {
                // Read with nullable set to false, unlike the optional fields of the element
                // structs, so the signatures list must be present, even if empty.
                Decoder decoder1 = decoder0.readPointer(8, false);
                {
                    DataHeader si1 = decoder1.readDataHeaderForPointerArray(-1);
                    result.signatures = new SriMessageSignature[si1.elementsOrVersion];
                    for (int i1 = 0; i1 < si1.elementsOrVersion; ++i1) {

                        {
                            // Slot i holds a pointer 8 + 8 * i bytes into the array, so the first
                            // element is at 8. The element struct decodes from the sub-decoder
                            // this returns.
                            Decoder decoder2 = decoder1.readPointer(8 + 8 * (i1), false);
                            result.signatures[i1] = SriMessageSignature.decode(decoder2);
                        }

                    }
                }
            }

            {
                // Same pattern as the signatures block, applied to the issues array at offset 16.
                Decoder decoder1 = decoder0.readPointer(16, false);
                {
                    DataHeader si1 = decoder1.readDataHeaderForPointerArray(-1);
                    result.issues = new SriMessageSignatureIssue[si1.elementsOrVersion];
                    for (int i1 = 0; i1 < si1.elementsOrVersion; ++i1) {

                        {
                            Decoder decoder2 = decoder1.readPointer(8 + 8 * (i1), false);
                            result.issues[i1] = SriMessageSignatureIssue.decode(decoder2);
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

        // decode reads an array header through each of these pointers unconditionally, so give
        // both fields an array, empty when there is nothing to report.
        if (signatures == null) {
            encoder0.encodeNullPointer(8, false);
        } else {
            {
                Encoder encoder1 = encoder0.encodePointerArray(signatures.length, 8, -1);
                for (int i0 = 0; i0 < signatures.length; ++i0) {

                    encoder1.encode(signatures[i0], 8 + 8 * (i0), false);

                }
            }
        }

        if (issues == null) {
            encoder0.encodeNullPointer(16, false);
        } else {
            {
                Encoder encoder1 = encoder0.encodePointerArray(issues.length, 16, -1);
                for (int i0 = 0; i0 < issues.length; ++i0) {

                    encoder1.encode(issues[i0], 8 + 8 * (i0), false);

                }
            }
        }
    }

}
