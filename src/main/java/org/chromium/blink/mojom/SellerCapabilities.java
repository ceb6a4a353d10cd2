/*
 * Holds two seller capability flags and converts them to and from the Mojo wire format. decode
 * reads a validated header and then both flags from one byte, and encode writes the same bits
 * back, so the two methods must agree on every offset and bit index.
 */
package org.chromium.blink.mojom;

import java.nio.ByteBuffer;
import java.util.ArrayList;

import org.chromium.mojo.bindings.DataHeader;
import org.chromium.mojo.bindings.Decoder;
import org.chromium.mojo.bindings.Encoder;
import org.chromium.mojo.bindings.Message;
import org.chromium.mojo.bindings.Struct;

public final class SellerCapabilities extends Struct {

    /**
     * Eight header bytes plus one eight-byte data block that holds both flags; adding a field
     * means changing this size and the header entry together.
     */
    private static final int STRUCT_SIZE = 16;
    private static final DataHeader[] VERSION_ARRAY = new DataHeader[]{new DataHeader(16, 0)};
    private static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];

    public boolean allowsInterestGroupCounts;
    public boolean allowsLatencyStats;

    private SellerCapabilities(int version) {
        super(STRUCT_SIZE, version);
        this.allowsInterestGroupCounts = false;
        this.allowsLatencyStats = false;
    }

    public SellerCapabilities() {
        this(0);
    }

    public static SellerCapabilities deserialize(Message message) {
        return decode(new Decoder(message));
    }

    public static SellerCapabilities deserialize(ByteBuffer data) {
        return deserialize(new Message(data, new ArrayList<>()));
    }

    public static SellerCapabilities decode(Decoder decoder) {
        if (decoder == null) {
            return null;
        }
        SellerCapabilities result;
        // The depth is raised before reading and lowered in finally, so it stays balanced even
        // when the header check throws.
        decoder.increaseStackDepth();
        try {
            DataHeader mainDataHeader = decoder.readAndValidateDataHeader(VERSION_ARRAY);
            int elementsOrVersion = mainDataHeader.elementsOrVersion;
            result = new SellerCapabilities(elementsOrVersion);
            // Both flags share the byte at offset 8: bit 0 holds this one and bit 1 holds latency
            // stats, matching encode below.
            result.allowsInterestGroupCounts = decoder.readBoolean(8, 0);
            result.allowsLatencyStats = decoder.readBoolean(8, 1);
        } finally {
            decoder.decreaseStackDepth();
        }
        return result;
    }

    @Override
    protected final void encode(Encoder encoder) {
        Encoder encoderAtDataOffset = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
        encoderAtDataOffset.encode(this.allowsInterestGroupCounts, 8, 0);
        encoderAtDataOffset.encode(this.allowsLatencyStats, 8, 1);
    }
}
