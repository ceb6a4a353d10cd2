/*
 * Serializes a keyframe model, the largest record in this group. It holds ints for ids, property
 * type, direction and fill mode; doubles for duration, rate and iteration values; an ElementId; an
 * inline TimingFunction union; an array of AnimationKeyframe structs; and a TimeDelta. decode
 * reads the 104-byte layout field by field, checks the two enum fields as they arrive and recurses
 * into the nested types. encode writes the same offsets with no checks.
 */
package org.chromium.viz.mojom;

import org.chromium.mojo.bindings.DataHeader;
import org.chromium.mojo.bindings.Struct;

public final class AnimationKeyframeModel extends Struct {

    /**
     * The header is 0-7, the four ints are 8-23, the elementId pointer is at 24, the
     * TimingFunction union is 32-47 and the keyframes pointer is at 48. scaledDuration is at 56,
     * and fillMode is at 64 with 4 padding bytes. Doubles follow at 72, 80 and 88, and the
     * timeOffset pointer is at 96; 96 + 8 = 104.
     */
    private static final int STRUCT_SIZE = 104;
    private static final DataHeader[] VERSION_ARRAY = new DataHeader[]{new DataHeader(104, 0)};
    private static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];

    public int id;
    public int groupId;
    /**
     * Kept as a raw int; neither decode nor encode checks it against any enum.
     */
    public int targetPropertyType;
    public int direction;
    public org.chromium.cc.mojom.ElementId elementId;
    public TimingFunction timingFunction;
    public AnimationKeyframe[] keyframes;
    public double scaledDuration;
    public int fillMode;
    public double playbackRate;
    public double iterations;
    public double iterationStart;
    public org.chromium.mojo_base.mojom.TimeDelta timeOffset;

    private AnimationKeyframeModel(int version) {
        super(STRUCT_SIZE, version);
    }

    public AnimationKeyframeModel() {
        this(0);
    }

    public static AnimationKeyframeModel deserialize(org.chromium.mojo.bindings.Message message) {
        return decode(new org.chromium.mojo.bindings.Decoder(message));
    }

    public static AnimationKeyframeModel deserialize(java.nio.ByteBuffer data) {
        return deserialize(new org.chromium.mojo.bindings.Message(data,
                new java.util.ArrayList<org.chromium.mojo.system.Handle>()));
    }

    public static AnimationKeyframeModel decode(org.chromium.mojo.bindings.Decoder decoder0) {
        if (decoder0 == null) {
            return null;
        }
        AnimationKeyframeModel result;
        decoder0.increaseStackDepth();
        try {
            org.chromium.mojo.bindings.DataHeader mainDataHeader = decoder0.readAndValidateDataHeader(VERSION_ARRAY);
            result = new AnimationKeyframeModel(mainDataHeader.elementsOrVersion);
    
            result.id = decoder0.readInt(8);
    
            result.groupId = decoder0.readInt(12);
    
            result.targetPropertyType = decoder0.readInt(16);
    
            result.direction = decoder0.readInt(20);
            {
                // validate runs on the raw wire value, then toKnownValue's result replaces it, so
                // the field holds whatever AnimationDirection maps the value to.
                AnimationDirection.validate(result.direction);
                result.direction = AnimationDirection.toKnownValue(result.direction);
            }
    
            {
                org.chromium.mojo.bindings.Decoder decoder1 = decoder0.readPointer(24, false);
                result.elementId = org.chromium.cc.mojom.ElementId.decode(decoder1);
            }
    
            // The union sits inline at 32 and fills 16 bytes, which is why keyframes starts at 48.
            result.timingFunction = TimingFunction.decode(decoder0, 32);
    
            {
                org.chromium.mojo.bindings.Decoder decoder1 = decoder0.readPointer(48, false);
                org.chromium.mojo.bindings.DataHeader si1 = decoder1.readDataHeaderForPointerArray(-1);
                result.keyframes = new AnimationKeyframe[si1.elementsOrVersion];
                for (int i1 = 0; i1 < si1.elementsOrVersion; ++i1) {
                    // Element i's pointer lies at 8 + i1 * 8 inside the array, so the fourth
                    // keyframe's pointer is at 32.
                    org.chromium.mojo.bindings.Decoder decoder2 = decoder1.readPointer(8 + i1 * 8, false);
                    result.keyframes[i1] = AnimationKeyframe.decode(decoder2);
                }
            }
    
            result.scaledDuration = decoder0.readDouble(56);
    
            result.fillMode = decoder0.readInt(64);
            {
                // The same check-then-map step as for direction, using AnimationFillMode.
                AnimationFillMode.validate(result.fillMode);
                result.fillMode = AnimationFillMode.toKnownValue(result.fillMode);
            }
    
            result.playbackRate = decoder0.readDouble(72);
    
            result.iterations = decoder0.readDouble(80);
    
            result.iterationStart = decoder0.readDouble(88);
    
            {
                org.chromium.mojo.bindings.Decoder decoder1 = decoder0.readPointer(96, false);
                result.timeOffset = org.chromium.mojo_base.mojom.TimeDelta.decode(decoder1);
            }
        } finally {
            decoder0.decreaseStackDepth();
        }
        return result;
    }

    @Override
    protected final void encode(org.chromium.mojo.bindings.Encoder encoder0) {
        // Writes the same offsets decode reads. direction and fillMode go out as stored, with no
        // validation on this side.
        org.chromium.mojo.bindings.Encoder encoder1 = encoder0.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
        
        encoder1.encode(id, 8);
        
        encoder1.encode(groupId, 12);
        
        encoder1.encode(targetPropertyType, 16);
        
        encoder1.encode(direction, 20);
        
        encoder1.encode(elementId, 24, false);
        
        // Written as non-nullable here, while AnimationKeyframe encodes its timingFunction as
        // nullable.
        encoder1.encode(timingFunction, 32, false);
        
        if (keyframes == null) {
            encoder1.encodeNullPointer(48, false);
        } else {
            org.chromium.mojo.bindings.Encoder encoder2 = encoder1.encodePointerArray(keyframes.length, 48, -1);
            for (int i0 = 0; i0 < keyframes.length; ++i0) {
                encoder2.encode(keyframes[i0], 8 + i0 * 8, false);
            }
        }
        
        encoder1.encode(scaledDuration, 56);
        
        encoder1.encode(fillMode, 64);
        
        encoder1.encode(playbackRate, 72);
        
        encoder1.encode(iterations, 80);
        
        encoder1.encode(iterationStart, 88);
        
        encoder1.encode(timeOffset, 96, false);
    }
}
