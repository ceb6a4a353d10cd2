/*
 * Decodes and encodes a 64-byte Mojo struct that combines a nested base struct, four ints, a size,
 * a rectangle and two resource-id structs. decode reads each slot in offset order and delegates
 * nested values to their own decode methods. encode writes the same offsets behind a version-0
 * header. Every pointer slot is non-nullable on both sides, so all five object fields must be set
 * before encoding, and a null pointer fails decoding.
 */
package org.chromium.viz.mojom;

import java.nio.ByteBuffer;
import java.util.ArrayList;

import org.chromium.cc.mojom.UiResourceId;
import org.chromium.gfx.mojom.Rect;
import org.chromium.gfx.mojom.Size;
import org.chromium.mojo.bindings.DataHeader;
import org.chromium.mojo.bindings.Decoder;
import org.chromium.mojo.bindings.Encoder;
import org.chromium.mojo.bindings.Message;
import org.chromium.mojo.bindings.Struct;

public final class NinePatchThumbScrollbarLayerExtra extends Struct {

    /**
     * 8-byte header, one pointer (8 to 15), four ints (16 to 31), four pointers (32 to 63): 64
     * bytes in total.
     */
    private static final int STRUCT_SIZE = 64;
    private static final DataHeader[] VERSION_ARRAY = new DataHeader[] {
    new DataHeader(STRUCT_SIZE, 0)};
    private static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];

    public ScrollbarLayerBaseExtra scrollbarBaseExtra;
    public int thumbThickness;
    public int thumbLength;
    public int trackStart;
    public int trackLength;
    public Size imageBounds;
    public Rect aperture;
    public UiResourceId thumbUiResourceId;
    public UiResourceId trackAndButtonsUiResourceId;

    private NinePatchThumbScrollbarLayerExtra(int version) {
        super(STRUCT_SIZE, version);
    }

    public NinePatchThumbScrollbarLayerExtra() {
        this(0);
    }

    public static NinePatchThumbScrollbarLayerExtra deserialize(Message message) {
        return decode(new Decoder(message));
    }
    public static NinePatchThumbScrollbarLayerExtra deserialize(ByteBuffer data) {
        return deserialize(new Message(data, new ArrayList<>()));
    }

    /**
     * Returns null for a null decoder. Otherwise it validates the header against the single
     * version-0 entry, then reads the slots in offset order, with the depth count restored in the
     * finally block even when a read throws.
     */
    public static NinePatchThumbScrollbarLayerExtra decode(Decoder decoder0) {
        if (decoder0 == null) {
            return null;
        }
        decoder0.increaseStackDepth();
        NinePatchThumbScrollbarLayerExtra result;
        try {
            DataHeader mainDataHeader =
                 decoder0.readAndValidateDataHeader(VERSION_ARRAY);
            int elementsOrVersion = mainDataHeader.elementsOrVersion;
            result = new NinePatchThumbScrollbarLayerExtra(elementsOrVersion);
            {
                // Passing false makes a null pointer fail decoding instead of leaving
                // scrollbarBaseExtra null.
                Decoder decoder1 = decoder0.readPointer(8, false);
                result.scrollbarBaseExtra = ScrollbarLayerBaseExtra.decode(decoder1);
            }
            // The four ints pack into two 8-byte words at offsets 16 and 24.
            result.thumbThickness = decoder0.readInt(16);
            result.thumbLength = decoder0.readInt(20);
            result.trackStart = decoder0.readInt(24);
            result.trackLength = decoder0.readInt(28);
            {
                Decoder decoder1 = decoder0.readPointer(32, false);
                result.imageBounds = Size.decode(decoder1);
            }
            {
                Decoder decoder1 = decoder0.readPointer(40, false);
                result.aperture = Rect.decode(decoder1);
            }
            {
                // The two resource ids share a type but are separate nested structs at their own
                // pointer slots, 48 and 56.
                Decoder decoder1 = decoder0.readPointer(48, false);
                result.thumbUiResourceId = UiResourceId.decode(decoder1);
            }
            {
                Decoder decoder1 = decoder0.readPointer(56, false);
                result.trackAndButtonsUiResourceId = UiResourceId.decode(decoder1);
            }
        } finally {
            decoder0.decreaseStackDepth();
        }
        return result;
    }

    @Override
    protected final void encode(Encoder encoder) {
        // Mirrors decode offset for offset. Any of the five object fields left null is rejected,
        // because each is written as non-nullable.
        Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
        encoder0.encode(scrollbarBaseExtra, 8, false);
        encoder0.encode(thumbThickness, 16);
        encoder0.encode(thumbLength, 20);
        encoder0.encode(trackStart, 24);
        encoder0.encode(trackLength, 28);
        encoder0.encode(imageBounds, 32, false);
        encoder0.encode(aperture, 40, false);
        encoder0.encode(thumbUiResourceId, 48, false);
        encoder0.encode(trackAndButtonsUiResourceId, 56, false);
    }
}
