/*
 * Mojo struct pairing a modifier union with an optional lock name, in a 32-byte layout. The union
 * is stored inline at offset 8 and takes 16 bytes, and the lock name is a nullable pointer at
 * offset 24. decode reads the union in place through SharedStorageModifierMethod.decode, then
 * follows the lock pointer. encode writes both at the same offsets.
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

public final class SharedStorageModifierMethodWithOptions extends Struct {

    /**
     * 32 = 8-byte header + 16-byte inline union (bytes 8..23) + 8-byte lock pointer at 24.
     */
    private static final int STRUCT_SIZE = 32;
    private static final DataHeader[] VERSION_ARRAY =
            new DataHeader[] {new DataHeader(STRUCT_SIZE, 0)};
    private static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];

    public SharedStorageModifierMethod method;

    public LockName withLock;

    private SharedStorageModifierMethodWithOptions(int version) {
        super(STRUCT_SIZE, version);
    }

    public SharedStorageModifierMethodWithOptions() {
        this(0);
    }

    public static SharedStorageModifierMethodWithOptions deserialize(Message message) {
        return decode(new Decoder(message));
    }

    public static SharedStorageModifierMethodWithOptions deserialize(ByteBuffer data) {
        return deserialize(new Message(data, new ArrayList<Handle>()));
    }

    @SuppressWarnings("unchecked")
    public static SharedStorageModifierMethodWithOptions decode(Decoder decoder) {
        if (decoder == null) {
            return null;
        }
        decoder.increaseStackDepth();
        SharedStorageModifierMethodWithOptions result;
        try {
            DataHeader mainDataHeader = decoder.readAndValidateDataHeader(VERSION_ARRAY);
            int elementsOrVersion = mainDataHeader.elementsOrVersion;
            result = new SharedStorageModifierMethodWithOptions(elementsOrVersion);
            // The union is read from this same decoder at offset 8, not through a pointer, because
            // its record is laid out inside this struct.
            result.method = SharedStorageModifierMethod.decode(decoder, 8);
            {
                // true marks the lock pointer as nullable, so a null slot is accepted here, unlike
                // the pointers in the other structs.
                Decoder decoder1 = decoder.readPointer(24, true);
                result.withLock = LockName.decode(decoder1);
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
        // method is written inline at 8 with nullable false, and withLock at 24 is the only field
        // allowed to be null.
        encoder0.encode(method, 8, false);
        encoder0.encode(withLock, 24, true);
    }
}
