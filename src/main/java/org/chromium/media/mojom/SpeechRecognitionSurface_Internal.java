/*
 * Mojo bindings for an interface with a one-way activate call and a getBounds call that replies
 * with a Rect. For getBounds, Proxy sends empty parameters flagged as expecting a response and
 * registers a ForwardToCallback as the responder. On the receiving side, Stub.acceptWithResponder
 * decodes the request and gives the implementation a ProxyToResponder holding the core, the reply
 * receiver and the request id. When the implementation calls it, the Rect is encoded into a
 * response flagged as a response with that id. Back on the calling side, ForwardToCallback
 * validates and decodes the response and passes the bounds to the caller's callback. Activate goes
 * through Stub.accept and gets no reply.
 */
package org.chromium.media.mojom;

import java.nio.ByteBuffer;
import java.util.ArrayList;

import org.chromium.gfx.mojom.Rect;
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

class SpeechRecognitionSurface_Internal {
    /**
     * Assigned in the static block below. The Stub passes it to the control-message helper.
     */
    public static final Interface.Manager<SpeechRecognitionSurface, SpeechRecognitionSurface.Proxy> MANAGER;
    /**
     * Shared by request and response headers. Both the Proxy and the response path use
     * GET_BOUNDS_ORDINAL, and ForwardToCallback checks for it.
     */
    private static final int ACTIVATE_ORDINAL = 0;
    private static final int GET_BOUNDS_ORDINAL = 1;

    static {
        MANAGER = new Interface.Manager<SpeechRecognitionSurface, SpeechRecognitionSurface.Proxy>() {
            public String getName() {
                return "media.mojom.SpeechRecognitionSurface";
            }

            public int getVersion() {
                return 0;
            }

            public Proxy buildProxy(final Core core, final MessageReceiverWithResponder messageReceiver) {
                return new Proxy(core, messageReceiver);
            }

            public Stub buildStub(final Core core, final SpeechRecognitionSurface impl) {
                return new Stub(core, impl);
            }

            public SpeechRecognitionSurface[] buildArray(final int size) {
                return new SpeechRecognitionSurface[size];
            }
        };
    }

    /**
     * Caller-side receiver for the getBounds reply. It turns the response message back into a call
     * on the caller's callback.
     */
    static class SpeechRecognitionSurfaceGetBoundsResponseParamsForwardToCallback extends SideEffectFreeCloseable implements MessageReceiver {
        private final SpeechRecognitionSurface.GetBounds_Response mCallback;

        SpeechRecognitionSurfaceGetBoundsResponseParamsForwardToCallback(final SpeechRecognitionSurface.GetBounds_Response callback) {
            this.mCallback = callback;
        }

        @Override
        public boolean accept(final Message message) {
            try {
                final ServiceMessage messageWithHeader = message.asServiceMessage();
                // Accepts only a message whose type is GET_BOUNDS_ORDINAL and that carries the
                // response flag. Anything else returns false and the callback is not called.
                if (!messageWithHeader.getHeader().validateHeader(GET_BOUNDS_ORDINAL, MessageHeader.MESSAGE_IS_RESPONSE_FLAG)) {
                    return false;
                }
                final SpeechRecognitionSurfaceGetBoundsResponseParams response = SpeechRecognitionSurfaceGetBoundsResponseParams.deserialize(messageWithHeader.getPayload());
                // The bounds are handed over exactly as decoded. Because the field was read as
                // nullable, they may be null.
                this.mCallback.call(response.bounds);
                return true;
            } catch (DeserializationException e) {
                // On a decode failure the callback is never invoked and nothing is logged; the
                // only signal is the false return.
                return false;
            }
        }
    }

    /**
     * Service-side responder given to the implementation's getBounds. Calling it sends the reply
     * back over the receiver it was built with.
     */
    static class SpeechRecognitionSurfaceGetBoundsResponseParamsProxyToResponder implements SpeechRecognitionSurface.GetBounds_Response {
        private final Core mCore;
        private final MessageReceiver mMessageReceiver;
        /**
         * Taken from the incoming request header so that the reply header carries the same id.
         */
        private final long mRequestId;

        SpeechRecognitionSurfaceGetBoundsResponseParamsProxyToResponder(final Core core, final MessageReceiver messageReceiver, final long requestId) {
            this.mCore = core;
            this.mMessageReceiver = messageReceiver;
            this.mRequestId = requestId;
        }

