/*
 * Carries one request/reply call, startSession, over a Mojo message pipe. A manager names the
 * interface and builds both ends. On the caller's side, the proxy packs the arguments into a
 * request struct and sends it, expecting a reply. On the implementation's side, the stub checks
 * the header, decodes the struct and calls the local implementation. The reply goes back through a
 * responder that stamps the original request id, and a forwarding receiver decodes it and hands
 * the session and natural size to the caller's callback. Both directions share
 * START_SESSION_ORDINAL and the fixed byte offsets in the two struct classes, so encode and decode
 * layouts must change together.
 */
package org.chromium.blink.mojom;

import java.nio.ByteBuffer;
import java.util.ArrayList;

import org.chromium.gfx.mojom.Rect;
import org.chromium.gfx.mojom.Size;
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
import org.chromium.viz.mojom.SurfaceId;

class PictureInPictureService_Internal {
    /**
     * Shared by both ends: it builds the proxy and stub, and the stub passes it to the
     * control-message helpers, so the name and version it reports are the ones control queries
     * see.
     */
    public static final Interface.Manager<PictureInPictureService, PictureInPictureService.Proxy> MANAGER =
            new Interface.Manager<PictureInPictureService, PictureInPictureService.Proxy>() {
                @Override
                public String getName() {
                    return "blink.mojom.PictureInPictureService";
                }

                @Override
                public int getVersion() {
                    // Version 0 matches the only DataHeader entry (version 0) in each struct's
                    // VERSION_ARRAY below.
                    return 0;
                }

                @Override
                public Proxy buildProxy(Core core, MessageReceiverWithResponder messageReceiver) {
                    return new Proxy(core, messageReceiver);
                }

                @Override
                public Stub buildStub(Core core, PictureInPictureService impl) {
                    return new Stub(core, impl);
                }

                @Override
                public PictureInPictureService[] buildArray(int size) {
                    return new PictureInPictureService[size];
                }
            };

    /**
     * Used as the message type in request headers (proxy) and response headers (responder), and
     * checked again by the stub's switch and by the forwarding receiver.
     */
    private static final int START_SESSION_ORDINAL = 0;

    static final class Stub extends Interface.Stub<PictureInPictureService> {
        Stub(Core core, PictureInPictureService impl) {
            super(core, impl);
        }

