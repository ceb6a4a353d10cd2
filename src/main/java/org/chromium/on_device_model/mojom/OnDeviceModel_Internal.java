/*
 * Wire bindings for the on_device_model.mojom.OnDeviceModel interface. On the calling side, Proxy
 * turns each method call into a params struct and serializes it under a header whose type is the
 * method ordinal. Calls that expect a reply also register a ForwardToCallback receiver, which
 * decodes the matching response struct and invokes the caller's callback. On the serving side,
 * Stub validates the header, decodes the params struct chosen by ordinal and calls the
 * implementation, passing it a ProxyToResponder that encodes the reply under the original request
 * id. MANAGER ties the interface name, version and the Proxy and Stub factories together.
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
 * Holds only static members and nested types; nothing here keeps per-instance state, and every
 * nested struct is version 0.
 */
class OnDeviceModel_Internal {
    /**
     * Factory the bindings use to create Proxy and Stub objects for this interface; the Stub also
     * passes it to the control-message helpers so they can answer queries about name and version.
     */
    public static final Interface.Manager<OnDeviceModel, OnDeviceModel.Proxy> MANAGER =
            new Interface.Manager<OnDeviceModel, OnDeviceModel.Proxy>() {
                @Override
                public String getName() {
                    // Fully qualified Mojo interface name; both ends of a pipe must agree on it.
                    return "on_device_model.mojom.OnDeviceModel";
                }

                @Override
                public int getVersion() {
                    // Interface version reported to control messages; with version 0, only the
                    // four ordinals below are defined.
                    return 0;
                }

                @Override
                public Proxy buildProxy(Core core, MessageReceiverWithResponder messageReceiver) {
                    return new Proxy(core, messageReceiver);
                }

                @Override
                public Stub buildStub(Core core, OnDeviceModel impl) {
                    return new Stub(core, impl);
                }

                @Override
                public OnDeviceModel[] buildArray(int size) {
                    return new OnDeviceModel[size];
                }
            };

    /**
     * Message type ids carried in the header. Proxy writes them, and Stub and the
     * ForwardToCallback receivers switch or validate on them, so changing one value breaks the
     * pairing between the two ends.
     */
    private static final int CLASSIFY_TEXT_SAFETY_ORDINAL = 0;
    private static final int DETECT_LANGUAGE_ORDINAL = 1;
    private static final int LOAD_ADAPTATION_ORDINAL = 2;
    private static final int START_SESSION_ORDINAL = 3;

    /**
     * Receiving end: it dispatches incoming messages to the OnDeviceModel implementation returned
     * by getImpl.
     */
    static final class Stub extends Interface.Stub<OnDeviceModel> {
        Stub(Core core, OnDeviceModel impl) {
            super(core, impl);
        }

        /**
         * Handles messages that expect no reply: startSession and the run-or-close-pipe control
         * message. Any other type, including the three reply-bearing methods, returns false, and
         * so does a payload that fails to decode.
         */
        @Override
        public boolean accept(Message message) {
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                MessageHeader header = messageWithHeader.getHeader();
                // Expected flags start at NO_FLAG; copying the sync flag from the incoming header
                // lets sync and async calls both pass validateHeader while any other flag, such as
                // expects-response, is rejected.
                int flags = MessageHeader.NO_FLAG;
                if (header.hasFlag(MessageHeader.MESSAGE_IS_SYNC_FLAG)) {
                    flags |= MessageHeader.MESSAGE_IS_SYNC_FLAG;
                }
                if (!header.validateHeader(flags)) return false;
                switch(header.getType()) {
                    // startSession sends no response, so it is handled here rather than in
                    // acceptWithResponder.
                    case START_SESSION_ORDINAL: {
                        OnDeviceModelStartSessionParams data =
                                OnDeviceModelStartSessionParams.deserialize(messageWithHeader.getPayload());
                        // The implementation receives the decoded session request and params
                        // directly; any error inside it is not caught here, since only
                        // DeserializationException is.
                        getImpl().startSession(data.session, data.params);
                        return true;
                    }
                    // Run-or-close-pipe control message.
                    case InterfaceControlMessagesConstants.RUN_OR_CLOSE_PIPE_MESSAGE_ID:
                        return InterfaceControlMessagesHelper.handleRunOrClosePipe(MANAGER, messageWithHeader);
                    default:
                        // Unknown ordinals are refused by returning false rather than throwing.
                        return false;
                }
            } catch (DeserializationException e) {
                // A malformed payload is printed to standard error and refused with false instead
                // of being passed to the implementation.
                System.err.println(e.toString());
                return false;
            }
        }

