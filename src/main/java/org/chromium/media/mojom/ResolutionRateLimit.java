/*
 * Serializes a frame size, bitrate bounds and a maximum framerate, kept as a numerator and
 * denominator pair, into a 40-byte Mojo struct. decode reads the header, then follows a required
 * pointer to the Size, then reads five 32-bit ints packed back to back. encode writes the same
 * fields at the same offsets, so moving a field's offset has to be done in both methods.
 */
package org.chromium.media.mojom;

import java.nio.ByteBuffer;
import java.util.ArrayList;

import org.chromium.gfx.mojom.Size;
import org.chromium.mojo.bindings.DataHeader;
import org.chromium.mojo.bindings.Decoder;
import org.chromium.mojo.bindings.Encoder;
import org.chromium.mojo.bindings.Message;
import org.chromium.mojo.bindings.Struct;

public final class ResolutionRateLimit extends Struct {

    /**
     * 40 = 8-byte header + 8-byte pointer at offset 8 + five 4-byte ints at offsets 16 through 35,
     * padded up to a multiple of 8.
     */
    private static final int STRUCT_SIZE = 40;
    private static final DataHeader[] VERSION_ARRAY = new DataHeader[] {new DataHeader(40, 0)};
    private static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];

    public Size frameSize;
    public int minStartBitrateBps;
    public int minBitrateBps;
    public int maxBitrateBps;
    /**
     * The framerate limit is stored as a fraction, for example 30000 over 1001, not as a float;
     * decode accepts any int here, including zero.
     */
    public int maxFramerateNumerator;
    public int maxFramerateDenominator;

    private ResolutionRateLimit(int version) {
        super(STRUCT_SIZE, version);
    }

    public ResolutionRateLimit() {
        this(0);
    }

    public static ResolutionRateLimit deserialize(Message message) {
        return decode(new Decoder(message));
    }

    public static ResolutionRateLimit deserialize(ByteBuffer data) {
        return deserialize(new Message(data, new ArrayList<>()));
    }


    public static ResolutionRateLimit decode(Decoder decoder) {
        if (decoder == null) {
            return null;
        }
        // Depth is raised before reading and lowered in the finally block, so it is restored even
        // when header validation or a nested decode throws.
        decoder.increaseStackDepth();
        ResolutionRateLimit result;
        try {
            DataHeader mainDataHeader = decoder.readAndValidateDataHeader(VERSION_ARRAY);
            int elementsOrVersion = mainDataHeader.elementsOrVersion;
            result = new ResolutionRateLimit(elementsOrVersion);
            {
                // false makes frameSize required, so a null pointer here makes decoding fail
                // instead of leaving the field null.
                Decoder decoder1 = decoder.readPointer(8, false);
                result.frameSize = Size.decode(decoder1);
            }

            result.minStartBitrateBps = decoder.readInt(16);
            result.minBitrateBps = decoder.readInt(20);
            result.maxBitrateBps = decoder.readInt(24);
            result.maxFramerateNumerator = decoder.readInt(28);
            result.maxFramerateDenominator = decoder.readInt(32);
        } finally {
            decoder.decreaseStackDepth();
        }
        return result;
    }

    @SuppressWarnings("unchecked")
    @Override
    protected final void encode(Encoder encoder) {
        Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
        encoder0.encode(this.frameSize, 8, false);
        encoder0.encode(this.minStartBitrateBps, 16);
        encoder0.encode(this.minBitrateBps, 20);
        encoder0.encode(this.maxBitrateBps, 24);
        encoder0.encode(this.maxFramerateNumerator, 28);
        encoder0.encode(this.maxFramerateDenominator, 32);
    }
}
