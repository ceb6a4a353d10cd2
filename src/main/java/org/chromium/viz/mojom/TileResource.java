/*
 * Mojo struct that wraps a required TransferableResource pointer at offset 8 and an isCheckered
 * flag in bit 0 of the byte at offset 16, in a 24-byte body. The deserialize overloads build a
 * Message with an empty handle list and a Decoder, then delegate to decode. encode writes the same
 * two fields at the same offsets. TileContents carries this struct as its Resource member.
 */
package org.chromium.viz.mojom;

import java.nio.ByteBuffer;
import java.util.ArrayList;

import org.chromium.mojo.bindings.DataHeader;
import org.chromium.mojo.bindings.Decoder;
import org.chromium.mojo.bindings.Encoder;
import org.chromium.mojo.bindings.Message;
import org.chromium.mojo.bindings.Struct;

public final class TileResource extends Struct {

    private static final int STRUCT_SIZE = 24;
    /**
     * 24 bytes are the 8-byte header, the 8-byte pointer and one 8-byte slot whose first byte
     * holds the flag.
     */
    private static final DataHeader[] VERSION_ARRAY = new DataHeader[] {new DataHeader(24, 0)};
    private static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];

    public TransferableResource resource;
    public boolean isCheckered;


    private TileResource(int version) {
        super(STRUCT_SIZE, version);
    }

    public TileResource() {
        this(0);
    }

    public static TileResource deserialize(Message message) {
        return decode(new Decoder(message));
    }

    
    public static TileResource deserialize(ByteBuffer data) {
        return deserialize(new Message(data, new ArrayList<>()));
    }

    @SuppressWarnings("unchecked")
    public static TileResource decode(Decoder decoder) {
        if (decoder == null) {
            return null;
        }
        TileResource result;
        // Depth is tracked around the nested TransferableResource read and restored in finally,
        // even when decoding throws.
        decoder.increaseStackDepth();
        try {
            DataHeader mainDataHeader = decoder.readAndValidateDataHeader(VERSION_ARRAY);
            int elementsOrVersion = mainDataHeader.elementsOrVersion;
            result = new TileResource(elementsOrVersion);
            
            // Non-nullable: a null resource pointer in the data is not accepted, and encode also
            // passes false for this field.
            Decoder resource1 = decoder.readPointer(8, false);
            result.resource = TransferableResource.decode(resource1); 
        
            
            // The flag uses bit 0 of byte 16; the other bits of that slot are unused by this
            // struct.
            result.isCheckered = decoder.readBoolean(16, 0);
            
                    
        } finally {
            decoder.decreaseStackDepth();
        }
        return result;
    }
    
    @Override
    protected final void encode(Encoder encoder) { 
        Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
        
        
        encoder0.encode(this.resource, 8, false);
        
        
        encoder0.encode(this.isCheckered, 16, 0);
        
    }
}
