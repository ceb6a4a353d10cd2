/*
 * Carries four request-reply file operations over a Mojo pipe: read bytes at an offset, write a
 * data pipe's contents at an offset, get the length, and set the length. For each one, the Proxy
 * encodes a params struct flagged as expecting a response and registers a ForwardToCallback
 * receiver. The far-side Stub decodes the params and hands the implementation a ProxyToResponder
 * bound to the request id. The responder's call encodes the reply struct with the response flag.
 * The matching ForwardToCallback then checks the ordinal and flag, decodes the reply and invokes
 * the user's callback.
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
import org.chromium.mojo_base.mojom.BigBuffer;

class FileSystemAccessFileDelegateHost_Internal {
    /**
     * Builds proxies, stubs and arrays for this interface and reports its name and version 0. It
     * is also passed to the control-message helpers in the Stub so they answer for the same
     * interface.
     */
    public static final Interface.Manager<FileSystemAccessFileDelegateHost, FileSystemAccessFileDelegateHost.Proxy> MANAGER =
            new Interface.Manager<FileSystemAccessFileDelegateHost, FileSystemAccessFileDelegateHost.Proxy>() {
                @Override
                public String getName() {
                    return "blink.mojom.FileSystemAccessFileDelegateHost";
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
                public Stub buildStub(Core core, FileSystemAccessFileDelegateHost impl) {
                    return new Stub(core, impl);
                }

                @Override
                public FileSystemAccessFileDelegateHost[] buildArray(int size) {
                    return new FileSystemAccessFileDelegateHost[size];
                }
            };

    /**
     * Ordinals shared by each request and its reply. A reply header reuses its request's ordinal,
     * which ForwardToCallback checks, so a renumbering must change both sides together.
     */
    private static final int READ_ORDINAL = 0;
    private static final int WRITE_ORDINAL = 1;
    private static final int GET_LENGTH_ORDINAL = 2;
    private static final int SET_LENGTH_ORDINAL = 3;

    static final class Stub extends Interface.Stub<FileSystemAccessFileDelegateHost> {
        Stub(Core core, FileSystemAccessFileDelegateHost impl) {
            super(core, impl);
        }

        /**
         * One-way entry point. All four methods expect a reply, so apart from the
         * run-or-close-pipe control message every type reaches default and is refused with false.
         */
        @Override
        public boolean accept(Message message) {
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                MessageHeader header = messageWithHeader.getHeader();
                // The sync flag is added to the allowed set only when the header has it.
                // validateHeader then compares the header's flags with this set, so sync and async
                // sends both pass.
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

        /**
         * Entry point for requests that expect a reply. Each case decodes its params, wraps the
         * receiver and the header's request id in a ProxyToResponder, and calls the
         * implementation. Returning true means the request was dispatched, not that a reply was
         * sent; the reply goes out whenever the implementation calls the responder.
         */
        @Override
        public boolean acceptWithResponder(Message message, MessageReceiver receiver) {
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                MessageHeader header = messageWithHeader.getHeader();
                // The expects-response flag is part of the required set here, with sync allowed on
                // top.
                int flags = MessageHeader.MESSAGE_EXPECTS_RESPONSE_FLAG;
                if (header.hasFlag(MessageHeader.MESSAGE_IS_SYNC_FLAG)) {
                    flags |= MessageHeader.MESSAGE_IS_SYNC_FLAG;
                }
                if (!header.validateHeader(flags)) return false;
                switch(header.getType()) {
                    case READ_ORDINAL: {
                        FileSystemAccessFileDelegateHostReadParams data =
                                FileSystemAccessFileDelegateHostReadParams.deserialize(messageWithHeader.getPayload());
                        // The request id comes from this header so the reply the responder builds
                        // carries the same id as the request it answers.
                        getImpl().read(data.offset, data.bytesToRead, new FileSystemAccessFileDelegateHostReadResponseParamsProxyToResponder(getCore(), receiver, header.getRequestId()));
                        return true;
                    }
                    case WRITE_ORDINAL: {
                        FileSystemAccessFileDelegateHostWriteParams data =
                                FileSystemAccessFileDelegateHostWriteParams.deserialize(messageWithHeader.getPayload());
                        // The consumer handle decoded from the message's handles is passed to the
                        // implementation together with the offset.
                        getImpl().write(data.offset, data.dataPipe, new FileSystemAccessFileDelegateHostWriteResponseParamsProxyToResponder(getCore(), receiver, header.getRequestId()));
                        return true;
                    }
                    case GET_LENGTH_ORDINAL: {
                        // The params struct has no fields, but decoding it still validates the
                        // payload header, so a malformed payload throws before getLength is
                        // called.
                        FileSystemAccessFileDelegateHostGetLengthParams data =
                                FileSystemAccessFileDelegateHostGetLengthParams.deserialize(messageWithHeader.getPayload());
                        getImpl().getLength(new FileSystemAccessFileDelegateHostGetLengthResponseParamsProxyToResponder(getCore(), receiver, header.getRequestId()));
                        return true;
                    }
                    case SET_LENGTH_ORDINAL: {
                        FileSystemAccessFileDelegateHostSetLengthParams data =
                                FileSystemAccessFileDelegateHostSetLengthParams.deserialize(messageWithHeader.getPayload());
                        getImpl().setLength(data.length, new FileSystemAccessFileDelegateHostSetLengthResponseParamsProxyToResponder(getCore(), receiver, header.getRequestId()));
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

    static final class Proxy extends Interface.AbstractProxy implements FileSystemAccessFileDelegateHost.Proxy {
        Proxy(Core core, MessageReceiverWithResponder messageReceiver) {
            super(core, messageReceiver);
        }

        /**
         * Encodes offset and bytesToRead and sends them flagged as expecting a response, with
         * request id 0 in the header. A ForwardToCallback is registered alongside, so the reply is
         * delivered to callback.
         */
        @Override
        public void read(long offset, int bytesToRead, FileSystemAccessFileDelegateHost.Read_Response callback) {
            FileSystemAccessFileDelegateHostReadParams _message = new FileSystemAccessFileDelegateHostReadParams();
            _message.offset = offset;
            _message.bytesToRead = bytesToRead;
            getProxyHandler().getMessageReceiver().acceptWithResponder(_message.serializeWithHeader(getProxyHandler().getCore(), new MessageHeader(READ_ORDINAL, MessageHeader.MESSAGE_EXPECTS_RESPONSE_FLAG, 0)), new FileSystemAccessFileDelegateHostReadResponseParamsForwardToCallback(callback));
        }

        @Override
        public void write(long offset, DataPipe.ConsumerHandle dataPipe, FileSystemAccessFileDelegateHost.Write_Response callback) {
            FileSystemAccessFileDelegateHostWriteParams _message = new FileSystemAccessFileDelegateHostWriteParams();
            _message.offset = offset;
            _message.dataPipe = dataPipe;
            getProxyHandler().getMessageReceiver().acceptWithResponder(_message.serializeWithHeader(getProxyHandler().getCore(), new MessageHeader(WRITE_ORDINAL, MessageHeader.MESSAGE_EXPECTS_RESPONSE_FLAG, 0)), new FileSystemAccessFileDelegateHostWriteResponseParamsForwardToCallback(callback));
        }

        @Override
        public void getLength(FileSystemAccessFileDelegateHost.GetLength_Response callback) {
            FileSystemAccessFileDelegateHostGetLengthParams _message = new FileSystemAccessFileDelegateHostGetLengthParams();
            getProxyHandler().getMessageReceiver().acceptWithResponder(_message.serializeWithHeader(getProxyHandler().getCore(), new MessageHeader(GET_LENGTH_ORDINAL, MessageHeader.MESSAGE_EXPECTS_RESPONSE_FLAG, 0)), new FileSystemAccessFileDelegateHostGetLengthResponseParamsForwardToCallback(callback));
        }

        @Override
        public void setLength(long length, FileSystemAccessFileDelegateHost.SetLength_Response callback) {
            FileSystemAccessFileDelegateHostSetLengthParams _message = new FileSystemAccessFileDelegateHostSetLengthParams();
            _message.length = length;
            getProxyHandler().getMessageReceiver().acceptWithResponder(_message.serializeWithHeader(getProxyHandler().getCore(), new MessageHeader(SET_LENGTH_ORDINAL, MessageHeader.MESSAGE_EXPECTS_RESPONSE_FLAG, 0)), new FileSystemAccessFileDelegateHostSetLengthResponseParamsForwardToCallback(callback));
        }
    }

    /**
     * Service-side responder for read. It holds the core, the receiver the reply goes back
     * through, and the incoming request id, and the implementation receives it as its
     * Read_Response.
     */
    static class FileSystemAccessFileDelegateHostReadResponseParamsProxyToResponder implements FileSystemAccessFileDelegateHost.Read_Response {
        private final Core mCore;

        private final MessageReceiver mMessageReceiver;

        /**
         * Copied into the reply header; it is what ties this reply to the request it answers.
         */
        private final long mRequestId;

        FileSystemAccessFileDelegateHostReadResponseParamsProxyToResponder(Core core, MessageReceiver messageReceiver, long requestId) {
            mCore = core;
            mMessageReceiver = messageReceiver;
            mRequestId = requestId;
        }

        @Override
        public void call(BigBuffer buffer, int status, int readBytes) {
            FileSystemAccessFileDelegateHostReadResponseParams _response = new FileSystemAccessFileDelegateHostReadResponseParams();
            _response.buffer = buffer;
            _response.status = status;
            _response.readBytes = readBytes;
            ServiceMessage _message = _response.serializeWithHeader(mCore, new MessageHeader(READ_ORDINAL, MessageHeader.MESSAGE_IS_RESPONSE_FLAG, mRequestId));
            mMessageReceiver.accept(_message);
        }
    }

    /**
     * Caller-side receiver registered by Proxy.read. It turns the reply message back into a call
     * on the user's Read_Response.
     */
    static class FileSystemAccessFileDelegateHostReadResponseParamsForwardToCallback extends SideEffectFreeCloseable implements MessageReceiver {
        private final FileSystemAccessFileDelegateHost.Read_Response mCallback;

        FileSystemAccessFileDelegateHostReadResponseParamsForwardToCallback(FileSystemAccessFileDelegateHost.Read_Response callback) {
            mCallback = callback;
        }

        @Override
        public boolean accept(Message message) {
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                // The reply must carry the read ordinal and the response flag. On a mismatch the
                // method returns false and the callback is not invoked.
                if (!messageWithHeader.getHeader().validateHeader(READ_ORDINAL, MessageHeader.MESSAGE_IS_RESPONSE_FLAG)) {
                    return false;
                }
                FileSystemAccessFileDelegateHostReadResponseParams response = FileSystemAccessFileDelegateHostReadResponseParams.deserialize(messageWithHeader.getPayload());
                mCallback.call(response.buffer, response.status, response.readBytes);
                return true;
            } catch (DeserializationException e) {
                return false;
            }
        }
    }

    /**
     * Request layout of 24 bytes: the 8-byte header, offset as a long at 8, bytesToRead as an int
     * at 16, and 4 bytes of padding at 20 that round the size to a multiple of 8.
     */
    static final class FileSystemAccessFileDelegateHostReadParams extends Struct {
        private static final int STRUCT_SIZE = 24;
        private static final DataHeader[] VERSION_ARRAY = {new DataHeader(24, 0)};
        private static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];
        public long offset;
        public int bytesToRead;

        private FileSystemAccessFileDelegateHostReadParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public FileSystemAccessFileDelegateHostReadParams() {
            this(0);
        }

        public static FileSystemAccessFileDelegateHostReadParams deserialize(Message message) {
            return decode(new Decoder(message));
        }

        public static FileSystemAccessFileDelegateHostReadParams deserialize(ByteBuffer data) {
            return deserialize(new Message(data, new ArrayList<>()));
        }

        /**
         * Reads each field at the offset encode writes it to. The stack depth is raised before
         * reading and lowered in finally, so a failure leaves the decoder balanced.
         */
        public static FileSystemAccessFileDelegateHostReadParams decode(Decoder decoder) {
            if (decoder == null) {
                return null;
            }
            decoder.increaseStackDepth();
            FileSystemAccessFileDelegateHostReadParams result;
            try {
                DataHeader mainDataHeader = decoder.readAndValidateDataHeader(VERSION_ARRAY);
                int elementsOrVersion = mainDataHeader.elementsOrVersion;
                result = new FileSystemAccessFileDelegateHostReadParams(elementsOrVersion);
                result.offset = decoder.readLong(8);
                result.bytesToRead = decoder.readInt(16);
            } finally {
                decoder.decreaseStackDepth();
            }
            return result;
        }

        @Override
        protected final void encode(Encoder encoder) {
            Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
            encoder0.encode(this.offset, 8);
            encoder0.encode(this.bytesToRead, 16);
        }
    }

    /**
     * Reply layout of 32 bytes: the header, then buffer as a union stored inline in 16 bytes from
     * 8 to 23, status at 24 and readBytes at 28. Because the union takes 16 bytes, status starts
     * at 24 rather than 16.
     */
    static final class FileSystemAccessFileDelegateHostReadResponseParams extends Struct {
        private static final int STRUCT_SIZE = 32;
        private static final DataHeader[] VERSION_ARRAY = {new DataHeader(32, 0)};
        private static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];
        public BigBuffer buffer;
        public int status;
        public int readBytes;

        private FileSystemAccessFileDelegateHostReadResponseParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public FileSystemAccessFileDelegateHostReadResponseParams() {
            this(0);
        }

        public static FileSystemAccessFileDelegateHostReadResponseParams deserialize(Message message) {
            return decode(new Decoder(message));
        }

        public static FileSystemAccessFileDelegateHostReadResponseParams deserialize(ByteBuffer data) {
            return deserialize(new Message(data, new ArrayList<>()));
        }

        public static FileSystemAccessFileDelegateHostReadResponseParams decode(Decoder decoder) {
            if (decoder == null) {
                return null;
            }
            decoder.increaseStackDepth();
            FileSystemAccessFileDelegateHostReadResponseParams result;
            try {
                DataHeader mainDataHeader = decoder.readAndValidateDataHeader(VERSION_ARRAY);
                int elementsOrVersion = mainDataHeader.elementsOrVersion;
                result = new FileSystemAccessFileDelegateHostReadResponseParams(elementsOrVersion);
                // The union is decoded in place from offset 8 rather than through a pointer, so it
                // takes the decoder and the offset instead of a readPointer result.
                result.buffer = BigBuffer.decode(decoder, 8);
                result.status = decoder.readInt(24);
                result.readBytes = decoder.readInt(28);
            } finally {
                decoder.decreaseStackDepth();
            }
            return result;
        }

        @Override
        protected final void encode(Encoder encoder) {
            Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
            // The false marks the inline union as non-nullable, matching the slot decode reads at
            // 8.
            encoder0.encode(this.buffer, 8, false);
            encoder0.encode(this.status, 24);
            encoder0.encode(this.readBytes, 28);
        }
    }

    /**
     * Service-side responder for write. Its call packs status and writtenBytes into the reply with
     * the write ordinal, the response flag and the stored request id.
     */
    static class FileSystemAccessFileDelegateHostWriteResponseParamsProxyToResponder implements FileSystemAccessFileDelegateHost.Write_Response {
        private final Core mCore;

        private final MessageReceiver mMessageReceiver;

        private final long mRequestId;

        FileSystemAccessFileDelegateHostWriteResponseParamsProxyToResponder(Core core, MessageReceiver messageReceiver, long requestId) {
            mCore = core;
            mMessageReceiver = messageReceiver;
            mRequestId = requestId;
        }

        @Override
        public void call(int status, int writtenBytes) {
            FileSystemAccessFileDelegateHostWriteResponseParams _response = new FileSystemAccessFileDelegateHostWriteResponseParams();
            _response.status = status;
            _response.writtenBytes = writtenBytes;
            ServiceMessage _message = _response.serializeWithHeader(mCore, new MessageHeader(WRITE_ORDINAL, MessageHeader.MESSAGE_IS_RESPONSE_FLAG, mRequestId));
            mMessageReceiver.accept(_message);
        }
    }

    /**
     * Caller-side receiver registered by Proxy.write. It accepts only a reply carrying the write
     * ordinal and the response flag, then calls the user's Write_Response with the decoded status
     * and writtenBytes.
     */
    static class FileSystemAccessFileDelegateHostWriteResponseParamsForwardToCallback extends SideEffectFreeCloseable implements MessageReceiver {
        private final FileSystemAccessFileDelegateHost.Write_Response mCallback;

        FileSystemAccessFileDelegateHostWriteResponseParamsForwardToCallback(FileSystemAccessFileDelegateHost.Write_Response callback) {
            mCallback = callback;
        }

        @Override
        public boolean accept(Message message) {
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                if (!messageWithHeader.getHeader().validateHeader(WRITE_ORDINAL, MessageHeader.MESSAGE_IS_RESPONSE_FLAG)) {
                    return false;
                }
                FileSystemAccessFileDelegateHostWriteResponseParams response = FileSystemAccessFileDelegateHostWriteResponseParams.deserialize(messageWithHeader.getPayload());
                mCallback.call(response.status, response.writtenBytes);
                return true;
            } catch (DeserializationException e) {
                return false;
            }
        }
    }

    /**
     * Request layout of 24 bytes: the header, offset as a long at 8, and the consumer handle in a
     * 4-byte slot at 16, followed by padding up to 24.
     */
    static final class FileSystemAccessFileDelegateHostWriteParams extends Struct {
        private static final int STRUCT_SIZE = 24;
        private static final DataHeader[] VERSION_ARRAY = {new DataHeader(24, 0)};
        private static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];
        public long offset;
        public DataPipe.ConsumerHandle dataPipe;

        private FileSystemAccessFileDelegateHostWriteParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public FileSystemAccessFileDelegateHostWriteParams() {
            this(0);
        }

        public static FileSystemAccessFileDelegateHostWriteParams deserialize(Message message) {
            return decode(new Decoder(message));
        }

        public static FileSystemAccessFileDelegateHostWriteParams deserialize(ByteBuffer data) {
            return deserialize(new Message(data, new ArrayList<>()));
        }

        public static FileSystemAccessFileDelegateHostWriteParams decode(Decoder decoder) {
            if (decoder == null) {
                return null;
            }
            decoder.increaseStackDepth();
            FileSystemAccessFileDelegateHostWriteParams result;
            try {
                DataHeader mainDataHeader = decoder.readAndValidateDataHeader(VERSION_ARRAY);
                int elementsOrVersion = mainDataHeader.elementsOrVersion;
                result = new FileSystemAccessFileDelegateHostWriteParams(elementsOrVersion);
                result.offset = decoder.readLong(8);
                // Read as non-nullable, so a payload without a valid handle in this slot fails to
                // decode instead of producing an empty handle.
                result.dataPipe = decoder.readConsumerHandle(16, false);
            } finally {
                decoder.decreaseStackDepth();
            }
            return result;
        }

        @Override
        protected final void encode(Encoder encoder) {
            Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
            encoder0.encode(this.offset, 8);
            encoder0.encode(this.dataPipe, 16, false);
        }
    }

    /**
     * Reply layout of 16 bytes: the header, status as an int at 8 and writtenBytes as an int at
     * 12, so the two ints share one 8-byte word.
     */
    static final class FileSystemAccessFileDelegateHostWriteResponseParams extends Struct {
        private static final int STRUCT_SIZE = 16;
        private static final DataHeader[] VERSION_ARRAY = {new DataHeader(16, 0)};
        private static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];
        public int status;
        public int writtenBytes;

        private FileSystemAccessFileDelegateHostWriteResponseParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public FileSystemAccessFileDelegateHostWriteResponseParams() {
            this(0);
        }

        public static FileSystemAccessFileDelegateHostWriteResponseParams deserialize(Message message) {
            return decode(new Decoder(message));
        }

        public static FileSystemAccessFileDelegateHostWriteResponseParams deserialize(ByteBuffer data) {
            return deserialize(new Message(data, new ArrayList<>()));
        }

        public static FileSystemAccessFileDelegateHostWriteResponseParams decode(Decoder decoder) {
            if (decoder == null) {
                return null;
            }
            decoder.increaseStackDepth();
            FileSystemAccessFileDelegateHostWriteResponseParams result;
            try {
                DataHeader mainDataHeader = decoder.readAndValidateDataHeader(VERSION_ARRAY);
                int elementsOrVersion = mainDataHeader.elementsOrVersion;
                result = new FileSystemAccessFileDelegateHostWriteResponseParams(elementsOrVersion);
                result.status = decoder.readInt(8);
                result.writtenBytes = decoder.readInt(12);
            } finally {
                decoder.decreaseStackDepth();
            }
            return result;
        }

        @Override
        protected final void encode(Encoder encoder) {
            Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
            encoder0.encode(this.status, 8);
            encoder0.encode(this.writtenBytes, 12);
        }
    }

    /**
     * Service-side responder for getLength. It sends status and length back under the get-length
     * ordinal with the response flag and the captured request id.
     */
    static class FileSystemAccessFileDelegateHostGetLengthResponseParamsProxyToResponder implements FileSystemAccessFileDelegateHost.GetLength_Response {
        private final Core mCore;

        private final MessageReceiver mMessageReceiver;

        private final long mRequestId;

        FileSystemAccessFileDelegateHostGetLengthResponseParamsProxyToResponder(Core core, MessageReceiver messageReceiver, long requestId) {
            mCore = core;
            mMessageReceiver = messageReceiver;
            mRequestId = requestId;
        }

        @Override
        public void call(int status, long length) {
            FileSystemAccessFileDelegateHostGetLengthResponseParams _response = new FileSystemAccessFileDelegateHostGetLengthResponseParams();
            _response.status = status;
            _response.length = length;
            ServiceMessage _message = _response.serializeWithHeader(mCore, new MessageHeader(GET_LENGTH_ORDINAL, MessageHeader.MESSAGE_IS_RESPONSE_FLAG, mRequestId));
            mMessageReceiver.accept(_message);
        }
    }

    /**
     * Caller-side receiver registered by Proxy.getLength. It checks the ordinal and response flag,
     * decodes status and length, and passes them to the user's GetLength_Response; on any check or
     * decode failure it returns false without calling back.
     */
    static class FileSystemAccessFileDelegateHostGetLengthResponseParamsForwardToCallback extends SideEffectFreeCloseable implements MessageReceiver {
        private final FileSystemAccessFileDelegateHost.GetLength_Response mCallback;

        FileSystemAccessFileDelegateHostGetLengthResponseParamsForwardToCallback(FileSystemAccessFileDelegateHost.GetLength_Response callback) {
            mCallback = callback;
        }

        @Override
        public boolean accept(Message message) {
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                if (!messageWithHeader.getHeader().validateHeader(GET_LENGTH_ORDINAL, MessageHeader.MESSAGE_IS_RESPONSE_FLAG)) {
                    return false;
                }
                FileSystemAccessFileDelegateHostGetLengthResponseParams response = FileSystemAccessFileDelegateHostGetLengthResponseParams.deserialize(messageWithHeader.getPayload());
                mCallback.call(response.status, response.length);
                return true;
            } catch (DeserializationException e) {
                return false;
            }
        }
    }

    /**
     * Request of 8 bytes that is header only. encode writes just the header, and decode builds an
     * instance holding the version it reads.
     */
    static final class FileSystemAccessFileDelegateHostGetLengthParams extends Struct {
        private static final int STRUCT_SIZE = 8;
        private static final DataHeader[] VERSION_ARRAY = {new DataHeader(8, 0)};
        private static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];

        private FileSystemAccessFileDelegateHostGetLengthParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public FileSystemAccessFileDelegateHostGetLengthParams() {
            this(0);
        }

        public static FileSystemAccessFileDelegateHostGetLengthParams deserialize(Message message) {
            return decode(new Decoder(message));
        }

        public static FileSystemAccessFileDelegateHostGetLengthParams deserialize(ByteBuffer data) {
            return deserialize(new Message(data, new ArrayList<>()));
        }

        public static FileSystemAccessFileDelegateHostGetLengthParams decode(Decoder decoder) {
            if (decoder == null) {
                return null;
            }
            decoder.increaseStackDepth();
            FileSystemAccessFileDelegateHostGetLengthParams result;
            try {
                DataHeader mainDataHeader = decoder.readAndValidateDataHeader(VERSION_ARRAY);
                int elementsOrVersion = mainDataHeader.elementsOrVersion;
                result = new FileSystemAccessFileDelegateHostGetLengthParams(elementsOrVersion);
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
     * Reply layout of 24 bytes: the header, status at 8, 4 bytes of padding at 12, and length at
     * 16. The long is placed on the next 8-byte boundary, which is why the struct is 24 bytes
     * rather than 20.
     */
    static final class FileSystemAccessFileDelegateHostGetLengthResponseParams extends Struct {
        private static final int STRUCT_SIZE = 24;
        private static final DataHeader[] VERSION_ARRAY = {new DataHeader(24, 0)};
        private static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];
        public int status;
        public long length;

        private FileSystemAccessFileDelegateHostGetLengthResponseParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public FileSystemAccessFileDelegateHostGetLengthResponseParams() {
            this(0);
        }

        public static FileSystemAccessFileDelegateHostGetLengthResponseParams deserialize(Message message) {
            return decode(new Decoder(message));
        }

        public static FileSystemAccessFileDelegateHostGetLengthResponseParams deserialize(ByteBuffer data) {
            return deserialize(new Message(data, new ArrayList<>()));
        }

        public static FileSystemAccessFileDelegateHostGetLengthResponseParams decode(Decoder decoder) {
            if (decoder == null) {
                return null;
            }
            decoder.increaseStackDepth();
            FileSystemAccessFileDelegateHostGetLengthResponseParams result;
            try {
                DataHeader mainDataHeader = decoder.readAndValidateDataHeader(VERSION_ARRAY);
                int elementsOrVersion = mainDataHeader.elementsOrVersion;
                result = new FileSystemAccessFileDelegateHostGetLengthResponseParams(elementsOrVersion);
                result.status = decoder.readInt(8);
                result.length = decoder.readLong(16);
            } finally {
                decoder.decreaseStackDepth();
            }
            return result;
        }

        @Override
        protected final void encode(Encoder encoder) {
            Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
            encoder0.encode(this.status, 8);
            encoder0.encode(this.length, 16);
        }
    }

    /**
     * Service-side responder for setLength. It sends only status, under the set-length ordinal
     * with the response flag and the captured request id.
     */
    static class FileSystemAccessFileDelegateHostSetLengthResponseParamsProxyToResponder implements FileSystemAccessFileDelegateHost.SetLength_Response {
        private final Core mCore;

        private final MessageReceiver mMessageReceiver;

        private final long mRequestId;

        FileSystemAccessFileDelegateHostSetLengthResponseParamsProxyToResponder(Core core, MessageReceiver messageReceiver, long requestId) {
            mCore = core;
            mMessageReceiver = messageReceiver;
            mRequestId = requestId;
        }

        @Override
        public void call(int status) {
            FileSystemAccessFileDelegateHostSetLengthResponseParams _response = new FileSystemAccessFileDelegateHostSetLengthResponseParams();
            _response.status = status;
            ServiceMessage _message = _response.serializeWithHeader(mCore, new MessageHeader(SET_LENGTH_ORDINAL, MessageHeader.MESSAGE_IS_RESPONSE_FLAG, mRequestId));
            mMessageReceiver.accept(_message);
        }
    }

    /**
     * Caller-side receiver registered by Proxy.setLength. It checks the ordinal and response flag,
     * decodes the single status field and passes it to the user's SetLength_Response.
     */
    static class FileSystemAccessFileDelegateHostSetLengthResponseParamsForwardToCallback extends SideEffectFreeCloseable implements MessageReceiver {
        private final FileSystemAccessFileDelegateHost.SetLength_Response mCallback;

        FileSystemAccessFileDelegateHostSetLengthResponseParamsForwardToCallback(FileSystemAccessFileDelegateHost.SetLength_Response callback) {
            mCallback = callback;
        }

        @Override
        public boolean accept(Message message) {
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                if (!messageWithHeader.getHeader().validateHeader(SET_LENGTH_ORDINAL, MessageHeader.MESSAGE_IS_RESPONSE_FLAG)) {
                    return false;
                }
                FileSystemAccessFileDelegateHostSetLengthResponseParams response = FileSystemAccessFileDelegateHostSetLengthResponseParams.deserialize(messageWithHeader.getPayload());
                mCallback.call(response.status);
                return true;
            } catch (DeserializationException e) {
                return false;
            }
        }
    }

    /**
     * Request layout of 16 bytes: the header and length as a long at 8.
     */
    static final class FileSystemAccessFileDelegateHostSetLengthParams extends Struct {
        private static final int STRUCT_SIZE = 16;
        private static final DataHeader[] VERSION_ARRAY = {new DataHeader(16, 0)};
        private static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];
        public long length;

        private FileSystemAccessFileDelegateHostSetLengthParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public FileSystemAccessFileDelegateHostSetLengthParams() {
            this(0);
        }

        public static FileSystemAccessFileDelegateHostSetLengthParams deserialize(Message message) {
            return decode(new Decoder(message));
        }

        public static FileSystemAccessFileDelegateHostSetLengthParams deserialize(ByteBuffer data) {
            return deserialize(new Message(data, new ArrayList<>()));
        }

        public static FileSystemAccessFileDelegateHostSetLengthParams decode(Decoder decoder) {
            if (decoder == null) {
                return null;
            }
            decoder.increaseStackDepth();
            FileSystemAccessFileDelegateHostSetLengthParams result;
            try {
                DataHeader mainDataHeader = decoder.readAndValidateDataHeader(VERSION_ARRAY);
                int elementsOrVersion = mainDataHeader.elementsOrVersion;
                result = new FileSystemAccessFileDelegateHostSetLengthParams(elementsOrVersion);
                result.length = decoder.readLong(8);
            } finally {
                decoder.decreaseStackDepth();
            }
            return result;
        }

        @Override
        protected final void encode(Encoder encoder) {
            Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
            encoder0.encode(this.length, 8);
        }
    }

    /**
     * Reply layout of 16 bytes: the header, status as an int at 8, and 4 bytes of padding at 12
     * that round the size to a multiple of 8.
     */
    static final class FileSystemAccessFileDelegateHostSetLengthResponseParams extends Struct {
        private static final int STRUCT_SIZE = 16;
        private static final DataHeader[] VERSION_ARRAY = {new DataHeader(16, 0)};
        private static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];
        public int status;

        private FileSystemAccessFileDelegateHostSetLengthResponseParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public FileSystemAccessFileDelegateHostSetLengthResponseParams() {
            this(0);
        }

        public static FileSystemAccessFileDelegateHostSetLengthResponseParams deserialize(Message message) {
            return decode(new Decoder(message));
        }

        public static FileSystemAccessFileDelegateHostSetLengthResponseParams deserialize(ByteBuffer data) {
            return deserialize(new Message(data, new ArrayList<>()));
        }

        public static FileSystemAccessFileDelegateHostSetLengthResponseParams decode(Decoder decoder) {
            if (decoder == null) {
                return null;
            }
            decoder.increaseStackDepth();
            FileSystemAccessFileDelegateHostSetLengthResponseParams result;
            try {
                DataHeader mainDataHeader = decoder.readAndValidateDataHeader(VERSION_ARRAY);
                int elementsOrVersion = mainDataHeader.elementsOrVersion;
                result = new FileSystemAccessFileDelegateHostSetLengthResponseParams(elementsOrVersion);
                result.status = decoder.readInt(8);
            } finally {
                decoder.decreaseStackDepth();
            }
            return result;
        }

        @Override
        protected final void encode(Encoder encoder) {
            Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
            encoder0.encode(this.status, 8);
        }
    }
}
