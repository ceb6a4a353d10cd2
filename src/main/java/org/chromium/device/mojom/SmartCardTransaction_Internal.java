/*
 * Carries the endTransaction call over a message pipe and brings its result back. On the calling
 * side, Proxy packs the disposition into a params struct and sends it with ordinal 0 and the
 * expects-response flag; a forward-to-callback receiver then decodes the reply and passes the
 * result to the caller's callback. On the serving side, Stub validates the header, decodes the
 * params and calls the implementation, giving it a responder that replies under the same request
 * id. The two params structs fix the byte layout both sides share, and MANAGER ties name, version,
 * proxy and stub together.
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

class SmartCardTransaction_Internal {
    /**
     * Lets the bindings build a Proxy for a remote end or a Stub around a local implementation;
     * the name and version 0 identify the interface to control messages.
     */
    public static final Interface.Manager<SmartCardTransaction, SmartCardTransaction.Proxy> MANAGER =
            new Interface.Manager<SmartCardTransaction, SmartCardTransaction.Proxy>() {
                @Override
                public String getName() {
                    return "device.mojom.SmartCardTransaction";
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
                public Stub buildStub(Core core, SmartCardTransaction impl) {
                    return new Stub(core, impl);
                }

                @Override
                public SmartCardTransaction[] buildArray(int size) {
                    return new SmartCardTransaction[size];
                }
            };

    /**
     * Ordinal 0 is the message type for endTransaction in both requests and responses; Stub
     * dispatch and the response check both match on it.
     */
    private static final int END_TRANSACTION_ORDINAL = 0;

    /**
     * Receives messages for a local implementation and dispatches them by header type.
     */
    static final class Stub extends Interface.Stub<SmartCardTransaction> {
        Stub(Core core, SmartCardTransaction impl) {
            super(core, impl);
        }

        /**
         * Handles messages that need no reply. Only the run-or-close-pipe control message is
         * accepted here, so an endTransaction request that arrives without a responder falls to
         * the default branch and returns false.
         */
        @Override
        public boolean accept(Message message) {
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                MessageHeader header = messageWithHeader.getHeader();
                // The expected flags start at NO_FLAG and take the sync bit from the header
                // itself, so a sync message is not refused for that bit alone.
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
         * Handles messages that expect a reply: the endTransaction request and the run control
         * message.
         */
        @Override
        public boolean acceptWithResponder(Message message, MessageReceiver receiver) {
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                MessageHeader header = messageWithHeader.getHeader();
                // Here the expects-response flag is required, plus the sync bit when the header
                // carries it.
                int flags = MessageHeader.MESSAGE_EXPECTS_RESPONSE_FLAG;
                if (header.hasFlag(MessageHeader.MESSAGE_IS_SYNC_FLAG)) {
                    flags |= MessageHeader.MESSAGE_IS_SYNC_FLAG;
                }
                if (!header.validateHeader(flags)) return false;
                switch(header.getType()) {
                    // Decodes the disposition from the payload. The implementation gets a
                    // responder bound to this receiver and this request id, so its later reply is
                    // routed back to the right caller.
                    case END_TRANSACTION_ORDINAL: {
                        SmartCardTransactionEndTransactionParams data =
                                SmartCardTransactionEndTransactionParams.deserialize(messageWithHeader.getPayload());
                        getImpl().endTransaction(data.inDisposition, new SmartCardTransactionEndTransactionResponseParamsProxyToResponder(getCore(), receiver, header.getRequestId()));
                        // true only means the request was taken; the reply is sent when the
                        // implementation calls the responder.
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
     * Turns a local endTransaction call into a request message on the pipe.
     */
    static final class Proxy extends Interface.AbstractProxy implements SmartCardTransaction.Proxy {
        Proxy(Core core, MessageReceiverWithResponder messageReceiver) {
            super(core, messageReceiver);
        }

        @Override
        public void endTransaction(int inDisposition, SmartCardTransaction.EndTransaction_Response callback) {
            SmartCardTransactionEndTransactionParams _message = new SmartCardTransactionEndTransactionParams();
            _message.inDisposition = inDisposition;
            // The header carries ordinal 0, the expects-response flag and request id 0. The reply
            // goes to a forward-to-callback receiver that calls the given callback.
            getProxyHandler().getMessageReceiver().acceptWithResponder(_message.serializeWithHeader(getProxyHandler().getCore(), new MessageHeader(END_TRANSACTION_ORDINAL, MessageHeader.MESSAGE_EXPECTS_RESPONSE_FLAG, 0)), new SmartCardTransactionEndTransactionResponseParamsForwardToCallback(callback));
        }
    }

    /**
     * Serving-side callback: the implementation calls it with its result, and it turns that result
     * into a response message.
     */
    static class SmartCardTransactionEndTransactionResponseParamsProxyToResponder implements SmartCardTransaction.EndTransaction_Response {
        private final Core mCore;

        private final MessageReceiver mMessageReceiver;

        /**
         * Request id copied from the incoming header, so the caller can pair the response with its
         * request.
         */
        private final long mRequestId;

        SmartCardTransactionEndTransactionResponseParamsProxyToResponder(Core core, MessageReceiver messageReceiver, long requestId) {
            mCore = core;
            mMessageReceiver = messageReceiver;
            mRequestId = requestId;
        }

        @Override
        public void call(SmartCardResult outError) {
            SmartCardTransactionEndTransactionResponseParams _response = new SmartCardTransactionEndTransactionResponseParams();
            _response.outError = outError;
            // The response reuses ordinal 0, sets the is-response flag and echoes mRequestId.
            ServiceMessage _message = _response.serializeWithHeader(mCore, new MessageHeader(END_TRANSACTION_ORDINAL, MessageHeader.MESSAGE_IS_RESPONSE_FLAG, mRequestId));
            mMessageReceiver.accept(_message);
        }
    }

    /**
     * Calling-side receiver for the endTransaction reply; it checks the header, decodes the result
     * and calls the stored callback.
     */
    static class SmartCardTransactionEndTransactionResponseParamsForwardToCallback extends SideEffectFreeCloseable implements MessageReceiver {
        private final SmartCardTransaction.EndTransaction_Response mCallback;

        SmartCardTransactionEndTransactionResponseParamsForwardToCallback(SmartCardTransaction.EndTransaction_Response callback) {
            mCallback = callback;
        }

        @Override
        public boolean accept(Message message) {
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                // A message that is not an ordinal-0 response is refused with false before any
                // decoding.
                if (!messageWithHeader.getHeader().validateHeader(END_TRANSACTION_ORDINAL, MessageHeader.MESSAGE_IS_RESPONSE_FLAG)) {
                    return false;
                }
                SmartCardTransactionEndTransactionResponseParams response = SmartCardTransactionEndTransactionResponseParams.deserialize(messageWithHeader.getPayload());
                mCallback.call(response.outError);
                return true;
            } catch (DeserializationException e) {
                return false;
            }
        }
    }

    /**
     * Request payload of 16 bytes: the 8-byte data header, then the disposition int at offset 8.
     */
    static final class SmartCardTransactionEndTransactionParams extends Struct {
        private static final int STRUCT_SIZE = 16;
        private static final DataHeader[] VERSION_ARRAY = {new DataHeader(16, 0)};
        private static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];
        public int inDisposition;

        private SmartCardTransactionEndTransactionParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public SmartCardTransactionEndTransactionParams() {
            this(0);
        }

        public static SmartCardTransactionEndTransactionParams deserialize(Message message) {
            return decode(new Decoder(message));
        }

        public static SmartCardTransactionEndTransactionParams deserialize(ByteBuffer data) {
            return deserialize(new Message(data, new ArrayList<>()));
        }

        /**
         * Returns null for a null decoder. Otherwise it validates the header against version 0 and
         * reads the int at offset 8, and the finally block keeps decoder depth balanced even if
         * reading throws.
         */
        public static SmartCardTransactionEndTransactionParams decode(Decoder decoder) {
            if (decoder == null) {
                return null;
            }
            decoder.increaseStackDepth();
            SmartCardTransactionEndTransactionParams result;
            try {
                DataHeader mainDataHeader = decoder.readAndValidateDataHeader(VERSION_ARRAY);
                int elementsOrVersion = mainDataHeader.elementsOrVersion;
                result = new SmartCardTransactionEndTransactionParams(elementsOrVersion);
                result.inDisposition = decoder.readInt(8);
            } finally {
                decoder.decreaseStackDepth();
            }
            return result;
        }

        @Override
        protected final void encode(Encoder encoder) {
            // The returned encoder addresses the struct body, so offset 8 is the first byte after
            // the header.
            Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
            encoder0.encode(this.inDisposition, 8);
        }
    }

    /**
     * Response payload of 24 bytes: the 8-byte header, then a 16-byte inline union holding the
     * result at offset 8.
     */
    static final class SmartCardTransactionEndTransactionResponseParams extends Struct {
        private static final int STRUCT_SIZE = 24;
        private static final DataHeader[] VERSION_ARRAY = {new DataHeader(24, 0)};
        private static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];
        public SmartCardResult outError;

        private SmartCardTransactionEndTransactionResponseParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public SmartCardTransactionEndTransactionResponseParams() {
            this(0);
        }

        public static SmartCardTransactionEndTransactionResponseParams deserialize(Message message) {
            return decode(new Decoder(message));
        }

        public static SmartCardTransactionEndTransactionResponseParams deserialize(ByteBuffer data) {
            return deserialize(new Message(data, new ArrayList<>()));
        }

        public static SmartCardTransactionEndTransactionResponseParams decode(Decoder decoder) {
            if (decoder == null) {
                return null;
            }
            decoder.increaseStackDepth();
            SmartCardTransactionEndTransactionResponseParams result;
            try {
                DataHeader mainDataHeader = decoder.readAndValidateDataHeader(VERSION_ARRAY);
                int elementsOrVersion = mainDataHeader.elementsOrVersion;
                result = new SmartCardTransactionEndTransactionResponseParams(elementsOrVersion);
                // The result union is decoded in place at offset 8, not through a pointer.
                result.outError = SmartCardResult.decode(decoder, 8);
            } finally {
                decoder.decreaseStackDepth();
            }
            return result;
        }

        @Override
        protected final void encode(Encoder encoder) {
            Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
            encoder0.encode(this.outError, 8, false);
        }
    }
}
