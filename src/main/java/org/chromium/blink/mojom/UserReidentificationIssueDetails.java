/*
 * Carries an issue type and an optional affected request, serialized as a 24-byte Mojo struct. The
 * int type sits at offset 8 and a nullable pointer to an AffectedRequest sits at offset 16. decode
 * checks the type against UserReidentificationIssueType before reading the nested struct, and
 * encode writes both fields at the matching offsets.
 */
package org.chromium.blink.mojom;

import java.nio.ByteBuffer;
import java.util.ArrayList;

import org.chromium.mojo.bindings.DataHeader;
import org.chromium.mojo.bindings.Decoder;
import org.chromium.mojo.bindings.Encoder;
import org.chromium.mojo.bindings.Message;
import org.chromium.mojo.bindings.Struct;

public final class UserReidentificationIssueDetails extends Struct {

    /**
     * The 8-byte header, the 4-byte type with 4 bytes of padding, and an 8-byte pointer add up to
     * 24 bytes.
     */
    private static final int STRUCT_SIZE = 24;
    private static final DataHeader[] VERSION_ARRAY = new DataHeader[]{new DataHeader(24, 0)};
    private static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];

    public int type;
    public AffectedRequest request;


    private UserReidentificationIssueDetails(int version) {
        super(STRUCT_SIZE, version);
    }

    public UserReidentificationIssueDetails() {
        this(0);
    }

    public static UserReidentificationIssueDetails deserialize(Message message) {
        return decode(new Decoder(message));
    }
    public static UserReidentificationIssueDetails deserialize(ByteBuffer data) {
        return deserialize(new Message(data, new ArrayList<>()));
    }


    public static UserReidentificationIssueDetails decode(Decoder decoder0) {
        if (decoder0 == null) {
            return null;
        }
        UserReidentificationIssueDetails result;
        // Restored in the finally block, so the depth counter stays balanced even if validate
        // throws part way through.
        decoder0.increaseStackDepth();
        try {
            DataHeader mainDataHeader = decoder0.readAndValidateDataHeader(VERSION_ARRAY);
            int elementsOrVersion = mainDataHeader.elementsOrVersion;

            result = new UserReidentificationIssueDetails(elementsOrVersion);

            result.type = decoder0.readInt(8);
            // Throws for any value outside 0..1, such as 5, before the value is kept; toKnownValue
            // then returns it unchanged.
            UserReidentificationIssueType.validate(result.type);
                    result.type = UserReidentificationIssueType.toKnownValue(result.type);
            // Passing true permits a null pointer, so the request may be absent on the wire.
            Decoder decoder1 = decoder0.readPointer(16, true);
            result.request = AffectedRequest.decode(decoder1);
        } finally {
            decoder0.decreaseStackDepth();
        }
        return result;
    }

    @Override
    protected final void encode(Encoder encoder) {
        Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
        encoder0.encode(this.type, 8);
        encoder0.encode(this.request, 16, true);
    }
}
