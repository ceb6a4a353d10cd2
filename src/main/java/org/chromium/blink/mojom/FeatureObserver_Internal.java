/*
 * Mojo bindings for an interface with one one-way method, register. MANAGER names the interface
 * and builds Proxy and Stub objects. On the sending side, Proxy.register packs its two arguments
 * into FeatureObserverRegisterParams and serializes them behind a header that carries
 * REGISTER_ORDINAL. On the receiving side, Stub.accept checks the header, decodes those params at
 * the same offsets and calls the implementation. Register expects no reply, so it is handled only
 * by accept; acceptWithResponder handles only the interface control run message.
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

class FeatureObserver_Internal {
    /**
     * Shared by both sides: the name and version identify the interface, and the build methods
     * create the proxy and stub types defined below, plus typed arrays of the interface.
     */
    public static final Interface.Manager<FeatureObserver, FeatureObserver.Proxy> MANAGER =
            new Interface.Manager<FeatureObserver, FeatureObserver.Proxy>() {
                public String getName() {
                    return "blink.mojom.FeatureObserver";
                }

                public int getVersion() {
                    return 0;
                }

                public Proxy buildProxy(Core core, MessageReceiverWithResponder messageReceiver) {
                    return new Proxy(core, messageReceiver);
                }

                public Stub buildStub(Core core, FeatureObserver impl) {
                    return new Stub(core, impl);
                }

                public FeatureObserver[] buildArray(int size) {
                    return new FeatureObserver[size];
                }
            };

    /**
     * Used as the message type by Proxy.register and as the switch case in Stub.accept, so the two
     * must stay equal for calls to be dispatched.
     */
    private static final int REGISTER_ORDINAL = 0;

    static final class FeatureObserverRegisterParams extends Struct {
        /**
         * 8 bytes of data header, then the interface request handle at offset 8 and the int at
         * offset 12, each 4 bytes, for 16 in total.
         */
        private static final int STRUCT_SIZE = 16;
        /**
         * Only version 0 is known, so readAndValidateDataHeader checks the incoming header against
         * this single size and version pair.
         */
        private static final DataHeader[] VERSION_ARRAY = {new DataHeader(16, 0)};
        private static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];

        public InterfaceRequest<ObservedFeature> feature;
        public int type;

        private FeatureObserverRegisterParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public FeatureObserverRegisterParams() {
            this(0);
        }

        public static FeatureObserverRegisterParams deserialize(Message message) {
            return decode(new Decoder(message));
        }

        public static FeatureObserverRegisterParams deserialize(ByteBuffer data) {
            return deserialize(new Message(data, new ArrayList<>()));
        }

        /**
         * Returns null for a null decoder. The stack depth is raised before reading and lowered in
         * finally, so it is restored even when a read or the type check throws and the partly
         * built result is dropped.
         */
        public static FeatureObserverRegisterParams decode(Decoder decoder0) {
            if (decoder0 == null) {
                return null;
            }
            decoder0.increaseStackDepth();
            FeatureObserverRegisterParams result = null;
            try {
                DataHeader mainDataHeader = decoder0.readAndValidateDataHeader(VERSION_ARRAY);
                int elementsOrVersion = mainDataHeader.elementsOrVersion;
                result = new FeatureObserverRegisterParams(elementsOrVersion);
                // The offsets here must match those written in encode, or the two sides would swap
                // the handle and the type.
                result.feature = decoder0.readInterfaceRequest(8, false);
                result.type = decoder0.readInt(12);
                // The raw int is checked against ObservedFeatureType before being normalized, so
                // an unchecked type value never reaches the implementation.
                ObservedFeatureType.validate(result.type);
                result.type = ObservedFeatureType.toKnownValue(result.type);
            } finally {
                decoder0.decreaseStackDepth();
            }
            return result;
        }

        @Override
        protected final void encode(Encoder encoder) {
            // Writes the fields at the same offsets that decode reads: the handle at 8 and the
            // type at 12.
            Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
            encoder0.encode(this.feature, 8, false);
            encoder0.encode(this.type, 12);
        }
    }

    static final class Proxy extends Interface.AbstractProxy implements FeatureObserver.Proxy {
        Proxy(Core core, MessageReceiverWithResponder messageReceiver) {
            super(core, messageReceiver);
        }

        /**
         * Fire-and-forget: the header has only the ordinal and no response flag, and the message
         * goes to accept with no responder.
         */
        public void register(InterfaceRequest<ObservedFeature> feature, int type) {
            FeatureObserverRegisterParams _message = new FeatureObserverRegisterParams();
            _message.feature = feature;
            _message.type = type;

            getProxyHandler().getMessageReceiver().accept(
                _message.serializeWithHeader(
                        getProxyHandler().getCore(),
                        new MessageHeader(REGISTER_ORDINAL)));
        }
    }

    static final class Stub extends Interface.Stub<FeatureObserver> {
        Stub(Core core, FeatureObserver impl) {
            super(core, impl);
        }

        @Override
        public boolean accept(Message message) {
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                MessageHeader header = messageWithHeader.getHeader();
                // The sync flag is copied from the header when present, so a sync or async one-way
                // message both pass, while a message that expects a response fails validation
                // here.
                int flags = MessageHeader.NO_FLAG;
                if (header.hasFlag(MessageHeader.MESSAGE_IS_SYNC_FLAG))
                    flags |= MessageHeader.MESSAGE_IS_SYNC_FLAG;
                if (!header.validateHeader(flags))
                    return false;
                switch(header.getType()) {
                    // Interface control: run or close pipe.
                    case InterfaceControlMessagesConstants.RUN_OR_CLOSE_PIPE_MESSAGE_ID:
                        return InterfaceControlMessagesHelper.handleRunOrClosePipe(
                                MANAGER, messageWithHeader);
                    case REGISTER_ORDINAL: {
                        FeatureObserverRegisterParams data =
                                FeatureObserverRegisterParams.deserialize(messageWithHeader.getPayload());
                        getImpl().register(data.feature, data.type);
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

        @Override
        public boolean acceptWithResponder(Message message, MessageReceiver receiver) {
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                MessageHeader header = messageWithHeader.getHeader();
                // Requires the expects-response flag. Register has no case here, so a register
                // message that arrives with a responder falls to default and is rejected.
                int flags = MessageHeader.MESSAGE_EXPECTS_RESPONSE_FLAG;
                if (header.hasFlag(MessageHeader.MESSAGE_IS_SYNC_FLAG))
                    flags |= MessageHeader.MESSAGE_IS_SYNC_FLAG;
                if (!header.validateHeader(flags))
                    return false;
                switch(header.getType()) {
                    // Interface control: run.
                    case InterfaceControlMessagesConstants.RUN_MESSAGE_ID:
                        return InterfaceControlMessagesHelper.handleRun(getCore(), MANAGER,
                                messageWithHeader, receiver);
                    default:
                        return false;
                }
            } catch (DeserializationException e) {
                System.err.println(e.toString());
                return false;
            }
        }
    }
}
