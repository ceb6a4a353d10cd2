/*
 * Tagged union for calls that return bytes: it holds either a byte array (tag 0) or an int error
 * code (tag 1). The setters pick the tag, encode writes the array or the code at the value slot,
 * and decode reads the tag from the union header and fills the matching field.
 */
package org.chromium.device.mojom;

import org.chromium.mojo.bindings.DataHeader;
import org.chromium.mojo.bindings.Decoder;
import org.chromium.mojo.bindings.Encoder;
import org.chromium.mojo.bindings.Message;
import org.chromium.mojo.bindings.Union;

public final class SmartCardDataResult extends Union {
    public static final class Tag {
        public static final int Data = 0;
        public static final int Error = 1;
    }






    private byte[] mData;

    private int mError;

    public SmartCardDataResult() {

    }

    /**
     * Only mTag and mData change, and mError keeps its old value. Read the tag first.
     */
    public void setData (byte[] data) {
        mTag = 0;
        this.mData = data;

    }

    public byte[] getData() {
        return this.mData;

    }

    public void setError (int error) {
        mTag = 1;
        this.mError = error;

    }

    public int getError() {
        return this.mError;

    }


    @Override
    protected final void encode(Encoder encoder0, int offset) {

        // Inline form: the size 16 at offset, the tag at offset+4 and the value at offset+8.
        encoder0.encode(16, offset);
        encoder0.encode(mTag, offset + 4);


        switch(mTag) {
            case 0:

                // Uses the same 0 and -1 arguments that decode passes to readBytes, so writing and
                // reading agree.
                encoder0.encode(this.mData, offset + 8, 0, -1);





                break;

            case 1:

                encoder0.encode(this.mError, offset + 8);





                break;
        }


    }

    static public SmartCardDataResult deserialize(Message message) {
        return decode(new Decoder(message).decoderForSerializedUnion(), 0);
    }

    static final public SmartCardDataResult decode(Decoder decoder0, int offset) {

        DataHeader inlineDataHeader = decoder0.readDataHeaderForUnion(offset);
        // A header of size zero stands for a missing union, so null is returned.
        if (inlineDataHeader.size == 0) {
            return null;
        }
        SmartCardDataResult result = new SmartCardDataResult();


        // elementsOrVersion is the tag. Any other value matches no case, and neither field is set.
        switch (inlineDataHeader.elementsOrVersion) {
            case 0: {

                result.mData = decoder0.readBytes(offset + 8, 0, -1);



                result.mTag = 0;


                break;
            }
            case 1: {

                result.mError = decoder0.readInt(offset + 8);
                // The error code is checked by SmartCardError.validate and then mapped by
                // SmartCardError.toKnownValue before it is kept.
                SmartCardError.validate(result.mError);
                result.mError = SmartCardError.toKnownValue(result.mError);



                result.mTag = 1;


                break;
            }
        }

        return result;

    }

}
