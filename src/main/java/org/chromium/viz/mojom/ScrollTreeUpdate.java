/*
 * Converts one map from ElementId to SyncedScrollOffset to and from the Mojo wire format. The
 * decode method validates a 16-byte struct header and follows the pointer at offset 8 to a map
 * header. Inside that map it reads a key pointer array at offset 8 and a value pointer array at
 * offset 16, then pairs them by index into a HashMap. The encode method reverses this by
 * flattening the map's entry set into two parallel arrays filled in the same loop, so key i always
 * lines up with value i. Both deserialize overloads end in decode.
 */
package org.chromium.viz.mojom;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.chromium.cc.mojom.ElementId;
import org.chromium.cc.mojom.SyncedScrollOffset;
import org.chromium.mojo.bindings.DataHeader;
import org.chromium.mojo.bindings.Decoder;
import org.chromium.mojo.bindings.Encoder;
import org.chromium.mojo.bindings.Message;
import org.chromium.mojo.bindings.Struct;

public final class ScrollTreeUpdate extends Struct {

    /**
     * 16 bytes is the 8-byte struct header plus one 8-byte pointer slot for the map.
     */
    private static final int STRUCT_SIZE = 16;
    /**
     * Only version 0 with size 16 is listed, so readAndValidateDataHeader checks incoming headers
     * against this single entry.
     */
    private static final DataHeader[] VERSION_ARRAY = new DataHeader[] {new DataHeader(16, 0)};
    private static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];

    public Map<ElementId, SyncedScrollOffset> syncedScrollOffsets;

    private ScrollTreeUpdate(int version) {
        super(STRUCT_SIZE, version);
    }

    public ScrollTreeUpdate() {
        this(0);
    }

    public static ScrollTreeUpdate deserialize(Message message) {
        return decode(new Decoder(message));
    }

    public static ScrollTreeUpdate deserialize(ByteBuffer data) {
        // The struct carries no handles, so the message is built with an empty handle list.
        return deserialize(new Message(data, new ArrayList<org.chromium.mojo.system.Handle>()));
    }

    public static ScrollTreeUpdate decode(Decoder decoder0) {
        if (decoder0 == null) {
            return null;
        }
        // The depth counter is raised before any nested read, and the finally block lowers it
        // again, so the count stays balanced even when decoding throws.
        decoder0.increaseStackDepth();
        ScrollTreeUpdate result;
        try {
            DataHeader mainDataHeader = decoder0.readAndValidateDataHeader(VERSION_ARRAY);
            int elementsOrVersion = mainDataHeader.elementsOrVersion;
            result = new ScrollTreeUpdate(elementsOrVersion);
            {
                // The map pointer is read as non-nullable, so a successful decode always leaves
                // syncedScrollOffsets set to a map, possibly an empty one.
                Decoder decoder1 = decoder0.readPointer(8, false);
                {
                    // Read the map<ElementId, SyncedScrollOffset> as parallel key and value arrays.
                    decoder1.readDataHeaderForMap();
                    Decoder decoder2 = decoder1.readPointer(8, false);
                    // Passing -1 accepts a key array of any length, and that length then fixes how
                    // many values are expected.
                    DataHeader si2 = decoder2.readDataHeaderForPointerArray(-1);
                    ElementId[] mapKeys =
                            new ElementId[si2.elementsOrVersion];
                    for (int i2 = 0; i2 < si2.elementsOrVersion; ++i2) {
                        // Each element is an 8-byte pointer placed after the 8-byte array header,
                        // so element i sits at 8 + 8*i; for example, key 2 is at offset 24.
                        Decoder decoder3 = decoder2.readPointer(8 + 8*i2, false);
                        {
                            mapKeys[i2] = ElementId.decode(decoder3);
                        }
                    }

                    Decoder decoder4 = decoder1.readPointer(16, false);
                    // The value array is checked against mapKeys.length, which keeps the two
                    // arrays the same size before they are paired by index.
                    DataHeader si4 = decoder4.readDataHeaderForPointerArray(mapKeys.length);
                    SyncedScrollOffset[] mapValues =
                            new SyncedScrollOffset[si4.elementsOrVersion];
                    for (int i4 = 0; i4 < si4.elementsOrVersion; ++i4) {
                        Decoder decoder5 = decoder4.readPointer(8 + 8*i4, false);
                        {
                            mapValues[i4] = SyncedScrollOffset.decode(decoder5);
                        }
                    }

                    // Pair `mapKeys` with `mapValues` into `result.syncedScrollOffsets`.
                    result.syncedScrollOffsets = new HashMap<ElementId, SyncedScrollOffset>();
                    // put replaces on equal keys, so if two decoded keys compare equal, the later
                    // value wins and the map ends up smaller than the arrays.
                    for (int index = 0; index < mapKeys.length; index++) {
                        result.syncedScrollOffsets.put(mapKeys[index], mapValues[index]);
                    }
                    // End syncedScrollOffsets.
                }
            }
        } finally {
            decoder0.decreaseStackDepth();
        }
        return result;
    }

    @Override
    protected final void encode(Encoder encoder) {
        Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);

        // Encode `syncedScrollOffsets` as a map<>.
        if (syncedScrollOffsets == null) {
            // A null map is written as a null pointer in the map slot instead of an empty map.
            encoder0.encodeNullPointer(8, false);
        } else {
            Encoder encoder1 = encoder0.encoderForMap(8);
            // Both arrays take the map's current size, and the entry-set loop fills them together
            // so each key and its value share an index.
            int size = syncedScrollOffsets.size();
            ElementId[] keys = new ElementId[size];
            SyncedScrollOffset[] values = new SyncedScrollOffset[size];
            int index = 0;
            for (Map.Entry<ElementId, SyncedScrollOffset> entry : syncedScrollOffsets.entrySet()) {
                keys[index] = entry.getKey();
                values[index] = entry.getValue();
                index++;
            }

            // Serialize keys.
            Encoder encoder2 = encoder1.encodePointerArray(keys.length, 8, org.chromium.mojo.bindings.BindingsHelper.UNSPECIFIED_ARRAY_LENGTH);
            // Keys go into the pointer array at 8 + 8*i, the same offsets the decoder reads them
            // from.
            for (int i1 = 0; i1 < keys.length; ++i1) {
                encoder2.encode((ElementId) keys[i1], 8 + 8 * i1, false);
            }

            // Serialize values.
            Encoder encoder3 = encoder1.encodePointerArray(values.length, 16, org.chromium.mojo.bindings.BindingsHelper.UNSPECIFIED_ARRAY_LENGTH);
            // Values use the same index-to-offset rule as keys, which keeps each value paired with
            // its key on the receiving side.
            for (int i1 = 0; i1 < values.length; ++i1) {
                encoder3.encode((SyncedScrollOffset) values[i1], 8 + 8 * i1, false);
            }
        }
    }
}
