/*
 * Represents one of seven transform operations as a tagged union and converts it to and from the
 * 16-byte union wire form. Each setter stores its member and switches mTag to match. Encode and
 * decode use the tag to choose which member to write into, or read from, the value slot. Identity
 * and perspective depth sit inline in the 8-byte value slot. Skew, scale, translate, rotate and
 * matrix are stored behind a pointer and decoded by their own types.
 */
package org.chromium.viz.mojom;

import org.chromium.gfx.mojom.Transform;
import org.chromium.gfx.mojom.Vector2dF;
import org.chromium.gfx.mojom.Vector3dF;
import org.chromium.mojo.bindings.DataHeader;
import org.chromium.mojo.bindings.Decoder;
import org.chromium.mojo.bindings.Encoder;
import org.chromium.mojo.bindings.Message;
import org.chromium.mojo.bindings.Union;

@SuppressWarnings({"unused", "javadoc"})
public final class TransformOperation extends Union {
    // Only the member named by mTag is meaningful, and setters never clear the others. After
    // setSkew and then setScale, the skew value is still stored, but encode ignores it.
    private boolean mIdentity;
    private float mPerspectiveDepth;
    private Vector2dF mSkew;
    private Vector3dF mScale;
    private Vector3dF mTranslate;
    private AxisAngle mRotate;
    private Transform mMatrix;

    /**
     * Constants describing the tags that identify the different member types of the
     * TransformOperation union.
     */
    public static final class Tag {
        /**
         * These values are the wire tags: encode writes mTag at offset + 4, and decode switches on
         * the header's elementsOrVersion. Renumbering any of them changes the format.
         */
        public static final int Identity = 0;
        public static final int PerspectiveDepth = 1;
        public static final int Skew = 2;
        public static final int Scale = 3;
        public static final int Translate = 4;
        public static final int Rotate = 5;
        public static final int Matrix = 6;
    }

    public void setIdentity(boolean identity) {
        mTag = Tag.Identity;
        mIdentity = identity;
    }

    // Getters do not check the tag. Calling getIdentity while the tag is Matrix returns whatever
    // mIdentity last held, so the tag has to be checked first.
    public boolean getIdentity() {
        return mIdentity;
    }

    public void setPerspectiveDepth(float perspectiveDepth) {
        mTag = Tag.PerspectiveDepth;
        mPerspectiveDepth = perspectiveDepth;
    }

    public float getPerspectiveDepth() {
        return mPerspectiveDepth;
    }

    public void setSkew(Vector2dF skew) {
        mTag = Tag.Skew;
        mSkew = skew;
    }

    public Vector2dF getSkew() {
        return mSkew;
    }

    public void setScale(Vector3dF scale) {
        mTag = Tag.Scale;
        mScale = scale;
    }

    public Vector3dF getScale() {
        return mScale;
    }

    public void setTranslate(Vector3dF translate) {
        mTag = Tag.Translate;
        mTranslate = translate;
    }

    public Vector3dF getTranslate() {
        return mTranslate;
    }

    public void setRotate(AxisAngle rotate) {
        mTag = Tag.Rotate;
        mRotate = rotate;
    }

    public AxisAngle getRotate() {
        return mRotate;
    }

    public void setMatrix(Transform matrix) {
        mTag = Tag.Matrix;
        mMatrix = matrix;
    }

    public Transform getMatrix() {
        return mMatrix;
    }

    @Override
    protected final void encode(Encoder encoder, int offset) {
        // The union layout at offset is a 4-byte size fixed at 16, a 4-byte tag at offset + 4, and
        // an 8-byte value slot at offset + 8. At offset 0, for example, the tag occupies bytes 4
        // to 7.
        encoder.encode(16, offset);
        encoder.encode(this.mTag, offset + 4);
        switch(mTag) {
        case Tag.Identity:
            // Identity takes a single bit, bit 0 of the first value byte, not a full word.
            encoder.encode(this.mIdentity, offset + 8, 0);
            break;
        case Tag.PerspectiveDepth:
            encoder.encode(this.mPerspectiveDepth, offset + 8);
            break;
        case Tag.Skew:
            encoder.encode(this.mSkew, offset + 8, false);
            break;
        case Tag.Scale:
            encoder.encode(this.mScale, offset + 8, false);
            break;
        case Tag.Translate:
            encoder.encode(this.mTranslate, offset + 8, false);
            break;
        case Tag.Rotate:
            encoder.encode(this.mRotate, offset + 8, false);
            break;
        case Tag.Matrix:
            encoder.encode(this.mMatrix, offset + 8, false);
            break;
        // An unrecognised tag writes only the size and the tag and leaves the value slot
        // untouched.
        default:
            break;
        }
    }

    /**
     * Deserializes a TransformOperation from the given message.
     */
    public static TransformOperation deserialize(Message message) {
        // A union that makes up the whole message is decoded at offset 0 through
        // decoderForSerializedUnion.
        return decode(new Decoder(message).decoderForSerializedUnion(), 0);
    }

    /**
     * Decodes a TransformOperation from the given decoder; returns null for an empty union.
     */
    public static final TransformOperation decode(Decoder decoder, int offset) {
        DataHeader dataHeader = decoder.readDataHeaderForUnion(offset);
        // A zero size marks an empty union, which comes back as null rather than as an object
        // carrying some tag.
        if (dataHeader.size == 0) {
            return null;
        }
        TransformOperation result = new TransformOperation();
        // The tag comes from the header's elementsOrVersion field, where encode placed mTag at
        // offset + 4.
        switch(dataHeader.elementsOrVersion) {
        case Tag.Identity:
            {
                result.mIdentity = decoder.readBoolean(offset + 8, 0);
                result.mTag = Tag.Identity;
                break;
            }
        case Tag.PerspectiveDepth:
            {
                result.mPerspectiveDepth = decoder.readFloat(offset + 8);
                result.mTag = Tag.PerspectiveDepth;
                break;
            }
        case Tag.Skew:
            {
                // Each pointer member is read from the slot at offset + 8 with the non-nullable
                // flag and then decoded by its own type.
                Decoder decoder0 = decoder.readPointer(offset + 8, false);
                result.mSkew = Vector2dF.decode(decoder0);
                result.mTag = Tag.Skew;
                break;
            }
        case Tag.Scale:
            {
                Decoder decoder0 = decoder.readPointer(offset + 8, false);
                result.mScale = Vector3dF.decode(decoder0);
                result.mTag = Tag.Scale;
                break;
            }
        case Tag.Translate:
            {
                Decoder decoder0 = decoder.readPointer(offset + 8, false);
                result.mTranslate = Vector3dF.decode(decoder0);
                result.mTag = Tag.Translate;
                break;
            }
        case Tag.Rotate:
            {
                Decoder decoder0 = decoder.readPointer(offset + 8, false);
                result.mRotate = AxisAngle.decode(decoder0);
                result.mTag = Tag.Rotate;
                break;
            }
        case Tag.Matrix:
            {
                Decoder decoder0 = decoder.readPointer(offset + 8, false);
                result.mMatrix = Transform.decode(decoder0);
                result.mTag = Tag.Matrix;
                break;
            }
        // For an unknown tag, the result is returned with no member set and with mTag not assigned
        // by this method.
        default:
            break;
        }
        return result;
    }
}
