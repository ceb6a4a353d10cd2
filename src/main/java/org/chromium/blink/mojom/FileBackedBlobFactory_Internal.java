/*
 * Carries the two blob-registration calls of one message interface across a message pipe in both
 * directions. On the calling side, Proxy copies the arguments into a params struct and serializes
 * it under a header whose type is the method ordinal. On the receiving side, Stub validates that
 * header, decodes the same struct and invokes the implementation. For the synchronous variant, the
 * implementation answers through a ProxyToResponder that sends an empty response tagged with the
 * request id. A ForwardToCallback receiver on the caller's side decodes that response before
 * running the callback, and MANAGER ties the interface name, version and both ends together.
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

class FileBackedBlobFactory_Internal {
    /**
     * The bindings use this factory to build either end of a connection. buildProxy wraps an
     * outgoing receiver for callers, and buildStub wraps a local implementation for incoming
     * messages. getName and getVersion report the interface's identity.
     */
    public static final Interface.Manager<FileBackedBlobFactory, FileBackedBlobFactory.Proxy> MANAGER =
            new Interface.Manager<FileBackedBlobFactory, FileBackedBlobFactory.Proxy>() {
                @Override
                public String getName() {
                    return "blink.mojom.FileBackedBlobFactory";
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
                public Stub buildStub(Core core, FileBackedBlobFactory impl) {
                    return new Stub(core, impl);
                }

                @Override
                public FileBackedBlobFactory[] buildArray(int size) {
                    return new FileBackedBlobFactory[size];
                }
            };

    /**
     * These ordinals are the header type numbers for the two methods, and they also tag replies.
     * The Proxy writes them, while the Stub and the reply receiver switch on them or validate
     * them, so every end must agree on each value.
     */
    private static final int REGISTER_BLOB_ORDINAL = 0;
    private static final int REGISTER_BLOB_SYNC_ORDINAL = 1;

    /**
     * Turns each incoming message into a call on the implementation returned by getImpl(). It
     * returns false for any message it cannot validate, recognise or decode.
     */
    static final class Stub extends Interface.Stub<FileBackedBlobFactory> {
        Stub(Core core, FileBackedBlobFactory impl) {
            super(core, impl);
        }

        /**
         * Handles messages sent without a responder: the fire-and-forget registerBlob and the
         * run-or-close-pipe control message.
         */
        @Override
        public boolean accept(Message message) {
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                MessageHeader header = messageWithHeader.getHeader();
                // Copying the sync flag from the header into the expected set lets a message pass
                // validation whether or not it was sent as sync. validateHeader then checks the
                // header against this expected set.
                int flags = MessageHeader.NO_FLAG;
                if (header.hasFlag(MessageHeader.MESSAGE_IS_SYNC_FLAG)) {
                    flags |= MessageHeader.MESSAGE_IS_SYNC_FLAG;
                }
                if (!header.validateHeader(flags)) return false;
                switch(header.getType()) {
                    case REGISTER_BLOB_ORDINAL: {
                        // A malformed payload makes deserialize throw DeserializationException,
                        // which the catch below turns into a false return, so the implementation
                        // is not called.
                        FileBackedBlobFactoryRegisterBlobParams data = FileBackedBlobFactoryRegisterBlobParams.deserialize(messageWithHeader.getPayload());
                        // registerBlob has no reply, so once the payload is decoded the arguments
                        // go straight to the implementation and the message counts as handled.
                        getImpl().registerBlob(data.blob, data.uuid, data.contentType, data.file);
                        return true;
                    }
                    // Run-or-close-pipe control message.
                    case InterfaceControlMessagesConstants.RUN_OR_CLOSE_PIPE_MESSAGE_ID:
                        return InterfaceControlMessagesHelper.handleRunOrClosePipe(MANAGER, messageWithHeader);
                    default:
                        // Unknown ordinals are rejected here, and so is REGISTER_BLOB_SYNC_ORDINAL
                        // arriving without a responder.
                        return false;
                }
            } catch (DeserializationException e) {
                // A payload that fails to decode is printed to standard error and reported as
                // unhandled instead of propagating.
                System.err.println(e.toString());
                return false;
            }
        }

        /**
         * Handles calls that expect a reply. The expected flags start from expects-response
         * instead of no flag, and the reply goes out through receiver.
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
                    case REGISTER_BLOB_SYNC_ORDINAL: {
                        FileBackedBlobFactoryRegisterBlobSyncParams data =
                                FileBackedBlobFactoryRegisterBlobSyncParams.deserialize(messageWithHeader.getPayload());
                        // The responder captures the core, the reply receiver and this request's
                        // id. This lets the implementation answer after this method has returned,
                        // and the id lets the reply be matched to this request.
                        getImpl().registerBlobSync(data.blob, data.uuid, data.contentType, data.file, new FileBackedBlobFactoryRegisterBlobSyncResponseParamsProxyToResponder(getCore(), receiver, header.getRequestId()));
                        return true;
                    }
                    // Run control message.
                    case InterfaceControlMessagesConstants.RUN_MESSAGE_ID:
                        return InterfaceControlMessagesHelper.handleRun(getCore(), MANAGER, messageWithHeader, receiver);
                    default:
                        // registerBlob arriving with a responder falls through to here and is
                        // rejected.
                        return false;
                }
            } catch (DeserializationException e) {
                System.err.println(e.toString());
                return false;
            }
        }
    }

    /**
     * Sending end: each method fills a fresh params struct with its arguments and hands the
     * serialized message to the proxy handler's receiver.
     */
    static final class Proxy extends Interface.AbstractProxy implements FileBackedBlobFactory.Proxy {
        Proxy(Core core, MessageReceiverWithResponder messageReceiver) {
            super(core, messageReceiver);
        }

        @Override
        public void registerBlob(InterfaceRequest<Blob> blob, String uuid, String contentType, DataElementFile file) {
            FileBackedBlobFactoryRegisterBlobParams _message = new FileBackedBlobFactoryRegisterBlobParams();
            _message.blob = blob;
            _message.uuid = uuid;
            _message.contentType = contentType;
            _message.file = file;
            // Sent through plain accept with a header carrying only the ordinal, so no reply is
            // expected and nothing waits for one.
            getProxyHandler().getMessageReceiver().accept(_message.serializeWithHeader(getProxyHandler().getCore(), new MessageHeader(REGISTER_BLOB_ORDINAL)));
        }

        @Override
        public void registerBlobSync(InterfaceRequest<Blob> blob, String uuid, String contentType, DataElementFile file, FileBackedBlobFactory.RegisterBlobSync_Response callback) {
            FileBackedBlobFactoryRegisterBlobSyncParams _message = new FileBackedBlobFactoryRegisterBlobSyncParams();
            _message.blob = blob;
            _message.uuid = uuid;
            _message.contentType = contentType;
            _message.file = file;
            // The header sets expects-response with request id 0. The ForwardToCallback wrapper is
            // registered for the reply, so the callback runs only when a matching reply arrives.
            getProxyHandler().getMessageReceiver().acceptWithResponder(_message.serializeWithHeader(getProxyHandler().getCore(), new MessageHeader(REGISTER_BLOB_SYNC_ORDINAL, MessageHeader.MESSAGE_EXPECTS_RESPONSE_FLAG, 0)), new FileBackedBlobFactoryRegisterBlobSyncResponseParamsForwardToCallback(callback));
        }
    }

    /**
     * Wire layout of registerBlob's arguments: an 8-byte data header, then four 8-byte slots at
     * offsets 8, 16, 24 and 32. That gives the 40-byte STRUCT_SIZE (8 + 4 × 8).
     */
    static final class FileBackedBlobFactoryRegisterBlobParams extends Struct {
        private static final int STRUCT_SIZE = 40;
        /**
         * Lists the one known layout, size 40 at version 0, which readAndValidateDataHeader checks
         * incoming headers against.
         */
        private static final DataHeader[] VERSION_ARRAY = {new DataHeader(40, 0)};
        private static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];
        public InterfaceRequest<Blob> blob;
        public String uuid;
        public String contentType;
        public DataElementFile file;

        private FileBackedBlobFactoryRegisterBlobParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public FileBackedBlobFactoryRegisterBlobParams() {
            this(0);
        }

        public static FileBackedBlobFactoryRegisterBlobParams deserialize(Message message) {
            return decode(new Decoder(message));
        }

        /**
         * Wraps raw bytes in a Message with an empty handle list before decoding.
         */
        public static FileBackedBlobFactoryRegisterBlobParams deserialize(ByteBuffer data) {
            return deserialize(new Message(data, new ArrayList<>()));
        }

        /**
         * Returns null for a null decoder. Otherwise it reads and validates the header, builds the
         * struct at the version the header states, and reads each field at its fixed offset.
         */
        public static FileBackedBlobFactoryRegisterBlobParams decode(Decoder decoder) {
            if (decoder == null) {
                return null;
            }
            // The depth counter is raised before nested data is read and lowered in the finally
            // block, so it stays balanced even when a read throws.
            decoder.increaseStackDepth();
            FileBackedBlobFactoryRegisterBlobParams result;
            try {
                DataHeader mainDataHeader = decoder.readAndValidateDataHeader(VERSION_ARRAY);
                int elementsOrVersion = mainDataHeader.elementsOrVersion;
                result = new FileBackedBlobFactoryRegisterBlobParams(elementsOrVersion);
                // The false argument marks each field as non-nullable, so a missing value makes
                // the read throw instead of leaving the field null.
                result.blob = decoder.readInterfaceRequest(8, false);
                result.uuid = decoder.readString(16, false);
                result.contentType = decoder.readString(24, false);
                // file is stored as a pointer at offset 32 to a separately encoded
                // DataElementFile, which is decoded through the decoder returned for that pointer.
                result.file = DataElementFile.decode(decoder.readPointer(32, false));
            } finally {
                decoder.decreaseStackDepth();
            }
            return result;
        }

        @Override
        protected final void encode(Encoder encoder) {
            // Reserves the 40-byte block and returns an encoder positioned on it. Fields are
            // written at the same offsets decode reads them from, so the two methods must change
            // together.
            Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
            encoder0.encode(this.blob, 8, false);
            encoder0.encode(this.uuid, 16, false);
            encoder0.encode(this.contentType, 24, false);
            encoder0.encode(this.file, 32, false);
        }
    }

    /**
     * Reply side of registerBlobSync. Calling it sends an empty response back through the receiver
     * the Stub was given, tagged with the original request id.
     */
    static class FileBackedBlobFactoryRegisterBlobSyncResponseParamsProxyToResponder implements FileBackedBlobFactory.RegisterBlobSync_Response {
        private final Core mCore;

        private final MessageReceiver mMessageReceiver;

        private final long mRequestId;

        FileBackedBlobFactoryRegisterBlobSyncResponseParamsProxyToResponder(Core core, MessageReceiver messageReceiver, long requestId) {
            mCore = core;
            mMessageReceiver = messageReceiver;
            mRequestId = requestId;
        }

        @Override
        public void call() {
            FileBackedBlobFactoryRegisterBlobSyncResponseParams _response = new FileBackedBlobFactoryRegisterBlobSyncResponseParams();
            // The same ordinal plus the is-response flag is exactly what the caller's
            // ForwardToCallback validates before running the callback.
            ServiceMessage _message = _response.serializeWithHeader(mCore, new MessageHeader(REGISTER_BLOB_SYNC_ORDINAL, MessageHeader.MESSAGE_IS_RESPONSE_FLAG, mRequestId));
            mMessageReceiver.accept(_message);
        }
    }

    /**
     * Caller side of the reply: Proxy.registerBlobSync registers it, and it receives the response
     * message.
     */
    static class FileBackedBlobFactoryRegisterBlobSyncResponseParamsForwardToCallback extends SideEffectFreeCloseable implements MessageReceiver {
        private final FileBackedBlobFactory.RegisterBlobSync_Response mCallback;

        FileBackedBlobFactoryRegisterBlobSyncResponseParamsForwardToCallback(FileBackedBlobFactory.RegisterBlobSync_Response callback) {
            mCallback = callback;
        }

        @Override
        public boolean accept(Message message) {
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                if (!messageWithHeader.getHeader().validateHeader(REGISTER_BLOB_SYNC_ORDINAL, MessageHeader.MESSAGE_IS_RESPONSE_FLAG)) {
                    return false;
                }
                // The decoded value is discarded, but decoding still runs, so a malformed payload
                // throws and the callback is skipped.
                FileBackedBlobFactoryRegisterBlobSyncResponseParams.deserialize(messageWithHeader.getPayload());
                mCallback.call();
                return true;
            } catch (DeserializationException e) {
                // Unlike in the Stub, a decoding failure here is not logged; the method only
                // returns false.
                return false;
            }
        }
    }

    /**
     * Same 40-byte layout and offsets as the registerBlob params. The two structs differ only in
     * the ordinal their messages travel under.
     */
    static final class FileBackedBlobFactoryRegisterBlobSyncParams extends Struct {
        private static final int STRUCT_SIZE = 40;
        private static final DataHeader[] VERSION_ARRAY = {new DataHeader(40, 0)};
        private static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];
        public InterfaceRequest<Blob> blob;
        public String uuid;
        public String contentType;
        public DataElementFile file;

        private FileBackedBlobFactoryRegisterBlobSyncParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public FileBackedBlobFactoryRegisterBlobSyncParams() {
            this(0);
        }

        public static FileBackedBlobFactoryRegisterBlobSyncParams deserialize(Message message) {
            return decode(new Decoder(message));
        }

        public static FileBackedBlobFactoryRegisterBlobSyncParams deserialize(ByteBuffer data) {
            return deserialize(new Message(data, new ArrayList<>()));
        }

        public static FileBackedBlobFactoryRegisterBlobSyncParams decode(Decoder decoder) {
            if (decoder == null) {
                return null;
            }
            decoder.increaseStackDepth();
            FileBackedBlobFactoryRegisterBlobSyncParams result;
            try {
                DataHeader mainDataHeader = decoder.readAndValidateDataHeader(VERSION_ARRAY);
                int elementsOrVersion = mainDataHeader.elementsOrVersion;
                result = new FileBackedBlobFactoryRegisterBlobSyncParams(elementsOrVersion);
                result.blob = decoder.readInterfaceRequest(8, false);
                result.uuid = decoder.readString(16, false);
                result.contentType = decoder.readString(24, false);
                result.file = DataElementFile.decode(decoder.readPointer(32, false));
            } finally {
                decoder.decreaseStackDepth();
            }
            return result;
        }

        @Override
        protected final void encode(Encoder encoder) {
            Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
            encoder0.encode(this.blob, 8, false);
            encoder0.encode(this.uuid, 16, false);
            encoder0.encode(this.contentType, 24, false);
            encoder0.encode(this.file, 32, false);
        }
    }

    /**
     * Empty reply: the 8-byte size is the data header alone, so decoding only validates the header
     * and encoding only reserves it.
     */
    static final class FileBackedBlobFactoryRegisterBlobSyncResponseParams extends Struct {
        private static final int STRUCT_SIZE = 8;
        private static final DataHeader[] VERSION_ARRAY = {new DataHeader(8, 0)};
        private static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];

        private FileBackedBlobFactoryRegisterBlobSyncResponseParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public FileBackedBlobFactoryRegisterBlobSyncResponseParams() {
            this(0);
        }

        public static FileBackedBlobFactoryRegisterBlobSyncResponseParams deserialize(Message message) {
            return decode(new Decoder(message));
        }

        public static FileBackedBlobFactoryRegisterBlobSyncResponseParams deserialize(ByteBuffer data) {
            return deserialize(new Message(data, new ArrayList<>()));
        }

        public static FileBackedBlobFactoryRegisterBlobSyncResponseParams decode(Decoder decoder) {
            if (decoder == null) {
                return null;
            }
            decoder.increaseStackDepth();
            FileBackedBlobFactoryRegisterBlobSyncResponseParams result;
            try {
                DataHeader mainDataHeader = decoder.readAndValidateDataHeader(VERSION_ARRAY);
                int elementsOrVersion = mainDataHeader.elementsOrVersion;
                result = new FileBackedBlobFactoryRegisterBlobSyncResponseParams(elementsOrVersion);
            } finally {
                decoder.decreaseStackDepth();
            }
            return result;
        }

        @Override
        protected final void encode(Encoder encoder) {
            // The returned encoder is not kept because there are no fields to write after the
            // header.
            encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
        }
    }
}
