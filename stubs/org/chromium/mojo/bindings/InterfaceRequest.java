/*
 * Stand-in for the message-binding runtime, which no registry serves: the pipe end on which an
 * implementation of the interface is to be bound.
 */
package org.chromium.mojo.bindings;

import org.chromium.mojo.system.MessagePipeHandle;

public class InterfaceRequest<P extends Interface> {
    private final MessagePipeHandle mHandle;

    public InterfaceRequest(MessagePipeHandle handle) {
        mHandle = handle;
    }

    public MessagePipeHandle passHandle() {
        return mHandle;
    }
}
