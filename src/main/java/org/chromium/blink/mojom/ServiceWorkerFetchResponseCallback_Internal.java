/*
 * Binds a callback interface with three one-way methods to mojo messages. On the sending side, a
 * Proxy packs each call's arguments into a params struct. It serializes that struct under a header
 * whose type is the method's ordinal and hands it to its message receiver. On the receiving side,
 * the Stub reads that ordinal, deserializes the matching params struct and calls the same method
 * on the implementation. The ordinals and the field offsets in the params structs form the wire
 * contract that both ends must share, and since no method expects a reply, the responder path
 * serves only interface control messages.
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
import org.chromium.mojo.bindings.Struct;
import org.chromium.mojo.bindings.interfacecontrol.InterfaceControlMessagesConstants;
import org.chromium.mojo.system.Core;
import org.chromium.network.mojom.DataElementChunkedDataPipe;

class ServiceWorkerFetchResponseCallback_Internal {
    /**
     * MANAGER ties the interface name and version 0 to the Proxy and Stub factories, and the Stub
     * passes it to the control-message helpers that answer run and run-or-close-pipe requests.
     */
    public static final Interface.Manager<ServiceWorkerFetchResponseCallback, ServiceWorkerFetchResponseCallback.Proxy> MANAGER =
            new Interface.Manager<ServiceWorkerFetchResponseCallback, ServiceWorkerFetchResponseCallback.Proxy>() {
                @Override
                public String getName() {
                    return "blink.mojom.ServiceWorkerFetchResponseCallback";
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
                public Stub buildStub(Core core, ServiceWorkerFetchResponseCallback impl) {
                    return new Stub(core, impl);
                }

                @Override
                public ServiceWorkerFetchResponseCallback[] buildArray(int size) {
                    return new ServiceWorkerFetchResponseCallback[size];
                }
            };

    /**
     * Ordinals are the message type numbers on the wire; renumbering one makes a peer built with
     * the old numbers dispatch the message to a different method or reject it.
     */
    private static final int ON_RESPONSE_ORDINAL = 0;
    private static final int ON_FALLBACK_ORDINAL = 1;
    private static final int ON_RESPONSE_STREAM_ORDINAL = 2;

    /**
     * Stub receives incoming messages, checks their headers and turns each into a call on the
     * wrapped implementation.
     */
    static final class Stub extends Interface.Stub<ServiceWorkerFetchResponseCallback> {
        Stub(Core core, ServiceWorkerFetchResponseCallback impl) {
            super(core, impl);
        }

        @Override
        public boolean accept(Message message) {
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                MessageHeader header = messageWithHeader.getHeader();
                // The expected flags are none plus whatever sync bit the sender set, so
                // validateHeader accepts a plain or sync one-way message and returns false for
                // other flag combinations.
                int flags = MessageHeader.NO_FLAG;
                if (header.hasFlag(MessageHeader.MESSAGE_IS_SYNC_FLAG)) {
                    flags |= MessageHeader.MESSAGE_IS_SYNC_FLAG;
                }
                // A header with unexpected flags is rejected before its type is even looked at.
                if (!header.validateHeader(flags)) return false;
                switch(header.getType()) {
                    case ON_RESPONSE_ORDINAL: {
                        // A payload that does not match the params layout, such as a null response
                        // or timing pointer, throws DeserializationException, which the catch
                        // below turns into a false return.
                        ServiceWorkerFetchResponseCallbackOnResponseParams data = ServiceWorkerFetchResponseCallbackOnResponseParams.deserialize(messageWithHeader.getPayload());
                        getImpl().onResponse(data.response, data.eventTiming);
                        return true;
                    }
                    case ON_FALLBACK_ORDINAL: {
                        ServiceWorkerFetchResponseCallbackOnFallbackParams data = ServiceWorkerFetchResponseCallbackOnFallbackParams.deserialize(messageWithHeader.getPayload());
                        getImpl().onFallback(data.requestBody, data.eventTiming);
                        return true;
                    }
                    case ON_RESPONSE_STREAM_ORDINAL: {
                        ServiceWorkerFetchResponseCallbackOnResponseStreamParams data = ServiceWorkerFetchResponseCallbackOnResponseStreamParams.deserialize(messageWithHeader.getPayload());
                        getImpl().onResponseStream(data.response, data.body, data.eventTiming);
                        return true;
                    }
                    // Run-or-close-pipe control message.
                    case InterfaceControlMessagesConstants.RUN_OR_CLOSE_PIPE_MESSAGE_ID:
                        // Control messages are routed by the same switch on the header type and
                        // answered generically through MANAGER.
                        return InterfaceControlMessagesHelper.handleRunOrClosePipe(MANAGER, messageWithHeader);
                    // An unknown ordinal returns false, which reports the message as not handled
                    // to the caller of accept.
                    default:
                        return false;
                }
            } catch (DeserializationException e) {
                // Decoding failures are logged to stderr and reported as unhandled; the
                // implementation is never called with a partly decoded struct.
                System.err.println(e.toString());
                return false;
            }
        }

        @Override
        public boolean acceptWithResponder(Message message, MessageReceiver receiver) {
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                MessageHeader header = messageWithHeader.getHeader();
                // Here the expects-response flag is required, so one-way method messages cannot
                // slip in through this path.
                int flags = MessageHeader.MESSAGE_EXPECTS_RESPONSE_FLAG;
                if (header.hasFlag(MessageHeader.MESSAGE_IS_SYNC_FLAG)) {
                    flags |= MessageHeader.MESSAGE_IS_SYNC_FLAG;
                }
                if (!header.validateHeader(flags)) return false;
                // No method of this interface returns a value, so the only message served with a
                // responder is the run control message.
                switch(header.getType()) {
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
     * Proxy is the sending side: each method builds a fresh params struct, fills it from the
     * arguments and passes the serialized message to the receiver without waiting for anything
     * back.
     */
    static final class Proxy extends Interface.AbstractProxy implements ServiceWorkerFetchResponseCallback.Proxy {
        Proxy(Core core, MessageReceiverWithResponder messageReceiver) {
            super(core, messageReceiver);
        }

        @Override
        public void onResponse(FetchApiResponse response, ServiceWorkerFetchEventTiming eventTiming) {
            ServiceWorkerFetchResponseCallbackOnResponseParams _message = new ServiceWorkerFetchResponseCallbackOnResponseParams();
            _message.response = response;
            _message.eventTiming = eventTiming;
            // serializeWithHeader encodes the struct after a header carrying ON_RESPONSE_ORDINAL;
            // the Stub's switch depends on that number to pick onResponse.
            getProxyHandler().getMessageReceiver().accept(_message.serializeWithHeader(getProxyHandler().getCore(), new MessageHeader(ON_RESPONSE_ORDINAL)));
        }

        @Override
        public void onFallback(DataElementChunkedDataPipe requestBody, ServiceWorkerFetchEventTiming eventTiming) {
            ServiceWorkerFetchResponseCallbackOnFallbackParams _message = new ServiceWorkerFetchResponseCallbackOnFallbackParams();
            _message.requestBody = requestBody;
            _message.eventTiming = eventTiming;
            // Fallback messages carry ON_FALLBACK_ORDINAL so the Stub hands them to onFallback
            // with the request body pipe.
            getProxyHandler().getMessageReceiver().accept(_message.serializeWithHeader(getProxyHandler().getCore(), new MessageHeader(ON_FALLBACK_ORDINAL)));
        }

        @Override
        public void onResponseStream(FetchApiResponse response, ServiceWorkerStreamHandle body, ServiceWorkerFetchEventTiming eventTiming) {
            ServiceWorkerFetchResponseCallbackOnResponseStreamParams _message = new ServiceWorkerFetchResponseCallbackOnResponseStreamParams();
            _message.response = response;
            _message.body = body;
            _message.eventTiming = eventTiming;
            // All three arguments go in one struct, so the stream handle and timing travel in the
            // same message and arrive together in onResponseStream.
            getProxyHandler().getMessageReceiver().accept(_message.serializeWithHeader(getProxyHandler().getCore(), new MessageHeader(ON_RESPONSE_STREAM_ORDINAL)));
        }
    }

    /**
     * Layout: 8-byte header, then the response pointer at offset 8 and the timing pointer at 16,
     * giving 8 + 8 + 8 = 24 bytes, which STRUCT_SIZE and the single version-0 header both state.
     */
    static final class ServiceWorkerFetchResponseCallbackOnResponseParams extends Struct {
        private static final int STRUCT_SIZE = 24;
        private static final DataHeader[] VERSION_ARRAY = {new DataHeader(24, 0)};
        private static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];
        public FetchApiResponse response;
        public ServiceWorkerFetchEventTiming eventTiming;

        private ServiceWorkerFetchResponseCallbackOnResponseParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public ServiceWorkerFetchResponseCallbackOnResponseParams() {
            this(0);
        }

        public static ServiceWorkerFetchResponseCallbackOnResponseParams deserialize(Message message) {
            return decode(new Decoder(message));
        }

        public static ServiceWorkerFetchResponseCallbackOnResponseParams deserialize(ByteBuffer data) {
            return deserialize(new Message(data, new ArrayList<>()));
        }

        public static ServiceWorkerFetchResponseCallbackOnResponseParams decode(Decoder decoder) {
            if (decoder == null) {
                return null;
            }
            decoder.increaseStackDepth();
            ServiceWorkerFetchResponseCallbackOnResponseParams result;
            try {
                DataHeader mainDataHeader = decoder.readAndValidateDataHeader(VERSION_ARRAY);
                int elementsOrVersion = mainDataHeader.elementsOrVersion;
                result = new ServiceWorkerFetchResponseCallbackOnResponseParams(elementsOrVersion);
                // Both pointers are read as non-nullable, so a missing response or timing makes
                // decoding throw instead of producing a struct with null fields.
                result.response = FetchApiResponse.decode(decoder.readPointer(8, false));
                result.eventTiming = ServiceWorkerFetchEventTiming.decode(decoder.readPointer(16, false));
            } finally {
                // Lowering the depth in finally keeps the decoder's count balanced even when a
                // nested decode throws.
                decoder.decreaseStackDepth();
            }
            return result;
        }

        @Override
        protected final void encode(Encoder encoder) {
            Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
            // Encode offsets and nullability must mirror decode: writing the response at 8 and
            // timing at 16 is what lets the reader find them, and a null field makes encoding
            // fail.
            encoder0.encode(this.response, 8, false);
            encoder0.encode(this.eventTiming, 16, false);
        }
    }

    /**
     * Same 24-byte shape as the response params, but the first pointer holds the request body pipe
     * for the fallback case.
     */
    static final class ServiceWorkerFetchResponseCallbackOnFallbackParams extends Struct {
        private static final int STRUCT_SIZE = 24;
        private static final DataHeader[] VERSION_ARRAY = {new DataHeader(24, 0)};
        private static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];
        public DataElementChunkedDataPipe requestBody;
        public ServiceWorkerFetchEventTiming eventTiming;

        private ServiceWorkerFetchResponseCallbackOnFallbackParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public ServiceWorkerFetchResponseCallbackOnFallbackParams() {
            this(0);
        }

        public static ServiceWorkerFetchResponseCallbackOnFallbackParams deserialize(Message message) {
            return decode(new Decoder(message));
        }

        public static ServiceWorkerFetchResponseCallbackOnFallbackParams deserialize(ByteBuffer data) {
            return deserialize(new Message(data, new ArrayList<>()));
        }

        /**
         * A null decoder yields null; otherwise a header that fits no entry of VERSION_ARRAY
         * aborts decoding before any field is read.
         */
        public static ServiceWorkerFetchResponseCallbackOnFallbackParams decode(Decoder decoder) {
            if (decoder == null) {
                return null;
            }
            decoder.increaseStackDepth();
            ServiceWorkerFetchResponseCallbackOnFallbackParams result;
            try {
                DataHeader mainDataHeader = decoder.readAndValidateDataHeader(VERSION_ARRAY);
                int elementsOrVersion = mainDataHeader.elementsOrVersion;
                result = new ServiceWorkerFetchResponseCallbackOnFallbackParams(elementsOrVersion);
                // Request body and timing are both required; the body pipe is decoded from offset
                // 8 and the timing struct from 16.
                result.requestBody = DataElementChunkedDataPipe.decode(decoder.readPointer(8, false));
                result.eventTiming = ServiceWorkerFetchEventTiming.decode(decoder.readPointer(16, false));
            } finally {
                decoder.decreaseStackDepth();
            }
            return result;
        }

        @Override
        protected final void encode(Encoder encoder) {
            Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
            encoder0.encode(this.requestBody, 8, false);
            encoder0.encode(this.eventTiming, 16, false);
        }
    }

    /**
     * Three pointer fields make this struct 8 + 3 × 8 = 32 bytes, with response at 8, body at 16
     * and timing at 24.
     */
    static final class ServiceWorkerFetchResponseCallbackOnResponseStreamParams extends Struct {
        private static final int STRUCT_SIZE = 32;
        private static final DataHeader[] VERSION_ARRAY = {new DataHeader(32, 0)};
        private static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];
        public FetchApiResponse response;
        public ServiceWorkerStreamHandle body;
        public ServiceWorkerFetchEventTiming eventTiming;

        private ServiceWorkerFetchResponseCallbackOnResponseStreamParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public ServiceWorkerFetchResponseCallbackOnResponseStreamParams() {
            this(0);
        }

        public static ServiceWorkerFetchResponseCallbackOnResponseStreamParams deserialize(Message message) {
            return decode(new Decoder(message));
        }

        public static ServiceWorkerFetchResponseCallbackOnResponseStreamParams deserialize(ByteBuffer data) {
            return deserialize(new Message(data, new ArrayList<>()));
        }

        public static ServiceWorkerFetchResponseCallbackOnResponseStreamParams decode(Decoder decoder) {
            if (decoder == null) {
                return null;
            }
            decoder.increaseStackDepth();
            ServiceWorkerFetchResponseCallbackOnResponseStreamParams result;
            try {
                DataHeader mainDataHeader = decoder.readAndValidateDataHeader(VERSION_ARRAY);
                int elementsOrVersion = mainDataHeader.elementsOrVersion;
                result = new ServiceWorkerFetchResponseCallbackOnResponseStreamParams(elementsOrVersion);
                result.response = FetchApiResponse.decode(decoder.readPointer(8, false));
                result.body = ServiceWorkerStreamHandle.decode(decoder.readPointer(16, false));
                // Timing moves to offset 24 here because the body handle takes 16; the encode
                // method below uses the same three offsets.
                result.eventTiming = ServiceWorkerFetchEventTiming.decode(decoder.readPointer(24, false));
            } finally {
                decoder.decreaseStackDepth();
            }
            return result;
        }

        @Override
        protected final void encode(Encoder encoder) {
            Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
            encoder0.encode(this.response, 8, false);
            encoder0.encode(this.body, 16, false);
            encoder0.encode(this.eventTiming, 24, false);
        }
    }
}
