/*
 * Carries the four-method SmartCardContext interface, covering listReaders, connect,
 * getStatusChange and cancel, over Mojo messages. Each Proxy method copies its arguments into a
 * params struct and serializes it with that method's ordinal and the expects-response flag. It
 * attaches a ForwardToCallback that decodes the matching response struct and passes its single
 * result to the caller. Stub.acceptWithResponder switches on the header type, decodes the params
 * and calls the implementation with a ProxyToResponder, which serializes the result back with the
 * same ordinal and request id. MANAGER supplies the name, version and builders that the
 * control-message helpers receive.
 */
package org.chromium.device.mojom;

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
import org.chromium.mojo_base.mojom.TimeDelta;

class SmartCardContext_Internal {
    /**
     * Binding descriptor for SmartCardContext. The same object is passed to both control-message
     * helpers in Stub, so its name and version are what those helpers work from.
     */
    public static final Interface.Manager<SmartCardContext, SmartCardContext.Proxy> MANAGER =
            new Interface.Manager<SmartCardContext, SmartCardContext.Proxy>() {
                @Override
                public String getName() {
                    return "device.mojom.SmartCardContext";
                }

                @Override
                public int getVersion() {
                    // Reported interface version; every params and response struct below also
                    // lists only version 0 in its VERSION_ARRAY.
                    return 0;
                }

                @Override
                public Proxy buildProxy(Core core, MessageReceiverWithResponder messageReceiver) {
                    return new Proxy(core, messageReceiver);
                }

                @Override
                public Stub buildStub(Core core, SmartCardContext impl) {
                    return new Stub(core, impl);
                }

                @Override
                public SmartCardContext[] buildArray(int size) {
                    return new SmartCardContext[size];
                }
            };

    /**
     * Message type numbers for the four methods, used both as the switch keys in Stub and in the
     * headers of requests and replies. A request and its reply share one ordinal, so changing a
     * value here changes both directions at once.
     */
    private static final int LIST_READERS_ORDINAL = 0;
    private static final int CONNECT_ORDINAL = 1;
    private static final int GET_STATUS_CHANGE_ORDINAL = 2;
    private static final int CANCEL_ORDINAL = 3;

    static final class Stub extends Interface.Stub<SmartCardContext> {
        Stub(Core core, SmartCardContext impl) {
            super(core, impl);
        }

        /**
         * Handles messages that need no reply. All four interface methods are dispatched only from
         * acceptWithResponder, so here the run-or-close-pipe control message is the only type
         * accepted and every other type returns false.
         */
        @Override
        public boolean accept(Message message) {
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                MessageHeader header = messageWithHeader.getHeader();
                // Copying the sync bit from the header lets sync and async messages both validate,
                // while the response bits must be clear.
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
                // A malformed payload is printed to stderr and turned into a false return instead
                // of an exception.
                System.err.println(e.toString());
                return false;
            }
        }

