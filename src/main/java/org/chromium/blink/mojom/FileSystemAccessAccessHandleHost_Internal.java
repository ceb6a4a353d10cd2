/*
 * Binds the FileSystemAccessAccessHandleHost interface to Mojo message pipes, and its only method
 * is close, which carries no arguments and gets an empty reply. On the calling side, Proxy
 * serializes an empty params struct under ordinal 0 with the expects-response flag. It hands the
 * pipe a ForwardToCallback receiver, which checks the reply header, decodes the empty response and
 * runs the caller's callback. On the serving side, Stub validates the incoming header, decodes the
 * params and gives the implementation a ProxyToResponder; when that responder is called, it sends
 * an empty response tagged with the original request id. Both structs are header-only, 8 bytes,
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

class FileSystemAccessAccessHandleHost_Internal {
    /**
     * Metadata and factories for this interface; both Stub dispatch paths also pass it to
     * InterfaceControlMessagesHelper when a control message arrives.
     */
    public static final Interface.Manager<FileSystemAccessAccessHandleHost, FileSystemAccessAccessHandleHost.Proxy> MANAGER =
            new Interface.Manager<FileSystemAccessAccessHandleHost, FileSystemAccessAccessHandleHost.Proxy>() {
                @Override
                public String getName() {
                    return "blink.mojom.FileSystemAccessAccessHandleHost";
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
                public Stub buildStub(Core core, FileSystemAccessAccessHandleHost impl) {
                    return new Stub(core, impl);
                }

                @Override
                public FileSystemAccessAccessHandleHost[] buildArray(int size) {
                    return new FileSystemAccessAccessHandleHost[size];
                }
            };

    /**
     * Used as the message type of both the close request and its response, so Proxy, Stub, the
     * responder and the callback receiver must all use this same value.
     */
    private static final int CLOSE_ORDINAL = 0;

    static final class Stub extends Interface.Stub<FileSystemAccessAccessHandleHost> {
        Stub(Core core, FileSystemAccessAccessHandleHost impl) {
            super(core, impl);
        }

        /**
         * Entry point for messages that expect no reply. Close always expects a response, so it is
         * not dispatched here; only the run-or-close-pipe control message is handled, and any
         * other type returns false.
         */
        @Override
        public boolean accept(Message message) {
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                MessageHeader header = messageWithHeader.getHeader();
                // The expected flags start at none because nothing on this path replies; copying
                // the sync flag from the header means sync and async messages pass the same check.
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
                // Every message routed here must be marked as expecting a response; the sync flag
                // is again mirrored so either mode validates.
                int flags = MessageHeader.MESSAGE_EXPECTS_RESPONSE_FLAG;
                if (header.hasFlag(MessageHeader.MESSAGE_IS_SYNC_FLAG)) {
                    flags |= MessageHeader.MESSAGE_IS_SYNC_FLAG;
                }
                if (!header.validateHeader(flags)) return false;
                switch(header.getType()) {
                    case CLOSE_ORDINAL: {
                        // The params struct has no fields, but decoding it still validates the
                        // data header, so a malformed payload throws here and is rejected before
                        // the implementation is called.
                        FileSystemAccessAccessHandleHostCloseParams data =
                                FileSystemAccessAccessHandleHostCloseParams.deserialize(messageWithHeader.getPayload());
                        // The header's request id is stored in the responder so the eventual reply
                        // matches this request; the implementation may call the responder later,
                        // and returning true only means the message was dispatched.
                        getImpl().close(new FileSystemAccessAccessHandleHostCloseResponseParamsProxyToResponder(getCore(), receiver, header.getRequestId()));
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

    static final class Proxy extends Interface.AbstractProxy implements FileSystemAccessAccessHandleHost.Proxy {
        Proxy(Core core, MessageReceiverWithResponder messageReceiver) {
            super(core, messageReceiver);
        }

        /**
         * Sends the request with request id 0 in the header and gives the pipe a ForwardToCallback
         * that decodes the matching reply and invokes callback.
         */
        @Override
        public void close(FileSystemAccessAccessHandleHost.Close_Response callback) {
            FileSystemAccessAccessHandleHostCloseParams _message = new FileSystemAccessAccessHandleHostCloseParams();
            getProxyHandler().getMessageReceiver().acceptWithResponder(_message.serializeWithHeader(getProxyHandler().getCore(), new MessageHeader(CLOSE_ORDINAL, MessageHeader.MESSAGE_EXPECTS_RESPONSE_FLAG, 0)), new FileSystemAccessAccessHandleHostCloseResponseParamsForwardToCallback(callback));
        }
    }

    /**
     * Held by the implementation while it handles close; calling call() is what sends the reply
     * back to the remote caller.
     */
    static class FileSystemAccessAccessHandleHostCloseResponseParamsProxyToResponder implements FileSystemAccessAccessHandleHost.Close_Response {
        private final Core mCore;

        private final MessageReceiver mMessageReceiver;

        private final long mRequestId;

        FileSystemAccessAccessHandleHostCloseResponseParamsProxyToResponder(Core core, MessageReceiver messageReceiver, long requestId) {
            mCore = core;
            mMessageReceiver = messageReceiver;
            mRequestId = requestId;
        }

        @Override
        public void call() {
            FileSystemAccessAccessHandleHostCloseResponseParams _response = new FileSystemAccessAccessHandleHostCloseResponseParams();
            ServiceMessage _message = _response.serializeWithHeader(mCore, new MessageHeader(CLOSE_ORDINAL, MessageHeader.MESSAGE_IS_RESPONSE_FLAG, mRequestId));
            mMessageReceiver.accept(_message);
        }
    }

    /**
     * Receives the reply to a close request on the calling side and forwards it to the caller's
     * callback.
     */
    static class FileSystemAccessAccessHandleHostCloseResponseParamsForwardToCallback extends SideEffectFreeCloseable implements MessageReceiver {
        private final FileSystemAccessAccessHandleHost.Close_Response mCallback;

        FileSystemAccessAccessHandleHostCloseResponseParamsForwardToCallback(FileSystemAccessAccessHandleHost.Close_Response callback) {
            mCallback = callback;
        }

        @Override
        public boolean accept(Message message) {
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                // A reply that is not marked as a response or carries another ordinal is refused,
                // and the callback is not run.
                if (!messageWithHeader.getHeader().validateHeader(CLOSE_ORDINAL, MessageHeader.MESSAGE_IS_RESPONSE_FLAG)) {
                    return false;
                }
                // The decoded struct is discarded because it has no fields; the call still
                // validates the payload header before the callback fires.
                FileSystemAccessAccessHandleHostCloseResponseParams.deserialize(messageWithHeader.getPayload());
                mCallback.call();
                return true;
            } catch (DeserializationException e) {
                // Unlike Stub, a decoding failure here is not logged, only reported as unhandled.
                return false;
            }
        }
    }

    /**
     * Request payload for close: 8 bytes, which is just the data header, with version 0 as the
     * only entry in VERSION_ARRAY.
     */
    static final class FileSystemAccessAccessHandleHostCloseParams extends Struct {
        private static final int STRUCT_SIZE = 8;
        private static final DataHeader[] VERSION_ARRAY = {new DataHeader(8, 0)};
        private static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];

        private FileSystemAccessAccessHandleHostCloseParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public FileSystemAccessAccessHandleHostCloseParams() {
            this(0);
        }

        public static FileSystemAccessAccessHandleHostCloseParams deserialize(Message message) {
            return decode(new Decoder(message));
        }

        public static FileSystemAccessAccessHandleHostCloseParams deserialize(ByteBuffer data) {
            return deserialize(new Message(data, new ArrayList<>()));
        }

        /**
         * A null decoder yields null. Otherwise the header is read and checked against
         * VERSION_ARRAY, and its version is kept on the result. The stack-depth increase is undone
         * in finally, so nesting stays balanced even when validation throws.
         */
        public static FileSystemAccessAccessHandleHostCloseParams decode(Decoder decoder) {
            if (decoder == null) {
                return null;
            }
            decoder.increaseStackDepth();
            FileSystemAccessAccessHandleHostCloseParams result;
            try {
                DataHeader mainDataHeader = decoder.readAndValidateDataHeader(VERSION_ARRAY);
                int elementsOrVersion = mainDataHeader.elementsOrVersion;
                result = new FileSystemAccessAccessHandleHostCloseParams(elementsOrVersion);
            } finally {
                decoder.decreaseStackDepth();
            }
            return result;
        }

        @Override
        protected final void encode(Encoder encoder) {
            // Only the data header is written; the nested encoder is not kept because no fields
            // follow it.
            encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
        }
    }

    /**
     * Response payload for close, laid out like the request: an 8-byte header-only struct at
     * version 0.
     */
    static final class FileSystemAccessAccessHandleHostCloseResponseParams extends Struct {
        private static final int STRUCT_SIZE = 8;
        private static final DataHeader[] VERSION_ARRAY = {new DataHeader(8, 0)};
        private static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];

        private FileSystemAccessAccessHandleHostCloseResponseParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public FileSystemAccessAccessHandleHostCloseResponseParams() {
            this(0);
        }

        public static FileSystemAccessAccessHandleHostCloseResponseParams deserialize(Message message) {
            return decode(new Decoder(message));
        }

        public static FileSystemAccessAccessHandleHostCloseResponseParams deserialize(ByteBuffer data) {
            return deserialize(new Message(data, new ArrayList<>()));
        }

        /**
         * Same decoding steps as the request struct: null decoder gives null, the header is
         * validated, and the stack depth is restored in finally.
         */
        public static FileSystemAccessAccessHandleHostCloseResponseParams decode(Decoder decoder) {
            if (decoder == null) {
                return null;
            }
            decoder.increaseStackDepth();
            FileSystemAccessAccessHandleHostCloseResponseParams result;
            try {
                DataHeader mainDataHeader = decoder.readAndValidateDataHeader(VERSION_ARRAY);
                int elementsOrVersion = mainDataHeader.elementsOrVersion;
                result = new FileSystemAccessAccessHandleHostCloseResponseParams(elementsOrVersion);
            } finally {
                decoder.decreaseStackDepth();
            }
            return result;
        }

        @Override
        protected final void encode(Encoder encoder) {
            // Writes the header alone, since the response carries no data.
            encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
        }
    }
}
