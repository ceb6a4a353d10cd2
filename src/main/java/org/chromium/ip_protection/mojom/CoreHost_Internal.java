/*
 * Carries the CoreHost interface across a Mojo message pipe in both directions. On the calling
 * side, Proxy turns each of its three methods into a request message tagged with that method's
 * ordinal. It passes a ForwardToCallback receiver along, which later checks the matching response
 * and calls the user's callback. On the serving side, Stub checks the header, decodes the request
 * params by ordinal and calls the implementation, giving it a ProxyToResponder that encodes the
 * reply with the original request id. The nested Struct classes fix the byte layouts that both
 * sides must agree on.
 */
package org.chromium.ip_protection.mojom;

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
import org.chromium.mojo_base.mojom.Time;
import org.chromium.network.mojom.ProxyChain;

class CoreHost_Internal {
    /**
     * Describes the interface to the bindings: its name and version 0, which are used by control
     * messages, plus factories for the Proxy and Stub below.
     */
    public static final Interface.Manager<CoreHost, CoreHost.Proxy> MANAGER =
            new Interface.Manager<CoreHost, CoreHost.Proxy>() {
                @Override
                public String getName() {
                    return "ip_protection.mojom.CoreHost";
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
                public Stub buildStub(Core core, CoreHost impl) {
                    return new Stub(core, impl);
                }

                @Override
                public CoreHost[] buildArray(int size) {
                    return new CoreHost[size];
                }
            };

    /**
     * Ordinals identify each method in message headers. A request and its response carry the same
     * value, so these numbers must match the peer's numbering.
     */
    private static final int TRY_GET_AUTH_TOKENS_ORDINAL = 0;
    private static final int GET_PROXY_CONFIG_ORDINAL = 1;
    private static final int TRY_GET_PROBABILISTIC_REVEAL_TOKENS_ORDINAL = 2;

    /**
     * Server side: takes messages from the pipe and dispatches them to the CoreHost implementation
     * by ordinal.
     */
    static final class Stub extends Interface.Stub<CoreHost> {
        Stub(Core core, CoreHost impl) {
            super(core, impl);
        }

        /**
         * Handles messages that need no reply. Every CoreHost method expects a response, so the
         * only message accepted here is the run-or-close-pipe control message, and everything else
         * returns false.
         */
        @Override
        public boolean accept(Message message) {
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                MessageHeader header = messageWithHeader.getHeader();
                // The sync bit is copied from the header into the expected flags, so a sync
                // message passes the flag check instead of being refused for having it.
                int flags = MessageHeader.NO_FLAG;
                if (header.hasFlag(MessageHeader.MESSAGE_IS_SYNC_FLAG)) {
                    flags |= MessageHeader.MESSAGE_IS_SYNC_FLAG;
                }
                // A header whose flags differ from the expected set is refused before its type is
                // looked at.
                if (!header.validateHeader(flags)) return false;
                switch(header.getType()) {
                    // Run-or-close-pipe control message.
                    case InterfaceControlMessagesConstants.RUN_OR_CLOSE_PIPE_MESSAGE_ID:
                        return InterfaceControlMessagesHelper.handleRunOrClosePipe(MANAGER, messageWithHeader);
                    default:
                        return false;
                }
            } catch (DeserializationException e) {
                // A malformed payload is printed to stderr and reported as not accepted instead of
                // being thrown to the caller.
                System.err.println(e.toString());
                return false;
            }
        }

        /**
         * Handles requests that expect a reply. Each method case decodes its params, calls the
         * implementation with a responder bound to this request's id, and returns true at once.
         * The reply is sent only when the implementation invokes that responder.
         */
        @Override
        public boolean acceptWithResponder(Message message, MessageReceiver receiver) {
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                MessageHeader header = messageWithHeader.getHeader();
                // Requests here must carry the expects-response flag, plus the sync bit when the
                // sender set it.
                int flags = MessageHeader.MESSAGE_EXPECTS_RESPONSE_FLAG;
                if (header.hasFlag(MessageHeader.MESSAGE_IS_SYNC_FLAG)) {
                    flags |= MessageHeader.MESSAGE_IS_SYNC_FLAG;
                }
                if (!header.validateHeader(flags)) return false;
                switch(header.getType()) {
                    case TRY_GET_AUTH_TOKENS_ORDINAL: {
                        CoreHostTryGetAuthTokensParams data =
                                CoreHostTryGetAuthTokensParams.deserialize(messageWithHeader.getPayload());
                        // Example: a request with numTokens 3 reaches tryGetAuthTokens(3,
                        // proxyLayer, responder). Here proxyLayer is the value already mapped
                        // during the params decode.
                        getImpl().tryGetAuthTokens(data.numTokens, data.proxyLayer, new CoreHostTryGetAuthTokensResponseParamsProxyToResponder(getCore(), receiver, header.getRequestId()));
                        return true;
                    }
                    case GET_PROXY_CONFIG_ORDINAL: {
                        // The params struct has no fields, but decoding it still checks the
                        // payload header before the implementation is called.
                        CoreHostGetProxyConfigParams data =
                                CoreHostGetProxyConfigParams.deserialize(messageWithHeader.getPayload());
                        getImpl().getProxyConfig(new CoreHostGetProxyConfigResponseParamsProxyToResponder(getCore(), receiver, header.getRequestId()));
                        return true;
                    }
                    case TRY_GET_PROBABILISTIC_REVEAL_TOKENS_ORDINAL: {
                        // Same pattern as the config case: header-only params, then a responder
                        // keyed by the request id.
                        CoreHostTryGetProbabilisticRevealTokensParams data =
                                CoreHostTryGetProbabilisticRevealTokensParams.deserialize(messageWithHeader.getPayload());
                        getImpl().tryGetProbabilisticRevealTokens(new CoreHostTryGetProbabilisticRevealTokensResponseParamsProxyToResponder(getCore(), receiver, header.getRequestId()));
                        return true;
                    }
                    // Run control message.
                    case InterfaceControlMessagesConstants.RUN_MESSAGE_ID:
                        // Run control messages are answered by the shared helper, using MANAGER
                        // for the interface's name and version.
                        return InterfaceControlMessagesHelper.handleRun(getCore(), MANAGER, messageWithHeader, receiver);
                    default:
                        // Any other ordinal returns false.
                        return false;
                }
            } catch (DeserializationException e) {
                System.err.println(e.toString());
                return false;
            }
        }
    }

    /**
     * Client side: each call serializes its params with the method ordinal and the
     * expects-response flag. It hands over a ForwardToCallback that will receive the reply.
     */
    static final class Proxy extends Interface.AbstractProxy implements CoreHost.Proxy {
        Proxy(Core core, MessageReceiverWithResponder messageReceiver) {
            super(core, messageReceiver);
        }

        @Override
        public void tryGetAuthTokens(int numTokens, int proxyLayer, CoreHost.TryGetAuthTokens_Response callback) {
            CoreHostTryGetAuthTokensParams _message = new CoreHostTryGetAuthTokensParams();
            _message.numTokens = numTokens;
            _message.proxyLayer = proxyLayer;
            // The request id is given here as 0. Pairing the reply with this call rests on the
            // message receiver and the ForwardToCallback passed with the message.
            getProxyHandler().getMessageReceiver().acceptWithResponder(_message.serializeWithHeader(getProxyHandler().getCore(), new MessageHeader(TRY_GET_AUTH_TOKENS_ORDINAL, MessageHeader.MESSAGE_EXPECTS_RESPONSE_FLAG, 0)), new CoreHostTryGetAuthTokensResponseParamsForwardToCallback(callback));
        }

        @Override
        public void getProxyConfig(CoreHost.GetProxyConfig_Response callback) {
            CoreHostGetProxyConfigParams _message = new CoreHostGetProxyConfigParams();
            getProxyHandler().getMessageReceiver().acceptWithResponder(_message.serializeWithHeader(getProxyHandler().getCore(), new MessageHeader(GET_PROXY_CONFIG_ORDINAL, MessageHeader.MESSAGE_EXPECTS_RESPONSE_FLAG, 0)), new CoreHostGetProxyConfigResponseParamsForwardToCallback(callback));
        }

        @Override
        public void tryGetProbabilisticRevealTokens(CoreHost.TryGetProbabilisticRevealTokens_Response callback) {
            CoreHostTryGetProbabilisticRevealTokensParams _message = new CoreHostTryGetProbabilisticRevealTokensParams();
            getProxyHandler().getMessageReceiver().acceptWithResponder(_message.serializeWithHeader(getProxyHandler().getCore(), new MessageHeader(TRY_GET_PROBABILISTIC_REVEAL_TOKENS_ORDINAL, MessageHeader.MESSAGE_EXPECTS_RESPONSE_FLAG, 0)), new CoreHostTryGetProbabilisticRevealTokensResponseParamsForwardToCallback(callback));
        }
    }

    /**
     * Lets the implementation answer one tryGetAuthTokens request. It holds the Core, the reply
     * receiver and the request id taken from the incoming header.
     */
    static class CoreHostTryGetAuthTokensResponseParamsProxyToResponder implements CoreHost.TryGetAuthTokens_Response {
        private final Core mCore;

        private final MessageReceiver mMessageReceiver;

        private final long mRequestId;

        CoreHostTryGetAuthTokensResponseParamsProxyToResponder(Core core, MessageReceiver messageReceiver, long requestId) {
            mCore = core;
            mMessageReceiver = messageReceiver;
            mRequestId = requestId;
        }

        @Override
        public void call(org.chromium.ip_protection.mojom.BlindSignedAuthToken[] tokens, Time expiration) {
            CoreHostTryGetAuthTokensResponseParams _response = new CoreHostTryGetAuthTokensResponseParams();
            _response.tokens = tokens;
            _response.expiration = expiration;
            // The response reuses the method's ordinal, sets the is-response flag and carries the
            // original request id, so the calling side can match it to its pending call.
            ServiceMessage _message = _response.serializeWithHeader(mCore, new MessageHeader(TRY_GET_AUTH_TOKENS_ORDINAL, MessageHeader.MESSAGE_IS_RESPONSE_FLAG, mRequestId));
            mMessageReceiver.accept(_message);
        }
    }

    /**
     * Receives the reply for one tryGetAuthTokens call and passes its two fields to the user's
     * callback. Closing it has no side effect.
     */
    static class CoreHostTryGetAuthTokensResponseParamsForwardToCallback extends SideEffectFreeCloseable implements MessageReceiver {
        private final CoreHost.TryGetAuthTokens_Response mCallback;

        CoreHostTryGetAuthTokensResponseParamsForwardToCallback(CoreHost.TryGetAuthTokens_Response callback) {
            mCallback = callback;
        }

        @Override
        public boolean accept(Message message) {
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                // A reply whose ordinal is not this method's, or which lacks the is-response flag,
                // is refused without calling the callback.
                if (!messageWithHeader.getHeader().validateHeader(TRY_GET_AUTH_TOKENS_ORDINAL, MessageHeader.MESSAGE_IS_RESPONSE_FLAG)) {
                    return false;
                }
                CoreHostTryGetAuthTokensResponseParams response = CoreHostTryGetAuthTokensResponseParams.deserialize(messageWithHeader.getPayload());
                mCallback.call(response.tokens, response.expiration);
                return true;
            } catch (DeserializationException e) {
                // A reply that fails to decode is not printed here, unlike in the Stub. It only
                // yields false, and the callback is not invoked.
                return false;
            }
        }
    }

    /**
     * Request layout, 16 bytes: the 8-byte header, then numTokens at offset 8 and proxyLayer at
     * offset 12, both 32-bit ints.
     */
    static final class CoreHostTryGetAuthTokensParams extends Struct {
        private static final int STRUCT_SIZE = 16;
        private static final DataHeader[] VERSION_ARRAY = {new DataHeader(16, 0)};
        private static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];
        public int numTokens;
        public int proxyLayer;

        private CoreHostTryGetAuthTokensParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public CoreHostTryGetAuthTokensParams() {
            this(0);
        }

        public static CoreHostTryGetAuthTokensParams deserialize(Message message) {
            return decode(new Decoder(message));
        }

        public static CoreHostTryGetAuthTokensParams deserialize(ByteBuffer data) {
            return deserialize(new Message(data, new ArrayList<>()));
        }

        /**
         * A null decoder yields null. Otherwise the header is validated first, and the fields are
         * then read at fixed offsets.
         */
        public static CoreHostTryGetAuthTokensParams decode(Decoder decoder) {
            if (decoder == null) {
                return null;
            }
            decoder.increaseStackDepth();
            CoreHostTryGetAuthTokensParams result;
            try {
                DataHeader mainDataHeader = decoder.readAndValidateDataHeader(VERSION_ARRAY);
                int elementsOrVersion = mainDataHeader.elementsOrVersion;
                result = new CoreHostTryGetAuthTokensParams(elementsOrVersion);
                result.numTokens = decoder.readInt(8);
                result.proxyLayer = decoder.readInt(12);
                // The raw wire int is first passed to ProxyLayer.validate and then replaced by the
                // result of ProxyLayer.toKnownValue. The implementation therefore sees that mapped
                // value rather than the raw one.
                ProxyLayer.validate(result.proxyLayer);
                result.proxyLayer = ProxyLayer.toKnownValue(result.proxyLayer);
            } finally {
                decoder.decreaseStackDepth();
            }
            return result;
        }

        @Override
        protected final void encode(Encoder encoder) {
            // These offsets must stay equal to the ones decode reads, or the two sides would
            // misread or swap the fields.
            Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
            encoder0.encode(this.numTokens, 8);
            encoder0.encode(this.proxyLayer, 12);
        }
    }

    /**
     * Reply layout, 24 bytes: the header, then a pointer to the token array at offset 8 and a
     * pointer to the expiration struct at offset 16.
     */
    static final class CoreHostTryGetAuthTokensResponseParams extends Struct {
        private static final int STRUCT_SIZE = 24;
        private static final DataHeader[] VERSION_ARRAY = {new DataHeader(24, 0)};
        private static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];
        public org.chromium.ip_protection.mojom.BlindSignedAuthToken[] tokens;
        public Time expiration;

        private CoreHostTryGetAuthTokensResponseParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public CoreHostTryGetAuthTokensResponseParams() {
            this(0);
        }

        public static CoreHostTryGetAuthTokensResponseParams deserialize(Message message) {
            return decode(new Decoder(message));
        }

        public static CoreHostTryGetAuthTokensResponseParams deserialize(ByteBuffer data) {
            return deserialize(new Message(data, new ArrayList<>()));
        }

        public static CoreHostTryGetAuthTokensResponseParams decode(Decoder decoder) {
            if (decoder == null) {
                return null;
            }
            decoder.increaseStackDepth();
            CoreHostTryGetAuthTokensResponseParams result;
            try {
                DataHeader mainDataHeader = decoder.readAndValidateDataHeader(VERSION_ARRAY);
                int elementsOrVersion = mainDataHeader.elementsOrVersion;
                result = new CoreHostTryGetAuthTokensResponseParams(elementsOrVersion);
                {
                    // false marks the array pointer as required, and -1 means no fixed element
                    // count is demanded.
                    Decoder decoder1 = decoder.readPointer(8, false);
                    DataHeader si1 = decoder1.readDataHeaderForPointerArray(-1);
                    result.tokens = new org.chromium.ip_protection.mojom.BlindSignedAuthToken[si1.elementsOrVersion];
                    // Elements start after the array's own 8-byte header, and each is an 8-byte
                    // pointer: element 0 sits at 8 and element 2 at 8 + 8*2 = 24. Each token
                    // pointer is also marked required.
                    for (int i1 = 0; i1 < si1.elementsOrVersion; ++i1) {
                        result.tokens[i1] = org.chromium.ip_protection.mojom.BlindSignedAuthToken.decode(decoder1.readPointer(8 + 8 * i1, false));
                    }
                }
                result.expiration = Time.decode(decoder.readPointer(16, false));
            } finally {
                decoder.decreaseStackDepth();
            }
            return result;
        }

        @Override
        protected final void encode(Encoder encoder) {
            Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
            // A null array is written through encodeNullPointer with nullable false, the same
            // required marking that decode uses for offset 8.
            if (this.tokens == null) {
                encoder0.encodeNullPointer(8, false);
            } else {
                // The expected length of -1 matches decode's readDataHeaderForPointerArray(-1),
                // and element i is written at 8 + 8*i, as decode reads it.
                Encoder encoder2 = encoder0.encodePointerArray(this.tokens.length, 8, -1);
                for (int i2 = 0; i2 < this.tokens.length; ++i2) {
                    encoder2.encode(this.tokens[i2], 8 + 8 * i2, false);
                }
            }
            encoder0.encode(this.expiration, 16, false);
        }
    }

    /**
     * Responder for getProxyConfig. It plays the same role as the auth-token responder, sending
     * the proxy list and geo hint back under ordinal 1 and the stored request id.
     */
    static class CoreHostGetProxyConfigResponseParamsProxyToResponder implements CoreHost.GetProxyConfig_Response {
        private final Core mCore;

        private final MessageReceiver mMessageReceiver;

        private final long mRequestId;

        CoreHostGetProxyConfigResponseParamsProxyToResponder(Core core, MessageReceiver messageReceiver, long requestId) {
            mCore = core;
            mMessageReceiver = messageReceiver;
            mRequestId = requestId;
        }

        @Override
        public void call(ProxyChain[] proxyList, GeoHint geoHint) {
            CoreHostGetProxyConfigResponseParams _response = new CoreHostGetProxyConfigResponseParams();
            _response.proxyList = proxyList;
            _response.geoHint = geoHint;
            ServiceMessage _message = _response.serializeWithHeader(mCore, new MessageHeader(GET_PROXY_CONFIG_ORDINAL, MessageHeader.MESSAGE_IS_RESPONSE_FLAG, mRequestId));
            mMessageReceiver.accept(_message);
        }
    }

    /**
     * Delivers a getProxyConfig reply to the caller's callback after the header shows ordinal 1
     * and the is-response flag.
     */
    static class CoreHostGetProxyConfigResponseParamsForwardToCallback extends SideEffectFreeCloseable implements MessageReceiver {
        private final CoreHost.GetProxyConfig_Response mCallback;

        CoreHostGetProxyConfigResponseParamsForwardToCallback(CoreHost.GetProxyConfig_Response callback) {
            mCallback = callback;
        }

        @Override
        public boolean accept(Message message) {
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                if (!messageWithHeader.getHeader().validateHeader(GET_PROXY_CONFIG_ORDINAL, MessageHeader.MESSAGE_IS_RESPONSE_FLAG)) {
                    return false;
                }
                CoreHostGetProxyConfigResponseParams response = CoreHostGetProxyConfigResponseParams.deserialize(messageWithHeader.getPayload());
                mCallback.call(response.proxyList, response.geoHint);
                return true;
            } catch (DeserializationException e) {
                return false;
            }
        }
    }

    /**
     * Request for getProxyConfig. It has no fields, so its 8 bytes are only the header.
     */
    static final class CoreHostGetProxyConfigParams extends Struct {
        private static final int STRUCT_SIZE = 8;
        private static final DataHeader[] VERSION_ARRAY = {new DataHeader(8, 0)};
        private static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];

        private CoreHostGetProxyConfigParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public CoreHostGetProxyConfigParams() {
            this(0);
        }

        public static CoreHostGetProxyConfigParams deserialize(Message message) {
            return decode(new Decoder(message));
        }

        public static CoreHostGetProxyConfigParams deserialize(ByteBuffer data) {
            return deserialize(new Message(data, new ArrayList<>()));
        }

        public static CoreHostGetProxyConfigParams decode(Decoder decoder) {
            if (decoder == null) {
                return null;
            }
            decoder.increaseStackDepth();
            CoreHostGetProxyConfigParams result;
            try {
                DataHeader mainDataHeader = decoder.readAndValidateDataHeader(VERSION_ARRAY);
                int elementsOrVersion = mainDataHeader.elementsOrVersion;
                result = new CoreHostGetProxyConfigParams(elementsOrVersion);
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
     * Reply layout, 24 bytes: a required pointer to the ProxyChain array at offset 8 and a
     * required pointer to the GeoHint struct at offset 16.
     */
    static final class CoreHostGetProxyConfigResponseParams extends Struct {
        private static final int STRUCT_SIZE = 24;
        private static final DataHeader[] VERSION_ARRAY = {new DataHeader(24, 0)};
        private static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];
        public ProxyChain[] proxyList;
        public GeoHint geoHint;

        private CoreHostGetProxyConfigResponseParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public CoreHostGetProxyConfigResponseParams() {
            this(0);
        }

        public static CoreHostGetProxyConfigResponseParams deserialize(Message message) {
            return decode(new Decoder(message));
        }

        public static CoreHostGetProxyConfigResponseParams deserialize(ByteBuffer data) {
            return deserialize(new Message(data, new ArrayList<>()));
        }

        public static CoreHostGetProxyConfigResponseParams decode(Decoder decoder) {
            if (decoder == null) {
                return null;
            }
            decoder.increaseStackDepth();
            CoreHostGetProxyConfigResponseParams result;
            try {
                DataHeader mainDataHeader = decoder.readAndValidateDataHeader(VERSION_ARRAY);
                int elementsOrVersion = mainDataHeader.elementsOrVersion;
                result = new CoreHostGetProxyConfigResponseParams(elementsOrVersion);
                {
                    Decoder decoder3 = decoder.readPointer(8, false);
                    DataHeader si3 = decoder3.readDataHeaderForPointerArray(-1);
                    result.proxyList = new ProxyChain[si3.elementsOrVersion];
                    // Example: a list of 3 chains is read from pointers at offsets 8, 16 and 24
                    // inside the array, and each must be non-null.
                    for (int i3 = 0; i3 < si3.elementsOrVersion; ++i3) {
                        result.proxyList[i3] = ProxyChain.decode(decoder3.readPointer(8 + 8 * i3, false));
                    }
                }
                result.geoHint = GeoHint.decode(decoder.readPointer(16, false));
            } finally {
                decoder.decreaseStackDepth();
            }
            return result;
        }

        @Override
        protected final void encode(Encoder encoder) {
            Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
            if (this.proxyList == null) {
                encoder0.encodeNullPointer(8, false);
            } else {
                // The array header carries the list length, and each chain pointer uses the same
                // offset formula decode reads.
                Encoder encoder4 = encoder0.encodePointerArray(this.proxyList.length, 8, -1);
                for (int i4 = 0; i4 < this.proxyList.length; ++i4) {
                    encoder4.encode(this.proxyList[i4], 8 + 8 * i4, false);
                }
            }
            encoder0.encode(this.geoHint, 16, false);
        }
    }

    /**
     * Responder for tryGetProbabilisticRevealTokens. It sends the outcome and result back under
     * ordinal 2 and the stored request id.
     */
    static class CoreHostTryGetProbabilisticRevealTokensResponseParamsProxyToResponder implements CoreHost.TryGetProbabilisticRevealTokens_Response {
        private final Core mCore;

        private final MessageReceiver mMessageReceiver;

        private final long mRequestId;

        CoreHostTryGetProbabilisticRevealTokensResponseParamsProxyToResponder(Core core, MessageReceiver messageReceiver, long requestId) {
            mCore = core;
            mMessageReceiver = messageReceiver;
            mRequestId = requestId;
        }

        @Override
        public void call(TryGetProbabilisticRevealTokensOutcome outcome, TryGetProbabilisticRevealTokensResult result) {
            CoreHostTryGetProbabilisticRevealTokensResponseParams _response = new CoreHostTryGetProbabilisticRevealTokensResponseParams();
            _response.outcome = outcome;
            _response.result = result;
            ServiceMessage _message = _response.serializeWithHeader(mCore, new MessageHeader(TRY_GET_PROBABILISTIC_REVEAL_TOKENS_ORDINAL, MessageHeader.MESSAGE_IS_RESPONSE_FLAG, mRequestId));
            mMessageReceiver.accept(_message);
        }
    }

    /**
     * Delivers a probabilistic-reveal-token reply to the callback once the header shows ordinal 2
     * and the is-response flag.
     */
    static class CoreHostTryGetProbabilisticRevealTokensResponseParamsForwardToCallback extends SideEffectFreeCloseable implements MessageReceiver {
        private final CoreHost.TryGetProbabilisticRevealTokens_Response mCallback;

        CoreHostTryGetProbabilisticRevealTokensResponseParamsForwardToCallback(CoreHost.TryGetProbabilisticRevealTokens_Response callback) {
            mCallback = callback;
        }

        @Override
        public boolean accept(Message message) {
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                if (!messageWithHeader.getHeader().validateHeader(TRY_GET_PROBABILISTIC_REVEAL_TOKENS_ORDINAL, MessageHeader.MESSAGE_IS_RESPONSE_FLAG)) {
                    return false;
                }
                CoreHostTryGetProbabilisticRevealTokensResponseParams response = CoreHostTryGetProbabilisticRevealTokensResponseParams.deserialize(messageWithHeader.getPayload());
                mCallback.call(response.outcome, response.result);
                return true;
            } catch (DeserializationException e) {
                return false;
            }
        }
    }

    /**
     * Header-only request struct for the probabilistic-reveal-token call. Its size of 8 matches
     * the header alone.
     */
    static final class CoreHostTryGetProbabilisticRevealTokensParams extends Struct {
        private static final int STRUCT_SIZE = 8;
        private static final DataHeader[] VERSION_ARRAY = {new DataHeader(8, 0)};
        private static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];

        private CoreHostTryGetProbabilisticRevealTokensParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public CoreHostTryGetProbabilisticRevealTokensParams() {
            this(0);
        }

        public static CoreHostTryGetProbabilisticRevealTokensParams deserialize(Message message) {
            return decode(new Decoder(message));
        }

        public static CoreHostTryGetProbabilisticRevealTokensParams deserialize(ByteBuffer data) {
            return deserialize(new Message(data, new ArrayList<>()));
        }

        public static CoreHostTryGetProbabilisticRevealTokensParams decode(Decoder decoder) {
            if (decoder == null) {
                return null;
            }
            decoder.increaseStackDepth();
            CoreHostTryGetProbabilisticRevealTokensParams result;
            try {
                DataHeader mainDataHeader = decoder.readAndValidateDataHeader(VERSION_ARRAY);
                int elementsOrVersion = mainDataHeader.elementsOrVersion;
                result = new CoreHostTryGetProbabilisticRevealTokensParams(elementsOrVersion);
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
     * Reply layout, 24 bytes: a required pointer to the outcome at offset 8 and a required pointer
     * to the result at offset 16.
     */
    static final class CoreHostTryGetProbabilisticRevealTokensResponseParams extends Struct {
        private static final int STRUCT_SIZE = 24;
        private static final DataHeader[] VERSION_ARRAY = {new DataHeader(24, 0)};
        private static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];
        public TryGetProbabilisticRevealTokensOutcome outcome;
        public TryGetProbabilisticRevealTokensResult result;

        private CoreHostTryGetProbabilisticRevealTokensResponseParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public CoreHostTryGetProbabilisticRevealTokensResponseParams() {
            this(0);
        }

        public static CoreHostTryGetProbabilisticRevealTokensResponseParams deserialize(Message message) {
            return decode(new Decoder(message));
        }

        public static CoreHostTryGetProbabilisticRevealTokensResponseParams deserialize(ByteBuffer data) {
            return deserialize(new Message(data, new ArrayList<>()));
        }

        public static CoreHostTryGetProbabilisticRevealTokensResponseParams decode(Decoder decoder) {
            if (decoder == null) {
                return null;
            }
            decoder.increaseStackDepth();
            CoreHostTryGetProbabilisticRevealTokensResponseParams result;
            try {
                DataHeader mainDataHeader = decoder.readAndValidateDataHeader(VERSION_ARRAY);
                int elementsOrVersion = mainDataHeader.elementsOrVersion;
                result = new CoreHostTryGetProbabilisticRevealTokensResponseParams(elementsOrVersion);
                // The two fields are decoded in offset order. If either decode throws, the
                // exception passes through finally, which still restores the stack depth.
                result.outcome = TryGetProbabilisticRevealTokensOutcome.decode(decoder.readPointer(8, false));
                result.result = TryGetProbabilisticRevealTokensResult.decode(decoder.readPointer(16, false));
            } finally {
                decoder.decreaseStackDepth();
            }
            return result;
        }

        @Override
        protected final void encode(Encoder encoder) {
            Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
            // Offsets 8 and 16 here must match decode, and false marks each pointer as required,
            // the same as on the read side.
            encoder0.encode(this.outcome, 8, false);
            encoder0.encode(this.result, 16, false);
        }
    }
}
