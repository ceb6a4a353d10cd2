/*
 * Binds the FileSystemAccessDataTransferToken interface to Mojo message pipes with two methods:
 * getInternalId (ordinal 0), which replies with an UnguessableToken, and clone (ordinal 1), a
 * one-way message carrying an InterfaceRequest for another endpoint. Proxy sends getInternalId
 * with the expects-response flag and a ForwardToCallback receiver that decodes the token for the
 * caller. It sends clone through plain accept, with no flags. Stub mirrors this split: accept
 * handles clone and the run-or-close-pipe control message, while acceptWithResponder handles
 * getInternalId and the run control message, giving the implementation a ProxyToResponder that
 * echoes the request id.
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

class FileSystemAccessDataTransferToken_Internal {
    /**
     * Metadata and factories for this interface; both Stub dispatch paths hand it to
     * InterfaceControlMessagesHelper for control messages.
     */
    public static final Interface.Manager<FileSystemAccessDataTransferToken, FileSystemAccessDataTransferToken.Proxy> MANAGER =
            new Interface.Manager<FileSystemAccessDataTransferToken, FileSystemAccessDataTransferToken.Proxy>() {
                @Override
                public String getName() {
                    return "blink.mojom.FileSystemAccessDataTransferToken";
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
                public Stub buildStub(Core core, FileSystemAccessDataTransferToken impl) {
                    return new Stub(core, impl);
                }

                @Override
                public FileSystemAccessDataTransferToken[] buildArray(int size) {
                    return new FileSystemAccessDataTransferToken[size];
                }
            };

    /**
     * Each ordinal is the message type on the wire. getInternalId uses its ordinal for both
     * request and response, so the values here must match on both ends of the pipe.
     */
    private static final int GET_INTERNAL_ID_ORDINAL = 0;
    private static final int CLONE_ORDINAL = 1;

    static final class Stub extends Interface.Stub<FileSystemAccessDataTransferToken> {
        Stub(Core core, FileSystemAccessDataTransferToken impl) {
            super(core, impl);
        }

        @Override
        public boolean accept(Message message) {
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                MessageHeader header = messageWithHeader.getHeader();
                // No reply flag is expected on this path; the sync flag is copied from the header
                // so sync and async messages validate alike.
                int flags = MessageHeader.NO_FLAG;
                if (header.hasFlag(MessageHeader.MESSAGE_IS_SYNC_FLAG)) {
                    flags |= MessageHeader.MESSAGE_IS_SYNC_FLAG;
                }
                if (!header.validateHeader(flags)) return false;
                switch(header.getType()) {
                    case CLONE_ORDINAL: {
                        FileSystemAccessDataTransferTokenCloneParams data = FileSystemAccessDataTransferTokenCloneParams.deserialize(messageWithHeader.getPayload());
                        // The decoded interface request is handed straight to the implementation,
                        // and the Stub keeps no reference to it.
                        getImpl().clone(data.token);
                        return true;
                    }
                    // Run-or-close-pipe control message.
                    case InterfaceControlMessagesConstants.RUN_OR_CLOSE_PIPE_MESSAGE_ID:
                        return InterfaceControlMessagesHelper.handleRunOrClosePipe(MANAGER, messageWithHeader);
                    default:
                        return false;
                }
            } catch (DeserializationException e) {
                // Decoding errors are logged to stderr and turned into a false return, so the
                // message counts as unhandled.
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
                    case GET_INTERNAL_ID_ORDINAL: {
                        // The params struct has no fields, but deserializing still validates its
                        // header, so a malformed payload throws before the implementation runs.
                        FileSystemAccessDataTransferTokenGetInternalIdParams data =
                                FileSystemAccessDataTransferTokenGetInternalIdParams.deserialize(messageWithHeader.getPayload());
                        // The responder captures the request id from this header so the
                        // implementation's later reply is matched to this request; returning true
                        // only signals dispatch.
                        getImpl().getInternalId(new FileSystemAccessDataTransferTokenGetInternalIdResponseParamsProxyToResponder(getCore(), receiver, header.getRequestId()));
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

    static final class Proxy extends Interface.AbstractProxy implements FileSystemAccessDataTransferToken.Proxy {
        Proxy(Core core, MessageReceiverWithResponder messageReceiver) {
            super(core, messageReceiver);
        }

        @Override
        public void getInternalId(FileSystemAccessDataTransferToken.GetInternalId_Response callback) {
            FileSystemAccessDataTransferTokenGetInternalIdParams _message = new FileSystemAccessDataTransferTokenGetInternalIdParams();
            getProxyHandler().getMessageReceiver().acceptWithResponder(_message.serializeWithHeader(getProxyHandler().getCore(), new MessageHeader(GET_INTERNAL_ID_ORDINAL, MessageHeader.MESSAGE_EXPECTS_RESPONSE_FLAG, 0)), new FileSystemAccessDataTransferTokenGetInternalIdResponseParamsForwardToCallback(callback));
        }

        @Override
        public void clone(InterfaceRequest<FileSystemAccessDataTransferToken> token) {
            FileSystemAccessDataTransferTokenCloneParams _message = new FileSystemAccessDataTransferTokenCloneParams();
            // The token is encoded as non-nullable (the false passed in encode), and the pipe end
            // it wraps travels inside the message.
            _message.token = token;
            getProxyHandler().getMessageReceiver().accept(_message.serializeWithHeader(getProxyHandler().getCore(), new MessageHeader(CLONE_ORDINAL)));
        }
    }

    /**
     * Given to the implementation with each getInternalId request; calling it sends the reply.
     */
    static class FileSystemAccessDataTransferTokenGetInternalIdResponseParamsProxyToResponder implements FileSystemAccessDataTransferToken.GetInternalId_Response {
        private final Core mCore;

        private final MessageReceiver mMessageReceiver;

        private final long mRequestId;

        FileSystemAccessDataTransferTokenGetInternalIdResponseParamsProxyToResponder(Core core, MessageReceiver messageReceiver, long requestId) {
            mCore = core;
            mMessageReceiver = messageReceiver;
            mRequestId = requestId;
        }

        @Override
        public void call(UnguessableToken internalId) {
            FileSystemAccessDataTransferTokenGetInternalIdResponseParams _response = new FileSystemAccessDataTransferTokenGetInternalIdResponseParams();
            _response.internalId = internalId;
            ServiceMessage _message = _response.serializeWithHeader(mCore, new MessageHeader(GET_INTERNAL_ID_ORDINAL, MessageHeader.MESSAGE_IS_RESPONSE_FLAG, mRequestId));
            mMessageReceiver.accept(_message);
        }
    }

    /**
     * Receives the getInternalId reply on the calling side and delivers the decoded token to the
     * caller.
     */
    static class FileSystemAccessDataTransferTokenGetInternalIdResponseParamsForwardToCallback extends SideEffectFreeCloseable implements MessageReceiver {
        private final FileSystemAccessDataTransferToken.GetInternalId_Response mCallback;

        FileSystemAccessDataTransferTokenGetInternalIdResponseParamsForwardToCallback(FileSystemAccessDataTransferToken.GetInternalId_Response callback) {
            mCallback = callback;
        }

        @Override
        public boolean accept(Message message) {
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                // Only a response-flagged message with the getInternalId ordinal is accepted;
                // anything else returns false without running the callback.
                if (!messageWithHeader.getHeader().validateHeader(GET_INTERNAL_ID_ORDINAL, MessageHeader.MESSAGE_IS_RESPONSE_FLAG)) {
                    return false;
                }
                FileSystemAccessDataTransferTokenGetInternalIdResponseParams response = FileSystemAccessDataTransferTokenGetInternalIdResponseParams.deserialize(messageWithHeader.getPayload());
                // The callback runs only after the payload decodes, so a malformed reply returns
                // false through the catch and the callback never fires.
                mCallback.call(response.internalId);
                return true;
            } catch (DeserializationException e) {
                return false;
            }
        }
    }

    /**
     * Request payload for getInternalId: an 8-byte header-only struct at version 0.
     */
    static final class FileSystemAccessDataTransferTokenGetInternalIdParams extends Struct {
        private static final int STRUCT_SIZE = 8;
        private static final DataHeader[] VERSION_ARRAY = {new DataHeader(8, 0)};
        private static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];

        private FileSystemAccessDataTransferTokenGetInternalIdParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public FileSystemAccessDataTransferTokenGetInternalIdParams() {
            this(0);
        }

        public static FileSystemAccessDataTransferTokenGetInternalIdParams deserialize(Message message) {
            return decode(new Decoder(message));
        }

        public static FileSystemAccessDataTransferTokenGetInternalIdParams deserialize(ByteBuffer data) {
            return deserialize(new Message(data, new ArrayList<>()));
        }

        /**
         * A null decoder yields null. Otherwise the header is checked against VERSION_ARRAY and
         * its version is kept, with the stack depth restored in finally.
         */
        public static FileSystemAccessDataTransferTokenGetInternalIdParams decode(Decoder decoder) {
            if (decoder == null) {
                return null;
            }
            decoder.increaseStackDepth();
            FileSystemAccessDataTransferTokenGetInternalIdParams result;
            try {
                DataHeader mainDataHeader = decoder.readAndValidateDataHeader(VERSION_ARRAY);
                int elementsOrVersion = mainDataHeader.elementsOrVersion;
                result = new FileSystemAccessDataTransferTokenGetInternalIdParams(elementsOrVersion);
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

    static final class FileSystemAccessDataTransferTokenGetInternalIdResponseParams extends Struct {
        /**
         * 16 bytes: the 8-byte data header followed by one 8-byte pointer slot at offset 8 that
         * refers to the encoded UnguessableToken.
         */
        private static final int STRUCT_SIZE = 16;
        private static final DataHeader[] VERSION_ARRAY = {new DataHeader(16, 0)};
        private static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];
        public UnguessableToken internalId;

        private FileSystemAccessDataTransferTokenGetInternalIdResponseParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public FileSystemAccessDataTransferTokenGetInternalIdResponseParams() {
            this(0);
        }

        public static FileSystemAccessDataTransferTokenGetInternalIdResponseParams deserialize(Message message) {
            return decode(new Decoder(message));
        }

        public static FileSystemAccessDataTransferTokenGetInternalIdResponseParams deserialize(ByteBuffer data) {
            return deserialize(new Message(data, new ArrayList<>()));
        }

        public static FileSystemAccessDataTransferTokenGetInternalIdResponseParams decode(Decoder decoder) {
            if (decoder == null) {
                return null;
            }
            decoder.increaseStackDepth();
            FileSystemAccessDataTransferTokenGetInternalIdResponseParams result;
            try {
                DataHeader mainDataHeader = decoder.readAndValidateDataHeader(VERSION_ARRAY);
                int elementsOrVersion = mainDataHeader.elementsOrVersion;
                result = new FileSystemAccessDataTransferTokenGetInternalIdResponseParams(elementsOrVersion);
                // Reads the pointer at offset 8 as non-nullable and decodes the token struct it
                // points to; a missing token makes decoding fail rather than leaving internalId
                // null.
                result.internalId = UnguessableToken.decode(decoder.readPointer(8, false));
            } finally {
                decoder.decreaseStackDepth();
            }
            return result;
        }

        @Override
        protected final void encode(Encoder encoder) {
            Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
            // Writes internalId as a non-nullable pointer at offset 8, the slot that decode reads
            // back.
            encoder0.encode(this.internalId, 8, false);
        }
    }

    /**
     * Payload for clone: the header plus one field, the InterfaceRequest for the new endpoint.
     */
    static final class FileSystemAccessDataTransferTokenCloneParams extends Struct {
        /**
         * 16 bytes: the 8-byte data header, then the slot at offset 8 that holds the interface
         * request's handle.
         */
        private static final int STRUCT_SIZE = 16;
        private static final DataHeader[] VERSION_ARRAY = {new DataHeader(16, 0)};
        private static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];
        public InterfaceRequest<FileSystemAccessDataTransferToken> token;

        private FileSystemAccessDataTransferTokenCloneParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public FileSystemAccessDataTransferTokenCloneParams() {
            this(0);
        }

        public static FileSystemAccessDataTransferTokenCloneParams deserialize(Message message) {
            return decode(new Decoder(message));
        }

        public static FileSystemAccessDataTransferTokenCloneParams deserialize(ByteBuffer data) {
            return deserialize(new Message(data, new ArrayList<>()));
        }

        public static FileSystemAccessDataTransferTokenCloneParams decode(Decoder decoder) {
            if (decoder == null) {
                return null;
            }
            decoder.increaseStackDepth();
            FileSystemAccessDataTransferTokenCloneParams result;
            try {
                DataHeader mainDataHeader = decoder.readAndValidateDataHeader(VERSION_ARRAY);
                int elementsOrVersion = mainDataHeader.elementsOrVersion;
                result = new FileSystemAccessDataTransferTokenCloneParams(elementsOrVersion);
                // Reads the interface request at offset 8 as non-nullable, matching the offset and
                // nullability used by encode.
                result.token = decoder.readInterfaceRequest(8, false);
            } finally {
                decoder.decreaseStackDepth();
            }
            return result;
        }

        @Override
        protected final void encode(Encoder encoder) {
            Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
            // Encodes the request's handle into the slot at offset 8 as non-nullable.
            encoder0.encode(this.token, 8, false);
        }
    }
}
