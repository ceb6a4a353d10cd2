/*
 * Mojo bindings for the BlobUrlToken interface, with a proxy that turns calls into messages, a
 * stub that decodes incoming messages and hands them to an implementation, and the structs that
 * carry parameters and responses. Proxy.clone sends a CloneParams message that expects no reply.
 * Proxy.getToken sends an empty GetTokenParams message marked as expecting a response, and
 * registers a ForwardToCallback that decodes the reply and passes the token to the caller's
 * callback. On the receiving side the stub routes clone through accept and getToken through
 * acceptWithResponder, giving the implementation a ProxyToResponder that sends the token back
 * under the request id it came with. The ordinal constants tie each request, its dispatch case and
 * its response header together.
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
import org.chromium.mojo.bindings.InterfaceRequest;
import org.chromium.mojo.bindings.Message;
import org.chromium.mojo.bindings.MessageHeader;
import org.chromium.mojo.bindings.MessageReceiver;
import org.chromium.mojo.bindings.MessageReceiverWithResponder;
import org.chromium.mojo.bindings.ServiceMessage;
import org.chromium.mojo.bindings.SideEffectFreeCloseable;
import org.chromium.mojo.bindings.Struct;
import org.chromium.mojo.bindings.interfacecontrol.InterfaceControlMessagesConstants;
import org.chromium.mojo.system.Core;
import org.chromium.mojo_base.mojom.UnguessableToken;

class BlobUrlToken_Internal {
    /**
     * Factory and descriptor for the interface (name and version 0), used to build proxies and
     * stubs and passed to the control-message helpers.
     */
    public static final Interface.Manager<BlobUrlToken, BlobUrlToken.Proxy> MANAGER =
            new Interface.Manager<BlobUrlToken, BlobUrlToken.Proxy>() {
                @Override
                public String getName() {
                    return "blink.mojom.BlobUrlToken";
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
                public Stub buildStub(Core core, BlobUrlToken impl) {
                    return new Stub(core, impl);
                }

                @Override
                public BlobUrlToken[] buildArray(int size) {
                    return new BlobUrlToken[size];
                }
            };

    /**
     * Ordinals go into the message header type field, and sender and receiver must agree on them:
     * 0 routes to clone and 1 to getToken.
     */
    private static final int CLONE_ORDINAL = 0;
    private static final int GET_TOKEN_ORDINAL = 1;

    static final class Stub extends Interface.Stub<BlobUrlToken> {
        Stub(Core core, BlobUrlToken impl) {
            super(core, impl);
        }

        /**
         * Handles messages that expect no reply. The expected flags copy only the sync bit from
         * the incoming header, so validation passes whether or not the message is sync.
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
                    // A GET_TOKEN_ORDINAL message arriving here hits the default case and is
                    // rejected, because answering it needs the responder given to
                    // acceptWithResponder.
                    case CLONE_ORDINAL: {
                        BlobUrlTokenCloneParams data = BlobUrlTokenCloneParams.deserialize(messageWithHeader.getPayload());
                        getImpl().clone(data.receiver);
                        return true;
                    }
                    // Run-or-close-pipe control message.
                    case InterfaceControlMessagesConstants.RUN_OR_CLOSE_PIPE_MESSAGE_ID:
                        return InterfaceControlMessagesHelper.handleRunOrClosePipe(MANAGER, messageWithHeader);
                    default:
                        return false;
                }
            } catch (DeserializationException e) {
                // A malformed payload is logged and reported as unhandled by returning false,
                // rather than reaching the implementation.
                System.err.println(e.toString());
                return false;
            }
        }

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
                    case GET_TOKEN_ORDINAL: {
                        // The params struct has no fields; decoding it only checks that the
                        // payload has a valid header.
                        BlobUrlTokenGetTokenParams data =
                                BlobUrlTokenGetTokenParams.deserialize(messageWithHeader.getPayload());
                        // The header's request id is captured so the reply can be matched to this
                        // request.
                        getImpl().getToken(new BlobUrlTokenGetTokenResponseParamsProxyToResponder(getCore(), receiver, header.getRequestId()));
                        return true;
                    }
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
     * Client-side end: each method serializes its arguments and hands the message to the proxy
     * handler's receiver.
     */
    static final class Proxy extends Interface.AbstractProxy implements BlobUrlToken.Proxy {
        Proxy(Core core, MessageReceiverWithResponder messageReceiver) {
            super(core, messageReceiver);
        }

        @Override
        public void clone(InterfaceRequest<BlobUrlToken> receiver) {
            BlobUrlTokenCloneParams _message = new BlobUrlTokenCloneParams();
            _message.receiver = receiver;
            // One-way send: the header carries only the clone ordinal, with no response flag, so
            // no reply is awaited.
            getProxyHandler().getMessageReceiver().accept(_message.serializeWithHeader(getProxyHandler().getCore(), new MessageHeader(CLONE_ORDINAL)));
        }

        @Override
        public void getToken(BlobUrlToken.GetToken_Response callback) {
            BlobUrlTokenGetTokenParams _message = new BlobUrlTokenGetTokenParams();
            // The header has the response flag and a request id of 0, and the ForwardToCallback
            // wrapper receives the eventual reply.
            getProxyHandler().getMessageReceiver().acceptWithResponder(_message.serializeWithHeader(getProxyHandler().getCore(), new MessageHeader(GET_TOKEN_ORDINAL, MessageHeader.MESSAGE_EXPECTS_RESPONSE_FLAG, 0)), new BlobUrlTokenGetTokenResponseParamsForwardToCallback(callback));
        }
    }

    /**
     * Layout is 16 bytes, an 8-byte data header followed by the interface request handle at offset
     * 8.
     */
    static final class BlobUrlTokenCloneParams extends Struct {
        private static final int STRUCT_SIZE = 16;
        private static final DataHeader[] VERSION_ARRAY = {new DataHeader(16, 0)};
        private static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];
        public InterfaceRequest<BlobUrlToken> receiver;

        private BlobUrlTokenCloneParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public BlobUrlTokenCloneParams() {
            this(0);
        }

        public static BlobUrlTokenCloneParams deserialize(Message message) {
            return decode(new Decoder(message));
        }

        public static BlobUrlTokenCloneParams deserialize(ByteBuffer data) {
            return deserialize(new Message(data, new ArrayList<>()));
        }

        /**
         * A null decoder yields null. Stack depth is raised around decoding and lowered in
         * finally, so the depth stays balanced even when header validation throws.
         */
        public static BlobUrlTokenCloneParams decode(Decoder decoder) {
            if (decoder == null) {
                return null;
            }
            decoder.increaseStackDepth();
            BlobUrlTokenCloneParams result;
            try {
                DataHeader mainDataHeader = decoder.readAndValidateDataHeader(VERSION_ARRAY);
                int elementsOrVersion = mainDataHeader.elementsOrVersion;
                result = new BlobUrlTokenCloneParams(elementsOrVersion);
                // Passing false means the request is not nullable, so a missing handle fails
                // decoding.
                result.receiver = decoder.readInterfaceRequest(8, false);
            } finally {
                decoder.decreaseStackDepth();
            }
            return result;
        }

        @Override
        protected final void encode(Encoder encoder) {
            Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
            // Writes the handle at the same offset 8 that decode reads it from, also as
            // non-nullable.
            encoder0.encode(this.receiver, 8, false);
        }
    }

    /**
     * Given to the implementation as its callback. It keeps the core, the reply channel and the
     * request id so a later call can build the matching response.
     */
    static class BlobUrlTokenGetTokenResponseParamsProxyToResponder implements BlobUrlToken.GetToken_Response {
        private final Core mCore;

        private final MessageReceiver mMessageReceiver;

        private final long mRequestId;

        BlobUrlTokenGetTokenResponseParamsProxyToResponder(Core core, MessageReceiver messageReceiver, long requestId) {
            mCore = core;
            mMessageReceiver = messageReceiver;
            mRequestId = requestId;
        }

        @Override
        public void call(UnguessableToken token) {
            BlobUrlTokenGetTokenResponseParams _response = new BlobUrlTokenGetTokenResponseParams();
            _response.token = token;
            // The response reuses the getToken ordinal, sets the response flag and carries the
            // original request id.
            ServiceMessage _message = _response.serializeWithHeader(mCore, new MessageHeader(GET_TOKEN_ORDINAL, MessageHeader.MESSAGE_IS_RESPONSE_FLAG, mRequestId));
            mMessageReceiver.accept(_message);
        }
    }

    /**
     * Runs on the caller's side when the reply arrives, turning the response message back into a
     * callback call.
     */
    static class BlobUrlTokenGetTokenResponseParamsForwardToCallback extends SideEffectFreeCloseable implements MessageReceiver {
        private final BlobUrlToken.GetToken_Response mCallback;

        BlobUrlTokenGetTokenResponseParamsForwardToCallback(BlobUrlToken.GetToken_Response callback) {
            mCallback = callback;
        }

        @Override
        public boolean accept(Message message) {
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                // A reply whose type is not getToken or that lacks the response flag is rejected,
                // and the callback is not run.
                if (!messageWithHeader.getHeader().validateHeader(GET_TOKEN_ORDINAL, MessageHeader.MESSAGE_IS_RESPONSE_FLAG)) {
                    return false;
                }
                BlobUrlTokenGetTokenResponseParams response = BlobUrlTokenGetTokenResponseParams.deserialize(messageWithHeader.getPayload());
                mCallback.call(response.token);
                return true;
            } catch (DeserializationException e) {
                // Unlike the stub, a decoding failure here is not logged; it only returns false.
                return false;
            }
        }
    }

    /**
     * Carries no fields, so its size of 8 bytes is just the data header.
     */
    static final class BlobUrlTokenGetTokenParams extends Struct {
        private static final int STRUCT_SIZE = 8;
        private static final DataHeader[] VERSION_ARRAY = {new DataHeader(8, 0)};
        private static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];

        private BlobUrlTokenGetTokenParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public BlobUrlTokenGetTokenParams() {
            this(0);
        }

        public static BlobUrlTokenGetTokenParams deserialize(Message message) {
            return decode(new Decoder(message));
        }

        public static BlobUrlTokenGetTokenParams deserialize(ByteBuffer data) {
            return deserialize(new Message(data, new ArrayList<>()));
        }

        public static BlobUrlTokenGetTokenParams decode(Decoder decoder) {
            if (decoder == null) {
                return null;
            }
            decoder.increaseStackDepth();
            BlobUrlTokenGetTokenParams result;
            try {
                DataHeader mainDataHeader = decoder.readAndValidateDataHeader(VERSION_ARRAY);
                int elementsOrVersion = mainDataHeader.elementsOrVersion;
                result = new BlobUrlTokenGetTokenParams(elementsOrVersion);
            } finally {
                decoder.decreaseStackDepth();
            }
            return result;
        }

        @Override
        protected final void encode(Encoder encoder) {
            // Only reserves the header; there are no fields to write.
            encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
        }
    }

    static final class BlobUrlTokenGetTokenResponseParams extends Struct {
        /**
         * Layout is 16 bytes, the data header plus an 8-byte pointer at offset 8 to the nested
         * token struct.
         */
        private static final int STRUCT_SIZE = 16;
        private static final DataHeader[] VERSION_ARRAY = {new DataHeader(16, 0)};
        private static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];
        public UnguessableToken token;

        private BlobUrlTokenGetTokenResponseParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public BlobUrlTokenGetTokenResponseParams() {
            this(0);
        }

        public static BlobUrlTokenGetTokenResponseParams deserialize(Message message) {
            return decode(new Decoder(message));
        }

        public static BlobUrlTokenGetTokenResponseParams deserialize(ByteBuffer data) {
            return deserialize(new Message(data, new ArrayList<>()));
        }

        public static BlobUrlTokenGetTokenResponseParams decode(Decoder decoder) {
            if (decoder == null) {
                return null;
            }
            decoder.increaseStackDepth();
            BlobUrlTokenGetTokenResponseParams result;
            try {
                DataHeader mainDataHeader = decoder.readAndValidateDataHeader(VERSION_ARRAY);
                int elementsOrVersion = mainDataHeader.elementsOrVersion;
                result = new BlobUrlTokenGetTokenResponseParams(elementsOrVersion);
                // The pointer is read as non-nullable and the struct it points to is decoded as an
                // UnguessableToken.
                result.token = UnguessableToken.decode(decoder.readPointer(8, false));
            } finally {
                decoder.decreaseStackDepth();
            }
            return result;
        }

        @Override
        protected final void encode(Encoder encoder) {
            Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
            encoder0.encode(this.token, 8, false);
        }
    }
}
