/*
 * A tagged union whose value is a JSON schema string, a regex string, or a boolean marker for an
 * unknown type. Each setter stores its value and sets mTag, and encode and decode use mTag to
 * choose which field goes on the wire. It is encoded inline as 16 bytes: size, tag, and an 8-byte
 * value slot.
 */
package org.chromium.on_device_model.mojom;

import org.chromium.mojo.bindings.DataHeader;
import org.chromium.mojo.bindings.Decoder;
import org.chromium.mojo.bindings.Encoder;
import org.chromium.mojo.bindings.Message;
import org.chromium.mojo.bindings.Union;

public final class ResponseConstraint extends Union {
    /**
     * Each setter writes only its own field and the tag, so after setRegex follows setJsonSchema,
     * getJsonSchema still returns the earlier string; mTag tells which field is current.
     */
    private String mJsonSchema;
    private String mRegex;
    private boolean mUnknownType;

    public static final class Tag {
        public static final int JsonSchema = 0;
        public static final int Regex = 1;
        public static final int UnknownType = 2;
    }

    public void setJsonSchema(String JsonSchema) {
        mTag = Tag.JsonSchema;
        mJsonSchema = JsonSchema;
    }

    public String getJsonSchema() {
        return mJsonSchema;
    }

    public void setRegex(String Regex) {
        mTag = Tag.Regex;
        mRegex = Regex;
    }

    public String getRegex() {
        return mRegex;
    }

    public void setUnknownType(boolean UnknownType) {
        mTag = Tag.UnknownType;
        mUnknownType = UnknownType;
    }

    public boolean getUnknownType() {
        return mUnknownType;
    }

    @Override
    protected final void encode(Encoder encoder0, int offset) {
        // 16 is the inline union size: 4 bytes of size, 4 bytes of tag at offset+4, and the 8-byte
        // value slot at offset+8.
        encoder0.encode(16, offset);
        encoder0.encode(mTag, offset + 4);
        switch (mTag) {
            case Tag.JsonSchema:
                encoder0.encode(mJsonSchema, offset + 8, false);
                return;
            case Tag.Regex:
                encoder0.encode(mRegex, offset + 8, false);
                return;
            case Tag.UnknownType:
                // The boolean is stored in bit 0 of the value slot; decode reads the same bit.
                encoder0.encode(mUnknownType, offset + 8, 0);
                return;
            // If the tag matches no variant, only the size and the tag are written.
            default:
                return;
        }
    }

    public static ResponseConstraint deserialize(Message message) {
        // Reads a union that stands alone at offset 0 of a message, not one embedded in a struct.
        return decode(new Decoder(message).decoderForSerializedUnion(), 0);
    }

    public static final ResponseConstraint decode(Decoder decoder0, int offset) {
        DataHeader dataHeader = decoder0.readDataHeaderForUnion(offset);
        // A size of zero is how a null union is encoded, so null is returned.
        if (dataHeader.size == 0) {
            return null;
        }
        ResponseConstraint result = new ResponseConstraint();
        // For a union header this field holds the tag, so 0, 1 and 2 match Tag.JsonSchema,
        // Tag.Regex and Tag.UnknownType.
        switch (dataHeader.elementsOrVersion) {
            case 0:
                result.mJsonSchema = decoder0.readString(offset + 8, false);
                result.mTag = Tag.JsonSchema;
                break;

            case 1:
                result.mRegex = decoder0.readString(offset + 8, false);
                result.mTag = Tag.Regex;
                break;

            case 2:
                result.mUnknownType = decoder0.readBoolean(offset + 8, 0);
                result.mTag = Tag.UnknownType;
                break;

            // An unknown tag still gives a non-null object, with the tag and every field left as
            // the constructor set them.
            default:
                break;
        }
        return result;
    }
}
