/*
 * Connects the PeerConnectionManager interface to Mojo message pipes through eight one-way
 * methods. Each Proxy method fills a params struct, serializes it under a header holding the
 * method's ordinal, and hands it to the message receiver without waiting for a reply. The Stub
 * switches on the header's ordinal, deserializes the matching params struct from the payload and
 * calls the implementation with its fields. The params structs fix the wire layout: those without
 * fields are just an 8-byte header, and int fields follow the header at offsets 8 and 12.
 */
package org.chromium.blink.mojom;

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

class PeerConnectionManager_Internal {
    /**
     * Passed to both control-message helpers below. buildStub wraps a local implementation and
     * buildProxy wraps a receiver, each with the given Core.
     */
    public static final Interface.Manager<PeerConnectionManager, PeerConnectionManager.Proxy> MANAGER =
            new Interface.Manager<PeerConnectionManager, PeerConnectionManager.Proxy>() {
                @Override
                public String getName() {
                    return "blink.mojom.PeerConnectionManager";
                }

                @Override
                public int getVersion() {
                    return 0;
                }

                @Override
                public Proxy buildProxy(Core core, MessageReceiverWithResponder messageReceiver) {
                    return new Proxy(core, messageReceiver);
                }

                @Override
                public Stub buildStub(Core core, PeerConnectionManager impl) {
                    return new Stub(core, impl);
                }

                @Override
                public PeerConnectionManager[] buildArray(int size) {
                    return new PeerConnectionManager[size];
                }
            };

    /**
     * Ordinals 0 to 7 are the message types on the wire. The Proxy stamps them into each
     * MessageHeader and the Stub's switch maps them back, so renumbering one side alone would
     * route calls to the wrong method.
     */
    private static final int GET_CURRENT_STATE_ORDINAL = 0;
    private static final int GET_STANDARD_STATS_ORDINAL = 1;
    private static final int START_EVENT_LOG_ORDINAL = 2;
    private static final int STOP_EVENT_LOG_ORDINAL = 3;
    private static final int START_DATA_CHANNEL_LOG_ORDINAL = 4;
    private static final int STOP_DATA_CHANNEL_LOG_ORDINAL = 5;
    private static final int ON_THERMAL_STATE_CHANGE_ORDINAL = 6;
    private static final int ON_SUSPEND_ORDINAL = 7;

    /**
     * Holds the implementation passed at construction. accept and acceptWithResponder are its two
     * entry points, chosen by whether the incoming message wants a reply.
     */
    static final class Stub extends Interface.Stub<PeerConnectionManager> {
        Stub(Core core, PeerConnectionManager impl) {
            super(core, impl);
        }

