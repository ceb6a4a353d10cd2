/*
 * Maps a Mojo struct holding a list of nested conditions to and from its wire form: an 8-byte
 * header, then at offset 8 a pointer to an array of pointers, one per condition. decode reads the
 * array header for the length, then follows each element pointer into the condition type's decode.
 * encode builds the same layout, with element i at offset 8 + 8 * i inside the array on both
 * sides.
 */
package org.chromium.blink.mojom;

import java.util.ArrayList;

import org.chromium.mojo.bindings.DataHeader;
import org.chromium.mojo.bindings.Decoder;
import org.chromium.mojo.bindings.Encoder;
import org.chromium.mojo.bindings.Message;
import org.chromium.mojo.bindings.Struct;

/**
 * The condition class to check whether one of the conditions is satisfied. If
 * one of them returns true, this returns true also.
 */
public final class ServiceWorkerRouterOrCondition extends Struct {

    /**
     * Header plus one 8-byte pointer to the pointer array.
     */
    private static final int STRUCT_SIZE = 16;
    private static final DataHeader[] VERSION_ARRAY = new DataHeader[]{new DataHeader(STRUCT_SIZE, 0)};
    private static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];

    /**
     * The list of the conditions in each pattern.
     */
    public ServiceWorkerRouterCondition[] conditions;


    private ServiceWorkerRouterOrCondition(int version) {
        super(STRUCT_SIZE, version);
    }

    public ServiceWorkerRouterOrCondition() {
        this(0);
    }

    public static ServiceWorkerRouterOrCondition deserialize(Message message) {
        return decode(new Decoder(message));
    }

    public static ServiceWorkerRouterOrCondition deserialize(java.nio.ByteBuffer data) {
        return deserialize(new Message(data, new ArrayList<>()));
    }

    public static ServiceWorkerRouterOrCondition decode(Decoder decoder0) {
        if (decoder0 == null) {
            return null;
        }
        ServiceWorkerRouterOrCondition result;
        decoder0.increaseStackDepth();
        try {
            DataHeader mainDataHeader = decoder0.readAndValidateDataHeader(VERSION_ARRAY);
            int elementsOrVersion = mainDataHeader.elementsOrVersion;
            result = new ServiceWorkerRouterOrCondition(elementsOrVersion);

            Decoder decoder1 = decoder0.readPointer(8 , false);
            {
                // -1: array length is not fixed.
                DataHeader si1 = decoder1.readDataHeaderForPointerArray(-1);
                // The length comes from the array header, so an empty array on the wire yields a
                // zero-length array, not null.
                result.conditions = new ServiceWorkerRouterCondition[si1.elementsOrVersion];
                for (int i1 = 0; i1 < si1.elementsOrVersion; ++i1) {

                    // Array header (8 bytes) followed by 8-byte pointers.
                    Decoder decoder2 = decoder1.readPointer(8 + 8 * i1, false);
                    // Each element gets its own sub-decoder, so nested conditions recurse from
                    // here under the depth count raised above.
                    result.conditions[i1] = ServiceWorkerRouterCondition.decode(decoder2);

                }

            }

        } finally {
            decoder0.decreaseStackDepth();
        }
        return result;
    }

    @Override
    protected final void encode(Encoder encoder) {
        Encoder structEncoder = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);

        // A null list is written as a null pointer instead of an array.
        if (conditions == null) {
            structEncoder.encodeNullPointer(8, false);
        } else {
            // Starts a pointer array of conditions.length entries behind the pointer at offset 8;
            // -1 allows any length, as in decode.
            Encoder encoder1 = structEncoder.encodePointerArray(conditions.length, 8, -1);
            for (int i0 = 0; i0 < conditions.length; ++i0) {

                // Example: with three conditions, the pointers go at array offsets 8, 16 and 24,
                // after the 8-byte array header; the false flag makes each element non-nullable.
                encoder1.encode(conditions[i0], 8 + 8 * i0, false);

            }

        }

    }

}
