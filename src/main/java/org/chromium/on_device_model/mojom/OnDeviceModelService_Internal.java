/*
 * Carries OnDeviceModelService calls over a Mojo message pipe in both directions. On the calling
 * side, Proxy packs each call's arguments into a params struct and serializes it under a header
 * whose type is the method ordinal. For the three calls that return something, Proxy also passes a
 * ForwardToCallback receiver that later decodes the reply. On the serving side, Stub validates
 * each incoming header, decodes the matching params struct and invokes the implementation. For
 * calls with replies it hands over a ProxyToResponder, which serializes the result under the
 * original request id. Both sides must agree on ordinals, struct sizes and field offsets, because
 * these define the bytes on the wire.
 */
package org.chromium.on_device_model.mojom;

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

/**
 * Holds the wire-level pieces of the interface: the ordinals, the manager, the proxy and stub, and
 * one struct or adapter per request and reply.
 */
class OnDeviceModelService_Internal {

    /**
     * Ordinals are written into the message header as its type, and both Proxy and Stub switch on
     * them. Renumbering one breaks interoperation with a peer that still uses the old value.
     */
    private static final int LOAD_MODEL_ORDINAL = 0;


    private static final int GET_CAPABILITIES_ORDINAL = 1;


    /**
     * This is the only ordinal sent without a response flag, so Stub.accept handles it and
     * Stub.acceptWithResponder does not.
     */
    private static final int LOAD_TEXT_SAFETY_MODEL_ORDINAL = 2;


    /**
     * The replies for each ordinal are validated against the same ordinal in the matching
     * ForwardToCallback, so request and reply share one number.
     */
    private static final int GET_ESTIMATED_PERFORMANCE_CLASS_ORDINAL = 3;


    /**
     * Ties together the interface name, the version and factories for Proxy, Stub and arrays. The
     * Stub also passes it to the interface-control helpers when it answers control messages.
     */
    public static final Interface.Manager<OnDeviceModelService, OnDeviceModelService.Proxy> MANAGER = new Interface.Manager<OnDeviceModelService, OnDeviceModelService.Proxy>() {

        @Override
        public String getName() {
            // The qualified interface name reported by the manager for this interface.
            return "on_device_model.mojom.OnDeviceModelService";
        }

        @Override
        public int getVersion() {
            // Version 0 matches the single version-0 entry in every struct's VERSION_ARRAY below.
            return 0;
        }

        @Override
        public Proxy buildProxy(Core core, MessageReceiverWithResponder messageReceiver) {
            return new Proxy(core, messageReceiver);
        }

        @Override
        public Stub buildStub(Core core, OnDeviceModelService impl) {
            return new Stub(core, impl);
        }

        @Override
        public OnDeviceModelService[] buildArray(int size) {
            return new OnDeviceModelService[size];
        }
    };

    /**
     * Caller-side implementation: each method serializes its arguments and hands them to the
     * pipe's message receiver instead of doing any work locally.
     */
    static final class Proxy extends Interface.AbstractProxy implements OnDeviceModelService.Proxy {

        Proxy(Core core, MessageReceiverWithResponder messageReceiver) {
            super(core, messageReceiver);
        }

        @Override
        public void loadModel(LoadModelParams params, InterfaceRequest<OnDeviceModel> model, LoadModel_Response callback) {
            // The model request is sent inside the message so the service can bind the
            // OnDeviceModel end. The caller keeps the other end of the pipe.
            OnDeviceModelServiceLoadModelParams _message = new OnDeviceModelServiceLoadModelParams();
            _message.params = params;
            _message.model = model;
            // The header carries the response flag and request id 0. The reply is routed to the
            // ForwardToCallback passed alongside, which then invokes the caller's callback.
            getProxyHandler().getMessageReceiver().acceptWithResponder(
                    _message.serializeWithHeader(
                            getProxyHandler().getCore(),
                            new MessageHeader(
                                    LOAD_MODEL_ORDINAL,
                                    MessageHeader.MESSAGE_EXPECTS_RESPONSE_FLAG,
                                    0)),
                    new OnDeviceModelServiceLoadModelResponseParamsForwardToCallback(callback));
        }

