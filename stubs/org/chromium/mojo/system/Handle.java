/*
 * Stand-in for the message-binding runtime's handle type, which no registry serves: a handle
 * that a message carries beside its bytes.
 */
package org.chromium.mojo.system;

import java.io.Closeable;

public interface Handle extends Closeable {
    @Override
    void close();

    boolean isValid();
}
