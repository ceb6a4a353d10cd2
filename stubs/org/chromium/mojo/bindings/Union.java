/*
 * Stand-in for the message-binding runtime, which no registry serves: the base of the generated
 * unions. A union takes 16 bytes in place: size, tag, then its value or a pointer to it.
 */
package org.chromium.mojo.bindings;

import org.chromium.mojo.system.Core;

public abstract class Union {
    static final int SIZE = 16;

    protected int mTag = -1;

    public int which() {
        return mTag;
    }

    protected abstract void encode(Encoder encoder, int offset);

    public Message serialize(Core core) {
        Encoder encoder = new Encoder(core, SIZE);
        encoder.claimMemory(SIZE);
        encode(encoder, 0);
        return encoder.getMessage();
    }
}
