/*
 * Mojo bindings for a one-method interface whose call sends no arguments and gets a boolean back.
 * The Proxy serializes an empty request under ordinal 0 with the expects-response flag, and
 * registers a ForwardToCallback receiver for the reply. That receiver later checks the reply
 * header, decodes the 16-byte response struct and hands its boolean to the caller's callback. On
 * the serving side, the Stub validates the incoming header, decodes the request and gives the
 * implementation a ProxyToResponder. When called, the ProxyToResponder writes the boolean into a
 * response tagged with the original request id. MANAGER builds proxies, stubs and arrays for this
 * interface and is also passed to the control-message helpers.
 */
package org.chromium.device.mojom;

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

class ScreenOrientationListener_Internal {
    /**
     * Interface descriptor: the name string and version 0 identify the interface, and the
     * control-message handlers below receive this object so they can answer queries about it.
     */
    public static final Interface.Manager<ScreenOrientationListener, ScreenOrientationListener.Proxy> MANAGER =
            new Interface.Manager<ScreenOrientationListener, ScreenOrientationListener.Proxy>() {
                @Override
                public String getName() {
                    return "device.mojom.ScreenOrientationListener";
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
                public Stub buildStub(Core core, ScreenOrientationListener impl) {
                    return new Stub(core, impl);
                }

                @Override
                public ScreenOrientationListener[] buildArray(int size) {
                    return new ScreenOrientationListener[size];
                }
            };

    /**
     * Message type shared by the request the Proxy writes, the case the Stub dispatches on and
     * both response paths; all four places must agree on this value.
     */
    private static final int IS_AUTO_ROTATE_ENABLED_BY_USER_ORDINAL = 0;

    static final class Stub extends Interface.Stub<ScreenOrientationListener> {
        Stub(Core core, ScreenOrientationListener impl) {
            super(core, impl);
        }

        @Override
        public boolean accept(Message message) {
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                MessageHeader header = messageWithHeader.getHeader();
                // The sync bit is mirrored from the header into the expected flags, so its
                // presence alone never makes validation fail, while other flag bits are still
                // checked.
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
                    case IS_AUTO_ROTATE_ENABLED_BY_USER_ORDINAL: {
                        // The request struct has no fields; decoding it still checks its data
                        // header, so a malformed payload throws before the implementation is
                        // invoked.
                        ScreenOrientationListenerIsAutoRotateEnabledByUserParams data =
                                ScreenOrientationListenerIsAutoRotateEnabledByUserParams.deserialize(messageWithHeader.getPayload());
                        // The responder captures the core, the reply receiver and this message's
                        // request id; the implementation answers by calling it, possibly later,
                        // and that call sends the reply.
                        getImpl().isAutoRotateEnabledByUser(new ScreenOrientationListenerIsAutoRotateEnabledByUserResponseParamsProxyToResponder(getCore(), receiver, header.getRequestId()));
                        return true;
                    }
                    // Run control message.
                    case InterfaceControlMessagesConstants.RUN_MESSAGE_ID:
                        // Control run messages are answered through the same receiver that carries
                        // method replies.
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
     * Client side: turns a method call into a serialized message and hands it to the proxy
     * handler's receiver.
     */
    static final class Proxy extends Interface.AbstractProxy implements ScreenOrientationListener.Proxy {
        Proxy(Core core, MessageReceiverWithResponder messageReceiver) {
            super(core, messageReceiver);
        }

        @Override
        public void isAutoRotateEnabledByUser(ScreenOrientationListener.IsAutoRotateEnabledByUser_Response callback) {
            ScreenOrientationListenerIsAutoRotateEnabledByUserParams _message = new ScreenOrientationListenerIsAutoRotateEnabledByUserParams();
            // The header carries ordinal 0, the expects-response flag and request id 0; the
            // ForwardToCallback object is registered as the receiver of the reply and holds the
            // caller's callback.
            getProxyHandler().getMessageReceiver().acceptWithResponder(_message.serializeWithHeader(getProxyHandler().getCore(), new MessageHeader(IS_AUTO_ROTATE_ENABLED_BY_USER_ORDINAL, MessageHeader.MESSAGE_EXPECTS_RESPONSE_FLAG, 0)), new ScreenOrientationListenerIsAutoRotateEnabledByUserResponseParamsForwardToCallback(callback));
        }
    }

    /**
     * Server-side callback given to the implementation; it remembers where and under which request
     * id the single reply must be sent.
     */
    static class ScreenOrientationListenerIsAutoRotateEnabledByUserResponseParamsProxyToResponder implements ScreenOrientationListener.IsAutoRotateEnabledByUser_Response {
        private final Core mCore;

        private final MessageReceiver mMessageReceiver;

        private final long mRequestId;

        ScreenOrientationListenerIsAutoRotateEnabledByUserResponseParamsProxyToResponder(Core core, MessageReceiver messageReceiver, long requestId) {
            mCore = core;
            mMessageReceiver = messageReceiver;
            mRequestId = requestId;
        }

        @Override
        public void call(boolean result) {
            // Builds the reply under the same ordinal with the is-response flag and the stored id,
            // so a request that arrived with id 7 is answered with a header whose id is 7.
            ScreenOrientationListenerIsAutoRotateEnabledByUserResponseParams _response = new ScreenOrientationListenerIsAutoRotateEnabledByUserResponseParams();
            _response.result = result;
            ServiceMessage _message = _response.serializeWithHeader(mCore, new MessageHeader(IS_AUTO_ROTATE_ENABLED_BY_USER_ORDINAL, MessageHeader.MESSAGE_IS_RESPONSE_FLAG, mRequestId));
            mMessageReceiver.accept(_message);
        }
    }

    /**
     * Client-side receiver for the reply: it decodes the response and calls the user's callback
     * with the boolean.
     */
    static class ScreenOrientationListenerIsAutoRotateEnabledByUserResponseParamsForwardToCallback extends SideEffectFreeCloseable implements MessageReceiver {
        private final ScreenOrientationListener.IsAutoRotateEnabledByUser_Response mCallback;

        ScreenOrientationListenerIsAutoRotateEnabledByUserResponseParamsForwardToCallback(ScreenOrientationListener.IsAutoRotateEnabledByUser_Response callback) {
            mCallback = callback;
        }

        @Override
        public boolean accept(Message message) {
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                // A reply with another type or without the is-response flag is refused with false,
                // and the callback is not called.
                if (!messageWithHeader.getHeader().validateHeader(IS_AUTO_ROTATE_ENABLED_BY_USER_ORDINAL, MessageHeader.MESSAGE_IS_RESPONSE_FLAG)) {
                    return false;
                }
                ScreenOrientationListenerIsAutoRotateEnabledByUserResponseParams response = ScreenOrientationListenerIsAutoRotateEnabledByUserResponseParams.deserialize(messageWithHeader.getPayload());
                mCallback.call(response.result);
                return true;
            } catch (DeserializationException e) {
                return false;
            }
        }
    }

    /**
     * Request payload: an 8-byte struct holding only its data header, since the method has no
     * arguments.
     */
    static final class ScreenOrientationListenerIsAutoRotateEnabledByUserParams extends Struct {
        private static final int STRUCT_SIZE = 8;
        /**
         * Header (size, version) pairs that decode accepts; the single entry allows only size 8 at
         * version 0.
         */
        private static final DataHeader[] VERSION_ARRAY = {new DataHeader(8, 0)};
        private static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];

        private ScreenOrientationListenerIsAutoRotateEnabledByUserParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public ScreenOrientationListenerIsAutoRotateEnabledByUserParams() {
            this(0);
        }

        public static ScreenOrientationListenerIsAutoRotateEnabledByUserParams deserialize(Message message) {
            return decode(new Decoder(message));
        }

        public static ScreenOrientationListenerIsAutoRotateEnabledByUserParams deserialize(ByteBuffer data) {
            return deserialize(new Message(data, new ArrayList<>()));
        }

        /**
         * Returns null for a null decoder. Otherwise it reads and checks the data header against
         * VERSION_ARRAY and builds the struct with the version found there.
         */
        public static ScreenOrientationListenerIsAutoRotateEnabledByUserParams decode(Decoder decoder) {
            if (decoder == null) {
                return null;
            }
            // Depth is raised before reading and lowered in the finally block, so it is restored
            // even when header validation throws.
            decoder.increaseStackDepth();
            ScreenOrientationListenerIsAutoRotateEnabledByUserParams result;
            try {
                DataHeader mainDataHeader = decoder.readAndValidateDataHeader(VERSION_ARRAY);
                int elementsOrVersion = mainDataHeader.elementsOrVersion;
                result = new ScreenOrientationListenerIsAutoRotateEnabledByUserParams(elementsOrVersion);
            } finally {
                decoder.decreaseStackDepth();
            }
            return result;
        }

        @Override
        protected final void encode(Encoder encoder) {
            // Only the data header is written, because the struct has no fields to follow it.
            encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
        }
    }

    /**
     * Reply payload: 16 bytes, made of the 8-byte data header followed by an 8-byte slot whose
     * first byte holds the boolean.
     */
    static final class ScreenOrientationListenerIsAutoRotateEnabledByUserResponseParams extends Struct {
        private static final int STRUCT_SIZE = 16;
        private static final DataHeader[] VERSION_ARRAY = {new DataHeader(16, 0)};
        private static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];
        public boolean result;

        private ScreenOrientationListenerIsAutoRotateEnabledByUserResponseParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public ScreenOrientationListenerIsAutoRotateEnabledByUserResponseParams() {
            this(0);
        }

        public static ScreenOrientationListenerIsAutoRotateEnabledByUserResponseParams deserialize(Message message) {
            return decode(new Decoder(message));
        }

        public static ScreenOrientationListenerIsAutoRotateEnabledByUserResponseParams deserialize(ByteBuffer data) {
            return deserialize(new Message(data, new ArrayList<>()));
        }

        public static ScreenOrientationListenerIsAutoRotateEnabledByUserResponseParams decode(Decoder decoder) {
            if (decoder == null) {
                return null;
            }
            decoder.increaseStackDepth();
            ScreenOrientationListenerIsAutoRotateEnabledByUserResponseParams result;
            try {
                DataHeader mainDataHeader = decoder.readAndValidateDataHeader(VERSION_ARRAY);
                int elementsOrVersion = mainDataHeader.elementsOrVersion;
                result = new ScreenOrientationListenerIsAutoRotateEnabledByUserResponseParams(elementsOrVersion);
                // The boolean is bit 0 of the byte at offset 8, directly after the header; encode
                // writes it at the same offset and bit.
                result.result = decoder.readBoolean(8, 0);
            } finally {
                decoder.decreaseStackDepth();
            }
            return result;
        }

        @Override
        protected final void encode(Encoder encoder) {
            Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
            // Mirrors decode: it writes the header, then the boolean at byte 8, bit 0.
            encoder0.encode(this.result, 8, 0);
        }
    }
}
