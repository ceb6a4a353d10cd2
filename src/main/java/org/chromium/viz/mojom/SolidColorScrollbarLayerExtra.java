/*
 * Maps a solid-color scrollbar layer onto a 32-byte Mojo struct. It holds a pointer to a nested
 * ScrollbarLayerBaseExtra at offset 8, two ints at 16 and 20, and a pointer to an SkColor4f at 24.
 * The decode method hands each pointer to the nested type's own decode, which raises the shared
 * stack depth again, and the encode method writes the same offsets.
 */
package org.chromium.viz.mojom;

import java.nio.ByteBuffer;
import java.util.ArrayList;

import org.chromium.mojo.bindings.DataHeader;
import org.chromium.mojo.bindings.Decoder;
import org.chromium.mojo.bindings.Encoder;
import org.chromium.mojo.bindings.Message;
import org.chromium.mojo.bindings.Struct;
import org.chromium.skia.mojom.SkColor4f;

/**
 * Map to SolidColorScrollbarLayerImpl.
 */
public final class SolidColorScrollbarLayerExtra extends Struct {

    /**
     * The 32 bytes break down as an 8-byte header, an 8-byte pointer, two 4-byte ints and another
     * 8-byte pointer.
     */
    private static final int STRUCT_SIZE = 32;
    private static final DataHeader[] VERSION_ARRAY = new DataHeader[] {new DataHeader(32, 0)};
    private static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];

    public ScrollbarLayerBaseExtra scrollbarBaseExtra;
    public int thumbThickness;
    public int trackStart;
    public SkColor4f color;

    private SolidColorScrollbarLayerExtra(int version) {
        super(STRUCT_SIZE, version);
    }

    public SolidColorScrollbarLayerExtra() {
        this(0);
    }

    public static SolidColorScrollbarLayerExtra deserialize(Message message) {
        return decode(new Decoder(message));
    }

    public static SolidColorScrollbarLayerExtra deserialize(ByteBuffer data) {
        return deserialize(new Message(data, new ArrayList<org.chromium.mojo.system.Handle>()));
    }

    public static SolidColorScrollbarLayerExtra decode(Decoder decoder0) {
        if (decoder0 == null) {
            return null;
        }
        decoder0.increaseStackDepth();
        SolidColorScrollbarLayerExtra result;
        try {
            DataHeader mainDataHeader = decoder0.readAndValidateDataHeader(VERSION_ARRAY);
            int elementsOrVersion = mainDataHeader.elementsOrVersion;
            result = new SolidColorScrollbarLayerExtra(elementsOrVersion);
            {
                Decoder decoder1 = decoder0.readPointer(8, false);
                // Both nested structs are read as non-nullable, so a decoded value always has its
                // base extra and its color.
                result.scrollbarBaseExtra = ScrollbarLayerBaseExtra.decode(decoder1);
            }
            {
                // The two ints are read as raw 32-bit values with no range check, so zero or
                // negative values pass through.
                result.thumbThickness = decoder0.readInt(16);
            }
            {
                result.trackStart = decoder0.readInt(20);
            }
            {
                Decoder decoder1 = decoder0.readPointer(24, false);
                result.color = SkColor4f.decode(decoder1);
            }
        } finally {
            decoder0.decreaseStackDepth();
        }
        return result;
    }

    @Override
    protected final void encode(Encoder encoder) {
        Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
        // Nested structs are written with nullable set to false, matching the non-nullable reads
        // in decode.
        encoder0.encode(scrollbarBaseExtra, 8, false);
        encoder0.encode(thumbThickness, 16);
        encoder0.encode(trackStart, 20);
        encoder0.encode(color, 24, false);
    }
}
