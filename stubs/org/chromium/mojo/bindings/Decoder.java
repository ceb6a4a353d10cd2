/*
 * Stand-in for the message-binding runtime, which no registry serves: reads what Encoder wrote,
 * at the offsets the generated classes give, and throws DeserializationException where the data
 * breaks a rule: out of the message's bounds, a size or version that no known struct has, an
 * array of another length, a null where none is allowed, a handle the message doesn't carry.
 */
package org.chromium.mojo.bindings;

import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;

import org.chromium.mojo.system.DataPipe;
import org.chromium.mojo.system.Handle;
import org.chromium.mojo.system.MessagePipeHandle;

/**
 * Reads what Encoder wrote, checking bounds, header sizes and versions, array lengths, nullability
 * and handle indexes. Unlike the library's decoder, this stub keeps no record of which bytes and
 * handles it has already claimed. Pointers that go backward or overlap earlier data are therefore
 * accepted, and so is a handle index read twice, where the library throws
 * DeserializationException.
 */
public class Decoder {
    private static final int MAX_RECURSION_DEPTH = 100;
    private static final int MAP_STRUCT_SIZE = 24;

    private static class StackDepth {
        int value;
    }

    private final Message mMessage;
    private final int mBaseOffset;
    private final StackDepth mStackDepth;

    public Decoder(Message message) {
        this(message, 0, new StackDepth());
    }

    private Decoder(Message message, int baseOffset, StackDepth stackDepth) {
        mMessage = message;
        mBaseOffset = baseOffset;
        mStackDepth = stackDepth;
    }

    public void increaseStackDepth() {
        if (++mStackDepth.value > MAX_RECURSION_DEPTH) {
            throw new DeserializationException("Recursion depth limit exceeded.");
        }
    }

    public void decreaseStackDepth() {
        --mStackDepth.value;
    }

    public DataHeader readAndValidateDataHeader(DataHeader[] versionArray) {
        DataHeader header = readDataHeader();
        DataHeader last = versionArray[versionArray.length - 1];
        if (header.elementsOrVersion <= last.elementsOrVersion) {
            DataHeader known = null;
            for (DataHeader candidate : versionArray) {
                if (candidate.elementsOrVersion <= header.elementsOrVersion) {
                    known = candidate;
                }
            }
            if (known == null || header.size != known.size) {
                throw new DeserializationException("Header doesn't correspond to any known version.");
            }
        } else if (header.size < last.size) {
            throw new DeserializationException("A newer version can't be smaller than the last known.");
        }
        return header;
    }

    public DataHeader readDataHeaderForPointerArray(int expectedLength) {
        return readDataHeaderForArray(BindingsHelper.POINTER_SIZE, expectedLength);
    }

    public DataHeader readDataHeaderForMap() {
        DataHeader header = readDataHeader();
        if (header.size != MAP_STRUCT_SIZE || header.elementsOrVersion != 0) {
            throw new DeserializationException("Incorrect header for map.");
        }
        return header;
    }

    /** The union's size (0 for null) and tag. */
    public DataHeader readDataHeaderForUnion(int offset) {
        checkRange(offset, Union.SIZE);
        DataHeader header = new DataHeader(readInt(offset), readInt(offset + 4));
        if (header.size != 0 && header.size != Union.SIZE) {
            throw new DeserializationException("Unexpected union size.");
        }
        return header;
    }

    public Decoder decoderForSerializedUnion() {
        checkRange(0, Union.SIZE);
        return this;
    }

    public Decoder readPointer(int offset, boolean nullable) {
        long pointer = readLong(offset);
        if (pointer == 0) {
            checkNullable(nullable);
            return null;
        }
        long target = mBaseOffset + offset + pointer;
        if (target < 0 || target >= mMessage.getData().limit()) {
            throw new DeserializationException("Pointer out of the message.");
        }
        return new Decoder(mMessage, (int) target, mStackDepth);
    }

