/*
 * Implements the Mojo message plumbing for a service with one method, getIntegrityProvider, which
 * takes an interface request for a provider plus a 64-bit project number and replies with an
 * optional integer error. On the calling side, Proxy packs the arguments into a params struct,
 * serializes it under ordinal 0 with the expects-response flag, and registers a ForwardToCallback
 * that later decodes the reply and invokes the caller's callback. On the serving side, Stub
 * validates each incoming header, decodes the params and calls the implementation. It also passes
 * in a ProxyToResponder that serializes the error back under the original request id. MANAGER ties
 * the pieces together by building proxies, stubs and arrays for the interface name it reports.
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
import org.chromium.mojo.bindings.InterfaceRequest;
import org.chromium.mojo.bindings.Message;
import org.chromium.mojo.bindings.MessageHeader;
import org.chromium.mojo.bindings.MessageReceiver;
import org.chromium.mojo.bindings.MessageReceiverWithResponder;
import org.chromium.mojo.bindings.ServiceMessage;
import org.chromium.mojo.bindings.SideEffectFreeCloseable;
import org.chromium.mojo.bindings.Struct;
import org.chromium.mojo.bindings.interfacecontrol.InterfaceControlMessagesConstants;
import org.chromium.mojo.system.Core;

class WebViewMediaIntegrityService_Internal {
    /**
     * Both Stub entry points pass this manager to InterfaceControlMessagesHelper, so control
     * messages see the name and the version 0 reported here.
     */
    public static final Interface.Manager<
                    WebViewMediaIntegrityService, WebViewMediaIntegrityService.Proxy>
            MANAGER =
                    new Interface.Manager<
                            WebViewMediaIntegrityService, WebViewMediaIntegrityService.Proxy>() {
                        @Override
                        public String getName() {
                            return "blink.mojom.WebViewMediaIntegrityService";
                        }

                        @Override
                        public int getVersion() {
                            return 0;
                        }

                        @Override
                        public WebViewMediaIntegrityService.Proxy buildProxy(
                                Core core, MessageReceiverWithResponder messageReceiver) {
                            return new Proxy(core, messageReceiver);
                        }

                        @Override
                        public Stub buildStub(
                                Core core, WebViewMediaIntegrityService impl) {
                            return new Stub(core, impl);
                        }

                        @Override
                        public WebViewMediaIntegrityService[] buildArray(int size) {
                            return new WebViewMediaIntegrityService[size];
                        }
                    };

    /**
     * The same ordinal is the message type of the request and of its response, and together with
     * the request id it is how a reply is matched to this method.
     */
    private static final int GET_INTEGRITY_PROVIDER_ORDINAL = 0;

    static final class Stub extends Interface.Stub<WebViewMediaIntegrityService> {
        Stub(Core core, WebViewMediaIntegrityService impl) {
            super(core, impl);
        }

        /**
         * Handles messages that expect no reply. The only type accepted is the run-or-close-pipe
         * control message, so a getIntegrityProvider request arriving here returns false because
         * it needs a responder.
         */
        @Override
        public boolean accept(Message message) {
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                MessageHeader header = messageWithHeader.getHeader();
                // The sync flag is copied from the header into the expected flags, so sync and
                // async messages both pass validation, while any other unexpected flag makes
                // validateHeader fail.
                int flags = MessageHeader.NO_FLAG;
                if (header.hasFlag(MessageHeader.MESSAGE_IS_SYNC_FLAG)) {
                    flags |= MessageHeader.MESSAGE_IS_SYNC_FLAG;
                }
                if (!header.validateHeader(flags)) {
                    return false;
                }
                switch (header.getType()) {
                    // Interface control message: run or close pipe.
                    case InterfaceControlMessagesConstants.RUN_OR_CLOSE_PIPE_MESSAGE_ID:
                        return InterfaceControlMessagesHelper.handleRunOrClosePipe(MANAGER,
                                messageWithHeader);
                    default:
                        return false;
                }
            } catch (DeserializationException e) {
                // Decoding failures are printed and reported as false instead of being propagated
                // to the caller of accept.
                System.err.println(e.toString());
                return false;
            }
        }

        @Override
        public boolean acceptWithResponder(Message message, MessageReceiver receiver) {
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                MessageHeader header = messageWithHeader.getHeader();
                int flags = MessageHeader.NO_FLAG;
                // The expects-response flag is required here, so a request sent without it fails
                // validation and this returns false.
                flags |= MessageHeader.MESSAGE_EXPECTS_RESPONSE_FLAG;
                if (header.hasFlag(MessageHeader.MESSAGE_IS_SYNC_FLAG)) {
                    flags |= MessageHeader.MESSAGE_IS_SYNC_FLAG;
                }
                if (!header.validateHeader(flags)) {
                    return false;
                }
                switch (header.getType()) {
                    // Interface control message: run.
                    case InterfaceControlMessagesConstants.RUN_MESSAGE_ID:
                        return InterfaceControlMessagesHelper.handleRun(getCore(),
                                MANAGER, messageWithHeader, receiver);
                    case GET_INTEGRITY_PROVIDER_ORDINAL:
                        {
                            // A malformed payload throws DeserializationException here, which is
                            // caught below before the implementation is ever called.
                            WebViewMediaIntegrityServiceGetIntegrityProviderParams data =
                                    WebViewMediaIntegrityServiceGetIntegrityProviderParams.deserialize(
                                            messageWithHeader.getPayload());
                            // The responder captures this header's request id, so the reply
                            // carries the same id whenever the implementation invokes the
                            // callback. Returning true only means the request was accepted, not
                            // that a reply has been sent.
                            getImpl()
                                    .getIntegrityProvider(
                                            data.providerReceiver,
                                            data.cloudProjectNumber,
                                            new WebViewMediaIntegrityServiceGetIntegrityProviderResponseParamsProxyToResponder(getCore(), receiver, header.getRequestId()));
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

    static final class Proxy extends Interface.AbstractProxy implements WebViewMediaIntegrityService.Proxy {
        Proxy(Core core, MessageReceiverWithResponder messageReceiver) {
            super(core, messageReceiver);
        }

        /**
         * Sends the request without waiting. The ForwardToCallback given alongside decodes the
         * matching reply later and passes its error to callback.
         */
        @Override
        public void getIntegrityProvider(
                InterfaceRequest<WebViewMediaIntegrityProvider>
                        providerReceiver, long cloudProjectNumber, WebViewMediaIntegrityService.GetIntegrityProvider_Response callback) {
            WebViewMediaIntegrityServiceGetIntegrityProviderParams _message = new WebViewMediaIntegrityServiceGetIntegrityProviderParams();
            _message.providerReceiver = providerReceiver;
            _message.cloudProjectNumber = cloudProjectNumber;
            getProxyHandler().getMessageReceiver().acceptWithResponder(_message.serializeWithHeader(
                            getProxyHandler().getCore(), new MessageHeader(
                                    GET_INTEGRITY_PROVIDER_ORDINAL,
                                    MessageHeader.MESSAGE_EXPECTS_RESPONSE_FLAG, 0)),
                            new WebViewMediaIntegrityServiceGetIntegrityProviderResponseParamsForwardToCallback(
                                    callback));
        }
    }

    /**
     * Request payload of 24 bytes, made of an 8-byte data header, the interface request at offset
     * 8 and the long at offset 16. encode and decode must use the same offsets.
     */
    static final class WebViewMediaIntegrityServiceGetIntegrityProviderParams extends Struct {
        private static final int STRUCT_SIZE = 24;
        private static final DataHeader[] VERSION_ARRAY = new DataHeader[] {new DataHeader(STRUCT_SIZE, 0)};
        private static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];
        public InterfaceRequest<WebViewMediaIntegrityProvider> providerReceiver;
        public long cloudProjectNumber;
        private WebViewMediaIntegrityServiceGetIntegrityProviderParams(int version) {
            super(STRUCT_SIZE, version);
        }
        public WebViewMediaIntegrityServiceGetIntegrityProviderParams() {
            this(0);
        }

        public static WebViewMediaIntegrityServiceGetIntegrityProviderParams deserialize(Message message) {
            return decode(new Decoder(message));
        }

        public static WebViewMediaIntegrityServiceGetIntegrityProviderParams deserialize(ByteBuffer data) {
            return deserialize(new Message(data, new ArrayList<>()));
        }

        /**
         * Returns null for a null decoder. Stack depth is raised before reading and lowered in
         * finally, so it is restored even when header validation or a field read throws.
         */
        public static WebViewMediaIntegrityServiceGetIntegrityProviderParams decode(Decoder decoder) {
            if (decoder == null) {
                return null;
            }
            decoder.increaseStackDepth();
            WebViewMediaIntegrityServiceGetIntegrityProviderParams result;
            try {
                // VERSION_ARRAY holds only the 24-byte version-0 header, so a header matching none
                // of its entries is rejected here.
                DataHeader mainDataHeader = decoder.readAndValidateDataHeader(VERSION_ARRAY);
                int elementsOrVersion = mainDataHeader.elementsOrVersion;
                result = new WebViewMediaIntegrityServiceGetIntegrityProviderParams(elementsOrVersion);
                // The false argument marks the request as non-nullable, so a missing handle fails
                // decoding rather than yielding null.
                result.providerReceiver = decoder.readInterfaceRequest(8, false);
                result.cloudProjectNumber = decoder.readLong(16);
            } finally {
                decoder.decreaseStackDepth();
            }
            return result;
        }

        @Override
        protected final void encode(Encoder encoder) {
            Encoder dataEncoder = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
            dataEncoder.encode(providerReceiver, 8, false);
            dataEncoder.encode(cloudProjectNumber, 16);
        }
    }

    /**
     * Response payload of 16 bytes. The nullable Integer is carried as an is-set bit at byte 8
     * plus an int at offset 12.
     */
    static final class WebViewMediaIntegrityServiceGetIntegrityProviderResponseParams extends Struct {
        private static final int STRUCT_SIZE = 16;
        private static final DataHeader[] VERSION_ARRAY = new DataHeader[] {new DataHeader(STRUCT_SIZE, 0)};
        private static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];
        public Integer error;
        private WebViewMediaIntegrityServiceGetIntegrityProviderResponseParams(int version) {
            super(STRUCT_SIZE, version);
        }
        public WebViewMediaIntegrityServiceGetIntegrityProviderResponseParams() {
            this(0);
        }

        public static WebViewMediaIntegrityServiceGetIntegrityProviderResponseParams deserialize(Message message) {
            return decode(new Decoder(message));
        }

        public static WebViewMediaIntegrityServiceGetIntegrityProviderResponseParams deserialize(ByteBuffer data) {
            return deserialize(new Message(data, new ArrayList<>()));
        }

        public static WebViewMediaIntegrityServiceGetIntegrityProviderResponseParams decode(Decoder decoder) {
            if (decoder == null) {
                return null;
            }
            decoder.increaseStackDepth();
            WebViewMediaIntegrityServiceGetIntegrityProviderResponseParams result;
            try {
                DataHeader mainDataHeader = decoder.readAndValidateDataHeader(VERSION_ARRAY);
                int elementsOrVersion = mainDataHeader.elementsOrVersion;
                result = new WebViewMediaIntegrityServiceGetIntegrityProviderResponseParams(elementsOrVersion);
                // If the flag bit is clear, error becomes null whatever the bytes at offset 12
                // hold. For example, a flag of true with 7 at offset 12 gives an error of 7.
                if (decoder.readBoolean(8, 0)) {
                    result.error = new Integer(decoder.readInt(12));
                } else {
                    result.error = null;
                }
            } finally {
                decoder.decreaseStackDepth();
            }
            return result;
        }

        @Override
        protected final void encode(Encoder encoder) {
            Encoder dataEncoder = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
            // A null error is written as flag false and value 0, while an error of 5 is written as
            // flag true and 5 at offset 12, which decode turns back into null or 5.
            boolean error_isset = error != null;
            int error = error_isset ? this.error : 0;
            dataEncoder.encode(error_isset, 8, 0);
            dataEncoder.encode(error, 12);
        }
    }

    /**
     * Holds the core, the reply receiver and the request id taken from one incoming request, so
     * that call can build and send its response later.
     */
    static class WebViewMediaIntegrityServiceGetIntegrityProviderResponseParamsProxyToResponder
            implements WebViewMediaIntegrityService.GetIntegrityProvider_Response {
        private final Core mCore;
        private final MessageReceiver mMessageReceiver;
        private final long mRequestId;

        WebViewMediaIntegrityServiceGetIntegrityProviderResponseParamsProxyToResponder(Core core, MessageReceiver messageReceiver, long requestId) {
            mCore = core;
            mMessageReceiver = messageReceiver;
            mRequestId = requestId;
        }

        @Override
        public void call(Integer error) {
            WebViewMediaIntegrityServiceGetIntegrityProviderResponseParams _response = new WebViewMediaIntegrityServiceGetIntegrityProviderResponseParams();
            _response.error = error;
            // The response header reuses ordinal 0, sets the is-response flag and carries the
            // saved request id. These are the ordinal and flag that ForwardToCallback checks on
            // the other side.
            ServiceMessage _message = _response.serializeWithHeader(mCore,
                            new MessageHeader(GET_INTEGRITY_PROVIDER_ORDINAL,
                                    MessageHeader.MESSAGE_IS_RESPONSE_FLAG,
                                    mRequestId));
            mMessageReceiver.accept(_message);
        }

    }

    static class WebViewMediaIntegrityServiceGetIntegrityProviderResponseParamsForwardToCallback
            extends SideEffectFreeCloseable implements MessageReceiver {
        private final WebViewMediaIntegrityService.GetIntegrityProvider_Response mCallback;

        WebViewMediaIntegrityServiceGetIntegrityProviderResponseParamsForwardToCallback(
                WebViewMediaIntegrityService.GetIntegrityProvider_Response callback) {
            mCallback = callback;
        }

        @Override
        public boolean accept(Message message) {
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                // Replies whose type is not ordinal 0, or that lack the response flag, are
                // rejected without calling the callback. Deserialization errors also return false
                // without calling it.
                if (!messageWithHeader.getHeader().validateHeader(
                                GET_INTEGRITY_PROVIDER_ORDINAL, MessageHeader.MESSAGE_IS_RESPONSE_FLAG)) {
                    return false;
                }
                WebViewMediaIntegrityServiceGetIntegrityProviderResponseParams response =
                            WebViewMediaIntegrityServiceGetIntegrityProviderResponseParams.deserialize(messageWithHeader.getPayload());
                // The callback receives null when the reply had no error set.
                mCallback.call(response.error);
                return true;
            } catch (DeserializationException e) {
                return false;
            }
        }
    }
}
