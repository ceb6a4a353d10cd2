/*
 * Carries three request/response calls over a Mojo message pipe: get subscription, subscribe and
 * unsubscribe, each keyed by a service worker registration id. Proxy serializes each request with
 * the expects-response flag and registers a ForwardToCallback receiver. When the reply arrives,
 * that receiver checks the header for the matching ordinal and response flag, decodes the response
 * struct and invokes the caller's callback. On the other end, Stub.acceptWithResponder decodes the
 * request and gives the implementation a ProxyToResponder. The implementation calls it to
 * serialize a reply that carries the original request id back through the responder. Stub.accept
 * handles only the run-or-close-pipe control message, since none of these calls is one-way.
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

class PushMessaging_Internal {
    /**
     * Reports the interface name and version 0 and builds Proxy and Stub; both Stub methods pass
     * this object to the control-message helpers.
     */
    public static final Interface.Manager<PushMessaging, PushMessaging.Proxy> MANAGER =
            new Interface.Manager<PushMessaging, PushMessaging.Proxy>() {
                @Override
                public String getName() {
                    return "blink.mojom.PushMessaging";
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
                public Stub buildStub(Core core, PushMessaging impl) {
                    return new Stub(core, impl);
                }

                @Override
                public PushMessaging[] buildArray(int size) {
                    return new PushMessaging[size];
                }
            };

    /**
     * Each ordinal is used three times and must match in all three places: in the request header,
     * in the reply header built by the responder, and in the validation done by ForwardToCallback.
     */
    private static final int GET_SUBSCRIPTION_ORDINAL = 0;
    private static final int SUBSCRIBE_ORDINAL = 1;
    private static final int UNSUBSCRIBE_ORDINAL = 2;

    static final class Stub extends Interface.Stub<PushMessaging> {
        Stub(Core core, PushMessaging impl) {
            super(core, impl);
        }

        @Override
        public boolean accept(Message message) {
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                MessageHeader header = messageWithHeader.getHeader();
                // The expected set is empty with the incoming sync bit mirrored, so the sync flag
                // alone does not cause rejection.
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
            } catch (DeserializationException e) {
                System.err.println(e.toString());
                return false;
            }
        }

        @Override
        public boolean acceptWithResponder(Message message, MessageReceiver receiver) {
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                MessageHeader header = messageWithHeader.getHeader();
                // Requests must carry the expects-response flag; the sync bit is copied from the
                // header as in accept.
                int flags = MessageHeader.MESSAGE_EXPECTS_RESPONSE_FLAG;
                if (header.hasFlag(MessageHeader.MESSAGE_IS_SYNC_FLAG)) {
                    flags |= MessageHeader.MESSAGE_IS_SYNC_FLAG;
                }
                if (!header.validateHeader(flags)) return false;
                switch(header.getType()) {
                    case GET_SUBSCRIPTION_ORDINAL: {
                        PushMessagingGetSubscriptionParams data =
                                PushMessagingGetSubscriptionParams.deserialize(messageWithHeader.getPayload());
                        // The responder captures the core, the reply receiver and this message's
                        // request id, so when the implementation invokes the callback the reply
                        // goes back under that id.
                        getImpl().getSubscription(data.serviceWorkerRegistrationId, new PushMessagingGetSubscriptionResponseParamsProxyToResponder(getCore(), receiver, header.getRequestId()));
                        return true;
                    }
                    case SUBSCRIBE_ORDINAL: {
                        PushMessagingSubscribeParams data =
                                PushMessagingSubscribeParams.deserialize(messageWithHeader.getPayload());
                        // Subscribe forwards three decoded fields in struct order: registration
                        // id, options and the user-gesture flag.
                        getImpl().subscribe(data.serviceWorkerRegistrationId, data.options, data.userGesture, new PushMessagingSubscribeResponseParamsProxyToResponder(getCore(), receiver, header.getRequestId()));
                        return true;
                    }
                    case UNSUBSCRIBE_ORDINAL: {
                        PushMessagingUnsubscribeParams data =
                                PushMessagingUnsubscribeParams.deserialize(messageWithHeader.getPayload());
                        // Unsubscribe's responder carries three values back: error type, whether
                        // the unsubscribe happened, and an error message.
                        getImpl().unsubscribe(data.serviceWorkerRegistrationId, new PushMessagingUnsubscribeResponseParamsProxyToResponder(getCore(), receiver, header.getRequestId()));
                        return true;
                    }
                    // Run control message.
                    case InterfaceControlMessagesConstants.RUN_MESSAGE_ID:
                        return InterfaceControlMessagesHelper.handleRun(getCore(), MANAGER, messageWithHeader, receiver);
                    default:
                        return false;
                }
            } catch (DeserializationException e) {
                // Decode failures are printed to stderr and reported as false; no responder is
                // created, so no reply is sent.
                System.err.println(e.toString());
                return false;
            }
        }
    }

    static final class Proxy extends Interface.AbstractProxy implements PushMessaging.Proxy {
        Proxy(Core core, MessageReceiverWithResponder messageReceiver) {
            super(core, messageReceiver);
        }

        @Override
        public void getSubscription(long serviceWorkerRegistrationId, PushMessaging.GetSubscription_Response callback) {
            PushMessagingGetSubscriptionParams _message = new PushMessagingGetSubscriptionParams();
            _message.serviceWorkerRegistrationId = serviceWorkerRegistrationId;
            getProxyHandler().getMessageReceiver().acceptWithResponder(_message.serializeWithHeader(getProxyHandler().getCore(), new MessageHeader(GET_SUBSCRIPTION_ORDINAL, MessageHeader.MESSAGE_EXPECTS_RESPONSE_FLAG, 0)), new PushMessagingGetSubscriptionResponseParamsForwardToCallback(callback));
        }

        @Override
        public void subscribe(long serviceWorkerRegistrationId, PushSubscriptionOptions options, boolean userGesture, PushMessaging.Subscribe_Response callback) {
            PushMessagingSubscribeParams _message = new PushMessagingSubscribeParams();
            _message.serviceWorkerRegistrationId = serviceWorkerRegistrationId;
            _message.options = options;
            _message.userGesture = userGesture;
            getProxyHandler().getMessageReceiver().acceptWithResponder(_message.serializeWithHeader(getProxyHandler().getCore(), new MessageHeader(SUBSCRIBE_ORDINAL, MessageHeader.MESSAGE_EXPECTS_RESPONSE_FLAG, 0)), new PushMessagingSubscribeResponseParamsForwardToCallback(callback));
        }

        @Override
        public void unsubscribe(long serviceWorkerRegistrationId, PushMessaging.Unsubscribe_Response callback) {
            PushMessagingUnsubscribeParams _message = new PushMessagingUnsubscribeParams();
            _message.serviceWorkerRegistrationId = serviceWorkerRegistrationId;
            getProxyHandler().getMessageReceiver().acceptWithResponder(_message.serializeWithHeader(getProxyHandler().getCore(), new MessageHeader(UNSUBSCRIBE_ORDINAL, MessageHeader.MESSAGE_EXPECTS_RESPONSE_FLAG, 0)), new PushMessagingUnsubscribeResponseParamsForwardToCallback(callback));
        }
    }

    /**
     * Implementation-side callback for getSubscription; each call serializes one reply and sends
     * it through the responder given by the Stub.
     */
    static class PushMessagingGetSubscriptionResponseParamsProxyToResponder implements PushMessaging.GetSubscription_Response {
        private final Core mCore;

        private final MessageReceiver mMessageReceiver;

        /**
         * Request id copied from the incoming header; it is written into the reply header so the
         * reply matches its request.
         */
        private final long mRequestId;

        PushMessagingGetSubscriptionResponseParamsProxyToResponder(Core core, MessageReceiver messageReceiver, long requestId) {
            mCore = core;
            mMessageReceiver = messageReceiver;
            mRequestId = requestId;
        }

        @Override
        public void call(int status, PushSubscription subscription) {
            PushMessagingGetSubscriptionResponseParams _response = new PushMessagingGetSubscriptionResponseParams();
            _response.status = status;
            _response.subscription = subscription;
            ServiceMessage _message = _response.serializeWithHeader(mCore, new MessageHeader(GET_SUBSCRIPTION_ORDINAL, MessageHeader.MESSAGE_IS_RESPONSE_FLAG, mRequestId));
            mMessageReceiver.accept(_message);
        }
    }

    /**
     * Caller-side receiver registered alongside the getSubscription request; it turns one reply
     * message into one callback invocation.
     */
    static class PushMessagingGetSubscriptionResponseParamsForwardToCallback extends SideEffectFreeCloseable implements MessageReceiver {
        private final PushMessaging.GetSubscription_Response mCallback;

        PushMessagingGetSubscriptionResponseParamsForwardToCallback(PushMessaging.GetSubscription_Response callback) {
            mCallback = callback;
        }

        @Override
        public boolean accept(Message message) {
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                if (!messageWithHeader.getHeader().validateHeader(GET_SUBSCRIPTION_ORDINAL, MessageHeader.MESSAGE_IS_RESPONSE_FLAG)) {
                    return false;
                }
                PushMessagingGetSubscriptionResponseParams response = PushMessagingGetSubscriptionResponseParams.deserialize(messageWithHeader.getPayload());
                mCallback.call(response.status, response.subscription);
                return true;
            } catch (DeserializationException e) {
                return false;
            }
        }
    }

    static final class PushMessagingGetSubscriptionParams extends Struct {
        /**
         * 16 bytes: the header plus the 64-bit registration id at offset 8.
         */
        private static final int STRUCT_SIZE = 16;
        private static final DataHeader[] VERSION_ARRAY = {new DataHeader(16, 0)};
        private static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];
        public long serviceWorkerRegistrationId;

        private PushMessagingGetSubscriptionParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public PushMessagingGetSubscriptionParams() {
            this(0);
        }

        public static PushMessagingGetSubscriptionParams deserialize(Message message) {
            return decode(new Decoder(message));
        }

        public static PushMessagingGetSubscriptionParams deserialize(ByteBuffer data) {
            return deserialize(new Message(data, new ArrayList<>()));
        }

        /**
         * A null decoder gives null. Otherwise the header is validated against version 0 and the
         * registration id is read as a long at offset 8.
         */
        public static PushMessagingGetSubscriptionParams decode(Decoder decoder) {
            if (decoder == null) {
                return null;
            }
            decoder.increaseStackDepth();
            PushMessagingGetSubscriptionParams result;
            try {
                DataHeader mainDataHeader = decoder.readAndValidateDataHeader(VERSION_ARRAY);
                int elementsOrVersion = mainDataHeader.elementsOrVersion;
                result = new PushMessagingGetSubscriptionParams(elementsOrVersion);
                // The long is read at offset 8, the same place encode writes it.
                result.serviceWorkerRegistrationId = decoder.readLong(8);
            } finally {
                decoder.decreaseStackDepth();
            }
            return result;
        }

        @Override
        protected final void encode(Encoder encoder) {
            Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
            encoder0.encode(this.serviceWorkerRegistrationId, 8);
        }
    }

    static final class PushMessagingGetSubscriptionResponseParams extends Struct {
        /**
         * 24 bytes: the header, the int status at offset 8 followed by 4 padding bytes, and a
         * pointer to the subscription at offset 16.
         */
        private static final int STRUCT_SIZE = 24;
        private static final DataHeader[] VERSION_ARRAY = {new DataHeader(24, 0)};
        private static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];
        public int status;
        public PushSubscription subscription;

        private PushMessagingGetSubscriptionResponseParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public PushMessagingGetSubscriptionResponseParams() {
            this(0);
        }

        public static PushMessagingGetSubscriptionResponseParams deserialize(Message message) {
            return decode(new Decoder(message));
        }

        public static PushMessagingGetSubscriptionResponseParams deserialize(ByteBuffer data) {
            return deserialize(new Message(data, new ArrayList<>()));
        }

        /**
         * Reads status first, then follows the pointer at 16 to decode the nested subscription,
         * flagged non-nullable as in encode.
         */
        public static PushMessagingGetSubscriptionResponseParams decode(Decoder decoder) {
            if (decoder == null) {
                return null;
            }
            decoder.increaseStackDepth();
            PushMessagingGetSubscriptionResponseParams result;
            try {
                DataHeader mainDataHeader = decoder.readAndValidateDataHeader(VERSION_ARRAY);
                int elementsOrVersion = mainDataHeader.elementsOrVersion;
                result = new PushMessagingGetSubscriptionResponseParams(elementsOrVersion);
                result.status = decoder.readInt(8);
                result.subscription = PushSubscription.decode(decoder.readPointer(16, false));
            } finally {
                decoder.decreaseStackDepth();
            }
            return result;
        }

        @Override
        protected final void encode(Encoder encoder) {
            // Status is written at 8 and the subscription pointer at 16, matching decode.
            Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
            encoder0.encode(this.status, 8);
            encoder0.encode(this.subscription, 16, false);
        }
    }

    /**
     * Implementation-side callback for subscribe; it builds the same kind of reply as the
     * getSubscription responder, but under ordinal 1.
     */
    static class PushMessagingSubscribeResponseParamsProxyToResponder implements PushMessaging.Subscribe_Response {
        private final Core mCore;

        private final MessageReceiver mMessageReceiver;

        private final long mRequestId;

        PushMessagingSubscribeResponseParamsProxyToResponder(Core core, MessageReceiver messageReceiver, long requestId) {
            mCore = core;
            mMessageReceiver = messageReceiver;
            mRequestId = requestId;
        }

        @Override
        public void call(int status, PushSubscription subscription) {
            PushMessagingSubscribeResponseParams _response = new PushMessagingSubscribeResponseParams();
            _response.status = status;
            _response.subscription = subscription;
            ServiceMessage _message = _response.serializeWithHeader(mCore, new MessageHeader(SUBSCRIBE_ORDINAL, MessageHeader.MESSAGE_IS_RESPONSE_FLAG, mRequestId));
            mMessageReceiver.accept(_message);
        }
    }

    /**
     * Caller-side receiver registered with a subscribe request; it forwards the decoded status and
     * subscription to the callback.
     */
    static class PushMessagingSubscribeResponseParamsForwardToCallback extends SideEffectFreeCloseable implements MessageReceiver {
        private final PushMessaging.Subscribe_Response mCallback;

        PushMessagingSubscribeResponseParamsForwardToCallback(PushMessaging.Subscribe_Response callback) {
            mCallback = callback;
        }

        @Override
        public boolean accept(Message message) {
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                if (!messageWithHeader.getHeader().validateHeader(SUBSCRIBE_ORDINAL, MessageHeader.MESSAGE_IS_RESPONSE_FLAG)) {
                    return false;
                }
                PushMessagingSubscribeResponseParams response = PushMessagingSubscribeResponseParams.deserialize(messageWithHeader.getPayload());
                mCallback.call(response.status, response.subscription);
                return true;
            } catch (DeserializationException e) {
                return false;
            }
        }
    }

    static final class PushMessagingSubscribeParams extends Struct {
        /**
         * 32 bytes: the header, the 64-bit id at 8, the options pointer at 16, and the
         * user-gesture boolean as bit 0 of the byte at 24, padded out to 32.
         */
        private static final int STRUCT_SIZE = 32;
        private static final DataHeader[] VERSION_ARRAY = {new DataHeader(32, 0)};
        private static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];
        public long serviceWorkerRegistrationId;
        public PushSubscriptionOptions options;
        public boolean userGesture;

        private PushMessagingSubscribeParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public PushMessagingSubscribeParams() {
            this(0);
        }

        public static PushMessagingSubscribeParams deserialize(Message message) {
            return decode(new Decoder(message));
        }

        public static PushMessagingSubscribeParams deserialize(ByteBuffer data) {
            return deserialize(new Message(data, new ArrayList<>()));
        }

        /**
         * A null decoder gives null. Otherwise fields are read in offset order: the long id, the
         * nested options through a non-nullable pointer, then the boolean bit.
         */
        public static PushMessagingSubscribeParams decode(Decoder decoder) {
            if (decoder == null) {
                return null;
            }
            decoder.increaseStackDepth();
            PushMessagingSubscribeParams result;
            try {
                DataHeader mainDataHeader = decoder.readAndValidateDataHeader(VERSION_ARRAY);
                int elementsOrVersion = mainDataHeader.elementsOrVersion;
                result = new PushMessagingSubscribeParams(elementsOrVersion);
                result.serviceWorkerRegistrationId = decoder.readLong(8);
                result.options = PushSubscriptionOptions.decode(decoder.readPointer(16, false));
                // readBoolean takes a byte offset and a bit index; byte 24, bit 0 must match the
                // encode call below.
                result.userGesture = decoder.readBoolean(24, 0);
            } finally {
                decoder.decreaseStackDepth();
            }
            return result;
        }

        @Override
        protected final void encode(Encoder encoder) {
            // Offsets mirror decode: id at 8, options pointer at 16, gesture flag at byte 24 bit
            // 0.
            Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
            encoder0.encode(this.serviceWorkerRegistrationId, 8);
            encoder0.encode(this.options, 16, false);
            encoder0.encode(this.userGesture, 24, 0);
        }
    }

    static final class PushMessagingSubscribeResponseParams extends Struct {
        /**
         * Same 24-byte layout as the get-subscription response: status at 8 and the subscription
         * pointer at 16.
         */
        private static final int STRUCT_SIZE = 24;
        private static final DataHeader[] VERSION_ARRAY = {new DataHeader(24, 0)};
        private static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];
        public int status;
        public PushSubscription subscription;

        private PushMessagingSubscribeResponseParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public PushMessagingSubscribeResponseParams() {
            this(0);
        }

        public static PushMessagingSubscribeResponseParams deserialize(Message message) {
            return decode(new Decoder(message));
        }

        public static PushMessagingSubscribeResponseParams deserialize(ByteBuffer data) {
            return deserialize(new Message(data, new ArrayList<>()));
        }

        /**
         * A null decoder gives null. Otherwise status is read at 8 and the non-nullable
         * subscription pointer at 16, as in the get-subscription response.
         */
        public static PushMessagingSubscribeResponseParams decode(Decoder decoder) {
            if (decoder == null) {
                return null;
            }
            decoder.increaseStackDepth();
            PushMessagingSubscribeResponseParams result;
            try {
                DataHeader mainDataHeader = decoder.readAndValidateDataHeader(VERSION_ARRAY);
                int elementsOrVersion = mainDataHeader.elementsOrVersion;
                result = new PushMessagingSubscribeResponseParams(elementsOrVersion);
                result.status = decoder.readInt(8);
                result.subscription = PushSubscription.decode(decoder.readPointer(16, false));
            } finally {
                decoder.decreaseStackDepth();
            }
            return result;
        }

        @Override
        protected final void encode(Encoder encoder) {
            Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
            encoder0.encode(this.status, 8);
            encoder0.encode(this.subscription, 16, false);
        }
    }

    /**
     * Implementation-side callback for unsubscribe; each call serializes one three-field reply
     * under ordinal 2.
     */
    static class PushMessagingUnsubscribeResponseParamsProxyToResponder implements PushMessaging.Unsubscribe_Response {
        private final Core mCore;

        private final MessageReceiver mMessageReceiver;

        private final long mRequestId;

        PushMessagingUnsubscribeResponseParamsProxyToResponder(Core core, MessageReceiver messageReceiver, long requestId) {
            mCore = core;
            mMessageReceiver = messageReceiver;
            mRequestId = requestId;
        }

        @Override
        public void call(int errorType, boolean didUnsubscribe, String errorMessage) {
            PushMessagingUnsubscribeResponseParams _response = new PushMessagingUnsubscribeResponseParams();
            _response.errorType = errorType;
            _response.didUnsubscribe = didUnsubscribe;
            _response.errorMessage = errorMessage;
            ServiceMessage _message = _response.serializeWithHeader(mCore, new MessageHeader(UNSUBSCRIBE_ORDINAL, MessageHeader.MESSAGE_IS_RESPONSE_FLAG, mRequestId));
            mMessageReceiver.accept(_message);
        }
    }

    /**
     * Caller-side receiver registered with an unsubscribe request; it unpacks the reply into the
     * callback's three arguments.
     */
    static class PushMessagingUnsubscribeResponseParamsForwardToCallback extends SideEffectFreeCloseable implements MessageReceiver {
        private final PushMessaging.Unsubscribe_Response mCallback;

        PushMessagingUnsubscribeResponseParamsForwardToCallback(PushMessaging.Unsubscribe_Response callback) {
            mCallback = callback;
        }

        @Override
        public boolean accept(Message message) {
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                if (!messageWithHeader.getHeader().validateHeader(UNSUBSCRIBE_ORDINAL, MessageHeader.MESSAGE_IS_RESPONSE_FLAG)) {
                    return false;
                }
                PushMessagingUnsubscribeResponseParams response = PushMessagingUnsubscribeResponseParams.deserialize(messageWithHeader.getPayload());
                mCallback.call(response.errorType, response.didUnsubscribe, response.errorMessage);
                return true;
            } catch (DeserializationException e) {
                return false;
            }
        }
    }

    static final class PushMessagingUnsubscribeParams extends Struct {
        /**
         * 16 bytes: the header plus the 64-bit registration id at offset 8.
         */
        private static final int STRUCT_SIZE = 16;
        private static final DataHeader[] VERSION_ARRAY = {new DataHeader(16, 0)};
        private static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];
        public long serviceWorkerRegistrationId;

        private PushMessagingUnsubscribeParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public PushMessagingUnsubscribeParams() {
            this(0);
        }

        public static PushMessagingUnsubscribeParams deserialize(Message message) {
            return decode(new Decoder(message));
        }

        public static PushMessagingUnsubscribeParams deserialize(ByteBuffer data) {
            return deserialize(new Message(data, new ArrayList<>()));
        }

        /**
         * A null decoder gives null. Otherwise the header is validated and the registration id is
         * read as a long at offset 8.
         */
        public static PushMessagingUnsubscribeParams decode(Decoder decoder) {
            if (decoder == null) {
                return null;
            }
            decoder.increaseStackDepth();
            PushMessagingUnsubscribeParams result;
            try {
                DataHeader mainDataHeader = decoder.readAndValidateDataHeader(VERSION_ARRAY);
                int elementsOrVersion = mainDataHeader.elementsOrVersion;
                result = new PushMessagingUnsubscribeParams(elementsOrVersion);
                result.serviceWorkerRegistrationId = decoder.readLong(8);
            } finally {
                decoder.decreaseStackDepth();
            }
            return result;
        }

        @Override
        protected final void encode(Encoder encoder) {
            Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
            encoder0.encode(this.serviceWorkerRegistrationId, 8);
        }
    }

    static final class PushMessagingUnsubscribeResponseParams extends Struct {
        /**
         * 24 bytes: the header, the int errorType at 8, the didUnsubscribe flag as bit 0 of byte
         * 12 right after it, and the error message string pointer at 16.
         */
        private static final int STRUCT_SIZE = 24;
        private static final DataHeader[] VERSION_ARRAY = {new DataHeader(24, 0)};
        private static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];
        public int errorType;
        public boolean didUnsubscribe;
        public String errorMessage;

        private PushMessagingUnsubscribeResponseParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public PushMessagingUnsubscribeResponseParams() {
            this(0);
        }

        public static PushMessagingUnsubscribeResponseParams deserialize(Message message) {
            return decode(new Decoder(message));
        }

        public static PushMessagingUnsubscribeResponseParams deserialize(ByteBuffer data) {
            return deserialize(new Message(data, new ArrayList<>()));
        }

        /**
         * A null decoder gives null. Otherwise the three fields are read in offset order, with the
         * string decoded through a non-nullable pointer at 16.
         */
        public static PushMessagingUnsubscribeResponseParams decode(Decoder decoder) {
            if (decoder == null) {
                return null;
            }
            decoder.increaseStackDepth();
            PushMessagingUnsubscribeResponseParams result;
            try {
                DataHeader mainDataHeader = decoder.readAndValidateDataHeader(VERSION_ARRAY);
                int elementsOrVersion = mainDataHeader.elementsOrVersion;
                result = new PushMessagingUnsubscribeResponseParams(elementsOrVersion);
                result.errorType = decoder.readInt(8);
                // The boolean shares the 8-byte word at offset 8 with errorType: bytes 8 to 11
                // hold the int and bit 0 of byte 12 holds the flag.
                result.didUnsubscribe = decoder.readBoolean(12, 0);
                result.errorMessage = decoder.readString(16, false);
            } finally {
                decoder.decreaseStackDepth();
            }
            return result;
        }

        @Override
        protected final void encode(Encoder encoder) {
            Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
            encoder0.encode(this.errorType, 8);
            encoder0.encode(this.didUnsubscribe, 12, 0);
            encoder0.encode(this.errorMessage, 16, false);
        }
    }
}
