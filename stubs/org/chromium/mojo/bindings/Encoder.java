/*
 * Stand-in for the message-binding runtime, which no registry serves: writes a struct and all it
 * points to into one little-endian buffer. Each struct, array or map is claimed at the end of the
 * data, 8-byte aligned, and a pointer to it is its offset from the pointer's own position; handles
 * travel in a list beside the bytes and are written as their index in it (-1: none). An interface
 * implementation is bound to one end of a new pipe and the other end travels.
 */
package org.chromium.mojo.bindings;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import org.chromium.mojo.system.Core;
import org.chromium.mojo.system.Handle;
import org.chromium.mojo.system.MessagePipeHandle;
import org.chromium.mojo.system.Pair;

/**
 * Writes a struct and everything it points to into one heap buffer whose backing array getMessage
 * wraps, where the library's encoder uses a direct buffer.
 */
public class Encoder {
    private static final DataHeader MAP_STRUCT_HEADER = new DataHeader(24, 0);

    private static class EncoderState {
        final Core core;
        final List<Handle> handles = new ArrayList<>();
        ByteBuffer byteBuffer;
        int dataEnd;

        EncoderState(Core core, int sizeHint) {
            this.core = core;
            byteBuffer = ByteBuffer.allocate(Math.max(sizeHint, 64)).order(ByteOrder.LITTLE_ENDIAN);
        }

        /** Claims size bytes at the end of the data and returns where they start. */
        int claimMemory(int size) {
            int start = dataEnd;
            dataEnd = (start + size + 7) & ~7;
            if (dataEnd > byteBuffer.capacity()) {
                ByteBuffer grown = ByteBuffer.allocate(Math.max(dataEnd, 2 * byteBuffer.capacity()))
                        .order(ByteOrder.LITTLE_ENDIAN);
                grown.put(byteBuffer.array(), 0, start);
                byteBuffer = grown;
            }
            return start;
        }
    }

    private final EncoderState mState;
    private final int mBaseOffset;

    public Encoder(Core core, int sizeHint) {
        this(new EncoderState(core, sizeHint), 0);
    }

    private Encoder(EncoderState state, int baseOffset) {
        mState = state;
        mBaseOffset = baseOffset;
    }

    public Message getMessage() {
        ByteBuffer data = ByteBuffer.wrap(mState.byteBuffer.array(), 0, mState.dataEnd).slice();
        return new Message(data, mState.handles);
    }

    /** Claims the struct, array or map that the header starts and returns its encoder. */
    public Encoder getEncoderAtDataOffset(DataHeader dataHeader) {
        Encoder result = new Encoder(mState, mState.claimMemory(dataHeader.size));
        result.encode(dataHeader.size, 0);
        result.encode(dataHeader.elementsOrVersion, 4);
        return result;
    }

    public void encode(boolean v, int offset, int bit) {
        if (v) {
            int position = mBaseOffset + offset;
            mState.byteBuffer.put(position, (byte) (mState.byteBuffer.get(position) | (1 << bit)));
        }
    }

    public void encode(byte v, int offset) {
        mState.byteBuffer.put(mBaseOffset + offset, v);
    }

    public void encode(short v, int offset) {
        mState.byteBuffer.putShort(mBaseOffset + offset, v);
    }

    public void encode(int v, int offset) {
        mState.byteBuffer.putInt(mBaseOffset + offset, v);
    }

    public void encode(float v, int offset) {
        mState.byteBuffer.putFloat(mBaseOffset + offset, v);
    }

    public void encode(long v, int offset) {
        mState.byteBuffer.putLong(mBaseOffset + offset, v);
    }

    public void encode(double v, int offset) {
        mState.byteBuffer.putDouble(mBaseOffset + offset, v);
    }

    public void encode(Struct v, int offset, boolean nullable) {
        if (v == null) {
            encodeNullPointer(offset, nullable);
            return;
        }
        encodePointerToNextUnclaimedData(offset);
        v.encode(this);
    }

    /** A union is written in place; a null one is 16 zero bytes. */
    public void encode(Union v, int offset, boolean nullable) {
        if (v == null) {
            checkNullable(nullable);
            return;
        }
        v.encode(this, offset);
    }

    public void encode(String v, int offset, boolean nullable) {
        if (v == null) {
            encodeNullPointer(offset, nullable);
            return;
        }
        encode(v.getBytes(StandardCharsets.UTF_8), offset,
                nullable ? BindingsHelper.ARRAY_NULLABLE : BindingsHelper.NOTHING_NULLABLE,
                BindingsHelper.UNSPECIFIED_ARRAY_LENGTH);
    }

    public void encode(Handle v, int offset, boolean nullable) {
        if (v == null || !v.isValid()) {
            checkNullable(nullable);
            encode(-1, offset);
            return;
        }
        mState.handles.add(v);
        encode(mState.handles.size() - 1, offset);
    }

