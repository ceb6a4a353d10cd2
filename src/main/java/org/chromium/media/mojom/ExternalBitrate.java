/*
 * A struct with no fields: only the 8-byte header makes up its size. Decoding just checks that
 * header against version 0 and records the version it carries. Encoding only lays the header out.
 * An instance carries no data beyond being present.
 */
package org.chromium.media.mojom;

import java.nio.ByteBuffer;
import java.util.ArrayList;

import org.chromium.mojo.bindings.DataHeader;
import org.chromium.mojo.bindings.Decoder;
import org.chromium.mojo.bindings.Encoder;
import org.chromium.mojo.bindings.Message;
import org.chromium.mojo.bindings.Struct;
import org.chromium.mojo.system.Handle;

public final class ExternalBitrate extends Struct {

    private static final int STRUCT_SIZE = 8;
    private static final DataHeader[] VERSION_ARRAY = new DataHeader[] {new DataHeader(8, 0)};
    private static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];

    private ExternalBitrate(int version) {
        super(STRUCT_SIZE, version);
    }

    public ExternalBitrate() {
        this(0);
    }

    public static ExternalBitrate deserialize(Message message) {
        return decode(new Decoder(message));
    }

    public static ExternalBitrate deserialize(ByteBuffer data) {
        return deserialize(new Message(data, new ArrayList<Handle>()));
    }

    public static ExternalBitrate decode(Decoder decoder0) {
        if (decoder0 == null) {
            return null;
        }
        decoder0.increaseStackDepth();
        // There are no fields after the header, so reading stops once it passes validation.
        ExternalBitrate result;try {
            DataHeader mainDataHeader = decoder0.readAndValidateDataHeader(VERSION_ARRAY);
            int _elementsOrVersion = mainDataHeader.elementsOrVersion;
            result = new ExternalBitrate(_elementsOrVersion);
        }  finally {
            decoder0.decreaseStackDepth();
        }
        return result;
    }

    @Override
    protected final void encode(Encoder encoder0) { 
        // The returned encoder goes unused because there are no fields to write; the call alone
        // lays out the 8-byte header.
        encoder0.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
    }
}
