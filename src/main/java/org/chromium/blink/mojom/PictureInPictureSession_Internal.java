/*
 * Marshals the three methods of blink.mojom.PictureInPictureSession over a Mojo message pipe; only
 * stop has a reply. Proxy sends update and updateMediaPosition as one-way messages and sends stop
 * as a request that carries a ForwardToCallback receiver. Stub decodes incoming messages by
 * ordinal and calls the local implementation, giving stop a ProxyToResponder bound to the request
 * id. When the implementation calls that responder, an empty response with the same ordinal and
 * request id goes back. On the calling side, ForwardToCallback checks that response and runs the
 * caller's callback. Each params struct's encode and decode must use the same offsets.
 */
package org.chromium.blink.mojom;

import java.nio.ByteBuffer;
import java.util.ArrayList;

import org.chromium.gfx.mojom.Size;
import org.chromium.media_session.mojom.MediaPosition;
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

class PictureInPictureSession_Internal {
    /**
     * Builds Proxy and Stub instances for this interface. It reports the interface name and
     * version 0, and it is passed to the control-message helpers in the Stub.
     */
    public static final Interface.Manager<PictureInPictureSession, PictureInPictureSession.Proxy> MANAGER =
            new Interface.Manager<PictureInPictureSession, PictureInPictureSession.Proxy>() {
                @Override
                public String getName() {
                    return "blink.mojom.PictureInPictureSession";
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
                public Stub buildStub(Core core, PictureInPictureSession impl) {
                    return new Stub(core, impl);
                }

                @Override
                public PictureInPictureSession[] buildArray(int size) {
                    return new PictureInPictureSession[size];
                }
            };

    /**
     * Message types for the three methods. STOP_ORDINAL is also the type of the stop response,
     * which both ProxyToResponder and ForwardToCallback use.
     */
    private static final int UPDATE_ORDINAL = 0;
    private static final int STOP_ORDINAL = 1;
    private static final int UPDATE_MEDIA_POSITION_ORDINAL = 2;

    static final class Stub extends Interface.Stub<PictureInPictureSession> {
        Stub(Core core, PictureInPictureSession impl) {
            super(core, impl);
        }

        /**
         * Dispatches the one-way methods update and updateMediaPosition, plus the
         * run-or-close-pipe control message. stop has no case here, so a stop message sent without
         * the response-expected flag is rejected through the default branch.
         */
        @Override
        public boolean accept(Message message) {
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                MessageHeader header = messageWithHeader.getHeader();
                // Mirrors the header's sync bit into the expected flags, so the sync bit alone
                // never causes a mismatch. Otherwise the header is checked against NO_FLAG.
                int flags = MessageHeader.NO_FLAG;
                if (header.hasFlag(MessageHeader.MESSAGE_IS_SYNC_FLAG)) {
                    flags |= MessageHeader.MESSAGE_IS_SYNC_FLAG;
                }
                if (!header.validateHeader(flags)) return false;
                switch(header.getType()) {
                    case UPDATE_ORDINAL: {
                        // All five update arguments come from one decoded struct. If the header is
                        // invalid or a non-nullable field is missing, deserialize throws and
                        // update is not called.
                        PictureInPictureSessionUpdateParams data = PictureInPictureSessionUpdateParams.deserialize(messageWithHeader.getPayload());
                        getImpl().update(data.playerId, data.player, data.originalId, data.sourceSize, data.showPlayPauseButton);
                        return true;
                    }
                    case UPDATE_MEDIA_POSITION_ORDINAL: {
                        // position is a non-nullable pointer, so a message without it is rejected
                        // here before updateMediaPosition runs.
                        PictureInPictureSessionUpdateMediaPositionParams data = PictureInPictureSessionUpdateMediaPositionParams.deserialize(messageWithHeader.getPayload());
                        getImpl().updateMediaPosition(data.position);
                        return true;
                    }
                    // Run-or-close-pipe control message.
                    case InterfaceControlMessagesConstants.RUN_OR_CLOSE_PIPE_MESSAGE_ID:
                        return InterfaceControlMessagesHelper.handleRunOrClosePipe(MANAGER, messageWithHeader);
                    default:
                        return false;
                }
            } catch (DeserializationException e) {
                // Decoding failures are printed to standard error and turned into a false return
                // instead of being thrown further.
                System.err.println(e.toString());
                return false;
            }
        }

        /**
         * Dispatches messages that expect a reply: stop and the run control message. The responder
         * given to stop captures this call's receiver and request id. Because of that, the
         * implementation can answer after this method has already returned true.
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
                    case STOP_ORDINAL: {
                        // The stop payload is empty. It is decoded only so that a malformed
                        // message throws and is rejected before stop runs.
                        PictureInPictureSessionStopParams data =
                                PictureInPictureSessionStopParams.deserialize(messageWithHeader.getPayload());
                        // header.getRequestId() is stored in the responder so the eventual reply
                        // carries the id of this request.
                        getImpl().stop(new PictureInPictureSessionStopResponseParamsProxyToResponder(getCore(), receiver, header.getRequestId()));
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

    /**
     * Client side. update and updateMediaPosition are sent without waiting for anything. stop
     * sends a request flagged as expecting a response and registers a ForwardToCallback, which
     * runs the caller's callback when the reply arrives.
     */
    static final class Proxy extends Interface.AbstractProxy implements PictureInPictureSession.Proxy {
        Proxy(Core core, MessageReceiverWithResponder messageReceiver) {
            super(core, messageReceiver);
        }

        @Override
        public void update(int playerId, AssociatedInterfaceNotSupported player, SurfaceId originalId, Size sourceSize, boolean showPlayPauseButton) {
            PictureInPictureSessionUpdateParams _message = new PictureInPictureSessionUpdateParams();
            _message.playerId = playerId;
            _message.player = player;
            _message.originalId = originalId;
            _message.sourceSize = sourceSize;
            _message.showPlayPauseButton = showPlayPauseButton;
            getProxyHandler().getMessageReceiver().accept(_message.serializeWithHeader(getProxyHandler().getCore(), new MessageHeader(UPDATE_ORDINAL)));
        }

        @Override
        public void stop(PictureInPictureSession.Stop_Response callback) {
            PictureInPictureSessionStopParams _message = new PictureInPictureSessionStopParams();
            // The header carries STOP_ORDINAL, the response-expected flag and a request id field
            // of 0. The ForwardToCallback passed alongside accepts only a reply typed STOP_ORDINAL
            // with the response flag set.
            getProxyHandler().getMessageReceiver().acceptWithResponder(_message.serializeWithHeader(getProxyHandler().getCore(), new MessageHeader(STOP_ORDINAL, MessageHeader.MESSAGE_EXPECTS_RESPONSE_FLAG, 0)), new PictureInPictureSessionStopResponseParamsForwardToCallback(callback));
        }

        @Override
        public void updateMediaPosition(MediaPosition position) {
            PictureInPictureSessionUpdateMediaPositionParams _message = new PictureInPictureSessionUpdateMediaPositionParams();
            _message.position = position;
            getProxyHandler().getMessageReceiver().accept(_message.serializeWithHeader(getProxyHandler().getCore(), new MessageHeader(UPDATE_MEDIA_POSITION_ORDINAL)));
        }
    }

    /**
     * Payload for update, 40 bytes in total. After the 8-byte header come playerId at offset 8 and
     * the player field at 12. showPlayPauseButton is bit 0 of byte 20. Pointers to originalId and
     * sourceSize follow at 24 and 32, and 32 + 8 = 40.
     */
    static final class PictureInPictureSessionUpdateParams extends Struct {
        private static final int STRUCT_SIZE = 40;
        private static final DataHeader[] VERSION_ARRAY = {new DataHeader(40, 0)};
        private static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];
        public int playerId;
        public AssociatedInterfaceNotSupported player;
        public SurfaceId originalId;
        public Size sourceSize;
        public boolean showPlayPauseButton;

        private PictureInPictureSessionUpdateParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public PictureInPictureSessionUpdateParams() {
            this(0);
        }

        public static PictureInPictureSessionUpdateParams deserialize(Message message) {
            return decode(new Decoder(message));
        }

        public static PictureInPictureSessionUpdateParams deserialize(ByteBuffer data) {
            return deserialize(new Message(data, new ArrayList<>()));
        }

        /**
         * Returns null for a null decoder. Fields are read out of offset order, but each read
         * names its own absolute offset, so the order does not matter. What matters is that every
         * offset and nullability flag matches encode.
         */
        public static PictureInPictureSessionUpdateParams decode(Decoder decoder) {
            if (decoder == null) {
                return null;
            }
            decoder.increaseStackDepth();
            PictureInPictureSessionUpdateParams result;
            try {
                DataHeader mainDataHeader = decoder.readAndValidateDataHeader(VERSION_ARRAY);
                int elementsOrVersion = mainDataHeader.elementsOrVersion;
                result = new PictureInPictureSessionUpdateParams(elementsOrVersion);
                result.playerId = decoder.readInt(8);
                // false makes the player field non-nullable, so an absent value fails decoding.
                result.player = decoder.readAssociatedServiceInterfaceNotSupported(12, false);
                result.originalId = SurfaceId.decode(decoder.readPointer(24, false));
                result.sourceSize = Size.decode(decoder.readPointer(32, false));
                // The boolean is bit 0 of byte 20, which lies before the originalId pointer at 24.
                result.showPlayPauseButton = decoder.readBoolean(20, 0);
            } finally {
                decoder.decreaseStackDepth();
            }
            return result;
        }

        @Override
        protected final void encode(Encoder encoder) {
            // Offsets and nullability mirror decode one for one. Changing any of them on only one
            // side breaks messages between the two ends.
            Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
            encoder0.encode(this.playerId, 8);
            encoder0.encode(this.player, 12, false);
            encoder0.encode(this.originalId, 24, false);
            encoder0.encode(this.sourceSize, 32, false);
            encoder0.encode(this.showPlayPauseButton, 20, 0);
        }
    }

