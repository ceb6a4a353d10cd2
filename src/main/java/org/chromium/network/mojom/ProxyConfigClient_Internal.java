/*
 * Defines the message-passing bindings for an interface with two calls: a one-way notice that
 * delivers a new annotated proxy configuration, and a flush request that takes no arguments and
 * gets an empty reply. Proxy serializes calls onto the pipe; Stub validates headers, decodes
 * params by ordinal and calls the implementation. For the flush, the caller's callback is wrapped
 * in ForwardToCallback, which waits for the reply, while the server's implementation receives a
 * ProxyToResponder. That object sends the reply carrying the original request id. The params and
 * response structs handle their own encoding and decoding.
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
import org.chromium.mojo.bindings.SideEffectFreeCloseable;
import org.chromium.mojo.bindings.Struct;
import org.chromium.mojo.bindings.interfacecontrol.InterfaceControlMessagesConstants;
import org.chromium.mojo.system.Core;

class ProxyConfigClient_Internal {
    /**
     * Factory and descriptor the binding layer uses to create proxies and stubs for this interface
     * and to answer control messages about it.
     */
    public static final Interface.Manager<ProxyConfigClient, ProxyConfigClient.Proxy> MANAGER =
            new Interface.Manager<ProxyConfigClient, ProxyConfigClient.Proxy>() {
                @Override
                public String getName() {
                    return "network.mojom.ProxyConfigClient";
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
                public Stub buildStub(Core core, ProxyConfigClient impl) {
                    return new Stub(core, impl);
                }

                @Override
                public ProxyConfigClient[] buildArray(int size) {
                    return new ProxyConfigClient[size];
                }
            };

    /**
     * Message types on the wire; the flush ordinal is reused in the reply header, so caller and
     * responder must agree on it.
     */
    private static final int ON_PROXY_CONFIG_UPDATED_ORDINAL = 0;
    private static final int FLUSH_PROXY_CONFIG_ORDINAL = 1;

    static final class Stub extends Interface.Stub<ProxyConfigClient> {
        Stub(Core core, ProxyConfigClient impl) {
            super(core, impl);
        }

        @Override
        public boolean accept(Message message) {
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                MessageHeader header = messageWithHeader.getHeader();
                // Only the sync flag may be present, so a flush request, which expects a response,
                // fails validation here and must arrive through acceptWithResponder.
                int flags = MessageHeader.NO_FLAG;
                if (header.hasFlag(MessageHeader.MESSAGE_IS_SYNC_FLAG)) {
                    flags |= MessageHeader.MESSAGE_IS_SYNC_FLAG;
                }
                if (!header.validateHeader(flags)) return false;
                switch(header.getType()) {
                    case ON_PROXY_CONFIG_UPDATED_ORDINAL: {
                        // The config is decoded as a nested struct; a malformed payload throws and
                        // the implementation is not called.
                        ProxyConfigClientOnProxyConfigUpdatedParams data = ProxyConfigClientOnProxyConfigUpdatedParams.deserialize(messageWithHeader.getPayload());
                        getImpl().onProxyConfigUpdated(data.config);
                        return true;
                    }
                    // Run-or-close-pipe control message.
                    case InterfaceControlMessagesConstants.RUN_OR_CLOSE_PIPE_MESSAGE_ID:
                        // Control messages that need no reply are handed to the shared helper.
                        return InterfaceControlMessagesHelper.handleRunOrClosePipe(MANAGER, messageWithHeader);
                    default:
                        return false;
                }
            } catch (DeserializationException e) {
                // Decode failures are logged and turn into a rejected message.
                System.err.println(e.toString());
                return false;
            }
        }

        @Override
        public boolean acceptWithResponder(Message message, MessageReceiver receiver) {
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                MessageHeader header = messageWithHeader.getHeader();
                // The expects-response flag is mandatory on this path; the sync flag is allowed if
                // present.
                int flags = MessageHeader.MESSAGE_EXPECTS_RESPONSE_FLAG;
                if (header.hasFlag(MessageHeader.MESSAGE_IS_SYNC_FLAG)) {
                    flags |= MessageHeader.MESSAGE_IS_SYNC_FLAG;
                }
                if (!header.validateHeader(flags)) return false;
                switch(header.getType()) {
                    case FLUSH_PROXY_CONFIG_ORDINAL: {
                        ProxyConfigClientFlushProxyConfigParams data =
                                ProxyConfigClientFlushProxyConfigParams.deserialize(messageWithHeader.getPayload());
                        // The request id is captured from the incoming header so the later reply
                        // can be matched to this request.
                        getImpl().flushProxyConfig(new ProxyConfigClientFlushProxyConfigResponseParamsProxyToResponder(getCore(), receiver, header.getRequestId()));
                        return true;
                    }
                    // Run control message.
                    case InterfaceControlMessagesConstants.RUN_MESSAGE_ID:
                        // Control Run messages are answered through the same receiver.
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
     * Calling side: the update is sent one-way, while the flush registers a callback for the
     * reply.
     */
    static final class Proxy extends Interface.AbstractProxy implements ProxyConfigClient.Proxy {
        Proxy(Core core, MessageReceiverWithResponder messageReceiver) {
            super(core, messageReceiver);
        }

        @Override
        public void onProxyConfigUpdated(ProxyConfigWithAnnotation config) {
            ProxyConfigClientOnProxyConfigUpdatedParams _message = new ProxyConfigClientOnProxyConfigUpdatedParams();
            _message.config = config;
            // The header built from the ordinal alone carries no flags, which matches the no-flag
            // check in Stub.accept.
            getProxyHandler().getMessageReceiver().accept(_message.serializeWithHeader(getProxyHandler().getCore(), new MessageHeader(ON_PROXY_CONFIG_UPDATED_ORDINAL)));
        }

        @Override
        public void flushProxyConfig(ProxyConfigClient.FlushProxyConfig_Response callback) {
            ProxyConfigClientFlushProxyConfigParams _message = new ProxyConfigClientFlushProxyConfigParams();
            // The header sets the expects-response flag with request id 0, and the reply is routed
            // to ForwardToCallback, which calls the user's callback.
            getProxyHandler().getMessageReceiver().acceptWithResponder(_message.serializeWithHeader(getProxyHandler().getCore(), new MessageHeader(FLUSH_PROXY_CONFIG_ORDINAL, MessageHeader.MESSAGE_EXPECTS_RESPONSE_FLAG, 0)), new ProxyConfigClientFlushProxyConfigResponseParamsForwardToCallback(callback));
        }
    }

    static final class ProxyConfigClientOnProxyConfigUpdatedParams extends Struct {
        /**
         * 16 bytes: the 8-byte header plus one 8-byte pointer slot for the config.
         */
        private static final int STRUCT_SIZE = 16;
        private static final DataHeader[] VERSION_ARRAY = {new DataHeader(16, 0)};
        private static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];
        public ProxyConfigWithAnnotation config;

        private ProxyConfigClientOnProxyConfigUpdatedParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public ProxyConfigClientOnProxyConfigUpdatedParams() {
            this(0);
        }

        public static ProxyConfigClientOnProxyConfigUpdatedParams deserialize(Message message) {
            return decode(new Decoder(message));
        }

        public static ProxyConfigClientOnProxyConfigUpdatedParams deserialize(ByteBuffer data) {
            return deserialize(new Message(data, new ArrayList<>()));
        }

        public static ProxyConfigClientOnProxyConfigUpdatedParams decode(Decoder decoder) {
            if (decoder == null) {
                return null;
            }
            decoder.increaseStackDepth();
            ProxyConfigClientOnProxyConfigUpdatedParams result;
            try {
                DataHeader mainDataHeader = decoder.readAndValidateDataHeader(VERSION_ARRAY);
                int elementsOrVersion = mainDataHeader.elementsOrVersion;
                result = new ProxyConfigClientOnProxyConfigUpdatedParams(elementsOrVersion);
                // The pointer at offset 8 is read as non-nullable (false), and the nested struct
                // is decoded through it.
                result.config = ProxyConfigWithAnnotation.decode(decoder.readPointer(8, false));
            } finally {
                decoder.decreaseStackDepth();
            }
            return result;
        }

        @Override
        protected final void encode(Encoder encoder) {
            Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
            // Written at the same offset and with the same nullability as decode reads it.
            encoder0.encode(this.config, 8, false);
        }
    }

    /**
     * Server-side reply object: the implementation calls call() to finish the flush, and the reply
     * goes back on the receiver given with the request.
     */
    static class ProxyConfigClientFlushProxyConfigResponseParamsProxyToResponder implements ProxyConfigClient.FlushProxyConfig_Response {
        private final Core mCore;

        private final MessageReceiver mMessageReceiver;

        /**
         * Copied from the request header so the caller can pair this reply with its pending
         * callback.
         */
        private final long mRequestId;

        ProxyConfigClientFlushProxyConfigResponseParamsProxyToResponder(Core core, MessageReceiver messageReceiver, long requestId) {
            mCore = core;
            mMessageReceiver = messageReceiver;
            mRequestId = requestId;
        }

        @Override
        public void call() {
            ProxyConfigClientFlushProxyConfigResponseParams _response = new ProxyConfigClientFlushProxyConfigResponseParams();
            // An empty response struct under the flush ordinal, with the response flag and the
            // saved request id.
            ServiceMessage _message = _response.serializeWithHeader(mCore, new MessageHeader(FLUSH_PROXY_CONFIG_ORDINAL, MessageHeader.MESSAGE_IS_RESPONSE_FLAG, mRequestId));
            mMessageReceiver.accept(_message);
        }
    }

    /**
     * Client-side receiver for the flush reply; it checks and decodes the reply before invoking
     * the stored callback.
     */
    static class ProxyConfigClientFlushProxyConfigResponseParamsForwardToCallback extends SideEffectFreeCloseable implements MessageReceiver {
        private final ProxyConfigClient.FlushProxyConfig_Response mCallback;

        ProxyConfigClientFlushProxyConfigResponseParamsForwardToCallback(ProxyConfigClient.FlushProxyConfig_Response callback) {
            mCallback = callback;
        }

        @Override
        public boolean accept(Message message) {
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                // Only a reply with the flush ordinal and the response flag is accepted; anything
                // else is refused without calling back.
                if (!messageWithHeader.getHeader().validateHeader(FLUSH_PROXY_CONFIG_ORDINAL, MessageHeader.MESSAGE_IS_RESPONSE_FLAG)) {
                    return false;
                }
                // The reply has no fields; decoding only validates its header.
                ProxyConfigClientFlushProxyConfigResponseParams.deserialize(messageWithHeader.getPayload());
                mCallback.call();
                return true;
            } catch (DeserializationException e) {
                // Unlike the stubs, a decode failure here returns false without logging, and the
                // callback is not run.
                return false;
            }
        }
    }

    /**
     * Request params for flush: no arguments, so just the 8-byte header.
     */
    static final class ProxyConfigClientFlushProxyConfigParams extends Struct {
        private static final int STRUCT_SIZE = 8;
        private static final DataHeader[] VERSION_ARRAY = {new DataHeader(8, 0)};
        private static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];

        private ProxyConfigClientFlushProxyConfigParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public ProxyConfigClientFlushProxyConfigParams() {
            this(0);
        }

        public static ProxyConfigClientFlushProxyConfigParams deserialize(Message message) {
            return decode(new Decoder(message));
        }

        public static ProxyConfigClientFlushProxyConfigParams deserialize(ByteBuffer data) {
            return deserialize(new Message(data, new ArrayList<>()));
        }

        public static ProxyConfigClientFlushProxyConfigParams decode(Decoder decoder) {
            if (decoder == null) {
                return null;
            }
            decoder.increaseStackDepth();
            ProxyConfigClientFlushProxyConfigParams result;
            try {
                DataHeader mainDataHeader = decoder.readAndValidateDataHeader(VERSION_ARRAY);
                int elementsOrVersion = mainDataHeader.elementsOrVersion;
                result = new ProxyConfigClientFlushProxyConfigParams(elementsOrVersion);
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

    /**
     * Reply params for flush: also empty; receiving it is the whole signal that the flush
     * finished.
     */
    static final class ProxyConfigClientFlushProxyConfigResponseParams extends Struct {
        private static final int STRUCT_SIZE = 8;
        private static final DataHeader[] VERSION_ARRAY = {new DataHeader(8, 0)};
        private static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];

        private ProxyConfigClientFlushProxyConfigResponseParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public ProxyConfigClientFlushProxyConfigResponseParams() {
            this(0);
        }

        public static ProxyConfigClientFlushProxyConfigResponseParams deserialize(Message message) {
            return decode(new Decoder(message));
        }

        public static ProxyConfigClientFlushProxyConfigResponseParams deserialize(ByteBuffer data) {
            return deserialize(new Message(data, new ArrayList<>()));
        }

        public static ProxyConfigClientFlushProxyConfigResponseParams decode(Decoder decoder) {
            if (decoder == null) {
                return null;
            }
            decoder.increaseStackDepth();
            ProxyConfigClientFlushProxyConfigResponseParams result;
            try {
                DataHeader mainDataHeader = decoder.readAndValidateDataHeader(VERSION_ARRAY);
                int elementsOrVersion = mainDataHeader.elementsOrVersion;
                result = new ProxyConfigClientFlushProxyConfigResponseParams(elementsOrVersion);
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
