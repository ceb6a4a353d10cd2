/*
 * Holds the properties of one effect node and converts them to and from a mojo message. decode
 * reads a 152-byte version-0 struct from a Decoder, and encode writes the same fields back at the
 * same byte offsets. The two deserialize overloads only wrap raw bytes or a Message in a Decoder
 * and pass it to decode. Nested structs, the filter lists and the copy-request array are stored
 * outside the main block and reached through 8-byte pointers, while the flags are packed as single
 * bits. A change to any field's offset must be made in both decode and encode.
 */
package org.chromium.viz.mojom;

import java.nio.ByteBuffer;
import java.util.ArrayList;

import org.chromium.cc.mojom.ElementId;
import org.chromium.gfx.mojom.MaskFilterInfo;
import org.chromium.gfx.mojom.Size;
import org.chromium.gfx.mojom.Vector2dF;
import org.chromium.mojo.bindings.DataHeader;
import org.chromium.mojo.bindings.Decoder;
import org.chromium.mojo.bindings.Encoder;
import org.chromium.mojo.bindings.Message;
import org.chromium.mojo.bindings.Struct;
import org.chromium.skia.mojom.SkPath;

public final class EffectNode extends Struct {

    /**
     * 152 bytes is the 8-byte data header plus 144 bytes of fields; the last field, the
     * copy-request array pointer at offset 144, fills bytes 144 to 151 exactly.
     */
    private static final int STRUCT_SIZE = 152;
    /**
     * The single entry is the only size and version this class lays out, and decode validates
     * incoming headers against it.
     */
    private static final DataHeader[] VERSION_ARRAY = new DataHeader[] {new DataHeader(152, 0)};
    /**
     * encode writes this header, so every struct it produces claims version 0 and 152 bytes.
     */
    private static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];

    public int id;

    public int parentId;

    public int transformId;

    public int clipId;

    public ElementId elementId;

    public float opacity;

    public boolean hasRenderSurface;

    public boolean cacheRenderSurface;

    public boolean doubleSided;

    public boolean trilinearFiltering;

    public boolean subtreeHidden;

    public boolean hasPotentialFilterAnimation;

    public boolean hasPotentialBackdropFilterAnimation;

    public boolean hasPotentialOpacityAnimation;

    public boolean subtreeHasCopyRequest;

    public boolean isFastRoundedCorner;

    public boolean mayHaveBackdropEffect;

    public boolean needsEffectFor2dScaleTransform;

    public Vector2dF surfaceContentsScale;

    public SubtreeCaptureId subtreeCaptureId;

    public Size subtreeSize;

    public int blendMode;

    public int targetId;

    public int viewTransitionTargetId;

    public int closestAncestorWithCachedRenderSurfaceId;

    public int closestAncestorWithCopyRequestId;

    public int closestAncestorBeingCapturedId;

    public int closestAncestorWithSharedElementId;

    public float backdropFilterQuality;

    public ViewTransitionElementResourceId viewTransitionElementResourceId;

    public FilterOperations filters;

    public FilterOperations backdropFilters;

    /**
     * This is the only pointer field that is read and written with the nullable flag set (offset
     * 120), so it alone is allowed to be null on the wire.
     */
    public SkPath backdropFilterBounds;

    public ElementId backdropMaskElementId;

    public MaskFilterInfo maskFilterInfo;

    /**
     * Variable length; it is serialized as a pointer to an array of pointers, with one 8-byte slot
     * per request.
     */
    public CopyOutputRequest[] copyOutputRequests;

    /**
     * Keeps the version taken from the wire header; the public constructor passes 0.
     */
    private EffectNode(int version) {
        super(STRUCT_SIZE, version);
    }

    public EffectNode() {
        this(0);
    }

    public static EffectNode deserialize(Message message) {
        return decode(new Decoder(message));
    }

    /**
     * Wraps the buffer in a Message with an empty handle list, then follows the Message path.
     */
    public static EffectNode deserialize(ByteBuffer data) {
        return deserialize(new Message(data, new ArrayList<>()));
    }

    @SuppressWarnings("unchecked")
    public static EffectNode decode(Decoder decoder0) {
        // A null decoder returns null instead of throwing.
        if (decoder0 == null) {
            return null;
        }
        // Depth is raised before any read and lowered in the finally block, so nested decoding is
        // counted correctly even when a read throws partway through.
        decoder0.increaseStackDepth();
        EffectNode result;
        try {
            DataHeader mainDataHeader = decoder0.readAndValidateDataHeader(VERSION_ARRAY);
            int elementsOrVersion = mainDataHeader.elementsOrVersion;
            // The result keeps the version from the header rather than 0.
            result = new EffectNode(elementsOrVersion);
            result.id = decoder0.readInt(8);
            result.parentId = decoder0.readInt(12);
            result.transformId = decoder0.readInt(16);
            result.clipId = decoder0.readInt(20);
            // Passing false marks the pointer non-nullable, which matches encode's false at offset
            // 24; every pointer read below follows this rule except the one at 120.
            Decoder decoder1 = decoder0.readPointer(24, false);
            result.elementId = ElementId.decode(decoder1);
            result.opacity = decoder0.readFloat(32);
            // Twelve flags share two bytes: bits 0 to 7 of byte 36, then bits 0 to 3 of byte 37.
            // For example, subtreeHasCopyRequest is bit 0 of byte 37.
            result.hasRenderSurface = decoder0.readBoolean(36, 0);
            result.cacheRenderSurface = decoder0.readBoolean(36, 1);
            result.doubleSided = decoder0.readBoolean(36, 2);
            result.trilinearFiltering = decoder0.readBoolean(36, 3);
            result.subtreeHidden = decoder0.readBoolean(36, 4);
            result.hasPotentialFilterAnimation = decoder0.readBoolean(36, 5);
            result.hasPotentialBackdropFilterAnimation = decoder0.readBoolean(36, 6);
            result.hasPotentialOpacityAnimation = decoder0.readBoolean(36, 7);
            result.subtreeHasCopyRequest = decoder0.readBoolean(37, 0);
            result.isFastRoundedCorner = decoder0.readBoolean(37, 1);
            result.mayHaveBackdropEffect = decoder0.readBoolean(37, 2);
            result.needsEffectFor2dScaleTransform = decoder0.readBoolean(37, 3);
            Decoder decoder1_1 = decoder0.readPointer(40, false);
            result.surfaceContentsScale = Vector2dF.decode(decoder1_1);
            Decoder decoder1_2 = decoder0.readPointer(48, false);
            result.subtreeCaptureId = SubtreeCaptureId.decode(decoder1_2);
            Decoder decoder1_3 = decoder0.readPointer(56, false);
            result.subtreeSize = Size.decode(decoder1_3);
            result.blendMode = decoder0.readInt(64);
            result.targetId = decoder0.readInt(68);
            result.viewTransitionTargetId = decoder0.readInt(72);
            result.closestAncestorWithCachedRenderSurfaceId = decoder0.readInt(76);
            result.closestAncestorWithCopyRequestId = decoder0.readInt(80);
            result.closestAncestorBeingCapturedId = decoder0.readInt(84);
            result.closestAncestorWithSharedElementId = decoder0.readInt(88);
            result.backdropFilterQuality = decoder0.readFloat(92);
            Decoder decoder1_4 = decoder0.readPointer(96, false);
            result.viewTransitionElementResourceId =
                    ViewTransitionElementResourceId.decode(decoder1_4);
            Decoder decoder1_5 = decoder0.readPointer(104, false);
            result.filters = FilterOperations.decode(decoder1_5);
            Decoder decoder1_6 = decoder0.readPointer(112, false);
            result.backdropFilters = FilterOperations.decode(decoder1_6);
            // true is what lets this pointer be null; the matching encode call also passes true.
            Decoder decoder1_7 = decoder0.readPointer(120, true);
            result.backdropFilterBounds = SkPath.decode(decoder1_7);
            Decoder decoder1_8 = decoder0.readPointer(128, false);
            result.backdropMaskElementId = ElementId.decode(decoder1_8);
            Decoder decoder1_9 = decoder0.readPointer(136, false);
            result.maskFilterInfo = MaskFilterInfo.decode(decoder1_9);
            // The array pointer sits at offset 144, and the array it points to begins with its own
            // data header.
            Decoder decoder1_10 = decoder0.readPointer(144, false);
            {
                // -1 sets no fixed length; the element count comes from the array's header.
                DataHeader si1 = decoder1_10.readDataHeaderForPointerArray(-1);
                result.copyOutputRequests = new CopyOutputRequest[si1.elementsOrVersion];
                for (int i1 = 0; i1 < si1.elementsOrVersion; ++i1) {
                    // Element slots follow the array's 8-byte header, 8 bytes each, so element 0
                    // is at offset 8 and element 2 at 8 + 8*2 = 24.
                    Decoder decoder2 = decoder1_10.readPointer(8 + 8 * i1, false);
                    result.copyOutputRequests[i1] = CopyOutputRequest.decode(decoder2);
                }
            }
        } finally {
            decoder0.decreaseStackDepth();
        }
        return result;
    }

    @Override
    protected final void encode(Encoder encoder) {
        // Reserves the main block with the version-0 header. Offsets below count from the block's
        // start, header included, so 8 is the first byte after the header.
        Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
        encoder0.encode(this.id, 8);
        encoder0.encode(this.parentId, 12);
        encoder0.encode(this.transformId, 16);
        encoder0.encode(this.clipId, 20);
        encoder0.encode(this.elementId, 24, false);
        encoder0.encode(this.opacity, 32);
        encoder0.encode(this.hasRenderSurface, 36, 0);
        encoder0.encode(this.cacheRenderSurface, 36, 1);
        encoder0.encode(this.doubleSided, 36, 2);
        encoder0.encode(this.trilinearFiltering, 36, 3);
        encoder0.encode(this.subtreeHidden, 36, 4);
        encoder0.encode(this.hasPotentialFilterAnimation, 36, 5);
        encoder0.encode(this.hasPotentialBackdropFilterAnimation, 36, 6);
        encoder0.encode(this.hasPotentialOpacityAnimation, 36, 7);
        encoder0.encode(this.subtreeHasCopyRequest, 37, 0);
        encoder0.encode(this.isFastRoundedCorner, 37, 1);
        encoder0.encode(this.mayHaveBackdropEffect, 37, 2);
        encoder0.encode(this.needsEffectFor2dScaleTransform, 37, 3);
        encoder0.encode(this.surfaceContentsScale, 40, false);
        encoder0.encode(this.subtreeCaptureId, 48, false);
        encoder0.encode(this.subtreeSize, 56, false);
        encoder0.encode(this.blendMode, 64);
        encoder0.encode(this.targetId, 68);
        encoder0.encode(this.viewTransitionTargetId, 72);
        encoder0.encode(this.closestAncestorWithCachedRenderSurfaceId, 76);
        encoder0.encode(this.closestAncestorWithCopyRequestId, 80);
        encoder0.encode(this.closestAncestorBeingCapturedId, 84);
        encoder0.encode(this.closestAncestorWithSharedElementId, 88);
        encoder0.encode(this.backdropFilterQuality, 92);
        encoder0.encode(this.viewTransitionElementResourceId, 96, false);
        encoder0.encode(this.filters, 104, false);
        encoder0.encode(this.backdropFilters, 112, false);
        encoder0.encode(this.backdropFilterBounds, 120, true);
        encoder0.encode(this.backdropMaskElementId, 128, false);
        encoder0.encode(this.maskFilterInfo, 136, false);
        // A null array takes the null-pointer path with the non-nullable flag, mirroring decode's
        // readPointer(144, false).
        if (this.copyOutputRequests == null) {
            encoder0.encodeNullPointer(144, false);
        } else {
            // Allocates a pointer array of this length at offset 144; -1 mirrors decode's unfixed
            // length, and element i is then written at 8 + 8*i, where decode reads it.
            Encoder encoder1 = encoder0.encodePointerArray(this.copyOutputRequests.length, 144, -1);
            for (int i0 = 0; i0 < this.copyOutputRequests.length; ++i0) {
                encoder1.encode(this.copyOutputRequests[i0], 8 + 8 * i0, false);
            }
        }
    }
}
