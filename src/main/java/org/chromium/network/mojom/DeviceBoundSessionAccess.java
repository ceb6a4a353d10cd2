/*
 * A Mojo struct that records one access to a device bound session. It holds an access-type enum
 * value, a session key and an array of cookie strings. encode writes these fields at fixed byte
 * offsets after the struct header, and decode reads them back from the same offsets. Both methods
 * must change together, or messages will not round-trip.
 */
package org.chromium.network.mojom;

import java.nio.ByteBuffer;
import java.util.ArrayList;

import org.chromium.mojo.bindings.DataHeader;
import org.chromium.mojo.bindings.Decoder;
import org.chromium.mojo.bindings.Encoder;
import org.chromium.mojo.bindings.Message;
import org.chromium.mojo.bindings.Struct;

/** Represents an access to a device bound session. */
public final class DeviceBoundSessionAccess extends Struct {

    /**
     * The 32 bytes are the 8-byte header, the int at offset 8 padded to 16, and two 8-byte
     * pointers at offsets 16 and 24.
     */
    private static final int STRUCT_SIZE = 32;
    /**
     * Only version 0 is listed, so readAndValidateDataHeader checks each incoming header against
     * this single size and version pair.
     */
    private static final DataHeader[] VERSION_ARRAY = new DataHeader[] {new DataHeader(32, 0)};
    private static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];

    public int accessType;

    public DeviceBoundSessionKey sessionKey;

    public String[] cookies;

    private DeviceBoundSessionAccess(int version) {
        super(STRUCT_SIZE, version);
    }

    public DeviceBoundSessionAccess() {
        this(0);
    }

    public static DeviceBoundSessionAccess deserialize(Message message) {
        return decode(new Decoder(message));
    }

    public static DeviceBoundSessionAccess deserialize(ByteBuffer data) {
        return deserialize(new Message(data, new ArrayList<>()));
    }

    @SuppressWarnings("unchecked")
    public static DeviceBoundSessionAccess decode(Decoder decoder) {
        if (decoder == null) {
            return null;
        }
        // The depth count limits how deeply nested structs are decoded. It is decreased in the
        // finally block so the count stays balanced even when decoding throws.
        decoder.increaseStackDepth();
        DeviceBoundSessionAccess result;
        try {
            DataHeader mainDataHeader = decoder.readAndValidateDataHeader(VERSION_ARRAY);
            int elementsOrVersion = mainDataHeader.elementsOrVersion;
            result = new DeviceBoundSessionAccess(elementsOrVersion);

            result.accessType = decoder.readInt(8);
            // The raw int read from the wire is checked and normalised by
            // DeviceBoundSessionAccessType before it is kept in the field.
            DeviceBoundSessionAccessType.validate(result.accessType);
            result.accessType = DeviceBoundSessionAccessType.toKnownValue(result.accessType);
            {
                // The false argument marks the session-key pointer as non-nullable. The nested
                // struct is decoded by DeviceBoundSessionKey.decode through a decoder positioned
                // at that pointer.
                Decoder decoder1 = decoder.readPointer(16, false);
                result.sessionKey = DeviceBoundSessionKey.decode(decoder1);
            }
            {
                Decoder decoder1 = decoder.readPointer(24, false);
                {
                    // -1: array length is not fixed
                    DataHeader si1 = decoder1.readDataHeaderForPointerArray(-1);
                    // The array length comes from the array's own header. Each element is an
                    // 8-byte string pointer after that 8-byte header, so element i sits at 8 +
                    // i*8; for example, i = 2 is at offset 24.
                    result.cookies = new String[si1.elementsOrVersion];
                    for (int i1 = 0; i1 < si1.elementsOrVersion; ++i1) {
                        result.cookies[i1] = decoder1.readString(((i1 * 8) + DataHeader.HEADER_SIZE), false);
                    }
                }
            }
        } finally {
            decoder.decreaseStackDepth();
        }
        return result;
    }

    @SuppressWarnings("unchecked")
    @Override
    protected final void encode(Encoder encoder) {
        // encoder0 writes into this struct's data block, so the offsets 8, 16 and 24 below match
        // the ones decode reads.
        Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
        encoder0.encode(this.accessType, 8);
        encoder0.encode(this.sessionKey, 16, false);
        if (this.cookies == null) {
            // A null cookie array is written as a null pointer at offset 24 rather than as an
            // empty array.
            encoder0.encodeNullPointer(24, false);
        } else {
            // The -1 marks the array as variable-length, matching the
            // readDataHeaderForPointerArray(-1) call in decode.
            Encoder encoder1 = encoder0.encodePointerArray(this.cookies.length, 24, -1);
            for (int i0 = 0; i0 < this.cookies.length; ++i0) {
                encoder1.encode(this.cookies[i0], ((i0 * 8) + DataHeader.HEADER_SIZE), false);
            }
        }
    }
}
