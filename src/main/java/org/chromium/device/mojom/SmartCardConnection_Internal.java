/*
 * Carries device.mojom.SmartCardConnection calls across a Mojo pipe in both directions. Proxy
 * packs a method's arguments into its Params struct and sends it with that method's ordinal and
 * the expects-response flag. It registers a ForwardToCallback receiver that decodes the matching
 * ResponseParams and passes the result to the caller's callback. Stub.acceptWithResponder
 * validates an incoming header, switches on the ordinal, decodes the Params and calls the
 * implementation with a ProxyToResponder. That responder's call() sends the result back under the
 * same ordinal and the request's id. Every class for one method must use the same ordinal
 * constant.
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

class SmartCardConnection_Internal {
    /**
     * Identity and factories for this interface: buildProxy wraps the client end of a pipe,
     * buildStub wraps a local implementation, and both control-message handlers in Stub are given
     * this same instance.
     */
    public static final Interface.Manager<SmartCardConnection, SmartCardConnection.Proxy> MANAGER =
            new Interface.Manager<SmartCardConnection, SmartCardConnection.Proxy>() {
                @Override
                public String getName() {
                    return "device.mojom.SmartCardConnection";
                }

                @Override
                public int getVersion() {
                    // Reported interface version; every struct below likewise lists only version 0
                    // in its VERSION_ARRAY.
                    return 0;
                }

                @Override
                public Proxy buildProxy(Core core, MessageReceiverWithResponder messageReceiver) {
                    return new Proxy(core, messageReceiver);
                }

                @Override
                public Stub buildStub(Core core, SmartCardConnection impl) {
                    return new Stub(core, impl);
                }

                // Java cannot instantiate a generic array, so generic code asks the manager for a
                // correctly typed one.
                @Override
                public SmartCardConnection[] buildArray(int size) {
                    return new SmartCardConnection[size];
                }
            };

    /**
     * Method ordinals, 0 through 6, shared by all sides: Proxy writes one into each request
     * header, Stub switches on it, and the responders and callbacks reuse it in replies.
     * Renumbering one place alone would send a call to the wrong method or make its reply fail the
     * callback's header check.
     */
    private static final int BEGIN_TRANSACTION_ORDINAL = 0;
    private static final int STATUS_ORDINAL = 1;
    private static final int TRANSMIT_ORDINAL = 2;
    private static final int CONTROL_ORDINAL = 3;
    private static final int GET_ATTRIB_ORDINAL = 4;
    private static final int SET_ATTRIB_ORDINAL = 5;
    private static final int DISCONNECT_ORDINAL = 6;

    /**
     * Server side: turns validated messages into calls on the implementation returned by
     * getImpl(), with a responder object for each reply.
     */
    static final class Stub extends Interface.Stub<SmartCardConnection> {
        Stub(Core core, SmartCardConnection impl) {
            super(core, impl);
        }

        /**
         * One-way path. Every SmartCardConnection method expects a reply, so no method ordinal has
         * a case here; only the run-or-close-pipe control message is handled and any other type
         * yields false.
         */
        @Override
        public boolean accept(Message message) {
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                MessageHeader header = messageWithHeader.getHeader();
                // Expected flags are none plus the sync bit copied from the header, so sync and
                // async messages are treated alike and only the remaining flags decide validation.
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
                // A payload that fails to decode is printed to standard error and refused with
                // false instead of propagating.
                System.err.println(e.toString());
                return false;
            }
        }

        /**
         * Request/response path, where receiver is the destination for replies. Each method branch
         * decodes its params and hands the implementation a responder built from the core,
         * receiver and request id. It returns true once the implementation call returns, and the
         * reply is sent whenever the implementation calls the responder.
         */
        @Override
        public boolean acceptWithResponder(Message message, MessageReceiver receiver) {
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                MessageHeader header = messageWithHeader.getHeader();
                // The expected flags always include expects-response, plus the header's own sync
                // bit; e.g. a sync transmit request is checked against expects-response | sync and
                // an async one against expects-response alone.
                int flags = MessageHeader.MESSAGE_EXPECTS_RESPONSE_FLAG;
                if (header.hasFlag(MessageHeader.MESSAGE_IS_SYNC_FLAG)) {
                    flags |= MessageHeader.MESSAGE_IS_SYNC_FLAG;
                }
                // A failed header check refuses the message before any payload is decoded.
                if (!header.validateHeader(flags)) return false;
                switch(header.getType()) {
                    case BEGIN_TRANSACTION_ORDINAL: {
                        SmartCardConnectionBeginTransactionParams data =
                                SmartCardConnectionBeginTransactionParams.deserialize(messageWithHeader.getPayload());
                        // The header's request id goes into the responder so the eventual reply
                        // carries the same id as this request.
                        getImpl().beginTransaction(new SmartCardConnectionBeginTransactionResponseParamsProxyToResponder(getCore(), receiver, header.getRequestId()));
                        // true means dispatched, not answered; the answer comes later through the
                        // responder.
                        return true;
                    }
                    case STATUS_ORDINAL: {
                        SmartCardConnectionStatusParams data =
                                SmartCardConnectionStatusParams.deserialize(messageWithHeader.getPayload());
                        // Ordinal 1 follows the begin-transaction pattern: no argument reaches the
                        // implementation, only the responder that will carry the status result.
                        getImpl().status(new SmartCardConnectionStatusResponseParamsProxyToResponder(getCore(), receiver, header.getRequestId()));
                        return true;
                    }
                    case TRANSMIT_ORDINAL: {
                        SmartCardConnectionTransmitParams data =
                                SmartCardConnectionTransmitParams.deserialize(messageWithHeader.getPayload());
                        // Example: a header of type 2 arrives; decoding reads the protocol int at
                        // payload offset 8 and the send-data array through the pointer at offset
                        // 16, and both go to transmit unchanged along with the responder.
                        getImpl().transmit(data._in_protocol, data._in_sendData, new SmartCardConnectionTransmitResponseParamsProxyToResponder(getCore(), receiver, header.getRequestId()));
                        return true;
                    }
                    case CONTROL_ORDINAL: {
                        SmartCardConnectionControlParams data =
                                SmartCardConnectionControlParams.deserialize(messageWithHeader.getPayload());
                        // Control mirrors transmit with the control code in place of the protocol,
                        // both read from the same offsets 8 and 16.
                        getImpl().control(data._in_controlCode, data._in_data, new SmartCardConnectionControlResponseParamsProxyToResponder(getCore(), receiver, header.getRequestId()));
                        return true;
                    }
                    case GET_ATTRIB_ORDINAL: {
                        SmartCardConnectionGetAttribParams data =
                                SmartCardConnectionGetAttribParams.deserialize(messageWithHeader.getPayload());
                        // Only the 4-byte attribute id is decoded; the attribute bytes come back
                        // later as a SmartCardDataResult through the responder.
                        getImpl().getAttrib(data._in_attribId, new SmartCardConnectionGetAttribResponseParamsProxyToResponder(getCore(), receiver, header.getRequestId()));
                        return true;
                    }
                    case SET_ATTRIB_ORDINAL: {
                        SmartCardConnectionSetAttribParams data =
                                SmartCardConnectionSetAttribParams.deserialize(messageWithHeader.getPayload());
                        // The id and its new byte value are passed together; unlike getAttrib, the
                        // reply is a plain SmartCardResult with no data.
                        getImpl().setAttrib(data._in_attribId, data._in_attrib, new SmartCardConnectionSetAttribResponseParamsProxyToResponder(getCore(), receiver, header.getRequestId()));
                        return true;
                    }
                    case DISCONNECT_ORDINAL: {
                        SmartCardConnectionDisconnectParams data =
                                SmartCardConnectionDisconnectParams.deserialize(messageWithHeader.getPayload());
                        // The disposition int read at offset 8 reaches disconnect as received; any
                        // meaning given to its value lies in the implementation.
                        getImpl().disconnect(data._in_disposition, new SmartCardConnectionDisconnectResponseParamsProxyToResponder(getCore(), receiver, header.getRequestId()));
                        return true;
                    }
                    // Run control message.
                    case InterfaceControlMessagesConstants.RUN_MESSAGE_ID:
                        // Handled without the wrapped implementation: the helper gets only the
                        // core, MANAGER, the message and the reply receiver. Because control ids
                        // share this switch with ordinals 0 to 6, a clash would be a duplicate
                        // case label and fail to compile.
                        return InterfaceControlMessagesHelper.handleRun(getCore(), MANAGER, messageWithHeader, receiver);
                    default:
                        // Any type not listed above is refused with false.
                        return false;
                }
            } catch (DeserializationException e) {
                System.err.println(e.toString());
                return false;
            }
        }
    }

    /**
     * Client side: each method fills the matching Params struct and serializes it under a header
     * with its ordinal and the expects-response flag. It passes the message to the handler's
     * receiver along with a ForwardToCallback for that method's reply. The caller's callback runs
     * only when that reply arrives and decodes.
     */
    static final class Proxy extends Interface.AbstractProxy implements SmartCardConnection.Proxy {
        Proxy(Core core, MessageReceiverWithResponder messageReceiver) {
            super(core, messageReceiver);
        }

        @Override
        public void beginTransaction(SmartCardConnection.BeginTransaction_Response callback) {
            SmartCardConnectionBeginTransactionParams _message = new SmartCardConnectionBeginTransactionParams();
            // Ordinal 0 with expects-response and no sync flag is what Stub.acceptWithResponder
            // expects for an asynchronous call; the empty struct puts only its 8-byte data header
            // in the payload.
            getProxyHandler().getMessageReceiver().acceptWithResponder(_message.serializeWithHeader(getProxyHandler().getCore(), new MessageHeader(BEGIN_TRANSACTION_ORDINAL, MessageHeader.MESSAGE_EXPECTS_RESPONSE_FLAG, 0)), new SmartCardConnectionBeginTransactionResponseParamsForwardToCallback(callback));
        }

        @Override
        public void status(SmartCardConnection.Status_Response callback) {
            SmartCardConnectionStatusParams _message = new SmartCardConnectionStatusParams();
            // Status works the same way under ordinal 1, also with an empty request struct.
            getProxyHandler().getMessageReceiver().acceptWithResponder(_message.serializeWithHeader(getProxyHandler().getCore(), new MessageHeader(STATUS_ORDINAL, MessageHeader.MESSAGE_EXPECTS_RESPONSE_FLAG, 0)), new SmartCardConnectionStatusResponseParamsForwardToCallback(callback));
        }

        @Override
        public void transmit(int _in_protocol, byte[] _in_sendData, SmartCardConnection.Transmit_Response callback) {
            SmartCardConnectionTransmitParams _message = new SmartCardConnectionTransmitParams();
            // The struct stores the caller's array reference as is; serializeWithHeader in the
            // next statement encodes it.
            _message._in_protocol = _in_protocol;
            _message._in_sendData = _in_sendData;
            // The transmit callback wrapper accepts only a reply naming ordinal 2, so another
            // method's answer is refused there.
            getProxyHandler().getMessageReceiver().acceptWithResponder(_message.serializeWithHeader(getProxyHandler().getCore(), new MessageHeader(TRANSMIT_ORDINAL, MessageHeader.MESSAGE_EXPECTS_RESPONSE_FLAG, 0)), new SmartCardConnectionTransmitResponseParamsForwardToCallback(callback));
        }

        @Override
        public void control(int _in_controlCode, byte[] _in_data, SmartCardConnection.Control_Response callback) {
            SmartCardConnectionControlParams _message = new SmartCardConnectionControlParams();
            // When encoded, the control code lands at offset 8 and the data array's pointer at
            // offset 16, the same layout the stub's decoder reads.
            _message._in_controlCode = _in_controlCode;
            _message._in_data = _in_data;
            getProxyHandler().getMessageReceiver().acceptWithResponder(_message.serializeWithHeader(getProxyHandler().getCore(), new MessageHeader(CONTROL_ORDINAL, MessageHeader.MESSAGE_EXPECTS_RESPONSE_FLAG, 0)), new SmartCardConnectionControlResponseParamsForwardToCallback(callback));
        }

        @Override
        public void getAttrib(int _in_attribId, SmartCardConnection.GetAttrib_Response callback) {
            SmartCardConnectionGetAttribParams _message = new SmartCardConnectionGetAttribParams();
            // A lone int makes a 16-byte struct: 8-byte header, 4-byte id at offset 8, then 4
            // bytes of padding.
            _message._in_attribId = _in_attribId;
            getProxyHandler().getMessageReceiver().acceptWithResponder(_message.serializeWithHeader(getProxyHandler().getCore(), new MessageHeader(GET_ATTRIB_ORDINAL, MessageHeader.MESSAGE_EXPECTS_RESPONSE_FLAG, 0)), new SmartCardConnectionGetAttribResponseParamsForwardToCallback(callback));
        }

        @Override
        public void setAttrib(int _in_attribId, byte[] _in_attrib, SmartCardConnection.SetAttrib_Response callback) {
            SmartCardConnectionSetAttribParams _message = new SmartCardConnectionSetAttribParams();
            // Id and value travel in one 24-byte struct, so the stub either decodes both or
            // rejects the request.
            _message._in_attribId = _in_attribId;
            _message._in_attrib = _in_attrib;
            getProxyHandler().getMessageReceiver().acceptWithResponder(_message.serializeWithHeader(getProxyHandler().getCore(), new MessageHeader(SET_ATTRIB_ORDINAL, MessageHeader.MESSAGE_EXPECTS_RESPONSE_FLAG, 0)), new SmartCardConnectionSetAttribResponseParamsForwardToCallback(callback));
        }

        @Override
        public void disconnect(int _in_disposition, SmartCardConnection.Disconnect_Response callback) {
            SmartCardConnectionDisconnectParams _message = new SmartCardConnectionDisconnectParams();
            // The disposition is written as given at offset 8 of a 16-byte struct.
            _message._in_disposition = _in_disposition;
            getProxyHandler().getMessageReceiver().acceptWithResponder(_message.serializeWithHeader(getProxyHandler().getCore(), new MessageHeader(DISCONNECT_ORDINAL, MessageHeader.MESSAGE_EXPECTS_RESPONSE_FLAG, 0)), new SmartCardConnectionDisconnectResponseParamsForwardToCallback(callback));
        }
    }

    /**
     * Reply sender the stub hands to beginTransaction. It holds what one answer needs: the core
     * for serialization, the receiver that came with the request, and that request's id.
     */
    static class SmartCardConnectionBeginTransactionResponseParamsProxyToResponder implements SmartCardConnection.BeginTransaction_Response {
        private final Core mCore;

        private final MessageReceiver mMessageReceiver;

        /**
         * Copied from the request header and written into the reply header, so the calling side
         * can match the reply to its pending request.
         */
        private final long mRequestId;

        SmartCardConnectionBeginTransactionResponseParamsProxyToResponder(Core core, MessageReceiver messageReceiver, long requestId) {
            mCore = core;
            mMessageReceiver = messageReceiver;
            mRequestId = requestId;
        }

        /**
         * Builds the response struct around result and sends it flagged is-response under ordinal
         * 0; the result is encoded as non-nullable, so null is not a valid reply.
         */
        @Override
        public void call(SmartCardTransactionResult result) {
            SmartCardConnectionBeginTransactionResponseParams _response = new SmartCardConnectionBeginTransactionResponseParams();
            _response.result = result;
            ServiceMessage _message = _response.serializeWithHeader(mCore, new MessageHeader(BEGIN_TRANSACTION_ORDINAL, MessageHeader.MESSAGE_IS_RESPONSE_FLAG, mRequestId));
            // Sent with accept, not acceptWithResponder, because a reply expects no reply of its
            // own.
            mMessageReceiver.accept(_message);
        }
    }

    /**
     * Client-side receiver that Proxy.beginTransaction pairs with its request; it turns the reply
     * message back into a call on the caller's callback.
     */
    static class SmartCardConnectionBeginTransactionResponseParamsForwardToCallback extends SideEffectFreeCloseable implements MessageReceiver {
        private final SmartCardConnection.BeginTransaction_Response mCallback;

        SmartCardConnectionBeginTransactionResponseParamsForwardToCallback(SmartCardConnection.BeginTransaction_Response callback) {
            mCallback = callback;
        }

        @Override
        public boolean accept(Message message) {
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                // The reply must name ordinal 0 and carry the is-response flag; anything else is
                // refused before decoding.
                if (!messageWithHeader.getHeader().validateHeader(BEGIN_TRANSACTION_ORDINAL, MessageHeader.MESSAGE_IS_RESPONSE_FLAG)) {
                    return false;
                }
                SmartCardConnectionBeginTransactionResponseParams response = SmartCardConnectionBeginTransactionResponseParams.deserialize(messageWithHeader.getPayload());
                // The callback runs only after the payload decodes, so a malformed reply returns
                // false and never reaches it.
                mCallback.call(response.result);
                return true;
            } catch (DeserializationException e) {
                // Unlike the stub, nothing is printed; false is the only sign of failure.
                return false;
            }
        }
    }

    /**
     * Empty request struct: its size, 8, is the data header alone.
     */
    static final class SmartCardConnectionBeginTransactionParams extends Struct {
        private static final int STRUCT_SIZE = 8;
        private static final DataHeader[] VERSION_ARRAY = {new DataHeader(8, 0)};
        private static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];

        private SmartCardConnectionBeginTransactionParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public SmartCardConnectionBeginTransactionParams() {
            this(0);
        }

        public static SmartCardConnectionBeginTransactionParams deserialize(Message message) {
            return decode(new Decoder(message));
        }

        public static SmartCardConnectionBeginTransactionParams deserialize(ByteBuffer data) {
            return deserialize(new Message(data, new ArrayList<>()));
        }

        public static SmartCardConnectionBeginTransactionParams decode(Decoder decoder) {
            if (decoder == null) {
                return null;
            }
            // The depth counter brackets nested decoding, and the finally block restores it even
            // when header validation throws.
            decoder.increaseStackDepth();
            SmartCardConnectionBeginTransactionParams result;
            try {
                // Validates the header against the single known layout, size 8 and version 0, then
                // records the version found in elementsOrVersion through the private constructor.
                DataHeader mainDataHeader = decoder.readAndValidateDataHeader(VERSION_ARRAY);
                int elementsOrVersion = mainDataHeader.elementsOrVersion;
                result = new SmartCardConnectionBeginTransactionParams(elementsOrVersion);
            } finally {
                decoder.decreaseStackDepth();
            }
            return result;
        }

        @Override
        protected final void encode(Encoder encoder) {
            // With no fields, obtaining the encoder at the data offset is all the encoding there
            // is.
            encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
        }
    }

    /**
     * 24 bytes: the 8-byte data header, then the transaction result filling the 16 bytes from
     * offset 8.
     */
    static final class SmartCardConnectionBeginTransactionResponseParams extends Struct {
        private static final int STRUCT_SIZE = 24;
        private static final DataHeader[] VERSION_ARRAY = {new DataHeader(24, 0)};
        private static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];
        public SmartCardTransactionResult result;

        private SmartCardConnectionBeginTransactionResponseParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public SmartCardConnectionBeginTransactionResponseParams() {
            this(0);
        }

        public static SmartCardConnectionBeginTransactionResponseParams deserialize(Message message) {
            return decode(new Decoder(message));
        }

        public static SmartCardConnectionBeginTransactionResponseParams deserialize(ByteBuffer data) {
            return deserialize(new Message(data, new ArrayList<>()));
        }

        public static SmartCardConnectionBeginTransactionResponseParams decode(Decoder decoder) {
            if (decoder == null) {
                return null;
            }
            decoder.increaseStackDepth();
            SmartCardConnectionBeginTransactionResponseParams result;
            try {
                DataHeader mainDataHeader = decoder.readAndValidateDataHeader(VERSION_ARRAY);
                int elementsOrVersion = mainDataHeader.elementsOrVersion;
                result = new SmartCardConnectionBeginTransactionResponseParams(elementsOrVersion);
                // The result is decoded inline at offset 8, directly after the header.
                result.result = SmartCardTransactionResult.decode(decoder, 8);
            } finally {
                decoder.decreaseStackDepth();
            }
            return result;
        }

        @Override
        protected final void encode(Encoder encoder) {
            Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
            // false declares the result non-nullable, so null is not an encodable value here.
            encoder0.encode(this.result, 8, false);
        }
    }

    /**
     * Reply sender for status, built by the stub from the request's core, receiver and id.
     */
    static class SmartCardConnectionStatusResponseParamsProxyToResponder implements SmartCardConnection.Status_Response {
        private final Core mCore;

        private final MessageReceiver mMessageReceiver;

        /**
         * Reused as the reply's request id so the caller's side can match the status answer to its
         * request.
         */
        private final long mRequestId;

        SmartCardConnectionStatusResponseParamsProxyToResponder(Core core, MessageReceiver messageReceiver, long requestId) {
            mCore = core;
            mMessageReceiver = messageReceiver;
            mRequestId = requestId;
        }

        /**
         * Wraps the status result in its response struct and sends it under ordinal 1 with the
         * is-response flag.
         */
        @Override
        public void call(SmartCardStatusResult result) {
            SmartCardConnectionStatusResponseParams _response = new SmartCardConnectionStatusResponseParams();
            _response.result = result;
            ServiceMessage _message = _response.serializeWithHeader(mCore, new MessageHeader(STATUS_ORDINAL, MessageHeader.MESSAGE_IS_RESPONSE_FLAG, mRequestId));
            // Delivered to the receiver that Stub.acceptWithResponder was given for this request.
            mMessageReceiver.accept(_message);
        }
    }

    /**
     * Reply receiver registered by Proxy.status; decodes the status response and passes its result
     * to the callback.
     */
    static class SmartCardConnectionStatusResponseParamsForwardToCallback extends SideEffectFreeCloseable implements MessageReceiver {
        private final SmartCardConnection.Status_Response mCallback;

        SmartCardConnectionStatusResponseParamsForwardToCallback(SmartCardConnection.Status_Response callback) {
            mCallback = callback;
        }

        @Override
        public boolean accept(Message message) {
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                // A reply under any ordinal other than 1, or without the is-response flag, is
                // rejected without decoding.
                if (!messageWithHeader.getHeader().validateHeader(STATUS_ORDINAL, MessageHeader.MESSAGE_IS_RESPONSE_FLAG)) {
                    return false;
                }
                SmartCardConnectionStatusResponseParams response = SmartCardConnectionStatusResponseParams.deserialize(messageWithHeader.getPayload());
                // Reached only when decoding succeeded; a DeserializationException skips the
                // callback and returns false.
                mCallback.call(response.result);
                return true;
            } catch (DeserializationException e) {
                return false;
            }
        }
    }

    /**
     * Empty request struct for status; like begin-transaction's, it holds only the 8-byte header.
     */
    static final class SmartCardConnectionStatusParams extends Struct {
        private static final int STRUCT_SIZE = 8;
        private static final DataHeader[] VERSION_ARRAY = {new DataHeader(8, 0)};
        private static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];

        private SmartCardConnectionStatusParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public SmartCardConnectionStatusParams() {
            this(0);
        }

        public static SmartCardConnectionStatusParams deserialize(Message message) {
            return decode(new Decoder(message));
        }

        public static SmartCardConnectionStatusParams deserialize(ByteBuffer data) {
            return deserialize(new Message(data, new ArrayList<>()));
        }

        public static SmartCardConnectionStatusParams decode(Decoder decoder) {
            if (decoder == null) {
                return null;
            }
            decoder.increaseStackDepth();
            SmartCardConnectionStatusParams result;
            try {
                // Rejects a header whose size and version don't match the one entry in
                // VERSION_ARRAY; the accepted version is stored in the new instance.
                DataHeader mainDataHeader = decoder.readAndValidateDataHeader(VERSION_ARRAY);
                int elementsOrVersion = mainDataHeader.elementsOrVersion;
                result = new SmartCardConnectionStatusParams(elementsOrVersion);
            } finally {
                // Runs on both success and exception, keeping the increase and decrease calls
                // paired.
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
     * Status reply struct: 8-byte header plus the status result in the 16 bytes from offset 8.
     */
    static final class SmartCardConnectionStatusResponseParams extends Struct {
        private static final int STRUCT_SIZE = 24;
        private static final DataHeader[] VERSION_ARRAY = {new DataHeader(24, 0)};
        private static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];
        public SmartCardStatusResult result;

        private SmartCardConnectionStatusResponseParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public SmartCardConnectionStatusResponseParams() {
            this(0);
        }

        public static SmartCardConnectionStatusResponseParams deserialize(Message message) {
            return decode(new Decoder(message));
        }

        public static SmartCardConnectionStatusResponseParams deserialize(ByteBuffer data) {
            return deserialize(new Message(data, new ArrayList<>()));
        }

        public static SmartCardConnectionStatusResponseParams decode(Decoder decoder) {
            if (decoder == null) {
                return null;
            }
            decoder.increaseStackDepth();
            SmartCardConnectionStatusResponseParams result;
            try {
                DataHeader mainDataHeader = decoder.readAndValidateDataHeader(VERSION_ARRAY);
                int elementsOrVersion = mainDataHeader.elementsOrVersion;
                result = new SmartCardConnectionStatusResponseParams(elementsOrVersion);
                // Decoded at offset 8, the same offset encode writes it to; the two must change
                // together.
                result.result = SmartCardStatusResult.decode(decoder, 8);
            } finally {
                decoder.decreaseStackDepth();
            }
            return result;
        }

        @Override
        protected final void encode(Encoder encoder) {
            Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
            // Written non-nullable at offset 8, mirroring decode.
            encoder0.encode(this.result, 8, false);
        }
    }

    /**
     * Reply sender for transmit; its call() receives the data result the implementation produces
     * for the sent bytes.
     */
    static class SmartCardConnectionTransmitResponseParamsProxyToResponder implements SmartCardConnection.Transmit_Response {
        private final Core mCore;

        private final MessageReceiver mMessageReceiver;

        /**
         * The request id from the transmit header, echoed in the reply header.
         */
        private final long mRequestId;

        SmartCardConnectionTransmitResponseParamsProxyToResponder(Core core, MessageReceiver messageReceiver, long requestId) {
            mCore = core;
            mMessageReceiver = messageReceiver;
            mRequestId = requestId;
        }

        /**
         * Encodes the data result into the transmit response struct and sends it flagged
         * is-response under ordinal 2.
         */
        @Override
        public void call(SmartCardDataResult result) {
            SmartCardConnectionTransmitResponseParams _response = new SmartCardConnectionTransmitResponseParams();
            _response.result = result;
            ServiceMessage _message = _response.serializeWithHeader(mCore, new MessageHeader(TRANSMIT_ORDINAL, MessageHeader.MESSAGE_IS_RESPONSE_FLAG, mRequestId));
            mMessageReceiver.accept(_message);
        }
    }

    /**
     * Reply receiver registered by Proxy.transmit; forwards the decoded data result to the
     * caller's callback.
     */
    static class SmartCardConnectionTransmitResponseParamsForwardToCallback extends SideEffectFreeCloseable implements MessageReceiver {
        private final SmartCardConnection.Transmit_Response mCallback;

        SmartCardConnectionTransmitResponseParamsForwardToCallback(SmartCardConnection.Transmit_Response callback) {
            mCallback = callback;
        }

        @Override
        public boolean accept(Message message) {
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                // Checks ordinal 2 and the is-response flag before any payload is decoded.
                if (!messageWithHeader.getHeader().validateHeader(TRANSMIT_ORDINAL, MessageHeader.MESSAGE_IS_RESPONSE_FLAG)) {
                    return false;
                }
                SmartCardConnectionTransmitResponseParams response = SmartCardConnectionTransmitResponseParams.deserialize(messageWithHeader.getPayload());
                // Called only for a reply that passed the header check and decoded fully.
                mCallback.call(response.result);
                return true;
            } catch (DeserializationException e) {
                return false;
            }
        }
    }

    /**
     * Transmit request: 24 bytes made of the 8-byte header, the 4-byte protocol at offset 8 with 4
     * bytes of padding, and an 8-byte pointer to the send data at offset 16.
     */
    static final class SmartCardConnectionTransmitParams extends Struct {
        private static final int STRUCT_SIZE = 24;
        private static final DataHeader[] VERSION_ARRAY = {new DataHeader(24, 0)};
        private static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];
        /**
         * Read at offset 8 and passed to the implementation as a raw int.
         */
        public int _in_protocol;
        /**
         * Read and written at offset 16 as a non-nullable array of unspecified length.
         */
        public byte[] _in_sendData;

        private SmartCardConnectionTransmitParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public SmartCardConnectionTransmitParams() {
            this(0);
        }

        public static SmartCardConnectionTransmitParams deserialize(Message message) {
            return decode(new Decoder(message));
        }

        public static SmartCardConnectionTransmitParams deserialize(ByteBuffer data) {
            return deserialize(new Message(data, new ArrayList<>()));
        }

        public static SmartCardConnectionTransmitParams decode(Decoder decoder) {
            if (decoder == null) {
                return null;
            }
            decoder.increaseStackDepth();
            SmartCardConnectionTransmitParams result;
            try {
                DataHeader mainDataHeader = decoder.readAndValidateDataHeader(VERSION_ARRAY);
                int elementsOrVersion = mainDataHeader.elementsOrVersion;
                result = new SmartCardConnectionTransmitParams(elementsOrVersion);
                // Fields are read at fixed offsets from the start of the struct, following the
                // layout above.
                result._in_protocol = decoder.readInt(8);
                // 0 marks the array as non-nullable and -1 sets no expected length, so any length,
                // including empty, is accepted, but a null pointer makes decoding fail and the
                // stub returns false.
                result._in_sendData = decoder.readBytes(16, 0, -1);
            } finally {
                decoder.decreaseStackDepth();
            }
            return result;
        }

        @Override
        protected final void encode(Encoder encoder) {
            Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
            // Offsets here must equal the ones in decode: protocol at 8, array pointer at 16.
            encoder0.encode(this._in_protocol, 8);
            // Same nullability 0 and length -1 as decode; a null _in_sendData is not a valid value
            // for this field.
            encoder0.encode(this._in_sendData, 16, 0, -1);
        }
    }

    /**
     * Transmit reply: 8-byte header followed by the data result filling the 16 bytes from offset
     * 8.
     */
    static final class SmartCardConnectionTransmitResponseParams extends Struct {
        private static final int STRUCT_SIZE = 24;
        private static final DataHeader[] VERSION_ARRAY = {new DataHeader(24, 0)};
        private static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];
        public SmartCardDataResult result;

        private SmartCardConnectionTransmitResponseParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public SmartCardConnectionTransmitResponseParams() {
            this(0);
        }

        public static SmartCardConnectionTransmitResponseParams deserialize(Message message) {
            return decode(new Decoder(message));
        }

        public static SmartCardConnectionTransmitResponseParams deserialize(ByteBuffer data) {
            return deserialize(new Message(data, new ArrayList<>()));
        }

        public static SmartCardConnectionTransmitResponseParams decode(Decoder decoder) {
            if (decoder == null) {
                return null;
            }
            decoder.increaseStackDepth();
            SmartCardConnectionTransmitResponseParams result;
            try {
                DataHeader mainDataHeader = decoder.readAndValidateDataHeader(VERSION_ARRAY);
                int elementsOrVersion = mainDataHeader.elementsOrVersion;
                result = new SmartCardConnectionTransmitResponseParams(elementsOrVersion);
                // Decoded from offset 8 as a SmartCardDataResult, the same type the control and
                // getAttrib replies use.
                result.result = SmartCardDataResult.decode(decoder, 8);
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
     * Reply sender for control, holding the core, the request's receiver and the request id for
     * one answer.
     */
    static class SmartCardConnectionControlResponseParamsProxyToResponder implements SmartCardConnection.Control_Response {
        private final Core mCore;

        private final MessageReceiver mMessageReceiver;

        /**
         * Request id taken from the control request's header and copied into the reply.
         */
        private final long mRequestId;

        SmartCardConnectionControlResponseParamsProxyToResponder(Core core, MessageReceiver messageReceiver, long requestId) {
            mCore = core;
            mMessageReceiver = messageReceiver;
            mRequestId = requestId;
        }

        /**
         * Sends the data result under ordinal 3 with the is-response flag; the control callback on
         * the other side refuses any other ordinal.
         */
        @Override
        public void call(SmartCardDataResult result) {
            SmartCardConnectionControlResponseParams _response = new SmartCardConnectionControlResponseParams();
            _response.result = result;
            ServiceMessage _message = _response.serializeWithHeader(mCore, new MessageHeader(CONTROL_ORDINAL, MessageHeader.MESSAGE_IS_RESPONSE_FLAG, mRequestId));
            mMessageReceiver.accept(_message);
        }
    }

    /**
     * Reply receiver registered by Proxy.control; turns the control reply back into a callback
     * invocation.
     */
    static class SmartCardConnectionControlResponseParamsForwardToCallback extends SideEffectFreeCloseable implements MessageReceiver {
        private final SmartCardConnection.Control_Response mCallback;

        SmartCardConnectionControlResponseParamsForwardToCallback(SmartCardConnection.Control_Response callback) {
            mCallback = callback;
        }

        @Override
        public boolean accept(Message message) {
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                // Only a reply naming ordinal 3 with the is-response flag is decoded; others
                // return false.
                if (!messageWithHeader.getHeader().validateHeader(CONTROL_ORDINAL, MessageHeader.MESSAGE_IS_RESPONSE_FLAG)) {
                    return false;
                }
                SmartCardConnectionControlResponseParams response = SmartCardConnectionControlResponseParams.deserialize(messageWithHeader.getPayload());
                // Receives the decoded data result; on a decoding failure the callback is skipped
                // and false returned.
                mCallback.call(response.result);
                return true;
            } catch (DeserializationException e) {
                return false;
            }
        }
    }

    /**
     * Control request layout matches transmit: header, control code int at offset 8 padded to 16,
     * data pointer at offset 16, 24 bytes in all.
     */
    static final class SmartCardConnectionControlParams extends Struct {
        private static final int STRUCT_SIZE = 24;
        private static final DataHeader[] VERSION_ARRAY = {new DataHeader(24, 0)};
        private static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];
        /**
         * Read at offset 8 and handed to control unchanged.
         */
        public int _in_controlCode;
        /**
         * Non-nullable byte array at offset 16 with no fixed length.
         */
        public byte[] _in_data;

        private SmartCardConnectionControlParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public SmartCardConnectionControlParams() {
            this(0);
        }

        public static SmartCardConnectionControlParams deserialize(Message message) {
            return decode(new Decoder(message));
        }

        public static SmartCardConnectionControlParams deserialize(ByteBuffer data) {
            return deserialize(new Message(data, new ArrayList<>()));
        }

        public static SmartCardConnectionControlParams decode(Decoder decoder) {
            if (decoder == null) {
                return null;
            }
            decoder.increaseStackDepth();
            SmartCardConnectionControlParams result;
            try {
                DataHeader mainDataHeader = decoder.readAndValidateDataHeader(VERSION_ARRAY);
                int elementsOrVersion = mainDataHeader.elementsOrVersion;
                result = new SmartCardConnectionControlParams(elementsOrVersion);
                // Example: for code 7 and data {1, 2}, the decoder reads 7 from offset 8 and
                // follows the pointer at offset 16 to a two-element array.
                result._in_controlCode = decoder.readInt(8);
                // Throws if the pointer at offset 16 is null, since nullability 0 rejects it; the
                // stub then returns false.
                result._in_data = decoder.readBytes(16, 0, -1);
            } finally {
                decoder.decreaseStackDepth();
            }
            return result;
        }

        @Override
        protected final void encode(Encoder encoder) {
            Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
            // Offsets must match decode: code at 8, data pointer at 16.
            encoder0.encode(this._in_controlCode, 8);
            encoder0.encode(this._in_data, 16, 0, -1);
        }
    }

    /**
     * Control reply struct: header plus a data result at offset 8, 24 bytes total.
     */
    static final class SmartCardConnectionControlResponseParams extends Struct {
        private static final int STRUCT_SIZE = 24;
        private static final DataHeader[] VERSION_ARRAY = {new DataHeader(24, 0)};
        private static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];
        public SmartCardDataResult result;

        private SmartCardConnectionControlResponseParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public SmartCardConnectionControlResponseParams() {
            this(0);
        }

        public static SmartCardConnectionControlResponseParams deserialize(Message message) {
            return decode(new Decoder(message));
        }

        public static SmartCardConnectionControlResponseParams deserialize(ByteBuffer data) {
            return deserialize(new Message(data, new ArrayList<>()));
        }

        public static SmartCardConnectionControlResponseParams decode(Decoder decoder) {
            if (decoder == null) {
                return null;
            }
            decoder.increaseStackDepth();
            SmartCardConnectionControlResponseParams result;
            try {
                DataHeader mainDataHeader = decoder.readAndValidateDataHeader(VERSION_ARRAY);
                int elementsOrVersion = mainDataHeader.elementsOrVersion;
                result = new SmartCardConnectionControlResponseParams(elementsOrVersion);
                // Data result decoded inline from offset 8.
                result.result = SmartCardDataResult.decode(decoder, 8);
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
     * Reply sender for getAttrib; the implementation calls it with the attribute value wrapped in
     * a data result.
     */
    static class SmartCardConnectionGetAttribResponseParamsProxyToResponder implements SmartCardConnection.GetAttrib_Response {
        private final Core mCore;

        private final MessageReceiver mMessageReceiver;

        /**
         * The getAttrib request's id, echoed in the reply header.
         */
        private final long mRequestId;

        SmartCardConnectionGetAttribResponseParamsProxyToResponder(Core core, MessageReceiver messageReceiver, long requestId) {
            mCore = core;
            mMessageReceiver = messageReceiver;
            mRequestId = requestId;
        }

        /**
         * Sends the data result under ordinal 4 flagged is-response.
         */
        @Override
        public void call(SmartCardDataResult result) {
            SmartCardConnectionGetAttribResponseParams _response = new SmartCardConnectionGetAttribResponseParams();
            _response.result = result;
            ServiceMessage _message = _response.serializeWithHeader(mCore, new MessageHeader(GET_ATTRIB_ORDINAL, MessageHeader.MESSAGE_IS_RESPONSE_FLAG, mRequestId));
            mMessageReceiver.accept(_message);
        }
    }

    /**
     * Reply receiver registered by Proxy.getAttrib; forwards the decoded data result to the
     * callback.
     */
    static class SmartCardConnectionGetAttribResponseParamsForwardToCallback extends SideEffectFreeCloseable implements MessageReceiver {
        private final SmartCardConnection.GetAttrib_Response mCallback;

        SmartCardConnectionGetAttribResponseParamsForwardToCallback(SmartCardConnection.GetAttrib_Response callback) {
            mCallback = callback;
        }

        @Override
        public boolean accept(Message message) {
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                // Requires ordinal 4 and the is-response flag before decoding.
                if (!messageWithHeader.getHeader().validateHeader(GET_ATTRIB_ORDINAL, MessageHeader.MESSAGE_IS_RESPONSE_FLAG)) {
                    return false;
                }
                SmartCardConnectionGetAttribResponseParams response = SmartCardConnectionGetAttribResponseParams.deserialize(messageWithHeader.getPayload());
                // Runs only after the response decodes; a failure returns false without calling
                // it.
                mCallback.call(response.result);
                return true;
            } catch (DeserializationException e) {
                return false;
            }
        }
    }

    /**
     * GetAttrib request: one int, so 16 bytes rather than 24.
     */
    static final class SmartCardConnectionGetAttribParams extends Struct {
        /**
         * 16 = 8-byte header + 4-byte attribute id + 4 bytes of padding that keep the size a
         * multiple of 8.
         */
        private static final int STRUCT_SIZE = 16;
        private static final DataHeader[] VERSION_ARRAY = {new DataHeader(16, 0)};
        private static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];
        public int _in_attribId;

        private SmartCardConnectionGetAttribParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public SmartCardConnectionGetAttribParams() {
            this(0);
        }

        public static SmartCardConnectionGetAttribParams deserialize(Message message) {
            return decode(new Decoder(message));
        }

        public static SmartCardConnectionGetAttribParams deserialize(ByteBuffer data) {
            return deserialize(new Message(data, new ArrayList<>()));
        }

        public static SmartCardConnectionGetAttribParams decode(Decoder decoder) {
            if (decoder == null) {
                return null;
            }
            decoder.increaseStackDepth();
            SmartCardConnectionGetAttribParams result;
            try {
                DataHeader mainDataHeader = decoder.readAndValidateDataHeader(VERSION_ARRAY);
                int elementsOrVersion = mainDataHeader.elementsOrVersion;
                result = new SmartCardConnectionGetAttribParams(elementsOrVersion);
                // The attribute id is the only field, at offset 8.
                result._in_attribId = decoder.readInt(8);
            } finally {
                decoder.decreaseStackDepth();
            }
            return result;
        }

        @Override
        protected final void encode(Encoder encoder) {
            Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
            // Written at offset 8, the same slot decode reads.
            encoder0.encode(this._in_attribId, 8);
        }
    }

    /**
     * GetAttrib reply: header plus data result at offset 8, 24 bytes total.
     */
    static final class SmartCardConnectionGetAttribResponseParams extends Struct {
        private static final int STRUCT_SIZE = 24;
        private static final DataHeader[] VERSION_ARRAY = {new DataHeader(24, 0)};
        private static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];
        public SmartCardDataResult result;

        private SmartCardConnectionGetAttribResponseParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public SmartCardConnectionGetAttribResponseParams() {
            this(0);
        }

        public static SmartCardConnectionGetAttribResponseParams deserialize(Message message) {
            return decode(new Decoder(message));
        }

        public static SmartCardConnectionGetAttribResponseParams deserialize(ByteBuffer data) {
            return deserialize(new Message(data, new ArrayList<>()));
        }

        public static SmartCardConnectionGetAttribResponseParams decode(Decoder decoder) {
            if (decoder == null) {
                return null;
            }
            decoder.increaseStackDepth();
            SmartCardConnectionGetAttribResponseParams result;
            try {
                DataHeader mainDataHeader = decoder.readAndValidateDataHeader(VERSION_ARRAY);
                int elementsOrVersion = mainDataHeader.elementsOrVersion;
                result = new SmartCardConnectionGetAttribResponseParams(elementsOrVersion);
                // Decoded as the same SmartCardDataResult type that transmit and control replies
                // carry.
                result.result = SmartCardDataResult.decode(decoder, 8);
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
     * Reply sender for setAttrib; unlike the data-returning methods, it sends a plain
     * SmartCardResult.
     */
    static class SmartCardConnectionSetAttribResponseParamsProxyToResponder implements SmartCardConnection.SetAttrib_Response {
        private final Core mCore;

        private final MessageReceiver mMessageReceiver;

        /**
         * Request id of the setAttrib call, copied into the reply header.
         */
        private final long mRequestId;

        SmartCardConnectionSetAttribResponseParamsProxyToResponder(Core core, MessageReceiver messageReceiver, long requestId) {
            mCore = core;
            mMessageReceiver = messageReceiver;
            mRequestId = requestId;
        }

        /**
         * Encodes the SmartCardResult and sends it under ordinal 5 flagged is-response.
         */
        @Override
        public void call(SmartCardResult result) {
            SmartCardConnectionSetAttribResponseParams _response = new SmartCardConnectionSetAttribResponseParams();
            _response.result = result;
            ServiceMessage _message = _response.serializeWithHeader(mCore, new MessageHeader(SET_ATTRIB_ORDINAL, MessageHeader.MESSAGE_IS_RESPONSE_FLAG, mRequestId));
            mMessageReceiver.accept(_message);
        }
    }

    /**
     * Reply receiver registered by Proxy.setAttrib; decodes a SmartCardResult for the callback.
     */
    static class SmartCardConnectionSetAttribResponseParamsForwardToCallback extends SideEffectFreeCloseable implements MessageReceiver {
        private final SmartCardConnection.SetAttrib_Response mCallback;

        SmartCardConnectionSetAttribResponseParamsForwardToCallback(SmartCardConnection.SetAttrib_Response callback) {
            mCallback = callback;
        }

        @Override
        public boolean accept(Message message) {
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                // A reply naming any ordinal but 5, or lacking the is-response flag, is refused.
                if (!messageWithHeader.getHeader().validateHeader(SET_ATTRIB_ORDINAL, MessageHeader.MESSAGE_IS_RESPONSE_FLAG)) {
                    return false;
                }
                SmartCardConnectionSetAttribResponseParams response = SmartCardConnectionSetAttribResponseParams.deserialize(messageWithHeader.getPayload());
                // Only reached when the SmartCardResult decoded without exception.
                mCallback.call(response.result);
                return true;
            } catch (DeserializationException e) {
                return false;
            }
        }
    }

    /**
     * SetAttrib request: header, attribute id at offset 8 padded to 16, value pointer at offset
     * 16; 24 bytes.
     */
    static final class SmartCardConnectionSetAttribParams extends Struct {
        private static final int STRUCT_SIZE = 24;
        private static final DataHeader[] VERSION_ARRAY = {new DataHeader(24, 0)};
        private static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];
        /**
         * Attribute id read at offset 8.
         */
        public int _in_attribId;
        /**
         * Attribute value: a non-nullable byte array of any length, reached through offset 16.
         */
        public byte[] _in_attrib;

        private SmartCardConnectionSetAttribParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public SmartCardConnectionSetAttribParams() {
            this(0);
        }

        public static SmartCardConnectionSetAttribParams deserialize(Message message) {
            return decode(new Decoder(message));
        }

        public static SmartCardConnectionSetAttribParams deserialize(ByteBuffer data) {
            return deserialize(new Message(data, new ArrayList<>()));
        }

        public static SmartCardConnectionSetAttribParams decode(Decoder decoder) {
            if (decoder == null) {
                return null;
            }
            decoder.increaseStackDepth();
            SmartCardConnectionSetAttribParams result;
            try {
                DataHeader mainDataHeader = decoder.readAndValidateDataHeader(VERSION_ARRAY);
                int elementsOrVersion = mainDataHeader.elementsOrVersion;
                result = new SmartCardConnectionSetAttribParams(elementsOrVersion);
                // Reads the id before the array; both offsets are fixed by the layout.
                result._in_attribId = decoder.readInt(8);
                // Nullability 0 and length -1 accept an array of any length, including an empty
                // one, but not a null pointer.
                result._in_attrib = decoder.readBytes(16, 0, -1);
            } finally {
                decoder.decreaseStackDepth();
            }
            return result;
        }

        @Override
        protected final void encode(Encoder encoder) {
            Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
            // Offsets 8 and 16 must match decode exactly, or the stub would read the wrong bytes.
            encoder0.encode(this._in_attribId, 8);
            encoder0.encode(this._in_attrib, 16, 0, -1);
        }
    }

    /**
     * SetAttrib reply: header plus a SmartCardResult filling 16 bytes from offset 8.
     */
    static final class SmartCardConnectionSetAttribResponseParams extends Struct {
        private static final int STRUCT_SIZE = 24;
        private static final DataHeader[] VERSION_ARRAY = {new DataHeader(24, 0)};
        private static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];
        public SmartCardResult result;

        private SmartCardConnectionSetAttribResponseParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public SmartCardConnectionSetAttribResponseParams() {
            this(0);
        }

        public static SmartCardConnectionSetAttribResponseParams deserialize(Message message) {
            return decode(new Decoder(message));
        }

        public static SmartCardConnectionSetAttribResponseParams deserialize(ByteBuffer data) {
            return deserialize(new Message(data, new ArrayList<>()));
        }

        public static SmartCardConnectionSetAttribResponseParams decode(Decoder decoder) {
            if (decoder == null) {
                return null;
            }
            decoder.increaseStackDepth();
            SmartCardConnectionSetAttribResponseParams result;
            try {
                DataHeader mainDataHeader = decoder.readAndValidateDataHeader(VERSION_ARRAY);
                int elementsOrVersion = mainDataHeader.elementsOrVersion;
                result = new SmartCardConnectionSetAttribResponseParams(elementsOrVersion);
                // Decoded as SmartCardResult, the reply type shared with disconnect.
                result.result = SmartCardResult.decode(decoder, 8);
            } finally {
                decoder.decreaseStackDepth();
            }
            return result;
        }

        @Override
        protected final void encode(Encoder encoder) {
            Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
            // Non-nullable at offset 8, matching decode.
            encoder0.encode(this.result, 8, false);
        }
    }

    /**
     * Reply sender for disconnect, carrying the core, the request's receiver and its id.
     */
    static class SmartCardConnectionDisconnectResponseParamsProxyToResponder implements SmartCardConnection.Disconnect_Response {
        private final Core mCore;

        private final MessageReceiver mMessageReceiver;

        /**
         * The disconnect request's id, echoed in the reply so it can be matched.
         */
        private final long mRequestId;

        SmartCardConnectionDisconnectResponseParamsProxyToResponder(Core core, MessageReceiver messageReceiver, long requestId) {
            mCore = core;
            mMessageReceiver = messageReceiver;
            mRequestId = requestId;
        }

        /**
         * Sends the SmartCardResult under ordinal 6 flagged is-response.
         */
        @Override
        public void call(SmartCardResult result) {
            SmartCardConnectionDisconnectResponseParams _response = new SmartCardConnectionDisconnectResponseParams();
            _response.result = result;
            ServiceMessage _message = _response.serializeWithHeader(mCore, new MessageHeader(DISCONNECT_ORDINAL, MessageHeader.MESSAGE_IS_RESPONSE_FLAG, mRequestId));
            // Delivered to the receiver that came with the disconnect request.
            mMessageReceiver.accept(_message);
        }
    }

    /**
     * Reply receiver registered by Proxy.disconnect; hands the decoded SmartCardResult to the
     * callback.
     */
    static class SmartCardConnectionDisconnectResponseParamsForwardToCallback extends SideEffectFreeCloseable implements MessageReceiver {
        private final SmartCardConnection.Disconnect_Response mCallback;

        SmartCardConnectionDisconnectResponseParamsForwardToCallback(SmartCardConnection.Disconnect_Response callback) {
            mCallback = callback;
        }

        @Override
        public boolean accept(Message message) {
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                // Requires ordinal 6 and the is-response flag; a reply under another ordinal fails
                // here.
                if (!messageWithHeader.getHeader().validateHeader(DISCONNECT_ORDINAL, MessageHeader.MESSAGE_IS_RESPONSE_FLAG)) {
                    return false;
                }
                SmartCardConnectionDisconnectResponseParams response = SmartCardConnectionDisconnectResponseParams.deserialize(messageWithHeader.getPayload());
                // Not reached when decoding throws; false is returned instead.
                mCallback.call(response.result);
                return true;
            } catch (DeserializationException e) {
                return false;
            }
        }
    }

    /**
     * Disconnect request: a single int, so the same 16-byte shape as getAttrib's request.
     */
    static final class SmartCardConnectionDisconnectParams extends Struct {
        /**
         * 8-byte header, 4-byte disposition at offset 8, then 4 bytes of padding.
         */
        private static final int STRUCT_SIZE = 16;
        private static final DataHeader[] VERSION_ARRAY = {new DataHeader(16, 0)};
        private static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];
        public int _in_disposition;

        private SmartCardConnectionDisconnectParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public SmartCardConnectionDisconnectParams() {
            this(0);
        }

        public static SmartCardConnectionDisconnectParams deserialize(Message message) {
            return decode(new Decoder(message));
        }

        public static SmartCardConnectionDisconnectParams deserialize(ByteBuffer data) {
            return deserialize(new Message(data, new ArrayList<>()));
        }

        public static SmartCardConnectionDisconnectParams decode(Decoder decoder) {
            if (decoder == null) {
                return null;
            }
            decoder.increaseStackDepth();
            SmartCardConnectionDisconnectParams result;
            try {
                DataHeader mainDataHeader = decoder.readAndValidateDataHeader(VERSION_ARRAY);
                int elementsOrVersion = mainDataHeader.elementsOrVersion;
                result = new SmartCardConnectionDisconnectParams(elementsOrVersion);
                // The disposition is the only field, read from offset 8.
                result._in_disposition = decoder.readInt(8);
            } finally {
                decoder.decreaseStackDepth();
            }
            return result;
        }

        @Override
        protected final void encode(Encoder encoder) {
            Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
            // Written at offset 8, the slot decode reads.
            encoder0.encode(this._in_disposition, 8);
        }
    }

    /**
     * Disconnect reply: header plus a SmartCardResult in the 16 bytes from offset 8; 24 bytes
     * total.
     */
    static final class SmartCardConnectionDisconnectResponseParams extends Struct {
        private static final int STRUCT_SIZE = 24;
        private static final DataHeader[] VERSION_ARRAY = {new DataHeader(24, 0)};
        private static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];
        public SmartCardResult result;

        private SmartCardConnectionDisconnectResponseParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public SmartCardConnectionDisconnectResponseParams() {
            this(0);
        }

        public static SmartCardConnectionDisconnectResponseParams deserialize(Message message) {
            return decode(new Decoder(message));
        }

        public static SmartCardConnectionDisconnectResponseParams deserialize(ByteBuffer data) {
            return deserialize(new Message(data, new ArrayList<>()));
        }

        public static SmartCardConnectionDisconnectResponseParams decode(Decoder decoder) {
            if (decoder == null) {
                return null;
            }
            decoder.increaseStackDepth();
            SmartCardConnectionDisconnectResponseParams result;
            try {
                DataHeader mainDataHeader = decoder.readAndValidateDataHeader(VERSION_ARRAY);
                int elementsOrVersion = mainDataHeader.elementsOrVersion;
                result = new SmartCardConnectionDisconnectResponseParams(elementsOrVersion);
                // Decoded inline at offset 8; encode writes it at the same offset, non-nullable.
                result.result = SmartCardResult.decode(decoder, 8);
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
}
