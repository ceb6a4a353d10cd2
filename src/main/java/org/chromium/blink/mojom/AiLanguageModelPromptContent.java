/*
 * A Mojo tagged union that carries exactly one piece of prompt content: text, an N32 bitmap, or
 * audio data. Each setter switches the tag and stores its value, but the other fields keep their
 * old values, so only the field named by the tag is meaningful. encode and decode share one
 * 16-byte inline layout: the size goes at offset, the tag at offset + 4, and the payload slot at
 * offset + 8.
 */
package org.chromium.blink.mojom;

import org.chromium.mojo.bindings.DataHeader;
import org.chromium.mojo.bindings.Decoder;
import org.chromium.mojo.bindings.Encoder;
import org.chromium.mojo.bindings.Message;
import org.chromium.mojo.bindings.Union;
import org.chromium.on_device_model.mojom.AudioData;
import org.chromium.skia.mojom.BitmapN32;

public final class AiLanguageModelPromptContent extends Union {
    /**
     * Tag values written to the wire; decode matches the incoming tag against them, so changing a
     * number breaks compatibility with existing messages.
     */
    public static final class Tag {
        public static final int Text = 0;
        public static final int Bitmap = 1;
        public static final int Audio = 2;
    }
    
    private String mText;
    private BitmapN32 mBitmap;
    private AudioData mAudio;
    
    // Set the tagged union to a specific variant. This may reset the state of the tagged union.
    public void setText(String text) {
        mTag = Tag.Text;
        mText = text;
    }
    public String getText() {
        return mText;
    }
    
    // Set the tagged union to a specific variant. This may reset the state of the tagged union.
    public void setBitmap(BitmapN32 bitmap) {
        mTag = Tag.Bitmap;
        mBitmap = bitmap;
    }
    public BitmapN32 getBitmap() {
        return mBitmap;
    }
    
    // Set the tagged union to a specific variant. This may reset the state of the tagged union.
    public void setAudio(AudioData audio) {
        mTag = Tag.Audio;
        mAudio = audio;
    }
    public AudioData getAudio() {
        return mAudio;
    }
    
    @Override
    protected final void encode(Encoder encoder, int offset) {
        // The first word is the union's inline size, 16, and the tag follows four bytes later;
        // decode reads these same two values back through readDataHeaderForUnion.
        encoder.encode(16, offset);
        encoder.encode(mTag, offset + 4);
        switch (mTag) {
            case Tag.Text:
                // The final false marks the payload as non-nullable, so the selected field must be
                // set before encoding.
                encoder.encode(mText, offset + 8, false);
                break;
            case Tag.Bitmap:
                encoder.encode(mBitmap, offset + 8, false);
                break;
            case Tag.Audio:
                encoder.encode(mAudio, offset + 8, false);
                break;
            // A tag outside the three variants writes only the size and tag, with no payload.
            default:
                break;
        }
    }
    /**
     * A standalone serialized union is decoded from offset 0 of its own decoder.
     */
    public static AiLanguageModelPromptContent deserialize(Message message) {
        return decode(new Decoder(message).decoderForSerializedUnion(), 0);
    }
    public static final AiLanguageModelPromptContent decode(
        Decoder decoder,
        int offset) {
        DataHeader mainDataHeader = decoder.readDataHeaderForUnion(offset);
        // A size of zero on the wire encodes a null union, so callers must handle a null result.
        if (mainDataHeader.size == 0) {
            return null;
        }
        AiLanguageModelPromptContent mainResult = new AiLanguageModelPromptContent();
        // The union's tag travels in the header field that structs use for their version.
        switch (mainDataHeader.elementsOrVersion) {
            case Tag.Text:
                // The slot holds the string reference directly, and it is read as non-nullable.
                mainResult.mText = decoder.readString(offset + 8, false);
                mainResult.mTag = Tag.Text;
                break;
            case Tag.Bitmap: {
                // Bitmap and audio are structs, so the slot holds a pointer, which is followed to
                // a sub-decoder before the struct is decoded.
                Decoder decoderBitmap = decoder.readPointer(offset + 8, false);
                mainResult.mBitmap = BitmapN32.decode(decoderBitmap);
                mainResult.mTag = Tag.Bitmap;
                break;
            }
            case Tag.Audio: {
                Decoder decoderAudio = decoder.readPointer(offset + 8, false);
                mainResult.mAudio = AudioData.decode(decoderAudio);
                mainResult.mTag = Tag.Audio;
                break;
            }
            // An unrecognised tag returns an object with no payload set.
            default:
                break;
        }
        return mainResult;
    }
}
