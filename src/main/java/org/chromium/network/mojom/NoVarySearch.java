/*
 * Converts a struct holding a search-parameter variance and a key-order flag to and from its wire
 * bytes. Each deserialize overload wraps its input, the bytes in a Message and the Message in a
 * Decoder, and hands off to decode. decode checks the header and reads each field at a fixed byte
 * offset, and encode writes the same fields at the same offsets, so the two methods must stay in
 * step.
 */
package org.chromium.network.mojom;

import java.nio.ByteBuffer;
import java.util.ArrayList;

import org.chromium.mojo.bindings.DataHeader;
import org.chromium.mojo.bindings.Decoder;
import org.chromium.mojo.bindings.Encoder;
import org.chromium.mojo.bindings.Message;
import org.chromium.mojo.bindings.Struct;

public final class NoVarySearch extends Struct {

    /**
     * Eight header bytes are followed by the field area, which ends with the flag at byte 24 and
     * is padded out to 32.
     */
    private static final int STRUCT_SIZE = 32;
    /**
     * Only version 0 is listed, so an incoming header is validated against this single size and
     * version.
     */
    private static final DataHeader[] VERSION_ARRAY = new DataHeader[] {new DataHeader(32, 0)};
    private static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];

    public SearchParamsVariance searchVariance;
    public boolean varyOnKeyOrder;

    private NoVarySearch(int version) {
        super(STRUCT_SIZE, version);
    }

    public NoVarySearch() {
        this(0);
    }

    public static NoVarySearch deserialize(Message message) {
        return decode(new Decoder(message));
    }

    public static NoVarySearch deserialize(ByteBuffer data) {
        return deserialize(new Message(data, new ArrayList<>()));
    }

    @SuppressWarnings("unchecked")
    public static NoVarySearch decode(Decoder decoder0) {
        if (decoder0 == null) {
            return null;
        }
        // The depth is raised before reading and lowered in finally, so a failed header check or
        // field read still leaves the decoder's nesting count balanced.
        decoder0.increaseStackDepth();
        NoVarySearch result;
        try {
            DataHeader mainDataHeader = decoder0.readAndValidateDataHeader(VERSION_ARRAY);
            int elementsOrVersion = mainDataHeader.elementsOrVersion;
            result = new NoVarySearch(elementsOrVersion);
            {
                
                // The variance is read in place at offset 8 rather than through a pointer, so it
                // fills the bytes up to the flag at 24.
                result.searchVariance = 
                        SearchParamsVariance.decode(decoder0, 8);
            }
            {
                
                result.varyOnKeyOrder = 
                        decoder0.readBoolean(24, 0);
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

        encoder0.encode(this.searchVariance, 8, false);
        // The flag is written to bit 0 of byte 24, matching readBoolean(24, 0) in decode.
        encoder0.encode(this.varyOnKeyOrder, 24, 0);
    }
}
