/*
 * Marshals media renderer calls over a message pipe. Proxy serializes each call into a params
 * struct. Ordinals 0-2 expect a reply and register a ForwardToCallback; ordinals 3-6 are sent
 * one-way. Stub splits incoming traffic by the same split: accept handles the one-way calls and
 * acceptWithResponder the replying ones, each decoding params and invoking the implementation. For
 * replying calls, a ProxyToResponder serializes the answer with the original request id, which the
 * client's ForwardToCallback checks before calling back. The nested structs fix the byte offsets
 * that encode and decode must share.
 */
package org.chromium.media.mojom;

import java.nio.ByteBuffer;
import java.util.ArrayList;

import org.chromium.mojo.bindings.AssociatedInterfaceNotSupported;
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
import org.chromium.mojo_base.mojom.TimeDelta;
import org.chromium.mojo_base.mojom.UnguessableToken;

class Renderer_Internal {
    /**
     * Binding descriptor: name string plus version 0, with builders that wrap a message receiver
     * into a Proxy or an implementation into a Stub.
     */
    public static final Interface.Manager<Renderer, Renderer.Proxy> MANAGER =
            new Interface.Manager<Renderer, Renderer.Proxy>() {
                @Override
                public String getName() {
                    return "media.mojom.Renderer";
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
                public Stub buildStub(Core core, Renderer impl) {
                    return new Stub(core, impl);
                }

                @Override
                public Renderer[] buildArray(int size) {
                    return new Renderer[size];
                }
            };

    /**
     * Wire type numbers for the seven methods. Proxy sends and Stub dispatches on these same
     * constants, and response headers reuse them, so renumbering one changes the protocol for both
     * ends.
     */
    private static final int INITIALIZE_ORDINAL = 0;
    private static final int SET_CDM_ORDINAL = 1;
    private static final int FLUSH_ORDINAL = 2;
    private static final int START_PLAYING_FROM_ORDINAL = 3;
    private static final int SET_PLAYBACK_RATE_ORDINAL = 4;
    private static final int SET_VOLUME_ORDINAL = 5;
    private static final int SET_LATENCY_HINT_ORDINAL = 6;

    /**
     * Server side. It decodes incoming messages and calls the wrapped implementation returned by
     * getImpl.
     */
    static final class Stub extends Interface.Stub<Renderer> {
        Stub(Core core, Renderer impl) {
            super(core, impl);
        }

        @Override
        public boolean accept(Message message) {
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                MessageHeader header = messageWithHeader.getHeader();
                // Copying the sync bit from the header lets sync and async messages both pass,
                // while a message carrying the expects-response flag fails validation on this
                // path.
                int flags = MessageHeader.NO_FLAG;
                if (header.hasFlag(MessageHeader.MESSAGE_IS_SYNC_FLAG)) {
                    flags |= MessageHeader.MESSAGE_IS_SYNC_FLAG;
                }
                if (!header.validateHeader(flags)) return false;
                switch(header.getType()) {
                    case START_PLAYING_FROM_ORDINAL: {
                        RendererStartPlayingFromParams data = RendererStartPlayingFromParams.deserialize(messageWithHeader.getPayload());
                        // The decoded TimeDelta is passed straight to the implementation; no reply
                        // is sent.
                        getImpl().startPlayingFrom(data.time);
                        return true;
                    }
                    case SET_PLAYBACK_RATE_ORDINAL: {
                        RendererSetPlaybackRateParams data = RendererSetPlaybackRateParams.deserialize(messageWithHeader.getPayload());
                        getImpl().setPlaybackRate(data.playbackRate);
                        return true;
                    }
                    case SET_VOLUME_ORDINAL: {
                        RendererSetVolumeParams data = RendererSetVolumeParams.deserialize(messageWithHeader.getPayload());
                        getImpl().setVolume(data.volume);
                        return true;
                    }
                    case SET_LATENCY_HINT_ORDINAL: {
                        RendererSetLatencyHintParams data = RendererSetLatencyHintParams.deserialize(messageWithHeader.getPayload());
                        getImpl().setLatencyHint(data.latencyHint);
                        return true;
                    }
                    // Run-or-close-pipe control message.
                    case InterfaceControlMessagesConstants.RUN_OR_CLOSE_PIPE_MESSAGE_ID:
                        // Control messages without a reply are handled by the shared helper using
                        // MANAGER.
                        return InterfaceControlMessagesHelper.handleRunOrClosePipe(MANAGER, messageWithHeader);
                    default:
                        return false;
                }
            } catch (DeserializationException e) {
                // Undecodable payloads are logged to stderr and reported as unhandled.
                System.err.println(e.toString());
                return false;
            }
        }

        @Override
        public boolean acceptWithResponder(Message message, MessageReceiver receiver) {
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                MessageHeader header = messageWithHeader.getHeader();
                // The expected flags start with expects-response, and the sync bit is added only
                // if the header already has it.
                int flags = MessageHeader.MESSAGE_EXPECTS_RESPONSE_FLAG;
                if (header.hasFlag(MessageHeader.MESSAGE_IS_SYNC_FLAG)) {
                    flags |= MessageHeader.MESSAGE_IS_SYNC_FLAG;
                }
                if (!header.validateHeader(flags)) return false;
                switch(header.getType()) {
                    case INITIALIZE_ORDINAL: {
                        RendererInitializeParams data =
                                RendererInitializeParams.deserialize(messageWithHeader.getPayload());
                        // The responder stores the incoming request id, so the reply produced when
                        // the implementation calls it targets this request.
                        getImpl().initialize(data.stream, data.streams, new RendererInitializeResponseParamsProxyToResponder(getCore(), receiver, header.getRequestId()));
                        return true;
                    }
                    case SET_CDM_ORDINAL: {
                        RendererSetCdmParams data =
                                RendererSetCdmParams.deserialize(messageWithHeader.getPayload());
                        getImpl().setCdm(data.cdmId, new RendererSetCdmResponseParamsProxyToResponder(getCore(), receiver, header.getRequestId()));
                        return true;
                    }
                    case FLUSH_ORDINAL: {
                        // flush carries no arguments, but decoding still checks that the payload
                        // holds a valid version-0 header before the implementation runs.
                        RendererFlushParams data =
                                RendererFlushParams.deserialize(messageWithHeader.getPayload());
                        getImpl().flush(new RendererFlushResponseParamsProxyToResponder(getCore(), receiver, header.getRequestId()));
                        return true;
                    }
                    // Run control message.
                    case InterfaceControlMessagesConstants.RUN_MESSAGE_ID:
                        // Run control messages may reply, so the receiver is passed along to the
                        // helper.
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
     * Client side. Each method builds the matching params struct and hands the serialized message
     * to the proxy handler's receiver.
     */
    static final class Proxy extends Interface.AbstractProxy implements Renderer.Proxy {
        Proxy(Core core, MessageReceiverWithResponder messageReceiver) {
            super(core, messageReceiver);
        }

        @Override
        public void initialize(AssociatedInterfaceNotSupported stream, DemuxerStream[] streams, Renderer.Initialize_Response callback) {
            RendererInitializeParams _message = new RendererInitializeParams();
            _message.stream = stream;
            _message.streams = streams;
            getProxyHandler().getMessageReceiver().acceptWithResponder(_message.serializeWithHeader(getProxyHandler().getCore(), new MessageHeader(INITIALIZE_ORDINAL, MessageHeader.MESSAGE_EXPECTS_RESPONSE_FLAG, 0)), new RendererInitializeResponseParamsForwardToCallback(callback));
        }

        @Override
        public void setCdm(UnguessableToken cdmId, Renderer.SetCdm_Response callback) {
            RendererSetCdmParams _message = new RendererSetCdmParams();
            _message.cdmId = cdmId;
            getProxyHandler().getMessageReceiver().acceptWithResponder(_message.serializeWithHeader(getProxyHandler().getCore(), new MessageHeader(SET_CDM_ORDINAL, MessageHeader.MESSAGE_EXPECTS_RESPONSE_FLAG, 0)), new RendererSetCdmResponseParamsForwardToCallback(callback));
        }

        /**
         * The request struct has no fields, so the message is a header plus an empty 8-byte
         * struct; the reply also carries no data.
         */
        @Override
        public void flush(Renderer.Flush_Response callback) {
            RendererFlushParams _message = new RendererFlushParams();
            getProxyHandler().getMessageReceiver().acceptWithResponder(_message.serializeWithHeader(getProxyHandler().getCore(), new MessageHeader(FLUSH_ORDINAL, MessageHeader.MESSAGE_EXPECTS_RESPONSE_FLAG, 0)), new RendererFlushResponseParamsForwardToCallback(callback));
        }

        @Override
        public void startPlayingFrom(TimeDelta time) {
            RendererStartPlayingFromParams _message = new RendererStartPlayingFromParams();
            _message.time = time;
            getProxyHandler().getMessageReceiver().accept(_message.serializeWithHeader(getProxyHandler().getCore(), new MessageHeader(START_PLAYING_FROM_ORDINAL)));
        }

        @Override
        public void setPlaybackRate(double playbackRate) {
            RendererSetPlaybackRateParams _message = new RendererSetPlaybackRateParams();
            _message.playbackRate = playbackRate;
            getProxyHandler().getMessageReceiver().accept(_message.serializeWithHeader(getProxyHandler().getCore(), new MessageHeader(SET_PLAYBACK_RATE_ORDINAL)));
        }

        @Override
        public void setVolume(float volume) {
            RendererSetVolumeParams _message = new RendererSetVolumeParams();
            _message.volume = volume;
            getProxyHandler().getMessageReceiver().accept(_message.serializeWithHeader(getProxyHandler().getCore(), new MessageHeader(SET_VOLUME_ORDINAL)));
        }

        @Override
        public void setLatencyHint(TimeDelta latencyHint) {
            RendererSetLatencyHintParams _message = new RendererSetLatencyHintParams();
            _message.latencyHint = latencyHint;
            getProxyHandler().getMessageReceiver().accept(_message.serializeWithHeader(getProxyHandler().getCore(), new MessageHeader(SET_LATENCY_HINT_ORDINAL)));
        }
    }

    /**
     * Server-side callback for initialize. Calling it sends one response message with the success
     * flag back through the receiver that delivered the request.
     */
    static class RendererInitializeResponseParamsProxyToResponder implements Renderer.Initialize_Response {
        private final Core mCore;

        private final MessageReceiver mMessageReceiver;

        private final long mRequestId;

        RendererInitializeResponseParamsProxyToResponder(Core core, MessageReceiver messageReceiver, long requestId) {
            mCore = core;
            mMessageReceiver = messageReceiver;
            mRequestId = requestId;
        }

        @Override
        public void call(boolean success) {
            RendererInitializeResponseParams _response = new RendererInitializeResponseParams();
            _response.success = success;
            // The header pairs INITIALIZE_ORDINAL with the is-response flag and the saved request
            // id, which is what the client's ForwardToCallback validates.
            ServiceMessage _message = _response.serializeWithHeader(mCore, new MessageHeader(INITIALIZE_ORDINAL, MessageHeader.MESSAGE_IS_RESPONSE_FLAG, mRequestId));
            mMessageReceiver.accept(_message);
        }
    }

    /**
     * Client-side reply handler for initialize. It checks the header, decodes the response struct
     * and passes success to the callback.
     */
    static class RendererInitializeResponseParamsForwardToCallback extends SideEffectFreeCloseable implements MessageReceiver {
        private final Renderer.Initialize_Response mCallback;

        RendererInitializeResponseParamsForwardToCallback(Renderer.Initialize_Response callback) {
            mCallback = callback;
        }

        @Override
        public boolean accept(Message message) {
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                // A message with another ordinal or without the is-response flag returns false
                // without decoding, and the callback is not run.
                if (!messageWithHeader.getHeader().validateHeader(INITIALIZE_ORDINAL, MessageHeader.MESSAGE_IS_RESPONSE_FLAG)) {
                    return false;
                }
                RendererInitializeResponseParams response = RendererInitializeResponseParams.deserialize(messageWithHeader.getPayload());
                mCallback.call(response.success);
                return true;
            } catch (DeserializationException e) {
                // A decoding failure returns false and skips the callback.
                return false;
            }
        }
    }

    /**
     * Request layout of 24 bytes: an 8-byte header, the associated-interface slot at offset 8, and
     * a pointer to the DemuxerStream array at offset 16.
     */
    static final class RendererInitializeParams extends Struct {
        private static final int STRUCT_SIZE = 24;
        private static final DataHeader[] VERSION_ARRAY = {new DataHeader(24, 0)};
        private static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];
        public AssociatedInterfaceNotSupported stream;
        public DemuxerStream[] streams;

        private RendererInitializeParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public RendererInitializeParams() {
            this(0);
        }

        public static RendererInitializeParams deserialize(Message message) {
            return decode(new Decoder(message));
        }

        public static RendererInitializeParams deserialize(ByteBuffer data) {
            return deserialize(new Message(data, new ArrayList<>()));
        }

        public static RendererInitializeParams decode(Decoder decoder) {
            if (decoder == null) {
                return null;
            }
            decoder.increaseStackDepth();
            RendererInitializeParams result;
            try {
                DataHeader mainDataHeader = decoder.readAndValidateDataHeader(VERSION_ARRAY);
                int elementsOrVersion = mainDataHeader.elementsOrVersion;
                result = new RendererInitializeParams(elementsOrVersion);
                // The associated-interface slot is read as non-nullable, mirroring the false flag
                // used by encode at offset 8.
                result.stream = decoder.readAssociatedServiceInterfaceNotSupported(8, false);
                {
                    // Follows the pointer at offset 16 to the array, then reads its header to
                    // learn the element count.
                    Decoder decoder1 = decoder.readPointer(16, false);
                    DataHeader si1 = decoder1.readDataHeaderForPointerArray(-1);
                    // The Java array is sized from the count in the array header, so a zero count
                    // yields an empty array and the loop below does not run.
                    result.streams = new DemuxerStream[si1.elementsOrVersion];
                    for (int i1 = 0; i1 < si1.elementsOrVersion; ++i1) {
                        // Each interface element sits after the 8-byte array header at 8 bytes per
                        // slot: element 0 at offset 8, element 2 at 8 + 8 × 2 = 24.
                        result.streams[i1] = decoder1.readServiceInterface(8 + 8 * i1, false, DemuxerStream.MANAGER);
                    }
                }
            } finally {
                decoder.decreaseStackDepth();
            }
            return result;
        }

        @Override
        protected final void encode(Encoder encoder) {
            // Writes the fields at the offsets decode reads: the interface at 8 and the array
            // pointer at 16.
            Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
            encoder0.encode(this.stream, 8, false);
            if (this.streams == null) {
                encoder0.encodeNullPointer(16, false);
            } else {
                // Opens a nested encoder for the array. The -1 here matches the value decode
                // passes to readDataHeaderForPointerArray, so both sides apply the same length
                // rule.
                Encoder encoder2 = encoder0.encodePointerArray(this.streams.length, 16, -1);
                for (int i2 = 0; i2 < this.streams.length; ++i2) {
                    // The slot formula 8 + 8 * i mirrors decode, and DemuxerStream.MANAGER is used
                    // on both sides to turn each implementation into a pipe handle and back.
                    encoder2.encode(this.streams[i2], 8 + 8 * i2, false, DemuxerStream.MANAGER);
                }
            }
        }
    }

    /**
     * Reply layout of 16 bytes: the header plus one 8-byte slot whose byte at offset 8 holds
     * success in bit 0.
     */
    static final class RendererInitializeResponseParams extends Struct {
        private static final int STRUCT_SIZE = 16;
        private static final DataHeader[] VERSION_ARRAY = {new DataHeader(16, 0)};
        private static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];
        public boolean success;

        private RendererInitializeResponseParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public RendererInitializeResponseParams() {
            this(0);
        }

        public static RendererInitializeResponseParams deserialize(Message message) {
            return decode(new Decoder(message));
        }

        public static RendererInitializeResponseParams deserialize(ByteBuffer data) {
            return deserialize(new Message(data, new ArrayList<>()));
        }

        public static RendererInitializeResponseParams decode(Decoder decoder) {
            if (decoder == null) {
                return null;
            }
            decoder.increaseStackDepth();
            RendererInitializeResponseParams result;
            try {
                DataHeader mainDataHeader = decoder.readAndValidateDataHeader(VERSION_ARRAY);
                int elementsOrVersion = mainDataHeader.elementsOrVersion;
                result = new RendererInitializeResponseParams(elementsOrVersion);
                // The offset 8 and bit 0 must match the encode call below.
                result.success = decoder.readBoolean(8, 0);
            } finally {
                decoder.decreaseStackDepth();
            }
            return result;
        }

        @Override
        protected final void encode(Encoder encoder) {
            Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
            encoder0.encode(this.success, 8, 0);
        }
    }

