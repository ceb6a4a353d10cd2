/*
 * Mojo struct carrying a key argument and a value argument, each stored as a pointer in a 24-byte
 * struct. decode validates the header, then follows the pointer at offset 8 to get the key and the
 * pointer at offset 16 to get the value, delegating each to that argument type's own decode.
 * encode writes both fields back at the same offsets, and both are read and written as
 * non-nullable.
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

public final class SharedStorageAppendMethod extends Struct {

    /**
     * 24 bytes is the 8-byte header plus two 8-byte pointers, at offsets 8 and 16.
     */
    private static final int STRUCT_SIZE = 24;
    private static final DataHeader[] VERSION_ARRAY =
            new DataHeader[] {new DataHeader(STRUCT_SIZE, 0)};
    private static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];

    public SharedStorageKeyArgument key;

    public SharedStorageValueArgument value;

    private SharedStorageAppendMethod(int version) {
        super(STRUCT_SIZE, version);
    }

    public SharedStorageAppendMethod() {
        this(0);
    }

    public static SharedStorageAppendMethod deserialize(Message message) {
        return decode(new Decoder(message));
    }

    public static SharedStorageAppendMethod deserialize(ByteBuffer data) {
        return deserialize(new Message(data, new ArrayList<Handle>()));
    }

    @SuppressWarnings("unchecked")
    public static SharedStorageAppendMethod decode(Decoder decoder) {
        if (decoder == null) {
            return null;
        }
        // The depth counter is raised before the nested reads and lowered in finally, so an
        // exception from a field decode still restores it.
        decoder.increaseStackDepth();
        SharedStorageAppendMethod result;
        try {
            DataHeader mainDataHeader = decoder.readAndValidateDataHeader(VERSION_ARRAY);
            int elementsOrVersion = mainDataHeader.elementsOrVersion;
            // The version read from the header is kept on the struct, so callers can see which
            // layout version the bytes carried.
            result = new SharedStorageAppendMethod(elementsOrVersion);
            {
                Decoder decoder1 = decoder.readPointer(8, false);
                result.key = SharedStorageKeyArgument.decode(decoder1);
            }
            {
                Decoder decoder1 = decoder.readPointer(16, false);
                result.value = SharedStorageValueArgument.decode(decoder1);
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
        // Offsets and nullability here must mirror decode (key at 8, value at 16), or the peer
        // would read the fields from the wrong slots.
        encoder0.encode(key, 8, false);
        encoder0.encode(value, 16, false);
    }
}
