/*
 * Carries the three CredentialManager calls (get, store and preventSilentAccess) as Mojo messages
 * in both directions. On the calling side, Proxy packs the arguments into a params struct and
 * sends it with the method ordinal and the expects-response flag. The matching ForwardToCallback
 * receiver checks the reply header, decodes the response struct and calls the user's callback. On
 * the serving side, Stub checks the header, decodes the params chosen by the ordinal and calls the
 * implementation with a ProxyToResponder, which sends the result back with the same ordinal and
 * the request id. Both ends must agree on the ordinals, the header flags and the byte offsets of
 * each struct.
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
import org.chromium.url.mojom.Url;

class CredentialManager_Internal {
    /**
     * Gives the bindings the interface name, version and factories for proxies, stubs and arrays.
     * Both control-message handlers in Stub are given this object.
     */
    public static final Interface.Manager<CredentialManager, CredentialManager.Proxy> MANAGER =
            new Interface.Manager<CredentialManager, CredentialManager.Proxy>() {
                @Override
                public String getName() {
                    return "blink.mojom.CredentialManager";
                }

                @Override
                public int getVersion() {
                    // Interface version 0, reported through MANAGER to the control-message
                    // handlers that receive it.
                    return 0;
                }

                @Override
                public Proxy buildProxy(Core core, MessageReceiverWithResponder messageReceiver) {
                    return new Proxy(core, messageReceiver);
                }

                @Override
                public Stub buildStub(Core core, CredentialManager impl) {
                    return new Stub(core, impl);
                }

                @Override
                public CredentialManager[] buildArray(int size) {
                    return new CredentialManager[size];
                }
            };

    /**
     * These ordinals are the message type ids written into headers. Stub dispatches on them, and
     * each reply reuses the ordinal of its request, so both ends must map get, store and
     * preventSilentAccess to 0, 1 and 2.
     */
    private static final int GET_ORDINAL = 0;
    private static final int STORE_ORDINAL = 1;
    private static final int PREVENT_SILENT_ACCESS_ORDINAL = 2;

    /**
     * Turns incoming messages for a CredentialManager implementation into method calls on it.
     */
    static final class Stub extends Interface.Stub<CredentialManager> {
        Stub(Core core, CredentialManager impl) {
            super(core, impl);
        }

        @Override
        public boolean accept(Message message) {
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                MessageHeader header = messageWithHeader.getHeader();
                // Messages that arrive without a responder may only be the run-or-close-pipe
                // control message. Every method here expects a reply, so ordinals 0 to 2 fall to
                // default and are rejected.
                int flags = MessageHeader.NO_FLAG;
                // The sync bit is copied from the header itself, so validateHeader accepts both
                // the sync and the async form and still rejects any other flag.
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
                // A payload that fails to decode is printed and reported by returning false
                // instead of throwing to the caller.
                System.err.println(e.toString());
                return false;
            }
        }

        @Override
        public boolean acceptWithResponder(Message message, MessageReceiver receiver) {
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                MessageHeader header = messageWithHeader.getHeader();
                // Here the expected flags always include expects-response, with the sync bit
                // mirrored as in accept.
                int flags = MessageHeader.MESSAGE_EXPECTS_RESPONSE_FLAG;
                if (header.hasFlag(MessageHeader.MESSAGE_IS_SYNC_FLAG)) {
                    flags |= MessageHeader.MESSAGE_IS_SYNC_FLAG;
                }
                if (!header.validateHeader(flags)) return false;
                switch(header.getType()) {
                    // The implementation gets the decoded mediation, requireUi and federations,
                    // plus a responder that holds this message's request id so the reply can be
                    // paired with the request.
                    case GET_ORDINAL: {
                        CredentialManagerGetParams data =
                                CredentialManagerGetParams.deserialize(messageWithHeader.getPayload());
                        getImpl().get(data.mediation, data.requireUi, data.federations, new CredentialManagerGetResponseParamsProxyToResponder(getCore(), receiver, header.getRequestId()));
                        return true;
                    }
                    case STORE_ORDINAL: {
                        // The credential is already a decoded CredentialInfo when store is called;
                        // the responder is built the same way as for get.
                        CredentialManagerStoreParams data =
                                CredentialManagerStoreParams.deserialize(messageWithHeader.getPayload());
                        getImpl().store(data.credential, new CredentialManagerStoreResponseParamsProxyToResponder(getCore(), receiver, header.getRequestId()));
                        return true;
                    }
                    case PREVENT_SILENT_ACCESS_ORDINAL: {
                        // The params struct has no fields, but it is still decoded so that a
                        // malformed payload throws and is rejected before the implementation runs.
                        CredentialManagerPreventSilentAccessParams data =
                                CredentialManagerPreventSilentAccessParams.deserialize(messageWithHeader.getPayload());
                        getImpl().preventSilentAccess(new CredentialManagerPreventSilentAccessResponseParamsProxyToResponder(getCore(), receiver, header.getRequestId()));
                        return true;
                    }
                    // Run control message.
                    case InterfaceControlMessagesConstants.RUN_MESSAGE_ID:
                        // The run control message is answered through the same receiver, with
                        // MANAGER supplying the interface details.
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
     * Client side of the pipe. Each method fills a params struct, serializes it with a header
     * holding its ordinal, the expects-response flag and request id 0, and hands it to the
     * receiver together with a wrapper for the callback.
     */
    static final class Proxy extends Interface.AbstractProxy implements CredentialManager.Proxy {
        Proxy(Core core, MessageReceiverWithResponder messageReceiver) {
            super(core, messageReceiver);
        }

        @Override
        public void get(int mediation, boolean requireUi, Url[] federations, CredentialManager.Get_Response callback) {
            CredentialManagerGetParams _message = new CredentialManagerGetParams();
            _message.mediation = mediation;
            _message.requireUi = requireUi;
            _message.federations = federations;
            // The reply, when it arrives, goes to the ForwardToCallback wrapper, which checks for
            // GET_ORDINAL and the response flag before calling callback.
            getProxyHandler().getMessageReceiver().acceptWithResponder(_message.serializeWithHeader(getProxyHandler().getCore(), new MessageHeader(GET_ORDINAL, MessageHeader.MESSAGE_EXPECTS_RESPONSE_FLAG, 0)), new CredentialManagerGetResponseParamsForwardToCallback(callback));
        }

        @Override
        public void store(CredentialInfo credential, CredentialManager.Store_Response callback) {
            CredentialManagerStoreParams _message = new CredentialManagerStoreParams();
            _message.credential = credential;
            getProxyHandler().getMessageReceiver().acceptWithResponder(_message.serializeWithHeader(getProxyHandler().getCore(), new MessageHeader(STORE_ORDINAL, MessageHeader.MESSAGE_EXPECTS_RESPONSE_FLAG, 0)), new CredentialManagerStoreResponseParamsForwardToCallback(callback));
        }

        @Override
        public void preventSilentAccess(CredentialManager.PreventSilentAccess_Response callback) {
            CredentialManagerPreventSilentAccessParams _message = new CredentialManagerPreventSilentAccessParams();
            // The params struct stays empty; only the ordinal in the header tells the service
            // which call this is.
            getProxyHandler().getMessageReceiver().acceptWithResponder(_message.serializeWithHeader(getProxyHandler().getCore(), new MessageHeader(PREVENT_SILENT_ACCESS_ORDINAL, MessageHeader.MESSAGE_EXPECTS_RESPONSE_FLAG, 0)), new CredentialManagerPreventSilentAccessResponseParamsForwardToCallback(callback));
        }
    }

    /**
     * Service-side callback given to the implementation's get. Calling it once serializes the
     * result and sends it through the receiver that came with the request.
     */
    static class CredentialManagerGetResponseParamsProxyToResponder implements CredentialManager.Get_Response {
        private final Core mCore;

        private final MessageReceiver mMessageReceiver;

        /**
         * Copied from the incoming request header and written into the reply header so the caller
         * can match reply to request.
         */
        private final long mRequestId;

        CredentialManagerGetResponseParamsProxyToResponder(Core core, MessageReceiver messageReceiver, long requestId) {
            mCore = core;
            mMessageReceiver = messageReceiver;
            mRequestId = requestId;
        }

        @Override
        public void call(int result, CredentialInfo info) {
            CredentialManagerGetResponseParams _response = new CredentialManagerGetResponseParams();
            _response.result = result;
            _response.info = info;
            // The reply reuses GET_ORDINAL with the response flag, because ForwardToCallback
            // rejects any reply whose ordinal or flags differ.
            ServiceMessage _message = _response.serializeWithHeader(mCore, new MessageHeader(GET_ORDINAL, MessageHeader.MESSAGE_IS_RESPONSE_FLAG, mRequestId));
            mMessageReceiver.accept(_message);
        }
    }

    /**
     * Client-side receiver for one get reply, which decodes it and passes result and info to the
     * stored callback.
     */
    static class CredentialManagerGetResponseParamsForwardToCallback extends SideEffectFreeCloseable implements MessageReceiver {
        private final CredentialManager.Get_Response mCallback;

        CredentialManagerGetResponseParamsForwardToCallback(CredentialManager.Get_Response callback) {
            mCallback = callback;
        }

        @Override
        public boolean accept(Message message) {
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                // The header must carry GET_ORDINAL and exactly the response flag. Otherwise false
                // is returned and the callback is not called.
                if (!messageWithHeader.getHeader().validateHeader(GET_ORDINAL, MessageHeader.MESSAGE_IS_RESPONSE_FLAG)) {
                    return false;
                }
                CredentialManagerGetResponseParams response = CredentialManagerGetResponseParams.deserialize(messageWithHeader.getPayload());
                mCallback.call(response.result, response.info);
                return true;
            } catch (DeserializationException e) {
                // A reply that fails to decode returns false without calling the callback, so the
                // callback never sees partial data.
                return false;
            }
        }
    }

    /**
     * Wire layout, 24 bytes: an 8-byte header, mediation as an int at offset 8, requireUi as bit 0
     * of byte 12, and a pointer to the federations array at offset 16.
     */
    static final class CredentialManagerGetParams extends Struct {
        private static final int STRUCT_SIZE = 24;
        private static final DataHeader[] VERSION_ARRAY = {new DataHeader(24, 0)};
        private static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];
        public int mediation;
        public boolean requireUi;
        public Url[] federations;

        private CredentialManagerGetParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public CredentialManagerGetParams() {
            this(0);
        }

        public static CredentialManagerGetParams deserialize(Message message) {
            return decode(new Decoder(message));
        }

        public static CredentialManagerGetParams deserialize(ByteBuffer data) {
            return deserialize(new Message(data, new ArrayList<>()));
        }

        public static CredentialManagerGetParams decode(Decoder decoder) {
            if (decoder == null) {
                return null;
            }
            // The depth counter covers the nested Url decodes below, and the finally block
            // restores it even when a read throws.
            decoder.increaseStackDepth();
            CredentialManagerGetParams result;
            try {
                DataHeader mainDataHeader = decoder.readAndValidateDataHeader(VERSION_ARRAY);
                int elementsOrVersion = mainDataHeader.elementsOrVersion;
                result = new CredentialManagerGetParams(elementsOrVersion);
                result.mediation = decoder.readInt(8);
                result.requireUi = decoder.readBoolean(12, 0);
                {
                    // The pointer is read with nullable set to false, so a null federations
                    // pointer fails decoding instead of yielding a null array.
                    Decoder decoder1 = decoder.readPointer(16, false);
                    // Passing -1 means no fixed length is expected, so the element count in the
                    // array header sets the size of the Java array.
                    DataHeader si1 = decoder1.readDataHeaderForPointerArray(-1);
                    result.federations = new Url[si1.elementsOrVersion];
                    for (int i1 = 0; i1 < si1.elementsOrVersion; ++i1) {
                        // Elements follow the array's 8-byte header, 8 bytes each. For example, i1
                        // = 2 reads the pointer at 8 + 16 = 24. Each Url is non-nullable.
                        result.federations[i1] = Url.decode(decoder1.readPointer(8 + 8 * i1, false));
                    }
                }
            } finally {
                decoder.decreaseStackDepth();
            }
            return result;
        }

        @Override
        protected final void encode(Encoder encoder) {
            // Offsets written below must stay equal to those read in decode; changing one side
            // alone corrupts every message.
            Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
            encoder0.encode(this.mediation, 8);
            encoder0.encode(this.requireUi, 12, 0);
            // The field is marked non-nullable on both sides, so callers should pass an array,
            // possibly empty, instead of null.
            if (this.federations == null) {
                encoder0.encodeNullPointer(16, false);
            } else {
                // Writes a pointer at offset 16 to a new pointer array sized to
                // federations.length, with -1 meaning no fixed length.
                Encoder encoder2 = encoder0.encodePointerArray(this.federations.length, 16, -1);
                for (int i2 = 0; i2 < this.federations.length; ++i2) {
                    // Same slot formula as decode, 8 + 8 * i2. For example, the first Url is at 8
                    // and the second at 16.
                    encoder2.encode(this.federations[i2], 8 + 8 * i2, false);
                }
            }
        }
    }

    /**
     * Wire layout, 24 bytes: an 8-byte header, result as an int at offset 8, and a pointer to the
     * CredentialInfo struct at offset 16.
     */
    static final class CredentialManagerGetResponseParams extends Struct {
        private static final int STRUCT_SIZE = 24;
        private static final DataHeader[] VERSION_ARRAY = {new DataHeader(24, 0)};
        private static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];
        public int result;
        public CredentialInfo info;

        private CredentialManagerGetResponseParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public CredentialManagerGetResponseParams() {
            this(0);
        }

        public static CredentialManagerGetResponseParams deserialize(Message message) {
            return decode(new Decoder(message));
        }

        public static CredentialManagerGetResponseParams deserialize(ByteBuffer data) {
            return deserialize(new Message(data, new ArrayList<>()));
        }

        public static CredentialManagerGetResponseParams decode(Decoder decoder) {
            if (decoder == null) {
                return null;
            }
            decoder.increaseStackDepth();
            CredentialManagerGetResponseParams result;
            try {
                DataHeader mainDataHeader = decoder.readAndValidateDataHeader(VERSION_ARRAY);
                int elementsOrVersion = mainDataHeader.elementsOrVersion;
                result = new CredentialManagerGetResponseParams(elementsOrVersion);
                result.result = decoder.readInt(8);
                // info is read as a non-nullable pointer, so a reply without a CredentialInfo
                // struct fails to decode even though that struct holds no fields.
                result.info = CredentialInfo.decode(decoder.readPointer(16, false));
            } finally {
                decoder.decreaseStackDepth();
            }
            return result;
        }

        @Override
        protected final void encode(Encoder encoder) {
            Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
            encoder0.encode(this.result, 8);
            // info is written as a non-nullable pointer at offset 16, matching decode.
            encoder0.encode(this.info, 16, false);
        }
    }

    /**
     * Service-side callback for store. The reply has no data, only a header with STORE_ORDINAL,
     * the response flag and the saved request id.
     */
    static class CredentialManagerStoreResponseParamsProxyToResponder implements CredentialManager.Store_Response {
        private final Core mCore;

        private final MessageReceiver mMessageReceiver;

        private final long mRequestId;

        CredentialManagerStoreResponseParamsProxyToResponder(Core core, MessageReceiver messageReceiver, long requestId) {
            mCore = core;
            mMessageReceiver = messageReceiver;
            mRequestId = requestId;
        }

        @Override
        public void call() {
            CredentialManagerStoreResponseParams _response = new CredentialManagerStoreResponseParams();
            ServiceMessage _message = _response.serializeWithHeader(mCore, new MessageHeader(STORE_ORDINAL, MessageHeader.MESSAGE_IS_RESPONSE_FLAG, mRequestId));
            mMessageReceiver.accept(_message);
        }
    }

    static class CredentialManagerStoreResponseParamsForwardToCallback extends SideEffectFreeCloseable implements MessageReceiver {
        private final CredentialManager.Store_Response mCallback;

        CredentialManagerStoreResponseParamsForwardToCallback(CredentialManager.Store_Response callback) {
            mCallback = callback;
        }

        @Override
        public boolean accept(Message message) {
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                if (!messageWithHeader.getHeader().validateHeader(STORE_ORDINAL, MessageHeader.MESSAGE_IS_RESPONSE_FLAG)) {
                    return false;
                }
                // The payload is decoded only so that a malformed one throws; the empty struct
                // itself is discarded before the callback runs.
                CredentialManagerStoreResponseParams.deserialize(messageWithHeader.getPayload());
                mCallback.call();
                return true;
            } catch (DeserializationException e) {
                return false;
            }
        }
    }

    /**
     * Wire layout, 16 bytes: an 8-byte header followed by a non-nullable pointer at offset 8 to
     * the CredentialInfo being stored.
     */
    static final class CredentialManagerStoreParams extends Struct {
        private static final int STRUCT_SIZE = 16;
        private static final DataHeader[] VERSION_ARRAY = {new DataHeader(16, 0)};
        private static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];
        public CredentialInfo credential;

        private CredentialManagerStoreParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public CredentialManagerStoreParams() {
            this(0);
        }

        public static CredentialManagerStoreParams deserialize(Message message) {
            return decode(new Decoder(message));
        }

        public static CredentialManagerStoreParams deserialize(ByteBuffer data) {
            return deserialize(new Message(data, new ArrayList<>()));
        }

        public static CredentialManagerStoreParams decode(Decoder decoder) {
            if (decoder == null) {
                return null;
            }
            decoder.increaseStackDepth();
            CredentialManagerStoreParams result;
            try {
                DataHeader mainDataHeader = decoder.readAndValidateDataHeader(VERSION_ARRAY);
                int elementsOrVersion = mainDataHeader.elementsOrVersion;
                result = new CredentialManagerStoreParams(elementsOrVersion);
                // The credential is decoded through CredentialInfo.decode on the decoder returned
                // for offset 8.
                result.credential = CredentialInfo.decode(decoder.readPointer(8, false));
            } finally {
                decoder.decreaseStackDepth();
            }
            return result;
        }

        @Override
        protected final void encode(Encoder encoder) {
            Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
            encoder0.encode(this.credential, 8, false);
        }
    }

    /**
     * Empty reply struct for store; its header is all that is sent.
     */
    static final class CredentialManagerStoreResponseParams extends Struct {
        private static final int STRUCT_SIZE = 8;
        private static final DataHeader[] VERSION_ARRAY = {new DataHeader(8, 0)};
        private static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];

        private CredentialManagerStoreResponseParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public CredentialManagerStoreResponseParams() {
            this(0);
        }

        public static CredentialManagerStoreResponseParams deserialize(Message message) {
            return decode(new Decoder(message));
        }

        public static CredentialManagerStoreResponseParams deserialize(ByteBuffer data) {
            return deserialize(new Message(data, new ArrayList<>()));
        }

        public static CredentialManagerStoreResponseParams decode(Decoder decoder) {
            if (decoder == null) {
                return null;
            }
            decoder.increaseStackDepth();
            CredentialManagerStoreResponseParams result;
            try {
                DataHeader mainDataHeader = decoder.readAndValidateDataHeader(VERSION_ARRAY);
                int elementsOrVersion = mainDataHeader.elementsOrVersion;
                result = new CredentialManagerStoreResponseParams(elementsOrVersion);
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
     * Service-side callback for preventSilentAccess. Like the store responder, it sends an empty
     * reply carrying the ordinal and the saved request id.
     */
    static class CredentialManagerPreventSilentAccessResponseParamsProxyToResponder implements CredentialManager.PreventSilentAccess_Response {
        private final Core mCore;

        private final MessageReceiver mMessageReceiver;

        private final long mRequestId;

        CredentialManagerPreventSilentAccessResponseParamsProxyToResponder(Core core, MessageReceiver messageReceiver, long requestId) {
            mCore = core;
            mMessageReceiver = messageReceiver;
            mRequestId = requestId;
        }

        @Override
        public void call() {
            CredentialManagerPreventSilentAccessResponseParams _response = new CredentialManagerPreventSilentAccessResponseParams();
            ServiceMessage _message = _response.serializeWithHeader(mCore, new MessageHeader(PREVENT_SILENT_ACCESS_ORDINAL, MessageHeader.MESSAGE_IS_RESPONSE_FLAG, mRequestId));
            mMessageReceiver.accept(_message);
        }
    }

    static class CredentialManagerPreventSilentAccessResponseParamsForwardToCallback extends SideEffectFreeCloseable implements MessageReceiver {
        private final CredentialManager.PreventSilentAccess_Response mCallback;

        CredentialManagerPreventSilentAccessResponseParamsForwardToCallback(CredentialManager.PreventSilentAccess_Response callback) {
            mCallback = callback;
        }

        @Override
        public boolean accept(Message message) {
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                // Replies are accepted only with PREVENT_SILENT_ACCESS_ORDINAL and exactly the
                // response flag.
                if (!messageWithHeader.getHeader().validateHeader(PREVENT_SILENT_ACCESS_ORDINAL, MessageHeader.MESSAGE_IS_RESPONSE_FLAG)) {
                    return false;
                }
                // Decoded only to check the payload, then discarded; the callback takes no
                // arguments.
                CredentialManagerPreventSilentAccessResponseParams.deserialize(messageWithHeader.getPayload());
                mCallback.call();
                return true;
            } catch (DeserializationException e) {
                return false;
            }
        }
    }

    /**
     * Empty request struct, 8 bytes of header only; the header's ordinal alone selects the call.
     */
    static final class CredentialManagerPreventSilentAccessParams extends Struct {
        private static final int STRUCT_SIZE = 8;
        private static final DataHeader[] VERSION_ARRAY = {new DataHeader(8, 0)};
        private static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];

        private CredentialManagerPreventSilentAccessParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public CredentialManagerPreventSilentAccessParams() {
            this(0);
        }

        public static CredentialManagerPreventSilentAccessParams deserialize(Message message) {
            return decode(new Decoder(message));
        }

        public static CredentialManagerPreventSilentAccessParams deserialize(ByteBuffer data) {
            return deserialize(new Message(data, new ArrayList<>()));
        }

        public static CredentialManagerPreventSilentAccessParams decode(Decoder decoder) {
            if (decoder == null) {
                return null;
            }
            decoder.increaseStackDepth();
            CredentialManagerPreventSilentAccessParams result;
            try {
                DataHeader mainDataHeader = decoder.readAndValidateDataHeader(VERSION_ARRAY);
                int elementsOrVersion = mainDataHeader.elementsOrVersion;
                result = new CredentialManagerPreventSilentAccessParams(elementsOrVersion);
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
     * Empty reply struct for preventSilentAccess, 8 bytes of header only.
     */
    static final class CredentialManagerPreventSilentAccessResponseParams extends Struct {
        private static final int STRUCT_SIZE = 8;
        private static final DataHeader[] VERSION_ARRAY = {new DataHeader(8, 0)};
        private static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];

        private CredentialManagerPreventSilentAccessResponseParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public CredentialManagerPreventSilentAccessResponseParams() {
            this(0);
        }

        public static CredentialManagerPreventSilentAccessResponseParams deserialize(Message message) {
            return decode(new Decoder(message));
        }

        public static CredentialManagerPreventSilentAccessResponseParams deserialize(ByteBuffer data) {
            return deserialize(new Message(data, new ArrayList<>()));
        }

        public static CredentialManagerPreventSilentAccessResponseParams decode(Decoder decoder) {
            if (decoder == null) {
                return null;
            }
            decoder.increaseStackDepth();
            CredentialManagerPreventSilentAccessResponseParams result;
            try {
                DataHeader mainDataHeader = decoder.readAndValidateDataHeader(VERSION_ARRAY);
                int elementsOrVersion = mainDataHeader.elementsOrVersion;
                result = new CredentialManagerPreventSilentAccessResponseParams(elementsOrVersion);
            } finally {
                decoder.decreaseStackDepth();
            }
            return result;
        }

        @Override
        protected final void encode(Encoder encoder) {
            // Only the header is written, as there are no fields to follow it.
            encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
        }
    }
}