        @Override
        public void call(final Rect bounds) {
            final SpeechRecognitionSurfaceGetBoundsResponseParams _response = new SpeechRecognitionSurfaceGetBoundsResponseParams();
            _response.bounds = bounds;
            // Ordinal, response flag and the saved request id together form the reply header.
            // ForwardToCallback on the other side checks the ordinal and the flag.
            final ServiceMessage _message = _response.serializeWithHeader(this.mCore, new MessageHeader(GET_BOUNDS_ORDINAL, MessageHeader.MESSAGE_IS_RESPONSE_FLAG, this.mRequestId));
            this.mMessageReceiver.accept(_message);
        }
    }

    /**
     * Sending side. activate uses plain accept, while getBounds uses acceptWithResponder so that a
     * reply can be routed back.
     */
    static final class Proxy extends Interface.AbstractProxy implements SpeechRecognitionSurface.Proxy {
        Proxy(final Core core, final MessageReceiverWithResponder messageReceiver) {
            super(core, messageReceiver);
        }

        @Override
        public void activate() {
            final SpeechRecognitionSurfaceActivateParams _message = new SpeechRecognitionSurfaceActivateParams();
            this.getProxyHandler().getMessageReceiver().accept(_message.serializeWithHeader(this.getProxyHandler().getCore(), new MessageHeader(ACTIVATE_ORDINAL)));
        }

        @Override
        public void getBounds(final SpeechRecognitionSurface.GetBounds_Response callback) {
            final SpeechRecognitionSurfaceGetBoundsParams _message = new SpeechRecognitionSurfaceGetBoundsParams();
            // The request id written here is 0L. The reply is delivered to the ForwardToCallback
            // wrapper passed as the responder, which holds the caller's callback.
            this.getProxyHandler().getMessageReceiver().acceptWithResponder(_message.serializeWithHeader(this.getProxyHandler().getCore(), new MessageHeader(GET_BOUNDS_ORDINAL, MessageHeader.MESSAGE_EXPECTS_RESPONSE_FLAG, 0L)), new SpeechRecognitionSurfaceGetBoundsResponseParamsForwardToCallback(callback));
        }
    }

    static final class Stub extends Interface.Stub<SpeechRecognitionSurface> {
        Stub(final Core core, final SpeechRecognitionSurface impl) {
            super(core, impl);
        }

        /**
         * Takes messages that need no reply. Only ACTIVATE_ORDINAL and the RUN_OR_CLOSE_PIPE
         * control message are handled. A getBounds request arriving here gets false.
         */
        @Override
        public boolean accept(final Message message) {
            try {
                final ServiceMessage messageWithHeader = message.asServiceMessage();
                final MessageHeader header = messageWithHeader.getHeader();
                // Validation starts with no flags for no-reply messages. A sync-marked message
                // adds one more bit to the check.
                int validateFlags = 0;
                if (header.hasFlag(MessageHeader.MESSAGE_IS_SYNC_FLAG)) {
                    validateFlags |= 4;
                }
                if (!header.validateHeader(validateFlags)) {
                    return false;
                }
                switch (header.getType()) {
                    case ACTIVATE_ORDINAL: {
                        // The result is discarded, but decoding still validates the payload
                        // header. A failure throws before activate is called.
                        SpeechRecognitionSurfaceActivateParams.deserialize(messageWithHeader.getPayload());
                        this.getImpl().activate();
                        return true;
                    }
                    case InterfaceControlMessagesConstants.RUN_OR_CLOSE_PIPE_MESSAGE_ID: {
                        return InterfaceControlMessagesHelper.handleRunOrClosePipe(SpeechRecognitionSurface_Internal.MANAGER, messageWithHeader);
                    }
                    default: {
                        return false;
                    }
                }
            } catch (DeserializationException e) {
                System.err.println(e.toString());
                return false;
            }
        }