        /**
         * Handles messages that expect a reply. The expected flags include
         * MESSAGE_EXPECTS_RESPONSE_FLAG, so a startSession message, which lacks it, fails
         * validateHeader here.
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
                if (!header.validateHeader(flags)) return false;
                switch(header.getType()) {
                    // Each reply-bearing case builds a ProxyToResponder around the caller's
                    // receiver and the header's request id; the implementation replies by invoking
                    // it, possibly later, rather than by returning a value.
                    case CLASSIFY_TEXT_SAFETY_ORDINAL: {
                        OnDeviceModelClassifyTextSafetyParams data =
                                OnDeviceModelClassifyTextSafetyParams.deserialize(messageWithHeader.getPayload());
                        getImpl().classifyTextSafety(data.text,
                                new OnDeviceModelClassifyTextSafetyResponseParamsProxyToResponder(getCore(), receiver, header.getRequestId()));
                        return true;
                    }
                    case DETECT_LANGUAGE_ORDINAL: {
                        OnDeviceModelDetectLanguageParams data =
                                OnDeviceModelDetectLanguageParams.deserialize(messageWithHeader.getPayload());
                        getImpl().detectLanguage(data.text,
                                new OnDeviceModelDetectLanguageResponseParamsProxyToResponder(getCore(), receiver, header.getRequestId()));
                        return true;
                    }
                    // The params struct carries the adaptation params and an InterfaceRequest for
                    // a new OnDeviceModel pipe; both come from the same payload decode.
                    case LOAD_ADAPTATION_ORDINAL: {
                        OnDeviceModelLoadAdaptationParams data =
                                OnDeviceModelLoadAdaptationParams.deserialize(messageWithHeader.getPayload());
                        getImpl().loadAdaptation(data.params,
                                data.model,
                                new OnDeviceModelLoadAdaptationResponseParamsProxyToResponder(getCore(), receiver, header.getRequestId()));
                        return true;
                    }
                    // Run control message.
                    case InterfaceControlMessagesConstants.RUN_MESSAGE_ID:
                        // Run control messages are answered by the helper using MANAGER, with the
                        // reply written to the same receiver.
                        return InterfaceControlMessagesHelper.handleRun(getCore(), MANAGER, messageWithHeader, receiver);
                    default:
                        // Returning false for an unknown type lets the caller of
                        // acceptWithResponder treat the message as not handled.
                        return false;
                }
            } catch (DeserializationException e) {
                System.err.println(e.toString());
                return false;
            }
        }
    }

    /**
     * Calling end: each method serializes its arguments into the matching params struct and writes
     * it to the message receiver held by the proxy handler.
     */
    static final class Proxy extends Interface.AbstractProxy implements OnDeviceModel.Proxy {
        Proxy(Core core, MessageReceiverWithResponder messageReceiver) {
            super(core, messageReceiver);
        }

        @Override
        public void classifyTextSafety(String text, OnDeviceModel.ClassifyTextSafety_Response callback) {
            OnDeviceModelClassifyTextSafetyParams _message = new OnDeviceModelClassifyTextSafetyParams();
            _message.text = text;
            // The header carries the ordinal, the expects-response flag and request id 0. The
            // ForwardToCallback wrapper is what later decodes the reply and calls back.
            getProxyHandler().getMessageReceiver().acceptWithResponder(_message.serializeWithHeader(getProxyHandler().getCore(), new MessageHeader(CLASSIFY_TEXT_SAFETY_ORDINAL, MessageHeader.MESSAGE_EXPECTS_RESPONSE_FLAG, 0)), new OnDeviceModelClassifyTextSafetyResponseParamsForwardToCallback(callback));
        }

        @Override
        public void detectLanguage(String text, OnDeviceModel.DetectLanguage_Response callback) {
            OnDeviceModelDetectLanguageParams _message = new OnDeviceModelDetectLanguageParams();
            _message.text = text;
            getProxyHandler().getMessageReceiver().acceptWithResponder(_message.serializeWithHeader(getProxyHandler().getCore(), new MessageHeader(DETECT_LANGUAGE_ORDINAL, MessageHeader.MESSAGE_EXPECTS_RESPONSE_FLAG, 0)), new OnDeviceModelDetectLanguageResponseParamsForwardToCallback(callback));
        }

