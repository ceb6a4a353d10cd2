/*
 * Reads and writes a 24-byte Mojo struct holding a status code, a network error code and an
 * optional Time. Decoding checks the status against TryGetProbabilisticRevealTokensStatus and so
 * depends on the range that class accepts. Encode writes the fields without checking them.
 */
package org.chromium.ip_protection.mojom;

import java.nio.ByteBuffer;
import java.util.ArrayList;

import org.chromium.mojo.bindings.DataHeader;
import org.chromium.mojo.bindings.Decoder;
import org.chromium.mojo.bindings.Encoder;
import org.chromium.mojo.bindings.Message;
import org.chromium.mojo.bindings.Struct;
import org.chromium.mojo_base.mojom.Time;

public final class TryGetProbabilisticRevealTokensResult extends Struct {

    /**
     * Two 4-byte ints share the first slot after the 8-byte header, at offsets 8 and 12, and the
     * Time pointer takes offset 16: 8 + 4 + 4 + 8 = 24.
     */
    private static final int STRUCT_SIZE = 24;
    private static final DataHeader[] VERSION_ARRAY = new DataHeader[] {new DataHeader(24, 0)};
    private static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];

    /**
     * One of the TryGetProbabilisticRevealTokensStatus values.
     */
    public int status;
    public int networkErrorCode;
    /**
     * Optional; may be null.
     */
    public Time tryAgainAfter;

    private TryGetProbabilisticRevealTokensResult(int version) {
        super(STRUCT_SIZE, version);
    }

    public TryGetProbabilisticRevealTokensResult() {
        this(0);
    }

    public static TryGetProbabilisticRevealTokensResult deserialize(Message message) {
        return decode(new Decoder(message));
    }

    public static TryGetProbabilisticRevealTokensResult deserialize(ByteBuffer data) {
        return deserialize(new Message(data, new ArrayList<>()));
    }

    /**
     * Returns null for the null Struct.
     */
    public static TryGetProbabilisticRevealTokensResult decode(Decoder decoder) {
        if (decoder == null) {
            return null;
        }
        TryGetProbabilisticRevealTokensResult result;
        decoder.increaseStackDepth();
        try {
            DataHeader mainDataHeader = decoder.readAndValidateDataHeader(VERSION_ARRAY);
            int elementsOrVersion = mainDataHeader.elementsOrVersion;
            
            result = new TryGetProbabilisticRevealTokensResult(elementsOrVersion);
            

            result.status = decoder.readInt(8);
            // A status outside 0 to 15 makes validate throw DeserializationException, which ends
            // decoding; the finally block still restores the stack depth. toKnownValue then
            // returns the value unchanged.
            TryGetProbabilisticRevealTokensStatus.validate(result.status);
            result.status = TryGetProbabilisticRevealTokensStatus.toKnownValue(result.status);

            result.networkErrorCode = decoder.readInt(12);

            {
                
                // Unlike the other struct fields in these files, this pointer is read with the
                // nullable flag set to true, matching the true passed in encode, so the Time may
                // be absent.
                Decoder decoder1 = decoder.readPointer(16, true);
                result.tryAgainAfter = Time.decode(decoder1);
            }
        } finally {
            decoder.decreaseStackDepth();
        }
        return result;
    }

    @Override
    protected final void encode(Encoder encoder) {
        Encoder encoderForTryGetProbabilisticRevealTokensResult  = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
        
        encoderForTryGetProbabilisticRevealTokensResult.encode(status, 8);

        encoderForTryGetProbabilisticRevealTokensResult.encode(networkErrorCode, 12);

        encoderForTryGetProbabilisticRevealTokensResult.encode(tryAgainAfter, 16, true);

    }
}
