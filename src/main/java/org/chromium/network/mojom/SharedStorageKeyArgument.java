/*
 * Mojo struct wrapping one String16, stored as a pointer at offset 8 of a 16-byte struct. The
 * delete and append structs use it as their key type and reach it through their own key pointers.
 * decode follows the pointer into String16.decode, and encode writes it back at the same offset;
 * both treat the pointer as non-nullable.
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
import org.chromium.mojo_base.mojom.String16;

public final class SharedStorageKeyArgument extends Struct {

    /**
     * 16 bytes is the 8-byte header plus one pointer to the String16 struct.
     */
    private static final int STRUCT_SIZE = 16;
    private static final DataHeader[] VERSION_ARRAY =
            new DataHeader[] {new DataHeader(STRUCT_SIZE, 0)};
    private static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];

    public String16 data;

    private SharedStorageKeyArgument(int version) {
        super(STRUCT_SIZE, version);
    }

    public SharedStorageKeyArgument() {
        this(0);
    }

    public static SharedStorageKeyArgument deserialize(Message message) {
        return decode(new Decoder(message));
    }

    public static SharedStorageKeyArgument deserialize(ByteBuffer data) {
        return deserialize(new Message(data, new ArrayList<Handle>()));
    }

    @SuppressWarnings("unchecked")
    public static SharedStorageKeyArgument decode(Decoder decoder) {
        if (decoder == null) {
            return null;
        }
        // The depth counter is raised for the nested String16 decode and restored in finally, even
        // if that decode throws.
        decoder.increaseStackDepth();
        SharedStorageKeyArgument result;
        try {
            DataHeader mainDataHeader = decoder.readAndValidateDataHeader(VERSION_ARRAY);
            int elementsOrVersion = mainDataHeader.elementsOrVersion;
            result = new SharedStorageKeyArgument(elementsOrVersion);
            {
                Decoder decoder1 = decoder.readPointer(8, false);
                // String16 has its own decode, so the text arrives as a separate nested struct
                // reached through the pointer rather than as inline characters.
                result.data = String16.decode(decoder1);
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
        // Delegates to String16's own encoding at offset 8, which is the offset decode reads from.
        encoder0.encode(data, 8, false);
    }
}
