package org.chromium.device.mojom;

import org.chromium.mojo.bindings.AssociatedInterfaceNotSupported;
import org.chromium.mojo.bindings.DataHeader;
import org.chromium.mojo.bindings.Decoder;
import org.chromium.mojo.bindings.Encoder;
import org.chromium.mojo.bindings.Message;
import org.chromium.mojo.bindings.Union;

/** Holds either a smart card transaction or an error. */
public final class SmartCardTransactionResult extends Union {

    private static final int STRUCT_SIZE = 16;
    private static final int TAG_OFFSET = 4;
    private static final int UNION_OFFSET = 8;
    private AssociatedInterfaceNotSupported mTransaction;
    private int mError;

    public static final class Tag {

        public static final int Transaction = 0;
        public static final int Error = 1;
    }

    /** Sets the value of this union to Transaction and changes the current tag. */
    public void setTransaction(AssociatedInterfaceNotSupported transaction) {
        mTag = Tag.Transaction;
        mTransaction = transaction;
    }

    /** Returns the Transaction value of this union. */
    public AssociatedInterfaceNotSupported getTransaction() {
        return mTransaction;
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
            case Tag.Transaction: {
                encoder0.encode(mTransaction, offset + UNION_OFFSET, false);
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
    public static SmartCardTransactionResult deserialize(Message message) {
        return decode(new Decoder(message).decoderForSerializedUnion(), 0);
    }

    /**
     * Returns an instance of this union decoded from the given |decoder|, reading the
     * data header at |offset|. Returns null for an empty union.
     */
    public static final SmartCardTransactionResult decode(Decoder decoder0, int offset) {
        DataHeader header = decoder0.readDataHeaderForUnion(offset);
        if (header.size == 0) {
            return null;
        }
        SmartCardTransactionResult result = new SmartCardTransactionResult();
        switch (header.elementsOrVersion) {
            case 0: {
                result.mTransaction = decoder0.readAssociatedServiceInterfaceNotSupported(offset + UNION_OFFSET, false);
                result.mTag = Tag.Transaction;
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
