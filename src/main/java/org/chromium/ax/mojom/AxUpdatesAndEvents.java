/*
 * Converts a bundle of accessibility data (one tree id, a list of tree updates and a list of
 * events) to and from the Mojo binary wire format. The static deserialize methods wrap their input
 * in a Decoder and pass it to decode, which reads fields at fixed byte offsets. encode writes the
 * same fields at the same offsets, so the two methods must stay in step whenever the layout
 * changes.
 */
package org.chromium.ax.mojom;

import java.nio.ByteBuffer;
import java.util.ArrayList;

import org.chromium.mojo.bindings.DataHeader;
import org.chromium.mojo.bindings.Decoder;
import org.chromium.mojo.bindings.Encoder;
import org.chromium.mojo.bindings.Message;
import org.chromium.mojo.bindings.Struct;

public final class AxUpdatesAndEvents extends Struct {

    private static final int STRUCT_SIZE = 40;
    /**
     * Only version 0 is accepted, with a 40-byte body: the 8-byte header, treeId from offset 8,
     * then pointers to the updates and events arrays at 24 and 32.
     */
    private static final DataHeader[] VERSION_ARRAY = new DataHeader[]{new DataHeader(40, 0)};
    private static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];

    public AxTreeId treeId;
    public AxTreeUpdate[] updates;
    public AxEvent[] events;

    private AxUpdatesAndEvents(int version) {
        super(STRUCT_SIZE, version);
    }

    public AxUpdatesAndEvents() {
        this(0);
    }

    public static AxUpdatesAndEvents deserialize(Message message) {
        return decode(new Decoder(message));
    }

    public static AxUpdatesAndEvents deserialize(ByteBuffer data) {
        return deserialize(new Message(data, new ArrayList<>()));
    }

    /**
     * Returns null only for a null decoder; invalid data is left to the Decoder calls to reject.
     */
    public static AxUpdatesAndEvents decode(Decoder decoder) {
        if (decoder == null) {
            return null;
        }
        // The depth counter is raised for the nested element decodes and is always lowered in the
        // finally block, even when decoding throws.
        decoder.increaseStackDepth();
        AxUpdatesAndEvents result;
        try {
            DataHeader mainDataHeader = decoder.readAndValidateDataHeader(VERSION_ARRAY);
            int elementsOrVersion = mainDataHeader.elementsOrVersion;
            result = new AxUpdatesAndEvents(elementsOrVersion);

            result.treeId = AxTreeId.decode(decoder, 8);
            // The pointer is read as non-nullable, and an expected length of -1 accepts an array
            // of any size.
            Decoder decoder1 = decoder.readPointer(24, false);
            DataHeader si1 = decoder1.readDataHeaderForPointerArray(-1);
            result.updates = new AxTreeUpdate[si1.elementsOrVersion];
            for (int i1 = 0; i1 < si1.elementsOrVersion; i1++) {
                // An array's 8-byte header comes before its 8-byte element pointers, so element i
                // is at 8*i+8; for example, element 2 is at 24.
                Decoder decoder2 = decoder1.readPointer(8 * i1 + 8, false);
                result.updates[i1] = AxTreeUpdate.decode(decoder2);
            }
            Decoder decoder3 = decoder.readPointer(32, false);
            DataHeader si2 = decoder3.readDataHeaderForPointerArray(-1);
            result.events = new AxEvent[si2.elementsOrVersion];
            for (int i1 = 0; i1 < si2.elementsOrVersion; i1++) {
                Decoder decoder2 = decoder3.readPointer(8 * i1 + 8, false);
                result.events[i1] = AxEvent.decode(decoder2);
            }
        } finally {
            decoder.decreaseStackDepth();
        }
        return result;
    }

    @Override
    protected final void encode(Encoder encoder) {
        Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
        encoder0.encode(this.treeId, 8, false);
        if (updates == null) {
            encoder0.encodeNullPointer(24, false);
        } else {
            // Each element pointer is written at the same 8*i+8 offset that decode reads from.
            Encoder encoder1 = encoder0.encodePointerArray(updates.length, 24, -1);
            for (int i0 = 0; i0 < updates.length; ++i0) {
                encoder1.encode(this.updates[i0], 8 * i0 + 8, false);
            }
        }
        if (events == null) {
            encoder0.encodeNullPointer(32, false);
        } else {
            Encoder encoder1 = encoder0.encodePointerArray(events.length, 32, -1);
            for (int i0 = 0; i0 < events.length; ++i0) {
                encoder1.encode(this.events[i0], 8 * i0 + 8, false);
            }
        }
    }

}
