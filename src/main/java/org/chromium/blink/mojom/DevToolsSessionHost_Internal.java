/*
 * Java bindings for the blink.mojom.DevToolsSessionHost Mojo interface, which has two one-way
 * methods: one sends a DevToolsMessage with a session state, and the other sends a DevToolsMessage
 * with an int call id and a session state. Proxy packs each call into its params struct and sends
 * it under a header carrying the method ordinal. Stub validates the header, decodes the matching
 * struct and calls the implementation with its fields. The params structs embed DevToolsMessage
 * and DevToolsSessionState as pointers and decode them through those types' own decode methods.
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

class DevToolsSessionHost_Internal {
    /**
     * Runtime metadata for blink.mojom.DevToolsSessionHost, also passed to the control-message
     * helpers so they can use this interface's metadata.
     */
    public static final Interface.Manager<DevToolsSessionHost, DevToolsSessionHost.Proxy> MANAGER =
            new Interface.Manager<DevToolsSessionHost, DevToolsSessionHost.Proxy>() {
                @Override
                public String getName() {
                    return "blink.mojom.DevToolsSessionHost";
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
                public Stub buildStub(Core core, DevToolsSessionHost impl) {
                    return new Stub(core, impl);
                }

                @Override
                public DevToolsSessionHost[] buildArray(int size) {
                    return new DevToolsSessionHost[size];
                }
            };

    /**
     * Ordinal 0 selects the notification params and ordinal 1 the response params; Proxy and Stub
     * must agree on this mapping.
     */
    private static final int DISPATCH_PROTOCOL_NOTIFICATION_ORDINAL = 0;
    private static final int DISPATCH_PROTOCOL_RESPONSE_ORDINAL = 1;

    static final class Stub extends Interface.Stub<DevToolsSessionHost> {
        Stub(Core core, DevToolsSessionHost impl) {
            super(core, impl);
        }

        /**
         * Dispatches one-way calls. It returns true after the implementation has run, and false on
         * a failed header check, an unknown ordinal or a decode error.
         */
        @Override
        public boolean accept(Message message) {
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                MessageHeader header = messageWithHeader.getHeader();
                // The expected flags carry no reply bit, and the sync bit is copied from the
                // header so that it alone never causes a mismatch.
                int flags = MessageHeader.NO_FLAG;
                if (header.hasFlag(MessageHeader.MESSAGE_IS_SYNC_FLAG)) {
                    flags |= MessageHeader.MESSAGE_IS_SYNC_FLAG;
                }
                if (!header.validateHeader(flags)) return false;
                switch(header.getType()) {
                    case DISPATCH_PROTOCOL_NOTIFICATION_ORDINAL: {
                        // The nested message and state are fully decoded before the implementation
                        // runs, so a bad payload throws here and the call is skipped.
                        DevToolsSessionHostDispatchProtocolNotificationParams data = DevToolsSessionHostDispatchProtocolNotificationParams.deserialize(messageWithHeader.getPayload());
                        getImpl().dispatchProtocolNotification(data.message, data.sessionState);
                        return true;
                    }
                    case DISPATCH_PROTOCOL_RESPONSE_ORDINAL: {
                        DevToolsSessionHostDispatchProtocolResponseParams data = DevToolsSessionHostDispatchProtocolResponseParams.deserialize(messageWithHeader.getPayload());
                        // callId is passed through unchanged from the wire, along with the decoded
                        // message and updates.
                        getImpl().dispatchProtocolResponse(data.message, data.callId, data.updates);
                        return true;
                    }
                    // Run-or-close-pipe control message.
                    case InterfaceControlMessagesConstants.RUN_OR_CLOSE_PIPE_MESSAGE_ID:
                        // Run-or-close-pipe control requests share this switch and are delegated
                        // with MANAGER.
                        return InterfaceControlMessagesHelper.handleRunOrClosePipe(MANAGER, messageWithHeader);
                    default:
                        return false;
                }
            } catch (DeserializationException e) {
                // The failure is printed and reported as a rejected message instead of being
                // rethrown.
                System.err.println(e.toString());
                return false;
            }
        }

        /**
         * Reply-expecting entry point: neither method replies, so only the run control message is
         * handled.
         */
        @Override
        public boolean acceptWithResponder(Message message, MessageReceiver receiver) {
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                MessageHeader header = messageWithHeader.getHeader();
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
     * Client side: each call serializes its arguments into one message and sends it without
     * waiting for a response.
     */
    static final class Proxy extends Interface.AbstractProxy implements DevToolsSessionHost.Proxy {
        Proxy(Core core, MessageReceiverWithResponder messageReceiver) {
            super(core, messageReceiver);
        }

        @Override
        public void dispatchProtocolNotification(DevToolsMessage message, DevToolsSessionState sessionState) {
            DevToolsSessionHostDispatchProtocolNotificationParams _message = new DevToolsSessionHostDispatchProtocolNotificationParams();
            _message.message = message;
            _message.sessionState = sessionState;
            // The header carries ordinal 0 and no responder is passed, since a notification has no
            // reply.
            getProxyHandler().getMessageReceiver().accept(_message.serializeWithHeader(getProxyHandler().getCore(), new MessageHeader(DISPATCH_PROTOCOL_NOTIFICATION_ORDINAL)));
        }

        @Override
        public void dispatchProtocolResponse(DevToolsMessage message, int callId, DevToolsSessionState updates) {
            DevToolsSessionHostDispatchProtocolResponseParams _message = new DevToolsSessionHostDispatchProtocolResponseParams();
            _message.message = message;
            _message.callId = callId;
            _message.updates = updates;
            // The call id is written into the payload as an int; it is not a request id in the
            // message header, and no reply is expected for this message.
            getProxyHandler().getMessageReceiver().accept(_message.serializeWithHeader(getProxyHandler().getCore(), new MessageHeader(DISPATCH_PROTOCOL_RESPONSE_ORDINAL)));
        }
    }

    /**
     * Notification layout: an 8-byte header, a pointer to the message at offset 8 and a pointer to
     * the session state at offset 16, for 24 bytes in total.
     */
    static final class DevToolsSessionHostDispatchProtocolNotificationParams extends Struct {
        private static final int STRUCT_SIZE = 24;
        private static final DataHeader[] VERSION_ARRAY = {new DataHeader(24, 0)};
        private static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];
        public DevToolsMessage message;
        public DevToolsSessionState sessionState;

        private DevToolsSessionHostDispatchProtocolNotificationParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public DevToolsSessionHostDispatchProtocolNotificationParams() {
            this(0);
        }

        public static DevToolsSessionHostDispatchProtocolNotificationParams deserialize(Message message) {
            return decode(new Decoder(message));
        }

        public static DevToolsSessionHostDispatchProtocolNotificationParams deserialize(ByteBuffer data) {
            return deserialize(new Message(data, new ArrayList<>()));
        }

        /**
         * Returns null for a null decoder; otherwise it checks the header, then decodes both
         * nested structs through their own decode methods, which raise and lower the stack depth
         * again for each level.
         */
        public static DevToolsSessionHostDispatchProtocolNotificationParams decode(Decoder decoder) {
            if (decoder == null) {
                return null;
            }
            decoder.increaseStackDepth();
            DevToolsSessionHostDispatchProtocolNotificationParams result;
            try {
                DataHeader mainDataHeader = decoder.readAndValidateDataHeader(VERSION_ARRAY);
                int elementsOrVersion = mainDataHeader.elementsOrVersion;
                result = new DevToolsSessionHostDispatchProtocolNotificationParams(elementsOrVersion);
                result.message = DevToolsMessage.decode(decoder.readPointer(8, false));
                // Both pointers are read as non-nullable, so a null message or session state fails
                // decoding instead of reaching the implementation.
                result.sessionState = DevToolsSessionState.decode(decoder.readPointer(16, false));
            } finally {
                decoder.decreaseStackDepth();
            }
            return result;
        }

        @Override
        protected final void encode(Encoder encoder) {
            // Offsets 8 and 16 here must match the reads in decode, and both are encoded as
            // non-nullable.
            Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
            encoder0.encode(this.message, 8, false);
            encoder0.encode(this.sessionState, 16, false);
        }
    }

    /**
     * Response layout: an 8-byte header, the message pointer at offset 8, the 4-byte callId at
     * offset 16 with 4 bytes of padding after it, and the updates pointer at offset 24, which
     * gives 32 bytes.
     */
    static final class DevToolsSessionHostDispatchProtocolResponseParams extends Struct {
        private static final int STRUCT_SIZE = 32;
        private static final DataHeader[] VERSION_ARRAY = {new DataHeader(32, 0)};
        private static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];
        public DevToolsMessage message;
        public int callId;
        public DevToolsSessionState updates;

        private DevToolsSessionHostDispatchProtocolResponseParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public DevToolsSessionHostDispatchProtocolResponseParams() {
            this(0);
        }

        public static DevToolsSessionHostDispatchProtocolResponseParams deserialize(Message message) {
            return decode(new Decoder(message));
        }

        public static DevToolsSessionHostDispatchProtocolResponseParams deserialize(ByteBuffer data) {
            return deserialize(new Message(data, new ArrayList<>()));
        }

        public static DevToolsSessionHostDispatchProtocolResponseParams decode(Decoder decoder) {
            if (decoder == null) {
                return null;
            }
            decoder.increaseStackDepth();
            DevToolsSessionHostDispatchProtocolResponseParams result;
            try {
                DataHeader mainDataHeader = decoder.readAndValidateDataHeader(VERSION_ARRAY);
                int elementsOrVersion = mainDataHeader.elementsOrVersion;
                result = new DevToolsSessionHostDispatchProtocolResponseParams(elementsOrVersion);
                result.message = DevToolsMessage.decode(decoder.readPointer(8, false));
                // A plain 4-byte int is read at offset 16; the updates pointer starts at offset 24
                // because pointers sit on 8-byte boundaries.
                result.callId = decoder.readInt(16);
                result.updates = DevToolsSessionState.decode(decoder.readPointer(24, false));
            } finally {
                decoder.decreaseStackDepth();
            }
            return result;
        }

        @Override
        protected final void encode(Encoder encoder) {
            // Writes the fields in the same offsets decode reads: the message at 8, callId at 16
            // and updates at 24, with both pointers non-nullable.
            Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
            encoder0.encode(this.message, 8, false);
            encoder0.encode(this.callId, 16);
            encoder0.encode(this.updates, 24, false);
        }
    }
}
