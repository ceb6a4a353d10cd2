/*
 * Mojo struct holding an AttributionScopesSet and two int limits, with decode and encode for its
 * 24-byte wire form. The set is a non-nullable pointer at offset 8, decoded by
 * AttributionScopesSet.decode, and the two ints are stored inline at offsets 16 and 20; encode
 * writes the same offsets.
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
 * Represents the attribution scopes configuration of a source registration.
 */
public final  class AttributionScopesData extends Struct {

    /**
     * 8 header bytes, one 8-byte pointer and two 4-byte ints packed side by side fill exactly 24
     * bytes with no padding.
     */
    private static final int STRUCT_SIZE = 24;
    private static final DataHeader[] VERSION_ARRAY = new DataHeader[]{new DataHeader(24, 0)};
    private static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];
    /**
     * The set of new attribution scopes specified by the source.
     */
    public AttributionScopesSet attributionScopesSet;
    /**
     * Advertiser-provided limit for the number of unique attribution scopes
     */
    public int attributionScopeLimit;
    /**
     * Advertiser-provided max number of event states
     */
    public int maxEventStates;

    private AttributionScopesData(int version) {
        super(STRUCT_SIZE, version);
    }

    public AttributionScopesData() {
        this(0);
    }

    public static AttributionScopesData deserialize(Message message) {
        return decode(new Decoder(message));
    }
    public static AttributionScopesData deserialize(ByteBuffer data) {
        return deserialize(new Message(data, new ArrayList<>()));
    }

    @SuppressWarnings("unchecked")
    public static AttributionScopesData decode(Decoder decoder0) {
        if (decoder0 == null) {
            // A null decoder yields null, not an exception.
            return null;
        }
        AttributionScopesData result;
        decoder0.increaseStackDepth();
        // Lowered again in the finally block, so the depth stays balanced even when a read throws.
        try {
            {
                DataHeader mainDataHeader = decoder0.readAndValidateDataHeader(VERSION_ARRAY);
                int elementsOrVersion0 = mainDataHeader.elementsOrVersion;
                // The header's version is stored in the result.
                result = new AttributionScopesData(elementsOrVersion0);

                {
                    
                    Decoder decoder1 = decoder0.readPointer(8, false);
                    result.attributionScopesSet = AttributionScopesSet.decode(decoder1);
                }
                
                result.attributionScopeLimit = decoder0.readInt(16);

                
                // The second int shares the 8-byte word that begins at 16, so it sits at 20; a
                // change to either offset must be matched in encode.
                result.maxEventStates = decoder0.readInt(20);
            }

        } finally {
            decoder0.decreaseStackDepth();
        }
        return result;
    }

    @Override
    protected final void encode(Encoder encoder) {
        Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
        
        encoder0.encode(this.attributionScopesSet, 8, false);

        
        encoder0.encode(this.attributionScopeLimit, 16);

        
        encoder0.encode(this.maxEventStates, 20);
    }


}
