/*
 * Carries install calls across a message pipe and back. Proxy.install packs the options into
 * WebInstallServiceInstallParams and sends them with INSTALL_ORDINAL and the expects-response
 * flag. Alongside it goes a ForwardToCallback, which decodes the reply and passes it to the
 * caller's Install_Response. On the receiving side, Stub.acceptWithResponder checks the header and
 * decodes the params. It then hands the implementation a ProxyToResponder that keeps the request
 * id, so the answer goes back as WebInstallServiceInstallResponseParams under that id. Stub.accept
 * receives messages that have no responder and handles only the run-or-close-pipe control message.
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
import org.chromium.url.mojom.Url;

class WebInstallService_Internal {


    /**
     * The name and version identify the interface to the control-message helpers, which receive
     * MANAGER for both the run and the run-or-close-pipe messages; buildProxy and buildStub create
     * the two ends of the pipe.
     */
    public static final Interface.Manager<WebInstallService, WebInstallService.Proxy> MANAGER = new Interface.Manager<WebInstallService, WebInstallService.Proxy>() {

        @Override
        public String getName() {
            return "blink.mojom.WebInstallService";
        }

        @Override
        public int getVersion() {
            return 0;
        }

        @Override
        public WebInstallService.Proxy buildProxy(Core core, MessageReceiverWithResponder messageReceiver) {
            return new Proxy(core, messageReceiver);
        }

        @Override
        public Stub buildStub(Core core, WebInstallService impl) {
            return new Stub(core, impl);
        }

        @Override
        public WebInstallService[] buildArray(int size) {
            return new WebInstallService[size];
        }
    };

    /**
     * Message type shared by the request header, the reply header and the Stub dispatch; a request
     * carrying any other type falls to the default branch and is rejected.
     */
    private static final int INSTALL_ORDINAL = 0;

    static final class Stub extends Interface.Stub<WebInstallService> {

        Stub(Core core, WebInstallService impl) {
            super(core, impl);
        }

        /**
         * Handles messages that need no reply; install always expects one, so apart from the
         * run-or-close-pipe control message everything here returns false.
         */
        @Override
        public boolean accept(Message message) {
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                MessageHeader header = messageWithHeader.getHeader();

                // Copying the sync flag from the header lets sync and async messages pass alike,
                // while the expected set otherwise holds no flags.
                int flags = MessageHeader.NO_FLAG;
                if (header.hasFlag(MessageHeader.MESSAGE_IS_SYNC_FLAG)) {
                    flags |= MessageHeader.MESSAGE_IS_SYNC_FLAG;
                }

                if (!header.validateHeader(flags)) {
                    return false;
                }

                switch(header.getType()) {
                    // Interface control message: run or close pipe.
                    case InterfaceControlMessagesConstants.RUN_OR_CLOSE_PIPE_MESSAGE_ID:
                        return InterfaceControlMessagesHelper.handleRunOrClosePipe(MANAGER, messageWithHeader);
                    default:
                        return false;
                }
            } catch (DeserializationException e) {
                // A malformed payload is logged to stderr and rejected with false instead of
                // letting the exception escape.
                System.err.println(e.toString());
                return false;
            }
        }

        @Override
        public boolean acceptWithResponder(Message message, MessageReceiver receiver) {
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                MessageHeader header = messageWithHeader.getHeader();

                // Here the expects-response flag is required, plus the sync flag when the header
                // carries it.
                int flags = MessageHeader.MESSAGE_EXPECTS_RESPONSE_FLAG;
                if (header.hasFlag(MessageHeader.MESSAGE_IS_SYNC_FLAG)) {
                    flags |= MessageHeader.MESSAGE_IS_SYNC_FLAG;
                }

                if (!header.validateHeader(flags)) {
                    return false;
                }

                switch(header.getType()) {
                    case INSTALL_ORDINAL: {

                        // If decoding throws DeserializationException, the catch below returns
                        // false, so install runs only with a payload that decoded.
                        WebInstallService_Internal.WebInstallServiceInstallParams data = WebInstallService_Internal.WebInstallServiceInstallParams.deserialize(messageWithHeader.getPayload());
                        // The responder keeps this message's request id, so the reply, whenever
                        // the implementation calls it, is matched to this request.
                        getImpl().install(data.options,
                                new WebInstallService_Internal.WebInstallServiceInstallResponseParamsProxyToResponder(getCore(), receiver, header.getRequestId()));
                        return true;
                    }
                    // Interface control message: run.
                    case InterfaceControlMessagesConstants.RUN_MESSAGE_ID:
                        // The run control message is answered through the same receiver that
                        // install replies use.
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

    static final class Proxy extends Interface.AbstractProxy implements WebInstallService.Proxy {

        Proxy(Core core, MessageReceiverWithResponder messageReceiver) {
            super(core, messageReceiver);
        }

        /**
         * Returns without waiting; the result reaches callback only after the reply message
         * arrives and decodes.
         */
        @Override
        public void install(InstallOptions options, WebInstallService.Install_Response callback) {
            WebInstallService_Internal.WebInstallServiceInstallParams _message = new WebInstallService_Internal.WebInstallServiceInstallParams();
            _message.options = options;
            // The forwarder passed with the message is what later receives the reply and invokes
            // callback.
            getProxyHandler().getMessageReceiver().acceptWithResponder(_message.serializeWithHeader(
                    getProxyHandler().getCore(),
                    new MessageHeader(INSTALL_ORDINAL, MessageHeader.MESSAGE_EXPECTS_RESPONSE_FLAG, 0)),
                    new WebInstallService_Internal.WebInstallServiceInstallResponseParamsForwardToCallback(callback));
        }
    }

    /**
     * Request payload of 16 bytes: an 8-byte data header, then one 8-byte pointer at offset 8 to
     * the InstallOptions struct.
     */
    static final class WebInstallServiceInstallParams extends Struct {

        private static final int STRUCT_SIZE = 16;
        private static final DataHeader[] VERSION_ARRAY = new DataHeader[] {new DataHeader(STRUCT_SIZE, 0)};
        private static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];

        public InstallOptions options;

        private WebInstallServiceInstallParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public WebInstallServiceInstallParams() {
            this(0);
        }

        public static WebInstallServiceInstallParams deserialize(Message message) {
            return decode(new Decoder(message));
        }


        /**
         * Wraps raw bytes in a Message with an empty handle list, since these params carry no
         * handles.
         */
        public static WebInstallServiceInstallParams deserialize(ByteBuffer data) {
            return deserialize(new Message(data, new ArrayList<org.chromium.mojo.system.Handle>()));
        }


        /**
         * Returns null for a null decoder; otherwise the stack depth is raised before reading and
         * lowered in finally, so it stays balanced even when a read throws.
         */
        public static WebInstallServiceInstallParams decode(Decoder decoder) {
            if (decoder == null) {
                return null;
            }
            decoder.increaseStackDepth();
            WebInstallService_Internal.WebInstallServiceInstallParams result;
            try {
                DataHeader mainDataHeader = decoder.readAndValidateDataHeader(VERSION_ARRAY);
                @SuppressWarnings("unused")

                int elementsOrVersion = mainDataHeader.elementsOrVersion;
                // The struct keeps the version read from the wire, not the 0 the public
                // constructor sets.
                result = new WebInstallService_Internal.WebInstallServiceInstallParams(elementsOrVersion);

                // true permits a null pointer at offset 8, matching the nullable flag that encode
                // uses.
                Decoder decoder0 = decoder.readPointer(8, true);
                result.options = InstallOptions.decode(decoder0);

            } finally {
                decoder.decreaseStackDepth();
            }
            return result;
        }

        @Override
        protected final void encode(Encoder encoder) {
            // Writes at the same offset that decode reads, with the options pointer at 8 and
            // nullable.
            Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);

            encoder0.encode(this.options, 8, true);
        }
    }

    /**
     * Reply payload of 24 bytes: the 8-byte header, the int result at offset 8 padded out to 16,
     * and a pointer to the manifest Url at offset 16.
     */
    static final class WebInstallServiceInstallResponseParams extends Struct {

        private static final int STRUCT_SIZE = 24;
        private static final DataHeader[] VERSION_ARRAY = new DataHeader[] {new DataHeader(STRUCT_SIZE, 0)};
        private static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];

        public int result;

        public Url manifestId;

        private WebInstallServiceInstallResponseParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public WebInstallServiceInstallResponseParams() {
            this(0);
        }

        public static WebInstallServiceInstallResponseParams deserialize(Message message) {
            return decode(new Decoder(message));
        }


        public static WebInstallServiceInstallResponseParams deserialize(ByteBuffer data) {
            return deserialize(new Message(data, new ArrayList<org.chromium.mojo.system.Handle>()));
        }


        public static WebInstallServiceInstallResponseParams decode(Decoder decoder) {
            if (decoder == null) {
                return null;
            }
            decoder.increaseStackDepth();
            WebInstallService_Internal.WebInstallServiceInstallResponseParams result;
            try {
                DataHeader mainDataHeader = decoder.readAndValidateDataHeader(VERSION_ARRAY);
                @SuppressWarnings("unused")

                int elementsOrVersion = mainDataHeader.elementsOrVersion;
                result = new WebInstallService_Internal.WebInstallServiceInstallResponseParams(elementsOrVersion);

                // The raw int is checked by WebInstallServiceResult.validate and then mapped by
                // toKnownValue before any callback sees it.
                result.result = decoder.readInt(8);
                WebInstallServiceResult.validate(result.result);
                result.result = WebInstallServiceResult.toKnownValue(result.result);

                // false makes the Url pointer required, unlike the nullable options pointer in the
                // request.
                Decoder decoder0 = decoder.readPointer(16, false);
                result.manifestId = Url.decode(decoder0);

            } finally {
                decoder.decreaseStackDepth();
            }
            return result;
        }

        @Override
        protected final void encode(Encoder encoder) {
            Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);

            encoder0.encode(this.result, 8);
            // Offsets and the non-nullable flag mirror decode, so a reply written here reads back
            // with the same layout.
            encoder0.encode(this.manifestId, 16, false);
        }
    }

    /**
     * Runs on the calling side: it receives the reply message and passes its decoded fields to the
     * caller's callback.
     */
    static class WebInstallServiceInstallResponseParamsForwardToCallback extends SideEffectFreeCloseable implements MessageReceiver {

        private final WebInstallService.Install_Response mCallback;

        WebInstallServiceInstallResponseParamsForwardToCallback(
                WebInstallService.Install_Response callback) {
            this.mCallback = callback;
        }

        @Override
        public boolean accept(Message message) {
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                // Accepts only a message of the install type that carries the response flag;
                // anything else returns false and the callback is not called.
                if (!messageWithHeader.getHeader().validateHeader(
                        INSTALL_ORDINAL, MessageHeader.MESSAGE_IS_RESPONSE_FLAG)) {
                    return false;
                }
                WebInstallService_Internal.WebInstallServiceInstallResponseParams response =
                        WebInstallService_Internal.WebInstallServiceInstallResponseParams.deserialize(
                                messageWithHeader.getPayload());
                mCallback.call(response.result, response.manifestId);
                return true;
            } catch (DeserializationException e) {
                // Unlike in Stub, a decode failure here is not logged; the callback is simply
                // never invoked.
                return false;
            }
        }
    }

    /**
     * Given to the implementation as its callback: calling it serializes the result into a reply
     * and sends it through the receiver passed to Stub.acceptWithResponder.
     */
    static class WebInstallServiceInstallResponseParamsProxyToResponder implements WebInstallService.Install_Response {

        private final Core mCore;
        private final MessageReceiver mMessageReceiver;
        private final long mRequestId;

        WebInstallServiceInstallResponseParamsProxyToResponder(
                Core core,
                MessageReceiver messageReceiver,
                long requestId) {
            mCore = core;
            mMessageReceiver = messageReceiver;
            mRequestId = requestId;
        }

        @Override
        public void call(@WebInstallServiceResult.EnumType int result, Url manifestId) {
            WebInstallService_Internal.WebInstallServiceInstallResponseParams _response = new WebInstallService_Internal.WebInstallServiceInstallResponseParams();
            _response.result = result;
            _response.manifestId = manifestId;

            // Reusing mRequestId ties the reply to its request, so the sending side can route it
            // to the matching forwarder.
            ServiceMessage _message = _response.serializeWithHeader(
                    mCore,
                    new MessageHeader(
                            INSTALL_ORDINAL,
                            MessageHeader.MESSAGE_IS_RESPONSE_FLAG, mRequestId));
            mMessageReceiver.accept(_message);
        }
    }
}
