/*
 * Carries a cookie string together with a 64-bit version number and an optional read-only shared
 * memory region across a Mojo pipe. decode validates the header, then reads the long at byte 8, a
 * nullable pointer at byte 16 for the region and a non-nullable string at byte 24. encode writes
 * the fields back at the same offsets, so both sides depend on this 32-byte layout.
 */
package org.chromium.network.mojom;

import java.nio.ByteBuffer;
import java.util.ArrayList;

import org.chromium.mojo.bindings.DataHeader;
import org.chromium.mojo.bindings.Decoder;
import org.chromium.mojo.bindings.Encoder;
import org.chromium.mojo.bindings.Message;
import org.chromium.mojo.bindings.Struct;
import org.chromium.mojo_base.mojom.ReadOnlySharedMemoryRegion;

public final class CookiesResponse extends Struct {

    /**
     * The header plus three 8-byte slots at offsets 8, 16 and 24 gives 32 bytes.
     */
    private static final int STRUCT_SIZE = 32;
    private static final DataHeader[] VERSION_ARRAY = new DataHeader[] {new DataHeader(32, 0)};
    private static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];

    public long version;
    public ReadOnlySharedMemoryRegion versionBuffer;
    public String cookies;

    /**
     * This parameter is the struct layout version taken from the header, not the public version
     * field.
     */
    private CookiesResponse(int version) {
        super(STRUCT_SIZE, version);
    }

    public CookiesResponse() {
        this(0);
    }

    public static CookiesResponse deserialize(Message message) {
        return decode(new Decoder(message));
    }

    public static CookiesResponse deserialize(ByteBuffer data) {
        return deserialize(new Message(data, new ArrayList<>()));
    }

    public static CookiesResponse decode(Decoder decoder) {
        if (decoder == null) {
            return null;
        }
        decoder.increaseStackDepth();
        CookiesResponse result;
        try {
            DataHeader mainDataHeader = decoder.readAndValidateDataHeader(VERSION_ARRAY);
            int elementsOrVersion = mainDataHeader.elementsOrVersion;
            result = new CookiesResponse(elementsOrVersion);
            result.version = decoder.readLong(8);
            // True marks the region pointer nullable, unlike the cookies string at offset 24,
            // which is read as non-nullable.
            Decoder decoder1 = decoder.readPointer(16, true);
            result.versionBuffer = ReadOnlySharedMemoryRegion.decode(decoder1);
            result.cookies = decoder.readString(24, false);
        } finally {
            decoder.decreaseStackDepth();
        }
        return result;
    }

    /**
     * @see Struct#encode(Encoder)
     */
    @Override
    protected final void encode(Encoder encoder) {
        Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
        encoder0.encode(this.version, 8);
        encoder0.encode(this.versionBuffer, 16, true);
        encoder0.encode(this.cookies, 24, false);
    }

}
