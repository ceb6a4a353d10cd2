/*
 * Maps a Mojo struct holding one cache name to and from its wire form: 16 bytes, an 8-byte header
 * and then, at offset 8, a pointer to the string. Both deserialize overloads end in decode, which
 * validates the header and reads that pointer, while encode writes the same offset. The two must
 * therefore change together.
 */
package org.chromium.blink.mojom;

import java.util.ArrayList;

import org.chromium.mojo.bindings.DataHeader;
import org.chromium.mojo.bindings.Decoder;
import org.chromium.mojo.bindings.Encoder;
import org.chromium.mojo.bindings.Message;
import org.chromium.mojo.bindings.Struct;

/**
 * The router source associated with cache storage.
 */
public final class ServiceWorkerRouterCacheSource extends Struct {

    /**
     * 8 header bytes plus one 8-byte string pointer.
     */
    private static final int STRUCT_SIZE = 16;
    private static final DataHeader[] VERSION_ARRAY = new DataHeader[]{new DataHeader(STRUCT_SIZE, 0)};
    /**
     * Only version 0 is listed, so encode always writes this header and decode accepts only
     * headers that validate against it.
     */
    private static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];

    /**
     * The cache storage name.
     */
    public String cacheName;


    private ServiceWorkerRouterCacheSource(int version) {
        super(STRUCT_SIZE, version);
    }

    public ServiceWorkerRouterCacheSource() {
        this(0);
    }

    public static ServiceWorkerRouterCacheSource deserialize(Message message) {
        return decode(new Decoder(message));
    }

    /**
     * Raw bytes are wrapped in a Message with an empty handle list, since this struct carries no
     * handles.
     */
    public static ServiceWorkerRouterCacheSource deserialize(java.nio.ByteBuffer data) {
        return deserialize(new Message(data, new ArrayList<>()));
    }

    public static ServiceWorkerRouterCacheSource decode(Decoder decoder0) {
        if (decoder0 == null) {
            return null;
        }
        ServiceWorkerRouterCacheSource result;
        // Paired with decreaseStackDepth in the finally block, so the depth count is restored even
        // if reading the header or string throws.
        decoder0.increaseStackDepth();
        try {
            DataHeader mainDataHeader = decoder0.readAndValidateDataHeader(VERSION_ARRAY);
            int elementsOrVersion = mainDataHeader.elementsOrVersion;
            result = new ServiceWorkerRouterCacheSource(elementsOrVersion);

            // The true flag lets a null pointer decode to a null cacheName; encode uses the same
            // offset and flag.
            result.cacheName = decoder0.readString(8 , true);

        } finally {
            decoder0.decreaseStackDepth();
        }
        return result;
    }

    @Override
    protected final void encode(Encoder encoder) {
        Encoder structEncoder = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);

        structEncoder.encode(cacheName , 8, true);

    }

}
