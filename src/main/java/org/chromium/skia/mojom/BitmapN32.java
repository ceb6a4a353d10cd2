/*
 * Mojo struct binding with no fields. Encoding writes only an 8-byte version-0 data header.
 * Decoding reads and validates that header and builds an instance carrying the header's version.
 * Raw bytes enter through deserialize, which wraps them in a Message and then a Decoder before
 * calling decode.
 */
package org.chromium.skia.mojom;

import java.nio.ByteBuffer;
import java.util.ArrayList;

import org.chromium.mojo.bindings.DataHeader;
import org.chromium.mojo.bindings.Decoder;
import org.chromium.mojo.bindings.Encoder;
import org.chromium.mojo.bindings.Message;
import org.chromium.mojo.bindings.Struct;

public final class BitmapN32 extends Struct {

    private static final int STRUCT_SIZE = 8;
    private static final DataHeader[] VERSION_ARRAY = new DataHeader[] {new DataHeader(8, 0)};
    private static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];

    private BitmapN32(int version) {
        super(STRUCT_SIZE, version);
    }

    public BitmapN32() {
        this(0);
    }

    public static BitmapN32 deserialize(Message message) {
        return decode(new Decoder(message));
    }

    public static BitmapN32 deserialize(ByteBuffer data) {
        // The handle list is empty because a field-less struct carries no handles.
        return deserialize(new Message(data, new ArrayList<>()));
    }

    public static BitmapN32 decode(Decoder decoder) {
        if (decoder == null) {
            return null;
        }
        // The finally block below undoes this increment on both the normal path and the throwing
        // path.
        decoder.increaseStackDepth();
        BitmapN32 result;
        try {
            DataHeader mainDataHeader = decoder.readAndValidateDataHeader(VERSION_ARRAY);
            int elementsOrVersion = mainDataHeader.elementsOrVersion;
            result = new BitmapN32(elementsOrVersion);
        } finally {
            decoder.decreaseStackDepth();
        }
        return result;
    }

    @Override
    protected final void encode(Encoder encoder) {
        // The returned sub-encoder is not kept, because no field follows the header.
        encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
    }
}
