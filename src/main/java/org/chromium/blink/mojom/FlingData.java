/*
 * Carries a fling's horizontal and vertical velocity plus two flags, and converts it to and from
 * the Mojo wire format. decode and encode share one 24-byte layout: the header comes first, the
 * floats sit at byte offsets 8 and 12, and both booleans are packed into byte 16.
 */
package org.chromium.blink.mojom;

import java.nio.ByteBuffer;
import java.util.ArrayList;

import org.chromium.mojo.bindings.DataHeader;
import org.chromium.mojo.bindings.Decoder;
import org.chromium.mojo.bindings.Encoder;
import org.chromium.mojo.bindings.Message;
import org.chromium.mojo.bindings.Struct;

public final class FlingData extends Struct {

    private static final int STRUCT_SIZE = 24;
    /**
     * decode checks the incoming header against this list, which holds a single entry for a
     * 24-byte, version-0 layout.
     */
    private static final DataHeader[] VERSION_ARRAY = new DataHeader[]{new DataHeader(24, 0)};
    private static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];

    public float velocityX;
    public float velocityY;
    public boolean targetViewport;
    public boolean preventBoosting;

    private FlingData(int version) {
        super(STRUCT_SIZE, version);
    }

    public FlingData() {
        this(0);
    }

    /**
     * Deserializes this message into a new FlingData.
     */
    public static FlingData deserialize(Message message) {
        return decode(new Decoder(message));
    }

    public static FlingData deserialize(ByteBuffer data) {
        return deserialize(new Message(data, new ArrayList<>()));
    }

    /**
     * Returns null if |decoder| is null.
     */
    public static FlingData decode(Decoder decoder) {
        if (decoder == null) {
            return null;
        }
        // The depth is raised before any read and lowered in the finally block, so it is restored
        // even when header validation throws.
        decoder.increaseStackDepth();
        FlingData result0;
        try {
            DataHeader mainDataHeader = decoder.readAndValidateDataHeader(VERSION_ARRAY);
            result0 = new FlingData(mainDataHeader.elementsOrVersion);
            result0.velocityX = decoder.readFloat(8);
            result0.velocityY = decoder.readFloat(12);
            // Both flags share byte 16, and the second argument picks the bit: targetViewport is
            // bit 0 and preventBoosting is bit 1.
            result0.targetViewport = decoder.readBoolean(16, 0);
            result0.preventBoosting = decoder.readBoolean(16, 1);
        } finally {
            decoder.decreaseStackDepth();
        }
        return result0;
    }

    @Override
    protected final void encode(Encoder encoder) {
        // Fields are written relative to the struct's data start, at the same offsets decode reads
        // from.
        Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
        encoder0.encode(this.velocityX, 8);
        encoder0.encode(this.velocityY, 12);
        encoder0.encode(this.targetViewport, 16, 0);
        encoder0.encode(this.preventBoosting, 16, 1);
    }
}
