/*
 * Carries the popup widget host calls across a message pipe: setting the popup's screen bounds and
 * showing it, which both answer with an empty acknowledgement, and a one-way request to close it.
 * Proxy serializes each call's rectangles into a params struct behind a header holding the call's
 * ordinal. For the two replying calls it also marks the header as expecting a response and
 * registers a ForwardToCallback receiver, which decodes the reply and runs the caller's callback.
 * Stub dispatches by ordinal: the close request arrives through accept, while bounds and show
 * arrive through acceptWithResponder, which hands the implementation a ProxyToResponder bound to
 * the incoming request id so its reply can be matched.
 */
package org.chromium.blink.mojom;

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

class PopupWidgetHost_Internal {
    /**
     * Names the interface and builds both ends; it reports version 0, and each struct below knows
     * only a single version-0 layout.
     */
    public static final Interface.Manager<PopupWidgetHost, PopupWidgetHost.Proxy> MANAGER =
            new Interface.Manager<PopupWidgetHost, PopupWidgetHost.Proxy>() {
                @Override
                public String getName() {
                    return "blink.mojom.PopupWidgetHost";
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
                public Stub buildStub(Core core, PopupWidgetHost impl) {
                    return new Stub(core, impl);
                }

                @Override
                public PopupWidgetHost[] buildArray(int size) {
                    return new PopupWidgetHost[size];
                }
            };

    /**
     * Type numbers used in request headers and reused in reply headers, so a reply is tagged with
     * the same ordinal as its request; both ends of the pipe must agree on them.
     */
    private static final int SET_POPUP_BOUNDS_ORDINAL = 0;
    private static final int SHOW_POPUP_ORDINAL = 1;
    private static final int REQUEST_CLOSE_POPUP_ORDINAL = 2;

    static final class Stub extends Interface.Stub<PopupWidgetHost> {
        Stub(Core core, PopupWidgetHost impl) {
            super(core, impl);
        }

        @Override
        public boolean accept(Message message) {
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                MessageHeader header = messageWithHeader.getHeader();
                // The sync bit is mirrored from the header, so that bit alone never makes
                // validation fail.
                int flags = MessageHeader.NO_FLAG;
                if (header.hasFlag(MessageHeader.MESSAGE_IS_SYNC_FLAG)) {
                    flags |= MessageHeader.MESSAGE_IS_SYNC_FLAG;
                }
                if (!header.validateHeader(flags)) return false;
                switch(header.getType()) {
                    case REQUEST_CLOSE_POPUP_ORDINAL: {
                        // The empty struct is decoded only to validate the payload; a malformed
                        // payload throws before requestClosePopup runs.
                        PopupWidgetHostRequestClosePopupParams.deserialize(messageWithHeader.getPayload());
                        getImpl().requestClosePopup();
                        return true;
                    }
                    // Run-or-close-pipe control message.
                    case InterfaceControlMessagesConstants.RUN_OR_CLOSE_PIPE_MESSAGE_ID:
                        return InterfaceControlMessagesHelper.handleRunOrClosePipe(MANAGER, messageWithHeader);
                    default:
                        return false;
                }
            } catch (DeserializationException e) {
                // Decode errors are logged to standard error and the message is reported as not
                // handled.
                System.err.println(e.toString());
                return false;
            }
        }

        @Override
        public boolean acceptWithResponder(Message message, MessageReceiver receiver) {
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                MessageHeader header = messageWithHeader.getHeader();
                // The expected flags start with expects-response here, so only requests that asked
                // for a reply pass the header check.
                int flags = MessageHeader.MESSAGE_EXPECTS_RESPONSE_FLAG;
                if (header.hasFlag(MessageHeader.MESSAGE_IS_SYNC_FLAG)) {
                    flags |= MessageHeader.MESSAGE_IS_SYNC_FLAG;
                }
                if (!header.validateHeader(flags)) return false;
                switch(header.getType()) {
                    case SET_POPUP_BOUNDS_ORDINAL: {
                        PopupWidgetHostSetPopupBoundsParams data =
                                PopupWidgetHostSetPopupBoundsParams.deserialize(messageWithHeader.getPayload());
                        // The responder captures the request id from this header so that the reply
                        // it sends later is paired with this request; the implementation
                        // acknowledges by calling it.
                        getImpl().setPopupBounds(data.boundsInScreen, new PopupWidgetHostSetPopupBoundsResponseParamsProxyToResponder(getCore(), receiver, header.getRequestId()));
                        return true;
                    }
                    case SHOW_POPUP_ORDINAL: {
                        PopupWidgetHostShowPopupParams data =
                                PopupWidgetHostShowPopupParams.deserialize(messageWithHeader.getPayload());
                        // The two rectangles are passed in decode order, viewport first and then
                        // screen, matching offsets 8 and 16 of the params struct.
                        getImpl().showPopup(data.initialRectInViewport, data.rectInScreen, new PopupWidgetHostShowPopupResponseParamsProxyToResponder(getCore(), receiver, header.getRequestId()));
                        return true;
                    }
                    // Run control message.
                    case InterfaceControlMessagesConstants.RUN_MESSAGE_ID:
                        // Run control messages are answered by the bindings helper through the
                        // same receiver and never reach the implementation.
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

    static final class Proxy extends Interface.AbstractProxy implements PopupWidgetHost.Proxy {
        Proxy(Core core, MessageReceiverWithResponder messageReceiver) {
            super(core, messageReceiver);
        }

        /**
         * Sends the bounds with the expects-response flag and request id 0 in the header and
         * registers a receiver that runs callback when a matching reply arrives; nothing in this
         * method waits for that reply.
         */
        @Override
        public void setPopupBounds(Rect boundsInScreen, PopupWidgetHost.SetPopupBounds_Response callback) {
            PopupWidgetHostSetPopupBoundsParams _message = new PopupWidgetHostSetPopupBoundsParams();
            _message.boundsInScreen = boundsInScreen;
            getProxyHandler().getMessageReceiver().acceptWithResponder(_message.serializeWithHeader(getProxyHandler().getCore(), new MessageHeader(SET_POPUP_BOUNDS_ORDINAL, MessageHeader.MESSAGE_EXPECTS_RESPONSE_FLAG, 0)), new PopupWidgetHostSetPopupBoundsResponseParamsForwardToCallback(callback));
        }

        /**
         * Follows the same pattern as setPopupBounds, storing both rectangles in the params struct
         * before it is serialized under the show ordinal.
         */
        @Override
        public void showPopup(Rect initialRectInViewport, Rect rectInScreen, PopupWidgetHost.ShowPopup_Response callback) {
            PopupWidgetHostShowPopupParams _message = new PopupWidgetHostShowPopupParams();
            _message.initialRectInViewport = initialRectInViewport;
            _message.rectInScreen = rectInScreen;
            getProxyHandler().getMessageReceiver().acceptWithResponder(_message.serializeWithHeader(getProxyHandler().getCore(), new MessageHeader(SHOW_POPUP_ORDINAL, MessageHeader.MESSAGE_EXPECTS_RESPONSE_FLAG, 0)), new PopupWidgetHostShowPopupResponseParamsForwardToCallback(callback));
        }

        /**
         * One-way: the header carries no flags and no callback is registered, so the stub receives
         * it through accept.
         */
        @Override
        public void requestClosePopup() {
            PopupWidgetHostRequestClosePopupParams _message = new PopupWidgetHostRequestClosePopupParams();
            getProxyHandler().getMessageReceiver().accept(_message.serializeWithHeader(getProxyHandler().getCore(), new MessageHeader(REQUEST_CLOSE_POPUP_ORDINAL)));
        }
    }

    /**
     * Reply path of setPopupBounds on the receiving end; one is created for each incoming request
     * and holds what is needed to address the reply.
     */
    static class PopupWidgetHostSetPopupBoundsResponseParamsProxyToResponder implements PopupWidgetHost.SetPopupBounds_Response {
        private final Core mCore;

        private final MessageReceiver mMessageReceiver;

        /**
         * Request id copied from the incoming header; echoing it in the reply is what lets the
         * sender pair the reply with its request.
         */
        private final long mRequestId;

        PopupWidgetHostSetPopupBoundsResponseParamsProxyToResponder(Core core, MessageReceiver messageReceiver, long requestId) {
            mCore = core;
            mMessageReceiver = messageReceiver;
            mRequestId = requestId;
        }

        /**
         * Builds an empty reply struct and sends it under the request's ordinal with the
         * is-response flag and the saved id; for example, a request with id 7 yields a reply
         * header of ordinal 0, the response flag and id 7.
         */
        @Override
        public void call() {
            PopupWidgetHostSetPopupBoundsResponseParams _response = new PopupWidgetHostSetPopupBoundsResponseParams();
            ServiceMessage _message = _response.serializeWithHeader(mCore, new MessageHeader(SET_POPUP_BOUNDS_ORDINAL, MessageHeader.MESSAGE_IS_RESPONSE_FLAG, mRequestId));
            mMessageReceiver.accept(_message);
        }
    }

    /**
     * Sender-side receiver that turns the setPopupBounds reply back into a call of the caller's
     * callback.
     */
    static class PopupWidgetHostSetPopupBoundsResponseParamsForwardToCallback extends SideEffectFreeCloseable implements MessageReceiver {
        private final PopupWidgetHost.SetPopupBounds_Response mCallback;

        PopupWidgetHostSetPopupBoundsResponseParamsForwardToCallback(PopupWidgetHost.SetPopupBounds_Response callback) {
            mCallback = callback;
        }

        @Override
        public boolean accept(Message message) {
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                // Rejects anything that is not a response for this ordinal, so a reply to another
                // call never triggers this callback.
                if (!messageWithHeader.getHeader().validateHeader(SET_POPUP_BOUNDS_ORDINAL, MessageHeader.MESSAGE_IS_RESPONSE_FLAG)) {
                    return false;
                }
                // The reply has no fields, so decoding only validates it; a malformed reply
                // returns false without running the callback and without logging.
                PopupWidgetHostSetPopupBoundsResponseParams.deserialize(messageWithHeader.getPayload());
                mCallback.call();
                return true;
            } catch (DeserializationException e) {
                return false;
            }
        }
    }

    /**
     * Arguments of setPopupBounds: an 8-byte header plus one 8-byte pointer to the rectangle,
     * giving size 16.
     */
    static final class PopupWidgetHostSetPopupBoundsParams extends Struct {
        private static final int STRUCT_SIZE = 16;
        private static final DataHeader[] VERSION_ARRAY = {new DataHeader(16, 0)};
        private static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];
        public Rect boundsInScreen;

        private PopupWidgetHostSetPopupBoundsParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public PopupWidgetHostSetPopupBoundsParams() {
            this(0);
        }

        public static PopupWidgetHostSetPopupBoundsParams deserialize(Message message) {
            return decode(new Decoder(message));
        }

        /**
         * Wraps raw bytes in a Message with no handles attached.
         */
        public static PopupWidgetHostSetPopupBoundsParams deserialize(ByteBuffer data) {
            return deserialize(new Message(data, new ArrayList<>()));
        }

        public static PopupWidgetHostSetPopupBoundsParams decode(Decoder decoder) {
            if (decoder == null) {
                return null;
            }
            // Depth is raised for the nested rectangle and lowered in finally, so it is restored
            // even when decoding throws.
            decoder.increaseStackDepth();
            PopupWidgetHostSetPopupBoundsParams result;
            try {
                DataHeader mainDataHeader = decoder.readAndValidateDataHeader(VERSION_ARRAY);
                int elementsOrVersion = mainDataHeader.elementsOrVersion;
                result = new PopupWidgetHostSetPopupBoundsParams(elementsOrVersion);
                // Follows the pointer at offset 8 and decodes the rectangle it points to; false
                // marks the pointer as non-nullable, so a null pointer is a decode error rather
                // than a null field.
                result.boundsInScreen = Rect.decode(decoder.readPointer(8, false));
            } finally {
                decoder.decreaseStackDepth();
            }
            return result;
        }

        @Override
        protected final void encode(Encoder encoder) {
            // Encodes the rectangle at offset 8, the slot that decode reads, and false again
            // forbids null.
            Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
            encoder0.encode(this.boundsInScreen, 8, false);
        }
    }

    /**
     * Empty reply of setPopupBounds: header only, size 8.
     */
    static final class PopupWidgetHostSetPopupBoundsResponseParams extends Struct {
        private static final int STRUCT_SIZE = 8;
        private static final DataHeader[] VERSION_ARRAY = {new DataHeader(8, 0)};
        private static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];

        private PopupWidgetHostSetPopupBoundsResponseParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public PopupWidgetHostSetPopupBoundsResponseParams() {
            this(0);
        }

        public static PopupWidgetHostSetPopupBoundsResponseParams deserialize(Message message) {
            return decode(new Decoder(message));
        }

        public static PopupWidgetHostSetPopupBoundsResponseParams deserialize(ByteBuffer data) {
            return deserialize(new Message(data, new ArrayList<>()));
        }

        /**
         * Returns null for a null decoder; otherwise validates the header and records the version
         * it carries.
         */
        public static PopupWidgetHostSetPopupBoundsResponseParams decode(Decoder decoder) {
            if (decoder == null) {
                return null;
            }
            decoder.increaseStackDepth();
            PopupWidgetHostSetPopupBoundsResponseParams result;
            try {
                DataHeader mainDataHeader = decoder.readAndValidateDataHeader(VERSION_ARRAY);
                int elementsOrVersion = mainDataHeader.elementsOrVersion;
                result = new PopupWidgetHostSetPopupBoundsResponseParams(elementsOrVersion);
            } finally {
                decoder.decreaseStackDepth();
            }
            return result;
        }

        @Override
        protected final void encode(Encoder encoder) {
            // Only the 8-byte header is written.
            encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
        }
    }

