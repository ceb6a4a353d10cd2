/*
 * Serializes retry settings as a 40-byte Mojo struct. After the 8-byte header, maxAttempts sits at
 * offset 8. The byte at offset 12 holds four flag bits: bit 0 marks whether backoffFactor is
 * present and bits 1 to 3 hold the three retry booleans. Nullable pointers to TimeDelta structs
 * sit at 16 and 32, and the backoff double sits at 24. decode and encode visit the same offsets
 * and bits, so a change to one must be mirrored in the other.
 */
package org.chromium.network.mojom;

import java.nio.ByteBuffer;
import java.util.ArrayList;

import org.chromium.mojo.bindings.DataHeader;
import org.chromium.mojo.bindings.Decoder;
import org.chromium.mojo.bindings.Encoder;
import org.chromium.mojo.bindings.Message;
import org.chromium.mojo.bindings.Struct;
import org.chromium.mojo_base.mojom.TimeDelta;

public final class FetchRetryOptions extends Struct {

    /**
     * 8 header bytes + 4 int + 1 flag byte padded to 16, then an 8-byte pointer, an 8-byte double
     * and a second 8-byte pointer, giving 40.
     */
    private static final int STRUCT_SIZE = 40;
    private static final DataHeader[] VERSION_ARRAY = new DataHeader[] {new DataHeader(40, 0)};
    private static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];
    public int maxAttempts;
    /**
     * A boxed Double so that absence can be expressed; null is carried as a cleared presence bit,
     * not as a special number.
     */
    public Double backoffFactor;
    public boolean retryAfterUnload = false;
    public boolean retryNonIdempotent = false;
    public boolean retryOnlyIfServerUnreached = false;
    public TimeDelta initialDelay;
    public TimeDelta maxAge;

    private FetchRetryOptions(int version) {
        super(STRUCT_SIZE, version);
    }

    public FetchRetryOptions() {
        this(0);
    }

    public static FetchRetryOptions deserialize(Message message) {
        return decode(new Decoder(message));
    }

    public static FetchRetryOptions deserialize(ByteBuffer data) {
        return deserialize(new Message(data, new ArrayList<>()));
    }


    public static FetchRetryOptions decode(Decoder decoder) {
        if (decoder == null) {
            return null;
        }
        decoder.increaseStackDepth();
        FetchRetryOptions result;
        try {
            DataHeader mainDataHeader = decoder.readAndValidateDataHeader(VERSION_ARRAY);
            int elementsOrVersion = mainDataHeader.elementsOrVersion;
            result = new FetchRetryOptions(elementsOrVersion);
            result.maxAttempts = decoder.readInt(8);
            // Bit 0 of byte 12 says whether the double at offset 24 is meaningful. When it is
            // clear, the stored double is ignored and the field becomes null.
            if (decoder.readBoolean(12, 0)) {
                result.backoffFactor = new Double(decoder.readDouble(24));
            } else {
                result.backoffFactor = null;
            }
            result.retryAfterUnload = decoder.readBoolean(12, 1);
            result.retryNonIdempotent = decoder.readBoolean(12, 2);
            result.retryOnlyIfServerUnreached = decoder.readBoolean(12, 3);
            {
                // true marks the pointer as nullable, so a null initialDelay is accepted here.
                Decoder decoder1 = decoder.readPointer(16, true);
                result.initialDelay = TimeDelta.decode(decoder1);
            }
            {
                // maxAge is also nullable, at offset 32, past the double at 24.
                Decoder decoder1 = decoder.readPointer(32, true);
                result.maxAge = TimeDelta.decode(decoder1);
            }
        } finally {
            decoder.decreaseStackDepth();
        }
        return result;
    }

    @Override
    protected final void encode(Encoder encoder) {
        Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
        encoder0.encode(maxAttempts, 8);
        // For example, a null backoffFactor clears bit 0 and writes 0.0 at offset 24; decode then
        // sees the clear bit and restores null, whatever is stored at 24.
        boolean backoffFactorPresent = this.backoffFactor != null;
        double backoffFactor = backoffFactorPresent ? this.backoffFactor : 0;
        encoder0.encode(backoffFactorPresent, 12, 0);
        encoder0.encode(backoffFactor, 24);
        encoder0.encode(this.retryAfterUnload, 12, 1);
        encoder0.encode(this.retryNonIdempotent, 12, 2);
        encoder0.encode(this.retryOnlyIfServerUnreached, 12, 3);
        // The trailing true permits a null TimeDelta, matching the nullable read in decode.
        encoder0.encode(initialDelay, 16, true);
        encoder0.encode(maxAge, 32, true);
    }

}
