/*
 * Carries an issuer origin and the number of tokens held for it over Mojo. decode reads the origin
 * through a pointer at offset 8, delegating to Origin.decode, and then reads the int count at
 * offset 16. encode writes the same two fields at the same offsets.
 */
package org.chromium.network.mojom;

import java.nio.ByteBuffer;
import java.util.ArrayList;

import org.chromium.mojo.bindings.DataHeader;
import org.chromium.mojo.bindings.Decoder;
import org.chromium.mojo.bindings.Encoder;
import org.chromium.mojo.bindings.Message;
import org.chromium.mojo.bindings.Struct;
import org.chromium.url.internal.mojom.Origin;

/**
 * A pair of issuer origin and number of tokens stored for that issuer.
 */
public final  class StoredTrustTokensForIssuer extends Struct {

    /**
     * Eight header bytes, an 8-byte origin pointer and a 4-byte count padded to 8 make 24.
     */
    private static final int STRUCT_SIZE = 24;
    private static final DataHeader[] VERSION_ARRAY = new DataHeader[] {new DataHeader(STRUCT_SIZE, 0)};
    private static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];



    public Origin issuer;

    public int count;

    public StoredTrustTokensForIssuer() {
        this(0);
    }

    private  StoredTrustTokensForIssuer(int version) {
        super(STRUCT_SIZE, version);
    }

    public static StoredTrustTokensForIssuer deserialize(Message message) {
        return decode(new Decoder(message));
    }

    public static StoredTrustTokensForIssuer deserialize(ByteBuffer data) {
        return deserialize(new Message(data, new ArrayList<>()));
    }

    @SuppressWarnings("unchecked")
    public static StoredTrustTokensForIssuer decode(Decoder decoder0) {
        if (decoder0 == null) {
            return null;
        }
        StoredTrustTokensForIssuer result;
        decoder0.increaseStackDepth();
        try {

            {
                DataHeader mainDataHeader = decoder0.readAndValidateDataHeader(VERSION_ARRAY);
                int elementsOrVersion = mainDataHeader.elementsOrVersion;

                result = new StoredTrustTokensForIssuer(elementsOrVersion);
            }

            {
                // Read as non-nullable; Origin.decode then parses the nested struct from the
                // returned sub-decoder.
                Decoder decoder1 = decoder0.readPointer(8, false);
                result.issuer = Origin.decode(decoder1);
            }

            // The count is read as a plain int with no range check, so any value the sender wrote,
            // including a negative one, is kept.
            result.count = decoder0.readInt(16);

        } finally {
            decoder0.decreaseStackDepth();
        }
        return result;
    }

    @Override
    protected final void encode(Encoder encoder) { 
        Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);

        // The false flag marks the origin as required, matching decode.
        encoder0.encode(issuer, 8, false);

        encoder0.encode(count, 16);

    }

}