        @Override
        public void getCapabilities(ModelFile weights, GetCapabilities_Response callback) {
            // Only the weights travel in this request; the capabilities come back through the
            // callback.
            OnDeviceModelServiceGetCapabilitiesParams _message = new OnDeviceModelServiceGetCapabilitiesParams();
            _message.weights = weights;
            getProxyHandler().getMessageReceiver().acceptWithResponder(
                    _message.serializeWithHeader(
                            getProxyHandler().getCore(),
                            new MessageHeader(
                                    GET_CAPABILITIES_ORDINAL,
                                    MessageHeader.MESSAGE_EXPECTS_RESPONSE_FLAG,
                                    0)),
                    new OnDeviceModelServiceGetCapabilitiesResponseParamsForwardToCallback(callback));
        }

        @Override
        public void loadTextSafetyModel(TextSafetyModelParams params, InterfaceRequest<TextSafetyModel> model) {
            OnDeviceModelServiceLoadTextSafetyModelParams _message = new OnDeviceModelServiceLoadTextSafetyModelParams();
            _message.params = params;
            _message.model = model;
            // Uses accept rather than acceptWithResponder and a header without flags, so there is
            // no reply. Moving this method to the responding path would require changing the Stub
            // dispatch as well.
            getProxyHandler().getMessageReceiver()
                    .accept(
                            _message.serializeWithHeader(
                                    getProxyHandler().getCore(),
                                    new MessageHeader(LOAD_TEXT_SAFETY_MODEL_ORDINAL)));
        }

        @Override
        public void getEstimatedPerformanceClass(GetEstimatedPerformanceClass_Response callback) {
            // No arguments are sent; the params struct is an empty 8-byte body that exists only so
            // the message has a well-formed payload.
            OnDeviceModelServiceGetEstimatedPerformanceClassParams _message = new OnDeviceModelServiceGetEstimatedPerformanceClassParams();
            getProxyHandler().getMessageReceiver().acceptWithResponder(
                    _message.serializeWithHeader(
                            getProxyHandler().getCore(),
                            new MessageHeader(
                                    GET_ESTIMATED_PERFORMANCE_CLASS_ORDINAL,
                                    MessageHeader.MESSAGE_EXPECTS_RESPONSE_FLAG,
                                    0)),
                    new OnDeviceModelServiceGetEstimatedPerformanceClassResponseParamsForwardToCallback(callback));
        }
    }

    /**
     * Service-side dispatcher: turns incoming messages back into calls on the implementation
     * supplied at construction.
     */
    static final class Stub extends Interface.Stub<OnDeviceModelService> {

        Stub(Core core, OnDeviceModelService impl) {
            super(core, impl);
        }

        /**
         * Handles messages that expect no reply. Returning false tells the caller the message was
         * rejected.
         */
        @Override
        public boolean accept(Message message) {
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                MessageHeader header = messageWithHeader.getHeader();
                // Starting from NO_FLAG and copying only the sync bit means a message that carries
                // the response flag fails validation here. Such messages belong to
                // acceptWithResponder.
                int flags = MessageHeader.NO_FLAG;
                if (header.hasFlag(MessageHeader.MESSAGE_IS_SYNC_FLAG)) {
                    flags = flags | MessageHeader.MESSAGE_IS_SYNC_FLAG;
                }
                if (!header.validateHeader(flags)) {
                    return false;
                }
                // Only the load-text-safety-model ordinal and the run-or-close-pipe control
                // message are accepted on this path. Every other type, including the three
                // reply-bearing ordinals, falls to the default case and is rejected.
                switch(header.getType()) {
                    case LOAD_TEXT_SAFETY_MODEL_ORDINAL: {
                        OnDeviceModelServiceLoadTextSafetyModelParams data =
                                OnDeviceModelServiceLoadTextSafetyModelParams.deserialize(messageWithHeader.getPayload());
                        // The implementation gets no responder, so nothing it does is reported
                        // back to the caller.
                        getImpl().loadTextSafetyModel(data.params, data.model);
                        return true;
                    }
                    // Interface control message: run or close pipe.
                    case  InterfaceControlMessagesConstants.RUN_OR_CLOSE_PIPE_MESSAGE_ID:
                            // Control messages are handled by the shared helper, which uses
                            // MANAGER to identify the interface.
                            return InterfaceControlMessagesHelper.handleRunOrClosePipe(
                                    MANAGER, messageWithHeader);
                    default:
                        return false;
                    }
            }catch(
                    DeserializationException e){
                // Any decode failure for a known ordinal is printed to standard error and the
                // message is refused rather than passed to the implementation.
                System.err.println(e.toString());
                return false;
            }
        }

