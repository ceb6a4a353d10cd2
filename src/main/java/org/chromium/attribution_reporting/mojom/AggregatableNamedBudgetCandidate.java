/*
 * Mojo struct holding a budget name and its FilterPair, with decode and encode for a 24-byte wire
 * form. The name is a nullable string pointer at offset 8 and the filters a non-nullable struct
 * pointer at offset 16; decode and encode must keep these offsets and flags in step.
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
 * Represents a named budget and associated conversion filters.
 */
public final  class AggregatableNamedBudgetCandidate extends Struct {

    /**
     * 8 header bytes and two 8-byte pointer slots.
     */
    private static final int STRUCT_SIZE = 24;
    private static final DataHeader[] VERSION_ARRAY = new DataHeader[]{new DataHeader(24, 0)};
    private static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];
    /**
     * The name of the budget.
     */
    public String name;
    /**
     * The filters associated with the budget specified by |name|.
     */
    public FilterPair filters;

    private AggregatableNamedBudgetCandidate(int version) {
        super(STRUCT_SIZE, version);
    }

    public AggregatableNamedBudgetCandidate() {
        this(0);
    }

    public static AggregatableNamedBudgetCandidate deserialize(Message message) {
        return decode(new Decoder(message));
    }
    public static AggregatableNamedBudgetCandidate deserialize(ByteBuffer data) {
        return deserialize(new Message(data, new ArrayList<>()));
    }

    @SuppressWarnings("unchecked")
    public static AggregatableNamedBudgetCandidate decode(Decoder decoder0) {
        // A null decoder yields null, not an exception.
        if (decoder0 == null) {
            return null;
        }
        AggregatableNamedBudgetCandidate result;
        // Lowered again in the finally block, so the depth stays balanced even when a read throws.
        decoder0.increaseStackDepth();
        try {
            {
                DataHeader mainDataHeader = decoder0.readAndValidateDataHeader(VERSION_ARRAY);
                int elementsOrVersion0 = mainDataHeader.elementsOrVersion;
                result = new AggregatableNamedBudgetCandidate(elementsOrVersion0);

                
                // The true flag allows a null name, so callers must handle name being null after
                // decoding.
                result.name = decoder0.readString(8, true);

                {
                    
                    // The filters pointer is read with the false flag, so it is non-nullable, and
                    // FilterPair.decode parses the struct it points to.
                    Decoder decoder1 = decoder0.readPointer(16, false);
                    result.filters = FilterPair.decode(decoder1);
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
        
        encoder0.encode(this.name, 8, true);

        
        encoder0.encode(this.filters, 16, false);
    }


}
