/*
 * Carries the RenderAccessibility interface over a Mojo message pipe in both directions. On the
 * calling side, Proxy packs each method's arguments into a params struct. It serializes that
 * struct behind a MessageHeader whose type is the method's ordinal and hands it to the message
 * receiver. On the receiving side, Stub checks the header, decodes the matching params struct and
 * calls the wrapped implementation. Only hitTest gets a reply: the stub gives the implementation a
 * RenderAccessibilityHitTestResponseParamsProxyToResponder that sends the answer back under the
 * request's id, and on the calling side RenderAccessibilityHitTestResponseParamsForwardToCallback
 * decodes it for the caller's callback. Both ends must agree on every ordinal, struct size and
 * field offset for messages to decode.
 */
package org.chromium.blink.mojom;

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

class RenderAccessibility_Internal {
    /**
     * Factory the bindings use to name the interface, report version 0, and build a Proxy, a Stub
     * or a typed array. Both stub paths also pass it to the interface control helpers.
     */
    public static final Interface.Manager<RenderAccessibility, RenderAccessibility.Proxy> MANAGER =
            new Interface.Manager<RenderAccessibility, RenderAccessibility.Proxy>() {
                @Override
                public String getName() {
                    return "blink.mojom.RenderAccessibility";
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
                public Stub buildStub(Core core, RenderAccessibility impl) {
                    return new Stub(core, impl);
                }

                @Override
                public RenderAccessibility[] buildArray(int size) {
                    return new RenderAccessibility[size];
                }
            };

    /**
     * Message type numbers, one per method. The proxy writes them into each header and the stub
     * switches on them, so renumbering one side alone sends calls to the wrong method or gets them
     * rejected.
     */
    private static final int HIT_TEST_ORDINAL = 0;
    private static final int PERFORM_ACTION_ORDINAL = 1;
    private static final int RESET_ORDINAL = 2;
    private static final int FATAL_ERROR_ORDINAL = 3;
    private static final int SET_MODE_ORDINAL = 4;

    /**
     * Receiving end: turns validated incoming messages into calls on the implementation returned
     * by getImpl().
     */
    static final class Stub extends Interface.Stub<RenderAccessibility> {
        Stub(Core core, RenderAccessibility impl) {
            super(core, impl);
        }

        /**
         * Handles messages that expect no reply. It returns true only when the type is known and
         * the payload decodes; otherwise it returns false so the caller can treat the message as
         * rejected.
         */
        @Override
        public boolean accept(Message message) {
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                MessageHeader header = messageWithHeader.getHeader();
                // The sync bit is copied from the header into the expected flags, so a message
                // passes with or without it, while any other flag, such as one asking for a reply,
                // still fails validation.
                int flags = MessageHeader.NO_FLAG;
                if (header.hasFlag(MessageHeader.MESSAGE_IS_SYNC_FLAG)) {
                    flags |= MessageHeader.MESSAGE_IS_SYNC_FLAG;
                }
                // The header is checked before the type switch, so a message with unexpected flags
                // is refused whatever its type.
                if (!header.validateHeader(flags)) return false;
                switch(header.getType()) {
                    case PERFORM_ACTION_ORDINAL: {
                        RenderAccessibilityPerformActionParams data = RenderAccessibilityPerformActionParams.deserialize(messageWithHeader.getPayload());
                        getImpl().performAction(data.action);
                        return true;
                    }
                    case RESET_ORDINAL: {
                        RenderAccessibilityResetParams data = RenderAccessibilityResetParams.deserialize(messageWithHeader.getPayload());
                        getImpl().reset(data.ackToken);
                        return true;
                    }
                    case FATAL_ERROR_ORDINAL: {
                        // The fatalError payload has no fields, but decoding it still checks its
                        // data header before the implementation is called.
                        RenderAccessibilityFatalErrorParams.deserialize(messageWithHeader.getPayload());
                        getImpl().fatalError();
                        return true;
                    }
                    case SET_MODE_ORDINAL: {
                        RenderAccessibilitySetModeParams data = RenderAccessibilitySetModeParams.deserialize(messageWithHeader.getPayload());
                        getImpl().setMode(data.modeFlags, data.ackToken);
                        return true;
                    }
                    // Run-or-close-pipe control message.
                    case InterfaceControlMessagesConstants.RUN_OR_CLOSE_PIPE_MESSAGE_ID:
                        return InterfaceControlMessagesHelper.handleRunOrClosePipe(MANAGER, messageWithHeader);
                    // Any type with no one-way handler ends here, including HIT_TEST_ORDINAL sent
                    // without the reply flag, and is refused.
                    default:
                        return false;
                }
            } catch (DeserializationException e) {
                System.err.println(e.toString());
                return false;
            }
        }

        /**
         * Handles messages that expect a reply. The expected flags start from
         * MESSAGE_EXPECTS_RESPONSE_FLAG, so a one-way message routed here fails validation.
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
                    case HIT_TEST_ORDINAL: {
                        RenderAccessibilityHitTestParams data =
                                RenderAccessibilityHitTestParams.deserialize(messageWithHeader.getPayload());
                        // The responder keeps the header's request id and the receiver the request
                        // came in on, so the implementation can answer later by calling it.
                        getImpl().hitTest(data.point, data.eventToFire, data.requestId, new RenderAccessibilityHitTestResponseParamsProxyToResponder(getCore(), receiver, header.getRequestId()));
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
     * Sending end. Each method serializes exactly one message and returns without waiting; only
     * hitTest's result comes back, through its callback.
     */
    static final class Proxy extends Interface.AbstractProxy implements RenderAccessibility.Proxy {
        Proxy(Core core, MessageReceiverWithResponder messageReceiver) {
            super(core, messageReceiver);
        }

        @Override
        public void hitTest(org.chromium.gfx.mojom.Point point, int eventToFire, int requestId, RenderAccessibility.HitTest_Response callback) {
            RenderAccessibilityHitTestParams _message = new RenderAccessibilityHitTestParams();
            _message.point = point;
            _message.eventToFire = eventToFire;
            _message.requestId = requestId;
            // Sent with the expects-response flag and request id 0. The forwarder passed alongside
            // receives the reply message and unpacks it for the callback.
            getProxyHandler().getMessageReceiver().acceptWithResponder(_message.serializeWithHeader(getProxyHandler().getCore(), new MessageHeader(HIT_TEST_ORDINAL, MessageHeader.MESSAGE_EXPECTS_RESPONSE_FLAG, 0)), new RenderAccessibilityHitTestResponseParamsForwardToCallback(callback));
        }

        @Override
        public void performAction(org.chromium.ax.mojom.AxActionData action) {
            RenderAccessibilityPerformActionParams _message = new RenderAccessibilityPerformActionParams();
            _message.action = action;
            // One-way send: the header carries only the ordinal, so the stub's accept path handles
            // it.
            getProxyHandler().getMessageReceiver().accept(_message.serializeWithHeader(getProxyHandler().getCore(), new MessageHeader(PERFORM_ACTION_ORDINAL)));
        }

        @Override
        public void reset(int ackToken) {
            RenderAccessibilityResetParams _message = new RenderAccessibilityResetParams();
            _message.ackToken = ackToken;
            getProxyHandler().getMessageReceiver().accept(_message.serializeWithHeader(getProxyHandler().getCore(), new MessageHeader(RESET_ORDINAL)));
        }

        @Override
        public void fatalError() {
            // Even with no arguments an empty params struct is serialized, so the stub still finds
            // a header to validate and a payload to decode.
            RenderAccessibilityFatalErrorParams _message = new RenderAccessibilityFatalErrorParams();
            getProxyHandler().getMessageReceiver().accept(_message.serializeWithHeader(getProxyHandler().getCore(), new MessageHeader(FATAL_ERROR_ORDINAL)));
        }

        @Override
        public void setMode(org.chromium.ax.mojom.AxMode modeFlags, int ackToken) {
            RenderAccessibilitySetModeParams _message = new RenderAccessibilitySetModeParams();
            _message.modeFlags = modeFlags;
            _message.ackToken = ackToken;
            // The mode flags and ackToken travel together in one message; the stub hands both to a
            // single setMode call.
            getProxyHandler().getMessageReceiver().accept(_message.serializeWithHeader(getProxyHandler().getCore(), new MessageHeader(SET_MODE_ORDINAL)));
        }
    }

    /**
     * Stub-side reply handle given to the hitTest implementation. Each call sends one reply
     * message over the receiver the request arrived on.
     */
    static class RenderAccessibilityHitTestResponseParamsProxyToResponder implements RenderAccessibility.HitTest_Response {
        private final Core mCore;

        private final MessageReceiver mMessageReceiver;

        /**
         * Id of the request being answered, copied into the reply header so the sender can match
         * the reply to its request.
         */
        private final long mRequestId;

        RenderAccessibilityHitTestResponseParamsProxyToResponder(Core core, MessageReceiver messageReceiver, long requestId) {
            mCore = core;
            mMessageReceiver = messageReceiver;
            mRequestId = requestId;
        }

        @Override
        public void call(HitTestResponse response) {
            RenderAccessibilityHitTestResponseParams _response = new RenderAccessibilityHitTestResponseParams();
            _response.response = response;
            // The reply reuses HIT_TEST_ORDINAL and is flagged as a response. Those are the two
            // values the forwarder on the other end checks with validateHeader.
            ServiceMessage _message = _response.serializeWithHeader(mCore, new MessageHeader(HIT_TEST_ORDINAL, MessageHeader.MESSAGE_IS_RESPONSE_FLAG, mRequestId));
            mMessageReceiver.accept(_message);
        }
    }

    /**
     * Proxy-side receiver for the hitTest reply. Closing it has no side effects.
     */
    static class RenderAccessibilityHitTestResponseParamsForwardToCallback extends SideEffectFreeCloseable implements MessageReceiver {
        private final RenderAccessibility.HitTest_Response mCallback;

        RenderAccessibilityHitTestResponseParamsForwardToCallback(RenderAccessibility.HitTest_Response callback) {
            mCallback = callback;
        }

        @Override
        public boolean accept(Message message) {
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                // Only a message of type HIT_TEST_ORDINAL flagged as a response is accepted;
                // anything else is refused before the payload is read.
                if (!messageWithHeader.getHeader().validateHeader(HIT_TEST_ORDINAL, MessageHeader.MESSAGE_IS_RESPONSE_FLAG)) {
                    return false;
                }
                RenderAccessibilityHitTestResponseParams response = RenderAccessibilityHitTestResponseParams.deserialize(messageWithHeader.getPayload());
                mCallback.call(response.response);
                return true;
            } catch (DeserializationException e) {
                return false;
            }
        }
    }

