/*
 * Serializes and parses a fixed 32-byte Mojo struct holding a size, a clip rectangle and a
 * transform for a software draw request. decode reads the header, checks it against the single
 * known version, then follows three pointers in field order. encode writes the same three pointers
 * back at offsets 8, 16 and 24, so both directions must keep those offsets in step.
 */
package org.chromium.blink.mojom;

import java.nio.ByteBuffer;
import java.util.ArrayList;

import org.chromium.gfx.mojom.Rect;
import org.chromium.gfx.mojom.Size;
import org.chromium.gfx.mojom.Transform;
import org.chromium.mojo.bindings.DataHeader;
import org.chromium.mojo.bindings.Decoder;
import org.chromium.mojo.bindings.Encoder;
import org.chromium.mojo.bindings.Message;
import org.chromium.mojo.bindings.Struct;

public final class SyncCompositorDemandDrawSwParams extends Struct {

    /**
     * An 8-byte header plus three 8-byte pointers gives 8 + 3 × 8 = 32.
     */
    private static final int STRUCT_SIZE = 32;
    private static final DataHeader[] VERSION_ARRAY =
            new DataHeader[] {new DataHeader(32, 0)};
    private static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];

    public Size size;
    public Rect clip;
    public Transform transform;

    private SyncCompositorDemandDrawSwParams(int version) {
        super(STRUCT_SIZE, version);
    }

    public SyncCompositorDemandDrawSwParams() {
        this(0);
    }

    public static SyncCompositorDemandDrawSwParams deserialize(Message message) {
        return decode(new Decoder(message));
    }

    public static SyncCompositorDemandDrawSwParams deserialize(ByteBuffer data) {
        return deserialize(new Message(data, new ArrayList<>()));
    }

    public static SyncCompositorDemandDrawSwParams decode(Decoder decoder0) {
        if (decoder0 == null) {
            return null;
        }
        // The counter is lowered in the finally block, so it stays balanced even when a nested
        // decode throws.
        decoder0.increaseStackDepth();
        SyncCompositorDemandDrawSwParams result;
        try {
            DataHeader mainDataHeader = decoder0.readAndValidateDataHeader(VERSION_ARRAY);
            int elementsOrVersion = mainDataHeader.elementsOrVersion;
            result = new SyncCompositorDemandDrawSwParams(elementsOrVersion);

            // Passing false marks the field as non-nullable, so a null pointer makes decoding fail
            // instead of leaving size null.
            Decoder decoder1 = decoder0.readPointer(8, false);
            result.size = Size.decode(decoder1);

            Decoder decoder11 = decoder0.readPointer(16, false);
            result.clip = Rect.decode(decoder11);

            Decoder decoder12 = decoder0.readPointer(24, false);
            result.transform = Transform.decode(decoder12);
        } finally {
            decoder0.decreaseStackDepth();
        }
        return result;
    }

    @Override
    protected final void encode(Encoder encoder) {
        Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
        // The false flag makes each of the three fields required on the encode side as well.
        encoder0.encode(size, 8, false);
        encoder0.encode(clip, 16, false);
        encoder0.encode(transform, 24, false);
    }
}
