/*
 * Provides the message plumbing for a two-method interface that reports a size and receives a data
 * pipe producer. On the calling side, Proxy turns getSize and startReading into messages with
 * ordinals 0 and 1; getSize expects a reply, which
 * ChunkedDataPipeGetterGetSizeResponseParamsForwardToCallback decodes into the caller's callback.
 * On the serving side, Stub routes one-way messages through accept and reply-expecting ones
 * through acceptWithResponder, and for getSize hands the implementation a responder that sends
 * status and size back under the original request id. The params structs fix each message's byte
 * layout.
 */
package org.chromium.network.mojom;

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

class ChunkedDataPipeGetter_Internal {
    /**
     * MANAGER ties the interface name and version 0 to factories for Proxy, Stub and arrays; the
     * control-message helpers also receive it so they can act for this interface.
     */
    public static final Interface.Manager<ChunkedDataPipeGetter, ChunkedDataPipeGetter.Proxy> MANAGER =
            new Interface.Manager<ChunkedDataPipeGetter, ChunkedDataPipeGetter.Proxy>() {
                @Override
                public String getName() {
                    return "network.mojom.ChunkedDataPipeGetter";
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
                public Stub buildStub(Core core, ChunkedDataPipeGetter impl) {
                    return new Stub(core, impl);
                }

                @Override
                public ChunkedDataPipeGetter[] buildArray(int size) {
                    return new ChunkedDataPipeGetter[size];
                }
            };

    /**
     * Ordinals are the message type values in headers; Proxy, Stub and the response classes all
     * use these numbers, so changing one breaks the match between sender and receiver.
     */
    private static final int GET_SIZE_ORDINAL = 0;
    private static final int START_READING_ORDINAL = 1;

    static final class Stub extends Interface.Stub<ChunkedDataPipeGetter> {
        Stub(Core core, ChunkedDataPipeGetter impl) {
            super(core, impl);
        }

        @Override
        public boolean accept(Message message) {
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                MessageHeader header = messageWithHeader.getHeader();
                // Only NO_FLAG, plus the sync flag when the sender set it, passes here; a message
                // marked as expecting a response fails validateHeader and is rejected.
                int flags = MessageHeader.NO_FLAG;
                if (header.hasFlag(MessageHeader.MESSAGE_IS_SYNC_FLAG)) {
                    flags |= MessageHeader.MESSAGE_IS_SYNC_FLAG;
                }
                if (!header.validateHeader(flags)) return false;
                switch(header.getType()) {
                    // getSize is absent from this switch because it expects a reply, so if it
                    // arrives without a responder it falls to default and returns false.
                    case START_READING_ORDINAL: {
                        ChunkedDataPipeGetterStartReadingParams data = ChunkedDataPipeGetterStartReadingParams.deserialize(messageWithHeader.getPayload());
                        getImpl().startReading(data.pipe);
                        return true;
                    }
                    // Run-or-close-pipe control message.
                    case InterfaceControlMessagesConstants.RUN_OR_CLOSE_PIPE_MESSAGE_ID:
                        return InterfaceControlMessagesHelper.handleRunOrClosePipe(MANAGER, messageWithHeader);
                    default:
                        return false;
                }
            } catch (DeserializationException e) {
                // Malformed payloads are printed to standard error and reported as not accepted
                // instead of propagating the exception.
                System.err.println(e.toString());
                return false;
            }
        }

        @Override
        public boolean acceptWithResponder(Message message, MessageReceiver receiver) {
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                MessageHeader header = messageWithHeader.getHeader();
                // Here the expects-response flag is mandatory, so one-way messages such as
                // startReading fail validation on this path.
                int flags = MessageHeader.MESSAGE_EXPECTS_RESPONSE_FLAG;
                if (header.hasFlag(MessageHeader.MESSAGE_IS_SYNC_FLAG)) {
                    flags |= MessageHeader.MESSAGE_IS_SYNC_FLAG;
                }
                if (!header.validateHeader(flags)) return false;
                switch(header.getType()) {
                    case GET_SIZE_ORDINAL: {
                        // The empty params are still decoded so that a malformed payload header
                        // throws before the implementation is called.
                        ChunkedDataPipeGetterGetSizeParams data =
                                ChunkedDataPipeGetterGetSizeParams.deserialize(messageWithHeader.getPayload());
                        // The responder captures the request id, so the reply can be matched to
                        // this call whenever the implementation invokes it.
                        getImpl().getSize(new ChunkedDataPipeGetterGetSizeResponseParamsProxyToResponder(getCore(), receiver, header.getRequestId()));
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

    static final class Proxy extends Interface.AbstractProxy implements ChunkedDataPipeGetter.Proxy {
        Proxy(Core core, MessageReceiverWithResponder messageReceiver) {
            super(core, messageReceiver);
        }

        @Override
        public void getSize(ChunkedDataPipeGetter.GetSize_Response callback) {
            ChunkedDataPipeGetterGetSizeParams _message = new ChunkedDataPipeGetterGetSizeParams();
            // The header's request id is 0 here; the reply is routed to a forwarder that wraps the
            // caller's callback.
            getProxyHandler().getMessageReceiver().acceptWithResponder(_message.serializeWithHeader(getProxyHandler().getCore(), new MessageHeader(GET_SIZE_ORDINAL, MessageHeader.MESSAGE_EXPECTS_RESPONSE_FLAG, 0)), new ChunkedDataPipeGetterGetSizeResponseParamsForwardToCallback(callback));
        }

        @Override
        public void startReading(DataPipe.ProducerHandle pipe) {
            ChunkedDataPipeGetterStartReadingParams _message = new ChunkedDataPipeGetterStartReadingParams();
            _message.pipe = pipe;
            // startReading is one-way: plain accept is used and no response is awaited.
            getProxyHandler().getMessageReceiver().accept(_message.serializeWithHeader(getProxyHandler().getCore(), new MessageHeader(START_READING_ORDINAL)));
        }
    }

    /**
     * Created for each incoming getSize request on the serving side; its call method is what the
     * implementation invokes to answer.
     */
    static class ChunkedDataPipeGetterGetSizeResponseParamsProxyToResponder implements ChunkedDataPipeGetter.GetSize_Response {
        private final Core mCore;

        private final MessageReceiver mMessageReceiver;

        private final long mRequestId;

        ChunkedDataPipeGetterGetSizeResponseParamsProxyToResponder(Core core, MessageReceiver messageReceiver, long requestId) {
            mCore = core;
            mMessageReceiver = messageReceiver;
            mRequestId = requestId;
        }

        @Override
        public void call(int status, long size) {
            ChunkedDataPipeGetterGetSizeResponseParams _response = new ChunkedDataPipeGetterGetSizeResponseParams();
            _response.status = status;
            _response.size = size;
            // The reply reuses the GET_SIZE ordinal, sets the response flag and echoes mRequestId;
            // for example, a request with id 7 gets a reply header with id 7.
            ServiceMessage _message = _response.serializeWithHeader(mCore, new MessageHeader(GET_SIZE_ORDINAL, MessageHeader.MESSAGE_IS_RESPONSE_FLAG, mRequestId));
            // The reply goes through plain accept on the receiver captured from the request, since
            // a response expects no further reply.
            mMessageReceiver.accept(_message);
        }
    }

    /**
     * Receives the getSize reply on the calling side and forwards status and size to the stored
     * callback.
     */
    static class ChunkedDataPipeGetterGetSizeResponseParamsForwardToCallback extends SideEffectFreeCloseable implements MessageReceiver {
        private final ChunkedDataPipeGetter.GetSize_Response mCallback;

        ChunkedDataPipeGetterGetSizeResponseParamsForwardToCallback(ChunkedDataPipeGetter.GetSize_Response callback) {
            mCallback = callback;
        }

        @Override
        public boolean accept(Message message) {
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                // Replies with a different type or without the response flag are refused before
                // decoding, so the callback never sees them.
                if (!messageWithHeader.getHeader().validateHeader(GET_SIZE_ORDINAL, MessageHeader.MESSAGE_IS_RESPONSE_FLAG)) {
                    return false;
                }
                ChunkedDataPipeGetterGetSizeResponseParams response = ChunkedDataPipeGetterGetSizeResponseParams.deserialize(messageWithHeader.getPayload());
                mCallback.call(response.status, response.size);
                return true;
            } catch (DeserializationException e) {
                // A malformed reply returns false and the callback is not called.
                return false;
            }
        }
    }

    /**
     * getSize takes no arguments, so its request struct is the 8-byte header alone.
     */
    static final class ChunkedDataPipeGetterGetSizeParams extends Struct {
        private static final int STRUCT_SIZE = 8;
        private static final DataHeader[] VERSION_ARRAY = {new DataHeader(8, 0)};
        private static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];

        private ChunkedDataPipeGetterGetSizeParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public ChunkedDataPipeGetterGetSizeParams() {
            this(0);
        }

        public static ChunkedDataPipeGetterGetSizeParams deserialize(Message message) {
            return decode(new Decoder(message));
        }

        public static ChunkedDataPipeGetterGetSizeParams deserialize(ByteBuffer data) {
            return deserialize(new Message(data, new ArrayList<>()));
        }

        public static ChunkedDataPipeGetterGetSizeParams decode(Decoder decoder) {
            // A null decoder yields null rather than an exception.
            if (decoder == null) {
                return null;
            }
            decoder.increaseStackDepth();
            ChunkedDataPipeGetterGetSizeParams result;
            try {
                DataHeader mainDataHeader = decoder.readAndValidateDataHeader(VERSION_ARRAY);
                int elementsOrVersion = mainDataHeader.elementsOrVersion;
                result = new ChunkedDataPipeGetterGetSizeParams(elementsOrVersion);
            } finally {
                decoder.decreaseStackDepth();
            }
            return result;
        }

        @Override
        protected final void encode(Encoder encoder) {
            // Only the header is written; the returned encoder is not needed since there are no
            // fields.
            encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
        }
    }

    static final class ChunkedDataPipeGetterGetSizeResponseParams extends Struct {
        /**
         * Layout: 8 bytes of header + 4 for status at offset 8 + 4 of padding + 8 for size at
         * offset 16 = 24 bytes.
         */
        private static final int STRUCT_SIZE = 24;
        private static final DataHeader[] VERSION_ARRAY = {new DataHeader(24, 0)};
        private static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];
        public int status;
        public long size;

        private ChunkedDataPipeGetterGetSizeResponseParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public ChunkedDataPipeGetterGetSizeResponseParams() {
            this(0);
        }

        public static ChunkedDataPipeGetterGetSizeResponseParams deserialize(Message message) {
            return decode(new Decoder(message));
        }

        public static ChunkedDataPipeGetterGetSizeResponseParams deserialize(ByteBuffer data) {
            return deserialize(new Message(data, new ArrayList<>()));
        }

        public static ChunkedDataPipeGetterGetSizeResponseParams decode(Decoder decoder) {
            if (decoder == null) {
                return null;
            }
            // Depth is increased before any read and decreased in finally, so an exception from
            // readInt or readLong still leaves the decoder balanced.
            decoder.increaseStackDepth();
            ChunkedDataPipeGetterGetSizeResponseParams result;
            try {
                DataHeader mainDataHeader = decoder.readAndValidateDataHeader(VERSION_ARRAY);
                int elementsOrVersion = mainDataHeader.elementsOrVersion;
                result = new ChunkedDataPipeGetterGetSizeResponseParams(elementsOrVersion);
                // These offsets must match those in encode; reading size anywhere but 16 would
                // misread the padded layout.
                result.status = decoder.readInt(8);
                result.size = decoder.readLong(16);
            } finally {
                decoder.decreaseStackDepth();
            }
            return result;
        }

        @Override
        protected final void encode(Encoder encoder) {
            // Fields are written at the same offsets decode reads them from, status at 8 and size
            // at 16.
            Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
            encoder0.encode(this.status, 8);
            encoder0.encode(this.size, 16);
        }
    }

    static final class ChunkedDataPipeGetterStartReadingParams extends Struct {
        /**
         * Layout: 8-byte header plus a 4-byte handle at offset 8, rounded up to 16 bytes.
         */
        private static final int STRUCT_SIZE = 16;
        private static final DataHeader[] VERSION_ARRAY = {new DataHeader(16, 0)};
        private static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];
        public DataPipe.ProducerHandle pipe;

        private ChunkedDataPipeGetterStartReadingParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public ChunkedDataPipeGetterStartReadingParams() {
            this(0);
        }

        public static ChunkedDataPipeGetterStartReadingParams deserialize(Message message) {
            return decode(new Decoder(message));
        }

        public static ChunkedDataPipeGetterStartReadingParams deserialize(ByteBuffer data) {
            return deserialize(new Message(data, new ArrayList<>()));
        }

        public static ChunkedDataPipeGetterStartReadingParams decode(Decoder decoder) {
            if (decoder == null) {
                return null;
            }
            decoder.increaseStackDepth();
            ChunkedDataPipeGetterStartReadingParams result;
            try {
                DataHeader mainDataHeader = decoder.readAndValidateDataHeader(VERSION_ARRAY);
                int elementsOrVersion = mainDataHeader.elementsOrVersion;
                result = new ChunkedDataPipeGetterStartReadingParams(elementsOrVersion);
                // false marks the producer handle as non-nullable, so a missing handle fails
                // decoding; encode passes the same flag.
                result.pipe = decoder.readProducerHandle(8, false);
            } finally {
                decoder.decreaseStackDepth();
            }
            return result;
        }

        @Override
        protected final void encode(Encoder encoder) {
            Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
            encoder0.encode(this.pipe, 8, false);
        }
    }
}
