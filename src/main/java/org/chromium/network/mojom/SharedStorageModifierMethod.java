/*
 * Mojo union that holds one of four operation structs, chosen by mTag. Each setter sets the tag
 * and its matching field together, but each getter returns its own field without checking the tag.
 * So after setSetMethod and then setAppendMethod, getSetMethod still returns the earlier value.
 * encode writes a 16-byte inline record (size, tag, then a pointer to the chosen struct), and
 * decode reads that same record, filling in only the member the tag names. Containers embed the
 * union inline at some offset, which is why both methods take one.
 */
package org.chromium.network.mojom;

import org.chromium.mojo.bindings.DataHeader;
import org.chromium.mojo.bindings.Decoder;
import org.chromium.mojo.bindings.Encoder;
import org.chromium.mojo.bindings.Message;
import org.chromium.mojo.bindings.Union;

public final class SharedStorageModifierMethod extends Union {

    private SharedStorageSetMethod mSetMethod;

    /**
     * A later setter for a different member moves only the tag and does not clear this field.
     */
    public void setSetMethod(SharedStorageSetMethod setMethod) {
        mTag = Tag.SetMethod;
        mSetMethod = setMethod;
    }

    public SharedStorageSetMethod getSetMethod() {
        return mSetMethod;
    }

    private SharedStorageAppendMethod mAppendMethod;

    public void setAppendMethod(SharedStorageAppendMethod appendMethod) {
        mTag = Tag.AppendMethod;
        mAppendMethod = appendMethod;
    }

    public SharedStorageAppendMethod getAppendMethod() {
        return mAppendMethod;
    }

    private SharedStorageDeleteMethod mDeleteMethod;

    public void setDeleteMethod(SharedStorageDeleteMethod deleteMethod) {
        mTag = Tag.DeleteMethod;
        mDeleteMethod = deleteMethod;
    }

    public SharedStorageDeleteMethod getDeleteMethod() {
        return mDeleteMethod;
    }

    private SharedStorageClearMethod mClearMethod;

    public void setClearMethod(SharedStorageClearMethod clearMethod) {
        mTag = Tag.ClearMethod;
        mClearMethod = clearMethod;
    }

    public SharedStorageClearMethod getClearMethod() {
        return mClearMethod;
    }

    /**
     * These numbers are the wire values written at offset+4 and switched on in decode, so changing
     * them changes which member a message selects.
     */
    public static final class Tag {
        public static final int SetMethod = 0;
        public static final int AppendMethod = 1;
        public static final int DeleteMethod = 2;
        public static final int ClearMethod = 3;
    }

    public SharedStorageModifierMethod() {
        super();
    }

    @Override
    @SuppressWarnings("unchecked")
    protected final void encode(Encoder encoder0, int offset) {
        // 16 is the inline union size: a 4-byte size, then a 4-byte tag at offset+4, then an
        // 8-byte pointer slot at offset+8.
        encoder0.encode(16, offset);
        encoder0.encode(mTag, offset + 4);
        // A tag outside 0..3 falls to default, so only the size and tag are written and no member
        // pointer.
        switch (mTag) {
            case Tag.SetMethod:
                encoder0.encode(mSetMethod, offset + 8, false);
                return;
            case Tag.AppendMethod:
                encoder0.encode(mAppendMethod, offset + 8, false);
                return;
            case Tag.DeleteMethod:
                encoder0.encode(mDeleteMethod, offset + 8, false);
                return;
            case Tag.ClearMethod:
                encoder0.encode(mClearMethod, offset + 8, false);
                return;
            default:
                break;
        }
    }

    public static SharedStorageModifierMethod deserialize(Message message) {
        // A standalone serialized union is read through the union-specific decoder, starting at
        // offset 0.
        return decode(new Decoder(message).decoderForSerializedUnion(), 0);
    }

    @SuppressWarnings("unchecked")
    public static final SharedStorageModifierMethod decode(Decoder decoder0, int offset) {
        DataHeader si0 = decoder0.readDataHeaderForUnion(offset);
        // A size of 0 is the null union, and it yields null instead of an object.
        if (si0.size == 0) return null;
        SharedStorageModifierMethod result = new SharedStorageModifierMethod();
        // An unknown tag matches no case, so the result comes back with no member field set and
        // its tag never assigned here.
        switch (si0.elementsOrVersion) {
            case Tag.SetMethod: {
                Decoder decoder1 = decoder0.readPointer(offset + 8, false);
                result.mSetMethod = SharedStorageSetMethod.decode(decoder1);
                result.mTag = Tag.SetMethod;
                break;
            }
            case Tag.AppendMethod: {
                Decoder decoder1 = decoder0.readPointer(offset + 8, false);
                result.mAppendMethod = SharedStorageAppendMethod.decode(decoder1);
                result.mTag = Tag.AppendMethod;
                break;
            }
            case Tag.DeleteMethod: {
                Decoder decoder1 = decoder0.readPointer(offset + 8, false);
                result.mDeleteMethod = SharedStorageDeleteMethod.decode(decoder1);
                result.mTag = Tag.DeleteMethod;
                break;
            }
            case Tag.ClearMethod: {
                Decoder decoder1 = decoder0.readPointer(offset + 8, false);
                result.mClearMethod = SharedStorageClearMethod.decode(decoder1);
                result.mTag = Tag.ClearMethod;
                break;
            }
        }
        return result;
    }
}
