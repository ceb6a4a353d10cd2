/*
 * Carries one transform tree node as a fixed 112-byte struct and converts it to and from the
 * binary message form. The two deserialize overloads wrap their input and hand off to decode,
 * which validates the header and then fills each public field from a fixed byte offset; encode
 * writes the same fields back at the same offsets. Plain ints and packed booleans sit inline, and
 * the two nullable ints each use a presence bit plus a value slot. Every other object field is
 * stored behind an 8-byte pointer and decoded by its own type's decode.
 */
package org.chromium.viz.mojom;

import java.nio.ByteBuffer;
import java.util.ArrayList;

import org.chromium.cc.mojom.ElementId;
import org.chromium.gfx.mojom.Point3F;
import org.chromium.gfx.mojom.PointF;
import org.chromium.gfx.mojom.Transform;
import org.chromium.gfx.mojom.Vector2dF;
import org.chromium.mojo.bindings.DataHeader;
import org.chromium.mojo.bindings.Decoder;
import org.chromium.mojo.bindings.Encoder;
import org.chromium.mojo.bindings.Message;
import org.chromium.mojo.bindings.Struct;

@SuppressWarnings({"unused", "javadoc"})
public final class TransformNode extends Struct {

    // The size includes the 8-byte header: fields start at offset 8, and the last one, the long at
    // 104, ends exactly at 104 + 8 = 112.
    private static final int STRUCT_SIZE = 112;
    // The single entry is the only header layout decode validates against and the one encode
    // writes from.
    private static final DataHeader[] VERSION_ARRAY = new DataHeader[]{new DataHeader(112, 0)};
    private static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];

    public int id;
    public int parentId;
    public int parentFrameId;
    public boolean transformChanged;
    public Transform toParent;
    public Transform local;
    public boolean hasPotentialAnimation;
    public boolean isCurrentlyAnimating;
    public boolean flattensInheritedTransform;
    public Vector2dF snapAmount;
    // Null means absent: it maps to a cleared bit 0 of byte 20, and decode then ignores the value
    // slot at 80.
    public Integer stickyPositionConstraintId;
    public boolean scrolls;
    public boolean shouldUndoOverscroll;
    public boolean shouldBeSnapped;
    public Vector2dF postTranslation;
    public PointF scrollOffset;
    public boolean movedByOuterViewportBoundsDeltaY;
    public boolean inSubtreeOfPageScaleLayer;
    public boolean delegatesToParentForBackface;
    public Point3F origin;
    public ElementId elementId;
    public boolean willChangeTransform;
    public int sortingContextId;
    public ElementId visibleFrameElementId;
    // Uses the same scheme as stickyPositionConstraintId, with bit 1 of byte 20 and the value slot
    // at 84.
    public Integer anchorPositionScrollDataId;
    public boolean movedBySafeAreaBottom;
    // Read and written as a full 64-bit value at offset 104; no bit of it is interpreted in this
    // class.
    public long damageReasonsBitMask;

    // Private so only decode can stamp an instance with the version read from the header; the
    // public constructor always uses version 0.
    private TransformNode(int version) {
        super(STRUCT_SIZE, version);
    }

    public TransformNode() {
        this(0);
    }

    /**
     * Deserializes a TransformNode from the given message.
     */
    public static TransformNode deserialize(Message message) {
        return decode(new Decoder(message));
    }

    /**
     * Deserializes a TransformNode from the given buffer.
     */
    public static TransformNode deserialize(ByteBuffer data) {
        // The message is built with an empty handle list, so only the bytes themselves are
        // decoded.
        return deserialize(new Message(data, new ArrayList<>()));
    }

    /**
     * Return the TransformNode from the given decoder.
     */
    public static TransformNode decode(Decoder decoder) {
        // A null decoder yields null instead of an exception, so nested calls can pass along
        // whatever readPointer returned.
        if (decoder == null) {
            return null;
        }
        // Paired with the decrease in the finally block, so the depth count is restored even when
        // a read throws partway through.
        decoder.increaseStackDepth();
        TransformNode result;
        try {
            // Reads the 8-byte header and checks it against VERSION_ARRAY before any field is
            // read; the version it reports goes into the result's constructor.
            DataHeader mainDataHeader = decoder.readAndValidateDataHeader(VERSION_ARRAY);
            int elementsOrVersion = mainDataHeader.elementsOrVersion;
            result = new TransformNode(elementsOrVersion);
            {
                /* TransformNode.id */
                result.id = decoder.readInt(8);
            }
            {
                /* TransformNode.parentId */
                result.parentId = decoder.readInt(12);
            }
            {
                /* TransformNode.parentFrameId */
                result.parentFrameId = decoder.readInt(16);
            }
            {
                /* TransformNode.stickyPositionConstraintId */
                if (decoder.readBoolean(20, 0)) {
                    // The value slot is read only when the presence bit is set. For example, with
                    // the bit set and 5 stored at 80 the field becomes Integer 5; with the bit
                    // clear it is null, whatever the slot holds.
                    result.stickyPositionConstraintId = new Integer(decoder.readInt(80));
                } else {
                    result.stickyPositionConstraintId = null;
                }
            }
            {
                /* TransformNode.anchorPositionScrollDataId */
                if (decoder.readBoolean(20, 1)) {
                    result.anchorPositionScrollDataId = new Integer(decoder.readInt(84));
                } else {
                    // The twelve plain booleans are packed after the two presence bits: bits 2 to
                    // 7 of byte 20 and bits 0 to 5 of byte 21, fourteen bits in all across the two
                    // bytes.
                    result.anchorPositionScrollDataId = null;
                }
            }
            {
                /* TransformNode.hasPotentialAnimation */
                result.hasPotentialAnimation = decoder.readBoolean(20, 2);
            }
            {
                /* TransformNode.isCurrentlyAnimating */
                result.isCurrentlyAnimating = decoder.readBoolean(20, 3);
            }
            {
                /* TransformNode.flattensInheritedTransform */
                result.flattensInheritedTransform = decoder.readBoolean(20, 4);
            }
            {
                /* TransformNode.scrolls */
                result.scrolls = decoder.readBoolean(20, 5);
            }
            {
                /* TransformNode.shouldUndoOverscroll */
                result.shouldUndoOverscroll = decoder.readBoolean(20, 6);
            }
            {
                /* TransformNode.shouldBeSnapped */
                result.shouldBeSnapped = decoder.readBoolean(20, 7);
            }
            {
                /* TransformNode.movedByOuterViewportBoundsDeltaY */
                result.movedByOuterViewportBoundsDeltaY = decoder.readBoolean(21, 0);
            }
            {
                /* TransformNode.inSubtreeOfPageScaleLayer */
                result.inSubtreeOfPageScaleLayer = decoder.readBoolean(21, 1);
            }
            {
                /* TransformNode.transformChanged */
                result.transformChanged = decoder.readBoolean(21, 2);
            }
            {
                /* TransformNode.delegatesToParentForBackface */
                result.delegatesToParentForBackface = decoder.readBoolean(21, 3);
            }
            {
                /* TransformNode.willChangeTransform */
                result.willChangeTransform = decoder.readBoolean(21, 4);
            }
            {
                /* TransformNode.movedBySafeAreaBottom */
                result.movedBySafeAreaBottom = decoder.readBoolean(21, 5);
            }
            {
                /* TransformNode.elementId */
                Decoder t0 = decoder.readPointer(24, false);
                // The false argument declares the pointer non-nullable. Every pointer field here
                // is read the same way, at 8-byte steps from 24 through 72 and then at 96.
                result.elementId = ElementId.decode(t0);
            }
            {
                /* TransformNode.local */
                Decoder t0 = decoder.readPointer(32, false);
                // local and toParent are both Transform values but live in separate slots, 32 and
                // 56. Exchanging these offsets here or in encode would silently swap the two
                // values.
                result.local = Transform.decode(t0);
            }
            {
                /* TransformNode.origin */
                Decoder t0 = decoder.readPointer(40, false);
                result.origin = Point3F.decode(t0);
            }
            {
                /* TransformNode.postTranslation */
                Decoder t0 = decoder.readPointer(48, false);
                result.postTranslation = Vector2dF.decode(t0);
            }
            {
                /* TransformNode.toParent */
                Decoder t0 = decoder.readPointer(56, false);
                result.toParent = Transform.decode(t0);
            }
            {
                /* TransformNode.scrollOffset */
                Decoder t0 = decoder.readPointer(64, false);
                result.scrollOffset = PointF.decode(t0);
            }
            {
                /* TransformNode.snapAmount */
                Decoder t0 = decoder.readPointer(72, false);
                result.snapAmount = Vector2dF.decode(t0);
            }
            {
                /* TransformNode.sortingContextId */
                result.sortingContextId = decoder.readInt(88);
            }
            {
                /* TransformNode.visibleFrameElementId */
                Decoder t0 = decoder.readPointer(96, false);
                // This pointer sits at 96, after the int at 88, so bytes 92 to 95 are never read.
                // Bytes 22 and 23 are also never read.
                result.visibleFrameElementId = ElementId.decode(t0);
            }
            {
                /* TransformNode.damageReasonsBitMask */
                result.damageReasonsBitMask = decoder.readLong(104);
            }
        } finally {
            decoder.decreaseStackDepth();
        }
        return result;
    }

    @Override
    protected final void encode(Encoder encoder) {
        // Every offset written through encoder0 is relative to this struct's start and must match,
        // field by field, the offset decode reads.
        Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
        encoder0.encode(this.id, 8);
        encoder0.encode(this.parentId, 12);
        encoder0.encode(this.parentFrameId, 16);

        // Nullable ints are written as a presence bit plus a value slot.
        boolean b0 = (this.stickyPositionConstraintId != null);
        // Unboxing happens only when b0 is true, so a null never reaches it. An absent value still
        // writes 0 into its slot at 80, and decode skips that slot because the bit is clear.
        int i0 = (b0 ? this.stickyPositionConstraintId : 0);
        encoder0.encode(b0, 20, 0);
        encoder0.encode(i0, 80);

        boolean b1 = (this.anchorPositionScrollDataId != null);
        int i1 = (b1 ? this.anchorPositionScrollDataId : 0);
        encoder0.encode(b1, 20, 1);
        encoder0.encode(i1, 84);

        encoder0.encode(this.hasPotentialAnimation, 20, 2);
        encoder0.encode(this.isCurrentlyAnimating, 20, 3);
        encoder0.encode(this.flattensInheritedTransform, 20, 4);
        encoder0.encode(this.scrolls, 20, 5);
        encoder0.encode(this.shouldUndoOverscroll, 20, 6);
        encoder0.encode(this.shouldBeSnapped, 20, 7);
        encoder0.encode(this.movedByOuterViewportBoundsDeltaY, 21, 0);
        encoder0.encode(this.inSubtreeOfPageScaleLayer, 21, 1);
        encoder0.encode(this.transformChanged, 21, 2);
        encoder0.encode(this.delegatesToParentForBackface, 21, 3);
        encoder0.encode(this.willChangeTransform, 21, 4);
        encoder0.encode(this.movedBySafeAreaBottom, 21, 5);
        // Pointer fields are written with the same non-nullable flag that decode passes to
        // readPointer, at the same offsets.
        encoder0.encode(this.elementId, 24, false);
        encoder0.encode(this.local, 32, false);
        encoder0.encode(this.origin, 40, false);
        encoder0.encode(this.postTranslation, 48, false);
        encoder0.encode(this.toParent, 56, false);
        encoder0.encode(this.scrollOffset, 64, false);
        encoder0.encode(this.snapAmount, 72, false);
        // Although it is written after the pointers, this int still lands at 88, between the value
        // slots and visibleFrameElementId, because the offset argument sets its position, not the
        // order of the calls.
        encoder0.encode(this.sortingContextId, 88);
        encoder0.encode(this.visibleFrameElementId, 96, false);
        encoder0.encode(this.damageReasonsBitMask, 104);
    }
}