    /**
     * Server-side callback for setCdm. Its call sends the boolean result as a reply tagged with
     * SET_CDM_ORDINAL and the request id captured when the request arrived.
     */
    static class RendererSetCdmResponseParamsProxyToResponder implements Renderer.SetCdm_Response {
        private final Core mCore;

        private final MessageReceiver mMessageReceiver;

        private final long mRequestId;

        RendererSetCdmResponseParamsProxyToResponder(Core core, MessageReceiver messageReceiver, long requestId) {
            mCore = core;
            mMessageReceiver = messageReceiver;
            mRequestId = requestId;
        }

        @Override
        public void call(boolean result) {
            RendererSetCdmResponseParams _response = new RendererSetCdmResponseParams();
            _response.result = result;
            ServiceMessage _message = _response.serializeWithHeader(mCore, new MessageHeader(SET_CDM_ORDINAL, MessageHeader.MESSAGE_IS_RESPONSE_FLAG, mRequestId));
            mMessageReceiver.accept(_message);
        }
    }

    /**
     * Client-side reply handler for setCdm. It validates the ordinal and response flag, decodes
     * the struct, and passes result on.
     */
    static class RendererSetCdmResponseParamsForwardToCallback extends SideEffectFreeCloseable implements MessageReceiver {
        private final Renderer.SetCdm_Response mCallback;