        /**
         * Dispatches requests that expect a reply. After validation, each case decodes that
         * method's params struct and calls the matching implementation method with a responder
         * bound to this request's id.
         */
        @Override
        public boolean acceptWithResponder(Message message, MessageReceiver receiver) {
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                MessageHeader header = messageWithHeader.getHeader();
                // The expects-response flag is required; the sync bit is tolerated by copying it
                // from the header.
                int flags = MessageHeader.MESSAGE_EXPECTS_RESPONSE_FLAG;
                if (header.hasFlag(MessageHeader.MESSAGE_IS_SYNC_FLAG)) {
                    flags |= MessageHeader.MESSAGE_IS_SYNC_FLAG;
                }
                if (!header.validateHeader(flags)) return false;
                switch(header.getType()) {
                    case LIST_READERS_ORDINAL: {
                        // The params struct has no fields, but decoding it still validates the
                        // data header before listReaders runs.
                        SmartCardContextListReadersParams data =
                                SmartCardContextListReadersParams.deserialize(messageWithHeader.getPayload());
                        getImpl().listReaders(new SmartCardContextListReadersResponseParamsProxyToResponder(getCore(), receiver, header.getRequestId()));
                        return true;
                    }
                    case CONNECT_ORDINAL: {
                        SmartCardContextConnectParams data =
                                SmartCardContextConnectParams.deserialize(messageWithHeader.getPayload());
                        // The four decoded fields are passed straight to the implementation in
                        // declaration order; the watcher arrives as an interface object built from
                        // the handle read during decoding.
                        getImpl().connect(data._in_readerName, data._in_shareMode, data._in_preferredProtocols, data._in_watcher, new SmartCardContextConnectResponseParamsProxyToResponder(getCore(), receiver, header.getRequestId()));
                        return true;
                    }
                    case GET_STATUS_CHANGE_ORDINAL: {
                        SmartCardContextGetStatusChangeParams data =
                                SmartCardContextGetStatusChangeParams.deserialize(messageWithHeader.getPayload());
                        // Timeout and the reader-state array come from the decoded struct; the
                        // array length is whatever count the sender encoded.
                        getImpl().getStatusChange(data._in_timeout, data._in_readerStates, new SmartCardContextGetStatusChangeResponseParamsProxyToResponder(getCore(), receiver, header.getRequestId()));
                        return true;
                    }
                    case CANCEL_ORDINAL: {
                        SmartCardContextCancelParams data =
                                SmartCardContextCancelParams.deserialize(messageWithHeader.getPayload());
                        // cancel takes no arguments besides the responder; decoding the empty
                        // struct only checks its header.
                        getImpl().cancel(new SmartCardContextCancelResponseParamsProxyToResponder(getCore(), receiver, header.getRequestId()));
                        return true;
                    }
                    // Run control message.
                    case InterfaceControlMessagesConstants.RUN_MESSAGE_ID:
                        // The run control message is handled by the shared helper, which may reply
                        // through the same receiver.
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

    static final class Proxy extends Interface.AbstractProxy implements SmartCardContext.Proxy {
        Proxy(Core core, MessageReceiverWithResponder messageReceiver) {
            super(core, messageReceiver);
        }

        @Override
        public void listReaders(SmartCardContext.ListReaders_Response callback) {
            SmartCardContextListReadersParams _message = new SmartCardContextListReadersParams();
            // Each proxy method puts a request id of 0 into the header it builds and hands the
            // response to a ForwardToCallback wrapping the caller's callback.
            getProxyHandler().getMessageReceiver().acceptWithResponder(_message.serializeWithHeader(getProxyHandler().getCore(), new MessageHeader(LIST_READERS_ORDINAL, MessageHeader.MESSAGE_EXPECTS_RESPONSE_FLAG, 0)), new SmartCardContextListReadersResponseParamsForwardToCallback(callback));
        }

        @Override
        public void connect(String _in_readerName, int _in_shareMode, SmartCardProtocols _in_preferredProtocols, SmartCardConnectionWatcher _in_watcher, SmartCardContext.Connect_Response callback) {
            // The four arguments are copied into the params struct; encode writes readerName,
            // preferredProtocols and watcher with nullable set to false.
            SmartCardContextConnectParams _message = new SmartCardContextConnectParams();
            _message._in_readerName = _in_readerName;
            _message._in_shareMode = _in_shareMode;
            _message._in_preferredProtocols = _in_preferredProtocols;
            _message._in_watcher = _in_watcher;
            getProxyHandler().getMessageReceiver().acceptWithResponder(_message.serializeWithHeader(getProxyHandler().getCore(), new MessageHeader(CONNECT_ORDINAL, MessageHeader.MESSAGE_EXPECTS_RESPONSE_FLAG, 0)), new SmartCardContextConnectResponseParamsForwardToCallback(callback));
        }

        @Override
        public void getStatusChange(TimeDelta _in_timeout, SmartCardReaderStateIn[] _in_readerStates, SmartCardContext.GetStatusChange_Response callback) {
            // Timeout and reader states are copied into the params struct; encode writes a null
            // array as a null pointer and otherwise writes one pointer per element.
            SmartCardContextGetStatusChangeParams _message = new SmartCardContextGetStatusChangeParams();
            _message._in_timeout = _in_timeout;
            _message._in_readerStates = _in_readerStates;
            getProxyHandler().getMessageReceiver().acceptWithResponder(_message.serializeWithHeader(getProxyHandler().getCore(), new MessageHeader(GET_STATUS_CHANGE_ORDINAL, MessageHeader.MESSAGE_EXPECTS_RESPONSE_FLAG, 0)), new SmartCardContextGetStatusChangeResponseParamsForwardToCallback(callback));
        }

        @Override
        public void cancel(SmartCardContext.Cancel_Response callback) {
            SmartCardContextCancelParams _message = new SmartCardContextCancelParams();
            getProxyHandler().getMessageReceiver().acceptWithResponder(_message.serializeWithHeader(getProxyHandler().getCore(), new MessageHeader(CANCEL_ORDINAL, MessageHeader.MESSAGE_EXPECTS_RESPONSE_FLAG, 0)), new SmartCardContextCancelResponseParamsForwardToCallback(callback));
        }
    }

    /**
     * Server-side reply sender for listReaders; it holds the core, receiver and request id taken
     * from the incoming request.
     */
    static class SmartCardContextListReadersResponseParamsProxyToResponder implements SmartCardContext.ListReaders_Response {
        private final Core mCore;

        private final MessageReceiver mMessageReceiver;

        private final long mRequestId;

        SmartCardContextListReadersResponseParamsProxyToResponder(Core core, MessageReceiver messageReceiver, long requestId) {
            mCore = core;
            mMessageReceiver = messageReceiver;
            mRequestId = requestId;
        }

        @Override
        public void call(SmartCardListReadersResult result) {
            SmartCardContextListReadersResponseParams _response = new SmartCardContextListReadersResponseParams();
            _response.result = result;
            // The reply keeps the listReaders ordinal and the original request id and sets the
            // is-response flag checked by the forwarder.
            ServiceMessage _message = _response.serializeWithHeader(mCore, new MessageHeader(LIST_READERS_ORDINAL, MessageHeader.MESSAGE_IS_RESPONSE_FLAG, mRequestId));
            mMessageReceiver.accept(_message);
        }
    }

    /**
     * Client-side receiver for the listReaders reply: it checks the header, decodes the response
     * struct and passes its result to the callback.
     */
    static class SmartCardContextListReadersResponseParamsForwardToCallback extends SideEffectFreeCloseable implements MessageReceiver {
        private final SmartCardContext.ListReaders_Response mCallback;

        SmartCardContextListReadersResponseParamsForwardToCallback(SmartCardContext.ListReaders_Response callback) {
            mCallback = callback;
        }

        @Override
        public boolean accept(Message message) {
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                // A wrong type or a missing is-response flag rejects the message without running
                // the callback.
                if (!messageWithHeader.getHeader().validateHeader(LIST_READERS_ORDINAL, MessageHeader.MESSAGE_IS_RESPONSE_FLAG)) {
                    return false;
                }
                SmartCardContextListReadersResponseParams response = SmartCardContextListReadersResponseParams.deserialize(messageWithHeader.getPayload());
                mCallback.call(response.result);
                return true;
            } catch (DeserializationException e) {
                // Decoding failures return false and skip the callback.
                return false;
            }
        }
    }

    /**
     * Empty request struct: only the 8-byte data header.
     */
    static final class SmartCardContextListReadersParams extends Struct {
        private static final int STRUCT_SIZE = 8;
        private static final DataHeader[] VERSION_ARRAY = {new DataHeader(8, 0)};
        private static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];

        private SmartCardContextListReadersParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public SmartCardContextListReadersParams() {
            this(0);
        }

        public static SmartCardContextListReadersParams deserialize(Message message) {
            return decode(new Decoder(message));
        }

        public static SmartCardContextListReadersParams deserialize(ByteBuffer data) {
            return deserialize(new Message(data, new ArrayList<>()));
        }

        /**
         * Returns null for a null decoder; otherwise validates the header and keeps its version.
         * Depth is restored in finally even if validation throws.
         */
        public static SmartCardContextListReadersParams decode(Decoder decoder) {
            if (decoder == null) {
                return null;
            }
            decoder.increaseStackDepth();
            SmartCardContextListReadersParams result;
            try {
                DataHeader mainDataHeader = decoder.readAndValidateDataHeader(VERSION_ARRAY);
                int elementsOrVersion = mainDataHeader.elementsOrVersion;
                result = new SmartCardContextListReadersParams(elementsOrVersion);
            } finally {
                decoder.decreaseStackDepth();
            }
            return result;
        }

        @Override
        protected final void encode(Encoder encoder) {
            // Writes only the data header, since there are no fields.
            encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
        }
    }

