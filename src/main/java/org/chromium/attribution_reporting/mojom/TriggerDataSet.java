/*
 * Wraps an array of ints and converts it to and from the mojo wire format. The 16-byte body is an
 * 8-byte header followed by a pointer, at offset 8, to an int array. decode reads the array with
 * readInts, and encode writes it with the same offset, nullability flags and length setting.
 */
package org.chromium.attribution_reporting.mojom;

import org.chromium.mojo.bindings.DataHeader;

public final class TriggerDataSet extends org.chromium.mojo.bindings.Struct {

    private static final int STRUCT_SIZE = 16;
    private static final DataHeader[] VERSION_ARRAY = new DataHeader[]{new DataHeader(STRUCT_SIZE, 0)};
    private static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];
    public int[] triggerData;


    private TriggerDataSet(int version) {
        super(STRUCT_SIZE, version);
    }

    public TriggerDataSet() {
        this(0);
    }

    public static TriggerDataSet deserialize(org.chromium.mojo.bindings.Message message) {
        return decode(new org.chromium.mojo.bindings.Decoder(message));
    }

    public static TriggerDataSet deserialize(java.nio.ByteBuffer data) {
        return deserialize(new org.chromium.mojo.bindings.Message(data, new java.util.ArrayList<org.chromium.mojo.system.Handle>()));
    }

    /**
     * @param decoder
     *            The decoder to use.
     * @return The decoded TriggerDataSet.
     */
    public static TriggerDataSet decode(org.chromium.mojo.bindings.Decoder decoder) {
        if (decoder == null) {
            return null;
        }
        TriggerDataSet result;
        decoder.increaseStackDepth();
        try {
            DataHeader mainDataHeader = decoder.readAndValidateDataHeader(VERSION_ARRAY);
            int elementsOrVersion = mainDataHeader.elementsOrVersion;
            result = new TriggerDataSet(elementsOrVersion);
            {
                
                // The 0 passes no nullability flags, and UNSPECIFIED_ARRAY_LENGTH does not require
                // a fixed length, so an array of any size, including an empty one, is read.
                result.triggerData = decoder.readInts(8, 0, org.chromium.mojo.bindings.BindingsHelper.UNSPECIFIED_ARRAY_LENGTH);
            }
        } finally {
            decoder.decreaseStackDepth();
        }
        return result;
    }

    @Override
    protected final void encode(org.chromium.mojo.bindings.Encoder encoder) {
        org.chromium.mojo.bindings.Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
        
        // Must use the same offset 8, flags and length setting as decode, so that a round trip
        // reads back the array it wrote.
        encoder0.encode(triggerData, 8, 0, org.chromium.mojo.bindings.BindingsHelper.UNSPECIFIED_ARRAY_LENGTH);
    }
}
