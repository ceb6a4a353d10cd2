/*
 * Mojo binding plumbing for a one-way observer interface with two methods: one reports an access
 * and one clones the connection. The Proxy packs each call's argument into its params struct and
 * sends it under the method's ordinal, with no response expected. On the receiving side the Stub
 * validates the header, picks the same params struct by ordinal, decodes it and hands its single
 * field to the implementation. MANAGER ties both sides together for the bindings by naming the
 * interface and building proxies, stubs and arrays. Both ends must agree on the ordinals and on
 * the 16-byte params layouts.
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
import org.chromium.mojo.bindings.InterfaceRequest;
import org.chromium.mojo.bindings.Message;
import org.chromium.mojo.bindings.MessageHeader;
import org.chromium.mojo.bindings.MessageReceiver;
import org.chromium.mojo.bindings.MessageReceiverWithResponder;
import org.chromium.mojo.bindings.ServiceMessage;
import org.chromium.mojo.bindings.Struct;
import org.chromium.mojo.bindings.interfacecontrol.InterfaceControlMessagesConstants;
import org.chromium.mojo.system.Core;

class TrustTokenAccessObserver_Internal {
    /**
     * The Stub passes this manager to the control-message helpers. The name and version 0 identify
     * the interface to the bindings.
     */
    public static final Interface.Manager<TrustTokenAccessObserver, TrustTokenAccessObserver.Proxy> MANAGER =
            new Interface.Manager<TrustTokenAccessObserver, TrustTokenAccessObserver.Proxy>() {
                @Override
                public String getName() {
                    return "network.mojom.TrustTokenAccessObserver";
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
                public Stub buildStub(Core core, TrustTokenAccessObserver impl) {
                    return new Stub(core, impl);
                }

                @Override
                public TrustTokenAccessObserver[] buildArray(int size) {
                    return new TrustTokenAccessObserver[size];
                }
            };

    /**
     * Ordinals are the message type numbers on the wire. The Proxy writes them and the Stub
     * switches on them, so they must stay in step with the other end.
     */
    private static final int ON_TRUST_TOKENS_ACCESSED_ORDINAL = 0;
    private static final int CLONE_ORDINAL = 1;

    /**
     * Receives incoming messages for a local implementation and turns each one into a method call.
     */
    static final class Stub extends Interface.Stub<TrustTokenAccessObserver> {
        Stub(Core core, TrustTokenAccessObserver impl) {
            super(core, impl);
        }

        @Override
        public boolean accept(Message message) {
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                MessageHeader header = messageWithHeader.getHeader();
                // Starting from NO_FLAG and copying only the header's own sync bit means the sync
                // setting never causes a mismatch. This path still expects no response flag.
                int flags = MessageHeader.NO_FLAG;
                if (header.hasFlag(MessageHeader.MESSAGE_IS_SYNC_FLAG)) {
                    flags |= MessageHeader.MESSAGE_IS_SYNC_FLAG;
                }
                if (!header.validateHeader(flags)) return false;
                // Dispatch on the ordinal. Each case decodes its params struct from the payload
                // and calls the implementation. An unknown type returns false, so the message
                // counts as unhandled.
                switch(header.getType()) {
                    case ON_TRUST_TOKENS_ACCESSED_ORDINAL: {
                        TrustTokenAccessObserverOnTrustTokensAccessedParams data = TrustTokenAccessObserverOnTrustTokensAccessedParams.deserialize(messageWithHeader.getPayload());
                        getImpl().onTrustTokensAccessed(data.details);
                        return true;
                    }
                    case CLONE_ORDINAL: {
                        TrustTokenAccessObserverCloneParams data = TrustTokenAccessObserverCloneParams.deserialize(messageWithHeader.getPayload());
                        // The request handle travels inside the message, so the implementation
                        // receives an endpoint it can bind to a further observer.
                        getImpl().clone(data.observer);
                        return true;
                    }
                    // Run-or-close-pipe control message.
                    case InterfaceControlMessagesConstants.RUN_OR_CLOSE_PIPE_MESSAGE_ID:
                        return InterfaceControlMessagesHelper.handleRunOrClosePipe(MANAGER, messageWithHeader);
                    default:
                        return false;
                }
            } catch (DeserializationException e) {
                // A payload that fails to decode is logged to stderr and reported as unhandled
                // instead of reaching the implementation.
                System.err.println(e.toString());
                return false;
            }
        }

        @Override
        public boolean acceptWithResponder(Message message, MessageReceiver receiver) {
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                MessageHeader header = messageWithHeader.getHeader();
                // This path requires the response flag. No observer method replies, so only the
                // control-message run request is dispatched here.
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

    static final class Proxy extends Interface.AbstractProxy implements TrustTokenAccessObserver.Proxy {
        Proxy(Core core, MessageReceiverWithResponder messageReceiver) {
            super(core, messageReceiver);
        }

        @Override
        public void onTrustTokensAccessed(TrustTokenAccessDetails details) {
            TrustTokenAccessObserverOnTrustTokensAccessedParams _message = new TrustTokenAccessObserverOnTrustTokensAccessedParams();
            _message.details = details;
            // Sent with accept rather than acceptWithResponder, under a header carrying only the
            // ordinal, because the call has no reply.
            getProxyHandler().getMessageReceiver().accept(_message.serializeWithHeader(getProxyHandler().getCore(), new MessageHeader(ON_TRUST_TOKENS_ACCESSED_ORDINAL)));
        }

        @Override
        public void clone(InterfaceRequest<TrustTokenAccessObserver> observer) {
            TrustTokenAccessObserverCloneParams _message = new TrustTokenAccessObserverCloneParams();
            _message.observer = observer;
            getProxyHandler().getMessageReceiver().accept(_message.serializeWithHeader(getProxyHandler().getCore(), new MessageHeader(CLONE_ORDINAL)));
        }
    }

    /**
     * Layout is an 8-byte header followed by one 8-byte pointer slot at offset 8, which gives the
     * size of 16. Decode and encode both use offset 8 for the details pointer.
     */
    static final class TrustTokenAccessObserverOnTrustTokensAccessedParams extends Struct {
        private static final int STRUCT_SIZE = 16;
        private static final DataHeader[] VERSION_ARRAY = {new DataHeader(16, 0)};
        private static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];
        public TrustTokenAccessDetails details;

        private TrustTokenAccessObserverOnTrustTokensAccessedParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public TrustTokenAccessObserverOnTrustTokensAccessedParams() {
            this(0);
        }

        public static TrustTokenAccessObserverOnTrustTokensAccessedParams deserialize(Message message) {
            return decode(new Decoder(message));
        }

        public static TrustTokenAccessObserverOnTrustTokensAccessedParams deserialize(ByteBuffer data) {
            return deserialize(new Message(data, new ArrayList<>()));
        }

        public static TrustTokenAccessObserverOnTrustTokensAccessedParams decode(Decoder decoder) {
            if (decoder == null) {
                return null;
            }
            // Depth is raised for the nested read and lowered in finally, so a failed header check
            // or nested decode still restores it.
            decoder.increaseStackDepth();
            TrustTokenAccessObserverOnTrustTokensAccessedParams result;
            try {
                DataHeader mainDataHeader = decoder.readAndValidateDataHeader(VERSION_ARRAY);
                int elementsOrVersion = mainDataHeader.elementsOrVersion;
                result = new TrustTokenAccessObserverOnTrustTokensAccessedParams(elementsOrVersion);
                // The pointer at offset 8 is read as not nullable, and the nested struct is
                // decoded at its target.
                result.details = TrustTokenAccessDetails.decode(decoder.readPointer(8, false));
            } finally {
                decoder.decreaseStackDepth();
            }
            return result;
        }

        @Override
        protected final void encode(Encoder encoder) {
            Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
            // Writes details at the same offset decode reads from. The false argument marks it as
            // not nullable.
            encoder0.encode(this.details, 8, false);
        }
    }

    /**
     * Same 16-byte layout, but the slot at offset 8 holds an interface request handle instead of a
     * struct pointer.
     */
    static final class TrustTokenAccessObserverCloneParams extends Struct {
        private static final int STRUCT_SIZE = 16;
        private static final DataHeader[] VERSION_ARRAY = {new DataHeader(16, 0)};
        private static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];
        public InterfaceRequest<TrustTokenAccessObserver> observer;

        private TrustTokenAccessObserverCloneParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public TrustTokenAccessObserverCloneParams() {
            this(0);
        }

        public static TrustTokenAccessObserverCloneParams deserialize(Message message) {
            return decode(new Decoder(message));
        }

        public static TrustTokenAccessObserverCloneParams deserialize(ByteBuffer data) {
            return deserialize(new Message(data, new ArrayList<>()));
        }

        public static TrustTokenAccessObserverCloneParams decode(Decoder decoder) {
            if (decoder == null) {
                return null;
            }
            decoder.increaseStackDepth();
            TrustTokenAccessObserverCloneParams result;
            try {
                DataHeader mainDataHeader = decoder.readAndValidateDataHeader(VERSION_ARRAY);
                int elementsOrVersion = mainDataHeader.elementsOrVersion;
                result = new TrustTokenAccessObserverCloneParams(elementsOrVersion);
                // Read from offset 8 with nullable set to false, matching the encode call below.
                result.observer = decoder.readInterfaceRequest(8, false);
            } finally {
                decoder.decreaseStackDepth();
            }
            return result;
        }

        @Override
        protected final void encode(Encoder encoder) {
            Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
            encoder0.encode(this.observer, 8, false);
        }
    }
}
