/*
 * Encodes and decodes one animation record for Mojo transport: an int id, an ElementId struct and
 * an array of AnimationKeyframeModel structs, in a fixed 32-byte layout. decode reads each pointer
 * through a nested Decoder and hands it to that type's own decode, so decoding recurses into the
 * keyframe models. encode mirrors the same offsets. Each deserialize overload wraps its input in a
 * Decoder and then calls decode.
 */
package org.chromium.viz.mojom;

import org.chromium.mojo.bindings.DataHeader;
import org.chromium.mojo.bindings.Struct;

public final class Animation extends Struct {

    /**
     * An 8-byte header, the int id at 8 with 4 bytes of padding, and pointers at 16 and 24: 8 + 8
     * + 8 + 8 = 32.
     */
    private static final int STRUCT_SIZE = 32;
    private static final DataHeader[] VERSION_ARRAY = new DataHeader[]{new DataHeader(32, 0)};
    private static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];

    public int id;
    public org.chromium.cc.mojom.ElementId elementId;
    public AnimationKeyframeModel[] keyframeModels;

    private Animation(int version) {
        super(STRUCT_SIZE, version);
    }

    public Animation() {
        this(0);
    }

    public static Animation deserialize(org.chromium.mojo.bindings.Message message) {
        return decode(new org.chromium.mojo.bindings.Decoder(message));
    }

    public static Animation deserialize(java.nio.ByteBuffer data) {
        return deserialize(new org.chromium.mojo.bindings.Message(data,
                new java.util.ArrayList<org.chromium.mojo.system.Handle>()));
    }

    /**
     * A null decoder gives null. Depth counting brackets the whole read, so the finally block
     * restores the depth if a nested decode throws.
     */
    public static Animation decode(org.chromium.mojo.bindings.Decoder decoder0) {
        if (decoder0 == null) {
            return null;
        }
        Animation result;
        decoder0.increaseStackDepth();
        try {
            org.chromium.mojo.bindings.DataHeader mainDataHeader = decoder0.readAndValidateDataHeader(VERSION_ARRAY);
            result = new Animation(mainDataHeader.elementsOrVersion);
    
            result.id = decoder0.readInt(8);
    
            {
                org.chromium.mojo.bindings.Decoder decoder1 = decoder0.readPointer(16, false);
                result.elementId = org.chromium.cc.mojom.ElementId.decode(decoder1);
            }
    
            {
                org.chromium.mojo.bindings.Decoder decoder1 = decoder0.readPointer(24, false);
                org.chromium.mojo.bindings.DataHeader si1 = decoder1.readDataHeaderForPointerArray(-1);
                result.keyframeModels = new AnimationKeyframeModel[si1.elementsOrVersion];
                for (int i1 = 0; i1 < si1.elementsOrVersion; ++i1) {
                    // Element i's pointer lies at 8 + i1 * 8 past the array header, so a
                    // three-element array uses 8, 16 and 24.
                    org.chromium.mojo.bindings.Decoder decoder2 = decoder1.readPointer(8 + i1 * 8, false);
                    result.keyframeModels[i1] = AnimationKeyframeModel.decode(decoder2);
                }
            }
        } finally {
            decoder0.decreaseStackDepth();
        }
        return result;
    }

    @Override
    protected final void encode(org.chromium.mojo.bindings.Encoder encoder0) {
        org.chromium.mojo.bindings.Encoder encoder1 = encoder0.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
        
        // Each offset written here must match the offset decode reads for that field.
        encoder1.encode(id, 8);
        
        encoder1.encode(elementId, 16, false);
        
        // A null array becomes a null pointer at 24, not an empty array.
        if (keyframeModels == null) {
            encoder1.encodeNullPointer(24, false);
        } else {
            org.chromium.mojo.bindings.Encoder encoder2 = encoder1.encodePointerArray(keyframeModels.length, 24, -1);
            for (int i0 = 0; i0 < keyframeModels.length; ++i0) {
                encoder2.encode(keyframeModels[i0], 8 + i0 * 8, false);
            }
        }
    }
}