        RendererSetCdmResponseParamsForwardToCallback(Renderer.SetCdm_Response callback) {
            mCallback = callback;
        }

        @Override
        public boolean accept(Message message) {
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                if (!messageWithHeader.getHeader().validateHeader(SET_CDM_ORDINAL, MessageHeader.MESSAGE_IS_RESPONSE_FLAG)) {
                    return false;
                }
                RendererSetCdmResponseParams response = RendererSetCdmResponseParams.deserialize(messageWithHeader.getPayload());
                // Runs only after the header check and decoding have both succeeded.
                mCallback.call(response.result);
                return true;
            } catch (DeserializationException e) {
                return false;
            }
        }
    }

    /**
     * Request layout of 16 bytes: header plus one pointer at offset 8 to the token struct.
     */
    static final class RendererSetCdmParams extends Struct {
        private static final int STRUCT_SIZE = 16;
        private static final DataHeader[] VERSION_ARRAY = {new DataHeader(16, 0)};
        private static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];
        public UnguessableToken cdmId;

        private RendererSetCdmParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public RendererSetCdmParams() {
            this(0);
        }

        public static RendererSetCdmParams deserialize(Message message) {
            return decode(new Decoder(message));
        }

        public static RendererSetCdmParams deserialize(ByteBuffer data) {
            return deserialize(new Message(data, new ArrayList<>()));
        }

        public static RendererSetCdmParams decode(Decoder decoder) {
            if (decoder == null) {
                return null;
            }
            decoder.increaseStackDepth();
            RendererSetCdmParams result;
            try {
                DataHeader mainDataHeader = decoder.readAndValidateDataHeader(VERSION_ARRAY);
                int elementsOrVersion = mainDataHeader.elementsOrVersion;
                result = new RendererSetCdmParams(elementsOrVersion);
                // The token pointer is non-nullable on both decode and encode.
                result.cdmId = UnguessableToken.decode(decoder.readPointer(8, false));
            } finally {
                decoder.decreaseStackDepth();
            }
            return result;
        }

        @Override
        protected final void encode(Encoder encoder) {
            Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
            encoder0.encode(this.cdmId, 8, false);
        }
    }

    /**
     * Reply layout of 16 bytes: header plus the result flag stored as bit 0 at offset 8.
     */
    static final class RendererSetCdmResponseParams extends Struct {
        private static final int STRUCT_SIZE = 16;
        private static final DataHeader[] VERSION_ARRAY = {new DataHeader(16, 0)};
        private static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];
        public boolean result;

        private RendererSetCdmResponseParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public RendererSetCdmResponseParams() {
            this(0);
        }

        public static RendererSetCdmResponseParams deserialize(Message message) {
            return decode(new Decoder(message));
        }

        public static RendererSetCdmResponseParams deserialize(ByteBuffer data) {
            return deserialize(new Message(data, new ArrayList<>()));
        }

        public static RendererSetCdmResponseParams decode(Decoder decoder) {
            if (decoder == null) {
                return null;
            }
            decoder.increaseStackDepth();
            RendererSetCdmResponseParams result;
            try {
                DataHeader mainDataHeader = decoder.readAndValidateDataHeader(VERSION_ARRAY);
                int elementsOrVersion = mainDataHeader.elementsOrVersion;
                result = new RendererSetCdmResponseParams(elementsOrVersion);
                result.result = decoder.readBoolean(8, 0);
            } finally {
                decoder.decreaseStackDepth();
            }
            return result;
        }

        @Override
        protected final void encode(Encoder encoder) {
            Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
            encoder0.encode(this.result, 8, 0);
        }
    }

    /**
     * Server-side callback for flush. call takes no arguments and sends an empty response struct
     * that signals completion.
     */
    static class RendererFlushResponseParamsProxyToResponder implements Renderer.Flush_Response {
        private final Core mCore;

        private final MessageReceiver mMessageReceiver;

        private final long mRequestId;

        RendererFlushResponseParamsProxyToResponder(Core core, MessageReceiver messageReceiver, long requestId) {
            mCore = core;
            mMessageReceiver = messageReceiver;
            mRequestId = requestId;
        }

        @Override
        public void call() {
            RendererFlushResponseParams _response = new RendererFlushResponseParams();
            // Even an empty reply carries FLUSH_ORDINAL, the is-response flag and the stored
            // request id, so the client can match it.
            ServiceMessage _message = _response.serializeWithHeader(mCore, new MessageHeader(FLUSH_ORDINAL, MessageHeader.MESSAGE_IS_RESPONSE_FLAG, mRequestId));
            mMessageReceiver.accept(_message);
        }
    }

    /**
     * Client-side reply handler for flush. It validates the header and the empty payload, then
     * runs the callback with no arguments.
     */
    static class RendererFlushResponseParamsForwardToCallback extends SideEffectFreeCloseable implements MessageReceiver {
        private final Renderer.Flush_Response mCallback;

        RendererFlushResponseParamsForwardToCallback(Renderer.Flush_Response callback) {
            mCallback = callback;
        }

        @Override
        public boolean accept(Message message) {
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                if (!messageWithHeader.getHeader().validateHeader(FLUSH_ORDINAL, MessageHeader.MESSAGE_IS_RESPONSE_FLAG)) {
                    return false;
                }
                // The decoded object is discarded. The call is kept so that a malformed payload
                // throws DeserializationException and the callback is skipped.
                RendererFlushResponseParams.deserialize(messageWithHeader.getPayload());
                mCallback.call();
                return true;
            } catch (DeserializationException e) {
                return false;
            }
        }
    }

    /**
     * Empty request struct of 8 bytes, header only.
     */
    static final class RendererFlushParams extends Struct {
        private static final int STRUCT_SIZE = 8;
        private static final DataHeader[] VERSION_ARRAY = {new DataHeader(8, 0)};
        private static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];

        private RendererFlushParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public RendererFlushParams() {
            this(0);
        }

        public static RendererFlushParams deserialize(Message message) {
            return decode(new Decoder(message));
        }

        public static RendererFlushParams deserialize(ByteBuffer data) {
            return deserialize(new Message(data, new ArrayList<>()));
        }

        public static RendererFlushParams decode(Decoder decoder) {
            if (decoder == null) {
                return null;
            }
            decoder.increaseStackDepth();
            RendererFlushParams result;
            try {
                DataHeader mainDataHeader = decoder.readAndValidateDataHeader(VERSION_ARRAY);
                int elementsOrVersion = mainDataHeader.elementsOrVersion;
                result = new RendererFlushParams(elementsOrVersion);
            } finally {
                decoder.decreaseStackDepth();
            }
            return result;
        }

        @Override
        protected final void encode(Encoder encoder) {
            // Only reserves the header; there are no fields to write.
            encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
        }
    }

    /**
     * Empty reply struct of 8 bytes, header only, used purely as a completion signal.
     */
    static final class RendererFlushResponseParams extends Struct {
        private static final int STRUCT_SIZE = 8;
        private static final DataHeader[] VERSION_ARRAY = {new DataHeader(8, 0)};
        private static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];

        private RendererFlushResponseParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public RendererFlushResponseParams() {
            this(0);
        }

        public static RendererFlushResponseParams deserialize(Message message) {
            return decode(new Decoder(message));
        }

        public static RendererFlushResponseParams deserialize(ByteBuffer data) {
            return deserialize(new Message(data, new ArrayList<>()));
        }

        public static RendererFlushResponseParams decode(Decoder decoder) {
            if (decoder == null) {
                return null;
            }
            decoder.increaseStackDepth();
            RendererFlushResponseParams result;
            try {
                DataHeader mainDataHeader = decoder.readAndValidateDataHeader(VERSION_ARRAY);
                int elementsOrVersion = mainDataHeader.elementsOrVersion;
                result = new RendererFlushResponseParams(elementsOrVersion);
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
     * Request layout of 16 bytes: header plus a pointer at offset 8 to the TimeDelta struct.
     */
    static final class RendererStartPlayingFromParams extends Struct {
        private static final int STRUCT_SIZE = 16;
        private static final DataHeader[] VERSION_ARRAY = {new DataHeader(16, 0)};
        private static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];
        public TimeDelta time;

        private RendererStartPlayingFromParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public RendererStartPlayingFromParams() {
            this(0);
        }

        public static RendererStartPlayingFromParams deserialize(Message message) {
            return decode(new Decoder(message));
        }

        public static RendererStartPlayingFromParams deserialize(ByteBuffer data) {
            return deserialize(new Message(data, new ArrayList<>()));
        }

        public static RendererStartPlayingFromParams decode(Decoder decoder) {
            if (decoder == null) {
                return null;
            }
            decoder.increaseStackDepth();
            RendererStartPlayingFromParams result;
            try {
                DataHeader mainDataHeader = decoder.readAndValidateDataHeader(VERSION_ARRAY);
                int elementsOrVersion = mainDataHeader.elementsOrVersion;
                result = new RendererStartPlayingFromParams(elementsOrVersion);
                // The pointer is non-nullable, matching the false flag passed to encode.
                result.time = TimeDelta.decode(decoder.readPointer(8, false));
            } finally {
                decoder.decreaseStackDepth();
            }
            return result;
        }

        @Override
        protected final void encode(Encoder encoder) {
            Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
            encoder0.encode(this.time, 8, false);
        }
    }

    /**
     * Request layout of 16 bytes: header plus the 8-byte double stored inline at offset 8.
     */
    static final class RendererSetPlaybackRateParams extends Struct {
        private static final int STRUCT_SIZE = 16;
        private static final DataHeader[] VERSION_ARRAY = {new DataHeader(16, 0)};
        private static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];
        public double playbackRate;

        private RendererSetPlaybackRateParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public RendererSetPlaybackRateParams() {
            this(0);
        }

        public static RendererSetPlaybackRateParams deserialize(Message message) {
            return decode(new Decoder(message));
        }

        public static RendererSetPlaybackRateParams deserialize(ByteBuffer data) {
            return deserialize(new Message(data, new ArrayList<>()));
        }

        public static RendererSetPlaybackRateParams decode(Decoder decoder) {
            if (decoder == null) {
                return null;
            }
            decoder.increaseStackDepth();
            RendererSetPlaybackRateParams result;
            try {
                DataHeader mainDataHeader = decoder.readAndValidateDataHeader(VERSION_ARRAY);
                int elementsOrVersion = mainDataHeader.elementsOrVersion;
                result = new RendererSetPlaybackRateParams(elementsOrVersion);
                // Reads 8 bytes at offset 8, filling the struct's single slot exactly.
                result.playbackRate = decoder.readDouble(8);
            } finally {
                decoder.decreaseStackDepth();
            }
            return result;
        }

        @Override
        protected final void encode(Encoder encoder) {
            Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
            encoder0.encode(this.playbackRate, 8);
        }
    }

    /**
     * Request layout of 16 bytes: header plus a 4-byte float at offset 8; the remaining 4 bytes of
     * the slot are padding.
     */
    static final class RendererSetVolumeParams extends Struct {
        private static final int STRUCT_SIZE = 16;
        private static final DataHeader[] VERSION_ARRAY = {new DataHeader(16, 0)};
        private static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];
        public float volume;

        private RendererSetVolumeParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public RendererSetVolumeParams() {
            this(0);
        }

        public static RendererSetVolumeParams deserialize(Message message) {
            return decode(new Decoder(message));
        }

        public static RendererSetVolumeParams deserialize(ByteBuffer data) {
            return deserialize(new Message(data, new ArrayList<>()));
        }

        public static RendererSetVolumeParams decode(Decoder decoder) {
            if (decoder == null) {
                return null;
            }
            decoder.increaseStackDepth();
            RendererSetVolumeParams result;
            try {
                DataHeader mainDataHeader = decoder.readAndValidateDataHeader(VERSION_ARRAY);
                int elementsOrVersion = mainDataHeader.elementsOrVersion;
                result = new RendererSetVolumeParams(elementsOrVersion);
                // Reads 4 bytes at offset 8; encode writes at the same offset.
                result.volume = decoder.readFloat(8);
            } finally {
                decoder.decreaseStackDepth();
            }
            return result;
        }

        @Override
        protected final void encode(Encoder encoder) {
            Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
            encoder0.encode(this.volume, 8);
        }
    }

    /**
     * Request layout of 16 bytes: header plus a pointer at offset 8 to a TimeDelta struct, laid
     * out the same way as the start-playing params.
     */
    static final class RendererSetLatencyHintParams extends Struct {
        private static final int STRUCT_SIZE = 16;
        private static final DataHeader[] VERSION_ARRAY = {new DataHeader(16, 0)};
        private static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];
        public TimeDelta latencyHint;

        private RendererSetLatencyHintParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public RendererSetLatencyHintParams() {
            this(0);
        }

        public static RendererSetLatencyHintParams deserialize(Message message) {
            return decode(new Decoder(message));
        }

        public static RendererSetLatencyHintParams deserialize(ByteBuffer data) {
            return deserialize(new Message(data, new ArrayList<>()));
        }

        public static RendererSetLatencyHintParams decode(Decoder decoder) {
            if (decoder == null) {
                return null;
            }
            decoder.increaseStackDepth();
            RendererSetLatencyHintParams result;
            try {
                DataHeader mainDataHeader = decoder.readAndValidateDataHeader(VERSION_ARRAY);
                int elementsOrVersion = mainDataHeader.elementsOrVersion;
                result = new RendererSetLatencyHintParams(elementsOrVersion);
                // The pointer is decoded as non-nullable and handed to TimeDelta.decode for the
                // nested struct.
                result.latencyHint = TimeDelta.decode(decoder.readPointer(8, false));
            } finally {
                decoder.decreaseStackDepth();
            }
            return result;
        }

        @Override
        protected final void encode(Encoder encoder) {
            Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
            // Writes the nested TimeDelta behind the pointer at offset 8 with the same
            // non-nullable flag decode uses.
            encoder0.encode(this.latencyHint, 8, false);
        }
    }
}