        @Override
        public void loadAdaptation(LoadAdaptationParams params, InterfaceRequest<OnDeviceModel> model, OnDeviceModel.LoadAdaptation_Response callback) {
            OnDeviceModelLoadAdaptationParams _message = new OnDeviceModelLoadAdaptationParams();
            _message.params = params;
            _message.model = model;
            // Both the params struct and the InterfaceRequest are placed in one message; the
            // request's pipe handle travels with the encoded message.
            getProxyHandler().getMessageReceiver().acceptWithResponder(_message.serializeWithHeader(getProxyHandler().getCore(), new MessageHeader(LOAD_ADAPTATION_ORDINAL, MessageHeader.MESSAGE_EXPECTS_RESPONSE_FLAG, 0)), new OnDeviceModelLoadAdaptationResponseParamsForwardToCallback(callback));
        }

        @Override
        public void startSession(InterfaceRequest<Session> session, SessionParams params) {
            OnDeviceModelStartSessionParams _message = new OnDeviceModelStartSessionParams();
            _message.session = session;
            _message.params = params;
            // One-way call: the header carries no expects-response flag and accept is used instead
            // of acceptWithResponder, so no callback is registered.
            getProxyHandler().getMessageReceiver().accept(_message.serializeWithHeader(getProxyHandler().getCore(), new MessageHeader(START_SESSION_ORDINAL)));
        }
    }

    /**
     * Server-side callback for classifyTextSafety. It stores the core, the reply receiver and the
     * request id from the incoming header so the reply can be matched to the call that caused it.
     */
    static class OnDeviceModelClassifyTextSafetyResponseParamsProxyToResponder implements OnDeviceModel.ClassifyTextSafety_Response {
        private final Core mCore;

        private final MessageReceiver mMessageReceiver;

        private final long mRequestId;

        OnDeviceModelClassifyTextSafetyResponseParamsProxyToResponder(Core core, MessageReceiver messageReceiver, long requestId) {
            mCore = core;
            mMessageReceiver = messageReceiver;
            mRequestId = requestId;
        }

        /**
         * Wraps the result in the response struct and sends it under the same ordinal with
         * MESSAGE_IS_RESPONSE_FLAG and the saved request id; a null safetyInfo is allowed because
         * the field is encoded as nullable.
         */
        @Override
        public void call(SafetyInfo safetyInfo) {
            OnDeviceModelClassifyTextSafetyResponseParams _response = new OnDeviceModelClassifyTextSafetyResponseParams();
            _response.safetyInfo = safetyInfo;
            ServiceMessage _message = _response.serializeWithHeader(mCore, new MessageHeader(CLASSIFY_TEXT_SAFETY_ORDINAL, MessageHeader.MESSAGE_IS_RESPONSE_FLAG, mRequestId));
            mMessageReceiver.accept(_message);
        }
    }

    /**
     * Client-side receiver for a classifyTextSafety reply; it forwards the decoded safetyInfo to
     * the caller's callback.
     */
    static class OnDeviceModelClassifyTextSafetyResponseParamsForwardToCallback extends SideEffectFreeCloseable implements MessageReceiver {
        private final OnDeviceModel.ClassifyTextSafety_Response mCallback;

        OnDeviceModelClassifyTextSafetyResponseParamsForwardToCallback(OnDeviceModel.ClassifyTextSafety_Response callback) {
            mCallback = callback;
        }

