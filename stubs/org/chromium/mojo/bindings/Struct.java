/*
 * Stand-in for the message-binding runtime, which no registry serves: the base of the generated
 * structs.
 */
package org.chromium.mojo.bindings;

import org.chromium.mojo.system.Core;

public abstract class Struct {
    private final int mEncodedBaseSize;

    protected Struct(int encodedBaseSize, int version) {
        mEncodedBaseSize = encodedBaseSize;
    }

    protected abstract void encode(Encoder encoder);

    public ServiceMessage serializeWithHeader(Core core, MessageHeader header) {
        Encoder encoder = new Encoder(core, MessageHeader.SIZE + mEncodedBaseSize);
        header.encode(encoder);
        encode(encoder);
        return new ServiceMessage(encoder.getMessage(), header);
    }
}
