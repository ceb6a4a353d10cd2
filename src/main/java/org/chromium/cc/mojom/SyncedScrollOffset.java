/*
 * Defines a Mojo struct that holds one PointF scroll offset and converts it to and from the
 * binding wire format. decode validates the header, then follows the pointer at offset 8 to decode
 * the PointF. encode writes that same pointer slot, so both sides must keep the offset in step.
 */
package org.chromium.cc.mojom;

import java.nio.ByteBuffer;
import java.util.ArrayList;

import org.chromium.gfx.mojom.PointF;
import org.chromium.mojo.bindings.DataHeader;
import org.chromium.mojo.bindings.Decoder;
import org.chromium.mojo.bindings.Encoder;
import org.chromium.mojo.bindings.Message;
import org.chromium.mojo.bindings.Struct;

public final class SyncedScrollOffset extends Struct {

    /**
     * Eight header bytes plus one eight-byte pointer slot for scrollOffset.
     */
    private static final int STRUCT_SIZE = 16;
    /**
     * Only version 0 is known, and decode checks incoming headers against this array.
     */
    private static final DataHeader[] VERSION_ARRAY = new DataHeader[]{new DataHeader(STRUCT_SIZE, 0)};
    private static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];
    public PointF scrollOffset;

    private SyncedScrollOffset(int version) {
        super(STRUCT_SIZE, version);
    }

    public SyncedScrollOffset() {
        this(0);
    }

    public static SyncedScrollOffset deserialize(Message message) {
        return decode(new Decoder(message));
    }

    public static SyncedScrollOffset deserialize(ByteBuffer data) {
        return deserialize(new Message(data, new ArrayList<>()));
    }

    @SuppressWarnings("unchecked")
    public static SyncedScrollOffset decode(Decoder decoder) {
        if (decoder == null) {
            return null;
        }
        SyncedScrollOffset result;
        // Paired with the finally block so the depth counter is restored even when reading throws.
        decoder.increaseStackDepth();
        try {
            DataHeader mainDataHeader = decoder.readAndValidateDataHeader(VERSION_ARRAY);
            int elementsOrVersion = mainDataHeader.elementsOrVersion;
            result = new SyncedScrollOffset(elementsOrVersion);
            // False marks the field non-nullable, so a missing PointF is rejected rather than left
            // null.
            Decoder scrollOffsetDecoder = decoder.readPointer(8, false);
            result.scrollOffset =
                PointF.decode(scrollOffsetDecoder);

        } finally {
            decoder.decreaseStackDepth();
        }
        return result;
    }

    @Override
    protected final void encode(Encoder encoder) {
        Encoder dataEncoder = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
        dataEncoder.encode((Struct) scrollOffset, 8, false);
    }
}
