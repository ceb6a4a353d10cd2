/*
 * Java binding for a fieldless mojo struct whose instances differ only by the header version they
 * were built with. Bytes enter through either deserialize overload, which funnels into decode, and
 * encode emits nothing past the 8-byte header.
 */
package org.chromium.blink.mojom;

import java.nio.ByteBuffer;
import java.util.ArrayList;

import org.chromium.mojo.bindings.DataHeader;
import org.chromium.mojo.bindings.Decoder;
import org.chromium.mojo.bindings.Encoder;
import org.chromium.mojo.bindings.Message;
import org.chromium.mojo.bindings.Struct;

/**
 * Empty struct marking the "modified" change type.
 */
public final class FileSystemAccessChangeTypeModified extends Struct {

    private static final int STRUCT_SIZE = 8;
    /**
     * Header validation on decode is done against this single entry of size 8 and version 0.
     */
    private static final DataHeader[] VERSION_ARRAY = new DataHeader[] {new DataHeader(8, 0)};
    private static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];

    /**
     * Private, so only decode can build an instance with a version other than 0.
     */
    private FileSystemAccessChangeTypeModified(int version) {
        super(STRUCT_SIZE, version);
    }

    public FileSystemAccessChangeTypeModified() {
        this(0);
    }

    public static FileSystemAccessChangeTypeModified deserialize(Message message) {
        return decode(new Decoder(message));
    }

    public static FileSystemAccessChangeTypeModified deserialize(ByteBuffer data) {
        return deserialize(new Message(data, new ArrayList<>()));
    }

    @SuppressWarnings("unchecked")
    public static FileSystemAccessChangeTypeModified decode(Decoder decoder0) {
        // A null decoder gives back null instead of throwing.
        if (decoder0 == null) {
            return null;
        }
        decoder0.increaseStackDepth();
        FileSystemAccessChangeTypeModified result;
        try {
            DataHeader mainDataHeader = decoder0.readAndValidateDataHeader(VERSION_ARRAY);
            int elementsOrVersion = mainDataHeader.elementsOrVersion;
            result = new FileSystemAccessChangeTypeModified(elementsOrVersion);
        } finally {
            decoder0.decreaseStackDepth();
        }
        return result;
    }

    @Override
    protected final void encode(Encoder encoder) {
        // Reserving the header is the whole encoding, since no field data follows it.
        encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
    }
}
