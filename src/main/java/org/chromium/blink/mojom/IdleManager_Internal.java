/*
 * Carries the blink.mojom.IdleManager interface over Mojo. Its single call, addMonitor, passes an
 * IdleMonitor interface to the receiving side and expects an int result and an IdleState in reply.
 * Proxy encodes the client and sends a message expecting a response, with a ForwardToCallback
 * receiver that decodes the reply into the user's callback. Stub accepts the request only on the
 * responder path. It decodes the client via IdleMonitor.MANAGER and gives the implementation a
 * ProxyToResponder, which sends the answer under the same ordinal and request id.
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
import org.chromium.mojo.bindings.SideEffectFreeCloseable;
import org.chromium.mojo.bindings.Struct;
import org.chromium.mojo.bindings.interfacecontrol.InterfaceControlMessagesConstants;
import org.chromium.mojo.system.Core;

class IdleManager_Internal {
    /**
     * Binds the interface name and version 0 to the Proxy and Stub factories. The same object is
     * given to the control-message helpers so that their replies describe this interface.
     */
    public static final Interface.Manager<IdleManager, IdleManager.Proxy> MANAGER =
            new Interface.Manager<IdleManager, IdleManager.Proxy>() {
                @Override
                public String getName() {
                    return "blink.mojom.IdleManager";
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
                public Stub buildStub(Core core, IdleManager impl) {
                    return new Stub(core, impl);
                }

                @Override
                public IdleManager[] buildArray(int size) {
                    return new IdleManager[size];
                }
            };

    /**
     * Message type shared by the addMonitor request and its response. The Stub switch, the Proxy,
     * the responder and the ForwardToCallback validation all use it.
     */
    private static final int ADD_MONITOR_ORDINAL = 0;

    static final class Stub extends Interface.Stub<IdleManager> {
        Stub(Core core, IdleManager impl) {
            super(core, impl);
        }

        @Override
        public boolean accept(Message message) {
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                MessageHeader header = messageWithHeader.getHeader();
                // Accepts no flags except a copied sync flag. A message that expects a response
                // fails validation on this no-reply path.
                int flags = MessageHeader.NO_FLAG;
                if (header.hasFlag(MessageHeader.MESSAGE_IS_SYNC_FLAG)) {
                    flags |= MessageHeader.MESSAGE_IS_SYNC_FLAG;
                }
                if (!header.validateHeader(flags)) return false;
                // addMonitor needs a reply, so it is not handled here. Only the run-or-close-pipe
                // control message is dispatched.
                switch(header.getType()) {
                    // Run-or-close-pipe control message.
                    case InterfaceControlMessagesConstants.RUN_OR_CLOSE_PIPE_MESSAGE_ID:
                        return InterfaceControlMessagesHelper.handleRunOrClosePipe(MANAGER, messageWithHeader);
                    default:
                        return false;
                }
            } catch (DeserializationException e) {
                // Undecodable payloads are logged to stderr and refused with false instead of
                // propagating the exception.
                System.err.println(e.toString());
                return false;
            }
        }

        @Override
        public boolean acceptWithResponder(Message message, MessageReceiver receiver) {
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                MessageHeader header = messageWithHeader.getHeader();
                // The responder path requires the expects-response flag, optionally combined with
                // the sync flag.
                int flags = MessageHeader.MESSAGE_EXPECTS_RESPONSE_FLAG;
                if (header.hasFlag(MessageHeader.MESSAGE_IS_SYNC_FLAG)) {
                    flags |= MessageHeader.MESSAGE_IS_SYNC_FLAG;
                }
                if (!header.validateHeader(flags)) return false;
                switch(header.getType()) {
                    case ADD_MONITOR_ORDINAL: {
                        IdleManagerAddMonitorParams data =
                                IdleManagerAddMonitorParams.deserialize(messageWithHeader.getPayload());
                        // The decoded client is handed to the implementation together with a
                        // responder that remembers this request's id, so the eventual reply can be
                        // matched to it.
                        getImpl().addMonitor(data.client, new IdleManagerAddMonitorResponseParamsProxyToResponder(getCore(), receiver, header.getRequestId()));
                        return true;
                    }
                    // Run control message.
                    case InterfaceControlMessagesConstants.RUN_MESSAGE_ID:
                        // The control helper receives the reply receiver so it can answer the run
                        // message itself.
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

    static final class Proxy extends Interface.AbstractProxy implements IdleManager.Proxy {
        Proxy(Core core, MessageReceiverWithResponder messageReceiver) {
            super(core, messageReceiver);
        }

        @Override
        public void addMonitor(IdleMonitor client, IdleManager.AddMonitor_Response callback) {
            IdleManagerAddMonitorParams _message = new IdleManagerAddMonitorParams();
            _message.client = client;
            // Encodes the client interface and sends it with the expects-response flag and request
            // id 0 in the header. The reply is routed to a ForwardToCallback wrapping the caller's
            // callback.
            getProxyHandler().getMessageReceiver().acceptWithResponder(_message.serializeWithHeader(getProxyHandler().getCore(), new MessageHeader(ADD_MONITOR_ORDINAL, MessageHeader.MESSAGE_EXPECTS_RESPONSE_FLAG, 0)), new IdleManagerAddMonitorResponseParamsForwardToCallback(callback));
        }
    }

    /**
     * Server-side callback. Calling it serializes result and state into a response message bound
     * to the original request id.
     */
    static class IdleManagerAddMonitorResponseParamsProxyToResponder implements IdleManager.AddMonitor_Response {
        private final Core mCore;

        private final MessageReceiver mMessageReceiver;

        private final long mRequestId;

        IdleManagerAddMonitorResponseParamsProxyToResponder(Core core, MessageReceiver messageReceiver, long requestId) {
            mCore = core;
            mMessageReceiver = messageReceiver;
            mRequestId = requestId;
        }

        @Override
        public void call(int result, IdleState state) {
            IdleManagerAddMonitorResponseParams _response = new IdleManagerAddMonitorResponseParams();
            _response.result = result;
            _response.state = state;
            // The response reuses the ordinal with the is-response flag, which is exactly what
            // ForwardToCallback validates before decoding.
            ServiceMessage _message = _response.serializeWithHeader(mCore, new MessageHeader(ADD_MONITOR_ORDINAL, MessageHeader.MESSAGE_IS_RESPONSE_FLAG, mRequestId));
            mMessageReceiver.accept(_message);
        }
    }

    /**
     * Client-side receiver that decodes the single addMonitor reply and passes both fields to the
     * user's callback.
     */
    static class IdleManagerAddMonitorResponseParamsForwardToCallback extends SideEffectFreeCloseable implements MessageReceiver {
        private final IdleManager.AddMonitor_Response mCallback;

        IdleManagerAddMonitorResponseParamsForwardToCallback(IdleManager.AddMonitor_Response callback) {
            mCallback = callback;
        }

        @Override
        public boolean accept(Message message) {
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                // A reply with a different ordinal or flags is refused, and the callback is not
                // invoked.
                if (!messageWithHeader.getHeader().validateHeader(ADD_MONITOR_ORDINAL, MessageHeader.MESSAGE_IS_RESPONSE_FLAG)) {
                    return false;
                }
                IdleManagerAddMonitorResponseParams response = IdleManagerAddMonitorResponseParams.deserialize(messageWithHeader.getPayload());
                mCallback.call(response.result, response.state);
                return true;
            } catch (DeserializationException e) {
                // On a decoding failure the reply is dropped silently and the callback never runs.
                return false;
            }
        }
    }

    static final class IdleManagerAddMonitorParams extends Struct {
        /**
         * 16 bytes: the 8-byte header plus the 8-byte slot at offset 8 that holds the encoded
         * interface.
         */
        private static final int STRUCT_SIZE = 16;
        private static final DataHeader[] VERSION_ARRAY = {new DataHeader(16, 0)};
        private static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];
        public IdleMonitor client;

        private IdleManagerAddMonitorParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public IdleManagerAddMonitorParams() {
            this(0);
        }

        public static IdleManagerAddMonitorParams deserialize(Message message) {
            return decode(new Decoder(message));
        }

        public static IdleManagerAddMonitorParams deserialize(ByteBuffer data) {
            // Wraps raw bytes in a Message with an empty handle list.
            return deserialize(new Message(data, new ArrayList<>()));
        }

        public static IdleManagerAddMonitorParams decode(Decoder decoder) {
            if (decoder == null) {
                return null;
            }
            // Raises the nesting depth for this struct. The finally block undoes it even when
            // validation or reading throws.
            decoder.increaseStackDepth();
            IdleManagerAddMonitorParams result;
            try {
                DataHeader mainDataHeader = decoder.readAndValidateDataHeader(VERSION_ARRAY);
                int elementsOrVersion = mainDataHeader.elementsOrVersion;
                result = new IdleManagerAddMonitorParams(elementsOrVersion);
                // Reads the non-nullable interface at offset 8 and uses IdleMonitor.MANAGER to
                // turn it into an IdleMonitor the implementation can call.
                result.client = decoder.readServiceInterface(8, false, IdleMonitor.MANAGER);
            } finally {
                decoder.decreaseStackDepth();
            }
            return result;
        }

        @Override
        protected final void encode(Encoder encoder) {
            Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
            // Encodes the client at offset 8 through the same manager, matching decode.
            encoder0.encode(this.client, 8, false, IdleMonitor.MANAGER);
        }
    }

    static final class IdleManagerAddMonitorResponseParams extends Struct {
        /**
         * 24 bytes: 8 for the header, 4 for the int at offset 8 padded to 8, then an 8-byte
         * pointer at offset 16. So 8 + 8 + 8 = 24.
         */
        private static final int STRUCT_SIZE = 24;
        private static final DataHeader[] VERSION_ARRAY = {new DataHeader(24, 0)};
        private static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];
        public int result;
        public IdleState state;

        private IdleManagerAddMonitorResponseParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public IdleManagerAddMonitorResponseParams() {
            this(0);
        }

        public static IdleManagerAddMonitorResponseParams deserialize(Message message) {
            return decode(new Decoder(message));
        }

        public static IdleManagerAddMonitorResponseParams deserialize(ByteBuffer data) {
            return deserialize(new Message(data, new ArrayList<>()));
        }

        public static IdleManagerAddMonitorResponseParams decode(Decoder decoder) {
            if (decoder == null) {
                return null;
            }
            decoder.increaseStackDepth();
            IdleManagerAddMonitorResponseParams result;
            try {
                // Validates the header's size and version against VERSION_ARRAY and keeps the
                // reported version on the new struct.
                DataHeader mainDataHeader = decoder.readAndValidateDataHeader(VERSION_ARRAY);
                int elementsOrVersion = mainDataHeader.elementsOrVersion;
                result = new IdleManagerAddMonitorResponseParams(elementsOrVersion);
                // The int sits at offset 8 and the non-nullable IdleState pointer at offset 16.
                // The pointed-to struct is decoded by IdleState.decode.
                result.result = decoder.readInt(8);
                result.state = IdleState.decode(decoder.readPointer(16, false));
            } finally {
                decoder.decreaseStackDepth();
            }
            return result;
        }

        @Override
        protected final void encode(Encoder encoder) {
            Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
            // Writes the same offsets that decode reads: the int at 8 and the non-nullable state
            // pointer at 16.
            encoder0.encode(this.result, 8);
            encoder0.encode(this.state, 16, false);
        }
    }
}
