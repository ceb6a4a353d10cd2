/*
 * Mojo plumbing for a request-response interface with one method. On the caller side, Proxy packs
 * source and client into a params struct marked with ordinal 0 and the expects-response flag, and
 * it registers a ForwardToCallback receiver that decodes the reply and passes the result code to
 * the caller's callback. On the service side, Stub decodes the request on the responder path and
 * gives the implementation a ProxyToResponder callback. Calling that callback serializes the
 * result with the response flag and the original request id and sends it back. Both params structs
 * validate their enum field while decoding.
 */
package org.chromium.blink.mojom;

import java.nio.ByteBuffer;
import java.util.ArrayList;

import org.chromium.device.mojom.PressureManagerAddClientResult;
import org.chromium.device.mojom.PressureSource;
import org.chromium.mojo.bindings.AssociatedInterfaceNotSupported;
import org.chromium.mojo.bindings.DataHeader;
import org.chromium.mojo.bindings.Decoder;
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

class WebPressureManager_Internal {
    /**
     * Factory behind WebPressureManager.MANAGER; name and version 0 are what the control-message
     * helpers use.
     */
    public static final Interface.Manager<WebPressureManager, WebPressureManager.Proxy> MANAGER =
            new Interface.Manager<WebPressureManager, WebPressureManager.Proxy>() {
                @Override
                public String getName() {
                    return "blink.mojom.WebPressureManager";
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
                public Stub buildStub(Core core, WebPressureManager impl) {
                    return new Stub(core, impl);
                }

                @Override
                public WebPressureManager[] buildArray(int size) {
                    return new WebPressureManager[size];
                }
            };

    /**
     * Shared by the request header, the response header and the reply check in ForwardToCallback,
     * so all three must use the same value.
     */
    private static final int ADD_CLIENT_ORDINAL = 0;

    static final class Stub extends Interface.Stub<WebPressureManager> {
        Stub(Core core, WebPressureManager impl) {
            super(core, impl);
        }

        /**
         * addClient always expects a reply, so this no-reply path serves only the
         * run-or-close-pipe control message. An ordinal 0 message without the expects-response
         * flag passes validation but reaches the default branch and returns false.
         */
        @Override
        public boolean accept(Message message) {
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                MessageHeader header = messageWithHeader.getHeader();
                int flags = MessageHeader.NO_FLAG;
                if (header.hasFlag(MessageHeader.MESSAGE_IS_SYNC_FLAG)) {
                    flags |= MessageHeader.MESSAGE_IS_SYNC_FLAG;
                }
                if (!header.validateHeader(flags)) return false;
                switch(header.getType()) {
                    // Run-or-close-pipe control message.
                    case InterfaceControlMessagesConstants.RUN_OR_CLOSE_PIPE_MESSAGE_ID:
                        return InterfaceControlMessagesHelper.handleRunOrClosePipe(MANAGER, messageWithHeader);
                    default:
                        return false;
                }
            } catch (org.chromium.mojo.bindings.DeserializationException e) {
                System.err.println(e.toString());
                return false;
            }
        }

        @Override
        public boolean acceptWithResponder(Message message, MessageReceiver receiver) {
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                MessageHeader header = messageWithHeader.getHeader();
                // Expects-response is always required here, and the sync flag is added only when
                // the incoming header has it, so validation accepts both sync and async requests.
                int flags = MessageHeader.MESSAGE_EXPECTS_RESPONSE_FLAG;
                if (header.hasFlag(MessageHeader.MESSAGE_IS_SYNC_FLAG)) {
                    flags |= MessageHeader.MESSAGE_IS_SYNC_FLAG;
                }
                if (!header.validateHeader(flags)) return false;
                switch(header.getType()) {
                    case ADD_CLIENT_ORDINAL: {
                        WebPressureManagerAddClientParams data =
                                WebPressureManagerAddClientParams.deserialize(messageWithHeader.getPayload());
                        // The request id from the incoming header is captured in the responder, so
                        // the reply can be matched to this request. The implementation may invoke
                        // the callback later, after this method has returned true.
                        getImpl().addClient(data.source, data.client,
                                new WebPressureManagerAddClientResponseParamsProxyToResponder(getCore(), receiver, header.getRequestId()));
                        return true;
                    }
                    // Run control message.
                    case InterfaceControlMessagesConstants.RUN_MESSAGE_ID:
                        return InterfaceControlMessagesHelper.handleRun(getCore(), MANAGER, messageWithHeader, receiver);
                    default:
                        return false;
                }
            } catch (org.chromium.mojo.bindings.DeserializationException e) {
                System.err.println(e.toString());
                return false;
            }
        }
    }

    static final class Proxy extends Interface.AbstractProxy implements WebPressureManager.Proxy {
        Proxy(Core core, MessageReceiverWithResponder messageReceiver) {
            super(core, messageReceiver);
        }

        @Override
        public void addClient(@PressureSource.EnumType int source, AssociatedInterfaceNotSupported client, WebPressureManager.AddClient_Response callback) {
            WebPressureManagerAddClientParams _message = new WebPressureManagerAddClientParams();
            _message.source = source;
            _message.client = client;
            // The reply is routed to a ForwardToCallback that wraps the caller's callback; this
            // method itself returns nothing.
            getProxyHandler().getMessageReceiver().acceptWithResponder(_message.serializeWithHeader(getProxyHandler().getCore(), new MessageHeader(ADD_CLIENT_ORDINAL, MessageHeader.MESSAGE_EXPECTS_RESPONSE_FLAG, 0)), new WebPressureManagerAddClientResponseParamsForwardToCallback(callback));
        }
    }

    /**
     * Created once per incoming addClient request, it holds the core, the reply receiver and that
     * request's id until the implementation answers.
     */
    static class WebPressureManagerAddClientResponseParamsProxyToResponder implements WebPressureManager.AddClient_Response {
        private final Core mCore;

        private final MessageReceiver mMessageReceiver;

        private final long mRequestId;

        WebPressureManagerAddClientResponseParamsProxyToResponder(Core core, MessageReceiver messageReceiver, long requestId) {
            mCore = core;
            mMessageReceiver = messageReceiver;
            mRequestId = requestId;
        }

        @Override
        public void call(@PressureManagerAddClientResult.EnumType int result) {
            WebPressureManagerAddClientResponseParams _response = new WebPressureManagerAddClientResponseParams();
            _response.result = result;
            ServiceMessage _message = _response.serializeWithHeader(mCore, new MessageHeader(ADD_CLIENT_ORDINAL, MessageHeader.MESSAGE_IS_RESPONSE_FLAG, mRequestId));
            mMessageReceiver.accept(_message);
        }
    }

    /**
     * Receives the reply to one addClient request on the caller side and forwards the decoded
     * result code to the wrapped callback.
     */
    static class WebPressureManagerAddClientResponseParamsForwardToCallback extends SideEffectFreeCloseable implements MessageReceiver {
        private final WebPressureManager.AddClient_Response mCallback;

        WebPressureManagerAddClientResponseParamsForwardToCallback(WebPressureManager.AddClient_Response callback) {
            mCallback = callback;
        }

        @Override
        public boolean accept(Message message) {
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                if (!messageWithHeader.getHeader().validateHeader(ADD_CLIENT_ORDINAL, MessageHeader.MESSAGE_IS_RESPONSE_FLAG)) {
                    return false;
                }
                WebPressureManagerAddClientResponseParams response = WebPressureManagerAddClientResponseParams.deserialize(messageWithHeader.getPayload());
                mCallback.call(response.result);
                return true;
            } catch (org.chromium.mojo.bindings.DeserializationException e) {
                return false;
            }
        }
    }

    /**
     * Wire layout: an 8-byte header, source as an int at offset 8 and the client at offset 12, 24
     * bytes in total.
     */
    static final class WebPressureManagerAddClientParams extends Struct {
        private static final int STRUCT_SIZE = 24;
        private static final DataHeader[] VERSION_ARRAY = {new DataHeader(24, 0)};
        private static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];
        public int source;
        public AssociatedInterfaceNotSupported client;

        private WebPressureManagerAddClientParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public WebPressureManagerAddClientParams() {
            this(0);
        }

        public static WebPressureManagerAddClientParams deserialize(Message message) {
            return decode(new Decoder(message));
        }

        public static WebPressureManagerAddClientParams deserialize(ByteBuffer data) {
            return deserialize(new Message(data, new ArrayList<>()));
        }

        @SuppressWarnings("unchecked")
        public static WebPressureManagerAddClientParams decode(Decoder decoder) {
            if (decoder == null) {
                return null;
            }
            decoder.increaseStackDepth();
            WebPressureManagerAddClientParams result;
            try {
                DataHeader mainDataHeader = decoder.readAndValidateDataHeader(VERSION_ARRAY);
                int elementsOrVersion = mainDataHeader.elementsOrVersion;
                result = new WebPressureManagerAddClientParams(elementsOrVersion);
                // The raw int is checked by PressureSource.validate and then replaced by its
                // toKnownValue mapping before the struct is returned.
                result.source = decoder.readInt(8);
                PressureSource.validate(result.source);
                result.source = PressureSource.toKnownValue(result.source);
                // The client is read at offset 12 as a non-nullable
                // AssociatedInterfaceNotSupported, matching what encode writes there.
                result.client = decoder.readAssociatedServiceInterfaceNotSupported(12, false);
            } finally {
                decoder.decreaseStackDepth();
            }
            return result;
        }

        @Override
        protected final void encode(Encoder encoder) {
            Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
            encoder0.encode(this.source, 8);
            encoder0.encode(this.client, 12, false);
        }
    }

    /**
     * Wire layout: an 8-byte header and the result int at offset 8, padded to 16 bytes.
     */
    static final class WebPressureManagerAddClientResponseParams extends Struct {
        private static final int STRUCT_SIZE = 16;
        private static final DataHeader[] VERSION_ARRAY = {new DataHeader(16, 0)};
        private static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];
        public int result;

        private WebPressureManagerAddClientResponseParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public WebPressureManagerAddClientResponseParams() {
            this(0);
        }

        public static WebPressureManagerAddClientResponseParams deserialize(Message message) {
            return decode(new Decoder(message));
        }

        public static WebPressureManagerAddClientResponseParams deserialize(ByteBuffer data) {
            return deserialize(new Message(data, new ArrayList<>()));
        }

        @SuppressWarnings("unchecked")
        public static WebPressureManagerAddClientResponseParams decode(Decoder decoder) {
            if (decoder == null) {
                return null;
            }
            decoder.increaseStackDepth();
            WebPressureManagerAddClientResponseParams result;
            try {
                DataHeader mainDataHeader = decoder.readAndValidateDataHeader(VERSION_ARRAY);
                int elementsOrVersion = mainDataHeader.elementsOrVersion;
                result = new WebPressureManagerAddClientResponseParams(elementsOrVersion);
                // The result code is read, validated against PressureManagerAddClientResult and
                // then normalized with toKnownValue, in the same way as source in the request.
                result.result = decoder.readInt(8);
                PressureManagerAddClientResult.validate(result.result);
                result.result = PressureManagerAddClientResult.toKnownValue(result.result);
            } finally {
                decoder.decreaseStackDepth();
            }
            return result;
        }

        @Override
        protected final void encode(Encoder encoder) {
            Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
            encoder0.encode(this.result, 8);
        }
    }
}
