/*
 * Mojo struct carrying one boolean flag in a 16-byte block: an 8-byte data header, then the flag
 * at byte offset 8, bit 0. decode validates the header against the single known version, builds an
 * instance with that header's version and reads the flag; encode writes the flag back at the same
 * position.
 */
package org.chromium.blink.mojom;

import java.nio.ByteBuffer;
import java.util.ArrayList;

import org.chromium.mojo.bindings.DataHeader;
import org.chromium.mojo.bindings.Decoder;
import org.chromium.mojo.bindings.Encoder;
import org.chromium.mojo.bindings.Message;
import org.chromium.mojo.bindings.Struct;

public final class FullscreenPermissionDescriptor extends Struct {

    private static final int STRUCT_SIZE = 16;
    /**
     * Only version 0 with a 16-byte size is listed, so readAndValidateDataHeader rejects any other
     * header.
     */
    private static final DataHeader[] VERSION_ARRAY = new DataHeader[]{new DataHeader(STRUCT_SIZE, 0)};
    private static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];

    public boolean allowWithoutUserGesture;

    private FullscreenPermissionDescriptor(int version) {
        super(STRUCT_SIZE, version);
    }

    public FullscreenPermissionDescriptor() {
        this(0);
    }

    public static FullscreenPermissionDescriptor deserialize(Message message) {
        return FullscreenPermissionDescriptor.decode(new Decoder(message));
    }

    public static FullscreenPermissionDescriptor deserialize(ByteBuffer data) {
        // The message gets an empty handle list because this struct holds no handles.
        return deserialize(new Message(data, new ArrayList<>()));
    }

    public static FullscreenPermissionDescriptor decode(Decoder decoder0) {
        if (decoder0 == null) {
            return null;
        }
        FullscreenPermissionDescriptor result;
        // Depth is raised before reading and lowered in the finally block, so a failed header
        // check still restores it.
        decoder0.increaseStackDepth();
        try {
        DataHeader mainDataHeader = decoder0.readAndValidateDataHeader(VERSION_ARRAY);
        result = new FullscreenPermissionDescriptor(mainDataHeader.elementsOrVersion);
        // Offset 8 is the first byte after the header, and bit 0 is the flag's position within
        // that byte.
        result.allowWithoutUserGesture = decoder0.readBoolean(8, 0);
        } finally {
          decoder0.decreaseStackDepth();}
        return result;
    }

    @Override
    protected final void encode(Encoder encoder0) {
        Encoder encoder1 = encoder0.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
        encoder1.encode(allowWithoutUserGesture, 8, 0);
    }
}
