/*
 * Carries DataHost calls across a Mojo message pipe. On the sending side, Proxy packs each call's
 * arguments into a params struct and serializes it under a MessageHeader whose type is that
 * method's ordinal, then hands it to the pipe's receiver. On the receiving side, Stub reads the
 * type, decodes the matching params struct and calls the same method on the wrapped
 * implementation. The ordinal constants tie the two sides together, and each params struct's
 * encode and decode must agree on field offsets. MANAGER builds both ends.
 */
package org.chromium.attribution_reporting.mojom;

import java.nio.ByteBuffer;
import java.util.ArrayList;

import org.chromium.mojo.bindings.DataHeader;
import org.chromium.mojo.bindings.Decoder;
import org.chromium.mojo.bindings.DeserializationException;
import org.chromium.mojo.bindings.Encoder;
import org.chromium.mojo.bindings.Interface;
import org.chromium.mojo.bindings.InterfaceControlMessagesHelper;
import org.chromium.mojo.bindings.Message;
import org.chromium.mojo.bindings.MessageHeader;
import org.chromium.mojo.bindings.MessageReceiver;
import org.chromium.mojo.bindings.MessageReceiverWithResponder;
import org.chromium.mojo.bindings.ServiceMessage;
import org.chromium.mojo.bindings.Struct;
import org.chromium.mojo.bindings.interfacecontrol.InterfaceControlMessagesConstants;
import org.chromium.mojo.system.Core;
import org.chromium.mojo.system.Handle;

class DataHost_Internal {

	/**
	 * MANAGER builds both ends of a DataHost connection. It is also handed to the control-message
	 * helpers in Stub.
	 */
	public static final Interface.Manager<DataHost, DataHost.Proxy> MANAGER = new Interface.Manager<DataHost, DataHost.Proxy>() {

		@Override
		public String getName() {
			return "attribution_reporting.mojom.DataHost";
		}

		@Override
		public int getVersion() {
			return 0;
		}

		@Override
		public DataHost.Proxy buildProxy(Core core, MessageReceiverWithResponder messageReceiver) {
			// Wraps the given receiver so that each DataHost call becomes an outgoing message.
			return new DataHost_Internal.Proxy(core, messageReceiver);
		}

		@Override
		public DataHost_Internal.Stub buildStub(Core core, DataHost impl) {
			// Wraps impl so that incoming messages are dispatched to it.
			return new DataHost_Internal.Stub(core, impl);
		}

		@Override
		public DataHost[] buildArray(int size) {
			return new DataHost[size];
		}
	};

	/**
	 * These ordinals are the message type numbers. Proxy writes them into each MessageHeader and
	 * Stub switches on them. Changing one side alone sends calls to the wrong method or drops
	 * them.
	 */
	private static final int OS_SOURCE_DATA_AVAILABLE_ORDINAL = 2;
	private static final int OS_TRIGGER_DATA_AVAILABLE_ORDINAL = 3;
	private static final int REPORT_REGISTRATION_HEADER_ERROR_ORDINAL = 4;
	private static final int SOURCE_DATA_AVAILABLE_ORDINAL = 0;
	private static final int TRIGGER_DATA_AVAILABLE_ORDINAL = 1;

	/**
	 * Client end: each method builds a new params struct, fills it from its arguments and sends it
	 * without waiting, since no call here expects a reply.
	 */
	static final class Proxy extends Interface.AbstractProxy implements DataHost.Proxy {

		Proxy(Core core, MessageReceiverWithResponder messageReceiver) {
			super(core, messageReceiver);
		}

		@Override
		public void sourceDataAvailable(SuitableOrigin reportingOrigin, SourceRegistration data, boolean wasFetchedViaServiceWorker) {
			DataHostSourceDataAvailableParams _message = new DataHostSourceDataAvailableParams();
			_message.reportingOrigin = reportingOrigin;
			_message.data = data;
			_message.wasFetchedViaServiceWorker = wasFetchedViaServiceWorker;
			// serializeWithHeader encodes the struct after a header carrying ordinal 0, and accept
			// passes the result to the pipe.
			getProxyHandler().getMessageReceiver().accept(_message.serializeWithHeader(getProxyHandler().getCore(), new MessageHeader(DataHost_Internal.SOURCE_DATA_AVAILABLE_ORDINAL)));
		}

