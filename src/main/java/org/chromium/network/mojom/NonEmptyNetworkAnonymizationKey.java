/*
 * Converts a network anonymization key between objects and wire bytes. The key holds a top-frame
 * site, a cross-site flag, a partition enum value and a nonce. decode validates the header,
 * follows pointers for the site and the nonce, and checks and normalizes the partition int. encode
 * writes each field back at the offset decode reads it from.
 */
package org.chromium.network.mojom;

import java.nio.ByteBuffer;
import java.util.ArrayList;

import org.chromium.mojo.bindings.DataHeader;
import org.chromium.mojo.bindings.Decoder;
import org.chromium.mojo.bindings.Encoder;
import org.chromium.mojo.bindings.Message;
import org.chromium.mojo.bindings.Struct;
import org.chromium.mojo_base.mojom.UnguessableToken;

public final class NonEmptyNetworkAnonymizationKey extends Struct {

    /**
     * The layout is an 8-byte header, the site pointer at 8, the flag at 16, the 4-byte partition
     * at 20 and the nonce pointer at 24, which totals 32 bytes.
     */
    private static final int STRUCT_SIZE = 32;
    private static final DataHeader[] VERSION_ARRAY = new DataHeader[] {new DataHeader(32, 0)};
    private static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];

    public SchemefulSite topFrameSite;
    public boolean isCrossSite;
    public int networkIsolationPartition;
    public UnguessableToken nonce;

    private NonEmptyNetworkAnonymizationKey(int version) {
        super(STRUCT_SIZE, version);
    }

    public NonEmptyNetworkAnonymizationKey() {
        this(0);
    }

    public static NonEmptyNetworkAnonymizationKey deserialize(Message message) {
        return decode(new Decoder(message));
    }

    public static NonEmptyNetworkAnonymizationKey deserialize(ByteBuffer data) {
        return deserialize(new Message(data, new ArrayList<>()));
    }

    @SuppressWarnings("unchecked")
    public static NonEmptyNetworkAnonymizationKey decode(Decoder decoder0) {
        if (decoder0 == null) {
            return null;
        }
        decoder0.increaseStackDepth();
        NonEmptyNetworkAnonymizationKey result;
        try {
            DataHeader mainDataHeader = decoder0.readAndValidateDataHeader(VERSION_ARRAY);
            int elementsOrVersion = mainDataHeader.elementsOrVersion;
            result = new NonEmptyNetworkAnonymizationKey(elementsOrVersion);
            {
                
                // The false argument marks the site pointer as non-nullable, unlike the nonce
                // pointer at offset 24.
                Decoder decoder1 = decoder0.readPointer(8, false);
                result.topFrameSite = SchemefulSite.decode(decoder1);
            }
            {
                
                // The flag takes bit 0 of byte 16. It shares the 8-byte slot between the two
                // pointers with the partition int at byte 20.
                result.isCrossSite = 
                        decoder0.readBoolean(16, 0);
            }
            {
                
                result.networkIsolationPartition = 
                        decoder0.readInt(20);
                // The raw int is checked by validate first and then replaced with the value
                // toKnownValue returns for it.
                NetworkIsolationPartition.validate(result.networkIsolationPartition);
                result.networkIsolationPartition = NetworkIsolationPartition.toKnownValue(result.networkIsolationPartition);
            }
            {
                
                // The true argument marks the nonce pointer as nullable, unlike the site pointer
                // at offset 8.
                Decoder decoder1 = decoder0.readPointer(24, true);
                result.nonce = UnguessableToken.decode(decoder1);
            }
        } finally {
            decoder0.decreaseStackDepth();
        }
        return result;
    }

    @SuppressWarnings("unchecked")
    @Override
    protected final void encode(Encoder encoder) {
        Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);

        encoder0.encode(this.topFrameSite, 8, false);
        encoder0.encode(this.isCrossSite, 16, 0);
        encoder0.encode(this.networkIsolationPartition, 20);
        // The nullable flag here must match the true passed to readPointer(24, true) in decode.
        encoder0.encode(this.nonce, 24, true);
    }
}