    /**
     * Wire form of hitTest's arguments, 24 bytes: an 8-byte header, the point pointer at offset 8,
     * eventToFire at 16 and requestId at 20.
     */
    static final class RenderAccessibilityHitTestParams extends Struct {
        private static final int STRUCT_SIZE = 24;
        /**
         * Only version 0 is listed, so readAndValidateDataHeader checks incoming headers against
         * this one 24-byte layout.
         */
        private static final DataHeader[] VERSION_ARRAY = {new DataHeader(24, 0)};
        private static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];
        public org.chromium.gfx.mojom.Point point;
        public int eventToFire;
        public int requestId;

        private RenderAccessibilityHitTestParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public RenderAccessibilityHitTestParams() {
            this(0);
        }

        /**
         * Builds a Decoder over the whole message. The ByteBuffer overload below first wraps the
         * bytes in a Message with an empty handle list.
         */
        public static RenderAccessibilityHitTestParams deserialize(Message message) {
            return decode(new Decoder(message));
        }

        public static RenderAccessibilityHitTestParams deserialize(ByteBuffer data) {
            return deserialize(new Message(data, new ArrayList<>()));
        }

        /**
         * Returns null for a null decoder. The stack depth is raised before reading and lowered in
         * finally, so it is restored even when a read throws DeserializationException.
         */
        public static RenderAccessibilityHitTestParams decode(Decoder decoder) {
            if (decoder == null) {
                return null;
            }
            decoder.increaseStackDepth();
            RenderAccessibilityHitTestParams result;
            try {
                DataHeader mainDataHeader = decoder.readAndValidateDataHeader(VERSION_ARRAY);
                int elementsOrVersion = mainDataHeader.elementsOrVersion;
                // The struct records the version found in the incoming header, not the constant it
                // was built against.
                result = new RenderAccessibilityHitTestParams(elementsOrVersion);
                // The point is stored out of line behind a pointer at offset 8. The false argument
                // marks that pointer as not nullable.
                result.point = org.chromium.gfx.mojom.Point.decode(decoder.readPointer(8, false));
                result.eventToFire = decoder.readInt(16);
                result.requestId = decoder.readInt(20);
            } finally {
                decoder.decreaseStackDepth();
            }
            return result;
        }

