/*
 * Mojo binding plumbing for a two-method query interface in which both calls take an origin and
 * answer asynchronously with a result struct. On the caller side, the Proxy sends each request
 * flagged as expecting a response and pairs it with a ForwardToCallback receiver, which decodes
 * the reply and calls the user's callback. On the serving side, the Stub decodes the request in
 * acceptWithResponder and gives the implementation a ProxyToResponder. That responder's call
 * method serializes the result under the same ordinal, using the request id taken from the
 * incoming header. Each params struct is a 16-byte layout holding one pointer at offset 8.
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
import org.chromium.url.internal.mojom.Origin;

class TrustTokenQueryAnswerer_Internal {
    /**
     * Name and version 0 identify the interface, and the Stub passes this manager into both
     * control-message helpers.
     */
    public static final Interface.Manager<TrustTokenQueryAnswerer, TrustTokenQueryAnswerer.Proxy> MANAGER =
            new Interface.Manager<TrustTokenQueryAnswerer, TrustTokenQueryAnswerer.Proxy>() {
                @Override
                public String getName() {
                    return "network.mojom.TrustTokenQueryAnswerer";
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
                public Stub buildStub(Core core, TrustTokenQueryAnswerer impl) {
                    return new Stub(core, impl);
                }

                @Override
                public TrustTokenQueryAnswerer[] buildArray(int size) {
                    return new TrustTokenQueryAnswerer[size];
                }
            };

    /**
     * Each ordinal is used three times per method: on the request header, on the response header,
     * and when the forwarding receiver validates the reply. A mismatch in any of these places
     * breaks the pairing.
     */
    private static final int HAS_REDEMPTION_RECORD_ORDINAL = 0;
    private static final int HAS_TRUST_TOKENS_ORDINAL = 1;

    /**
     * Serving side: turns incoming requests into implementation calls and wires up a responder for
     * each one.
     */
    static final class Stub extends Interface.Stub<TrustTokenQueryAnswerer> {
        Stub(Core core, TrustTokenQueryAnswerer impl) {
            super(core, impl);
        }

        @Override
        public boolean accept(Message message) {
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                MessageHeader header = messageWithHeader.getHeader();
                // Neither query method is one-way, so this flag-free path handles only the
                // run-or-close-pipe control message. A query request arriving here falls to
                // default and returns false.
                int flags = MessageHeader.NO_FLAG;
                if (header.hasFlag(MessageHeader.MESSAGE_IS_SYNC_FLAG)) {
                    flags |= MessageHeader.MESSAGE_IS_SYNC_FLAG;
                }
                // A header whose flags do not match is rejected before any payload is read.
                if (!header.validateHeader(flags)) return false;
                switch(header.getType()) {
                    // Run-or-close-pipe control message.
                    case InterfaceControlMessagesConstants.RUN_OR_CLOSE_PIPE_MESSAGE_ID:
                        return InterfaceControlMessagesHelper.handleRunOrClosePipe(MANAGER, messageWithHeader);
                    default:
                        return false;
                }
            } catch (DeserializationException e) {
                // Decode failures are printed to stderr and reported as unhandled.
                System.err.println(e.toString());
                return false;
            }
        }

        @Override
        public boolean acceptWithResponder(Message message, MessageReceiver receiver) {
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                MessageHeader header = messageWithHeader.getHeader();
                // Expected flags are the response-required bit plus the header's own sync bit, so
                // sync and async requests both pass this check.
                int flags = MessageHeader.MESSAGE_EXPECTS_RESPONSE_FLAG;
                if (header.hasFlag(MessageHeader.MESSAGE_IS_SYNC_FLAG)) {
                    flags |= MessageHeader.MESSAGE_IS_SYNC_FLAG;
                }
                if (!header.validateHeader(flags)) return false;
                switch(header.getType()) {
                    case HAS_REDEMPTION_RECORD_ORDINAL: {
                        TrustTokenQueryAnswererHasRedemptionRecordParams data =
                                TrustTokenQueryAnswererHasRedemptionRecordParams.deserialize(messageWithHeader.getPayload());
                        // The responder captures the core, the reply receiver and this header's
                        // request id. That lets an answer sent later from its call method be
                        // addressed back to this request.
                        getImpl().hasRedemptionRecord(data.issuer, new TrustTokenQueryAnswererHasRedemptionRecordResponseParamsProxyToResponder(getCore(), receiver, header.getRequestId()));
                        return true;
                    }
                    case HAS_TRUST_TOKENS_ORDINAL: {
                        TrustTokenQueryAnswererHasTrustTokensParams data =
                                TrustTokenQueryAnswererHasTrustTokensParams.deserialize(messageWithHeader.getPayload());
                        // Same pattern as the case above, with the top-level origin as the only
                        // argument.
                        getImpl().hasTrustTokens(data.topLevel, new TrustTokenQueryAnswererHasTrustTokensResponseParamsProxyToResponder(getCore(), receiver, header.getRequestId()));
                        return true;
                    }
                    // Run control message.
                    case InterfaceControlMessagesConstants.RUN_MESSAGE_ID:
                        // Control run messages also need a reply, so they are handled on this path
                        // with the receiver passed through.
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
     * Caller side: each method sends its request through acceptWithResponder, together with a
     * receiver bound to the caller's callback.
     */
    static final class Proxy extends Interface.AbstractProxy implements TrustTokenQueryAnswerer.Proxy {
        Proxy(Core core, MessageReceiverWithResponder messageReceiver) {
            super(core, messageReceiver);
        }

        @Override
        public void hasRedemptionRecord(Origin issuer, TrustTokenQueryAnswerer.HasRedemptionRecord_Response callback) {
            TrustTokenQueryAnswererHasRedemptionRecordParams _message = new TrustTokenQueryAnswererHasRedemptionRecordParams();
            _message.issuer = issuer;
            // The header carries the ordinal, the expects-response flag and a request id of 0 as
            // written here. The ForwardToCallback receiver passed alongside is what later receives
            // the reply.
            getProxyHandler().getMessageReceiver().acceptWithResponder(_message.serializeWithHeader(getProxyHandler().getCore(), new MessageHeader(HAS_REDEMPTION_RECORD_ORDINAL, MessageHeader.MESSAGE_EXPECTS_RESPONSE_FLAG, 0)), new TrustTokenQueryAnswererHasRedemptionRecordResponseParamsForwardToCallback(callback));
        }

        @Override
        public void hasTrustTokens(Origin topLevel, TrustTokenQueryAnswerer.HasTrustTokens_Response callback) {
            TrustTokenQueryAnswererHasTrustTokensParams _message = new TrustTokenQueryAnswererHasTrustTokensParams();
            _message.topLevel = topLevel;
            // Same sending pattern as hasRedemptionRecord, differing only in ordinal, params
            // struct and callback wrapper.
            getProxyHandler().getMessageReceiver().acceptWithResponder(_message.serializeWithHeader(getProxyHandler().getCore(), new MessageHeader(HAS_TRUST_TOKENS_ORDINAL, MessageHeader.MESSAGE_EXPECTS_RESPONSE_FLAG, 0)), new TrustTokenQueryAnswererHasTrustTokensResponseParamsForwardToCallback(callback));
        }
    }

    /**
     * Server-side responder for hasRedemptionRecord that holds what it needs to address one reply
     * to one request.
     */
    static class TrustTokenQueryAnswererHasRedemptionRecordResponseParamsProxyToResponder implements TrustTokenQueryAnswerer.HasRedemptionRecord_Response {
        private final Core mCore;

        private final MessageReceiver mMessageReceiver;

        /**
         * Copied from the request header. The reply header repeats it so the caller's side can
         * match the reply to its request.
         */
        private final long mRequestId;

        TrustTokenQueryAnswererHasRedemptionRecordResponseParamsProxyToResponder(Core core, MessageReceiver messageReceiver, long requestId) {
            mCore = core;
            mMessageReceiver = messageReceiver;
            mRequestId = requestId;
        }

        @Override
        public void call(HasRedemptionRecordResult hasRedemptionRecordResult) {
            TrustTokenQueryAnswererHasRedemptionRecordResponseParams _response = new TrustTokenQueryAnswererHasRedemptionRecordResponseParams();
            _response.hasRedemptionRecordResult = hasRedemptionRecordResult;
            // The reply reuses the request's ordinal and sets the is-response flag, which is
            // exactly what the ForwardToCallback checks on the other end.
            ServiceMessage _message = _response.serializeWithHeader(mCore, new MessageHeader(HAS_REDEMPTION_RECORD_ORDINAL, MessageHeader.MESSAGE_IS_RESPONSE_FLAG, mRequestId));
            // Sent with accept because a reply does not itself expect a response.
            mMessageReceiver.accept(_message);
        }
    }

    /**
     * Caller-side receiver for a hasRedemptionRecord reply: it validates the reply, decodes it and
     * forwards the result to the stored callback.
     */
    static class TrustTokenQueryAnswererHasRedemptionRecordResponseParamsForwardToCallback extends SideEffectFreeCloseable implements MessageReceiver {
        private final TrustTokenQueryAnswerer.HasRedemptionRecord_Response mCallback;

        TrustTokenQueryAnswererHasRedemptionRecordResponseParamsForwardToCallback(TrustTokenQueryAnswerer.HasRedemptionRecord_Response callback) {
            mCallback = callback;
        }

        @Override
        public boolean accept(Message message) {
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                // Rejects anything that is not a response for this ordinal before decoding, so a
                // mismatched message never reaches the callback.
                if (!messageWithHeader.getHeader().validateHeader(HAS_REDEMPTION_RECORD_ORDINAL, MessageHeader.MESSAGE_IS_RESPONSE_FLAG)) {
                    return false;
                }
                TrustTokenQueryAnswererHasRedemptionRecordResponseParams response = TrustTokenQueryAnswererHasRedemptionRecordResponseParams.deserialize(messageWithHeader.getPayload());
                // The decoded result is handed over as is, with no further check made here.
                mCallback.call(response.hasRedemptionRecordResult);
                return true;
            } catch (DeserializationException e) {
                // Unlike the Stub, a decode failure here returns false without logging, and the
                // callback is not called.
                return false;
            }
        }
    }

    /**
     * Request struct: an 8-byte header plus one 8-byte pointer to the issuer origin at offset 8,
     * for a total of 16 bytes.
     */
    static final class TrustTokenQueryAnswererHasRedemptionRecordParams extends Struct {
        private static final int STRUCT_SIZE = 16;
        private static final DataHeader[] VERSION_ARRAY = {new DataHeader(16, 0)};
        private static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];
        public Origin issuer;

        private TrustTokenQueryAnswererHasRedemptionRecordParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public TrustTokenQueryAnswererHasRedemptionRecordParams() {
            this(0);
        }

        public static TrustTokenQueryAnswererHasRedemptionRecordParams deserialize(Message message) {
            return decode(new Decoder(message));
        }

        public static TrustTokenQueryAnswererHasRedemptionRecordParams deserialize(ByteBuffer data) {
            return deserialize(new Message(data, new ArrayList<>()));
        }

        public static TrustTokenQueryAnswererHasRedemptionRecordParams decode(Decoder decoder) {
            if (decoder == null) {
                return null;
            }
            // Depth is raised before reading and restored in finally, so a failed header check or
            // failed origin decode leaves the decoder balanced.
            decoder.increaseStackDepth();
            TrustTokenQueryAnswererHasRedemptionRecordParams result;
            try {
                // The header must match the single version-0 entry of size 16. A mismatch raises a
                // DeserializationException, which the Stub catches.
                DataHeader mainDataHeader = decoder.readAndValidateDataHeader(VERSION_ARRAY);
                int elementsOrVersion = mainDataHeader.elementsOrVersion;
                result = new TrustTokenQueryAnswererHasRedemptionRecordParams(elementsOrVersion);
                // The pointer at offset 8 is read with nullable set to false, and the origin is
                // decoded from where it points.
                result.issuer = Origin.decode(decoder.readPointer(8, false));
            } finally {
                decoder.decreaseStackDepth();
            }
            return result;
        }

        @Override
        protected final void encode(Encoder encoder) {
            Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
            // Must use the same offset and nullability that decode reads.
            encoder0.encode(this.issuer, 8, false);
        }
    }

    /**
     * Reply struct with the same 16-byte layout, where the slot at offset 8 points to the result
     * struct.
     */
    static final class TrustTokenQueryAnswererHasRedemptionRecordResponseParams extends Struct {
        private static final int STRUCT_SIZE = 16;
        private static final DataHeader[] VERSION_ARRAY = {new DataHeader(16, 0)};
        private static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];
        public HasRedemptionRecordResult hasRedemptionRecordResult;

        private TrustTokenQueryAnswererHasRedemptionRecordResponseParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public TrustTokenQueryAnswererHasRedemptionRecordResponseParams() {
            this(0);
        }

        public static TrustTokenQueryAnswererHasRedemptionRecordResponseParams deserialize(Message message) {
            return decode(new Decoder(message));
        }

        public static TrustTokenQueryAnswererHasRedemptionRecordResponseParams deserialize(ByteBuffer data) {
            return deserialize(new Message(data, new ArrayList<>()));
        }

        public static TrustTokenQueryAnswererHasRedemptionRecordResponseParams decode(Decoder decoder) {
            if (decoder == null) {
                return null;
            }
            decoder.increaseStackDepth();
            TrustTokenQueryAnswererHasRedemptionRecordResponseParams result;
            try {
                DataHeader mainDataHeader = decoder.readAndValidateDataHeader(VERSION_ARRAY);
                int elementsOrVersion = mainDataHeader.elementsOrVersion;
                result = new TrustTokenQueryAnswererHasRedemptionRecordResponseParams(elementsOrVersion);
                // The result is decoded from the non-nullable pointer at offset 8.
                result.hasRedemptionRecordResult = HasRedemptionRecordResult.decode(decoder.readPointer(8, false));
            } finally {
                decoder.decreaseStackDepth();
            }
            return result;
        }

        @Override
        protected final void encode(Encoder encoder) {
            Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
            // Writes the result pointer at offset 8 as not nullable, mirroring decode.
            encoder0.encode(this.hasRedemptionRecordResult, 8, false);
        }
    }

    /**
     * Server-side responder for hasTrustTokens, with the same shape as the redemption-record
     * responder but bound to HAS_TRUST_TOKENS_ORDINAL.
     */
    static class TrustTokenQueryAnswererHasTrustTokensResponseParamsProxyToResponder implements TrustTokenQueryAnswerer.HasTrustTokens_Response {
        private final Core mCore;

        private final MessageReceiver mMessageReceiver;

        private final long mRequestId;

        TrustTokenQueryAnswererHasTrustTokensResponseParamsProxyToResponder(Core core, MessageReceiver messageReceiver, long requestId) {
            mCore = core;
            mMessageReceiver = messageReceiver;
            mRequestId = requestId;
        }

        @Override
        public void call(HasTrustTokensResult hasTrustTokensResult) {
            // A fresh response struct is built for each call, so each call produces its own reply
            // message.
            TrustTokenQueryAnswererHasTrustTokensResponseParams _response = new TrustTokenQueryAnswererHasTrustTokensResponseParams();
            _response.hasTrustTokensResult = hasTrustTokensResult;
            // Ordinal, is-response flag and stored request id must match what the caller's
            // forwarding receiver checks, or that receiver returns false.
            ServiceMessage _message = _response.serializeWithHeader(mCore, new MessageHeader(HAS_TRUST_TOKENS_ORDINAL, MessageHeader.MESSAGE_IS_RESPONSE_FLAG, mRequestId));
            mMessageReceiver.accept(_message);
        }
    }

    /**
     * Caller-side receiver for a hasTrustTokens reply, the counterpart of the responder above.
     */
    static class TrustTokenQueryAnswererHasTrustTokensResponseParamsForwardToCallback extends SideEffectFreeCloseable implements MessageReceiver {
        private final TrustTokenQueryAnswerer.HasTrustTokens_Response mCallback;

        TrustTokenQueryAnswererHasTrustTokensResponseParamsForwardToCallback(TrustTokenQueryAnswerer.HasTrustTokens_Response callback) {
            mCallback = callback;
        }

        @Override
        public boolean accept(Message message) {
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                // Only a response for HAS_TRUST_TOKENS_ORDINAL passes. Anything else returns false
                // before decoding.
                if (!messageWithHeader.getHeader().validateHeader(HAS_TRUST_TOKENS_ORDINAL, MessageHeader.MESSAGE_IS_RESPONSE_FLAG)) {
                    return false;
                }
                TrustTokenQueryAnswererHasTrustTokensResponseParams response = TrustTokenQueryAnswererHasTrustTokensResponseParams.deserialize(messageWithHeader.getPayload());
                mCallback.call(response.hasTrustTokensResult);
                return true;
            } catch (DeserializationException e) {
                return false;
            }
        }
    }

    /**
     * Request struct holding the top-level origin pointer at offset 8 in a 16-byte layout.
     */
    static final class TrustTokenQueryAnswererHasTrustTokensParams extends Struct {
        private static final int STRUCT_SIZE = 16;
        private static final DataHeader[] VERSION_ARRAY = {new DataHeader(16, 0)};
        private static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];
        public Origin topLevel;

        private TrustTokenQueryAnswererHasTrustTokensParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public TrustTokenQueryAnswererHasTrustTokensParams() {
            this(0);
        }

        public static TrustTokenQueryAnswererHasTrustTokensParams deserialize(Message message) {
            return decode(new Decoder(message));
        }

        public static TrustTokenQueryAnswererHasTrustTokensParams deserialize(ByteBuffer data) {
            return deserialize(new Message(data, new ArrayList<>()));
        }

        public static TrustTokenQueryAnswererHasTrustTokensParams decode(Decoder decoder) {
            if (decoder == null) {
                return null;
            }
            // Depth tracking is balanced in finally, as in the other params structs.
            decoder.increaseStackDepth();
            TrustTokenQueryAnswererHasTrustTokensParams result;
            try {
                DataHeader mainDataHeader = decoder.readAndValidateDataHeader(VERSION_ARRAY);
                int elementsOrVersion = mainDataHeader.elementsOrVersion;
                result = new TrustTokenQueryAnswererHasTrustTokensParams(elementsOrVersion);
                result.topLevel = Origin.decode(decoder.readPointer(8, false));
            } finally {
                decoder.decreaseStackDepth();
            }
            return result;
        }

        @Override
        protected final void encode(Encoder encoder) {
            Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
            encoder0.encode(this.topLevel, 8, false);
        }
    }

    /**
     * Reply struct in which offset 8 points to the result that the forwarding receiver passes to
     * the callback.
     */
    static final class TrustTokenQueryAnswererHasTrustTokensResponseParams extends Struct {
        private static final int STRUCT_SIZE = 16;
        private static final DataHeader[] VERSION_ARRAY = {new DataHeader(16, 0)};
        private static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];
        public HasTrustTokensResult hasTrustTokensResult;

        private TrustTokenQueryAnswererHasTrustTokensResponseParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public TrustTokenQueryAnswererHasTrustTokensResponseParams() {
            this(0);
        }

        public static TrustTokenQueryAnswererHasTrustTokensResponseParams deserialize(Message message) {
            return decode(new Decoder(message));
        }

        public static TrustTokenQueryAnswererHasTrustTokensResponseParams deserialize(ByteBuffer data) {
            return deserialize(new Message(data, new ArrayList<>()));
        }

        public static TrustTokenQueryAnswererHasTrustTokensResponseParams decode(Decoder decoder) {
            // A null decoder yields a null result rather than an exception.
            if (decoder == null) {
                return null;
            }
            decoder.increaseStackDepth();
            TrustTokenQueryAnswererHasTrustTokensResponseParams result;
            try {
                DataHeader mainDataHeader = decoder.readAndValidateDataHeader(VERSION_ARRAY);
                int elementsOrVersion = mainDataHeader.elementsOrVersion;
                result = new TrustTokenQueryAnswererHasTrustTokensResponseParams(elementsOrVersion);
                result.hasTrustTokensResult = HasTrustTokensResult.decode(decoder.readPointer(8, false));
            } finally {
                decoder.decreaseStackDepth();
            }
            return result;
        }

        @Override
        protected final void encode(Encoder encoder) {
            Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
            // Written at the offset decode reads, with nullable set to false.
            encoder0.encode(this.hasTrustTokensResult, 8, false);
        }
    }
}
