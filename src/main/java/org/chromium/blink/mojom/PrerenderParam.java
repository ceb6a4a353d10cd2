/*
 * Struct holding a string and two flags, serialized to and from a 24-byte mojo message body.
 * decode reads a validated header, then each field at a fixed byte offset; encode writes the same
 * fields at the same offsets, so the two must change together.
 */
package org.chromium.blink.mojom;

import java.nio.ByteBuffer;
import java.util.ArrayList;

import org.chromium.mojo.bindings.DataHeader;
import org.chromium.mojo.bindings.Decoder;
import org.chromium.mojo.bindings.Encoder;
import org.chromium.mojo.bindings.Message;
import org.chromium.mojo.bindings.Struct;

public final class PrerenderParam extends Struct {

    /**
     * An 8-byte header, an 8-byte string pointer at offset 8, then both booleans in one byte at
     * offset 16, which is padded out to 24.
     */
    private static final int STRUCT_SIZE = 24;
    private static final DataHeader[] VERSION_ARRAY = new DataHeader[]{new DataHeader(24, 0)
    };
    private static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];
    public String pageMetricSuffix;
    public boolean shouldWarmUpCompositor;
    public boolean shouldPreparePaintTree;

    private PrerenderParam(int version) {
        super(STRUCT_SIZE, version);
    }

    public PrerenderParam() {
        this(0);
    }

    public static PrerenderParam deserialize(Message message) {
        return decode(new Decoder(message));
    }

    public static PrerenderParam deserialize(ByteBuffer data) {
        return deserialize(new Message(data, new ArrayList<org.chromium.mojo.system.Handle>()));
    }

    public static PrerenderParam decode(Decoder decoder0) {
        if (decoder0 == null) {
            return null;
        }
        // Depth is raised for this nested decode and lowered in finally, so it is restored even
        // when header validation or a field read throws.
        decoder0.increaseStackDepth();
        PrerenderParam result;
        try {
            DataHeader mainDataHeader =
                decoder0.readAndValidateDataHeader(VERSION_ARRAY);
            int elementsOrVersion = mainDataHeader.elementsOrVersion;
            result = new PrerenderParam(elementsOrVersion);

            // Passing false means the string is not nullable, so a null pointer makes decoding
            // fail rather than leaving the field null.
            result.pageMetricSuffix = decoder0.readString(8, false);

            result.shouldWarmUpCompositor = decoder0.readBoolean(16, 0);

            // Shares byte 16 with the previous flag; the second argument is the bit index, so
            // these two flags are bits 0 and 1.
            result.shouldPreparePaintTree = decoder0.readBoolean(16, 1);
        } finally {
            decoder0.decreaseStackDepth();
        }
        return result;
    }

    @Override
    protected final void encode(Encoder encoder) {
        Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);

        encoder0.encode(this.pageMetricSuffix, 8, false);

        encoder0.encode(this.shouldWarmUpCompositor, 16, 0);

        encoder0.encode(this.shouldPreparePaintTree, 16, 1);
    }
}
