/*
 * A Mojo struct that identifies a device bound session by a SchemefulSite and a string id. encode
 * writes the site pointer at offset 8 and the id string pointer at offset 16, both non-nullable,
 * and decode reads the same offsets back. The two methods must keep identical layouts.
 */
package org.chromium.network.mojom;

import java.nio.ByteBuffer;
import java.util.ArrayList;

import org.chromium.mojo.bindings.DataHeader;
import org.chromium.mojo.bindings.Decoder;
import org.chromium.mojo.bindings.Encoder;
import org.chromium.mojo.bindings.Message;
import org.chromium.mojo.bindings.Struct;

public final class DeviceBoundSessionKey extends Struct {

    /**
     * The 24 bytes are the 8-byte header plus two 8-byte pointers, one for the site and one for
     * the id.
     */
    private static final int STRUCT_SIZE = 24;
    private static final DataHeader[] VERSION_ARRAY = new DataHeader[] {new DataHeader(24, 0)};
    private static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];

    public SchemefulSite site;

    public String id;

    private DeviceBoundSessionKey(int version) {
        super(STRUCT_SIZE, version);
    }

    public DeviceBoundSessionKey() {
        this(0);
    }

    public static DeviceBoundSessionKey deserialize(Message message) {
        return decode(new Decoder(message));
    }

    public static DeviceBoundSessionKey deserialize(ByteBuffer data) {
        return deserialize(new Message(data, new ArrayList<>()));
    }

    @SuppressWarnings("unchecked")
    public static DeviceBoundSessionKey decode(Decoder decoder) {
        if (decoder == null) {
            return null;
        }
        // The depth counter bounds recursion into SchemefulSite.decode, and the finally block
        // restores it even if decoding fails.
        decoder.increaseStackDepth();
        DeviceBoundSessionKey result;
        try {
            DataHeader mainDataHeader = decoder.readAndValidateDataHeader(VERSION_ARRAY);
            int elementsOrVersion = mainDataHeader.elementsOrVersion;
            result = new DeviceBoundSessionKey(elementsOrVersion);

            {
                Decoder decoder1 = decoder.readPointer(8, false);
                result.site = SchemefulSite.decode(decoder1);
            }

            {
                
                // The id string is read directly at offset 16 and is non-nullable.
                result.id = decoder.readString(16, false);
            }
        } finally {
            decoder.decreaseStackDepth();
        }
        return result;
    }

    @SuppressWarnings("unchecked")
    @Override
    protected final void encode(Encoder encoder) {
        Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
        // The site is written at offset 8 and the id at offset 16, the same offsets decode reads.
        encoder0.encode(this.site, 8, false);

        encoder0.encode(this.id, 16, false);
    }
}
