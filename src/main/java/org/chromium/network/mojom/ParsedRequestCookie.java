/*
 * Holds one cookie as a name and value string pair and converts it to and from the Mojo wire
 * format. Both deserialize overloads funnel into decode, which reads a 24-byte struct: an 8-byte
 * header followed by two string pointers at offsets 8 and 16. encode writes the same two offsets
 * in the same order.
 */
package org.chromium.network.mojom;

import java.nio.ByteBuffer;
import java.util.ArrayList;

import org.chromium.mojo.bindings.DataHeader;
import org.chromium.mojo.bindings.Decoder;
import org.chromium.mojo.bindings.Encoder;
import org.chromium.mojo.bindings.Message;
import org.chromium.mojo.bindings.Struct;

public final class ParsedRequestCookie extends Struct {

    /**
     * 24 bytes is the 8-byte data header plus two 8-byte string pointers.
     */
    private static final int STRUCT_SIZE = 24;
    private static final DataHeader[] VERSION_ARRAY =
            new DataHeader[] {new DataHeader(STRUCT_SIZE, 0)};
    private static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];

    public String name;

    public String value;

    private ParsedRequestCookie(int version) {
        super(STRUCT_SIZE, version);
    }

    public ParsedRequestCookie() {
        this(0);
    }

    public static ParsedRequestCookie deserialize(Message message) {
        return decode(new Decoder(message));
    }

    @SuppressWarnings("unchecked")
    public static ParsedRequestCookie deserialize(ByteBuffer data) {
        return deserialize(new Message(data, new ArrayList()));
    }

    /** @param decoder The decoder to decode from. @return The deserialized struct. */
    public static ParsedRequestCookie decode(Decoder decoder) {
        if (decoder == null) {
            return null;
        }
        // The depth is raised before reading and lowered in finally, so it is restored even when
        // header or string validation throws.
        decoder.increaseStackDepth();
        ParsedRequestCookie result;
        try {
            DataHeader mainDataHeader = decoder.readAndValidateDataHeader(VERSION_ARRAY);
            int elementsOrVersion = mainDataHeader.elementsOrVersion;
            result = new ParsedRequestCookie(elementsOrVersion);

            // The false argument marks the string as non-nullable; the value field follows at the
            // next 8-byte slot.
            result.name = decoder.readString(8, false);

            result.value = decoder.readString(16, false);
        } finally {
            decoder.decreaseStackDepth();
        }
        return result;
    }

    @Override
    protected final void encode(Encoder encoder) {
        Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);

        encoder0.encode(name, 8, false);

        encoder0.encode(value, 16, false);
    }
}
