/*
 * Encodes a certificate as a byte array together with lists of permitted DNS names and permitted
 * CIDR ranges, and decodes it again. The three fields sit in fixed pointer slots at offsets 8, 16
 * and 24, which encode and decode must use alike.
 */
package org.chromium.cert_verifier.mojom;

import java.nio.ByteBuffer;
import java.util.ArrayList;

import org.chromium.mojo.bindings.DataHeader;
import org.chromium.mojo.bindings.Decoder;
import org.chromium.mojo.bindings.Message;
import org.chromium.mojo.bindings.Struct;

public final class CertWithConstraints extends Struct {

    /**
     * 32 bytes: the 8-byte header plus three 8-byte pointer slots.
     */
    private static final int STRUCT_SIZE = 32;
    private static final DataHeader[] VERSION_ARRAY = new DataHeader[] {
            new DataHeader(STRUCT_SIZE, 0)};
    private static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];

    public byte[] certificate;

    public String[] permittedDnsNames;

    public Cidr[] permittedCidrs;

    private CertWithConstraints(int version) {
        super(STRUCT_SIZE, version);
    }

    public CertWithConstraints() {
        this(0);
    }

    public static CertWithConstraints deserialize(Message message) {
        return decode(new Decoder(message));
    }

    public static CertWithConstraints
            deserialize(ByteBuffer data) {
        return deserialize(new Message(data, new ArrayList<>()));
    }


    @SuppressWarnings("unchecked")
    public static CertWithConstraints decode(
            org.chromium.mojo.bindings.Decoder decoder0) {
        if (decoder0 == null) {
            return null;
        }
        decoder0.increaseStackDepth();
        CertWithConstraints result;
        try {
            org.chromium.mojo.bindings.DataHeader mainDataHeader =
                    decoder0.readAndValidateDataHeader(VERSION_ARRAY);
            int elementsOrVersion = mainDataHeader.elementsOrVersion;
            result = new CertWithConstraints(
                    elementsOrVersion );

            {
                
                // Reads the byte array at offset 8; flag 0 makes it non-nullable, and -1 means no
                // fixed length is required.
                result.certificate = decoder0.readBytes(8, 0, -1);
            }
            {
                
                // The pointer at offset 16 leads to the array of DNS name strings; it is read as
                // non-nullable.
                org.chromium.mojo.bindings.Decoder decoder1 =
                        decoder0.readPointer(16, false);
                
    {
        // Reads the array header; its elementsOrVersion field gives the element count, and -1
        // accepts any count.
        org.chromium.mojo.bindings.DataHeader si1 = decoder1.readDataHeaderForPointerArray(-1);
        result.permittedDnsNames= new String[si1.elementsOrVersion];
        for (int i1 = 0; i1 < si1.elementsOrVersion; ++i1) {
            
                // Each element is a string pointer after the 8-byte array header; for example
                // element 2 is read at 2 * 8 + 8 = 24.
                result.permittedDnsNames[i1] = decoder1.readString(((i1 * 8) + DataHeader.HEADER_SIZE), false);
    
        }
    }
            }
            {
                
                org.chromium.mojo.bindings.Decoder decoder1 =
                        decoder0.readPointer(24, false);
                
    {
        org.chromium.mojo.bindings.DataHeader si1 = decoder1.readDataHeaderForPointerArray(-1);
        result.permittedCidrs= new Cidr[si1.elementsOrVersion];
        for (int i1 = 0; i1 < si1.elementsOrVersion; ++i1) {
            
            
            // Each CIDR element is a struct pointer in the same slot layout, decoded with
            // Cidr.decode.
            org.chromium.mojo.bindings.Decoder decoder2 = decoder1.readPointer(DataHeader.HEADER_SIZE + 8 * i1, false);
            
                result.permittedCidrs[i1] = Cidr.decode(decoder2);
    
        }
    }
            }

        } finally {
            decoder0.decreaseStackDepth();
        }
        return result;
    }

    @Override
    protected final void encode(org.chromium.mojo.bindings.Encoder encoder) {
        org.chromium.mojo.bindings.Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
        
        // Written at offset 8 with the same nullability flag and length rule that decode uses.
        encoder0.encode(certificate, 8, 0, -1);
        

        // A null array is written as a null pointer in its slot rather than as an empty array.
        if (permittedDnsNames == null) {
            encoder0.encodeNullPointer(16, false);
        } else {
            // Allocates a pointer array with one 8-byte slot per name and returns an encoder
            // positioned at that array.
            org.chromium.mojo.bindings.Encoder encoder1 = encoder0.encodePointerArray(permittedDnsNames.length, 16, -1);
            
            for (int i0 = 0; i0 < permittedDnsNames.length; ++i0) {
                
                // Slot offsets match those used in decode: array header size plus 8 per index.
                encoder1.encode(permittedDnsNames[i0], DataHeader.HEADER_SIZE + 8 * i0, false);
            }
        }
        

        if (permittedCidrs == null) {
            encoder0.encodeNullPointer(24, false);
        } else {
            org.chromium.mojo.bindings.Encoder encoder1 = encoder0.encodePointerArray(permittedCidrs.length, 24, -1);
            
            for (int i0 = 0; i0 < permittedCidrs.length; ++i0) {
                
                
                // Each Cidr is written through its pointer slot, laid out as in decode.
                encoder1.encode(permittedCidrs[i0], DataHeader.HEADER_SIZE + 8 * i0, false);
            }
        }
        
    }
    
}
