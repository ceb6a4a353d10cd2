/*
 * Holds either the next audio decoder config or the next video decoder config, and reads and
 * writes it in the union wire layout. mTag records which config is current, and each setter
 * updates it together with its field. encode writes a 16-byte inline entry holding the size, the
 * tag and a pointer to the chosen config. decode switches on the tag read back from the header to
 * pick AudioDecoderConfig or VideoDecoderConfig decoding.
 */
package org.chromium.media.mojom;

import org.chromium.mojo.bindings.DataHeader;
import org.chromium.mojo.bindings.Decoder;
import org.chromium.mojo.bindings.Encoder;
import org.chromium.mojo.bindings.Message;
import org.chromium.mojo.bindings.Union;

/**
 * Holds either the next audio config or the next video config.
 */
public final class DecoderBufferSideDataNextConfig extends Union {

    private AudioDecoderConfig mNextAudioConfig;
    private VideoDecoderConfig mNextVideoConfig;

    /**
     * Only mTag and the audio field change here, so a video config set earlier stays in place;
     * callers must check the tag before reading either getter.
     */
    public void setNextAudioConfig(AudioDecoderConfig nextAudioConfig) {
        this.mTag = Tag.NextAudioConfig;
        this.mNextAudioConfig = nextAudioConfig;
    }

    public AudioDecoderConfig getNextAudioConfig() {
        return this.mNextAudioConfig;
    }

    public void setNextVideoConfig(VideoDecoderConfig nextVideoConfig) {
        this.mTag = Tag.NextVideoConfig;
        this.mNextVideoConfig = nextVideoConfig;
    }

    public VideoDecoderConfig getNextVideoConfig() {
        return this.mNextVideoConfig;
    }

    @Override
    protected final void encode(Encoder encoder0, int offset) { 
        // With offset 0, the size 16 goes to bytes 0-3, the tag to bytes 4-7 and the pointer to
        // the chosen config to byte 8, the same slot decode reads.
        encoder0.encode(16, offset);
        encoder0.encode(mTag, offset + 4);
        switch (mTag) {
            case Tag.NextAudioConfig:
                encoder0.encode(this.mNextAudioConfig, offset + 8, false);
                break;
            case Tag.NextVideoConfig:
                encoder0.encode(this.mNextVideoConfig, offset + 8, false);
                break;
        }
    }

    /**
     * Deserializes a message into an instance.
     */
    public static DecoderBufferSideDataNextConfig deserialize(Message message) {
        return decode(new Decoder(message).decoderForSerializedUnion(), 0);
    }

    public static final DecoderBufferSideDataNextConfig decode(Decoder decoder0, int offset) {
        DataHeader header = decoder0.readDataHeaderForUnion(offset);
        // A zero size marks an absent union, so the caller receives null instead of an instance
        // with no tag.
        if (header.size == 0) {
            return null;
        }
        DecoderBufferSideDataNextConfig result = new DecoderBufferSideDataNextConfig();
        // The header's elementsOrVersion carries the tag that encode wrote at offset+4; a tag
        // matching neither case returns an instance with neither config set.
        switch(header.elementsOrVersion) {
            case Tag.NextAudioConfig:
                {
                    Decoder decoder1 = decoder0.readPointer(offset + 8, false);
                    result.mNextAudioConfig = AudioDecoderConfig.decode(decoder1);
                    result.mTag = Tag.NextAudioConfig;
                }
                break;
            case Tag.NextVideoConfig:
                {
                    Decoder decoder1 = decoder0.readPointer(offset + 8, false);
                    result.mNextVideoConfig = VideoDecoderConfig.decode(decoder1);
                    result.mTag = Tag.NextVideoConfig;
                }
                break;
        }
        return result;
    }

    public static final class Tag {

        /**
         * These values are what encode writes and decode switches on, so renumbering them changes
         * how existing messages are read.
         */
        public static final int NextAudioConfig = 0;
        public static final int NextVideoConfig = 1;

    }
}
