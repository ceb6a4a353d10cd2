/*
 * Encodes and decodes an IP range as two IP address structs, an address and a mask, stored as
 * pointers at offsets 8 and 16 after the header.
 */
package org.chromium.cert_verifier.mojom;

import java.nio.ByteBuffer;
import java.util.ArrayList;

import org.chromium.mojo.bindings.DataHeader;
import org.chromium.mojo.bindings.Decoder;
import org.chromium.mojo.bindings.Message;
import org.chromium.mojo.bindings.Struct;
import org.chromium.network.mojom.IpAddress;

public final class Cidr extends Struct {

    /**
     * 24 bytes: the 8-byte header plus two 8-byte pointer slots.
     */
    private static final int STRUCT_SIZE = 24;
    private static final DataHeader[] VERSION_ARRAY = new DataHeader[] {
            new DataHeader(STRUCT_SIZE, 0)};
    private static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];

    public IpAddress ip;

    public IpAddress mask;

    private Cidr(int version) {
        super(STRUCT_SIZE, version);
    }

    public Cidr() {
        this(0);
    }

    public static Cidr deserialize(Message message) {
        return decode(new Decoder(message));
    }

    public static Cidr
            deserialize(ByteBuffer data) {
        return deserialize(new Message(data, new ArrayList<>()));
    }


    @SuppressWarnings("unchecked")
    public static Cidr decode(
            org.chromium.mojo.bindings.Decoder decoder0) {
        if (decoder0 == null) {
            return null;
        }
        // The depth counter is raised here because the nested IpAddress decodes add depth; the
        // finally block restores it.
        decoder0.increaseStackDepth();
        Cidr result;
        try {
            org.chromium.mojo.bindings.DataHeader mainDataHeader =
                    decoder0.readAndValidateDataHeader(VERSION_ARRAY);
            int elementsOrVersion = mainDataHeader.elementsOrVersion;
            result = new Cidr(
                    elementsOrVersion );

            {
                
                // The address pointer at offset 8 is non-nullable.
                org.chromium.mojo.bindings.Decoder decoder1 = decoder0.readPointer(8, false);
                result.ip = IpAddress.decode(decoder1);
            }
            {
                
                // The mask pointer at offset 16 is non-nullable, mirroring encode.
                org.chromium.mojo.bindings.Decoder decoder1 = decoder0.readPointer(16, false);
                result.mask = IpAddress.decode(decoder1);
            }

        } finally {
            decoder0.decreaseStackDepth();
        }
        return result;
    }

    @Override
    protected final void encode(org.chromium.mojo.bindings.Encoder encoder) {
        // Both fields are written at the same offsets and with the same nullability that decode
        // reads.
        org.chromium.mojo.bindings.Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
        
        
        encoder0.encode(ip, 8, false);
        

        
        encoder0.encode(mask, 16, false);
        
    }
    

}
