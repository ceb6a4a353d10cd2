/*
 * Maps a Mojo struct holding one cache-source setting to and from its wire form: an 8-byte header
 * and, at offset 8, a pointer to a nested ServiceWorkerRouterCacheSource. decode follows that
 * pointer and hands the sub-decoder to ServiceWorkerRouterCacheSource.decode, which reads its own
 * header and cache name. encode writes the nested struct into the same slot.
 */
package org.chromium.blink.mojom;

import java.util.ArrayList;

import org.chromium.mojo.bindings.DataHeader;
import org.chromium.mojo.bindings.Decoder;
import org.chromium.mojo.bindings.Encoder;
import org.chromium.mojo.bindings.Message;
import org.chromium.mojo.bindings.Struct;

/**
 * The router source for cache storage and network which race the network
 * request and cache storage results.
 */
public final class ServiceWorkerRouterRaceNetworkAndCacheSource extends Struct {

    /**
     * 8 header bytes plus the 8-byte pointer to the nested struct.
     */
    private static final int STRUCT_SIZE = 16;
    private static final DataHeader[] VERSION_ARRAY = new DataHeader[]{new DataHeader(STRUCT_SIZE, 0)};
    private static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];

    /**
     * The cache storage setting associated with this. Cannot be null.
     */
    public ServiceWorkerRouterCacheSource cacheSource;


    private ServiceWorkerRouterRaceNetworkAndCacheSource(int version) {
        super(STRUCT_SIZE, version);
    }

    public ServiceWorkerRouterRaceNetworkAndCacheSource() {
        this(0);
    }

    public static ServiceWorkerRouterRaceNetworkAndCacheSource deserialize(Message message) {
        return decode(new Decoder(message));
    }

    public static ServiceWorkerRouterRaceNetworkAndCacheSource deserialize(java.nio.ByteBuffer data) {
        return deserialize(new Message(data, new ArrayList<>()));
    }

    public static ServiceWorkerRouterRaceNetworkAndCacheSource decode(Decoder decoder0) {
        if (decoder0 == null) {
            return null;
        }
        ServiceWorkerRouterRaceNetworkAndCacheSource result;
        // Raises the depth count for the nested decode below; the finally block lowers it again
        // even if that decode throws.
        decoder0.increaseStackDepth();
        try {
            DataHeader mainDataHeader = decoder0.readAndValidateDataHeader(VERSION_ARRAY);
            int elementsOrVersion = mainDataHeader.elementsOrVersion;
            result = new ServiceWorkerRouterRaceNetworkAndCacheSource(elementsOrVersion);

            // The false flag makes this pointer non-nullable, matching the field's contract; the
            // cache name inside the nested struct may still be null.
            Decoder decoder1 = decoder0.readPointer(8 , false);
            result.cacheSource = ServiceWorkerRouterCacheSource.decode(decoder1);

        } finally {
            decoder0.decreaseStackDepth();
        }
        return result;
    }

    @Override
    protected final void encode(Encoder encoder) {
        Encoder structEncoder = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);

        // Offset 8 and the false flag must stay in step with decode.
        structEncoder.encode(cacheSource , 8, false);

    }

}
