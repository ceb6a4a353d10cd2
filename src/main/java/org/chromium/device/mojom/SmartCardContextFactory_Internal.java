/*
 * Carries the one-method createContext interface over Mojo messages in both directions. On the
 * calling side, Proxy serializes an empty parameter struct with the CREATE_CONTEXT ordinal and the
 * expects-response flag. It registers a ForwardToCallback receiver that decodes the reply and
 * hands its result union to the caller's callback. On the serving side, Stub validates the header,
 * decodes the parameters and calls the implementation with a ProxyToResponder, which later
 * serializes the result into a response carrying the same ordinal and request id. MANAGER ties the
 * interface name, version 0 and these proxy and stub builders together, and the control-message
 * helpers in Stub reuse it.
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

class SmartCardContextFactory_Internal {
    /**
     * Binding descriptor for the interface. The name and version reported here travel with MANAGER
     * into both control-message helpers in Stub, and buildArray lets generic binding code create
     * typed arrays of implementations.
     */
    public static final Interface.Manager<SmartCardContextFactory, SmartCardContextFactory.Proxy> MANAGER =
            new Interface.Manager<SmartCardContextFactory, SmartCardContextFactory.Proxy>() {
                @Override
                public String getName() {
                    return "device.mojom.SmartCardContextFactory";
                }

                @Override
                public int getVersion() {
                    // Reported interface version; with a single known struct version per message,
                    // nothing newer than 0 is described in this file.
                    return 0;
                }

                @Override
                public Proxy buildProxy(Core core, MessageReceiverWithResponder messageReceiver) {
                    return new Proxy(core, messageReceiver);
                }

                @Override
                public Stub buildStub(Core core, SmartCardContextFactory impl) {
                    return new Stub(core, impl);
                }

                @Override
                public SmartCardContextFactory[] buildArray(int size) {
                    return new SmartCardContextFactory[size];
                }
            };

    /**
     * Message type number for createContext. Proxy writes it into outgoing headers, Stub switches
     * on it, ProxyToResponder stamps it on replies and ForwardToCallback checks it, so all four
     * uses must stay equal and agree with the peer's numbering.
     */
    private static final int CREATE_CONTEXT_ORDINAL = 0;

    static final class Stub extends Interface.Stub<SmartCardContextFactory> {
        Stub(Core core, SmartCardContextFactory impl) {
            super(core, impl);
        }

        /**
         * Handles messages that need no reply. Because createContext is only handled in
         * acceptWithResponder, the run-or-close-pipe control message is the one type accepted
         * here; anything else, including a createContext sent without the expects-response flag,
         * returns false.
         */
        @Override
        public boolean accept(Message message) {
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                MessageHeader header = messageWithHeader.getHeader();
                // The sync bit is copied from the header itself, so sync and async messages both
                // pass validation, while the response-related bits must match the expected value
                // of none.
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
                // A malformed payload is printed to stderr and rejected with false instead of
                // propagating the exception to the caller.
                System.err.println(e.toString());
                return false;
            }
        }

        /**
         * Handles requests that expect a reply; validation requires the expects-response flag,
         * plus the sync bit when the sender set it.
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
                        // Decoding the empty parameter struct still validates its data header, so
                        // a bad payload jumps to the catch below before the implementation is
                        // called.
                        SmartCardContextFactoryCreateContextParams data =
                                SmartCardContextFactoryCreateContextParams.deserialize(messageWithHeader.getPayload());
                        // The responder captures the request id from this header so the reply can
                        // be paired with this call; no reply is sent until the implementation
                        // invokes it.
                        getImpl().createContext(new SmartCardContextFactoryCreateContextResponseParamsProxyToResponder(getCore(), receiver, header.getRequestId()));
                        return true;
                    }
                    // Run control message.
                    case InterfaceControlMessagesConstants.RUN_MESSAGE_ID:
                        // Control messages go to the shared helper together with MANAGER and the
                        // receiver, so the helper can answer on the same pipe.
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

    static final class Proxy extends Interface.AbstractProxy implements SmartCardContextFactory.Proxy {
        Proxy(Core core, MessageReceiverWithResponder messageReceiver) {
            super(core, messageReceiver);
        }

        @Override
        public void createContext(SmartCardContextFactory.CreateContext_Response callback) {
            // Sends an empty request with the expects-response flag and a request id of 0 in the
            // header built here; the eventual reply is routed to a ForwardToCallback that wraps
            // callback.
            SmartCardContextFactoryCreateContextParams _message = new SmartCardContextFactoryCreateContextParams();
            getProxyHandler().getMessageReceiver().acceptWithResponder(_message.serializeWithHeader(getProxyHandler().getCore(), new MessageHeader(CREATE_CONTEXT_ORDINAL, MessageHeader.MESSAGE_EXPECTS_RESPONSE_FLAG, 0)), new SmartCardContextFactoryCreateContextResponseParamsForwardToCallback(callback));
        }
    }

    /**
     * Server-side callback given to the implementation. Each call serializes one response using
     * the core, receiver and request id captured from the incoming request.
     */
    static class SmartCardContextFactoryCreateContextResponseParamsProxyToResponder implements SmartCardContextFactory.CreateContext_Response {
        private final Core mCore;

        private final MessageReceiver mMessageReceiver;

        private final long mRequestId;

        SmartCardContextFactoryCreateContextResponseParamsProxyToResponder(Core core, MessageReceiver messageReceiver, long requestId) {
            mCore = core;
            mMessageReceiver = messageReceiver;
            mRequestId = requestId;
        }

        @Override
        public void call(SmartCardCreateContextResult result) {
            SmartCardContextFactoryCreateContextResponseParams _response = new SmartCardContextFactoryCreateContextResponseParams();
            _response.result = result;
            // The reply reuses the method ordinal and the original request id, and sets the
            // is-response flag that ForwardToCallback validates on the other side.
            ServiceMessage _message = _response.serializeWithHeader(mCore, new MessageHeader(CREATE_CONTEXT_ORDINAL, MessageHeader.MESSAGE_IS_RESPONSE_FLAG, mRequestId));
            mMessageReceiver.accept(_message);
        }
    }

    /**
     * Client-side receiver for the createContext reply: it validates the header, decodes the
     * response struct and passes the decoded result to the stored callback.
     */
    static class SmartCardContextFactoryCreateContextResponseParamsForwardToCallback extends SideEffectFreeCloseable implements MessageReceiver {
        private final SmartCardContextFactory.CreateContext_Response mCallback;

        SmartCardContextFactoryCreateContextResponseParamsForwardToCallback(SmartCardContextFactory.CreateContext_Response callback) {
            mCallback = callback;
        }

        @Override
        public boolean accept(Message message) {
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                // A header with another type, or without the is-response flag, is rejected and the
                // callback is not run.
                if (!messageWithHeader.getHeader().validateHeader(CREATE_CONTEXT_ORDINAL, MessageHeader.MESSAGE_IS_RESPONSE_FLAG)) {
                    return false;
                }
                SmartCardContextFactoryCreateContextResponseParams response = SmartCardContextFactoryCreateContextResponseParams.deserialize(messageWithHeader.getPayload());
                mCallback.call(response.result);
                return true;
            } catch (DeserializationException e) {
                // Decoding failures surface only as a false return; the callback is skipped and
                // nothing is printed.
                return false;
            }
        }
    }

    /**
     * Request struct with no fields: only the 8-byte data header at version 0.
     */
    static final class SmartCardContextFactoryCreateContextParams extends Struct {
        private static final int STRUCT_SIZE = 8;
        private static final DataHeader[] VERSION_ARRAY = {new DataHeader(8, 0)};
        private static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];

        private SmartCardContextFactoryCreateContextParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public SmartCardContextFactoryCreateContextParams() {
            this(0);
        }

        public static SmartCardContextFactoryCreateContextParams deserialize(Message message) {
            return decode(new Decoder(message));
        }

        public static SmartCardContextFactoryCreateContextParams deserialize(ByteBuffer data) {
            return deserialize(new Message(data, new ArrayList<>()));
        }

        /**
         * Returns null for a null decoder; otherwise it validates the header against VERSION_ARRAY
         * and records the header's version on the new struct.
         */
        public static SmartCardContextFactoryCreateContextParams decode(Decoder decoder) {
            if (decoder == null) {
                return null;
            }
            // Depth is raised before reading and lowered in finally, so it stays balanced even
            // when header validation throws.
            decoder.increaseStackDepth();
            SmartCardContextFactoryCreateContextParams result;
            try {
                DataHeader mainDataHeader = decoder.readAndValidateDataHeader(VERSION_ARRAY);
                int elementsOrVersion = mainDataHeader.elementsOrVersion;
                result = new SmartCardContextFactoryCreateContextParams(elementsOrVersion);
            } finally {
                decoder.decreaseStackDepth();
            }
            return result;
        }

        @Override
        protected final void encode(Encoder encoder) {
            // Only the data header is written; with no fields, the returned sub-encoder goes
            // unused.
            encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
        }
    }

    /**
     * Response layout: an 8-byte header followed by the result union stored inline at offset 8,
     * taking 16 bytes, so 8 + 16 = 24 matches STRUCT_SIZE.
     */
    static final class SmartCardContextFactoryCreateContextResponseParams extends Struct {
        private static final int STRUCT_SIZE = 24;
        private static final DataHeader[] VERSION_ARRAY = {new DataHeader(24, 0)};
        private static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];
        public SmartCardCreateContextResult result;

        private SmartCardContextFactoryCreateContextResponseParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public SmartCardContextFactoryCreateContextResponseParams() {
            this(0);
        }

        public static SmartCardContextFactoryCreateContextResponseParams deserialize(Message message) {
            return decode(new Decoder(message));
        }

        public static SmartCardContextFactoryCreateContextResponseParams deserialize(ByteBuffer data) {
            return deserialize(new Message(data, new ArrayList<>()));
        }

        public static SmartCardContextFactoryCreateContextResponseParams decode(Decoder decoder) {
            if (decoder == null) {
                return null;
            }
            decoder.increaseStackDepth();
            SmartCardContextFactoryCreateContextResponseParams result;
            try {
                DataHeader mainDataHeader = decoder.readAndValidateDataHeader(VERSION_ARRAY);
                int elementsOrVersion = mainDataHeader.elementsOrVersion;
                result = new SmartCardContextFactoryCreateContextResponseParams(elementsOrVersion);
                // The union is decoded in place at offset 8 rather than through a pointer.
                result.result = SmartCardCreateContextResult.decode(decoder, 8);
            } finally {
                decoder.decreaseStackDepth();
            }
            return result;
        }

        @Override
        protected final void encode(Encoder encoder) {
            Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
            // Written back at the same offset 8 that decode reads from, with nullable set to
            // false.
            encoder0.encode(this.result, 8, false);
        }
    }
}
