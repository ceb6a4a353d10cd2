/*
 * Holds a list of scope strings as a Mojo struct and converts it to and from its wire form. Each
 * deserialize overload wraps the input and ends in decode, which reads the struct header and then
 * follows one pointer to an array of string pointers. encode writes the same layout back: an
 * 8-byte header, then one 8-byte pointer field at offset 8.
 */
package org.chromium.attribution_reporting.mojom;

import java.nio.ByteBuffer;
import java.util.ArrayList;

import org.chromium.mojo.bindings.DataHeader;
import org.chromium.mojo.bindings.Decoder;
import org.chromium.mojo.bindings.Encoder;
import org.chromium.mojo.bindings.Message;
import org.chromium.mojo.bindings.Struct;
import org.chromium.mojo.system.Handle;

public final class AttributionScopesSet extends Struct {

	/**
	 * 16 bytes is the 8-byte header plus the single pointer slot that holds scopes.
	 */
	private static final int STRUCT_SIZE = 16;
	private static final DataHeader[] VERSION_ARRAY = { new DataHeader(STRUCT_SIZE, 0) };
	private static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];

	public String[] scopes;

	private AttributionScopesSet(int version) {
		super(STRUCT_SIZE, version);
	}

	public AttributionScopesSet() {
		this(0);
	}

	public static AttributionScopesSet deserialize(Message message) {
		return decode(new Decoder(message));
	}

	public static AttributionScopesSet deserialize(ByteBuffer data) {
		return deserialize(new Message(data, new ArrayList<Handle>()));
	}

	public static AttributionScopesSet decode(Decoder decoder) {
		if (decoder == null) {
			return null;
		}
		decoder.increaseStackDepth();
		AttributionScopesSet result;
		try {
			// A header whose size and version match no entry in VERSION_ARRAY is rejected here.
			// The version it carries is kept on the new object.
			DataHeader mainDataHeader = decoder.readAndValidateDataHeader(VERSION_ARRAY);
			int elementsOrVersion = mainDataHeader.elementsOrVersion;
			result = new AttributionScopesSet(elementsOrVersion);
			int arrayPointerOffset = 8;
			// The false argument makes the array pointer non-nullable, so a null pointer fails
			// decoding.
			Decoder arrayDecoder = decoder.readPointer(arrayPointerOffset, false);
			// -1 accepts an array of any length, and its element count sizes scopes.
			DataHeader arrayHeader = arrayDecoder.readDataHeaderForPointerArray(-1);
			result.scopes = new String[arrayHeader.elementsOrVersion];
			for (int i = 0; i < arrayHeader.elementsOrVersion; i++) {
				// Skips the array's 8-byte header and steps 8 bytes per pointer, so element 2 is
				// read at 2*8+8 = 24.
				int stringPointerOffset = i * 8 + 8;
				result.scopes[i] = arrayDecoder.readString(stringPointerOffset, false);
			}
		} finally {
			// This runs even when decoding throws, so the depth raised before the try stays
			// balanced.
			decoder.decreaseStackDepth();
		}
		return result;
	}

	@Override
	protected final void encode(Encoder encoder) {
		Encoder structEncoder = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
		if (scopes == null) {
			structEncoder.encodeNullPointer(8, false);
		} else {
			// Writes the array with no fixed length (-1) into the pointer slot at offset 8, the
			// same slot decode reads.
			Encoder arrayEncoder = structEncoder.encodePointerArray(scopes.length, 8, -1);
			for (int i = 0; i < scopes.length; i++) {
				int stringPointerOffset = i * 8 + 8;
				arrayEncoder.encode(scopes[i], stringPointerOffset, false);
			}
		}
	}
}
