/*
 * Defines a field-less Mojo struct whose serialized form is only an 8-byte size-and-version
 * header. Decode checks that header against the one version listed in VERSION_ARRAY and passes the
 * version it read into the private constructor. Encode emits only the header. The Message and
 * ByteBuffer deserialize overloads both end up in decode; raw bytes are first wrapped in a message
 * with no handles.
 */
package org.chromium.blink.mojom;

import java.nio.ByteBuffer;
import java.util.ArrayList;

import org.chromium.mojo.bindings.DataHeader;
import org.chromium.mojo.bindings.Decoder;
import org.chromium.mojo.bindings.Encoder;
import org.chromium.mojo.bindings.Message;
import org.chromium.mojo.bindings.Struct;

public final class FileSystemAccessChangeTypeDisappeared
        extends
                Struct {


    /**
     * The size equals the header length, since the struct has no fields.
     */
    private static final int STRUCT_SIZE = 8;
    private static final DataHeader[] VERSION_ARRAY = new DataHeader[] {new DataHeader(8, 0)};
    private static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];

    private FileSystemAccessChangeTypeDisappeared(
            int elementsOrVersion
    ) {
        super(STRUCT_SIZE, elementsOrVersion);


    }

    public FileSystemAccessChangeTypeDisappeared(
    ) {
        this(0
        );
    }

    public static FileSystemAccessChangeTypeDisappeared deserialize(Message message) {
        return decode(new Decoder(message));
    }

    public static FileSystemAccessChangeTypeDisappeared deserialize(ByteBuffer data) {
        return deserialize(new org.chromium.mojo.bindings.Message(
                data, new ArrayList<org.chromium.mojo.system.Handle>()));
    }


    public static FileSystemAccessChangeTypeDisappeared decode(Decoder decoder0) {
        // A null decoder gives null as the result.
        if (decoder0 == null) {
            return null;
        }
        // The finally block undoes this increment whether decoding succeeds or throws, so the
        // decoder's depth count stays correct.
        decoder0.increaseStackDepth();
        FileSystemAccessChangeTypeDisappeared result;
        try {
            DataHeader mainDataHeader = decoder0.readAndValidateDataHeader(VERSION_ARRAY);
            int elementsOrVersion = mainDataHeader.elementsOrVersion;

            result = new FileSystemAccessChangeTypeDisappeared(
                    elementsOrVersion
            );
        } finally {
            decoder0.decreaseStackDepth();
        }
        return result;
    }

    @Override
    protected final void encode(Encoder encoder) {
        // Writes the header alone, because no field data follows.
        encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);

    }
}
