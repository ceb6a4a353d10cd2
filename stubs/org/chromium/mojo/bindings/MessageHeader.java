/*
 * Stand-in for the message-binding runtime, which no registry serves: the header before each
 * message's payload. Its layout is a 24-byte struct: size, version, type, flags, request id.
 */
package org.chromium.mojo.bindings;

import java.nio.ByteBuffer;

public class MessageHeader {
    public static final int NO_FLAG = 0;
    public static final int MESSAGE_EXPECTS_RESPONSE_FLAG = 1;
    public static final int MESSAGE_IS_RESPONSE_FLAG = 2;
    public static final int MESSAGE_IS_SYNC_FLAG = 4;

    static final int SIZE = 24;
    private static final DataHeader[] VERSION_ARRAY = {new DataHeader(SIZE, 0)};
    private static final int REQUEST_ID_OFFSET = 16;

    private final int mType;
    private final int mFlags;
    private long mRequestId;

    public MessageHeader(int type) {
        this(type, 0, 0);
    }

    public MessageHeader(int type, int flags, long requestId) {
        mType = type;
        mFlags = flags;
        mRequestId = requestId;
    }

    MessageHeader(Message message) {
        Decoder decoder = new Decoder(message);
        decoder.readAndValidateDataHeader(VERSION_ARRAY);
        mType = decoder.readInt(8);
        mFlags = decoder.readInt(12);
        mRequestId = decoder.readLong(REQUEST_ID_OFFSET);
    }

    public int getType() {
        return mType;
    }

    public boolean hasFlag(int flag) {
        return (mFlags & flag) == flag;
    }

    public long getRequestId() {
        return mRequestId;
    }

    /** Whether the flags are exactly these. */
    public boolean validateHeader(int expectedFlags) {
        // In this stub every flag bit must match, so a set sync flag fails the check; Chromium's
        // MessageHeader compares only the expects-response and is-response bits.
        return mFlags == expectedFlags;
    }

    public boolean validateHeader(int expectedType, int expectedFlags) {
        return mType == expectedType && validateHeader(expectedFlags);
    }

    void encode(Encoder encoder) {
        Encoder encoder0 = encoder.getEncoderAtDataOffset(VERSION_ARRAY[0]);
        encoder0.encode(mType, 8);
        encoder0.encode(mFlags, 12);
        encoder0.encode(mRequestId, REQUEST_ID_OFFSET);
    }

    void setRequestId(ByteBuffer data, long requestId) {
        mRequestId = requestId;
        data.putLong(REQUEST_ID_OFFSET, requestId);
    }
}