    /**
     * Reply path of showPopup on the receiving end, one per incoming request; it works like the
     * setPopupBounds responder but tags the reply with the show ordinal.
     */
    static class PopupWidgetHostShowPopupResponseParamsProxyToResponder implements PopupWidgetHost.ShowPopup_Response {
        private final Core mCore;

        private final MessageReceiver mMessageReceiver;

        private final long mRequestId;

        PopupWidgetHostShowPopupResponseParamsProxyToResponder(Core core, MessageReceiver messageReceiver, long requestId) {
            mCore = core;
            mMessageReceiver = messageReceiver;
            mRequestId = requestId;
        }

        /**
         * Sends an empty reply under ordinal 1 with the is-response flag and the saved request id.
         */
        @Override
        public void call() {
            PopupWidgetHostShowPopupResponseParams _response = new PopupWidgetHostShowPopupResponseParams();
            ServiceMessage _message = _response.serializeWithHeader(mCore, new MessageHeader(SHOW_POPUP_ORDINAL, MessageHeader.MESSAGE_IS_RESPONSE_FLAG, mRequestId));
            mMessageReceiver.accept(_message);
        }
    }

    /**
     * Sender-side receiver for the showPopup reply; it runs the callback with no arguments once
     * the reply validates.
     */
    static class PopupWidgetHostShowPopupResponseParamsForwardToCallback extends SideEffectFreeCloseable implements MessageReceiver {
        private final PopupWidgetHost.ShowPopup_Response mCallback;

