/*
 * Carries either SharedStorageBudgetMetadata in readable form or an opaque int, tracked by mTag.
 * The setters and getters work on separate fields. encode emits size, tag and payload in a fixed
 * 16-byte slot, and decode rebuilds the object from that slot by switching on the tag read from
 * the header.
 */
package org.chromium.blink.mojom;

import org.chromium.mojo.bindings.DataHeader;
import org.chromium.mojo.bindings.Decoder;
import org.chromium.mojo.bindings.Encoder;
import org.chromium.mojo.bindings.Message;
import org.chromium.mojo.bindings.Union;

/**
 * Either transparent shared storage budget metadata or an opaque representation of it.
 */
public final class PotentiallyOpaqueSharedStorageBudgetMetadata extends Union {

    private SharedStorageBudgetMetadata mTransparent;
    private int mOpaque;

    /**
     * Besides the new field, only the tag changes; a value set earlier in the other arm stays in
     * place.
     */
    public void setTransparent(SharedStorageBudgetMetadata transparent) {
        mTag = Tag.Transparent;
        mTransparent = transparent;
    }

    public SharedStorageBudgetMetadata getTransparent() {
        return mTransparent;
    }

    public void setOpaque(int opaque) {
        mTag = Tag.Opaque;
        mOpaque = opaque;
    }

    public int getOpaque() {
        return mOpaque;
    }

    @Override
    protected final void encode(Encoder encoder, int offset) {
        // Size 16 goes at offset, the tag at offset+4 and the payload at offset+8, so a union
        // always takes 16 bytes whichever arm is set.
        encoder.encode(16, offset);
        encoder.encode(mTag, offset + 4);
        // With an unknown tag only the size and tag are written, and nothing is written to the
        // payload slot.
        switch (mTag) {
            case Tag.Transparent:
                encoder.encode(mTransparent, offset + 8, false);
                break;
            case Tag.Opaque:
                encoder.encode(mOpaque, offset + 8);
                break;
            default:
                break;
        }
    }

    /**
     * Deserializes a PotentiallyOpaqueSharedStorageBudgetMetadata from the given message.
     *
     * @return the PotentiallyOpaqueSharedStorageBudgetMetadata represented by |message|.
     */
    public static PotentiallyOpaqueSharedStorageBudgetMetadata deserialize(Message message) {
        // The union is read starting at offset 0 of the decoder returned by
        // decoderForSerializedUnion.
        return decode(new Decoder(message).decoderForSerializedUnion(), 0);
    }

    /**
     * Return the PotentiallyOpaqueSharedStorageBudgetMetadata located at |offset| in |decoder|.
     */
    public static final PotentiallyOpaqueSharedStorageBudgetMetadata decode(Decoder decoder, int offset) {
        DataHeader dataHeader = decoder.readDataHeaderForUnion(offset);
        // Zero size is the encoding of a null union, so no arm is decoded.
        if (dataHeader.size == 0) {
            return null;
        }
        Decoder d0;
        PotentiallyOpaqueSharedStorageBudgetMetadata result = new PotentiallyOpaqueSharedStorageBudgetMetadata();
        switch (dataHeader.elementsOrVersion) {
            case 0:
                // The pointer is read as non-nullable, matching the false that encode passes for
                // this arm.
                d0 = decoder.readPointer(offset + 8, false);
                result.mTransparent = SharedStorageBudgetMetadata.decode(d0);
                result.mTag = Tag.Transparent;
                break;
            case 1:
                result.mOpaque = decoder.readInt(offset + 8);
                Opaque.validate(result.mOpaque);
                result.mOpaque = Opaque.toKnownValue(result.mOpaque);
                result.mTag = Tag.Opaque;
                break;
            default:
                break;
        }
        return result;
    }

    public static final class Tag {
        public static final int Transparent = 0;
        public static final int Opaque = 1;
    }
}
