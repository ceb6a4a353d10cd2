/*
 * Binds a four-method background-fetch service interface to message pipes, in both directions. On
 * the calling side, Proxy packs each call's arguments into a params struct and serializes it under
 * a header that carries the method's ordinal and the expects-response flag. It also hands over a
 * ForwardToCallback receiver that later decodes the reply and invokes the caller's callback. On
 * the serving side, Stub validates the header, picks the params struct by ordinal, decodes it, and
 * calls the implementation with a ProxyToResponder. That responder re-encodes the result under the
 * same ordinal and the original request id.
 */
package org.chromium.blink.mojom;

import java.nio.ByteBuffer;
import java.util.ArrayList;

import org.chromium.gfx.mojom.Size;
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
import org.chromium.skia.mojom.BitmapN32;

class BackgroundFetchService_Internal {
    /**
     * The bindings use this factory to get the interface name and version and to build proxies,
     * stubs and typed arrays. The control-message helpers in Stub also receive it.
     */
    public static final Interface.Manager<BackgroundFetchService, BackgroundFetchService.Proxy> MANAGER =
            new Interface.Manager<BackgroundFetchService, BackgroundFetchService.Proxy>() {
                @Override
                public String getName() {
                    return "blink.mojom.BackgroundFetchService";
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
                public Stub buildStub(Core core, BackgroundFetchService impl) {
                    return new Stub(core, impl);
                }

                @Override
                public BackgroundFetchService[] buildArray(int size) {
                    return new BackgroundFetchService[size];
                }
            };

    /**
     * Proxy writes these ordinals into request headers and the responders write them into response
     * headers. Stub and the ForwardToCallback receivers check them again, so changing one value
     * here changes both directions at once.
     */
    private static final int FETCH_ORDINAL = 0;
    private static final int GET_REGISTRATION_ORDINAL = 1;
    private static final int GET_DEVELOPER_IDS_ORDINAL = 2;
    private static final int GET_ICON_DISPLAY_SIZE_ORDINAL = 3;

    /**
     * Server-side dispatcher that turns each incoming message into a call on the wrapped
     * implementation.
     */
    static final class Stub extends Interface.Stub<BackgroundFetchService> {
        Stub(Core core, BackgroundFetchService impl) {
            super(core, impl);
        }

        /**
         * Handles messages that arrive without a responder. Every interface method here expects a
         * reply, so this path accepts only the run-or-close-pipe control message. Any method
         * ordinal falls to the default and returns false.
         */
        @Override
        public boolean accept(Message message) {
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                MessageHeader header = messageWithHeader.getHeader();
                // The expected flags start empty, and the sync bit is copied in from the header
                // itself. A sync-flagged message is therefore not rejected by the flag check on
                // that bit alone.
                int flags = MessageHeader.NO_FLAG;
                if (header.hasFlag(MessageHeader.MESSAGE_IS_SYNC_FLAG)) {
                    flags |= MessageHeader.MESSAGE_IS_SYNC_FLAG;
                }
                // A header that fails validation is refused before its type is looked at.
                if (!header.validateHeader(flags)) return false;
                switch(header.getType()) {
                    // Run-or-close-pipe control message.
                    case InterfaceControlMessagesConstants.RUN_OR_CLOSE_PIPE_MESSAGE_ID:
                        return InterfaceControlMessagesHelper.handleRunOrClosePipe(MANAGER, messageWithHeader);
                    default:
                        return false;
                }
            } catch (DeserializationException e) {
                // A payload that fails to decode is reported on standard error and refused with
                // false; the exception is not passed on to the caller.
                System.err.println(e.toString());
                return false;
            }
        }

        /**
         * Handles messages that carry a responder, the path used by all four interface methods.
         * Each case decodes the matching params struct and calls the implementation with the
         * decoded fields and a responder bound to this message's request id. It returns true once
         * the call is made, without waiting for the implementation to reply.
         */
        @Override
        public boolean acceptWithResponder(Message message, MessageReceiver receiver) {
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                MessageHeader header = messageWithHeader.getHeader();
                // Here the expects-response flag is required, and the sync bit is again copied
                // from the header so both forms pass. A message without the expects-response flag
                // fails validation and returns false.
                int flags = MessageHeader.MESSAGE_EXPECTS_RESPONSE_FLAG;
                if (header.hasFlag(MessageHeader.MESSAGE_IS_SYNC_FLAG)) {
                    flags |= MessageHeader.MESSAGE_IS_SYNC_FLAG;
                }
                if (!header.validateHeader(flags)) return false;
                switch(header.getType()) {
                    case FETCH_ORDINAL: {
                        BackgroundFetchServiceFetchParams data =
                                BackgroundFetchServiceFetchParams.deserialize(messageWithHeader.getPayload());
                        // The responder captures the core, the receiver and the header's request
                        // id now, because the implementation may answer later and the reply must
                        // carry that same id.
                        getImpl().fetch(data.serviceWorkerRegistrationId, data.developerId, data.requests, data.options, data.icon, data.ukmData, new BackgroundFetchServiceFetchResponseParamsProxyToResponder(getCore(), receiver, header.getRequestId()));
                        // True here means only that the message was dispatched, not that the fetch
                        // succeeded; success is reported through the responder's error code.
                        return true;
                    }
                    case GET_REGISTRATION_ORDINAL: {
                        BackgroundFetchServiceGetRegistrationParams data =
                                BackgroundFetchServiceGetRegistrationParams.deserialize(messageWithHeader.getPayload());
                        getImpl().getRegistration(data.serviceWorkerRegistrationId, data.developerId, new BackgroundFetchServiceGetRegistrationResponseParamsProxyToResponder(getCore(), receiver, header.getRequestId()));
                        return true;
                    }
                    case GET_DEVELOPER_IDS_ORDINAL: {
                        BackgroundFetchServiceGetDeveloperIdsParams data =
                                BackgroundFetchServiceGetDeveloperIdsParams.deserialize(messageWithHeader.getPayload());
                        getImpl().getDeveloperIds(data.serviceWorkerRegistrationId, new BackgroundFetchServiceGetDeveloperIdsResponseParamsProxyToResponder(getCore(), receiver, header.getRequestId()));
                        return true;
                    }
                    case GET_ICON_DISPLAY_SIZE_ORDINAL: {
                        BackgroundFetchServiceGetIconDisplaySizeParams data =
                                BackgroundFetchServiceGetIconDisplaySizeParams.deserialize(messageWithHeader.getPayload());
                        // This method's params struct has no fields, but it is still decoded, so a
                        // malformed payload throws and is refused.
                        getImpl().getIconDisplaySize(new BackgroundFetchServiceGetIconDisplaySizeResponseParamsProxyToResponder(getCore(), receiver, header.getRequestId()));
                        return true;
                    }
                    // Run control message.
                    case InterfaceControlMessagesConstants.RUN_MESSAGE_ID:
                        // Run control messages get the same MANAGER and receiver, so their replies
                        // also go back through this responder.
                        return InterfaceControlMessagesHelper.handleRun(getCore(), MANAGER, messageWithHeader, receiver);
                    // Unknown ordinals, including any above 3, are refused with false.
                    default:
                        return false;
                }
            } catch (DeserializationException e) {
                System.err.println(e.toString());
                return false;
            }
        }
    }

    static final class Proxy extends Interface.AbstractProxy implements BackgroundFetchService.Proxy {
        Proxy(Core core, MessageReceiverWithResponder messageReceiver) {
            super(core, messageReceiver);
        }

        @Override
        public void fetch(long serviceWorkerRegistrationId, String developerId, FetchApiRequest[] requests, BackgroundFetchOptions options, BitmapN32 icon, BackgroundFetchUkmData ukmData, BackgroundFetchService.Fetch_Response callback) {
            BackgroundFetchServiceFetchParams _message = new BackgroundFetchServiceFetchParams();
            _message.serviceWorkerRegistrationId = serviceWorkerRegistrationId;
            _message.developerId = developerId;
            _message.requests = requests;
            _message.options = options;
            _message.icon = icon;
            _message.ukmData = ukmData;
            // The request id in this header is 0. The reply is delivered to the ForwardToCallback
            // receiver passed as the second argument, which decodes it and invokes callback.
            getProxyHandler().getMessageReceiver().acceptWithResponder(_message.serializeWithHeader(getProxyHandler().getCore(), new MessageHeader(FETCH_ORDINAL, MessageHeader.MESSAGE_EXPECTS_RESPONSE_FLAG, 0)), new BackgroundFetchServiceFetchResponseParamsForwardToCallback(callback));
        }

        @Override
        public void getRegistration(long serviceWorkerRegistrationId, String developerId, BackgroundFetchService.GetRegistration_Response callback) {
            BackgroundFetchServiceGetRegistrationParams _message = new BackgroundFetchServiceGetRegistrationParams();
            _message.serviceWorkerRegistrationId = serviceWorkerRegistrationId;
            _message.developerId = developerId;
            getProxyHandler().getMessageReceiver().acceptWithResponder(_message.serializeWithHeader(getProxyHandler().getCore(), new MessageHeader(GET_REGISTRATION_ORDINAL, MessageHeader.MESSAGE_EXPECTS_RESPONSE_FLAG, 0)), new BackgroundFetchServiceGetRegistrationResponseParamsForwardToCallback(callback));
        }

        @Override
        public void getDeveloperIds(long serviceWorkerRegistrationId, BackgroundFetchService.GetDeveloperIds_Response callback) {
            BackgroundFetchServiceGetDeveloperIdsParams _message = new BackgroundFetchServiceGetDeveloperIdsParams();
            _message.serviceWorkerRegistrationId = serviceWorkerRegistrationId;
            // Only the registration id goes into the message; the callback stays on this side,
            // held by the adapter.
            getProxyHandler().getMessageReceiver().acceptWithResponder(_message.serializeWithHeader(getProxyHandler().getCore(), new MessageHeader(GET_DEVELOPER_IDS_ORDINAL, MessageHeader.MESSAGE_EXPECTS_RESPONSE_FLAG, 0)), new BackgroundFetchServiceGetDeveloperIdsResponseParamsForwardToCallback(callback));
        }

        @Override
        public void getIconDisplaySize(BackgroundFetchService.GetIconDisplaySize_Response callback) {
            BackgroundFetchServiceGetIconDisplaySizeParams _message = new BackgroundFetchServiceGetIconDisplaySizeParams();
            // Even this argument-free call sends an 8-byte params struct, so the receiving Stub
            // has a payload to decode for ordinal 3.
            getProxyHandler().getMessageReceiver().acceptWithResponder(_message.serializeWithHeader(getProxyHandler().getCore(), new MessageHeader(GET_ICON_DISPLAY_SIZE_ORDINAL, MessageHeader.MESSAGE_EXPECTS_RESPONSE_FLAG, 0)), new BackgroundFetchServiceGetIconDisplaySizeResponseParamsForwardToCallback(callback));
        }
    }

    /**
     * Server-side reply path for fetch, holding what is needed to send one response for one
     * request.
     */
    static class BackgroundFetchServiceFetchResponseParamsProxyToResponder implements BackgroundFetchService.Fetch_Response {
        private final Core mCore;

        private final MessageReceiver mMessageReceiver;

        /**
         * The request id is copied from the incoming header, and the response header echoes it so
         * the caller can pair the reply with its request.
         */
        private final long mRequestId;

        BackgroundFetchServiceFetchResponseParamsProxyToResponder(Core core, MessageReceiver messageReceiver, long requestId) {
            mCore = core;
            mMessageReceiver = messageReceiver;
            mRequestId = requestId;
        }

        /**
         * Each call builds and sends one response message carrying the given error and
         * registration.
         */
        @Override
        public void call(int error, BackgroundFetchRegistration registration) {
            BackgroundFetchServiceFetchResponseParams _response = new BackgroundFetchServiceFetchResponseParams();
            _response.error = error;
            _response.registration = registration;
            // The response reuses FETCH_ORDINAL but sets the is-response flag instead of
            // expects-response, which is what the caller's ForwardToCallback checks. The boolean
            // result of accept below is ignored, so the implementation never learns whether the
            // send went through.
            ServiceMessage _message = _response.serializeWithHeader(mCore, new MessageHeader(FETCH_ORDINAL, MessageHeader.MESSAGE_IS_RESPONSE_FLAG, mRequestId));
            mMessageReceiver.accept(_message);
        }
    }

    /**
     * Client-side reply adapter for fetch, which decodes the response message and passes its two
     * fields to the caller's callback.
     */
    static class BackgroundFetchServiceFetchResponseParamsForwardToCallback extends SideEffectFreeCloseable implements MessageReceiver {
        private final BackgroundFetchService.Fetch_Response mCallback;

        BackgroundFetchServiceFetchResponseParamsForwardToCallback(BackgroundFetchService.Fetch_Response callback) {
            mCallback = callback;
        }

        @Override
        public boolean accept(Message message) {
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                // Any message whose ordinal is not FETCH_ORDINAL, or that lacks the is-response
                // flag, is rejected without calling the callback.
                if (!messageWithHeader.getHeader().validateHeader(FETCH_ORDINAL, MessageHeader.MESSAGE_IS_RESPONSE_FLAG)) {
                    return false;
                }
                BackgroundFetchServiceFetchResponseParams response = BackgroundFetchServiceFetchResponseParams.deserialize(messageWithHeader.getPayload());
                mCallback.call(response.error, response.registration);
                return true;
            } catch (DeserializationException e) {
                // A reply that fails to decode returns false and the callback is never invoked, so
                // the caller gets no answer for that request.
                return false;
            }
        }
    }

    /**
     * Request payload for fetch, with one 8-byte slot per field after the 8-byte header. The id
     * sits at offset 8, followed by pointers to developerId at 16, requests at 24, options at 32,
     * icon at 40 and ukmData at 48, for 56 bytes in all.
     */
    static final class BackgroundFetchServiceFetchParams extends Struct {
        private static final int STRUCT_SIZE = 56;
        private static final DataHeader[] VERSION_ARRAY = {new DataHeader(56, 0)};
        private static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];
        public long serviceWorkerRegistrationId;
        public String developerId;
        public FetchApiRequest[] requests;
        public BackgroundFetchOptions options;
        public BitmapN32 icon;
        public BackgroundFetchUkmData ukmData;

        private BackgroundFetchServiceFetchParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public BackgroundFetchServiceFetchParams() {
            this(0);
        }

        public static BackgroundFetchServiceFetchParams deserialize(Message message) {
            return decode(new Decoder(message));
        }

        public static BackgroundFetchServiceFetchParams deserialize(ByteBuffer data) {
            return deserialize(new Message(data, new ArrayList<>()));
        }

        public static BackgroundFetchServiceFetchParams decode(Decoder decoder) {
            if (decoder == null) {
                return null;
            }
            decoder.increaseStackDepth();
            BackgroundFetchServiceFetchParams result;
            try {
                // This rejects a header whose size and version do not match the one known entry;
                // the version it reads is kept on the result.
                DataHeader mainDataHeader = decoder.readAndValidateDataHeader(VERSION_ARRAY);
                int elementsOrVersion = mainDataHeader.elementsOrVersion;
                result = new BackgroundFetchServiceFetchParams(elementsOrVersion);
                // The id is stored inline in the first slot, right after the header, not behind a
                // pointer.
                result.serviceWorkerRegistrationId = decoder.readLong(8);
                // The false argument marks the string pointer as not nullable for decoding.
                result.developerId = decoder.readString(16, false);
                {
                    // The requests array is read through its own sub-decoder positioned at the
                    // array's data; -1 means any element count is accepted.
                    Decoder decoder1 = decoder.readPointer(24, false);
                    DataHeader si1 = decoder1.readDataHeaderForPointerArray(-1);
                    result.requests = new FetchApiRequest[si1.elementsOrVersion];
                    for (int i1 = 0; i1 < si1.elementsOrVersion; ++i1) {
                        // Elements follow the 8-byte array header, and each is an 8-byte pointer,
                        // so with three requests they sit at offsets 8, 16 and 24 of the array.
                        result.requests[i1] = FetchApiRequest.decode(decoder1.readPointer(8 + 8 * i1, false));
                    }
                }
                // Each nested struct is decoded by its own decode method from the pointer in its
                // slot, and all three slots are read as not nullable.
                result.options = BackgroundFetchOptions.decode(decoder.readPointer(32, false));
                result.icon = BitmapN32.decode(decoder.readPointer(40, false));
                result.ukmData = BackgroundFetchUkmData.decode(decoder.readPointer(48, false));
            } finally {
                decoder.decreaseStackDepth();
            }
            return result;
        }

        @Override
        protected final void encode(Encoder encoder) {
            Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
            encoder0.encode(this.serviceWorkerRegistrationId, 8);
            encoder0.encode(this.developerId, 16, false);
            // A null array is written as a null pointer in slot 24 instead of being passed to
            // encodePointerArray, which needs a length.
            if (this.requests == null) {
                encoder0.encodeNullPointer(24, false);
            } else {
                // This allocates a pointer array with one 8-byte slot per request and returns an
                // encoder positioned on it; -1 sets no fixed length.
                Encoder encoder2 = encoder0.encodePointerArray(this.requests.length, 24, -1);
                for (int i2 = 0; i2 < this.requests.length; ++i2) {
                    // Offsets mirror the decode loop, so element i lands 8 + 8 * i bytes past the
                    // array's start.
                    encoder2.encode(this.requests[i2], 8 + 8 * i2, false);
                }
            }
            encoder0.encode(this.options, 32, false);
            encoder0.encode(this.icon, 40, false);
            encoder0.encode(this.ukmData, 48, false);
        }
    }

    /**
     * Reply payload for fetch. It holds a 4-byte error code at offset 8, padded out to its 8-byte
     * slot, then a registration pointer at 16, for 24 bytes total.
     */
    static final class BackgroundFetchServiceFetchResponseParams extends Struct {
        private static final int STRUCT_SIZE = 24;
        private static final DataHeader[] VERSION_ARRAY = {new DataHeader(24, 0)};
        private static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];
        public int error;
        public BackgroundFetchRegistration registration;

        private BackgroundFetchServiceFetchResponseParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public BackgroundFetchServiceFetchResponseParams() {
            this(0);
        }

        public static BackgroundFetchServiceFetchResponseParams deserialize(Message message) {
            return decode(new Decoder(message));
        }

        public static BackgroundFetchServiceFetchResponseParams deserialize(ByteBuffer data) {
            return deserialize(new Message(data, new ArrayList<>()));
        }

        public static BackgroundFetchServiceFetchResponseParams decode(Decoder decoder) {
            if (decoder == null) {
                return null;
            }
            decoder.increaseStackDepth();
            BackgroundFetchServiceFetchResponseParams result;
            try {
                DataHeader mainDataHeader = decoder.readAndValidateDataHeader(VERSION_ARRAY);
                int elementsOrVersion = mainDataHeader.elementsOrVersion;
                result = new BackgroundFetchServiceFetchResponseParams(elementsOrVersion);
                // Only four bytes are read for the error, and bytes 12 to 15 of the struct stay as
                // padding.
                result.error = decoder.readInt(8);
                result.registration = BackgroundFetchRegistration.decode(decoder.readPointer(16, false));
            } finally {
                decoder.decreaseStackDepth();
            }
            return result;
        }

        @Override
        protected final void encode(Encoder encoder) {
            Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
            encoder0.encode(this.error, 8);
            encoder0.encode(this.registration, 16, false);
        }
    }

    /**
     * Server-side responder for getRegistration. It works like the fetch responder but stamps
     * GET_REGISTRATION_ORDINAL on the header, so only the matching client adapter accepts the
     * reply.
     */
    static class BackgroundFetchServiceGetRegistrationResponseParamsProxyToResponder implements BackgroundFetchService.GetRegistration_Response {
        private final Core mCore;

        private final MessageReceiver mMessageReceiver;

        private final long mRequestId;

        BackgroundFetchServiceGetRegistrationResponseParamsProxyToResponder(Core core, MessageReceiver messageReceiver, long requestId) {
            mCore = core;
            mMessageReceiver = messageReceiver;
            mRequestId = requestId;
        }

        @Override
        public void call(int error, BackgroundFetchRegistration registration) {
            BackgroundFetchServiceGetRegistrationResponseParams _response = new BackgroundFetchServiceGetRegistrationResponseParams();
            _response.error = error;
            _response.registration = registration;
            // The reply is tied to the original call through mRequestId and the is-response flag.
            ServiceMessage _message = _response.serializeWithHeader(mCore, new MessageHeader(GET_REGISTRATION_ORDINAL, MessageHeader.MESSAGE_IS_RESPONSE_FLAG, mRequestId));
            mMessageReceiver.accept(_message);
        }
    }

    /**
     * Client-side adapter for getRegistration replies. The ordinal check stops a fetch reply,
     * which has the same layout, from being decoded as this one.
     */
    static class BackgroundFetchServiceGetRegistrationResponseParamsForwardToCallback extends SideEffectFreeCloseable implements MessageReceiver {
        private final BackgroundFetchService.GetRegistration_Response mCallback;

        BackgroundFetchServiceGetRegistrationResponseParamsForwardToCallback(BackgroundFetchService.GetRegistration_Response callback) {
            mCallback = callback;
        }

        @Override
        public boolean accept(Message message) {
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                if (!messageWithHeader.getHeader().validateHeader(GET_REGISTRATION_ORDINAL, MessageHeader.MESSAGE_IS_RESPONSE_FLAG)) {
                    return false;
                }
                BackgroundFetchServiceGetRegistrationResponseParams response = BackgroundFetchServiceGetRegistrationResponseParams.deserialize(messageWithHeader.getPayload());
                mCallback.call(response.error, response.registration);
                return true;
            } catch (DeserializationException e) {
                return false;
            }
        }
    }

    /**
     * Request payload for getRegistration: the 8-byte registration id at offset 8 and a
     * developerId string pointer at 16, for 24 bytes in all.
     */
    static final class BackgroundFetchServiceGetRegistrationParams extends Struct {
        private static final int STRUCT_SIZE = 24;
        private static final DataHeader[] VERSION_ARRAY = {new DataHeader(24, 0)};
        private static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];
        public long serviceWorkerRegistrationId;
        public String developerId;

        private BackgroundFetchServiceGetRegistrationParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public BackgroundFetchServiceGetRegistrationParams() {
            this(0);
        }

        public static BackgroundFetchServiceGetRegistrationParams deserialize(Message message) {
            return decode(new Decoder(message));
        }

        public static BackgroundFetchServiceGetRegistrationParams deserialize(ByteBuffer data) {
            return deserialize(new Message(data, new ArrayList<>()));
        }

        public static BackgroundFetchServiceGetRegistrationParams decode(Decoder decoder) {
            if (decoder == null) {
                return null;
            }
            decoder.increaseStackDepth();
            BackgroundFetchServiceGetRegistrationParams result;
            try {
                DataHeader mainDataHeader = decoder.readAndValidateDataHeader(VERSION_ARRAY);
                int elementsOrVersion = mainDataHeader.elementsOrVersion;
                result = new BackgroundFetchServiceGetRegistrationParams(elementsOrVersion);
                result.serviceWorkerRegistrationId = decoder.readLong(8);
                // The string is read as not nullable, just as in the fetch params.
                result.developerId = decoder.readString(16, false);
            } finally {
                decoder.decreaseStackDepth();
            }
            return result;
        }

        @Override
        protected final void encode(Encoder encoder) {
            Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
            encoder0.encode(this.serviceWorkerRegistrationId, 8);
            encoder0.encode(this.developerId, 16, false);
        }
    }

    /**
     * This reply uses the same 24-byte layout as the fetch reply, with the error at 8 and the
     * registration pointer at 16. It is still a separate type tied to its own ordinal.
     */
    static final class BackgroundFetchServiceGetRegistrationResponseParams extends Struct {
        private static final int STRUCT_SIZE = 24;
        private static final DataHeader[] VERSION_ARRAY = {new DataHeader(24, 0)};
        private static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];
        public int error;
        public BackgroundFetchRegistration registration;

        private BackgroundFetchServiceGetRegistrationResponseParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public BackgroundFetchServiceGetRegistrationResponseParams() {
            this(0);
        }

        public static BackgroundFetchServiceGetRegistrationResponseParams deserialize(Message message) {
            return decode(new Decoder(message));
        }

        public static BackgroundFetchServiceGetRegistrationResponseParams deserialize(ByteBuffer data) {
            return deserialize(new Message(data, new ArrayList<>()));
        }

        public static BackgroundFetchServiceGetRegistrationResponseParams decode(Decoder decoder) {
            if (decoder == null) {
                return null;
            }
            decoder.increaseStackDepth();
            BackgroundFetchServiceGetRegistrationResponseParams result;
            try {
                DataHeader mainDataHeader = decoder.readAndValidateDataHeader(VERSION_ARRAY);
                int elementsOrVersion = mainDataHeader.elementsOrVersion;
                result = new BackgroundFetchServiceGetRegistrationResponseParams(elementsOrVersion);
                result.error = decoder.readInt(8);
                result.registration = BackgroundFetchRegistration.decode(decoder.readPointer(16, false));
            } finally {
                decoder.decreaseStackDepth();
            }
            return result;
        }

        @Override
        protected final void encode(Encoder encoder) {
            Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
            encoder0.encode(this.error, 8);
            encoder0.encode(this.registration, 16, false);
        }
    }

    /**
     * Server-side responder for getDeveloperIds, which serializes the error code and the id list
     * under GET_DEVELOPER_IDS_ORDINAL with the caller's request id.
     */
    static class BackgroundFetchServiceGetDeveloperIdsResponseParamsProxyToResponder implements BackgroundFetchService.GetDeveloperIds_Response {
        private final Core mCore;

        private final MessageReceiver mMessageReceiver;

        private final long mRequestId;

        BackgroundFetchServiceGetDeveloperIdsResponseParamsProxyToResponder(Core core, MessageReceiver messageReceiver, long requestId) {
            mCore = core;
            mMessageReceiver = messageReceiver;
            mRequestId = requestId;
        }

        /**
         * Each call sends exactly one response; the array is stored on the response struct as
         * given and encoded when serialized.
         */
        @Override
        public void call(int error, String[] developerIds) {
            BackgroundFetchServiceGetDeveloperIdsResponseParams _response = new BackgroundFetchServiceGetDeveloperIdsResponseParams();
            _response.error = error;
            _response.developerIds = developerIds;
            ServiceMessage _message = _response.serializeWithHeader(mCore, new MessageHeader(GET_DEVELOPER_IDS_ORDINAL, MessageHeader.MESSAGE_IS_RESPONSE_FLAG, mRequestId));
            mMessageReceiver.accept(_message);
        }
    }

    /**
     * Client-side adapter that passes the decoded error code and developer id array to the
     * caller's callback.
     */
    static class BackgroundFetchServiceGetDeveloperIdsResponseParamsForwardToCallback extends SideEffectFreeCloseable implements MessageReceiver {
        private final BackgroundFetchService.GetDeveloperIds_Response mCallback;

        BackgroundFetchServiceGetDeveloperIdsResponseParamsForwardToCallback(BackgroundFetchService.GetDeveloperIds_Response callback) {
            mCallback = callback;
        }

        @Override
        public boolean accept(Message message) {
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                if (!messageWithHeader.getHeader().validateHeader(GET_DEVELOPER_IDS_ORDINAL, MessageHeader.MESSAGE_IS_RESPONSE_FLAG)) {
                    return false;
                }
                BackgroundFetchServiceGetDeveloperIdsResponseParams response = BackgroundFetchServiceGetDeveloperIdsResponseParams.deserialize(messageWithHeader.getPayload());
                mCallback.call(response.error, response.developerIds);
                return true;
            } catch (DeserializationException e) {
                return false;
            }
        }
    }

    /**
     * Request payload for getDeveloperIds, holding only the 8-byte registration id at offset 8,
     * for 16 bytes with the header.
     */
    static final class BackgroundFetchServiceGetDeveloperIdsParams extends Struct {
        private static final int STRUCT_SIZE = 16;
        private static final DataHeader[] VERSION_ARRAY = {new DataHeader(16, 0)};
        private static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];
        public long serviceWorkerRegistrationId;

        private BackgroundFetchServiceGetDeveloperIdsParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public BackgroundFetchServiceGetDeveloperIdsParams() {
            this(0);
        }

        public static BackgroundFetchServiceGetDeveloperIdsParams deserialize(Message message) {
            return decode(new Decoder(message));
        }

        public static BackgroundFetchServiceGetDeveloperIdsParams deserialize(ByteBuffer data) {
            return deserialize(new Message(data, new ArrayList<>()));
        }

        public static BackgroundFetchServiceGetDeveloperIdsParams decode(Decoder decoder) {
            if (decoder == null) {
                return null;
            }
            decoder.increaseStackDepth();
            BackgroundFetchServiceGetDeveloperIdsParams result;
            try {
                DataHeader mainDataHeader = decoder.readAndValidateDataHeader(VERSION_ARRAY);
                int elementsOrVersion = mainDataHeader.elementsOrVersion;
                result = new BackgroundFetchServiceGetDeveloperIdsParams(elementsOrVersion);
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
     * Reply payload for getDeveloperIds: the error at offset 8 and, at 16, a pointer to an array
     * of string pointers, for 24 bytes with the header.
     */
    static final class BackgroundFetchServiceGetDeveloperIdsResponseParams extends Struct {
        private static final int STRUCT_SIZE = 24;
        private static final DataHeader[] VERSION_ARRAY = {new DataHeader(24, 0)};
        private static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];
        public int error;
        public String[] developerIds;

        private BackgroundFetchServiceGetDeveloperIdsResponseParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public BackgroundFetchServiceGetDeveloperIdsResponseParams() {
            this(0);
        }

        public static BackgroundFetchServiceGetDeveloperIdsResponseParams deserialize(Message message) {
            return decode(new Decoder(message));
        }

        public static BackgroundFetchServiceGetDeveloperIdsResponseParams deserialize(ByteBuffer data) {
            return deserialize(new Message(data, new ArrayList<>()));
        }

        public static BackgroundFetchServiceGetDeveloperIdsResponseParams decode(Decoder decoder) {
            if (decoder == null) {
                return null;
            }
            decoder.increaseStackDepth();
            BackgroundFetchServiceGetDeveloperIdsResponseParams result;
            try {
                DataHeader mainDataHeader = decoder.readAndValidateDataHeader(VERSION_ARRAY);
                int elementsOrVersion = mainDataHeader.elementsOrVersion;
                result = new BackgroundFetchServiceGetDeveloperIdsResponseParams(elementsOrVersion);
                result.error = decoder.readInt(8);
                {
                    Decoder decoder3 = decoder.readPointer(16, false);
                    // Again -1 allows any length. An empty array gives a zero-length result and
                    // the loop below does not run.
                    DataHeader si3 = decoder3.readDataHeaderForPointerArray(-1);
                    result.developerIds = new String[si3.elementsOrVersion];
                    for (int i3 = 0; i3 < si3.elementsOrVersion; ++i3) {
                        // Each entry is itself a pointer to a string, read as not nullable, at 8 +
                        // 8 * i inside the array, so the second id is at offset 16.
                        result.developerIds[i3] = decoder3.readString(8 + 8 * i3, false);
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
            encoder0.encode(this.error, 8);
            // A null list is written as a null pointer, not as an array of length zero; on the
            // wire the two are distinct.
            if (this.developerIds == null) {
                encoder0.encodeNullPointer(16, false);
            } else {
                // The array encoder is sized from the list's length, and each string is then
                // written into its own slot.
                Encoder encoder4 = encoder0.encodePointerArray(this.developerIds.length, 16, -1);
                for (int i4 = 0; i4 < this.developerIds.length; ++i4) {
                    encoder4.encode(this.developerIds[i4], 8 + 8 * i4, false);
                }
            }
        }
    }

    /**
     * Server-side responder for getIconDisplaySize. It carries only a Size, so its call takes no
     * error argument.
     */
    static class BackgroundFetchServiceGetIconDisplaySizeResponseParamsProxyToResponder implements BackgroundFetchService.GetIconDisplaySize_Response {
        private final Core mCore;

        private final MessageReceiver mMessageReceiver;

        private final long mRequestId;

        BackgroundFetchServiceGetIconDisplaySizeResponseParamsProxyToResponder(Core core, MessageReceiver messageReceiver, long requestId) {
            mCore = core;
            mMessageReceiver = messageReceiver;
            mRequestId = requestId;
        }

        @Override
        public void call(Size displaySize) {
            BackgroundFetchServiceGetIconDisplaySizeResponseParams _response = new BackgroundFetchServiceGetIconDisplaySizeResponseParams();
            _response.displaySize = displaySize;
            // The response header uses GET_ICON_DISPLAY_SIZE_ORDINAL and the stored request id, as
            // the client adapter expects.
            ServiceMessage _message = _response.serializeWithHeader(mCore, new MessageHeader(GET_ICON_DISPLAY_SIZE_ORDINAL, MessageHeader.MESSAGE_IS_RESPONSE_FLAG, mRequestId));
            mMessageReceiver.accept(_message);
        }
    }

    /**
     * Client-side adapter that decodes the reply and passes the Size to the callback.
     */
    static class BackgroundFetchServiceGetIconDisplaySizeResponseParamsForwardToCallback extends SideEffectFreeCloseable implements MessageReceiver {
        private final BackgroundFetchService.GetIconDisplaySize_Response mCallback;

        BackgroundFetchServiceGetIconDisplaySizeResponseParamsForwardToCallback(BackgroundFetchService.GetIconDisplaySize_Response callback) {
            mCallback = callback;
        }

        @Override
        public boolean accept(Message message) {
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                // A reply for any other ordinal, or one without the is-response flag, is refused
                // and the callback is not run.
                if (!messageWithHeader.getHeader().validateHeader(GET_ICON_DISPLAY_SIZE_ORDINAL, MessageHeader.MESSAGE_IS_RESPONSE_FLAG)) {
                    return false;
                }
                BackgroundFetchServiceGetIconDisplaySizeResponseParams response = BackgroundFetchServiceGetIconDisplaySizeResponseParams.deserialize(messageWithHeader.getPayload());
                mCallback.call(response.displaySize);
                return true;
            } catch (DeserializationException e) {
                return false;
            }
        }
    }

    /**
     * Request payload for getIconDisplaySize, header only at 8 bytes, since the method takes no
     * arguments.
     */
    static final class BackgroundFetchServiceGetIconDisplaySizeParams extends Struct {
        private static final int STRUCT_SIZE = 8;
        private static final DataHeader[] VERSION_ARRAY = {new DataHeader(8, 0)};
        private static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];

        private BackgroundFetchServiceGetIconDisplaySizeParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public BackgroundFetchServiceGetIconDisplaySizeParams() {
            this(0);
        }

        public static BackgroundFetchServiceGetIconDisplaySizeParams deserialize(Message message) {
            return decode(new Decoder(message));
        }

        public static BackgroundFetchServiceGetIconDisplaySizeParams deserialize(ByteBuffer data) {
            return deserialize(new Message(data, new ArrayList<>()));
        }

        public static BackgroundFetchServiceGetIconDisplaySizeParams decode(Decoder decoder) {
            if (decoder == null) {
                return null;
            }
            decoder.increaseStackDepth();
            BackgroundFetchServiceGetIconDisplaySizeParams result;
            try {
                DataHeader mainDataHeader = decoder.readAndValidateDataHeader(VERSION_ARRAY);
                int elementsOrVersion = mainDataHeader.elementsOrVersion;
                result = new BackgroundFetchServiceGetIconDisplaySizeParams(elementsOrVersion);
            } finally {
                decoder.decreaseStackDepth();
            }
            return result;
        }

        @Override
        protected final void encode(Encoder encoder) {
            // Only the header is written; the sub-encoder is not needed when there are no fields.
            encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
        }
    }

    /**
     * Reply payload for getIconDisplaySize: one pointer to a Size struct at offset 8, for 16 bytes
     * in all.
     */
    static final class BackgroundFetchServiceGetIconDisplaySizeResponseParams extends Struct {
        private static final int STRUCT_SIZE = 16;
        private static final DataHeader[] VERSION_ARRAY = {new DataHeader(16, 0)};
        private static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];
        public Size displaySize;

        private BackgroundFetchServiceGetIconDisplaySizeResponseParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public BackgroundFetchServiceGetIconDisplaySizeResponseParams() {
            this(0);
        }

        public static BackgroundFetchServiceGetIconDisplaySizeResponseParams deserialize(Message message) {
            return decode(new Decoder(message));
        }

        public static BackgroundFetchServiceGetIconDisplaySizeResponseParams deserialize(ByteBuffer data) {
            return deserialize(new Message(data, new ArrayList<>()));
        }

        public static BackgroundFetchServiceGetIconDisplaySizeResponseParams decode(Decoder decoder) {
            if (decoder == null) {
                return null;
            }
            decoder.increaseStackDepth();
            BackgroundFetchServiceGetIconDisplaySizeResponseParams result;
            try {
                DataHeader mainDataHeader = decoder.readAndValidateDataHeader(VERSION_ARRAY);
                int elementsOrVersion = mainDataHeader.elementsOrVersion;
                result = new BackgroundFetchServiceGetIconDisplaySizeResponseParams(elementsOrVersion);
                // The size is decoded as a nested struct through its pointer, not read inline, and
                // the pointer is read as not nullable.
                result.displaySize = Size.decode(decoder.readPointer(8, false));
            } finally {
                decoder.decreaseStackDepth();
            }
            return result;
        }

        @Override
        protected final void encode(Encoder encoder) {
            Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
            // The offset must stay at 8 to match the slot that decode reads.
            encoder0.encode(this.displaySize, 8, false);
        }
    }
}
