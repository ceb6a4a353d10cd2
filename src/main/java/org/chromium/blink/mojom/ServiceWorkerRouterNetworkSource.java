/*
 * Maps a Mojo struct with no fields to and from its wire form, which is just the 8-byte header.
 * decode only validates that header and keeps its version, and encode only reserves it, so the
 * header alone is the whole encoded struct.
 */
package org.chromium.blink.mojom;

import java.util.ArrayList;

import org.chromium.mojo.bindings.DataHeader;
import org.chromium.mojo.bindings.Decoder;
import org.chromium.mojo.bindings.Encoder;
import org.chromium.mojo.bindings.Message;
import org.chromium.mojo.bindings.Struct;

/**
 * The router source associated with network.
 */
public final class ServiceWorkerRouterNetworkSource extends Struct {

    /**
     * Header only; no field bytes follow it.
     */
    private static final int STRUCT_SIZE = 8;
    private static final DataHeader[] VERSION_ARRAY = new DataHeader[]{new DataHeader(STRUCT_SIZE, 0)};
    private static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];


    private ServiceWorkerRouterNetworkSource(int version) {
        super(STRUCT_SIZE, version);
    }

    public ServiceWorkerRouterNetworkSource() {
        this(0);
    }

    public static ServiceWorkerRouterNetworkSource deserialize(Message message) {
        return decode(new Decoder(message));
    }

    public static ServiceWorkerRouterNetworkSource deserialize(java.nio.ByteBuffer data) {
        return deserialize(new Message(data, new ArrayList<>()));
    }

    public static ServiceWorkerRouterNetworkSource decode(Decoder decoder0) {
        if (decoder0 == null) {
            return null;
        }
        ServiceWorkerRouterNetworkSource result;
        decoder0.increaseStackDepth();
        try {
            DataHeader mainDataHeader = decoder0.readAndValidateDataHeader(VERSION_ARRAY);
            // A decoded instance keeps the version from the header, while the public constructor
            // uses 0.
            int elementsOrVersion = mainDataHeader.elementsOrVersion;
            result = new ServiceWorkerRouterNetworkSource(elementsOrVersion);

        } finally {
            decoder0.decreaseStackDepth();
        }
        return result;
    }

    @Override
    protected final void encode(Encoder encoder) {
        // Nothing is written after the header, so the returned encoder is discarded.
        encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);

    }

}