    public boolean readBoolean(int offset, int bit) {
        return (readByte(offset) & (1 << bit)) != 0;
    }

    public byte readByte(int offset) {
        checkRange(offset, 1);
        return data().get(mBaseOffset + offset);
    }

    public short readShort(int offset) {
        checkRange(offset, 2);
        return data().getShort(mBaseOffset + offset);
    }

    public int readInt(int offset) {
        checkRange(offset, 4);
        return data().getInt(mBaseOffset + offset);
    }

    public float readFloat(int offset) {
        checkRange(offset, 4);
        return data().getFloat(mBaseOffset + offset);
    }

    public long readLong(int offset) {
        checkRange(offset, 8);
        return data().getLong(mBaseOffset + offset);
    }

    public double readDouble(int offset) {
        checkRange(offset, 8);
        return data().getDouble(mBaseOffset + offset);
    }

    public String readString(int offset, boolean nullable) {
        byte[] bytes = readBytes(offset,
                nullable ? BindingsHelper.ARRAY_NULLABLE : BindingsHelper.NOTHING_NULLABLE,
                BindingsHelper.UNSPECIFIED_ARRAY_LENGTH);
        return bytes == null ? null : new String(bytes, StandardCharsets.UTF_8);
    }

    public boolean[] readBooleans(int offset, int arrayNullability, int expectedLength) {
        Decoder d = readPointer(offset, BindingsHelper.isArrayNullable(arrayNullability));
        if (d == null) {
            return null;
        }
        DataHeader si = d.readDataHeaderForBooleanArray(expectedLength);
        boolean[] result = new boolean[si.elementsOrVersion];
        for (int i = 0; i < result.length; ++i) {
            result[i] = d.readBoolean(BindingsHelper.ARRAY_HEADER_SIZE + i / 8, i % 8);
        }
        return result;
    }

    public byte[] readBytes(int offset, int arrayNullability, int expectedLength) {
        Decoder d = readPointer(offset, BindingsHelper.isArrayNullable(arrayNullability));
        if (d == null) {
            return null;
        }
        DataHeader si = d.readDataHeaderForArray(1, expectedLength);
        byte[] result = new byte[si.elementsOrVersion];
        for (int i = 0; i < result.length; ++i) {
            result[i] = d.readByte(BindingsHelper.ARRAY_HEADER_SIZE + i);
        }
        return result;
    }

    public short[] readShorts(int offset, int arrayNullability, int expectedLength) {
        Decoder d = readPointer(offset, BindingsHelper.isArrayNullable(arrayNullability));
        if (d == null) {
            return null;
        }
        DataHeader si = d.readDataHeaderForArray(2, expectedLength);
        short[] result = new short[si.elementsOrVersion];
        for (int i = 0; i < result.length; ++i) {
            result[i] = d.readShort(BindingsHelper.ARRAY_HEADER_SIZE + 2 * i);
        }
        return result;
    }

    public int[] readInts(int offset, int arrayNullability, int expectedLength) {
        Decoder d = readPointer(offset, BindingsHelper.isArrayNullable(arrayNullability));
        if (d == null) {
            return null;
        }
        DataHeader si = d.readDataHeaderForArray(4, expectedLength);
        int[] result = new int[si.elementsOrVersion];
        for (int i = 0; i < result.length; ++i) {
            result[i] = d.readInt(BindingsHelper.ARRAY_HEADER_SIZE + 4 * i);
        }
        return result;
    }

    public float[] readFloats(int offset, int arrayNullability, int expectedLength) {
        Decoder d = readPointer(offset, BindingsHelper.isArrayNullable(arrayNullability));
        if (d == null) {
            return null;
        }
        DataHeader si = d.readDataHeaderForArray(4, expectedLength);
        float[] result = new float[si.elementsOrVersion];
        for (int i = 0; i < result.length; ++i) {
            result[i] = d.readFloat(BindingsHelper.ARRAY_HEADER_SIZE + 4 * i);
        }
        return result;
    }

