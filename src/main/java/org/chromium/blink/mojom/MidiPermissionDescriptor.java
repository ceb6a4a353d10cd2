/*
 * Carries a single sysex flag as a 16-byte message struct: an 8-byte data header followed by a
 * body slot at offset 8 whose bit 0 holds the flag. Decoding reads and validates the header, then
 * reads the flag. Encoding writes the flag at the same offset and bit, so decode and encode must
 * change together.
 */
package org.chromium.blink.mojom;

import java.nio.ByteBuffer;
import java.util.ArrayList;

import org.chromium.mojo.bindings.DataHeader;
import org.chromium.mojo.bindings.Decoder;
import org.chromium.mojo.bindings.Encoder;
import org.chromium.mojo.bindings.Message;
import org.chromium.mojo.bindings.Struct;

public final class MidiPermissionDescriptor extends Struct {
    private static final int STRUCT_SIZE = 16;
    /**
     * Only version 0 with a 16-byte size is listed, and decode passes this table to the header
     * check.
     */
    private static final DataHeader[] VERSION_ARRAY = new DataHeader[]{new DataHeader(16, 0)};
    private static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];
    public boolean sysex;

    private MidiPermissionDescriptor(int version) {
        super(STRUCT_SIZE, version);
    }

    public MidiPermissionDescriptor() {
        this(0);
    }

    public static MidiPermissionDescriptor deserialize(Message message) {
        return decode(new Decoder(message));
    }

    public static MidiPermissionDescriptor deserialize(ByteBuffer data) {
        return deserialize(new Message(data, new ArrayList()));
    }

    public static MidiPermissionDescriptor decode(Decoder decoder) {
        if (decoder == null) {
            return null;
        }
        // Depth is raised before reading and lowered in finally, so it is restored even when
        // header validation or a read throws.
        decoder.increaseStackDepth();
        try {
            MidiPermissionDescriptor result = new MidiPermissionDescriptor(decoder.readAndValidateDataHeader(VERSION_ARRAY).elementsOrVersion);
            result.sysex = decoder.readBoolean(8, 0);
            return result;
        } finally {
            decoder.decreaseStackDepth();
        }
    }

    protected final void encode(Encoder encoder) {
        encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO).encode(this.sysex, 8, 0);
    }
}
