/*
 * Connects the PeriodicBackgroundSyncService interface to message pipes in both directions. On the
 * calling side, a Proxy method copies its arguments into a params struct and serializes it under a
 * header that carries the method ordinal and the expects-response flag. It then sends it along
 * with a ForwardToCallback, which decodes the reply and invokes the caller's callback. On the
 * serving side, Stub validates the header, decodes the params chosen by the ordinal, and calls the
 * implementation with a ProxyToResponder that serializes the result under the same ordinal and the
 * original request id. Both ends must agree on the ordinals and on the byte offsets each struct's
 * encode and decode use.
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

/**
 * Only static members and nested types live here, so the class keeps no per-instance state;
 * everything is reached through MANAGER or the nested types.
 */
class PeriodicBackgroundSyncService_Internal {
    /**
     * MANAGER is handed to the interface-control helpers in Stub, so the name and version below
     * are what those helpers work from, and its factories are the only place Proxy and Stub are
     * built from outside this class.
     */
    public static final Interface.Manager<PeriodicBackgroundSyncService, PeriodicBackgroundSyncService.Proxy> MANAGER =
            new Interface.Manager<PeriodicBackgroundSyncService, PeriodicBackgroundSyncService.Proxy>() {
                @Override
                public String getName() {
                    return "blink.mojom.PeriodicBackgroundSyncService";
                }

                @Override
                public int getVersion() {
                    // Version 0 matches the single DataHeader entry, also version 0, in every
                    // params struct's VERSION_ARRAY below; raising one without the other would
                    // leave them out of step.
                    return 0;
                }

                @Override
                public Proxy buildProxy(Core core, MessageReceiverWithResponder messageReceiver) {
                    return new Proxy(core, messageReceiver);
                }

                @Override
                public Stub buildStub(Core core, PeriodicBackgroundSyncService impl) {
                    return new Stub(core, impl);
                }

                @Override
                public PeriodicBackgroundSyncService[] buildArray(int size) {
                    // Lets generic binding code create a typed array of the interface without
                    // knowing the concrete type.
                    return new PeriodicBackgroundSyncService[size];
                }
            };

    /**
     * These ordinals are the message type written in each header. Stub switches on them, and each
     * response header reuses its request's ordinal, so the same number must appear in a request,
     * its reply and the peer's copy of this table.
     */
    private static final int REGISTER_ORDINAL = 0;
    private static final int UNREGISTER_ORDINAL = 1;
    private static final int GET_REGISTRATIONS_ORDINAL = 2;

    static final class Stub extends Interface.Stub<PeriodicBackgroundSyncService> {
        Stub(Core core, PeriodicBackgroundSyncService impl) {
            super(core, impl);
        }

        /**
         * Handles messages that expect no reply. All three interface methods expect a response, so
         * only the run-or-close-pipe control message is accepted here, and any method ordinal
         * arriving on this path returns false.
         */
        @Override
        public boolean accept(Message message) {
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                MessageHeader header = messageWithHeader.getHeader();
                // The expected flags start empty and copy the sync bit from the header itself, so
                // a sync or async message passes equally while the response-related bits must
                // still match this one-way path.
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
                // A malformed message is printed to stderr and reported as false instead of
                // propagating the exception; the caller of accept decides what a rejected message
                // means.
                System.err.println(e.toString());
                return false;
            }
        }

