/*
 * Binds a two-method mojo interface whose calls get no reply to mojo messages. On the sending side
 * Proxy packs each call's arguments into a params struct, serializes it behind a header carrying
 * the method's type id and hands it to the receiver. On the receiving side Stub reads the type id,
 * decodes the matching params struct and invokes the implementation. MANAGER ties the name,
 * version and both factories together and is also passed to the control-message helpers. The type
 * ids used by Proxy and Stub must agree, and each params struct's encode offsets must match its
 * decode offsets.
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
import org.chromium.mojo_base.mojom.ReadOnlyBuffer;

class DevToolsSession_Internal {
    /**
     * Factory used by the binding layer: it creates Proxy for an outgoing receiver and Stub around
     * a local implementation, and getName and getVersion report the interface identity, here
     * version 0.
     */
    public static final Interface.Manager<DevToolsSession, DevToolsSession.Proxy> MANAGER =
            new Interface.Manager<DevToolsSession, DevToolsSession.Proxy>() {
                @Override
                public String getName() {
                    return "blink.mojom.DevToolsSession";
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
                public Stub buildStub(Core core, DevToolsSession impl) {
                    return new Stub(core, impl);
                }

                @Override
                public DevToolsSession[] buildArray(int size) {
                    return new DevToolsSession[size];
                }
            };

    /**
     * Message type ids written by Proxy and matched by Stub; changing one side alone makes the
     * other side reject or misroute the message.
     */
    private static final int DISPATCH_PROTOCOL_COMMAND_ORDINAL = 0;
    private static final int UNPAUSE_AND_TERMINATE_ORDINAL = 1;

    static final class Stub extends Interface.Stub<DevToolsSession> {
        Stub(Core core, DevToolsSession impl) {
            super(core, impl);
        }

        @Override
        public boolean accept(Message message) {
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                MessageHeader header = messageWithHeader.getHeader();
                // Expected flags start empty and take the sync bit from the message itself, so the
                // sync bit alone never causes validation to fail.
                int flags = MessageHeader.NO_FLAG;
                if (header.hasFlag(MessageHeader.MESSAGE_IS_SYNC_FLAG)) {
                    flags |= MessageHeader.MESSAGE_IS_SYNC_FLAG;
                }
                if (!header.validateHeader(flags)) return false;
                switch(header.getType()) {
                    case DISPATCH_PROTOCOL_COMMAND_ORDINAL: {
                        // Decoding failures throw DeserializationException, caught below; on
                        // success the three fields are passed straight to the implementation.
                        DevToolsSessionDispatchProtocolCommandParams data = DevToolsSessionDispatchProtocolCommandParams.deserialize(messageWithHeader.getPayload());
                        getImpl().dispatchProtocolCommand(data.callId, data.method, data.message);
                        return true;
                    }
                    case UNPAUSE_AND_TERMINATE_ORDINAL: {
                        // The params struct carries no fields, but decoding it still checks the
                        // payload header before the call is made; the decoded object itself is not
                        // needed.
                        DevToolsSessionUnpauseAndTerminateParams.deserialize(messageWithHeader.getPayload());
                        getImpl().unpauseAndTerminate();
                        return true;
                    }
                    // Run-or-close-pipe control message.
                    case InterfaceControlMessagesConstants.RUN_OR_CLOSE_PIPE_MESSAGE_ID:
                        return InterfaceControlMessagesHelper.handleRunOrClosePipe(MANAGER, messageWithHeader);
                    default:
                        return false;
                }
            } catch (DeserializationException e) {
                // A malformed payload is logged to standard error and reported as not accepted
                // instead of letting the exception propagate.
                System.err.println(e.toString());
                return false;
            }
        }

        @Override
        public boolean acceptWithResponder(Message message, MessageReceiver receiver) {
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                MessageHeader header = messageWithHeader.getHeader();
                // Here a response flag is required; the interface has no methods with a reply, so
                // only the run control message is answered and every other type returns false.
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

    static final class Proxy extends Interface.AbstractProxy implements DevToolsSession.Proxy {
        Proxy(Core core, MessageReceiverWithResponder messageReceiver) {
            super(core, messageReceiver);
        }

        @Override
        public void dispatchProtocolCommand(int callId, String method, ReadOnlyBuffer message) {
            // Copies the arguments into a fresh params struct and sends it through accept with no
            // responder, so the call returns without waiting for any reply.
            DevToolsSessionDispatchProtocolCommandParams _message = new DevToolsSessionDispatchProtocolCommandParams();
            _message.callId = callId;
            _message.method = method;
            _message.message = message;
            getProxyHandler().getMessageReceiver().accept(_message.serializeWithHeader(getProxyHandler().getCore(), new MessageHeader(DISPATCH_PROTOCOL_COMMAND_ORDINAL)));
        }

        @Override
        public void unpauseAndTerminate() {
            DevToolsSessionUnpauseAndTerminateParams _message = new DevToolsSessionUnpauseAndTerminateParams();
            // Sends an empty params struct; the header's type id alone selects the method on the
            // receiving side.
            getProxyHandler().getMessageReceiver().accept(_message.serializeWithHeader(getProxyHandler().getCore(), new MessageHeader(UNPAUSE_AND_TERMINATE_ORDINAL)));
        }
    }

    static final class DevToolsSessionDispatchProtocolCommandParams extends Struct {
        /**
         * Wire layout of 32 bytes: 8-byte header, callId int at offset 8 (bytes 12 to 15 unused),
         * method string pointer at 16 and message pointer at 24; encode and decode must use the
         * same offsets.
         */
        private static final int STRUCT_SIZE = 32;
        private static final DataHeader[] VERSION_ARRAY = {new DataHeader(32, 0)};
        private static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];
        public int callId;
        public String method;
        public ReadOnlyBuffer message;

        private DevToolsSessionDispatchProtocolCommandParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public DevToolsSessionDispatchProtocolCommandParams() {
            this(0);
        }

        public static DevToolsSessionDispatchProtocolCommandParams deserialize(Message message) {
            return decode(new Decoder(message));
        }

        /**
         * Wraps a raw buffer as a message with no attached handles before decoding.
         */
        public static DevToolsSessionDispatchProtocolCommandParams deserialize(ByteBuffer data) {
            return deserialize(new Message(data, new ArrayList<>()));
        }

        public static DevToolsSessionDispatchProtocolCommandParams decode(Decoder decoder) {
            // A null decoder yields null rather than an exception.
            if (decoder == null) {
                return null;
            }
            decoder.increaseStackDepth();
            DevToolsSessionDispatchProtocolCommandParams result;
            try {
                DataHeader mainDataHeader = decoder.readAndValidateDataHeader(VERSION_ARRAY);
                int elementsOrVersion = mainDataHeader.elementsOrVersion;
                result = new DevToolsSessionDispatchProtocolCommandParams(elementsOrVersion);
                result.callId = decoder.readInt(8);
                // false marks method and message as non-nullable, so a null pointer in the payload
                // fails decoding instead of producing a null field.
                result.method = decoder.readString(16, false);
                result.message = ReadOnlyBuffer.decode(decoder.readPointer(24, false));
            } finally {
                // Runs even when a read throws, keeping the decoder's depth count balanced.
                decoder.decreaseStackDepth();
            }
            return result;
        }

        @Override
        protected final void encode(Encoder encoder) {
            Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
            encoder0.encode(this.callId, 8);
            // Same offsets and nullability as in decode, so a struct written here reads back field
            // for field.
            encoder0.encode(this.method, 16, false);
            encoder0.encode(this.message, 24, false);
        }
    }

    static final class DevToolsSessionUnpauseAndTerminateParams extends Struct {
        /**
         * Header-only struct of 8 bytes; decode and encode handle just the version header.
         */
        private static final int STRUCT_SIZE = 8;
        private static final DataHeader[] VERSION_ARRAY = {new DataHeader(8, 0)};
        private static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];

        private DevToolsSessionUnpauseAndTerminateParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public DevToolsSessionUnpauseAndTerminateParams() {
            this(0);
        }

        public static DevToolsSessionUnpauseAndTerminateParams deserialize(Message message) {
            return decode(new Decoder(message));
        }

        public static DevToolsSessionUnpauseAndTerminateParams deserialize(ByteBuffer data) {
            return deserialize(new Message(data, new ArrayList<>()));
        }

        public static DevToolsSessionUnpauseAndTerminateParams decode(Decoder decoder) {
            if (decoder == null) {
                return null;
            }
            decoder.increaseStackDepth();
            DevToolsSessionUnpauseAndTerminateParams result;
            try {
                DataHeader mainDataHeader = decoder.readAndValidateDataHeader(VERSION_ARRAY);
                int elementsOrVersion = mainDataHeader.elementsOrVersion;
                result = new DevToolsSessionUnpauseAndTerminateParams(elementsOrVersion);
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
}
