/*
 * Mojo struct carrying a user id as bytes plus a name and a display name. decode reads a version-0
 * header and then the three fields at fixed offsets, and encode writes them back at the same
 * offsets.
 */
package org.chromium.blink.mojom;

import java.nio.ByteBuffer;
import java.util.ArrayList;

import org.chromium.mojo.bindings.DataHeader;
import org.chromium.mojo.bindings.Decoder;
import org.chromium.mojo.bindings.Encoder;
import org.chromium.mojo.bindings.Message;
import org.chromium.mojo.bindings.Struct;

public final class CurrentUserDetailsOptions extends Struct {

    /**
     * 32 bytes: an 8-byte header plus three 8-byte pointer slots at offsets 8, 16 and 24.
     */
    private static final int STRUCT_SIZE = 32;
    private static final DataHeader[] VERSION_ARRAY = new DataHeader[]{new DataHeader(STRUCT_SIZE, 0)};
    private static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];



    public byte[] userId;

    public String name;

    public String displayName;



    private CurrentUserDetailsOptions(int version) {
        super(STRUCT_SIZE, version);
    }

    public CurrentUserDetailsOptions() {
        this(0);
    }

    public static CurrentUserDetailsOptions deserialize(Message message) {
        return decode(new Decoder(message));
    }

    public static CurrentUserDetailsOptions deserialize(ByteBuffer data) {
        return deserialize(new Message(data, new ArrayList<>()));
    }


    @SuppressWarnings("unchecked")
    public static CurrentUserDetailsOptions decode(Decoder decoder0) {
        // A null decoder yields null instead of throwing.
        if (decoder0 == null) {
            return null;
        }
        // The depth is raised before nested reads and lowered in finally, so it stays balanced
        // when a read throws.
        decoder0.increaseStackDepth();
        CurrentUserDetailsOptions result;
        try {
            DataHeader mainDataHeader = decoder0.readAndValidateDataHeader(VERSION_ARRAY);

            int elementsOrVersion = mainDataHeader.elementsOrVersion;
            result = new CurrentUserDetailsOptions(elementsOrVersion);

            {

                // Flags 0 make the byte array non-nullable, and -1 accepts any length.
                result.userId = decoder0.readBytes(8, 0, -1);

            }


            {

                // false makes the string non-nullable, so a null pointer here fails decoding.
                result.name = decoder0.readString(16, false);

            }


            {

                result.displayName = decoder0.readString(24, false);

            }


        } finally {
            decoder0.decreaseStackDepth();
        }
        return result;
    }


    @Override
    protected final void encode(Encoder encoder) { 
        Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);

        

        // Offsets 8, 16 and 24 must stay the same as the ones decode uses, or round trips break.
        encoder0.encode(this.userId, 8, 0, -1);


        encoder0.encode(this.name, 16, false);


        encoder0.encode(this.displayName, 24, false);


    }

}
