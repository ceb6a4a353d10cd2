/*
 * Connects Java code to blink.mojom.BroadcastChannelProvider, whose one method connectToChannel
 * takes a channel name, a client endpoint and a channel request and returns nothing. The Proxy
 * packs the three arguments into a 32-byte params struct and sends it under ordinal 0. The Stub
 * validates the header, decodes the struct from the payload and calls connectToChannel on the
 * implementation with the same three values. Both endpoint arguments use the
 * AssociatedInterfaceNotSupported types, read and written through the matching Decoder and Encoder
 * methods. MANAGER is shared by both sides and by the control-message helpers.
 */
package org.chromium.blink.mojom;

import java.nio.ByteBuffer;
import java.util.ArrayList;

import org.chromium.mojo.bindings.AssociatedInterfaceNotSupported;
import org.chromium.mojo.bindings.AssociatedInterfaceRequestNotSupported;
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

class BroadcastChannelProvider_Internal {
    /**
     * Passed to the control-message helpers so they can report this interface's name and version
     * 0, and used to build the Proxy and Stub.
     */
    public static final Interface.Manager<BroadcastChannelProvider, BroadcastChannelProvider.Proxy> MANAGER =
            new Interface.Manager<BroadcastChannelProvider, BroadcastChannelProvider.Proxy>() {
                @Override
                public String getName() {
                    return "blink.mojom.BroadcastChannelProvider";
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
                public Stub buildStub(Core core, BroadcastChannelProvider impl) {
                    return new Stub(core, impl);
                }

                @Override
                public BroadcastChannelProvider[] buildArray(int size) {
                    return new BroadcastChannelProvider[size];
                }
            };

    /**
     * Type for connectToChannel, written by Proxy and matched in Stub.accept; both sides must use
     * the same value.
     */
    private static final int CONNECT_TO_CHANNEL_ORDINAL = 0;

    static final class Stub extends Interface.Stub<BroadcastChannelProvider> {
        Stub(Core core, BroadcastChannelProvider impl) {
            super(core, impl);
        }

        @Override
        public boolean accept(Message message) {
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                MessageHeader header = messageWithHeader.getHeader();
                // Expected flags are none, plus the sync bit when the sender set it;
                // validateHeader rejects a header whose flags differ, such as one that asks for a
                // response.
                int flags = MessageHeader.NO_FLAG;
                if (header.hasFlag(MessageHeader.MESSAGE_IS_SYNC_FLAG)) {
                    flags |= MessageHeader.MESSAGE_IS_SYNC_FLAG;
                }
                if (!header.validateHeader(flags)) return false;
                switch(header.getType()) {
                    case CONNECT_TO_CHANNEL_ORDINAL: {
                        // Throws DeserializationException if the payload is malformed or a
                        // non-nullable field is missing, and in that case connectToChannel is not
                        // called.
                        BroadcastChannelProviderConnectToChannelParams data = BroadcastChannelProviderConnectToChannelParams.deserialize(messageWithHeader.getPayload());
                        getImpl().connectToChannel(data.name, data.client, data.channel);
                        return true;
                    }
                    // Run-or-close-pipe control message.
                    case InterfaceControlMessagesConstants.RUN_OR_CLOSE_PIPE_MESSAGE_ID:
                        // Handled by the helper with MANAGER, without reaching the implementation.
                        return InterfaceControlMessagesHelper.handleRunOrClosePipe(MANAGER, messageWithHeader);
                    default:
                        return false;
                }
            } catch (DeserializationException e) {
                // A decoding failure is printed to stderr and returned as false instead of
                // propagating.
                System.err.println(e.toString());
                return false;
            }
        }

        @Override
        public boolean acceptWithResponder(Message message, MessageReceiver receiver) {
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                MessageHeader header = messageWithHeader.getHeader();
                // This path requires the expects-response flag. connectToChannel sends none, so
                // only the control Run message is dispatched here.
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

    /**
     * Sending side: each method call becomes one outgoing message on the receiver held by the
     * proxy handler.
     */
    static final class Proxy extends Interface.AbstractProxy implements BroadcastChannelProvider.Proxy {
        Proxy(Core core, MessageReceiverWithResponder messageReceiver) {
            super(core, messageReceiver);
        }

        @Override
        public void connectToChannel(String name, AssociatedInterfaceNotSupported client, AssociatedInterfaceRequestNotSupported channel) {
            BroadcastChannelProviderConnectToChannelParams _message = new BroadcastChannelProviderConnectToChannelParams();
            _message.name = name;
            _message.client = client;
            _message.channel = channel;
            // Sent with accept and a header holding only ordinal 0, so the call returns without
            // waiting for any reply.
            getProxyHandler().getMessageReceiver().accept(_message.serializeWithHeader(getProxyHandler().getCore(), new MessageHeader(CONNECT_TO_CHANNEL_ORDINAL)));
        }
    }

    /**
     * Layout is the 8-byte header, then name at offset 8, client at 16 and channel at 24, each in
     * an 8-byte slot, giving 8 + 3 × 8 = 32 bytes.
     */
    static final class BroadcastChannelProviderConnectToChannelParams extends Struct {
        private static final int STRUCT_SIZE = 32;
        private static final DataHeader[] VERSION_ARRAY = {new DataHeader(32, 0)};
        private static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];
        public String name;
        public AssociatedInterfaceNotSupported client;
        public AssociatedInterfaceRequestNotSupported channel;

        private BroadcastChannelProviderConnectToChannelParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public BroadcastChannelProviderConnectToChannelParams() {
            this(0);
        }

        public static BroadcastChannelProviderConnectToChannelParams deserialize(Message message) {
            return decode(new Decoder(message));
        }

        public static BroadcastChannelProviderConnectToChannelParams deserialize(ByteBuffer data) {
            return deserialize(new Message(data, new ArrayList<>()));
        }

        public static BroadcastChannelProviderConnectToChannelParams decode(Decoder decoder) {
            if (decoder == null) {
                return null;
            }
            // Balanced by decreaseStackDepth in finally, so the decoder's depth count is restored
            // on both success and exceptions.
            decoder.increaseStackDepth();
            BroadcastChannelProviderConnectToChannelParams result;
            try {
                DataHeader mainDataHeader = decoder.readAndValidateDataHeader(VERSION_ARRAY);
                int elementsOrVersion = mainDataHeader.elementsOrVersion;
                result = new BroadcastChannelProviderConnectToChannelParams(elementsOrVersion);
                // Fields are read in layout order at fixed offsets. false on each marks it
                // non-nullable, so a null name or missing endpoint fails decoding.
                result.name = decoder.readString(8, false);
                result.client = decoder.readAssociatedServiceInterfaceNotSupported(16, false);
                result.channel = decoder.readAssociatedInterfaceRequestNotSupported(24, false);
            } finally {
                decoder.decreaseStackDepth();
            }
            return result;
        }

        @Override
        protected final void encode(Encoder encoder) {
            Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
            // Offsets and nullability here must match decode exactly, or the other side reads the
            // wrong slots.
            encoder0.encode(this.name, 8, false);
            encoder0.encode(this.client, 16, false);
            encoder0.encode(this.channel, 24, false);
        }
    }
}