        @Override
        public boolean acceptWithResponder(final Message message, final MessageReceiver messageReceiver) {
            try {
                final ServiceMessage messageWithHeader = message.asServiceMessage();
                final MessageHeader header = messageWithHeader.getHeader();
                // Starts from flag value 1 instead of the 0 used in accept, so requests that
                // expect a reply are validated differently.
                int validateFlags = 1;
                if (header.hasFlag(MessageHeader.MESSAGE_IS_SYNC_FLAG)) {
                    validateFlags |= 4;
                }
                if (!header.validateHeader(validateFlags)) {
                    return false;
                }
                switch (header.getType()) {
                    case GET_BOUNDS_ORDINAL: {
                        SpeechRecognitionSurfaceGetBoundsParams.deserialize(messageWithHeader.getPayload());
                        // Returns true as soon as the implementation has been handed the
                        // responder. The reply is sent later, when the implementation calls it,
                        // and is not tied to this return.
                        this.getImpl().getBounds(new SpeechRecognitionSurfaceGetBoundsResponseParamsProxyToResponder(this.getCore(), messageReceiver, header.getRequestId()));
                        return true;
                    }
                    case InterfaceControlMessagesConstants.RUN_MESSAGE_ID: {
                        // Control RUN messages get the core, MANAGER and reply receiver, so the
                        // helper can answer on the same pipe.
                        return InterfaceControlMessagesHelper.handleRun(this.getCore(), SpeechRecognitionSurface_Internal.MANAGER, messageWithHeader, messageReceiver);
                    }
                    default: {
                        return false;
                    }
                }
            } catch (DeserializationException e) {
                System.err.println(e.toString());
                return false;
            }
        }
    }

    /**
     * Request parameters for getBounds. It has no fields, so the 8-byte struct is only its data
     * header.
     */
    static final class SpeechRecognitionSurfaceGetBoundsParams extends Struct {
        private static final int STRUCT_SIZE = 8;
        private static final DataHeader[] VERSION_ARRAY;
        private static final DataHeader DEFAULT_STRUCT_INFO;

        private SpeechRecognitionSurfaceGetBoundsParams(final int version) {
            super(SpeechRecognitionSurfaceGetBoundsParams.STRUCT_SIZE, version);
        }

        public SpeechRecognitionSurfaceGetBoundsParams() {
            this(0);
        }

        public static SpeechRecognitionSurfaceGetBoundsParams deserialize(final Message message) {
            return decode(new Decoder(message));
        }

        public static SpeechRecognitionSurfaceGetBoundsParams deserialize(final ByteBuffer data) {
            return deserialize(new Message(data, new ArrayList<>()));
        }

        /**
         * Returns null for a null decoder. Stack depth is raised and then lowered in finally, so a
         * validation throw leaves it balanced.
         */
        public static SpeechRecognitionSurfaceGetBoundsParams decode(final Decoder decoder0) {
            if (decoder0 == null) {
                return null;
            }
            decoder0.increaseStackDepth();
            try {
                final DataHeader mainDataHeader = decoder0.readAndValidateDataHeader(SpeechRecognitionSurfaceGetBoundsParams.VERSION_ARRAY);
                final SpeechRecognitionSurfaceGetBoundsParams result = new SpeechRecognitionSurfaceGetBoundsParams(mainDataHeader.elementsOrVersion);
                return result;
            } finally {
                decoder0.decreaseStackDepth();
            }
        }

        @Override
        protected final void encode(final Encoder encoder) {
            // Writes just the data header; there are no fields after it.
            encoder.getEncoderAtDataOffset(SpeechRecognitionSurfaceGetBoundsParams.DEFAULT_STRUCT_INFO);
        }

        static {
            // Only size 8, version 0 passes readAndValidateDataHeader.
            VERSION_ARRAY = new DataHeader[] { new DataHeader(8, 0) };
            DEFAULT_STRUCT_INFO = SpeechRecognitionSurfaceGetBoundsParams.VERSION_ARRAY[0];
        }
    }

    /**
     * Parameters for activate. It is empty like the getBounds request, with the same 8-byte,
     * version-0 layout.
     */
    static final class SpeechRecognitionSurfaceActivateParams extends Struct {
        private static final int STRUCT_SIZE = 8;
        private static final DataHeader[] VERSION_ARRAY;
        private static final DataHeader DEFAULT_STRUCT_INFO;

        private SpeechRecognitionSurfaceActivateParams(final int version) {
            super(SpeechRecognitionSurfaceActivateParams.STRUCT_SIZE, version);
        }

        public SpeechRecognitionSurfaceActivateParams() {
            this(0);
        }

