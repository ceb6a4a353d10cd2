/*
 * Represents a tagged choice among seven layer-type-specific extra structs, encoded as a 16-byte
 * inline mojo union. Each setter records the tag and the chosen struct. encode writes a size of
 * 16, then the tag, then a pointer to the chosen struct, and decode reverses this by picking the
 * alternative from the tag in the union header. The Tag constants are the wire values, so they
 * must match the case numbers in decode, and only the slot named by the tag is encoded.
 */
package org.chromium.viz.mojom;

import org.chromium.mojo.bindings.DataHeader;
import org.chromium.mojo.bindings.Decoder;
import org.chromium.mojo.bindings.Encoder;
import org.chromium.mojo.bindings.Message;
import org.chromium.mojo.bindings.Union;

public final class LayerExtra extends Union {

  /**
   * There is one slot per alternative, and only the slot matching mTag, which is inherited from
   * Union, is encoded; setters don't clear the other slots.
   */
  private MirrorLayerExtra mMirrorLayerExtra;
  private NinePatchThumbScrollbarLayerExtra mNinePatchThumbScrollbarLayerExtra;
  private PaintedScrollbarLayerExtra mPaintedScrollbarLayerExtra;
  private SolidColorScrollbarLayerExtra mSolidColorScrollbarLayerExtra;
  private SurfaceLayerExtra mSurfaceLayerExtra;
  private TextureLayerExtra mTextureLayerExtra;
  private ViewTransitionContentLayerExtra mViewTransitionContentLayerExtra;

  /**
   * These are the wire tag values, and decode switches on the literal numbers 0 to 6, so
   * renumbering them would change how messages decode.
   */
  public static final class Tag {
    public static final int MirrorLayerExtra = 0;
    public static final int NinePatchThumbScrollbarLayerExtra = 1;
    public static final int PaintedScrollbarLayerExtra = 2;
    public static final int SolidColorScrollbarLayerExtra = 3;
    public static final int SurfaceLayerExtra = 4;
    public static final int TextureLayerExtra = 5;
    public static final int ViewTransitionContentLayerExtra = 6;
  }

  /**
   * Each setter switches the active alternative; for example, calling setSurfaceLayerExtra after
   * setMirrorLayerExtra sets mTag to 4, and the mirror value stays stored but is no longer
   * encoded.
   */
  public void setMirrorLayerExtra(MirrorLayerExtra mirrorLayerExtra) {
    mTag = Tag.MirrorLayerExtra;
    mMirrorLayerExtra = mirrorLayerExtra;
  }

  /**
   * Getters read their slot without checking mTag, so for an inactive alternative they can return
   * a stale value or null.
   */
  public MirrorLayerExtra getMirrorLayerExtra() {
    return mMirrorLayerExtra;
  }

  public void setNinePatchThumbScrollbarLayerExtra(NinePatchThumbScrollbarLayerExtra ninePatchThumbScrollbarLayerExtra) {
    mTag = Tag.NinePatchThumbScrollbarLayerExtra;
    mNinePatchThumbScrollbarLayerExtra = ninePatchThumbScrollbarLayerExtra;
  }

  public NinePatchThumbScrollbarLayerExtra getNinePatchThumbScrollbarLayerExtra() {
    return mNinePatchThumbScrollbarLayerExtra;
  }

  public void setPaintedScrollbarLayerExtra(PaintedScrollbarLayerExtra paintedScrollbarLayerExtra) {
    mTag = Tag.PaintedScrollbarLayerExtra;
    mPaintedScrollbarLayerExtra = paintedScrollbarLayerExtra;
  }

  public PaintedScrollbarLayerExtra getPaintedScrollbarLayerExtra() {
    return mPaintedScrollbarLayerExtra;
  }

  public void setSolidColorScrollbarLayerExtra(SolidColorScrollbarLayerExtra solidColorScrollbarLayerExtra) {
    mTag = Tag.SolidColorScrollbarLayerExtra;
    mSolidColorScrollbarLayerExtra = solidColorScrollbarLayerExtra;
  }

  public SolidColorScrollbarLayerExtra getSolidColorScrollbarLayerExtra() {
    return mSolidColorScrollbarLayerExtra;
  }

  public void setSurfaceLayerExtra(SurfaceLayerExtra surfaceLayerExtra) {
    mTag = Tag.SurfaceLayerExtra;
    mSurfaceLayerExtra = surfaceLayerExtra;
  }

  public SurfaceLayerExtra getSurfaceLayerExtra() {
    return mSurfaceLayerExtra;
  }

  public void setTextureLayerExtra(TextureLayerExtra textureLayerExtra) {
    mTag = Tag.TextureLayerExtra;
    mTextureLayerExtra = textureLayerExtra;
  }

  public TextureLayerExtra getTextureLayerExtra() {
    return mTextureLayerExtra;
  }

