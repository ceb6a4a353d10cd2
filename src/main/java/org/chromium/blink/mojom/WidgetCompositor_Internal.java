/*
 * Bindings for an interface with a single call, visualStateRequest, whose request and reply carry
 * no fields. On the calling side, Proxy serializes an empty request flagged as expecting a
 * response and registers a ForwardToCallback receiver, which checks the reply header, decodes the
 * empty reply and runs the caller's callback. On the serving side, Stub.acceptWithResponder checks
 * the header, decodes the request and passes the implementation a ProxyToResponder. Calling that
 * responder sends an empty reply tagged with the original request id. MANAGER ties the interface
 * name and version to the factories for proxies, stubs and arrays.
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

class WidgetCompositor_Internal {
    /**
     * The control-message helpers below receive this manager to answer run and run-or-close-pipe
     * queries for this interface; its version, 0, is what they report.
     */
    public static final Interface.Manager<WidgetCompositor, WidgetCompositor.Proxy> MANAGER =
            new Interface.Manager<WidgetCompositor, WidgetCompositor.Proxy>() {
                @Override
                public String getName() {
                    return "blink.mojom.WidgetCompositor";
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
                public Stub buildStub(Core core, WidgetCompositor impl) {
                    return new Stub(core, impl);
                }

                @Override
                public WidgetCompositor[] buildArray(int size) {
                    return new WidgetCompositor[size];
                }
            };

    /**
     * Used as the message type in both request and reply headers: the stub switches on it, and the
     * reply receiver requires it.
     */
    private static final int VISUAL_STATE_REQUEST_ORDINAL = 0;

    static final class Stub extends Interface.Stub<WidgetCompositor> {
        Stub(Core core, WidgetCompositor impl) {
            super(core, impl);
        }

        /**
         * Handles messages that arrive without a responder. Only the run-or-close-pipe control
         * message is accepted; a visualStateRequest sent this way falls to the default case and
         * returns false.
         */
        @Override
        public boolean accept(Message message) {
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                MessageHeader header = messageWithHeader.getHeader();
                // The sync bit is copied from the header into the expected flags, so a sync
                // message is validated the same way as an async one.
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
                // Expected flags start with expects-response, so a request missing that flag fails
                // validation.
                int flags = MessageHeader.MESSAGE_EXPECTS_RESPONSE_FLAG;
                if (header.hasFlag(MessageHeader.MESSAGE_IS_SYNC_FLAG)) {
                    flags |= MessageHeader.MESSAGE_IS_SYNC_FLAG;
                }
                if (!header.validateHeader(flags)) return false;
                switch(header.getType()) {
                    case VISUAL_STATE_REQUEST_ORDINAL: {
                        // The decoded params have no fields and are never read; decoding only
                        // checks the payload's struct header. A bad header throws, which the catch
                        // below turns into false.
                        WidgetCompositorVisualStateRequestParams data =
                                WidgetCompositorVisualStateRequestParams.deserialize(messageWithHeader.getPayload());
                        // The header's request id is stored in the responder so that the reply can
                        // be matched to this call on the other side.
                        getImpl().visualStateRequest(new WidgetCompositorVisualStateRequestResponseParamsProxyToResponder(getCore(), receiver, header.getRequestId()));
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
     * Client-side implementation: each call becomes one serialized message sent through the proxy
     * handler's receiver.
     */
    static final class Proxy extends Interface.AbstractProxy implements WidgetCompositor.Proxy {
        Proxy(Core core, MessageReceiverWithResponder messageReceiver) {
            super(core, messageReceiver);
        }

        @Override
        public void visualStateRequest(WidgetCompositor.VisualStateRequest_Response callback) {
            WidgetCompositorVisualStateRequestParams _message = new WidgetCompositorVisualStateRequestParams();
            // The request header has the expects-response flag and request id 0; the reply goes to
            // the ForwardToCallback wrapper passed alongside the message.
            getProxyHandler().getMessageReceiver().acceptWithResponder(_message.serializeWithHeader(getProxyHandler().getCore(), new MessageHeader(VISUAL_STATE_REQUEST_ORDINAL, MessageHeader.MESSAGE_EXPECTS_RESPONSE_FLAG, 0)), new WidgetCompositorVisualStateRequestResponseParamsForwardToCallback(callback));
        }
    }

    /**
     * Given to the implementation as the callback; each call() serializes and sends one empty
     * reply through the receiver that came with the request.
     */
    static class WidgetCompositorVisualStateRequestResponseParamsProxyToResponder implements WidgetCompositor.VisualStateRequest_Response {
        private final Core mCore;

        private final MessageReceiver mMessageReceiver;

        private final long mRequestId;

        WidgetCompositorVisualStateRequestResponseParamsProxyToResponder(Core core, MessageReceiver messageReceiver, long requestId) {
            mCore = core;
            mMessageReceiver = messageReceiver;
            mRequestId = requestId;
        }

        @Override
        public void call() {
            WidgetCompositorVisualStateRequestResponseParams _response = new WidgetCompositorVisualStateRequestResponseParams();
            // The reply header reuses the request's ordinal and stored request id and carries the
            // response flag, which is what ForwardToCallback checks on the calling side.
            ServiceMessage _message = _response.serializeWithHeader(mCore, new MessageHeader(VISUAL_STATE_REQUEST_ORDINAL, MessageHeader.MESSAGE_IS_RESPONSE_FLAG, mRequestId));
            mMessageReceiver.accept(_message);
        }
    }

    /**
     * Receives the reply for one visualStateRequest call on the proxy side and turns it into a
     * call on the user's callback.
     */
    static class WidgetCompositorVisualStateRequestResponseParamsForwardToCallback extends SideEffectFreeCloseable implements MessageReceiver {
        private final WidgetCompositor.VisualStateRequest_Response mCallback;

        WidgetCompositorVisualStateRequestResponseParamsForwardToCallback(WidgetCompositor.VisualStateRequest_Response callback) {
            mCallback = callback;
        }

        @Override
        public boolean accept(Message message) {
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                // Rejects any message that is not a response for ordinal 0; the callback is not
                // run in that case.
                if (!messageWithHeader.getHeader().validateHeader(VISUAL_STATE_REQUEST_ORDINAL, MessageHeader.MESSAGE_IS_RESPONSE_FLAG)) {
                    return false;
                }
                // The result is discarded because the reply has no fields; decoding only checks
                // its struct header. If that check throws, the catch returns false and the
                // callback is never run.
                WidgetCompositorVisualStateRequestResponseParams.deserialize(messageWithHeader.getPayload());
                mCallback.call();
                return true;
            } catch (DeserializationException e) {
                return false;
            }
        }
    }

    /**
     * Empty request struct: its 8-byte size holds only the data header, so no fields follow it.
     */
    static final class WidgetCompositorVisualStateRequestParams extends Struct {
        private static final int STRUCT_SIZE = 8;
        /**
         * The only header this struct accepts is size 8 with version 0; readAndValidateDataHeader
         * checks the incoming header against this list.
         */
        private static final DataHeader[] VERSION_ARRAY = {new DataHeader(8, 0)};
        private static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];

        private WidgetCompositorVisualStateRequestParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public WidgetCompositorVisualStateRequestParams() {
            this(0);
        }

        public static WidgetCompositorVisualStateRequestParams deserialize(Message message) {
            return decode(new Decoder(message));
        }

        public static WidgetCompositorVisualStateRequestParams deserialize(ByteBuffer data) {
            return deserialize(new Message(data, new ArrayList<>()));
        }

        /**
         * A null decoder yields null. The stack depth is raised before the header is read and
         * lowered in a finally block, so the depth is restored even when validation throws.
         */
        public static WidgetCompositorVisualStateRequestParams decode(Decoder decoder) {
            if (decoder == null) {
                return null;
            }
            decoder.increaseStackDepth();
            WidgetCompositorVisualStateRequestParams result;
            try {
                DataHeader mainDataHeader = decoder.readAndValidateDataHeader(VERSION_ARRAY);
                int elementsOrVersion = mainDataHeader.elementsOrVersion;
                // The version read from the header is kept on the instance, so a decoded struct
                // records the version the sender used.
                result = new WidgetCompositorVisualStateRequestParams(elementsOrVersion);
            } finally {
                decoder.decreaseStackDepth();
            }
            return result;
        }

        @Override
        protected final void encode(Encoder encoder) {
            // Writes only the data header; with no fields, the struct's encoded form is those 8
            // bytes.
            encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
        }
    }

    /**
     * Empty reply struct with the same layout as the request: an 8-byte header, version 0, and no
     * fields.
     */
    static final class WidgetCompositorVisualStateRequestResponseParams extends Struct {
        private static final int STRUCT_SIZE = 8;
        private static final DataHeader[] VERSION_ARRAY = {new DataHeader(8, 0)};
        private static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];

        private WidgetCompositorVisualStateRequestResponseParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public WidgetCompositorVisualStateRequestResponseParams() {
            this(0);
        }

        public static WidgetCompositorVisualStateRequestResponseParams deserialize(Message message) {
            return decode(new Decoder(message));
        }

        public static WidgetCompositorVisualStateRequestResponseParams deserialize(ByteBuffer data) {
            return deserialize(new Message(data, new ArrayList<>()));
        }

        /**
         * Same decoding path as the request struct: null gives null, the header is checked against
         * VERSION_ARRAY, and the stack depth is restored in the finally block.
         */
        public static WidgetCompositorVisualStateRequestResponseParams decode(Decoder decoder) {
            if (decoder == null) {
                return null;
            }
            decoder.increaseStackDepth();
            WidgetCompositorVisualStateRequestResponseParams result;
            try {
                DataHeader mainDataHeader = decoder.readAndValidateDataHeader(VERSION_ARRAY);
                int elementsOrVersion = mainDataHeader.elementsOrVersion;
                result = new WidgetCompositorVisualStateRequestResponseParams(elementsOrVersion);
            } finally {
                decoder.decreaseStackDepth();
            }
            return result;
        }

        @Override
        protected final void encode(Encoder encoder) {
            // Only the header is written, since the reply has no fields.
            encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
        }
    }
}