        @Override
        public boolean accept(Message message) {
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                MessageHeader header = messageWithHeader.getHeader();
                // The expected flags take on the header's own sync bit, so a message is not
                // rejected just for being sync, while a header with any other mismatched flag
                // fails validation.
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
                int flags = MessageHeader.MESSAGE_EXPECTS_RESPONSE_FLAG;
                if (header.hasFlag(MessageHeader.MESSAGE_IS_SYNC_FLAG)) {
                    flags |= MessageHeader.MESSAGE_IS_SYNC_FLAG;
                }
                if (!header.validateHeader(flags)) return false;
                switch(header.getType()) {
                    // Decodes the request payload, then calls the implementation with a responder
                    // that holds the core, the reply receiver and the header's request id, so the
                    // eventual reply can be matched to this request.
                    case START_SESSION_ORDINAL: {
                        PictureInPictureServiceStartSessionParams data =
                                PictureInPictureServiceStartSessionParams.deserialize(messageWithHeader.getPayload());
                        getImpl().startSession(data.playerId, data.player, data.originalId, data.sourceSize, data.mediaOfferCreated, data.client, data.sourceBounds, new PictureInPictureServiceStartSessionResponseParamsProxyToResponder(getCore(), receiver, header.getRequestId()));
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

    static final class Proxy extends Interface.AbstractProxy implements PictureInPictureService.Proxy {
        Proxy(Core core, MessageReceiverWithResponder messageReceiver) {
            super(core, messageReceiver);
        }

        @Override
        public void startSession(int playerId, AssociatedInterfaceNotSupported player, SurfaceId originalId, Size sourceSize, boolean mediaOfferCreated, PictureInPictureSessionObserver client, Rect sourceBounds, PictureInPictureService.StartSession_Response callback) {
            PictureInPictureServiceStartSessionParams _message = new PictureInPictureServiceStartSessionParams();
            _message.playerId = playerId;
            _message.player = player;
            _message.originalId = originalId;
            _message.sourceSize = sourceSize;
            _message.mediaOfferCreated = mediaOfferCreated;
            _message.client = client;
            _message.sourceBounds = sourceBounds;
            getProxyHandler().getMessageReceiver().acceptWithResponder(_message.serializeWithHeader(getProxyHandler().getCore(), new MessageHeader(START_SESSION_ORDINAL, MessageHeader.MESSAGE_EXPECTS_RESPONSE_FLAG, 0)), new PictureInPictureServiceStartSessionResponseParamsForwardToCallback(callback));
        }
    }

    /**
     * Implementation-side reply object: it captures everything needed to send one response message
     * for one request.
     */
    static class PictureInPictureServiceStartSessionResponseParamsProxyToResponder implements PictureInPictureService.StartSession_Response {
        private final Core mCore;

        private final MessageReceiver mMessageReceiver;

        private final long mRequestId;

        PictureInPictureServiceStartSessionResponseParamsProxyToResponder(Core core, MessageReceiver messageReceiver, long requestId) {
            mCore = core;
            mMessageReceiver = messageReceiver;
            mRequestId = requestId;
        }

        @Override
        public void call(PictureInPictureSession session, Size naturalSize) {
            PictureInPictureServiceStartSessionResponseParams _response = new PictureInPictureServiceStartSessionResponseParams();
            _response.session = session;
            _response.naturalSize = naturalSize;
            ServiceMessage _message = _response.serializeWithHeader(mCore, new MessageHeader(START_SESSION_ORDINAL, MessageHeader.MESSAGE_IS_RESPONSE_FLAG, mRequestId));
            mMessageReceiver.accept(_message);
        }
    }

    /**
     * Caller-side receiver for the reply; it turns the wire message back into the callback's two
     * arguments.
     */
    static class PictureInPictureServiceStartSessionResponseParamsForwardToCallback extends SideEffectFreeCloseable implements MessageReceiver {
        private final PictureInPictureService.StartSession_Response mCallback;

        PictureInPictureServiceStartSessionResponseParamsForwardToCallback(PictureInPictureService.StartSession_Response callback) {
            mCallback = callback;
        }

        @Override
        public boolean accept(Message message) {
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                if (!messageWithHeader.getHeader().validateHeader(START_SESSION_ORDINAL, MessageHeader.MESSAGE_IS_RESPONSE_FLAG)) {
                    return false;
                }
                PictureInPictureServiceStartSessionResponseParams response = PictureInPictureServiceStartSessionResponseParams.deserialize(messageWithHeader.getPayload());
                mCallback.call(response.session, response.naturalSize);
                return true;
            } catch (DeserializationException e) {
                return false;
            }
        }
    }

    /**
     * Request layout, 56 bytes: an 8-byte header, playerId at 8, the associated handle at 12–19,
     * the boolean in bit 0 of byte 20, then pointers at 24, 32 and the client interface at 40, and
     * sourceBounds at 48; 48 + 8 = 56.
     */
    static final class PictureInPictureServiceStartSessionParams extends Struct {
        private static final int STRUCT_SIZE = 56;
        private static final DataHeader[] VERSION_ARRAY = {new DataHeader(56, 0)};
        private static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];
        public int playerId;
        public AssociatedInterfaceNotSupported player;
        public SurfaceId originalId;
        public Size sourceSize;
        public boolean mediaOfferCreated;
        public PictureInPictureSessionObserver client;
        public Rect sourceBounds;

        private PictureInPictureServiceStartSessionParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public PictureInPictureServiceStartSessionParams() {
            this(0);
        }

        public static PictureInPictureServiceStartSessionParams deserialize(Message message) {
            return decode(new Decoder(message));
        }

        /**
         * Wraps raw bytes in a Message with an empty handle list before decoding.
         */
        public static PictureInPictureServiceStartSessionParams deserialize(ByteBuffer data) {
            return deserialize(new Message(data, new ArrayList<>()));
        }

        /**
         * A null decoder yields null. The stack depth is raised before reading and lowered in
         * finally, so it stays balanced even when decoding throws.
         */
        public static PictureInPictureServiceStartSessionParams decode(Decoder decoder) {
            if (decoder == null) {
                return null;
            }
            decoder.increaseStackDepth();
            PictureInPictureServiceStartSessionParams result;
            try {
                // Checks the header against VERSION_ARRAY, whose only entry is size 56, version 0;
                // the version read here is what the result is built with.
                DataHeader mainDataHeader = decoder.readAndValidateDataHeader(VERSION_ARRAY);
                int elementsOrVersion = mainDataHeader.elementsOrVersion;
                result = new PictureInPictureServiceStartSessionParams(elementsOrVersion);
                result.playerId = decoder.readInt(8);
                // Each false marks the field non-nullable, so a null handle or pointer is rejected
                // during decoding rather than stored.
                result.player = decoder.readAssociatedServiceInterfaceNotSupported(12, false);
                result.originalId = SurfaceId.decode(decoder.readPointer(24, false));
                result.sourceSize = Size.decode(decoder.readPointer(32, false));
                // Read out of offset order: the boolean fills byte 20, between the 8-byte
                // associated handle at 12 and the pointer at 24.
                result.mediaOfferCreated = decoder.readBoolean(20, 0);
                result.client = decoder.readServiceInterface(40, false, PictureInPictureSessionObserver.MANAGER);
                result.sourceBounds = Rect.decode(decoder.readPointer(48, false));
            } finally {
                decoder.decreaseStackDepth();
            }
            return result;
        }

        @Override
        protected final void encode(Encoder encoder) {
            // Writes the struct header and returns an encoder at the struct's data; every offset
            // and nullability flag below must mirror decode.
            Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
            encoder0.encode(this.playerId, 8);
            encoder0.encode(this.player, 12, false);
            encoder0.encode(this.originalId, 24, false);
            encoder0.encode(this.sourceSize, 32, false);
            encoder0.encode(this.mediaOfferCreated, 20, 0);
            encoder0.encode(this.client, 40, false, PictureInPictureSessionObserver.MANAGER);
            encoder0.encode(this.sourceBounds, 48, false);
        }
    }

    /**
     * Response layout, 24 bytes: an 8-byte header, the session interface (8 bytes) at 8, and the
     * naturalSize pointer at 16; 16 + 8 = 24.
     */
    static final class PictureInPictureServiceStartSessionResponseParams extends Struct {
        private static final int STRUCT_SIZE = 24;
        private static final DataHeader[] VERSION_ARRAY = {new DataHeader(24, 0)};
        private static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];
        public PictureInPictureSession session;
        public Size naturalSize;

        private PictureInPictureServiceStartSessionResponseParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public PictureInPictureServiceStartSessionResponseParams() {
            this(0);
        }

        public static PictureInPictureServiceStartSessionResponseParams deserialize(Message message) {
            return decode(new Decoder(message));
        }

        public static PictureInPictureServiceStartSessionResponseParams deserialize(ByteBuffer data) {
            return deserialize(new Message(data, new ArrayList<>()));
        }

        /**
         * Same pattern as the request decoder: a null decoder gives null, the depth guard sits in
         * try/finally, and the header must match the single 24-byte, version-0 entry.
         */
        public static PictureInPictureServiceStartSessionResponseParams decode(Decoder decoder) {
            if (decoder == null) {
                return null;
            }
            decoder.increaseStackDepth();
            PictureInPictureServiceStartSessionResponseParams result;
            try {
                DataHeader mainDataHeader = decoder.readAndValidateDataHeader(VERSION_ARRAY);
                int elementsOrVersion = mainDataHeader.elementsOrVersion;
                result = new PictureInPictureServiceStartSessionResponseParams(elementsOrVersion);
                // The session is read as an interface through PictureInPictureSession.MANAGER, and
                // both fields are non-nullable.
                result.session = decoder.readServiceInterface(8, false, PictureInPictureSession.MANAGER);
                result.naturalSize = Size.decode(decoder.readPointer(16, false));
            } finally {
                decoder.decreaseStackDepth();
            }
            return result;
        }

        @Override
        protected final void encode(Encoder encoder) {
            // Offsets 8 and 16 here must stay in step with the decoder above, or replies will
            // decode into the wrong fields.
            Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
            encoder0.encode(this.session, 8, false, PictureInPictureSession.MANAGER);
            encoder0.encode(this.naturalSize, 16, false);
        }
    }
}
