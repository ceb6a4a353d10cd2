package org.chromium.device.mojom;

import org.chromium.mojo.bindings.DataHeader;
import org.chromium.mojo.bindings.Decoder;
import org.chromium.mojo.bindings.Encoder;
import org.chromium.mojo.bindings.Message;
import org.chromium.mojo.bindings.Union;

/** Holds either the success or the error value of opening a USB device. */
public final class UsbOpenDeviceResult extends Union {

    private static final int STRUCT_SIZE = 16;
    private static final int TAG_OFFSET = 4;
    private static final int UNION_OFFSET = 8;
    private int mSuccess;
    private int mError;

    public static final class Tag {

        public static final int Success = 0;
        public static final int Error = 1;
    }

    /** Sets the value of this union to Success and changes the current tag. */
    public void setSuccess(int success) {
        @UsbOpenDeviceSuccess.EnumType int reader = success;
        mTag = Tag.Success;
        mSuccess = reader;
    }

    /** Returns the Success value of this union. */
    public @UsbOpenDeviceSuccess.EnumType int getSuccess() {
        return mSuccess;
    }

    /** Sets the value of this union to Error and changes the current tag. */
    public void setError(int error) {
        @UsbOpenDeviceError.EnumType int reader = error;
        mTag = Tag.Error;
        mError = reader;
    }

    /** Returns the Error value of this union. */
    public @UsbOpenDeviceError.EnumType int getError() {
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
            case Tag.Success: {
                encoder0.encode(mSuccess, offset + UNION_OFFSET);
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
    public static UsbOpenDeviceResult deserialize(Message message) {
        return decode(new Decoder(message).decoderForSerializedUnion(), 0);
    }

    /**
     * Returns an instance of this union decoded from the given |decoder|, reading the
     * data header at |offset|. Returns null for an empty union.
     */
    public static final UsbOpenDeviceResult decode(Decoder decoder0, int offset) {
        DataHeader header = decoder0.readDataHeaderForUnion(offset);
        if (header.size == 0) {
            return null;
        }
        UsbOpenDeviceResult result = new UsbOpenDeviceResult();
        switch (header.elementsOrVersion) {
            case 0: {
                result.mSuccess = decoder0.readInt(offset + UNION_OFFSET);
                UsbOpenDeviceSuccess.validate(result.mSuccess);
                result.mSuccess = UsbOpenDeviceSuccess.toKnownValue(result.mSuccess);
                result.mTag = Tag.Success;
                break;
            }
            case 1: {
                result.mError = decoder0.readInt(offset + UNION_OFFSET);
                UsbOpenDeviceError.validate(result.mError);
                result.mError = UsbOpenDeviceError.toKnownValue(result.mError);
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
