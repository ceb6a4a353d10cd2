/*
 * Mojo struct with an int value and a long filtering ID, with decode and encode for its 24-byte
 * wire form. Both fields are stored inline, with no pointers.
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
 * Aggregatable value.
 */
public final  class AggregatableValuesValue extends Struct {

    /**
     * The int at offset 8 takes 4 bytes; the long starts at 16, not 12, to stay 8-byte aligned,
     * leaving 4 padding bytes and a total of 8 + 16 = 24.
     */
    private static final int STRUCT_SIZE = 24;
    private static final DataHeader[] VERSION_ARRAY = new DataHeader[]{new DataHeader(24, 0)};
    private static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];
    /**
     * Value.
     */
    public int value;
    /**
     * Filtering ID associated with the value.
     */
    public long filteringId;

    private AggregatableValuesValue(int version) {
        super(STRUCT_SIZE, version);
    }

    public AggregatableValuesValue() {
        this(0);
    }

    public static AggregatableValuesValue deserialize(Message message) {
        return decode(new Decoder(message));
    }
    public static AggregatableValuesValue deserialize(ByteBuffer data) {
        return deserialize(new Message(data, new ArrayList<>()));
    }

    @SuppressWarnings("unchecked")
    public static AggregatableValuesValue decode(Decoder decoder0) {
        // A null decoder yields null, not an exception.
        if (decoder0 == null) {
            return null;
        }
        AggregatableValuesValue result;
        // Lowered again in the finally block, so the depth stays balanced even when a read throws.
        decoder0.increaseStackDepth();
        try {
            {
                DataHeader mainDataHeader = decoder0.readAndValidateDataHeader(VERSION_ARRAY);
                int elementsOrVersion0 = mainDataHeader.elementsOrVersion;
                result = new AggregatableValuesValue(elementsOrVersion0);

                
                result.value = decoder0.readInt(8);

                
                // Offset 16 matches encode; reading at 12 would take in the padding after the int.
                result.filteringId = decoder0.readLong(16);
            }

        } finally {
            decoder0.decreaseStackDepth();
        }
        return result;
    }

    @Override
    protected final void encode(Encoder encoder) {
        Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
        
        encoder0.encode(this.value, 8);

        
        encoder0.encode(this.filteringId, 16);
    }


}
