/*
 * Converts an axis-angle pair to and from Mojo: a pointer to a Vector3dF axis and a float angle in
 * a 24-byte struct. decode reads the header, follows the axis pointer into Vector3dF.decode and
 * reads the float. encode writes the same two offsets.
 */
package org.chromium.viz.mojom;

import org.chromium.mojo.bindings.DataHeader;
import org.chromium.mojo.bindings.Struct;

public final class AxisAngle extends Struct {

    /**
     * An 8-byte header, the axis pointer at 8-15, the float at 16-19 and 4 padding bytes to reach
     * a multiple of 8: 24.
     */
    private static final int STRUCT_SIZE = 24;
    private static final DataHeader[] VERSION_ARRAY = new DataHeader[]{new DataHeader(24, 0)};
    private static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];

    public org.chromium.gfx.mojom.Vector3dF axis;
    public float angle;

    private AxisAngle(int version) {
        super(STRUCT_SIZE, version);
    }

    public AxisAngle() {
        this(0);
    }

    public static AxisAngle deserialize(org.chromium.mojo.bindings.Message message) {
        return decode(new org.chromium.mojo.bindings.Decoder(message));
    }

    public static AxisAngle deserialize(java.nio.ByteBuffer data) {
        return deserialize(new org.chromium.mojo.bindings.Message(data,
                new java.util.ArrayList<org.chromium.mojo.system.Handle>()));
    }

    /**
     * A null decoder yields null, and the depth counter is restored in finally even if reading
     * throws.
     */
    public static AxisAngle decode(org.chromium.mojo.bindings.Decoder decoder0) {
        if (decoder0 == null) {
            return null;
        }
        AxisAngle result;
        decoder0.increaseStackDepth();
        try {
            org.chromium.mojo.bindings.DataHeader mainDataHeader = decoder0.readAndValidateDataHeader(VERSION_ARRAY);
            result = new AxisAngle(mainDataHeader.elementsOrVersion);
    
            {
                org.chromium.mojo.bindings.Decoder decoder1 = decoder0.readPointer(8, false);
                result.axis = org.chromium.gfx.mojom.Vector3dF.decode(decoder1);
            }
    
            result.angle = decoder0.readFloat(16);
        } finally {
            decoder0.decreaseStackDepth();
        }
        return result;
    }

    @Override
    protected final void encode(org.chromium.mojo.bindings.Encoder encoder0) {
        org.chromium.mojo.bindings.Encoder encoder1 = encoder0.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
        
        // The axis is written as a non-nullable pointer, matching readPointer(8, false) in decode.
        encoder1.encode(axis, 8, false);
        
        encoder1.encode(angle, 16);
    }
}
