/*
 * Glue for the blink.mojom.CookieStore interface, whose three methods each take a service worker
 * registration id and reply with a success flag. On the calling side, Proxy packs the arguments
 * into a params struct and tags it with the method ordinal and the expects-response flag. It sends
 * the struct with a ForwardToCallback that later checks and decodes the reply and calls the user's
 * callback. On the serving side, Stub checks the header, switches on the ordinal, decodes the
 * params and calls the implementation with a ProxyToResponder, which encodes the reply under the
 * same ordinal and request id. The nested structs fix the byte layout both sides must agree on.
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

class CookieStore_Internal {
    /**
     * MANAGER ties the interface name and version 0 to factories for Proxy, Stub and arrays. Stub
     * also passes it to the control-message helpers, so it must describe this same interface.
     */
    public static final Interface.Manager<CookieStore, CookieStore.Proxy> MANAGER =
            new Interface.Manager<CookieStore, CookieStore.Proxy>() {
                @Override
                public String getName() {
                    return "blink.mojom.CookieStore";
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
                public Stub buildStub(Core core, CookieStore impl) {
                    return new Stub(core, impl);
                }

                @Override
                public CookieStore[] buildArray(int size) {
                    return new CookieStore[size];
                }
            };

    /**
     * Ordinals are the message type numbers on the wire. A request and its reply share one, so
     * changing a value breaks both the Stub switch and the reply header checks in the
     * ForwardToCallback classes.
     */
    private static final int GET_SUBSCRIPTIONS_ORDINAL = 0;
    private static final int ADD_SUBSCRIPTIONS_ORDINAL = 1;
    private static final int REMOVE_SUBSCRIPTIONS_ORDINAL = 2;

    /**
     * Receives messages for a CookieStore implementation and turns each valid request into a call
     * on it, obtained through getImpl.
     */
    static final class Stub extends Interface.Stub<CookieStore> {
        Stub(Core core, CookieStore impl) {
            super(core, impl);
        }

        @Override
        public boolean accept(Message message) {
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                MessageHeader header = messageWithHeader.getHeader();
                // Expected flags start empty, and copying the sync bit from the header lets sync
                // and async messages both pass. Any other flag, such as expects-response, is not
                // in the expected set.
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
                // A malformed payload is logged and rejected with false rather than letting the
                // exception reach the caller.
                System.err.println(e.toString());
                return false;
            }
        }

        @Override
        public boolean acceptWithResponder(Message message, MessageReceiver receiver) {
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                MessageHeader header = messageWithHeader.getHeader();
                // Requests here must expect a reply, so expects-response is required; the sync bit
                // is mirrored as in accept.
                int flags = MessageHeader.MESSAGE_EXPECTS_RESPONSE_FLAG;
                if (header.hasFlag(MessageHeader.MESSAGE_IS_SYNC_FLAG)) {
                    flags |= MessageHeader.MESSAGE_IS_SYNC_FLAG;
                }
                if (!header.validateHeader(flags)) return false;
                switch(header.getType()) {
                    // Each case decodes its params from the payload, then calls the implementation
                    // with a responder holding the core, the reply receiver and this request's id.
                    // Returning true means only that the call was dispatched; the reply goes out
                    // when the implementation invokes the responder.
                    case GET_SUBSCRIPTIONS_ORDINAL: {
                        CookieStoreGetSubscriptionsParams data =
                                CookieStoreGetSubscriptionsParams.deserialize(messageWithHeader.getPayload());
                        getImpl().getSubscriptions(data.serviceWorkerRegistrationId, new CookieStoreGetSubscriptionsResponseParamsProxyToResponder(getCore(), receiver, header.getRequestId()));
                        return true;
                    }
                    case ADD_SUBSCRIPTIONS_ORDINAL: {
                        CookieStoreAddSubscriptionsParams data =
                                CookieStoreAddSubscriptionsParams.deserialize(messageWithHeader.getPayload());
                        // The subscriptions array decoded from the request is handed straight to
                        // the implementation together with the registration id.
                        getImpl().addSubscriptions(data.serviceWorkerRegistrationId, data.subscriptions, new CookieStoreAddSubscriptionsResponseParamsProxyToResponder(getCore(), receiver, header.getRequestId()));
                        return true;
                    }
                    case REMOVE_SUBSCRIPTIONS_ORDINAL: {
                        CookieStoreRemoveSubscriptionsParams data =
                                CookieStoreRemoveSubscriptionsParams.deserialize(messageWithHeader.getPayload());
                        getImpl().removeSubscriptions(data.serviceWorkerRegistrationId, data.subscriptions, new CookieStoreRemoveSubscriptionsResponseParamsProxyToResponder(getCore(), receiver, header.getRequestId()));
                        return true;
                    }
                    // Run control message.
                    case InterfaceControlMessagesConstants.RUN_MESSAGE_ID:
                        // The run control message is answered by the helper through the same
                        // receiver used for method replies.
                        return InterfaceControlMessagesHelper.handleRun(getCore(), MANAGER, messageWithHeader, receiver);
                    default:
                        // Unknown ordinals are rejected, so a newer peer's methods make this
                        // return false.
                        return false;
                }
            } catch (DeserializationException e) {
                System.err.println(e.toString());
                return false;
            }
        }
    }

    /**
     * The calling side: each method builds a params struct, serializes it with a header and sends
     * it through the proxy handler's receiver.
     */
    static final class Proxy extends Interface.AbstractProxy implements CookieStore.Proxy {
        Proxy(Core core, MessageReceiverWithResponder messageReceiver) {
            super(core, messageReceiver);
        }

        @Override
        public void getSubscriptions(long serviceWorkerRegistrationId, CookieStore.GetSubscriptions_Response callback) {
            CookieStoreGetSubscriptionsParams _message = new CookieStoreGetSubscriptionsParams();
            _message.serviceWorkerRegistrationId = serviceWorkerRegistrationId;
            // The header carries the ordinal and the expects-response flag, with request id 0. The
            // ForwardToCallback passed alongside receives the reply and calls callback.
            getProxyHandler().getMessageReceiver().acceptWithResponder(_message.serializeWithHeader(getProxyHandler().getCore(), new MessageHeader(GET_SUBSCRIPTIONS_ORDINAL, MessageHeader.MESSAGE_EXPECTS_RESPONSE_FLAG, 0)), new CookieStoreGetSubscriptionsResponseParamsForwardToCallback(callback));
        }

        @Override
        public void addSubscriptions(long serviceWorkerRegistrationId, CookieChangeSubscription[] subscriptions, CookieStore.AddSubscriptions_Response callback) {
            CookieStoreAddSubscriptionsParams _message = new CookieStoreAddSubscriptionsParams();
            _message.serviceWorkerRegistrationId = serviceWorkerRegistrationId;
            // A null subscriptions array is encoded as a null pointer marked non-nullable, so the
            // encoder's rules for such fields apply.
            _message.subscriptions = subscriptions;
            getProxyHandler().getMessageReceiver().acceptWithResponder(_message.serializeWithHeader(getProxyHandler().getCore(), new MessageHeader(ADD_SUBSCRIPTIONS_ORDINAL, MessageHeader.MESSAGE_EXPECTS_RESPONSE_FLAG, 0)), new CookieStoreAddSubscriptionsResponseParamsForwardToCallback(callback));
        }

        @Override
        public void removeSubscriptions(long serviceWorkerRegistrationId, CookieChangeSubscription[] subscriptions, CookieStore.RemoveSubscriptions_Response callback) {
            CookieStoreRemoveSubscriptionsParams _message = new CookieStoreRemoveSubscriptionsParams();
            _message.serviceWorkerRegistrationId = serviceWorkerRegistrationId;
            _message.subscriptions = subscriptions;
            getProxyHandler().getMessageReceiver().acceptWithResponder(_message.serializeWithHeader(getProxyHandler().getCore(), new MessageHeader(REMOVE_SUBSCRIPTIONS_ORDINAL, MessageHeader.MESSAGE_EXPECTS_RESPONSE_FLAG, 0)), new CookieStoreRemoveSubscriptionsResponseParamsForwardToCallback(callback));
        }
    }

    /**
     * Service-side responder for getSubscriptions. It remembers where and under which request id
     * to send the reply, and each call encodes and sends one reply message.
     */
    static class CookieStoreGetSubscriptionsResponseParamsProxyToResponder implements CookieStore.GetSubscriptions_Response {
        private final Core mCore;

        private final MessageReceiver mMessageReceiver;

        private final long mRequestId;

        CookieStoreGetSubscriptionsResponseParamsProxyToResponder(Core core, MessageReceiver messageReceiver, long requestId) {
            mCore = core;
            mMessageReceiver = messageReceiver;
            mRequestId = requestId;
        }

        @Override
        public void call(CookieChangeSubscription[] result, boolean success) {
            CookieStoreGetSubscriptionsResponseParams _response = new CookieStoreGetSubscriptionsResponseParams();
            _response.result = result;
            _response.success = success;
            // The reply reuses the request's ordinal and id and sets the is-response flag, which
            // the caller's ForwardToCallback checks.
            ServiceMessage _message = _response.serializeWithHeader(mCore, new MessageHeader(GET_SUBSCRIPTIONS_ORDINAL, MessageHeader.MESSAGE_IS_RESPONSE_FLAG, mRequestId));
            mMessageReceiver.accept(_message);
        }
    }

    /**
     * Caller-side receiver for the getSubscriptions reply; it holds the user's callback until the
     * reply arrives.
     */
    static class CookieStoreGetSubscriptionsResponseParamsForwardToCallback extends SideEffectFreeCloseable implements MessageReceiver {
        private final CookieStore.GetSubscriptions_Response mCallback;

        CookieStoreGetSubscriptionsResponseParamsForwardToCallback(CookieStore.GetSubscriptions_Response callback) {
            mCallback = callback;
        }

        @Override
        public boolean accept(Message message) {
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                // Any message that is not a reply for this ordinal is rejected without calling the
                // callback.
                if (!messageWithHeader.getHeader().validateHeader(GET_SUBSCRIPTIONS_ORDINAL, MessageHeader.MESSAGE_IS_RESPONSE_FLAG)) {
                    return false;
                }
                CookieStoreGetSubscriptionsResponseParams response = CookieStoreGetSubscriptionsResponseParams.deserialize(messageWithHeader.getPayload());
                // The callback runs only after the whole reply decodes. A DeserializationException
                // returns false and the callback is not called.
                mCallback.call(response.result, response.success);
                return true;
            } catch (DeserializationException e) {
                return false;
            }
        }
    }

    /**
     * Request layout: the 8-byte header, then the registration id as a long at offset 8, for 16
     * bytes in all.
     */
    static final class CookieStoreGetSubscriptionsParams extends Struct {
        private static final int STRUCT_SIZE = 16;
        private static final DataHeader[] VERSION_ARRAY = {new DataHeader(16, 0)};
        private static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];
        public long serviceWorkerRegistrationId;

        private CookieStoreGetSubscriptionsParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public CookieStoreGetSubscriptionsParams() {
            this(0);
        }

        public static CookieStoreGetSubscriptionsParams deserialize(Message message) {
            return decode(new Decoder(message));
        }

        public static CookieStoreGetSubscriptionsParams deserialize(ByteBuffer data) {
            return deserialize(new Message(data, new ArrayList<>()));
        }

        public static CookieStoreGetSubscriptionsParams decode(Decoder decoder) {
            if (decoder == null) {
                return null;
            }
            // Depth is lowered in finally so it stays balanced when validation or a read throws.
            decoder.increaseStackDepth();
            CookieStoreGetSubscriptionsParams result;
            try {
                DataHeader mainDataHeader = decoder.readAndValidateDataHeader(VERSION_ARRAY);
                int elementsOrVersion = mainDataHeader.elementsOrVersion;
                // The version from the incoming header, not 0, is kept on the decoded struct.
                result = new CookieStoreGetSubscriptionsParams(elementsOrVersion);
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

    /**
     * Reply layout: header, a pointer to the subscriptions array at offset 8, and success as bit 0
     * of the byte at offset 16. That gives 24 bytes, with the boolean's slot padded to 8.
     */
    static final class CookieStoreGetSubscriptionsResponseParams extends Struct {
        private static final int STRUCT_SIZE = 24;
        private static final DataHeader[] VERSION_ARRAY = {new DataHeader(24, 0)};
        private static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];
        public CookieChangeSubscription[] result;
        public boolean success;

        private CookieStoreGetSubscriptionsResponseParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public CookieStoreGetSubscriptionsResponseParams() {
            this(0);
        }

        public static CookieStoreGetSubscriptionsResponseParams deserialize(Message message) {
            return decode(new Decoder(message));
        }

        public static CookieStoreGetSubscriptionsResponseParams deserialize(ByteBuffer data) {
            return deserialize(new Message(data, new ArrayList<>()));
        }

        public static CookieStoreGetSubscriptionsResponseParams decode(Decoder decoder) {
            if (decoder == null) {
                return null;
            }
            decoder.increaseStackDepth();
            CookieStoreGetSubscriptionsResponseParams result;
            try {
                DataHeader mainDataHeader = decoder.readAndValidateDataHeader(VERSION_ARRAY);
                int elementsOrVersion = mainDataHeader.elementsOrVersion;
                result = new CookieStoreGetSubscriptionsResponseParams(elementsOrVersion);
                {
                    // The array pointer is read as non-nullable, and -1 accepts any element count.
                    Decoder decoder1 = decoder.readPointer(8, false);
                    DataHeader si1 = decoder1.readDataHeaderForPointerArray(-1);
                    result.result = new CookieChangeSubscription[si1.elementsOrVersion];
                    // Element pointers start after the 8-byte array header, each 8 bytes wide, so
                    // element i sits at 8 + 8 * i. For three elements that gives offsets 8, 16 and
                    // 24.
                    for (int i1 = 0; i1 < si1.elementsOrVersion; ++i1) {
                        // Each element is decoded as its own struct through its own pointer, also
                        // read as non-nullable.
                        result.result[i1] = CookieChangeSubscription.decode(decoder1.readPointer(8 + 8 * i1, false));
                    }
                }
                result.success = decoder.readBoolean(16, 0);
            } finally {
                decoder.decreaseStackDepth();
            }
            return result;
        }

        @Override
        protected final void encode(Encoder encoder) {
            Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
            if (this.result == null) {
                // A null result is written as a null pointer with the non-nullable flag set.
                encoder0.encodeNullPointer(8, false);
            } else {
                // Writes an array header for result.length entries at offset 8 of this struct,
                // then each element pointer at the same 8 + 8 * i offsets that decode reads.
                Encoder encoder2 = encoder0.encodePointerArray(this.result.length, 8, -1);
                for (int i2 = 0; i2 < this.result.length; ++i2) {
                    encoder2.encode(this.result[i2], 8 + 8 * i2, false);
                }
            }
            // success goes to bit 0 at offset 16, the same place decode reads it.
            encoder0.encode(this.success, 16, 0);
        }
    }

    /**
     * Responder for addSubscriptions. It works like the getSubscriptions one, but the reply
     * carries only success.
     */
    static class CookieStoreAddSubscriptionsResponseParamsProxyToResponder implements CookieStore.AddSubscriptions_Response {
        private final Core mCore;

        private final MessageReceiver mMessageReceiver;

        private final long mRequestId;

        CookieStoreAddSubscriptionsResponseParamsProxyToResponder(Core core, MessageReceiver messageReceiver, long requestId) {
            mCore = core;
            mMessageReceiver = messageReceiver;
            mRequestId = requestId;
        }

        @Override
        public void call(boolean success) {
            CookieStoreAddSubscriptionsResponseParams _response = new CookieStoreAddSubscriptionsResponseParams();
            _response.success = success;
            // The ordinal and request id must match the incoming request for the caller's
            // ForwardToCallback to accept the reply.
            ServiceMessage _message = _response.serializeWithHeader(mCore, new MessageHeader(ADD_SUBSCRIPTIONS_ORDINAL, MessageHeader.MESSAGE_IS_RESPONSE_FLAG, mRequestId));
            mMessageReceiver.accept(_message);
        }
    }

    /**
     * Caller-side receiver for the addSubscriptions reply; it forwards only the success flag.
     */
    static class CookieStoreAddSubscriptionsResponseParamsForwardToCallback extends SideEffectFreeCloseable implements MessageReceiver {
        private final CookieStore.AddSubscriptions_Response mCallback;

        CookieStoreAddSubscriptionsResponseParamsForwardToCallback(CookieStore.AddSubscriptions_Response callback) {
            mCallback = callback;
        }

        @Override
        public boolean accept(Message message) {
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                // Rejects messages with a different ordinal or without the is-response flag.
                if (!messageWithHeader.getHeader().validateHeader(ADD_SUBSCRIPTIONS_ORDINAL, MessageHeader.MESSAGE_IS_RESPONSE_FLAG)) {
                    return false;
                }
                // If the payload fails to decode, the exception is caught below and the callback
                // never runs.
                CookieStoreAddSubscriptionsResponseParams response = CookieStoreAddSubscriptionsResponseParams.deserialize(messageWithHeader.getPayload());
                mCallback.call(response.success);
                return true;
            } catch (DeserializationException e) {
                return false;
            }
        }
    }

    /**
     * Request layout: header, registration id at offset 8, and the pointer to the subscriptions
     * array at offset 16, for 24 bytes.
     */
    static final class CookieStoreAddSubscriptionsParams extends Struct {
        private static final int STRUCT_SIZE = 24;
        private static final DataHeader[] VERSION_ARRAY = {new DataHeader(24, 0)};
        private static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];
        public long serviceWorkerRegistrationId;
        public CookieChangeSubscription[] subscriptions;

        private CookieStoreAddSubscriptionsParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public CookieStoreAddSubscriptionsParams() {
            this(0);
        }

        public static CookieStoreAddSubscriptionsParams deserialize(Message message) {
            return decode(new Decoder(message));
        }

        public static CookieStoreAddSubscriptionsParams deserialize(ByteBuffer data) {
            return deserialize(new Message(data, new ArrayList<>()));
        }

        public static CookieStoreAddSubscriptionsParams decode(Decoder decoder) {
            if (decoder == null) {
                return null;
            }
            decoder.increaseStackDepth();
            CookieStoreAddSubscriptionsParams result;
            try {
                DataHeader mainDataHeader = decoder.readAndValidateDataHeader(VERSION_ARRAY);
                int elementsOrVersion = mainDataHeader.elementsOrVersion;
                result = new CookieStoreAddSubscriptionsParams(elementsOrVersion);
                // Fields are read in layout order: the long at 8, then the array pointer at 16.
                result.serviceWorkerRegistrationId = decoder.readLong(8);
                {
                    Decoder decoder3 = decoder.readPointer(16, false);
                    // Any element count is accepted; each element pointer is then read at 8 + 8 *
                    // i inside the array.
                    DataHeader si3 = decoder3.readDataHeaderForPointerArray(-1);
                    result.subscriptions = new CookieChangeSubscription[si3.elementsOrVersion];
                    for (int i3 = 0; i3 < si3.elementsOrVersion; ++i3) {
                        result.subscriptions[i3] = CookieChangeSubscription.decode(decoder3.readPointer(8 + 8 * i3, false));
                    }
                }
            } finally {
                decoder.decreaseStackDepth();
            }
            return result;
        }

        @Override
        protected final void encode(Encoder encoder) {
            Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
            encoder0.encode(this.serviceWorkerRegistrationId, 8);
            // A null subscriptions array becomes a null pointer at offset 16, flagged
            // non-nullable.
            if (this.subscriptions == null) {
                encoder0.encodeNullPointer(16, false);
            } else {
                // The array is written at offset 16 so decode finds it where it reads the pointer.
                Encoder encoder4 = encoder0.encodePointerArray(this.subscriptions.length, 16, -1);
                for (int i4 = 0; i4 < this.subscriptions.length; ++i4) {
                    encoder4.encode(this.subscriptions[i4], 8 + 8 * i4, false);
                }
            }
        }
    }

    /**
     * Reply layout: header plus success at bit 0 of offset 8, padded to 16 bytes.
     */
    static final class CookieStoreAddSubscriptionsResponseParams extends Struct {
        private static final int STRUCT_SIZE = 16;
        private static final DataHeader[] VERSION_ARRAY = {new DataHeader(16, 0)};
        private static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];
        public boolean success;

        private CookieStoreAddSubscriptionsResponseParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public CookieStoreAddSubscriptionsResponseParams() {
            this(0);
        }

        public static CookieStoreAddSubscriptionsResponseParams deserialize(Message message) {
            return decode(new Decoder(message));
        }

        public static CookieStoreAddSubscriptionsResponseParams deserialize(ByteBuffer data) {
            return deserialize(new Message(data, new ArrayList<>()));
        }

        public static CookieStoreAddSubscriptionsResponseParams decode(Decoder decoder) {
            if (decoder == null) {
                return null;
            }
            decoder.increaseStackDepth();
            CookieStoreAddSubscriptionsResponseParams result;
            try {
                DataHeader mainDataHeader = decoder.readAndValidateDataHeader(VERSION_ARRAY);
                int elementsOrVersion = mainDataHeader.elementsOrVersion;
                result = new CookieStoreAddSubscriptionsResponseParams(elementsOrVersion);
                // success is read from bit 0 of the byte at offset 8, matching encode.
                result.success = decoder.readBoolean(8, 0);
            } finally {
                decoder.decreaseStackDepth();
            }
            return result;
        }

        @Override
        protected final void encode(Encoder encoder) {
            Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
            encoder0.encode(this.success, 8, 0);
        }
    }

    /**
     * Responder for removeSubscriptions, built the same way as the add responder but tagged with
     * the remove ordinal.
     */
    static class CookieStoreRemoveSubscriptionsResponseParamsProxyToResponder implements CookieStore.RemoveSubscriptions_Response {
        private final Core mCore;

        private final MessageReceiver mMessageReceiver;

        private final long mRequestId;

        CookieStoreRemoveSubscriptionsResponseParamsProxyToResponder(Core core, MessageReceiver messageReceiver, long requestId) {
            mCore = core;
            mMessageReceiver = messageReceiver;
            mRequestId = requestId;
        }

        @Override
        public void call(boolean success) {
            CookieStoreRemoveSubscriptionsResponseParams _response = new CookieStoreRemoveSubscriptionsResponseParams();
            _response.success = success;
            ServiceMessage _message = _response.serializeWithHeader(mCore, new MessageHeader(REMOVE_SUBSCRIPTIONS_ORDINAL, MessageHeader.MESSAGE_IS_RESPONSE_FLAG, mRequestId));
            mMessageReceiver.accept(_message);
        }
    }

    /**
     * Caller-side receiver for the removeSubscriptions reply; it passes the decoded success flag
     * to the user's callback.
     */
    static class CookieStoreRemoveSubscriptionsResponseParamsForwardToCallback extends SideEffectFreeCloseable implements MessageReceiver {
        private final CookieStore.RemoveSubscriptions_Response mCallback;

        CookieStoreRemoveSubscriptionsResponseParamsForwardToCallback(CookieStore.RemoveSubscriptions_Response callback) {
            mCallback = callback;
        }

        @Override
        public boolean accept(Message message) {
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                // Only a reply with the remove ordinal and the is-response flag is accepted.
                if (!messageWithHeader.getHeader().validateHeader(REMOVE_SUBSCRIPTIONS_ORDINAL, MessageHeader.MESSAGE_IS_RESPONSE_FLAG)) {
                    return false;
                }
                CookieStoreRemoveSubscriptionsResponseParams response = CookieStoreRemoveSubscriptionsResponseParams.deserialize(messageWithHeader.getPayload());
                mCallback.call(response.success);
                return true;
            } catch (DeserializationException e) {
                return false;
            }
        }
    }

    /**
     * Request layout matches the add request: registration id at offset 8, array pointer at offset
     * 16, 24 bytes in all.
     */
    static final class CookieStoreRemoveSubscriptionsParams extends Struct {
        private static final int STRUCT_SIZE = 24;
        private static final DataHeader[] VERSION_ARRAY = {new DataHeader(24, 0)};
        private static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];
        public long serviceWorkerRegistrationId;
        public CookieChangeSubscription[] subscriptions;

        private CookieStoreRemoveSubscriptionsParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public CookieStoreRemoveSubscriptionsParams() {
            this(0);
        }

        public static CookieStoreRemoveSubscriptionsParams deserialize(Message message) {
            return decode(new Decoder(message));
        }

        public static CookieStoreRemoveSubscriptionsParams deserialize(ByteBuffer data) {
            return deserialize(new Message(data, new ArrayList<>()));
        }

        public static CookieStoreRemoveSubscriptionsParams decode(Decoder decoder) {
            if (decoder == null) {
                return null;
            }
            decoder.increaseStackDepth();
            CookieStoreRemoveSubscriptionsParams result;
            try {
                DataHeader mainDataHeader = decoder.readAndValidateDataHeader(VERSION_ARRAY);
                int elementsOrVersion = mainDataHeader.elementsOrVersion;
                result = new CookieStoreRemoveSubscriptionsParams(elementsOrVersion);
                result.serviceWorkerRegistrationId = decoder.readLong(8);
                {
                    Decoder decoder5 = decoder.readPointer(16, false);
                    // As in the other array reads, the count is unbounded and element i sits at
                    // offset 8 + 8 * i.
                    DataHeader si5 = decoder5.readDataHeaderForPointerArray(-1);
                    result.subscriptions = new CookieChangeSubscription[si5.elementsOrVersion];
                    for (int i5 = 0; i5 < si5.elementsOrVersion; ++i5) {
                        result.subscriptions[i5] = CookieChangeSubscription.decode(decoder5.readPointer(8 + 8 * i5, false));
                    }
                }
            } finally {
                decoder.decreaseStackDepth();
            }
            return result;
        }

        @Override
        protected final void encode(Encoder encoder) {
            Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
            encoder0.encode(this.serviceWorkerRegistrationId, 8);
            if (this.subscriptions == null) {
                // A null array is encoded as a null pointer at offset 16 with the non-nullable
                // flag.
                encoder0.encodeNullPointer(16, false);
            } else {
                Encoder encoder6 = encoder0.encodePointerArray(this.subscriptions.length, 16, -1);
                for (int i6 = 0; i6 < this.subscriptions.length; ++i6) {
                    encoder6.encode(this.subscriptions[i6], 8 + 8 * i6, false);
                }
            }
        }
    }

    /**
     * Reply layout matches the add reply: success at bit 0 of offset 8, 16 bytes in all.
     */
    static final class CookieStoreRemoveSubscriptionsResponseParams extends Struct {
        private static final int STRUCT_SIZE = 16;
        private static final DataHeader[] VERSION_ARRAY = {new DataHeader(16, 0)};
        private static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];
        public boolean success;

        private CookieStoreRemoveSubscriptionsResponseParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public CookieStoreRemoveSubscriptionsResponseParams() {
            this(0);
        }

        public static CookieStoreRemoveSubscriptionsResponseParams deserialize(Message message) {
            return decode(new Decoder(message));
        }

        public static CookieStoreRemoveSubscriptionsResponseParams deserialize(ByteBuffer data) {
            return deserialize(new Message(data, new ArrayList<>()));
        }

        public static CookieStoreRemoveSubscriptionsResponseParams decode(Decoder decoder) {
            if (decoder == null) {
                return null;
            }
            decoder.increaseStackDepth();
            CookieStoreRemoveSubscriptionsResponseParams result;
            try {
                DataHeader mainDataHeader = decoder.readAndValidateDataHeader(VERSION_ARRAY);
                int elementsOrVersion = mainDataHeader.elementsOrVersion;
                result = new CookieStoreRemoveSubscriptionsResponseParams(elementsOrVersion);
                result.success = decoder.readBoolean(8, 0);
            } finally {
                decoder.decreaseStackDepth();
            }
            return result;
        }

        @Override
        protected final void encode(Encoder encoder) {
            Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
            // Bit 0 at offset 8 is where decode reads success, so both sides must keep this
            // position.
            encoder0.encode(this.success, 8, 0);
        }
    }
}