        /**
         * Handles request messages. receiver is where the reply must go, and the header's request
         * id is stored in the responder so the reply can be matched to this request.
         */
        @Override
        public boolean acceptWithResponder(Message message, MessageReceiver receiver) {
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                MessageHeader header = messageWithHeader.getHeader();
                // Unlike accept, the expects-response flag is required here, and the sync bit is
                // again copied from the header so it never causes a mismatch.
                int flags = MessageHeader.MESSAGE_EXPECTS_RESPONSE_FLAG;
                if (header.hasFlag(MessageHeader.MESSAGE_IS_SYNC_FLAG)) {
                    flags |= MessageHeader.MESSAGE_IS_SYNC_FLAG;
                }
                if (!header.validateHeader(flags)) return false;
                switch(header.getType()) {
                    case REGISTER_ORDINAL: {
                        // If the payload does not decode, DeserializationException jumps to the
                        // catch below and the implementation is never called.
                        PeriodicBackgroundSyncServiceRegisterParams data =
                                PeriodicBackgroundSyncServiceRegisterParams.deserialize(messageWithHeader.getPayload());
                        // The implementation receives a responder bound to this core, receiver and
                        // request id; calling it later sends the reply. Returning true only means
                        // the request was dispatched, not that it has been answered.
                        getImpl().register(data.options, data.serviceWorkerRegistrationId, new PeriodicBackgroundSyncServiceRegisterResponseParamsProxyToResponder(getCore(), receiver, header.getRequestId()));
                        return true;
                    }
                    case UNREGISTER_ORDINAL: {
                        PeriodicBackgroundSyncServiceUnregisterParams data =
                                PeriodicBackgroundSyncServiceUnregisterParams.deserialize(messageWithHeader.getPayload());
                        // Same pattern as register: decode, hand the fields and a responder
                        // carrying this request id to the implementation, and report the message
                        // as handled.
                        getImpl().unregister(data.serviceWorkerRegistrationId, data.tag, new PeriodicBackgroundSyncServiceUnregisterResponseParamsProxyToResponder(getCore(), receiver, header.getRequestId()));
                        return true;
                    }
                    case GET_REGISTRATIONS_ORDINAL: {
                        PeriodicBackgroundSyncServiceGetRegistrationsParams data =
                                PeriodicBackgroundSyncServiceGetRegistrationsParams.deserialize(messageWithHeader.getPayload());
                        // getRegistrations carries only the registration id; its responder later
                        // sends back an error value and an array of options.
                        getImpl().getRegistrations(data.serviceWorkerRegistrationId, new PeriodicBackgroundSyncServiceGetRegistrationsResponseParamsProxyToResponder(getCore(), receiver, header.getRequestId()));
                        return true;
                    }
                    // Run control message.
                    case InterfaceControlMessagesConstants.RUN_MESSAGE_ID:
                        // The run control message is answered through the same receiver as
                        // ordinary replies, using MANAGER to describe this interface.
                        return InterfaceControlMessagesHelper.handleRun(getCore(), MANAGER, messageWithHeader, receiver);
                    default:
                        // An unknown ordinal is rejected with false rather than an exception.
                        return false;
                }
            } catch (DeserializationException e) {
                System.err.println(e.toString());
                return false;
            }
        }
    }

    /**
     * Sends requests: each method fills a params struct, serializes it with its ordinal and the
     * expects-response flag, and passes a ForwardToCallback that will turn the reply into a call
     * on the caller's callback.
     */
    static final class Proxy extends Interface.AbstractProxy implements PeriodicBackgroundSyncService.Proxy {
        Proxy(Core core, MessageReceiverWithResponder messageReceiver) {
            super(core, messageReceiver);
        }

        @Override
        public void register(SyncRegistrationOptions options, long serviceWorkerRegistrationId, PeriodicBackgroundSyncService.Register_Response callback) {
            PeriodicBackgroundSyncServiceRegisterParams _message = new PeriodicBackgroundSyncServiceRegisterParams();
            _message.options = options;
            _message.serviceWorkerRegistrationId = serviceWorkerRegistrationId;
            // The header's request id is written as 0 here; the ForwardToCallback passed with the
            // message is what decodes the matching reply, checking that it carries
            // REGISTER_ORDINAL and the is-response flag.
            getProxyHandler().getMessageReceiver().acceptWithResponder(_message.serializeWithHeader(getProxyHandler().getCore(), new MessageHeader(REGISTER_ORDINAL, MessageHeader.MESSAGE_EXPECTS_RESPONSE_FLAG, 0)), new PeriodicBackgroundSyncServiceRegisterResponseParamsForwardToCallback(callback));
        }

        @Override
        public void unregister(long serviceWorkerRegistrationId, String tag, PeriodicBackgroundSyncService.Unregister_Response callback) {
            PeriodicBackgroundSyncServiceUnregisterParams _message = new PeriodicBackgroundSyncServiceUnregisterParams();
            _message.serviceWorkerRegistrationId = serviceWorkerRegistrationId;
            _message.tag = tag;
            // tag is sent as a non-nullable string field of the params struct, at offset 16 in its
            // encoding.
            getProxyHandler().getMessageReceiver().acceptWithResponder(_message.serializeWithHeader(getProxyHandler().getCore(), new MessageHeader(UNREGISTER_ORDINAL, MessageHeader.MESSAGE_EXPECTS_RESPONSE_FLAG, 0)), new PeriodicBackgroundSyncServiceUnregisterResponseParamsForwardToCallback(callback));
        }

        @Override
        public void getRegistrations(long serviceWorkerRegistrationId, PeriodicBackgroundSyncService.GetRegistrations_Response callback) {
            PeriodicBackgroundSyncServiceGetRegistrationsParams _message = new PeriodicBackgroundSyncServiceGetRegistrationsParams();
            _message.serviceWorkerRegistrationId = serviceWorkerRegistrationId;
            // The reply for this request is decoded by the GetRegistrations ForwardToCallback,
            // which delivers an error value and an options array to callback.
            getProxyHandler().getMessageReceiver().acceptWithResponder(_message.serializeWithHeader(getProxyHandler().getCore(), new MessageHeader(GET_REGISTRATIONS_ORDINAL, MessageHeader.MESSAGE_EXPECTS_RESPONSE_FLAG, 0)), new PeriodicBackgroundSyncServiceGetRegistrationsResponseParamsForwardToCallback(callback));
        }
    }

    /**
     * Passed to the implementation as the register callback; invoking it builds a response and
     * sends it back through the receiver of the request it answers.
     */
    static class PeriodicBackgroundSyncServiceRegisterResponseParamsProxyToResponder implements PeriodicBackgroundSyncService.Register_Response {
        private final Core mCore;

        private final MessageReceiver mMessageReceiver;

        /**
         * Echoed into the response header so the reply can be matched to the request that produced
         * it.
         */
        private final long mRequestId;

        PeriodicBackgroundSyncServiceRegisterResponseParamsProxyToResponder(Core core, MessageReceiver messageReceiver, long requestId) {
            mCore = core;
            mMessageReceiver = messageReceiver;
            mRequestId = requestId;
        }

        @Override
        public void call(@BackgroundSyncError.EnumType int err, SyncRegistrationOptions options) {
            PeriodicBackgroundSyncServiceRegisterResponseParams _response = new PeriodicBackgroundSyncServiceRegisterResponseParams();
            _response.err = err;
            _response.options = options;
            // The response reuses REGISTER_ORDINAL with the is-response flag, the pair that the
            // register ForwardToCallback checks before decoding.
            ServiceMessage _message = _response.serializeWithHeader(mCore, new MessageHeader(REGISTER_ORDINAL, MessageHeader.MESSAGE_IS_RESPONSE_FLAG, mRequestId));
            // The boolean returned by accept is ignored, so a failed send is not reported to the
            // implementation.
            mMessageReceiver.accept(_message);
        }
    }

    /**
     * Receives the raw reply for a register request and forwards its decoded fields to the
     * caller's callback.
     */
    static class PeriodicBackgroundSyncServiceRegisterResponseParamsForwardToCallback extends SideEffectFreeCloseable implements MessageReceiver {
        private final PeriodicBackgroundSyncService.Register_Response mCallback;

        PeriodicBackgroundSyncServiceRegisterResponseParamsForwardToCallback(PeriodicBackgroundSyncService.Register_Response callback) {
            mCallback = callback;
        }

        @Override
        public boolean accept(Message message) {
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                // validateHeader here checks both the ordinal and the flags, so a reply meant for
                // another method, or a message that is not a response, is rejected before any
                // decoding.
                if (!messageWithHeader.getHeader().validateHeader(REGISTER_ORDINAL, MessageHeader.MESSAGE_IS_RESPONSE_FLAG)) {
                    return false;
                }
                PeriodicBackgroundSyncServiceRegisterResponseParams response = PeriodicBackgroundSyncServiceRegisterResponseParams.deserialize(messageWithHeader.getPayload());
                mCallback.call(response.err, response.options);
                return true;
            } catch (DeserializationException e) {
                // Unlike Stub, a decoding failure here is reported only as false, with nothing
                // printed, and the callback is not invoked.
                return false;
            }
        }
    }

    /**
     * Wire layout: an 8-byte data header, then the options pointer at offset 8 and the long
     * registration id at offset 16, so 8 + 8 + 8 gives STRUCT_SIZE 24.
     */
    static final class PeriodicBackgroundSyncServiceRegisterParams extends Struct {
        private static final int STRUCT_SIZE = 24;
        /**
         * The only accepted header is size 24, version 0; readAndValidateDataHeader checks each
         * incoming struct header against this array.
         */
        private static final DataHeader[] VERSION_ARRAY = {new DataHeader(24, 0)};
        private static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];
        public SyncRegistrationOptions options;
        public long serviceWorkerRegistrationId;

        /**
         * Records the version read from the wire; the public constructor uses version 0 for
         * structs built locally.
         */
        private PeriodicBackgroundSyncServiceRegisterParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public PeriodicBackgroundSyncServiceRegisterParams() {
            this(0);
        }

        public static PeriodicBackgroundSyncServiceRegisterParams deserialize(Message message) {
            return decode(new Decoder(message));
        }

        public static PeriodicBackgroundSyncServiceRegisterParams deserialize(ByteBuffer data) {
            // The message is built with an empty handle list, which suffices because this struct
            // carries no handles.
            return deserialize(new Message(data, new ArrayList<>()));
        }

        public static PeriodicBackgroundSyncServiceRegisterParams decode(Decoder decoder) {
            // A null decoder yields null instead of throwing.
            if (decoder == null) {
                return null;
            }
            // Depth is increased before reading and restored in the finally block, so nested
            // decoding such as options is counted and the counter is put back even when an
            // exception propagates.
            decoder.increaseStackDepth();
            PeriodicBackgroundSyncServiceRegisterParams result;
            try {
                DataHeader mainDataHeader = decoder.readAndValidateDataHeader(VERSION_ARRAY);
                // The version read from the wire is stored in the result, not the constant 0 used
                // by the public constructor.
                int elementsOrVersion = mainDataHeader.elementsOrVersion;
                result = new PeriodicBackgroundSyncServiceRegisterParams(elementsOrVersion);
                // The false argument marks the options pointer as non-nullable; the pointed-to
                // struct is decoded by SyncRegistrationOptions.decode.
                result.options = SyncRegistrationOptions.decode(decoder.readPointer(8, false));
                result.serviceWorkerRegistrationId = decoder.readLong(16);
            } finally {
                decoder.decreaseStackDepth();
            }
            return result;
        }

        @Override
        protected final void encode(Encoder encoder) {
            // Writes the struct header from DEFAULT_STRUCT_INFO and returns an encoder positioned
            // at the struct start, so offsets 8 and 16 below sit just past the 8-byte header and
            // must match those in decode.
            Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
            encoder0.encode(this.options, 8, false);
            encoder0.encode(this.serviceWorkerRegistrationId, 16);
        }
    }

    /**
     * Layout: header, the 4-byte err int at offset 8 followed by 4 bytes of padding, then the
     * options pointer at 16, which gives 24 bytes in all.
     */
    static final class PeriodicBackgroundSyncServiceRegisterResponseParams extends Struct {
        private static final int STRUCT_SIZE = 24;
        private static final DataHeader[] VERSION_ARRAY = {new DataHeader(24, 0)};
        private static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];
        public int err;
        public SyncRegistrationOptions options;

        private PeriodicBackgroundSyncServiceRegisterResponseParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public PeriodicBackgroundSyncServiceRegisterResponseParams() {
            this(0);
        }

        public static PeriodicBackgroundSyncServiceRegisterResponseParams deserialize(Message message) {
            return decode(new Decoder(message));
        }

        public static PeriodicBackgroundSyncServiceRegisterResponseParams deserialize(ByteBuffer data) {
            return deserialize(new Message(data, new ArrayList<>()));
        }

        public static PeriodicBackgroundSyncServiceRegisterResponseParams decode(Decoder decoder) {
            if (decoder == null) {
                return null;
            }
            decoder.increaseStackDepth();
            PeriodicBackgroundSyncServiceRegisterResponseParams result;
            try {
                DataHeader mainDataHeader = decoder.readAndValidateDataHeader(VERSION_ARRAY);
                int elementsOrVersion = mainDataHeader.elementsOrVersion;
                result = new PeriodicBackgroundSyncServiceRegisterResponseParams(elementsOrVersion);
                result.err = decoder.readInt(8);
                // The raw int is first checked by BackgroundSyncError.validate and then replaced
                // by the result of toKnownValue, so err holds that mapped value rather than
                // exactly what was read.
                BackgroundSyncError.validate(result.err);
                result.err = BackgroundSyncError.toKnownValue(result.err);
                // The options pointer is read as non-nullable, the same as in the request struct.
                result.options = SyncRegistrationOptions.decode(decoder.readPointer(16, false));
            } finally {
                decoder.decreaseStackDepth();
            }
            return result;
        }

        @Override
        protected final void encode(Encoder encoder) {
            Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
            encoder0.encode(this.err, 8);
            // Offsets 8 and 16 here must mirror decode; moving a field on one side only would
            // corrupt every reply.
            encoder0.encode(this.options, 16, false);
        }
    }

    /**
     * Passed to the implementation as the unregister callback; it carries only an error value back
     * to the caller.
     */
    static class PeriodicBackgroundSyncServiceUnregisterResponseParamsProxyToResponder implements PeriodicBackgroundSyncService.Unregister_Response {
        private final Core mCore;

        private final MessageReceiver mMessageReceiver;

        private final long mRequestId;

        PeriodicBackgroundSyncServiceUnregisterResponseParamsProxyToResponder(Core core, MessageReceiver messageReceiver, long requestId) {
            mCore = core;
            mMessageReceiver = messageReceiver;
            mRequestId = requestId;
        }

        @Override
        public void call(@BackgroundSyncError.EnumType int err) {
            PeriodicBackgroundSyncServiceUnregisterResponseParams _response = new PeriodicBackgroundSyncServiceUnregisterResponseParams();
            _response.err = err;
            // Uses UNREGISTER_ORDINAL with the is-response flag and the stored request id, the
            // same combination the unregister ForwardToCallback validates.
            ServiceMessage _message = _response.serializeWithHeader(mCore, new MessageHeader(UNREGISTER_ORDINAL, MessageHeader.MESSAGE_IS_RESPONSE_FLAG, mRequestId));
            mMessageReceiver.accept(_message);
        }
    }

    /**
     * Receives the raw unregister reply and passes its single err field to the caller's callback.
     */
    static class PeriodicBackgroundSyncServiceUnregisterResponseParamsForwardToCallback extends SideEffectFreeCloseable implements MessageReceiver {
        private final PeriodicBackgroundSyncService.Unregister_Response mCallback;

        PeriodicBackgroundSyncServiceUnregisterResponseParamsForwardToCallback(PeriodicBackgroundSyncService.Unregister_Response callback) {
            mCallback = callback;
        }

        @Override
        public boolean accept(Message message) {
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                // Rejects any message whose type is not UNREGISTER_ORDINAL or that lacks the
                // is-response flag, returning false without calling the callback.
                if (!messageWithHeader.getHeader().validateHeader(UNREGISTER_ORDINAL, MessageHeader.MESSAGE_IS_RESPONSE_FLAG)) {
                    return false;
                }
                PeriodicBackgroundSyncServiceUnregisterResponseParams response = PeriodicBackgroundSyncServiceUnregisterResponseParams.deserialize(messageWithHeader.getPayload());
                mCallback.call(response.err);
                return true;
            } catch (DeserializationException e) {
                return false;
            }
        }
    }

    /**
     * Layout: header, the long registration id at offset 8, then the tag string pointer at 16, for
     * a total of 24 bytes.
     */
    static final class PeriodicBackgroundSyncServiceUnregisterParams extends Struct {
        private static final int STRUCT_SIZE = 24;
        private static final DataHeader[] VERSION_ARRAY = {new DataHeader(24, 0)};
        private static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];
        public long serviceWorkerRegistrationId;
        public String tag;

        private PeriodicBackgroundSyncServiceUnregisterParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public PeriodicBackgroundSyncServiceUnregisterParams() {
            this(0);
        }

        public static PeriodicBackgroundSyncServiceUnregisterParams deserialize(Message message) {
            return decode(new Decoder(message));
        }

        public static PeriodicBackgroundSyncServiceUnregisterParams deserialize(ByteBuffer data) {
            return deserialize(new Message(data, new ArrayList<>()));
        }

        public static PeriodicBackgroundSyncServiceUnregisterParams decode(Decoder decoder) {
            if (decoder == null) {
                return null;
            }
            decoder.increaseStackDepth();
            PeriodicBackgroundSyncServiceUnregisterParams result;
            try {
                DataHeader mainDataHeader = decoder.readAndValidateDataHeader(VERSION_ARRAY);
                int elementsOrVersion = mainDataHeader.elementsOrVersion;
                result = new PeriodicBackgroundSyncServiceUnregisterParams(elementsOrVersion);
                result.serviceWorkerRegistrationId = decoder.readLong(8);
                // The tag is read as a non-nullable string pointer at offset 16.
                result.tag = decoder.readString(16, false);
            } finally {
                decoder.decreaseStackDepth();
            }
            return result;
        }

        @Override
        protected final void encode(Encoder encoder) {
            Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
            encoder0.encode(this.serviceWorkerRegistrationId, 8);
            // The tag is encoded with nullable false, matching the non-nullable read in decode.
            encoder0.encode(this.tag, 16, false);
        }
    }

    /**
     * Layout: the 8-byte header plus the 4-byte err, padded to 8 bytes, so 8 + 8 gives STRUCT_SIZE
     * 16.
     */
    static final class PeriodicBackgroundSyncServiceUnregisterResponseParams extends Struct {
        private static final int STRUCT_SIZE = 16;
        private static final DataHeader[] VERSION_ARRAY = {new DataHeader(16, 0)};
        private static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];
        public int err;

        private PeriodicBackgroundSyncServiceUnregisterResponseParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public PeriodicBackgroundSyncServiceUnregisterResponseParams() {
            this(0);
        }

        public static PeriodicBackgroundSyncServiceUnregisterResponseParams deserialize(Message message) {
            return decode(new Decoder(message));
        }

        public static PeriodicBackgroundSyncServiceUnregisterResponseParams deserialize(ByteBuffer data) {
            return deserialize(new Message(data, new ArrayList<>()));
        }

        public static PeriodicBackgroundSyncServiceUnregisterResponseParams decode(Decoder decoder) {
            if (decoder == null) {
                return null;
            }
            decoder.increaseStackDepth();
            PeriodicBackgroundSyncServiceUnregisterResponseParams result;
            try {
                DataHeader mainDataHeader = decoder.readAndValidateDataHeader(VERSION_ARRAY);
                int elementsOrVersion = mainDataHeader.elementsOrVersion;
                result = new PeriodicBackgroundSyncServiceUnregisterResponseParams(elementsOrVersion);
                result.err = decoder.readInt(8);
                // Same two steps as the register response: validate the raw value, then keep
                // toKnownValue's result.
                BackgroundSyncError.validate(result.err);
                result.err = BackgroundSyncError.toKnownValue(result.err);
            } finally {
                decoder.decreaseStackDepth();
            }
            return result;
        }

        @Override
        protected final void encode(Encoder encoder) {
            Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
            encoder0.encode(this.err, 8);
        }
    }

    /**
     * Passed to the implementation as the getRegistrations callback; it returns an error value
     * together with an array of registration options.
     */
    static class PeriodicBackgroundSyncServiceGetRegistrationsResponseParamsProxyToResponder implements PeriodicBackgroundSyncService.GetRegistrations_Response {
        private final Core mCore;

        private final MessageReceiver mMessageReceiver;

        private final long mRequestId;

        PeriodicBackgroundSyncServiceGetRegistrationsResponseParamsProxyToResponder(Core core, MessageReceiver messageReceiver, long requestId) {
            mCore = core;
            mMessageReceiver = messageReceiver;
            mRequestId = requestId;
        }

        @Override
        public void call(@BackgroundSyncError.EnumType int err, SyncRegistrationOptions[] options) {
            PeriodicBackgroundSyncServiceGetRegistrationsResponseParams _response = new PeriodicBackgroundSyncServiceGetRegistrationsResponseParams();
            _response.err = err;
            _response.options = options;
            // Uses GET_REGISTRATIONS_ORDINAL with the is-response flag and the original request
            // id, which the matching ForwardToCallback checks.
            ServiceMessage _message = _response.serializeWithHeader(mCore, new MessageHeader(GET_REGISTRATIONS_ORDINAL, MessageHeader.MESSAGE_IS_RESPONSE_FLAG, mRequestId));
            mMessageReceiver.accept(_message);
        }
    }

    /**
     * Receives the raw getRegistrations reply and passes err and the options array to the caller's
     * callback.
     */
    static class PeriodicBackgroundSyncServiceGetRegistrationsResponseParamsForwardToCallback extends SideEffectFreeCloseable implements MessageReceiver {
        private final PeriodicBackgroundSyncService.GetRegistrations_Response mCallback;

        PeriodicBackgroundSyncServiceGetRegistrationsResponseParamsForwardToCallback(PeriodicBackgroundSyncService.GetRegistrations_Response callback) {
            mCallback = callback;
        }

        @Override
        public boolean accept(Message message) {
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                // A header with a different ordinal or without the is-response flag is rejected
                // before any payload is decoded.
                if (!messageWithHeader.getHeader().validateHeader(GET_REGISTRATIONS_ORDINAL, MessageHeader.MESSAGE_IS_RESPONSE_FLAG)) {
                    return false;
                }
                PeriodicBackgroundSyncServiceGetRegistrationsResponseParams response = PeriodicBackgroundSyncServiceGetRegistrationsResponseParams.deserialize(messageWithHeader.getPayload());
                mCallback.call(response.err, response.options);
                return true;
            } catch (DeserializationException e) {
                return false;
            }
        }
    }

    /**
     * Layout: the 8-byte header followed by the long registration id at offset 8, so 8 + 8 gives
     * STRUCT_SIZE 16.
     */
    static final class PeriodicBackgroundSyncServiceGetRegistrationsParams extends Struct {
        private static final int STRUCT_SIZE = 16;
        private static final DataHeader[] VERSION_ARRAY = {new DataHeader(16, 0)};
        private static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];
        public long serviceWorkerRegistrationId;

        private PeriodicBackgroundSyncServiceGetRegistrationsParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public PeriodicBackgroundSyncServiceGetRegistrationsParams() {
            this(0);
        }

        public static PeriodicBackgroundSyncServiceGetRegistrationsParams deserialize(Message message) {
            return decode(new Decoder(message));
        }

        public static PeriodicBackgroundSyncServiceGetRegistrationsParams deserialize(ByteBuffer data) {
            return deserialize(new Message(data, new ArrayList<>()));
        }

        public static PeriodicBackgroundSyncServiceGetRegistrationsParams decode(Decoder decoder) {
            if (decoder == null) {
                return null;
            }
            decoder.increaseStackDepth();
            PeriodicBackgroundSyncServiceGetRegistrationsParams result;
            try {
                DataHeader mainDataHeader = decoder.readAndValidateDataHeader(VERSION_ARRAY);
                int elementsOrVersion = mainDataHeader.elementsOrVersion;
                result = new PeriodicBackgroundSyncServiceGetRegistrationsParams(elementsOrVersion);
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
     * Layout: header, the err int at offset 8 padded to 8 bytes, then a pointer at 16 to an array
     * of pointers to SyncRegistrationOptions structs, for a total of 24 bytes.
     */
    static final class PeriodicBackgroundSyncServiceGetRegistrationsResponseParams extends Struct {
        private static final int STRUCT_SIZE = 24;
        private static final DataHeader[] VERSION_ARRAY = {new DataHeader(24, 0)};
        private static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];
        public int err;
        public SyncRegistrationOptions[] options;

        private PeriodicBackgroundSyncServiceGetRegistrationsResponseParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public PeriodicBackgroundSyncServiceGetRegistrationsResponseParams() {
            this(0);
        }

        public static PeriodicBackgroundSyncServiceGetRegistrationsResponseParams deserialize(Message message) {
            return decode(new Decoder(message));
        }

        public static PeriodicBackgroundSyncServiceGetRegistrationsResponseParams deserialize(ByteBuffer data) {
            return deserialize(new Message(data, new ArrayList<>()));
        }

        public static PeriodicBackgroundSyncServiceGetRegistrationsResponseParams decode(Decoder decoder) {
            if (decoder == null) {
                return null;
            }
            decoder.increaseStackDepth();
            PeriodicBackgroundSyncServiceGetRegistrationsResponseParams result;
            try {
                DataHeader mainDataHeader = decoder.readAndValidateDataHeader(VERSION_ARRAY);
                int elementsOrVersion = mainDataHeader.elementsOrVersion;
                result = new PeriodicBackgroundSyncServiceGetRegistrationsResponseParams(elementsOrVersion);
                result.err = decoder.readInt(8);
                BackgroundSyncError.validate(result.err);
                // err is checked and mapped the same way as in the other response structs before
                // the array is read.
                result.err = BackgroundSyncError.toKnownValue(result.err);
                {
                    // The array pointer at offset 16 is read as non-nullable, and decoder1 then
                    // reads from the array's own position.
                    Decoder decoder1 = decoder.readPointer(16, false);
                    // The argument -1 sets no expected length, so an array of any element count is
                    // accepted.
                    DataHeader si1 = decoder1.readDataHeaderForPointerArray(-1);
                    // The Java array is sized from the element count in the array header; a count
                    // of 0 yields an empty array and the loop does not run.
                    result.options = new SyncRegistrationOptions[si1.elementsOrVersion];
                    for (int i1 = 0; i1 < si1.elementsOrVersion; ++i1) {
                        // Each element is an 8-byte pointer following the 8-byte array header:
                        // with three elements, i1 = 0, 1, 2 reads offsets 8, 16 and 24 from the
                        // array start, and each pointer is non-nullable.
                        result.options[i1] = SyncRegistrationOptions.decode(decoder1.readPointer(8 + 8 * i1, false));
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
            encoder0.encode(this.err, 8);
            // A null array goes through encodeNullPointer, because encodePointerArray below needs
            // a length taken from the array.
            if (this.options == null) {
                encoder0.encodeNullPointer(16, false);
            } else {
                // Writes an array header holding options.length, with -1 meaning no fixed length,
                // and returns an encoder positioned at the array start.
                Encoder encoder2 = encoder0.encodePointerArray(this.options.length, 16, -1);
                for (int i2 = 0; i2 < this.options.length; ++i2) {
                    // Uses the same 8 + 8 * i offsets that decode reads, so element i2 = 2 is
                    // written at offset 24 of the array and points to its encoded struct.
                    encoder2.encode(this.options[i2], 8 + 8 * i2, false);
                }
            }
        }
    }
}
