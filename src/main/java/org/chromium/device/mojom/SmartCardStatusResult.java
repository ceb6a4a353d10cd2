package org.chromium.device.mojom;

import org.chromium.mojo.bindings.DataHeader;
import org.chromium.mojo.bindings.Decoder;
import org.chromium.mojo.bindings.Encoder;
import org.chromium.mojo.bindings.Message;
import org.chromium.mojo.bindings.Union;

/** Holds either the smart card status info or an error. */
public final class SmartCardStatusResult extends Union {

    private static final int STRUCT_SIZE = 16;
    private static final int TAG_OFFSET = 4;
    private static final int UNION_OFFSET = 8;
    private SmartCardStatus mStatus;
    private int mError;

    public static final class Tag {

        public static final int Status = 0;
        public static final int Error = 1;
    }

    /** Sets the value of this union to Status and changes the current tag. */
    public void setStatus(SmartCardStatus status) {
        mTag = Tag.Status;
        mStatus = status;
    }

    /** Returns the Status value of this union. */
    public SmartCardStatus getStatus() {
        return mStatus;
    }

    /** Sets the value of this union to Error and changes the current tag. */
    public void setError(int error) {
        @SmartCardError.EnumType int reader = error;
        mTag = Tag.Error;
        mError = reader;
    }

    /** Returns the Error value of this union. */
    public @SmartCardError.EnumType int getError() {
        return mError;
    }

    /**
     * Serializes this Union into the given |encoder|.
     */
    @Override
    protected final void encode(Encoder encoder0, int offset) {
        encoder0.encode(STRUCT_SIZE, offset);
        encoder0.encode(mTag, offset + TAG_OFFSET);
        switch (mTag) {
            case Tag.Status: {
                encoder0.encode(mStatus, offset + UNION_OFFSET, false);
                break;
            }
            case Tag.Error: {
                encoder0.encode(mError, offset + UNION_OFFSET);
                break;
            }
            default: {
                break;
            }
        }
    }

    /**
     * Returns an instance of this union deserialized from the given packet.
     */
    public static SmartCardStatusResult deserialize(Message message) {
        return decode(new Decoder(message).decoderForSerializedUnion(), 0);
    }

    /**
     * Returns an instance of this union decoded from the given |decoder|, reading the
     * data header at |offset|. Returns null for an empty union.
     */
    public static final SmartCardStatusResult decode(Decoder decoder0, int offset) {
        DataHeader header = decoder0.readDataHeaderForUnion(offset);
        if (header.size == 0) {
            return null;
        }
        SmartCardStatusResult result = new SmartCardStatusResult();
        switch (header.elementsOrVersion) {
            case 0: {
                Decoder decoder1 = decoder0.readPointer(offset + UNION_OFFSET, false);
                result.mStatus = SmartCardStatus.decode(decoder1);
                result.mTag = Tag.Status;
                break;
            }
            case 1: {
                result.mError = decoder0.readInt(offset + UNION_OFFSET);
                SmartCardError.validate(result.mError);
                result.mError = SmartCardError.toKnownValue(result.mError);
                result.mTag = Tag.Error;
                break;
            }
            default: {
                break;
            }
        }
        return result;
    }

}
