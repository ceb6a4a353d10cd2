/*
 * Binds SerialServiceClient to Mojo message pipes. The Proxy packs each
 * onPortConnectedStateChanged call into a params struct and sends it tagged with ordinal 0. The
 * Stub checks each incoming header, decodes the params struct and passes its port info to the
 * implementation. MANAGER names the interface, builds proxies and stubs, and is also handed to the
 * interface control helpers. The ordinal is the only link between sender and receiver, so both
 * sides must use the same value.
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
import org.chromium.mojo.bindings.Struct;
import org.chromium.mojo.bindings.interfacecontrol.InterfaceControlMessagesConstants;
import org.chromium.mojo.system.Core;

class SerialServiceClient_Internal {

    /**
     * Reports the interface name and version 0; the control message helpers below receive this
     * object, and buildArray lets callers create typed arrays of the interface.
     */
    public static final Interface.Manager<SerialServiceClient, SerialServiceClient.Proxy> MANAGER =
            new Interface.Manager<SerialServiceClient, SerialServiceClient.Proxy>() {

                @Override
                public String getName() {
                    return "blink.mojom.SerialServiceClient";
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
                public Stub buildStub(Core core, SerialServiceClient impl) {
                    return new Stub(core, impl);
                }

                @Override
                public SerialServiceClient[] buildArray(int size) {
                    return new SerialServiceClient[size];
                }
            };
    /**
     * Message type written by Proxy and matched by Stub.accept; if one side changed it alone, the
     * stub would fall to the default case and return false.
     */
    private static final int ON_PORT_CONNECTED_STATE_CHANGED_ORDINAL = 0;



    /**
     * Dispatches incoming messages to the wrapped implementation and returns false for any message
     * it does not handle or cannot decode.
     */
    static final class Stub extends Interface.Stub<SerialServiceClient> {

        Stub(Core core, SerialServiceClient impl) {
            super(core, impl);
        }

        @Override
        public boolean accept(Message message) {
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                MessageHeader header = messageWithHeader.getHeader();
                // The expected flags are no-flag, plus the sync flag when the header carries it;
                // the header is checked against this set, and on failure the message is refused
                // before any decoding.
                int flags = MessageHeader.NO_FLAG;
                if (header.hasFlag(MessageHeader.MESSAGE_IS_SYNC_FLAG)) {
                    flags |= MessageHeader.MESSAGE_IS_SYNC_FLAG;
                }
                if (!header.validateHeader(flags)) {
                    return false;
                }
                switch (header.getType()) {
                    case ON_PORT_CONNECTED_STATE_CHANGED_ORDINAL: {
                        SerialServiceClientOnPortConnectedStateChangedParams data =
                                SerialServiceClientOnPortConnectedStateChangedParams.deserialize(
                                        messageWithHeader.getPayload());
                        // Only the port info reaches the implementation; the params wrapper is
                        // dropped after this call.
                        getImpl().onPortConnectedStateChanged(data.portInfo);
                        return true;
                    }
                    // Interface control message: run or close pipe.
                    case InterfaceControlMessagesConstants.RUN_OR_CLOSE_PIPE_MESSAGE_ID:
                        return InterfaceControlMessagesHelper.handleRunOrClosePipe(MANAGER,
                                messageWithHeader);
                    default:
                        return false;
                }
            } catch (DeserializationException e) {
                // Decoding errors are printed and turned into false, so a malformed payload is
                // caught before getImpl is called.
                System.err.println(e.toString());
                return false;
            }
        }

        @Override
        public boolean acceptWithResponder(Message message, MessageReceiver receiver) {
            // Handles only the interface control run message, because the one interface method
            // sends no reply; the expected flags therefore start from the expects-response flag.
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                MessageHeader header = messageWithHeader.getHeader();
                int flags = MessageHeader.MESSAGE_EXPECTS_RESPONSE_FLAG;
                if (header.hasFlag(MessageHeader.MESSAGE_IS_SYNC_FLAG)) {
                    flags |= MessageHeader.MESSAGE_IS_SYNC_FLAG;
                }
                if (!header.validateHeader(flags)) {
                    return false;
                }
                switch (header.getType()) {
                    // Interface control message: run.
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

    /**
     * Sends calls to the remote implementation through the proxy handler's message receiver.
     */
    static final class Proxy extends Interface.AbstractProxy
            implements SerialServiceClient.Proxy {

        Proxy(Core core, MessageReceiverWithResponder messageReceiver) {
            super(core, messageReceiver);
        }

        @Override
        public void onPortConnectedStateChanged(SerialPortInfo portInfo) {
            SerialServiceClientOnPortConnectedStateChangedParams _message =
                    new SerialServiceClientOnPortConnectedStateChangedParams();
            _message.portInfo = portInfo;
            // Uses accept with no responder because the call has no reply; the header carries
            // ordinal 0, so the receiving stub picks the matching case.
            getProxyHandler().getMessageReceiver().accept(
                    _message.serializeWithHeader(
                            getProxyHandler().getCore(),
                            new MessageHeader(ON_PORT_CONNECTED_STATE_CHANGED_ORDINAL)));

        }
    }

    /**
     * Wire form of the onPortConnectedStateChanged arguments: an 8-byte header, then one 8-byte
     * pointer at offset 8, 16 bytes in all.
     */
    static final class SerialServiceClientOnPortConnectedStateChangedParams extends Struct {

        private static final int STRUCT_SIZE = 16;
        private static final DataHeader[] VERSION_ARRAY =
                new DataHeader[] {new DataHeader(16, 0)};
        private static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];

        public SerialPortInfo portInfo;

        private SerialServiceClientOnPortConnectedStateChangedParams(int version) {
            super(STRUCT_SIZE, version);
            this.portInfo = null;
        }

        public SerialServiceClientOnPortConnectedStateChangedParams() {
            this(0);
        }

        public static SerialServiceClientOnPortConnectedStateChangedParams deserialize(
                Message message) {
            return decode(new Decoder(message));
        }

        public static SerialServiceClientOnPortConnectedStateChangedParams deserialize(
                ByteBuffer data) {
            return deserialize(new Message(data, new ArrayList<>()));
        }

        public static SerialServiceClientOnPortConnectedStateChangedParams decode(
                Decoder decoder) {
            if (decoder == null) {
                return null;
            }
            SerialServiceClientOnPortConnectedStateChangedParams result;
            // The return inside try still runs finally, so the stack depth is lowered on success
            // and on failure alike.
            decoder.increaseStackDepth();
            try {
                DataHeader mainDataHeader = decoder.readAndValidateDataHeader(VERSION_ARRAY);
                int elementsOrVersion = mainDataHeader.elementsOrVersion;
                result = new SerialServiceClientOnPortConnectedStateChangedParams(elementsOrVersion);
                // false marks the pointer as non-nullable, matching encode, which passes false for
                // the same field.
                Decoder decoder1 = decoder.readPointer(8, false);
                result.portInfo = SerialPortInfo.decode(decoder1);
                return result;
            } finally {
                decoder.decreaseStackDepth();
            }
        }

        @Override
        protected final void encode(Encoder encoder) {
            Encoder encoderAtDataOffset = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
            encoderAtDataOffset.encode(this.portInfo, 8, false);
        }
    }
}
