/*
 * Holds one running-status value for a service worker router condition and converts it to and from
 * the Mojo wire format. decode reads a 16-byte, version-0 struct whose int status sits just past
 * the 8-byte header, and checks it against ServiceWorkerRouterRunningStatusEnum. encode writes the
 * field back at the same offset. Both deserialize overloads wrap their input in a Decoder and end
 * in decode.
 */
package org.chromium.blink.mojom;

import java.nio.ByteBuffer;
import java.util.ArrayList;

import org.chromium.mojo.bindings.DataHeader;
import org.chromium.mojo.bindings.Decoder;
import org.chromium.mojo.bindings.Encoder;
import org.chromium.mojo.bindings.Message;
import org.chromium.mojo.bindings.Struct;

/**
 * Router condition matching on the running status of the service worker.
 */
public final class ServiceWorkerRouterRunningStatusCondition extends Struct {

    /**
     * 8-byte header plus the 4-byte status, padded to 8-byte alignment: 8 + 4 + 4 = 16.
     */
    private static final int STRUCT_SIZE = 16;
    private static final DataHeader[] VERSION_ARRAY = new DataHeader[] {new DataHeader(STRUCT_SIZE, 0)};
    private static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];

    public @ServiceWorkerRouterRunningStatusEnum.EnumType int status;

    private ServiceWorkerRouterRunningStatusCondition(int version) {
        super(STRUCT_SIZE, version);
    }

    public ServiceWorkerRouterRunningStatusCondition() {
        this(0);
    }

    public static ServiceWorkerRouterRunningStatusCondition deserialize(Message message) {
        return decode(new Decoder(message));
    }

    public static ServiceWorkerRouterRunningStatusCondition deserialize(ByteBuffer data) {
        return deserialize(new Message(data, new ArrayList<>()));
    }

    /**
     * Returns null for a null decoder. Throws DeserializationException when status lies outside
     * 0..1; for example, a wire value of 2 fails validate.
     */
    public static ServiceWorkerRouterRunningStatusCondition decode(Decoder decoder) {
        if (decoder == null) {
            return null;
        }
        // Paired with the finally block, so the depth is restored even when validation throws.
        decoder.increaseStackDepth();
        ServiceWorkerRouterRunningStatusCondition result;
        try {
            DataHeader mainDataHeader = decoder.readAndValidateDataHeader(VERSION_ARRAY);
            result = new ServiceWorkerRouterRunningStatusCondition(mainDataHeader.elementsOrVersion);
            result.status = decoder.readInt(8);
            ServiceWorkerRouterRunningStatusEnum.validate(result.status);
            result.status = ServiceWorkerRouterRunningStatusEnum.toKnownValue(result.status);
        } finally {
            decoder.decreaseStackDepth();
        }
        return result;
    }

    @Override
    protected final void encode(Encoder encoder) {
        Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
        // Offset 8 must match the readInt offset in decode, or a round trip would read the wrong
        // bytes.
        encoder0.encode(status, 8);
    }
}
