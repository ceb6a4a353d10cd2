/*
 * Part of the stand-in for the message-binding runtime: joins a pipe end to a proxy or a stub.
 * Requests that expect a reply get a request id, and the reply goes to their responder; requests
 * that arrive go to the stub, with this router as the responder. A message that is rejected
 * closes the pipe end.
 */
package org.chromium.mojo.bindings;

import java.util.HashMap;
import java.util.Map;

import org.chromium.mojo.system.MessagePipeHandle;

class Router implements MessageReceiverWithResponder {
    private final MessagePipeHandle mHandle;
    private final Map<Long, MessageReceiver> mResponders = new HashMap<>();
    private long mNextRequestId = 1;
    private MessageReceiverWithResponder mIncomingMessageReceiver;

    Router(MessagePipeHandle handle) {
        mHandle = handle;
        handle.setReceiver(new MessageReceiver() {
            @Override
            public boolean accept(Message message) {
                return onMessage(message);
            }

            @Override
            public void close() {}
        });
    }

    void setIncomingMessageReceiver(MessageReceiverWithResponder incomingMessageReceiver) {
        mIncomingMessageReceiver = incomingMessageReceiver;
    }

    MessagePipeHandle passHandle() {
        return mHandle;
    }

    @Override
    public boolean accept(Message message) {
        mHandle.writeMessage(message);
        return true;
    }

    @Override
    public boolean acceptWithResponder(Message message, MessageReceiver responder) {
        long requestId = mNextRequestId++;
        message.asServiceMessage().setRequestId(requestId);
        mResponders.put(requestId, responder);
        mHandle.writeMessage(message);
        return true;
    }

    @Override
    public void close() {
        mHandle.close();
    }

    private boolean onMessage(Message message) {
        boolean accepted;
        try {
            ServiceMessage serviceMessage = message.asServiceMessage();
            MessageHeader header = serviceMessage.getHeader();
            if (header.hasFlag(MessageHeader.MESSAGE_IS_RESPONSE_FLAG)) {
                MessageReceiver responder = mResponders.remove(header.getRequestId());
                accepted = responder != null && responder.accept(serviceMessage);
            } else if (mIncomingMessageReceiver == null) {
                accepted = false;
            } else if (header.hasFlag(MessageHeader.MESSAGE_EXPECTS_RESPONSE_FLAG)) {
                accepted = mIncomingMessageReceiver.acceptWithResponder(serviceMessage, this);
            } else {
                accepted = mIncomingMessageReceiver.accept(serviceMessage);
            }
        } catch (DeserializationException e) {
            accepted = false;
        }
        if (!accepted) {
            close();
        }
        return accepted;
    }
}
