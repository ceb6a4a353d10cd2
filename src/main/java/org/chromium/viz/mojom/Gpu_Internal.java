/*
 * Mojo bindings for viz.mojom.Gpu, which has a one-way method that passes an interface request and
 * a request-response method that sets up a GPU channel. Proxy serializes each call; for
 * establishGpuChannel it also supplies a ForwardToCallback receiver that decodes the reply and
 * invokes the caller's callback. Stub dispatches one-way messages in accept and response-expecting
 * ones in acceptWithResponder, where it gives the implementation a ProxyToResponder that
 * serializes the reply under the request's id. Reply messages reuse the request's ordinal and are
 * told apart by the response flag.
 */
package org.chromium.viz.mojom;

import java.nio.ByteBuffer;
import java.util.ArrayList;

import org.chromium.gpu.mojom.GpuFeatureInfo;
import org.chromium.gpu.mojom.GpuInfo;
import org.chromium.gpu.mojom.SharedImageCapabilities;
import org.chromium.media.mojom.VideoEncodeAcceleratorProvider;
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
import org.chromium.mojo.system.MessagePipeHandle;

class Gpu_Internal {
    /**
     * Manager that names the interface and reports version 0; it builds proxies and stubs and is
     * passed to the control-message helpers.
     */
    public static final Interface.Manager<Gpu, Gpu.Proxy> MANAGER =
            new Interface.Manager<Gpu, Gpu.Proxy>() {
                @Override
                public String getName() {
                    return "viz.mojom.Gpu";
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
                public Stub buildStub(Core core, Gpu impl) {
                    return new Stub(core, impl);
                }

                @Override
                public Gpu[] buildArray(int size) {
                    return new Gpu[size];
                }
            };

    /**
     * Ordinals shared by Proxy, Stub and the reply classes; ESTABLISH_GPU_CHANNEL_ORDINAL appears
     * in both the request header and the response header.
     */
    private static final int CREATE_VIDEO_ENCODE_ACCELERATOR_PROVIDER_ORDINAL = 0;
    private static final int ESTABLISH_GPU_CHANNEL_ORDINAL = 1;

    static final class Stub extends Interface.Stub<Gpu> {
        Stub(Core core, Gpu impl) {
            super(core, impl);
        }

        /**
         * Accepts only the one-way method and the run-or-close-pipe control message; the
         * establishGpuChannel ordinal is not listed here and so returns false on this path.
         */
        @Override
        public boolean accept(Message message) {
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                MessageHeader header = messageWithHeader.getHeader();
                // Only the sync flag is copied from the header, so the remaining flags must match
                // NO_FLAG for validation to pass.
                int flags = MessageHeader.NO_FLAG;
                if (header.hasFlag(MessageHeader.MESSAGE_IS_SYNC_FLAG)) {
                    flags |= MessageHeader.MESSAGE_IS_SYNC_FLAG;
                }
                if (!header.validateHeader(flags)) return false;
                switch(header.getType()) {
                    case CREATE_VIDEO_ENCODE_ACCELERATOR_PROVIDER_ORDINAL: {
                        GpuCreateVideoEncodeAcceleratorProviderParams data = GpuCreateVideoEncodeAcceleratorProviderParams.deserialize(messageWithHeader.getPayload());
                        // The decoded interface request, read as non-nullable from offset 8, goes
                        // straight to the implementation.
                        getImpl().createVideoEncodeAcceleratorProvider(data.vea_provider);
                        return true;
                    }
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

        /**
         * Handles messages that expect a reply; receiver is where the reply for this request must
         * be sent.
         */
        @Override
        public boolean acceptWithResponder(Message message, MessageReceiver receiver) {
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                MessageHeader header = messageWithHeader.getHeader();
                // The expects-response flag is required here, and the sync flag is copied through
                // so both sync and async requests pass.
                int flags = MessageHeader.MESSAGE_EXPECTS_RESPONSE_FLAG;
                if (header.hasFlag(MessageHeader.MESSAGE_IS_SYNC_FLAG)) {
                    flags |= MessageHeader.MESSAGE_IS_SYNC_FLAG;
                }
                if (!header.validateHeader(flags)) return false;
                switch(header.getType()) {
                    case ESTABLISH_GPU_CHANNEL_ORDINAL: {
                        GpuEstablishGpuChannelParams data =
                                GpuEstablishGpuChannelParams.deserialize(messageWithHeader.getPayload());
                        // The responder keeps the header's request id so that the reply it later
                        // sends carries the same id as this request.
                        getImpl().establishGpuChannel(new GpuEstablishGpuChannelResponseParamsProxyToResponder(getCore(), receiver, header.getRequestId()));
                        return true;
                    }
                    // Run control message.
                    case InterfaceControlMessagesConstants.RUN_MESSAGE_ID:
                        return InterfaceControlMessagesHelper.handleRun(getCore(), MANAGER, messageWithHeader, receiver);
                    default:
                        return false;
                }
            } catch (DeserializationException e) {
                // A decode failure is logged to standard error and reported as unhandled.
                System.err.println(e.toString());
                return false;
            }
        }
    }

    static final class Proxy extends Interface.AbstractProxy implements Gpu.Proxy {
        Proxy(Core core, MessageReceiverWithResponder messageReceiver) {
            super(core, messageReceiver);
        }

        @Override
        public void createVideoEncodeAcceleratorProvider(InterfaceRequest<VideoEncodeAcceleratorProvider> vea_provider) {
            GpuCreateVideoEncodeAcceleratorProviderParams _message = new GpuCreateVideoEncodeAcceleratorProviderParams();
            _message.vea_provider = vea_provider;
            getProxyHandler().getMessageReceiver().accept(_message.serializeWithHeader(getProxyHandler().getCore(), new MessageHeader(CREATE_VIDEO_ENCODE_ACCELERATOR_PROVIDER_ORDINAL)));
        }

        @Override
        public void establishGpuChannel(Gpu.EstablishGpuChannel_Response callback) {
            GpuEstablishGpuChannelParams _message = new GpuEstablishGpuChannelParams();
            // The request is sent with the expects-response flag and request id 0, and the reply
            // is routed to a ForwardToCallback wrapping the caller's callback.
            getProxyHandler().getMessageReceiver().acceptWithResponder(_message.serializeWithHeader(getProxyHandler().getCore(), new MessageHeader(ESTABLISH_GPU_CHANNEL_ORDINAL, MessageHeader.MESSAGE_EXPECTS_RESPONSE_FLAG, 0)), new GpuEstablishGpuChannelResponseParamsForwardToCallback(callback));
        }
    }

    /**
     * Wire form of createVideoEncodeAcceleratorProvider: the header plus the interface request's
     * handle slot at offset 8, 16 bytes in total.
     */
    static final class GpuCreateVideoEncodeAcceleratorProviderParams extends Struct {
        private static final int STRUCT_SIZE = 16;
        private static final DataHeader[] VERSION_ARRAY = {new DataHeader(16, 0)};
        private static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];
        public InterfaceRequest<VideoEncodeAcceleratorProvider> vea_provider;

        private GpuCreateVideoEncodeAcceleratorProviderParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public GpuCreateVideoEncodeAcceleratorProviderParams() {
            this(0);
        }

        public static GpuCreateVideoEncodeAcceleratorProviderParams deserialize(Message message) {
            return decode(new Decoder(message));
        }

        public static GpuCreateVideoEncodeAcceleratorProviderParams deserialize(ByteBuffer data) {
            return deserialize(new Message(data, new ArrayList<>()));
        }

        public static GpuCreateVideoEncodeAcceleratorProviderParams decode(Decoder decoder) {
            if (decoder == null) {
                return null;
            }
            decoder.increaseStackDepth();
            GpuCreateVideoEncodeAcceleratorProviderParams result;
            try {
                DataHeader mainDataHeader = decoder.readAndValidateDataHeader(VERSION_ARRAY);
                int elementsOrVersion = mainDataHeader.elementsOrVersion;
                result = new GpuCreateVideoEncodeAcceleratorProviderParams(elementsOrVersion);
                // readInterfaceRequest reads the handle slot at offset 8 and wraps it as a
                // request; false marks the slot as non-nullable.
                result.vea_provider = decoder.readInterfaceRequest(8, false);
            } finally {
                decoder.decreaseStackDepth();
            }
            return result;
        }

        @Override
        protected final void encode(Encoder encoder) {
            Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
            encoder0.encode(this.vea_provider, 8, false);
        }
    }

    /**
     * Reply path on the implementation side: call packs the five result values into a response
     * struct and sends it back through the receiver given to acceptWithResponder.
     */
    static class GpuEstablishGpuChannelResponseParamsProxyToResponder implements Gpu.EstablishGpuChannel_Response {
        private final Core mCore;

        private final MessageReceiver mMessageReceiver;

        private final long mRequestId;

        GpuEstablishGpuChannelResponseParamsProxyToResponder(Core core, MessageReceiver messageReceiver, long requestId) {
            mCore = core;
            mMessageReceiver = messageReceiver;
            mRequestId = requestId;
        }

        @Override
        public void call(int clientId, MessagePipeHandle channelHandle, GpuInfo gpuInfo, GpuFeatureInfo gpuFeatureInfo, SharedImageCapabilities sharedImageCapabilities) {
            GpuEstablishGpuChannelResponseParams _response = new GpuEstablishGpuChannelResponseParams();
            _response.clientId = clientId;
            _response.channelHandle = channelHandle;
            _response.gpuInfo = gpuInfo;
            _response.gpuFeatureInfo = gpuFeatureInfo;
            _response.sharedImageCapabilities = sharedImageCapabilities;
            // The header carries the request's ordinal and the response flag, both of which
            // ForwardToCallback validates, plus the request id stored from the original request.
            ServiceMessage _message = _response.serializeWithHeader(mCore, new MessageHeader(ESTABLISH_GPU_CHANNEL_ORDINAL, MessageHeader.MESSAGE_IS_RESPONSE_FLAG, mRequestId));
            mMessageReceiver.accept(_message);
        }
    }

    /**
     * Caller-side receiver for the reply: checks that the message is a response to
     * establishGpuChannel, decodes it and calls the callback with the five fields in order.
     */
    static class GpuEstablishGpuChannelResponseParamsForwardToCallback extends SideEffectFreeCloseable implements MessageReceiver {
        private final Gpu.EstablishGpuChannel_Response mCallback;

        GpuEstablishGpuChannelResponseParamsForwardToCallback(Gpu.EstablishGpuChannel_Response callback) {
            mCallback = callback;
        }

        @Override
        public boolean accept(Message message) {
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                // A message with a different ordinal or without the response flag is refused, and
                // the callback is not called.
                if (!messageWithHeader.getHeader().validateHeader(ESTABLISH_GPU_CHANNEL_ORDINAL, MessageHeader.MESSAGE_IS_RESPONSE_FLAG)) {
                    return false;
                }
                GpuEstablishGpuChannelResponseParams response = GpuEstablishGpuChannelResponseParams.deserialize(messageWithHeader.getPayload());
                mCallback.call(response.clientId, response.channelHandle, response.gpuInfo, response.gpuFeatureInfo, response.sharedImageCapabilities);
                return true;
            } catch (DeserializationException e) {
                return false;
            }
        }
    }

