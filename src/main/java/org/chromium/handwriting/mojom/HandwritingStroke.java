/*
 * Converts one handwriting stroke, an ordered array of points, to and from the Mojo wire format.
 * decode checks a 16-byte header, follows the pointer at offset 8 to a pointer array and decodes
 * each element as a HandwritingPoint, while encode writes the same layout. Stack depth is raised
 * during decoding so nested structs are tracked.
 */
package org.chromium.handwriting.mojom;

import java.nio.ByteBuffer;
import java.util.ArrayList;

import org.chromium.mojo.bindings.DataHeader;
import org.chromium.mojo.bindings.Decoder;
import org.chromium.mojo.bindings.Encoder;
import org.chromium.mojo.bindings.Message;
import org.chromium.mojo.bindings.Struct;

public final class HandwritingStroke extends Struct {

    private static final int STRUCT_SIZE = 16;
    private static final DataHeader[] VERSION_ARRAY;
    private static final DataHeader DEFAULT_STRUCT_INFO;

    static {
        // Only version 0 is accepted: an 8-byte header plus one 8-byte pointer to points makes the
        // 16 bytes.
        VERSION_ARRAY = new DataHeader[]{new DataHeader(16, 0)};
        DEFAULT_STRUCT_INFO = HandwritingStroke.VERSION_ARRAY[0];
    }

    public HandwritingPoint[] points;

    private HandwritingStroke(int version) {
        super(STRUCT_SIZE, version);
    }

    public HandwritingStroke() {
        this(0);
    }

    public static HandwritingStroke deserialize(Message message) {
        return HandwritingStroke.decode(new Decoder(message));
    }

    public static HandwritingStroke deserialize(ByteBuffer data) {
        return HandwritingStroke.deserialize(new Message(data, new ArrayList<org.chromium.mojo.system.Handle>()));
    }

    public static HandwritingStroke decode(Decoder decoder0) {
        if (decoder0 == null) {
            return null;
        }
        HandwritingStroke result;
        decoder0.increaseStackDepth();
        try {
            DataHeader mainDataHeader = decoder0.readAndValidateDataHeader(HandwritingStroke.VERSION_ARRAY);
            result = new HandwritingStroke(mainDataHeader.elementsOrVersion);
            // false marks the points pointer as non-nullable when it is read.
            Decoder decoder1 = decoder0.readPointer(8, false);
            // -1 means the array may have any length.
            DataHeader si1 = decoder1.readDataHeaderForPointerArray(-1);
            result.points = new HandwritingPoint[si1.elementsOrVersion];
            for (int i1 = 0; i1 < si1.elementsOrVersion; i1 += 1) {
                // Element i follows the array's 8-byte header at 8 + 8*i, so i1 = 2 reads offset
                // 24.
                Decoder decoder2 = decoder1.readPointer((i1 * 8) + 8, false);
                result.points[i1] = HandwritingPoint.decode(decoder2);
            }
        } finally {
            decoder0.decreaseStackDepth();
        }
        return result;
    }

    @Override
    protected final void encode(Encoder encoder) {
        Encoder encoder1 = encoder.getEncoderAtDataOffset(HandwritingStroke.DEFAULT_STRUCT_INFO);
        if (this.points == null) {
            encoder1.encodeNullPointer(8, false);
        } else {
            // Mirrors decode: element slots are 8 bytes wide, and -1 sets no fixed length.
            Encoder encoder2 = encoder1.encodePointerArray(this.points.length, 8, -1);
            for (int i0 = 0; i0 < this.points.length; i0 += 1) {
                encoder2.encode(this.points[i0], (i0 * 8) + 8, false);
            }
        }
    }
}
