/*
 * Holds keep-alive settings as a serializable Mojo struct: two integer second counts, an enable
 * flag and a connection-option string. encode and decode use the same fixed byte offsets after the
 * 8-byte header, so the two must be changed together. The instance initializer sets the defaults
 * that a freshly constructed object carries before any decode overwrites them.
 */
package org.chromium.network.mojom;

import java.nio.ByteBuffer;
import java.util.ArrayList;

import org.chromium.mojo.bindings.DataHeader;
import org.chromium.mojo.bindings.Decoder;
import org.chromium.mojo.bindings.Encoder;
import org.chromium.mojo.bindings.Message;
import org.chromium.mojo.bindings.Struct;

/**
 * org.chromium.network.mojom.ConnectionKeepAliveConfig holds the
 * keep-alive configuration structure.
 */
public final class ConnectionKeepAliveConfig extends Struct {

    /**
     * 32 bytes is the 8-byte header, two 4-byte ints at offsets 8 and 12, the boolean in bit 0 of
     * offset 16 (padded to 8 bytes), and an 8-byte string pointer at 24.
     */
    private static final int STRUCT_SIZE = 32;
    private static final DataHeader[] VERSION_ARRAY = new DataHeader[] {new DataHeader(STRUCT_SIZE, 0)};
    private static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];
    public int idleTimeoutInSeconds;
    public int pingIntervalInSeconds;
    public boolean enableConnectionKeepAlive;
    public String quicConnectionOptions;

    {
        // Defaults are zero timeouts, keep-alive off and an empty string rather than null, so a
        // default-constructed config has a non-null option string to encode.
        this.idleTimeoutInSeconds = 0;
        this.pingIntervalInSeconds = 0;
        this.enableConnectionKeepAlive = false;
        this.quicConnectionOptions = "";
    }

    private ConnectionKeepAliveConfig(int version) {
        super(STRUCT_SIZE, version);
    }

    public ConnectionKeepAliveConfig() {
        this(0);
    }

    public static ConnectionKeepAliveConfig deserialize(Message message) {
        return decode(new Decoder(message));
    }

    public static ConnectionKeepAliveConfig deserialize(ByteBuffer data) {
        return deserialize(new Message(data, new ArrayList<>()));
    }

    public static ConnectionKeepAliveConfig decode(Decoder decoder0) {
        if (decoder0 == null) {
            return null;
        }
        decoder0.increaseStackDepth();
        ConnectionKeepAliveConfig result;
        try {
            DataHeader mainDataHeader = decoder0.readAndValidateDataHeader(VERSION_ARRAY);
            
            result = new ConnectionKeepAliveConfig(mainDataHeader.elementsOrVersion);
            result.idleTimeoutInSeconds = decoder0.readInt(8);
            result.pingIntervalInSeconds = decoder0.readInt(12);
            result.enableConnectionKeepAlive = decoder0.readBoolean(16, 0);
            // Passing false marks the string as non-nullable, so a null string pointer in the
            // message fails the decode instead of producing a null field.
            result.quicConnectionOptions = decoder0.readString(24, false);
        } finally {
            decoder0.decreaseStackDepth();
        }
        return result;
    }

    @Override
    protected final void encode(Encoder encoder) {
        Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
        // Each field goes to the same offset and bit that decode reads, for example the ping
        // interval at 12 and the flag at bit 0 of 16.
        encoder0.encode(this.idleTimeoutInSeconds, 8);
        encoder0.encode(this.pingIntervalInSeconds, 12);
        encoder0.encode(this.enableConnectionKeepAlive, 16, 0);
        encoder0.encode(this.quicConnectionOptions, 24, false);
    }

}
