/*
 * Wraps a single UnguessableToken in a 16-byte Mojo struct whose only field is a pointer at offset
 * 8. deserialize turns bytes into a Message and Decoder for decode, and encode writes the same
 * pointer back out through the Struct base.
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

public final class AudioWorkletToken extends Struct {

	private static final int STRUCT_SIZE = 16;
	private static final DataHeader[] VERSION_ARRAY = { new DataHeader(16, 0) };
	private static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];
	/**
	 * Both reading and writing treat this pointer as non-nullable.
	 */
	public UnguessableToken value;

	private AudioWorkletToken(int version) {
		super(STRUCT_SIZE, version);
	}

	public AudioWorkletToken() {
		this(0);
	}

	public static AudioWorkletToken deserialize(ByteBuffer data) {
		return deserialize(new Message(data, new ArrayList<>()));
	}

	public static AudioWorkletToken deserialize(Message message) {
		return decode(new Decoder(message));
	}

	public static AudioWorkletToken decode(Decoder decoder) {
		if (decoder == null) {
			return null;
		}
		AudioWorkletToken result;
		// Raised before the nested token decode so that the depth check covers it, then restored
		// in finally.
		decoder.increaseStackDepth();
		try {
			DataHeader mainDataHeader = decoder.readAndValidateDataHeader(VERSION_ARRAY);
			int elementsOrVersion = mainDataHeader.elementsOrVersion;
			result = new AudioWorkletToken(elementsOrVersion);
			{

				Decoder decoder0 = decoder.readPointer(8, false);
				result.value = UnguessableToken.decode(decoder0);
			}
		} finally {
			decoder.decreaseStackDepth();
		}
		return result;
	}

	@Override
	protected final void encode(Encoder encoder) {
		Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);

		// Offset 8 is the first slot after the 8-byte struct header.
		encoder0.encode(this.value, 8, false);
	}

}