		@Override
		public void triggerDataAvailable(SuitableOrigin reportingOrigin, TriggerRegistration data, boolean wasFetchedViaServiceWorker) {
			DataHostTriggerDataAvailableParams _message = new DataHostTriggerDataAvailableParams();
			_message.reportingOrigin = reportingOrigin;
			_message.data = data;
			_message.wasFetchedViaServiceWorker = wasFetchedViaServiceWorker;
			// Ordinal 1 makes Stub decode this payload as DataHostTriggerDataAvailableParams.
			getProxyHandler().getMessageReceiver().accept(_message.serializeWithHeader(getProxyHandler().getCore(), new MessageHeader(DataHost_Internal.TRIGGER_DATA_AVAILABLE_ORDINAL)));
		}

		@Override
		public void osSourceDataAvailable(OsRegistration registration, boolean wasFetchedViaServiceWorker) {
			DataHostOsSourceDataAvailableParams _message = new DataHostOsSourceDataAvailableParams();
			_message.registration = registration;
			_message.wasFetchedViaServiceWorker = wasFetchedViaServiceWorker;
			// Ordinal 2 routes this payload to DataHostOsSourceDataAvailableParams on the
			// receiving side.
			getProxyHandler().getMessageReceiver().accept(_message.serializeWithHeader(getProxyHandler().getCore(), new MessageHeader(DataHost_Internal.OS_SOURCE_DATA_AVAILABLE_ORDINAL)));
		}

		@Override
		public void osTriggerDataAvailable(OsRegistration registration, boolean wasFetchedViaServiceWorker) {
			DataHostOsTriggerDataAvailableParams _message = new DataHostOsTriggerDataAvailableParams();
			_message.registration = registration;
			_message.wasFetchedViaServiceWorker = wasFetchedViaServiceWorker;
			// This uses the same struct layout as the OS source call; only ordinal 3 tells the
			// receiver which method to call.
			getProxyHandler().getMessageReceiver().accept(_message.serializeWithHeader(getProxyHandler().getCore(), new MessageHeader(DataHost_Internal.OS_TRIGGER_DATA_AVAILABLE_ORDINAL)));
		}

		@Override
		public void reportRegistrationHeaderError(SuitableOrigin reportingOrigin, RegistrationHeaderError error) {
			DataHostReportRegistrationHeaderErrorParams _message = new DataHostReportRegistrationHeaderErrorParams();
			_message.reportingOrigin = reportingOrigin;
			_message.error = error;
			// Ordinal 4 makes Stub decode this payload as
			// DataHostReportRegistrationHeaderErrorParams.
			getProxyHandler().getMessageReceiver().accept(_message.serializeWithHeader(getProxyHandler().getCore(), new MessageHeader(DataHost_Internal.REPORT_REGISTRATION_HEADER_ERROR_ORDINAL)));
		}
	}

	/**
	 * Server end: turns incoming messages back into calls on the wrapped DataHost implementation.
	 */
	static final class Stub extends Interface.Stub<DataHost> {

		Stub(Core core, DataHost impl) {
			super(core, impl);
		}

