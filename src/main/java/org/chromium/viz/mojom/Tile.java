/*
 * Mojo struct for one tile, in a 32-byte body: column and row ints at offsets 8 and 12 and a
 * TileContents union inlined at offset 16. The union is not reached through readPointer. It is
 * decoded straight from this struct's decoder at offset 16, and encode writes it back at that
 * offset as non-nullable.
 */
package org.chromium.viz.mojom;

import java.nio.ByteBuffer;
import java.util.ArrayList;

import org.chromium.mojo.bindings.DataHeader;
import org.chromium.mojo.bindings.Decoder;
import org.chromium.mojo.bindings.Encoder;
import org.chromium.mojo.bindings.Message;
import org.chromium.mojo.bindings.Struct;

public final class Tile extends Struct {

    private static final int STRUCT_SIZE = 32;
    /**
     * 32 bytes are the 8-byte header, two 4-byte ints and the 16-byte inline union.
     */
    private static final DataHeader[] VERSION_ARRAY = new DataHeader[] {new DataHeader(32, 0)};
    private static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];

    public int columnIndex;
    public int rowIndex;
    public TileContents contents;


    private Tile(int version) {
        super(STRUCT_SIZE, version);
    }

    public Tile() {
        this(0);
    }

    public static Tile deserialize(Message message) {
        return decode(new Decoder(message));
    }

    
    public static Tile deserialize(ByteBuffer data) {
        return deserialize(new Message(data, new ArrayList<>()));
    }

    @SuppressWarnings("unchecked")
    public static Tile decode(Decoder decoder) {
        if (decoder == null) {
            return null;
        }
        Tile result;
        decoder.increaseStackDepth();
        try {
            DataHeader mainDataHeader = decoder.readAndValidateDataHeader(VERSION_ARRAY);
            int elementsOrVersion = mainDataHeader.elementsOrVersion;
            result = new Tile(elementsOrVersion);
            
            result.columnIndex = decoder.readInt(8);
        
            
            result.rowIndex = decoder.readInt(12);
        
            
                // The union's 16 bytes sit inside this struct, so TileContents.decode reads its
                // size and tag at offset 16 itself. A size of 0 there yields null contents.
                result.contents = TileContents.decode(decoder, 16);
            
        } finally {
            decoder.decreaseStackDepth();
        }
        return result;
    }
    
    @Override
    protected final void encode(Encoder encoder) { 
        Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
        
        encoder0.encode(this.columnIndex, 8);
        
        encoder0.encode(this.rowIndex, 12);
        
        // The union is written inline at offset 16 with nullable false, matching the slot decode
        // reads.
        encoder0.encode(this.contents, 16, false);
        
    }
}
