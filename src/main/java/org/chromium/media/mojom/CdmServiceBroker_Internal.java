/*
 * Connects media.mojom.CdmServiceBroker to mojo messages for its single call, getService, which
 * has no reply. Proxy packs a FilePath and an InterfaceRequest for CdmService into
 * CdmServiceBrokerGetServiceParams. It sends them through plain accept under ordinal 0, so no
 * callback waits for anything. On the receiving side, Stub.accept validates the header, decodes
 * those params and passes both values to the implementation. acceptWithResponder only serves the
 * Run control message.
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
import org.chromium.mojo_base.mojom.FilePath;

class CdmServiceBroker_Internal {
    /**
     * The bindings use this to build proxies and stubs for CdmServiceBroker. The control-message
     * handlers in Stub take it as their source of the interface name and version 0.
     */
    public static final Interface.Manager<CdmServiceBroker, CdmServiceBroker.Proxy> MANAGER =
            new Interface.Manager<CdmServiceBroker, CdmServiceBroker.Proxy>() {
                @Override
                public String getName() {
                    return "media.mojom.CdmServiceBroker";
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
                public Stub buildStub(Core core, CdmServiceBroker impl) {
                    return new Stub(core, impl);
                }

                @Override
                public CdmServiceBroker[] buildArray(int size) {
                    return new CdmServiceBroker[size];
                }
            };

    /**
     * This is the only method ordinal. Since getService has no reply, it is matched in accept and
     * never in acceptWithResponder.
     */
    private static final int GET_SERVICE_ORDINAL = 0;

    static final class Stub extends Interface.Stub<CdmServiceBroker> {
        Stub(Core core, CdmServiceBroker impl) {
            super(core, impl);
        }

        @Override
        public boolean accept(Message message) {
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                MessageHeader header = messageWithHeader.getHeader();
                // No flag is required, but the header's own sync bit is copied in, so sync and
                // async getService messages both pass validation.
                int flags = MessageHeader.NO_FLAG;
                if (header.hasFlag(MessageHeader.MESSAGE_IS_SYNC_FLAG)) {
                    flags |= MessageHeader.MESSAGE_IS_SYNC_FLAG;
                }
                if (!header.validateHeader(flags)) return false;
                switch(header.getType()) {
                    case GET_SERVICE_ORDINAL: {
                        CdmServiceBrokerGetServiceParams data = CdmServiceBrokerGetServiceParams.deserialize(messageWithHeader.getPayload());
                        // The decoded request carries the CdmService pipe end that the caller
                        // wants bound, and the implementation receives it together with the
                        // library path. Returning true marks the message as handled.
                        getImpl().getService(data.libraryPath, data.cdmServiceReceiver);
                        return true;
                    }
                    // Run-or-close-pipe control message.
                    case InterfaceControlMessagesConstants.RUN_OR_CLOSE_PIPE_MESSAGE_ID:
                        return InterfaceControlMessagesHelper.handleRunOrClosePipe(MANAGER, messageWithHeader);
                    default:
                        return false;
                }
            } catch (DeserializationException e) {
                // Decode failures are printed and turned into false, which tells the caller the
                // message was not handled.
                System.err.println(e.toString());
                return false;
            }
        }

        @Override
        public boolean acceptWithResponder(Message message, MessageReceiver receiver) {
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                MessageHeader header = messageWithHeader.getHeader();
                // This path requires the expects-response flag. getService is sent without it, so
                // a getService ordinal arriving here matches no case and returns false.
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

    static final class Proxy extends Interface.AbstractProxy implements CdmServiceBroker.Proxy {
        Proxy(Core core, MessageReceiverWithResponder messageReceiver) {
            super(core, messageReceiver);
        }

        @Override
        public void getService(FilePath libraryPath, InterfaceRequest<CdmService> cdmServiceReceiver) {
            CdmServiceBrokerGetServiceParams _message = new CdmServiceBrokerGetServiceParams();
            _message.libraryPath = libraryPath;
            _message.cdmServiceReceiver = cdmServiceReceiver;
            // The header carries only the ordinal, with no flags and no request id, which matches
            // what Stub.accept validates.
            getProxyHandler().getMessageReceiver().accept(_message.serializeWithHeader(getProxyHandler().getCore(), new MessageHeader(GET_SERVICE_ORDINAL)));
        }
    }

    /**
     * The payload is the header, then a FilePath pointer at offset 8, then the CdmService
     * interface request at offset 16, for a total of 24 bytes.
     */
    static final class CdmServiceBrokerGetServiceParams extends Struct {
        private static final int STRUCT_SIZE = 24;
        private static final DataHeader[] VERSION_ARRAY = {new DataHeader(24, 0)};
        private static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];
        public FilePath libraryPath;
        public InterfaceRequest<CdmService> cdmServiceReceiver;

        private CdmServiceBrokerGetServiceParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public CdmServiceBrokerGetServiceParams() {
            this(0);
        }

        public static CdmServiceBrokerGetServiceParams deserialize(Message message) {
            return decode(new Decoder(message));
        }

        public static CdmServiceBrokerGetServiceParams deserialize(ByteBuffer data) {
            return deserialize(new Message(data, new ArrayList<>()));
        }

        public static CdmServiceBrokerGetServiceParams decode(Decoder decoder) {
            if (decoder == null) {
                return null;
            }
            decoder.increaseStackDepth();
            CdmServiceBrokerGetServiceParams result;
            try {
                DataHeader mainDataHeader = decoder.readAndValidateDataHeader(VERSION_ARRAY);
                int elementsOrVersion = mainDataHeader.elementsOrVersion;
                result = new CdmServiceBrokerGetServiceParams(elementsOrVersion);
                // Both fields are read as non-nullable. FilePath.decode gets a decoder for the
                // struct the pointer at offset 8 refers to.
                result.libraryPath = FilePath.decode(decoder.readPointer(8, false));
                result.cdmServiceReceiver = decoder.readInterfaceRequest(16, false);
            } finally {
                decoder.decreaseStackDepth();
            }
            return result;
        }

        @Override
        protected final void encode(Encoder encoder) {
            Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
            // This writes the same offsets and nullability that decode reads, so the two must
            // change together.
            encoder0.encode(this.libraryPath, 8, false);
            encoder0.encode(this.cdmServiceReceiver, 16, false);
        }
    }
}
