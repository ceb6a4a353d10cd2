/*
 * Struct pairing a Time value with a string, serialized to and from a 24-byte mojo message body.
 * decode validates the header, then reads the Time through a pointer at offset 8 and the string at
 * offset 16; encode writes the same offsets, so both must stay in step.
 */
package org.chromium.blink.mojom;

import java.nio.ByteBuffer;
import java.util.ArrayList;

import org.chromium.mojo.bindings.DataHeader;
import org.chromium.mojo.bindings.Decoder;
import org.chromium.mojo.bindings.Encoder;
import org.chromium.mojo.bindings.Message;
import org.chromium.mojo.bindings.Struct;
import org.chromium.mojo_base.mojom.Time;

public final class PreviousWin extends Struct {

    private static final int STRUCT_SIZE = 24;
    private static final DataHeader[] VERSION_ARRAY = new DataHeader[]{new DataHeader(24, 0)
    };
    private static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];
    public Time time;
    public String adJson;

    private PreviousWin(int version) {
        super(STRUCT_SIZE, version);
    }

    public PreviousWin() {
        this(0);
    }

    public static PreviousWin deserialize(Message message) {
        return decode(new Decoder(message));
    }

    public static PreviousWin deserialize(ByteBuffer data) {
        return deserialize(new Message(data, new ArrayList<org.chromium.mojo.system.Handle>()));
    }

    public static PreviousWin decode(Decoder decoder0) {
        if (decoder0 == null) {
            return null;
        }
        // Raised before the nested reads, including the Time struct, and restored in finally even
        // if a read throws.
        decoder0.increaseStackDepth();
        PreviousWin result;
        try {
            DataHeader mainDataHeader =
                decoder0.readAndValidateDataHeader(VERSION_ARRAY);
            int elementsOrVersion = mainDataHeader.elementsOrVersion;
            result = new PreviousWin(elementsOrVersion);

            // Nullable false rejects a null pointer; the returned sub-decoder is positioned at the
            // nested Time data that Time.decode reads.
            Decoder decoder1 = decoder0.readPointer(8, false);
            result.time = Time.decode(decoder1);

            result.adJson = decoder0.readString(16, false);
        } finally {
            decoder0.decreaseStackDepth();
        }
        return result;
    }

    @Override
    protected final void encode(Encoder encoder) {
        Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);

        // Time is a nested struct, so a pointer is written at offset 8 and the struct itself is
        // serialized out of line.
        encoder0.encode(this.time, 8, false);

        encoder0.encode(this.adJson, 16, false);
    }
}
