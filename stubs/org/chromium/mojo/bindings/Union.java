/*
 * Stand-in for the message-binding runtime, which no registry serves: the base of the generated
 * unions. A union takes 16 bytes in place: size, tag, then its value or a pointer to it.
 */
package org.chromium.mojo.bindings;

public abstract class Union {
    static final int SIZE = 16;

    protected int mTag = -1;

    protected abstract void encode(Encoder encoder, int offset);
}
