/*
 * Carries five request-and-reply calls of a model platform service over a Mojo message pipe, in
 * both directions. On the calling side, Proxy copies each call's arguments into a params struct
 * and serializes it under a header that holds the method ordinal and the expects-response flag. It
 * passes the message on with a ForwardToCallback receiver, which later checks the reply header,
 * decodes the response struct and invokes the caller's callback. On the serving side, Stub checks
 * the header flags, switches on the ordinal, decodes the matching params struct and calls the
 * implementation with a ProxyToResponder. That responder encodes the answer under the same ordinal
 * and the request id of the incoming message. The ordinal constants and the fixed field offsets in
 * each struct's encode and decode are shared by both ends, so any change must be made to both
 * together.
 */
package org.chromium.on_device_model.mojom;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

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
import org.chromium.mojo_base.mojom.Uuid;

/**
 * Package-private holder for the manager, proxy, stub, reply adapters and wire structs; the only
 * state is what each proxy, stub or adapter captures in its constructor, such as a core, a
 * receiver, a callback or a request id.
 */
class OnDeviceModelPlatformService_Internal {
    /**
     * Binds the interface name and version to factories for the Proxy and Stub below; the Stub
     * passes this same manager to the interface-control helpers so they can answer run and
     * run-or-close-pipe control messages for this interface.
     */
    public static final Interface.Manager<OnDeviceModelPlatformService, OnDeviceModelPlatformService.Proxy> MANAGER = new Interface.Manager<OnDeviceModelPlatformService, OnDeviceModelPlatformService.Proxy>() {
        @Override
        public String getName() {
            return "on_device_model.mojom.OnDeviceModelPlatformService";
        }

        @Override
        public int getVersion() {
            // Reports interface version 0; every params and response struct below likewise lists
            // only version 0 in its VERSION_ARRAY.
            return 0;
        }

        @Override
        public Proxy buildProxy(Core core, MessageReceiverWithResponder messageReceiver) {
            return new Proxy(core, messageReceiver);
        }

        @Override
        public Stub buildStub(Core core, OnDeviceModelPlatformService impl) {
            return new Stub(core, impl);
        }

        @Override
        public OnDeviceModelPlatformService[] buildArray(int size) {
            // Lets the bindings allocate a typed array of this interface with the requested
            // length.
            return new OnDeviceModelPlatformService[size];
        }
    };

    /**
     * Message type ids written into the header of each request and its reply. The Stub's switch
     * and every ForwardToCallback's validateHeader compare against these values, so changing one
     * sends requests to a different method or makes replies fail the check. Example: formatInput
     * sends type 3, the Stub's FormatInput case matches 3, and the reply is checked for type 3
     * again.
     */
    private static final int ValidateSafetyResult_Ordinal = 4;

    private static final int FormatInput_Ordinal = 3;

    private static final int GetEstimatedPerformanceClass_Ordinal = 2;

    private static final int GetPlatformModelState_Ordinal = 1;

    private static final int LoadPlatformModel_Ordinal = 0;

    /**
     * Calling-side implementation: each method builds and sends one request and returns
     * immediately; results arrive later only through the callback passed in.
     */
    static final class Proxy extends Interface.AbstractProxy implements OnDeviceModelPlatformService.Proxy {
        Proxy(Core core, MessageReceiverWithResponder messageReceiver) {
            super(core, messageReceiver);
        }

        @Override
        public void loadPlatformModel(Uuid uuid, InterfaceRequest<OnDeviceModel> model, PlatformModelProgressObserver progressObserver, OnDeviceModelPlatformService.LoadPlatformModel_Response callback) {
            // The arguments are placed in a fresh params struct that is serialized right away and
            // not kept after this call returns.
            OnDeviceModelPlatformServiceLoadPlatformModelParams _message = new OnDeviceModelPlatformServiceLoadPlatformModelParams();
            _message.uuid = uuid;
            _message.model = model;
            _message.progressObserver = progressObserver;
            // The header carries the ordinal, the expects-response flag and 0 as its request id.
            // The ForwardToCallback passed alongside is the receiver for the reply, so the
            // callback runs only if a reply arrives that passes its header check and decodes
            // cleanly.
            getProxyHandler().getMessageReceiver().acceptWithResponder(_message.serializeWithHeader(
                    getProxyHandler().getCore(),
                    new MessageHeader(LoadPlatformModel_Ordinal, MessageHeader.MESSAGE_EXPECTS_RESPONSE_FLAG, 0)),
            new OnDeviceModelPlatformServiceLoadPlatformModelResponseParamsForwardToCallback(callback));
        }

        @Override
        public void getPlatformModelState(Uuid uuid, OnDeviceModelPlatformService.GetPlatformModelState_Response callback) {
            OnDeviceModelPlatformServiceGetPlatformModelStateParams _message = new OnDeviceModelPlatformServiceGetPlatformModelStateParams();
            _message.uuid = uuid;
            // Only the uuid travels; the reply's int has been through PlatformModelState's
            // validate and toKnownValue before the callback sees it.
            getProxyHandler().getMessageReceiver().acceptWithResponder(_message.serializeWithHeader(
                    getProxyHandler().getCore(),
                    new MessageHeader(GetPlatformModelState_Ordinal, MessageHeader.MESSAGE_EXPECTS_RESPONSE_FLAG, 0)),
            new OnDeviceModelPlatformServiceGetPlatformModelStateResponseParamsForwardToCallback(callback));
        }

        @Override
        public void getEstimatedPerformanceClass(OnDeviceModelPlatformService.GetEstimatedPerformanceClass_Response callback) {
            // This request has no fields; its params struct serializes to the 8-byte struct header
            // alone, so the ordinal in the message header is the only thing that tells the Stub
            // which method to run.
            OnDeviceModelPlatformServiceGetEstimatedPerformanceClassParams _message = new OnDeviceModelPlatformServiceGetEstimatedPerformanceClassParams();
            getProxyHandler().getMessageReceiver().acceptWithResponder(_message.serializeWithHeader(
                    getProxyHandler().getCore(),
                    new MessageHeader(GetEstimatedPerformanceClass_Ordinal, MessageHeader.MESSAGE_EXPECTS_RESPONSE_FLAG, 0)),
            new OnDeviceModelPlatformServiceGetEstimatedPerformanceClassResponseParamsForwardToCallback(callback));
        }