    /**
     * Given to the implementation's stop as its completion callback. It holds the core used for
     * serialization, the receiver that delivered the request, and that request's id.
     */
    static class PictureInPictureSessionStopResponseParamsProxyToResponder implements PictureInPictureSession.Stop_Response {
        private final Core mCore;

        private final MessageReceiver mMessageReceiver;

        private final long mRequestId;

        PictureInPictureSessionStopResponseParamsProxyToResponder(Core core, MessageReceiver messageReceiver, long requestId) {
            mCore = core;
            mMessageReceiver = messageReceiver;
            mRequestId = requestId;
        }

        /**
         * Sends an empty response flagged as a response, with STOP_ORDINAL and the original
         * request id, back through the stored receiver. These are the ordinal and flag that
         * ForwardToCallback checks on the calling side.
         */
        @Override
        public void call() {
            PictureInPictureSessionStopResponseParams _response = new PictureInPictureSessionStopResponseParams();
            ServiceMessage _message = _response.serializeWithHeader(mCore, new MessageHeader(STOP_ORDINAL, MessageHeader.MESSAGE_IS_RESPONSE_FLAG, mRequestId));
            mMessageReceiver.accept(_message);
        }
    }

    /**
     * Registered by Proxy.stop to receive the reply. accept returns true and runs the callback
     * only when the header has STOP_ORDINAL and the response flag, and the empty payload decodes.
     * In every other case it returns false and the callback is not run.
     */
    static class PictureInPictureSessionStopResponseParamsForwardToCallback extends SideEffectFreeCloseable implements MessageReceiver {
        private final PictureInPictureSession.Stop_Response mCallback;