        @Override
        public boolean accept(Message message) {
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                // A reply whose type is not this ordinal or that lacks the response flag is
                // refused with false and the callback is not invoked.
                if (!messageWithHeader.getHeader().validateHeader(CLASSIFY_TEXT_SAFETY_ORDINAL, MessageHeader.MESSAGE_IS_RESPONSE_FLAG)) {
                    return false;
                }
                OnDeviceModelClassifyTextSafetyResponseParams response = OnDeviceModelClassifyTextSafetyResponseParams.deserialize(messageWithHeader.getPayload());
                mCallback.call(response.safetyInfo);
                return true;
            } catch (DeserializationException e) {
                // Unlike the Stub, decode errors here are not printed; the method simply returns
                // false without calling back.
                return false;
            }
        }
    }

    /**
     * Server-side callback for detectLanguage; it works like the classifyTextSafety responder but
     * sends a LanguageDetectionResult.
     */
    static class OnDeviceModelDetectLanguageResponseParamsProxyToResponder implements OnDeviceModel.DetectLanguage_Response {
        private final Core mCore;

        private final MessageReceiver mMessageReceiver;

        private final long mRequestId;

        OnDeviceModelDetectLanguageResponseParamsProxyToResponder(Core core, MessageReceiver messageReceiver, long requestId) {
            mCore = core;
            mMessageReceiver = messageReceiver;
            mRequestId = requestId;
        }

        /**
         * Serializes the result under DETECT_LANGUAGE_ORDINAL with the response flag and the saved
         * request id.
         */
        @Override
        public void call(LanguageDetectionResult result) {
            OnDeviceModelDetectLanguageResponseParams _response = new OnDeviceModelDetectLanguageResponseParams();
            _response.result = result;
            ServiceMessage _message = _response.serializeWithHeader(mCore, new MessageHeader(DETECT_LANGUAGE_ORDINAL, MessageHeader.MESSAGE_IS_RESPONSE_FLAG, mRequestId));
            mMessageReceiver.accept(_message);
        }
    }

    /**
     * Client-side receiver for a detectLanguage reply; the header check, decode and callback
     * follow the same pattern as the classifyTextSafety receiver.
     */
    static class OnDeviceModelDetectLanguageResponseParamsForwardToCallback extends SideEffectFreeCloseable implements MessageReceiver {
        private final OnDeviceModel.DetectLanguage_Response mCallback;

        OnDeviceModelDetectLanguageResponseParamsForwardToCallback(OnDeviceModel.DetectLanguage_Response callback) {
            mCallback = callback;
        }

        @Override
        public boolean accept(Message message) {
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                if (!messageWithHeader.getHeader().validateHeader(DETECT_LANGUAGE_ORDINAL, MessageHeader.MESSAGE_IS_RESPONSE_FLAG)) {
                    return false;
                }
                OnDeviceModelDetectLanguageResponseParams response = OnDeviceModelDetectLanguageResponseParams.deserialize(messageWithHeader.getPayload());
                mCallback.call(response.result);
                return true;
            } catch (DeserializationException e) {
                return false;
            }
        }
    }

    /**
     * Server-side callback for loadAdaptation; its reply is a single LoadModelResult int rather
     * than a struct pointer.
     */
    static class OnDeviceModelLoadAdaptationResponseParamsProxyToResponder implements OnDeviceModel.LoadAdaptation_Response {
        private final Core mCore;

        private final MessageReceiver mMessageReceiver;

        private final long mRequestId;

        OnDeviceModelLoadAdaptationResponseParamsProxyToResponder(Core core, MessageReceiver messageReceiver, long requestId) {
            mCore = core;
            mMessageReceiver = messageReceiver;
            mRequestId = requestId;
        }

        /**
         * The int is encoded as is; values other than 0 would still be sent, but the receiving
         * decode rejects them through LoadModelResult.validate.
         */
        @Override
        public void call(@LoadModelResult.EnumType int result) {
            OnDeviceModelLoadAdaptationResponseParams _response = new OnDeviceModelLoadAdaptationResponseParams();
            _response.result = result;
            ServiceMessage _message = _response.serializeWithHeader(mCore, new MessageHeader(LOAD_ADAPTATION_ORDINAL, MessageHeader.MESSAGE_IS_RESPONSE_FLAG, mRequestId));
            mMessageReceiver.accept(_message);
        }
    }

    /**
     * Client-side receiver for a loadAdaptation reply. An invalid result value makes the decode
     * throw, so this returns false and the callback is not called.
     */
    static class OnDeviceModelLoadAdaptationResponseParamsForwardToCallback extends SideEffectFreeCloseable implements MessageReceiver {
        private final OnDeviceModel.LoadAdaptation_Response mCallback;

        OnDeviceModelLoadAdaptationResponseParamsForwardToCallback(OnDeviceModel.LoadAdaptation_Response callback) {
            mCallback = callback;
        }

        @Override
        public boolean accept(Message message) {
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                if (!messageWithHeader.getHeader().validateHeader(LOAD_ADAPTATION_ORDINAL, MessageHeader.MESSAGE_IS_RESPONSE_FLAG)) {
                    return false;
                }
                OnDeviceModelLoadAdaptationResponseParams response = OnDeviceModelLoadAdaptationResponseParams.deserialize(messageWithHeader.getPayload());
                mCallback.call(response.result);
                return true;
            } catch (DeserializationException e) {
                return false;
            }
        }
    }

    /**
     * Request struct for classifyTextSafety, 16 bytes in total: the 8-byte header followed by one
     * 8-byte pointer slot at offset 8 for the string.
     */
    static final class OnDeviceModelClassifyTextSafetyParams extends Struct {
        private static final int STRUCT_SIZE = 16;
        private static final DataHeader[] VERSION_ARRAY = {new DataHeader(16, 0)};
        private static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];
        public String text;

        private OnDeviceModelClassifyTextSafetyParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public OnDeviceModelClassifyTextSafetyParams() {
            this(0);
        }

        public static OnDeviceModelClassifyTextSafetyParams deserialize(Message message) {
            return decode(new Decoder(message));
        }

        public static OnDeviceModelClassifyTextSafetyParams deserialize(ByteBuffer data) {
            return deserialize(new Message(data, new ArrayList<>()));
        }

        public static OnDeviceModelClassifyTextSafetyParams decode(Decoder decoder) {
            if (decoder == null) {
                return null;
            }
            decoder.increaseStackDepth();
            OnDeviceModelClassifyTextSafetyParams result;
            try {
                DataHeader mainDataHeader = decoder.readAndValidateDataHeader(VERSION_ARRAY);
                int elementsOrVersion = mainDataHeader.elementsOrVersion;
                result = new OnDeviceModelClassifyTextSafetyParams(elementsOrVersion);
                // The string sits at offset 8 and is non-nullable (false), so a null pointer on
                // the wire fails the decode.
                result.text = decoder.readString(8, false);
            } finally {
                decoder.decreaseStackDepth();
            }
            return result;
        }

        @Override
        protected final void encode(Encoder encoder) {
            Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
            // Writes the string pointer at the same offset 8 and with the same non-nullable flag
            // that decode reads, so the two must change together.
            encoder0.encode(this.text, 8, false);
        }
    }

    /**
     * Response struct for classifyTextSafety: header plus one nullable pointer to a SafetyInfo at
     * offset 8.
     */
    static final class OnDeviceModelClassifyTextSafetyResponseParams extends Struct {
        private static final int STRUCT_SIZE = 16;
        private static final DataHeader[] VERSION_ARRAY = {new DataHeader(16, 0)};
        private static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];
        public SafetyInfo safetyInfo;

        private OnDeviceModelClassifyTextSafetyResponseParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public OnDeviceModelClassifyTextSafetyResponseParams() {
            this(0);
        }

        public static OnDeviceModelClassifyTextSafetyResponseParams deserialize(Message message) {
            return decode(new Decoder(message));
        }

        public static OnDeviceModelClassifyTextSafetyResponseParams deserialize(ByteBuffer data) {
            return deserialize(new Message(data, new ArrayList<>()));
        }

        public static OnDeviceModelClassifyTextSafetyResponseParams decode(Decoder decoder) {
            if (decoder == null) {
                return null;
            }
            decoder.increaseStackDepth();
            OnDeviceModelClassifyTextSafetyResponseParams result;
            try {
                DataHeader mainDataHeader = decoder.readAndValidateDataHeader(VERSION_ARRAY);
                int elementsOrVersion = mainDataHeader.elementsOrVersion;
                result = new OnDeviceModelClassifyTextSafetyResponseParams(elementsOrVersion);
                // Nullable read (true), so a null pointer decodes to a null safetyInfo instead of
                // throwing; SafetyInfo.decode receives the sub-decoder from readPointer.
                result.safetyInfo = SafetyInfo.decode(decoder.readPointer(8, true));
            } finally {
                decoder.decreaseStackDepth();
            }
            return result;
        }

        @Override
        protected final void encode(Encoder encoder) {
            Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
            encoder0.encode(this.safetyInfo, 8, true);
        }
    }

    /**
     * Request struct for detectLanguage, with the same 16-byte layout as the classifyTextSafety
     * request: one non-nullable string at offset 8.
     */
    static final class OnDeviceModelDetectLanguageParams extends Struct {
        private static final int STRUCT_SIZE = 16;
        private static final DataHeader[] VERSION_ARRAY = {new DataHeader(16, 0)};
        private static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];
        public String text;

        private OnDeviceModelDetectLanguageParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public OnDeviceModelDetectLanguageParams() {
            this(0);
        }

        public static OnDeviceModelDetectLanguageParams deserialize(Message message) {
            return decode(new Decoder(message));
        }

        public static OnDeviceModelDetectLanguageParams deserialize(ByteBuffer data) {
            return deserialize(new Message(data, new ArrayList<>()));
        }

        public static OnDeviceModelDetectLanguageParams decode(Decoder decoder) {
            if (decoder == null) {
                return null;
            }
            decoder.increaseStackDepth();
            OnDeviceModelDetectLanguageParams result;
            try {
                DataHeader mainDataHeader = decoder.readAndValidateDataHeader(VERSION_ARRAY);
                int elementsOrVersion = mainDataHeader.elementsOrVersion;
                result = new OnDeviceModelDetectLanguageParams(elementsOrVersion);
                result.text = decoder.readString(8, false);
            } finally {
                decoder.decreaseStackDepth();
            }
            return result;
        }

        @Override
        protected final void encode(Encoder encoder) {
            Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
            encoder0.encode(this.text, 8, false);
        }
    }

    /**
     * Response struct for detectLanguage: one nullable LanguageDetectionResult pointer at offset
     * 8, so the callback may receive null.
     */
    static final class OnDeviceModelDetectLanguageResponseParams extends Struct {
        private static final int STRUCT_SIZE = 16;
        private static final DataHeader[] VERSION_ARRAY = {new DataHeader(16, 0)};
        private static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];
        public LanguageDetectionResult result;

        private OnDeviceModelDetectLanguageResponseParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public OnDeviceModelDetectLanguageResponseParams() {
            this(0);
        }

        public static OnDeviceModelDetectLanguageResponseParams deserialize(Message message) {
            return decode(new Decoder(message));
        }

        public static OnDeviceModelDetectLanguageResponseParams deserialize(ByteBuffer data) {
            return deserialize(new Message(data, new ArrayList<>()));
        }

        public static OnDeviceModelDetectLanguageResponseParams decode(Decoder decoder) {
            if (decoder == null) {
                return null;
            }
            decoder.increaseStackDepth();
            OnDeviceModelDetectLanguageResponseParams result;
            try {
                DataHeader mainDataHeader = decoder.readAndValidateDataHeader(VERSION_ARRAY);
                int elementsOrVersion = mainDataHeader.elementsOrVersion;
                result = new OnDeviceModelDetectLanguageResponseParams(elementsOrVersion);
                result.result = LanguageDetectionResult.decode(decoder.readPointer(8, true));
            } finally {
                decoder.decreaseStackDepth();
            }
            return result;
        }

        @Override
        protected final void encode(Encoder encoder) {
            Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
            encoder0.encode(this.result, 8, true);
        }
    }

    /**
     * Request struct for loadAdaptation, 24 bytes: header, a params pointer at offset 8 and an
     * interface request handle in the slot at offset 16.
     */
    static final class OnDeviceModelLoadAdaptationParams extends Struct {
        private static final int STRUCT_SIZE = 24;
        private static final DataHeader[] VERSION_ARRAY = {new DataHeader(24, 0)};
        private static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];
        public LoadAdaptationParams params;
        public InterfaceRequest<OnDeviceModel> model;

        private OnDeviceModelLoadAdaptationParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public OnDeviceModelLoadAdaptationParams() {
            this(0);
        }

        public static OnDeviceModelLoadAdaptationParams deserialize(Message message) {
            return decode(new Decoder(message));
        }

        public static OnDeviceModelLoadAdaptationParams deserialize(ByteBuffer data) {
            return deserialize(new Message(data, new ArrayList<>()));
        }

        public static OnDeviceModelLoadAdaptationParams decode(Decoder decoder) {
            if (decoder == null) {
                return null;
            }
            decoder.increaseStackDepth();
            OnDeviceModelLoadAdaptationParams result;
            try {
                DataHeader mainDataHeader = decoder.readAndValidateDataHeader(VERSION_ARRAY);
                int elementsOrVersion = mainDataHeader.elementsOrVersion;
                result = new OnDeviceModelLoadAdaptationParams(elementsOrVersion);
                // Both fields are non-nullable, so a missing params pointer or an invalid handle
                // fails the whole decode.
                result.params = LoadAdaptationParams.decode(decoder.readPointer(8, false));
                result.model = decoder.readInterfaceRequest(16, false);
            } finally {
                decoder.decreaseStackDepth();
            }
            return result;
        }

        @Override
        protected final void encode(Encoder encoder) {
            Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
            encoder0.encode(this.params, 8, false);
            // The field order and offsets, 8 and then 16, must match decode exactly.
            encoder0.encode(this.model, 16, false);
        }
    }

    /**
     * Response struct for loadAdaptation: header plus a 32-bit enum int at offset 8, padded to 16
     * bytes.
     */
    static final class OnDeviceModelLoadAdaptationResponseParams extends Struct {
        private static final int STRUCT_SIZE = 16;
        private static final DataHeader[] VERSION_ARRAY = {new DataHeader(16, 0)};
        private static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];
        public @LoadModelResult.EnumType int result;

        private OnDeviceModelLoadAdaptationResponseParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public OnDeviceModelLoadAdaptationResponseParams() {
            this(0);
        }

        public static OnDeviceModelLoadAdaptationResponseParams deserialize(Message message) {
            return decode(new Decoder(message));
        }

        public static OnDeviceModelLoadAdaptationResponseParams deserialize(ByteBuffer data) {
            return deserialize(new Message(data, new ArrayList<>()));
        }

        public static OnDeviceModelLoadAdaptationResponseParams decode(Decoder decoder) {
            if (decoder == null) {
                return null;
            }
            decoder.increaseStackDepth();
            OnDeviceModelLoadAdaptationResponseParams result;
            try {
                DataHeader mainDataHeader = decoder.readAndValidateDataHeader(VERSION_ARRAY);
                int elementsOrVersion = mainDataHeader.elementsOrVersion;
                result = new OnDeviceModelLoadAdaptationResponseParams(elementsOrVersion);
                // The raw int is read first and then validated. For example, 0 passes, while 1
                // makes LoadModelResult.validate throw DeserializationException, which escapes
                // decode after the finally block runs.
                result.result = decoder.readInt(8);
                LoadModelResult.validate(result.result);
                result.result = LoadModelResult.toKnownValue(result.result);
            } finally {
                decoder.decreaseStackDepth();
            }
            return result;
        }

        @Override
        protected final void encode(Encoder encoder) {
            Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
            encoder0.encode(this.result, 8);
        }
    }

    /**
     * Request struct for startSession, 24 bytes: the session interface request at offset 8 and a
     * SessionParams pointer at offset 16.
     */
    static final class OnDeviceModelStartSessionParams extends Struct {
        private static final int STRUCT_SIZE = 24;
        private static final DataHeader[] VERSION_ARRAY = {new DataHeader(24, 0)};
        private static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];
        public InterfaceRequest<Session> session;
        public SessionParams params;

        private OnDeviceModelStartSessionParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public OnDeviceModelStartSessionParams() {
            this(0);
        }

        public static OnDeviceModelStartSessionParams deserialize(Message message) {
            return decode(new Decoder(message));
        }

        public static OnDeviceModelStartSessionParams deserialize(ByteBuffer data) {
            return deserialize(new Message(data, new ArrayList<>()));
        }

        public static OnDeviceModelStartSessionParams decode(Decoder decoder) {
            if (decoder == null) {
                return null;
            }
            decoder.increaseStackDepth();
            OnDeviceModelStartSessionParams result;
            try {
                DataHeader mainDataHeader = decoder.readAndValidateDataHeader(VERSION_ARRAY);
                int elementsOrVersion = mainDataHeader.elementsOrVersion;
                result = new OnDeviceModelStartSessionParams(elementsOrVersion);
                // Offsets here are the reverse of the loadAdaptation request, handle first and
                // pointer second; encode below follows the same order.
                result.session = decoder.readInterfaceRequest(8, false);
                result.params = SessionParams.decode(decoder.readPointer(16, false));
            } finally {
                decoder.decreaseStackDepth();
            }
            return result;
        }

        @Override
        protected final void encode(Encoder encoder) {
            Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
            encoder0.encode(this.session, 8, false);
            encoder0.encode(this.params, 16, false);
        }
    }
}
