/*
 * Carries the one-way onDnsConfigChanged notification over a Mojo pipe. On the calling side, Proxy
 * builds an empty params struct and sends it with ordinal 0 and no response flag. On the receiving
 * side, Stub.accept validates the header, decodes that struct and then calls the implementation.
 * MANAGER links the two by building proxies, stubs and arrays under the interface name and version
 * 0. Apart from the notification, the stub handles only the generic interface control messages.
 */
package org.chromium.network.mojom;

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
import org.chromium.mojo.bindings.Struct;
import org.chromium.mojo.bindings.interfacecontrol.InterfaceControlMessagesConstants;
import org.chromium.mojo.system.Core;

class DnsConfigChangeManagerClient_Internal {
    /**
     * Shared factory the bindings use to create a Proxy for a caller and a Stub around an
     * implementation; getName and getVersion identify the interface.
     */
    public static final Interface.Manager<DnsConfigChangeManagerClient, DnsConfigChangeManagerClient.Proxy> MANAGER =
            new Interface.Manager<DnsConfigChangeManagerClient, DnsConfigChangeManagerClient.Proxy>() {
                @Override
                public String getName() {
                    return "network.mojom.DnsConfigChangeManagerClient";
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
                public Stub buildStub(Core core, DnsConfigChangeManagerClient impl) {
                    return new Stub(core, impl);
                }

                @Override
                public DnsConfigChangeManagerClient[] buildArray(int size) {
                    return new DnsConfigChangeManagerClient[size];
                }
            };

    /**
     * Message type number for onDnsConfigChanged. Proxy writes it into the header and Stub.accept
     * switches on it, so both sides must use the same value.
     */
    private static final int ON_DNS_CONFIG_CHANGED_ORDINAL = 0;

    static final class Stub extends Interface.Stub<DnsConfigChangeManagerClient> {
        Stub(Core core, DnsConfigChangeManagerClient impl) {
            super(core, impl);
        }

        /**
         * Handles messages that expect no reply. The sync flag is copied from the header into the
         * expected flags, so sync and async sends both pass. A header that fails validateHeader
         * returns false, and the implementation is not called.
         */
        @Override
        public boolean accept(Message message) {
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                MessageHeader header = messageWithHeader.getHeader();
                int flags = MessageHeader.NO_FLAG;
                if (header.hasFlag(MessageHeader.MESSAGE_IS_SYNC_FLAG)) {
                    flags |= MessageHeader.MESSAGE_IS_SYNC_FLAG;
                }
                if (!header.validateHeader(flags)) return false;
                switch(header.getType()) {
                    case ON_DNS_CONFIG_CHANGED_ORDINAL: {
                        // The decoded struct has no fields and is discarded. Decoding still runs,
                        // so a malformed payload throws and onDnsConfigChanged is not invoked.
                        DnsConfigChangeManagerClientOnDnsConfigChangedParams.deserialize(messageWithHeader.getPayload());
                        getImpl().onDnsConfigChanged();
                        return true;
                    }
                    // Run-or-close-pipe control message.
                    case InterfaceControlMessagesConstants.RUN_OR_CLOSE_PIPE_MESSAGE_ID:
                        // Control messages that need no reply go to the shared helper together
                        // with MANAGER.
                        return InterfaceControlMessagesHelper.handleRunOrClosePipe(MANAGER, messageWithHeader);
                    default:
                        return false;
                }
            } catch (DeserializationException e) {
                // A decoding failure is printed to standard error and returned as false instead of
                // propagating.
                System.err.println(e.toString());
                return false;
            }
        }

        /**
         * Only the control RUN message is answered here. onDnsConfigChanged has no reply, so its
         * ordinal reaches default and is rejected.
         */
        @Override
        public boolean acceptWithResponder(Message message, MessageReceiver receiver) {
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                MessageHeader header = messageWithHeader.getHeader();
                // Messages on this path must carry the expects-response flag. The sync flag is
                // added only if the sender set it.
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

    static final class Proxy extends Interface.AbstractProxy implements DnsConfigChangeManagerClient.Proxy {
        Proxy(Core core, MessageReceiverWithResponder messageReceiver) {
            super(core, messageReceiver);
        }

        /**
         * Sends without waiting for anything: it uses accept rather than acceptWithResponder, and
         * the header has no flags.
         */
        @Override
        public void onDnsConfigChanged() {
            DnsConfigChangeManagerClientOnDnsConfigChangedParams _message = new DnsConfigChangeManagerClientOnDnsConfigChangedParams();
            getProxyHandler().getMessageReceiver().accept(_message.serializeWithHeader(getProxyHandler().getCore(), new MessageHeader(ON_DNS_CONFIG_CHANGED_ORDINAL)));
        }
    }

    /**
     * Parameter struct for the notification; its 8 bytes are only the data header.
     */
    static final class DnsConfigChangeManagerClientOnDnsConfigChangedParams extends Struct {
        private static final int STRUCT_SIZE = 8;
        private static final DataHeader[] VERSION_ARRAY = {new DataHeader(8, 0)};
        private static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];

        private DnsConfigChangeManagerClientOnDnsConfigChangedParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public DnsConfigChangeManagerClientOnDnsConfigChangedParams() {
            this(0);
        }

        public static DnsConfigChangeManagerClientOnDnsConfigChangedParams deserialize(Message message) {
            return decode(new Decoder(message));
        }

        public static DnsConfigChangeManagerClientOnDnsConfigChangedParams deserialize(ByteBuffer data) {
            return deserialize(new Message(data, new ArrayList<>()));
        }

        /**
         * Returns null for a null decoder. Otherwise it checks the header against VERSION_ARRAY
         * and keeps its version. The stack depth is raised around the read and restored in
         * finally, even when validation throws.
         */
        public static DnsConfigChangeManagerClientOnDnsConfigChangedParams decode(Decoder decoder) {
            if (decoder == null) {
                return null;
            }
            decoder.increaseStackDepth();
            DnsConfigChangeManagerClientOnDnsConfigChangedParams result;
            try {
                DataHeader mainDataHeader = decoder.readAndValidateDataHeader(VERSION_ARRAY);
                int elementsOrVersion = mainDataHeader.elementsOrVersion;
                result = new DnsConfigChangeManagerClientOnDnsConfigChangedParams(elementsOrVersion);
            } finally {
                decoder.decreaseStackDepth();
            }
            return result;
        }

        @Override
        protected final void encode(Encoder encoder) {
            // Writes only the header, since there are no fields.
            encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
        }
    }
}
