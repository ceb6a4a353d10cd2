/*
 * Converts a tiling record (layer id, raster translation and scale, tile size, tiling rectangle,
 * tiles, a scale key and a deleted flag) to and from the mojo wire form, a 64-byte struct body.
 * Both deserialize overloads build a Decoder and pass it to decode, which validates the header and
 * reads each field at a fixed byte offset. encode writes the same fields at the same offsets, so
 * the two methods must change together. The vectors, the size, the rectangle and each tile are
 * stored as pointers to separately encoded structs.
 */
package org.chromium.viz.mojom;

import java.nio.ByteBuffer;
import java.util.ArrayList;

import org.chromium.gfx.mojom.Rect;
import org.chromium.gfx.mojom.Size;
import org.chromium.gfx.mojom.Vector2dF;
import org.chromium.mojo.bindings.DataHeader;
import org.chromium.mojo.bindings.Decoder;
import org.chromium.mojo.bindings.Encoder;
import org.chromium.mojo.bindings.Message;
import org.chromium.mojo.bindings.Struct;

public final class Tiling extends Struct {

    /**
     * The 64 bytes are an 8-byte header, an 8-byte long at 8, five 8-byte pointers at 16 through
     * 48, a 4-byte float at 56 and a boolean at 60, padded up to 64.
     */
    private static final int STRUCT_SIZE = 64;
    private static final DataHeader[] VERSION_ARRAY = {new DataHeader(STRUCT_SIZE, 0)};
    private static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];

    public long layerId;
    public Vector2dF rasterTranslation;
    public Vector2dF rasterScale;
    public Size tileSize;
    public Rect tilingRect;
    public Tile[] tiles;
    public float scaleKey;
    public boolean isDeleted;

    private Tiling(int version) {
        super(STRUCT_SIZE, version);
    }

    public Tiling() {
        this(0);
    }

    public static Tiling deserialize(Message message) {
        return decode(new Decoder(message));
    }

    public static Tiling deserialize(ByteBuffer data) {
        return deserialize(new Message(data, new ArrayList<>()));
    }

    /**
     * A null decoder yields null rather than an exception.
     */
    public static Tiling decode(Decoder decoder0) {
        if (decoder0 == null) {
            return null;
        }
        // The depth is raised before any nested reads and lowered in the finally block, so the
        // count stays balanced even when a read throws.
        decoder0.increaseStackDepth();
        Tiling result;
        try {
            DataHeader mainDataHeader = decoder0.readAndValidateDataHeader(VERSION_ARRAY);
            int elementsOrVersion = mainDataHeader.elementsOrVersion;
            result = new Tiling(elementsOrVersion);

            result.layerId = decoder0.readLong(8);


            // The false argument marks this pointer and the ones that follow as non-nullable.
            Decoder decoder1 = decoder0.readPointer(16, false);
            result.rasterTranslation = Vector2dF.decode(decoder1);


            Decoder decoder2 = decoder0.readPointer(24, false);
            result.rasterScale = Vector2dF.decode(decoder2);


            Decoder decoder3 = decoder0.readPointer(32, false);
            result.tileSize = Size.decode(decoder3);


            Decoder decoder4 = decoder0.readPointer(40, false);
            result.tilingRect = Rect.decode(decoder4);


            Decoder decoder5 = decoder0.readPointer(48, false);

            {
                // The -1 places no required length on the tile list; the count comes from the
                // array's own header.
                DataHeader si5 = decoder5.readDataHeaderForPointerArray(-1);
                result.tiles = new Tile[si5.elementsOrVersion];
                for (int i6 = 0; i6 < si5.elementsOrVersion; ++i6) {
                    // A pointer array has an 8-byte header followed by 8-byte pointers, so element
                    // i sits at 8 + 8*i; for example, element 2 is read at offset 24.
                    Decoder decoder6 = decoder5.readPointer(8 + 8 * i6, false);

                    result.tiles[i6] = Tile.decode(decoder6);
                }
            }


            result.scaleKey = decoder0.readFloat(56);


            // Reads bit index 0 of the byte at offset 60, matching the bit that encode writes.
            result.isDeleted = decoder0.readBoolean(60, 0);

        } finally {
            decoder0.decreaseStackDepth();
        }
        return result;
    }

    @Override
    protected final void encode(Encoder encoder0) {
        Encoder encoder1 = encoder0.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);

        encoder1.encode(this.layerId, 8);


        encoder1.encode(this.rasterTranslation, 16, false);


        encoder1.encode(this.rasterScale, 24, false);


        encoder1.encode(this.tileSize, 32, false);


        encoder1.encode(this.tilingRect, 40, false);


        // A null tile array is written as a null pointer instead of an array header.
        if (this.tiles == null) {
            encoder1.encodeNullPointer(48, false);
        } else {
            Encoder encoder2 = encoder1.encodePointerArray(this.tiles.length, 48, -1);
            for (int i3 = 0; i3 < this.tiles.length; ++i3) {

                encoder2.encode(this.tiles[i3], 8 + 8 * i3, false);
            }
        }


        encoder1.encode(this.scaleKey, 56);


        encoder1.encode(this.isDeleted, 60, 0);

    }


}
