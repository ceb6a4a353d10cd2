/*
 * Tagged union for the outcome of a smart card connect: it holds either a SmartCardConnectSuccess
 * struct (tag 0) or an int error code (tag 1). The setters pick the tag, encode writes the value
 * slot from that tag, and decode rebuilds an instance by reading the tag back from the union
 * header.
 */
package org.chromium.device.mojom;

import org.chromium.mojo.bindings.DataHeader;
import org.chromium.mojo.bindings.Decoder;
import org.chromium.mojo.bindings.Encoder;
import org.chromium.mojo.bindings.Message;
import org.chromium.mojo.bindings.Union;

public final class SmartCardConnectResult extends Union {
    public static final class Tag {
        public static final int Success = 0;
        public static final int Error = 1;
    }






    private SmartCardConnectSuccess mSuccess;

    private int mError;

    public SmartCardConnectResult() {

    }

    /**
     * Only mTag and the chosen field change, and mError keeps any earlier value. Callers should
     * read the tag before calling either getter.
     */
    public void setSuccess (SmartCardConnectSuccess success) {
        mTag = 0;
        this.mSuccess = success;

    }

    public SmartCardConnectSuccess getSuccess() {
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

        // Inline layout: the size 16 at offset, the tag at offset+4 and the value slot at
        // offset+8.
        encoder0.encode(16, offset);
        encoder0.encode(mTag, offset + 4);


        switch(mTag) {
            case 0:

                // Passes the same false flag that decode passes to readPointer, so the two sides
                // match.
                encoder0.encode(this.mSuccess, offset + 8, false);





                break;

            case 1:

                encoder0.encode(this.mError, offset + 8);





                break;
        }


    }

    static public SmartCardConnectResult deserialize(Message message) {
        return decode(new Decoder(message).decoderForSerializedUnion(), 0);
    }

    static final public SmartCardConnectResult decode(Decoder decoder0, int offset) {

        DataHeader inlineDataHeader = decoder0.readDataHeaderForUnion(offset);
        // A header of size zero means no union was sent, so null is returned instead of an
        // instance.
        if (inlineDataHeader.size == 0) {
            return null;
        }
        SmartCardConnectResult result = new SmartCardConnectResult();


        // The header's elementsOrVersion field carries the tag. A value other than 0 or 1 matches
        // no case, and neither field is set.
        switch (inlineDataHeader.elementsOrVersion) {
            case 0: {

                Decoder decoder1 = decoder0.readPointer(offset + 8, false);
                result.mSuccess = SmartCardConnectSuccess.decode(decoder1);

                result.mTag = 0;


                break;
            }
            case 1: {

                result.mError = decoder0.readInt(offset + 8);
                // The raw int goes through SmartCardError.validate and is then replaced by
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
