/*
 * Stand-in for the message-binding runtime, which no registry serves: encoded bytes and the
 * handles that travel with them.
 */
package org.chromium.mojo.bindings;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.List;

import org.chromium.mojo.system.Handle;

public class Message {
    private final ByteBuffer mBuffer;
    private final List<Handle> mHandles;

    public Message(ByteBuffer buffer, List<Handle> handles) {
        mBuffer = buffer.order(ByteOrder.LITTLE_ENDIAN);
        mHandles = handles;
    }

    public ByteBuffer getData() {
        return mBuffer;
    }

    public List<Handle> getHandles() {
        return mHandles;
    }

    /** Reads the message header at the start of the bytes. */
    public ServiceMessage asServiceMessage() {
        return new ServiceMessage(this, new MessageHeader(this));
    }
}
