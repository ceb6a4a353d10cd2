/*
 * Serializes and deserializes a 64-byte mojo struct of six pointer fields and one long. decode
 * validates the header, builds the result with the header's version, then reads each field at a
 * fixed byte offset. encode writes the same fields at the same offsets, so the two methods must
 * change together. The ByteBuffer overload of deserialize wraps the data in a Message with an
 * empty handle list and then goes through decode.
 */
package org.chromium.blink.mojom;

import java.nio.ByteBuffer;
import java.util.ArrayList;

import org.chromium.mojo.bindings.DataHeader;
import org.chromium.mojo.bindings.Decoder;
import org.chromium.mojo.bindings.Encoder;
import org.chromium.mojo.bindings.Message;
import org.chromium.mojo.bindings.Struct;

public final class StorageInterestGroup extends Struct {
    /**
     * An 8-byte header, six 8-byte pointers at offsets 8 to 48, and the long at 56 end the struct
     * at byte 64.
     */
    private static final int STRUCT_SIZE = 64;
    /**
     * Only version 0 is listed; readAndValidateDataHeader checks the incoming header against this
     * array.
     */
    private static final DataHeader[] VERSION_ARRAY = new DataHeader[] {new DataHeader(64, 0)};
    private static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];

    public InterestGroup interestGroup;
    public BiddingBrowserSignals biddingBrowserSignals;
    public org.chromium.url.internal.mojom.Origin joiningOrigin;
    public org.chromium.mojo_base.mojom.Time joinTime;
    public org.chromium.mojo_base.mojom.Time lastUpdated;
    public org.chromium.mojo_base.mojom.Time nextUpdateAfter;
    public long estimatedSize;

    private StorageInterestGroup(int version) {
        super(STRUCT_SIZE, version);
    }

    public StorageInterestGroup() {
        this(0);
    }

    public static StorageInterestGroup deserialize(Message message) {
        return decode(new Decoder(message));
    }

    public static StorageInterestGroup deserialize(ByteBuffer data) {
        return deserialize(new Message(data, new ArrayList<>()));
    }

    public static StorageInterestGroup decode(Decoder decoder0) {
        // A null decoder yields null instead of an exception.
        if (decoder0 == null) {
            return null;
        }
        // Depth is raised before reading and lowered in the finally block, so it is restored even
        // when a nested decode or header check throws.
        decoder0.increaseStackDepth();
        StorageInterestGroup result;
        try {
            DataHeader mainDataHeader = decoder0.readAndValidateDataHeader(VERSION_ARRAY);
            int elementsOrVersion = mainDataHeader.elementsOrVersion;
            result = new StorageInterestGroup(elementsOrVersion);
            {
                
                // Each pointer is read with nullable set to false, so every object field is
                // required in the message.
                Decoder decoder1 = decoder0.readPointer(8, false);
                result.interestGroup = InterestGroup.decode(decoder1);
            }
            {
                
                Decoder decoder1 = decoder0.readPointer(16, false);
                result.biddingBrowserSignals = BiddingBrowserSignals.decode(decoder1);
            }
            {
                
                Decoder decoder1 = decoder0.readPointer(24, false);
                result.joiningOrigin = org.chromium.url.internal.mojom.Origin.decode(decoder1);
            }
            {
                
                Decoder decoder1 = decoder0.readPointer(32, false);
                result.joinTime = org.chromium.mojo_base.mojom.Time.decode(decoder1);
            }
            {
                
                Decoder decoder1 = decoder0.readPointer(40, false);
                result.lastUpdated = org.chromium.mojo_base.mojom.Time.decode(decoder1);
            }
            {
                
                Decoder decoder1 = decoder0.readPointer(48, false);
                result.nextUpdateAfter = org.chromium.mojo_base.mojom.Time.decode(decoder1);
            }
            {
                
                // estimatedSize is stored inline at offset 56, not behind a pointer.
                result.estimatedSize = decoder0.readLong(56);
            }
        } finally {
            decoder0.decreaseStackDepth();
        }
        return result;
    }

    @Override
    protected final void encode(Encoder encoder) {
        // Offsets below are relative to the start of the struct this encoder covers, so offset 8
        // is the first byte after the header.
        Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
        
        // Offsets and the non-nullable flag on each field must match decode exactly, or the two
        // sides read different bytes.
        encoder0.encode(this.interestGroup, 8, false);
        
        encoder0.encode(this.biddingBrowserSignals, 16, false);
        
        encoder0.encode(this.joiningOrigin, 24, false);
        
        encoder0.encode(this.joinTime, 32, false);
        
        encoder0.encode(this.lastUpdated, 40, false);
        
        encoder0.encode(this.nextUpdateAfter, 48, false);
        
        encoder0.encode(this.estimatedSize, 56);
    }

}
