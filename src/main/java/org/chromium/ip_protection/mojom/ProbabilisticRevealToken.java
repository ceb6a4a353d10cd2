/*
 * Reads and writes a 32-byte Mojo struct made of one int and two strings, and decode and encode
 * use the same offsets. Both deserialize overloads end in decode. The int field named version is
 * payload data, separate from the struct header version that the private constructor passes to
 * Struct.
 */
package org.chromium.ip_protection.mojom;

import java.nio.ByteBuffer;
import java.util.ArrayList;

import org.chromium.mojo.bindings.DataHeader;
import org.chromium.mojo.bindings.Decoder;
import org.chromium.mojo.bindings.Encoder;
import org.chromium.mojo.bindings.Message;
import org.chromium.mojo.bindings.Struct;

public final class ProbabilisticRevealToken extends Struct {

    /**
     * The size is 8 header bytes, a 4-byte int at offset 8, 4 padding bytes so the next pointer is
     * 8-aligned, and two 8-byte string pointers at 16 and 24: 8 + 4 + 4 + 8 + 8 = 32.
     */
    private static final int STRUCT_SIZE = 32;
    private static final DataHeader[] VERSION_ARRAY = new DataHeader[] {new DataHeader(32, 0)};
    private static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];

    public int version;
    public String u;
    public String e;

    /**
     * Here the parameter is the header's elementsOrVersion when called from decode, or 0 when
     * called from the public constructor; it is not the int field of the same name.
     */
    private ProbabilisticRevealToken(int version) {
        super(STRUCT_SIZE, version);
    }

    public ProbabilisticRevealToken() {
        this(0);
    }

    public static ProbabilisticRevealToken deserialize(Message message) {
        return decode(new Decoder(message));
    }

    public static ProbabilisticRevealToken deserialize(ByteBuffer data) {
        return deserialize(new Message(data, new ArrayList<>()));
    }

    /**
     * Returns null for the null Struct.
     */
    public static ProbabilisticRevealToken decode(Decoder decoder) {
        if (decoder == null) {
            return null;
        }
        ProbabilisticRevealToken result;
        decoder.increaseStackDepth();
        try {
            DataHeader mainDataHeader = decoder.readAndValidateDataHeader(VERSION_ARRAY);
            int elementsOrVersion = mainDataHeader.elementsOrVersion;
            
            result = new ProbabilisticRevealToken(elementsOrVersion);
            

            result.version = decoder.readInt(8);

            result.u = decoder.readString(16, false);

            result.e = decoder.readString(24, false);
        } finally {
            decoder.decreaseStackDepth();
        }
        return result;
    }

    @Override
    protected final void encode(Encoder encoder) {
        Encoder encoderForProbabilisticRevealToken  = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
        
        encoderForProbabilisticRevealToken.encode(version, 8);

        encoderForProbabilisticRevealToken.encode(u, 16, false);

        encoderForProbabilisticRevealToken.encode(e, 24, false);

    }
}
