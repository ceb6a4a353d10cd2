/*
 * Serializes three scale factors, an int array and two arrays of nested records as a 48-byte
 * struct with a single version. decode fills the floats from fixed offsets and reads the int array
 * in one call. It then walks each pointer array element by element, passing each element to that
 * type's own decode. encode mirrors the same offsets and array layout.
 */
package org.chromium.viz.mojom;

import java.nio.ByteBuffer;
import java.util.ArrayList;

import org.chromium.mojo.bindings.DataHeader;
import org.chromium.mojo.bindings.Decoder;
import org.chromium.mojo.bindings.Encoder;
import org.chromium.mojo.bindings.Message;
import org.chromium.mojo.bindings.Struct;

@SuppressWarnings({"unused", "javadoc"})
public final class TransformTreeUpdate extends Struct {

    // The 8-byte header is followed by floats at 8, 12 and 16 and then three 8-byte pointers at
    // 24, 32 and 40, which gives 40 + 8 = 48. Bytes 20 to 23 are never read.
    private static final int STRUCT_SIZE = 48;
    private static final DataHeader[] VERSION_ARRAY = new DataHeader[]{new DataHeader(48, 0)};
    private static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];

    // Stored as one pointer at offset 24 to a packed int array, not as a pointer array.
    public int[] nodesAffectedByOuterViewportBoundsDelta;
    public StickyPositionNodeData[] stickyPositionData;
    public AnchorPositionScrollData[] anchorPositionScrollData;
    public float pageScaleFactor;
    public float deviceScaleFactor;
    public float deviceTransformScaleFactor;

    private TransformTreeUpdate(int version) {
        super(STRUCT_SIZE, version);
    }

    public TransformTreeUpdate() {
        this(0);
    }

    /**
     * Deserializes a TransformTreeUpdate from the given message.
     */
    public static TransformTreeUpdate deserialize(Message message) {
        return decode(new Decoder(message));
    }

    /**
     * Deserializes a TransformTreeUpdate from the given buffer.
     */
    public static TransformTreeUpdate deserialize(ByteBuffer data) {
        return deserialize(new Message(data, new ArrayList<>()));
    }

    /**
     * Return the TransformTreeUpdate from the given decoder.
     */
    public static TransformTreeUpdate decode(Decoder decoder) {
        if (decoder == null) {
            return null;
        }
        decoder.increaseStackDepth();
        TransformTreeUpdate result;
        try {
            DataHeader mainDataHeader = decoder.readAndValidateDataHeader(VERSION_ARRAY);
            int elementsOrVersion = mainDataHeader.elementsOrVersion;
            // The version reported by the header is kept on the result through the private
            // constructor.
            result = new TransformTreeUpdate(elementsOrVersion);
            {
                /* TransformTreeUpdate.pageScaleFactor */
                result.pageScaleFactor = decoder.readFloat(8);
            }
            {
                /* TransformTreeUpdate.deviceScaleFactor */
                result.deviceScaleFactor = decoder.readFloat(12);
            }
            {
                /* TransformTreeUpdate.deviceTransformScaleFactor */
                result.deviceTransformScaleFactor = decoder.readFloat(16);
            }
            {
                /* TransformTreeUpdate.nodesAffectedByOuterViewportBoundsDelta */
                result.nodesAffectedByOuterViewportBoundsDelta = decoder.readInts(24, 0, -1);
            }
            {
                /* TransformTreeUpdate.stickyPositionData */
                Decoder decoder1 = decoder.readPointer(32, false);
                {
                    // The array header gives the element count in elementsOrVersion, and element
                    // i's pointer sits at 8 + 8 * i, just past the 8-byte array header. The third
                    // element (i = 2), for example, is read at 24.
                    DataHeader si1 = decoder1.readDataHeaderForPointerArray(-1);
                    result.stickyPositionData = new StickyPositionNodeData[si1.elementsOrVersion];
                    for (int i1 = 0; i1 < si1.elementsOrVersion; ++i1) {
                        Decoder decoder2 = decoder1.readPointer(8 + 8 * i1, false);
                        result.stickyPositionData[i1] = StickyPositionNodeData.decode(decoder2);
                    }
                }
            }
            {
                /* TransformTreeUpdate.anchorPositionScrollData */
                Decoder decoder1 = decoder.readPointer(40, false);
                {
                    DataHeader si1 = decoder1.readDataHeaderForPointerArray(-1);
                    // Same layout as stickyPositionData, reached through the pointer at offset 40.
                    result.anchorPositionScrollData = new AnchorPositionScrollData[si1.elementsOrVersion];
                    for (int i1 = 0; i1 < si1.elementsOrVersion; ++i1) {
                        Decoder decoder2 = decoder1.readPointer(8 + 8 * i1, false);
                        result.anchorPositionScrollData[i1] = AnchorPositionScrollData.decode(decoder2);
                    }
                }
            }
        } finally {
            decoder.decreaseStackDepth();
        }
        return result;
    }

    @Override
    protected final void encode(Encoder encoder) {
        Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
        encoder0.encode(this.pageScaleFactor, 8);
        encoder0.encode(this.deviceScaleFactor, 12);
        encoder0.encode(this.deviceTransformScaleFactor, 16);
        // The int array is written in one call, with the same flag and length arguments that
        // decode passes to readInts.
        encoder0.encode(this.nodesAffectedByOuterViewportBoundsDelta, 24, 0, -1);

        // A null Java array is written as a null pointer at 32, not as an array with a zero count.
        if (this.stickyPositionData == null) {
            encoder0.encodeNullPointer(32, false);
        } else {
            // Element i is written at 8 + 8 * i in the encoder returned for the array, the same
            // slot decode reads from.
            Encoder encoder1 = encoder0.encodePointerArray(this.stickyPositionData.length, 32, -1);
            for (int i0 = 0; i0 < this.stickyPositionData.length; ++i0) {
                encoder1.encode(this.stickyPositionData[i0], 8 + 8 * i0, false);
            }
        }

        if (this.anchorPositionScrollData == null) {
            encoder0.encodeNullPointer(40, false);
        } else {
            Encoder encoder1 = encoder0.encodePointerArray(this.anchorPositionScrollData.length, 40, -1);
            for (int i0 = 0; i0 < this.anchorPositionScrollData.length; ++i0) {
                encoder1.encode(this.anchorPositionScrollData[i0], 8 + 8 * i0, false);
            }
        }
    }
}
