/*
 * Encodes and decodes a mojo struct with no fields; on the wire it is only an 8-byte data header
 * at version 0. deserialize turns a Message or a ByteBuffer into a Decoder, decode validates the
 * header and records its version, and encode emits nothing beyond the header.
 */
package org.chromium.blink.mojom;

import java.nio.ByteBuffer;
import java.util.ArrayList;

import org.chromium.mojo.bindings.DataHeader;
import org.chromium.mojo.bindings.Decoder;
import org.chromium.mojo.bindings.Encoder;
import org.chromium.mojo.bindings.Message;
import org.chromium.mojo.bindings.Struct;

public final class WebPage extends Struct {

    private static final int STRUCT_SIZE = 8;
    private static final DataHeader[] VERSION_ARRAY = new DataHeader[] {new DataHeader(8, 0)};
    private static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];

    private WebPage(int version) {
        super(STRUCT_SIZE, version);
    }

    public WebPage() {
        this(0);
    }

    public static WebPage deserialize(Message message) {
        return decode(new Decoder(message));
    }

    public static WebPage deserialize(ByteBuffer data) {
        return deserialize(new Message(data, new ArrayList<>()));
    }


    public static WebPage decode(Decoder decoder) {
        // A null decoder yields null rather than an exception.
        if (decoder == null) {
            return null;
        }
        decoder.increaseStackDepth();
        WebPage result;
        try {
            // The header is checked against VERSION_ARRAY; a mismatch is reported by an exception,
            // and the finally block still runs.
            DataHeader mainDataHeader = decoder.readAndValidateDataHeader(VERSION_ARRAY);
            int elementsOrVersion = mainDataHeader.elementsOrVersion;
            result = new WebPage(elementsOrVersion);

        } finally {
            decoder.decreaseStackDepth();
        }
        return result;
    }

    @Override
    protected final void encode(Encoder encoder) {
        encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
    }

}
