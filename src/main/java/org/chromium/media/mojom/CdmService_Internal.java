/*
 * Connects media.mojom.CdmService to mojo messages for one call with no reply, createCdmFactory.
 * Proxy puts a CdmFactory interface request and a FrameInterfaceFactory into
 * CdmServiceCreateCdmFactoryParams, then sends them through plain accept under ordinal 0. On the
 * receiving side, Stub.accept validates the header, decodes those params and passes both to the
 * implementation. The responder path handles only the Run control message, and MANAGER supplies
 * the name, version and builders for both ends.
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
import org.chromium.mojo.bindings.InterfaceRequest;
import org.chromium.mojo.bindings.Message;
import org.chromium.mojo.bindings.MessageHeader;
import org.chromium.mojo.bindings.MessageReceiver;
import org.chromium.mojo.bindings.MessageReceiverWithResponder;
import org.chromium.mojo.bindings.ServiceMessage;
import org.chromium.mojo.bindings.Struct;
import org.chromium.mojo.bindings.interfacecontrol.InterfaceControlMessagesConstants;
import org.chromium.mojo.system.Core;

class CdmService_Internal {
    /**
     * This yields the proxy and stub types for CdmService. It is also what the control-message
     * helpers receive, and it provides FrameInterfaceFactory-style lookups the same way
     * FrameInterfaceFactory.MANAGER does for the param decode below.
     */
    public static final Interface.Manager<CdmService, CdmService.Proxy> MANAGER =
            new Interface.Manager<CdmService, CdmService.Proxy>() {
                @Override
                public String getName() {
                    return "media.mojom.CdmService";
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
                public Stub buildStub(Core core, CdmService impl) {
                    return new Stub(core, impl);
                }

                @Override
                public CdmService[] buildArray(int size) {
                    return new CdmService[size];
                }
            };

    /**
     * This is the only method ordinal. It is sent with no reply flag, so it is only dispatched
     * from accept.
     */
    private static final int CREATE_CDM_FACTORY_ORDINAL = 0;

    static final class Stub extends Interface.Stub<CdmService> {
        Stub(Core core, CdmService impl) {
            super(core, impl);
        }

        @Override
        public boolean accept(Message message) {
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                MessageHeader header = messageWithHeader.getHeader();
                // The sync bit is taken from the header into the expected flags, so sync and async
                // messages are validated alike.
                int flags = MessageHeader.NO_FLAG;
                if (header.hasFlag(MessageHeader.MESSAGE_IS_SYNC_FLAG)) {
                    flags |= MessageHeader.MESSAGE_IS_SYNC_FLAG;
                }
                if (!header.validateHeader(flags)) return false;
                switch(header.getType()) {
                    case CREATE_CDM_FACTORY_ORDINAL: {
                        CdmServiceCreateCdmFactoryParams data = CdmServiceCreateCdmFactoryParams.deserialize(messageWithHeader.getPayload());
                        // The implementation gets the CdmFactory pipe end that the caller wants
                        // bound, plus the FrameInterfaceFactory decoded through its manager. True
                        // marks the message as handled.
                        getImpl().createCdmFactory(data.factoryReceiver, data.frameReceiver);
                        return true;
                    }
                    // Run-or-close-pipe control message.
                    case InterfaceControlMessagesConstants.RUN_OR_CLOSE_PIPE_MESSAGE_ID:
                        return InterfaceControlMessagesHelper.handleRunOrClosePipe(MANAGER, messageWithHeader);
                    default:
                        return false;
                }
            } catch (DeserializationException e) {
                // A malformed payload is printed to stderr and reported as unhandled with false,
                // instead of propagating the exception.
                System.err.println(e.toString());
                return false;
            }
        }

        @Override
        public boolean acceptWithResponder(Message message, MessageReceiver receiver) {
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                MessageHeader header = messageWithHeader.getHeader();
                // The expects-response flag is mandatory here. Because createCdmFactory is sent
                // without it, that ordinal falls through to the default and returns false.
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

    static final class Proxy extends Interface.AbstractProxy implements CdmService.Proxy {
        Proxy(Core core, MessageReceiverWithResponder messageReceiver) {
            super(core, messageReceiver);
        }

        @Override
        public void createCdmFactory(InterfaceRequest<CdmFactory> factoryReceiver, FrameInterfaceFactory frameReceiver) {
            CdmServiceCreateCdmFactoryParams _message = new CdmServiceCreateCdmFactoryParams();
            _message.factoryReceiver = factoryReceiver;
            _message.frameReceiver = frameReceiver;
            // The header has only the ordinal, with no flags or request id, matching what
            // Stub.accept validates for a call without a reply.
            getProxyHandler().getMessageReceiver().accept(_message.serializeWithHeader(getProxyHandler().getCore(), new MessageHeader(CREATE_CDM_FACTORY_ORDINAL)));
        }
    }

    /**
     * The payload is the header, the CdmFactory request at offset 8 and the FrameInterfaceFactory
     * at offset 12, so the request takes the four bytes between them. The struct totals 24 bytes.
     */
    static final class CdmServiceCreateCdmFactoryParams extends Struct {
        private static final int STRUCT_SIZE = 24;
        private static final DataHeader[] VERSION_ARRAY = {new DataHeader(24, 0)};
        private static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];
        public InterfaceRequest<CdmFactory> factoryReceiver;
        public FrameInterfaceFactory frameReceiver;

        private CdmServiceCreateCdmFactoryParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public CdmServiceCreateCdmFactoryParams() {
            this(0);
        }

        public static CdmServiceCreateCdmFactoryParams deserialize(Message message) {
            return decode(new Decoder(message));
        }

        public static CdmServiceCreateCdmFactoryParams deserialize(ByteBuffer data) {
            return deserialize(new Message(data, new ArrayList<>()));
        }

        public static CdmServiceCreateCdmFactoryParams decode(Decoder decoder) {
            if (decoder == null) {
                return null;
            }
            decoder.increaseStackDepth();
            CdmServiceCreateCdmFactoryParams result;
            try {
                DataHeader mainDataHeader = decoder.readAndValidateDataHeader(VERSION_ARRAY);
                int elementsOrVersion = mainDataHeader.elementsOrVersion;
                result = new CdmServiceCreateCdmFactoryParams(elementsOrVersion);
                result.factoryReceiver = decoder.readInterfaceRequest(8, false);
                // Both fields are non-nullable. The interface is read through
                // FrameInterfaceFactory.MANAGER so that the result comes back as a
                // FrameInterfaceFactory.
                result.frameReceiver = decoder.readServiceInterface(12, false, FrameInterfaceFactory.MANAGER);
            } finally {
                decoder.decreaseStackDepth();
            }
            return result;
        }

        @Override
        protected final void encode(Encoder encoder) {
            Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
            encoder0.encode(this.factoryReceiver, 8, false);
            // Offsets 8 and 12 and their nullability must stay identical to decode, or the two
            // ends will disagree on the layout.
            encoder0.encode(this.frameReceiver, 12, false, FrameInterfaceFactory.MANAGER);
        }
    }
}
