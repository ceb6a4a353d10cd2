/*
 * Represents one input item as a tagged union that holds one of a token int, a text string, a
 * bitmap, a boolean or audio data, with the Tag constants naming which. Each setter records the
 * tag together with its value. encode writes a 16-byte inline block: the size, then the tag at
 * offset+4, then the chosen member at offset+8. decode reverses that layout by switching on the
 * tag read from the union header, so both methods must keep the same tag numbers and offsets.
 */
package org.chromium.on_device_model.mojom;

import org.chromium.mojo.bindings.DataHeader;
import org.chromium.mojo.bindings.Decoder;
import org.chromium.mojo.bindings.Encoder;
import org.chromium.mojo.bindings.Message;
import org.chromium.mojo.bindings.Union;
import org.chromium.skia.mojom.BitmapWithArbitraryBpp;

public final class InputPiece extends Union {

    /**
     * Tag numbers are the wire values written at offset+4 and matched in decode, so changing one
     * breaks agreement with data encoded elsewhere.
     */
    public static final class Tag {

        public static final int Token = 0;
        public static final int Text = 1;
        public static final int Bitmap = 2;
        public static final int UnknownType = 3;
        public static final int Audio = 4;
    }

    private int mToken;
    private String mText;
    private BitmapWithArbitraryBpp mBitmap;
    private boolean mUnknownType;
    private AudioData mAudio;

    /**
     * A setter replaces only the tag and its own field, and earlier fields keep their values. Each
     * getter returns its own field whatever the current tag is, so only the tag tells which getter
     * result is meaningful.
     */
    public void setToken(int token) {
        this.mTag = Tag.Token;
        this.mToken = token;
    }

    public int getToken() {
        return this.mToken;
    }

    public void setText(String text) {
        this.mTag = Tag.Text;
        this.mText = text;
    }

    public String getText() {
        return this.mText;
    }

    public void setBitmap(BitmapWithArbitraryBpp bitmap) {
        this.mTag = Tag.Bitmap;
        this.mBitmap = bitmap;
    }

    public BitmapWithArbitraryBpp getBitmap() {
        return this.mBitmap;
    }

    public void setUnknownType(boolean unknownType) {
        this.mTag = Tag.UnknownType;
        this.mUnknownType = unknownType;
    }

    public boolean getUnknownType() {
        return this.mUnknownType;
    }

    public void setAudio(AudioData audio) {
        this.mTag = Tag.Audio;
        this.mAudio = audio;
    }

    public AudioData getAudio() {
        return this.mAudio;
    }

    @Override
    protected final void encode(Encoder encoder0, int offset) {
        // 16 is the inline size in bytes: 8 bytes of size and tag plus an 8-byte payload slot.
        encoder0.encode(16, offset);
        encoder0.encode(this.mTag, offset + 4);
        switch (this.mTag) {
            case Tag.Token:
                encoder0.encode(this.mToken, offset + 8);
                return;
            case Tag.Text:
                // Text, bitmap and audio go into the payload slot as pointers, and the false flag
                // marks them non-nullable.
                encoder0.encode(this.mText, offset + 8, false);
                return;
            case Tag.Bitmap:
                encoder0.encode(this.mBitmap, offset + 8, false);
                return;
            case Tag.UnknownType:
                // The boolean is stored in bit 0 of the payload slot.
                encoder0.encode(this.mUnknownType, offset + 8, 0);
                return;
            case Tag.Audio:
                encoder0.encode(this.mAudio, offset + 8, false);
                return;
            // An unrecognised tag writes only the size and the tag, leaving the payload slot
            // untouched.
            default:
                break;
        }
    }

    public static InputPiece deserialize(Message message) {
        // The message payload is a standalone union, so decoding starts at offset 0 of the decoder
        // that decoderForSerializedUnion returns.
        return decode(new Decoder(message).decoderForSerializedUnion(), 0);
    }

    public static final InputPiece decode(Decoder decoder0, int offset) {
        DataHeader union0 = decoder0.readDataHeaderForUnion(offset);
        // A zero size in the union header marks a null union, so decode returns null rather than
        // an empty InputPiece.
        if (union0.size == 0) {
            return null;
        }
        InputPiece result = new InputPiece();
        switch (union0.elementsOrVersion) {
            case Tag.Token:
                result.mToken = decoder0.readInt(offset + 8);
                // The raw int is passed to Token.validate and then mapped by Token.toKnownValue
                // before the tag is set, so a stored token has gone through both calls.
                Token.validate(result.mToken);
                result.mToken = Token.toKnownValue(result.mToken);
                result.mTag = Tag.Token;
                return result;
            case Tag.Text:
                result.mText = decoder0.readString(offset + 8, false);
                result.mTag = Tag.Text;
                return result;
            case Tag.Bitmap:
                result.mBitmap = BitmapWithArbitraryBpp.decode(decoder0.readPointer(offset + 8, false));
                result.mTag = Tag.Bitmap;
                return result;
            case Tag.UnknownType:
                result.mUnknownType = decoder0.readBoolean(offset + 8, 0);
                result.mTag = Tag.UnknownType;
                return result;
            case Tag.Audio:
                result.mAudio = AudioData.decode(decoder0.readPointer(offset + 8, false));
                result.mTag = Tag.Audio;
                return result;
            // For a tag outside 0..4 the new object is returned with no member read and no tag
            // assigned here.
            default:
                return result;
        }
    }
}
