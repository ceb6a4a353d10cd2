/*
 * Carries a single request/response method over a message pipe. Proxy turns a retrieve call into a
 * serialized params struct and registers a ForwardToCallback to decode the reply. Stub validates
 * incoming headers, decodes the params and calls the implementation, handing it a
 * ProxyToResponder. That responder later serializes the answer under the same ordinal and request
 * id. The two params structs define the byte layout both sides must share, and MANAGER ties the
 * name, version, Proxy and Stub together for the binding layer.
 */
package org.chromium.media.mojom;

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
import org.chromium.url.mojom.Url;

class ProvisionFetcher_Internal {
    /**
     * Binding descriptor for this interface: the name string and version 0 identify it, and the
     * builders wrap either a message receiver (Proxy side) or an implementation (Stub side).
     */
    public static final Interface.Manager<ProvisionFetcher, ProvisionFetcher.Proxy> MANAGER =
            new Interface.Manager<ProvisionFetcher, ProvisionFetcher.Proxy>() {
                @Override
                public String getName() {
                    return "media.mojom.ProvisionFetcher";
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
                public Stub buildStub(Core core, ProvisionFetcher impl) {
                    return new Stub(core, impl);
                }

                @Override
                public ProvisionFetcher[] buildArray(int size) {
                    return new ProvisionFetcher[size];
                }
            };

    /**
     * Message type number for retrieve. The request header, the stub's dispatch, the response
     * header and the reply check all use it, so both ends of a pipe must agree on it.
     */
    private static final int RETRIEVE_ORDINAL = 0;

    static final class Stub extends Interface.Stub<ProvisionFetcher> {
        Stub(Core core, ProvisionFetcher impl) {
            super(core, impl);
        }

        @Override
        public boolean accept(Message message) {
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                MessageHeader header = messageWithHeader.getHeader();
                // The sync bit is copied from the header itself, so a sync or an async message
                // passes the check; any other set flag, such as expects-response, makes validation
                // fail.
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
                // A payload that cannot be decoded is printed to stderr and reported as not
                // handled instead of propagating.
                System.err.println(e.toString());
                return false;
            }
        }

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
                    case RETRIEVE_ORDINAL: {
                        ProvisionFetcherRetrieveParams data =
                                ProvisionFetcherRetrieveParams.deserialize(messageWithHeader.getPayload());
                        // The responder captures this message's request id, so the eventual reply
                        // can be matched to this request rather than to another one in flight.
                        getImpl().retrieve(data.defaultUrl, data.data, new ProvisionFetcherRetrieveResponseParamsProxyToResponder(getCore(), receiver, header.getRequestId()));
                        return true;
                    }
                    // Run control message.
                    case InterfaceControlMessagesConstants.RUN_MESSAGE_ID:
                        // Control run messages go to the shared helper with MANAGER, which
                        // supplies this interface's name and version.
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

    static final class Proxy extends Interface.AbstractProxy implements ProvisionFetcher.Proxy {
        Proxy(Core core, MessageReceiverWithResponder messageReceiver) {
            super(core, messageReceiver);
        }

        @Override
        public void retrieve(Url defaultUrl, String data, ProvisionFetcher.Retrieve_Response callback) {
            ProvisionFetcherRetrieveParams _message = new ProvisionFetcherRetrieveParams();
            _message.defaultUrl = defaultUrl;
            _message.data = data;
            getProxyHandler().getMessageReceiver().acceptWithResponder(_message.serializeWithHeader(getProxyHandler().getCore(), new MessageHeader(RETRIEVE_ORDINAL, MessageHeader.MESSAGE_EXPECTS_RESPONSE_FLAG, 0)), new ProvisionFetcherRetrieveResponseParamsForwardToCallback(callback));
        }
    }

    /**
     * Server-side callback given to the implementation. Calling it sends one response message back
     * through the receiver that delivered the request.
     */
    static class ProvisionFetcherRetrieveResponseParamsProxyToResponder implements ProvisionFetcher.Retrieve_Response {
        private final Core mCore;

        private final MessageReceiver mMessageReceiver;

        private final long mRequestId;

        ProvisionFetcherRetrieveResponseParamsProxyToResponder(Core core, MessageReceiver messageReceiver, long requestId) {
            mCore = core;
            mMessageReceiver = messageReceiver;
            mRequestId = requestId;
        }

        @Override
        public void call(boolean success, String response) {
            ProvisionFetcherRetrieveResponseParams _response = new ProvisionFetcherRetrieveResponseParams();
            _response.success = success;
            _response.response = response;
            // The reply reuses RETRIEVE_ORDINAL with the is-response flag and the stored request
            // id, the exact pair that ForwardToCallback checks.
            ServiceMessage _message = _response.serializeWithHeader(mCore, new MessageHeader(RETRIEVE_ORDINAL, MessageHeader.MESSAGE_IS_RESPONSE_FLAG, mRequestId));
            mMessageReceiver.accept(_message);
        }
    }

    /**
     * Client-side receiver for the reply. It checks the header, decodes the response struct and
     * forwards both fields to the user's callback.
     */
    static class ProvisionFetcherRetrieveResponseParamsForwardToCallback extends SideEffectFreeCloseable implements MessageReceiver {
        private final ProvisionFetcher.Retrieve_Response mCallback;

        ProvisionFetcherRetrieveResponseParamsForwardToCallback(ProvisionFetcher.Retrieve_Response callback) {
            mCallback = callback;
        }

        @Override
        public boolean accept(Message message) {
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                // A header that is not a response to RETRIEVE_ORDINAL is rejected before any
                // decoding, so the callback is not called.
                if (!messageWithHeader.getHeader().validateHeader(RETRIEVE_ORDINAL, MessageHeader.MESSAGE_IS_RESPONSE_FLAG)) {
                    return false;
                }
                ProvisionFetcherRetrieveResponseParams response = ProvisionFetcherRetrieveResponseParams.deserialize(messageWithHeader.getPayload());
                mCallback.call(response.success, response.response);
                return true;
            } catch (DeserializationException e) {
                // On a malformed payload this returns false and the callback is never invoked.
                return false;
            }
        }
    }

