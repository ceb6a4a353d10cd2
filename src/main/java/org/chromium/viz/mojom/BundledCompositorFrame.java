/*
 * Moves a bundle of three nested structs and a timestamp over Mojo. decode validates the header,
 * follows the pointers at offsets 8, 16 and 24 with a sub-decoder for each nested struct, and
 * reads submitTime inline. encode writes the same layout, so both sides agree on every offset.
 */
package org.chromium.viz.mojom;

import java.nio.ByteBuffer;
import java.util.ArrayList;

import org.chromium.mojo.bindings.DataHeader;
import org.chromium.mojo.bindings.Decoder;
import org.chromium.mojo.bindings.Encoder;
import org.chromium.mojo.bindings.Message;
import org.chromium.mojo.bindings.Struct;

public final class BundledCompositorFrame extends Struct {

    private static final int STRUCT_SIZE = 40;
    /**
     * 40 bytes is the 8-byte header plus three 8-byte pointers and one 8-byte long.
     */
    private static final DataHeader[] VERSION_ARRAY = new DataHeader[]{new DataHeader(40, 0)};
    private static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];
    public CompositorFrame frame;
    public HitTestRegionList hitTestRegionList;
    public LocalSurfaceId localSurfaceId;
    public long submitTime;

    private BundledCompositorFrame(int version) {
        super(STRUCT_SIZE, version);
    }

    public BundledCompositorFrame() {
        this(0);
    }

    public static BundledCompositorFrame deserialize(Message message) {
        return decode(new Decoder(message));
    }

    public static BundledCompositorFrame deserialize(ByteBuffer data) {
        return deserialize(new Message(data, new ArrayList<>()));
    }

    public static BundledCompositorFrame decode(Decoder decoder0) {
        if (decoder0 == null) {
            return null;
        }
        decoder0.increaseStackDepth();
        try {
            BundledCompositorFrame result = new BundledCompositorFrame(decoder0.readAndValidateDataHeader(VERSION_ARRAY).elementsOrVersion);
            // Read as non-nullable, so localSurfaceId and frame must both be present in a valid
            // message.
            Decoder decoder1 = decoder0.readPointer(8, false);
            result.localSurfaceId = LocalSurfaceId.decode(decoder1);
            Decoder decoder12 = decoder0.readPointer(16, false);
            result.frame = CompositorFrame.decode(decoder12);
            // Only this pointer is read as nullable, so hitTestRegionList may be absent while the
            // other two are required.
            Decoder decoder13 = decoder0.readPointer(24, true);
            result.hitTestRegionList = HitTestRegionList.decode(decoder13);
            result.submitTime = decoder0.readLong(32);
            return result;
        } finally {
            decoder0.decreaseStackDepth();
        }
    }

    @Override
    protected final void encode(Encoder encoder0) {
        Encoder encoder1 = encoder0.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
        encoder1.encode(this.localSurfaceId, 8, false);
        encoder1.encode(this.frame, 16, false);
        // The nullable flags here mirror those in decode; changing one side alone breaks round
        // trips.
        encoder1.encode(this.hitTestRegionList, 24, true);
        encoder1.encode(this.submitTime, 32);
    }
}
