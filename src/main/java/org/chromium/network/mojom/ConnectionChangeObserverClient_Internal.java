/*
 * Carries the three one-way notifications of ConnectionChangeObserverClient across a Mojo message
 * pipe: session closed, a network event carrying an int, and connection failed. On the sending
 * side, Proxy turns each call into a params struct and serializes it under a header whose type is
 * the method ordinal. On the receiving side, Stub checks the header, decodes the matching params
 * struct and calls the same method on the wrapped implementation. MANAGER is what creates both
 * ends. The ordinal constants and the struct layouts must agree on both sides for a call to arrive
 * intact.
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

/**
 * org.chromium.network.mojom.ConnectionChangeObserverClient_Internal is an
 * internal helper class for interface ConnectionChangeObserverClient. It is not
 * meant to be used by third-party code.
 */
class ConnectionChangeObserverClient_Internal {
    /**
     * Binds the interface name and version 0 to the factories: buildProxy wraps an outgoing
     * receiver so calls become messages, and buildStub wraps a local implementation so messages
     * become calls; the control-message helpers in Stub are also given this instance.
     */
    public static final Interface.Manager<ConnectionChangeObserverClient, ConnectionChangeObserverClient.Proxy> MANAGER =
            new Interface.Manager<ConnectionChangeObserverClient, ConnectionChangeObserverClient.Proxy>() {
                @Override
                public String getName() {
                    return "network.mojom.ConnectionChangeObserverClient";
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
                public Stub buildStub(Core core, ConnectionChangeObserverClient impl) {
                    return new Stub(core, impl);
                }

                @Override
                public ConnectionChangeObserverClient[] buildArray(int size) {
                    return new ConnectionChangeObserverClient[size];
                }
            };

    /**
     * Each ordinal is written as the header type by Proxy and matched by the switch in
     * Stub.accept, so renumbering one side alone would route messages to the wrong method.
     */
    private static final int ON_SESSION_CLOSED_ORDINAL = 0;



    private static final int ON_NETWORK_EVENT_ORDINAL = 1;



    private static final int ON_CONNECTION_FAILED_ORDINAL = 2;



    /**
     * Every method builds a fresh params struct, serializes it with a plain MessageHeader (no
     * expects-response flag) and hands it to the receiver without waiting for any reply.
     */
    static final class Proxy extends Interface.AbstractProxy implements ConnectionChangeObserverClient.Proxy {
        Proxy(Core core, MessageReceiverWithResponder messageReceiver) {
            super(core, messageReceiver);
        }

        @Override
        public void onSessionClosed() {
            ConnectionChangeObserverClientOnSessionClosedParams _message = new ConnectionChangeObserverClientOnSessionClosedParams();
            getProxyHandler().getMessageReceiver().accept(_message.serializeWithHeader(getProxyHandler().getCore(), new MessageHeader(ON_SESSION_CLOSED_ORDINAL)));
        }

        @Override
        public void onNetworkEvent(int event) {
            ConnectionChangeObserverClientOnNetworkEventParams _message = new ConnectionChangeObserverClientOnNetworkEventParams();
            // No range check happens on send; the event value is checked only when the receiving
            // side decodes it with NetworkChangeEvent.validate.
            _message.event = event;
            getProxyHandler().getMessageReceiver().accept(_message.serializeWithHeader(getProxyHandler().getCore(), new MessageHeader(ON_NETWORK_EVENT_ORDINAL)));
        }

        @Override
        public void onConnectionFailed() {
            ConnectionChangeObserverClientOnConnectionFailedParams _message = new ConnectionChangeObserverClientOnConnectionFailedParams();
            getProxyHandler().getMessageReceiver().accept(_message.serializeWithHeader(getProxyHandler().getCore(), new MessageHeader(ON_CONNECTION_FAILED_ORDINAL)));
        }
    }

    /**
     * Only the fire-and-forget path dispatches the three interface methods; the responder path
     * serves control messages alone.
     */
    static final class Stub extends Interface.Stub<ConnectionChangeObserverClient> {
        Stub(Core core, ConnectionChangeObserverClient impl) {
            super(core, impl);
        }

        @Override
        public boolean accept(Message message) {
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                MessageHeader header = messageWithHeader.getHeader();
                // The expected flag set copies the sync bit from the incoming header, so a message
                // passes validateHeader whether or not it is marked sync, as long as it carries no
                // other flags.
                int flags = MessageHeader.NO_FLAG;
                if (header.hasFlag(MessageHeader.MESSAGE_IS_SYNC_FLAG)) {
                    flags |= MessageHeader.MESSAGE_IS_SYNC_FLAG;
                }
                if (!header.validateHeader(flags)) {
                    return false;
                }
                switch(header.getType()) {
                    // Pipe-control messages are delegated with MANAGER so the helper can answer
                    // using this interface's name and version.
                    case InterfaceControlMessagesConstants.RUN_OR_CLOSE_PIPE_MESSAGE_ID:
                        return InterfaceControlMessagesHelper.handleRunOrClosePipe(MANAGER, messageWithHeader);
                    case ON_SESSION_CLOSED_ORDINAL: {
                        // The decoded value is discarded, but decoding still validates the payload
                        // header, so a malformed payload throws before the implementation is
                        // called.
                        ConnectionChangeObserverClientOnSessionClosedParams.deserialize(messageWithHeader.getPayload());
                        getImpl().onSessionClosed();
                        return true;
                    }
                    case ON_NETWORK_EVENT_ORDINAL: {
                        ConnectionChangeObserverClientOnNetworkEventParams data =
                                ConnectionChangeObserverClientOnNetworkEventParams.deserialize(messageWithHeader.getPayload());
                        // A decode of a bad event value throws before this line, so the
                        // implementation only ever sees values that passed
                        // NetworkChangeEvent.validate.
                        getImpl().onNetworkEvent(data.event);
                        return true;
                    }
                    case ON_CONNECTION_FAILED_ORDINAL: {
                        ConnectionChangeObserverClientOnConnectionFailedParams.deserialize(messageWithHeader.getPayload());
                        getImpl().onConnectionFailed();
                        return true;
                    }
                    // Unknown ordinals return false rather than throwing, which lets the caller
                    // treat the message as rejected.
                    default:
                        return false;
                }
            } catch (DeserializationException e) {
                // Any decode failure from the cases above ends here: the error is printed and
                // false tells the caller the message was not accepted.
                System.err.println(e.toString());
                return false;
            }
        }

        @Override
        public boolean acceptWithResponder(Message message, MessageReceiver receiver) {
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                MessageHeader header = messageWithHeader.getHeader();
                // Responder messages must carry the expects-response flag; since none of the three
                // methods replies, only the control Run message is handled here.
                int flags = MessageHeader.MESSAGE_EXPECTS_RESPONSE_FLAG;
                if (header.hasFlag(MessageHeader.MESSAGE_IS_SYNC_FLAG)) {
                    flags |= MessageHeader.MESSAGE_IS_SYNC_FLAG;
                }
                if (!header.validateHeader(flags)) {
                    return false;
                }
                switch(header.getType()) {
                    case InterfaceControlMessagesConstants.RUN_MESSAGE_ID:
                        return InterfaceControlMessagesHelper.handleRun(
                                getCore(), MANAGER, messageWithHeader, receiver);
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
     * Has no fields, so its 8-byte size is just the data header.
     */
    static final class ConnectionChangeObserverClientOnSessionClosedParams extends Struct {

        private static final int STRUCT_SIZE = 8;
        private static final DataHeader[] VERSION_ARRAY = new DataHeader[] {new DataHeader(STRUCT_SIZE, 0)};
        private static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];

        private ConnectionChangeObserverClientOnSessionClosedParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public ConnectionChangeObserverClientOnSessionClosedParams() {
            this(0);
        }

        public static ConnectionChangeObserverClientOnSessionClosedParams deserialize(Message message) {
            return decode(new Decoder(message));
        }

        public static ConnectionChangeObserverClientOnSessionClosedParams deserialize(ByteBuffer data) {
            return deserialize(new Message(data, new ArrayList<>()));
        }

        public static ConnectionChangeObserverClientOnSessionClosedParams decode(Decoder decoder0) {
            if (decoder0 == null) {
                return null;
            }
            // The depth is raised before reading and lowered in the finally block, so it stays
            // balanced even when header validation throws.
            decoder0.increaseStackDepth();
            ConnectionChangeObserverClientOnSessionClosedParams result;
            try {
                // VERSION_ARRAY lists only version 0 with size 8, and the decoded
                // elementsOrVersion becomes the version of the new instance.
                DataHeader mainDataHeader = decoder0.readAndValidateDataHeader(VERSION_ARRAY);
                
                result = new ConnectionChangeObserverClientOnSessionClosedParams(mainDataHeader.elementsOrVersion);
            } finally {
                decoder0.decreaseStackDepth();
            }
            return result;
        }

        @Override
        protected final void encode(Encoder encoder) {
            // Only the header is written; the returned sub-encoder is unused because there are no
            // fields to place.
            encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
        }


    }

    static final class ConnectionChangeObserverClientOnNetworkEventParams extends Struct {

        /**
         * 16 bytes is the 8-byte header plus the 4-byte event, padded to an 8-byte boundary.
         */
        private static final int STRUCT_SIZE = 16;
        private static final DataHeader[] VERSION_ARRAY = new DataHeader[] {new DataHeader(STRUCT_SIZE, 0)};
        private static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];
        public int event;

        private ConnectionChangeObserverClientOnNetworkEventParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public ConnectionChangeObserverClientOnNetworkEventParams() {
            this(0);
        }

        public static ConnectionChangeObserverClientOnNetworkEventParams deserialize(Message message) {
            return decode(new Decoder(message));
        }

        public static ConnectionChangeObserverClientOnNetworkEventParams deserialize(ByteBuffer data) {
            return deserialize(new Message(data, new ArrayList<>()));
        }

        public static ConnectionChangeObserverClientOnNetworkEventParams decode(Decoder decoder0) {
            if (decoder0 == null) {
                return null;
            }
            decoder0.increaseStackDepth();
            ConnectionChangeObserverClientOnNetworkEventParams result;
            try {
                DataHeader mainDataHeader = decoder0.readAndValidateDataHeader(VERSION_ARRAY);
                
                result = new ConnectionChangeObserverClientOnNetworkEventParams(mainDataHeader.elementsOrVersion);
                // Offset 8 is the first byte after the data header.
                result.event = decoder0.readInt(8);
                // If the value is not an accepted event, validate throws and Stub.accept returns
                // false; toKnownValue then maps the accepted value before it is stored.
                NetworkChangeEvent.validate(result.event);
                result.event = NetworkChangeEvent.toKnownValue(result.event);
            } finally {
                decoder0.decreaseStackDepth();
            }
            return result;
        }

        @Override
        protected final void encode(Encoder encoder) {
            Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
            // Writes the event at the same offset 8 that decode reads, keeping both directions in
            // step.
            encoder0.encode(this.event, 8);
        }


    }

    /**
     * Laid out exactly like the session-closed params: an empty body behind an 8-byte header.
     */
    static final class ConnectionChangeObserverClientOnConnectionFailedParams extends Struct {

        private static final int STRUCT_SIZE = 8;
        private static final DataHeader[] VERSION_ARRAY = new DataHeader[] {new DataHeader(STRUCT_SIZE, 0)};
        private static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];

        private ConnectionChangeObserverClientOnConnectionFailedParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public ConnectionChangeObserverClientOnConnectionFailedParams() {
            this(0);
        }

        public static ConnectionChangeObserverClientOnConnectionFailedParams deserialize(Message message) {
            return decode(new Decoder(message));
        }

        public static ConnectionChangeObserverClientOnConnectionFailedParams deserialize(ByteBuffer data) {
            return deserialize(new Message(data, new ArrayList<>()));
        }

        public static ConnectionChangeObserverClientOnConnectionFailedParams decode(Decoder decoder0) {
            if (decoder0 == null) {
                return null;
            }
            // As in the other params classes, the finally block undoes the depth increase even on
            // a failed read.
            decoder0.increaseStackDepth();
            ConnectionChangeObserverClientOnConnectionFailedParams result;
            try {
                DataHeader mainDataHeader = decoder0.readAndValidateDataHeader(VERSION_ARRAY);
                
                result = new ConnectionChangeObserverClientOnConnectionFailedParams(mainDataHeader.elementsOrVersion);
            } finally {
                decoder0.decreaseStackDepth();
            }
            return result;
        }

        @Override
        protected final void encode(Encoder encoder) {
            // Writes the header only, because the struct has no fields.
            encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
        }


    }

}
