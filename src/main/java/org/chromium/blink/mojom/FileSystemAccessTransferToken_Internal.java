/*
 * Carries the two calls of FileSystemAccessTransferToken across a Mojo pipe. The first is clone, a
 * one-way call that passes a pending interface request for a new token endpoint. The second is
 * getInternalId, a request whose reply holds an UnguessableToken. Proxy serializes the params
 * structs under ordinal headers, and Stub validates and dispatches them, clone through accept and
 * getInternalId through acceptWithResponder. For the reply, the implementation receives a
 * ProxyToResponder that echoes the original request id, and on the calling side a
 * ForwardToCallback receiver decodes the reply and invokes the caller's callback.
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
import org.chromium.mojo_base.mojom.UnguessableToken;

class FileSystemAccessTransferToken_Internal {
    /**
     * Builds Proxy and Stub for this interface; its name and version 0 are what the
     * control-message helpers see when they get it in the Stub.
     */
    public static final Interface.Manager<FileSystemAccessTransferToken, FileSystemAccessTransferToken.Proxy> MANAGER =
            new Interface.Manager<FileSystemAccessTransferToken, FileSystemAccessTransferToken.Proxy>() {
                @Override
                public String getName() {
                    return "blink.mojom.FileSystemAccessTransferToken";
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
                public Stub buildStub(Core core, FileSystemAccessTransferToken impl) {
                    return new Stub(core, impl);
                }

                @Override
                public FileSystemAccessTransferToken[] buildArray(int size) {
                    return new FileSystemAccessTransferToken[size];
                }
            };

    /**
     * Ordinals are per interface, so clone reuses 0 without clashing with other interfaces. Each
     * side tells clone and getInternalId apart only by these numbers.
     */
    private static final int CLONE_ORDINAL = 0;
    private static final int GET_INTERNAL_ID_ORDINAL = 1;

    static final class Stub extends Interface.Stub<FileSystemAccessTransferToken> {
        Stub(Core core, FileSystemAccessTransferToken impl) {
            super(core, impl);
        }

        @Override
        public boolean accept(Message message) {
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                MessageHeader header = messageWithHeader.getHeader();
                // Only the incoming sync bit is copied into the expected flags. A clone message
                // that claims to expect a response therefore fails validation instead of being
                // dispatched.
                int flags = MessageHeader.NO_FLAG;
                if (header.hasFlag(MessageHeader.MESSAGE_IS_SYNC_FLAG)) {
                    flags |= MessageHeader.MESSAGE_IS_SYNC_FLAG;
                }
                if (!header.validateHeader(flags)) return false;
                switch(header.getType()) {
                    case CLONE_ORDINAL: {
                        FileSystemAccessTransferTokenCloneParams data = FileSystemAccessTransferTokenCloneParams.deserialize(messageWithHeader.getPayload());
                        // The decoded interface request is handed over as is; the implementation
                        // becomes responsible for binding or dropping that endpoint.
                        getImpl().clone(data.clonedToken);
                        return true;
                    }
                    // Run-or-close-pipe control message.
                    case InterfaceControlMessagesConstants.RUN_OR_CLOSE_PIPE_MESSAGE_ID:
                        // A one-way control message, handled with MANAGER rather than the
                        // implementation.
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
                // Requests arriving here must carry the expects-response bit. Because clone has no
                // reply, a clone message routed here falls to default and returns false.
                int flags = MessageHeader.MESSAGE_EXPECTS_RESPONSE_FLAG;
                if (header.hasFlag(MessageHeader.MESSAGE_IS_SYNC_FLAG)) {
                    flags |= MessageHeader.MESSAGE_IS_SYNC_FLAG;
                }
                if (!header.validateHeader(flags)) return false;
                switch(header.getType()) {
                    case GET_INTERNAL_ID_ORDINAL: {
                        // The params struct has no fields. It is still decoded so that a bad
                        // header or size raises DeserializationException before the implementation
                        // runs.
                        FileSystemAccessTransferTokenGetInternalIdParams data =
                                FileSystemAccessTransferTokenGetInternalIdParams.deserialize(messageWithHeader.getPayload());
                        // The responder keeps the core, the reply receiver and this request's id,
                        // so whenever the implementation answers, the reply is tied to this
                        // request.
                        getImpl().getInternalId(new FileSystemAccessTransferTokenGetInternalIdResponseParamsProxyToResponder(getCore(), receiver, header.getRequestId()));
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
     * Sending end: clone only sends, while getInternalId also registers a receiver for the reply.
     */
    static final class Proxy extends Interface.AbstractProxy implements FileSystemAccessTransferToken.Proxy {
        Proxy(Core core, MessageReceiverWithResponder messageReceiver) {
            super(core, messageReceiver);
        }

        @Override
        public void clone(InterfaceRequest<FileSystemAccessTransferToken> clonedToken) {
            FileSystemAccessTransferTokenCloneParams _message = new FileSystemAccessTransferTokenCloneParams();
            _message.clonedToken = clonedToken;
            getProxyHandler().getMessageReceiver().accept(_message.serializeWithHeader(getProxyHandler().getCore(), new MessageHeader(CLONE_ORDINAL)));
        }

        @Override
        public void getInternalId(FileSystemAccessTransferToken.GetInternalId_Response callback) {
            FileSystemAccessTransferTokenGetInternalIdParams _message = new FileSystemAccessTransferTokenGetInternalIdParams();
            // The request id in the header is 0 here. The response flag and the ForwardToCallback
            // object passed with the message are what route the eventual reply to the callback.
            getProxyHandler().getMessageReceiver().acceptWithResponder(_message.serializeWithHeader(getProxyHandler().getCore(), new MessageHeader(GET_INTERNAL_ID_ORDINAL, MessageHeader.MESSAGE_EXPECTS_RESPONSE_FLAG, 0)), new FileSystemAccessTransferTokenGetInternalIdResponseParamsForwardToCallback(callback));
        }
    }

    /**
     * Layout: the 8-byte header plus one 8-byte slot at offset 8 holding the interface request, 16
     * bytes in all.
     */
    static final class FileSystemAccessTransferTokenCloneParams extends Struct {
        private static final int STRUCT_SIZE = 16;
        private static final DataHeader[] VERSION_ARRAY = {new DataHeader(16, 0)};
        private static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];
        public InterfaceRequest<FileSystemAccessTransferToken> clonedToken;

        private FileSystemAccessTransferTokenCloneParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public FileSystemAccessTransferTokenCloneParams() {
            this(0);
        }

        public static FileSystemAccessTransferTokenCloneParams deserialize(Message message) {
            return decode(new Decoder(message));
        }

        /**
         * Wraps the raw bytes with an empty handle list, so only the byte payload is available to
         * decode.
         */
        public static FileSystemAccessTransferTokenCloneParams deserialize(ByteBuffer data) {
            return deserialize(new Message(data, new ArrayList<>()));
        }

        public static FileSystemAccessTransferTokenCloneParams decode(Decoder decoder) {
            if (decoder == null) {
                return null;
            }
            decoder.increaseStackDepth();
            FileSystemAccessTransferTokenCloneParams result;
            try {
                DataHeader mainDataHeader = decoder.readAndValidateDataHeader(VERSION_ARRAY);
                int elementsOrVersion = mainDataHeader.elementsOrVersion;
                result = new FileSystemAccessTransferTokenCloneParams(elementsOrVersion);
                // Read as non-nullable, the interface request is taken from the slot at offset 8.
                result.clonedToken = decoder.readInterfaceRequest(8, false);
            } finally {
                decoder.decreaseStackDepth();
            }
            return result;
        }

        @Override
        protected final void encode(Encoder encoder) {
            Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
            // Encodes the interface request into the slot at offset 8 as non-nullable, matching
            // decode.
            encoder0.encode(this.clonedToken, 8, false);
        }
    }

    /**
     * Given to the implementation in place of a callback; calling it sends the reply back through
     * the receiver that came with the request.
     */
    static class FileSystemAccessTransferTokenGetInternalIdResponseParamsProxyToResponder implements FileSystemAccessTransferToken.GetInternalId_Response {
        private final Core mCore;

        private final MessageReceiver mMessageReceiver;

        /**
         * The id copied from the request header; the reply must carry it, or the caller side
         * cannot match the reply to its request.
         */
        private final long mRequestId;

        FileSystemAccessTransferTokenGetInternalIdResponseParamsProxyToResponder(Core core, MessageReceiver messageReceiver, long requestId) {
            mCore = core;
            mMessageReceiver = messageReceiver;
            mRequestId = requestId;
        }

        @Override
        public void call(UnguessableToken internalId) {
            FileSystemAccessTransferTokenGetInternalIdResponseParams _response = new FileSystemAccessTransferTokenGetInternalIdResponseParams();
            _response.internalId = internalId;
            // The header reuses GET_INTERNAL_ID_ORDINAL but sets the is-response flag, which is
            // what ForwardToCallback validates.
            ServiceMessage _message = _response.serializeWithHeader(mCore, new MessageHeader(GET_INTERNAL_ID_ORDINAL, MessageHeader.MESSAGE_IS_RESPONSE_FLAG, mRequestId));
            mMessageReceiver.accept(_message);
        }
    }

    /**
     * Caller-side receiver for the getInternalId reply. It holds no resources, which is why it
     * extends SideEffectFreeCloseable.
     */
    static class FileSystemAccessTransferTokenGetInternalIdResponseParamsForwardToCallback extends SideEffectFreeCloseable implements MessageReceiver {
        private final FileSystemAccessTransferToken.GetInternalId_Response mCallback;

        FileSystemAccessTransferTokenGetInternalIdResponseParamsForwardToCallback(FileSystemAccessTransferToken.GetInternalId_Response callback) {
            mCallback = callback;
        }

        @Override
        public boolean accept(Message message) {
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                // Rejects any message that is not a response with ordinal 1, so a stray message
                // does not reach the callback.
                if (!messageWithHeader.getHeader().validateHeader(GET_INTERNAL_ID_ORDINAL, MessageHeader.MESSAGE_IS_RESPONSE_FLAG)) {
                    return false;
                }
                // The callback only runs after the whole payload decodes. A decode failure returns
                // false without calling it and, unlike the Stub, prints nothing.
                FileSystemAccessTransferTokenGetInternalIdResponseParams response = FileSystemAccessTransferTokenGetInternalIdResponseParams.deserialize(messageWithHeader.getPayload());
                mCallback.call(response.internalId);
                return true;
            } catch (DeserializationException e) {
                return false;
            }
        }
    }

    /**
     * Request struct with no fields: only the 8-byte header, hence a STRUCT_SIZE of 8.
     */
    static final class FileSystemAccessTransferTokenGetInternalIdParams extends Struct {
        private static final int STRUCT_SIZE = 8;
        private static final DataHeader[] VERSION_ARRAY = {new DataHeader(8, 0)};
        private static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];

        private FileSystemAccessTransferTokenGetInternalIdParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public FileSystemAccessTransferTokenGetInternalIdParams() {
            this(0);
        }

        public static FileSystemAccessTransferTokenGetInternalIdParams deserialize(Message message) {
            return decode(new Decoder(message));
        }

        public static FileSystemAccessTransferTokenGetInternalIdParams deserialize(ByteBuffer data) {
            return deserialize(new Message(data, new ArrayList<>()));
        }

        public static FileSystemAccessTransferTokenGetInternalIdParams decode(Decoder decoder) {
            if (decoder == null) {
                return null;
            }
            decoder.increaseStackDepth();
            FileSystemAccessTransferTokenGetInternalIdParams result;
            try {
                // Decoding still validates the header against VERSION_ARRAY even though there is
                // nothing after it.
                DataHeader mainDataHeader = decoder.readAndValidateDataHeader(VERSION_ARRAY);
                int elementsOrVersion = mainDataHeader.elementsOrVersion;
                result = new FileSystemAccessTransferTokenGetInternalIdParams(elementsOrVersion);
            } finally {
                decoder.decreaseStackDepth();
            }
            return result;
        }

        @Override
        protected final void encode(Encoder encoder) {
            // Only reserves and writes the header; there are no fields to encode.
            encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
        }
    }

    /**
     * Reply layout: the header plus an 8-byte pointer at offset 8 to the UnguessableToken struct.
     */
    static final class FileSystemAccessTransferTokenGetInternalIdResponseParams extends Struct {
        private static final int STRUCT_SIZE = 16;
        private static final DataHeader[] VERSION_ARRAY = {new DataHeader(16, 0)};
        private static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];
        public UnguessableToken internalId;

        private FileSystemAccessTransferTokenGetInternalIdResponseParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public FileSystemAccessTransferTokenGetInternalIdResponseParams() {
            this(0);
        }

        public static FileSystemAccessTransferTokenGetInternalIdResponseParams deserialize(Message message) {
            return decode(new Decoder(message));
        }

        public static FileSystemAccessTransferTokenGetInternalIdResponseParams deserialize(ByteBuffer data) {
            return deserialize(new Message(data, new ArrayList<>()));
        }

        public static FileSystemAccessTransferTokenGetInternalIdResponseParams decode(Decoder decoder) {
            if (decoder == null) {
                return null;
            }
            decoder.increaseStackDepth();
            FileSystemAccessTransferTokenGetInternalIdResponseParams result;
            try {
                DataHeader mainDataHeader = decoder.readAndValidateDataHeader(VERSION_ARRAY);
                int elementsOrVersion = mainDataHeader.elementsOrVersion;
                result = new FileSystemAccessTransferTokenGetInternalIdResponseParams(elementsOrVersion);
                // Follows the non-nullable pointer and decodes the token as its own nested struct,
                // inside the depth count set above.
                result.internalId = UnguessableToken.decode(decoder.readPointer(8, false));
            } finally {
                decoder.decreaseStackDepth();
            }
            return result;
        }

        @Override
        protected final void encode(Encoder encoder) {
            Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
            // Writes the token as a pointer at offset 8 to a separately encoded struct, matching
            // decode.
            encoder0.encode(this.internalId, 8, false);
        }
    }
}
