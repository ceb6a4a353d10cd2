/*
 * Carries SharedDictionaryAccessObserver calls over a Mojo message pipe. Proxy turns clone and
 * onSharedDictionaryAccessed into one-way messages by filling a params struct and serializing it
 * under that method's ordinal. Stub reads the header, picks the params struct for the same
 * ordinal, decodes it and calls the implementation. MANAGER ties both sides together and is also
 * handed to the control-message helpers. Neither method sends a reply, so the responder path
 * serves only control messages.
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

class SharedDictionaryAccessObserver_Internal {
    /**
     * The bindings identify the interface by this name and version, create each end of a pipe
     * through buildProxy and buildStub, and create typed arrays through buildArray.
     */
    public static final Interface.Manager<SharedDictionaryAccessObserver, SharedDictionaryAccessObserver.Proxy> MANAGER =
            new Interface.Manager<SharedDictionaryAccessObserver, SharedDictionaryAccessObserver.Proxy>() {
                @Override
                public String getName() {
                    return "network.mojom.SharedDictionaryAccessObserver";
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
                public Stub buildStub(Core core, SharedDictionaryAccessObserver impl) {
                    return new Stub(core, impl);
                }

                @Override
                public SharedDictionaryAccessObserver[] buildArray(int size) {
                    return new SharedDictionaryAccessObserver[size];
                }
            };

    /**
     * Both ends must agree on these message type numbers: Proxy writes them into headers and Stub
     * switches on them.
     */
    private static final int CLONE_ORDINAL = 0;
    private static final int ON_SHARED_DICTIONARY_ACCESSED_ORDINAL = 1;

    static final class Stub extends Interface.Stub<SharedDictionaryAccessObserver> {
        Stub(Core core, SharedDictionaryAccessObserver impl) {
            super(core, impl);
        }

        @Override
        public boolean accept(Message message) {
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                MessageHeader header = messageWithHeader.getHeader();
                // Expected flags start empty and take the sync bit only when the header carries
                // it, so a one-way call passes validation whether or not it is sync.
                int flags = MessageHeader.NO_FLAG;
                if (header.hasFlag(MessageHeader.MESSAGE_IS_SYNC_FLAG)) {
                    flags |= MessageHeader.MESSAGE_IS_SYNC_FLAG;
                }
                if (!header.validateHeader(flags)) return false;
                switch(header.getType()) {
                    case CLONE_ORDINAL: {
                        // The payload is decoded with the params struct for this ordinal; a
                        // malformed payload throws DeserializationException, which is caught
                        // below.
                        SharedDictionaryAccessObserverCloneParams data = SharedDictionaryAccessObserverCloneParams.deserialize(messageWithHeader.getPayload());
                        getImpl().clone(data.observer);
                        // Returning true tells the caller the message was handled.
                        return true;
                    }
                    case ON_SHARED_DICTIONARY_ACCESSED_ORDINAL: {
                        SharedDictionaryAccessObserverOnSharedDictionaryAccessedParams data = SharedDictionaryAccessObserverOnSharedDictionaryAccessedParams.deserialize(messageWithHeader.getPayload());
                        getImpl().onSharedDictionaryAccessed(data.details);
                        return true;
                    }
                    // Run-or-close-pipe control message.
                    case InterfaceControlMessagesConstants.RUN_OR_CLOSE_PIPE_MESSAGE_ID:
                        // Control messages from the bindings layer are answered by the shared
                        // helper, which is given MANAGER to describe this interface.
                        return InterfaceControlMessagesHelper.handleRunOrClosePipe(MANAGER, messageWithHeader);
                    default:
                        // An unknown ordinal is reported as not accepted.
                        return false;
                }
            } catch (DeserializationException e) {
                // A decoding failure is printed to standard error and turned into a false return
                // instead of propagating.
                System.err.println(e.toString());
                return false;
            }
        }

        @Override
        public boolean acceptWithResponder(Message message, MessageReceiver receiver) {
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                MessageHeader header = messageWithHeader.getHeader();
                // On this path the expects-response flag is required, optionally with the sync
                // bit; since neither method replies, only the run control message is dispatched.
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

    static final class Proxy extends Interface.AbstractProxy implements SharedDictionaryAccessObserver.Proxy {
        Proxy(Core core, MessageReceiverWithResponder messageReceiver) {
            super(core, messageReceiver);
        }

        @Override
        public void clone(InterfaceRequest<SharedDictionaryAccessObserver> observer) {
            SharedDictionaryAccessObserverCloneParams _message = new SharedDictionaryAccessObserverCloneParams();
            _message.observer = observer;
            // The params are serialized under CLONE_ORDINAL and sent with accept rather than
            // acceptWithResponder, because clone gets no reply.
            getProxyHandler().getMessageReceiver().accept(_message.serializeWithHeader(getProxyHandler().getCore(), new MessageHeader(CLONE_ORDINAL)));
        }

        @Override
        public void onSharedDictionaryAccessed(SharedDictionaryAccessDetails details) {
            SharedDictionaryAccessObserverOnSharedDictionaryAccessedParams _message = new SharedDictionaryAccessObserverOnSharedDictionaryAccessedParams();
            _message.details = details;
            // Same pattern as clone, with ON_SHARED_DICTIONARY_ACCESSED_ORDINAL as the message
            // type.
            getProxyHandler().getMessageReceiver().accept(_message.serializeWithHeader(getProxyHandler().getCore(), new MessageHeader(ON_SHARED_DICTIONARY_ACCESSED_ORDINAL)));
        }
    }

    /**
     * Layout is the 8-byte header followed by an 8-byte slot at offset 8 for the interface
     * request, 16 bytes in all.
     */
    static final class SharedDictionaryAccessObserverCloneParams extends Struct {
        private static final int STRUCT_SIZE = 16;
        private static final DataHeader[] VERSION_ARRAY = {new DataHeader(16, 0)};
        private static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];
        public InterfaceRequest<SharedDictionaryAccessObserver> observer;

        private SharedDictionaryAccessObserverCloneParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public SharedDictionaryAccessObserverCloneParams() {
            this(0);
        }

        public static SharedDictionaryAccessObserverCloneParams deserialize(Message message) {
            return decode(new Decoder(message));
        }

        public static SharedDictionaryAccessObserverCloneParams deserialize(ByteBuffer data) {
            return deserialize(new Message(data, new ArrayList<>()));
        }

        public static SharedDictionaryAccessObserverCloneParams decode(Decoder decoder) {
            if (decoder == null) {
                return null;
            }
            decoder.increaseStackDepth();
            SharedDictionaryAccessObserverCloneParams result;
            try {
                DataHeader mainDataHeader = decoder.readAndValidateDataHeader(VERSION_ARRAY);
                int elementsOrVersion = mainDataHeader.elementsOrVersion;
                result = new SharedDictionaryAccessObserverCloneParams(elementsOrVersion);
                // Passing false makes the request non-nullable, so an invalid handle at offset 8
                // fails decoding.
                result.observer = decoder.readInterfaceRequest(8, false);
            } finally {
                decoder.decreaseStackDepth();
            }
            return result;
        }

        @Override
        protected final void encode(Encoder encoder) {
            Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
            // Encoding uses the same offset 8 and the same non-nullable flag as decode, so both
            // sides read one layout.
            encoder0.encode(this.observer, 8, false);
        }
    }

    /**
     * Holds a pointer at offset 8 to the nested details struct, after the 8-byte header, 16 bytes
     * in all.
     */
    static final class SharedDictionaryAccessObserverOnSharedDictionaryAccessedParams extends Struct {
        private static final int STRUCT_SIZE = 16;
        private static final DataHeader[] VERSION_ARRAY = {new DataHeader(16, 0)};
        private static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];
        public SharedDictionaryAccessDetails details;

        private SharedDictionaryAccessObserverOnSharedDictionaryAccessedParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public SharedDictionaryAccessObserverOnSharedDictionaryAccessedParams() {
            this(0);
        }

        public static SharedDictionaryAccessObserverOnSharedDictionaryAccessedParams deserialize(Message message) {
            return decode(new Decoder(message));
        }

        public static SharedDictionaryAccessObserverOnSharedDictionaryAccessedParams deserialize(ByteBuffer data) {
            return deserialize(new Message(data, new ArrayList<>()));
        }

        public static SharedDictionaryAccessObserverOnSharedDictionaryAccessedParams decode(Decoder decoder) {
            if (decoder == null) {
                return null;
            }
            decoder.increaseStackDepth();
            SharedDictionaryAccessObserverOnSharedDictionaryAccessedParams result;
            try {
                DataHeader mainDataHeader = decoder.readAndValidateDataHeader(VERSION_ARRAY);
                int elementsOrVersion = mainDataHeader.elementsOrVersion;
                result = new SharedDictionaryAccessObserverOnSharedDictionaryAccessedParams(elementsOrVersion);
                // readPointer follows the non-nullable pointer at offset 8 and returns a decoder
                // for the nested struct, which SharedDictionaryAccessDetails.decode then reads.
                result.details = SharedDictionaryAccessDetails.decode(decoder.readPointer(8, false));
            } finally {
                decoder.decreaseStackDepth();
            }
            return result;
        }

        @Override
        protected final void encode(Encoder encoder) {
            Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
            // Writes a pointer at offset 8 and serializes the nested details struct it points to.
            encoder0.encode(this.details, 8, false);
        }
    }
}
