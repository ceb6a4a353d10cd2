/*
 * Holds per-frame layer metadata as a 16-byte mojo struct with one flag, two optional shorts and
 * two byte indices. The optional shorts have no null on the wire, so each is paired with a
 * presence bit in the shared bit byte at offset 8. Bit 0 of that byte is followSvcSpec, bit 1
 * marks referenceFlags and bit 2 marks refreshFlags. Decode and encode use the same offsets, so
 * any change to one must be mirrored in the other.
 */
package org.chromium.media.mojom;

import java.nio.ByteBuffer;
import java.util.ArrayList;

import org.chromium.mojo.bindings.DataHeader;
import org.chromium.mojo.bindings.Decoder;
import org.chromium.mojo.bindings.Encoder;
import org.chromium.mojo.bindings.Message;
import org.chromium.mojo.bindings.Struct;

public final class SvcGenericMetadata extends Struct {

    private static final int STRUCT_SIZE = 16;
    private static final DataHeader[] VERSION_ARRAY = new DataHeader[] {new DataHeader(STRUCT_SIZE, 0)};
    private static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];

    public boolean followSvcSpec;
    /**
     * Null means absent. The value is stored as a boxed Short so that absence can be told apart
     * from zero.
     */
    public java.lang.Short referenceFlags;
    public java.lang.Short refreshFlags;
    public byte temporalIdx;
    public byte spatialIdx;

    private SvcGenericMetadata(int elementsOrVersion) {
        super(STRUCT_SIZE, elementsOrVersion);
    }

    public SvcGenericMetadata() {
        this(0);
    }

    public static SvcGenericMetadata deserialize(Message message) {
        return decode(new Decoder(message));
    }

    public static SvcGenericMetadata deserialize(ByteBuffer data) {
        return deserialize(new Message(data, new ArrayList<>()));
    }

    @SuppressWarnings("unchecked")
    public static SvcGenericMetadata decode(Decoder decoder) {
        if (decoder == null) {
            return null;
        }
        decoder.increaseStackDepth();
        SvcGenericMetadata result;
        try {
            DataHeader mainDataHeader = decoder.readAndValidateDataHeader(VERSION_ARRAY);
            result = new SvcGenericMetadata(mainDataHeader.elementsOrVersion);
            
            result.followSvcSpec = decoder.readBoolean(8, 0);
        
            // The short at offset 12 is read only when bit 1 is set. Otherwise its bytes are
            // ignored and the field stays null.
            if (decoder.readBoolean(8, 1)) {
                result.referenceFlags = new java.lang.Short(decoder.readShort(12));
            } else {
                result.referenceFlags = null;
            }
        
            if (decoder.readBoolean(8, 2)) {
                result.refreshFlags = new java.lang.Short(decoder.readShort(14));
            } else {
                result.refreshFlags = null;
            }
        
            // The two indices fill bytes 9 and 10, which lie between the bit byte and the shorts
            // at 12 and 14.
            result.temporalIdx = decoder.readByte(9);
        
            result.spatialIdx = decoder.readByte(10);
        
        } finally {
            decoder.decreaseStackDepth();
        }
        return result;
    }

    @Override
    protected final void encode(Encoder encoder) { 
         Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
        
        encoder0.encode(this.followSvcSpec, 8, 0);
        
        boolean referenceFlags0 = this.referenceFlags != null;
        // A null field writes false to bit 1 and 0 to offset 12. For example, referenceFlags 5
        // sets bit 1 and writes 5, while null decodes back to null rather than to 0.
        short referenceFlags1 = referenceFlags0 ? this.referenceFlags.shortValue() : 0;
        
        encoder0.encode(referenceFlags0, 8, 1);
        
        encoder0.encode(referenceFlags1, 12);
        
        boolean refreshFlags0 = this.refreshFlags != null;
        short refreshFlags1 = refreshFlags0 ? this.refreshFlags.shortValue() : 0;
        
        encoder0.encode(refreshFlags0, 8, 2);
        
        encoder0.encode(refreshFlags1, 14);
        
        encoder0.encode(this.temporalIdx, 9);
        
        encoder0.encode(this.spatialIdx, 10);
        
    }
}