    public MessagePipeHandle readMessagePipeHandle(int offset, boolean nullable) {
        return readHandle(offset, nullable, MessagePipeHandle.class);
    }

    public DataPipe.ConsumerHandle readConsumerHandle(int offset, boolean nullable) {
        return readHandle(offset, nullable, DataPipe.ConsumerHandle.class);
    }

    public DataPipe.ProducerHandle readProducerHandle(int offset, boolean nullable) {
        return readHandle(offset, nullable, DataPipe.ProducerHandle.class);
    }

    /** A proxy on the pipe end that the message carries. */
    public <I extends Interface, P extends Interface.Proxy> P readServiceInterface(int offset,
            boolean nullable, Interface.Manager<I, P> manager) {
        MessagePipeHandle handle = readMessagePipeHandle(offset, nullable);
        return handle == null ? null : manager.attachProxy(handle, readInt(offset + 4));
    }

    public <I extends Interface> InterfaceRequest<I> readInterfaceRequest(int offset, boolean nullable) {
        MessagePipeHandle handle = readMessagePipeHandle(offset, nullable);
        return handle == null ? null : new InterfaceRequest<I>(handle);
    }

    public AssociatedInterfaceNotSupported readAssociatedServiceInterfaceNotSupported(int offset,
            boolean nullable) {
        return null;
    }

    public AssociatedInterfaceRequestNotSupported readAssociatedInterfaceRequestNotSupported(int offset,
            boolean nullable) {
        return null;
    }

    /**
     * An index of -1 gives null in this stub. The library's decoder gives an invalid handle
     * instead, which is why readServiceInterface and readInterfaceRequest here test for null
     * rather than isValid().
     */
    private <H extends Handle> H readHandle(int offset, boolean nullable, Class<H> type) {
        int index = readInt(offset);
        if (index == -1) {
            checkNullable(nullable);
            return null;
        }
        if (index < 0 || index >= mMessage.getHandles().size()
                || !type.isInstance(mMessage.getHandles().get(index))) {
            throw new DeserializationException("The message carries no such handle.");
        }
        return type.cast(mMessage.getHandles().get(index));
    }

    private DataHeader readDataHeader() {
        checkRange(0, DataHeader.HEADER_SIZE);
        DataHeader header = new DataHeader(readInt(0), readInt(4));
        if (header.size < DataHeader.HEADER_SIZE) {
            throw new DeserializationException("Incorrect header size.");
        }
        checkRange(0, header.size);
        return header;
    }

    private DataHeader readDataHeaderForBooleanArray(int expectedLength) {
        DataHeader header = readDataHeader();
        checkArray(header, (header.elementsOrVersion + 7L) / 8, expectedLength);
        return header;
    }

    private DataHeader readDataHeaderForArray(long elementSize, int expectedLength) {
        DataHeader header = readDataHeader();
        checkArray(header, elementSize * header.elementsOrVersion, expectedLength);
        return header;
    }

    private static void checkArray(DataHeader header, long elementsSize, int expectedLength) {
        if (header.elementsOrVersion < 0
                || header.size < BindingsHelper.ARRAY_HEADER_SIZE + elementsSize) {
            throw new DeserializationException("Array header is incorrect.");
        }
        if (expectedLength != BindingsHelper.UNSPECIFIED_ARRAY_LENGTH
                && header.elementsOrVersion != expectedLength) {
            throw new DeserializationException("Incorrect array length. Expected: " + expectedLength
                    + ", but got: " + header.elementsOrVersion + ".");
        }
    }

    private void checkRange(int offset, int size) {
        long position = (long) mBaseOffset + offset;
        if (offset < 0 || size < 0 || position + size > data().limit()) {
            throw new DeserializationException("Trying to read out of the message.");
        }
    }

    private static void checkNullable(boolean nullable) {
        if (!nullable) {
            throw new DeserializationException("Trying to decode null for a non-nullable type.");
        }
    }

    private ByteBuffer data() {
        return mMessage.getData();
    }
}
