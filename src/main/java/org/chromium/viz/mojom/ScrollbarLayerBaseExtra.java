/*
 * Carries the shared scrollbar state as a fixed 40-byte Mojo struct. It holds a non-nullable
 * pointer to an ElementId at offset 8, five flags packed as bits 0 to 4 of the byte at offset 16,
 * and five floats at offsets 20 through 36. The decode and encode methods use the same offsets
 * field by field, so a change to one must be made in the other.
 */
package org.chromium.viz.mojom;

import java.nio.ByteBuffer;
import java.util.ArrayList;

import org.chromium.cc.mojom.ElementId;
import org.chromium.mojo.bindings.DataHeader;
import org.chromium.mojo.bindings.Decoder;
import org.chromium.mojo.bindings.Encoder;
import org.chromium.mojo.bindings.Message;
import org.chromium.mojo.bindings.Struct;

public final class ScrollbarLayerBaseExtra extends Struct {

    /**
     * The 40 bytes break down as an 8-byte header, an 8-byte pointer, the flag byte padded to 4
     * bytes, and five 4-byte floats (8 + 8 + 4 + 20).
     */
    private static final int STRUCT_SIZE = 40;
    private static final DataHeader[] VERSION_ARRAY = new DataHeader[] {new DataHeader(40, 0)};
    private static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];

    public ElementId scrollElementId;
    public boolean isOverlayScrollbar;
    public boolean isWebTest;
    public boolean isHorizontalOrientation;
    public boolean isLeftSideVerticalScrollbar;
    public boolean hasFindInPageTickmarks;
    public float thumbThicknessScaleFactor;
    public float currentPos;
    public float clipLayerLength;
    public float scrollLayerLength;
    public float verticalAdjust;

    private ScrollbarLayerBaseExtra(int version) {
        super(STRUCT_SIZE, version);
    }

    public ScrollbarLayerBaseExtra() {
        this(0);
    }

    public static ScrollbarLayerBaseExtra deserialize(Message message) {
        return decode(new Decoder(message));
    }

    public static ScrollbarLayerBaseExtra deserialize(ByteBuffer data) {
        return deserialize(new Message(data, new ArrayList<org.chromium.mojo.system.Handle>()));
    }

    public static ScrollbarLayerBaseExtra decode(Decoder decoder0) {
        if (decoder0 == null) {
            return null;
        }
        decoder0.increaseStackDepth();
        ScrollbarLayerBaseExtra result;
        try {
            DataHeader mainDataHeader = decoder0.readAndValidateDataHeader(VERSION_ARRAY);
            int elementsOrVersion = mainDataHeader.elementsOrVersion;
            result = new ScrollbarLayerBaseExtra(elementsOrVersion);
            {
                Decoder decoder1 = decoder0.readPointer(8, false);
                // The ElementId pointer is non-nullable and is decoded by ElementId's own decode,
                // one level deeper in the stack count.
                result.scrollElementId = ElementId.decode(decoder1);
            }
            {
                // readBoolean(16, 0) reads bit 0 of the byte at offset 16, and the next four flags
                // use bits 1 to 4 of that same byte.
                result.isOverlayScrollbar = decoder0.readBoolean(16, 0);
            }
            {
                result.isWebTest = decoder0.readBoolean(16, 1);
            }
            {
                result.isHorizontalOrientation = decoder0.readBoolean(16, 2);
            }
            {
                result.isLeftSideVerticalScrollbar = decoder0.readBoolean(16, 3);
            }
            {
                result.hasFindInPageTickmarks = decoder0.readBoolean(16, 4);
            }
            {
                // The first float starts at 20 because bytes 17 to 19 after the flag byte are
                // padding.
                result.thumbThicknessScaleFactor = decoder0.readFloat(20);
            }
            {
                result.currentPos = decoder0.readFloat(24);
            }
            {
                result.clipLayerLength = decoder0.readFloat(28);
            }
            {
                result.scrollLayerLength = decoder0.readFloat(32);
            }
            {
                result.verticalAdjust = decoder0.readFloat(36);
            }
        } finally {
            // Restoring the depth in finally keeps the counter correct when a nested decode or
            // header check throws.
            decoder0.decreaseStackDepth();
        }
        return result;
    }

    @Override
    protected final void encode(Encoder encoder) {
        Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
        // Each write goes to a fixed offset, so statement order does not matter, but every offset
        // and bit index must match decode.
        encoder0.encode(scrollElementId, 8, false);
        encoder0.encode(isOverlayScrollbar, 16, 0);
        encoder0.encode(isWebTest, 16, 1);
        encoder0.encode(isHorizontalOrientation, 16, 2);
        encoder0.encode(isLeftSideVerticalScrollbar, 16, 3);
        encoder0.encode(hasFindInPageTickmarks, 16, 4);
        encoder0.encode(thumbThicknessScaleFactor, 20);
        encoder0.encode(currentPos, 24);
        encoder0.encode(clipLayerLength, 28);
        encoder0.encode(scrollLayerLength, 32);
        encoder0.encode(verticalAdjust, 36);
    }
}
