/*
 * Connects Java code to blink.mojom.BrowsingTopicsDocumentService, whose one method
 * getBrowsingTopics takes a skipObservation flag and replies with a GetBrowsingTopicsResult. On
 * the calling side, the Proxy sends the flag under ordinal 0 with the expects-response flag and
 * registers a ForwardToCallback receiver. That receiver later checks the reply header, decodes the
 * response struct and passes its result to the caller's callback. On the serving side, the Stub
 * decodes the request in acceptWithResponder and gives the implementation a ProxyToResponder,
 * whose call serializes the result and sends it back tagged with the request's id.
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

class BrowsingTopicsDocumentService_Internal {
    /**
     * Used by the control-message helpers to report this interface's name and version 0, and to
     * build its Proxy and Stub.
     */
    public static final Interface.Manager<BrowsingTopicsDocumentService, BrowsingTopicsDocumentService.Proxy> MANAGER =
            new Interface.Manager<BrowsingTopicsDocumentService, BrowsingTopicsDocumentService.Proxy>() {
                @Override
                public String getName() {
                    return "blink.mojom.BrowsingTopicsDocumentService";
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
                public Stub buildStub(Core core, BrowsingTopicsDocumentService impl) {
                    return new Stub(core, impl);
                }

                @Override
                public BrowsingTopicsDocumentService[] buildArray(int size) {
                    return new BrowsingTopicsDocumentService[size];
                }
            };

    /**
     * Shared by request and response: both headers use ordinal 0, and the reply is told apart by
     * the response flag.
     */
    private static final int GET_BROWSING_TOPICS_ORDINAL = 0;

    static final class Stub extends Interface.Stub<BrowsingTopicsDocumentService> {
        Stub(Core core, BrowsingTopicsDocumentService impl) {
            super(core, impl);
        }

        @Override
        public boolean accept(Message message) {
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                MessageHeader header = messageWithHeader.getHeader();
                // Expected flags are none, plus the sync bit if present; a header whose flags
                // differ fails validateHeader.
                int flags = MessageHeader.NO_FLAG;
                if (header.hasFlag(MessageHeader.MESSAGE_IS_SYNC_FLAG)) {
                    flags |= MessageHeader.MESSAGE_IS_SYNC_FLAG;
                }
                if (!header.validateHeader(flags)) return false;
                // getBrowsingTopics has no case here because it always needs a reply, so only the
                // run-or-close-pipe control message is dispatched on this path.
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

        @Override
        public boolean acceptWithResponder(Message message, MessageReceiver receiver) {
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                MessageHeader header = messageWithHeader.getHeader();
                // Requests here must carry the expects-response flag; the sync bit is copied so
                // synchronous calls pass too.
                int flags = MessageHeader.MESSAGE_EXPECTS_RESPONSE_FLAG;
                if (header.hasFlag(MessageHeader.MESSAGE_IS_SYNC_FLAG)) {
                    flags |= MessageHeader.MESSAGE_IS_SYNC_FLAG;
                }
                if (!header.validateHeader(flags)) return false;
                switch(header.getType()) {
                    case GET_BROWSING_TOPICS_ORDINAL: {
                        BrowsingTopicsDocumentServiceGetBrowsingTopicsParams data =
                                BrowsingTopicsDocumentServiceGetBrowsingTopicsParams.deserialize(messageWithHeader.getPayload());
                        // The responder captures Core, the reply receiver and this request's id.
                        // The implementation may call it later, and the reply then carries that
                        // same id.
                        getImpl().getBrowsingTopics(data.skipObservation, new BrowsingTopicsDocumentServiceGetBrowsingTopicsResponseParamsProxyToResponder(getCore(), receiver, header.getRequestId()));
                        return true;
                    }
                    // Run control message.
                    case InterfaceControlMessagesConstants.RUN_MESSAGE_ID:
                        return InterfaceControlMessagesHelper.handleRun(getCore(), MANAGER, messageWithHeader, receiver);
                    default:
                        return false;
                }
            } catch (DeserializationException e) {
                // Decoding failures are printed to stderr and reported as false, and the
                // implementation is not called.
                System.err.println(e.toString());
                return false;
            }
        }
    }

    /**
     * Calling side; each getBrowsingTopics call sends one request and hands its callback to a new
     * ForwardToCallback.
     */
    static final class Proxy extends Interface.AbstractProxy implements BrowsingTopicsDocumentService.Proxy {
        Proxy(Core core, MessageReceiverWithResponder messageReceiver) {
            super(core, messageReceiver);
        }

        @Override
        public void getBrowsingTopics(boolean skipObservation, BrowsingTopicsDocumentService.GetBrowsingTopics_Response callback) {
            BrowsingTopicsDocumentServiceGetBrowsingTopicsParams _message = new BrowsingTopicsDocumentServiceGetBrowsingTopicsParams();
            _message.skipObservation = skipObservation;
            // The header carries ordinal 0, the expects-response flag and request id 0; the
            // ForwardToCallback passed with it receives the reply.
            getProxyHandler().getMessageReceiver().acceptWithResponder(_message.serializeWithHeader(getProxyHandler().getCore(), new MessageHeader(GET_BROWSING_TOPICS_ORDINAL, MessageHeader.MESSAGE_EXPECTS_RESPONSE_FLAG, 0)), new BrowsingTopicsDocumentServiceGetBrowsingTopicsResponseParamsForwardToCallback(callback));
        }
    }

    /**
     * Handed to the implementation as the callback; each call produces one response message.
     */
    static class BrowsingTopicsDocumentServiceGetBrowsingTopicsResponseParamsProxyToResponder implements BrowsingTopicsDocumentService.GetBrowsingTopics_Response {
        private final Core mCore;

        private final MessageReceiver mMessageReceiver;

        /**
         * Id from the incoming request header, echoed in the reply's header.
         */
        private final long mRequestId;

        BrowsingTopicsDocumentServiceGetBrowsingTopicsResponseParamsProxyToResponder(Core core, MessageReceiver messageReceiver, long requestId) {
            mCore = core;
            mMessageReceiver = messageReceiver;
            mRequestId = requestId;
        }

        @Override
        public void call(GetBrowsingTopicsResult result) {
            BrowsingTopicsDocumentServiceGetBrowsingTopicsResponseParams _response = new BrowsingTopicsDocumentServiceGetBrowsingTopicsResponseParams();
            _response.result = result;
            // The reply reuses ordinal 0 but sets the response flag and the saved request id.
            // ForwardToCallback.accept checks that ordinal and flag on the other side.
            ServiceMessage _message = _response.serializeWithHeader(mCore, new MessageHeader(GET_BROWSING_TOPICS_ORDINAL, MessageHeader.MESSAGE_IS_RESPONSE_FLAG, mRequestId));
            // Sent with plain accept because a reply expects no further answer.
            mMessageReceiver.accept(_message);
        }
    }

    /**
     * Receives the reply for one call made through the Proxy and forwards its result to the
     * caller's callback.
     */
    static class BrowsingTopicsDocumentServiceGetBrowsingTopicsResponseParamsForwardToCallback extends SideEffectFreeCloseable implements MessageReceiver {
        private final BrowsingTopicsDocumentService.GetBrowsingTopics_Response mCallback;

        BrowsingTopicsDocumentServiceGetBrowsingTopicsResponseParamsForwardToCallback(BrowsingTopicsDocumentService.GetBrowsingTopics_Response callback) {
            mCallback = callback;
        }

        @Override
        public boolean accept(Message message) {
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                // Rejects anything that is not ordinal 0 with the response flag before any
                // decoding happens.
                if (!messageWithHeader.getHeader().validateHeader(GET_BROWSING_TOPICS_ORDINAL, MessageHeader.MESSAGE_IS_RESPONSE_FLAG)) {
                    return false;
                }
                BrowsingTopicsDocumentServiceGetBrowsingTopicsResponseParams response = BrowsingTopicsDocumentServiceGetBrowsingTopicsResponseParams.deserialize(messageWithHeader.getPayload());
                // The callback runs only after the response decoded without error.
                mCallback.call(response.result);
                return true;
            } catch (DeserializationException e) {
                // Unlike the Stub, a failed decode here is not printed; it only returns false, and
                // the callback is not called.
                return false;
            }
        }
    }

    /**
     * 16 bytes: the 8-byte header, then skipObservation stored as bit 0 of the byte at offset 8,
     * with the rest padding the struct to a multiple of 8.
     */
    static final class BrowsingTopicsDocumentServiceGetBrowsingTopicsParams extends Struct {
        private static final int STRUCT_SIZE = 16;
        private static final DataHeader[] VERSION_ARRAY = {new DataHeader(16, 0)};
        private static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];
        public boolean skipObservation;

        private BrowsingTopicsDocumentServiceGetBrowsingTopicsParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public BrowsingTopicsDocumentServiceGetBrowsingTopicsParams() {
            this(0);
        }

        public static BrowsingTopicsDocumentServiceGetBrowsingTopicsParams deserialize(Message message) {
            return decode(new Decoder(message));
        }

        public static BrowsingTopicsDocumentServiceGetBrowsingTopicsParams deserialize(ByteBuffer data) {
            return deserialize(new Message(data, new ArrayList<>()));
        }

        public static BrowsingTopicsDocumentServiceGetBrowsingTopicsParams decode(Decoder decoder) {
            if (decoder == null) {
                return null;
            }
            // Paired with decreaseStackDepth in finally, so the depth count is restored even if
            // decoding throws.
            decoder.increaseStackDepth();
            BrowsingTopicsDocumentServiceGetBrowsingTopicsParams result;
            try {
                DataHeader mainDataHeader = decoder.readAndValidateDataHeader(VERSION_ARRAY);
                int elementsOrVersion = mainDataHeader.elementsOrVersion;
                result = new BrowsingTopicsDocumentServiceGetBrowsingTopicsParams(elementsOrVersion);
                // Bit 0 at offset 8, the same position encode writes.
                result.skipObservation = decoder.readBoolean(8, 0);
            } finally {
                decoder.decreaseStackDepth();
            }
            return result;
        }

        @Override
        protected final void encode(Encoder encoder) {
            Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
            encoder0.encode(this.skipObservation, 8, 0);
        }
    }

    /**
     * Reply payload: the 8-byte header plus an 8-byte pointer at offset 8 to the
     * GetBrowsingTopicsResult, 16 bytes in total.
     */
    static final class BrowsingTopicsDocumentServiceGetBrowsingTopicsResponseParams extends Struct {
        private static final int STRUCT_SIZE = 16;
        private static final DataHeader[] VERSION_ARRAY = {new DataHeader(16, 0)};
        private static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];
        public GetBrowsingTopicsResult result;

        private BrowsingTopicsDocumentServiceGetBrowsingTopicsResponseParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public BrowsingTopicsDocumentServiceGetBrowsingTopicsResponseParams() {
            this(0);
        }

        public static BrowsingTopicsDocumentServiceGetBrowsingTopicsResponseParams deserialize(Message message) {
            return decode(new Decoder(message));
        }

        public static BrowsingTopicsDocumentServiceGetBrowsingTopicsResponseParams deserialize(ByteBuffer data) {
            return deserialize(new Message(data, new ArrayList<>()));
        }

        public static BrowsingTopicsDocumentServiceGetBrowsingTopicsResponseParams decode(Decoder decoder) {
            // A null decoder yields a null struct rather than an exception.
            if (decoder == null) {
                return null;
            }
            decoder.increaseStackDepth();
            BrowsingTopicsDocumentServiceGetBrowsingTopicsResponseParams result;
            try {
                DataHeader mainDataHeader = decoder.readAndValidateDataHeader(VERSION_ARRAY);
                int elementsOrVersion = mainDataHeader.elementsOrVersion;
                result = new BrowsingTopicsDocumentServiceGetBrowsingTopicsResponseParams(elementsOrVersion);
                // Follows the pointer at offset 8 and decodes the result there. false makes it
                // non-nullable, so a reply with a null result fails to decode and
                // ForwardToCallback returns false.
                result.result = GetBrowsingTopicsResult.decode(decoder.readPointer(8, false));
            } finally {
                decoder.decreaseStackDepth();
            }
            return result;
        }

        @Override
        protected final void encode(Encoder encoder) {
            Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
            // Written at offset 8 as non-nullable, matching what decode expects.
            encoder0.encode(this.result, 8, false);
        }
    }
}
