/*
 * Java Mojo bindings for a two-method speech interface, where each method sends a language string
 * and gets one reply value back. On the calling side, Proxy serializes a params struct under a
 * header holding the method ordinal and the expects-response flag. It hands that message to the
 * pipe together with a ForwardToCallback, which later decodes the reply and calls the caller's
 * callback. On the receiving side, Stub validates the header, picks the method by ordinal, decodes
 * the params and calls the implementation with a ProxyToResponder. That responder serializes the
 * reply under the same ordinal and the request id it captured. Both sides share MANAGER and the
 * ordinal constants, so the values must match at both ends of the pipe.
 */
package org.chromium.media.mojom;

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
 * Package-private holder that keeps the wire structs and the proxy, stub and responder classes out
 * of the public interface type.
 */
class OnDeviceSpeechRecognition_Internal {
    /**
     * Shared factory describing the interface: its name, version 0, and how to build a Proxy, a
     * Stub or an array. Stub passes it to the interface-control helpers so control messages are
     * answered with this name and version.
     */
    public static final Interface.Manager<OnDeviceSpeechRecognition, OnDeviceSpeechRecognition.Proxy> MANAGER =
            new Interface.Manager<OnDeviceSpeechRecognition, OnDeviceSpeechRecognition.Proxy>() {
                @Override
                public String getName() {
                    return "media.mojom.OnDeviceSpeechRecognition";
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
                public Stub buildStub(Core core, OnDeviceSpeechRecognition impl) {
                    return new Stub(core, impl);
                }

                @Override
                public OnDeviceSpeechRecognition[] buildArray(int size) {
                    return new OnDeviceSpeechRecognition[size];
                }
            };

    /**
     * Message type numbers written into every header for this method, and read back from it. Proxy
     * requests, Stub dispatch, reply headers and the reply validation in ForwardToCallback all use
     * the same constant.
     */
    private static final int ON_DEVICE_WEB_SPEECH_AVAILABLE_ORDINAL = 0;

    private static final int INSTALL_ON_DEVICE_SPEECH_RECOGNITION_ORDINAL = 1;

    /**
     * Client-side implementation; each call only builds and sends a message, and the answer
     * arrives later through the callback.
     */
    static final class Proxy
            extends Interface.AbstractProxy implements OnDeviceSpeechRecognition.Proxy {
        Proxy(Core core, MessageReceiverWithResponder messageReceiver) {
            super(core, messageReceiver);
        }

        @Override
        public void onDeviceWebSpeechAvailable(
                String language,
                OnDeviceSpeechRecognition.OnDeviceWebSpeechAvailable_Response callback) {
            // The language string is copied into a fresh params struct, which then owns the single
            // field that goes on the wire.
            OnDeviceSpeechRecognitionOnDeviceWebSpeechAvailableParams _message =
                    new OnDeviceSpeechRecognitionOnDeviceWebSpeechAvailableParams();
            _message.language = language;
            // The header carries the ordinal and the expects-response flag, so the receiving Stub
            // handles it in acceptWithResponder. The forwarder passed alongside is the receiver
            // for the reply message.
            getProxyHandler()
                    .getMessageReceiver()
                    .acceptWithResponder(
                            _message.serializeWithHeader(
                                    getProxyHandler().getCore(),
                                    new MessageHeader(
                                            ON_DEVICE_WEB_SPEECH_AVAILABLE_ORDINAL,
                                            MessageHeader.MESSAGE_EXPECTS_RESPONSE_FLAG,
                                            0L)),
                            new OnDeviceSpeechRecognitionOnDeviceWebSpeechAvailableResponseParamsForwardToCallback(
                                    callback));
        }

        @Override
        public void installOnDeviceSpeechRecognition(
                String language,
                OnDeviceSpeechRecognition.InstallOnDeviceSpeechRecognition_Response callback) {
            OnDeviceSpeechRecognitionInstallOnDeviceSpeechRecognitionParams _message =
                    new OnDeviceSpeechRecognitionInstallOnDeviceSpeechRecognitionParams();
            _message.language = language;
            getProxyHandler()
                    .getMessageReceiver()
                    .acceptWithResponder(
                            _message.serializeWithHeader(
                                    getProxyHandler().getCore(),
                                    new MessageHeader(
                                            INSTALL_ON_DEVICE_SPEECH_RECOGNITION_ORDINAL,
                                            MessageHeader.MESSAGE_EXPECTS_RESPONSE_FLAG,
                                            0L)),
                            new OnDeviceSpeechRecognitionInstallOnDeviceSpeechRecognitionResponseParamsForwardToCallback(
                                    callback));
        }
    }

    static final class Stub extends Interface.Stub<OnDeviceSpeechRecognition> {
        Stub(Core core, OnDeviceSpeechRecognition impl) {
            super(core, impl);
        }

        /**
         * Entry point for messages that expect no reply. Both interface methods require a reply,
         * so only the run-or-close-pipe control message is accepted here; any other type returns
         * false.
         */
        @Override
        public boolean accept(Message message) {
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                MessageHeader header = messageWithHeader.getHeader();
                // The allowed flag set is no flags, plus the sync flag when the header has it. A
                // request that carries expects-response therefore fails validation in this path.
                int flags = MessageHeader.NO_FLAG;
                if (header.hasFlag(MessageHeader.MESSAGE_IS_SYNC_FLAG)) {
                    flags = flags | MessageHeader.MESSAGE_IS_SYNC_FLAG;
                }
                if (!header.validateHeader(flags)) {
                    return false;
                }
                switch (header.getType()) {
                    // Interface control message: run or close pipe.
                    case InterfaceControlMessagesConstants.RUN_OR_CLOSE_PIPE_MESSAGE_ID:
                        return InterfaceControlMessagesHelper.handleRunOrClosePipe(MANAGER, messageWithHeader);
                    default:
                        return false;
                }
            } catch (DeserializationException e) {
                // A malformed payload is reported on stderr, and false tells the caller the
                // message was not handled.
                System.err.println(e.toString());
                return false;
            }
        }

        /**
         * Entry point for request messages that expect a reply; the receiver passed in is where
         * the reply message is sent.
         */
        @Override
        public boolean acceptWithResponder(Message message, MessageReceiver receiver) {
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                MessageHeader header = messageWithHeader.getHeader();
                // Here the expects-response flag is required, with sync added when present, so a
                // message without it is rejected before dispatch.
                int flags = MessageHeader.MESSAGE_EXPECTS_RESPONSE_FLAG;
                if (header.hasFlag(MessageHeader.MESSAGE_IS_SYNC_FLAG)) {
                    flags = flags | MessageHeader.MESSAGE_IS_SYNC_FLAG;
                }
                if (!header.validateHeader(flags)) {
                    return false;
                }
                switch (header.getType()) {
                    // Interface control message: run.
                    case InterfaceControlMessagesConstants.RUN_MESSAGE_ID:
                        return InterfaceControlMessagesHelper.handleRun(getCore(), MANAGER, messageWithHeader, receiver);
                        // The payload is decoded into the params struct and its language is handed
                        // to the implementation. The responder is given the header's request id so
                        // the eventual reply can be matched to this request.
                        case ON_DEVICE_WEB_SPEECH_AVAILABLE_ORDINAL: {
                            OnDeviceSpeechRecognitionOnDeviceWebSpeechAvailableParams data =
                                    OnDeviceSpeechRecognitionOnDeviceWebSpeechAvailableParams.deserialize(
                                            messageWithHeader.getPayload());
                            getImpl().onDeviceWebSpeechAvailable(data.language,
                                    new OnDeviceSpeechRecognitionOnDeviceWebSpeechAvailableResponseParamsProxyToResponder(
                                            getCore(), receiver, header.getRequestId()));
                            // True means the request was dispatched, not that it was answered; the
                            // implementation may call the responder later.
                            return true;
                        }
                        case INSTALL_ON_DEVICE_SPEECH_RECOGNITION_ORDINAL: {
                            OnDeviceSpeechRecognitionInstallOnDeviceSpeechRecognitionParams data =
                                    OnDeviceSpeechRecognitionInstallOnDeviceSpeechRecognitionParams.deserialize(
                                            messageWithHeader.getPayload());
                            getImpl().installOnDeviceSpeechRecognition(data.language,
                                    new OnDeviceSpeechRecognitionInstallOnDeviceSpeechRecognitionResponseParamsProxyToResponder(
                                            getCore(), receiver, header.getRequestId()));
                            return true;
                        }
                    // Unknown ordinals are refused rather than ignored.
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
     * Wire form of the request for the first method: an 8-byte data header followed by one 8-byte
     * pointer to the string, giving 16 bytes.
     */
    static final class OnDeviceSpeechRecognitionOnDeviceWebSpeechAvailableParams extends Struct {

        private static final int STRUCT_SIZE = 16;

        /**
         * Only version 0, with 16 bytes, is listed, and decode validates incoming headers against
         * this list.
         */
        private static final DataHeader[] VERSION_ARRAY = new DataHeader[] {new DataHeader(16, 0)};

        private static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];

        public String language;

        private OnDeviceSpeechRecognitionOnDeviceWebSpeechAvailableParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public OnDeviceSpeechRecognitionOnDeviceWebSpeechAvailableParams() {
            this(0);
        }

        public static OnDeviceSpeechRecognitionOnDeviceWebSpeechAvailableParams deserialize(
                Message message) {
            return decode(new Decoder(message));
        }

        public static OnDeviceSpeechRecognitionOnDeviceWebSpeechAvailableParams deserialize(
                ByteBuffer data) {
            // The raw buffer is wrapped as a message with an empty handle list, because this
            // struct carries no handles.
            return deserialize(new Message(data, new ArrayList<>()));
        }

        public static OnDeviceSpeechRecognitionOnDeviceWebSpeechAvailableParams decode(
                Decoder decoder) {
            // A null decoder yields a null struct instead of an exception.
            if (decoder == null) {
                return null;
            }
            // The depth counter is raised before reading and is always lowered in the finally
            // block, so a read that throws still leaves the decoder balanced.
            decoder.increaseStackDepth();
            OnDeviceSpeechRecognitionOnDeviceWebSpeechAvailableParams result;
            try {
                // The validated header's version is kept on the result, so a struct decoded from a
                // version-0 header reports version 0.
                DataHeader mainDataHeader = decoder.readAndValidateDataHeader(VERSION_ARRAY);
                int elementsOrVersion = mainDataHeader.elementsOrVersion;
                result =
                        new OnDeviceSpeechRecognitionOnDeviceWebSpeechAvailableParams(
                                elementsOrVersion);
                {

                    // Offset 8 is the first byte after the data header. The false argument marks
                    // the string as non-nullable, and it must match the offset and flag used in
                    // encode.
                    result.language = decoder.readString(8, false);
                }

            } finally {
                decoder.decreaseStackDepth();
            }
            return result;
        }

        @Override
        protected final void encode(Encoder encoder) {
            Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);

            // Writes the string pointer at the same offset 8, as non-nullable, that decode reads.
            encoder0.encode(language, 8, false);
        }
    }

    /**
     * Reply struct for the first method: an 8-byte header plus one 4-byte int slot, padded to 16
     * bytes.
     */
    static final class OnDeviceSpeechRecognitionOnDeviceWebSpeechAvailableResponseParams extends Struct {

        private static final int STRUCT_SIZE = 16;

        private static final DataHeader[] VERSION_ARRAY = new DataHeader[] {new DataHeader(16, 0)};

        private static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];

        /**
         * Holds an AvailabilityStatus value stored as a plain int.
         */
        public int status;

        private OnDeviceSpeechRecognitionOnDeviceWebSpeechAvailableResponseParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public OnDeviceSpeechRecognitionOnDeviceWebSpeechAvailableResponseParams() {
            this(0);
        }

        public static OnDeviceSpeechRecognitionOnDeviceWebSpeechAvailableResponseParams deserialize(
                Message message) {
            return decode(new Decoder(message));
        }

        public static OnDeviceSpeechRecognitionOnDeviceWebSpeechAvailableResponseParams deserialize(
                ByteBuffer data) {
            return deserialize(new Message(data, new ArrayList<>()));
        }

        public static OnDeviceSpeechRecognitionOnDeviceWebSpeechAvailableResponseParams decode(
                Decoder decoder) {
            if (decoder == null) {
                return null;
            }
            decoder.increaseStackDepth();
            OnDeviceSpeechRecognitionOnDeviceWebSpeechAvailableResponseParams result;
            try {
                DataHeader mainDataHeader = decoder.readAndValidateDataHeader(VERSION_ARRAY);
                int elementsOrVersion = mainDataHeader.elementsOrVersion;
                result =
                        new OnDeviceSpeechRecognitionOnDeviceWebSpeechAvailableResponseParams(
                                elementsOrVersion);
                {

                    result.status = decoder.readInt(8);
                    // The raw int read from the wire is checked by AvailabilityStatus.validate and
                    // then passed through toKnownValue before it reaches the callback.
                    AvailabilityStatus.validate(result.status);
                    result.status = AvailabilityStatus.toKnownValue(result.status);
                }

            } finally {
                decoder.decreaseStackDepth();
            }
            return result;
        }

        @Override
        protected final void encode(Encoder encoder) {
            Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);

            encoder0.encode(status, 8);
        }
    }

    /**
     * Server-side callback given to the implementation; calling it turns the status into a reply
     * message on the original pipe.
     */
    static class OnDeviceSpeechRecognitionOnDeviceWebSpeechAvailableResponseParamsProxyToResponder
            implements OnDeviceSpeechRecognition.OnDeviceWebSpeechAvailable_Response {

        private final Core mCore;
        private final MessageReceiver mMessageReceiver;
        /**
         * Request id copied from the incoming request header, so the caller can pair this reply
         * with its pending request.
         */
        private final long mRequestId;

        OnDeviceSpeechRecognitionOnDeviceWebSpeechAvailableResponseParamsProxyToResponder(
                Core core, MessageReceiver messageReceiver, long requestId) {
            mCore = core;
            mMessageReceiver = messageReceiver;
            mRequestId = requestId;
        }

        @Override
        public void call(int status) {
            OnDeviceSpeechRecognitionOnDeviceWebSpeechAvailableResponseParams _response =
                    new OnDeviceSpeechRecognitionOnDeviceWebSpeechAvailableResponseParams();
            _response.status = status;
            // The reply reuses the request's ordinal and sets the is-response flag and the saved
            // request id; the caller's forwarder checks the first two before decoding.
            ServiceMessage _message =
                    _response.serializeWithHeader(
                            mCore,
                            new MessageHeader(
                                    ON_DEVICE_WEB_SPEECH_AVAILABLE_ORDINAL,
                                    MessageHeader.MESSAGE_IS_RESPONSE_FLAG,
                                    mRequestId));
            mMessageReceiver.accept(_message);
        }
    }

    /**
     * Client-side receiver that waits for the reply of one call; its close comes from
     * SideEffectFreeCloseable.
     */
    static class OnDeviceSpeechRecognitionOnDeviceWebSpeechAvailableResponseParamsForwardToCallback
            extends SideEffectFreeCloseable implements MessageReceiver {

        private final OnDeviceSpeechRecognition.OnDeviceWebSpeechAvailable_Response mCallback;

        OnDeviceSpeechRecognitionOnDeviceWebSpeechAvailableResponseParamsForwardToCallback(
                OnDeviceSpeechRecognition.OnDeviceWebSpeechAvailable_Response callback) {
            mCallback = callback;
        }

        @Override
        public boolean accept(Message message) {
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                // A message with a different ordinal, or without the response flag, is refused and
                // the callback is not run.
                if (!messageWithHeader
                        .getHeader()
                        .validateHeader(
                                ON_DEVICE_WEB_SPEECH_AVAILABLE_ORDINAL,
                                MessageHeader.MESSAGE_IS_RESPONSE_FLAG)) return false;
                OnDeviceSpeechRecognitionOnDeviceWebSpeechAvailableResponseParams response =
                        OnDeviceSpeechRecognitionOnDeviceWebSpeechAvailableResponseParams
                                .deserialize(messageWithHeader.getPayload());
                // The callback is run once per accepted reply, with the decoded status.
                mCallback.call(response.status);
                return true;
            } catch (DeserializationException e) {
                // When the reply cannot be decoded, the method returns false and the caller's
                // callback is not invoked.
                return false;
            }
        }
    }

    /**
     * Request struct for the install method, with the same 16-byte layout as the other request: a
     * header plus a string pointer at offset 8.
     */
    static final class OnDeviceSpeechRecognitionInstallOnDeviceSpeechRecognitionParams extends Struct {

        private static final int STRUCT_SIZE = 16;

        private static final DataHeader[] VERSION_ARRAY = new DataHeader[] {new DataHeader(16, 0)};

        private static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];

        public String language;

        private OnDeviceSpeechRecognitionInstallOnDeviceSpeechRecognitionParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public OnDeviceSpeechRecognitionInstallOnDeviceSpeechRecognitionParams() {
            this(0);
        }

        public static OnDeviceSpeechRecognitionInstallOnDeviceSpeechRecognitionParams deserialize(
                Message message) {
            return decode(new Decoder(message));
        }

        public static OnDeviceSpeechRecognitionInstallOnDeviceSpeechRecognitionParams deserialize(
                ByteBuffer data) {
            return deserialize(new Message(data, new ArrayList<>()));
        }

        public static OnDeviceSpeechRecognitionInstallOnDeviceSpeechRecognitionParams decode(
                Decoder decoder) {
            if (decoder == null) {
                return null;
            }
            decoder.increaseStackDepth();
            OnDeviceSpeechRecognitionInstallOnDeviceSpeechRecognitionParams result;
            try {
                DataHeader mainDataHeader = decoder.readAndValidateDataHeader(VERSION_ARRAY);
                int elementsOrVersion = mainDataHeader.elementsOrVersion;
                result =
                        new OnDeviceSpeechRecognitionInstallOnDeviceSpeechRecognitionParams(
                                elementsOrVersion);
                {

                    // The string is read from offset 8 as non-nullable, the same as encode writes
                    // it.
                    result.language = decoder.readString(8, false);
                }

            } finally {
                decoder.decreaseStackDepth();
            }
            return result;
        }

        @Override
        protected final void encode(Encoder encoder) {
            Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);

            encoder0.encode(language, 8, false);
        }
    }

    /**
     * Reply struct for the install method: a header plus a single boolean packed into the byte at
     * offset 8.
     */
    static final class OnDeviceSpeechRecognitionInstallOnDeviceSpeechRecognitionResponseParams extends Struct {

        private static final int STRUCT_SIZE = 16;

        private static final DataHeader[] VERSION_ARRAY = new DataHeader[] {new DataHeader(16, 0)};

        private static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];

        public boolean success;

        private OnDeviceSpeechRecognitionInstallOnDeviceSpeechRecognitionResponseParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public OnDeviceSpeechRecognitionInstallOnDeviceSpeechRecognitionResponseParams() {
            this(0);
        }

        public static OnDeviceSpeechRecognitionInstallOnDeviceSpeechRecognitionResponseParams deserialize(
                Message message) {
            return decode(new Decoder(message));
        }

        public static OnDeviceSpeechRecognitionInstallOnDeviceSpeechRecognitionResponseParams deserialize(
                ByteBuffer data) {
            return deserialize(new Message(data, new ArrayList<>()));
        }

        public static OnDeviceSpeechRecognitionInstallOnDeviceSpeechRecognitionResponseParams decode(
                Decoder decoder) {
            if (decoder == null) {
                return null;
            }
            decoder.increaseStackDepth();
            OnDeviceSpeechRecognitionInstallOnDeviceSpeechRecognitionResponseParams result;
            try {
                DataHeader mainDataHeader = decoder.readAndValidateDataHeader(VERSION_ARRAY);
                int elementsOrVersion = mainDataHeader.elementsOrVersion;
                result =
                        new OnDeviceSpeechRecognitionInstallOnDeviceSpeechRecognitionResponseParams(
                                elementsOrVersion);
                {

                    // Offset 8 with bit 0 is the boolean's position; encode uses the same byte and
                    // bit.
                    result.success = decoder.readBoolean(8, 0);
                }

            } finally {
                decoder.decreaseStackDepth();
            }
            return result;
        }

        @Override
        protected final void encode(Encoder encoder) {
            Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);

            encoder0.encode(success, 8, 0);
        }
    }

    /**
     * Server-side callback for the install method; it sends the boolean result back under the
     * request id captured from the request.
     */
    static class OnDeviceSpeechRecognitionInstallOnDeviceSpeechRecognitionResponseParamsProxyToResponder
            implements OnDeviceSpeechRecognition.InstallOnDeviceSpeechRecognition_Response {

        private final Core mCore;
        private final MessageReceiver mMessageReceiver;
        private final long mRequestId;

        OnDeviceSpeechRecognitionInstallOnDeviceSpeechRecognitionResponseParamsProxyToResponder(
                Core core, MessageReceiver messageReceiver, long requestId) {
            mCore = core;
            mMessageReceiver = messageReceiver;
            mRequestId = requestId;
        }

        @Override
        public void call(boolean success) {
            OnDeviceSpeechRecognitionInstallOnDeviceSpeechRecognitionResponseParams _response =
                    new OnDeviceSpeechRecognitionInstallOnDeviceSpeechRecognitionResponseParams();
            _response.success = success;
            // The reply header pairs the install ordinal with the is-response flag and the saved
            // request id.
            ServiceMessage _message =
                    _response.serializeWithHeader(
                            mCore,
                            new MessageHeader(
                                    INSTALL_ON_DEVICE_SPEECH_RECOGNITION_ORDINAL,
                                    MessageHeader.MESSAGE_IS_RESPONSE_FLAG,
                                    mRequestId));
            mMessageReceiver.accept(_message);
        }
    }

    /**
     * Client-side reply receiver for the install method, which passes the decoded boolean to the
     * caller's callback.
     */
    static class OnDeviceSpeechRecognitionInstallOnDeviceSpeechRecognitionResponseParamsForwardToCallback
            extends SideEffectFreeCloseable implements MessageReceiver {

        private final OnDeviceSpeechRecognition.InstallOnDeviceSpeechRecognition_Response mCallback;

        OnDeviceSpeechRecognitionInstallOnDeviceSpeechRecognitionResponseParamsForwardToCallback(
                OnDeviceSpeechRecognition.InstallOnDeviceSpeechRecognition_Response callback) {
            mCallback = callback;
        }

        @Override
        public boolean accept(Message message) {
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                // Only a response carrying the install ordinal passes; any other message returns
                // false without touching the callback.
                if (!messageWithHeader
                        .getHeader()
                        .validateHeader(
                                INSTALL_ON_DEVICE_SPEECH_RECOGNITION_ORDINAL,
                                MessageHeader.MESSAGE_IS_RESPONSE_FLAG)) return false;
                OnDeviceSpeechRecognitionInstallOnDeviceSpeechRecognitionResponseParams response =
                        OnDeviceSpeechRecognitionInstallOnDeviceSpeechRecognitionResponseParams
                                .deserialize(messageWithHeader.getPayload());
                mCallback.call(response.success);
                return true;
            } catch (DeserializationException e) {
                // A reply that cannot be decoded is dropped, and the callback never runs.
                return false;
            }
        }
    }
}