  public void setViewTransitionContentLayerExtra(ViewTransitionContentLayerExtra viewTransitionContentLayerExtra) {
    mTag = Tag.ViewTransitionContentLayerExtra;
    mViewTransitionContentLayerExtra = viewTransitionContentLayerExtra;
  }

  public ViewTransitionContentLayerExtra getViewTransitionContentLayerExtra() {
    return mViewTransitionContentLayerExtra;
  }

  @Override
  protected final void encode(Encoder encoder, int offset) {
    // The layout from offset is: bytes 0 to 3 hold size 16, bytes 4 to 7 hold the tag, and bytes 8
    // to 15 hold a pointer to the chosen struct; inside Layer, offset 112 puts the tag at 116 and
    // the pointer at 120.
    encoder.encode(16, offset);
    encoder.encode(this.mTag, offset + 4);
    switch (this.mTag) {
      case Tag.MirrorLayerExtra:
        // Every alternative is written as a non-nullable pointer, so the slot named by the tag
        // must be non-null when encoding.
        encoder.encode(this.mMirrorLayerExtra, offset + 8, false);
        break;
      case Tag.NinePatchThumbScrollbarLayerExtra:
        encoder.encode(this.mNinePatchThumbScrollbarLayerExtra, offset + 8, false);
        break;
      case Tag.PaintedScrollbarLayerExtra:
        encoder.encode(this.mPaintedScrollbarLayerExtra, offset + 8, false);
        break;
      case Tag.SolidColorScrollbarLayerExtra:
        encoder.encode(this.mSolidColorScrollbarLayerExtra, offset + 8, false);
        break;
      case Tag.SurfaceLayerExtra:
        encoder.encode(this.mSurfaceLayerExtra, offset + 8, false);
        break;
      case Tag.TextureLayerExtra:
        encoder.encode(this.mTextureLayerExtra, offset + 8, false);
        break;
      case Tag.ViewTransitionContentLayerExtra:
        encoder.encode(this.mViewTransitionContentLayerExtra, offset + 8, false);
        break;
      // A tag outside 0 to 6 writes only the size and the tag, and leaves the pointer slot
      // unwritten.
      default:
        break;
    }
  }

  public static LayerExtra deserialize(Message message) {
    // A standalone serialized union starts at offset 0 of its own block.
    return decode(new Decoder(message).decoderForSerializedUnion(), 0);
  }

  @SuppressWarnings("unchecked")
  public static final LayerExtra decode(Decoder decoder0, int offset) {
    // The union header supplies both the size and the tag, which it carries in elementsOrVersion.
    DataHeader header = decoder0.readDataHeaderForUnion(offset);
    // A size of 0 marks an absent union, which is returned as null.
    if (header.size == 0) {
      return null;
    }
    LayerExtra result = new LayerExtra();
    Decoder decoder1;
    // The case numbers equal the Tag constants; a tag outside 0 to 6 matches no case and returns a
    // LayerExtra with no alternative set.
    switch ((int) header.elementsOrVersion) {
      case 0:
        // The pointer sits 8 bytes past the union header, and false rejects a null pointer.
        decoder1 = decoder0.readPointer(8 + offset, false);
        result.mMirrorLayerExtra = MirrorLayerExtra.decode(decoder1);
        // The tag is set right after its slot is filled, so the result's tag names the slot that
        // was just decoded.
        result.mTag = Tag.MirrorLayerExtra;
        break;
      case 1:
        decoder1 = decoder0.readPointer(8 + offset, false);
        result.mNinePatchThumbScrollbarLayerExtra = NinePatchThumbScrollbarLayerExtra.decode(decoder1);
        result.mTag = Tag.NinePatchThumbScrollbarLayerExtra;
        break;
      case 2:
        decoder1 = decoder0.readPointer(8 + offset, false);
        result.mPaintedScrollbarLayerExtra = PaintedScrollbarLayerExtra.decode(decoder1);
        result.mTag = Tag.PaintedScrollbarLayerExtra;
        break;
      case 3:
        decoder1 = decoder0.readPointer(8 + offset, false);
        result.mSolidColorScrollbarLayerExtra = SolidColorScrollbarLayerExtra.decode(decoder1);
        result.mTag = Tag.SolidColorScrollbarLayerExtra;
        break;
      case 4:
        decoder1 = decoder0.readPointer(8 + offset, false);
        result.mSurfaceLayerExtra = SurfaceLayerExtra.decode(decoder1);
        result.mTag = Tag.SurfaceLayerExtra;
        break;
      case 5:
        decoder1 = decoder0.readPointer(8 + offset, false);
        result.mTextureLayerExtra = TextureLayerExtra.decode(decoder1);
        result.mTag = Tag.TextureLayerExtra;
        break;
      case 6:
        decoder1 = decoder0.readPointer(8 + offset, false);
        result.mViewTransitionContentLayerExtra = ViewTransitionContentLayerExtra.decode(decoder1);
        result.mTag = Tag.ViewTransitionContentLayerExtra;
        break;
    }
    return result;
  }
}