        PictureInPictureSessionStopResponseParamsForwardToCallback(PictureInPictureSession.Stop_Response callback) {
            mCallback = callback;
        }

        @Override
        public boolean accept(Message message) {
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                if (!messageWithHeader.getHeader().validateHeader(STOP_ORDINAL, MessageHeader.MESSAGE_IS_RESPONSE_FLAG)) {
                    return false;
                }
                // Decoded only to check the payload. A malformed payload throws, the callback is
                // skipped, and accept returns false.
                PictureInPictureSessionStopResponseParams.deserialize(messageWithHeader.getPayload());
                mCallback.call();
                return true;
            } catch (DeserializationException e) {
                return false;
            }
        }
    }

    /**
     * Empty request payload for stop: only the 8-byte struct header, at version 0.
     */
    static final class PictureInPictureSessionStopParams extends Struct {
        private static final int STRUCT_SIZE = 8;
        private static final DataHeader[] VERSION_ARRAY = {new DataHeader(8, 0)};
        private static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];

        private PictureInPictureSessionStopParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public PictureInPictureSessionStopParams() {
            this(0);
        }

        public static PictureInPictureSessionStopParams deserialize(Message message) {
            return decode(new Decoder(message));
        }

        public static PictureInPictureSessionStopParams deserialize(ByteBuffer data) {
            return deserialize(new Message(data, new ArrayList<>()));
        }

        /**
         * Returns null for a null decoder. Otherwise it validates the header against the single
         * entry in VERSION_ARRAY and keeps its version. The stack depth is restored in finally
         * even when validation throws.
         */
        public static PictureInPictureSessionStopParams decode(Decoder decoder) {
            if (decoder == null) {
                return null;
            }
            decoder.increaseStackDepth();
            PictureInPictureSessionStopParams result;
            try {
                DataHeader mainDataHeader = decoder.readAndValidateDataHeader(VERSION_ARRAY);
                int elementsOrVersion = mainDataHeader.elementsOrVersion;
                result = new PictureInPictureSessionStopParams(elementsOrVersion);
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
     * Empty reply payload for stop. The reply carries no values; its arrival alone triggers the
     * caller's callback.
     */
    static final class PictureInPictureSessionStopResponseParams extends Struct {
        private static final int STRUCT_SIZE = 8;
        private static final DataHeader[] VERSION_ARRAY = {new DataHeader(8, 0)};
        private static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];

        private PictureInPictureSessionStopResponseParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public PictureInPictureSessionStopResponseParams() {
            this(0);
        }

        public static PictureInPictureSessionStopResponseParams deserialize(Message message) {
            return decode(new Decoder(message));
        }

        public static PictureInPictureSessionStopResponseParams deserialize(ByteBuffer data) {
            return deserialize(new Message(data, new ArrayList<>()));
        }

        /**
         * Same header-only decoding as the request struct. A header that matches no entry in
         * VERSION_ARRAY throws, and ForwardToCallback turns that into false.
         */
        public static PictureInPictureSessionStopResponseParams decode(Decoder decoder) {
            if (decoder == null) {
                return null;
            }
            decoder.increaseStackDepth();
            PictureInPictureSessionStopResponseParams result;
            try {
                DataHeader mainDataHeader = decoder.readAndValidateDataHeader(VERSION_ARRAY);
                int elementsOrVersion = mainDataHeader.elementsOrVersion;
                result = new PictureInPictureSessionStopResponseParams(elementsOrVersion);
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
     * Payload for updateMediaPosition, 16 bytes: the struct header plus one pointer to the
     * MediaPosition at offset 8.
     */
    static final class PictureInPictureSessionUpdateMediaPositionParams extends Struct {
        private static final int STRUCT_SIZE = 16;
        private static final DataHeader[] VERSION_ARRAY = {new DataHeader(16, 0)};
        private static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];
        public MediaPosition position;

        private PictureInPictureSessionUpdateMediaPositionParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public PictureInPictureSessionUpdateMediaPositionParams() {
            this(0);
        }

        public static PictureInPictureSessionUpdateMediaPositionParams deserialize(Message message) {
            return decode(new Decoder(message));
        }

        public static PictureInPictureSessionUpdateMediaPositionParams deserialize(ByteBuffer data) {
            return deserialize(new Message(data, new ArrayList<>()));
        }

        public static PictureInPictureSessionUpdateMediaPositionParams decode(Decoder decoder) {
            if (decoder == null) {
                return null;
            }
            decoder.increaseStackDepth();
            PictureInPictureSessionUpdateMediaPositionParams result;
            try {
                DataHeader mainDataHeader = decoder.readAndValidateDataHeader(VERSION_ARRAY);
                int elementsOrVersion = mainDataHeader.elementsOrVersion;
                result = new PictureInPictureSessionUpdateMediaPositionParams(elementsOrVersion);
                // The pointer is non-nullable, so a missing position fails decoding. The nested
                // struct is then decoded through the sub-decoder that readPointer returns.
                result.position = MediaPosition.decode(decoder.readPointer(8, false));
            } finally {
                decoder.decreaseStackDepth();
            }
            return result;
        }

        @Override
        protected final void encode(Encoder encoder) {
            // Writes the same offset 8, with the same non-nullable flag, that decode reads.
            Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
            encoder0.encode(this.position, 8, false);
        }
    }
}
