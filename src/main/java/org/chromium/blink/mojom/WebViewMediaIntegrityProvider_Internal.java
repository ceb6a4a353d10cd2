/*
 * Carries WebViewMediaIntegrityProvider calls over Mojo messages. On the calling side, Proxy packs
 * contentBinding into a RequestTokenParams struct and sends it as type REQUEST_TOKEN_ORDINAL,
 * flagged as expecting a response. It registers a ForwardToCallback receiver that decodes the
 * reply and hands the token to the caller's callback. On the implementing side, Stub validates
 * headers, decodes the params and calls the implementation with a ProxyToResponder, which encodes
 * the token into a response stamped with the original request id. The two Params structs fix the
 * wire layout, and MANAGER ties the name, version and classes together.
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

class WebViewMediaIntegrityProvider_Internal {
    /**
     * Factory used to build Proxy and Stub objects; Stub also passes it to
     * InterfaceControlMessagesHelper, so its name and version 0 are what control-message handling
     * reports.
     */
    public static final Interface.Manager<WebViewMediaIntegrityProvider, WebViewMediaIntegrityProvider.Proxy> MANAGER =
            new Interface.Manager<WebViewMediaIntegrityProvider, WebViewMediaIntegrityProvider.Proxy>() {
                @Override
                public String getName() {
                    return "blink.mojom.WebViewMediaIntegrityProvider";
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
                public Stub buildStub(Core core, WebViewMediaIntegrityProvider impl) {
                    return new Stub(core, impl);
                }

                @Override
                public WebViewMediaIntegrityProvider[] buildArray(int size) {
                    return new WebViewMediaIntegrityProvider[size];
                }
            };

    /**
     * Message type of requestToken; the Proxy header, the reply check in ForwardToCallback and the
     * Stub dispatch all rely on this one value, so they only match while it is shared.
     */
    private static final int REQUEST_TOKEN_ORDINAL = 0;

    static final class Proxy
            extends
                Interface.AbstractProxy
            implements
                WebViewMediaIntegrityProvider.Proxy {
        Proxy(Core core, MessageReceiverWithResponder messageReceiver) {
            super(core, messageReceiver);
        }

        @Override
        public void requestToken(String contentBinding, WebViewMediaIntegrityProvider.RequestToken_Response callback) {

            WebViewMediaIntegrityProviderRequestTokenParams _message =
                    new WebViewMediaIntegrityProviderRequestTokenParams();
            _message.contentBinding = contentBinding;
            // The header carries MESSAGE_EXPECTS_RESPONSE_FLAG, so the message goes through
            // acceptWithResponder, and the ForwardToCallback built here is what later receives the
            // reply to this call.
            getProxyHandler()
                    .getMessageReceiver()
                    .acceptWithResponder(
                            _message.serializeWithHeader(
                                    getProxyHandler().getCore(),
                                    new MessageHeader(
                                            REQUEST_TOKEN_ORDINAL,
                                            MessageHeader.MESSAGE_EXPECTS_RESPONSE_FLAG,
                                            0)),
                            new WebViewMediaIntegrityProviderRequestTokenResponseParamsForwardToCallback(
                                    callback));
        }
    }

    /**
     * Receives the single reply to one requestToken call and unwraps it for the caller; closing it
     * has no effect.
     */
    static class WebViewMediaIntegrityProviderRequestTokenResponseParamsForwardToCallback
            extends
                SideEffectFreeCloseable
            implements
                MessageReceiver {
        private final WebViewMediaIntegrityProvider.RequestToken_Response mCallback;

        WebViewMediaIntegrityProviderRequestTokenResponseParamsForwardToCallback(
                WebViewMediaIntegrityProvider.RequestToken_Response callback) {
            mCallback = callback;
        }

        @Override
        public boolean accept(Message message) {
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                // Only a response to REQUEST_TOKEN_ORDINAL passes; a message of another type or
                // without the response flag gets false and the callback is never called.
                if (!messageWithHeader
                        .getHeader()
                        .validateHeader(
                                REQUEST_TOKEN_ORDINAL, MessageHeader.MESSAGE_IS_RESPONSE_FLAG)) {
                    return false;
                }
                WebViewMediaIntegrityProviderRequestTokenResponseParams response =
                        WebViewMediaIntegrityProviderRequestTokenResponseParams.deserialize(
                                messageWithHeader.getPayload());
                // The callback receives just the decoded token response, not the params wrapper
                // around it.
                mCallback.call(response.response);
                return true;
            } catch (DeserializationException e) {
                // A malformed payload becomes false instead of an exception, again leaving the
                // callback uncalled.
                return false;
            }
        }
    }

    /**
     * Handed to the implementation as its callback; it keeps the Core, the reply receiver and the
     * request id so a later call can address its answer to the request that caused it.
     */
    static class WebViewMediaIntegrityProviderRequestTokenResponseParamsProxyToResponder
            implements
                WebViewMediaIntegrityProvider.RequestToken_Response {
        private final Core mCore;
        private final MessageReceiver mMessageReceiver;
        private final long mRequestId;

        WebViewMediaIntegrityProviderRequestTokenResponseParamsProxyToResponder(
                Core core, MessageReceiver messageReceiver, long requestId) {
            mCore = core;
            mMessageReceiver = messageReceiver;
            mRequestId = requestId;
        }

        @Override
        public void call(WebViewMediaIntegrityTokenResponse response) {

            WebViewMediaIntegrityProviderRequestTokenResponseParams _response =
                    new WebViewMediaIntegrityProviderRequestTokenResponseParams();
            _response.response = response;
            // The header reuses mRequestId: a request that arrived with id 7 is answered with id
            // 7, which lets the calling side pair the reply with its ForwardToCallback.
            ServiceMessage _message =
                    _response.serializeWithHeader(
                            mCore,
                            new MessageHeader(
                                    REQUEST_TOKEN_ORDINAL,
                                    MessageHeader.MESSAGE_IS_RESPONSE_FLAG,
                                    mRequestId));
            mMessageReceiver.accept(_message);
        }
    }

    /**
     * Implementation side: turns incoming messages into calls on the wrapped implementation.
     */
    static final class Stub extends Interface.Stub<WebViewMediaIntegrityProvider> {
        Stub(Core core, WebViewMediaIntegrityProvider impl) {
            super(core, impl);
        }

        /**
         * Handles messages sent without a responder; requestToken always expects a reply, so here
         * only the run-or-close-pipe control message is served and every other type, including
         * REQUEST_TOKEN_ORDINAL, returns false.
         */
        @Override
        public boolean accept(Message message) {
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                MessageHeader header = messageWithHeader.getHeader();
                // The expected flags copy the header's sync bit, so being synchronous or not never
                // by itself makes validateHeader fail.
                int flags = MessageHeader.NO_FLAG;
                // Flag 4: synchronous message.
                if (header.hasFlag(MessageHeader.MESSAGE_IS_SYNC_FLAG)) {
                    flags |= MessageHeader.MESSAGE_IS_SYNC_FLAG;
                }
                if (!header.validateHeader(flags)) {
                    return false;
                }
                switch (header.getType()) {
                    // Interface control: run or close pipe.
                    case InterfaceControlMessagesConstants.RUN_OR_CLOSE_PIPE_MESSAGE_ID:
                        return InterfaceControlMessagesHelper.handleRunOrClosePipe(
                                WebViewMediaIntegrityProvider_Internal.MANAGER, messageWithHeader);
                    default:
                        return false;
                }
            } catch (DeserializationException e) {
                // Decoding errors are printed to standard error and turned into false, so nothing
                // is thrown to the caller of accept.
                System.err.println(e.toString());
                return false;
            }
        }

        @Override
        public boolean acceptWithResponder(Message message, MessageReceiver receiver) {
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                MessageHeader header = messageWithHeader.getHeader();
                // Here the expected flags start from MESSAGE_EXPECTS_RESPONSE_FLAG, with the sync
                // bit again copied from the header.
                int flags = MessageHeader.MESSAGE_EXPECTS_RESPONSE_FLAG;
                // Flag 4: synchronous message.
                if (header.hasFlag(MessageHeader.MESSAGE_IS_SYNC_FLAG)) {
                    flags |= MessageHeader.MESSAGE_IS_SYNC_FLAG;
                }
                if (!header.validateHeader(flags)) {
                    return false;
                }
                switch (header.getType()) {
                    // Interface control: run.
                    case InterfaceControlMessagesConstants.RUN_MESSAGE_ID:
                        return InterfaceControlMessagesHelper.handleRun(
                                getCore(),
                                WebViewMediaIntegrityProvider_Internal.MANAGER,
                                messageWithHeader,
                                receiver);
                    // Decodes the params, then passes contentBinding to the implementation with a
                    // responder keyed to this message's request id; true is returned once the call
                    // is dispatched, whether or not the implementation has replied yet.
                    case REQUEST_TOKEN_ORDINAL:
                        {
                            WebViewMediaIntegrityProviderRequestTokenParams data =
                                    WebViewMediaIntegrityProviderRequestTokenParams.deserialize(
                                            messageWithHeader.getPayload());
                            getImpl()
                                    .requestToken(
                                            data.contentBinding,
                                            new WebViewMediaIntegrityProviderRequestTokenResponseParamsProxyToResponder(
                                                    getCore(), receiver, header.getRequestId()));
                            return true;
                        }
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
     * Request payload: a 16-byte struct whose only field, contentBinding, sits at offset 8 after
     * the data header; version 0 is the only layout listed.
     */
    static final class WebViewMediaIntegrityProviderRequestTokenParams extends Struct {

        private static final int STRUCT_SIZE = 16;
        private static final DataHeader[] VERSION_ARRAY =
                new DataHeader[] {new DataHeader(STRUCT_SIZE, 0)};
        private static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];

        public String contentBinding;

        /**
         * Private so decode can record the version read from the wire; the public constructor
         * always uses 0.
         */
        private WebViewMediaIntegrityProviderRequestTokenParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public WebViewMediaIntegrityProviderRequestTokenParams() {
            this(0);
        }

        public static WebViewMediaIntegrityProviderRequestTokenParams deserialize(Message message) {
            return decode(new Decoder(message));
        }

        public static WebViewMediaIntegrityProviderRequestTokenParams deserialize(ByteBuffer data) {
            // The ByteBuffer form wraps the bytes in a Message with an empty handle list, as this
            // struct holds only a string.
            return deserialize(new Message(data, new ArrayList<>()));
        }

        public static WebViewMediaIntegrityProviderRequestTokenParams decode(Decoder decoder0) {
            // A null decoder yields null rather than an exception.
            if (decoder0 == null) {
                return null;
            }
            WebViewMediaIntegrityProviderRequestTokenParams result;
            // Depth is raised before reading and lowered in finally, so it stays balanced even
            // when reading the header or the string throws a DeserializationException.
            decoder0.increaseStackDepth();
            try {
                // Rejects headers that fit none of the entries in VERSION_ARRAY; the version found
                // is stored on the result.
                DataHeader mainDataHeader = decoder0.readAndValidateDataHeader(VERSION_ARRAY);
                int elementsOrVersion = mainDataHeader.elementsOrVersion;
                result = new WebViewMediaIntegrityProviderRequestTokenParams(elementsOrVersion);

                result.contentBinding = decoder0.readString(8, true);
            } finally {
                decoder0.decreaseStackDepth();
            }
            return result;
        }

        @Override
        protected final void encode(Encoder encoder) {
            Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);

            // Writes contentBinding at the same offset 8 that decode reads from, so the two must
            // change together.
            encoder0.encode(contentBinding, 8, true);
        }
    }

    /**
     * Response payload: 24 bytes, of which the 16 from offset 8 up to STRUCT_SIZE belong to the
     * token response.
     */
    static final class WebViewMediaIntegrityProviderRequestTokenResponseParams extends Struct {

        private static final int STRUCT_SIZE = 24;
        private static final DataHeader[] VERSION_ARRAY =
                new DataHeader[] {new DataHeader(STRUCT_SIZE, 0)};
        private static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];

        public WebViewMediaIntegrityTokenResponse response;

        private WebViewMediaIntegrityProviderRequestTokenResponseParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public WebViewMediaIntegrityProviderRequestTokenResponseParams() {
            this(0);
        }

        public static WebViewMediaIntegrityProviderRequestTokenResponseParams deserialize(
                Message message) {
            return decode(new Decoder(message));
        }

        public static WebViewMediaIntegrityProviderRequestTokenResponseParams deserialize(
                ByteBuffer data) {
            return deserialize(new Message(data, new ArrayList<>()));
        }

        public static WebViewMediaIntegrityProviderRequestTokenResponseParams decode(
                Decoder decoder0) {
            if (decoder0 == null) {
                return null;
            }
            WebViewMediaIntegrityProviderRequestTokenResponseParams result;
            decoder0.increaseStackDepth();
            try {
                DataHeader mainDataHeader = decoder0.readAndValidateDataHeader(VERSION_ARRAY);
                int elementsOrVersion = mainDataHeader.elementsOrVersion;
                result = new WebViewMediaIntegrityProviderRequestTokenResponseParams(elementsOrVersion);

                // The token response is decoded by its own type, starting at offset 8 inside this
                // struct.
                result.response = WebViewMediaIntegrityTokenResponse.decode(decoder0, 8);
            } finally {
                decoder0.decreaseStackDepth();
            }
            return result;
        }

        @Override
        protected final void encode(Encoder encoder) {
            Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);

            // Writes the response at offset 8, matching where decode reads it.
            encoder0.encode(response, 8, false);
        }
    }
}