    /**
     * Response layout: the 8-byte header plus the result union inline at offset 8 (16 bytes),
     * giving 24.
     */
    static final class SmartCardContextListReadersResponseParams extends Struct {
        private static final int STRUCT_SIZE = 24;
        private static final DataHeader[] VERSION_ARRAY = {new DataHeader(24, 0)};
        private static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];
        public SmartCardListReadersResult result;

        private SmartCardContextListReadersResponseParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public SmartCardContextListReadersResponseParams() {
            this(0);
        }

        public static SmartCardContextListReadersResponseParams deserialize(Message message) {
            return decode(new Decoder(message));
        }

        public static SmartCardContextListReadersResponseParams deserialize(ByteBuffer data) {
            return deserialize(new Message(data, new ArrayList<>()));
        }

        public static SmartCardContextListReadersResponseParams decode(Decoder decoder) {
            if (decoder == null) {
                return null;
            }
            decoder.increaseStackDepth();
            SmartCardContextListReadersResponseParams result;
            try {
                DataHeader mainDataHeader = decoder.readAndValidateDataHeader(VERSION_ARRAY);
                int elementsOrVersion = mainDataHeader.elementsOrVersion;
                result = new SmartCardContextListReadersResponseParams(elementsOrVersion);
                // The union is read in place at offset 8, not through a pointer.
                result.result = SmartCardListReadersResult.decode(decoder, 8);
            } finally {
                decoder.decreaseStackDepth();
            }
            return result;
        }

