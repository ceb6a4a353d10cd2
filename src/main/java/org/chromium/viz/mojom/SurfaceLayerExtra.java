/*
 * Mojo struct for surface layer settings, packed into a 24-byte body: a required SurfaceRange
 * pointer at offset 8, one flag byte at offset 16 and an int deadline at offset 20. Bit 0 of the
 * flag byte says whether deadlineInFrames is present. Bits 1 to 6 hold the six booleans in
 * declaration order. decode and encode use these same offsets and bit positions, so any field
 * change must update both.
 */
package org.chromium.viz.mojom;

import java.nio.ByteBuffer;
import java.util.ArrayList;

import org.chromium.mojo.bindings.DataHeader;
import org.chromium.mojo.bindings.Decoder;
import org.chromium.mojo.bindings.Encoder;
import org.chromium.mojo.bindings.Message;
import org.chromium.mojo.bindings.Struct;

public final class SurfaceLayerExtra extends Struct {

    private static final int STRUCT_SIZE = 24;
    private static final DataHeader[] VERSION_ARRAY = new DataHeader[] {new DataHeader(24, 0)};
    private static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];

    public SurfaceRange surfaceRange;
    /**
     * Boxed so that null can mean "no deadline". On the wire it becomes a presence bit plus a
     * plain int.
     */
    public Integer deadlineInFrames;
    public boolean stretchContentToFillBounds;
    public boolean surfaceHitTestable;
    public boolean hasPointerEventsNone;
    public boolean isReflection;
    public boolean willDrawNeedsReset;
    public boolean overrideChildPaintFlags;


    private SurfaceLayerExtra(int version) {
        super(STRUCT_SIZE, version);
    }

    public SurfaceLayerExtra() {
        this(0);
    }

    public static SurfaceLayerExtra deserialize(Message message) {
        return decode(new Decoder(message));
    }

    
    public static SurfaceLayerExtra deserialize(ByteBuffer data) {
        return deserialize(new Message(data, new ArrayList<>()));
    }

    @SuppressWarnings("unchecked")
    public static SurfaceLayerExtra decode(Decoder decoder) {
        if (decoder == null) {
            return null;
        }
        SurfaceLayerExtra result;
        decoder.increaseStackDepth();
        try {
            DataHeader mainDataHeader = decoder.readAndValidateDataHeader(VERSION_ARRAY);
            int elementsOrVersion = mainDataHeader.elementsOrVersion;
            result = new SurfaceLayerExtra(elementsOrVersion);
            
            Decoder surfaceRange1 = decoder.readPointer(8, false);
            result.surfaceRange = SurfaceRange.decode(surfaceRange1); 
        
            
            // The presence bit is read first. When it is clear, the int at offset 20 is never read
            // and the field is set to null.
            if (decoder.readBoolean(16, 0)) {
                result.deadlineInFrames = new Integer(decoder.readInt(20));
            } else {
                result.deadlineInFrames = null;
            }
            // The remaining flags share byte 16 with the presence bit and take bits 1 through 6,
            // in the order encode writes them.
            result.stretchContentToFillBounds = decoder.readBoolean(16, 1);
            
            result.surfaceHitTestable = decoder.readBoolean(16, 2);
            
            result.hasPointerEventsNone = decoder.readBoolean(16, 3);
            
            result.isReflection = decoder.readBoolean(16, 4);
            
            result.willDrawNeedsReset = decoder.readBoolean(16, 5);
            
            result.overrideChildPaintFlags = decoder.readBoolean(16, 6);
                    
        } finally {
            decoder.decreaseStackDepth();
        }
        return result;
    }
    
    @Override
    protected final void encode(Encoder encoder) { 
        Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
        
        
        encoder0.encode(this.surfaceRange, 8, false);
        
        // An absent deadline is still written as a full slot. For example, null encodes bit 0 = 0
        // and the int 0 at offset 20, while 5 encodes bit 0 = 1 and 5.
        boolean deadlineInFramesFlag = this.deadlineInFrames != null;
        int deadlineInFramesValue = 0;
        if (deadlineInFramesFlag) { 
            deadlineInFramesValue = this.deadlineInFrames.intValue();
        }
        encoder0.encode(deadlineInFramesFlag, 16, 0);
        encoder0.encode(deadlineInFramesValue, 20);
        // These bit indices must match the ones decode reads; bit 0 is already taken by the
        // deadline presence flag.
        encoder0.encode(this.stretchContentToFillBounds, 16, 1);
        encoder0.encode(this.surfaceHitTestable, 16, 2);
        encoder0.encode(this.hasPointerEventsNone, 16, 3);
        encoder0.encode(this.isReflection, 16, 4);
        encoder0.encode(this.willDrawNeedsReset, 16, 5);
        encoder0.encode(this.overrideChildPaintFlags, 16, 6);
        
    }
}
