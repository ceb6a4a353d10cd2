/*
 * Serializes a two-field Mojo struct pairing a bundle URL with an unguessable token, each stored
 * through a non-nullable pointer after the 8-byte struct header. decode and encode share the same
 * offsets, 8 and 16, so the wire layout is fixed at version 0 and a size of 24 bytes.
 */
package org.chromium.blink.mojom;

import java.nio.ByteBuffer;
import java.util.ArrayList;

import org.chromium.mojo.bindings.DataHeader;
import org.chromium.mojo.bindings.Decoder;
import org.chromium.mojo.bindings.Encoder;
import org.chromium.mojo.bindings.Message;
import org.chromium.mojo.bindings.Struct;
import org.chromium.mojo_base.mojom.UnguessableToken;
import org.chromium.url.mojom.Url;

public final class DirectFromSellerSignalsSubresource extends Struct {

  /**
   * An 8-byte header plus two 8-byte pointers gives 24.
   */
  private static final int STRUCT_SIZE = 24;
  private static final DataHeader[] VERSION_ARRAY =
      new DataHeader[] {new DataHeader(STRUCT_SIZE, 0)};
  private static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];

  public Url bundleUrl;

  public UnguessableToken token;

  private DirectFromSellerSignalsSubresource(int version) {
    super(STRUCT_SIZE, version);
  }

  public DirectFromSellerSignalsSubresource() {
    this(0);
  }

  public static DirectFromSellerSignalsSubresource deserialize(Message message) {
    return decode(new Decoder(message));
  }

  public static DirectFromSellerSignalsSubresource deserialize(ByteBuffer data) {
    return deserialize(new Message(data, new ArrayList<>()));
  }

  public static DirectFromSellerSignalsSubresource decode(Decoder decoder) {
    if (decoder == null) {
      return null;
    }
    // The stack depth is raised for the nested URL and token decodes and restored in finally even
    // if either one throws.
    decoder.increaseStackDepth();
    DirectFromSellerSignalsSubresource result;
    try {
      DataHeader mainDataHeader = decoder.readAndValidateDataHeader(VERSION_ARRAY);
      int elementsOrVersion = mainDataHeader.elementsOrVersion;
      result = new DirectFromSellerSignalsSubresource(elementsOrVersion);

      // Both pointers are non-nullable, so a null bundle URL or token on the wire fails decoding
      // instead of leaving a null field.
      Decoder bundleUrlDecoder0 = decoder.readPointer(8, false);
      result.bundleUrl = Url.decode(bundleUrlDecoder0);

      Decoder tokenDecoder1 = decoder.readPointer(16, false);
      result.token = UnguessableToken.decode(tokenDecoder1);
    } finally {
      decoder.decreaseStackDepth();
    }
    return result;
  }

  @Override
  protected final void encode(Encoder encoder) {
    // Writes the fields at the same offsets decode reads, again marked non-nullable.
    Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);

    encoder0.encode(bundleUrl, 8, false);

    encoder0.encode(token, 16, false);
  }
}
