/*
 * Lets a caller ask a peer for new UrlLoaderFactory connections over a Mojo pipe through the
 * single one-way call createUrlLoaderFactory. Proxy.createUrlLoaderFactory wraps the caller's
 * InterfaceRequest in a params struct and serializes it behind a header carrying
 * CREATE_URL_LOADER_FACTORY_ORDINAL. It sends the message without waiting for a reply. Stub.accept
 * validates the header, decodes the struct and passes the request on to the implementation.
 * MANAGER names the interface, reports version 0 and builds both the proxy and the stub, and is
 * also handed to the control-message helpers.
 */
package org.chromium.cert_verifier.mojom;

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
import org.chromium.mojo.bindings.Struct;
import org.chromium.mojo.bindings.interfacecontrol.InterfaceControlMessagesConstants;
import org.chromium.mojo.system.Core;
import org.chromium.network.mojom.UrlLoaderFactory;

class UrlLoaderFactoryConnector_Internal {
    public static final Interface.Manager<UrlLoaderFactoryConnector, UrlLoaderFactoryConnector.Proxy> MANAGER =
            new Interface.Manager<UrlLoaderFactoryConnector, UrlLoaderFactoryConnector.Proxy>() {
                @Override
                public String getName() {
                    return "cert_verifier.mojom.UrlLoaderFactoryConnector";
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
                public Stub buildStub(Core core, UrlLoaderFactoryConnector impl) {
                    return new Stub(core, impl);
                }

                @Override
                public UrlLoaderFactoryConnector[] buildArray(int size) {
                    return new UrlLoaderFactoryConnector[size];
                }
            };

    /**
     * Header type id that the proxy writes and the stub switches on. It must be the same on both
     * sides.
     */
    private static final int CREATE_URL_LOADER_FACTORY_ORDINAL = 0;

    static final class Stub extends Interface.Stub<UrlLoaderFactoryConnector> {
        Stub(Core core, UrlLoaderFactoryConnector impl) {
            super(core, impl);
        }

        @Override
        public boolean accept(Message message) {
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                MessageHeader header = messageWithHeader.getHeader();
                // The call is one-way, so no response flag is expected. A sync flag is tolerated
                // by copying it into the expected flags when the header has it.
                int flags = MessageHeader.NO_FLAG;
                if (header.hasFlag(MessageHeader.MESSAGE_IS_SYNC_FLAG)) {
                    flags |= MessageHeader.MESSAGE_IS_SYNC_FLAG;
                }
                if (!header.validateHeader(flags)) return false;
                switch(header.getType()) {
                    case CREATE_URL_LOADER_FACTORY_ORDINAL: {
                        // A malformed payload throws here and is rejected below, so
                        // createUrlLoaderFactory is only called with a decoded request.
                        UrlLoaderFactoryConnectorCreateUrlLoaderFactoryParams data = UrlLoaderFactoryConnectorCreateUrlLoaderFactoryParams.deserialize(messageWithHeader.getPayload());
                        getImpl().createUrlLoaderFactory(data.request);
                        return true;
                    }
                    // Run-or-close-pipe control message.
                    case InterfaceControlMessagesConstants.RUN_OR_CLOSE_PIPE_MESSAGE_ID:
                        return InterfaceControlMessagesHelper.handleRunOrClosePipe(MANAGER, messageWithHeader);
                    default:
                        // Any other type returns false, marking the message as not handled.
                        return false;
                }
            } catch (DeserializationException e) {
                // Deserialization errors are printed and turned into a false result.
                System.err.println(e.toString());
                return false;
            }
        }

        @Override
        public boolean acceptWithResponder(Message message, MessageReceiver receiver) {
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                MessageHeader header = messageWithHeader.getHeader();
                // A message expecting a response is valid on this path only as the Run control
                // message, because createUrlLoaderFactory has no reply.
                int flags = MessageHeader.MESSAGE_EXPECTS_RESPONSE_FLAG;
                if (header.hasFlag(MessageHeader.MESSAGE_IS_SYNC_FLAG)) {
                    flags |= MessageHeader.MESSAGE_IS_SYNC_FLAG;
                }
                if (!header.validateHeader(flags)) return false;
                switch(header.getType()) {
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

    static final class Proxy extends Interface.AbstractProxy implements UrlLoaderFactoryConnector.Proxy {
        Proxy(Core core, MessageReceiverWithResponder messageReceiver) {
            super(core, messageReceiver);
        }

        @Override
        public void createUrlLoaderFactory(InterfaceRequest<UrlLoaderFactory> request) {
            UrlLoaderFactoryConnectorCreateUrlLoaderFactoryParams _message = new UrlLoaderFactoryConnectorCreateUrlLoaderFactoryParams();
            _message.request = request;
            // Sent with plain accept, because the call expects no reply.
            getProxyHandler().getMessageReceiver().accept(_message.serializeWithHeader(getProxyHandler().getCore(), new MessageHeader(CREATE_URL_LOADER_FACTORY_ORDINAL)));
        }
    }

    static final class UrlLoaderFactoryConnectorCreateUrlLoaderFactoryParams extends Struct {
        /**
         * 16 bytes: the 8-byte header plus the 4-byte request handle at offset 8, padded to a
         * multiple of 8.
         */
        private static final int STRUCT_SIZE = 16;
        private static final DataHeader[] VERSION_ARRAY = {new DataHeader(16, 0)};
        private static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];
        public InterfaceRequest<UrlLoaderFactory> request;

        private UrlLoaderFactoryConnectorCreateUrlLoaderFactoryParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public UrlLoaderFactoryConnectorCreateUrlLoaderFactoryParams() {
            this(0);
        }

        public static UrlLoaderFactoryConnectorCreateUrlLoaderFactoryParams deserialize(Message message) {
            return decode(new Decoder(message));
        }

        public static UrlLoaderFactoryConnectorCreateUrlLoaderFactoryParams deserialize(ByteBuffer data) {
            return deserialize(new Message(data, new ArrayList<>()));
        }

        public static UrlLoaderFactoryConnectorCreateUrlLoaderFactoryParams decode(Decoder decoder) {
            if (decoder == null) {
                return null;
            }
            decoder.increaseStackDepth();
            UrlLoaderFactoryConnectorCreateUrlLoaderFactoryParams result;
            try {
                // Only version 0 of size 16 passes. The version read back is stored on the result.
                DataHeader mainDataHeader = decoder.readAndValidateDataHeader(VERSION_ARRAY);
                int elementsOrVersion = mainDataHeader.elementsOrVersion;
                result = new UrlLoaderFactoryConnectorCreateUrlLoaderFactoryParams(elementsOrVersion);
                // Reads the handle at offset 8 as an interface request. The false argument makes
                // it required, so an absent handle fails decoding.
                result.request = decoder.readInterfaceRequest(8, false);
            } finally {
                // Keeps the decoder's depth counter balanced when readInterfaceRequest throws.
                decoder.decreaseStackDepth();
            }
            return result;
        }

        @Override
        protected final void encode(Encoder encoder) {
            Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
            // Must use offset 8 and nullable false to match what decode reads.
            encoder0.encode(this.request, 8, false);
        }
    }
}
