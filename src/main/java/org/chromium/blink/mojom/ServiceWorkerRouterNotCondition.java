/*
 * Maps a Mojo struct that wraps one nested condition to and from its wire form: an 8-byte header
 * and, at offset 8, a pointer to the condition. decode follows the pointer and hands the
 * sub-decoder to the condition type's own decode, so nested conditions are read through recursive
 * calls. encode writes the same pointer slot.
 */
package org.chromium.blink.mojom;

import java.util.ArrayList;

import org.chromium.mojo.bindings.DataHeader;
import org.chromium.mojo.bindings.Decoder;
import org.chromium.mojo.bindings.Encoder;
import org.chromium.mojo.bindings.Message;
import org.chromium.mojo.bindings.Struct;

/**
 * The condition to check whether a condition is not satisfied.
 */
public final class ServiceWorkerRouterNotCondition extends Struct {

    /**
     * 8 header bytes plus one 8-byte pointer to the nested condition.
     */
    private static final int STRUCT_SIZE = 16;
    private static final DataHeader[] VERSION_ARRAY = new DataHeader[]{new DataHeader(STRUCT_SIZE, 0)};
    private static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];

    /**
     * Returning true only when this condition isn't satisfied.
     */
    public ServiceWorkerRouterCondition condition;


    private ServiceWorkerRouterNotCondition(int version) {
        super(STRUCT_SIZE, version);
    }

    public ServiceWorkerRouterNotCondition() {
        this(0);
    }

    public static ServiceWorkerRouterNotCondition deserialize(Message message) {
        return decode(new Decoder(message));
    }

    public static ServiceWorkerRouterNotCondition deserialize(java.nio.ByteBuffer data) {
        return deserialize(new Message(data, new ArrayList<>()));
    }

    public static ServiceWorkerRouterNotCondition decode(Decoder decoder0) {
        if (decoder0 == null) {
            return null;
        }
        ServiceWorkerRouterNotCondition result;
        // Counts nesting depth around the recursive condition decode; the finally block undoes it
        // even when decoding fails.
        decoder0.increaseStackDepth();
        try {
            DataHeader mainDataHeader = decoder0.readAndValidateDataHeader(VERSION_ARRAY);
            int elementsOrVersion = mainDataHeader.elementsOrVersion;
            result = new ServiceWorkerRouterNotCondition(elementsOrVersion);

            // The false flag makes this pointer non-nullable, so the nested condition is required
            // on the wire.
            Decoder decoder1 = decoder0.readPointer(8 , false);
            result.condition = ServiceWorkerRouterCondition.decode(decoder1);

        } finally {
            decoder0.decreaseStackDepth();
        }
        return result;
    }

    @Override
    protected final void encode(Encoder encoder) {
        Encoder structEncoder = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);

        // Offset 8 and the false flag must match the readPointer call in decode.
        structEncoder.encode(condition , 8, false);

    }

}
