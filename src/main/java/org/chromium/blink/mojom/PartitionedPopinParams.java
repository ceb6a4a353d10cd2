/*
 * Carries the opener's top-frame origin and site-for-cookies for a partitioned popin, and converts
 * them to and from the mojo wire format. decode validates the header, then reads the two nested
 * structs through pointers at offsets 8 and 16. encode writes them at the same offsets in the same
 * order. Callers reach decode through either deserialize overload.
 */
package org.chromium.blink.mojom;

import java.nio.ByteBuffer;
import java.util.ArrayList;

import org.chromium.mojo.bindings.DataHeader;
import org.chromium.mojo.bindings.Decoder;
import org.chromium.mojo.bindings.Encoder;
import org.chromium.mojo.bindings.Message;
import org.chromium.mojo.bindings.Struct;
import org.chromium.network.mojom.SiteForCookies;
import org.chromium.url.internal.mojom.Origin;

/**
 * Where a partitioned popin originates from.
 */
public final class PartitionedPopinParams extends Struct {

    /**
     * The struct takes 24 bytes: an 8-byte header followed by two 8-byte pointers, one per nested
     * struct.
     */
    private static final int STRUCT_SIZE = 24;
    private static final DataHeader[] VERSION_ARRAY = new DataHeader[] {new DataHeader(24, 0)};
    private static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];

    public Origin openerTopFrameOrigin;

    public SiteForCookies openerSiteForCookies;

    private PartitionedPopinParams(int version) {
        super(STRUCT_SIZE, version);
    }

    public PartitionedPopinParams() {
        this(0);
    }

    public static PartitionedPopinParams deserialize(Message message) {
        return decode(new Decoder(message));
    }

    public static PartitionedPopinParams deserialize(ByteBuffer data) {
        // A raw buffer gets an empty handle list, since neither field holds a handle.
        return deserialize(new Message(data, new ArrayList<>()));
    }

    @SuppressWarnings("unchecked")
    public static PartitionedPopinParams decode(Decoder decoder0) {
        if (decoder0 == null) {
            return null;
        }
        // This is paired with the decrease in finally, so the depth stays balanced if either
        // nested decode throws.
        decoder0.increaseStackDepth();
        PartitionedPopinParams result;
        try {
            DataHeader mainDataHeader = decoder0.readAndValidateDataHeader(VERSION_ARRAY);
            int elementsOrVersion = mainDataHeader.elementsOrVersion;
            // The version read from the header is stored on the result through the private
            // constructor.
            result = new PartitionedPopinParams(elementsOrVersion);

            Decoder decoder1 = decoder0.readPointer(8, false);
            result.openerTopFrameOrigin = Origin.decode(decoder1);
            decoder1 = decoder0.readPointer(16, false);
            result.openerSiteForCookies = SiteForCookies.decode(decoder1);
        } finally {
            decoder0.decreaseStackDepth();
        }
        return result;
    }

    @SuppressWarnings("unchecked")
    @Override
    protected final void encode(Encoder encoder) {
        Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);

        encoder0.encode(openerTopFrameOrigin, 8, false);

        encoder0.encode(openerSiteForCookies, 16, false);
    }
}
