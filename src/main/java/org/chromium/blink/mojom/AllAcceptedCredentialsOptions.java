/*
 * Mojo struct holding a user id and a list of accepted credential ids, all as raw byte arrays,
 * with decode and encode mapping them to a fixed 24-byte layout. Only version 0 is accepted when
 * reading the header.
 */
package org.chromium.blink.mojom;

import java.nio.ByteBuffer;
import java.util.ArrayList;

import org.chromium.mojo.bindings.DataHeader;
import org.chromium.mojo.bindings.Decoder;
import org.chromium.mojo.bindings.Encoder;
import org.chromium.mojo.bindings.Message;
import org.chromium.mojo.bindings.Struct;

public final class AllAcceptedCredentialsOptions extends Struct {
    private static final int STRUCT_SIZE = 24;
    private static final DataHeader[] VERSION_ARRAY = {new DataHeader(24, 0)};
    private static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];
    public byte[][] allAcceptedCredentialsIds;
    public byte[] userId;

    private AllAcceptedCredentialsOptions(int version) {
        super(STRUCT_SIZE, version);
    }

    public AllAcceptedCredentialsOptions() {
        this(0);
    }

    public static AllAcceptedCredentialsOptions deserialize(Message message) {
        return decode(new Decoder(message));
    }

    public static AllAcceptedCredentialsOptions deserialize(ByteBuffer data) {
        return deserialize(new Message(data, new ArrayList()));
    }

    public static AllAcceptedCredentialsOptions decode(Decoder decoder) {
        if (decoder == null) {
            return null;
        }
        decoder.increaseStackDepth();
        try {
            AllAcceptedCredentialsOptions result = new AllAcceptedCredentialsOptions(decoder.readAndValidateDataHeader(VERSION_ARRAY).elementsOrVersion);
            // userId is a non-nullable byte array at offset 8; the -1 means no fixed length is
            // required.
            result.userId = decoder.readBytes(8, 0, -1);
            Decoder decoder1 = decoder.readPointer(16, false);
            // The credential list is a required pointer at offset 16 to an array of pointers, each
            // pointing at one byte array of any length.
            DataHeader si1 = decoder1.readDataHeaderForPointerArray(-1);
            result.allAcceptedCredentialsIds = new byte[si1.elementsOrVersion][];
            for (int i1 = 0; i1 < si1.elementsOrVersion; i1++) {
                // Element pointers take 8 bytes each after the 8-byte array header, so element 2
                // is read at 2*8+8 = 24.
                result.allAcceptedCredentialsIds[i1] = decoder1.readBytes((i1 * 8) + 8, 0, -1);
            }
            return result;
        } finally {
            decoder.decreaseStackDepth();
        }
    }

    @Override
    protected final void encode(Encoder encoder) {
        Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
        encoder0.encode(this.userId, 8, 0, -1);
        // A null list writes a null pointer at offset 16 and returns before any element array is
        // allocated.
        if (this.allAcceptedCredentialsIds == null) {
            encoder0.encodeNullPointer(16, false);
            return;
        }
        Encoder encoder1 = encoder0.encodePointerArray(this.allAcceptedCredentialsIds.length, 16, -1);
        for (int i0 = 0; i0 < this.allAcceptedCredentialsIds.length; i0++) {
            encoder1.encode(this.allAcceptedCredentialsIds[i0], (i0 * 8) + 8, 0, -1);
        }
    }
}