        public static SpeechRecognitionSurfaceActivateParams deserialize(final Message message) {
            return decode(new Decoder(message));
        }

        public static SpeechRecognitionSurfaceActivateParams deserialize(final ByteBuffer data) {
            return deserialize(new Message(data, new ArrayList<>()));
        }

        /**
         * Same decode steps as the other empty structs: a null decoder gives null, and the stack
         * depth is restored in finally.
         */
        public static SpeechRecognitionSurfaceActivateParams decode(final Decoder decoder0) {
            if (decoder0 == null) {
                return null;
            }
            decoder0.increaseStackDepth();
            try {
                final DataHeader mainDataHeader = decoder0.readAndValidateDataHeader(SpeechRecognitionSurfaceActivateParams.VERSION_ARRAY);
                final SpeechRecognitionSurfaceActivateParams result = new SpeechRecognitionSurfaceActivateParams(mainDataHeader.elementsOrVersion);
                return result;
            } finally {
                decoder0.decreaseStackDepth();
            }
        }

        @Override
        protected final void encode(final Encoder encoder) {
            encoder.getEncoderAtDataOffset(SpeechRecognitionSurfaceActivateParams.DEFAULT_STRUCT_INFO);
        }

        static {
            VERSION_ARRAY = new DataHeader[] { new DataHeader(8, 0) };
            DEFAULT_STRUCT_INFO = SpeechRecognitionSurfaceActivateParams.VERSION_ARRAY[0];
        }
    }

    /**
     * Reply parameters for getBounds, holding one Rect.
     */
    static final class SpeechRecognitionSurfaceGetBoundsResponseParams extends Struct {
        /**
         * 16 bytes: 8 for the data header plus an 8-byte pointer slot for bounds at offset 8.
         */
        private static final int STRUCT_SIZE = 16;
        private static final DataHeader[] VERSION_ARRAY;
        private static final DataHeader DEFAULT_STRUCT_INFO;
        /**
         * May be null. Both decode and encode treat it as nullable, and ForwardToCallback passes
         * it through without a check.
         */
        public Rect bounds;

        private SpeechRecognitionSurfaceGetBoundsResponseParams(final int version) {
            super(SpeechRecognitionSurfaceGetBoundsResponseParams.STRUCT_SIZE, version);
        }

        public SpeechRecognitionSurfaceGetBoundsResponseParams() {
            this(0);
        }

        public static SpeechRecognitionSurfaceGetBoundsResponseParams deserialize(final Message message) {
            return decode(new Decoder(message));
        }

        public static SpeechRecognitionSurfaceGetBoundsResponseParams deserialize(final ByteBuffer data) {
            return deserialize(new Message(data, new ArrayList<>()));
        }

        public static SpeechRecognitionSurfaceGetBoundsResponseParams decode(final Decoder decoder0) {
            if (decoder0 == null) {
                return null;
            }
            decoder0.increaseStackDepth();
            try {
                final DataHeader mainDataHeader = decoder0.readAndValidateDataHeader(SpeechRecognitionSurfaceGetBoundsResponseParams.VERSION_ARRAY);
                final SpeechRecognitionSurfaceGetBoundsResponseParams result = new SpeechRecognitionSurfaceGetBoundsResponseParams(mainDataHeader.elementsOrVersion);
                // Reads the pointer at offset 8 with nullability allowed. The Rect is then decoded
                // from the decoder this returns.
                final Decoder decoder2 = decoder0.readPointer(8, true);
                result.bounds = Rect.decode(decoder2);
                return result;
            } finally {
                decoder0.decreaseStackDepth();
            }
        }

        @Override
        protected final void encode(final Encoder encoder) {
            final Encoder encoder2 = encoder.getEncoderAtDataOffset(SpeechRecognitionSurfaceGetBoundsResponseParams.DEFAULT_STRUCT_INFO);
            // Writes bounds at offset 8 as a nullable pointer, matching the offset and nullability
            // that decode reads.
            encoder2.encode(this.bounds, 8, true);
        }

        static {
            // Only a 16-byte, version-0 header is accepted, which matches STRUCT_SIZE.
            VERSION_ARRAY = new DataHeader[] { new DataHeader(16, 0) };
            DEFAULT_STRUCT_INFO = SpeechRecognitionSurfaceGetBoundsResponseParams.VERSION_ARRAY[0];
        }
    }
}
