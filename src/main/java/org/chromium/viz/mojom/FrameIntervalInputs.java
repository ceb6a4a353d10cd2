/*
 * Moves a frame time, three input flags, a scroll speed and an array of content interval entries
 * through a mojo message as a 32-byte version-0 struct. decode reads each field at a fixed offset
 * and encode writes the same offsets, so the two must change together. deserialize only wraps
 * bytes or a Message in a Decoder and passes it to decode.
 */
package org.chromium.viz.mojom;

import java.nio.ByteBuffer;
import java.util.ArrayList;

import org.chromium.mojo.bindings.DataHeader;
import org.chromium.mojo.bindings.Decoder;
import org.chromium.mojo.bindings.Encoder;
import org.chromium.mojo.bindings.Message;
import org.chromium.mojo.bindings.Struct;
import org.chromium.mojo_base.mojom.TimeTicks;

public final class FrameIntervalInputs extends Struct {

    /**
     * The 8-byte header is followed by a pointer at 8, a flag byte at 16, a float at 20 and the
     * array pointer at 24, which ends at byte 32.
     */
    private static final int STRUCT_SIZE = 32;
    private static final DataHeader[] VERSION_ARRAY = new DataHeader[] {new DataHeader(32, 0)};
    private static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];

    public TimeTicks frameTime;

    public boolean hasUserInput;

    public boolean hasInput;

    /**
     * The false initializer only matters for objects built with the public constructor; decode
     * overwrites the field with bit 2 of byte 16.
     */
    public boolean hasOnlyContentFrameIntervalUpdates = false;

    public float majorScrollSpeedInPixelsPerSecond;

    public ContentFrameIntervalInfo[] contentIntervalInfo;

    private FrameIntervalInputs(int version) {
        super(STRUCT_SIZE, version);
    }

    public FrameIntervalInputs() {
        this(0);
    }

    public static FrameIntervalInputs deserialize(Message message) {
        return decode(new Decoder(message));
    }

    public static FrameIntervalInputs deserialize(ByteBuffer data) {
        return deserialize(new Message(data, new ArrayList<>()));
    }

    @SuppressWarnings("unchecked")
    public static FrameIntervalInputs decode(Decoder decoder0) {
        if (decoder0 == null) {
            return null;
        }
        // Depth is lowered in the finally block, so the count is restored even if a nested decode
        // throws.
        decoder0.increaseStackDepth();
        FrameIntervalInputs result;
        try {
            DataHeader mainDataHeader = decoder0.readAndValidateDataHeader(VERSION_ARRAY);
            int elementsOrVersion = mainDataHeader.elementsOrVersion;
            result = new FrameIntervalInputs(elementsOrVersion);
            Decoder decoder1 = decoder0.readPointer(8, false);
            result.frameTime = TimeTicks.decode(decoder1);
            // The three flags are bits 0, 1 and 2 of the byte at offset 16; nothing is read from
            // the rest of bytes 16 to 19 before the float at 20.
            result.hasUserInput = decoder0.readBoolean(16, 0);
            result.hasInput = decoder0.readBoolean(16, 1);
            result.hasOnlyContentFrameIntervalUpdates = decoder0.readBoolean(16, 2);
            result.majorScrollSpeedInPixelsPerSecond = decoder0.readFloat(20);
            Decoder decoder1_1 = decoder0.readPointer(24, false);
            {
                // -1 accepts any length. Each element pointer sits at 8 + 8*i, so with three
                // entries the slots are at 8, 16 and 24.
                DataHeader si1 = decoder1_1.readDataHeaderForPointerArray(-1);
                result.contentIntervalInfo = new ContentFrameIntervalInfo[si1.elementsOrVersion];
                for (int i1 = 0; i1 < si1.elementsOrVersion; ++i1) {
                    Decoder decoder2 = decoder1_1.readPointer(8 + 8 * i1, false);
                    result.contentIntervalInfo[i1] = ContentFrameIntervalInfo.decode(decoder2);
                }
            }
        } finally {
            decoder0.decreaseStackDepth();
        }
        return result;
    }

    @Override
    protected final void encode(Encoder encoder) {
        Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
        encoder0.encode(this.frameTime, 8, false);
        encoder0.encode(this.hasUserInput, 16, 0);
        encoder0.encode(this.hasInput, 16, 1);
        encoder0.encode(this.hasOnlyContentFrameIntervalUpdates, 16, 2);
        encoder0.encode(this.majorScrollSpeedInPixelsPerSecond, 20);
        // A null array is written as a null pointer with the non-nullable flag, mirroring decode's
        // readPointer(24, false).
        if (this.contentIntervalInfo == null) {
            encoder0.encodeNullPointer(24, false);
        } else {
            // -1 matches decode's unfixed length, and each entry is written at the same 8 + 8*i
            // slot that decode reads.
            Encoder encoder1 =
                    encoder0.encodePointerArray(this.contentIntervalInfo.length, 24, -1);
            for (int i0 = 0; i0 < this.contentIntervalInfo.length; ++i0) {
                encoder1.encode(this.contentIntervalInfo[i0], 8 + 8 * i0, false);
            }
        }
    }
}
