/*
 * Converts a scroll-adjustment record to and from the Mojo wire format. encode writes a 32-byte
 * struct, and decode reads the same layout back. Both deserialize overloads wrap a message or raw
 * bytes in a Decoder and then call decode. The record holds an array of ElementId structs, a
 * Vector2d and two flags. encode and decode use the same offsets, so any field change needs edits
 * in both.
 */
package org.chromium.viz.mojom;

import org.chromium.mojo.bindings.DataHeader;
import org.chromium.mojo.bindings.Struct;

public final class AnchorPositionScrollData extends Struct {

    /**
     * An 8-byte header, two 8-byte pointers at 8 and 16, and one byte of packed flags at 24,
     * padded to a multiple of 8: 8 + 8 + 8 + 8 = 32.
     */
    private static final int STRUCT_SIZE = 32;
    /**
     * Only version 0 is listed, and readAndValidateDataHeader checks each incoming header against
     * this list.
     */
    private static final DataHeader[] VERSION_ARRAY = new DataHeader[]{new DataHeader(32, 0)};
    private static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];

    public org.chromium.cc.mojom.ElementId[] adjustmentContainerIds;
    public org.chromium.gfx.mojom.Vector2d accumulatedScrollOrigin;
    public boolean needsScrollAdjustmentInX;
    public boolean needsScrollAdjustmentInY;

    private AnchorPositionScrollData(int version) {
        super(STRUCT_SIZE, version);
    }

    public AnchorPositionScrollData() {
        this(0);
    }

    public static AnchorPositionScrollData deserialize(org.chromium.mojo.bindings.Message message) {
        return decode(new org.chromium.mojo.bindings.Decoder(message));
    }

    /**
     * The struct holds no handles, so an empty handle list is enough to build the message.
     */
    public static AnchorPositionScrollData deserialize(java.nio.ByteBuffer data) {
        return deserialize(new org.chromium.mojo.bindings.Message(data,
                new java.util.ArrayList<org.chromium.mojo.system.Handle>()));
    }

    /**
     * A null decoder yields null, so nested decode calls pass straight through. The stack depth is
     * raised before reading and lowered in finally, so it stays balanced even when validation
     * throws.
     */
    public static AnchorPositionScrollData decode(org.chromium.mojo.bindings.Decoder decoder0) {
        if (decoder0 == null) {
            return null;
        }
        AnchorPositionScrollData result;
        decoder0.increaseStackDepth();
        try {
            org.chromium.mojo.bindings.DataHeader mainDataHeader = decoder0.readAndValidateDataHeader(VERSION_ARRAY);
            // The result keeps the version read from the incoming header, not the default 0.
            result = new AnchorPositionScrollData(mainDataHeader.elementsOrVersion);
    
            {
                org.chromium.mojo.bindings.Decoder decoder1 = decoder0.readPointer(8, false);
                // -1 accepts an array of any length. Each element is an 8-byte pointer after the
                // 8-byte array header, so element i sits at 8 + i * 8; element 2 is at 24.
                org.chromium.mojo.bindings.DataHeader si1 = decoder1.readDataHeaderForPointerArray(-1);
                result.adjustmentContainerIds = new org.chromium.cc.mojom.ElementId[si1.elementsOrVersion];
                for (int i1 = 0; i1 < si1.elementsOrVersion; ++i1) {
                    org.chromium.mojo.bindings.Decoder decoder2 = decoder1.readPointer(8 + i1 * 8, false);
                    result.adjustmentContainerIds[i1] = org.chromium.cc.mojom.ElementId.decode(decoder2);
                }
            }
    
            {
                org.chromium.mojo.bindings.Decoder decoder1 = decoder0.readPointer(16, false);
                result.accumulatedScrollOrigin = org.chromium.gfx.mojom.Vector2d.decode(decoder1);
            }
    
            // Both flags share the byte at offset 24: X is bit 0 and Y is bit 1.
            result.needsScrollAdjustmentInX = decoder0.readBoolean(24, 0);
    
            result.needsScrollAdjustmentInY = decoder0.readBoolean(24, 1);
        } finally {
            decoder0.decreaseStackDepth();
        }
        return result;
    }

    @Override
    protected final void encode(org.chromium.mojo.bindings.Encoder encoder0) {
        // Every offset written below must equal the one decode reads.
        org.chromium.mojo.bindings.Encoder encoder1 = encoder0.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
        
        // A null array is written as a null pointer, and the false flag marks the field
        // non-nullable, as in decode's readPointer(8, false).
        if (adjustmentContainerIds == null) {
            encoder1.encodeNullPointer(8, false);
        } else {
            org.chromium.mojo.bindings.Encoder encoder2 = encoder1.encodePointerArray(adjustmentContainerIds.length, 8, -1);
            for (int i0 = 0; i0 < adjustmentContainerIds.length; ++i0) {
                // Each element goes in as a non-nullable pointer in slot 8 + i0 * 8 of the pointer
                // array.
                encoder2.encode(adjustmentContainerIds[i0], 8 + i0 * 8, false);
            }
        }
        
        encoder1.encode(accumulatedScrollOrigin, 16, false);
        
        encoder1.encode(needsScrollAdjustmentInX, 24, 0);
        
        encoder1.encode(needsScrollAdjustmentInY, 24, 1);
    }
}