        @Override
        public void formatInput(Uuid uuid, int feature, Map<String, String> fields, OnDeviceModelPlatformService.FormatInput_Response callback) {
            OnDeviceModelPlatformServiceFormatInputParams _message = new OnDeviceModelPlatformServiceFormatInputParams();
            _message.uuid = uuid;
            _message.feature = feature;
            // The map is not flattened here; the params struct's encode later splits it into
            // parallel key and value arrays.
            _message.fields = fields;
            getProxyHandler().getMessageReceiver().acceptWithResponder(_message.serializeWithHeader(
                    getProxyHandler().getCore(),
                    new MessageHeader(FormatInput_Ordinal, MessageHeader.MESSAGE_EXPECTS_RESPONSE_FLAG, 0)),
            new OnDeviceModelPlatformServiceFormatInputResponseParamsForwardToCallback(callback));
        }

        @Override
        public void validateSafetyResult(int safetyFeature, String text, SafetyInfo safetyInfo, OnDeviceModelPlatformService.ValidateSafetyResult_Response callback) {
            OnDeviceModelPlatformServiceValidateSafetyResultParams _message = new OnDeviceModelPlatformServiceValidateSafetyResultParams();
            _message.safetyFeature = safetyFeature;
            _message.text = text;
            // text and safetyInfo are written as non-nullable pointers by the params struct's
            // encode, and the reply carries a single boolean.
            _message.safetyInfo = safetyInfo;
            getProxyHandler().getMessageReceiver().acceptWithResponder(_message.serializeWithHeader(
                    getProxyHandler().getCore(),
                    new MessageHeader(ValidateSafetyResult_Ordinal, MessageHeader.MESSAGE_EXPECTS_RESPONSE_FLAG, 0)),
            new OnDeviceModelPlatformServiceValidateSafetyResultResponseParamsForwardToCallback(callback));
        }
    }

    /**
     * Serving-side callback handed to the implementation's loadPlatformModel. It keeps the core,
     * the responder receiver and the request id taken from the incoming header, so the reply it
     * sends can be matched to the request that caused it.
     */
    static class OnDeviceModelPlatformServiceLoadPlatformModelResponseParamsProxyToResponder implements OnDeviceModelPlatformService.LoadPlatformModel_Response {
        private final Core mCore;
        private final MessageReceiver mMessageReceiver;
        private final long mRequestId;

        OnDeviceModelPlatformServiceLoadPlatformModelResponseParamsProxyToResponder(
                Core core,
                MessageReceiver messageReceiver,
                long requestId) {
            mCore = core;
            mMessageReceiver = messageReceiver;
            mRequestId = requestId;
        }

        @Override
        public void call(int result) {
            // The result int is sent exactly as given; enum checking happens only on the receiving
            // side, in the response struct's decode.
            OnDeviceModelPlatformServiceLoadPlatformModelResponseParams _response = new OnDeviceModelPlatformServiceLoadPlatformModelResponseParams();
            _response.result = result;
            ServiceMessage _message = _response.serializeWithHeader(mCore,
                    new MessageHeader(
                            LoadPlatformModel_Ordinal,
                            MessageHeader.MESSAGE_IS_RESPONSE_FLAG,
                            mRequestId));
            // accept's boolean result is not examined, and call returns nothing to the
            // implementation either way.
            mMessageReceiver.accept(_message);
        }
    }

    /**
     * Calling-side receiver for the loadPlatformModel reply; it holds only the caller's callback
     * and extends SideEffectFreeCloseable.
     */
    static class OnDeviceModelPlatformServiceLoadPlatformModelResponseParamsForwardToCallback extends SideEffectFreeCloseable implements MessageReceiver {
        private final OnDeviceModelPlatformService.LoadPlatformModel_Response mCallback;

        OnDeviceModelPlatformServiceLoadPlatformModelResponseParamsForwardToCallback(
                OnDeviceModelPlatformService.LoadPlatformModel_Response callback) {
            mCallback = callback;
        }

