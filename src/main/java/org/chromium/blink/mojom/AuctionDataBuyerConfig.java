/*
 * Carries one optional int, encoded as a presence bit in byte 8 and the value in bytes 12 to 15 of
 * a 16-byte struct. decode reads the flag first and reads the int only when the flag is set,
 * mapping an absent value to null. encode always writes both slots, storing 0 in the int slot when
 * the value is absent.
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
 * Per-buyer configuration parameters from auction data.
 */
public final class AuctionDataBuyerConfig extends Struct {

    /**
     * 16 bytes is the 8-byte header, the flag byte padded to 4 bytes at offset 8, and the 4-byte
     * int at offset 12.
     */
    private static final int STRUCT_SIZE = 16;
    private static final DataHeader[] VERSION_ARRAY = new DataHeader[]{new DataHeader(STRUCT_SIZE, 0)};
    private static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];

    /**
     * Optional target size.
     */
    public Integer targetSize;

    private AuctionDataBuyerConfig(int version) {
        super(STRUCT_SIZE, version);
    }

    public AuctionDataBuyerConfig() {
        this(0);
    }

    public static AuctionDataBuyerConfig deserialize(Message message) {
        return decode(new Decoder(message));
    }

    public static AuctionDataBuyerConfig deserialize(java.nio.ByteBuffer data) {
        return deserialize(
                new Message(data, new java.util.ArrayList<org.chromium.mojo.system.Handle>()));
    }

    public static AuctionDataBuyerConfig decode(Decoder decoder) {
        if (decoder == null) {
            return null;
        }
        AuctionDataBuyerConfig result;
        decoder.increaseStackDepth();
        try {
            DataHeader mainDataHeader = decoder.readAndValidateDataHeader(VERSION_ARRAY);
            final int elementsOrVersion = mainDataHeader.elementsOrVersion;
            result = new AuctionDataBuyerConfig(elementsOrVersion);

            // Bit 0 of byte 8 is the presence flag; when it is clear, bytes 12 to 15 are never
            // read, so any value there still decodes as null.
            if (decoder.readBoolean(8, 0)) {
                result.targetSize = new Integer(decoder.readInt(12));
            } else {
                result.targetSize = null;
            }

        } finally {
            decoder.decreaseStackDepth();
        }
        return result;
    }

    @Override
    protected final void encode(Encoder encoder0) {
        Encoder encoder1 = encoder0.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);

        boolean targetSizeFlag = this.targetSize != null;
        // The slot defaults to 0, so a null targetSize is written as flag false and value 0, which
        // decodes back to null; a targetSize of 5 is written as flag true and value 5.
        int targetSizeIntForUnion = 0;
        if (targetSizeFlag) {
            targetSizeIntForUnion = (int) this.targetSize;
        }
        // Flag and value are written to the same offsets, 8 bit 0 and 12, that decode reads.
        encoder1.encode(/* flag field */ targetSizeFlag, 8, 0);
        encoder1.encode(/* data field */ targetSizeIntForUnion, 12);

    }

}
