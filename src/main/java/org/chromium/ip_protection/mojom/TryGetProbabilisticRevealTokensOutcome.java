/*
 * Reads and writes a 56-byte Mojo struct whose first slot points to an array of
 * ProbabilisticRevealToken structs, followed by a key string, two longs, an int and an epoch
 * string. Decoding walks the token array one pointer at a time and hands each element to
 * ProbabilisticRevealToken.decode. Encoding writes the same layout back, so the offsets in the two
 * methods must stay in step.
 */
package org.chromium.ip_protection.mojom;

import java.nio.ByteBuffer;
import java.util.ArrayList;

import org.chromium.mojo.bindings.DataHeader;
import org.chromium.mojo.bindings.Decoder;
import org.chromium.mojo.bindings.Encoder;
import org.chromium.mojo.bindings.Message;
import org.chromium.mojo.bindings.Struct;

public final class TryGetProbabilisticRevealTokensOutcome extends Struct {

    /**
     * The layout is an 8-byte header, the token array pointer at 8, the key pointer at 16, longs
     * at 24 and 32, an int at 40 plus 4 padding bytes, and the epoch pointer at 48, which gives
     * 56.
     */
    private static final int STRUCT_SIZE = 56;
    private static final DataHeader[] VERSION_ARRAY = new DataHeader[] {new DataHeader(56, 0)};
    private static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];

    public ProbabilisticRevealToken[] tokens;
    public String publicKey;
    public long expirationTimeSeconds;
    public long nextEpochStartTimeSeconds;
    public int numTokensWithSignal;
    public String epochId;

    private TryGetProbabilisticRevealTokensOutcome(int version) {
        super(STRUCT_SIZE, version);
    }

    public TryGetProbabilisticRevealTokensOutcome() {
        this(0);
    }

    public static TryGetProbabilisticRevealTokensOutcome deserialize(Message message) {
        return decode(new Decoder(message));
    }

    public static TryGetProbabilisticRevealTokensOutcome deserialize(ByteBuffer data) {
        return deserialize(new Message(data, new ArrayList<>()));
    }

    /**
     * Returns null for the null Struct.
     */
    public static TryGetProbabilisticRevealTokensOutcome decode(Decoder decoder) {
        if (decoder == null) {
            return null;
        }
        TryGetProbabilisticRevealTokensOutcome result;
        decoder.increaseStackDepth();
        try {
            DataHeader mainDataHeader = decoder.readAndValidateDataHeader(VERSION_ARRAY);
            int elementsOrVersion = mainDataHeader.elementsOrVersion;
            
            result = new TryGetProbabilisticRevealTokensOutcome(elementsOrVersion);
            

            {
                Decoder decoder1 = decoder.readPointer(8, false);
                // Passing -1 means no fixed element count is required; the count comes from the
                // array header's elementsOrVersion and sets the size of the Java array.
                DataHeader si1 = decoder1.readDataHeaderForPointerArray(-1);
                result.tokens = new ProbabilisticRevealToken[si1.elementsOrVersion];
                for (int i1 = 0; i1 < si1.elementsOrVersion; ++i1) {
                    // Element pointers follow the array's own 8-byte header, so entry i sits at 8
                    // + 8 * i; for i = 2 that is offset 24. The false flag marks the entries as
                    // non-nullable.
                    Decoder decoder2 = decoder1.readPointer(8 + 8 * i1, false);
                    
                    result.tokens[i1] = ProbabilisticRevealToken.decode(decoder2);
                }
            }

            result.publicKey = decoder.readString(16, false);

            result.expirationTimeSeconds = decoder.readLong(24);

            result.nextEpochStartTimeSeconds = decoder.readLong(32);

            result.numTokensWithSignal = decoder.readInt(40);

            result.epochId = decoder.readString(48, false);
        } finally {
            decoder.decreaseStackDepth();
        }
        return result;
    }

    @Override
    protected final void encode(Encoder encoder) {
        Encoder encoderForTryGetProbabilisticRevealTokensOutcome  = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
        
        // A null tokens field takes the null-pointer path with the non-nullable flag. Otherwise a
        // pointer array of tokens.length slots is created at offset 8, and each token is encoded
        // into slot 8 + 8 * i, mirroring decode.
        if (tokens == null) {
            encoderForTryGetProbabilisticRevealTokensOutcome.encodeNullPointer(8, false);
        } else {
            Encoder encoder1 = encoderForTryGetProbabilisticRevealTokensOutcome.encodePointerArray(tokens.length, 8, -1);
            for (int i0 = 0; i0 < tokens.length; ++i0) {
                
                encoder1.encode(tokens[i0], 8 + 8 * i0, false);
            }
        }

        encoderForTryGetProbabilisticRevealTokensOutcome.encode(publicKey, 16, false);

        encoderForTryGetProbabilisticRevealTokensOutcome.encode(expirationTimeSeconds, 24);

        encoderForTryGetProbabilisticRevealTokensOutcome.encode(nextEpochStartTimeSeconds, 32);

        encoderForTryGetProbabilisticRevealTokensOutcome.encode(numTokensWithSignal, 40);

        encoderForTryGetProbabilisticRevealTokensOutcome.encode(epochId, 48, false);

    }
}