        @Override
        public boolean acceptWithResponder(Message message, MessageReceiver receiver) {
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                MessageHeader header = messageWithHeader.getHeader();
                // Here the expected flags include the response flag, so a fire-and-forget message
                // sent to this path fails validation and is refused.
                int flags = MessageHeader.MESSAGE_EXPECTS_RESPONSE_FLAG;
                if (header.hasFlag(MessageHeader.MESSAGE_IS_SYNC_FLAG)) {
                    flags = flags | MessageHeader.MESSAGE_IS_SYNC_FLAG;
                }
                if (!header.validateHeader(flags)) {
                    return false;
                }
                switch(header.getType()) {
                    case LOAD_MODEL_ORDINAL: {
                        OnDeviceModelServiceLoadModelParams data =
                                OnDeviceModelServiceLoadModelParams.deserialize(messageWithHeader.getPayload());
                        // The request id from the incoming header is captured in the responder.
                        // The reply it later sends carries the same id, which lets the caller
                        // match it to this request.
                        getImpl().loadModel(data.params, data.model, new OnDeviceModelServiceLoadModelResponseParamsProxyToResponder(getCore(), receiver, header.getRequestId()));
                        return true;
                    }
                    case GET_CAPABILITIES_ORDINAL: {
                        OnDeviceModelServiceGetCapabilitiesParams data =
                                OnDeviceModelServiceGetCapabilitiesParams.deserialize(messageWithHeader.getPayload());
                        getImpl().getCapabilities(data.weights, new OnDeviceModelServiceGetCapabilitiesResponseParamsProxyToResponder(getCore(), receiver, header.getRequestId()));
                        return true;
                    }
                    case GET_ESTIMATED_PERFORMANCE_CLASS_ORDINAL: {
                        // The result is discarded because the struct has no fields. Decoding still
                        // runs so a malformed payload throws and the message is refused.
                        OnDeviceModelServiceGetEstimatedPerformanceClassParams.deserialize(messageWithHeader.getPayload());
                        getImpl().getEstimatedPerformanceClass(new OnDeviceModelServiceGetEstimatedPerformanceClassResponseParamsProxyToResponder(getCore(), receiver, header.getRequestId()));
                        return true;
                    }
                    // Interface control message: run.
                    case  InterfaceControlMessagesConstants.RUN_MESSAGE_ID:
                            // The run control message needs the receiver too, because the helper
                            // sends its own reply through it.
                            return InterfaceControlMessagesHelper.handleRun(getCore(),
                                    MANAGER, messageWithHeader, receiver);
                    default:
                        return false;
                    }
            }catch(
                    DeserializationException e){
                System.err.println(e.toString());
                return false;
            }
        }
    }

    /**
     * Request body for loadModel: an 8-byte data header, a pointer to LoadModelParams at offset 8
     * and the model request handle at offset 16. The total is 24 bytes.
     */
    static final class OnDeviceModelServiceLoadModelParams extends Struct {

        private static final int STRUCT_SIZE = 24;

        /**
         * Only one accepted layout exists: 24 bytes at version 0. readAndValidateDataHeader checks
         * the incoming header against this table.
         */
        private static final DataHeader[] VERSION_ARRAY = new DataHeader[]{
            new DataHeader(24,0)            };

        private static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];

        public LoadModelParams params;

        public InterfaceRequest<OnDeviceModel> model;

        /**
         * The private constructor records the version read from the wire; the public one always
         * uses version 0 for outgoing messages.
         */
        private OnDeviceModelServiceLoadModelParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public OnDeviceModelServiceLoadModelParams() {
            this(0);
        }

        public static OnDeviceModelServiceLoadModelParams deserialize(Message message) {
            return decode(new Decoder(message));
        }

        public static OnDeviceModelServiceLoadModelParams deserialize(ByteBuffer data) {
            // The raw-bytes overload wraps the buffer with an empty handle list, so no handles
            // accompany data decoded this way.
            return deserialize(new Message(data, new ArrayList<>()));
        }

        /**
         * A null decoder yields null. The depth counter is raised on entry and lowered in finally,
         * so it stays balanced even when a read throws.
         */
        public static OnDeviceModelServiceLoadModelParams decode(Decoder decoder) {
            if (decoder == null) {
                return null;
            }
            decoder.increaseStackDepth();
            OnDeviceModelServiceLoadModelParams result;
            try {
                DataHeader mainDataHeader = decoder.readAndValidateDataHeader(VERSION_ARRAY);
                // For a struct header this field is the version, which is passed to the new
                // instance.
                int elementsOrVersion = mainDataHeader.elementsOrVersion;
                result = new OnDeviceModelServiceLoadModelParams(elementsOrVersion);
                {
                    
                    // The false argument marks the pointer as non-nullable, so a null pointer here
                    // is a decode error rather than a null field.
                    Decoder decoder0 = decoder.readPointer(8, false);
                    result.params = LoadModelParams.decode(decoder0);
                }
                {
                    
                    // The request handle sits at offset 16, right after the 8-byte pointer. It is
                    // also non-nullable.
                    result.model = decoder.readInterfaceRequest(16, false);
                }
            } finally {
                decoder.decreaseStackDepth();
            }
            return result;
        }

        @Override
        protected final void encode(Encoder encoder) {
            // Offsets 8 and 16 and the non-nullable flags must match decode exactly, or the peer
            // reads fields from the wrong positions.
            Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
            encoder0.encode(this.params, 8, false);
            encoder0.encode(this.model, 16, false);
        }
    }

    /**
     * Caller-side adapter passed to acceptWithResponder. It receives the reply message and
     * converts it into a call on the user's LoadModel_Response.
     */
    static class OnDeviceModelServiceLoadModelResponseParamsForwardToCallback extends SideEffectFreeCloseable implements MessageReceiver {

        private final OnDeviceModelService.LoadModel_Response mCallback;

        OnDeviceModelServiceLoadModelResponseParamsForwardToCallback(OnDeviceModelService.LoadModel_Response callback) {
            mCallback = callback;
        }

        @Override
        public boolean accept(Message message) {
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                // The reply must be of type LOAD_MODEL_ORDINAL and carry the response flag. A
                // reply for any other ordinal is refused without touching the callback.
                if (!messageWithHeader.getHeader().validateHeader(LOAD_MODEL_ORDINAL, MessageHeader.MESSAGE_IS_RESPONSE_FLAG)) {
                    return false;
                }
                OnDeviceModelServiceLoadModelResponseParams response = OnDeviceModelServiceLoadModelResponseParams.deserialize(messageWithHeader.getPayload());
                // By this point response.result has already been through LoadModelResult
                // validation in decode.
                mCallback.call(response.result);
                return true;
            } catch (DeserializationException e) {
                // A malformed reply is refused silently, without the logging done in Stub, and the
                // callback is never invoked.
                return false;
            }
        }
    }

    /**
     * Service-side responder given to the implementation's loadModel. Calling it sends one reply
     * on the stored receiver, tagged with the stored request id.
     */
    static class OnDeviceModelServiceLoadModelResponseParamsProxyToResponder implements OnDeviceModelService.LoadModel_Response {

        private final Core mCore;

        private final MessageReceiver mMessageReceiver;

        /**
         * This is the id from the request header; without it the caller could not pair this reply
         * with its pending callback.
         */
        private final long mRequestId;

        OnDeviceModelServiceLoadModelResponseParamsProxyToResponder(
                Core core,
                MessageReceiver messageReceiver,
                long requestId) {
            mCore = core;
            mMessageReceiver = messageReceiver;
            mRequestId = requestId;
        }

        @Override
        public void call(int result) {
            OnDeviceModelServiceLoadModelResponseParams _response = new OnDeviceModelServiceLoadModelResponseParams();
            _response.result = result;
            // The header pairs the response flag with the original ordinal and request id, which
            // is exactly what the caller-side ForwardToCallback validates.
            ServiceMessage _message =
                    _response.serializeWithHeader(
                            mCore,
                            new MessageHeader(
                                    LOAD_MODEL_ORDINAL,
                                    MessageHeader.MESSAGE_IS_RESPONSE_FLAG,
                                    mRequestId));
            mMessageReceiver.accept(_message);
        }
    }

    /**
     * Reply body for loadModel: an 8-byte header plus the int result at offset 8, padded to 16
     * bytes.
     */
    static final class OnDeviceModelServiceLoadModelResponseParams extends Struct {

        private static final int STRUCT_SIZE = 16;

        private static final DataHeader[] VERSION_ARRAY = new DataHeader[]{
            new DataHeader(16,0)            };

        private static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];

        public int result;

        private OnDeviceModelServiceLoadModelResponseParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public OnDeviceModelServiceLoadModelResponseParams() {
            this(0);
        }

        public static OnDeviceModelServiceLoadModelResponseParams deserialize(Message message) {
            return decode(new Decoder(message));
        }

        public static OnDeviceModelServiceLoadModelResponseParams deserialize(ByteBuffer data) {
            return deserialize(new Message(data, new ArrayList<>()));
        }

        public static OnDeviceModelServiceLoadModelResponseParams decode(Decoder decoder) {
            if (decoder == null) {
                return null;
            }
            decoder.increaseStackDepth();
            OnDeviceModelServiceLoadModelResponseParams result;
            try {
                DataHeader mainDataHeader = decoder.readAndValidateDataHeader(VERSION_ARRAY);
                int elementsOrVersion = mainDataHeader.elementsOrVersion;
                result = new OnDeviceModelServiceLoadModelResponseParams(elementsOrVersion);
                {
                    
                    // The raw int is passed to LoadModelResult.validate and then replaced by
                    // LoadModelResult.toKnownValue's return, so the callback sees the normalized
                    // value.
                    result.result = decoder.readInt(8);
                    LoadModelResult.validate(result.result);
                    result.result = LoadModelResult.toKnownValue(result.result);
                }
            } finally {
                decoder.decreaseStackDepth();
            }
            return result;
        }

        @Override
        protected final void encode(Encoder encoder) {
            Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
            // The result is written at offset 8 to match readInt(8) in decode.
            encoder0.encode(this.result, 8);
        }
    }

    /**
     * Request body for getCapabilities. The weights occupy 16 bytes inline starting at offset 8
     * instead of sitting behind a pointer, giving 8 + 16 = 24.
     */
    static final class OnDeviceModelServiceGetCapabilitiesParams extends Struct {

        private static final int STRUCT_SIZE = 24;

        private static final DataHeader[] VERSION_ARRAY = new DataHeader[]{
            new DataHeader(24,0)            };

        private static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];

        public ModelFile weights;

        private OnDeviceModelServiceGetCapabilitiesParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public OnDeviceModelServiceGetCapabilitiesParams() {
            this(0);
        }

        public static OnDeviceModelServiceGetCapabilitiesParams deserialize(Message message) {
            return decode(new Decoder(message));
        }

        public static OnDeviceModelServiceGetCapabilitiesParams deserialize(ByteBuffer data) {
            return deserialize(new Message(data, new ArrayList<>()));
        }

        public static OnDeviceModelServiceGetCapabilitiesParams decode(Decoder decoder) {
            if (decoder == null) {
                return null;
            }
            decoder.increaseStackDepth();
            OnDeviceModelServiceGetCapabilitiesParams result;
            try {
                DataHeader mainDataHeader = decoder.readAndValidateDataHeader(VERSION_ARRAY);
                int elementsOrVersion = mainDataHeader.elementsOrVersion;
                result = new OnDeviceModelServiceGetCapabilitiesParams(elementsOrVersion);
                {
                    
                    // ModelFile is decoded in place at offset 8 with the outer decoder; no
                    // readPointer step is involved, unlike the pointer fields elsewhere in this
                    // class.
                    result.weights = ModelFile.decode(decoder, 8);
                }
            } finally {
                decoder.decreaseStackDepth();
            }
            return result;
        }

        @Override
        protected final void encode(Encoder encoder) {
            Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
            // The weights are written at offset 8 as non-nullable, matching the inline decode
            // above.
            encoder0.encode(this.weights, 8, false);
        }
    }

    /**
     * Caller-side adapter that turns the getCapabilities reply into a call on the user's
     * GetCapabilities_Response.
     */
    static class OnDeviceModelServiceGetCapabilitiesResponseParamsForwardToCallback extends SideEffectFreeCloseable implements MessageReceiver {

        private final OnDeviceModelService.GetCapabilities_Response mCallback;

        OnDeviceModelServiceGetCapabilitiesResponseParamsForwardToCallback(OnDeviceModelService.GetCapabilities_Response callback) {
            mCallback = callback;
        }

        @Override
        public boolean accept(Message message) {
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                // Only a response-flagged message of type GET_CAPABILITIES_ORDINAL is accepted;
                // anything else returns false and the callback is not run.
                if (!messageWithHeader.getHeader().validateHeader(GET_CAPABILITIES_ORDINAL, MessageHeader.MESSAGE_IS_RESPONSE_FLAG)) {
                    return false;
                }
                OnDeviceModelServiceGetCapabilitiesResponseParams response = OnDeviceModelServiceGetCapabilitiesResponseParams.deserialize(messageWithHeader.getPayload());
                // The decoded Capabilities object is handed to the callback as-is.
                mCallback.call(response.capabilities);
                return true;
            } catch (DeserializationException e) {
                return false;
            }
        }
    }

    /**
     * Service-side responder for getCapabilities. It holds the core, the receiver and the request
     * id needed to address the reply.
     */
    static class OnDeviceModelServiceGetCapabilitiesResponseParamsProxyToResponder implements OnDeviceModelService.GetCapabilities_Response {

        private final Core mCore;

        private final MessageReceiver mMessageReceiver;

        private final long mRequestId;

        OnDeviceModelServiceGetCapabilitiesResponseParamsProxyToResponder(
                Core core,
                MessageReceiver messageReceiver,
                long requestId) {
            mCore = core;
            mMessageReceiver = messageReceiver;
            mRequestId = requestId;
        }

        @Override
        public void call(Capabilities capabilities) {
            OnDeviceModelServiceGetCapabilitiesResponseParams _response = new OnDeviceModelServiceGetCapabilitiesResponseParams();
            _response.capabilities = capabilities;
            // The reply is serialized with the response flag and the saved request id, so the
            // caller's ForwardToCallback accepts it.
            ServiceMessage _message =
                    _response.serializeWithHeader(
                            mCore,
                            new MessageHeader(
                                    GET_CAPABILITIES_ORDINAL,
                                    MessageHeader.MESSAGE_IS_RESPONSE_FLAG,
                                    mRequestId));
            mMessageReceiver.accept(_message);
        }
    }

    /**
     * Reply body for getCapabilities: an 8-byte header plus a pointer to the Capabilities struct
     * at offset 8.
     */
    static final class OnDeviceModelServiceGetCapabilitiesResponseParams extends Struct {

        private static final int STRUCT_SIZE = 16;

        private static final DataHeader[] VERSION_ARRAY = new DataHeader[]{
            new DataHeader(16,0)            };

        private static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];

        public Capabilities capabilities;

        private OnDeviceModelServiceGetCapabilitiesResponseParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public OnDeviceModelServiceGetCapabilitiesResponseParams() {
            this(0);
        }

        public static OnDeviceModelServiceGetCapabilitiesResponseParams deserialize(Message message) {
            return decode(new Decoder(message));
        }

        public static OnDeviceModelServiceGetCapabilitiesResponseParams deserialize(ByteBuffer data) {
            return deserialize(new Message(data, new ArrayList<>()));
        }

        public static OnDeviceModelServiceGetCapabilitiesResponseParams decode(Decoder decoder) {
            if (decoder == null) {
                return null;
            }
            decoder.increaseStackDepth();
            OnDeviceModelServiceGetCapabilitiesResponseParams result;
            try {
                DataHeader mainDataHeader = decoder.readAndValidateDataHeader(VERSION_ARRAY);
                int elementsOrVersion = mainDataHeader.elementsOrVersion;
                result = new OnDeviceModelServiceGetCapabilitiesResponseParams(elementsOrVersion);
                {
                    
                    // The pointer is non-nullable, so a reply without capabilities fails to decode
                    // instead of delivering null.
                    Decoder decoder0 = decoder.readPointer(8, false);
                    result.capabilities = Capabilities.decode(decoder0);
                }
            } finally {
                decoder.decreaseStackDepth();
            }
            return result;
        }

        @Override
        protected final void encode(Encoder encoder) {
            Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
            encoder0.encode(this.capabilities, 8, false);
        }
    }

    /**
     * Request body for loadTextSafetyModel: a pointer to TextSafetyModelParams at offset 8 and the
     * TextSafetyModel request handle at offset 16. It has the same 24-byte layout as the loadModel
     * request.
     */
    static final class OnDeviceModelServiceLoadTextSafetyModelParams extends Struct {

        private static final int STRUCT_SIZE = 24;

        private static final DataHeader[] VERSION_ARRAY = new DataHeader[]{
            new DataHeader(24,0)            };

        private static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];

        public TextSafetyModelParams params;

        public InterfaceRequest<TextSafetyModel> model;

        private OnDeviceModelServiceLoadTextSafetyModelParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public OnDeviceModelServiceLoadTextSafetyModelParams() {
            this(0);
        }

        public static OnDeviceModelServiceLoadTextSafetyModelParams deserialize(Message message) {
            return decode(new Decoder(message));
        }

        public static OnDeviceModelServiceLoadTextSafetyModelParams deserialize(ByteBuffer data) {
            return deserialize(new Message(data, new ArrayList<>()));
        }

        public static OnDeviceModelServiceLoadTextSafetyModelParams decode(Decoder decoder) {
            if (decoder == null) {
                return null;
            }
            decoder.increaseStackDepth();
            OnDeviceModelServiceLoadTextSafetyModelParams result;
            try {
                DataHeader mainDataHeader = decoder.readAndValidateDataHeader(VERSION_ARRAY);
                int elementsOrVersion = mainDataHeader.elementsOrVersion;
                result = new OnDeviceModelServiceLoadTextSafetyModelParams(elementsOrVersion);
                {
                    
                    Decoder decoder0 = decoder.readPointer(8, false);
                    result.params = TextSafetyModelParams.decode(decoder0);
                }
                {
                    
                    // As with loadModel, the handle is read non-nullable from offset 16.
                    result.model = decoder.readInterfaceRequest(16, false);
                }
            } finally {
                decoder.decreaseStackDepth();
            }
            return result;
        }

        @Override
        protected final void encode(Encoder encoder) {
            Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
            // The offsets here must mirror decode: 8 for the params pointer and 16 for the request
            // handle.
            encoder0.encode(this.params, 8, false);
            encoder0.encode(this.model, 16, false);
        }
    }

    /**
     * Header-only body: 8 bytes and no fields, because getEstimatedPerformanceClass takes no
     * arguments.
     */
    static final class OnDeviceModelServiceGetEstimatedPerformanceClassParams extends Struct {

        private static final int STRUCT_SIZE = 8;

        private static final DataHeader[] VERSION_ARRAY = new DataHeader[]{
            new DataHeader(8,0)            };

        private static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];

        private OnDeviceModelServiceGetEstimatedPerformanceClassParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public OnDeviceModelServiceGetEstimatedPerformanceClassParams() {
            this(0);
        }

        public static OnDeviceModelServiceGetEstimatedPerformanceClassParams deserialize(Message message) {
            return decode(new Decoder(message));
        }

        public static OnDeviceModelServiceGetEstimatedPerformanceClassParams deserialize(ByteBuffer data) {
            return deserialize(new Message(data, new ArrayList<>()));
        }

        public static OnDeviceModelServiceGetEstimatedPerformanceClassParams decode(Decoder decoder) {
            if (decoder == null) {
                return null;
            }
            decoder.increaseStackDepth();
            OnDeviceModelServiceGetEstimatedPerformanceClassParams result;
            try {
                DataHeader mainDataHeader = decoder.readAndValidateDataHeader(VERSION_ARRAY);
                int elementsOrVersion = mainDataHeader.elementsOrVersion;
                // Only the header is validated; the resulting object carries nothing but its
                // version.
                result = new OnDeviceModelServiceGetEstimatedPerformanceClassParams(elementsOrVersion);
            } finally {
                decoder.decreaseStackDepth();
            }
            return result;
        }

        @Override
        protected final void encode(Encoder encoder) {
            // The call is kept for its side effect of writing the 8-byte struct header; there are
            // no fields to encode after it.
            encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
        }
    }

    /**
     * Caller-side adapter that turns the estimated-performance-class reply into a call on the
     * user's GetEstimatedPerformanceClass_Response.
     */
    static class OnDeviceModelServiceGetEstimatedPerformanceClassResponseParamsForwardToCallback extends SideEffectFreeCloseable implements MessageReceiver {

        private final OnDeviceModelService.GetEstimatedPerformanceClass_Response mCallback;

        OnDeviceModelServiceGetEstimatedPerformanceClassResponseParamsForwardToCallback(OnDeviceModelService.GetEstimatedPerformanceClass_Response callback) {
            mCallback = callback;
        }

        @Override
        public boolean accept(Message message) {
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                // The reply must be response-flagged and typed with
                // GET_ESTIMATED_PERFORMANCE_CLASS_ORDINAL, or it is refused.
                if (!messageWithHeader.getHeader().validateHeader(GET_ESTIMATED_PERFORMANCE_CLASS_ORDINAL, MessageHeader.MESSAGE_IS_RESPONSE_FLAG)) {
                    return false;
                }
                OnDeviceModelServiceGetEstimatedPerformanceClassResponseParams response = OnDeviceModelServiceGetEstimatedPerformanceClassResponseParams.deserialize(messageWithHeader.getPayload());
                // The int passed on has already been through PerformanceClass validation and
                // normalization in decode.
                mCallback.call(response.performanceClass);
                return true;
            } catch (DeserializationException e) {
                return false;
            }
        }
    }

    /**
     * Service-side responder for getEstimatedPerformanceClass. Like the other responders, it sends
     * one reply per call using the captured request id.
     */
    static class OnDeviceModelServiceGetEstimatedPerformanceClassResponseParamsProxyToResponder implements OnDeviceModelService.GetEstimatedPerformanceClass_Response {

        private final Core mCore;

        private final MessageReceiver mMessageReceiver;

        private final long mRequestId;

        OnDeviceModelServiceGetEstimatedPerformanceClassResponseParamsProxyToResponder(
                Core core,
                MessageReceiver messageReceiver,
                long requestId) {
            mCore = core;
            mMessageReceiver = messageReceiver;
            mRequestId = requestId;
        }

        @Override
        public void call(int performanceClass) {
            OnDeviceModelServiceGetEstimatedPerformanceClassResponseParams _response = new OnDeviceModelServiceGetEstimatedPerformanceClassResponseParams();
            _response.performanceClass = performanceClass;
            // The reply reuses the request's ordinal and id together with the response flag, which
            // are the three values the caller-side adapter checks.
            ServiceMessage _message =
                    _response.serializeWithHeader(
                            mCore,
                            new MessageHeader(
                                    GET_ESTIMATED_PERFORMANCE_CLASS_ORDINAL,
                                    MessageHeader.MESSAGE_IS_RESPONSE_FLAG,
                                    mRequestId));
            mMessageReceiver.accept(_message);
        }
    }

    /**
     * Reply body for the performance class: an 8-byte header plus an int at offset 8, padded to 16
     * bytes.
     */
    static final class OnDeviceModelServiceGetEstimatedPerformanceClassResponseParams extends Struct {

        private static final int STRUCT_SIZE = 16;

        private static final DataHeader[] VERSION_ARRAY = new DataHeader[]{
            new DataHeader(16,0)            };

        private static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];

        public int performanceClass;

        private OnDeviceModelServiceGetEstimatedPerformanceClassResponseParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public OnDeviceModelServiceGetEstimatedPerformanceClassResponseParams() {
            this(0);
        }

        public static OnDeviceModelServiceGetEstimatedPerformanceClassResponseParams deserialize(Message message) {
            return decode(new Decoder(message));
        }

        public static OnDeviceModelServiceGetEstimatedPerformanceClassResponseParams deserialize(ByteBuffer data) {
            return deserialize(new Message(data, new ArrayList<>()));
        }

        public static OnDeviceModelServiceGetEstimatedPerformanceClassResponseParams decode(Decoder decoder) {
            if (decoder == null) {
                return null;
            }
            decoder.increaseStackDepth();
            OnDeviceModelServiceGetEstimatedPerformanceClassResponseParams result;
            try {
                DataHeader mainDataHeader = decoder.readAndValidateDataHeader(VERSION_ARRAY);
                int elementsOrVersion = mainDataHeader.elementsOrVersion;
                result = new OnDeviceModelServiceGetEstimatedPerformanceClassResponseParams(elementsOrVersion);
                {
                    
                    // The raw int read from offset 8 is passed to PerformanceClass.validate and
                    // then replaced by PerformanceClass.toKnownValue's return before the callback
                    // sees it.
                    result.performanceClass = decoder.readInt(8);
                    PerformanceClass.validate(result.performanceClass);
                    result.performanceClass = PerformanceClass.toKnownValue(result.performanceClass);
                }
            } finally {
                decoder.decreaseStackDepth();
            }
            return result;
        }

        @Override
        protected final void encode(Encoder encoder) {
            Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
            // The value is written at offset 8 to match readInt(8) in decode.
            encoder0.encode(this.performanceClass, 8);
        }
    }
}
