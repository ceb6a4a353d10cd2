/*
 * Tagged union for a plain outcome: either an int success code (tag 0) or an int error code (tag
 * 1), both sitting in the same value slot. The setters choose the tag, encode writes the one int
 * that matches it, and decode reads the tag and normalises the code with SmartCardSuccess or
 * SmartCardError.
 */
package org.chromium.device.mojom;

import org.chromium.mojo.bindings.DataHeader;
import org.chromium.mojo.bindings.Decoder;
import org.chromium.mojo.bindings.Encoder;
import org.chromium.mojo.bindings.Message;
import org.chromium.mojo.bindings.Union;

public final class SmartCardResult extends Union {
    public static final class Tag {
        public static final int Success = 0;
        public static final int Error = 1;
    }






    private int mSuccess;

    private int mError;

    public SmartCardResult() {

    }

    /**
     * Only mTag and mSuccess change, and mError keeps any earlier value. Use the tag to decide
     * which getter is meaningful.
     */
    public void setSuccess (int success) {
        mTag = 0;
        this.mSuccess = success;

    }

    public int getSuccess() {
        return this.mSuccess;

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

        // Layout: the size 16 at offset, the tag at offset+4 and the int code at offset+8.
        encoder0.encode(16, offset);
        encoder0.encode(mTag, offset + 4);


        // Both arms write an int at offset+8. The tag alone tells a reader whether it is a success
        // or an error code.
        switch(mTag) {
            case 0:

                encoder0.encode(this.mSuccess, offset + 8);





                break;

            case 1:

                encoder0.encode(this.mError, offset + 8);





                break;
        }


    }

    static public SmartCardResult deserialize(Message message) {
        return decode(new Decoder(message).decoderForSerializedUnion(), 0);
    }

    static final public SmartCardResult decode(Decoder decoder0, int offset) {

        DataHeader inlineDataHeader = decoder0.readDataHeaderForUnion(offset);
        // A header of size zero marks an absent union, and null is returned.
        if (inlineDataHeader.size == 0) {
            return null;
        }
        SmartCardResult result = new SmartCardResult();


        // The tag comes from elementsOrVersion. A value other than 0 or 1 leaves both fields
        // unset.
        switch (inlineDataHeader.elementsOrVersion) {
            case 0: {

                result.mSuccess = decoder0.readInt(offset + 8);
                // Success codes are checked with SmartCardSuccess and error codes with
                // SmartCardError, each through validate and then toKnownValue.
                SmartCardSuccess.validate(result.mSuccess);
                result.mSuccess = SmartCardSuccess.toKnownValue(result.mSuccess);



                result.mTag = 0;


                break;
            }
            case 1: {

                result.mError = decoder0.readInt(offset + 8);
                SmartCardError.validate(result.mError);
                result.mError = SmartCardError.toKnownValue(result.mError);



                result.mTag = 1;


                break;
            }
        }

        return result;

    }

}