    /**
     * Request struct for establishGpuChannel: the method takes no arguments, so the struct is only
     * the 8-byte header.
     */
    static final class GpuEstablishGpuChannelParams extends Struct {
        private static final int STRUCT_SIZE = 8;
        private static final DataHeader[] VERSION_ARRAY = {new DataHeader(8, 0)};
        private static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];

        private GpuEstablishGpuChannelParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public GpuEstablishGpuChannelParams() {
            this(0);
        }

        public static GpuEstablishGpuChannelParams deserialize(Message message) {
            return decode(new Decoder(message));
        }

        public static GpuEstablishGpuChannelParams deserialize(ByteBuffer data) {
            return deserialize(new Message(data, new ArrayList<>()));
        }

        /**
         * Returns null for a null decoder; otherwise it validates the header and restores the
         * stack depth in finally even if validation throws.
         */
        public static GpuEstablishGpuChannelParams decode(Decoder decoder) {
            if (decoder == null) {
                return null;
            }
            decoder.increaseStackDepth();
            GpuEstablishGpuChannelParams result;
            try {
                DataHeader mainDataHeader = decoder.readAndValidateDataHeader(VERSION_ARRAY);
                int elementsOrVersion = mainDataHeader.elementsOrVersion;
                result = new GpuEstablishGpuChannelParams(elementsOrVersion);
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
     * Reply struct, 40 bytes: the header, clientId at 8, the pipe handle's 4-byte slot at 12, then
     * three 8-byte pointers at 16, 24 and 32 to the nested GpuInfo, GpuFeatureInfo and
     * SharedImageCapabilities structs.
     */
    static final class GpuEstablishGpuChannelResponseParams extends Struct {
        private static final int STRUCT_SIZE = 40;
        private static final DataHeader[] VERSION_ARRAY = {new DataHeader(40, 0)};
        private static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];
        public int clientId;
        public MessagePipeHandle channelHandle;
        public GpuInfo gpuInfo;
        public GpuFeatureInfo gpuFeatureInfo;
        public SharedImageCapabilities sharedImageCapabilities;

        private GpuEstablishGpuChannelResponseParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public GpuEstablishGpuChannelResponseParams() {
            this(0);
        }

        public static GpuEstablishGpuChannelResponseParams deserialize(Message message) {
            return decode(new Decoder(message));
        }

        public static GpuEstablishGpuChannelResponseParams deserialize(ByteBuffer data) {
            return deserialize(new Message(data, new ArrayList<>()));
        }

        public static GpuEstablishGpuChannelResponseParams decode(Decoder decoder) {
            if (decoder == null) {
                return null;
            }
            decoder.increaseStackDepth();
            GpuEstablishGpuChannelResponseParams result;
            try {
                DataHeader mainDataHeader = decoder.readAndValidateDataHeader(VERSION_ARRAY);
                int elementsOrVersion = mainDataHeader.elementsOrVersion;
                result = new GpuEstablishGpuChannelResponseParams(elementsOrVersion);
                result.clientId = decoder.readInt(8);
                // The handle slot at offset 12 and the three pointers below are all read as
                // non-nullable.
                result.channelHandle = decoder.readMessagePipeHandle(12, false);
                result.gpuInfo = GpuInfo.decode(decoder.readPointer(16, false));
                result.gpuFeatureInfo = GpuFeatureInfo.decode(decoder.readPointer(24, false));
                result.sharedImageCapabilities = SharedImageCapabilities.decode(decoder.readPointer(32, false));
            } finally {
                decoder.decreaseStackDepth();
            }
            return result;
        }

        @Override
        protected final void encode(Encoder encoder) {
            // Field order and offsets must match decode exactly; for example, writing gpuInfo
            // anywhere but offset 16 would make the peer read the wrong pointer.
            Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
            encoder0.encode(this.clientId, 8);
            encoder0.encode(this.channelHandle, 12, false);
            encoder0.encode(this.gpuInfo, 16, false);
            encoder0.encode(this.gpuFeatureInfo, 24, false);
            encoder0.encode(this.sharedImageCapabilities, 32, false);
        }
    }
}
