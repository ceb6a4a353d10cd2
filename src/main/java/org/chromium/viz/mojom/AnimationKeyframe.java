/*
 * Maps one keyframe between Java and its 48-byte Mojo form: an inline AnimationKeyframeValue
 * union, a pointer to a TimeDelta and an inline TimingFunction union. Unlike pointer fields, the
 * two unions are read and written in place at their offsets by the union types' own decode and
 * encode. deserialize and decode form the read path, and encode is the write path.
 */
package org.chromium.viz.mojom;

import org.chromium.mojo.bindings.DataHeader;
import org.chromium.mojo.bindings.Struct;

public final class AnimationKeyframe extends Struct {

    /**
     * Each inline union takes 16 bytes. value spans 8-23, the TimeDelta pointer takes 24-31 and
     * timingFunction spans 32-47, so the struct ends at 48.
     */
    private static final int STRUCT_SIZE = 48;
    private static final DataHeader[] VERSION_ARRAY = new DataHeader[]{new DataHeader(48, 0)};
    private static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];

    public AnimationKeyframeValue value;
    public org.chromium.mojo_base.mojom.TimeDelta startTime;
    public TimingFunction timingFunction;

    private AnimationKeyframe(int version) {
        super(STRUCT_SIZE, version);
    }

    public AnimationKeyframe() {
        this(0);
    }

    public static AnimationKeyframe deserialize(org.chromium.mojo.bindings.Message message) {
        return decode(new org.chromium.mojo.bindings.Decoder(message));
    }

    public static AnimationKeyframe deserialize(java.nio.ByteBuffer data) {
        return deserialize(new org.chromium.mojo.bindings.Message(data,
                new java.util.ArrayList<org.chromium.mojo.system.Handle>()));
    }

    public static AnimationKeyframe decode(org.chromium.mojo.bindings.Decoder decoder0) {
        if (decoder0 == null) {
            return null;
        }
        AnimationKeyframe result;
        decoder0.increaseStackDepth();
        try {
            org.chromium.mojo.bindings.DataHeader mainDataHeader = decoder0.readAndValidateDataHeader(VERSION_ARRAY);
            result = new AnimationKeyframe(mainDataHeader.elementsOrVersion);
    
            // The union is read in place from this decoder at offset 8, without following a
            // pointer.
            result.value = AnimationKeyframeValue.decode(decoder0, 8);
    
            {
                org.chromium.mojo.bindings.Decoder decoder1 = decoder0.readPointer(24, false);
                result.startTime = org.chromium.mojo_base.mojom.TimeDelta.decode(decoder1);
            }
    
            result.timingFunction = TimingFunction.decode(decoder0, 32);
        } finally {
            decoder0.decreaseStackDepth();
        }
        return result;
    }

    @Override
    protected final void encode(org.chromium.mojo.bindings.Encoder encoder0) {
        org.chromium.mojo.bindings.Encoder encoder1 = encoder0.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
        
        encoder1.encode(value, 8, false);
        
        encoder1.encode(startTime, 24, false);
        
        // timingFunction is encoded with nullable set to true, so a null is allowed here, while
        // value and startTime are written as non-nullable.
        encoder1.encode(timingFunction, 32, true);
    }
}
