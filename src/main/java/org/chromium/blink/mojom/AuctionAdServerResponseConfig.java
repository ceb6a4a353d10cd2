/*
 * Serializes and deserializes a 16-byte struct that identifies an ad server response by a single
 * UUID, stored behind an 8-byte pointer at offset 8 after the 8-byte header. Both deserialize
 * overloads route to decode. decode validates the header against the single known version,
 * constructs the instance at that version, and then decodes the UUID through the pointer. encode
 * writes the UUID to the same slot, with the same non-nullable flag that decode expects.
 */
package org.chromium.blink.mojom;

import java.nio.ByteBuffer;
import java.util.ArrayList;

import org.chromium.mojo.bindings.DataHeader;
import org.chromium.mojo.bindings.Decoder;
import org.chromium.mojo.bindings.Encoder;
import org.chromium.mojo.bindings.Message;
import org.chromium.mojo.bindings.Struct;
import org.chromium.mojo_base.mojom.Uuid;

/**
 * Identifies an ad server response by its request id.
 */
public final class AuctionAdServerResponseConfig extends Struct {

    /**
     * 8-byte header plus one 8-byte pointer to the UUID.
     */
    private static final int STRUCT_SIZE = 16;
    /**
     * Version 0 is the only accepted header layout.
     */
    private static final DataHeader[] VERSION_ARRAY = new DataHeader[]{new DataHeader(STRUCT_SIZE, 0)};
    private static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];

    public org.chromium.mojo_base.mojom.Uuid requestId;

    private AuctionAdServerResponseConfig(int version) {
        super(STRUCT_SIZE, version);
    }

    public AuctionAdServerResponseConfig() {
        this(0);
    }

    public static AuctionAdServerResponseConfig deserialize(Message message) {
        return decode(new Decoder(message));
    }

    /**
     * The message is created with an empty handle list, because a raw buffer carries no handles.
     */
    public static AuctionAdServerResponseConfig deserialize(java.nio.ByteBuffer data) {
        return deserialize(
                new Message(data, new java.util.ArrayList<org.chromium.mojo.system.Handle>()));
    }

    public static AuctionAdServerResponseConfig decode(Decoder decoder) {
        if (decoder == null) {
            return null;
        }
        AuctionAdServerResponseConfig result;
        // Depth is restored in the finally block even if header validation or the UUID read
        // throws.
        decoder.increaseStackDepth();
        try {
            DataHeader mainDataHeader = decoder.readAndValidateDataHeader(VERSION_ARRAY);
            final int elementsOrVersion = mainDataHeader.elementsOrVersion;
            result = new AuctionAdServerResponseConfig(elementsOrVersion);

            // Non-nullable pointer read for requestId.
            Decoder requestIdDecoder = decoder.readPointer(8, false);
            result.requestId = org.chromium.mojo_base.mojom.Uuid.decode(requestIdDecoder);

        } finally {
            decoder.decreaseStackDepth();
        }
        return result;
    }

    @Override
    protected final void encode(Encoder encoder0) {
        Encoder encoder1 = encoder0.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);

        // Must stay in step with decode: offset 8, non-nullable.
        encoder1.encode(this.requestId, 8, false);

    }

}
