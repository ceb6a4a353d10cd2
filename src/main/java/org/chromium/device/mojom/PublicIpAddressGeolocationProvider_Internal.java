/*
 * Wires the PublicIpAddressGeolocationProvider interface onto message pipes. On the calling side,
 * Proxy packs the three createGeolocation arguments into a params struct, serializes it under a
 * header with ordinal 0 and hands it to the message receiver without waiting for a reply. On the
 * receiving side, Stub.accept validates the header, decodes the same struct and calls the
 * implementation, while run and run-or-close-pipe control messages go to
 * InterfaceControlMessagesHelper. MANAGER ties these together by naming the interface and building
 * proxies, stubs and arrays, and the byte offsets used to encode and decode the struct must match.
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
import org.chromium.mojo.bindings.InterfaceRequest;
import org.chromium.mojo.bindings.Message;
import org.chromium.mojo.bindings.MessageHeader;
import org.chromium.mojo.bindings.MessageReceiver;
import org.chromium.mojo.bindings.MessageReceiverWithResponder;
import org.chromium.mojo.bindings.ServiceMessage;
import org.chromium.mojo.bindings.Struct;
import org.chromium.mojo.bindings.interfacecontrol.InterfaceControlMessagesConstants;
import org.chromium.mojo.system.Core;
import org.chromium.network.mojom.MutablePartialNetworkTrafficAnnotationTag;

class PublicIpAddressGeolocationProvider_Internal {
    /**
     * Also passed by Stub to the control-message helpers; it reports version 0 and the name that
     * identifies the interface.
     */
    public static final Interface.Manager<PublicIpAddressGeolocationProvider, PublicIpAddressGeolocationProvider.Proxy> MANAGER =
            new Interface.Manager<PublicIpAddressGeolocationProvider, PublicIpAddressGeolocationProvider.Proxy>() {
                @Override
                public String getName() {
                    return "device.mojom.PublicIpAddressGeolocationProvider";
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
                public Stub buildStub(Core core, PublicIpAddressGeolocationProvider impl) {
                    return new Stub(core, impl);
                }

                @Override
                public PublicIpAddressGeolocationProvider[] buildArray(int size) {
                    return new PublicIpAddressGeolocationProvider[size];
                }
            };

    /**
     * Message type for createGeolocation; Proxy writes it into the header and Stub.accept switches
     * on it, so both sides must agree.
     */
    private static final int CREATE_GEOLOCATION_ORDINAL = 0;

    static final class Stub extends Interface.Stub<PublicIpAddressGeolocationProvider> {
        Stub(Core core, PublicIpAddressGeolocationProvider impl) {
            super(core, impl);
        }

        @Override
        public boolean accept(Message message) {
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                MessageHeader header = messageWithHeader.getHeader();
                // The expected flags copy the message's own sync bit, so the header check does not
                // depend on whether the call was made as sync.
                int flags = MessageHeader.NO_FLAG;
                if (header.hasFlag(MessageHeader.MESSAGE_IS_SYNC_FLAG)) {
                    flags |= MessageHeader.MESSAGE_IS_SYNC_FLAG;
                }
                if (!header.validateHeader(flags)) return false;
                switch(header.getType()) {
                    case CREATE_GEOLOCATION_ORDINAL: {
                        // A malformed payload can throw DeserializationException here, which the
                        // catch below turns into a false return instead of a call on the
                        // implementation.
                        PublicIpAddressGeolocationProviderCreateGeolocationParams data = PublicIpAddressGeolocationProviderCreateGeolocationParams.deserialize(messageWithHeader.getPayload());
                        getImpl().createGeolocation(data.partialAnnotation, data.request, data.processId);
                        return true;
                    }
                    // Run-or-close-pipe control message.
                    case InterfaceControlMessagesConstants.RUN_OR_CLOSE_PIPE_MESSAGE_ID:
                        return InterfaceControlMessagesHelper.handleRunOrClosePipe(MANAGER, messageWithHeader);
                    // Unknown ordinals are refused with false rather than ignored.
                    default:
                        return false;
                }
            } catch (DeserializationException e) {
                // The error is only printed to stderr; the caller learns of the failure solely
                // through the false result.
                System.err.println(e.toString());
                return false;
            }
        }

        @Override
        public boolean acceptWithResponder(Message message, MessageReceiver receiver) {
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                MessageHeader header = messageWithHeader.getHeader();
                // Messages on this path must carry the expects-response flag; createGeolocation
                // has no reply, so it is not handled here and only the run control message is.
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

    static final class Proxy extends Interface.AbstractProxy implements PublicIpAddressGeolocationProvider.Proxy {
        Proxy(Core core, MessageReceiverWithResponder messageReceiver) {
            super(core, messageReceiver);
        }

        @Override
        public void createGeolocation(MutablePartialNetworkTrafficAnnotationTag partialAnnotation, InterfaceRequest<Geolocation> request, int processId) {
            // The message goes through accept, not acceptWithResponder, so no response is awaited.
            PublicIpAddressGeolocationProviderCreateGeolocationParams _message = new PublicIpAddressGeolocationProviderCreateGeolocationParams();
            _message.partialAnnotation = partialAnnotation;
            _message.request = request;
            _message.processId = processId;
            getProxyHandler().getMessageReceiver().accept(_message.serializeWithHeader(getProxyHandler().getCore(), new MessageHeader(CREATE_GEOLOCATION_ORDINAL)));
        }
    }

    /**
     * Wire layout of createGeolocation's arguments: an 8-byte header, a pointer to the annotation
     * struct at offset 8, the interface request at 16 and processId as an int at 20, filling 24
     * bytes.
     */
    static final class PublicIpAddressGeolocationProviderCreateGeolocationParams extends Struct {
        private static final int STRUCT_SIZE = 24;
        /**
         * Only version 0 with size 24 is listed, so incoming headers are validated against this
         * single entry.
         */
        private static final DataHeader[] VERSION_ARRAY = {new DataHeader(24, 0)};
        private static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];
        public MutablePartialNetworkTrafficAnnotationTag partialAnnotation;
        public InterfaceRequest<Geolocation> request;
        public int processId;

        private PublicIpAddressGeolocationProviderCreateGeolocationParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public PublicIpAddressGeolocationProviderCreateGeolocationParams() {
            this(0);
        }

        public static PublicIpAddressGeolocationProviderCreateGeolocationParams deserialize(Message message) {
            return decode(new Decoder(message));
        }

        public static PublicIpAddressGeolocationProviderCreateGeolocationParams deserialize(ByteBuffer data) {
            return deserialize(new Message(data, new ArrayList<>()));
        }

        public static PublicIpAddressGeolocationProviderCreateGeolocationParams decode(Decoder decoder) {
            if (decoder == null) {
                return null;
            }
            // Depth is raised before the nested annotation struct is decoded and restored in
            // finally, even if any read throws.
            decoder.increaseStackDepth();
            PublicIpAddressGeolocationProviderCreateGeolocationParams result;
            try {
                DataHeader mainDataHeader = decoder.readAndValidateDataHeader(VERSION_ARRAY);
                int elementsOrVersion = mainDataHeader.elementsOrVersion;
                result = new PublicIpAddressGeolocationProviderCreateGeolocationParams(elementsOrVersion);
                // The false argument marks the pointer as non-nullable, as it does for the request
                // read at 16.
                result.partialAnnotation = MutablePartialNetworkTrafficAnnotationTag.decode(decoder.readPointer(8, false));
                result.request = decoder.readInterfaceRequest(16, false);
                // processId occupies bytes 20 to 23, right after the 4 bytes from 16 taken by the
                // request, ending exactly at STRUCT_SIZE 24.
                result.processId = decoder.readInt(20);
            } finally {
                decoder.decreaseStackDepth();
            }
            return result;
        }

        @Override
        protected final void encode(Encoder encoder) {
            // These offsets must mirror decode (8, 16 and 20 after the header); changing one side
            // alone breaks the wire format.
            Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
            encoder0.encode(this.partialAnnotation, 8, false);
            encoder0.encode(this.request, 16, false);
            encoder0.encode(this.processId, 20);
        }
    }
}
