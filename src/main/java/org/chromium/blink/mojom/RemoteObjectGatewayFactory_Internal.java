/*
 * Carries one one-way call, createRemoteObjectGateway, across a Mojo message pipe. On the calling
 * side, Proxy packs a host interface and a gateway interface request into a params struct and
 * sends it with the method's ordinal as the message type. On the receiving side, Stub checks the
 * header, decodes the same struct and passes both values to the local implementation. MANAGER ties
 * the two ends together: the bindings ask it for the interface name and version and have it build
 * a Proxy or a Stub around a pipe. The struct's encode and decode must use the same byte offsets,
 * and both ends must agree on the ordinal.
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
import org.chromium.mojo.bindings.Struct;
import org.chromium.mojo.bindings.interfacecontrol.InterfaceControlMessagesConstants;
import org.chromium.mojo.system.Core;

class RemoteObjectGatewayFactory_Internal {
    /**
     * Describes this interface to the bindings. The name and version it returns are what
     * connection code and interface control messages see, and buildProxy and buildStub are how
     * each end of a pipe gets wrapped.
     */
    public static final Interface.Manager<RemoteObjectGatewayFactory, RemoteObjectGatewayFactory.Proxy> MANAGER =
            new Interface.Manager<RemoteObjectGatewayFactory, RemoteObjectGatewayFactory.Proxy>() {
                @Override
                public String getName() {
                    return "blink.mojom.RemoteObjectGatewayFactory";
                }

                @Override
                public int getVersion() {
                    // Version 0 is the value the control-message helpers below answer with,
                    // because they are handed MANAGER.
                    return 0;
                }

                @Override
                public Proxy buildProxy(Core core, MessageReceiverWithResponder messageReceiver) {
                    return new Proxy(core, messageReceiver);
                }

                @Override
                public Stub buildStub(Core core, RemoteObjectGatewayFactory impl) {
                    return new Stub(core, impl);
                }

                @Override
                public RemoteObjectGatewayFactory[] buildArray(int size) {
                    return new RemoteObjectGatewayFactory[size];
                }
            };

    /**
     * The message type that Proxy writes into the header and that Stub.accept switches on. If the
     * two ends disagree, the call falls into the default branch and is rejected.
     */
    private static final int CREATE_REMOTE_OBJECT_GATEWAY_ORDINAL = 0;

    static final class Stub extends Interface.Stub<RemoteObjectGatewayFactory> {
        Stub(Core core, RemoteObjectGatewayFactory impl) {
            super(core, impl);
        }

        @Override
        public boolean accept(Message message) {
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                MessageHeader header = messageWithHeader.getHeader();
                // The sync bit is copied from the incoming header into the expected flags, so a
                // sync call alone never fails validation. The expects-response flag is not in this
                // set, so a message asking for a reply fails validation here.
                int flags = MessageHeader.NO_FLAG;
                if (header.hasFlag(MessageHeader.MESSAGE_IS_SYNC_FLAG)) {
                    flags |= MessageHeader.MESSAGE_IS_SYNC_FLAG;
                }
                if (!header.validateHeader(flags)) return false;
                switch(header.getType()) {
                    case CREATE_REMOTE_OBJECT_GATEWAY_ORDINAL: {
                        // Decoding throws DeserializationException on a malformed payload or on a
                        // null host or gateway. The catch below turns that into false before the
                        // implementation is reached.
                        RemoteObjectGatewayFactoryCreateRemoteObjectGatewayParams data = RemoteObjectGatewayFactoryCreateRemoteObjectGatewayParams.deserialize(messageWithHeader.getPayload());
                        getImpl().createRemoteObjectGateway(data.host, data.gateway);
                        return true;
                    }
                    // Run-or-close-pipe control message.
                    case InterfaceControlMessagesConstants.RUN_OR_CLOSE_PIPE_MESSAGE_ID:
                        // Control messages share this pipe; the helper handles them using MANAGER.
                        return InterfaceControlMessagesHelper.handleRunOrClosePipe(MANAGER, messageWithHeader);
                    default:
                        return false;
                }
            } catch (DeserializationException e) {
                // Decode failures are printed and reported as unhandled instead of being thrown to
                // the caller.
                System.err.println(e.toString());
                return false;
            }
        }

        @Override
        public boolean acceptWithResponder(Message message, MessageReceiver receiver) {
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                MessageHeader header = messageWithHeader.getHeader();
                // This interface has no methods with replies, so the only type accepted on the
                // responder path is the control Run message, and the expects-response flag is
                // required.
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

    static final class Proxy extends Interface.AbstractProxy implements RemoteObjectGatewayFactory.Proxy {
        Proxy(Core core, MessageReceiverWithResponder messageReceiver) {
            super(core, messageReceiver);
        }

        @Override
        public void createRemoteObjectGateway(RemoteObjectHost host, InterfaceRequest<RemoteObjectGateway> gateway) {
            RemoteObjectGatewayFactoryCreateRemoteObjectGatewayParams _message = new RemoteObjectGatewayFactoryCreateRemoteObjectGatewayParams();
            _message.host = host;
            _message.gateway = gateway;
            // Fire-and-forget: the header carries only the ordinal and the message goes through
            // accept, so no request id or reply is involved.
            getProxyHandler().getMessageReceiver().accept(_message.serializeWithHeader(getProxyHandler().getCore(), new MessageHeader(CREATE_REMOTE_OBJECT_GATEWAY_ORDINAL)));
        }
    }

    static final class RemoteObjectGatewayFactoryCreateRemoteObjectGatewayParams extends Struct {
        /**
         * 24 bytes in total: the 8-byte struct header, the host interface at offset 8 (handle plus
         * version, 8 bytes), and the gateway request handle at offset 16 (4 bytes). That makes 20
         * bytes, rounded up to 8-byte alignment.
         */
        private static final int STRUCT_SIZE = 24;
        /**
         * The only layout known here; readAndValidateDataHeader checks the incoming header against
         * this entry.
         */
        private static final DataHeader[] VERSION_ARRAY = {new DataHeader(24, 0)};
        private static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];
        public RemoteObjectHost host;
        public InterfaceRequest<RemoteObjectGateway> gateway;

        private RemoteObjectGatewayFactoryCreateRemoteObjectGatewayParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public RemoteObjectGatewayFactoryCreateRemoteObjectGatewayParams() {
            this(0);
        }

        public static RemoteObjectGatewayFactoryCreateRemoteObjectGatewayParams deserialize(Message message) {
            return decode(new Decoder(message));
        }

        public static RemoteObjectGatewayFactoryCreateRemoteObjectGatewayParams deserialize(ByteBuffer data) {
            // Wraps the raw bytes in a Message with an empty handle list.
            return deserialize(new Message(data, new ArrayList<>()));
        }

        public static RemoteObjectGatewayFactoryCreateRemoteObjectGatewayParams decode(Decoder decoder) {
            if (decoder == null) {
                return null;
            }
            // The nesting depth is raised before reading and lowered in finally, so the count
            // stays balanced even when a read throws.
            decoder.increaseStackDepth();
            RemoteObjectGatewayFactoryCreateRemoteObjectGatewayParams result;
            try {
                DataHeader mainDataHeader = decoder.readAndValidateDataHeader(VERSION_ARRAY);
                int elementsOrVersion = mainDataHeader.elementsOrVersion;
                result = new RemoteObjectGatewayFactoryCreateRemoteObjectGatewayParams(elementsOrVersion);
                // Passing false makes both fields non-nullable, so an invalid handle in either
                // slot makes the decoder throw.
                result.host = decoder.readServiceInterface(8, false, RemoteObjectHost.MANAGER);
                result.gateway = decoder.readInterfaceRequest(16, false);
            } finally {
                decoder.decreaseStackDepth();
            }
            return result;
        }

        @Override
        protected final void encode(Encoder encoder) {
            // Writes the header from DEFAULT_STRUCT_INFO and returns an encoder at the start of
            // the struct, so the offsets below match the ones decode reads.
            Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
            // MANAGER lets the encoder turn the host object into a transferable interface handle.
            encoder0.encode(this.host, 8, false, RemoteObjectHost.MANAGER);
            encoder0.encode(this.gateway, 16, false);
        }
    }
}
