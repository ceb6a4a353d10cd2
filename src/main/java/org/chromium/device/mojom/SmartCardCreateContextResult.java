/*
 * Tagged union for the outcome of creating a context: it holds either a SmartCardContext interface
 * (tag 0) or an int error code (tag 1). The setters choose the tag, encode writes the interface or
 * the code into the value slot, and decode restores the tag and the matching field from the union
 * header.
 */
package org.chromium.device.mojom;

import org.chromium.mojo.bindings.DataHeader;
import org.chromium.mojo.bindings.Decoder;
import org.chromium.mojo.bindings.Encoder;
import org.chromium.mojo.bindings.Message;
import org.chromium.mojo.bindings.Union;

public final class SmartCardCreateContextResult extends Union {
    public static final class Tag {
        public static final int Context = 0;
        public static final int Error = 1;
    }






    private SmartCardContext mContext;

    private int mError;

    public SmartCardCreateContextResult() {

    }

    /**
     * Only mTag and mContext change, and mError keeps any earlier value. Check the tag before
     * reading either getter.
     */
    public void setContext (SmartCardContext context) {
        mTag = 0;
        this.mContext = context;

    }

    public SmartCardContext getContext() {
        return this.mContext;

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

        // Writes the size 16 at offset and the tag at offset+4, and the value goes at offset+8.
        encoder0.encode(16, offset);
        encoder0.encode(mTag, offset + 4);


        switch(mTag) {
            case 0:

                // The context is encoded through SmartCardContext.MANAGER, the same manager decode
                // uses to read it back.
                encoder0.encode(this.mContext, offset + 8, false, SmartCardContext.MANAGER);





                break;

            case 1:

                encoder0.encode(this.mError, offset + 8);





                break;
        }


    }

    static public SmartCardCreateContextResult deserialize(Message message) {
        return decode(new Decoder(message).decoderForSerializedUnion(), 0);
    }

    static final public SmartCardCreateContextResult decode(Decoder decoder0, int offset) {

        DataHeader inlineDataHeader = decoder0.readDataHeaderForUnion(offset);
        // A header of size zero means the union is absent, so decode returns null.
        if (inlineDataHeader.size == 0) {
            return null;
        }
        SmartCardCreateContextResult result = new SmartCardCreateContextResult();


        // elementsOrVersion holds the tag. A tag other than 0 or 1 matches no case, and neither
        // field is filled.
        switch (inlineDataHeader.elementsOrVersion) {
            case 0: {

                result.mContext = decoder0.readServiceInterface(offset + 8, false, SmartCardContext.MANAGER);



                result.mTag = 0;


                break;
            }
            case 1: {

                result.mError = decoder0.readInt(offset + 8);
                // The code is passed to SmartCardError.validate and then normalised with
                // SmartCardError.toKnownValue.
                SmartCardError.validate(result.mError);
                result.mError = SmartCardError.toKnownValue(result.mError);



                result.mTag = 1;


                break;
            }
        }

        return result;

    }

}
