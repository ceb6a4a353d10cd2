/*
 * Holds one of two alternatives, an end-of-stream marker or a data buffer, and reads and writes it
 * in the union wire layout. mTag records which alternative is current, and each setter updates it
 * together with its field. encode writes a 16-byte inline entry holding the size, the tag and a
 * pointer to the chosen struct. decode reads the tag back to choose which struct to decode.
 */
package org.chromium.media.mojom;

import org.chromium.mojo.bindings.DataHeader;
import org.chromium.mojo.bindings.Decoder;
import org.chromium.mojo.bindings.Encoder;
import org.chromium.mojo.bindings.Message;
import org.chromium.mojo.bindings.Union;

/**
 * Represents a media sample for decryption and/or decoding: either an
 * end-of-stream marker or a data buffer.
 */
public final class DecoderBuffer extends Union {

    private EosDecoderBuffer mEos;
    private DataDecoderBuffer mData;

    /**
     * Setting one alternative does not clear the other field, so the getter for the unselected
     * alternative can still return an earlier value; only mTag says which one is current.
     */
    public void setEos(EosDecoderBuffer eos) {
        this.mTag = Tag.Eos;
        this.mEos = eos;
    }

    public EosDecoderBuffer getEos() {
        return this.mEos;
    }

    public void setData(DataDecoderBuffer data) {
        this.mTag = Tag.Data;
        this.mData = data;
    }

    public DataDecoderBuffer getData() {
        return this.mData;
    }

    @Override
    protected final void encode(Encoder encoder0, int offset) { 
        // With offset 0, the size 16 goes to bytes 0-3, the tag to bytes 4-7 and the pointer to
        // the chosen struct to byte 8.
        encoder0.encode(16, offset);
        encoder0.encode(mTag, offset + 4);
        switch (mTag) {
            case Tag.Eos:
                encoder0.encode(this.mEos, offset + 8, false);
                break;
            case Tag.Data:
                encoder0.encode(this.mData, offset + 8, false);
                break;
        }
    }

    /**
     * Deserializes a message into an instance.
     */
    public static DecoderBuffer deserialize(Message message) {
        return decode(new Decoder(message).decoderForSerializedUnion(), 0);
    }

    public static final DecoderBuffer decode(Decoder decoder0, int offset) {
        DataHeader header = decoder0.readDataHeaderForUnion(offset);
        // A zero size marks an absent union, which decodes to null instead of an empty instance.
        if (header.size == 0) {
            return null;
        }
        DecoderBuffer result = new DecoderBuffer();
        // A tag matching neither case returns a DecoderBuffer with neither field set.
        switch(header.elementsOrVersion) {
            case Tag.Eos:
                {
                    Decoder decoder1 = decoder0.readPointer(offset + 8, false);
                    result.mEos = EosDecoderBuffer.decode(decoder1);
                    result.mTag = Tag.Eos;
                }
                break;
            case Tag.Data:
                {
                    Decoder decoder1 = decoder0.readPointer(offset + 8, false);
                    result.mData = DataDecoderBuffer.decode(decoder1);
                    result.mTag = Tag.Data;
                }
                break;
        }
        return result;
    }

    public static final class Tag {

        public static final int Eos = 0;
        public static final int Data = 1;

    }
}
