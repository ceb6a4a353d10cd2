/*
 * Mojo bindings for the interface named "blink.mojom.RendererAudioOutputStreamFactory", whose
 * single method requestDeviceAuthorization is a request with a reply. On the calling side, the
 * Proxy serializes the request with the expects-response flag and pairs it with a
 * ForwardToCallback receiver. When the reply arrives, that receiver validates it, decodes the
 * response struct and invokes the caller's callback with status, parameters and device id. On the
 * serving side, the Stub decodes the request in acceptWithResponder and hands the implementation a
 * ProxyToResponder that remembers the request id, so the reply it serializes can be matched to the
 * original request. Request and response use the same ordinal and differ in their header flags.
 */
package org.chromium.blink.mojom;

import java.nio.ByteBuffer;
import java.util.ArrayList;

import org.chromium.media.mojom.AudioOutputStreamProvider;
import org.chromium.media.mojom.AudioParameters;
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
import org.chromium.mojo_base.mojom.UnguessableToken;

class RendererAudioOutputStreamFactory_Internal {
    /**
     * Descriptor that the binding layer uses to build the Proxy, the Stub and arrays; the Stub
     * also passes it to the control-message helpers.
     */
    public static final Interface.Manager<RendererAudioOutputStreamFactory, RendererAudioOutputStreamFactory.Proxy> MANAGER =
            new Interface.Manager<RendererAudioOutputStreamFactory, RendererAudioOutputStreamFactory.Proxy>() {
                @Override
                public String getName() {
                    return "blink.mojom.RendererAudioOutputStreamFactory";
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
                public Stub buildStub(Core core, RendererAudioOutputStreamFactory impl) {
                    return new Stub(core, impl);
                }

                @Override
                public RendererAudioOutputStreamFactory[] buildArray(int size) {
                    return new RendererAudioOutputStreamFactory[size];
                }
            };

    /**
     * The only method ordinal. It is used in the request header, the response header and the
     * response validation, so all three must keep the same value.
     */
    private static final int REQUEST_DEVICE_AUTHORIZATION_ORDINAL = 0;

    static final class Stub extends Interface.Stub<RendererAudioOutputStreamFactory> {
        Stub(Core core, RendererAudioOutputStreamFactory impl) {
            super(core, impl);
        }

        @Override
        public boolean accept(Message message) {
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                MessageHeader header = messageWithHeader.getHeader();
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
                // Requests handled here must carry the expects-response flag; the sync bit is
                // copied from the header so that bit does not by itself fail validation.
                int flags = MessageHeader.MESSAGE_EXPECTS_RESPONSE_FLAG;
                if (header.hasFlag(MessageHeader.MESSAGE_IS_SYNC_FLAG)) {
                    flags |= MessageHeader.MESSAGE_IS_SYNC_FLAG;
                }
                if (!header.validateHeader(flags)) return false;
                switch(header.getType()) {
                    case REQUEST_DEVICE_AUTHORIZATION_ORDINAL: {
                        RendererAudioOutputStreamFactoryRequestDeviceAuthorizationParams data =
                                RendererAudioOutputStreamFactoryRequestDeviceAuthorizationParams.deserialize(messageWithHeader.getPayload());
                        // The request id from the incoming header is captured in the responder, so
                        // the implementation's later reply carries it back; the reply goes out
                        // through the same receiver that was given to this method.
                        getImpl().requestDeviceAuthorization(data.provider_request, data.session_id, data.device_id, new RendererAudioOutputStreamFactoryRequestDeviceAuthorizationResponseParamsProxyToResponder(getCore(), receiver, header.getRequestId()));
                        return true;
                    }
                    // Run control message.
                    case InterfaceControlMessagesConstants.RUN_MESSAGE_ID:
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

    static final class Proxy extends Interface.AbstractProxy implements RendererAudioOutputStreamFactory.Proxy {
        Proxy(Core core, MessageReceiverWithResponder messageReceiver) {
            super(core, messageReceiver);
        }

        @Override
        public void requestDeviceAuthorization(InterfaceRequest<AudioOutputStreamProvider> provider_request, UnguessableToken session_id, String device_id, RendererAudioOutputStreamFactory.RequestDeviceAuthorization_Response callback) {
            RendererAudioOutputStreamFactoryRequestDeviceAuthorizationParams _message = new RendererAudioOutputStreamFactoryRequestDeviceAuthorizationParams();
            _message.provider_request = provider_request;
            _message.session_id = session_id;
            _message.device_id = device_id;
            getProxyHandler().getMessageReceiver().acceptWithResponder(_message.serializeWithHeader(getProxyHandler().getCore(), new MessageHeader(REQUEST_DEVICE_AUTHORIZATION_ORDINAL, MessageHeader.MESSAGE_EXPECTS_RESPONSE_FLAG, 0)), new RendererAudioOutputStreamFactoryRequestDeviceAuthorizationResponseParamsForwardToCallback(callback));
        }
    }

    /**
     * Server-side implementation of the response callback. Each call builds a response struct and
     * sends it with the same ordinal, flagged as a response and tagged with the request id taken
     * from the original request.
     */
    static class RendererAudioOutputStreamFactoryRequestDeviceAuthorizationResponseParamsProxyToResponder implements RendererAudioOutputStreamFactory.RequestDeviceAuthorization_Response {
        private final Core mCore;

        private final MessageReceiver mMessageReceiver;

        private final long mRequestId;

        RendererAudioOutputStreamFactoryRequestDeviceAuthorizationResponseParamsProxyToResponder(Core core, MessageReceiver messageReceiver, long requestId) {
            mCore = core;
            mMessageReceiver = messageReceiver;
            mRequestId = requestId;
        }

        @Override
        public void call(int status, AudioParameters params, String device_id) {
            RendererAudioOutputStreamFactoryRequestDeviceAuthorizationResponseParams _response = new RendererAudioOutputStreamFactoryRequestDeviceAuthorizationResponseParams();
            _response.status = status;
            _response.params = params;
            _response.device_id = device_id;
            ServiceMessage _message = _response.serializeWithHeader(mCore, new MessageHeader(REQUEST_DEVICE_AUTHORIZATION_ORDINAL, MessageHeader.MESSAGE_IS_RESPONSE_FLAG, mRequestId));
            mMessageReceiver.accept(_message);
        }
    }

    /**
     * Client-side receiver for the reply. It accepts only a message whose header has this method's
     * ordinal and the response flag, decodes it, and passes its three fields to the stored
     * callback.
     */
    static class RendererAudioOutputStreamFactoryRequestDeviceAuthorizationResponseParamsForwardToCallback extends SideEffectFreeCloseable implements MessageReceiver {
        private final RendererAudioOutputStreamFactory.RequestDeviceAuthorization_Response mCallback;

        RendererAudioOutputStreamFactoryRequestDeviceAuthorizationResponseParamsForwardToCallback(RendererAudioOutputStreamFactory.RequestDeviceAuthorization_Response callback) {
            mCallback = callback;
        }

        @Override
        public boolean accept(Message message) {
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                if (!messageWithHeader.getHeader().validateHeader(REQUEST_DEVICE_AUTHORIZATION_ORDINAL, MessageHeader.MESSAGE_IS_RESPONSE_FLAG)) {
                    return false;
                }
                RendererAudioOutputStreamFactoryRequestDeviceAuthorizationResponseParams response = RendererAudioOutputStreamFactoryRequestDeviceAuthorizationResponseParams.deserialize(messageWithHeader.getPayload());
                mCallback.call(response.status, response.params, response.device_id);
                return true;
            } catch (DeserializationException e) {
                return false;
            }
        }
    }

    /**
     * Wire layout, 32 bytes: an 8-byte data header, the provider interface request handle at
     * offset 8, the session token pointer at 16, and the device id string pointer at 24.
     */
    static final class RendererAudioOutputStreamFactoryRequestDeviceAuthorizationParams extends Struct {
        private static final int STRUCT_SIZE = 32;
        private static final DataHeader[] VERSION_ARRAY = {new DataHeader(32, 0)};
        private static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];
        public InterfaceRequest<AudioOutputStreamProvider> provider_request;
        public UnguessableToken session_id;
        public String device_id;

        private RendererAudioOutputStreamFactoryRequestDeviceAuthorizationParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public RendererAudioOutputStreamFactoryRequestDeviceAuthorizationParams() {
            this(0);
        }

        public static RendererAudioOutputStreamFactoryRequestDeviceAuthorizationParams deserialize(Message message) {
            return decode(new Decoder(message));
        }

        public static RendererAudioOutputStreamFactoryRequestDeviceAuthorizationParams deserialize(ByteBuffer data) {
            return deserialize(new Message(data, new ArrayList<>()));
        }

        /**
         * Returns null for a null decoder. Otherwise it validates the header against the single
         * version-0 entry, reads the three non-nullable fields, and restores the decoder's stack
         * depth in finally even if a read throws.
         */
        public static RendererAudioOutputStreamFactoryRequestDeviceAuthorizationParams decode(Decoder decoder) {
            if (decoder == null) {
                return null;
            }
            decoder.increaseStackDepth();
            RendererAudioOutputStreamFactoryRequestDeviceAuthorizationParams result;
            try {
                DataHeader mainDataHeader = decoder.readAndValidateDataHeader(VERSION_ARRAY);
                int elementsOrVersion = mainDataHeader.elementsOrVersion;
                result = new RendererAudioOutputStreamFactoryRequestDeviceAuthorizationParams(elementsOrVersion);
                result.provider_request = decoder.readInterfaceRequest(8, false);
                result.session_id = UnguessableToken.decode(decoder.readPointer(16, false));
                result.device_id = decoder.readString(24, false);
            } finally {
                decoder.decreaseStackDepth();
            }
            return result;
        }

        @Override
        protected final void encode(Encoder encoder) {
            Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
            encoder0.encode(this.provider_request, 8, false);
            encoder0.encode(this.session_id, 16, false);
            encoder0.encode(this.device_id, 24, false);
        }
    }

    /**
     * Response wire layout, 32 bytes: an 8-byte data header, status as a 4-byte int at offset 8
     * followed by 4 unused bytes, the audio parameters pointer at 16, and the device id string
     * pointer at 24.
     */
    static final class RendererAudioOutputStreamFactoryRequestDeviceAuthorizationResponseParams extends Struct {
        private static final int STRUCT_SIZE = 32;
        private static final DataHeader[] VERSION_ARRAY = {new DataHeader(32, 0)};
        private static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];
        public int status;
        public AudioParameters params;
        public String device_id;

        private RendererAudioOutputStreamFactoryRequestDeviceAuthorizationResponseParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public RendererAudioOutputStreamFactoryRequestDeviceAuthorizationResponseParams() {
            this(0);
        }

        public static RendererAudioOutputStreamFactoryRequestDeviceAuthorizationResponseParams deserialize(Message message) {
            return decode(new Decoder(message));
        }

        public static RendererAudioOutputStreamFactoryRequestDeviceAuthorizationResponseParams deserialize(ByteBuffer data) {
            return deserialize(new Message(data, new ArrayList<>()));
        }

        /**
         * Follows the same decode pattern as the request struct. params and device_id are read as
         * non-nullable, so a reply missing either one fails to decode, and ForwardToCallback then
         * returns false without calling back.
         */
        public static RendererAudioOutputStreamFactoryRequestDeviceAuthorizationResponseParams decode(Decoder decoder) {
            if (decoder == null) {
                return null;
            }
            decoder.increaseStackDepth();
            RendererAudioOutputStreamFactoryRequestDeviceAuthorizationResponseParams result;
            try {
                DataHeader mainDataHeader = decoder.readAndValidateDataHeader(VERSION_ARRAY);
                int elementsOrVersion = mainDataHeader.elementsOrVersion;
                result = new RendererAudioOutputStreamFactoryRequestDeviceAuthorizationResponseParams(elementsOrVersion);
                result.status = decoder.readInt(8);
                result.params = AudioParameters.decode(decoder.readPointer(16, false));
                result.device_id = decoder.readString(24, false);
            } finally {
                decoder.decreaseStackDepth();
            }
            return result;
        }

        @Override
        protected final void encode(Encoder encoder) {
            Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
            encoder0.encode(this.status, 8);
            encoder0.encode(this.params, 16, false);
            encoder0.encode(this.device_id, 24, false);
        }
    }
}
