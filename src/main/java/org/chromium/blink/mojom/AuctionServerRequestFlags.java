/*
 * Converts three boolean request options to and from a 16-byte Mojo struct, packing them as bits
 * 0, 1 and 2 of the byte at offset 8. decode reads exactly what encode writes, so the bit
 * positions in both methods must stay in step.
 */
package org.chromium.blink.mojom;

import java.nio.ByteBuffer;
import java.util.ArrayList;

import org.chromium.mojo.bindings.DataHeader;
import org.chromium.mojo.bindings.Decoder;
import org.chromium.mojo.bindings.Encoder;
import org.chromium.mojo.bindings.Message;
import org.chromium.mojo.bindings.Struct;

public final class AuctionServerRequestFlags extends Struct {

	/**
	 * 8 header bytes plus one 8-byte slot; the flags use one byte and the rest pads the struct to
	 * a multiple of 8.
	 */
	private static final int STRUCT_SIZE = 16;
	private static final DataHeader[] VERSION_ARRAY = { new DataHeader(16, 0) };
	private static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];
	public boolean omitAds;
	public boolean includeFullAds;
	public boolean omitUserBiddingSignals;

	private AuctionServerRequestFlags(int version) {
		super(STRUCT_SIZE, version);
	}

	public AuctionServerRequestFlags() {
		this(0);
	}

	public static AuctionServerRequestFlags deserialize(ByteBuffer data) {
		return deserialize(new Message(data, new ArrayList<>()));
	}

	public static AuctionServerRequestFlags deserialize(Message message) {
		return decode(new Decoder(message));
	}

	public static AuctionServerRequestFlags decode(Decoder decoder) {
		if (decoder == null) {
			return null;
		}
		AuctionServerRequestFlags result;
		// The finally block restores the depth counter even when header validation throws.
		decoder.increaseStackDepth();
		try {
			DataHeader mainDataHeader = decoder.readAndValidateDataHeader(VERSION_ARRAY);
			int elementsOrVersion = mainDataHeader.elementsOrVersion;
			result = new AuctionServerRequestFlags(elementsOrVersion);
			// The second argument is the bit index; for example, includeFullAds set alone gives
			// the byte the value 2.
			result.omitAds = decoder.readBoolean(8, 0);
			result.includeFullAds = decoder.readBoolean(8, 1);
			result.omitUserBiddingSignals = decoder.readBoolean(8, 2);
		} finally {
			decoder.decreaseStackDepth();
		}
		return result;
	}

	@Override
	protected final void encode(Encoder encoder) {
		Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);

		encoder0.encode(this.omitAds, 8, 0);
		encoder0.encode(this.includeFullAds, 8, 1);
		encoder0.encode(this.omitUserBiddingSignals, 8, 2);
	}

}
