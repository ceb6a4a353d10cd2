/*
 * Stand-in for the message-binding runtime, which no registry serves: a Closeable whose close
 * does nothing.
 */
package org.chromium.mojo.bindings;

import java.io.Closeable;

public abstract class SideEffectFreeCloseable implements Closeable {
    @Override
    public void close() {}
}
