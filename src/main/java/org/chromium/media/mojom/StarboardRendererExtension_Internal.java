/*
 * Carries calls of the renderer extension interface over Mojo message pipes. On the sending side,
 * Proxy packs each call's arguments into a params Struct. It serializes that struct behind a
 * MessageHeader that holds the method ordinal and passes it to a MessageReceiver. On the receiving
 * side, Stub checks the header flags, decodes the matching params struct and calls the
 * implementation. Only getCurrentVideoFrame has a reply: a ProxyToResponder sends the response
 * back with the request id, and ForwardToCallback decodes it for the caller's callback. Both ends
 * share the ordinal constants and MANAGER, so those values must agree across peers.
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
 * Package-private holder for every wire struct, the Stub, the Proxy and the reply helpers, so code
 * outside the package reaches them only through MANAGER.
 */
class StarboardRendererExtension_Internal {

    /**
     * Factory and metadata for the interface. buildProxy and buildStub create the two ends defined
     * below, and the Stub passes MANAGER to InterfaceControlMessagesHelper so control messages
     * answer with this name and version.
     */
    public static final Interface.Manager<StarboardRendererExtension, StarboardRendererExtension.Proxy> MANAGER =
            new Interface.Manager<StarboardRendererExtension, StarboardRendererExtension.Proxy>() {

        @Override
        public String getName() {
            return "media.mojom.StarboardRendererExtension";
        }

        @Override
        public int getVersion() {
            // Interface version 0; every params struct below likewise lists only version 0 in its
            // VERSION_ARRAY.
            return 0;
        }

        @Override
        public Proxy buildProxy(Core core, MessageReceiverWithResponder messageReceiver) {
            return new Proxy(core, messageReceiver);
        }

        @Override
        public Stub buildStub(Core core, StarboardRendererExtension impl) {
            return new Stub(core, impl);
        }

        @Override
        public StarboardRendererExtension[] buildArray(int size) {
            // Returns an array in which every slot starts as null; callers fill it.
            return new StarboardRendererExtension[size];
        }
    };

    /**
     * Ordinals are the message type values that Proxy writes into each MessageHeader and the
     * Stub's switch matches. They need not follow declaration order, since 3 is declared before 2.
     * Changing any value breaks peers that still use the old one.
     */
    private static final int ON_GPU_CHANNEL_TOKEN_READY_ORDINAL = 0;

    private static final int GET_CURRENT_VIDEO_FRAME_ORDINAL = 1;

    private static final int ON_OVERLAY_INFO_CHANGED_ORDINAL = 3;

    private static final int ON_SB_WINDOW_HANDLE_READY_ORDINAL = 2;

    /**
     * Wire form of onGpuChannelTokenReady's argument: an 8-byte data header followed by one 8-byte
     * pointer slot, which gives STRUCT_SIZE 16.
     */
    static final class StarboardRendererExtensionOnGpuChannelTokenReadyParams extends Struct {

        private static final int STRUCT_SIZE = 16;
        /**
         * Only one version entry (size 16, version 0) is listed, and readAndValidateDataHeader
         * checks incoming headers against this array.
         */
        private static final DataHeader[] VERSION_ARRAY = new DataHeader[]{new DataHeader(16, 0)};
        private static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];
        public CommandBufferId commandBufferId;

        /**
         * The private constructor records the version read from the wire; the public no-argument
         * constructor below fixes it at 0 for outgoing messages.
         */
        private StarboardRendererExtensionOnGpuChannelTokenReadyParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public StarboardRendererExtensionOnGpuChannelTokenReadyParams() {
            this(0);
        }

        public static StarboardRendererExtensionOnGpuChannelTokenReadyParams deserialize(Message message) {
            return decode(new Decoder(message));
        }

        public static StarboardRendererExtensionOnGpuChannelTokenReadyParams deserialize(ByteBuffer data) {
            // Wraps raw bytes in a Message with an empty handle list, so no handles travel with a
            // payload decoded this way.
            return deserialize(new Message(data, new ArrayList<>()));
        }