		@Override
		public boolean accept(Message message) {
			try {
				ServiceMessage messageWithHeader = message.asServiceMessage();
				MessageHeader header = messageWithHeader.getHeader();
				// Expected flags start empty, as for calls without a reply. The sync bit is added
				// only when the incoming header has it, so the expectation follows the sender's
				// sync or async choice.
				int flags = MessageHeader.NO_FLAG;
				if (header.hasFlag(MessageHeader.MESSAGE_IS_SYNC_FLAG)) {
					flags |= MessageHeader.MESSAGE_IS_SYNC_FLAG;
				}
				if (!header.validateHeader(flags)) {
					// A header that fails validation is refused before its type is looked at.
					return false;
				}
				switch(header.getType()) {
					// Interface control message: run or close pipe.
					case InterfaceControlMessagesConstants.RUN_OR_CLOSE_PIPE_MESSAGE_ID:
						// The control message is handled by the helper using MANAGER, outside the
						// DataHost methods.
						return InterfaceControlMessagesHelper.handleRunOrClosePipe(DataHost_Internal.MANAGER, messageWithHeader);
					case DataHost_Internal.SOURCE_DATA_AVAILABLE_ORDINAL:
					{
						// Decodes the payload as the params struct for ordinal 0. A malformed
						// payload throws DeserializationException, which is caught below.
						DataHostSourceDataAvailableParams data = DataHostSourceDataAvailableParams.deserialize(messageWithHeader.getPayload());
						// The decoded fields are passed to the implementation in the order the
						// method declares them.
						getImpl().sourceDataAvailable(data.reportingOrigin, data.data, data.wasFetchedViaServiceWorker);
						return true;
					}
					case DataHost_Internal.TRIGGER_DATA_AVAILABLE_ORDINAL:
					{
						// Ordinal 1 carries a TriggerRegistration where ordinal 0 carries a
						// SourceRegistration.
						DataHostTriggerDataAvailableParams data = DataHostTriggerDataAvailableParams.deserialize(messageWithHeader.getPayload());
						getImpl().triggerDataAvailable(data.reportingOrigin, data.data, data.wasFetchedViaServiceWorker);
						return true;
					}
					case DataHost_Internal.OS_SOURCE_DATA_AVAILABLE_ORDINAL:
					{
						// Ordinals 2 and 3 share one layout, so decoding with the wrong class
						// would still succeed; correct routing depends on the ordinal alone.
						DataHostOsSourceDataAvailableParams data = DataHostOsSourceDataAvailableParams.deserialize(messageWithHeader.getPayload());
						getImpl().osSourceDataAvailable(data.registration, data.wasFetchedViaServiceWorker);
						return true;
					}
					case DataHost_Internal.OS_TRIGGER_DATA_AVAILABLE_ORDINAL:
					{
						DataHostOsTriggerDataAvailableParams data = DataHostOsTriggerDataAvailableParams.deserialize(messageWithHeader.getPayload());
						getImpl().osTriggerDataAvailable(data.registration, data.wasFetchedViaServiceWorker);
						return true;
					}
					case DataHost_Internal.REPORT_REGISTRATION_HEADER_ERROR_ORDINAL:
					{
						// This payload holds two nested structs and no flag.
						DataHostReportRegistrationHeaderErrorParams data = DataHostReportRegistrationHeaderErrorParams.deserialize(messageWithHeader.getPayload());
						getImpl().reportRegistrationHeaderError(data.reportingOrigin, data.error);
						return true;
					}
					default:
						// An unknown ordinal returns false, telling the caller the message was not
						// handled.
						return false;
				}
			} catch (DeserializationException e) {
				// Malformed input is logged to standard error and reported as unhandled instead of
				// propagating.
				System.err.println(e.toString());
				return false;
			}
		}

		@Override
		public boolean acceptWithResponder(Message message, MessageReceiver receiver) {
			try {
				ServiceMessage messageWithHeader = message.asServiceMessage();
				MessageHeader header = messageWithHeader.getHeader();
				// Only messages that expect a response come here. Since no DataHost method
				// replies, the control RUN message is the only type accepted.
				int flags = MessageHeader.MESSAGE_EXPECTS_RESPONSE_FLAG;
				if (header.hasFlag(MessageHeader.MESSAGE_IS_SYNC_FLAG)) {
					flags |= MessageHeader.MESSAGE_IS_SYNC_FLAG;
				}
				if (!header.validateHeader(flags)) {
					return false;
				}
				switch(header.getType()) {
					// Interface control message: run.
					case InterfaceControlMessagesConstants.RUN_MESSAGE_ID:
						// receiver is passed along so the control helper can send its reply.
						return InterfaceControlMessagesHelper.handleRun(getCore(), DataHost_Internal.MANAGER, messageWithHeader, receiver);
					default:
						// Any DataHost ordinal arriving with a responder is refused.
						return false;
				}
			} catch (DeserializationException e) {
				System.err.println(e.toString());
				return false;
			}
		}
	}

