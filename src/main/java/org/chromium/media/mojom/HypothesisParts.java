/*
 * Serializes and deserializes a struct that holds an array of text strings and a time offset. It
 * uses a 24-byte layout: an 8-byte header, a pointer to the string array at offset 8, and a
 * pointer to the TimeDelta at offset 16. decode and encode use the same offsets, so a layout
 * change must touch both.
 */
package org.chromium.media.mojom;

import java.nio.ByteBuffer;
import java.util.ArrayList;

import org.chromium.mojo.bindings.DataHeader;
import org.chromium.mojo.bindings.Decoder;
import org.chromium.mojo.bindings.Encoder;
import org.chromium.mojo.bindings.Message;
import org.chromium.mojo.bindings.Struct;
import org.chromium.mojo_base.mojom.TimeDelta;

/**
 * HypothesisParts Struct
 *
 * <p>Text of a hypothesis part together with its offset.
 */
public final class HypothesisParts extends Struct {

    /**
     * 24 bytes is the 8-byte header plus two 8-byte pointer slots, and it equals the size of the
     * only version header (version 0).
     */
    private static final int STRUCT_SIZE = 24;
    private static final DataHeader[] VERSION_ARRAY = new DataHeader[] {new DataHeader(24, 0)};
    private static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];

    public String[] text;

    public TimeDelta hypothesisPartOffset;

    private HypothesisParts(int version) {
        super(STRUCT_SIZE, version);
    }

    public HypothesisParts() {
        this(0);
    }

    /**
     * Deserializes a new instance of {@link HypothesisParts} from data contained in the given
     * message.
     */
    public static HypothesisParts deserialize(Message message) {
        return decode(new Decoder(message));
    }

    /** Deserializes a new instance of {@link HypothesisParts} from the given data. */
    public static HypothesisParts deserialize(ByteBuffer data) {
        return HypothesisParts.deserialize(new Message(data, new ArrayList<>()));
    }

    /** Returns {@link HypothesisParts} decoded from the given decoder or null. */
    public static HypothesisParts decode(Decoder decoder) {
        if (decoder == null) {
            return null;
        }
        decoder.increaseStackDepth();
        HypothesisParts result;
        try {
            DataHeader mainDataHeader = decoder.readAndValidateDataHeader(VERSION_ARRAY);
            int elementsOrVersion = mainDataHeader.elementsOrVersion;
            result = new HypothesisParts(elementsOrVersion);

            // The false argument marks the array pointer as not nullable when it is read.
            Decoder decoder0 = decoder.readPointer(8, false);
            {
                // -1 means the array header is not checked against a fixed element count, so any
                // length is accepted.
                DataHeader si0 = decoder0.readDataHeaderForPointerArray(-1);
                result.text = new String[si0.elementsOrVersion];
                for (int i0 = 0; i0 < si0.elementsOrVersion; ++i0) {

                    // Each element is an 8-byte string pointer after the array's own 8-byte
                    // header, so element i sits at 8 + 8 * i; for example, i = 2 is read at offset
                    // 24.
                    result.text[i0] = decoder0.readString(8 + 8 * i0, false);
                }
            }

            Decoder decoder1 = decoder.readPointer(16, false);
            result.hypothesisPartOffset = TimeDelta.decode(decoder1);
        } finally {
            decoder.decreaseStackDepth();
        }
        return result;
    }

    /** Encode the given struct inline. */
    @Override
    protected final void encode(Encoder encoder) {
        Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);

        // A null text array is written as a null pointer with the same non-nullable flag that
        // decode uses for this field.
        if (this.text == null) {
            encoder0.encodeNullPointer(8, false);
        } else {
            // Allocates text.length pointer slots for the field at offset 8; -1 again means no
            // fixed length.
            Encoder encoder1 = encoder0.encodePointerArray(this.text.length, 8, -1);
            for (int i0 = 0; i0 < this.text.length; ++i0) {

                encoder1.encode(this.text[i0], 8 + 8 * i0, false);
            }
        }

        encoder0.encode(this.hypothesisPartOffset, 16, false);
    }
}
