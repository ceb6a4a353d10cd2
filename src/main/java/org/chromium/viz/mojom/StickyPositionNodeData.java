/*
 * Carries sticky-position data for one node as an 88-byte Mojo struct. It starts with an int at
 * offset 8 and four anchor flags packed as bits 0 to 3 of the byte at 12. Four float offsets
 * follow at 16 through 28. Three RectF pointers sit at 32, 40 and 48, a Vector2dF pointer at 56,
 * two ints at 64 and 68, and two more Vector2dF pointers at 72 and 80. The decode and encode
 * methods walk this same layout, and every nested struct is decoded by its own decode at one more
 * stack level.
 */
package org.chromium.viz.mojom;

import java.nio.ByteBuffer;
import java.util.ArrayList;

import org.chromium.gfx.mojom.RectF;
import org.chromium.gfx.mojom.Vector2dF;
import org.chromium.mojo.bindings.DataHeader;
import org.chromium.mojo.bindings.Decoder;
import org.chromium.mojo.bindings.Encoder;
import org.chromium.mojo.bindings.Message;
import org.chromium.mojo.bindings.Struct;

/**
 * Representation that includes many fields from the StickyPositionConstraint class.
 */
public final class StickyPositionNodeData extends Struct {

    /**
     * 88 is the last pointer slot at offset 80 plus its 8 bytes.
     */
    private static final int STRUCT_SIZE = 88;
    private static final DataHeader[] VERSION_ARRAY = new DataHeader[] {new DataHeader(88, 0)};
    private static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];

    public int scrollAncestor;
    public boolean isAnchoredLeft;
    public boolean isAnchoredRight;
    public boolean isAnchoredTop;
    public boolean isAnchoredBottom;
    public float leftOffset;
    public float rightOffset;
    public float topOffset;
    public float bottomOffset;
    public RectF constraintBoxRect;
    public RectF scrollContainerRelativeStickyBoxRect;
    public RectF scrollContainerRelativeContainingBlockRect;
    public Vector2dF pixelSnapOffset;
    public int nearestNodeShiftingStickyBox;
    public int nearestNodeShiftingContainingBlock;
    public Vector2dF totalStickyBoxStickyOffset;
    public Vector2dF totalContainingBlockStickyOffset;

    private StickyPositionNodeData(int version) {
        super(STRUCT_SIZE, version);
    }

    public StickyPositionNodeData() {
        this(0);
    }

    public static StickyPositionNodeData deserialize(Message message) {
        return decode(new Decoder(message));
    }

    public static StickyPositionNodeData deserialize(ByteBuffer data) {
        return deserialize(new Message(data, new ArrayList<org.chromium.mojo.system.Handle>()));
    }

    public static StickyPositionNodeData decode(Decoder decoder0) {
        if (decoder0 == null) {
            return null;
        }
        decoder0.increaseStackDepth();
        StickyPositionNodeData result;
        try {
            DataHeader mainDataHeader = decoder0.readAndValidateDataHeader(VERSION_ARRAY);
            int elementsOrVersion = mainDataHeader.elementsOrVersion;
            result = new StickyPositionNodeData(elementsOrVersion);
            {
                // The int fields are read as raw values with no range or lookup check.
                result.scrollAncestor = decoder0.readInt(8);
            }
            {
                // The four anchor flags share the byte at offset 12 as bits 0 to 3; bytes 13 to 15
                // are padding before the float at 16.
                result.isAnchoredLeft = decoder0.readBoolean(12, 0);
            }
            {
                result.isAnchoredRight = decoder0.readBoolean(12, 1);
            }
            {
                result.isAnchoredTop = decoder0.readBoolean(12, 2);
            }
            {
                result.isAnchoredBottom = decoder0.readBoolean(12, 3);
            }
            {
                // The float offsets take four consecutive 4-byte slots from 16 to 28, which ends
                // the 32-bit area before the first pointer at 32.
                result.leftOffset = decoder0.readFloat(16);
            }
            {
                result.rightOffset = decoder0.readFloat(20);
            }
            {
                result.topOffset = decoder0.readFloat(24);
            }
            {
                result.bottomOffset = decoder0.readFloat(28);
            }
            {
                // Each rect and vector sits behind its own 8-byte pointer and is read as
                // non-nullable, so all seven nested values must be present for decode to succeed.
                Decoder decoder1 = decoder0.readPointer(32, false);
                result.constraintBoxRect = RectF.decode(decoder1);
            }
            {
                Decoder decoder1 = decoder0.readPointer(40, false);
                result.scrollContainerRelativeStickyBoxRect = RectF.decode(decoder1);
            }
            {
                Decoder decoder1 = decoder0.readPointer(48, false);
                result.scrollContainerRelativeContainingBlockRect = RectF.decode(decoder1);
            }
            {
                Decoder decoder1 = decoder0.readPointer(56, false);
                result.pixelSnapOffset = Vector2dF.decode(decoder1);
            }
            {
                // These two ints share the 8-byte slot from 64 to 71, between the pointers at 56
                // and 72.
                result.nearestNodeShiftingStickyBox = decoder0.readInt(64);
            }
            {
                result.nearestNodeShiftingContainingBlock = decoder0.readInt(68);
            }
            {
                Decoder decoder1 = decoder0.readPointer(72, false);
                result.totalStickyBoxStickyOffset = Vector2dF.decode(decoder1);
            }
            {
                Decoder decoder1 = decoder0.readPointer(80, false);
                result.totalContainingBlockStickyOffset = Vector2dF.decode(decoder1);
            }
        } finally {
            // Restoring the depth in finally keeps the counter correct when any nested decode
            // throws.
            decoder0.decreaseStackDepth();
        }
        return result;
    }

    @Override
    protected final void encode(Encoder encoder) {
        Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
        encoder0.encode(scrollAncestor, 8);
        // The anchor bits must use the same byte and bit indexes that decode reads: byte 12, bits
        // 0 to 3.
        encoder0.encode(isAnchoredLeft, 12, 0);
        encoder0.encode(isAnchoredRight, 12, 1);
        encoder0.encode(isAnchoredTop, 12, 2);
        encoder0.encode(isAnchoredBottom, 12, 3);
        encoder0.encode(leftOffset, 16);
        encoder0.encode(rightOffset, 20);
        encoder0.encode(topOffset, 24);
        encoder0.encode(bottomOffset, 28);
        // Nested structs are written with nullable set to false, matching the non-nullable reads
        // at the same offsets.
        encoder0.encode(constraintBoxRect, 32, false);
        encoder0.encode(scrollContainerRelativeStickyBoxRect, 40, false);
        encoder0.encode(scrollContainerRelativeContainingBlockRect, 48, false);
        encoder0.encode(pixelSnapOffset, 56, false);
        // These ints go to 64 and 68 so the layout written here matches the one decode reads.
        encoder0.encode(nearestNodeShiftingStickyBox, 64);
        encoder0.encode(nearestNodeShiftingContainingBlock, 68);
        encoder0.encode(totalStickyBoxStickyOffset, 72, false);
        encoder0.encode(totalContainingBlockStickyOffset, 80, false);
    }
}