	/**
	 * Wire form of sourceDataAvailable's arguments: a header, pointers at offsets 8 and 16, and
	 * the boolean at 24.
	 */
	static final class DataHostSourceDataAvailableParams extends Struct {

		/**
		 * 8-byte header + two 8-byte pointers + one flag byte padded to 8 = 32.
		 */
		private static final int STRUCT_SIZE = 32;
		private static final DataHeader[] VERSION_ARRAY = { new DataHeader(STRUCT_SIZE, 0) };
		private static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];

		public SuitableOrigin reportingOrigin;
		public SourceRegistration data;
		public boolean wasFetchedViaServiceWorker;

		private DataHostSourceDataAvailableParams(int version) {
			super(STRUCT_SIZE, version);
		}

		public DataHostSourceDataAvailableParams() {
			this(0);
		}

		public static DataHostSourceDataAvailableParams deserialize(Message message) {
			return decode(new Decoder(message));
		}

		public static DataHostSourceDataAvailableParams deserialize(ByteBuffer data) {
			return deserialize(new Message(data, new ArrayList<Handle>()));
		}

		public static DataHostSourceDataAvailableParams decode(Decoder decoder) {
			if (decoder == null) {
				return null;
			}
			// Counts nesting so the decoder can bound depth; the finally below undoes it on every
			// exit, including a throw.
			decoder.increaseStackDepth();
			DataHostSourceDataAvailableParams result;
			try {
				// Checks the header against the single known size and version before any field is
				// read.
				DataHeader mainDataHeader = decoder.readAndValidateDataHeader(VERSION_ARRAY);
				int elementsOrVersion = mainDataHeader.elementsOrVersion;
				result = new DataHostSourceDataAvailableParams(elementsOrVersion);
				int originPointerOffset = 8;
				// The pointer is non-nullable, so a null origin fails decoding.
				Decoder originDecoder = decoder.readPointer(originPointerOffset, false);
				// The sub-decoder starts at the pointer's target, where SuitableOrigin.decode
				// reads its own header.
				result.reportingOrigin = SuitableOrigin.decode(originDecoder);
				int dataPointerOffset = 16;
				Decoder dataDecoder = decoder.readPointer(dataPointerOffset, false);
				result.data = SourceRegistration.decode(dataDecoder);
				int flagOffset = 24;
				int bit = 0;
				// The flag is bit 0 of the byte at offset 24.
				result.wasFetchedViaServiceWorker = decoder.readBoolean(flagOffset, bit);
			} finally {
				decoder.decreaseStackDepth();
			}
			return result;
		}

