/*
 * Defines a Mojo struct with no fields, so its whole wire form is an 8-byte header holding size
 * and version. Decoding reads that header, validates it against the single known version, and
 * keeps the version it reports. Encoding writes only the header. Both deserialize overloads lead
 * into decode; the ByteBuffer one wraps the bytes in a message with an empty handle list.
 */
package org.chromium.blink.mojom;

import java.nio.ByteBuffer;
import java.util.ArrayList;

import org.chromium.mojo.bindings.DataHeader;
import org.chromium.mojo.bindings.Decoder;
import org.chromium.mojo.bindings.Encoder;
import org.chromium.mojo.bindings.Message;
import org.chromium.mojo.bindings.Struct;

public final class FileSystemAccessChangeTypeAppeared
        extends
                Struct {


    /**
     * Eight bytes covers the header alone, because there is no field body.
     */
    private static final int STRUCT_SIZE = 8;
    private static final DataHeader[] VERSION_ARRAY = new DataHeader[] {new DataHeader(8, 0)};
    private static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];

    private FileSystemAccessChangeTypeAppeared(
            int elementsOrVersion
    ) {
        super(STRUCT_SIZE, elementsOrVersion);


    }

    public FileSystemAccessChangeTypeAppeared(
    ) {
        this(0
        );
    }

    public static FileSystemAccessChangeTypeAppeared deserialize(Message message) {
        return decode(new Decoder(message));
    }

    public static FileSystemAccessChangeTypeAppeared deserialize(ByteBuffer data) {
        return deserialize(new org.chromium.mojo.bindings.Message(
                data, new ArrayList<org.chromium.mojo.system.Handle>()));
    }


    public static FileSystemAccessChangeTypeAppeared decode(Decoder decoder0) {
        // A null decoder gives back null instead of throwing.
        if (decoder0 == null) {
            return null;
        }
        // Depth is raised before reading and lowered in finally, so the counter stays balanced
        // even if header validation throws.
        decoder0.increaseStackDepth();
        FileSystemAccessChangeTypeAppeared result;
        try {
            DataHeader mainDataHeader = decoder0.readAndValidateDataHeader(VERSION_ARRAY);
            int elementsOrVersion = mainDataHeader.elementsOrVersion;

            result = new FileSystemAccessChangeTypeAppeared(
                    elementsOrVersion
            );
        } finally {
            decoder0.decreaseStackDepth();
        }
        return result;
    }

    @Override
    protected final void encode(Encoder encoder) {
        // Getting the encoder at the data offset writes the header, and no fields follow it.
        encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);

    }
}
