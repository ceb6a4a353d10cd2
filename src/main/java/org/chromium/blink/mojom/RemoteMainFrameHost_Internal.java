/*
 * Binds a four-method interface to its message form. MANAGER names the interface and builds the
 * caller-side Proxy and the receiving Stub. Each Proxy method fills a params struct, serializes it
 * under a header whose type is the method's ordinal, and hands it to the message receiver. Only
 * updateTargetUrl expects a reply, and that reply returns through a forward-to-callback receiver.
 * The Stub validates header flags, switches on the ordinal, decodes the params and calls the
 * implementation, sending updateTargetUrl's reply through a responder keyed by request id. Both
 * sides share the ordinals and struct layouts, so these must stay in step.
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
import org.chromium.url.mojom.Url;

class RemoteMainFrameHost_Internal {
    /**
     * The interface name and version 0 identify this interface, and the factories let the bindings
     * build its proxy, stub or arrays. The Stub also passes MANAGER to the control-message
     * helpers.
     */
    public static final Interface.Manager<RemoteMainFrameHost, RemoteMainFrameHost.Proxy> MANAGER =
            new Interface.Manager<RemoteMainFrameHost, RemoteMainFrameHost.Proxy>() {
                @Override
                public String getName() {
                    return "blink.mojom.RemoteMainFrameHost";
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
                public Stub buildStub(Core core, RemoteMainFrameHost impl) {
                    return new Stub(core, impl);
                }

                @Override
                public RemoteMainFrameHost[] buildArray(int size) {
                    return new RemoteMainFrameHost[size];
                }
            };

    /**
     * These are message type values on the wire. The Proxy writes them into headers, and the Stub
     * switches and the response check read them back, so renumbering one breaks any peer still
     * using the old number.
     */
    private static final int UPDATE_TARGET_URL_ORDINAL = 0;
    private static final int ROUTE_CLOSE_EVENT_ORDINAL = 1;
    private static final int TAKE_FOCUS_ORDINAL = 2;
    private static final int FOCUS_PAGE_ORDINAL = 3;

    /**
     * Turns incoming messages into calls on the implementation. One-way methods arrive through
     * accept, and the method with a reply arrives through acceptWithResponder. Both return false
     * to refuse a message they cannot validate or dispatch.
     */
    static final class Stub extends Interface.Stub<RemoteMainFrameHost> {
        Stub(Core core, RemoteMainFrameHost impl) {
            super(core, impl);
        }

        @Override
        public boolean accept(Message message) {
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                MessageHeader header = messageWithHeader.getHeader();
                // Expected flags start empty and take the sync flag only if the header has it. The
                // header must then pass validateHeader against that set, or the message is
                // refused.
                int flags = MessageHeader.NO_FLAG;
                if (header.hasFlag(MessageHeader.MESSAGE_IS_SYNC_FLAG)) {
                    flags |= MessageHeader.MESSAGE_IS_SYNC_FLAG;
                }
                if (!header.validateHeader(flags)) return false;
                switch(header.getType()) {
                    // The decoded params are dropped because routeCloseEvent takes no arguments.
                    // Decoding still runs, so a malformed payload throws and is refused before the
                    // implementation is called.
                    case ROUTE_CLOSE_EVENT_ORDINAL: {
                        RemoteMainFrameHostRouteCloseEventParams.deserialize(messageWithHeader.getPayload());
                        getImpl().routeCloseEvent();
                        return true;
                    }
                    case TAKE_FOCUS_ORDINAL: {
                        RemoteMainFrameHostTakeFocusParams data = RemoteMainFrameHostTakeFocusParams.deserialize(messageWithHeader.getPayload());
                        getImpl().takeFocus(data.reverse);
                        return true;
                    }
                    case FOCUS_PAGE_ORDINAL: {
                        // As with the close event, the payload is decoded only so a bad one is
                        // refused, and the call then takes no arguments.
                        RemoteMainFrameHostFocusPageParams.deserialize(messageWithHeader.getPayload());
                        getImpl().focusPage();
                        return true;
                    }
                    // Run-or-close-pipe control message.
                    case InterfaceControlMessagesConstants.RUN_OR_CLOSE_PIPE_MESSAGE_ID:
                        // Control messages go to the shared helper, which needs MANAGER to know
                        // which interface it is handling.
                        return InterfaceControlMessagesHelper.handleRunOrClosePipe(MANAGER, messageWithHeader);
                    // Anything else is refused here, including the update-target-URL ordinal,
                    // which is dispatched only through acceptWithResponder.
                    default:
                        return false;
                }
            } catch (DeserializationException e) {
                // Decode errors are logged to standard error and turned into a false result
                // instead of propagating to the caller.
                System.err.println(e.toString());
                return false;
            }
        }

        @Override
        public boolean acceptWithResponder(Message message, MessageReceiver receiver) {
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                MessageHeader header = messageWithHeader.getHeader();
                // Here the response flag is mandatory in the expected set, and sync is added only
                // when present.
                int flags = MessageHeader.MESSAGE_EXPECTS_RESPONSE_FLAG;
                if (header.hasFlag(MessageHeader.MESSAGE_IS_SYNC_FLAG)) {
                    flags |= MessageHeader.MESSAGE_IS_SYNC_FLAG;
                }
                if (!header.validateHeader(flags)) return false;
                switch(header.getType()) {
                    case UPDATE_TARGET_URL_ORDINAL: {
                        RemoteMainFrameHostUpdateTargetUrlParams data =
                                RemoteMainFrameHostUpdateTargetUrlParams.deserialize(messageWithHeader.getPayload());
                        // The responder captures the core, the reply receiver and this request's
                        // id. When the implementation calls it, the reply is matched to this
                        // request.
                        getImpl().updateTargetUrl(data.targetUrl, new RemoteMainFrameHostUpdateTargetUrlResponseParamsProxyToResponder(getCore(), receiver, header.getRequestId()));
                        return true;
                    }
                    // Run control message.
                    case InterfaceControlMessagesConstants.RUN_MESSAGE_ID:
                        // Run control messages also get the receiver, since they are answered.
                        return InterfaceControlMessagesHelper.handleRun(getCore(), MANAGER, messageWithHeader, receiver);
                    default:
                        // One-way ordinals such as take-focus land here and are refused when sent
                        // as needing a reply.
                        return false;
                }
            } catch (DeserializationException e) {
                System.err.println(e.toString());
                return false;
            }
        }
    }

    /**
     * Caller side: every method builds its params struct, serializes it with a header carrying the
     * method ordinal, and sends it through the proxy handler's receiver.
     */
    static final class Proxy extends Interface.AbstractProxy implements RemoteMainFrameHost.Proxy {
        Proxy(Core core, MessageReceiverWithResponder messageReceiver) {
            super(core, messageReceiver);
        }

        @Override
        public void updateTargetUrl(Url targetUrl, RemoteMainFrameHost.UpdateTargetUrl_Response callback) {
            RemoteMainFrameHostUpdateTargetUrlParams _message = new RemoteMainFrameHostUpdateTargetUrlParams();
            _message.targetUrl = targetUrl;
            // Sent with the expects-response flag and request id 0. The reply is handed to a
            // forward-to-callback receiver wrapping the caller's callback.
            getProxyHandler().getMessageReceiver().acceptWithResponder(_message.serializeWithHeader(getProxyHandler().getCore(), new MessageHeader(UPDATE_TARGET_URL_ORDINAL, MessageHeader.MESSAGE_EXPECTS_RESPONSE_FLAG, 0)), new RemoteMainFrameHostUpdateTargetUrlResponseParamsForwardToCallback(callback));
        }

        @Override
        public void routeCloseEvent() {
            RemoteMainFrameHostRouteCloseEventParams _message = new RemoteMainFrameHostRouteCloseEventParams();
            // The header holds only the ordinal with no flags, so no reply is expected or waited
            // for.
            getProxyHandler().getMessageReceiver().accept(_message.serializeWithHeader(getProxyHandler().getCore(), new MessageHeader(ROUTE_CLOSE_EVENT_ORDINAL)));
        }

        @Override
        public void takeFocus(boolean reverse) {
            RemoteMainFrameHostTakeFocusParams _message = new RemoteMainFrameHostTakeFocusParams();
            _message.reverse = reverse;
            getProxyHandler().getMessageReceiver().accept(_message.serializeWithHeader(getProxyHandler().getCore(), new MessageHeader(TAKE_FOCUS_ORDINAL)));
        }

        @Override
        public void focusPage() {
            RemoteMainFrameHostFocusPageParams _message = new RemoteMainFrameHostFocusPageParams();
            getProxyHandler().getMessageReceiver().accept(_message.serializeWithHeader(getProxyHandler().getCore(), new MessageHeader(FOCUS_PAGE_ORDINAL)));
        }
    }

    /**
     * Reply path on the receiving side for updateTargetUrl, created once per request by
     * acceptWithResponder.
     */
    static class RemoteMainFrameHostUpdateTargetUrlResponseParamsProxyToResponder implements RemoteMainFrameHost.UpdateTargetUrl_Response {
        private final Core mCore;

        private final MessageReceiver mMessageReceiver;

        /**
         * Request id taken from the incoming header and echoed in the reply.
         */
        private final long mRequestId;

        RemoteMainFrameHostUpdateTargetUrlResponseParamsProxyToResponder(Core core, MessageReceiver messageReceiver, long requestId) {
            mCore = core;
            mMessageReceiver = messageReceiver;
            mRequestId = requestId;
        }

        @Override
        public void call() {
            // The response struct has no fields, so the reply carries only its header information.
            RemoteMainFrameHostUpdateTargetUrlResponseParams _response = new RemoteMainFrameHostUpdateTargetUrlResponseParams();
            // Uses the same ordinal as the request, plus the response flag and the stored request
            // id, which is what the caller's forward-to-callback check expects.
            ServiceMessage _message = _response.serializeWithHeader(mCore, new MessageHeader(UPDATE_TARGET_URL_ORDINAL, MessageHeader.MESSAGE_IS_RESPONSE_FLAG, mRequestId));
            mMessageReceiver.accept(_message);
        }
    }

    /**
     * Caller-side receiver for the updateTargetUrl reply; it relays a valid reply to the stored
     * callback.
     */
    static class RemoteMainFrameHostUpdateTargetUrlResponseParamsForwardToCallback extends SideEffectFreeCloseable implements MessageReceiver {
        private final RemoteMainFrameHost.UpdateTargetUrl_Response mCallback;

        RemoteMainFrameHostUpdateTargetUrlResponseParamsForwardToCallback(RemoteMainFrameHost.UpdateTargetUrl_Response callback) {
            mCallback = callback;
        }

        @Override
        public boolean accept(Message message) {
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                // Only a response-flagged message with the update-target-URL ordinal is taken.
                // Anything else returns false without calling the callback.
                if (!messageWithHeader.getHeader().validateHeader(UPDATE_TARGET_URL_ORDINAL, MessageHeader.MESSAGE_IS_RESPONSE_FLAG)) {
                    return false;
                }
                // Decoded only to validate the empty payload. A decode failure returns false and
                // the callback is not run.
                RemoteMainFrameHostUpdateTargetUrlResponseParams.deserialize(messageWithHeader.getPayload());
                mCallback.call();
                return true;
            } catch (DeserializationException e) {
                return false;
            }
        }
    }

    /**
     * Takes 16 bytes: the 8-byte header followed by one 8-byte pointer slot for targetUrl at
     * offset 8.
     */
    static final class RemoteMainFrameHostUpdateTargetUrlParams extends Struct {
        private static final int STRUCT_SIZE = 16;
        private static final DataHeader[] VERSION_ARRAY = {new DataHeader(16, 0)};
        private static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];
        public Url targetUrl;

        private RemoteMainFrameHostUpdateTargetUrlParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public RemoteMainFrameHostUpdateTargetUrlParams() {
            this(0);
        }

        public static RemoteMainFrameHostUpdateTargetUrlParams deserialize(Message message) {
            return decode(new Decoder(message));
        }

        public static RemoteMainFrameHostUpdateTargetUrlParams deserialize(ByteBuffer data) {
            return deserialize(new Message(data, new ArrayList<>()));
        }

        public static RemoteMainFrameHostUpdateTargetUrlParams decode(Decoder decoder) {
            if (decoder == null) {
                return null;
            }
            decoder.increaseStackDepth();
            RemoteMainFrameHostUpdateTargetUrlParams result;
            try {
                // The version comes from the header and is kept on the new instance through the
                // constructor.
                DataHeader mainDataHeader = decoder.readAndValidateDataHeader(VERSION_ARRAY);
                int elementsOrVersion = mainDataHeader.elementsOrVersion;
                result = new RemoteMainFrameHostUpdateTargetUrlParams(elementsOrVersion);
                // The pointer is read at offset 8, the same offset encode writes, and Url.decode
                // builds the nested struct from the pointed-to data.
                result.targetUrl = Url.decode(decoder.readPointer(8, false));
            } finally {
                decoder.decreaseStackDepth();
            }
            return result;
        }

        @Override
        protected final void encode(Encoder encoder) {
            Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
            // Offset 8 and the false argument must match the readPointer call in decode.
            encoder0.encode(this.targetUrl, 8, false);
        }
    }

    /**
     * Reply struct for updateTargetUrl with no fields: an 8-byte header at version 0.
     */
    static final class RemoteMainFrameHostUpdateTargetUrlResponseParams extends Struct {
        private static final int STRUCT_SIZE = 8;
        private static final DataHeader[] VERSION_ARRAY = {new DataHeader(8, 0)};
        private static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];

        private RemoteMainFrameHostUpdateTargetUrlResponseParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public RemoteMainFrameHostUpdateTargetUrlResponseParams() {
            this(0);
        }

        public static RemoteMainFrameHostUpdateTargetUrlResponseParams deserialize(Message message) {
            return decode(new Decoder(message));
        }

        public static RemoteMainFrameHostUpdateTargetUrlResponseParams deserialize(ByteBuffer data) {
            return deserialize(new Message(data, new ArrayList<>()));
        }

        public static RemoteMainFrameHostUpdateTargetUrlResponseParams decode(Decoder decoder) {
            if (decoder == null) {
                return null;
            }
            decoder.increaseStackDepth();
            RemoteMainFrameHostUpdateTargetUrlResponseParams result;
            try {
                DataHeader mainDataHeader = decoder.readAndValidateDataHeader(VERSION_ARRAY);
                int elementsOrVersion = mainDataHeader.elementsOrVersion;
                result = new RemoteMainFrameHostUpdateTargetUrlResponseParams(elementsOrVersion);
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
     * Empty params for routeCloseEvent: only the 8-byte header.
     */
    static final class RemoteMainFrameHostRouteCloseEventParams extends Struct {
        private static final int STRUCT_SIZE = 8;
        private static final DataHeader[] VERSION_ARRAY = {new DataHeader(8, 0)};
        private static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];

        private RemoteMainFrameHostRouteCloseEventParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public RemoteMainFrameHostRouteCloseEventParams() {
            this(0);
        }

        public static RemoteMainFrameHostRouteCloseEventParams deserialize(Message message) {
            return decode(new Decoder(message));
        }

        public static RemoteMainFrameHostRouteCloseEventParams deserialize(ByteBuffer data) {
            return deserialize(new Message(data, new ArrayList<>()));
        }

        public static RemoteMainFrameHostRouteCloseEventParams decode(Decoder decoder) {
            if (decoder == null) {
                return null;
            }
            decoder.increaseStackDepth();
            RemoteMainFrameHostRouteCloseEventParams result;
            try {
                DataHeader mainDataHeader = decoder.readAndValidateDataHeader(VERSION_ARRAY);
                int elementsOrVersion = mainDataHeader.elementsOrVersion;
                result = new RemoteMainFrameHostRouteCloseEventParams(elementsOrVersion);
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
     * Takes 16 bytes: the header plus an 8-byte slot in which reverse occupies a single bit.
     */
    static final class RemoteMainFrameHostTakeFocusParams extends Struct {
        private static final int STRUCT_SIZE = 16;
        private static final DataHeader[] VERSION_ARRAY = {new DataHeader(16, 0)};
        private static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];
        public boolean reverse;

        private RemoteMainFrameHostTakeFocusParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public RemoteMainFrameHostTakeFocusParams() {
            this(0);
        }

        public static RemoteMainFrameHostTakeFocusParams deserialize(Message message) {
            return decode(new Decoder(message));
        }

        public static RemoteMainFrameHostTakeFocusParams deserialize(ByteBuffer data) {
            return deserialize(new Message(data, new ArrayList<>()));
        }

        public static RemoteMainFrameHostTakeFocusParams decode(Decoder decoder) {
            if (decoder == null) {
                return null;
            }
            decoder.increaseStackDepth();
            RemoteMainFrameHostTakeFocusParams result;
            try {
                DataHeader mainDataHeader = decoder.readAndValidateDataHeader(VERSION_ARRAY);
                int elementsOrVersion = mainDataHeader.elementsOrVersion;
                result = new RemoteMainFrameHostTakeFocusParams(elementsOrVersion);
                // Reads bit 0 of the byte at offset 8, the position encode writes.
                result.reverse = decoder.readBoolean(8, 0);
            } finally {
                decoder.decreaseStackDepth();
            }
            return result;
        }

        @Override
        protected final void encode(Encoder encoder) {
            Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
            // Stored as bit 0 of the byte at offset 8, right after the header, where decode reads
            // it back.
            encoder0.encode(this.reverse, 8, 0);
        }
    }

    /**
     * Empty params for focusPage: an 8-byte header and nothing after it.
     */
    static final class RemoteMainFrameHostFocusPageParams extends Struct {
        private static final int STRUCT_SIZE = 8;
        private static final DataHeader[] VERSION_ARRAY = {new DataHeader(8, 0)};
        private static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];

        private RemoteMainFrameHostFocusPageParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public RemoteMainFrameHostFocusPageParams() {
            this(0);
        }

        public static RemoteMainFrameHostFocusPageParams deserialize(Message message) {
            return decode(new Decoder(message));
        }

        public static RemoteMainFrameHostFocusPageParams deserialize(ByteBuffer data) {
            return deserialize(new Message(data, new ArrayList<>()));
        }

        public static RemoteMainFrameHostFocusPageParams decode(Decoder decoder) {
            if (decoder == null) {
                return null;
            }
            decoder.increaseStackDepth();
            RemoteMainFrameHostFocusPageParams result;
            try {
                DataHeader mainDataHeader = decoder.readAndValidateDataHeader(VERSION_ARRAY);
                int elementsOrVersion = mainDataHeader.elementsOrVersion;
                result = new RemoteMainFrameHostFocusPageParams(elementsOrVersion);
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
}
