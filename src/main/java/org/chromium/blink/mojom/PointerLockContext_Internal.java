/*
 * Carries the PointerLockContext interface across a message pipe, using its single method,
 * requestMouseLockChange, which sends a boolean and gets back an int. On the calling side, Proxy
 * packs the boolean into PointerLockContextRequestMouseLockChangeParams and sends it under ordinal
 * 0 with the expects-response flag. It also registers a ForwardToCallback receiver that later
 * decodes the int reply. On the serving side, Stub.acceptWithResponder decodes the same params and
 * calls the implementation, handing it a ProxyToResponder that encodes the int and sends it back
 * tagged with the original request id. MANAGER ties Proxy and Stub to the interface name and
 * version 0.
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

class PointerLockContext_Internal {
    /**
     * The bindings use this factory to wrap a pipe end in a Proxy or a Stub. Both control-message
     * handlers in Stub receive MANAGER, so the name and version reported here are what they see
     * for this interface.
     */
    public static final Interface.Manager<PointerLockContext, PointerLockContext.Proxy> MANAGER =
            new Interface.Manager<PointerLockContext, PointerLockContext.Proxy>() {
                @Override
                public String getName() {
                    return "blink.mojom.PointerLockContext";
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
                public Stub buildStub(Core core, PointerLockContext impl) {
                    return new Stub(core, impl);
                }

                @Override
                public PointerLockContext[] buildArray(int size) {
                    return new PointerLockContext[size];
                }
            };

    /**
     * Message type number for requestMouseLockChange. Proxy writes it into the request header,
     * Stub switches on it, and ForwardToCallback requires it on the reply, so all three must
     * agree.
     */
    private static final int REQUEST_MOUSE_LOCK_CHANGE_ORDINAL = 0;

    /**
     * Serving side: decodes incoming messages and invokes the wrapped PointerLockContext
     * implementation.
     */
    static final class Stub extends Interface.Stub<PointerLockContext> {
        Stub(Core core, PointerLockContext impl) {
            super(core, impl);
        }

        @Override
        public boolean accept(Message message) {
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                MessageHeader header = messageWithHeader.getHeader();
                // The sync flag is copied from the header into the expected set so that a sync
                // message still validates. Otherwise the expected set is NO_FLAG, so a request
                // carrying the expects-response flag fails validateHeader here.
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
                // Here the expects-response flag is required, again with the sync flag mirrored
                // from the incoming header.
                int flags = MessageHeader.MESSAGE_EXPECTS_RESPONSE_FLAG;
                if (header.hasFlag(MessageHeader.MESSAGE_IS_SYNC_FLAG)) {
                    flags |= MessageHeader.MESSAGE_IS_SYNC_FLAG;
                }
                if (!header.validateHeader(flags)) return false;
                switch(header.getType()) {
                    case REQUEST_MOUSE_LOCK_CHANGE_ORDINAL: {
                        // The responder captures the core, the reply receiver and this request's
                        // id. True is returned as soon as the implementation has been called,
                        // whether or not it has invoked the callback yet.
                        PointerLockContextRequestMouseLockChangeParams data =
                                PointerLockContextRequestMouseLockChangeParams.deserialize(messageWithHeader.getPayload());
                        getImpl().requestMouseLockChange(data.accessible, new PointerLockContextRequestMouseLockChangeResponseParamsProxyToResponder(getCore(), receiver, header.getRequestId()));
                        return true;
                    }
                    // Run control message.
                    case InterfaceControlMessagesConstants.RUN_MESSAGE_ID:
                        // The run control message is answered through receiver rather than through
                        // the implementation.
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
     * Calling side: turns a method call into a serialized message on the pipe.
     */
    static final class Proxy extends Interface.AbstractProxy implements PointerLockContext.Proxy {
        Proxy(Core core, MessageReceiverWithResponder messageReceiver) {
            super(core, messageReceiver);
        }

        @Override
        public void requestMouseLockChange(boolean accessible, PointerLockContext.RequestMouseLockChange_Response callback) {
            // The header carries ordinal 0, the expects-response flag and request id 0. The reply,
            // when it arrives, is delivered to a ForwardToCallback wrapping callback.
            PointerLockContextRequestMouseLockChangeParams _message = new PointerLockContextRequestMouseLockChangeParams();
            _message.accessible = accessible;
            getProxyHandler().getMessageReceiver().acceptWithResponder(_message.serializeWithHeader(getProxyHandler().getCore(), new MessageHeader(REQUEST_MOUSE_LOCK_CHANGE_ORDINAL, MessageHeader.MESSAGE_EXPECTS_RESPONSE_FLAG, 0)), new PointerLockContextRequestMouseLockChangeResponseParamsForwardToCallback(callback));
        }
    }

    /**
     * Callback handed to the implementation; each call sends one reply message over the receiver
     * captured at dispatch.
     */
    static class PointerLockContextRequestMouseLockChangeResponseParamsProxyToResponder implements PointerLockContext.RequestMouseLockChange_Response {
        private final Core mCore;

        private final MessageReceiver mMessageReceiver;

        /**
         * Id copied from the request header; the reply carries it so the caller can match it to
         * the pending request.
         */
        private final long mRequestId;

        PointerLockContextRequestMouseLockChangeResponseParamsProxyToResponder(Core core, MessageReceiver messageReceiver, long requestId) {
            mCore = core;
            mMessageReceiver = messageReceiver;
            mRequestId = requestId;
        }

        @Override
        public void call(int ret) {
            PointerLockContextRequestMouseLockChangeResponseParams _response = new PointerLockContextRequestMouseLockChangeResponseParams();
            _response.ret = ret;
            ServiceMessage _message = _response.serializeWithHeader(mCore, new MessageHeader(REQUEST_MOUSE_LOCK_CHANGE_ORDINAL, MessageHeader.MESSAGE_IS_RESPONSE_FLAG, mRequestId));
            mMessageReceiver.accept(_message);
        }
    }

    /**
     * Receives the reply on the calling side and passes its int on to the caller's callback.
     */
    static class PointerLockContextRequestMouseLockChangeResponseParamsForwardToCallback extends SideEffectFreeCloseable implements MessageReceiver {
        private final PointerLockContext.RequestMouseLockChange_Response mCallback;

        PointerLockContextRequestMouseLockChangeResponseParamsForwardToCallback(PointerLockContext.RequestMouseLockChange_Response callback) {
            mCallback = callback;
        }

        @Override
        public boolean accept(Message message) {
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                if (!messageWithHeader.getHeader().validateHeader(REQUEST_MOUSE_LOCK_CHANGE_ORDINAL, MessageHeader.MESSAGE_IS_RESPONSE_FLAG)) {
                    return false;
                }
                PointerLockContextRequestMouseLockChangeResponseParams response = PointerLockContextRequestMouseLockChangeResponseParams.deserialize(messageWithHeader.getPayload());
                mCallback.call(response.ret);
                return true;
            } catch (DeserializationException e) {
                return false;
            }
        }
    }

    /**
     * Request payload of 16 bytes: an 8-byte data header followed by one 8-byte slot, with
     * accessible stored in bit 0 of the byte at offset 8.
     */
    static final class PointerLockContextRequestMouseLockChangeParams extends Struct {
        private static final int STRUCT_SIZE = 16;
        /**
         * Only version 0, of size 16, is listed; readAndValidateDataHeader checks the incoming
         * header against this table.
         */
        private static final DataHeader[] VERSION_ARRAY = {new DataHeader(16, 0)};
        private static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];
        public boolean accessible;

        private PointerLockContextRequestMouseLockChangeParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public PointerLockContextRequestMouseLockChangeParams() {
            this(0);
        }

        public static PointerLockContextRequestMouseLockChangeParams deserialize(Message message) {
            return decode(new Decoder(message));
        }

        /**
         * Wraps the buffer in a Message with an empty handle list, which is enough because this
         * struct carries no handles.
         */
        public static PointerLockContextRequestMouseLockChangeParams deserialize(ByteBuffer data) {
            return deserialize(new Message(data, new ArrayList<>()));
        }

        /**
         * Returns null for a null decoder. The stack-depth counter is raised before reading and
         * lowered in finally, so it stays balanced even when header validation throws.
         */
        public static PointerLockContextRequestMouseLockChangeParams decode(Decoder decoder) {
            if (decoder == null) {
                return null;
            }
            decoder.increaseStackDepth();
            PointerLockContextRequestMouseLockChangeParams result;
            try {
                DataHeader mainDataHeader = decoder.readAndValidateDataHeader(VERSION_ARRAY);
                // The version read from the header is recorded in the new struct.
                int elementsOrVersion = mainDataHeader.elementsOrVersion;
                result = new PointerLockContextRequestMouseLockChangeParams(elementsOrVersion);
                result.accessible = decoder.readBoolean(8, 0);
            } finally {
                decoder.decreaseStackDepth();
            }
            return result;
        }

        @Override
        protected final void encode(Encoder encoder) {
            // Writes the 16-byte header from DEFAULT_STRUCT_INFO, then the boolean at the same
            // offset and bit that decode reads.
            Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
            encoder0.encode(this.accessible, 8, 0);
        }
    }

    /**
     * Reply payload with the same 16-byte layout, except that the 8-byte slot holds ret as an int
     * at offset 8.
     */
    static final class PointerLockContextRequestMouseLockChangeResponseParams extends Struct {
        private static final int STRUCT_SIZE = 16;
        private static final DataHeader[] VERSION_ARRAY = {new DataHeader(16, 0)};
        private static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];
        public int ret;

        private PointerLockContextRequestMouseLockChangeResponseParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public PointerLockContextRequestMouseLockChangeResponseParams() {
            this(0);
        }

        public static PointerLockContextRequestMouseLockChangeResponseParams deserialize(Message message) {
            return decode(new Decoder(message));
        }

        public static PointerLockContextRequestMouseLockChangeResponseParams deserialize(ByteBuffer data) {
            return deserialize(new Message(data, new ArrayList<>()));
        }

        public static PointerLockContextRequestMouseLockChangeResponseParams decode(Decoder decoder) {
            if (decoder == null) {
                return null;
            }
            decoder.increaseStackDepth();
            PointerLockContextRequestMouseLockChangeResponseParams result;
            try {
                DataHeader mainDataHeader = decoder.readAndValidateDataHeader(VERSION_ARRAY);
                int elementsOrVersion = mainDataHeader.elementsOrVersion;
                result = new PointerLockContextRequestMouseLockChangeResponseParams(elementsOrVersion);
                // ret is read from offset 8, the same place encode writes it.
                result.ret = decoder.readInt(8);
            } finally {
                decoder.decreaseStackDepth();
            }
            return result;
        }

        @Override
        protected final void encode(Encoder encoder) {
            Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
            encoder0.encode(this.ret, 8);
        }
    }
}