		@Override
		protected final void encode(Encoder encoder) {
			// Reserves the struct header and returns an encoder at its start, so the offsets below
			// are relative to the struct.
			Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
			// Both pointers are written non-nullable, matching how decode reads them.
			encoder0.encode(reportingOrigin, 8, false);
			encoder0.encode(data, 16, false);
			// Writes bit 0 at offset 24, where decode reads the flag.
			encoder0.encode(wasFetchedViaServiceWorker, 24, 0);
		}
	}

	/**
	 * Same layout and size as the source params, with a TriggerRegistration in the second pointer
	 * slot.
	 */
	static final class DataHostTriggerDataAvailableParams extends Struct {

		private static final int STRUCT_SIZE = 32;
		private static final DataHeader[] VERSION_ARRAY = { new DataHeader(STRUCT_SIZE, 0) };
		private static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];

		public SuitableOrigin reportingOrigin;
		public TriggerRegistration data;
		public boolean wasFetchedViaServiceWorker;

		private DataHostTriggerDataAvailableParams(int version) {
			super(STRUCT_SIZE, version);
		}

		public DataHostTriggerDataAvailableParams() {
			this(0);
		}

		public static DataHostTriggerDataAvailableParams deserialize(Message message) {
			return decode(new Decoder(message));
		}

		public static DataHostTriggerDataAvailableParams deserialize(ByteBuffer data) {
			return deserialize(new Message(data, new ArrayList<Handle>()));
		}

		public static DataHostTriggerDataAvailableParams decode(Decoder decoder) {
			if (decoder == null) {
				return null;
			}
			decoder.increaseStackDepth();
			DataHostTriggerDataAvailableParams result;
			try {
				DataHeader mainDataHeader = decoder.readAndValidateDataHeader(VERSION_ARRAY);
				int elementsOrVersion = mainDataHeader.elementsOrVersion;
				result = new DataHostTriggerDataAvailableParams(elementsOrVersion);
				int originPointerOffset = 8;
				Decoder originDecoder = decoder.readPointer(originPointerOffset, false);
				result.reportingOrigin = SuitableOrigin.decode(originDecoder);
				int dataPointerOffset = 16;
				Decoder dataDecoder = decoder.readPointer(dataPointerOffset, false);
				// Only the nested decoder differs from the source params; the offsets are
				// identical.
				result.data = TriggerRegistration.decode(dataDecoder);
				int flagOffset = 24;
				int bit = 0;
				result.wasFetchedViaServiceWorker = decoder.readBoolean(flagOffset, bit);
			} finally {
				decoder.decreaseStackDepth();
			}
			return result;
		}

		@Override
		protected final void encode(Encoder encoder) {
			Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
			encoder0.encode(reportingOrigin, 8, false);
			// The data pointer sits at offset 16 and the flag at offset 24, as in decode.
			encoder0.encode(data, 16, false);
			encoder0.encode(wasFetchedViaServiceWorker, 24, 0);
		}
	}

	/**
	 * Wire form of osSourceDataAvailable: one pointer and the flag, hence 24 bytes.
	 */
	static final class DataHostOsSourceDataAvailableParams extends Struct {

		/**
		 * 8-byte header + pointer at 8 + flag byte at 16 padded to 8 = 24.
		 */
		private static final int STRUCT_SIZE = 24;
		private static final DataHeader[] VERSION_ARRAY = { new DataHeader(STRUCT_SIZE, 0) };
		private static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];

		public OsRegistration registration;
		public boolean wasFetchedViaServiceWorker;

		private DataHostOsSourceDataAvailableParams(int version) {
			super(STRUCT_SIZE, version);
		}

		public DataHostOsSourceDataAvailableParams() {
			this(0);
		}

		public static DataHostOsSourceDataAvailableParams deserialize(Message message) {
			return decode(new Decoder(message));
		}

		public static DataHostOsSourceDataAvailableParams deserialize(ByteBuffer data) {
			return deserialize(new Message(data, new ArrayList<Handle>()));
		}

		public static DataHostOsSourceDataAvailableParams decode(Decoder decoder) {
			if (decoder == null) {
				return null;
			}
			decoder.increaseStackDepth();
			DataHostOsSourceDataAvailableParams result;
			try {
				DataHeader mainDataHeader = decoder.readAndValidateDataHeader(VERSION_ARRAY);
				int elementsOrVersion = mainDataHeader.elementsOrVersion;
				result = new DataHostOsSourceDataAvailableParams(elementsOrVersion);
				int registrationPointerOffset = 8;
				Decoder registrationDecoder = decoder.readPointer(registrationPointerOffset, false);
				result.registration = OsRegistration.decode(registrationDecoder);
				// The flag sits right after the single pointer, at 16 rather than 24.
				int flagOffset = 16;
				int bit = 0;
				result.wasFetchedViaServiceWorker = decoder.readBoolean(flagOffset, bit);
			} finally {
				decoder.decreaseStackDepth();
			}
			return result;
		}

		@Override
		protected final void encode(Encoder encoder) {
			Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
			encoder0.encode(registration, 8, false);
			// The flag offset of 16 must match decode, or the boolean is read from padding.
			encoder0.encode(wasFetchedViaServiceWorker, 16, 0);
		}
	}

	/**
	 * Same layout and size as DataHostOsSourceDataAvailableParams; only the message ordinal tells
	 * the two apart.
	 */
	static final class DataHostOsTriggerDataAvailableParams extends Struct {

		private static final int STRUCT_SIZE = 24;
		private static final DataHeader[] VERSION_ARRAY = { new DataHeader(STRUCT_SIZE, 0) };
		private static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];

		public OsRegistration registration;
		public boolean wasFetchedViaServiceWorker;

		private DataHostOsTriggerDataAvailableParams(int version) {
			super(STRUCT_SIZE, version);
		}

		public DataHostOsTriggerDataAvailableParams() {
			this(0);
		}

		public static DataHostOsTriggerDataAvailableParams deserialize(Message message) {
			return decode(new Decoder(message));
		}

		public static DataHostOsTriggerDataAvailableParams deserialize(ByteBuffer data) {
			return deserialize(new Message(data, new ArrayList<Handle>()));
		}

		public static DataHostOsTriggerDataAvailableParams decode(Decoder decoder) {
			if (decoder == null) {
				return null;
			}
			decoder.increaseStackDepth();
			DataHostOsTriggerDataAvailableParams result;
			try {
				DataHeader mainDataHeader = decoder.readAndValidateDataHeader(VERSION_ARRAY);
				int elementsOrVersion = mainDataHeader.elementsOrVersion;
				result = new DataHostOsTriggerDataAvailableParams(elementsOrVersion);
				int registrationPointerOffset = 8;
				Decoder registrationDecoder = decoder.readPointer(registrationPointerOffset, false);
				// The nested OsRegistration is read through a non-nullable pointer, so a null
				// fails decoding.
				result.registration = OsRegistration.decode(registrationDecoder);
				int flagOffset = 16;
				int bit = 0;
				result.wasFetchedViaServiceWorker = decoder.readBoolean(flagOffset, bit);
			} finally {
				decoder.decreaseStackDepth();
			}
			return result;
		}

		@Override
		protected final void encode(Encoder encoder) {
			Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
			// The registration pointer is at 8 and the flag bit is at 16, mirroring decode.
			encoder0.encode(registration, 8, false);
			encoder0.encode(wasFetchedViaServiceWorker, 16, 0);
		}
	}

	/**
	 * Two pointers and no flag: 24 = 8-byte header + pointers at 8 and 16.
	 */
	static final class DataHostReportRegistrationHeaderErrorParams extends Struct {

		private static final int STRUCT_SIZE = 24;
		private static final DataHeader[] VERSION_ARRAY = { new DataHeader(STRUCT_SIZE, 0) };
		private static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];

		public SuitableOrigin reportingOrigin;
		public RegistrationHeaderError error;

		private DataHostReportRegistrationHeaderErrorParams(int version) {
			super(STRUCT_SIZE, version);
		}

		public DataHostReportRegistrationHeaderErrorParams() {
			this(0);
		}

		public static DataHostReportRegistrationHeaderErrorParams deserialize(Message message) {
			return decode(new Decoder(message));
		}

		public static DataHostReportRegistrationHeaderErrorParams deserialize(ByteBuffer data) {
			return deserialize(new Message(data, new ArrayList<Handle>()));
		}

		public static DataHostReportRegistrationHeaderErrorParams decode(Decoder decoder) {
			if (decoder == null) {
				return null;
			}
			decoder.increaseStackDepth();
			DataHostReportRegistrationHeaderErrorParams result;
			try {
				DataHeader mainDataHeader = decoder.readAndValidateDataHeader(VERSION_ARRAY);
				int elementsOrVersion = mainDataHeader.elementsOrVersion;
				result = new DataHostReportRegistrationHeaderErrorParams(elementsOrVersion);
				int originPointerOffset = 8;
				Decoder originDecoder = decoder.readPointer(originPointerOffset, false);
				result.reportingOrigin = SuitableOrigin.decode(originDecoder);
				int errorPointerOffset = 16;
				Decoder errorDecoder = decoder.readPointer(errorPointerOffset, false);
				// error is decoded as a nested struct through its pointer, like the origin.
				result.error = RegistrationHeaderError.decode(errorDecoder);
			} finally {
				decoder.decreaseStackDepth();
			}
			return result;
		}

		@Override
		protected final void encode(Encoder encoder) {
			Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
			encoder0.encode(reportingOrigin, 8, false);
			// Offsets 8 and 16 match the order decode reads them.
			encoder0.encode(error, 16, false);
		}
	}
}
