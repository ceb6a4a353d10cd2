/*
 * Carries a flag, a rectangle and a resource id as a 32-byte single-version struct and converts
 * them to and from the message form. decode validates the header and then reads the fields in
 * offset order: the resourceId pointer at 8, the flag as bit 0 of byte 16, and the maxExtentsRect
 * pointer at 24. encode writes the same offsets. Both nested objects go through non-nullable
 * pointers and their own types' decode.
 */
package org.chromium.viz.mojom;

import java.nio.ByteBuffer;
import java.util.ArrayList;

import org.chromium.gfx.mojom.RectF;
import org.chromium.mojo.bindings.DataHeader;
import org.chromium.mojo.bindings.Decoder;
import org.chromium.mojo.bindings.Encoder;
import org.chromium.mojo.bindings.Message;
import org.chromium.mojo.bindings.Struct;

@SuppressWarnings({"unused", "javadoc"})
public final class ViewTransitionContentLayerExtra extends Struct {

    // The 8-byte header is followed by a pointer at 8, the flag at 16 and a pointer at 24, so the
    // layout ends at 24 + 8 = 32. Bytes 17 to 23 are never read.
    private static final int STRUCT_SIZE = 32;
    private static final DataHeader[] VERSION_ARRAY = new DataHeader[]{new DataHeader(32, 0)};
    private static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];

    public boolean isLiveContentLayer;
    public RectF maxExtentsRect;
    public ViewTransitionElementResourceId resourceId;

    private ViewTransitionContentLayerExtra(int version) {
        super(STRUCT_SIZE, version);
    }

    public ViewTransitionContentLayerExtra() {
        this(0);
    }

    /**
     * Deserializes a ViewTransitionContentLayerExtra from the given message.
     */
    public static ViewTransitionContentLayerExtra deserialize(Message message) {
        return decode(new Decoder(message));
    }

    /**
     * Deserializes a ViewTransitionContentLayerExtra from the given buffer.
     */
    public static ViewTransitionContentLayerExtra deserialize(ByteBuffer data) {
        return deserialize(new Message(data, new ArrayList<>()));
    }

    /**
     * Return the ViewTransitionContentLayerExtra from the given decoder.
     */
    public static ViewTransitionContentLayerExtra decode(Decoder decoder) {
        if (decoder == null) {
            return null;
        }
        // Raised before any read and lowered in the finally block. The nested decodes of
        // resourceId and maxExtentsRect therefore run one level deeper, and the count is restored
        // if either one throws.
        decoder.increaseStackDepth();
        ViewTransitionContentLayerExtra result;
        try {
            DataHeader mainDataHeader = decoder.readAndValidateDataHeader(VERSION_ARRAY);
            int elementsOrVersion = mainDataHeader.elementsOrVersion;
            result = new ViewTransitionContentLayerExtra(elementsOrVersion);
            {
                /* ViewTransitionContentLayerExtra.resourceId */
                Decoder t0 = decoder.readPointer(8, false);
                result.resourceId = ViewTransitionElementResourceId.decode(t0);
            }
            {
                /* ViewTransitionContentLayerExtra.isLiveContentLayer */
                result.isLiveContentLayer = decoder.readBoolean(16, 0);
            }
            {
                /* ViewTransitionContentLayerExtra.maxExtentsRect */
                Decoder t0 = decoder.readPointer(24, false);
                result.maxExtentsRect = RectF.decode(t0);
            }
        } finally {
            decoder.decreaseStackDepth();
        }
        return result;
    }

    @Override
    protected final void encode(Encoder encoder) {
        Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
        // These offsets must match decode's one for one; the order in which the fields are
        // declared plays no part in the layout.
        encoder0.encode(this.resourceId, 8, false);
        encoder0.encode(this.isLiveContentLayer, 16, 0);
        encoder0.encode(this.maxExtentsRect, 24, false);
    }
}
