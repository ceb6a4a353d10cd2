/*
 * Carries calls to the file-system observer host over Mojo messages. On the calling side, Proxy
 * turns observe and unobserve into parameter structs tagged with ordinals 0 and 1. On the
 * receiving side, Stub checks each header, decodes the payload and calls the implementation.
 * Observe expects a reply, so the proxy attaches a forward-to-callback receiver that decodes the
 * response struct and calls the caller's callback. The stub instead gives the implementation a
 * proxy-to-responder, which serializes the result under the same request id. Unobserve expects no
 * reply, and MANAGER ties the name, version, proxy and stub factories together for the bindings
 * and the control-message helpers.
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
import org.chromium.mojo.bindings.InterfaceRequest;
import org.chromium.mojo.bindings.Message;
import org.chromium.mojo.bindings.MessageHeader;
import org.chromium.mojo.bindings.MessageReceiver;
import org.chromium.mojo.bindings.MessageReceiverWithResponder;
import org.chromium.mojo.bindings.ServiceMessage;
import org.chromium.mojo.bindings.SideEffectFreeCloseable;
import org.chromium.mojo.bindings.Struct;
import org.chromium.mojo.bindings.interfacecontrol.InterfaceControlMessagesConstants;
import org.chromium.mojo.system.Core;

class FileSystemAccessObserverHost_Internal {
    /**
     * Factory the bindings use to wrap a message pipe in a Proxy or to attach an implementation
     * through a Stub; the stub also passes it to the interface-control helpers, which read the
     * name and version reported here.
     */
    public static final Interface.Manager<FileSystemAccessObserverHost, FileSystemAccessObserverHost.Proxy> MANAGER =
            new Interface.Manager<FileSystemAccessObserverHost, FileSystemAccessObserverHost.Proxy>() {
                @Override
                public String getName() {
                    return "blink.mojom.FileSystemAccessObserverHost";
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
                public Stub buildStub(Core core, FileSystemAccessObserverHost impl) {
                    return new Stub(core, impl);
                }

                @Override
                public FileSystemAccessObserverHost[] buildArray(int size) {
                    return new FileSystemAccessObserverHost[size];
                }
            };

    /**
     * Message type ids written into headers by Proxy and matched by the Stub switches and by
     * response validation; both ends of the pipe must use the same values.
     */
    private static final int OBSERVE_ORDINAL = 0;
    private static final int UNOBSERVE_ORDINAL = 1;

    static final class Stub extends Interface.Stub<FileSystemAccessObserverHost> {
        Stub(Core core, FileSystemAccessObserverHost impl) {
            super(core, impl);
        }

        /**
         * Handles messages that carry no responder; only unobserve and the run-or-close-pipe
         * control message are accepted here, and any other type returns false.
         */
        @Override
        public boolean accept(Message message) {
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                MessageHeader header = messageWithHeader.getHeader();
                // The sync bit is copied from the header itself so it is tolerated either way,
                // while the other flags must match the no-response form.
                int flags = MessageHeader.NO_FLAG;
                if (header.hasFlag(MessageHeader.MESSAGE_IS_SYNC_FLAG)) {
                    flags |= MessageHeader.MESSAGE_IS_SYNC_FLAG;
                }
                if (!header.validateHeader(flags)) return false;
                switch(header.getType()) {
                    // Observe (ordinal 0) is not listed here because it needs a responder; if it
                    // arrives on this path it falls to default and is refused.
                    case UNOBSERVE_ORDINAL: {
                        FileSystemAccessObserverHostUnobserveParams data = FileSystemAccessObserverHostUnobserveParams.deserialize(messageWithHeader.getPayload());
                        getImpl().unobserve(data.token);
                        return true;
                    }
                    // Run-or-close-pipe control message.
                    case InterfaceControlMessagesConstants.RUN_OR_CLOSE_PIPE_MESSAGE_ID:
                        return InterfaceControlMessagesHelper.handleRunOrClosePipe(MANAGER, messageWithHeader);
                    default:
                        return false;
                }
            } catch (DeserializationException e) {
                // A payload that fails to decode is logged to standard error and reported as not
                // accepted instead of reaching the implementation.
                System.err.println(e.toString());
                return false;
            }
        }

        /**
         * Handles messages that expect a reply; only observe and the run control message are
         * accepted on this path.
         */
        @Override
        public boolean acceptWithResponder(Message message, MessageReceiver receiver) {
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                MessageHeader header = messageWithHeader.getHeader();
                // Starts from the expects-response flag, so a header lacking it fails validation
                // and returns false.
                int flags = MessageHeader.MESSAGE_EXPECTS_RESPONSE_FLAG;
                if (header.hasFlag(MessageHeader.MESSAGE_IS_SYNC_FLAG)) {
                    flags |= MessageHeader.MESSAGE_IS_SYNC_FLAG;
                }
                if (!header.validateHeader(flags)) return false;
                switch(header.getType()) {
                    case OBSERVE_ORDINAL: {
                        FileSystemAccessObserverHostObserveParams data =
                                FileSystemAccessObserverHostObserveParams.deserialize(messageWithHeader.getPayload());
                        // The responder captures the request id from this header so the reply can
                        // be matched to this call by the sender.
                        getImpl().observe(data.token, data.isRecursive, new FileSystemAccessObserverHostObserveResponseParamsProxyToResponder(getCore(), receiver, header.getRequestId()));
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

    static final class Proxy extends Interface.AbstractProxy implements FileSystemAccessObserverHost.Proxy {
        Proxy(Core core, MessageReceiverWithResponder messageReceiver) {
            super(core, messageReceiver);
        }

        @Override
        public void observe(FileSystemAccessTransferToken token, boolean isRecursive, FileSystemAccessObserverHost.Observe_Response callback) {
            FileSystemAccessObserverHostObserveParams _message = new FileSystemAccessObserverHostObserveParams();
            _message.token = token;
            _message.isRecursive = isRecursive;
            // The request goes out with the expects-response flag and request id 0 in the header;
            // the forward-to-callback wrapper receives the reply and hands it to callback.
            getProxyHandler().getMessageReceiver().acceptWithResponder(_message.serializeWithHeader(getProxyHandler().getCore(), new MessageHeader(OBSERVE_ORDINAL, MessageHeader.MESSAGE_EXPECTS_RESPONSE_FLAG, 0)), new FileSystemAccessObserverHostObserveResponseParamsForwardToCallback(callback));
        }

        @Override
        public void unobserve(FileSystemAccessTransferToken token) {
            FileSystemAccessObserverHostUnobserveParams _message = new FileSystemAccessObserverHostUnobserveParams();
            _message.token = token;
            // Sent with a plain header and no flags, so nothing is awaited and no callback exists
            // for unobserve.
            getProxyHandler().getMessageReceiver().accept(_message.serializeWithHeader(getProxyHandler().getCore(), new MessageHeader(UNOBSERVE_ORDINAL)));
        }
    }

    /**
     * Given to the implementation as its observe callback; calling it serializes the result and
     * the observer request and sends them back through the receiver supplied by
     * acceptWithResponder.
     */
    static class FileSystemAccessObserverHostObserveResponseParamsProxyToResponder implements FileSystemAccessObserverHost.Observe_Response {
        private final Core mCore;

        private final MessageReceiver mMessageReceiver;

        private final long mRequestId;

        FileSystemAccessObserverHostObserveResponseParamsProxyToResponder(Core core, MessageReceiver messageReceiver, long requestId) {
            mCore = core;
            mMessageReceiver = messageReceiver;
            mRequestId = requestId;
        }

        @Override
        public void call(FileSystemAccessError result, InterfaceRequest<FileSystemAccessObserver> observer) {
            FileSystemAccessObserverHostObserveResponseParams _response = new FileSystemAccessObserverHostObserveResponseParams();
            _response.result = result;
            _response.observer = observer;
            // The reply reuses OBSERVE_ORDINAL with the response flag and the stored request id,
            // which is exactly what the forward-to-callback receiver validates on the other end.
            ServiceMessage _message = _response.serializeWithHeader(mCore, new MessageHeader(OBSERVE_ORDINAL, MessageHeader.MESSAGE_IS_RESPONSE_FLAG, mRequestId));
            mMessageReceiver.accept(_message);
        }
    }

    /**
     * Receives the observe reply on the proxy side and unpacks it into the caller's callback.
     */
    static class FileSystemAccessObserverHostObserveResponseParamsForwardToCallback extends SideEffectFreeCloseable implements MessageReceiver {
        private final FileSystemAccessObserverHost.Observe_Response mCallback;

        FileSystemAccessObserverHostObserveResponseParamsForwardToCallback(FileSystemAccessObserverHost.Observe_Response callback) {
            mCallback = callback;
        }

        @Override
        public boolean accept(Message message) {
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                // Any message that is not ordinal 0 with the response flag is refused, and the
                // callback is then not called.
                if (!messageWithHeader.getHeader().validateHeader(OBSERVE_ORDINAL, MessageHeader.MESSAGE_IS_RESPONSE_FLAG)) {
                    return false;
                }
                FileSystemAccessObserverHostObserveResponseParams response = FileSystemAccessObserverHostObserveResponseParams.deserialize(messageWithHeader.getPayload());
                mCallback.call(response.result, response.observer);
                return true;
            } catch (DeserializationException e) {
                // Decode failures return false here without the logging the stub does.
                return false;
            }
        }
    }

    /**
     * Observe request layout: an 8-byte data header, the token interface at offset 8 taking 8
     * bytes, and the boolean as bit 0 of the byte at offset 16, padded so 8 + 8 + 8 gives the
     * 24-byte size.
     */
    static final class FileSystemAccessObserverHostObserveParams extends Struct {
        private static final int STRUCT_SIZE = 24;
        private static final DataHeader[] VERSION_ARRAY = {new DataHeader(24, 0)};
        private static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];
        public FileSystemAccessTransferToken token;
        public boolean isRecursive;

        private FileSystemAccessObserverHostObserveParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public FileSystemAccessObserverHostObserveParams() {
            this(0);
        }

        public static FileSystemAccessObserverHostObserveParams deserialize(Message message) {
            return decode(new Decoder(message));
        }

        public static FileSystemAccessObserverHostObserveParams deserialize(ByteBuffer data) {
            // Wraps raw bytes in a message that has no handles attached.
            return deserialize(new Message(data, new ArrayList<>()));
        }

        /**
         * A null decoder yields null. The stack depth is raised before reading and lowered in
         * finally, so the nesting count stays balanced even when header validation or a field read
         * throws.
         */
        public static FileSystemAccessObserverHostObserveParams decode(Decoder decoder) {
            if (decoder == null) {
                return null;
            }
            decoder.increaseStackDepth();
            FileSystemAccessObserverHostObserveParams result;
            try {
                // VERSION_ARRAY lists only version 0 at 24 bytes, which is the form the header is
                // checked against; the version read back is stored in the new struct.
                DataHeader mainDataHeader = decoder.readAndValidateDataHeader(VERSION_ARRAY);
                int elementsOrVersion = mainDataHeader.elementsOrVersion;
                result = new FileSystemAccessObserverHostObserveParams(elementsOrVersion);
                // The false argument marks the token as non-nullable, so a missing handle makes
                // the decoder throw instead of leaving null.
                result.token = decoder.readServiceInterface(8, false, FileSystemAccessTransferToken.MANAGER);
                result.isRecursive = decoder.readBoolean(16, 0);
            } finally {
                decoder.decreaseStackDepth();
            }
            return result;
        }

        @Override
        protected final void encode(Encoder encoder) {
            // Fields are written at the same offsets decode reads them from (8 and 16, bit 0);
            // changing one side without the other corrupts the message.
            Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
            encoder0.encode(this.token, 8, false, FileSystemAccessTransferToken.MANAGER);
            encoder0.encode(this.isRecursive, 16, 0);
        }
    }

    /**
     * Observe reply layout: an 8-byte header, a pointer to the nested error struct at offset 8,
     * and the observer request handle at offset 16, padded to 24 bytes.
     */
    static final class FileSystemAccessObserverHostObserveResponseParams extends Struct {
        private static final int STRUCT_SIZE = 24;
        private static final DataHeader[] VERSION_ARRAY = {new DataHeader(24, 0)};
        private static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];
        public FileSystemAccessError result;
        public InterfaceRequest<FileSystemAccessObserver> observer;

        private FileSystemAccessObserverHostObserveResponseParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public FileSystemAccessObserverHostObserveResponseParams() {
            this(0);
        }

        public static FileSystemAccessObserverHostObserveResponseParams deserialize(Message message) {
            return decode(new Decoder(message));
        }

        public static FileSystemAccessObserverHostObserveResponseParams deserialize(ByteBuffer data) {
            return deserialize(new Message(data, new ArrayList<>()));
        }

        /**
         * Follows the same null-decoder check and balanced stack-depth handling as the request
         * struct.
         */
        public static FileSystemAccessObserverHostObserveResponseParams decode(Decoder decoder) {
            if (decoder == null) {
                return null;
            }
            decoder.increaseStackDepth();
            FileSystemAccessObserverHostObserveResponseParams result;
            try {
                DataHeader mainDataHeader = decoder.readAndValidateDataHeader(VERSION_ARRAY);
                int elementsOrVersion = mainDataHeader.elementsOrVersion;
                result = new FileSystemAccessObserverHostObserveResponseParams(elementsOrVersion);
                // The error is reached through a non-nullable pointer and decoded as a nested
                // struct by its own decode method.
                result.result = FileSystemAccessError.decode(decoder.readPointer(8, false));
                // Non-nullable, so the reply must carry a valid observer request handle.
                result.observer = decoder.readInterfaceRequest(16, false);
            } finally {
                decoder.decreaseStackDepth();
            }
            return result;
        }

        @Override
        protected final void encode(Encoder encoder) {
            Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
            // Writes the pointer for the nested error struct and the request handle at the offsets
            // decode expects.
            encoder0.encode(this.result, 8, false);
            encoder0.encode(this.observer, 16, false);
        }
    }

    /**
     * Unobserve request layout: an 8-byte header plus the 8-byte token interface at offset 8,
     * giving 16 bytes.
     */
    static final class FileSystemAccessObserverHostUnobserveParams extends Struct {
        private static final int STRUCT_SIZE = 16;
        private static final DataHeader[] VERSION_ARRAY = {new DataHeader(16, 0)};
        private static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];
        public FileSystemAccessTransferToken token;

        private FileSystemAccessObserverHostUnobserveParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public FileSystemAccessObserverHostUnobserveParams() {
            this(0);
        }

        public static FileSystemAccessObserverHostUnobserveParams deserialize(Message message) {
            return decode(new Decoder(message));
        }

        public static FileSystemAccessObserverHostUnobserveParams deserialize(ByteBuffer data) {
            return deserialize(new Message(data, new ArrayList<>()));
        }

        /**
         * Same decoding pattern as the other structs, checked against the single 16-byte version-0
         * header.
         */
        public static FileSystemAccessObserverHostUnobserveParams decode(Decoder decoder) {
            if (decoder == null) {
                return null;
            }
            decoder.increaseStackDepth();
            FileSystemAccessObserverHostUnobserveParams result;
            try {
                DataHeader mainDataHeader = decoder.readAndValidateDataHeader(VERSION_ARRAY);
                int elementsOrVersion = mainDataHeader.elementsOrVersion;
                result = new FileSystemAccessObserverHostUnobserveParams(elementsOrVersion);
                // The token is non-nullable here too, so a missing handle fails decoding.
                result.token = decoder.readServiceInterface(8, false, FileSystemAccessTransferToken.MANAGER);
            } finally {
                decoder.decreaseStackDepth();
            }
            return result;
        }

        @Override
        protected final void encode(Encoder encoder) {
            Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
            // Writes the token at offset 8, matching the read in decode.
            encoder0.encode(this.token, 8, false, FileSystemAccessTransferToken.MANAGER);
        }
    }
}