        @Override
        protected final void encode(Encoder encoder) {
            Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
            encoder0.encode(this.point, 8, false);
            encoder0.encode(this.eventToFire, 16);
            encoder0.encode(this.requestId, 20);
        }
    }

    /**
     * Wire form of the hitTest reply, 16 bytes: an 8-byte header plus one non-nullable pointer at
     * offset 8 to the HitTestResponse.
     */
    static final class RenderAccessibilityHitTestResponseParams extends Struct {
        private static final int STRUCT_SIZE = 16;
        private static final DataHeader[] VERSION_ARRAY = {new DataHeader(16, 0)};
        private static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];
        public HitTestResponse response;

        private RenderAccessibilityHitTestResponseParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public RenderAccessibilityHitTestResponseParams() {
            this(0);
        }

        public static RenderAccessibilityHitTestResponseParams deserialize(Message message) {
            return decode(new Decoder(message));
        }

        public static RenderAccessibilityHitTestResponseParams deserialize(ByteBuffer data) {
            return deserialize(new Message(data, new ArrayList<>()));
        }

        public static RenderAccessibilityHitTestResponseParams decode(Decoder decoder) {
            if (decoder == null) {
                return null;
            }
            decoder.increaseStackDepth();
            RenderAccessibilityHitTestResponseParams result;
            try {
                DataHeader mainDataHeader = decoder.readAndValidateDataHeader(VERSION_ARRAY);
                int elementsOrVersion = mainDataHeader.elementsOrVersion;
                result = new RenderAccessibilityHitTestResponseParams(elementsOrVersion);
                // A reply with no response struct is not allowed, because the pointer is read as
                // not nullable.
                result.response = HitTestResponse.decode(decoder.readPointer(8, false));
            } finally {
                decoder.decreaseStackDepth();
            }
            return result;
        }

        @Override
        protected final void encode(Encoder encoder) {
            Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
            encoder0.encode(this.response, 8, false);
        }
    }

    /**
     * Wire form of performAction's argument, 16 bytes: the header plus a pointer at offset 8 to
     * the action data.
     */
    static final class RenderAccessibilityPerformActionParams extends Struct {
        private static final int STRUCT_SIZE = 16;
        private static final DataHeader[] VERSION_ARRAY = {new DataHeader(16, 0)};
        private static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];
        public org.chromium.ax.mojom.AxActionData action;

        private RenderAccessibilityPerformActionParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public RenderAccessibilityPerformActionParams() {
            this(0);
        }

        public static RenderAccessibilityPerformActionParams deserialize(Message message) {
            return decode(new Decoder(message));
        }

        public static RenderAccessibilityPerformActionParams deserialize(ByteBuffer data) {
            return deserialize(new Message(data, new ArrayList<>()));
        }

        public static RenderAccessibilityPerformActionParams decode(Decoder decoder) {
            if (decoder == null) {
                return null;
            }
            decoder.increaseStackDepth();
            RenderAccessibilityPerformActionParams result;
            try {
                DataHeader mainDataHeader = decoder.readAndValidateDataHeader(VERSION_ARRAY);
                int elementsOrVersion = mainDataHeader.elementsOrVersion;
                result = new RenderAccessibilityPerformActionParams(elementsOrVersion);
                result.action = org.chromium.ax.mojom.AxActionData.decode(decoder.readPointer(8, false));
            } finally {
                decoder.decreaseStackDepth();
            }
            return result;
        }

        @Override
        protected final void encode(Encoder encoder) {
            Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
            encoder0.encode(this.action, 8, false);
        }
    }

    /**
     * Wire form of reset, 16 bytes: the header plus the 4-byte ackToken at offset 8. The last 4
     * bytes pad the size up to a multiple of 8 (8 + 4 = 12, rounded to 16).
     */
    static final class RenderAccessibilityResetParams extends Struct {
        private static final int STRUCT_SIZE = 16;
        private static final DataHeader[] VERSION_ARRAY = {new DataHeader(16, 0)};
        private static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];
        public int ackToken;

        private RenderAccessibilityResetParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public RenderAccessibilityResetParams() {
            this(0);
        }

        public static RenderAccessibilityResetParams deserialize(Message message) {
            return decode(new Decoder(message));
        }

        public static RenderAccessibilityResetParams deserialize(ByteBuffer data) {
            return deserialize(new Message(data, new ArrayList<>()));
        }

        public static RenderAccessibilityResetParams decode(Decoder decoder) {
            if (decoder == null) {
                return null;
            }
            decoder.increaseStackDepth();
            RenderAccessibilityResetParams result;
            try {
                DataHeader mainDataHeader = decoder.readAndValidateDataHeader(VERSION_ARRAY);
                int elementsOrVersion = mainDataHeader.elementsOrVersion;
                result = new RenderAccessibilityResetParams(elementsOrVersion);
                result.ackToken = decoder.readInt(8);
            } finally {
                decoder.decreaseStackDepth();
            }
            return result;
        }

        @Override
        protected final void encode(Encoder encoder) {
            Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
            encoder0.encode(this.ackToken, 8);
        }
    }

    /**
     * Wire form of fatalError, which has no arguments: 8 bytes, the header alone.
     */
    static final class RenderAccessibilityFatalErrorParams extends Struct {
        private static final int STRUCT_SIZE = 8;
        private static final DataHeader[] VERSION_ARRAY = {new DataHeader(8, 0)};
        private static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];

        private RenderAccessibilityFatalErrorParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public RenderAccessibilityFatalErrorParams() {
            this(0);
        }

        public static RenderAccessibilityFatalErrorParams deserialize(Message message) {
            return decode(new Decoder(message));
        }

        public static RenderAccessibilityFatalErrorParams deserialize(ByteBuffer data) {
            return deserialize(new Message(data, new ArrayList<>()));
        }

        public static RenderAccessibilityFatalErrorParams decode(Decoder decoder) {
            if (decoder == null) {
                return null;
            }
            decoder.increaseStackDepth();
            RenderAccessibilityFatalErrorParams result;
            try {
                DataHeader mainDataHeader = decoder.readAndValidateDataHeader(VERSION_ARRAY);
                int elementsOrVersion = mainDataHeader.elementsOrVersion;
                // No fields follow the header, so the version is the only thing read.
                result = new RenderAccessibilityFatalErrorParams(elementsOrVersion);
            } finally {
                decoder.decreaseStackDepth();
            }
            return result;
        }

        @Override
        protected final void encode(Encoder encoder) {
            // Called even though there are no fields, because this call is what writes the struct
            // header.
            encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
        }
    }

    /**
     * Wire form of setMode, 24 bytes: the header, a pointer to the mode flags at offset 8,
     * ackToken at 16, then 4 bytes of padding.
     */
    static final class RenderAccessibilitySetModeParams extends Struct {
        private static final int STRUCT_SIZE = 24;
        private static final DataHeader[] VERSION_ARRAY = {new DataHeader(24, 0)};
        private static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];
        public org.chromium.ax.mojom.AxMode modeFlags;
        public int ackToken;

        private RenderAccessibilitySetModeParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public RenderAccessibilitySetModeParams() {
            this(0);
        }

        public static RenderAccessibilitySetModeParams deserialize(Message message) {
            return decode(new Decoder(message));
        }

        public static RenderAccessibilitySetModeParams deserialize(ByteBuffer data) {
            return deserialize(new Message(data, new ArrayList<>()));
        }

        public static RenderAccessibilitySetModeParams decode(Decoder decoder) {
            if (decoder == null) {
                return null;
            }
            decoder.increaseStackDepth();
            RenderAccessibilitySetModeParams result;
            try {
                DataHeader mainDataHeader = decoder.readAndValidateDataHeader(VERSION_ARRAY);
                int elementsOrVersion = mainDataHeader.elementsOrVersion;
                result = new RenderAccessibilitySetModeParams(elementsOrVersion);
                result.modeFlags = org.chromium.ax.mojom.AxMode.decode(decoder.readPointer(8, false));
                result.ackToken = decoder.readInt(16);
            } finally {
                decoder.decreaseStackDepth();
            }
            return result;
        }

        @Override
        protected final void encode(Encoder encoder) {
            Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
            // Offsets mirror decode: the mode flags pointer at 8 and ackToken at 16.
            encoder0.encode(this.modeFlags, 8, false);
            encoder0.encode(this.ackToken, 16);
        }
    }
}
