/*
 * Mojo struct describing a texture layer in a 40-byte body. It holds two flags in the byte at
 * offset 8, two required PointF pointers at offsets 16 and 24 for the texture coordinate corners,
 * and a nullable TransferableResource pointer at offset 32. decode reads each field at its fixed
 * offset and encode writes the same offsets in the same order, so the two stay in step only if
 * edited together.
 */
package org.chromium.viz.mojom;

import java.nio.ByteBuffer;
import java.util.ArrayList;

import org.chromium.gfx.mojom.PointF;
import org.chromium.mojo.bindings.DataHeader;
import org.chromium.mojo.bindings.Decoder;
import org.chromium.mojo.bindings.Encoder;
import org.chromium.mojo.bindings.Message;
import org.chromium.mojo.bindings.Struct;

public final class TextureLayerExtra extends Struct {

    private static final int STRUCT_SIZE = 40;
    /**
     * The only accepted header is size 40, version 0. That size is the 8-byte header plus four
     * 8-byte slots.
     */
    private static final DataHeader[] VERSION_ARRAY = new DataHeader[] {new DataHeader(40, 0)};
    private static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];

    public boolean blendBackgroundColor;
    public boolean forceTextureToOpaque;
    public PointF uvTopLeft;
    public PointF uvBottomRight;
    public TransferableResource transferableResource;


    private TextureLayerExtra(int version) {
        super(STRUCT_SIZE, version);
    }

    public TextureLayerExtra() {
        this(0);
    }

    public static TextureLayerExtra deserialize(Message message) {
        return decode(new Decoder(message));
    }

    
    public static TextureLayerExtra deserialize(ByteBuffer data) {
        return deserialize(new Message(data, new ArrayList<>()));
    }

    @SuppressWarnings("unchecked")
    public static TextureLayerExtra decode(Decoder decoder) {
        if (decoder == null) {
            return null;
        }
        TextureLayerExtra result;
        decoder.increaseStackDepth();
        try {
            DataHeader mainDataHeader = decoder.readAndValidateDataHeader(VERSION_ARRAY);
            int elementsOrVersion = mainDataHeader.elementsOrVersion;
            result = new TextureLayerExtra(elementsOrVersion);
            
            // Both booleans are packed into one byte as bits 0 and 1, which fills the slot at
            // offset 8.
            result.blendBackgroundColor = decoder.readBoolean(8, 0);
            
            result.forceTextureToOpaque = decoder.readBoolean(8, 1);
            
            // The corner points are non-nullable pointers, so a null pointer at offset 16 or 24 is
            // not accepted.
            Decoder uvTopLeft1 = decoder.readPointer(16, false);
            result.uvTopLeft = PointF.decode(uvTopLeft1); 
        
            
            Decoder uvBottomRight2 = decoder.readPointer(24, false);
            result.uvBottomRight = PointF.decode(uvBottomRight2); 
        
            
            // true allows a null pointer here, so transferableResource can be null after decoding,
            // unlike the two corner points.
            Decoder transferableResource3 = decoder.readPointer(32, true);
            result.transferableResource = TransferableResource.decode(transferableResource3); 
        
            
                    
        } finally {
            decoder.decreaseStackDepth();
        }
        return result;
    }
    
    @Override
    protected final void encode(Encoder encoder) { 
        Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
        
        encoder0.encode(this.blendBackgroundColor, 8, 0);
        
        encoder0.encode(this.forceTextureToOpaque, 8, 1);
        
        
        encoder0.encode(this.uvTopLeft, 16, false);
        
        
        encoder0.encode(this.uvBottomRight, 24, false);
        
        
        // Encoded as nullable to match decode, so a null resource can be sent.
        encoder0.encode(this.transferableResource, 32, true);
        
    }
}
