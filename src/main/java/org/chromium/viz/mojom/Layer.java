/*
 * Holds one compositor layer's properties as a fixed 128-byte mojo struct and converts it to and
 * from the wire. decode reads the header, then reads each field at a fixed byte offset, validating
 * enum values and following pointers into nested structs. encode writes the same fields at the
 * same offsets, so the two methods must agree on every offset and bit. Only version 0 is known,
 * and the last 16 bytes hold the LayerExtra union inline rather than behind a pointer.
 */
package org.chromium.viz.mojom;

import java.nio.ByteBuffer;
import java.util.ArrayList;

import org.chromium.cc.mojom.ElementId;
import org.chromium.cc.mojom.HitTestOpaqueness;
import org.chromium.cc.mojom.LayerType;
import org.chromium.gfx.mojom.Rect;
import org.chromium.gfx.mojom.Size;
import org.chromium.gfx.mojom.Vector2dF;
import org.chromium.mojo.bindings.DataHeader;
import org.chromium.mojo.bindings.Decoder;
import org.chromium.mojo.bindings.Encoder;
import org.chromium.mojo.bindings.Message;
import org.chromium.mojo.bindings.Struct;
import org.chromium.skia.mojom.SkColor4f;

public final class Layer extends Struct {
  /**
   * Lists the accepted headers; readAndValidateDataHeader checks the incoming size and version
   * against this list, and with one entry only the 128-byte version 0 layout is recognised.
   */
  private static final DataHeader[] VERSION_ARRAY = new DataHeader[] {
      new DataHeader(128, 0)
      };
  private static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];
  private static final int STRUCT_SIZE = 128;
  /**
   * The order of these field declarations has no effect on the wire; the layout comes only from
   * the offsets passed in decode and encode.
   */
  public SkColor4f backgroundColor;
  public Size bounds;
  public int clipTreeIndex;
  public int effectTreeIndex;
  public ElementId elementId;
  public long id;
  public LayerExtra layerExtra;
  public RareProperties rareProperties;
  public SkColor4f safeOpaqueBackgroundColor;
  public int scrollTreeIndex;
  public SkColor4f solidColor;
  public Rect updateRect;
  public Vector2dF offsetToTransformParent;
  public int transformTreeIndex;
  public boolean contentsOpaque;
  public boolean contentsOpaqueForText;
  public boolean isBackdropFilterMask;
  public boolean isDrawable;
  public boolean layerPropertyChangedFromPropertyTrees;
  public boolean layerPropertyChangedNotFromPropertyTrees;
  public boolean mayContainVideo;
  public boolean shouldCheckBackfaceVisibility;
  public int hitTestOpaqueness;
  public int type;

  /**
   * Keeps the version read from the header so the decoded struct carries it.
   */
  private Layer(int version) {
    super(STRUCT_SIZE, version);
  }

  public Layer() {
    this(0);
  }

  public static Layer deserialize(Message message) {
    return decode(new Decoder(message));
  }

  /**
   * Wraps raw bytes in a Message with no handles attached, then decodes it as above.
   */
  public static Layer deserialize(ByteBuffer data) {
    return deserialize(new Message(data, new ArrayList<org.chromium.mojo.system.Handle>()));
  }

  @SuppressWarnings("unchecked")
  public static Layer decode(Decoder decoder0) {
    // A null decoder yields null, which is how a nested decode turns an absent nullable pointer
    // into a null field.
    if (decoder0 == null) {
      return null;
    }
    Layer result;
    // Depth is raised before reading and lowered in finally, so a read that throws still restores
    // it; the count bounds how deep nested structs may recurse.
    decoder0.increaseStackDepth();
    try {
      DataHeader mainDataHeader = decoder0.readAndValidateDataHeader(VERSION_ARRAY);
      int elementsOrVersion = mainDataHeader.elementsOrVersion;
    result = new Layer(elementsOrVersion);

    result.id = decoder0.readLong(8);

    result.type = decoder0.readInt(16);
    // The raw int is validated against LayerType and then replaced by toKnownValue's result, so
    // type holds the normalised value.
    LayerType.validate(result.type);
    result.type = LayerType.toKnownValue(result.type);

    // Offset 20 is one byte holding eight packed flags; the second argument is the bit index from
    // 0 to 7, and encode must use the same bit for each flag.
    result.contentsOpaque = decoder0.readBoolean(20, 0);

    result.contentsOpaqueForText = decoder0.readBoolean(20, 1);

    result.isDrawable = decoder0.readBoolean(20, 2);

    result.layerPropertyChangedNotFromPropertyTrees = decoder0.readBoolean(20, 3);

    result.layerPropertyChangedFromPropertyTrees = decoder0.readBoolean(20, 4);

    result.isBackdropFilterMask = decoder0.readBoolean(20, 5);

    result.shouldCheckBackfaceVisibility = decoder0.readBoolean(20, 6);

    result.mayContainVideo = decoder0.readBoolean(20, 7);

    // Passing false marks bounds as required, so a null pointer here is rejected instead of
    // producing a null field.
    Decoder decoder1 = decoder0.readPointer(24, false);
    result.bounds = Size.decode(decoder1);

    result.hitTestOpaqueness = decoder0.readInt(32);
    HitTestOpaqueness.validate(result.hitTestOpaqueness);
    result.hitTestOpaqueness = HitTestOpaqueness.toKnownValue(result.hitTestOpaqueness);

    result.transformTreeIndex = decoder0.readInt(36);

    Decoder decoder1_ = decoder0.readPointer(40, false);
    result.backgroundColor = SkColor4f.decode(decoder1_);

    Decoder decoder1__ = decoder0.readPointer(48, false);
    result.safeOpaqueBackgroundColor = SkColor4f.decode(decoder1__);

    // Of the pointer fields, only solidColor here and rareProperties at 104 are read as nullable,
    // so they are the ones that may decode to null.
    Decoder decoder1___ = decoder0.readPointer(56, true);
    result.solidColor = SkColor4f.decode(decoder1___);

    Decoder decoder1____ = decoder0.readPointer(64, false);
    result.elementId = ElementId.decode(decoder1____);

    Decoder decoder1_____ = decoder0.readPointer(72, false);
    result.updateRect = Rect.decode(decoder1_____);

    Decoder decoder1______ = decoder0.readPointer(80, false);
    result.offsetToTransformParent = Vector2dF.decode(decoder1______);

    // The three tree indices are consecutive 4-byte ints at 88, 92 and 96, which leaves bytes 100
    // to 103 as padding before the 8-byte pointer at 104.
    result.clipTreeIndex = decoder0.readInt(88);

    result.effectTreeIndex = decoder0.readInt(92);

    result.scrollTreeIndex = decoder0.readInt(96);

    Decoder decoder1_______ = decoder0.readPointer(104, true);
    result.rareProperties = RareProperties.decode(decoder1_______);

    // The union sits inline in bytes 112 to 127, and its 16 bytes end exactly at STRUCT_SIZE 128;
    // an empty union header gives a null layerExtra.
    result.layerExtra = LayerExtra.decode(decoder0, 112);
    } finally {
      decoder0.decreaseStackDepth();
    }
    return result;
  }

  @Override
  protected final void encode(Encoder encoder) {
    // Gets an encoder positioned on this struct's 128-byte block with the version 0 header; every
    // offset below is relative to that block.
    Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
    encoder0.encode(this.id, 8);
    encoder0.encode(this.type, 16);
    encoder0.encode(this.contentsOpaque, 20, 0);
    encoder0.encode(this.contentsOpaqueForText, 20, 1);
    encoder0.encode(this.isDrawable, 20, 2);
    encoder0.encode(this.layerPropertyChangedNotFromPropertyTrees, 20, 3);
    encoder0.encode(this.layerPropertyChangedFromPropertyTrees, 20, 4);
    encoder0.encode(this.isBackdropFilterMask, 20, 5);
    encoder0.encode(this.shouldCheckBackfaceVisibility, 20, 6);
    encoder0.encode(this.mayContainVideo, 20, 7);
    // Fields encoded with false must be set before encoding; true, used for solidColor,
    // rareProperties and layerExtra, allows null.
    encoder0.encode(this.bounds, 24, false);
    encoder0.encode(this.hitTestOpaqueness, 32);
    encoder0.encode(this.transformTreeIndex, 36);
    encoder0.encode(this.backgroundColor, 40, false);
    encoder0.encode(this.safeOpaqueBackgroundColor, 48, false);
    encoder0.encode(this.solidColor, 56, true);
    encoder0.encode(this.elementId, 64, false);
    encoder0.encode(this.updateRect, 72, false);
    encoder0.encode(this.offsetToTransformParent, 80, false);
    encoder0.encode(this.clipTreeIndex, 88);
    encoder0.encode(this.effectTreeIndex, 92);
    encoder0.encode(this.scrollTreeIndex, 96);
    encoder0.encode(this.rareProperties, 104, true);
    // layerExtra is written inline at 112, matching LayerExtra.decode(decoder0, 112) on the read
    // side.
    encoder0.encode(this.layerExtra, 112, true);
  }
}