        PopupWidgetHostShowPopupResponseParamsForwardToCallback(PopupWidgetHost.ShowPopup_Response callback) {
            mCallback = callback;
        }

        @Override
        public boolean accept(Message message) {
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                // Checks both the show ordinal and the response flag before reading the payload.
                if (!messageWithHeader.getHeader().validateHeader(SHOW_POPUP_ORDINAL, MessageHeader.MESSAGE_IS_RESPONSE_FLAG)) {
                    return false;
                }
                // This decode only validates the reply; on failure the method returns false and
                // the callback is not run.
                PopupWidgetHostShowPopupResponseParams.deserialize(messageWithHeader.getPayload());
                mCallback.call();
                return true;
            } catch (DeserializationException e) {
                return false;
            }
        }
    }

    /**
     * Arguments of showPopup: an 8-byte header plus two 8-byte pointers at offsets 8 and 16, so 8
     * + 8 + 8 = 24 bytes.
     */
    static final class PopupWidgetHostShowPopupParams extends Struct {
        private static final int STRUCT_SIZE = 24;
        private static final DataHeader[] VERSION_ARRAY = {new DataHeader(24, 0)};
        private static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];
        public Rect initialRectInViewport;
        public Rect rectInScreen;

        private PopupWidgetHostShowPopupParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public PopupWidgetHostShowPopupParams() {
            this(0);
        }

        public static PopupWidgetHostShowPopupParams deserialize(Message message) {
            return decode(new Decoder(message));
        }

        public static PopupWidgetHostShowPopupParams deserialize(ByteBuffer data) {
            return deserialize(new Message(data, new ArrayList<>()));
        }

        public static PopupWidgetHostShowPopupParams decode(Decoder decoder) {
            if (decoder == null) {
                return null;
            }
            // Depth is raised for the nested rectangles and lowered in finally.
            decoder.increaseStackDepth();
            PopupWidgetHostShowPopupParams result;
            try {
                DataHeader mainDataHeader = decoder.readAndValidateDataHeader(VERSION_ARRAY);
                int elementsOrVersion = mainDataHeader.elementsOrVersion;
                result = new PopupWidgetHostShowPopupParams(elementsOrVersion);
                // Each rectangle is read through its own non-nullable pointer; these offsets must
                // stay in step with encode, or the two rectangles would be swapped or misread.
                result.initialRectInViewport = Rect.decode(decoder.readPointer(8, false));
                result.rectInScreen = Rect.decode(decoder.readPointer(16, false));
            } finally {
                decoder.decreaseStackDepth();
            }
            return result;
        }

        @Override
        protected final void encode(Encoder encoder) {
            Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
            // Offsets 8 and 16 mirror decode; swapping them would exchange the viewport and screen
            // rectangles on the receiving side.
            encoder0.encode(this.initialRectInViewport, 8, false);
            encoder0.encode(this.rectInScreen, 16, false);
        }
    }

    /**
     * Empty reply of showPopup: header only, size 8.
     */
    static final class PopupWidgetHostShowPopupResponseParams extends Struct {
        private static final int STRUCT_SIZE = 8;
        private static final DataHeader[] VERSION_ARRAY = {new DataHeader(8, 0)};
        private static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];

        private PopupWidgetHostShowPopupResponseParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public PopupWidgetHostShowPopupResponseParams() {
            this(0);
        }

        public static PopupWidgetHostShowPopupResponseParams deserialize(Message message) {
            return decode(new Decoder(message));
        }

        public static PopupWidgetHostShowPopupResponseParams deserialize(ByteBuffer data) {
            return deserialize(new Message(data, new ArrayList<>()));
        }

        public static PopupWidgetHostShowPopupResponseParams decode(Decoder decoder) {
            if (decoder == null) {
                return null;
            }
            decoder.increaseStackDepth();
            PopupWidgetHostShowPopupResponseParams result;
            try {
                DataHeader mainDataHeader = decoder.readAndValidateDataHeader(VERSION_ARRAY);
                int elementsOrVersion = mainDataHeader.elementsOrVersion;
                result = new PopupWidgetHostShowPopupResponseParams(elementsOrVersion);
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
     * Arguments of requestClosePopup: no fields, header only.
     */
    static final class PopupWidgetHostRequestClosePopupParams extends Struct {
        private static final int STRUCT_SIZE = 8;
        private static final DataHeader[] VERSION_ARRAY = {new DataHeader(8, 0)};
        private static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];

        private PopupWidgetHostRequestClosePopupParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public PopupWidgetHostRequestClosePopupParams() {
            this(0);
        }

        public static PopupWidgetHostRequestClosePopupParams deserialize(Message message) {
            return decode(new Decoder(message));
        }

        public static PopupWidgetHostRequestClosePopupParams deserialize(ByteBuffer data) {
            return deserialize(new Message(data, new ArrayList<>()));
        }

        /**
         * Yields a field-less instance once the header validates, and null for a null decoder.
         */
        public static PopupWidgetHostRequestClosePopupParams decode(Decoder decoder) {
            if (decoder == null) {
                return null;
            }
            decoder.increaseStackDepth();
            PopupWidgetHostRequestClosePopupParams result;
            try {
                DataHeader mainDataHeader = decoder.readAndValidateDataHeader(VERSION_ARRAY);
                int elementsOrVersion = mainDataHeader.elementsOrVersion;
                result = new PopupWidgetHostRequestClosePopupParams(elementsOrVersion);
            } finally {
                decoder.decreaseStackDepth();
            }
            return result;
        }

        @Override
        protected final void encode(Encoder encoder) {
            // Only the header is written.
            encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
        }
    }
}
