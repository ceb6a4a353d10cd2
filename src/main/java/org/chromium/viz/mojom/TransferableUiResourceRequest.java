/*
 * Carries a request to create or delete a UI resource: a type, an opaque flag, a resource id and
 * an optional transferable resource, in a 32-byte mojo struct body. deserialize builds a Decoder
 * for decode, which reads each field at a fixed offset and rejects any type outside the Type
 * range. encode writes the same offsets, so the two must stay in step.
 */
package org.chromium.viz.mojom;

import java.nio.ByteBuffer;
import java.util.ArrayList;

import org.chromium.cc.mojom.UiResourceId;
import org.chromium.mojo.bindings.DataHeader;
import org.chromium.mojo.bindings.Decoder;
import org.chromium.mojo.bindings.DeserializationException;
import org.chromium.mojo.bindings.Encoder;
import org.chromium.mojo.bindings.Message;
import org.chromium.mojo.bindings.Struct;

public final class TransferableUiResourceRequest extends Struct {

    /**
     * The 32 bytes are an 8-byte header, a 4-byte int at 8, a boolean at 12 padded to 16, then two
     * 8-byte pointers at 16 and 24.
     */
    private static final int STRUCT_SIZE = 32;
    private static final DataHeader[] VERSION_ARRAY = {new DataHeader(STRUCT_SIZE, 0)};
    private static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];

    public @Type.EnumType int type;
    public boolean opaque;
    public UiResourceId uid;
    public TransferableResource transferableResource;

    private TransferableUiResourceRequest(int version) {
        super(STRUCT_SIZE, version);
    }

    public TransferableUiResourceRequest() {
        this(0);
    }

    public static TransferableUiResourceRequest deserialize(Message message) {
        return decode(new Decoder(message));
    }


    /**
     * The type values are 0 and 1; this enum is closed, so validate rejects everything else.
     */
    public static final class Type {


        private Type() {}

        public static final int CREATE = 0;

        public static final int DELETE = 1;


        public static final int MIN_VALUE = 0;
        public static final int MAX_VALUE = 1;

        private static final boolean IS_EXTENSIBLE = false;

        public @interface EnumType {}

        public static boolean isKnownValue(int value) {
            return 0 <= value && value <= 1;
        }

        public static void validate(int value) {
            // With IS_EXTENSIBLE false, only isKnownValue decides. A value of 1 passes, while 2
            // fails the 0..1 check and throws, which aborts decode.
            if (IS_EXTENSIBLE || isKnownValue(value))
                return;

            throw new DeserializationException(
                    "Invalid enum value.");
        }

        /**
         * Known values map to themselves, so this returns its input unchanged.
         */
        public static int toKnownValue(int value) {
            return value;
        }
    }

    public static TransferableUiResourceRequest deserialize(ByteBuffer data) {
        return deserialize(new Message(data, new ArrayList<>()));
    }

    public static TransferableUiResourceRequest decode(Decoder decoder0) {
        if (decoder0 == null) {
            return null;
        }
        // The depth is raised before the nested pointer reads and lowered in the finally block, so
        // a thrown DeserializationException still leaves it balanced.
        decoder0.increaseStackDepth();
        TransferableUiResourceRequest result;
        try {
            DataHeader mainDataHeader = decoder0.readAndValidateDataHeader(VERSION_ARRAY);
            int elementsOrVersion = mainDataHeader.elementsOrVersion;
            result = new TransferableUiResourceRequest(elementsOrVersion);

            result.type = decoder0.readInt(8);
            Type.validate(result.type);
            result.type = Type.toKnownValue(result.type);


            result.opaque = decoder0.readBoolean(12, 0);


            Decoder decoder1 = decoder0.readPointer(16, false);
            result.uid = UiResourceId.decode(decoder1);


            // The true argument allows a null pointer here, unlike the uid at offset 16, which is
            // read as required.
            Decoder decoder2 = decoder0.readPointer(24, true);
            result.transferableResource = TransferableResource.decode(decoder2);

        } finally {
            decoder0.decreaseStackDepth();
        }
        return result;
    }

    @Override
    protected final void encode(Encoder encoder0) {
        Encoder encoder1 = encoder0.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);

        // The type is written as it stands; only decode checks it against the known range.
        encoder1.encode(this.type, 8);


        encoder1.encode(this.opaque, 12, 0);


        encoder1.encode(this.uid, 16, false);


        encoder1.encode(this.transferableResource, 24, true);

    }


}
