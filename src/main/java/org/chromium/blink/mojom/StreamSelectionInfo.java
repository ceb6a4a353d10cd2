/*
 * Implements a mojo union holding one of two struct values, with mTag recording which one is set.
 * Each setter stores its value and updates the tag; the getters return their field without looking
 * at the tag. encode writes a 16-byte inline record made of a size, the tag and a pointer to the
 * chosen value. decode reads that same layout and picks the field from the tag stored in the
 * header.
 */
package org.chromium.blink.mojom;

import org.chromium.mojo.bindings.DataHeader;
import org.chromium.mojo.bindings.Decoder;
import org.chromium.mojo.bindings.Encoder;
import org.chromium.mojo.bindings.Message;
import org.chromium.mojo.bindings.Union;

public final class StreamSelectionInfo extends Union {
    private SearchOnlyByDeviceId mSearchOnlyByDeviceId;
    private SearchBySessionId mSearchBySessionId;

    public static final class Tag {
        public static final int SearchOnlyByDeviceId = 0;
        public static final int SearchBySessionId = 1;
    }

    public void setSearchOnlyByDeviceId(SearchOnlyByDeviceId value) {
        mTag = Tag.SearchOnlyByDeviceId;
        mSearchOnlyByDeviceId = value;
    }
    
    public SearchOnlyByDeviceId getSearchOnlyByDeviceId() {
        return mSearchOnlyByDeviceId;
    }
    
    public void setSearchBySessionId(SearchBySessionId value) {
        mTag = Tag.SearchBySessionId;
        mSearchBySessionId = value;
    }
    
    public SearchBySessionId getSearchBySessionId() {
        return mSearchBySessionId;
    }
    
    @Override
    protected final void encode(Encoder encoder0, int offset) {
        // The union's inline size is 16 bytes: the size at offset, the tag at offset + 4, and the
        // value pointer at offset + 8.
        encoder0.encode(16, offset);
        encoder0.encode(this.mTag, offset + 4);
        switch (this.mTag) {
            case Tag.SearchOnlyByDeviceId:
                encoder0.encode(this.mSearchOnlyByDeviceId, offset + 8, false);
                return;
            case Tag.SearchBySessionId:
                encoder0.encode(this.mSearchBySessionId, offset + 8, false);
                return;
            // An unrecognized tag writes only the size and the tag, with no value pointer.
            default:
                return;
        }
    }

    public static StreamSelectionInfo deserialize(Message message) {
        // The union is read starting at offset 0 of the decoder returned by
        // decoderForSerializedUnion.
        return decode(new Decoder(message).decoderForSerializedUnion(), 0);
    }

    public static final StreamSelectionInfo decode(Decoder decoder0, int offset) {
        DataHeader dataHeader = decoder0.readDataHeaderForUnion(offset);
        // A size of 0 marks a null union, which is returned as null.
        if (dataHeader.size == 0) {
            return null;
        }
        StreamSelectionInfo result = new StreamSelectionInfo();
        // For a union, the header's elementsOrVersion holds the tag. For example, tag 1 reads the
        // pointer at offset + 8 and stores a SearchBySessionId. Any other tag leaves both fields
        // null and does not set mTag here.
        switch (dataHeader.elementsOrVersion) {
            case 0:
                {
                    
                    Decoder decoder1 = decoder0.readPointer(offset + 8, false);
                    result.mSearchOnlyByDeviceId = SearchOnlyByDeviceId.decode(decoder1);
                    result.mTag = Tag.SearchOnlyByDeviceId;
                    break;
                }
            case 1:
                {
                    
                    Decoder decoder1 = decoder0.readPointer(offset + 8, false);
                    result.mSearchBySessionId = SearchBySessionId.decode(decoder1);
                    result.mTag = Tag.SearchBySessionId;
                    break;
                }
        }
        
        return result;
    }
    
}