    /** A proxy hands on its pipe; an implementation is bound to a new pipe whose other end goes. */
    public <T extends Interface> void encode(T v, int offset, boolean nullable,
            Interface.Manager<T, ?> manager) {
        if (v == null) {
            encode((Handle) null, offset, nullable);
            return;
        }
        MessagePipeHandle handle;
        if (v instanceof Interface.Proxy) {
            handle = ((Interface.Proxy) v).getProxyHandler().passHandle();
        } else {
            Pair<MessagePipeHandle, MessagePipeHandle> pipe = mState.core.createMessagePipe();
            manager.bind(v, pipe.first);
            handle = pipe.second;
        }
        encode(handle, offset, nullable);
        // For a proxy, this stub writes the manager's version after the handle. The library writes
        // the version the proxy's handler holds, which can be lower than the manager's.
        encode(manager.getVersion(), offset + 4);
    }

    public void encode(InterfaceRequest<?> v, int offset, boolean nullable) {
        encode(v == null ? null : v.passHandle(), offset, nullable);
    }

    public void encode(AssociatedInterfaceNotSupported v, int offset, boolean nullable) {
        encode(-1, offset);
    }

    public void encode(AssociatedInterfaceRequestNotSupported v, int offset, boolean nullable) {
        encode(-1, offset);
    }

    public void encodeNullPointer(int offset, boolean nullable) {
        checkNullable(nullable);
        encode(0L, offset);
    }

    public Encoder encodePointerArray(int length, int offset, int expectedLength) {
        return encoderForArray(BindingsHelper.POINTER_SIZE * length, length, offset, expectedLength);
    }

    public Encoder encodeUnionArray(int length, int offset, int expectedLength) {
        return encoderForArray(Union.SIZE * length, length, offset, expectedLength);
    }

    /** A map is a struct of two arrays: its keys at offset 8, its values at offset 16. */
    public Encoder encoderForMap(int offset) {
        encodePointerToNextUnclaimedData(offset);
        return getEncoderAtDataOffset(MAP_STRUCT_HEADER);
    }

    public void encode(boolean[] v, int offset, int arrayNullability, int expectedLength) {
        if (v == null) {
            encodeNullPointer(offset, BindingsHelper.isArrayNullable(arrayNullability));
            return;
        }
        Encoder encoder = encoderForArray((v.length + 7) / 8, v.length, offset, expectedLength);
        for (int i = 0; i < v.length; ++i) {
            encoder.encode(v[i], BindingsHelper.ARRAY_HEADER_SIZE + i / 8, i % 8);
        }
    }

    public void encode(byte[] v, int offset, int arrayNullability, int expectedLength) {
        if (v == null) {
            encodeNullPointer(offset, BindingsHelper.isArrayNullable(arrayNullability));
            return;
        }
        Encoder encoder = encoderForArray(v.length, v.length, offset, expectedLength);
        for (int i = 0; i < v.length; ++i) {
            encoder.encode(v[i], BindingsHelper.ARRAY_HEADER_SIZE + i);
        }
    }

    public void encode(short[] v, int offset, int arrayNullability, int expectedLength) {
        if (v == null) {
            encodeNullPointer(offset, BindingsHelper.isArrayNullable(arrayNullability));
            return;
        }
        Encoder encoder = encoderForArray(2 * v.length, v.length, offset, expectedLength);
        for (int i = 0; i < v.length; ++i) {
            encoder.encode(v[i], BindingsHelper.ARRAY_HEADER_SIZE + 2 * i);
        }
    }

    public void encode(int[] v, int offset, int arrayNullability, int expectedLength) {
        if (v == null) {
            encodeNullPointer(offset, BindingsHelper.isArrayNullable(arrayNullability));
            return;
        }
        Encoder encoder = encoderForArray(4 * v.length, v.length, offset, expectedLength);
        for (int i = 0; i < v.length; ++i) {
            encoder.encode(v[i], BindingsHelper.ARRAY_HEADER_SIZE + 4 * i);
        }
    }

    public void encode(float[] v, int offset, int arrayNullability, int expectedLength) {
        if (v == null) {
            encodeNullPointer(offset, BindingsHelper.isArrayNullable(arrayNullability));
            return;
        }
        Encoder encoder = encoderForArray(4 * v.length, v.length, offset, expectedLength);
        for (int i = 0; i < v.length; ++i) {
            encoder.encode(v[i], BindingsHelper.ARRAY_HEADER_SIZE + 4 * i);
        }
    }

    private Encoder encoderForArray(int elementsSize, int length, int offset, int expectedLength) {
        if (expectedLength != BindingsHelper.UNSPECIFIED_ARRAY_LENGTH && length != expectedLength) {
            throw new IllegalArgumentException(
                    "Trying to encode an array of length " + length + ", expected " + expectedLength + ".");
        }
        encodePointerToNextUnclaimedData(offset);
        return getEncoderAtDataOffset(
                new DataHeader(BindingsHelper.ARRAY_HEADER_SIZE + elementsSize, length));
    }

    private void encodePointerToNextUnclaimedData(int offset) {
        encode((long) (mState.dataEnd - (mBaseOffset + offset)), offset);
    }

    /**
     * A null where none is allowed throws IllegalArgumentException in this stub, where the
     * library's encoder throws SerializationException. A mismatched array length in
     * encoderForArray also throws IllegalArgumentException.
     */
    private static void checkNullable(boolean nullable) {
        if (!nullable) {
            throw new IllegalArgumentException("Trying to encode null for a non-nullable type.");
        }
    }
}
