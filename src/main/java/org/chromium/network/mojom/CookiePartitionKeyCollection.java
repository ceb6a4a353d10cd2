/*
 * Converts a collection of cookie partition keys to and from the Mojo wire format. decode
 * validates a versioned header, then reads a boolean at byte 8 and a pointer at byte 16. That
 * pointer leads to an array of pointers, and each one is decoded as a CookiePartitionKey. encode
 * writes the same layout back. The deserialize overloads wrap a buffer or message in a Decoder and
 * delegate to decode.
 */
package org.chromium.network.mojom;

import java.nio.ByteBuffer;
import java.util.ArrayList;

import org.chromium.mojo.bindings.DataHeader;
import org.chromium.mojo.bindings.Decoder;
import org.chromium.mojo.bindings.Encoder;
import org.chromium.mojo.bindings.Message;
import org.chromium.mojo.bindings.Struct;

/** Represents a collection of cookie partition keys. */
public final class CookiePartitionKeyCollection extends Struct {

    /**
     * Fields start after the 8-byte header, with the boolean at offset 8 and the array pointer at
     * 16, for 24 bytes in all; VERSION_ARRAY lists only version 0.
     */
    private static final int STRUCT_SIZE = 24;
    private static final DataHeader[] VERSION_ARRAY = new DataHeader[] {new DataHeader(24, 0)};
    private static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];

    /** Whether this collection represents all possible partition keys. */
    public boolean containsAllPartitions;

    /** The partition keys in this collection. */
    public CookiePartitionKey[] keys;

    private CookiePartitionKeyCollection(int version) {
        super(STRUCT_SIZE, version);
        containsAllPartitions = false;
    }

    public CookiePartitionKeyCollection() {
        this(0);
    }

    public static CookiePartitionKeyCollection deserialize(Message message) {
        return decode(new Decoder(message));
    }

    public static CookiePartitionKeyCollection deserialize(ByteBuffer data) {
        return deserialize(new Message(data, new ArrayList<>()));
    }

    @SuppressWarnings("unchecked")
    public static CookiePartitionKeyCollection decode(Decoder decoder) {
        if (decoder == null) {
            return null;
        }
        // Depth is raised before the nested decoding and restored in finally, even when header
        // validation or a nested decode throws.
        decoder.increaseStackDepth();
        CookiePartitionKeyCollection result;
        try {
            DataHeader mainDataHeader = decoder.readAndValidateDataHeader(VERSION_ARRAY);
            int elementsOrVersion = mainDataHeader.elementsOrVersion;
            result = new CookiePartitionKeyCollection(elementsOrVersion);
            result.containsAllPartitions = decoder.readBoolean(8, 0);
            Decoder decoder1 = decoder.readPointer(16, false);
            {
                DataHeader si1 = decoder1.readDataHeaderForPointerArray(-1);
                result.keys = new CookiePartitionKey[si1.elementsOrVersion];
                for (int i1 = 0; i1 < si1.elementsOrVersion; ++i1) {
                    // Element pointers follow the 8-byte array header at 8-byte spacing, so
                    // element 2 is read at offset 2 * 8 + 8 = 24.
                    Decoder decoder2 = decoder1.readPointer(i1 * 8 + 8, false);
                    result.keys[i1] = CookiePartitionKey.decode(decoder2);
                }
            }
        } finally {
            decoder.decreaseStackDepth();
        }
        return result;
    }

    /**
     * @see Struct#encode(Encoder)
     */
    @SuppressWarnings("unchecked")
    @Override
    protected final void encode(Encoder encoder) {
        Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
        encoder0.encode(this.containsAllPartitions, 8, 0);
        // A null keys array is written as a null pointer at offset 16, not as an empty array.
        if (keys == null) {
            encoder0.encodeNullPointer(16, false);
        } else {
            Encoder encoder1 = encoder0.encodePointerArray(keys.length, 16, -1);
            for (int i0 = 0; i0 < keys.length; ++i0) {
                encoder1.encode(keys[i0], i0 * 8 + 8, false);
            }
        }
    }

}
