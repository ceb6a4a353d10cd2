/*
 * Carries a timeline update over Mojo: an int id, an array of Animation structs to add and an int
 * array of removed entries. decode reads the 32-byte layout and calls Animation.decode for each
 * element, and encode writes the same offsets. The int array is stored as one contiguous primitive
 * array, unlike the pointer array of Animation structs.
 */
package org.chromium.viz.mojom;

import org.chromium.mojo.bindings.DataHeader;
import org.chromium.mojo.bindings.Struct;

public final class AnimationTimeline extends Struct {

    /**
     * An 8-byte header, the id at 8 plus 4 padding bytes, then pointers at 16 and 24, for a total
     * of 32.
     */
    private static final int STRUCT_SIZE = 32;
    private static final DataHeader[] VERSION_ARRAY = new DataHeader[]{new DataHeader(32, 0)};
    private static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];

    public int id;
    public Animation[] newAnimations;
    public int[] removedAnimations;

    private AnimationTimeline(int version) {
        super(STRUCT_SIZE, version);
    }

    public AnimationTimeline() {
        this(0);
    }

    public static AnimationTimeline deserialize(org.chromium.mojo.bindings.Message message) {
        return decode(new org.chromium.mojo.bindings.Decoder(message));
    }

    public static AnimationTimeline deserialize(java.nio.ByteBuffer data) {
        return deserialize(new org.chromium.mojo.bindings.Message(data,
                new java.util.ArrayList<org.chromium.mojo.system.Handle>()));
    }

    /**
     * Returns null for a null decoder. The depth increment is undone in finally whether or not
     * decoding succeeds.
     */
    public static AnimationTimeline decode(org.chromium.mojo.bindings.Decoder decoder0) {
        if (decoder0 == null) {
            return null;
        }
        AnimationTimeline result;
        decoder0.increaseStackDepth();
        try {
            org.chromium.mojo.bindings.DataHeader mainDataHeader = decoder0.readAndValidateDataHeader(VERSION_ARRAY);
            result = new AnimationTimeline(mainDataHeader.elementsOrVersion);
    
            result.id = decoder0.readInt(8);
    
            {
                org.chromium.mojo.bindings.Decoder decoder1 = decoder0.readPointer(16, false);
                org.chromium.mojo.bindings.DataHeader si1 = decoder1.readDataHeaderForPointerArray(-1);
                result.newAnimations = new Animation[si1.elementsOrVersion];
                for (int i1 = 0; i1 < si1.elementsOrVersion; ++i1) {
                    // Element i's pointer sits at 8 + i1 * 8, so the first three are at 8, 16 and
                    // 24.
                    org.chromium.mojo.bindings.Decoder decoder2 = decoder1.readPointer(8 + i1 * 8, false);
                    result.newAnimations[i1] = Animation.decode(decoder2);
                }
            }
    
            {
                
                // Reads the int array through the pointer at 24. 0 sets no nullability flags, and
                // -1 allows any length.
                result.removedAnimations = decoder0.readInts(24, 0, -1);
            }
        } finally {
            decoder0.decreaseStackDepth();
        }
        return result;
    }

    @Override
    protected final void encode(org.chromium.mojo.bindings.Encoder encoder0) {
        org.chromium.mojo.bindings.Encoder encoder1 = encoder0.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
        
        encoder1.encode(id, 8);
        
        // A null array becomes a null pointer at offset 16.
        if (newAnimations == null) {
            encoder1.encodeNullPointer(16, false);
        } else {
            org.chromium.mojo.bindings.Encoder encoder2 = encoder1.encodePointerArray(newAnimations.length, 16, -1);
            for (int i0 = 0; i0 < newAnimations.length; ++i0) {
                encoder2.encode(newAnimations[i0], 8 + i0 * 8, false);
            }
        }
        
        // The nullability flags and length limit match those decode passes to readInts, so both
        // sides agree on the array's form.
        encoder1.encode(removedAnimations, 24, 0, -1);
    }
}