    /**
     * Request layout of 24 bytes: an 8-byte header, then a pointer to the Url struct at offset 8
     * and a string pointer at offset 16, 8 + 8 + 8 = 24.
     */
    static final class ProvisionFetcherRetrieveParams extends Struct {
        private static final int STRUCT_SIZE = 24;
        private static final DataHeader[] VERSION_ARRAY = {new DataHeader(24, 0)};
        private static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];
        public Url defaultUrl;
        public String data;

        private ProvisionFetcherRetrieveParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public ProvisionFetcherRetrieveParams() {
            this(0);
        }

        public static ProvisionFetcherRetrieveParams deserialize(Message message) {
            return decode(new Decoder(message));
        }

        public static ProvisionFetcherRetrieveParams deserialize(ByteBuffer data) {
            return deserialize(new Message(data, new ArrayList<>()));
        }

        /**
         * Returns null for a null decoder. Otherwise it reads the header first, because the
         * version it holds is passed to the constructor and fields are read at fixed offsets after
         * it.
         */
        public static ProvisionFetcherRetrieveParams decode(Decoder decoder) {
            if (decoder == null) {
                return null;
            }
            decoder.increaseStackDepth();
            ProvisionFetcherRetrieveParams result;
            try {
                DataHeader mainDataHeader = decoder.readAndValidateDataHeader(VERSION_ARRAY);
                int elementsOrVersion = mainDataHeader.elementsOrVersion;
                result = new ProvisionFetcherRetrieveParams(elementsOrVersion);
                // Both pointers are read as non-nullable, matching the false flag used by encode
                // at the same offsets.
                result.defaultUrl = Url.decode(decoder.readPointer(8, false));
                result.data = decoder.readString(16, false);
            } finally {
                decoder.decreaseStackDepth();
            }
            return result;
        }

        @Override
        protected final void encode(Encoder encoder) {
            // Writes the fields at the same offsets decode reads, 8 and 16; changing one side
            // without the other breaks the wire format.
            Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
            encoder0.encode(this.defaultUrl, 8, false);
            encoder0.encode(this.data, 16, false);
        }
    }

    /**
     * Reply layout of 24 bytes: header, then the boolean stored as bit 0 of the byte at offset 8,
     * then the response string pointer at offset 16.
     */
    static final class ProvisionFetcherRetrieveResponseParams extends Struct {
        private static final int STRUCT_SIZE = 24;
        private static final DataHeader[] VERSION_ARRAY = {new DataHeader(24, 0)};
        private static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];
        public boolean success;
        public String response;

        private ProvisionFetcherRetrieveResponseParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public ProvisionFetcherRetrieveResponseParams() {
            this(0);
        }

        public static ProvisionFetcherRetrieveResponseParams deserialize(Message message) {
            return decode(new Decoder(message));
        }

        public static ProvisionFetcherRetrieveResponseParams deserialize(ByteBuffer data) {
            return deserialize(new Message(data, new ArrayList<>()));
        }

        public static ProvisionFetcherRetrieveResponseParams decode(Decoder decoder) {
            if (decoder == null) {
                return null;
            }
            decoder.increaseStackDepth();
            ProvisionFetcherRetrieveResponseParams result;
            try {
                DataHeader mainDataHeader = decoder.readAndValidateDataHeader(VERSION_ARRAY);
                int elementsOrVersion = mainDataHeader.elementsOrVersion;
                result = new ProvisionFetcherRetrieveResponseParams(elementsOrVersion);
                // The bit index 0 here must match the 0 passed to encode, or success would be read
                // from a different bit.
                result.success = decoder.readBoolean(8, 0);
                result.response = decoder.readString(16, false);
            } finally {
                decoder.decreaseStackDepth();
            }
            return result;
        }

        @Override
        protected final void encode(Encoder encoder) {
            Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
            encoder0.encode(this.success, 8, 0);
            encoder0.encode(this.response, 16, false);
        }
    }
}
