/*
 * Stand-in for the message-binding runtime's core, which no registry serves. It makes in-process
 * message pipes; the generated classes hand it on to what they build.
 */
package org.chromium.mojo.system;

public class Core {
    /** Two connected ends: a message written to one reaches the receiver of the other. */
    public Pair<MessagePipeHandle, MessagePipeHandle> createMessagePipe() {
        MessagePipeHandle first = new MessagePipeHandle(this);
        MessagePipeHandle second = new MessagePipeHandle(this);
        first.mPeer = second;
        second.mPeer = first;
        return new Pair<>(first, second);
    }
}
