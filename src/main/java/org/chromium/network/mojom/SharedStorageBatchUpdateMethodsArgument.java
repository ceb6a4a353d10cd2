/*
 * Mojo struct wrapping an array of SharedStorageModifierMethodWithOptions, stored as one pointer
 * to a pointer array inside a 16-byte struct. decode follows that pointer and reads the array
 * header to size the Java array. It then decodes each element from its own pointer slot, in order.
 * encode mirrors this path, and takes a null-pointer branch when data is null.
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

public final class SharedStorageBatchUpdateMethodsArgument extends Struct {

    /**
     * 16 bytes is the 8-byte header plus the single array pointer at offset 8.
     */
    private static final int STRUCT_SIZE = 16;
    private static final DataHeader[] VERSION_ARRAY =
            new DataHeader[] {new DataHeader(STRUCT_SIZE, 0)};
    private static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];

    public SharedStorageModifierMethodWithOptions[] data;

    private SharedStorageBatchUpdateMethodsArgument(int version) {
        super(STRUCT_SIZE, version);
    }

    public SharedStorageBatchUpdateMethodsArgument() {
        this(0);
    }

    public static SharedStorageBatchUpdateMethodsArgument deserialize(Message message) {
        return decode(new Decoder(message));
    }

    public static SharedStorageBatchUpdateMethodsArgument deserialize(ByteBuffer data) {
        return deserialize(new Message(data, new ArrayList<Handle>()));
    }

    @SuppressWarnings("unchecked")
    public static SharedStorageBatchUpdateMethodsArgument decode(Decoder decoder) {
        if (decoder == null) {
            return null;
        }
        decoder.increaseStackDepth();
        SharedStorageBatchUpdateMethodsArgument result;
        try {
            DataHeader mainDataHeader = decoder.readAndValidateDataHeader(VERSION_ARRAY);
            int elementsOrVersion = mainDataHeader.elementsOrVersion;
            result = new SharedStorageBatchUpdateMethodsArgument(elementsOrVersion);
            {
                Decoder decoder0 = decoder.readPointer(8, false);
                {

                    // The -1 argument sets no fixed expected length, so any element count given in
                    // the array header is accepted.
                    DataHeader si1 = decoder0.readDataHeaderForPointerArray(-1);
                    // The Java array length comes straight from the header's element count. A
                    // count of 0 skips the loop and leaves a zero-length array rather than null.
                    result.data = new SharedStorageModifierMethodWithOptions[si1.elementsOrVersion];
                    for (int i1 = 0; i1 < si1.elementsOrVersion; ++i1) {
                        {
                            // Element slots follow the array's own 8-byte header: element 0 is at
                            // 8, and element 2 is at 8 + 8*2 = 24.
                            Decoder decoder1 = decoder0.readPointer(8 + 8 * (i1), false);
                            result.data[i1] = SharedStorageModifierMethodWithOptions.decode(decoder1);
                        }
                    }
                }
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
        // When data is null, a null pointer with nullable false goes into the slot at offset 8
        // instead of an array being allocated.
        if (data == null) {
            encoder0.encodeNullPointer(8, false);
        } else {
            // Allocates a pointer array with data.length slots behind the pointer at offset 8; -1
            // again means no fixed length is enforced.
            Encoder encoder1 = encoder0.encodePointerArray(data.length, 8, -1);
            for (int i0 = 0; i0 < data.length; ++i0) {
                encoder1.encode(data[i0], 8 + 8 * (i0), false);
            }
        }
    }
}
