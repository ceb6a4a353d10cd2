/*
 * Defines the message-passing bindings for an interface whose four calls take no reply: pause and
 * resume network-change notifications, and start and stop an RTP dump, each with two
 * incoming/outgoing booleans. On the calling side, Proxy packs the arguments into a params struct,
 * serializes it with a header carrying the call's ordinal, and hands it to the message receiver.
 * On the serving side, Stub reads the header, picks the params struct by that ordinal, decodes the
 * payload and calls the matching method on the implementation. Each params class round-trips
 * itself through encode and decode. The ordinals are the only link between the two sides.
 */
package org.chromium.network.mojom;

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

class P2pTrustedSocketManager_Internal {
    /**
     * Factory and descriptor for the interface: the binding layer uses it to build a Proxy for a
     * caller or a Stub around an implementation, and the control-message helper uses it to answer
     * requests about the interface.
     */
    public static final Interface.Manager<P2pTrustedSocketManager, P2pTrustedSocketManager.Proxy> MANAGER =
            new Interface.Manager<P2pTrustedSocketManager, P2pTrustedSocketManager.Proxy>() {
                @Override
                public String getName() {
                    // This name identifies the interface on the pipe, so both ends must use the
                    // same string.
                    return "network.mojom.P2pTrustedSocketManager";
                }

                @Override
                public int getVersion() {
                    // Version 0 matches the single entry in each params VERSION_ARRAY below.
                    return 0;
                }

                @Override
                public Proxy buildProxy(Core core, MessageReceiverWithResponder messageReceiver) {
                    return new Proxy(core, messageReceiver);
                }

                @Override
                public Stub buildStub(Core core, P2pTrustedSocketManager impl) {
                    return new Stub(core, impl);
                }

                @Override
                public P2pTrustedSocketManager[] buildArray(int size) {
                    return new P2pTrustedSocketManager[size];
                }
            };

    /**
     * Wire message types: Proxy writes these into each header and Stub switches on them, so a
     * number must not change or be reused unless both sides change with it.
     */
    private static final int PAUSE_NETWORK_CHANGE_NOTIFICATIONS_ORDINAL = 0;
    private static final int RESUME_NETWORK_CHANGE_NOTIFICATIONS_ORDINAL = 1;
    private static final int START_RTP_DUMP_ORDINAL = 2;
    private static final int STOP_RTP_DUMP_ORDINAL = 3;

    /**
     * Serving side: turns incoming messages into calls on the wrapped implementation and returns
     * false for any message it rejects.
     */
    static final class Stub extends Interface.Stub<P2pTrustedSocketManager> {
        Stub(Core core, P2pTrustedSocketManager impl) {
            super(core, impl);
        }

        @Override
        public boolean accept(Message message) {
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                MessageHeader header = messageWithHeader.getHeader();
                // Only the sync flag is carried over from the incoming header; every other flag
                // must be absent, so a message that asks for a response is rejected here.
                int flags = MessageHeader.NO_FLAG;
                if (header.hasFlag(MessageHeader.MESSAGE_IS_SYNC_FLAG)) {
                    flags |= MessageHeader.MESSAGE_IS_SYNC_FLAG;
                }
                // A header whose flags differ from the expected set is refused before any payload
                // is read.
                if (!header.validateHeader(flags)) return false;
                switch(header.getType()) {
                    case PAUSE_NETWORK_CHANGE_NOTIFICATIONS_ORDINAL: {
                        // The decoded struct has no fields and is discarded; decoding still checks
                        // that the payload header is well formed, and a bad one throws into the
                        // catch below.
                        P2pTrustedSocketManagerPauseNetworkChangeNotificationsParams.deserialize(messageWithHeader.getPayload());
                        getImpl().pauseNetworkChangeNotifications();
                        return true;
                    }
                    case RESUME_NETWORK_CHANGE_NOTIFICATIONS_ORDINAL: {
                        P2pTrustedSocketManagerResumeNetworkChangeNotificationsParams.deserialize(messageWithHeader.getPayload());
                        getImpl().resumeNetworkChangeNotifications();
                        return true;
                    }
                    case START_RTP_DUMP_ORDINAL: {
                        // The two booleans come from the first data byte of the payload; see
                        // decode below.
                        P2pTrustedSocketManagerStartRtpDumpParams data = P2pTrustedSocketManagerStartRtpDumpParams.deserialize(messageWithHeader.getPayload());
                        getImpl().startRtpDump(data.incoming, data.outgoing);
                        return true;
                    }
                    case STOP_RTP_DUMP_ORDINAL: {
                        P2pTrustedSocketManagerStopRtpDumpParams data = P2pTrustedSocketManagerStopRtpDumpParams.deserialize(messageWithHeader.getPayload());
                        getImpl().stopRtpDump(data.incoming, data.outgoing);
                        return true;
                    }
                    // Run-or-close-pipe control message.
                    case InterfaceControlMessagesConstants.RUN_OR_CLOSE_PIPE_MESSAGE_ID:
                        // Interface control messages share the switch with the methods and are
                        // passed to the helper together with MANAGER.
                        return InterfaceControlMessagesHelper.handleRunOrClosePipe(MANAGER, messageWithHeader);
                    default:
                        // An unknown ordinal is rejected rather than ignored.
                        return false;
                }
            } catch (DeserializationException e) {
                // A malformed payload is logged to standard error and reported as a rejected
                // message; the implementation is never called.
                System.err.println(e.toString());
                return false;
            }
        }

