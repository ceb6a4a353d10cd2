/*
 * Carries one byte array, the browser-bound signature, inside a 16-byte Mojo struct with the array
 * pointer at offset 8. decode and encode use the same offset, nullability flag and length
 * argument, so a change to one needs the same change to the other.
 */
package org.chromium.blink.mojom;

import java.nio.ByteBuffer;
import java.util.ArrayList;

import org.chromium.mojo.bindings.DataHeader;
import org.chromium.mojo.bindings.Decoder;
import org.chromium.mojo.bindings.Encoder;
import org.chromium.mojo.bindings.Message;
import org.chromium.mojo.bindings.Struct;

public final class AuthenticationExtensionsPaymentResponse extends Struct {

	private static final int STRUCT_SIZE = 16;
	private static final DataHeader[] VERSION_ARRAY = { new DataHeader(16, 0) };
	private static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];
	/**
	 * Both directions treat this array as required and of any length.
	 */
	public byte[] browserBoundSignature;

	private AuthenticationExtensionsPaymentResponse(int version) {
		super(STRUCT_SIZE, version);
	}

	public AuthenticationExtensionsPaymentResponse() {
		this(0);
	}

	public static AuthenticationExtensionsPaymentResponse deserialize(ByteBuffer data) {
		return deserialize(new Message(data, new ArrayList<>()));
	}

	public static AuthenticationExtensionsPaymentResponse deserialize(Message message) {
		return decode(new Decoder(message));
	}

	public static AuthenticationExtensionsPaymentResponse decode(Decoder decoder) {
		if (decoder == null) {
			return null;
		}
		AuthenticationExtensionsPaymentResponse result;
		decoder.increaseStackDepth();
		try {
			DataHeader mainDataHeader = decoder.readAndValidateDataHeader(VERSION_ARRAY);
			int elementsOrVersion = mainDataHeader.elementsOrVersion;
			result = new AuthenticationExtensionsPaymentResponse(elementsOrVersion);
			{
				// Flag 0 marks the array as non-nullable and -1 sets no fixed length, so an empty
				// array is accepted but a missing one is rejected.
				result.browserBoundSignature = decoder.readBytes(8, 0, -1);
			}
		} finally {
			decoder.decreaseStackDepth();
		}
		return result;
	}

	@Override
	protected final void encode(Encoder encoder) {
		Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);

		encoder0.encode(this.browserBoundSignature, 8, 0, -1);
	}

}