        @Override
        public boolean accept(Message message) {
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                // The header is read once and reused for both the flag check and the dispatch
                // switch.
                MessageHeader header = messageWithHeader.getHeader();
                // Expected flags start without the response flag and copy the incoming sync bit,
                // so each one-way call is dispatched here whether it was sent sync or async.
                int flags = MessageHeader.NO_FLAG;
                if (header.hasFlag(MessageHeader.MESSAGE_IS_SYNC_FLAG)) {
                    flags |= MessageHeader.MESSAGE_IS_SYNC_FLAG;
                }
                // A header that fails the flag check is rejected before its type is looked at.
                if (!header.validateHeader(flags)) return false;
                switch(header.getType()) {
                    case GET_CURRENT_STATE_ORDINAL: {
                        // The result is discarded because the struct has no fields. Decoding still
                        // checks the payload header, so a malformed payload throws before
                        // getCurrentState runs.
                        PeerConnectionManagerGetCurrentStateParams.deserialize(messageWithHeader.getPayload());
                        getImpl().getCurrentState();
                        return true;
                    }
                    case GET_STANDARD_STATS_ORDINAL: {
                        // Again the empty payload is decoded only to validate it, and then the
                        // method is called with no arguments.
                        PeerConnectionManagerGetStandardStatsParams.deserialize(messageWithHeader.getPayload());
                        getImpl().getStandardStats();
                        return true;
                    }
                    case START_EVENT_LOG_ORDINAL: {
                        // Both ints come from fixed payload offsets, 8 for peerConnectionId and 12
                        // for outputPeriodMs, and are passed on unchanged in that order.
                        PeerConnectionManagerStartEventLogParams data = PeerConnectionManagerStartEventLogParams.deserialize(messageWithHeader.getPayload());
                        getImpl().startEventLog(data.peerConnectionId, data.outputPeriodMs);
                        return true;
                    }
                    case STOP_EVENT_LOG_ORDINAL: {
                        // stopEventLog needs only the connection id, so its params carry a single
                        // int at offset 8, unlike the two-int start case.
                        PeerConnectionManagerStopEventLogParams data = PeerConnectionManagerStopEventLogParams.deserialize(messageWithHeader.getPayload());
                        getImpl().stopEventLog(data.peerConnectionId);
                        return true;
                    }
                    case START_DATA_CHANNEL_LOG_ORDINAL: {
                        // Starting and stopping data channel logging each take only the connection
                        // id, decoded from offset 8 of their own params types.
                        PeerConnectionManagerStartDataChannelLogParams data = PeerConnectionManagerStartDataChannelLogParams.deserialize(messageWithHeader.getPayload());
                        getImpl().startDataChannelLog(data.peerConnectionId);
                        return true;
                    }
                    case STOP_DATA_CHANNEL_LOG_ORDINAL: {
                        PeerConnectionManagerStopDataChannelLogParams data = PeerConnectionManagerStopDataChannelLogParams.deserialize(messageWithHeader.getPayload());
                        getImpl().stopDataChannelLog(data.peerConnectionId);
                        return true;
                    }
                    case ON_THERMAL_STATE_CHANGE_ORDINAL: {
                        PeerConnectionManagerOnThermalStateChangeParams data = PeerConnectionManagerOnThermalStateChangeParams.deserialize(messageWithHeader.getPayload());
                        // The thermal state arrives as a raw int from offset 8 and is passed to
                        // onThermalStateChange without conversion.
                        getImpl().onThermalStateChange(data.state);
                        return true;
                    }
                    case ON_SUSPEND_ORDINAL: {
                        // The payload is empty here too; decoding it only validates the header
                        // before onSuspend is called.
                        PeerConnectionManagerOnSuspendParams.deserialize(messageWithHeader.getPayload());
                        getImpl().onSuspend();
                        return true;
                    }
                    // Run-or-close-pipe control message.
                    case InterfaceControlMessagesConstants.RUN_OR_CLOSE_PIPE_MESSAGE_ID:
                        return InterfaceControlMessagesHelper.handleRunOrClosePipe(MANAGER, messageWithHeader);
                    // Any other type, for example ordinal 8, is reported as unhandled.
                    default:
                        return false;
                }
            } catch (DeserializationException e) {
                // A DeserializationException from any params decode ends up here. It is printed to
                // standard error and the message counts as unhandled, and the implementation
                // method for that message is not called.
                System.err.println(e.toString());
                return false;
            }
        }

