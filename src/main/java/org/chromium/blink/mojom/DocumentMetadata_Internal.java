/*
 * Implements a request/response call that asks the remote side for a WebPage value. The Proxy
 * sends an empty params struct flagged as expecting a response and registers a ForwardToCallback
 * receiver for the reply. On the other end, the Stub's responder path decodes the request and
 * hands the implementation a ProxyToResponder that carries the request ID. When the implementation
 * calls that responder, it serializes the WebPage into a response struct under the same ordinal
 * and request ID. The caller's ForwardToCallback then validates that message, decodes it and
 * passes the WebPage to the original callback. The one-way accept path only handles the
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

class DocumentMetadata_Internal {
    /**
     * Shared factory for both ends. Both Stub paths pass it to the control-message helpers, so
     * those helpers use the name and version reported here.
     */
    public static final Interface.Manager<DocumentMetadata, DocumentMetadata.Proxy> MANAGER =
            new Interface.Manager<DocumentMetadata, DocumentMetadata.Proxy>() {
                @Override
                public String getName() {
                    return "blink.mojom.DocumentMetadata";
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
                public Stub buildStub(Core core, DocumentMetadata impl) {
                    return new Stub(core, impl);
                }

                @Override
                public DocumentMetadata[] buildArray(int size) {
                    return new DocumentMetadata[size];
                }
            };

    /**
     * Used as the message type of both the request and its response. The reply is checked against
     * this same value.
     */
    private static final int GET_ENTITIES_ORDINAL = 0;

    /**
     * Receiving end for requests: dispatches getEntities only through acceptWithResponder, because
     * the call always needs a way to send its reply.
     */
    static final class Stub extends Interface.Stub<DocumentMetadata> {
        Stub(Core core, DocumentMetadata impl) {
            super(core, impl);
        }

        @Override
        public boolean accept(Message message) {
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                MessageHeader header = messageWithHeader.getHeader();
                // One-way path: no flags expected apart from the incoming sync bit, which is
                // copied so it cannot cause a mismatch.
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

        @Override
        public boolean acceptWithResponder(Message message, MessageReceiver receiver) {
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                MessageHeader header = messageWithHeader.getHeader();
                // The expected-response flag is required here, so a one-way message sent down this
                // path fails validation.
                int flags = MessageHeader.MESSAGE_EXPECTS_RESPONSE_FLAG;
                if (header.hasFlag(MessageHeader.MESSAGE_IS_SYNC_FLAG)) {
                    flags |= MessageHeader.MESSAGE_IS_SYNC_FLAG;
                }
                if (!header.validateHeader(flags)) return false;
                switch(header.getType()) {
                    case GET_ENTITIES_ORDINAL: {
                        // The request struct has no fields, but decoding still checks its header.
                        // A malformed one throws into the catch below.
                        DocumentMetadataGetEntitiesParams data =
                                DocumentMetadataGetEntitiesParams.deserialize(messageWithHeader.getPayload());
                        // The incoming request ID is stored in the responder so the reply can be
                        // matched to this request. Nothing here waits for the reply.
                        getImpl().getEntities(new DocumentMetadataGetEntitiesResponseParamsProxyToResponder(getCore(), receiver, header.getRequestId()));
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
     * Caller side. getEntities sends the request and leaves the reply to the callback wrapper.
     */
    static final class Proxy extends Interface.AbstractProxy implements DocumentMetadata.Proxy {
        Proxy(Core core, MessageReceiverWithResponder messageReceiver) {
            super(core, messageReceiver);
        }

        @Override
        public void getEntities(DocumentMetadata.GetEntities_Response getEntities_Response) {
            DocumentMetadataGetEntitiesParams _message = new DocumentMetadataGetEntitiesParams();
            // The header carries ordinal 0, the expects-response flag and request ID 0. The
            // wrapper passed alongside is what receives and decodes the reply.
            getProxyHandler().getMessageReceiver().acceptWithResponder(_message.serializeWithHeader(getProxyHandler().getCore(), new MessageHeader(GET_ENTITIES_ORDINAL, MessageHeader.MESSAGE_EXPECTS_RESPONSE_FLAG, 0)), new DocumentMetadataGetEntitiesResponseParamsForwardToCallback(getEntities_Response));
        }
    }

    /**
     * Callee-side callback. It holds the core, the pipe's receiver and the request ID captured by
     * the Stub, so each call produces one response message tied to that request.
     */
    static class DocumentMetadataGetEntitiesResponseParamsProxyToResponder implements DocumentMetadata.GetEntities_Response {
        private final Core mCore;

        private final MessageReceiver mMessageReceiver;

        private final long mRequestId;

        DocumentMetadataGetEntitiesResponseParamsProxyToResponder(Core core, MessageReceiver messageReceiver, long requestId) {
            mCore = core;
            mMessageReceiver = messageReceiver;
            mRequestId = requestId;
        }

        @Override
        public void call(WebPage webPage) {
            DocumentMetadataGetEntitiesResponseParams _response = new DocumentMetadataGetEntitiesResponseParams();
            _response.webPage = webPage;
            ServiceMessage _message = _response.serializeWithHeader(mCore, new MessageHeader(GET_ENTITIES_ORDINAL, MessageHeader.MESSAGE_IS_RESPONSE_FLAG, mRequestId));
            mMessageReceiver.accept(_message);
        }
    }

    /**
     * Caller-side receiver that turns the reply message back into a call on the callback given to
     * Proxy.getEntities.
     */
    static class DocumentMetadataGetEntitiesResponseParamsForwardToCallback extends SideEffectFreeCloseable implements MessageReceiver {
        private final DocumentMetadata.GetEntities_Response mCallback;

        DocumentMetadataGetEntitiesResponseParamsForwardToCallback(DocumentMetadata.GetEntities_Response callback) {
            mCallback = callback;
        }

        @Override
        public boolean accept(Message message) {
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                if (!messageWithHeader.getHeader().validateHeader(GET_ENTITIES_ORDINAL, MessageHeader.MESSAGE_IS_RESPONSE_FLAG)) {
                    return false;
                }
                DocumentMetadataGetEntitiesResponseParams response = DocumentMetadataGetEntitiesResponseParams.deserialize(messageWithHeader.getPayload());
                // The callback runs only after header validation and decoding have both succeeded.
                mCallback.call(response.webPage);
                return true;
            } catch (DeserializationException e) {
                return false;
            }
        }
    }

    /**
     * The request carries no data: the struct is only its 8-byte header, so STRUCT_SIZE and the
     * single accepted version size are both 8.
     */
    static final class DocumentMetadataGetEntitiesParams extends Struct {
        private static final int STRUCT_SIZE = 8;
        private static final DataHeader[] VERSION_ARRAY = {new DataHeader(8, 0)};
        private static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];

        private DocumentMetadataGetEntitiesParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public DocumentMetadataGetEntitiesParams() {
            this(0);
        }

        public static DocumentMetadataGetEntitiesParams deserialize(Message message) {
            return decode(new Decoder(message));
        }

        public static DocumentMetadataGetEntitiesParams deserialize(ByteBuffer data) {
            return deserialize(new Message(data, new ArrayList<>()));
        }

        /**
         * Returns null for a null decoder. Otherwise it only validates the header and records its
         * version, since there is nothing after it to read.
         */
        public static DocumentMetadataGetEntitiesParams decode(Decoder decoder) {
            if (decoder == null) {
                return null;
            }
            decoder.increaseStackDepth();
            DocumentMetadataGetEntitiesParams result;
            try {
                DataHeader mainDataHeader = decoder.readAndValidateDataHeader(VERSION_ARRAY);
                int elementsOrVersion = mainDataHeader.elementsOrVersion;
                result = new DocumentMetadataGetEntitiesParams(elementsOrVersion);
            } finally {
                decoder.decreaseStackDepth();
            }
            return result;
        }

        @Override
        protected final void encode(Encoder encoder) {
            // Called only to write the 8-byte header, because the struct has no fields to follow
            // it.
            encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
        }
    }

    /**
     * Reply layout: the header plus one 8-byte pointer to the WebPage, 16 bytes in total.
     */
    static final class DocumentMetadataGetEntitiesResponseParams extends Struct {
        private static final int STRUCT_SIZE = 16;
        private static final DataHeader[] VERSION_ARRAY = {new DataHeader(16, 0)};
        private static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];
        public WebPage webPage;

        private DocumentMetadataGetEntitiesResponseParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public DocumentMetadataGetEntitiesResponseParams() {
            this(0);
        }

        public static DocumentMetadataGetEntitiesResponseParams deserialize(Message message) {
            return decode(new Decoder(message));
        }

        public static DocumentMetadataGetEntitiesResponseParams deserialize(ByteBuffer data) {
            return deserialize(new Message(data, new ArrayList<>()));
        }

        /**
         * Same pattern as the request struct, plus decoding of the WebPage through the pointer at
         * offset 8. The depth counter is restored in finally even if that nested decode throws.
         */
        public static DocumentMetadataGetEntitiesResponseParams decode(Decoder decoder) {
            if (decoder == null) {
                return null;
            }
            decoder.increaseStackDepth();
            DocumentMetadataGetEntitiesResponseParams result;
            try {
                DataHeader mainDataHeader = decoder.readAndValidateDataHeader(VERSION_ARRAY);
                int elementsOrVersion = mainDataHeader.elementsOrVersion;
                result = new DocumentMetadataGetEntitiesResponseParams(elementsOrVersion);
                // The pointer is non-nullable, so a reply without a WebPage fails decoding and the
                // callback is never called.
                result.webPage = WebPage.decode(decoder.readPointer(8, false));
            } finally {
                decoder.decreaseStackDepth();
            }
            return result;
        }

        @Override
        protected final void encode(Encoder encoder) {
            Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
            // Must use the same offset and nullability as decode, or the caller cannot read the
            // reply.
            encoder0.encode(this.webPage, 8, false);
        }
    }
}
