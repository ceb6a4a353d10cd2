/*
 * Maps a per-buyer auction config to and from the Mojo wire format as a 24-byte struct: a pointer
 * at offset 8 leads to an origin-keyed map, and bytes 16 to 23 carry an optional integer. The
 * deserialize overloads wrap raw bytes into a Message and Decoder and end in decode, and the
 * Struct base calls encode when serializing; the two must agree on every offset.
 */
package org.chromium.blink.mojom;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.chromium.mojo.bindings.DataHeader;
import org.chromium.mojo.bindings.Decoder;
import org.chromium.mojo.bindings.Encoder;
import org.chromium.mojo.bindings.Message;
import org.chromium.mojo.bindings.Struct;
import org.chromium.url.internal.mojom.Origin;

public final class AuctionDataConfig extends Struct {

	/**
	 * 8 header bytes, an 8-byte map pointer, a flag word at 16 and an int at 20 make 24.
	 */
	private static final int STRUCT_SIZE = 24;
	private static final DataHeader[] VERSION_ARRAY = { new DataHeader(24, 0) };
	private static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];
	public Map<Origin, AuctionDataBuyerConfig> perBuyerConfigs;
	/**
	 * Null means absent; on the wire this is a flag bit at offset 16 plus the value at 20.
	 */
	public Integer requestSize;

	private AuctionDataConfig(int version) {
		super(STRUCT_SIZE, version);
	}

	public AuctionDataConfig() {
		this(0);
	}

	public static AuctionDataConfig deserialize(ByteBuffer data) {
		return deserialize(new Message(data, new ArrayList<>()));
	}

	public static AuctionDataConfig deserialize(Message message) {
		return decode(new Decoder(message));
	}

	public static AuctionDataConfig decode(Decoder decoder) {
		if (decoder == null) {
			return null;
		}
		AuctionDataConfig result;
		// The finally block restores the depth counter even if validation throws.
		decoder.increaseStackDepth();
		try {
			DataHeader mainDataHeader = decoder.readAndValidateDataHeader(VERSION_ARRAY);
			int elementsOrVersion = mainDataHeader.elementsOrVersion;
			result = new AuctionDataConfig(elementsOrVersion);
			{

				Decoder decoder0 = decoder.readPointer(8, false);
				{
					// A map travels as a small struct holding two parallel pointer arrays, keys at
					// offset 8 and values at offset 16.
					decoder0.readDataHeaderForMap();
					Origin[] keys;
					{

						Decoder decoder1 = decoder0.readPointer(8, false);
						{
							DataHeader si1 = decoder1.readDataHeaderForPointerArray(-1);
							keys = new Origin[si1.elementsOrVersion];
							for (int i1 = 0; i1 < si1.elementsOrVersion; ++i1) {

								// Element pointers follow the 8-byte array header, so index 2 sits
								// at 8 + 16 = 24.
								Decoder decoder2 = decoder1.readPointer(8 + 8 * i1, false);
								{
									keys[i1] = Origin.decode(decoder2);
								}
							}
						}

					}
					AuctionDataBuyerConfig[] values;
					{

						Decoder decoder1 = decoder0.readPointer(16, false);
						{
							// Passing keys.length rejects a value array whose count differs from
							// the key count, so the pairing loop cannot run past either array.
							DataHeader si1 = decoder1.readDataHeaderForPointerArray(keys.length);
							values = new AuctionDataBuyerConfig[si1.elementsOrVersion];
							for (int i1 = 0; i1 < si1.elementsOrVersion; ++i1) {

								Decoder decoder2 = decoder1.readPointer(8 + 8 * i1, false);
								{
									values[i1] = AuctionDataBuyerConfig.decode(decoder2);
								}
							}
						}

					}
					result.perBuyerConfigs = new HashMap<Origin, AuctionDataBuyerConfig>();
					for (int index0 = 0; index0 < keys.length; ++index0) {
						// Duplicate keys collapse, and the later value wins.
						result.perBuyerConfigs.put(keys[index0], values[index0]);
					}
				}

			}

			{
				// Bit 0 of byte 16 records whether requestSize was set, so a zero value can be
				// told apart from an absent one.
				if (decoder.readBoolean(16, 0)) {
					result.requestSize = new Integer(decoder.readInt(20));
				} else {
					result.requestSize = null;
				}
			}
		} finally {
			decoder.decreaseStackDepth();
		}
		return result;
	}

	@Override
	protected final void encode(Encoder encoder) {
		Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);

		if (this.perBuyerConfigs == null) {
			encoder0.encodeNullPointer(8, false);
		} else {
			Encoder encoder1 = encoder0.encoderForMap(8);
			int size = perBuyerConfigs.size();
			Origin[] keys = new Origin[size];
			AuctionDataBuyerConfig[] values = new AuctionDataBuyerConfig[size];
			int index0 = 0;
			// One pass fills keys and values at the same index, keeping the arrays paired; their
			// order follows the map's iteration.
			for (Map.Entry<Origin, AuctionDataBuyerConfig> entry : perBuyerConfigs.entrySet()) {
				keys[index0] = entry.getKey();
				values[index0] = entry.getValue();
				++index0;
			}

			{

				Encoder encoder2 = encoder1.encodePointerArray(keys.length, 8, -1);
				for (int i0 = 0; i0 < keys.length; ++i0) {
					encoder2.encode(keys[i0], 8 + 8 * i0, false);
				}
			}

			{

				Encoder encoder2 = encoder1.encodePointerArray(values.length, 16, -1);
				for (int i0 = 0; i0 < values.length; ++i0) {
					encoder2.encode(values[i0], 8 + 8 * i0, false);
				}
			}

		}

		boolean requestSizeFlag = this.requestSize != null;
		int requestSizeValue;
		if (requestSizeFlag) {
			requestSizeValue = requestSize;
		} else {
			// An absent value still fills its slot, written as zero with the flag cleared.
			requestSizeValue = 0;
		}
		encoder0.encode(requestSizeFlag, 16, 0);
		encoder0.encode(requestSizeValue, 20);
	}

}
