/*
 * Mojo struct carrying one boolean write option, with static helpers that decode it from a message
 * or raw buffer and an encode override that writes it back. Decoding validates the header against
 * the single known version before reading the field.
 */
package org.chromium.device.mojom;

import java.nio.ByteBuffer;
import java.util.ArrayList;

import org.chromium.mojo.bindings.DataHeader;
import org.chromium.mojo.bindings.Decoder;
import org.chromium.mojo.bindings.Encoder;
import org.chromium.mojo.bindings.Message;
import org.chromium.mojo.bindings.Struct;

public final class NdefWriteOptions extends Struct {

    /**
     * 16 bytes: an 8-byte data header followed by one 8-byte slot whose bit 0 holds overwrite.
     */
    private static final int STRUCT_SIZE = 16;
    private static final DataHeader[] VERSION_ARRAY = new DataHeader[] {new DataHeader(16, 0)};
    private static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];

    public boolean overwrite;

    private NdefWriteOptions(int version) {
        super(STRUCT_SIZE, version);
    }

    public NdefWriteOptions() {
        this(0);
    }

    public static NdefWriteOptions deserialize(Message message) {
        return decode(new Decoder(message));
    }

    public static NdefWriteOptions deserialize(ByteBuffer data) {
        return deserialize(new Message(data, new ArrayList<>()));
    }

    /**
     * @param decoder The decoder to read from.
     *
     * @return An instance of this struct.
     */
    public static NdefWriteOptions decode(Decoder decoder) {
        if (decoder == null) {
            return null;
        }
        // Depth is raised before reading and lowered in the finally block, so it stays balanced
        // even when header validation throws.
        decoder.increaseStackDepth();
        NdefWriteOptions result;
        try {
            DataHeader mainDataHeader = decoder.readAndValidateDataHeader(VERSION_ARRAY);
            int elementsOrVersion = mainDataHeader.elementsOrVersion;
            result = new NdefWriteOptions(elementsOrVersion);
            result.overwrite = decoder.readBoolean(8, 0);
        } finally {
            decoder.decreaseStackDepth();
        }
        return result;
    }

    @Override
    protected final void encode(Encoder encoder) {
        Encoder dataEncoder = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
        // Offset 8, bit 0 must match readBoolean(8, 0) in decode, or a round trip would read the
        // wrong bit.
        dataEncoder.encode(overwrite, 8, 0);
    }
}
