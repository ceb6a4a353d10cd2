/*
 * Stand-in for the message-binding runtime, which no registry serves: what a message is handed
 * to.
 */
package org.chromium.mojo.bindings;

import java.io.Closeable;

public interface MessageReceiver extends Closeable {
    /** Returns false when the message is rejected. */
    boolean accept(Message message);

    @Override
    void close();
}
