/*
 * Mojo struct pairing a 128-bit key piece with an int value, with decode and encode for its
 * 24-byte wire form. Both methods use the same layout: a non-nullable pointer to the key piece at
 * offset 8 and the int stored inline at offset 16.
 */
package org.chromium.attribution_reporting.mojom;

import java.nio.ByteBuffer;
import java.util.ArrayList;

import org.chromium.mojo.bindings.DataHeader;
import org.chromium.mojo.bindings.Decoder;
import org.chromium.mojo.bindings.Encoder;
import org.chromium.mojo.bindings.Message;
import org.chromium.mojo.bindings.Struct;

/**
 * Stores the contribution of a debug report in terms of budget key and value.
 */
public final  class AggregatableDebugReportingContribution extends Struct {

    /**
     * 8 header bytes, an 8-byte pointer and a 4-byte int make 20; the size is 24, leaving 4 bytes
     * after the int so the struct ends on an 8-byte boundary.
     */
    private static final int STRUCT_SIZE = 24;
    private static final DataHeader[] VERSION_ARRAY = new DataHeader[]{new DataHeader(24, 0)};
    private static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];
    /**
     * The budget key piece associated with this contribution.
     */
    public org.chromium.mojo_base.mojom.Uint128 keyPiece;
    /**
     * The contribution value.
     */
    public int value;

    private AggregatableDebugReportingContribution(int version) {
        super(STRUCT_SIZE, version);
    }

    public AggregatableDebugReportingContribution() {
        this(0);
    }

    public static AggregatableDebugReportingContribution deserialize(Message message) {
        return decode(new Decoder(message));
    }
    public static AggregatableDebugReportingContribution deserialize(ByteBuffer data) {
        return deserialize(new Message(data, new ArrayList<>()));
    }

    @SuppressWarnings("unchecked")
    public static AggregatableDebugReportingContribution decode(Decoder decoder0) {
        // A null decoder yields null, not an exception.
        if (decoder0 == null) {
            return null;
        }
        AggregatableDebugReportingContribution result;
        // Balanced by the finally block even if a read throws, so nested struct decodes keep the
        // depth count correct.
        decoder0.increaseStackDepth();
        try {
            {
                DataHeader mainDataHeader = decoder0.readAndValidateDataHeader(VERSION_ARRAY);
                int elementsOrVersion0 = mainDataHeader.elementsOrVersion;
                // The header's version is stored in the result.
                result = new AggregatableDebugReportingContribution(elementsOrVersion0);

                {
                    
                    Decoder decoder1 = decoder0.readPointer(8, false);
                    result.keyPiece = org.chromium.mojo_base.mojom.Uint128.decode(decoder1);
                }
                
                // The int is read straight from the struct body, with no pointer step, at the same
                // offset encode writes it to.
                result.value = decoder0.readInt(16);
            }

        } finally {
            decoder0.decreaseStackDepth();
        }
        return result;
    }

    @Override
    protected final void encode(Encoder encoder) {
        Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
        
        encoder0.encode(this.keyPiece, 8, false);
        
        encoder0.encode(this.value, 16);
    }


}