        @Override
        public boolean accept(Message message) {
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                // A reply is taken only if its header has this method's ordinal together with the
                // is-response flag; any other type or flag combination returns false without
                // touching the callback.
                if (!messageWithHeader.getHeader().validateHeader(LoadPlatformModel_Ordinal,
                            MessageHeader.MESSAGE_IS_RESPONSE_FLAG)) {
                    return false;
                }
                // Decoding runs before the callback, so a malformed payload throws
                // DeserializationException, lands in the catch, and the callback is not invoked
                // for that message.
                OnDeviceModelPlatformServiceLoadPlatformModelResponseParams response = OnDeviceModelPlatformServiceLoadPlatformModelResponseParams.deserialize(messageWithHeader.getPayload());
                mCallback.call(response.result);
                return true;
            } catch (DeserializationException e) {
                return false;
            }
        }
    }

    /**
     * Serving-side reply adapter for getPlatformModelState; the request id captured at dispatch
     * time is the only link between the reply it sends and the original request.
     */
    static class OnDeviceModelPlatformServiceGetPlatformModelStateResponseParamsProxyToResponder implements OnDeviceModelPlatformService.GetPlatformModelState_Response {
        private final Core mCore;
        private final MessageReceiver mMessageReceiver;
        private final long mRequestId;

        OnDeviceModelPlatformServiceGetPlatformModelStateResponseParamsProxyToResponder(
                Core core,
                MessageReceiver messageReceiver,
                long requestId) {
            mCore = core;
            mMessageReceiver = messageReceiver;
            mRequestId = requestId;
        }

        @Override
        public void call(int result) {
            OnDeviceModelPlatformServiceGetPlatformModelStateResponseParams _response = new OnDeviceModelPlatformServiceGetPlatformModelStateResponseParams();
            // The state int is written raw; the caller's decode applies PlatformModelState's
            // rules.
            _response.result = result;
            ServiceMessage _message = _response.serializeWithHeader(mCore,
                    new MessageHeader(
                            GetPlatformModelState_Ordinal,
                            MessageHeader.MESSAGE_IS_RESPONSE_FLAG,
                            mRequestId));
            mMessageReceiver.accept(_message);
        }
    }

    /**
     * Calling-side receiver for the getPlatformModelState reply; it follows the same header check,
     * decode and callback order as the other ForwardToCallback classes.
     */
    static class OnDeviceModelPlatformServiceGetPlatformModelStateResponseParamsForwardToCallback extends SideEffectFreeCloseable implements MessageReceiver {
        private final OnDeviceModelPlatformService.GetPlatformModelState_Response mCallback;

        OnDeviceModelPlatformServiceGetPlatformModelStateResponseParamsForwardToCallback(
                OnDeviceModelPlatformService.GetPlatformModelState_Response callback) {
            mCallback = callback;
        }

        @Override
        public boolean accept(Message message) {
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                if (!messageWithHeader.getHeader().validateHeader(GetPlatformModelState_Ordinal,
                            MessageHeader.MESSAGE_IS_RESPONSE_FLAG)) {
                    return false;
                }
                // By the time this returns, the int has been read from offset 8 and passed through
                // PlatformModelState.validate and toKnownValue, so the callback gets the mapped
                // value, not the raw wire integer.
                OnDeviceModelPlatformServiceGetPlatformModelStateResponseParams response = OnDeviceModelPlatformServiceGetPlatformModelStateResponseParams.deserialize(messageWithHeader.getPayload());
                mCallback.call(response.result);
                return true;
            } catch (DeserializationException e) {
                return false;
            }
        }
    }

    /**
     * Reply adapter for getEstimatedPerformanceClass; because the request carried no arguments,
     * the captured request id is all that ties this reply to its call.
     */
    static class OnDeviceModelPlatformServiceGetEstimatedPerformanceClassResponseParamsProxyToResponder implements OnDeviceModelPlatformService.GetEstimatedPerformanceClass_Response {
        private final Core mCore;
        private final MessageReceiver mMessageReceiver;
        private final long mRequestId;

        OnDeviceModelPlatformServiceGetEstimatedPerformanceClassResponseParamsProxyToResponder(
                Core core,
                MessageReceiver messageReceiver,
                long requestId) {
            mCore = core;
            mMessageReceiver = messageReceiver;
            mRequestId = requestId;
        }

        @Override
        public void call(int performanceClass) {
            OnDeviceModelPlatformServiceGetEstimatedPerformanceClassResponseParams _response = new OnDeviceModelPlatformServiceGetEstimatedPerformanceClassResponseParams();
            // The class value goes into offset 8 of a 16-byte response struct without any enum
            // check on this side.
            _response.performanceClass = performanceClass;
            ServiceMessage _message = _response.serializeWithHeader(mCore,
                    new MessageHeader(
                            GetEstimatedPerformanceClass_Ordinal,
                            MessageHeader.MESSAGE_IS_RESPONSE_FLAG,
                            mRequestId));
            mMessageReceiver.accept(_message);
        }
    }

    /**
     * Calling-side receiver for the performance class reply; a header with any other ordinal, or
     * without the is-response flag, is refused with false.
     */
    static class OnDeviceModelPlatformServiceGetEstimatedPerformanceClassResponseParamsForwardToCallback extends SideEffectFreeCloseable implements MessageReceiver {
        private final OnDeviceModelPlatformService.GetEstimatedPerformanceClass_Response mCallback;

        OnDeviceModelPlatformServiceGetEstimatedPerformanceClassResponseParamsForwardToCallback(
                OnDeviceModelPlatformService.GetEstimatedPerformanceClass_Response callback) {
            mCallback = callback;
        }

        @Override
        public boolean accept(Message message) {
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                if (!messageWithHeader.getHeader().validateHeader(GetEstimatedPerformanceClass_Ordinal,
                            MessageHeader.MESSAGE_IS_RESPONSE_FLAG)) {
                    return false;
                }
                // PerformanceClass.validate and toKnownValue run during deserialize, so the
                // callback receives the mapped value.
                OnDeviceModelPlatformServiceGetEstimatedPerformanceClassResponseParams response = OnDeviceModelPlatformServiceGetEstimatedPerformanceClassResponseParams.deserialize(messageWithHeader.getPayload());
                mCallback.call(response.performanceClass);
                return true;
            } catch (DeserializationException e) {
                return false;
            }
        }
    }

    /**
     * Reply adapter for formatInput; the string result may be null, because the response struct
     * encodes it as a nullable pointer.
     */
    static class OnDeviceModelPlatformServiceFormatInputResponseParamsProxyToResponder implements OnDeviceModelPlatformService.FormatInput_Response {
        private final Core mCore;
        private final MessageReceiver mMessageReceiver;
        private final long mRequestId;

        OnDeviceModelPlatformServiceFormatInputResponseParamsProxyToResponder(
                Core core,
                MessageReceiver messageReceiver,
                long requestId) {
            mCore = core;
            mMessageReceiver = messageReceiver;
            mRequestId = requestId;
        }

        @Override
        public void call(String result) {
            // A null result is written as a null pointer at offset 8 and reaches the caller as
            // null.
            OnDeviceModelPlatformServiceFormatInputResponseParams _response = new OnDeviceModelPlatformServiceFormatInputResponseParams();
            _response.result = result;
            ServiceMessage _message = _response.serializeWithHeader(mCore,
                    new MessageHeader(
                            FormatInput_Ordinal,
                            MessageHeader.MESSAGE_IS_RESPONSE_FLAG,
                            mRequestId));
            mMessageReceiver.accept(_message);
        }
    }

    /**
     * Calling-side receiver for the formatInput reply; it delivers the decoded string, or null
     * when the service replied with a null pointer.
     */
    static class OnDeviceModelPlatformServiceFormatInputResponseParamsForwardToCallback extends SideEffectFreeCloseable implements MessageReceiver {
        private final OnDeviceModelPlatformService.FormatInput_Response mCallback;

        OnDeviceModelPlatformServiceFormatInputResponseParamsForwardToCallback(
                OnDeviceModelPlatformService.FormatInput_Response callback) {
            mCallback = callback;
        }

        @Override
        public boolean accept(Message message) {
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                if (!messageWithHeader.getHeader().validateHeader(FormatInput_Ordinal,
                            MessageHeader.MESSAGE_IS_RESPONSE_FLAG)) {
                    return false;
                }
                OnDeviceModelPlatformServiceFormatInputResponseParams response = OnDeviceModelPlatformServiceFormatInputResponseParams.deserialize(messageWithHeader.getPayload());
                mCallback.call(response.result);
                return true;
            } catch (DeserializationException e) {
                return false;
            }
        }
    }

    /**
     * Reply adapter for validateSafetyResult; the answer is packed into bit 0 of the byte at
     * offset 8 of the response struct.
     */
    static class OnDeviceModelPlatformServiceValidateSafetyResultResponseParamsProxyToResponder implements OnDeviceModelPlatformService.ValidateSafetyResult_Response {
        private final Core mCore;
        private final MessageReceiver mMessageReceiver;
        private final long mRequestId;

        OnDeviceModelPlatformServiceValidateSafetyResultResponseParamsProxyToResponder(
                Core core,
                MessageReceiver messageReceiver,
                long requestId) {
            mCore = core;
            mMessageReceiver = messageReceiver;
            mRequestId = requestId;
        }

        @Override
        public void call(boolean result) {
            OnDeviceModelPlatformServiceValidateSafetyResultResponseParams _response = new OnDeviceModelPlatformServiceValidateSafetyResultResponseParams();
            _response.result = result;
            ServiceMessage _message = _response.serializeWithHeader(mCore,
                    new MessageHeader(
                            ValidateSafetyResult_Ordinal,
                            MessageHeader.MESSAGE_IS_RESPONSE_FLAG,
                            mRequestId));
            mMessageReceiver.accept(_message);
        }
    }

    /**
     * Calling-side receiver for the validateSafetyResult reply; no enum mapping applies, and the
     * boolean is read straight from the response struct.
     */
    static class OnDeviceModelPlatformServiceValidateSafetyResultResponseParamsForwardToCallback extends SideEffectFreeCloseable implements MessageReceiver {
        private final OnDeviceModelPlatformService.ValidateSafetyResult_Response mCallback;

        OnDeviceModelPlatformServiceValidateSafetyResultResponseParamsForwardToCallback(
                OnDeviceModelPlatformService.ValidateSafetyResult_Response callback) {
            mCallback = callback;
        }

        @Override
        public boolean accept(Message message) {
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                if (!messageWithHeader.getHeader().validateHeader(ValidateSafetyResult_Ordinal,
                            MessageHeader.MESSAGE_IS_RESPONSE_FLAG)) {
                    return false;
                }
                OnDeviceModelPlatformServiceValidateSafetyResultResponseParams response = OnDeviceModelPlatformServiceValidateSafetyResultResponseParams.deserialize(messageWithHeader.getPayload());
                // Reached only after the header matched the ValidateSafetyResult ordinal with the
                // is-response flag and the payload decoded.
                mCallback.call(response.result);
                return true;
            } catch (DeserializationException e) {
                return false;
            }
        }
    }

    /**
     * Serving-side dispatcher: it turns incoming messages into calls on the implementation given
     * to its constructor.
     */
    static final class Stub extends Interface.Stub<OnDeviceModelPlatformService> {
        Stub(Core core, OnDeviceModelPlatformService impl) {
            super(core, impl);
        }

        /**
         * Handles messages that arrive without a responder. The expected flags start at none, and
         * the sync flag is added only when the header carries it, so a sync message is not refused
         * for that bit alone while other flag combinations can fail validateHeader.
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
                if (!header.validateHeader(flags)) {
                    return false;
                }
                // Only the run-or-close-pipe control message is handled here. Every method of this
                // interface expects a reply, so a method ordinal from 0 to 4 arriving without a
                // responder falls to default and returns false.
                switch(header.getType()) {
                // Interface control message: run or close pipe.
                case InterfaceControlMessagesConstants.RUN_OR_CLOSE_PIPE_MESSAGE_ID:
                    return InterfaceControlMessagesHelper.handleRunOrClosePipe(OnDeviceModelPlatformService_Internal.MANAGER, messageWithHeader);
                default:
                    return false;
                }
            } catch (DeserializationException e) {
                // Decoding failures are printed to standard error and reported as false; nothing
                // is dispatched and no reply is sent.
                System.err.println(e.toString());
                return false;
            }
        }

        /**
         * Entry point for requests that expect a reply; the expected flags always include
         * expects-response, plus the sync flag when the header has it.
         */
        @Override
        public boolean acceptWithResponder(Message message, MessageReceiver receiver) {
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                MessageHeader header = messageWithHeader.getHeader();
                int flags = MessageHeader.MESSAGE_EXPECTS_RESPONSE_FLAG;
                if (header.hasFlag(MessageHeader.MESSAGE_IS_SYNC_FLAG)) {
                    flags |= MessageHeader.MESSAGE_IS_SYNC_FLAG;
                }
                if (!header.validateHeader(flags)) {
                    return false;
                }
                // Example: a header with type 3 and the expects-response flag selects the
                // FormatInput case. Type 5, or any other unknown value, reaches default and
                // returns false without calling the implementation.
                switch(header.getType()) {
                // Interface control message: run.
                case InterfaceControlMessagesConstants.RUN_MESSAGE_ID:
                    // The run control message is answered by the helper, using this interface's
                    // manager and the same responder receiver.
                    return InterfaceControlMessagesHelper.handleRun(getCore(), OnDeviceModelPlatformService_Internal.MANAGER, messageWithHeader, receiver);
                case LoadPlatformModel_Ordinal: {
                    // Decoding happens before the implementation is touched; if it throws, the
                    // catch returns false and loadPlatformModel is not called.
                    OnDeviceModelPlatformServiceLoadPlatformModelParams data = OnDeviceModelPlatformServiceLoadPlatformModelParams.deserialize(messageWithHeader.getPayload());
                    // The responder captures header.getRequestId() now, because the implementation
                    // may answer through it later, after this method has already returned true.
                    getImpl().loadPlatformModel(data.uuid, data.model, data.progressObserver, new OnDeviceModelPlatformServiceLoadPlatformModelResponseParamsProxyToResponder(getCore(), receiver, header.getRequestId()));
                    return true;
                }
                case GetPlatformModelState_Ordinal: {
                    OnDeviceModelPlatformServiceGetPlatformModelStateParams data = OnDeviceModelPlatformServiceGetPlatformModelStateParams.deserialize(messageWithHeader.getPayload());
                    // The implementation's reply, whenever it comes, goes through the responder to
                    // the same receiver under the GetPlatformModelState ordinal.
                    getImpl().getPlatformModelState(data.uuid, new OnDeviceModelPlatformServiceGetPlatformModelStateResponseParamsProxyToResponder(getCore(), receiver, header.getRequestId()));
                    return true;
                }
                case GetEstimatedPerformanceClass_Ordinal: {
                    OnDeviceModelPlatformServiceGetEstimatedPerformanceClassParams data = OnDeviceModelPlatformServiceGetEstimatedPerformanceClassParams.deserialize(messageWithHeader.getPayload());
                    // The empty params struct is still decoded, which validates its struct header
                    // before the implementation runs.
                    getImpl().getEstimatedPerformanceClass(new OnDeviceModelPlatformServiceGetEstimatedPerformanceClassResponseParamsProxyToResponder(getCore(), receiver, header.getRequestId()));
                    return true;
                }
                case FormatInput_Ordinal: {
                    OnDeviceModelPlatformServiceFormatInputParams data = OnDeviceModelPlatformServiceFormatInputParams.deserialize(messageWithHeader.getPayload());
                    // data.fields is the HashMap built by the params decode; if a key appeared
                    // twice on the wire, only its last value is present.
                    getImpl().formatInput(data.uuid, data.feature, data.fields, new OnDeviceModelPlatformServiceFormatInputResponseParamsProxyToResponder(getCore(), receiver, header.getRequestId()));
                    return true;
                }
                case ValidateSafetyResult_Ordinal: {
                    OnDeviceModelPlatformServiceValidateSafetyResultParams data = OnDeviceModelPlatformServiceValidateSafetyResultParams.deserialize(messageWithHeader.getPayload());
                    // safetyFeature arrives already mapped by SafetyFeature.toKnownValue, and text
                    // and safetyInfo were read with non-nullable reads.
                    getImpl().validateSafetyResult(data.safetyFeature, data.text, data.safetyInfo, new OnDeviceModelPlatformServiceValidateSafetyResultResponseParamsProxyToResponder(getCore(), receiver, header.getRequestId()));
                    return true;
                }
                default:
                    return false;
                }
            } catch (DeserializationException e) {
                // Same handling as in accept: the error is printed, false is returned, and no
                // responder is created, so no reply is sent for this request.
                System.err.println(e.toString());
                return false;
            }
        }
    }

    /**
     * Wire layout of the loadPlatformModel request: an 8-byte struct header, a uuid struct pointer
     * at offset 8, the model request handle at offset 16 and the nullable progress observer at
     * offset 20, inside a 32-byte struct.
     */
    static final class OnDeviceModelPlatformServiceLoadPlatformModelParams extends Struct {

        private static final int STRUCT_SIZE = 32;
        /**
         * Only version 0 is listed, so readAndValidateDataHeader checks incoming headers against
         * this one size and version.
         */
        private static final DataHeader[] VERSION_ARRAY = new DataHeader[] {new DataHeader(STRUCT_SIZE, 0)};
        private static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];

        public Uuid uuid;
        public InterfaceRequest<OnDeviceModel> model;
        public PlatformModelProgressObserver progressObserver;


        /**
         * The version argument comes from the decoded header; callers outside decode use the
         * no-argument constructor, which passes 0.
         */
        private OnDeviceModelPlatformServiceLoadPlatformModelParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public OnDeviceModelPlatformServiceLoadPlatformModelParams() {
            this(0);
        }

        public static OnDeviceModelPlatformServiceLoadPlatformModelParams deserialize(Message message) {
            return decode(new Decoder(message));
        }

        /**
         * Wraps raw bytes in a Message with an empty handle list, then decodes through the Message
         * overload.
         */
        public static OnDeviceModelPlatformServiceLoadPlatformModelParams deserialize(ByteBuffer data) {
            return deserialize(
                    new Message(data, new ArrayList<>()));
        }

        public static OnDeviceModelPlatformServiceLoadPlatformModelParams decode(Decoder decoder) {
            // A null decoder yields a null struct rather than an exception.
            if (decoder == null) {
                return null;
            }
            // Stack depth is raised before reading and lowered in the finally block, so the count
            // stays balanced even when a read throws.
            decoder.increaseStackDepth();
            OnDeviceModelPlatformServiceLoadPlatformModelParams result;
            try {
                // Rejects a header whose size and version do not match an entry of VERSION_ARRAY.
                DataHeader mainDataHeader = decoder.readAndValidateDataHeader(VERSION_ARRAY);
                int elementsOrVersion = mainDataHeader.elementsOrVersion;

                result = new OnDeviceModelPlatformServiceLoadPlatformModelParams(elementsOrVersion);

                {
                    // false makes the uuid pointer required; Uuid.decode then reads the nested
                    // struct through the child decoder.
                    Decoder decoder1 = decoder.readPointer(8, false);
                    result.uuid = Uuid.decode(decoder1);
                }

                // The interface request is a required handle at offset 16.
                result.model = decoder.readInterfaceRequest(16, false);
                {
                    // true lets the observer be absent, which leaves the field null; when it is
                    // present, it is built through the observer's manager.
                    result.progressObserver = (PlatformModelProgressObserver) decoder.readServiceInterface(20, true, PlatformModelProgressObserver.MANAGER);
                }
            } finally {
                decoder.decreaseStackDepth();
            }
            return result;
        }
        @Override
        protected final void encode(Encoder encoder0) {
            // Writes the version-0 header and returns an encoder for this struct; the offsets
            // below count from the start of that header, so offset 8 is the first byte after it.
            Encoder encoder = encoder0.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);


            // Fields are written at the same offsets and with the same nullability that decode
            // reads: 8 required, 16 required, 20 nullable.
            encoder.encode(uuid, 8, false);

                encoder.encode(model, 16, false);

                encoder.encode(progressObserver, 20, true, PlatformModelProgressObserver.MANAGER);

        }
    }

    /**
     * Reply of loadPlatformModel: one enum int at offset 8; 16 bytes is the 8-byte header plus 4
     * bytes of value and 4 of padding.
     */
    static final class OnDeviceModelPlatformServiceLoadPlatformModelResponseParams extends Struct {

        private static final int STRUCT_SIZE = 16;
        private static final DataHeader[] VERSION_ARRAY = new DataHeader[] {new DataHeader(STRUCT_SIZE, 0)};
        private static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];

        public int result;


        private OnDeviceModelPlatformServiceLoadPlatformModelResponseParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public OnDeviceModelPlatformServiceLoadPlatformModelResponseParams() {
            this(0);
        }

        public static OnDeviceModelPlatformServiceLoadPlatformModelResponseParams deserialize(Message message) {
            return decode(new Decoder(message));
        }

        public static OnDeviceModelPlatformServiceLoadPlatformModelResponseParams deserialize(ByteBuffer data) {
            return deserialize(
                    new Message(data, new ArrayList<>()));
        }

        public static OnDeviceModelPlatformServiceLoadPlatformModelResponseParams decode(Decoder decoder) {
            if (decoder == null) {
                return null;
            }
            decoder.increaseStackDepth();
            OnDeviceModelPlatformServiceLoadPlatformModelResponseParams result;
            try {
                DataHeader mainDataHeader = decoder.readAndValidateDataHeader(VERSION_ARRAY);
                int elementsOrVersion = mainDataHeader.elementsOrVersion;

                result = new OnDeviceModelPlatformServiceLoadPlatformModelResponseParams(elementsOrVersion);


                // The raw int is read first, then checked and mapped by LoadModelResult, and the
                // mapped value replaces the raw one in the field.
                result.result = decoder.readInt(8);

                LoadModelResult.validate(result.result);
                result.result = LoadModelResult.toKnownValue(result.result);
            } finally {
                decoder.decreaseStackDepth();
            }
            return result;
        }
        @Override
        protected final void encode(Encoder encoder0) {
            Encoder encoder = encoder0.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);


            // Encode writes the int unchecked; only decode applies LoadModelResult's rules.
            encoder.encode(result, 8);

        }
    }

    /**
     * Request of getPlatformModelState: one required uuid pointer at offset 8 in a 16-byte struct.
     */
    static final class OnDeviceModelPlatformServiceGetPlatformModelStateParams extends Struct {

        private static final int STRUCT_SIZE = 16;
        private static final DataHeader[] VERSION_ARRAY = new DataHeader[] {new DataHeader(STRUCT_SIZE, 0)};
        private static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];

        public Uuid uuid;


        private OnDeviceModelPlatformServiceGetPlatformModelStateParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public OnDeviceModelPlatformServiceGetPlatformModelStateParams() {
            this(0);
        }

        public static OnDeviceModelPlatformServiceGetPlatformModelStateParams deserialize(Message message) {
            return decode(new Decoder(message));
        }

        public static OnDeviceModelPlatformServiceGetPlatformModelStateParams deserialize(ByteBuffer data) {
            return deserialize(
                    new Message(data, new ArrayList<>()));
        }

        public static OnDeviceModelPlatformServiceGetPlatformModelStateParams decode(Decoder decoder) {
            if (decoder == null) {
                return null;
            }
            decoder.increaseStackDepth();
            OnDeviceModelPlatformServiceGetPlatformModelStateParams result;
            try {
                DataHeader mainDataHeader = decoder.readAndValidateDataHeader(VERSION_ARRAY);
                int elementsOrVersion = mainDataHeader.elementsOrVersion;

                result = new OnDeviceModelPlatformServiceGetPlatformModelStateParams(elementsOrVersion);

                {
                    // A null uuid pointer is not accepted here, because the read is non-nullable.
                    Decoder decoder1 = decoder.readPointer(8, false);
                    result.uuid = Uuid.decode(decoder1);
                }
            } finally {
                decoder.decreaseStackDepth();
            }
            return result;
        }
        @Override
        protected final void encode(Encoder encoder0) {
            Encoder encoder = encoder0.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);


            encoder.encode(uuid, 8, false);

        }
    }

    /**
     * Reply of getPlatformModelState: one int at offset 8, mapped through PlatformModelState on
     * decode.
     */
    static final class OnDeviceModelPlatformServiceGetPlatformModelStateResponseParams extends Struct {

        private static final int STRUCT_SIZE = 16;
        private static final DataHeader[] VERSION_ARRAY = new DataHeader[] {new DataHeader(STRUCT_SIZE, 0)};
        private static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];

        public int result;


        private OnDeviceModelPlatformServiceGetPlatformModelStateResponseParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public OnDeviceModelPlatformServiceGetPlatformModelStateResponseParams() {
            this(0);
        }

        public static OnDeviceModelPlatformServiceGetPlatformModelStateResponseParams deserialize(Message message) {
            return decode(new Decoder(message));
        }

        public static OnDeviceModelPlatformServiceGetPlatformModelStateResponseParams deserialize(ByteBuffer data) {
            return deserialize(
                    new Message(data, new ArrayList<>()));
        }

        public static OnDeviceModelPlatformServiceGetPlatformModelStateResponseParams decode(Decoder decoder) {
            if (decoder == null) {
                return null;
            }
            decoder.increaseStackDepth();
            OnDeviceModelPlatformServiceGetPlatformModelStateResponseParams result;
            try {
                DataHeader mainDataHeader = decoder.readAndValidateDataHeader(VERSION_ARRAY);
                int elementsOrVersion = mainDataHeader.elementsOrVersion;

                result = new OnDeviceModelPlatformServiceGetPlatformModelStateResponseParams(elementsOrVersion);


                // Read first, then validated and replaced by PlatformModelState's known value, in
                // that order.
                result.result = decoder.readInt(8);

                PlatformModelState.validate(result.result);
                result.result = PlatformModelState.toKnownValue(result.result);
            } finally {
                decoder.decreaseStackDepth();
            }
            return result;
        }
        @Override
        protected final void encode(Encoder encoder0) {
            Encoder encoder = encoder0.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);


            encoder.encode(result, 8);

        }
    }

    /**
     * Request of getEstimatedPerformanceClass has no fields, so STRUCT_SIZE 8 is the header alone.
     */
    static final class OnDeviceModelPlatformServiceGetEstimatedPerformanceClassParams extends Struct {

        private static final int STRUCT_SIZE = 8;
        private static final DataHeader[] VERSION_ARRAY = new DataHeader[] {new DataHeader(STRUCT_SIZE, 0)};
        private static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];



        private OnDeviceModelPlatformServiceGetEstimatedPerformanceClassParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public OnDeviceModelPlatformServiceGetEstimatedPerformanceClassParams() {
            this(0);
        }

        public static OnDeviceModelPlatformServiceGetEstimatedPerformanceClassParams deserialize(Message message) {
            return decode(new Decoder(message));
        }

        public static OnDeviceModelPlatformServiceGetEstimatedPerformanceClassParams deserialize(ByteBuffer data) {
            return deserialize(
                    new Message(data, new ArrayList<>()));
        }

        public static OnDeviceModelPlatformServiceGetEstimatedPerformanceClassParams decode(Decoder decoder) {
            if (decoder == null) {
                return null;
            }
            decoder.increaseStackDepth();
            OnDeviceModelPlatformServiceGetEstimatedPerformanceClassParams result;
            try {
                // The header is still read and validated, so a header of another size or version
                // is refused even though nothing follows it.
                DataHeader mainDataHeader = decoder.readAndValidateDataHeader(VERSION_ARRAY);
                int elementsOrVersion = mainDataHeader.elementsOrVersion;

                result = new OnDeviceModelPlatformServiceGetEstimatedPerformanceClassParams(elementsOrVersion);

            } finally {
                decoder.decreaseStackDepth();
            }
            return result;
        }
        @Override
        protected final void encode(Encoder encoder0) {
            // Only the header is written; the returned encoder has no fields to fill.
            Encoder encoder = encoder0.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
        }
    }

    /**
     * Reply carrying the performance class int at offset 8 of a 16-byte struct.
     */
    static final class OnDeviceModelPlatformServiceGetEstimatedPerformanceClassResponseParams extends Struct {

        private static final int STRUCT_SIZE = 16;
        private static final DataHeader[] VERSION_ARRAY = new DataHeader[] {new DataHeader(STRUCT_SIZE, 0)};
        private static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];

        public int performanceClass;


        private OnDeviceModelPlatformServiceGetEstimatedPerformanceClassResponseParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public OnDeviceModelPlatformServiceGetEstimatedPerformanceClassResponseParams() {
            this(0);
        }

        public static OnDeviceModelPlatformServiceGetEstimatedPerformanceClassResponseParams deserialize(Message message) {
            return decode(new Decoder(message));
        }

        public static OnDeviceModelPlatformServiceGetEstimatedPerformanceClassResponseParams deserialize(ByteBuffer data) {
            return deserialize(
                    new Message(data, new ArrayList<>()));
        }

        public static OnDeviceModelPlatformServiceGetEstimatedPerformanceClassResponseParams decode(Decoder decoder) {
            if (decoder == null) {
                return null;
            }
            decoder.increaseStackDepth();
            OnDeviceModelPlatformServiceGetEstimatedPerformanceClassResponseParams result;
            try {
                DataHeader mainDataHeader = decoder.readAndValidateDataHeader(VERSION_ARRAY);
                int elementsOrVersion = mainDataHeader.elementsOrVersion;

                result = new OnDeviceModelPlatformServiceGetEstimatedPerformanceClassResponseParams(elementsOrVersion);


                // The raw int from offset 8 is kept only until PerformanceClass maps it.
                result.performanceClass = decoder.readInt(8);

                PerformanceClass.validate(result.performanceClass);
                result.performanceClass = PerformanceClass.toKnownValue(result.performanceClass);
            } finally {
                decoder.decreaseStackDepth();
            }
            return result;
        }
        @Override
        protected final void encode(Encoder encoder0) {
            Encoder encoder = encoder0.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);


            encoder.encode(performanceClass, 8);

        }
    }

    /**
     * Request layout for formatInput: a uuid pointer at 8, the feature int at 16 with bytes 20 to
     * 23 as padding, and a map pointer at 24, for 32 bytes in all.
     */
    static final class OnDeviceModelPlatformServiceFormatInputParams extends Struct {

        private static final int STRUCT_SIZE = 32;
        private static final DataHeader[] VERSION_ARRAY = new DataHeader[] {new DataHeader(STRUCT_SIZE, 0)};
        private static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];

        public Uuid uuid;
        public int feature;
        public java.util.Map<java.lang.String, java.lang.String> fields;


        private OnDeviceModelPlatformServiceFormatInputParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public OnDeviceModelPlatformServiceFormatInputParams() {
            this(0);
        }

        public static OnDeviceModelPlatformServiceFormatInputParams deserialize(Message message) {
            return decode(new Decoder(message));
        }

        public static OnDeviceModelPlatformServiceFormatInputParams deserialize(ByteBuffer data) {
            return deserialize(
                    new Message(data, new ArrayList<>()));
        }

        public static OnDeviceModelPlatformServiceFormatInputParams decode(Decoder decoder) {
            if (decoder == null) {
                return null;
            }
            decoder.increaseStackDepth();
            OnDeviceModelPlatformServiceFormatInputParams result;
            try {
                DataHeader mainDataHeader = decoder.readAndValidateDataHeader(VERSION_ARRAY);
                int elementsOrVersion = mainDataHeader.elementsOrVersion;

                result = new OnDeviceModelPlatformServiceFormatInputParams(elementsOrVersion);

                {
                    Decoder decoder1 = decoder.readPointer(8, false);
                    result.uuid = Uuid.decode(decoder1);
                }

                // feature is read as a raw int and then replaced by FormatFeature's mapped value.
                result.feature = decoder.readInt(16);

                FormatFeature.validate(result.feature);
                result.feature = FormatFeature.toKnownValue(result.feature);

                {
                    // The map is a pointer to a small struct that holds two more pointers: the key
                    // array at its offset 8 and the value array at its offset 16.
                    Decoder decoder1 = decoder.readPointer(24, false);
                    {
                        decoder1.readDataHeaderForMap();
                        java.lang.String[] keys;
                        java.lang.String[] values;
                        {
                            Decoder decoder2 = decoder1.readPointer(8, false);
                            // -1 accepts a key array of any length, and the length found becomes
                            // the size of keys.
                            DataHeader si2 = decoder2.readDataHeaderForPointerArray(-1);
                            keys = new java.lang.String[si2.elementsOrVersion];
                            for (int i2 = 0; i2 < si2.elementsOrVersion; ++i2) {
                                // Element i sits 8 + 8*i bytes into the array, after its 8-byte
                                // header; for i = 2 that is offset 24. Keys are read with a
                                // non-nullable read.
                                keys[i2] = decoder2.readString(8 + 8 * i2, false);
                            }
                        }
                        {
                            Decoder decoder2 = decoder1.readPointer(16, false);
                            // The values array must have as many entries as the keys array.
                            DataHeader si2 = decoder2.readDataHeaderForPointerArray(keys.length);
                            values = new java.lang.String[si2.elementsOrVersion];
                            for (int i2 = 0; i2 < si2.elementsOrVersion; ++i2) {
                                // Values use the same element layout and nullability as keys.
                                values[i2] = decoder2.readString(8 + 8 * i2, false);
                            }
                        }

                        // Pairs are stored by index into a HashMap. If the wire holds a key twice,
                        // put keeps the later value, so the map can have fewer entries than the
                        // arrays. Example: keys [a, b, a] with values [1, 2, 3] decode to {a=3,
                        // b=2}.
                        result.fields = new HashMap<java.lang.String, java.lang.String>();
                        for(int index = 0; index < keys.length; index++)
                        {
                            result.fields.put(keys[index], values[index]);
                        }

                    }
                }
            } finally {
                decoder.decreaseStackDepth();
            }
            return result;
        }
        @Override
        protected final void encode(Encoder encoder0) {
            Encoder encoder = encoder0.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);


            // Fields are encoded at the offsets decode reads: uuid at 8, feature at 16, map at 24.
            encoder.encode(uuid, 8, false);

                encoder.encode(feature, 16);

                // A null map is written as a null pointer at offset 24.
                if (fields == null) {
                    encoder.encodeNullPointer(24, false);
                } else {
                    Encoder encoder1 = encoder.encoderForMap(24);
                    // Entries are copied into two parallel arrays in the map's iteration order, so
                    // keys[i] and values[i] always come from the same entry even though that order
                    // is not fixed.
                    java.util.Set<java.util.Map.Entry<java.lang.String, java.lang.String>> entries = fields.entrySet();
                    {
                        String[] keys = new java.lang.String[entries.size()];
                        String[] values = new java.lang.String[entries.size()];
                        int index = 0;
                        for(Map.Entry<String, String> e : entries)
                        {
                          keys[index] = e.getKey();
                          values[index] = e.getValue();
                          index++;
                        }

                        // The key array goes at offset 8 of the map struct and the value array at
                        // offset 16, matching decode; -1 means no fixed length is imposed.
                        // Example: {x=1, y=2} gives two arrays of length 2, with element pointers
                        // at 8 and 16 inside each array.
                        Encoder encoder2 = encoder1.encodePointerArray(keys.length, 8, -1);
                        {
                            for (int i0 = 0; i0 < keys.length; ++i0) {
                                encoder2.encode(keys[i0], 8 + 8 * i0, false);
                            }
                        }
                        encoder2 = encoder1.encodePointerArray(values.length, 16, -1);
                        {
                            for (int i0 = 0; i0 < values.length; ++i0) {
                                encoder2.encode(values[i0], 8 + 8 * i0, false);
                            }
                        }
                    }
                }

        }
    }

    /**
     * Reply for formatInput: one nullable string pointer at offset 8 of a 16-byte struct.
     */
    static final class OnDeviceModelPlatformServiceFormatInputResponseParams extends Struct {

        private static final int STRUCT_SIZE = 16;
        private static final DataHeader[] VERSION_ARRAY = new DataHeader[] {new DataHeader(STRUCT_SIZE, 0)};
        private static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];

        public java.lang.String result;


        private OnDeviceModelPlatformServiceFormatInputResponseParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public OnDeviceModelPlatformServiceFormatInputResponseParams() {
            this(0);
        }

        public static OnDeviceModelPlatformServiceFormatInputResponseParams deserialize(Message message) {
            return decode(new Decoder(message));
        }

        public static OnDeviceModelPlatformServiceFormatInputResponseParams deserialize(ByteBuffer data) {
            return deserialize(
                    new Message(data, new ArrayList<>()));
        }

        public static OnDeviceModelPlatformServiceFormatInputResponseParams decode(Decoder decoder) {
            if (decoder == null) {
                return null;
            }
            decoder.increaseStackDepth();
            OnDeviceModelPlatformServiceFormatInputResponseParams result;
            try {
                DataHeader mainDataHeader = decoder.readAndValidateDataHeader(VERSION_ARRAY);
                int elementsOrVersion = mainDataHeader.elementsOrVersion;

                result = new OnDeviceModelPlatformServiceFormatInputResponseParams(elementsOrVersion);


                // true lets a null pointer through, so result may be null.
                result.result = decoder.readString(8, true);
            } finally {
                decoder.decreaseStackDepth();
            }
            return result;
        }
        @Override
        protected final void encode(Encoder encoder0) {
            Encoder encoder = encoder0.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);


            encoder.encode(result, 8, true);

        }
    }

    /**
     * Request layout for validateSafetyResult: an enum int at 8, a required text pointer at 16 and
     * a required SafetyInfo pointer at 24, in a 32-byte struct.
     */
    static final class OnDeviceModelPlatformServiceValidateSafetyResultParams extends Struct {

        private static final int STRUCT_SIZE = 32;
        private static final DataHeader[] VERSION_ARRAY = new DataHeader[] {new DataHeader(STRUCT_SIZE, 0)};
        private static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];

        public int safetyFeature;
        public java.lang.String text;
        public SafetyInfo safetyInfo;


        private OnDeviceModelPlatformServiceValidateSafetyResultParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public OnDeviceModelPlatformServiceValidateSafetyResultParams() {
            this(0);
        }

        public static OnDeviceModelPlatformServiceValidateSafetyResultParams deserialize(Message message) {
            return decode(new Decoder(message));
        }

        public static OnDeviceModelPlatformServiceValidateSafetyResultParams deserialize(ByteBuffer data) {
            return deserialize(
                    new Message(data, new ArrayList<>()));
        }

        public static OnDeviceModelPlatformServiceValidateSafetyResultParams decode(Decoder decoder) {
            if (decoder == null) {
                return null;
            }
            decoder.increaseStackDepth();
            OnDeviceModelPlatformServiceValidateSafetyResultParams result;
            try {
                DataHeader mainDataHeader = decoder.readAndValidateDataHeader(VERSION_ARRAY);
                int elementsOrVersion = mainDataHeader.elementsOrVersion;

                result = new OnDeviceModelPlatformServiceValidateSafetyResultParams(elementsOrVersion);


                // The enum int at offset 8 is checked and mapped by SafetyFeature before the
                // pointer fields are read.
                result.safetyFeature = decoder.readInt(8);

                SafetyFeature.validate(result.safetyFeature);
                result.safetyFeature = SafetyFeature.toKnownValue(result.safetyFeature);
                result.text = decoder.readString(16, false);
                {
                    // SafetyInfo.decode reads the nested struct through the child decoder at
                    // offset 24.
                    Decoder decoder1 = decoder.readPointer(24, false);
                    result.safetyInfo = SafetyInfo.decode(decoder1);
                }
            } finally {
                decoder.decreaseStackDepth();
            }
            return result;
        }
        @Override
        protected final void encode(Encoder encoder0) {
            Encoder encoder = encoder0.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);


            // Encoding mirrors decode: int at 8, then text and safetyInfo as non-nullable pointers
            // at 16 and 24.
            encoder.encode(safetyFeature, 8);

                encoder.encode(text, 16, false);

                encoder.encode(safetyInfo, 24, false);

        }
    }

    /**
     * Reply for validateSafetyResult: a boolean in bit 0 of byte 8, inside a 16-byte struct.
     */
    static final class OnDeviceModelPlatformServiceValidateSafetyResultResponseParams extends Struct {

        private static final int STRUCT_SIZE = 16;
        private static final DataHeader[] VERSION_ARRAY = new DataHeader[] {new DataHeader(STRUCT_SIZE, 0)};
        private static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];

        public boolean result;


        private OnDeviceModelPlatformServiceValidateSafetyResultResponseParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public OnDeviceModelPlatformServiceValidateSafetyResultResponseParams() {
            this(0);
        }

        public static OnDeviceModelPlatformServiceValidateSafetyResultResponseParams deserialize(Message message) {
            return decode(new Decoder(message));
        }

        public static OnDeviceModelPlatformServiceValidateSafetyResultResponseParams deserialize(ByteBuffer data) {
            return deserialize(
                    new Message(data, new ArrayList<>()));
        }

        public static OnDeviceModelPlatformServiceValidateSafetyResultResponseParams decode(Decoder decoder) {
            if (decoder == null) {
                return null;
            }
            decoder.increaseStackDepth();
            OnDeviceModelPlatformServiceValidateSafetyResultResponseParams result;
            try {
                DataHeader mainDataHeader = decoder.readAndValidateDataHeader(VERSION_ARRAY);
                int elementsOrVersion = mainDataHeader.elementsOrVersion;

                result = new OnDeviceModelPlatformServiceValidateSafetyResultResponseParams(elementsOrVersion);


                // The second argument is the bit index within the byte at offset 8; encode writes
                // the same bit 0, so both sides must agree on it.
                result.result = decoder.readBoolean(8, 0);
            } finally {
                decoder.decreaseStackDepth();
            }
            return result;
        }
        @Override
        protected final void encode(Encoder encoder0) {
            Encoder encoder = encoder0.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);


            // Writes the boolean into bit 0 of byte 8, which is where decode reads it.
            encoder.encode(result, 8, 0);

        }
    }
}
