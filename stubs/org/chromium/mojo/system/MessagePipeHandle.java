/*
 * Stand-in for the message-binding runtime's message pipe, which no registry serves: one end of
 * an in-process pipe. A message written to one end goes at once to the receiver set on the other,
 * or waits there until a receiver is set.
 */
package org.chromium.mojo.system;

import java.util.ArrayDeque;
import java.util.Queue;

import org.chromium.mojo.bindings.Message;
import org.chromium.mojo.bindings.MessageReceiver;

public class MessagePipeHandle implements Handle {
    private final Core mCore;
    private final Queue<Message> mPending = new ArrayDeque<>();
    MessagePipeHandle mPeer;
    private MessageReceiver mReceiver;
    private boolean mClosed;

    MessagePipeHandle(Core core) {
        mCore = core;
    }

    public Core getCore() {
        return mCore;
    }

    public void writeMessage(Message message) {
        if (mClosed) {
            throw new MojoException("The pipe end is closed.");
        }
        mPeer.deliver(message);
    }

    /** Takes the messages that arrive at this end, those that wait first. */
    public void setReceiver(MessageReceiver receiver) {
        mReceiver = receiver;
        while (!mClosed && mReceiver == receiver && !mPending.isEmpty()) {
            receiver.accept(mPending.poll());
        }
    }

    private void deliver(Message message) {
        if (mClosed) {
            return;
        }
        if (mReceiver == null) {
            mPending.add(message);
        } else {
            mReceiver.accept(message);
        }
    }

    @Override
    public void close() {
        mClosed = true;
        mPending.clear();
    }

    @Override
    public boolean isValid() {
        return !mClosed;
    }
}
