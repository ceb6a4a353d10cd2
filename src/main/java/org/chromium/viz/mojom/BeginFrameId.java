/*
 * Maps a two-long Mojo struct to and from its wire form: deserialize wraps a buffer or message in
 * a Decoder, decode validates the header and reads both longs at fixed offsets, and encode writes
 * them back at those same offsets.
 */
package org.chromium.viz.mojom;

import java.nio.ByteBuffer;
import java.util.ArrayList;

import org.chromium.mojo.bindings.DataHeader;
import org.chromium.mojo.bindings.Decoder;
import org.chromium.mojo.bindings.Encoder;
import org.chromium.mojo.bindings.Message;
import org.chromium.mojo.bindings.Struct;

public final class BeginFrameId extends Struct {

    private static final int STRUCT_SIZE = 24;
    /**
     * The one known version spans 24 bytes: an 8-byte header followed by two 8-byte longs.
     */
    private static final DataHeader[] VERSION_ARRAY = new DataHeader[]{new DataHeader(24, 0)};
    private static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];
    public long sequenceNumber;
    public long sourceId;

    private BeginFrameId(int version) {
        super(STRUCT_SIZE, version);
    }

    public BeginFrameId() {
        this(0);
    }

    public static BeginFrameId deserialize(Message message) {
        return decode(new Decoder(message));
    }

    public static BeginFrameId deserialize(ByteBuffer data) {
        return deserialize(new Message(data, new ArrayList<>()));
    }

    public static BeginFrameId decode(Decoder decoder0) {
        if (decoder0 == null) {
            return null;
        }
        // The finally block lowers the depth again even when header validation throws, so nested
        // decodes stay balanced.
        decoder0.increaseStackDepth();
        try {
            BeginFrameId result = new BeginFrameId(decoder0.readAndValidateDataHeader(VERSION_ARRAY).elementsOrVersion);
            // On the wire sourceId comes first at offset 8, unlike the field declaration order,
            // and encode must use matching offsets.
            result.sourceId = decoder0.readLong(8);
            result.sequenceNumber = decoder0.readLong(16);
            return result;
        } finally {
            decoder0.decreaseStackDepth();
        }
    }

    @Override
    protected final void encode(Encoder encoder0) {
        Encoder encoder1 = encoder0.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
        encoder1.encode(this.sourceId, 8);
        encoder1.encode(this.sequenceNumber, 16);
    }
}
