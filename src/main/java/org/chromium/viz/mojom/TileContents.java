/*
 * Mojo union holding exactly one kind of tile contents: a MissingTileReason enum value, a
 * TileResource pointer or an SkColor4f pointer. Each setter stores its value and sets mTag. encode
 * and decode then use the tag to choose the single member that occupies the 8-byte value slot at
 * offset + 8. The inline form is 16 bytes: a size word at offset, the tag at offset + 4, then the
 * value slot.
 */
package org.chromium.viz.mojom;

import org.chromium.cc.mojom.MissingTileReason;
import org.chromium.mojo.bindings.DataHeader;
import org.chromium.mojo.bindings.Decoder;
import org.chromium.mojo.bindings.Encoder;
import org.chromium.mojo.bindings.Message;
import org.chromium.mojo.bindings.Union;
import org.chromium.skia.mojom.SkColor4f;

public final class TileContents extends Union {


    private int mMissingReason;
    private TileResource mResource;
    /**
     * Setters don't clear the other members, so only the member named by mTag is meaningful. Each
     * getter returns the last value stored for its own member, whatever the tag.
     */
    private SkColor4f mSolidColor;

    public void setMissingReason(int missingReason) {
        mTag = Tag.MissingReason;
        this.mMissingReason = missingReason;
    }

    public int getMissingReason() {
        return mMissingReason;
    }

    public void setResource(TileResource resource) {
        mTag = Tag.Resource;
        this.mResource = resource;
    }

    public TileResource getResource() {
        return mResource;
    }

    public void setSolidColor(SkColor4f solidColor) {
        mTag = Tag.SolidColor;
        this.mSolidColor = solidColor;
    }

    public SkColor4f getSolidColor() {
        return mSolidColor;
    }

    public static final class Tag {
        public static final int MissingReason = 0;
        public static final int Resource = 1;
        public static final int SolidColor = 2;
    }

    @Override
    protected final void encode(Encoder encoder, int offset) {
        // The size word is written as 16 here. decode uses that word to tell a present union from
        // a null one.
        encoder.encode(16, offset);
        encoder.encode(this.mTag, offset + 4);
        switch (this.mTag) {
            case Tag.MissingReason:
                encoder.encode(this.mMissingReason, offset + 8);
                break;
            case Tag.Resource:
                encoder.encode(this.mResource, offset + 8, false);
                break;
            case Tag.SolidColor:
                encoder.encode(this.mSolidColor, offset + 8, false);
                break;
            // For an unrecognised tag only the size and tag are written, and the value slot is
            // left as is.
            default:
                break;
        }
    }    

    @SuppressWarnings("unchecked")
    public static TileContents deserialize(Message message) {
        // decoderForSerializedUnion sets up the decoder for a union serialized on its own, which
        // is why decode starts at offset 0.
        return TileContents.decode(new Decoder(message).decoderForSerializedUnion(), 0);
    }

    public static final TileContents decode(Decoder decoder, int offset) {
        DataHeader dataHeader = decoder.readDataHeaderForUnion(offset);
        TileContents result;
        // A size of 0 marks a null union. For example, an empty slot at offset 16 in Tile gives
        // null contents instead of an empty TileContents.
        if (dataHeader.size == 0) {
            return null;
        } else {
            result = new TileContents();
        }
        // The tag comes from the header's elementsOrVersion. An unknown tag leaves the result with
        // no member set and mTag not assigned by this method.
        switch (dataHeader.elementsOrVersion) {
            case 0:
                result.mMissingReason = decoder.readInt(offset + 8);
                // As with Thread's type, the enum number is validated and mapped to a known value
                // before it is kept.
                MissingTileReason.validate(result.mMissingReason);
                result.mMissingReason = MissingTileReason.toKnownValue(result.mMissingReason);
                result.mTag = Tag.MissingReason;
                break;
            case 1:
                                
                // Resource and solid color are non-nullable pointers in the value slot, so a null
                // pointer for either tag is not accepted.
                Decoder d1 = decoder.readPointer(offset + 8, false);
                result.mResource = TileResource.decode(d1); 
                result.mTag = Tag.Resource;
                break;
            case 2:
                
                Decoder d2 = decoder.readPointer(offset + 8, false);
                result.mSolidColor = SkColor4f.decode(d2); 
                result.mTag = Tag.SolidColor;
                break;
            default:
                break;
        }
        return result;
    }

}