        /**
         * No method of this interface returns a reply, so only the control Run message is accepted
         * on this path.
         */
        @Override
        public boolean acceptWithResponder(Message message, MessageReceiver receiver) {
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                MessageHeader header = messageWithHeader.getHeader();
                // Here the expects-response flag is required, the mirror image of accept above.
                int flags = MessageHeader.MESSAGE_EXPECTS_RESPONSE_FLAG;
                if (header.hasFlag(MessageHeader.MESSAGE_IS_SYNC_FLAG)) {
                    flags |= MessageHeader.MESSAGE_IS_SYNC_FLAG;
                }
                if (!header.validateHeader(flags)) return false;
                switch(header.getType()) {
                    // Run control message.
                    case InterfaceControlMessagesConstants.RUN_MESSAGE_ID:
                        return InterfaceControlMessagesHelper.handleRun(getCore(), MANAGER, messageWithHeader, receiver);
                    default:
                        return false;
                }
            } catch (DeserializationException e) {
                System.err.println(e.toString());
                return false;
            }
        }
    }

    /**
     * Calling side: each method serializes its arguments and sends them without waiting for a
     * result.
     */
    static final class Proxy extends Interface.AbstractProxy implements P2pTrustedSocketManager.Proxy {
        Proxy(Core core, MessageReceiverWithResponder messageReceiver) {
            super(core, messageReceiver);
        }

        @Override
        public void pauseNetworkChangeNotifications() {
            P2pTrustedSocketManagerPauseNetworkChangeNotificationsParams _message = new P2pTrustedSocketManagerPauseNetworkChangeNotificationsParams();
            // Sent through accept, not acceptWithResponder, because the header built from the
            // ordinal alone carries no expects-response flag.
            getProxyHandler().getMessageReceiver().accept(_message.serializeWithHeader(getProxyHandler().getCore(), new MessageHeader(PAUSE_NETWORK_CHANGE_NOTIFICATIONS_ORDINAL)));
        }

        @Override
        public void resumeNetworkChangeNotifications() {
            P2pTrustedSocketManagerResumeNetworkChangeNotificationsParams _message = new P2pTrustedSocketManagerResumeNetworkChangeNotificationsParams();
            getProxyHandler().getMessageReceiver().accept(_message.serializeWithHeader(getProxyHandler().getCore(), new MessageHeader(RESUME_NETWORK_CHANGE_NOTIFICATIONS_ORDINAL)));
        }

        @Override
        public void startRtpDump(boolean incoming, boolean outgoing) {
            P2pTrustedSocketManagerStartRtpDumpParams _message = new P2pTrustedSocketManagerStartRtpDumpParams();
            // Fields are set before serializing, because serializeWithHeader reads them through
            // encode.
            _message.incoming = incoming;
            _message.outgoing = outgoing;
            getProxyHandler().getMessageReceiver().accept(_message.serializeWithHeader(getProxyHandler().getCore(), new MessageHeader(START_RTP_DUMP_ORDINAL)));
        }

        @Override
        public void stopRtpDump(boolean incoming, boolean outgoing) {
            P2pTrustedSocketManagerStopRtpDumpParams _message = new P2pTrustedSocketManagerStopRtpDumpParams();
            _message.incoming = incoming;
            _message.outgoing = outgoing;
            getProxyHandler().getMessageReceiver().accept(_message.serializeWithHeader(getProxyHandler().getCore(), new MessageHeader(STOP_RTP_DUMP_ORDINAL)));
        }
    }

    /**
     * Params for a call with no arguments: the encoded struct is only its 8-byte header.
     */
    static final class P2pTrustedSocketManagerPauseNetworkChangeNotificationsParams extends Struct {
        private static final int STRUCT_SIZE = 8;
        /**
         * One known layout: 8 bytes at version 0; readAndValidateDataHeader checks incoming
         * headers against this list.
         */
        private static final DataHeader[] VERSION_ARRAY = {new DataHeader(8, 0)};
        private static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];

        private P2pTrustedSocketManagerPauseNetworkChangeNotificationsParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public P2pTrustedSocketManagerPauseNetworkChangeNotificationsParams() {
            this(0);
        }

        /**
         * Wraps the message in a fresh Decoder, so the payload is read from its start.
         */
        public static P2pTrustedSocketManagerPauseNetworkChangeNotificationsParams deserialize(Message message) {
            return decode(new Decoder(message));
        }

        /**
         * Convenience entry for a raw buffer; the empty list means the message carries no handles.
         */
        public static P2pTrustedSocketManagerPauseNetworkChangeNotificationsParams deserialize(ByteBuffer data) {
            return deserialize(new Message(data, new ArrayList<>()));
        }

        /**
         * A null decoder yields null rather than an exception.
         */
        public static P2pTrustedSocketManagerPauseNetworkChangeNotificationsParams decode(Decoder decoder) {
            if (decoder == null) {
                return null;
            }
            // The depth counter rises before reading and falls in the finally block, so it stays
            // balanced even when validation throws.
            decoder.increaseStackDepth();
            P2pTrustedSocketManagerPauseNetworkChangeNotificationsParams result;
            try {
                DataHeader mainDataHeader = decoder.readAndValidateDataHeader(VERSION_ARRAY);
                int elementsOrVersion = mainDataHeader.elementsOrVersion;
                // The version read from the wire is kept on the struct, not the constant 0 the
                // public constructor uses.
                result = new P2pTrustedSocketManagerPauseNetworkChangeNotificationsParams(elementsOrVersion);
            } finally {
                decoder.decreaseStackDepth();
            }
            return result;
        }

        @Override
        protected final void encode(Encoder encoder) {
            // Writes the 8-byte header and nothing else, since there are no fields.
            encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
        }
    }

    static final class P2pTrustedSocketManagerResumeNetworkChangeNotificationsParams extends Struct {
        private static final int STRUCT_SIZE = 8;
        private static final DataHeader[] VERSION_ARRAY = {new DataHeader(8, 0)};
        private static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];

        private P2pTrustedSocketManagerResumeNetworkChangeNotificationsParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public P2pTrustedSocketManagerResumeNetworkChangeNotificationsParams() {
            this(0);
        }

        public static P2pTrustedSocketManagerResumeNetworkChangeNotificationsParams deserialize(Message message) {
            return decode(new Decoder(message));
        }

        public static P2pTrustedSocketManagerResumeNetworkChangeNotificationsParams deserialize(ByteBuffer data) {
            return deserialize(new Message(data, new ArrayList<>()));
        }

        public static P2pTrustedSocketManagerResumeNetworkChangeNotificationsParams decode(Decoder decoder) {
            if (decoder == null) {
                return null;
            }
            decoder.increaseStackDepth();
            P2pTrustedSocketManagerResumeNetworkChangeNotificationsParams result;
            try {
                DataHeader mainDataHeader = decoder.readAndValidateDataHeader(VERSION_ARRAY);
                int elementsOrVersion = mainDataHeader.elementsOrVersion;
                result = new P2pTrustedSocketManagerResumeNetworkChangeNotificationsParams(elementsOrVersion);
            } finally {
                decoder.decreaseStackDepth();
            }
            return result;
        }

        @Override
        protected final void encode(Encoder encoder) {
            encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
        }
    }

    static final class P2pTrustedSocketManagerStartRtpDumpParams extends Struct {
        /**
         * 16 bytes: the 8-byte header plus one 8-byte block holding the two flags packed as bits
         * of a single byte.
         */
        private static final int STRUCT_SIZE = 16;
        private static final DataHeader[] VERSION_ARRAY = {new DataHeader(16, 0)};
        private static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];
        public boolean incoming;
        public boolean outgoing;

        private P2pTrustedSocketManagerStartRtpDumpParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public P2pTrustedSocketManagerStartRtpDumpParams() {
            this(0);
        }

        public static P2pTrustedSocketManagerStartRtpDumpParams deserialize(Message message) {
            return decode(new Decoder(message));
        }

        public static P2pTrustedSocketManagerStartRtpDumpParams deserialize(ByteBuffer data) {
            return deserialize(new Message(data, new ArrayList<>()));
        }

        public static P2pTrustedSocketManagerStartRtpDumpParams decode(Decoder decoder) {
            if (decoder == null) {
                return null;
            }
            decoder.increaseStackDepth();
            P2pTrustedSocketManagerStartRtpDumpParams result;
            try {
                DataHeader mainDataHeader = decoder.readAndValidateDataHeader(VERSION_ARRAY);
                int elementsOrVersion = mainDataHeader.elementsOrVersion;
                result = new P2pTrustedSocketManagerStartRtpDumpParams(elementsOrVersion);
                // Both flags share byte offset 8: incoming is bit 0 and outgoing bit 1, so
                // incoming true with outgoing false reads from a byte of 0x01, and both true from
                // 0x03.
                result.incoming = decoder.readBoolean(8, 0);
                result.outgoing = decoder.readBoolean(8, 1);
            } finally {
                decoder.decreaseStackDepth();
            }
            return result;
        }

        @Override
        protected final void encode(Encoder encoder) {
            Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
            // Offsets and bit positions must match decode exactly, or the receiving side swaps or
            // loses the flags.
            encoder0.encode(this.incoming, 8, 0);
            encoder0.encode(this.outgoing, 8, 1);
        }
    }

    /**
     * Same 16-byte layout and bit assignment as the start params; only the ordinal in the header
     * tells the two calls apart.
     */
    static final class P2pTrustedSocketManagerStopRtpDumpParams extends Struct {
        private static final int STRUCT_SIZE = 16;
        private static final DataHeader[] VERSION_ARRAY = {new DataHeader(16, 0)};
        private static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];
        public boolean incoming;
        public boolean outgoing;

        private P2pTrustedSocketManagerStopRtpDumpParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public P2pTrustedSocketManagerStopRtpDumpParams() {
            this(0);
        }

        public static P2pTrustedSocketManagerStopRtpDumpParams deserialize(Message message) {
            return decode(new Decoder(message));
        }

        public static P2pTrustedSocketManagerStopRtpDumpParams deserialize(ByteBuffer data) {
            return deserialize(new Message(data, new ArrayList<>()));
        }

        public static P2pTrustedSocketManagerStopRtpDumpParams decode(Decoder decoder) {
            if (decoder == null) {
                return null;
            }
            decoder.increaseStackDepth();
            P2pTrustedSocketManagerStopRtpDumpParams result;
            try {
                DataHeader mainDataHeader = decoder.readAndValidateDataHeader(VERSION_ARRAY);
                int elementsOrVersion = mainDataHeader.elementsOrVersion;
                result = new P2pTrustedSocketManagerStopRtpDumpParams(elementsOrVersion);
                result.incoming = decoder.readBoolean(8, 0);
                result.outgoing = decoder.readBoolean(8, 1);
            } finally {
                decoder.decreaseStackDepth();
            }
            return result;
        }

        @Override
        protected final void encode(Encoder encoder) {
            Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
            encoder0.encode(this.incoming, 8, 0);
            encoder0.encode(this.outgoing, 8, 1);
        }
    }
}
