/*
 * Mojo struct holding two associated-interface endpoints, mainFrameHost at offset 8 and mainFrame
 * at offset 16, in a 24-byte layout. Either deserialize overload builds a Decoder for decode,
 * which checks the header against version 0, creates the struct with the version it read and fills
 * both fields. encode writes them back at the same offsets.
 */
package org.chromium.blink.mojom;

import org.chromium.mojo.bindings.AssociatedInterfaceNotSupported;
import org.chromium.mojo.bindings.AssociatedInterfaceRequestNotSupported;
import org.chromium.mojo.bindings.DataHeader;
import org.chromium.mojo.bindings.Struct;

public final class RemoteMainFrameInterfaces extends Struct {

    /**
     * An 8-byte header plus two 8-byte slots gives 8 + 8 + 8 = 24.
     */
    private static final int STRUCT_SIZE = 24;
    private static final DataHeader[] VERSION_ARRAY = new DataHeader[] {new DataHeader(STRUCT_SIZE, 0)};
    private static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];
    public AssociatedInterfaceNotSupported mainFrameHost;

    public AssociatedInterfaceRequestNotSupported mainFrame;

    private RemoteMainFrameInterfaces(int version) {
        super(STRUCT_SIZE, version);
    }

    public RemoteMainFrameInterfaces() {
        this(0);
    }

    public static RemoteMainFrameInterfaces deserialize(org.chromium.mojo.bindings.Message message) {
        return decode(new org.chromium.mojo.bindings.Decoder(message));
    }

    public static RemoteMainFrameInterfaces deserialize(java.nio.ByteBuffer data) {
        return deserialize(new org.chromium.mojo.bindings.Message(data, new java.util.ArrayList<org.chromium.mojo.system.Handle>()));
    }

    public static RemoteMainFrameInterfaces decode(org.chromium.mojo.bindings.Decoder decoder0) {
        if (decoder0 == null) {
            return null;
        }
        decoder0.increaseStackDepth();
        RemoteMainFrameInterfaces result;
        try {
            // Rejects a header whose size and version match no entry of VERSION_ARRAY.
            org.chromium.mojo.bindings.DataHeader mainDataHeader = decoder0.readAndValidateDataHeader(VERSION_ARRAY);
            result = new RemoteMainFrameInterfaces(mainDataHeader.elementsOrVersion);
            // Both reads pass false, so neither endpoint may be absent on the wire.
            result.mainFrameHost = decoder0.readAssociatedServiceInterfaceNotSupported(8, false);


            result.mainFrame = decoder0.readAssociatedInterfaceRequestNotSupported(16, false);

        } finally {
            decoder0.decreaseStackDepth();
        }
        return result;
    }

    @Override
    protected final void encode(org.chromium.mojo.bindings.Encoder encoder) {
        // Writes the version-0 header and returns an encoder for the struct body, which the
        // offsets below are relative to.
        org.chromium.mojo.bindings.Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
        encoder0.encode(this.mainFrameHost, 8, false);

        encoder0.encode(this.mainFrame, 16, false);

    }

}