        @Override
        protected final void encode(Encoder encoder) {
            Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
            encoder0.encode(this.result, 8, false);
        }
    }

    /**
     * Server-side reply sender for connect, bound to one request's id.
     */
    static class SmartCardContextConnectResponseParamsProxyToResponder implements SmartCardContext.Connect_Response {
        private final Core mCore;

        private final MessageReceiver mMessageReceiver;

        private final long mRequestId;

        SmartCardContextConnectResponseParamsProxyToResponder(Core core, MessageReceiver messageReceiver, long requestId) {
            mCore = core;
            mMessageReceiver = messageReceiver;
            mRequestId = requestId;
        }

        @Override
        public void call(SmartCardConnectResult result) {
            SmartCardContextConnectResponseParams _response = new SmartCardContextConnectResponseParams();
            _response.result = result;
            // Same ordinal and request id as the request, with the is-response flag set.
            ServiceMessage _message = _response.serializeWithHeader(mCore, new MessageHeader(CONNECT_ORDINAL, MessageHeader.MESSAGE_IS_RESPONSE_FLAG, mRequestId));
            mMessageReceiver.accept(_message);
        }
    }

    /**
     * Client-side receiver for the connect reply; on a valid header and payload it forwards the
     * decoded result to the callback.
     */
    static class SmartCardContextConnectResponseParamsForwardToCallback extends SideEffectFreeCloseable implements MessageReceiver {
        private final SmartCardContext.Connect_Response mCallback;

        SmartCardContextConnectResponseParamsForwardToCallback(SmartCardContext.Connect_Response callback) {
            mCallback = callback;
        }

        @Override
        public boolean accept(Message message) {
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                // Only a response with the connect ordinal is accepted here.
                if (!messageWithHeader.getHeader().validateHeader(CONNECT_ORDINAL, MessageHeader.MESSAGE_IS_RESPONSE_FLAG)) {
                    return false;
                }
                SmartCardContextConnectResponseParams response = SmartCardContextConnectResponseParams.deserialize(messageWithHeader.getPayload());
                mCallback.call(response.result);
                return true;
            } catch (DeserializationException e) {
                return false;
            }
        }
    }

    /**
     * Layout of 40 bytes: 8-byte header, readerName pointer at 8, shareMode int at 16 (4 bytes,
     * padded to 8), preferredProtocols pointer at 24, and the watcher interface at 32 taking the
     * last 8 bytes. Offsets in decode and encode must match this layout exactly.
     */
    static final class SmartCardContextConnectParams extends Struct {
        private static final int STRUCT_SIZE = 40;
        private static final DataHeader[] VERSION_ARRAY = {new DataHeader(40, 0)};
        private static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];
        public String _in_readerName;
        public int _in_shareMode;
        public SmartCardProtocols _in_preferredProtocols;
        public SmartCardConnectionWatcher _in_watcher;

        private SmartCardContextConnectParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public SmartCardContextConnectParams() {
            this(0);
        }

        public static SmartCardContextConnectParams deserialize(Message message) {
            return decode(new Decoder(message));
        }

        public static SmartCardContextConnectParams deserialize(ByteBuffer data) {
            return deserialize(new Message(data, new ArrayList<>()));
        }

        public static SmartCardContextConnectParams decode(Decoder decoder) {
            if (decoder == null) {
                return null;
            }
            decoder.increaseStackDepth();
            SmartCardContextConnectParams result;
            try {
                DataHeader mainDataHeader = decoder.readAndValidateDataHeader(VERSION_ARRAY);
                int elementsOrVersion = mainDataHeader.elementsOrVersion;
                result = new SmartCardContextConnectParams(elementsOrVersion);
                // The reader name is read through a non-nullable string pointer at offset 8.
                result._in_readerName = decoder.readString(8, false);
                // shareMode is a plain 32-bit int stored inline at offset 16.
                result._in_shareMode = decoder.readInt(16);
                // preferredProtocols is a struct reached through the pointer at offset 24 and
                // decoded from that sub-decoder.
                result._in_preferredProtocols = SmartCardProtocols.decode(decoder.readPointer(24, false));
                // The interface field at offset 32 is turned into a usable watcher through
                // SmartCardConnectionWatcher.MANAGER.
                result._in_watcher = decoder.readServiceInterface(32, false, SmartCardConnectionWatcher.MANAGER);
            } finally {
                decoder.decreaseStackDepth();
            }
            return result;
        }

        @Override
        protected final void encode(Encoder encoder) {
            // Each field is written at the same offset that decode reads it from.
            Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
            encoder0.encode(this._in_readerName, 8, false);
            encoder0.encode(this._in_shareMode, 16);
            encoder0.encode(this._in_preferredProtocols, 24, false);
            // Encoding the watcher needs its MANAGER so the object can be written as an interface
            // on the pipe.
            encoder0.encode(this._in_watcher, 32, false, SmartCardConnectionWatcher.MANAGER);
        }
    }

    /**
     * Response layout: header plus the connect result union inline at offset 8, 8 + 16 = 24 bytes.
     */
    static final class SmartCardContextConnectResponseParams extends Struct {
        private static final int STRUCT_SIZE = 24;
        private static final DataHeader[] VERSION_ARRAY = {new DataHeader(24, 0)};
        private static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];
        public SmartCardConnectResult result;

        private SmartCardContextConnectResponseParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public SmartCardContextConnectResponseParams() {
            this(0);
        }

        public static SmartCardContextConnectResponseParams deserialize(Message message) {
            return decode(new Decoder(message));
        }

        public static SmartCardContextConnectResponseParams deserialize(ByteBuffer data) {
            return deserialize(new Message(data, new ArrayList<>()));
        }

        public static SmartCardContextConnectResponseParams decode(Decoder decoder) {
            if (decoder == null) {
                return null;
            }
            decoder.increaseStackDepth();
            SmartCardContextConnectResponseParams result;
            try {
                DataHeader mainDataHeader = decoder.readAndValidateDataHeader(VERSION_ARRAY);
                int elementsOrVersion = mainDataHeader.elementsOrVersion;
                result = new SmartCardContextConnectResponseParams(elementsOrVersion);
                // The union is decoded in place at offset 8.
                result.result = SmartCardConnectResult.decode(decoder, 8);
            } finally {
                decoder.decreaseStackDepth();
            }
            return result;
        }

        @Override
        protected final void encode(Encoder encoder) {
            Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
            encoder0.encode(this.result, 8, false);
        }
    }

    /**
     * Server-side reply sender for getStatusChange, carrying the request id captured by Stub.
     */
    static class SmartCardContextGetStatusChangeResponseParamsProxyToResponder implements SmartCardContext.GetStatusChange_Response {
        private final Core mCore;

        private final MessageReceiver mMessageReceiver;

        private final long mRequestId;

        SmartCardContextGetStatusChangeResponseParamsProxyToResponder(Core core, MessageReceiver messageReceiver, long requestId) {
            mCore = core;
            mMessageReceiver = messageReceiver;
            mRequestId = requestId;
        }

        @Override
        public void call(SmartCardStatusChangeResult result) {
            SmartCardContextGetStatusChangeResponseParams _response = new SmartCardContextGetStatusChangeResponseParams();
            _response.result = result;
            // The reply uses the getStatusChange ordinal, the original request id and the
            // is-response flag.
            ServiceMessage _message = _response.serializeWithHeader(mCore, new MessageHeader(GET_STATUS_CHANGE_ORDINAL, MessageHeader.MESSAGE_IS_RESPONSE_FLAG, mRequestId));
            mMessageReceiver.accept(_message);
        }
    }

    /**
     * Client-side receiver for the getStatusChange reply; it forwards the decoded result only when
     * the header and payload are valid.
     */
    static class SmartCardContextGetStatusChangeResponseParamsForwardToCallback extends SideEffectFreeCloseable implements MessageReceiver {
        private final SmartCardContext.GetStatusChange_Response mCallback;

        SmartCardContextGetStatusChangeResponseParamsForwardToCallback(SmartCardContext.GetStatusChange_Response callback) {
            mCallback = callback;
        }

        @Override
        public boolean accept(Message message) {
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                // Rejects any message that is not a getStatusChange response.
                if (!messageWithHeader.getHeader().validateHeader(GET_STATUS_CHANGE_ORDINAL, MessageHeader.MESSAGE_IS_RESPONSE_FLAG)) {
                    return false;
                }
                SmartCardContextGetStatusChangeResponseParams response = SmartCardContextGetStatusChangeResponseParams.deserialize(messageWithHeader.getPayload());
                mCallback.call(response.result);
                return true;
            } catch (DeserializationException e) {
                return false;
            }
        }
    }

    /**
     * Layout of 24 bytes: 8-byte header, timeout pointer at 8 and reader-state array pointer at
     * 16.
     */
    static final class SmartCardContextGetStatusChangeParams extends Struct {
        private static final int STRUCT_SIZE = 24;
        private static final DataHeader[] VERSION_ARRAY = {new DataHeader(24, 0)};
        private static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];
        public TimeDelta _in_timeout;
        public SmartCardReaderStateIn[] _in_readerStates;

        private SmartCardContextGetStatusChangeParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public SmartCardContextGetStatusChangeParams() {
            this(0);
        }

        public static SmartCardContextGetStatusChangeParams deserialize(Message message) {
            return decode(new Decoder(message));
        }

        public static SmartCardContextGetStatusChangeParams deserialize(ByteBuffer data) {
            return deserialize(new Message(data, new ArrayList<>()));
        }

        public static SmartCardContextGetStatusChangeParams decode(Decoder decoder) {
            if (decoder == null) {
                return null;
            }
            decoder.increaseStackDepth();
            SmartCardContextGetStatusChangeParams result;
            try {
                DataHeader mainDataHeader = decoder.readAndValidateDataHeader(VERSION_ARRAY);
                int elementsOrVersion = mainDataHeader.elementsOrVersion;
                result = new SmartCardContextGetStatusChangeParams(elementsOrVersion);
                // The timeout is a separate struct reached through the non-nullable pointer at
                // offset 8.
                result._in_timeout = TimeDelta.decode(decoder.readPointer(8, false));
                {
                    // The array pointer at 16 is non-nullable on the decode side, so a null
                    // pointer here fails decoding.
                    Decoder decoder1 = decoder.readPointer(16, false);
                    // Reads the array header; -1 means no fixed element count is expected, so any
                    // length the header declares is taken.
                    DataHeader si1 = decoder1.readDataHeaderForPointerArray(-1);
                    // The Java array is sized from the header's element count; a count of 0 gives
                    // an empty array.
                    result._in_readerStates = new SmartCardReaderStateIn[si1.elementsOrVersion];
                    for (int i1 = 0; i1 < si1.elementsOrVersion; ++i1) {
                        // Elements follow the 8-byte array header as 8-byte pointers: element 0 at
                        // offset 8, element 2 at 8 + 8 * 2 = 24.
                        result._in_readerStates[i1] = SmartCardReaderStateIn.decode(decoder1.readPointer(8 + 8 * i1, false));
                    }
                }
            } finally {
                decoder.decreaseStackDepth();
            }
            return result;
        }

        @Override
        protected final void encode(Encoder encoder) {
            Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
            encoder0.encode(this._in_timeout, 8, false);
            // A null array is written as a null pointer at offset 16.
            if (this._in_readerStates == null) {
                encoder0.encodeNullPointer(16, false);
            } else {
                // Allocates a pointer array with one slot per element at offset 16; -1 again means
                // no fixed length.
                Encoder encoder2 = encoder0.encodePointerArray(this._in_readerStates.length, 16, -1);
                for (int i2 = 0; i2 < this._in_readerStates.length; ++i2) {
                    // Each element goes through its own pointer at 8 + 8 * i, matching the offsets
                    // decode reads.
                    encoder2.encode(this._in_readerStates[i2], 8 + 8 * i2, false);
                }
            }
        }
    }

    /**
     * Response layout: header plus the status-change result union inline at offset 8, 24 bytes in
     * total.
     */
    static final class SmartCardContextGetStatusChangeResponseParams extends Struct {
        private static final int STRUCT_SIZE = 24;
        private static final DataHeader[] VERSION_ARRAY = {new DataHeader(24, 0)};
        private static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];
        public SmartCardStatusChangeResult result;

        private SmartCardContextGetStatusChangeResponseParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public SmartCardContextGetStatusChangeResponseParams() {
            this(0);
        }

        public static SmartCardContextGetStatusChangeResponseParams deserialize(Message message) {
            return decode(new Decoder(message));
        }

        public static SmartCardContextGetStatusChangeResponseParams deserialize(ByteBuffer data) {
            return deserialize(new Message(data, new ArrayList<>()));
        }

        public static SmartCardContextGetStatusChangeResponseParams decode(Decoder decoder) {
            if (decoder == null) {
                return null;
            }
            decoder.increaseStackDepth();
            SmartCardContextGetStatusChangeResponseParams result;
            try {
                DataHeader mainDataHeader = decoder.readAndValidateDataHeader(VERSION_ARRAY);
                int elementsOrVersion = mainDataHeader.elementsOrVersion;
                result = new SmartCardContextGetStatusChangeResponseParams(elementsOrVersion);
                // The union is decoded in place at offset 8.
                result.result = SmartCardStatusChangeResult.decode(decoder, 8);
            } finally {
                decoder.decreaseStackDepth();
            }
            return result;
        }

        @Override
        protected final void encode(Encoder encoder) {
            Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
            encoder0.encode(this.result, 8, false);
        }
    }

    /**
     * Server-side reply sender for cancel, bound to the request id of one call.
     */
    static class SmartCardContextCancelResponseParamsProxyToResponder implements SmartCardContext.Cancel_Response {
        private final Core mCore;

        private final MessageReceiver mMessageReceiver;

        private final long mRequestId;

        SmartCardContextCancelResponseParamsProxyToResponder(Core core, MessageReceiver messageReceiver, long requestId) {
            mCore = core;
            mMessageReceiver = messageReceiver;
            mRequestId = requestId;
        }

        @Override
        public void call(SmartCardResult result) {
            SmartCardContextCancelResponseParams _response = new SmartCardContextCancelResponseParams();
            _response.result = result;
            // Same ordinal and request id as the request, marked as a response.
            ServiceMessage _message = _response.serializeWithHeader(mCore, new MessageHeader(CANCEL_ORDINAL, MessageHeader.MESSAGE_IS_RESPONSE_FLAG, mRequestId));
            mMessageReceiver.accept(_message);
        }
    }

    /**
     * Client-side receiver for the cancel reply; it passes the decoded result to the callback.
     */
    static class SmartCardContextCancelResponseParamsForwardToCallback extends SideEffectFreeCloseable implements MessageReceiver {
        private final SmartCardContext.Cancel_Response mCallback;

        SmartCardContextCancelResponseParamsForwardToCallback(SmartCardContext.Cancel_Response callback) {
            mCallback = callback;
        }

        @Override
        public boolean accept(Message message) {
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                // Only a cancel response passes; anything else returns false without calling back.
                if (!messageWithHeader.getHeader().validateHeader(CANCEL_ORDINAL, MessageHeader.MESSAGE_IS_RESPONSE_FLAG)) {
                    return false;
                }
                SmartCardContextCancelResponseParams response = SmartCardContextCancelResponseParams.deserialize(messageWithHeader.getPayload());
                mCallback.call(response.result);
                return true;
            } catch (DeserializationException e) {
                return false;
            }
        }
    }

    /**
     * Empty request struct: only the 8-byte header.
     */
    static final class SmartCardContextCancelParams extends Struct {
        private static final int STRUCT_SIZE = 8;
        private static final DataHeader[] VERSION_ARRAY = {new DataHeader(8, 0)};
        private static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];

        private SmartCardContextCancelParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public SmartCardContextCancelParams() {
            this(0);
        }

        public static SmartCardContextCancelParams deserialize(Message message) {
            return decode(new Decoder(message));
        }

        public static SmartCardContextCancelParams deserialize(ByteBuffer data) {
            return deserialize(new Message(data, new ArrayList<>()));
        }

        /**
         * Null decoder gives null; otherwise only the header is validated and its version kept.
         */
        public static SmartCardContextCancelParams decode(Decoder decoder) {
            if (decoder == null) {
                return null;
            }
            decoder.increaseStackDepth();
            SmartCardContextCancelParams result;
            try {
                DataHeader mainDataHeader = decoder.readAndValidateDataHeader(VERSION_ARRAY);
                int elementsOrVersion = mainDataHeader.elementsOrVersion;
                result = new SmartCardContextCancelParams(elementsOrVersion);
            } finally {
                decoder.decreaseStackDepth();
            }
            return result;
        }

        @Override
        protected final void encode(Encoder encoder) {
            // Writes just the data header, since cancel has no arguments.
            encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
        }
    }

    /**
     * Response layout: header plus the result union inline at offset 8, 8 + 16 = 24 bytes.
     */
    static final class SmartCardContextCancelResponseParams extends Struct {
        private static final int STRUCT_SIZE = 24;
        private static final DataHeader[] VERSION_ARRAY = {new DataHeader(24, 0)};
        private static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];
        public SmartCardResult result;

        private SmartCardContextCancelResponseParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public SmartCardContextCancelResponseParams() {
            this(0);
        }

        public static SmartCardContextCancelResponseParams deserialize(Message message) {
            return decode(new Decoder(message));
        }

        public static SmartCardContextCancelResponseParams deserialize(ByteBuffer data) {
            return deserialize(new Message(data, new ArrayList<>()));
        }

        public static SmartCardContextCancelResponseParams decode(Decoder decoder) {
            if (decoder == null) {
                return null;
            }
            decoder.increaseStackDepth();
            SmartCardContextCancelResponseParams result;
            try {
                DataHeader mainDataHeader = decoder.readAndValidateDataHeader(VERSION_ARRAY);
                int elementsOrVersion = mainDataHeader.elementsOrVersion;
                result = new SmartCardContextCancelResponseParams(elementsOrVersion);
                // The union is read in place at offset 8.
                result.result = SmartCardResult.decode(decoder, 8);
            } finally {
                decoder.decreaseStackDepth();
            }
            return result;
        }

        @Override
        protected final void encode(Encoder encoder) {
            Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
            // Written at offset 8 with nullable set to false, mirroring decode.
            encoder0.encode(this.result, 8, false);
        }
    }
}
