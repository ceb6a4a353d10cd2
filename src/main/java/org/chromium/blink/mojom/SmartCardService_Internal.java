/*
 * Connects the SmartCardService Mojo interface to message pipes, with one method, createContext,
 * that answers through a callback. On the calling side, Proxy sends an empty
 * SmartCardServiceCreateContextParams with the expects-response flag and registers a
 * ForwardToCallback receiver, which later checks the reply header, decodes
 * SmartCardServiceCreateContextResponseParams and passes its arg0 to the caller's callback. On the
 * serving side, Stub.acceptWithResponder decodes the request and gives the implementation a
 * ProxyToResponder that remembers the request id. That responder's call method sends the result
 * back as a response tagged with the same id. The one-way accept path handles only the
 * run-or-close-pipe control message.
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

class SmartCardService_Internal {
    /**
     * Name and version 0 describe the interface to the control-message helpers; buildProxy and
     * buildStub create this file's Proxy and Stub.
     */
    public static final Interface.Manager<SmartCardService, SmartCardService.Proxy> MANAGER =
            new Interface.Manager<SmartCardService, SmartCardService.Proxy>() {
                @Override
                public String getName() {
                    return "blink.mojom.SmartCardService";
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
                public Stub buildStub(Core core, SmartCardService impl) {
                    return new Stub(core, impl);
                }

                @Override
                public SmartCardService[] buildArray(int size) {
                    return new SmartCardService[size];
                }
            };

    /**
     * Message type for createContext, used in the request header, the reply header written by
     * ProxyToResponder and the check in ForwardToCallback; all three must agree.
     */
    private static final int CREATE_CONTEXT_ORDINAL = 0;

    static final class Stub extends Interface.Stub<SmartCardService> {
        Stub(Core core, SmartCardService impl) {
            super(core, impl);
        }

        /**
         * createContext always expects a reply, so this one-way path treats its ordinal as unknown
         * and returns false; only run-or-close-pipe is served here.
         */
        @Override
        public boolean accept(Message message) {
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                MessageHeader header = messageWithHeader.getHeader();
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
         * Serves requests that expect a reply: it validates against MESSAGE_EXPECTS_RESPONSE_FLAG
         * plus the header's own sync bit, then dispatches createContext or the run control
         * message, and returns false for other types or a bad header.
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
                    case CREATE_CONTEXT_ORDINAL: {
                        // Decoding the empty request validates its header before the
                        // implementation is called; a malformed payload throws and is caught
                        // below.
                        SmartCardServiceCreateContextParams data =
                                SmartCardServiceCreateContextParams.deserialize(messageWithHeader.getPayload());
                        // The responder captures the core, the reply receiver and this header's
                        // request id, so whenever the implementation calls it, the reply goes back
                        // matched to this request.
                        getImpl().createContext(new SmartCardServiceCreateContextResponseParamsProxyToResponder(getCore(), receiver, header.getRequestId()));
                        return true;
                    }
                    // Run control message.
                    case InterfaceControlMessagesConstants.RUN_MESSAGE_ID:
                        return InterfaceControlMessagesHelper.handleRun(getCore(), MANAGER, messageWithHeader, receiver);
                    default:
                        return false;
                }
            } catch (DeserializationException e) {
                // Decoding failures are logged to standard error and reported as not handled.
                System.err.println(e.toString());
                return false;
            }
        }
    }

    static final class Proxy extends Interface.AbstractProxy implements SmartCardService.Proxy {
        Proxy(Core core, MessageReceiverWithResponder messageReceiver) {
            super(core, messageReceiver);
        }

        /**
         * Serializes the empty request under CREATE_CONTEXT_ORDINAL with the expects-response
         * flag, and passes a ForwardToCallback that will deliver the decoded reply to callback.
         */
        @Override
        public void createContext(SmartCardService.CreateContext_Response callback) {
            SmartCardServiceCreateContextParams _message = new SmartCardServiceCreateContextParams();
            getProxyHandler().getMessageReceiver().acceptWithResponder(_message.serializeWithHeader(getProxyHandler().getCore(), new MessageHeader(CREATE_CONTEXT_ORDINAL, MessageHeader.MESSAGE_EXPECTS_RESPONSE_FLAG, 0)), new SmartCardServiceCreateContextResponseParamsForwardToCallback(callback));
        }
    }

    /**
     * Implementation-side half of a reply: one instance is made per incoming createContext and
     * turns the result into a response message on the receiver the request came with.
     */
    static class SmartCardServiceCreateContextResponseParamsProxyToResponder implements SmartCardService.CreateContext_Response {
        private final Core mCore;

        private final MessageReceiver mMessageReceiver;

        /**
         * Request id taken from the incoming header and written into the response header so the
         * caller can match reply to request.
         */
        private final long mRequestId;

        SmartCardServiceCreateContextResponseParamsProxyToResponder(Core core, MessageReceiver messageReceiver, long requestId) {
            mCore = core;
            mMessageReceiver = messageReceiver;
            mRequestId = requestId;
        }

        /**
         * Wraps arg0 in the response struct, serializes it with CREATE_CONTEXT_ORDINAL,
         * MESSAGE_IS_RESPONSE_FLAG and the saved request id, and sends it through the stored
         * receiver.
         */
        @Override
        public void call(org.chromium.device.mojom.SmartCardCreateContextResult arg0) {
            SmartCardServiceCreateContextResponseParams _response = new SmartCardServiceCreateContextResponseParams();
            _response.arg0 = arg0;
            ServiceMessage _message = _response.serializeWithHeader(mCore, new MessageHeader(CREATE_CONTEXT_ORDINAL, MessageHeader.MESSAGE_IS_RESPONSE_FLAG, mRequestId));
            mMessageReceiver.accept(_message);
        }
    }

    /**
     * Caller-side half of a reply: receives the response message for one createContext and hands
     * the decoded result to the stored callback.
     */
    static class SmartCardServiceCreateContextResponseParamsForwardToCallback extends SideEffectFreeCloseable implements MessageReceiver {
        private final SmartCardService.CreateContext_Response mCallback;

        SmartCardServiceCreateContextResponseParamsForwardToCallback(SmartCardService.CreateContext_Response callback) {
            mCallback = callback;
        }

        /**
         * Returns false without calling the callback if the header is not a createContext response
         * or the payload fails to decode; unlike the Stub, a decoding error here is not logged.
         */
        @Override
        public boolean accept(Message message) {
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                // Checks both the message type and the response flag, so a message of another type
                // or one lacking the response flag is rejected.
                if (!messageWithHeader.getHeader().validateHeader(CREATE_CONTEXT_ORDINAL, MessageHeader.MESSAGE_IS_RESPONSE_FLAG)) {
                    return false;
                }
                SmartCardServiceCreateContextResponseParams response = SmartCardServiceCreateContextResponseParams.deserialize(messageWithHeader.getPayload());
                mCallback.call(response.arg0);
                return true;
            } catch (DeserializationException e) {
                return false;
            }
        }
    }

    /**
     * Request payload for createContext: no fields, so its 8 bytes are just the data header.
     */
    static final class SmartCardServiceCreateContextParams extends Struct {
        private static final int STRUCT_SIZE = 8;
        private static final DataHeader[] VERSION_ARRAY = {new DataHeader(8, 0)};
        private static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];

        private SmartCardServiceCreateContextParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public SmartCardServiceCreateContextParams() {
            this(0);
        }

        public static SmartCardServiceCreateContextParams deserialize(Message message) {
            return decode(new Decoder(message));
        }

        public static SmartCardServiceCreateContextParams deserialize(ByteBuffer data) {
            return deserialize(new Message(data, new ArrayList<>()));
        }

        /**
         * Returns null for a null decoder; otherwise validates the header and keeps its version,
         * with the stack depth restored in finally even if validation throws.
         */
        public static SmartCardServiceCreateContextParams decode(Decoder decoder) {
            if (decoder == null) {
                return null;
            }
            decoder.increaseStackDepth();
            SmartCardServiceCreateContextParams result;
            try {
                DataHeader mainDataHeader = decoder.readAndValidateDataHeader(VERSION_ARRAY);
                int elementsOrVersion = mainDataHeader.elementsOrVersion;
                result = new SmartCardServiceCreateContextParams(elementsOrVersion);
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
     * Response payload: the 8-byte header followed by arg0 at offset 8; 24 minus 8 leaves 16
     * bytes, bytes 8 to 23, for arg0 held inline.
     */
    static final class SmartCardServiceCreateContextResponseParams extends Struct {
        private static final int STRUCT_SIZE = 24;
        private static final DataHeader[] VERSION_ARRAY = {new DataHeader(24, 0)};
        private static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];
        public org.chromium.device.mojom.SmartCardCreateContextResult arg0;

        private SmartCardServiceCreateContextResponseParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public SmartCardServiceCreateContextResponseParams() {
            this(0);
        }

        public static SmartCardServiceCreateContextResponseParams deserialize(Message message) {
            return decode(new Decoder(message));
        }

        public static SmartCardServiceCreateContextResponseParams deserialize(ByteBuffer data) {
            return deserialize(new Message(data, new ArrayList<>()));
        }

        public static SmartCardServiceCreateContextResponseParams decode(Decoder decoder) {
            if (decoder == null) {
                return null;
            }
            decoder.increaseStackDepth();
            SmartCardServiceCreateContextResponseParams result;
            try {
                DataHeader mainDataHeader = decoder.readAndValidateDataHeader(VERSION_ARRAY);
                int elementsOrVersion = mainDataHeader.elementsOrVersion;
                result = new SmartCardServiceCreateContextResponseParams(elementsOrVersion);
                // arg0 is read from this struct's own decoder at offset 8, with no readPointer
                // step, so its bytes lie inside this struct.
                result.arg0 = org.chromium.device.mojom.SmartCardCreateContextResult.decode(decoder, 8);
            } finally {
                decoder.decreaseStackDepth();
            }
            return result;
        }

        @Override
        protected final void encode(Encoder encoder) {
            Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
            // Written at the same offset 8 that decode reads; the false argument marks arg0 as
            // non-nullable.
            encoder0.encode(this.arg0, 8, false);
        }
    }
}
