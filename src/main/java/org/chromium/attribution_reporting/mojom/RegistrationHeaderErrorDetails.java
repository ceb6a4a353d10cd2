/*
 * Holds exactly one of four error codes (a source, trigger, OS source or OS trigger registration
 * error), selected by the inherited mTag. Each setter records its value and switches the tag, but
 * the getters return their own field without checking the tag, so only the getter that matches the
 * current tag gives a meaningful value. On the wire the union takes 16 bytes: a 4-byte size, a
 * 4-byte tag, and the code in the slot at offset 8.
 */
package org.chromium.attribution_reporting.mojom;

import org.chromium.mojo.bindings.DataHeader;

public final class RegistrationHeaderErrorDetails extends org.chromium.mojo.bindings.Union  {


    private int mSourceError;
    private int mTriggerError;
    private int mOsSourceError;
    private int mOsTriggerError;

    public RegistrationHeaderErrorDetails() {
        super();
    }

    /**
     * Setting one variant does not clear the others: after setSourceError(3) and then
     * setTriggerError(5), the tag is TriggerError and getSourceError still returns 3.
     */
    public void setSourceError(int source_error) {
        mTag = Tag.SourceError;
        mSourceError = source_error;
    }

    public int getSourceError() {
        return mSourceError;
    }
    public void setTriggerError(int trigger_error) {
        mTag = Tag.TriggerError;
        mTriggerError = trigger_error;
    }

    public int getTriggerError() {
        return mTriggerError;
    }
    public void setOsSourceError(int os_source_error) {
        mTag = Tag.OsSourceError;
        mOsSourceError = os_source_error;
    }

    public int getOsSourceError() {
        return mOsSourceError;
    }
    public void setOsTriggerError(int os_trigger_error) {
        mTag = Tag.OsTriggerError;
        mOsTriggerError = os_trigger_error;
    }

    public int getOsTriggerError() {
        return mOsTriggerError;
    }

    
    /**
     * The tag values are 0 to 3 in declaration order, and they are what encode writes and decode
     * reads at offset + 4, so renumbering them changes the wire format.
     */
    public static final class Tag {

        public static final int SourceError = 0;
        public static final int TriggerError = 0 + 1;
        public static final int OsSourceError = 0 + 1 + 1;
        public static final int OsTriggerError = 0 + 1 + 1 + 1;
    }

    
    @Override
    protected final void encode(org.chromium.mojo.bindings.Encoder encoder, int offset) {
        // 16 is the union's total size. The size and tag are written before the value so that
        // decode can read the header first and then pick the branch.
        encoder.encode(16, offset);
        encoder.encode(this.mTag, offset + 4);
        
        switch (mTag) {
          case Tag.SourceError:
            
            encoder.encode(mSourceError, offset + 8);
            break;
          case Tag.TriggerError:
            
            encoder.encode(mTriggerError, offset + 8);
            break;
          case Tag.OsSourceError:
            
            encoder.encode(mOsSourceError, offset + 8);
            break;
          case Tag.OsTriggerError:
            
            encoder.encode(mOsTriggerError, offset + 8);
            break;
        }
    }

    public static RegistrationHeaderErrorDetails deserialize(org.chromium.mojo.bindings.Message message) {
        // A standalone serialized union starts the buffer, so decoding begins at offset 0.
        return decode(new org.chromium.mojo.bindings.Decoder(message).decoderForSerializedUnion(), 0);
    }

    /**
     * @param decoder
     *            The decoder to use.
     * @param offset
     *            The position in the message to decode at.
     * @return The decoded RegistrationHeaderErrorDetails.
     */
    public static final RegistrationHeaderErrorDetails decode(org.chromium.mojo.bindings.Decoder decoder, int offset) {
        DataHeader dataHeader = decoder.readDataHeaderForUnion(offset);
        // A size of 0 marks an absent union, which decodes to null.
        if (dataHeader.size == 0) {
            return null;
        }
        RegistrationHeaderErrorDetails result = new RegistrationHeaderErrorDetails();
        switch (dataHeader.elementsOrVersion) {
          case (int) Tag.SourceError:
            
            result.mSourceError = decoder.readInt(offset + 8);
            // validate runs on the raw int before toKnownValue, and the tag is set only after both
            // calls return.
            SourceRegistrationError.validate(result.mSourceError);
            result.mSourceError = SourceRegistrationError.toKnownValue(result.mSourceError);
            result.mTag = Tag.SourceError;
            break;
          case (int) Tag.TriggerError:
            
            result.mTriggerError = decoder.readInt(offset + 8);
            TriggerRegistrationError.validate(result.mTriggerError);
            result.mTriggerError = TriggerRegistrationError.toKnownValue(result.mTriggerError);
            result.mTag = Tag.TriggerError;
            break;
          case (int) Tag.OsSourceError:
            
            result.mOsSourceError = decoder.readInt(offset + 8);
            OsRegistrationError.validate(result.mOsSourceError);
            result.mOsSourceError = OsRegistrationError.toKnownValue(result.mOsSourceError);
            result.mTag = Tag.OsSourceError;
            break;
          case (int) Tag.OsTriggerError:
            
            result.mOsTriggerError = decoder.readInt(offset + 8);
            // Both OS variants share the OsRegistrationError code set; only the tag tells them
            // apart.
            OsRegistrationError.validate(result.mOsTriggerError);
            result.mOsTriggerError = OsRegistrationError.toKnownValue(result.mOsTriggerError);
            result.mTag = Tag.OsTriggerError;
            break;
        }
        return result;
    }

}
