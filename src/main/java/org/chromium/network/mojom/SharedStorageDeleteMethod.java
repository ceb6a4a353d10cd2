/*
 * Mojo struct holding a single key argument as a pointer in a 16-byte struct. decode validates the
 * header, then follows the pointer at offset 8 into SharedStorageKeyArgument.decode. encode writes
 * the key at that same offset as a non-nullable pointer. The key sits at offset 8, just as it does
 * in the append struct.
 */
package org.chromium.network.mojom;

import java.nio.ByteBuffer;
import java.util.ArrayList;

import org.chromium.mojo.bindings.DataHeader;
import org.chromium.mojo.bindings.Decoder;
import org.chromium.mojo.bindings.Encoder;
import org.chromium.mojo.bindings.Message;
import org.chromium.mojo.bindings.Struct;
import org.chromium.mojo.system.Handle;

public final class SharedStorageDeleteMethod extends Struct {

    /**
     * 16 bytes is the 8-byte header plus the key pointer at offset 8.
     */
    private static final int STRUCT_SIZE = 16;
    private static final DataHeader[] VERSION_ARRAY =
            new DataHeader[] {new DataHeader(STRUCT_SIZE, 0)};
    private static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];

    public SharedStorageKeyArgument key;

    private SharedStorageDeleteMethod(int version) {
        super(STRUCT_SIZE, version);
    }

    public SharedStorageDeleteMethod() {
        this(0);
    }

    public static SharedStorageDeleteMethod deserialize(Message message) {
        return decode(new Decoder(message));
    }

    public static SharedStorageDeleteMethod deserialize(ByteBuffer data) {
        return deserialize(new Message(data, new ArrayList<Handle>()));
    }

    @SuppressWarnings("unchecked")
    public static SharedStorageDeleteMethod decode(Decoder decoder) {
        if (decoder == null) {
            return null;
        }
        // The depth counter wraps the nested key decode, and finally restores it even if the key's
        // own header validation throws.
        decoder.increaseStackDepth();
        SharedStorageDeleteMethod result;
        try {
            DataHeader mainDataHeader = decoder.readAndValidateDataHeader(VERSION_ARRAY);
            int elementsOrVersion = mainDataHeader.elementsOrVersion;
            result = new SharedStorageDeleteMethod(elementsOrVersion);
            {
                Decoder decoder1 = decoder.readPointer(8, false);
                // The nested decoder is positioned at the pointed-to key struct, which reads its
                // own header and String16 field.
                result.key = SharedStorageKeyArgument.decode(decoder1);
            }
        } finally {
            decoder.decreaseStackDepth();
        }
        return result;
    }

    @Override
    @SuppressWarnings("unchecked")
    protected final void encode(Encoder encoder) {
        Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
        // Must match decode: offset 8, non-nullable.
        encoder0.encode(key, 8, false);
    }
}
