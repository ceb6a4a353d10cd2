/*
 * Carries the four file-writer calls (abort, close, truncate, write) over a message pipe in both
 * directions. On the calling side, Proxy packs each call's arguments into a params struct, tags it
 * with the call's ordinal and the expects-response flag, and hands it on together with a
 * ForwardToCallback receiver that later validates the reply, decodes it and invokes the caller's
 * callback. On the serving side, Stub checks an incoming header, picks the call by its ordinal,
 * decodes the params and invokes the implementation with a ProxyToResponder. That responder
 * encodes the result under the same ordinal and the request's id and sends it back. The ordinal
 * constants and the struct layouts are used by both sides, so a change to one must be matched in
 * the other.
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
import org.chromium.mojo.system.DataPipe;

/**
 * Holds the interface manager, the proxy and stub, and for each call a request struct, a reply
 * struct, a server-side responder and a client-side reply receiver; all are static nested classes
 * with package or private access to their constructors.
 */
class FileSystemAccessFileWriter_Internal {
    /**
     * Descriptor and factory used to bind this interface: it reports the interface name and
     * version 0, builds a Proxy over an outgoing receiver or a Stub around an implementation, and
     * allocates typed arrays. Stub also passes it to the control-message helpers so they can
     * describe this interface.
     */
    public static final Interface.Manager<FileSystemAccessFileWriter, FileSystemAccessFileWriter.Proxy> MANAGER =
            new Interface.Manager<FileSystemAccessFileWriter, FileSystemAccessFileWriter.Proxy>() {
                @Override
                public String getName() {
                    return "blink.mojom.FileSystemAccessFileWriter";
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
                public Stub buildStub(Core core, FileSystemAccessFileWriter impl) {
                    return new Stub(core, impl);
                }

                @Override
                public FileSystemAccessFileWriter[] buildArray(int size) {
                    return new FileSystemAccessFileWriter[size];
                }
            };

    /**
     * Message type ids for the four calls. Each value appears in the request header the Proxy
     * builds, in the Stub's dispatch switch, in the response header the matching responder builds
     * and in the check done by the matching ForwardToCallback, so renumbering it in one place
     * without the others makes the requests or replies be rejected.
     */
    private static final int ABORT_ORDINAL = 0;
    private static final int CLOSE_ORDINAL = 1;
    private static final int TRUNCATE_ORDINAL = 2;
    private static final int WRITE_ORDINAL = 3;

    /**
     * Serving side: receives messages from the pipe and turns them into calls on the
     * implementation returned by getImpl().
     */
    static final class Stub extends Interface.Stub<FileSystemAccessFileWriter> {
        Stub(Core core, FileSystemAccessFileWriter impl) {
            super(core, impl);
        }

        /**
         * Handles messages that carry no responder. All four calls expect a reply and so arrive
         * through acceptWithResponder instead; here only the run-or-close-pipe control message is
         * accepted, and every other type returns false.
         */
        @Override
        public boolean accept(Message message) {
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                MessageHeader header = messageWithHeader.getHeader();
                // The expected flags start empty and take the sync flag only when the header
                // already has it, so whether a message is sync never by itself makes the header
                // check below fail.
                int flags = MessageHeader.NO_FLAG;
                if (header.hasFlag(MessageHeader.MESSAGE_IS_SYNC_FLAG)) {
                    flags |= MessageHeader.MESSAGE_IS_SYNC_FLAG;
                }
                // A header that does not match the expected flags is refused with false instead of
                // an exception.
                if (!header.validateHeader(flags)) return false;
                switch(header.getType()) {
                    // Run-or-close-pipe control message.
                    case InterfaceControlMessagesConstants.RUN_OR_CLOSE_PIPE_MESSAGE_ID:
                        return InterfaceControlMessagesHelper.handleRunOrClosePipe(MANAGER, messageWithHeader);
                    default:
                        return false;
                }
            } catch (DeserializationException e) {
                // A malformed message is printed to standard error and reported as not accepted,
                // so the exception never leaves this method.
                System.err.println(e.toString());
                return false;
            }
        }

        /**
         * Handles messages that expect a reply. It validates the header, decodes the params for
         * the call named by the header's type and invokes the implementation with a responder
         * bound to the caller's receiver and request id. It returns true once the call has been
         * dispatched, before the implementation has replied, and false for an unknown type, a bad
         * header or a payload that fails to decode.
         */
        @Override
        public boolean acceptWithResponder(Message message, MessageReceiver receiver) {
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                MessageHeader header = messageWithHeader.getHeader();
                // On this path the expects-response flag is required, again with the sync flag
                // added only when the header carries it.
                int flags = MessageHeader.MESSAGE_EXPECTS_RESPONSE_FLAG;
                if (header.hasFlag(MessageHeader.MESSAGE_IS_SYNC_FLAG)) {
                    flags |= MessageHeader.MESSAGE_IS_SYNC_FLAG;
                }
                if (!header.validateHeader(flags)) return false;
                switch(header.getType()) {
                    case ABORT_ORDINAL: {
                        // The abort params carry no fields; decoding still validates the payload's
                        // struct header, and a malformed one throws and ends up as false in the
                        // catch below, before the implementation is reached.
                        FileSystemAccessFileWriterAbortParams data =
                                FileSystemAccessFileWriterAbortParams.deserialize(messageWithHeader.getPayload());
                        // The responder keeps the request id taken from this header, so the reply
                        // it sends can be paired with this request; the implementation answers by
                        // calling it with an error value.
                        getImpl().abort(new FileSystemAccessFileWriterAbortResponseParamsProxyToResponder(getCore(), receiver, header.getRequestId()));
                        return true;
                    }
                    case CLOSE_ORDINAL: {
                        // Same pattern as abort: an empty params struct is decoded for validation,
                        // then close is invoked with a responder tied to this request's id.
                        FileSystemAccessFileWriterCloseParams data =
                                FileSystemAccessFileWriterCloseParams.deserialize(messageWithHeader.getPayload());
                        getImpl().close(new FileSystemAccessFileWriterCloseResponseParamsProxyToResponder(getCore(), receiver, header.getRequestId()));
                        return true;
                    }
                    case TRUNCATE_ORDINAL: {
                        // Example: a caller's truncate(4096, cb) arrives as a 16-byte struct whose
                        // 64-bit value at offset 8 is 4096, and the implementation receives
                        // truncate(4096, responder).
                        FileSystemAccessFileWriterTruncateParams data =
                                FileSystemAccessFileWriterTruncateParams.deserialize(messageWithHeader.getPayload());
                        getImpl().truncate(data.size, new FileSystemAccessFileWriterTruncateResponseParamsProxyToResponder(getCore(), receiver, header.getRequestId()));
                        return true;
                    }
                    case WRITE_ORDINAL: {
                        // The write params carry only the target position and the consumer end of
                        // a data pipe; the bytes to write are not part of this message, and the
                        // handle is passed to the implementation as decoded.
                        FileSystemAccessFileWriterWriteParams data =
                                FileSystemAccessFileWriterWriteParams.deserialize(messageWithHeader.getPayload());
                        getImpl().write(data.position, data.data, new FileSystemAccessFileWriterWriteResponseParamsProxyToResponder(getCore(), receiver, header.getRequestId()));
                        return true;
                    }
                    // Run control message.
                    case InterfaceControlMessagesConstants.RUN_MESSAGE_ID:
                        return InterfaceControlMessagesHelper.handleRun(getCore(), MANAGER, messageWithHeader, receiver);
                    default:
                        return false;
                }
            } catch (DeserializationException e) {
                // Logged and turned into false, so a request whose params fail to decode never
                // reaches the implementation.
                System.err.println(e.toString());
                return false;
            }
        }
    }

    /**
     * Calling side: each method builds the params struct, serializes it with a header naming the
     * call and expecting a response, and gives it to the proxy handler's receiver along with a
     * ForwardToCallback wrapping the caller's callback. The methods return right after handing the
     * message on; the callback runs later, from that ForwardToCallback's accept.
     */
    static final class Proxy extends Interface.AbstractProxy implements FileSystemAccessFileWriter.Proxy {
        Proxy(Core core, MessageReceiverWithResponder messageReceiver) {
            super(core, messageReceiver);
        }

        @Override
        public void abort(FileSystemAccessFileWriter.Abort_Response callback) {
            // The header is built with request id 0, and the reply is routed to the
            // ForwardToCallback passed alongside rather than being matched inside this method.
            FileSystemAccessFileWriterAbortParams _message = new FileSystemAccessFileWriterAbortParams();
            getProxyHandler().getMessageReceiver().acceptWithResponder(_message.serializeWithHeader(getProxyHandler().getCore(), new MessageHeader(ABORT_ORDINAL, MessageHeader.MESSAGE_EXPECTS_RESPONSE_FLAG, 0)), new FileSystemAccessFileWriterAbortResponseParamsForwardToCallback(callback));
        }

        @Override
        public void close(FileSystemAccessFileWriter.Close_Response callback) {
            // Close also sends an empty params struct; the only thing that tells it apart from
            // abort is the ordinal in the header.
            FileSystemAccessFileWriterCloseParams _message = new FileSystemAccessFileWriterCloseParams();
            getProxyHandler().getMessageReceiver().acceptWithResponder(_message.serializeWithHeader(getProxyHandler().getCore(), new MessageHeader(CLOSE_ORDINAL, MessageHeader.MESSAGE_EXPECTS_RESPONSE_FLAG, 0)), new FileSystemAccessFileWriterCloseResponseParamsForwardToCallback(callback));
        }

        @Override
        public void truncate(long size, FileSystemAccessFileWriter.Truncate_Response callback) {
            // size is encoded as a 64-bit value at offset 8, straight after the 8-byte struct
            // header, giving a 16-byte struct.
            FileSystemAccessFileWriterTruncateParams _message = new FileSystemAccessFileWriterTruncateParams();
            _message.size = size;
            getProxyHandler().getMessageReceiver().acceptWithResponder(_message.serializeWithHeader(getProxyHandler().getCore(), new MessageHeader(TRUNCATE_ORDINAL, MessageHeader.MESSAGE_EXPECTS_RESPONSE_FLAG, 0)), new FileSystemAccessFileWriterTruncateResponseParamsForwardToCallback(callback));
        }

        @Override
        public void write(long position, DataPipe.ConsumerHandle data, FileSystemAccessFileWriter.Write_Response callback) {
            // position is encoded at offset 8 and the pipe handle at offset 16 of a 24-byte
            // struct; the handle must be valid, since the struct encodes it as non-nullable.
            FileSystemAccessFileWriterWriteParams _message = new FileSystemAccessFileWriterWriteParams();
            _message.position = position;
            _message.data = data;
            getProxyHandler().getMessageReceiver().acceptWithResponder(_message.serializeWithHeader(getProxyHandler().getCore(), new MessageHeader(WRITE_ORDINAL, MessageHeader.MESSAGE_EXPECTS_RESPONSE_FLAG, 0)), new FileSystemAccessFileWriterWriteResponseParamsForwardToCallback(callback));
        }
    }

    /**
     * Server-side reply sender for abort: it captures the core, the receiver to answer through and
     * the request id from the incoming header, and turns the implementation's callback into a
     * response message.
     */
    static class FileSystemAccessFileWriterAbortResponseParamsProxyToResponder implements FileSystemAccessFileWriter.Abort_Response {
        private final Core mCore;

        private final MessageReceiver mMessageReceiver;

        /**
         * Copied from the request header; placing it in the response header is what lets the
         * calling side match this reply to its request.
         */
        private final long mRequestId;

        FileSystemAccessFileWriterAbortResponseParamsProxyToResponder(Core core, MessageReceiver messageReceiver, long requestId) {
            mCore = core;
            mMessageReceiver = messageReceiver;
            mRequestId = requestId;
        }

        @Override
        public void call(FileSystemAccessError error) {
            FileSystemAccessFileWriterAbortResponseParams _response = new FileSystemAccessFileWriterAbortResponseParams();
            _response.error = error;
            // The reply reuses the abort ordinal but carries the is-response flag, which is
            // exactly the combination the abort ForwardToCallback checks for.
            ServiceMessage _message = _response.serializeWithHeader(mCore, new MessageHeader(ABORT_ORDINAL, MessageHeader.MESSAGE_IS_RESPONSE_FLAG, mRequestId));
            mMessageReceiver.accept(_message);
        }
    }

    /**
     * Client-side receiver for the abort reply: it checks the header is an abort response, decodes
     * the error and passes it to the caller's callback.
     */
    static class FileSystemAccessFileWriterAbortResponseParamsForwardToCallback extends SideEffectFreeCloseable implements MessageReceiver {
        private final FileSystemAccessFileWriter.Abort_Response mCallback;

        FileSystemAccessFileWriterAbortResponseParamsForwardToCallback(FileSystemAccessFileWriter.Abort_Response callback) {
            mCallback = callback;
        }

        @Override
        public boolean accept(Message message) {
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                // Any other ordinal, or a header without the is-response flag, makes it return
                // false without calling the callback.
                if (!messageWithHeader.getHeader().validateHeader(ABORT_ORDINAL, MessageHeader.MESSAGE_IS_RESPONSE_FLAG)) {
                    return false;
                }
                // A payload that fails to decode, including one with no error struct since that
                // pointer is read as non-nullable, throws and is reported as false, so the
                // callback only ever sees a fully decoded response.
                FileSystemAccessFileWriterAbortResponseParams response = FileSystemAccessFileWriterAbortResponseParams.deserialize(messageWithHeader.getPayload());
                mCallback.call(response.error);
                return true;
            } catch (DeserializationException e) {
                return false;
            }
        }
    }

    /**
     * Request struct for abort: it has no fields, so its size of 8 is just the struct header, and
     * decoding accepts only version 0 with that size.
     */
    static final class FileSystemAccessFileWriterAbortParams extends Struct {
        private static final int STRUCT_SIZE = 8;
        private static final DataHeader[] VERSION_ARRAY = {new DataHeader(8, 0)};
        private static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];

        /**
         * Records the version read from the wire; the public constructor uses version 0.
         */
        private FileSystemAccessFileWriterAbortParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public FileSystemAccessFileWriterAbortParams() {
            this(0);
        }

        public static FileSystemAccessFileWriterAbortParams deserialize(Message message) {
            return decode(new Decoder(message));
        }

        /**
         * Wraps raw bytes in a Message with an empty handle list; that is enough here because this
         * struct carries no handles.
         */
        public static FileSystemAccessFileWriterAbortParams deserialize(ByteBuffer data) {
            return deserialize(new Message(data, new ArrayList<>()));
        }

        /**
         * Returns null for a null decoder. Otherwise it validates the header against VERSION_ARRAY
         * and builds the struct with the version found; the stack depth raised first is lowered in
         * finally, so it stays balanced even when validation throws.
         */
        public static FileSystemAccessFileWriterAbortParams decode(Decoder decoder) {
            if (decoder == null) {
                return null;
            }
            decoder.increaseStackDepth();
            FileSystemAccessFileWriterAbortParams result;
            try {
                DataHeader mainDataHeader = decoder.readAndValidateDataHeader(VERSION_ARRAY);
                int elementsOrVersion = mainDataHeader.elementsOrVersion;
                result = new FileSystemAccessFileWriterAbortParams(elementsOrVersion);
            } finally {
                decoder.decreaseStackDepth();
            }
            return result;
        }

        @Override
        protected final void encode(Encoder encoder) {
            // No fields follow, but the call still lays down the 8-byte struct header, so the
            // payload decodes as a valid empty struct on the other side.
            encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
        }
    }

    /**
     * Reply struct for abort: the 8-byte header plus one pointer at offset 8 to the
     * FileSystemAccessError, 16 bytes in all.
     */
    static final class FileSystemAccessFileWriterAbortResponseParams extends Struct {
        private static final int STRUCT_SIZE = 16;
        private static final DataHeader[] VERSION_ARRAY = {new DataHeader(16, 0)};
        private static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];
        public FileSystemAccessError error;

        private FileSystemAccessFileWriterAbortResponseParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public FileSystemAccessFileWriterAbortResponseParams() {
            this(0);
        }

        public static FileSystemAccessFileWriterAbortResponseParams deserialize(Message message) {
            return decode(new Decoder(message));
        }

        public static FileSystemAccessFileWriterAbortResponseParams deserialize(ByteBuffer data) {
            return deserialize(new Message(data, new ArrayList<>()));
        }

        public static FileSystemAccessFileWriterAbortResponseParams decode(Decoder decoder) {
            if (decoder == null) {
                return null;
            }
            decoder.increaseStackDepth();
            FileSystemAccessFileWriterAbortResponseParams result;
            try {
                DataHeader mainDataHeader = decoder.readAndValidateDataHeader(VERSION_ARRAY);
                int elementsOrVersion = mainDataHeader.elementsOrVersion;
                result = new FileSystemAccessFileWriterAbortResponseParams(elementsOrVersion);
                // The error pointer is read as non-nullable, so a reply without an error struct
                // fails to decode instead of yielding a null error.
                result.error = FileSystemAccessError.decode(decoder.readPointer(8, false));
            } finally {
                decoder.decreaseStackDepth();
            }
            return result;
        }

        @Override
        protected final void encode(Encoder encoder) {
            Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
            // Encoded as a non-nullable pointer at offset 8, so error must be set before the reply
            // is serialized; a null error is refused during encoding.
            encoder0.encode(this.error, 8, false);
        }
    }

    /**
     * Reply sender for close: the implementation's result is wrapped in a close response that
     * carries the original request id and the is-response flag.
     */
    static class FileSystemAccessFileWriterCloseResponseParamsProxyToResponder implements FileSystemAccessFileWriter.Close_Response {
        private final Core mCore;

        private final MessageReceiver mMessageReceiver;

        private final long mRequestId;

        FileSystemAccessFileWriterCloseResponseParamsProxyToResponder(Core core, MessageReceiver messageReceiver, long requestId) {
            mCore = core;
            mMessageReceiver = messageReceiver;
            mRequestId = requestId;
        }

        @Override
        public void call(FileSystemAccessError result) {
            FileSystemAccessFileWriterCloseResponseParams _response = new FileSystemAccessFileWriterCloseResponseParams();
            _response.result = result;
            ServiceMessage _message = _response.serializeWithHeader(mCore, new MessageHeader(CLOSE_ORDINAL, MessageHeader.MESSAGE_IS_RESPONSE_FLAG, mRequestId));
            mMessageReceiver.accept(_message);
        }
    }

    /**
     * Client-side receiver for the close reply; it accepts only a header with the close ordinal
     * and the is-response flag, then hands the decoded result to the caller.
     */
    static class FileSystemAccessFileWriterCloseResponseParamsForwardToCallback extends SideEffectFreeCloseable implements MessageReceiver {
        private final FileSystemAccessFileWriter.Close_Response mCallback;

        FileSystemAccessFileWriterCloseResponseParamsForwardToCallback(FileSystemAccessFileWriter.Close_Response callback) {
            mCallback = callback;
        }

        @Override
        public boolean accept(Message message) {
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                if (!messageWithHeader.getHeader().validateHeader(CLOSE_ORDINAL, MessageHeader.MESSAGE_IS_RESPONSE_FLAG)) {
                    return false;
                }
                FileSystemAccessFileWriterCloseResponseParams response = FileSystemAccessFileWriterCloseResponseParams.deserialize(messageWithHeader.getPayload());
                mCallback.call(response.result);
                return true;
            } catch (DeserializationException e) {
                return false;
            }
        }
    }

    /**
     * Request struct for close: header only, 8 bytes, version 0.
     */
    static final class FileSystemAccessFileWriterCloseParams extends Struct {
        private static final int STRUCT_SIZE = 8;
        private static final DataHeader[] VERSION_ARRAY = {new DataHeader(8, 0)};
        private static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];

        /**
         * Records the version read from the wire; the public constructor uses version 0.
         */
        private FileSystemAccessFileWriterCloseParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public FileSystemAccessFileWriterCloseParams() {
            this(0);
        }

        public static FileSystemAccessFileWriterCloseParams deserialize(Message message) {
            return decode(new Decoder(message));
        }

        public static FileSystemAccessFileWriterCloseParams deserialize(ByteBuffer data) {
            return deserialize(new Message(data, new ArrayList<>()));
        }

        /**
         * Same shape as the other decoders: null in gives null out, and the stack depth is
         * restored in finally whether or not the header is valid.
         */
        public static FileSystemAccessFileWriterCloseParams decode(Decoder decoder) {
            if (decoder == null) {
                return null;
            }
            decoder.increaseStackDepth();
            FileSystemAccessFileWriterCloseParams result;
            try {
                DataHeader mainDataHeader = decoder.readAndValidateDataHeader(VERSION_ARRAY);
                int elementsOrVersion = mainDataHeader.elementsOrVersion;
                result = new FileSystemAccessFileWriterCloseParams(elementsOrVersion);
            } finally {
                decoder.decreaseStackDepth();
            }
            return result;
        }

        @Override
        protected final void encode(Encoder encoder) {
            // Writes only the struct header, which is all an empty struct needs to decode.
            encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
        }
    }

    /**
     * Reply struct for close: a single non-nullable pointer at offset 8 to the error value, 16
     * bytes with the header.
     */
    static final class FileSystemAccessFileWriterCloseResponseParams extends Struct {
        private static final int STRUCT_SIZE = 16;
        private static final DataHeader[] VERSION_ARRAY = {new DataHeader(16, 0)};
        private static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];
        public FileSystemAccessError result;

        private FileSystemAccessFileWriterCloseResponseParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public FileSystemAccessFileWriterCloseResponseParams() {
            this(0);
        }

        public static FileSystemAccessFileWriterCloseResponseParams deserialize(Message message) {
            return decode(new Decoder(message));
        }

        public static FileSystemAccessFileWriterCloseResponseParams deserialize(ByteBuffer data) {
            return deserialize(new Message(data, new ArrayList<>()));
        }

        public static FileSystemAccessFileWriterCloseResponseParams decode(Decoder decoder) {
            if (decoder == null) {
                return null;
            }
            decoder.increaseStackDepth();
            FileSystemAccessFileWriterCloseResponseParams result;
            try {
                DataHeader mainDataHeader = decoder.readAndValidateDataHeader(VERSION_ARRAY);
                int elementsOrVersion = mainDataHeader.elementsOrVersion;
                result = new FileSystemAccessFileWriterCloseResponseParams(elementsOrVersion);
                // A missing error struct makes decoding throw rather than leave result null.
                result.result = FileSystemAccessError.decode(decoder.readPointer(8, false));
            } finally {
                decoder.decreaseStackDepth();
            }
            return result;
        }

        @Override
        protected final void encode(Encoder encoder) {
            Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
            // result must be non-null when the reply is serialized, as with the abort reply.
            encoder0.encode(this.result, 8, false);
        }
    }

    /**
     * Reply sender for truncate; the implementation's error value is stored in the reply field
     * named data and sent with the truncate ordinal and the original request id.
     */
    static class FileSystemAccessFileWriterTruncateResponseParamsProxyToResponder implements FileSystemAccessFileWriter.Truncate_Response {
        private final Core mCore;

        private final MessageReceiver mMessageReceiver;

        private final long mRequestId;

        FileSystemAccessFileWriterTruncateResponseParamsProxyToResponder(Core core, MessageReceiver messageReceiver, long requestId) {
            mCore = core;
            mMessageReceiver = messageReceiver;
            mRequestId = requestId;
        }

        @Override
        public void call(FileSystemAccessError data) {
            FileSystemAccessFileWriterTruncateResponseParams _response = new FileSystemAccessFileWriterTruncateResponseParams();
            _response.data = data;
            ServiceMessage _message = _response.serializeWithHeader(mCore, new MessageHeader(TRUNCATE_ORDINAL, MessageHeader.MESSAGE_IS_RESPONSE_FLAG, mRequestId));
            mMessageReceiver.accept(_message);
        }
    }

    /**
     * Client-side receiver for the truncate reply; only a truncate response header gets through to
     * decoding, and only a successful decode reaches the callback.
     */
    static class FileSystemAccessFileWriterTruncateResponseParamsForwardToCallback extends SideEffectFreeCloseable implements MessageReceiver {
        private final FileSystemAccessFileWriter.Truncate_Response mCallback;

        FileSystemAccessFileWriterTruncateResponseParamsForwardToCallback(FileSystemAccessFileWriter.Truncate_Response callback) {
            mCallback = callback;
        }

        @Override
        public boolean accept(Message message) {
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                if (!messageWithHeader.getHeader().validateHeader(TRUNCATE_ORDINAL, MessageHeader.MESSAGE_IS_RESPONSE_FLAG)) {
                    return false;
                }
                FileSystemAccessFileWriterTruncateResponseParams response = FileSystemAccessFileWriterTruncateResponseParams.deserialize(messageWithHeader.getPayload());
                mCallback.call(response.data);
                return true;
            } catch (DeserializationException e) {
                return false;
            }
        }
    }

    /**
     * Request struct for truncate: the header and the 64-bit size at offset 8, 16 bytes. The
     * struct applies no range check, so any long value, zero or negative included, is encoded and
     * decoded unchanged.
     */
    static final class FileSystemAccessFileWriterTruncateParams extends Struct {
        private static final int STRUCT_SIZE = 16;
        private static final DataHeader[] VERSION_ARRAY = {new DataHeader(16, 0)};
        private static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];
        public long size;

        private FileSystemAccessFileWriterTruncateParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public FileSystemAccessFileWriterTruncateParams() {
            this(0);
        }

        public static FileSystemAccessFileWriterTruncateParams deserialize(Message message) {
            return decode(new Decoder(message));
        }

        public static FileSystemAccessFileWriterTruncateParams deserialize(ByteBuffer data) {
            return deserialize(new Message(data, new ArrayList<>()));
        }

        /**
         * Reads the version-checked header, then size from offset 8; the depth counter is restored
         * in finally even if the header check throws.
         */
        public static FileSystemAccessFileWriterTruncateParams decode(Decoder decoder) {
            if (decoder == null) {
                return null;
            }
            decoder.increaseStackDepth();
            FileSystemAccessFileWriterTruncateParams result;
            try {
                DataHeader mainDataHeader = decoder.readAndValidateDataHeader(VERSION_ARRAY);
                int elementsOrVersion = mainDataHeader.elementsOrVersion;
                result = new FileSystemAccessFileWriterTruncateParams(elementsOrVersion);
                result.size = decoder.readLong(8);
            } finally {
                decoder.decreaseStackDepth();
            }
            return result;
        }

        @Override
        protected final void encode(Encoder encoder) {
            Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
            // Offset 8 is the first byte after the header; the decoder reads size from the same
            // offset.
            encoder0.encode(this.size, 8);
        }
    }

    /**
     * Reply struct for truncate: one non-nullable pointer at offset 8 to the error value, 16 bytes
     * in all.
     */
    static final class FileSystemAccessFileWriterTruncateResponseParams extends Struct {
        private static final int STRUCT_SIZE = 16;
        private static final DataHeader[] VERSION_ARRAY = {new DataHeader(16, 0)};
        private static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];
        public FileSystemAccessError data;

        private FileSystemAccessFileWriterTruncateResponseParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public FileSystemAccessFileWriterTruncateResponseParams() {
            this(0);
        }

        public static FileSystemAccessFileWriterTruncateResponseParams deserialize(Message message) {
            return decode(new Decoder(message));
        }

        public static FileSystemAccessFileWriterTruncateResponseParams deserialize(ByteBuffer data) {
            return deserialize(new Message(data, new ArrayList<>()));
        }

        public static FileSystemAccessFileWriterTruncateResponseParams decode(Decoder decoder) {
            if (decoder == null) {
                return null;
            }
            decoder.increaseStackDepth();
            FileSystemAccessFileWriterTruncateResponseParams result;
            try {
                DataHeader mainDataHeader = decoder.readAndValidateDataHeader(VERSION_ARRAY);
                int elementsOrVersion = mainDataHeader.elementsOrVersion;
                result = new FileSystemAccessFileWriterTruncateResponseParams(elementsOrVersion);
                // Read as non-nullable, so a truncate reply with no error struct is rejected
                // during decoding.
                result.data = FileSystemAccessError.decode(decoder.readPointer(8, false));
            } finally {
                decoder.decreaseStackDepth();
            }
            return result;
        }

        @Override
        protected final void encode(Encoder encoder) {
            Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
            // data must be set before serializing, as the pointer is encoded as non-nullable.
            encoder0.encode(this.data, 8, false);
        }
    }

    /**
     * Reply sender for write: the reply carries two values, the error and the number of bytes
     * written, and therefore uses a 24-byte struct.
     */
    static class FileSystemAccessFileWriterWriteResponseParamsProxyToResponder implements FileSystemAccessFileWriter.Write_Response {
        private final Core mCore;

        private final MessageReceiver mMessageReceiver;

        private final long mRequestId;

        FileSystemAccessFileWriterWriteResponseParamsProxyToResponder(Core core, MessageReceiver messageReceiver, long requestId) {
            mCore = core;
            mMessageReceiver = messageReceiver;
            mRequestId = requestId;
        }

        @Override
        public void call(FileSystemAccessError result, long bytesWritten) {
            FileSystemAccessFileWriterWriteResponseParams _response = new FileSystemAccessFileWriterWriteResponseParams();
            _response.result = result;
            _response.bytesWritten = bytesWritten;
            // Uses the write ordinal with the is-response flag and the request id kept from the
            // incoming write request.
            ServiceMessage _message = _response.serializeWithHeader(mCore, new MessageHeader(WRITE_ORDINAL, MessageHeader.MESSAGE_IS_RESPONSE_FLAG, mRequestId));
            mMessageReceiver.accept(_message);
        }
    }

    /**
     * Client-side receiver for the write reply; it passes both decoded values to the callback in
     * the same order the responder took them.
     */
    static class FileSystemAccessFileWriterWriteResponseParamsForwardToCallback extends SideEffectFreeCloseable implements MessageReceiver {
        private final FileSystemAccessFileWriter.Write_Response mCallback;

        FileSystemAccessFileWriterWriteResponseParamsForwardToCallback(FileSystemAccessFileWriter.Write_Response callback) {
            mCallback = callback;
        }

        @Override
        public boolean accept(Message message) {
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                // Only a write response header passes; anything else returns false and the
                // callback is not called.
                if (!messageWithHeader.getHeader().validateHeader(WRITE_ORDINAL, MessageHeader.MESSAGE_IS_RESPONSE_FLAG)) {
                    return false;
                }
                FileSystemAccessFileWriterWriteResponseParams response = FileSystemAccessFileWriterWriteResponseParams.deserialize(messageWithHeader.getPayload());
                // Example: a reply built by call(err, 512) decodes here to result err and
                // bytesWritten 512, and the callback receives exactly those two values.
                mCallback.call(response.result, response.bytesWritten);
                return true;
            } catch (DeserializationException e) {
                return false;
            }
        }
    }

    /**
     * Request struct for write: the header, position at offset 8 and the consumer handle at offset
     * 16; the handle slot is 4 bytes wide, so the struct is padded up to 24 bytes.
     */
    static final class FileSystemAccessFileWriterWriteParams extends Struct {
        private static final int STRUCT_SIZE = 24;
        private static final DataHeader[] VERSION_ARRAY = {new DataHeader(24, 0)};
        private static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];
        public long position;
        public DataPipe.ConsumerHandle data;

        private FileSystemAccessFileWriterWriteParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public FileSystemAccessFileWriterWriteParams() {
            this(0);
        }

        public static FileSystemAccessFileWriterWriteParams deserialize(Message message) {
            return decode(new Decoder(message));
        }

        public static FileSystemAccessFileWriterWriteParams deserialize(ByteBuffer data) {
            return deserialize(new Message(data, new ArrayList<>()));
        }

        /**
         * Reads position and then the handle from the offsets the encoder below writes them to;
         * the depth counter is restored in finally either way.
         */
        public static FileSystemAccessFileWriterWriteParams decode(Decoder decoder) {
            if (decoder == null) {
                return null;
            }
            decoder.increaseStackDepth();
            FileSystemAccessFileWriterWriteParams result;
            try {
                DataHeader mainDataHeader = decoder.readAndValidateDataHeader(VERSION_ARRAY);
                int elementsOrVersion = mainDataHeader.elementsOrVersion;
                result = new FileSystemAccessFileWriterWriteParams(elementsOrVersion);
                result.position = decoder.readLong(8);
                // The handle is read as non-nullable, so a write request without a pipe fails to
                // decode and the Stub returns false.
                result.data = decoder.readConsumerHandle(16, false);
            } finally {
                decoder.decreaseStackDepth();
            }
            return result;
        }

        @Override
        protected final void encode(Encoder encoder) {
            Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
            encoder0.encode(this.position, 8);
            // The offsets must stay in step with decode: 8 for position and 16 for the handle.
            encoder0.encode(this.data, 16, false);
        }
    }

    /**
     * Reply struct for write: a non-nullable pointer at offset 8 to the error value and
     * bytesWritten as a 64-bit value at offset 16, 24 bytes in all.
     */
    static final class FileSystemAccessFileWriterWriteResponseParams extends Struct {
        private static final int STRUCT_SIZE = 24;
        private static final DataHeader[] VERSION_ARRAY = {new DataHeader(24, 0)};
        private static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];
        public FileSystemAccessError result;
        public long bytesWritten;

        private FileSystemAccessFileWriterWriteResponseParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public FileSystemAccessFileWriterWriteResponseParams() {
            this(0);
        }

        public static FileSystemAccessFileWriterWriteResponseParams deserialize(Message message) {
            return decode(new Decoder(message));
        }

        public static FileSystemAccessFileWriterWriteResponseParams deserialize(ByteBuffer data) {
            return deserialize(new Message(data, new ArrayList<>()));
        }

        public static FileSystemAccessFileWriterWriteResponseParams decode(Decoder decoder) {
            if (decoder == null) {
                return null;
            }
            decoder.increaseStackDepth();
            FileSystemAccessFileWriterWriteResponseParams result;
            try {
                DataHeader mainDataHeader = decoder.readAndValidateDataHeader(VERSION_ARRAY);
                int elementsOrVersion = mainDataHeader.elementsOrVersion;
                result = new FileSystemAccessFileWriterWriteResponseParams(elementsOrVersion);
                // The error pointer comes first and must be present; bytesWritten is then read
                // from offset 16.
                result.result = FileSystemAccessError.decode(decoder.readPointer(8, false));
                result.bytesWritten = decoder.readLong(16);
            } finally {
                decoder.decreaseStackDepth();
            }
            return result;
        }

        @Override
        protected final void encode(Encoder encoder) {
            Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
            // Both fields are written at the offsets decode reads them from; result must be
            // non-null, and bytesWritten is passed through as any long value.
            encoder0.encode(this.result, 8, false);
            encoder0.encode(this.bytesWritten, 16);
        }
    }
}
