/*
 * Decodes and encodes one layer-tree update as a Mojo struct of 248 bytes. The struct is an 8-byte
 * header followed by fixed-offset slots for scalars and for 8-byte pointers to nested structs and
 * arrays. decode reads the slots in offset order and builds each nested value through that element
 * type's own decode. encode writes the same slots through an encoder placed just after a version-0
 * header. The two methods share only the offset table, so a slot that is added, moved or retyped
 * must change identically in both. Both deserialize overloads end up in decode.
 */
package org.chromium.viz.mojom;

import java.nio.ByteBuffer;
import java.util.ArrayList;

import org.chromium.gfx.mojom.DisplayColorSpaces;
import org.chromium.gfx.mojom.Rect;
import org.chromium.mojo.bindings.DataHeader;
import org.chromium.mojo.bindings.Decoder;
import org.chromium.mojo.bindings.Encoder;
import org.chromium.mojo.bindings.Message;
import org.chromium.mojo.bindings.Struct;
import org.chromium.skia.mojom.SkColor4f;

public final class LayerTreeUpdate extends Struct {

    /**
     * Header plus body: the last slot is an 8-byte pointer at offset 240, so 240 + 8 = 248 bytes.
     */
    private static final int STRUCT_SIZE = 248;
    /**
     * Only version 0 is listed, so readAndValidateDataHeader checks every incoming header against
     * this single size and version pair.
     */
    private static final DataHeader[] VERSION_ARRAY = new DataHeader[] {
    new DataHeader(STRUCT_SIZE, 0)};
    /**
     * This is the header encode always writes, so a re-encoded instance reports version 0 whatever
     * version it was decoded with.
     */
    private static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];

    public BeginFrameArgs beginFrameArgs;
    public int sourceFrameNumber;
    public float pageScaleFactor;
    public long traceId;
    public long primaryMainFrameItemSequenceNumber;
    public float minPageScaleFactor;
    public float maxPageScaleFactor;
    public float externalPageScaleFactor;
    public float deviceScaleFactor;
    public Rect deviceViewport;
    public float paintedDeviceScaleFactor;
    public int overscrollElasticityTransform;
    public DisplayColorSpaces displayColorSpaces;
    /**
     * May be null: both encode and decode treat its pointer at offset 80 as nullable.
     */
    public LocalSurfaceId localSurfaceIdFromParent;
    public SkColor4f backgroundColor;
    public int pageScaleTransform;
    public int innerScroll;
    public int outerClip;
    public int outerScroll;
    public Rect viewportDamageRect;
    public TransferableUiResourceRequest[] uiResourceRequests;
    public Layer[] layers;
    /**
     * Raw int array encoded with flag 1, which lets the array pointer itself be null; its length
     * is not fixed.
     */
    public int[] layerOrder;
    /**
     * transformTreeUpdate and scrollTreeUpdate may be null, because their pointers at offsets 144
     * and 152 are marked nullable on both sides.
     */
    public TransformTreeUpdate transformTreeUpdate;
    public ScrollTreeUpdate scrollTreeUpdate;
    public TransformNode[] transformNodes;
    public ClipNode[] clipNodes;
    public EffectNode[] effectNodes;
    public ScrollNode[] scrollNodes;
    /**
     * Four plain ints packed into offsets 192 to 207, read and written on their own and not
     * derived from the lengths of the node arrays above.
     */
    public int numTransformNodes;
    public int numClipNodes;
    public int numEffectNodes;
    public int numScrollNodes;
    public Tiling[] tilings;
    /**
     * surfaceRanges, viewTransitionRequests and animationTimelines may be null; the other object
     * arrays must be present, though any of them may be empty.
     */
    public SurfaceRange[] surfaceRanges;
    public ViewTransitionRequest[] viewTransitionRequests;
    public AnimationTimeline[] animationTimelines;
    public int[] removedAnimationTimelines;

    /**
     * Keeps the version read from the wire header; the public constructor passes 0.
     */
    private LayerTreeUpdate(int version) {
        super(STRUCT_SIZE, version);
    }

    public LayerTreeUpdate() {
        this(0);
    }

    public static LayerTreeUpdate deserialize(Message message) {
        return decode(new Decoder(message));
    }
    /**
     * Wraps the raw buffer in a message with an empty handle list, then decodes from the start.
     */
    public static LayerTreeUpdate deserialize(ByteBuffer data) {
        return deserialize(new Message(data, new ArrayList<>()));
    }

    /**
     * Returns null for a null decoder, so a parent can pass the result of a nullable readPointer
     * straight in. Otherwise it reads the header and then every slot in offset order. A malformed
     * header or a null non-nullable pointer makes the decoder throw, so no partly filled result is
     * returned.
     */
    public static LayerTreeUpdate decode(Decoder decoder0) {
        if (decoder0 == null) {
            return null;
        }
        // Counts nesting depth so that long chains of nested structs stay bounded; the finally
        // block restores the count even when a read throws.
        decoder0.increaseStackDepth();
        LayerTreeUpdate result;
        try {
            DataHeader mainDataHeader =
                 decoder0.readAndValidateDataHeader(VERSION_ARRAY);
            // For a struct header this field carries the version, which the new instance records.
            int elementsOrVersion = mainDataHeader.elementsOrVersion;
            result = new LayerTreeUpdate(elementsOrVersion);
            {
                // Passing false marks the slot non-nullable, so a null pointer here fails decoding
                // instead of leaving the field null.
                Decoder decoder1 = decoder0.readPointer(8, false);
                result.beginFrameArgs = BeginFrameArgs.decode(decoder1);
            }
            // The int at 16 and the float at 20 share one 8-byte word, and the long at 24 starts
            // the next word.
            result.sourceFrameNumber = decoder0.readInt(16);
            result.pageScaleFactor = decoder0.readFloat(20);
            result.traceId = decoder0.readLong(24);
            result.primaryMainFrameItemSequenceNumber =
                decoder0.readLong(32);
            result.minPageScaleFactor = decoder0.readFloat(40);
            result.maxPageScaleFactor = decoder0.readFloat(44);
            result.externalPageScaleFactor = decoder0.readFloat(48);
            result.deviceScaleFactor = decoder0.readFloat(52);
            {
                Decoder decoder1 = decoder0.readPointer(56, false);
                result.deviceViewport = Rect.decode(decoder1);
            }
            result.paintedDeviceScaleFactor = decoder0.readFloat(64);
            result.overscrollElasticityTransform = decoder0.readInt(68);
            {
                Decoder decoder1 = decoder0.readPointer(72, false);
                result.displayColorSpaces = DisplayColorSpaces.decode(decoder1);
            }
            {
                // Nullable slot: a null pointer yields a null decoder, which is handed straight to
                // LocalSurfaceId.decode.
                Decoder decoder1 = decoder0.readPointer(80, true);
                result.localSurfaceIdFromParent = LocalSurfaceId.decode(decoder1);
            }
            {
                Decoder decoder1 = decoder0.readPointer(88, false);
                result.backgroundColor = SkColor4f.decode(decoder1);
            }
            result.pageScaleTransform = decoder0.readInt(96);
            result.innerScroll = decoder0.readInt(100);
            result.outerClip = decoder0.readInt(104);
            result.outerScroll = decoder0.readInt(108);
            {
                Decoder decoder1 = decoder0.readPointer(112, false);
                result.viewportDamageRect = Rect.decode(decoder1);
            }
            {
                Decoder decoder1 = decoder0.readPointer(120, false);
                // -1 accepts any element count; the count read from the array header sizes the
                // Java array.
                DataHeader si2 =
                        decoder1.readDataHeaderForPointerArray(-1);
                result.uiResourceRequests =
                        new TransferableUiResourceRequest[si2.elementsOrVersion];
                for (int i2 = 0; i2 < si2.elementsOrVersion; ++i2) {
                    // Element i sits after the array header, one 8-byte pointer each, so with an
                    // 8-byte header element 2 is at 8 + 8 * 2 = 24. Elements are non-nullable, so
                    // a null entry fails decoding.
                    Decoder decoder2 = decoder1.readPointer(org.chromium.mojo.bindings.BindingsHelper.ARRAY_HEADER_SIZE + org.chromium.mojo.bindings.BindingsHelper.POINTER_SIZE * i2, false);
                    result.uiResourceRequests[i2] = TransferableUiResourceRequest.decode(decoder2);
                }
            }
            {
                Decoder decoder1 = decoder0.readPointer(128, false);
                DataHeader si2 =
                        decoder1.readDataHeaderForPointerArray(-1);
                result.layers =
                        new Layer[si2.elementsOrVersion];
                for (int i2 = 0; i2 < si2.elementsOrVersion; ++i2) {
                    Decoder decoder2 = decoder1.readPointer(org.chromium.mojo.bindings.BindingsHelper.ARRAY_HEADER_SIZE + org.chromium.mojo.bindings.BindingsHelper.POINTER_SIZE * i2, false);
                    result.layers[i2] = Layer.decode(decoder2);
                }
            }
            // Flag 1 lets the array pointer itself be null, and -1 accepts any length, so a
            // missing list decodes as null instead of failing.
            result.layerOrder = decoder0.readInts(136, 1, -1);
            {
                // Nullable pointer; a null here reaches TransformTreeUpdate.decode as a null
                // decoder.
                Decoder decoder1 = decoder0.readPointer(144, true);
                result.transformTreeUpdate = TransformTreeUpdate.decode(decoder1);
            }
            {
                Decoder decoder1 = decoder0.readPointer(152, true);
                result.scrollTreeUpdate = ScrollTreeUpdate.decode(decoder1);
            }
            {
                Decoder decoder1 = decoder0.readPointer(160, false);
                DataHeader si2 =
                        decoder1.readDataHeaderForPointerArray(-1);
                result.transformNodes =
                        new TransformNode[si2.elementsOrVersion];
                for (int i2 = 0; i2 < si2.elementsOrVersion; ++i2) {
                    Decoder decoder2 = decoder1.readPointer(org.chromium.mojo.bindings.BindingsHelper.ARRAY_HEADER_SIZE + org.chromium.mojo.bindings.BindingsHelper.POINTER_SIZE * i2, false);
                    result.transformNodes[i2] = TransformNode.decode(decoder2);
                }
            }
            {
                Decoder decoder1 = decoder0.readPointer(168, false);
                DataHeader si2 =
                        decoder1.readDataHeaderForPointerArray(-1);
                result.clipNodes =
                        new ClipNode[si2.elementsOrVersion];
                for (int i2 = 0; i2 < si2.elementsOrVersion; ++i2) {
                    Decoder decoder2 = decoder1.readPointer(org.chromium.mojo.bindings.BindingsHelper.ARRAY_HEADER_SIZE + org.chromium.mojo.bindings.BindingsHelper.POINTER_SIZE * i2, false);
                    result.clipNodes[i2] = ClipNode.decode(decoder2);
                }
            }
            {
                Decoder decoder1 = decoder0.readPointer(176, false);
                DataHeader si2 =
                        decoder1.readDataHeaderForPointerArray(-1);
                result.effectNodes =
                        new EffectNode[si2.elementsOrVersion];
                for (int i2 = 0; i2 < si2.elementsOrVersion; ++i2) {
                    Decoder decoder2 = decoder1.readPointer(org.chromium.mojo.bindings.BindingsHelper.ARRAY_HEADER_SIZE + org.chromium.mojo.bindings.BindingsHelper.POINTER_SIZE * i2, false);
                    result.effectNodes[i2] = EffectNode.decode(decoder2);
                }
            }
            {
                Decoder decoder1 = decoder0.readPointer(184, false);
                DataHeader si2 =
                        decoder1.readDataHeaderForPointerArray(
                                -1);
                result.scrollNodes =
                        new ScrollNode[si2.elementsOrVersion];
                for (int i2 = 0; i2 < si2.elementsOrVersion; ++i2) {
                    Decoder decoder2 = decoder1.readPointer(org.chromium.mojo.bindings.BindingsHelper.ARRAY_HEADER_SIZE + org.chromium.mojo.bindings.BindingsHelper.POINTER_SIZE * i2, false);
                    result.scrollNodes[i2] = ScrollNode.decode(decoder2);
                }
            }
            // These four ints fill offsets 192 to 207 exactly, so the next pointer starts at 208.
            result.numTransformNodes = decoder0.readInt(192);
            result.numClipNodes = decoder0.readInt(196);
            result.numEffectNodes = decoder0.readInt(200);
            result.numScrollNodes = decoder0.readInt(204);
            {
                Decoder decoder1 = decoder0.readPointer(208, false);
                DataHeader si2 =
                        decoder1.readDataHeaderForPointerArray(-1);
                result.tilings =
                        new Tiling[si2.elementsOrVersion];
                for (int i2 = 0; i2 < si2.elementsOrVersion; ++i2) {
                    Decoder decoder2 = decoder1.readPointer(org.chromium.mojo.bindings.BindingsHelper.ARRAY_HEADER_SIZE + org.chromium.mojo.bindings.BindingsHelper.POINTER_SIZE * i2, false);
                    result.tilings[i2] = Tiling.decode(decoder2);
                }
            }
            {
                // Unlike the arrays above, this pointer is nullable, so decoder1 can be null and
                // must be checked before an array header is read from it.
                Decoder decoder1 = decoder0.readPointer(216, true);
                if (decoder1 == null) {
                    result.surfaceRanges = null;
                } else {
                    DataHeader si2 =
                             decoder1.readDataHeaderForPointerArray(-1);
                    result.surfaceRanges =
                        new SurfaceRange[si2.elementsOrVersion];
                    for (int i2 = 0; i2 < si2.elementsOrVersion; ++i2) {
                        Decoder decoder2 = decoder1.readPointer(org.chromium.mojo.bindings.BindingsHelper.ARRAY_HEADER_SIZE + org.chromium.mojo.bindings.BindingsHelper.POINTER_SIZE * i2, false);
                        result.surfaceRanges[i2] = SurfaceRange.decode(decoder2);
                    }
                }
            }
            {
                Decoder decoder1 = decoder0.readPointer(224, true);
                if (decoder1 == null) {
                    result.viewTransitionRequests = null;
                } else {
                    DataHeader si2 =
                             decoder1.readDataHeaderForPointerArray(-1);
                    result.viewTransitionRequests =
                        new ViewTransitionRequest[si2.elementsOrVersion];
                    for (int i2 = 0; i2 < si2.elementsOrVersion; ++i2) {
                        Decoder decoder2 = decoder1.readPointer(org.chromium.mojo.bindings.BindingsHelper.ARRAY_HEADER_SIZE + org.chromium.mojo.bindings.BindingsHelper.POINTER_SIZE * i2, false);
                        result.viewTransitionRequests[i2] = ViewTransitionRequest.decode(decoder2);
                    }
                }
            }
            {
                Decoder decoder1 = decoder0.readPointer(232, true);
                if (decoder1 == null) {
                    result.animationTimelines = null;
                } else {
                    DataHeader si2 =
                             decoder1.readDataHeaderForPointerArray(-1);
                    result.animationTimelines =
                        new AnimationTimeline[si2.elementsOrVersion];
                    for (int i2 = 0; i2 < si2.elementsOrVersion; ++i2) {
                        Decoder decoder2 = decoder1.readPointer(org.chromium.mojo.bindings.BindingsHelper.ARRAY_HEADER_SIZE + org.chromium.mojo.bindings.BindingsHelper.POINTER_SIZE * i2, false);
                        result.animationTimelines[i2] = AnimationTimeline.decode(decoder2);
                    }
                }
            }
            // The last slot ends at 248 and follows the same nullable, any-length rule as
            // layerOrder.
            result.removedAnimationTimelines = decoder0.readInts(240, 1, -1);
        } finally {
            decoder0.decreaseStackDepth();
        }
        return result;
    }

    @Override
    protected final void encode(Encoder encoder) {
        // Writes the version-0 header and returns an encoder whose offsets are relative to the
        // struct start, so each slot lands at the offset decode reads.
        Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
        // Non-nullable: a null beginFrameArgs makes the encoder throw instead of writing an empty
        // pointer.
        encoder0.encode(beginFrameArgs, 8, false);
        encoder0.encode(sourceFrameNumber, 16);
        encoder0.encode(pageScaleFactor, 20);
        encoder0.encode(traceId, 24);
        encoder0.encode(primaryMainFrameItemSequenceNumber, 32);
        encoder0.encode(minPageScaleFactor, 40);
        encoder0.encode(maxPageScaleFactor, 44);
        encoder0.encode(externalPageScaleFactor, 48);
        encoder0.encode(deviceScaleFactor, 52);
        encoder0.encode(deviceViewport, 56, false);
        encoder0.encode(paintedDeviceScaleFactor, 64);
        encoder0.encode(overscrollElasticityTransform, 68);
        encoder0.encode(displayColorSpaces, 72, false);
        encoder0.encode(
                localSurfaceIdFromParent, 80, true);
        encoder0.encode(backgroundColor, 88, false);
        encoder0.encode(pageScaleTransform, 96);
        encoder0.encode(innerScroll, 100);
        encoder0.encode(outerClip, 104);
        encoder0.encode(outerScroll, 108);
        encoder0.encode(viewportDamageRect, 112, false);
        // A null array goes to encodeNullPointer with nullable set to false, and the encoder
        // rejects it. A non-null array gets a header for its length, followed by one pointer per
        // element.
        if (uiResourceRequests == null) {
            encoder0.encodeNullPointer(120, false);
        } else {
            // -1 means no fixed length is required; the returned encoder addresses the new array,
            // so element offsets are counted from the array's own start.
            Encoder encoder1 = encoder0.encodePointerArray(uiResourceRequests.length, 120, -1);
            for (int i0 = 0; i0 < uiResourceRequests.length; ++i0) {
                // Elements are written as non-nullable, so a null entry inside the array also
                // fails encoding.
                encoder1.encode(uiResourceRequests[i0], org.chromium.mojo.bindings.BindingsHelper.ARRAY_HEADER_SIZE + org.chromium.mojo.bindings.BindingsHelper.POINTER_SIZE * i0, false);
            }
        }
        if (layers == null) {
            encoder0.encodeNullPointer(128, false);
        } else {
            Encoder encoder1 = encoder0.encodePointerArray(layers.length, 128, -1);
            for (int i0 = 0; i0 < layers.length; ++i0) {
                encoder1.encode(layers[i0], org.chromium.mojo.bindings.BindingsHelper.ARRAY_HEADER_SIZE + org.chromium.mojo.bindings.BindingsHelper.POINTER_SIZE * i0, false);
            }
        }
        // Flag 1 lets a null int array be written as a null pointer, matching the decode side.
        encoder0.encode(layerOrder, 136, 1, -1);
        encoder0.encode(transformTreeUpdate, 144, true);
        encoder0.encode(scrollTreeUpdate, 152, true);
        if (transformNodes == null) {
            encoder0.encodeNullPointer(160, false);
        } else {
            Encoder encoder1 = encoder0.encodePointerArray(transformNodes.length, 160, -1);
            for (int i0 = 0; i0 < transformNodes.length; ++i0) {
                encoder1.encode(transformNodes[i0], org.chromium.mojo.bindings.BindingsHelper.ARRAY_HEADER_SIZE + org.chromium.mojo.bindings.BindingsHelper.POINTER_SIZE * i0, false);
            }
        }
        if (clipNodes == null) {
            encoder0.encodeNullPointer(168, false);
        } else {
            Encoder encoder1 = encoder0.encodePointerArray(clipNodes.length, 168, -1);
            for (int i0 = 0; i0 < clipNodes.length; ++i0) {
                encoder1.encode(clipNodes[i0], org.chromium.mojo.bindings.BindingsHelper.ARRAY_HEADER_SIZE + org.chromium.mojo.bindings.BindingsHelper.POINTER_SIZE * i0, false);
            }
        }
        if (effectNodes == null) {
            encoder0.encodeNullPointer(176, false);
        } else {
            Encoder encoder1 = encoder0.encodePointerArray(effectNodes.length, 176, -1);
            for (int i0 = 0; i0 < effectNodes.length; ++i0) {
                encoder1.encode(effectNodes[i0], org.chromium.mojo.bindings.BindingsHelper.ARRAY_HEADER_SIZE + org.chromium.mojo.bindings.BindingsHelper.POINTER_SIZE * i0, false);
            }
        }
        if (scrollNodes == null) {
            encoder0.encodeNullPointer(184, false);
        } else {
            Encoder encoder1 = encoder0.encodePointerArray(scrollNodes.length, 184, -1);
            for (int i0 = 0; i0 < scrollNodes.length; ++i0) {
                encoder1.encode(scrollNodes[i0], org.chromium.mojo.bindings.BindingsHelper.ARRAY_HEADER_SIZE + org.chromium.mojo.bindings.BindingsHelper.POINTER_SIZE * i0, false);
            }
        }
        encoder0.encode(numTransformNodes, 192);
        encoder0.encode(numClipNodes, 196);
        encoder0.encode(numEffectNodes, 200);
        encoder0.encode(numScrollNodes, 204);
        if (tilings == null) {
            encoder0.encodeNullPointer(208, false);
        } else {
            Encoder encoder1 = encoder0.encodePointerArray(tilings.length, 208, -1);
            for (int i0 = 0; i0 < tilings.length; ++i0) {
                encoder1.encode(tilings[i0], org.chromium.mojo.bindings.BindingsHelper.ARRAY_HEADER_SIZE + org.chromium.mojo.bindings.BindingsHelper.POINTER_SIZE * i0, false);
            }
        }
        // Passing true lets a null list be written as a null pointer, matching the null check in
        // decode.
        if (surfaceRanges == null) {
            encoder0.encodeNullPointer(216, true);
        } else {
            Encoder encoder1 = encoder0.encodePointerArray(surfaceRanges.length, 216, -1);
            for (int i0 = 0; i0 < surfaceRanges.length; ++i0) {
                encoder1.encode(surfaceRanges[i0], org.chromium.mojo.bindings.BindingsHelper.ARRAY_HEADER_SIZE + org.chromium.mojo.bindings.BindingsHelper.POINTER_SIZE * i0, false);
            }
        }
        if (viewTransitionRequests == null) {
            encoder0.encodeNullPointer(224, true);
        } else {
            Encoder encoder1 = encoder0.encodePointerArray(viewTransitionRequests.length, 224, -1);
            for (int i0 = 0; i0 < viewTransitionRequests.length; ++i0) {
                encoder1.encode(viewTransitionRequests[i0], org.chromium.mojo.bindings.BindingsHelper.ARRAY_HEADER_SIZE + org.chromium.mojo.bindings.BindingsHelper.POINTER_SIZE * i0, false);
            }
        }
        if (animationTimelines == null) {
            encoder0.encodeNullPointer(232, true);
        } else {
            Encoder encoder1 = encoder0.encodePointerArray(animationTimelines.length, 232, -1);
            for (int i0 = 0; i0 < animationTimelines.length; ++i0) {
                encoder1.encode(animationTimelines[i0], org.chromium.mojo.bindings.BindingsHelper.ARRAY_HEADER_SIZE + org.chromium.mojo.bindings.BindingsHelper.POINTER_SIZE * i0, false);
            }
        }
        encoder0.encode(removedAnimationTimelines, 240, 1, -1);
    }
}