        @Override
        public boolean acceptWithResponder(Message message, MessageReceiver receiver) {
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                MessageHeader header = messageWithHeader.getHeader();
                // No method here returns a value, so a message that expects a response can only be
                // the control Run message. Everything else is rejected.
                int flags = MessageHeader.MESSAGE_EXPECTS_RESPONSE_FLAG;
                if (header.hasFlag(MessageHeader.MESSAGE_IS_SYNC_FLAG)) {
                    flags |= MessageHeader.MESSAGE_IS_SYNC_FLAG;
                }
                // As in accept, the sync bit is carried over from the header so it does not affect
                // validation.
                if (!header.validateHeader(flags)) return false;
                switch(header.getType()) {
                    // Run control message.
                    case InterfaceControlMessagesConstants.RUN_MESSAGE_ID:
                        // The helper gets the Core and MANAGER and writes its answer to receiver.
                        return InterfaceControlMessagesHelper.handleRun(getCore(), MANAGER, messageWithHeader, receiver);
                    default:
                        return false;
                }
            } catch (DeserializationException e) {
                // Any DeserializationException thrown inside the try block is printed and reported
                // as false.
                System.err.println(e.toString());
                return false;
            }
        }
    }

    /**
     * Each method builds a fresh params struct per call, so calls share no message state. All of
     * them go through the same proxy handler's receiver.
     */
    static final class Proxy extends Interface.AbstractProxy implements PeerConnectionManager.Proxy {
        Proxy(Core core, MessageReceiverWithResponder messageReceiver) {
            super(core, messageReceiver);
        }

        @Override
        public void getCurrentState() {
            // Even with no arguments, an empty params struct is serialized, so the peer receives a
            // valid 8-byte payload under ordinal 0.
            PeerConnectionManagerGetCurrentStateParams _message = new PeerConnectionManagerGetCurrentStateParams();
            getProxyHandler().getMessageReceiver().accept(_message.serializeWithHeader(getProxyHandler().getCore(), new MessageHeader(GET_CURRENT_STATE_ORDINAL)));
        }

        @Override
        public void getStandardStats() {
            // Ordinal 1 with an empty payload, built the same way as getCurrentState.
            PeerConnectionManagerGetStandardStatsParams _message = new PeerConnectionManagerGetStandardStatsParams();
            getProxyHandler().getMessageReceiver().accept(_message.serializeWithHeader(getProxyHandler().getCore(), new MessageHeader(GET_STANDARD_STATS_ORDINAL)));
        }

        @Override
        public void startEventLog(int peerConnectionId, int outputPeriodMs) {
            PeerConnectionManagerStartEventLogParams _message = new PeerConnectionManagerStartEventLogParams();
            // peerConnectionId goes to offset 8 and outputPeriodMs to offset 12 of a 16-byte
            // struct.
            _message.peerConnectionId = peerConnectionId;
            _message.outputPeriodMs = outputPeriodMs;
            // The header is stamped with ordinal 2, which the Stub's switch routes back to
            // startEventLog.
            getProxyHandler().getMessageReceiver().accept(_message.serializeWithHeader(getProxyHandler().getCore(), new MessageHeader(START_EVENT_LOG_ORDINAL)));
        }

        @Override
        public void stopEventLog(int peerConnectionId) {
            // The stop, start-data-channel and stop-data-channel calls differ only in struct type
            // and ordinal (3, 4 and 5). Each time the id lands at offset 8.
            PeerConnectionManagerStopEventLogParams _message = new PeerConnectionManagerStopEventLogParams();
            _message.peerConnectionId = peerConnectionId;
            getProxyHandler().getMessageReceiver().accept(_message.serializeWithHeader(getProxyHandler().getCore(), new MessageHeader(STOP_EVENT_LOG_ORDINAL)));
        }

        @Override
        public void startDataChannelLog(int peerConnectionId) {
            PeerConnectionManagerStartDataChannelLogParams _message = new PeerConnectionManagerStartDataChannelLogParams();
            _message.peerConnectionId = peerConnectionId;
            getProxyHandler().getMessageReceiver().accept(_message.serializeWithHeader(getProxyHandler().getCore(), new MessageHeader(START_DATA_CHANNEL_LOG_ORDINAL)));
        }

        @Override
        public void stopDataChannelLog(int peerConnectionId) {
            PeerConnectionManagerStopDataChannelLogParams _message = new PeerConnectionManagerStopDataChannelLogParams();
            _message.peerConnectionId = peerConnectionId;
            getProxyHandler().getMessageReceiver().accept(_message.serializeWithHeader(getProxyHandler().getCore(), new MessageHeader(STOP_DATA_CHANNEL_LOG_ORDINAL)));
        }

        @Override
        public void onThermalStateChange(int state) {
            PeerConnectionManagerOnThermalStateChangeParams _message = new PeerConnectionManagerOnThermalStateChangeParams();
            // The state int is written as given, and the receiving Stub passes the same number on.
            _message.state = state;
            getProxyHandler().getMessageReceiver().accept(_message.serializeWithHeader(getProxyHandler().getCore(), new MessageHeader(ON_THERMAL_STATE_CHANGE_ORDINAL)));
        }

        @Override
        public void onSuspend() {
            // Ordinal 7 with an empty payload; onSuspend carries no data beyond the header.
            PeerConnectionManagerOnSuspendParams _message = new PeerConnectionManagerOnSuspendParams();
            getProxyHandler().getMessageReceiver().accept(_message.serializeWithHeader(getProxyHandler().getCore(), new MessageHeader(ON_SUSPEND_ORDINAL)));
        }
    }

    /**
     * Empty params for getCurrentState: STRUCT_SIZE 8 is exactly the data header at version 0,
     * with nothing after it.
     */
    static final class PeerConnectionManagerGetCurrentStateParams extends Struct {
        private static final int STRUCT_SIZE = 8;
        private static final DataHeader[] VERSION_ARRAY = {new DataHeader(8, 0)};
        private static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];

        private PeerConnectionManagerGetCurrentStateParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public PeerConnectionManagerGetCurrentStateParams() {
            this(0);
        }

        /**
         * Both deserialize overloads end in decode. A Message goes straight to a new Decoder,
         * while a ByteBuffer is first wrapped as a Message.
         */
        public static PeerConnectionManagerGetCurrentStateParams deserialize(Message message) {
            return decode(new Decoder(message));
        }

        public static PeerConnectionManagerGetCurrentStateParams deserialize(ByteBuffer data) {
            return deserialize(new Message(data, new ArrayList<>()));
        }

        /**
         * A null decoder gives null. Otherwise the header is validated against the single 8-byte,
         * version-0 entry, and the new struct records the version found there.
         */
        public static PeerConnectionManagerGetCurrentStateParams decode(Decoder decoder) {
            if (decoder == null) {
                return null;
            }
            decoder.increaseStackDepth();
            PeerConnectionManagerGetCurrentStateParams result;
            try {
                DataHeader mainDataHeader = decoder.readAndValidateDataHeader(VERSION_ARRAY);
                int elementsOrVersion = mainDataHeader.elementsOrVersion;
                result = new PeerConnectionManagerGetCurrentStateParams(elementsOrVersion);
            } finally {
                // Lowering the depth in finally keeps the decoder's nesting count balanced even
                // when header validation throws.
                decoder.decreaseStackDepth();
            }
            return result;
        }

        @Override
        protected final void encode(Encoder encoder) {
            // Writes only the header; the returned nested encoder is unused because no fields
            // follow.
            encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
        }
    }

    /**
     * Empty params for getStandardStats, laid out exactly like the getCurrentState params as one
     * 8-byte header.
     */
    static final class PeerConnectionManagerGetStandardStatsParams extends Struct {
        private static final int STRUCT_SIZE = 8;
        private static final DataHeader[] VERSION_ARRAY = {new DataHeader(8, 0)};
        private static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];

        private PeerConnectionManagerGetStandardStatsParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public PeerConnectionManagerGetStandardStatsParams() {
            this(0);
        }

        public static PeerConnectionManagerGetStandardStatsParams deserialize(Message message) {
            return decode(new Decoder(message));
        }

        /**
         * Raw bytes are wrapped in a Message with an empty handle list before decoding, because
         * this struct carries no handles.
         */
        public static PeerConnectionManagerGetStandardStatsParams deserialize(ByteBuffer data) {
            return deserialize(new Message(data, new ArrayList<>()));
        }

        public static PeerConnectionManagerGetStandardStatsParams decode(Decoder decoder) {
            if (decoder == null) {
                return null;
            }
            decoder.increaseStackDepth();
            PeerConnectionManagerGetStandardStatsParams result;
            try {
                DataHeader mainDataHeader = decoder.readAndValidateDataHeader(VERSION_ARRAY);
                int elementsOrVersion = mainDataHeader.elementsOrVersion;
                result = new PeerConnectionManagerGetStandardStatsParams(elementsOrVersion);
            } finally {
                decoder.decreaseStackDepth();
            }
            return result;
        }

        @Override
        protected final void encode(Encoder encoder) {
            // Only the header is written, so the encoded struct is 8 bytes.
            encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
        }
    }

    /**
     * Params for startEventLog: 16 bytes, made of the 8-byte header and two 4-byte ints at offsets
     * 8 and 12, so 8 + 4 + 4 = 16 with no padding.
     */
    static final class PeerConnectionManagerStartEventLogParams extends Struct {
        private static final int STRUCT_SIZE = 16;
        private static final DataHeader[] VERSION_ARRAY = {new DataHeader(16, 0)};
        private static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];
        public int peerConnectionId;
        /**
         * outputPeriodMs follows peerConnectionId in both encode and decode. The Proxy sets it
         * from the second startEventLog argument.
         */
        public int outputPeriodMs;

        private PeerConnectionManagerStartEventLogParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public PeerConnectionManagerStartEventLogParams() {
            this(0);
        }

        public static PeerConnectionManagerStartEventLogParams deserialize(Message message) {
            return decode(new Decoder(message));
        }

        public static PeerConnectionManagerStartEventLogParams deserialize(ByteBuffer data) {
            return deserialize(new Message(data, new ArrayList<>()));
        }

        /**
         * The struct is created from the header's version first and then both ints are filled in.
         * A header that fails validation throws before any field is read.
         */
        public static PeerConnectionManagerStartEventLogParams decode(Decoder decoder) {
            if (decoder == null) {
                return null;
            }
            decoder.increaseStackDepth();
            PeerConnectionManagerStartEventLogParams result;
            try {
                DataHeader mainDataHeader = decoder.readAndValidateDataHeader(VERSION_ARRAY);
                int elementsOrVersion = mainDataHeader.elementsOrVersion;
                result = new PeerConnectionManagerStartEventLogParams(elementsOrVersion);
                // Offsets must match encode exactly: swapping 8 and 12 on one side would exchange
                // the id and the period.
                result.peerConnectionId = decoder.readInt(8);
                result.outputPeriodMs = decoder.readInt(12);
            } finally {
                decoder.decreaseStackDepth();
            }
            return result;
        }

        @Override
        protected final void encode(Encoder encoder) {
            // Fields are written through the encoder returned for this struct's data, at the same
            // offsets decode reads them.
            Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
            encoder0.encode(this.peerConnectionId, 8);
            encoder0.encode(this.outputPeriodMs, 12);
        }
    }

    /**
     * Params for stopEventLog: one int at offset 8, which leaves offsets 12 to 15 unused in the
     * 16-byte struct.
     */
    static final class PeerConnectionManagerStopEventLogParams extends Struct {
        private static final int STRUCT_SIZE = 16;
        private static final DataHeader[] VERSION_ARRAY = {new DataHeader(16, 0)};
        private static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];
        public int peerConnectionId;

        private PeerConnectionManagerStopEventLogParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public PeerConnectionManagerStopEventLogParams() {
            this(0);
        }

        public static PeerConnectionManagerStopEventLogParams deserialize(Message message) {
            return decode(new Decoder(message));
        }

        public static PeerConnectionManagerStopEventLogParams deserialize(ByteBuffer data) {
            return deserialize(new Message(data, new ArrayList<>()));
        }

        public static PeerConnectionManagerStopEventLogParams decode(Decoder decoder) {
            if (decoder == null) {
                return null;
            }
            decoder.increaseStackDepth();
            PeerConnectionManagerStopEventLogParams result;
            try {
                DataHeader mainDataHeader = decoder.readAndValidateDataHeader(VERSION_ARRAY);
                int elementsOrVersion = mainDataHeader.elementsOrVersion;
                result = new PeerConnectionManagerStopEventLogParams(elementsOrVersion);
                // Only offset 8 is read; the remaining four bytes are not inspected.
                result.peerConnectionId = decoder.readInt(8);
            } finally {
                decoder.decreaseStackDepth();
            }
            return result;
        }

        @Override
        protected final void encode(Encoder encoder) {
            Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
            encoder0.encode(this.peerConnectionId, 8);
        }
    }

    /**
     * Params for startDataChannelLog, with the same 16-byte layout as stopEventLog: the header,
     * one int at offset 8 and 4 unused bytes.
     */
    static final class PeerConnectionManagerStartDataChannelLogParams extends Struct {
        private static final int STRUCT_SIZE = 16;
        private static final DataHeader[] VERSION_ARRAY = {new DataHeader(16, 0)};
        private static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];
        public int peerConnectionId;

        private PeerConnectionManagerStartDataChannelLogParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public PeerConnectionManagerStartDataChannelLogParams() {
            this(0);
        }

        public static PeerConnectionManagerStartDataChannelLogParams deserialize(Message message) {
            return decode(new Decoder(message));
        }

        public static PeerConnectionManagerStartDataChannelLogParams deserialize(ByteBuffer data) {
            return deserialize(new Message(data, new ArrayList<>()));
        }

        public static PeerConnectionManagerStartDataChannelLogParams decode(Decoder decoder) {
            if (decoder == null) {
                return null;
            }
            decoder.increaseStackDepth();
            PeerConnectionManagerStartDataChannelLogParams result;
            try {
                DataHeader mainDataHeader = decoder.readAndValidateDataHeader(VERSION_ARRAY);
                int elementsOrVersion = mainDataHeader.elementsOrVersion;
                result = new PeerConnectionManagerStartDataChannelLogParams(elementsOrVersion);
                result.peerConnectionId = decoder.readInt(8);
            } finally {
                decoder.decreaseStackDepth();
            }
            return result;
        }

        @Override
        protected final void encode(Encoder encoder) {
            // Mirrors decode: the id goes to offset 8, and nothing is written to the remaining
            // bytes.
            Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
            encoder0.encode(this.peerConnectionId, 8);
        }
    }

    /**
     * Params for stopDataChannelLog. Its layout matches startDataChannelLog, so the two are told
     * apart only by the header ordinal, 4 or 5.
     */
    static final class PeerConnectionManagerStopDataChannelLogParams extends Struct {
        private static final int STRUCT_SIZE = 16;
        private static final DataHeader[] VERSION_ARRAY = {new DataHeader(16, 0)};
        private static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];
        public int peerConnectionId;

        private PeerConnectionManagerStopDataChannelLogParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public PeerConnectionManagerStopDataChannelLogParams() {
            this(0);
        }

        public static PeerConnectionManagerStopDataChannelLogParams deserialize(Message message) {
            return decode(new Decoder(message));
        }

        public static PeerConnectionManagerStopDataChannelLogParams deserialize(ByteBuffer data) {
            return deserialize(new Message(data, new ArrayList<>()));
        }

        public static PeerConnectionManagerStopDataChannelLogParams decode(Decoder decoder) {
            if (decoder == null) {
                return null;
            }
            decoder.increaseStackDepth();
            PeerConnectionManagerStopDataChannelLogParams result;
            try {
                DataHeader mainDataHeader = decoder.readAndValidateDataHeader(VERSION_ARRAY);
                int elementsOrVersion = mainDataHeader.elementsOrVersion;
                result = new PeerConnectionManagerStopDataChannelLogParams(elementsOrVersion);
                result.peerConnectionId = decoder.readInt(8);
            } finally {
                decoder.decreaseStackDepth();
            }
            return result;
        }

        @Override
        protected final void encode(Encoder encoder) {
            Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
            encoder0.encode(this.peerConnectionId, 8);
        }
    }

    /**
     * Params for onThermalStateChange: a single int state at offset 8 in a 16-byte struct.
     */
    static final class PeerConnectionManagerOnThermalStateChangeParams extends Struct {
        private static final int STRUCT_SIZE = 16;
        private static final DataHeader[] VERSION_ARRAY = {new DataHeader(16, 0)};
        private static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];
        /**
         * Holds the thermal state as its raw int code.
         */
        public int state;

        private PeerConnectionManagerOnThermalStateChangeParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public PeerConnectionManagerOnThermalStateChangeParams() {
            this(0);
        }

        public static PeerConnectionManagerOnThermalStateChangeParams deserialize(Message message) {
            return decode(new Decoder(message));
        }

        public static PeerConnectionManagerOnThermalStateChangeParams deserialize(ByteBuffer data) {
            return deserialize(new Message(data, new ArrayList<>()));
        }

        public static PeerConnectionManagerOnThermalStateChangeParams decode(Decoder decoder) {
            if (decoder == null) {
                return null;
            }
            decoder.increaseStackDepth();
            PeerConnectionManagerOnThermalStateChangeParams result;
            try {
                DataHeader mainDataHeader = decoder.readAndValidateDataHeader(VERSION_ARRAY);
                int elementsOrVersion = mainDataHeader.elementsOrVersion;
                result = new PeerConnectionManagerOnThermalStateChangeParams(elementsOrVersion);
                // Any 32-bit value read here becomes state; this decoder applies no enum check of
                // its own.
                result.state = decoder.readInt(8);
            } finally {
                decoder.decreaseStackDepth();
            }
            return result;
        }

        @Override
        protected final void encode(Encoder encoder) {
            // Writes the state at offset 8, where decode reads it back.
            Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
            encoder0.encode(this.state, 8);
        }
    }

    /**
     * Empty params for onSuspend, the last ordinal (7): the 8-byte header alone.
     */
    static final class PeerConnectionManagerOnSuspendParams extends Struct {
        private static final int STRUCT_SIZE = 8;
        private static final DataHeader[] VERSION_ARRAY = {new DataHeader(8, 0)};
        private static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];

        private PeerConnectionManagerOnSuspendParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public PeerConnectionManagerOnSuspendParams() {
            this(0);
        }

        public static PeerConnectionManagerOnSuspendParams deserialize(Message message) {
            return decode(new Decoder(message));
        }

        public static PeerConnectionManagerOnSuspendParams deserialize(ByteBuffer data) {
            return deserialize(new Message(data, new ArrayList<>()));
        }

        public static PeerConnectionManagerOnSuspendParams decode(Decoder decoder) {
            if (decoder == null) {
                return null;
            }
            decoder.increaseStackDepth();
            PeerConnectionManagerOnSuspendParams result;
            try {
                DataHeader mainDataHeader = decoder.readAndValidateDataHeader(VERSION_ARRAY);
                int elementsOrVersion = mainDataHeader.elementsOrVersion;
                result = new PeerConnectionManagerOnSuspendParams(elementsOrVersion);
            } finally {
                decoder.decreaseStackDepth();
            }
            return result;
        }

        @Override
        protected final void encode(Encoder encoder) {
            // Only the 8-byte header is emitted, so a serialized onSuspend payload is exactly 8
            // bytes.
            encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
        }
    }
}