        public static StarboardRendererExtensionOnGpuChannelTokenReadyParams decode(Decoder decoder) {
            // A null decoder gives a null result instead of an exception.
            if (decoder == null) {
                return null;
            }
            // Depth is raised before reading and lowered in finally, so it stays balanced even
            // when header validation or nested decoding throws DeserializationException.
            decoder.increaseStackDepth();
            StarboardRendererExtensionOnGpuChannelTokenReadyParams result;
            try {
                DataHeader mainDataHeader = decoder.readAndValidateDataHeader(VERSION_ARRAY);
                int mainDataHeaderVersion = mainDataHeader.elementsOrVersion;
                result = new StarboardRendererExtensionOnGpuChannelTokenReadyParams(mainDataHeaderVersion);
                
                {
                    
                    // Offset 8 is the first byte after the 8-byte data header, and the true
                    // argument allows this pointer to be null.
                    Decoder decoder1 = decoder.readPointer(8, true);
                    
                    result.commandBufferId = CommandBufferId.decode(decoder1);
                    
                    
                }
                
            } finally {
                decoder.decreaseStackDepth();
            }
            return result;
        }

        @Override
        protected final void encode(Encoder encoder) {
            // The returned encoder is placed at this struct's data and writes the header from
            // DEFAULT_STRUCT_INFO. The field then goes to the same offset 8 that decode reads
            // from.
            Encoder encoderAtDataOffset = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
            
            // true marks the field nullable, in step with the true passed to readPointer in
            // decode; if the two differ, a null sent by one side is refused by the other.
            encoderAtDataOffset.encode(commandBufferId,  8, true);
            
        }
    }

    /**
     * The getCurrentVideoFrame request takes no arguments, so its struct is only the 8-byte
     * header.
     */
    static final class StarboardRendererExtensionGetCurrentVideoFrameParams extends Struct {

        private static final int STRUCT_SIZE = 8;
        private static final DataHeader[] VERSION_ARRAY = new DataHeader[]{new DataHeader(8, 0)};
        private static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];

        private StarboardRendererExtensionGetCurrentVideoFrameParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public StarboardRendererExtensionGetCurrentVideoFrameParams() {
            this(0);
        }

        public static StarboardRendererExtensionGetCurrentVideoFrameParams deserialize(Message message) {
            return decode(new Decoder(message));
        }

        public static StarboardRendererExtensionGetCurrentVideoFrameParams deserialize(ByteBuffer data) {
            return deserialize(new Message(data, new ArrayList<>()));
        }

        public static StarboardRendererExtensionGetCurrentVideoFrameParams decode(Decoder decoder) {
            if (decoder == null) {
                return null;
            }
            decoder.increaseStackDepth();
            StarboardRendererExtensionGetCurrentVideoFrameParams result;
            try {
                DataHeader mainDataHeader = decoder.readAndValidateDataHeader(VERSION_ARRAY);
                int mainDataHeaderVersion = mainDataHeader.elementsOrVersion;
                // Nothing follows the header, but the header is still validated; this is why the
                // Stub decodes this struct even though it discards the result.
                result = new StarboardRendererExtensionGetCurrentVideoFrameParams(mainDataHeaderVersion);
            } finally {
                decoder.decreaseStackDepth();
            }
            return result;
        }

        @Override
        protected final void encode(Encoder encoder) {
            // Called only to write the 8-byte header. The returned encoder goes unused because
            // there are no fields.
            encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
        }
    }

    /**
     * Reply payload for getCurrentVideoFrame: the 8-byte header plus one nullable pointer to a
     * VideoFrame at offset 8, giving 16 bytes.
     */
    static final class StarboardRendererExtensionGetCurrentVideoFrameResponseParams extends Struct {

        private static final int STRUCT_SIZE = 16;
        private static final DataHeader[] VERSION_ARRAY = new DataHeader[]{new DataHeader(16, 0)};
        private static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];
        public VideoFrame videoFrame;

        private StarboardRendererExtensionGetCurrentVideoFrameResponseParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public StarboardRendererExtensionGetCurrentVideoFrameResponseParams() {
            this(0);
        }

        public static StarboardRendererExtensionGetCurrentVideoFrameResponseParams deserialize(Message message) {
            return decode(new Decoder(message));
        }

        public static StarboardRendererExtensionGetCurrentVideoFrameResponseParams deserialize(ByteBuffer data) {
            return deserialize(new Message(data, new ArrayList<>()));
        }

        public static StarboardRendererExtensionGetCurrentVideoFrameResponseParams decode(Decoder decoder) {
            if (decoder == null) {
                return null;
            }
            decoder.increaseStackDepth();
            StarboardRendererExtensionGetCurrentVideoFrameResponseParams result;
            try {
                DataHeader mainDataHeader = decoder.readAndValidateDataHeader(VERSION_ARRAY);
                int mainDataHeaderVersion = mainDataHeader.elementsOrVersion;
                result = new StarboardRendererExtensionGetCurrentVideoFrameResponseParams(mainDataHeaderVersion);
                
                {
                    
                    // Nullable read, in step with the encode call below, so a null frame decodes
                    // as a null field instead of an error.
                    Decoder decoder1 = decoder.readPointer(8, true);
                    
                    result.videoFrame = VideoFrame.decode(decoder1);
                    
                    
                }
                
            } finally {
                decoder.decreaseStackDepth();
            }
            return result;
        }

        @Override
        protected final void encode(Encoder encoder) {
            Encoder encoderAtDataOffset = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
            
            encoderAtDataOffset.encode(videoFrame,  8, true);
            
        }
    }

    /**
     * Carries the window handle inline as a plain 64-bit value at offset 8, so unlike the pointer
     * structs it needs no nested decoder.
     */
    static final class StarboardRendererExtensionOnSbWindowHandleReadyParams extends Struct {

        private static final int STRUCT_SIZE = 16;
        private static final DataHeader[] VERSION_ARRAY = new DataHeader[]{new DataHeader(16, 0)};
        private static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];
        public long sbWindowHandle;

        private StarboardRendererExtensionOnSbWindowHandleReadyParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public StarboardRendererExtensionOnSbWindowHandleReadyParams() {
            this(0);
        }

        public static StarboardRendererExtensionOnSbWindowHandleReadyParams deserialize(Message message) {
            return decode(new Decoder(message));
        }

        public static StarboardRendererExtensionOnSbWindowHandleReadyParams deserialize(ByteBuffer data) {
            return deserialize(new Message(data, new ArrayList<>()));
        }

        public static StarboardRendererExtensionOnSbWindowHandleReadyParams decode(Decoder decoder) {
            if (decoder == null) {
                return null;
            }
            decoder.increaseStackDepth();
            StarboardRendererExtensionOnSbWindowHandleReadyParams result;
            try {
                DataHeader mainDataHeader = decoder.readAndValidateDataHeader(VERSION_ARRAY);
                int mainDataHeaderVersion = mainDataHeader.elementsOrVersion;
                result = new StarboardRendererExtensionOnSbWindowHandleReadyParams(mainDataHeaderVersion);
                
                // readLong at offset 8 takes the eight bytes after the header, and 8 + 8 gives the
                // STRUCT_SIZE of 16.
                result.sbWindowHandle = decoder.readLong(8);
                
            } finally {
                decoder.decreaseStackDepth();
            }
            return result;
        }

        @Override
        protected final void encode(Encoder encoder) {
            Encoder encoderAtDataOffset = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
            
            // There is no nullable argument, because a primitive long is always present, zero
            // included.
            encoderAtDataOffset.encode(sbWindowHandle,  8);
            
        }
    }

    /**
     * Payload for overlay changes. Unlike the other pointer fields in this file, this one is
     * non-nullable.
     */
    static final class StarboardRendererExtensionOnOverlayInfoChangedParams extends Struct {

        private static final int STRUCT_SIZE = 16;
        private static final DataHeader[] VERSION_ARRAY = new DataHeader[]{new DataHeader(16, 0)};
        private static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];
        public OverlayInfo overlayInfo;

        private StarboardRendererExtensionOnOverlayInfoChangedParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public StarboardRendererExtensionOnOverlayInfoChangedParams() {
            this(0);
        }

        public static StarboardRendererExtensionOnOverlayInfoChangedParams deserialize(Message message) {
            return decode(new Decoder(message));
        }

        public static StarboardRendererExtensionOnOverlayInfoChangedParams deserialize(ByteBuffer data) {
            return deserialize(new Message(data, new ArrayList<>()));
        }

        public static StarboardRendererExtensionOnOverlayInfoChangedParams decode(Decoder decoder) {
            if (decoder == null) {
                return null;
            }
            decoder.increaseStackDepth();
            StarboardRendererExtensionOnOverlayInfoChangedParams result;
            try {
                DataHeader mainDataHeader = decoder.readAndValidateDataHeader(VERSION_ARRAY);
                int mainDataHeaderVersion = mainDataHeader.elementsOrVersion;
                result = new StarboardRendererExtensionOnOverlayInfoChangedParams(mainDataHeaderVersion);
                
                {
                    
                    // false makes a null pointer a decode error instead of a null field. The
                    // encode below also passes false, so both directions treat overlayInfo as
                    // required.
                    Decoder decoder1 = decoder.readPointer(8, false);
                    
                    result.overlayInfo = OverlayInfo.decode(decoder1);
                    
                    
                }
                
            } finally {
                decoder.decreaseStackDepth();
            }
            return result;
        }

        @Override
        protected final void encode(Encoder encoder) {
            Encoder encoderAtDataOffset = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
            
            encoderAtDataOffset.encode(overlayInfo,  8, false);
            
        }
    }

    /**
     * Given to the implementation as the reply callback for getCurrentVideoFrame. It keeps the
     * core, the receiver the Stub was given, and the incoming request id until call runs.
     */
    static class StarboardRendererExtensionGetCurrentVideoFrameResponseParamsProxyToResponder implements StarboardRendererExtension.GetCurrentVideoFrame_Response {

        private final Core mCore;
        private final MessageReceiver mMessageReceiver;
        private final long mRequestId;

        StarboardRendererExtensionGetCurrentVideoFrameResponseParamsProxyToResponder(Core core, MessageReceiver messageReceiver, long requestId) {
            mCore = core;
            mMessageReceiver = messageReceiver;
            mRequestId = requestId;
        }

        @Override
        public void call(VideoFrame videoFrame) {
            StarboardRendererExtensionGetCurrentVideoFrameResponseParams _response = new StarboardRendererExtensionGetCurrentVideoFrameResponseParams();
            
            _response.videoFrame = videoFrame;
            
            // The header repeats GET_CURRENT_VIDEO_FRAME_ORDINAL with the response and sync flags
            // and mRequestId. The request id lets the caller side match this reply to its request,
            // and ForwardToCallback checks for exactly these flags.
            ServiceMessage _message =
                    _response.serializeWithHeader(
                            mCore,
                            new MessageHeader(
                                    GET_CURRENT_VIDEO_FRAME_ORDINAL,
                                    MessageHeader.MESSAGE_IS_RESPONSE_FLAG | MessageHeader.MESSAGE_IS_SYNC_FLAG,
                                    mRequestId));
            mMessageReceiver.accept(_message);
        }
    }

    /**
     * Caller-side receiver for the getCurrentVideoFrame reply. Proxy hands one to
     * acceptWithResponder; it unpacks the response and passes the frame to the user's callback.
     */
    static class StarboardRendererExtensionGetCurrentVideoFrameResponseParamsForwardToCallback extends SideEffectFreeCloseable implements MessageReceiver {

        private final StarboardRendererExtension.GetCurrentVideoFrame_Response mCallback;

        StarboardRendererExtensionGetCurrentVideoFrameResponseParamsForwardToCallback(StarboardRendererExtension.GetCurrentVideoFrame_Response callback) {
            mCallback = callback;
        }

        @Override
        public boolean accept(Message message) {
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                // Refuses any message that is not a getCurrentVideoFrame response with both the
                // response and sync flags, returning false without calling the callback.
                if (!messageWithHeader.getHeader().validateHeader(GET_CURRENT_VIDEO_FRAME_ORDINAL, MessageHeader.MESSAGE_IS_RESPONSE_FLAG | MessageHeader.MESSAGE_IS_SYNC_FLAG)) {
                    return false;
                }
                StarboardRendererExtensionGetCurrentVideoFrameResponseParams response = StarboardRendererExtensionGetCurrentVideoFrameResponseParams.deserialize(messageWithHeader.getPayload());
                // The callback runs only after a successful decode; a DeserializationException
                // skips it and returns false.
                mCallback.call(response.videoFrame);
                return true;
            } catch (DeserializationException e) {
                return false;
            }
        }
    }

    /**
     * Receiving end that passes incoming messages to the implementation from getImpl(). accept
     * handles one-way messages, and acceptWithResponder handles the request that needs a reply.
     */
    static final class Stub extends Interface.Stub<StarboardRendererExtension> {

        Stub(Core core, StarboardRendererExtension impl) {
            super(core, impl);
        }

        @Override
        public boolean accept(Message message) {
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                MessageHeader header = messageWithHeader.getHeader();
                
                // Carry flag 4 over into the expected flags when the header has it.
                int flags = header.hasFlag(MessageHeader.MESSAGE_IS_SYNC_FLAG) ? MessageHeader.MESSAGE_IS_SYNC_FLAG : MessageHeader.NO_FLAG;
                // Headers whose flags don't fit a one-way message are refused here, before any
                // payload is decoded.
                if (!header.validateHeader(flags)) {
                    return false;
                }
                // GET_CURRENT_VIDEO_FRAME_ORDINAL has no case here. That request, arriving without
                // a responder, falls to default and returns false.
                switch(header.getType()) {
                    // Interface control message.
                    case InterfaceControlMessagesConstants.RUN_OR_CLOSE_PIPE_MESSAGE_ID:
                        // Pipe control messages are handled by the helper using MANAGER, without
                        // touching the implementation.
                        return InterfaceControlMessagesHelper.handleRunOrClosePipe(StarboardRendererExtension_Internal.MANAGER, messageWithHeader);
                    case ON_GPU_CHANNEL_TOKEN_READY_ORDINAL: {
                        StarboardRendererExtensionOnGpuChannelTokenReadyParams data =
                                StarboardRendererExtensionOnGpuChannelTokenReadyParams.deserialize(messageWithHeader.getPayload());
                        // deserialize throws rather than returning null on a bad payload, so data
                        // is non-null here, and failures go to the catch below.
                        getImpl().onGpuChannelTokenReady(data.commandBufferId);
                        return true;
                    }
                    case ON_SB_WINDOW_HANDLE_READY_ORDINAL: {
                        StarboardRendererExtensionOnSbWindowHandleReadyParams data =
                                StarboardRendererExtensionOnSbWindowHandleReadyParams.deserialize(messageWithHeader.getPayload());
                        getImpl().onSbWindowHandleReady(data.sbWindowHandle);
                        return true;
                    }
                    case ON_OVERLAY_INFO_CHANGED_ORDINAL: {
                        StarboardRendererExtensionOnOverlayInfoChangedParams data =
                                StarboardRendererExtensionOnOverlayInfoChangedParams.deserialize(messageWithHeader.getPayload());
                        getImpl().onOverlayInfoChanged(data.overlayInfo);
                        return true;
                    }
                    default:
                        return false;
                }
            } catch (DeserializationException e) {
                
                // Decode errors are printed to standard error and reported as false; the
                // implementation is not called.
                System.err.println(e.toString());
                return false;
            }
        }

        @Override
        public boolean acceptWithResponder(Message message, MessageReceiver receiver) {
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                MessageHeader header = messageWithHeader.getHeader();
                
                // Flag 1 is always expected; flag 4 is carried over when present.
                int flags = header.hasFlag(MessageHeader.MESSAGE_IS_SYNC_FLAG) ? MessageHeader.MESSAGE_EXPECTS_RESPONSE_FLAG | MessageHeader.MESSAGE_IS_SYNC_FLAG : MessageHeader.MESSAGE_EXPECTS_RESPONSE_FLAG;
                if (!header.validateHeader(flags)) {
                    return false;
                }
                switch(header.getType()) {
                    // Interface control message.
                    case InterfaceControlMessagesConstants.RUN_MESSAGE_ID:
                        // Interface control requests are run by the helper, which replies through
                        // receiver.
                        return InterfaceControlMessagesHelper.handleRun(getCore(), StarboardRendererExtension_Internal.MANAGER, messageWithHeader, receiver);
                    case GET_CURRENT_VIDEO_FRAME_ORDINAL: {
                        // The result is discarded: decoding here only checks that the empty
                        // request is well formed before the implementation is called.
                        StarboardRendererExtensionGetCurrentVideoFrameParams.deserialize(messageWithHeader.getPayload());
                        // The responder captures this header's request id, so whenever the
                        // implementation calls it, the reply goes back tagged for this request.
                        getImpl().getCurrentVideoFrame(new StarboardRendererExtensionGetCurrentVideoFrameResponseParamsProxyToResponder(getCore(), receiver, header.getRequestId()));
                        return true;
                    }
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
     * Caller side of the pipe. Each method packs its arguments into the matching params struct and
     * sends it through the proxy handler's receiver.
     */
    static final class Proxy extends Interface.AbstractProxy implements StarboardRendererExtension.Proxy {

        Proxy(Core core, MessageReceiverWithResponder messageReceiver) {
            super(core, messageReceiver);
        }

        @Override
        public void onGpuChannelTokenReady(CommandBufferId commandBufferId) {
            StarboardRendererExtensionOnGpuChannelTokenReadyParams _message = new StarboardRendererExtensionOnGpuChannelTokenReadyParams();
            
            _message.commandBufferId = commandBufferId;
            
            
            // One-way send: the header holds only the ordinal, with no flags or request id, and no
            // reply is expected.
            getProxyHandler().getMessageReceiver().accept(
                    _message.serializeWithHeader(
                            getProxyHandler().getCore(),
                            new MessageHeader(ON_GPU_CHANNEL_TOKEN_READY_ORDINAL)));
        }

        @Override
        public void getCurrentVideoFrame(StarboardRendererExtension.GetCurrentVideoFrame_Response callback) {
            StarboardRendererExtensionGetCurrentVideoFrameParams _message = new StarboardRendererExtensionGetCurrentVideoFrameParams();
            
            // Sent with the expects-response and sync flags and request id 0. The
            // ForwardToCallback passed alongside is what later receives and decodes the reply.
            getProxyHandler().getMessageReceiver().acceptWithResponder(
                    _message.serializeWithHeader(
                            getProxyHandler().getCore(),
                            new MessageHeader(
                                    GET_CURRENT_VIDEO_FRAME_ORDINAL,
                                    MessageHeader.MESSAGE_EXPECTS_RESPONSE_FLAG | MessageHeader.MESSAGE_IS_SYNC_FLAG,
                                    0L)),
                    new StarboardRendererExtensionGetCurrentVideoFrameResponseParamsForwardToCallback(callback));
        }

        @Override
        public void onSbWindowHandleReady(long sbWindowHandle) {
            StarboardRendererExtensionOnSbWindowHandleReadyParams _message = new StarboardRendererExtensionOnSbWindowHandleReadyParams();
            
            _message.sbWindowHandle = sbWindowHandle;
            
            
            // Same one-way pattern as onGpuChannelTokenReady. The handle is copied into the struct
            // by value and written inline.
            getProxyHandler().getMessageReceiver().accept(
                    _message.serializeWithHeader(
                            getProxyHandler().getCore(),
                            new MessageHeader(ON_SB_WINDOW_HANDLE_READY_ORDINAL)));
        }

        @Override
        public void onOverlayInfoChanged(OverlayInfo overlayInfo) {
            StarboardRendererExtensionOnOverlayInfoChangedParams _message = new StarboardRendererExtensionOnOverlayInfoChangedParams();
            
            // This field is encoded as non-nullable, unlike the pointer arguments of the other
            // methods, so the receiving Stub refuses a message that lacks it.
            _message.overlayInfo = overlayInfo;
            
            
            getProxyHandler().getMessageReceiver().accept(
                    _message.serializeWithHeader(
                            getProxyHandler().getCore(),
                            new MessageHeader(ON_OVERLAY_INFO_CHANGED_ORDINAL)));
        }
    }
}
