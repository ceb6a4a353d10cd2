/*
 * Stand-in for the message-binding runtime, which no registry serves: a message that starts with
 * a message header, followed by its payload struct.
 */
package org.chromium.mojo.bindings;

import java.nio.ByteBuffer;

public class ServiceMessage extends Message {
    private final MessageHeader mHeader;

    public ServiceMessage(Message baseMessage, MessageHeader header) {
        super(baseMessage.getData(), baseMessage.getHandles());
        mHeader = header;
    }

    public MessageHeader getHeader() {
        return mHeader;
    }

    /** The payload struct, without the header, with the same handles. */
    public Message getPayload() {
        ByteBuffer data = getData().duplicate();
        data.position(MessageHeader.SIZE);
        return new Message(data.slice(), getHandles());
    }

    @Override
    public ServiceMessage asServiceMessage() {
        return this;
    }

    void setRequestId(long requestId) {
        mHeader.setRequestId(getData(), requestId);
    }
}
