/*
 * Carries the DomStorageProvider interface over a message pipe in both directions. The Proxy packs
 * a bindDomStorage call into a params struct and sends it as a one-way message. The Stub validates
 * the incoming header, decodes the same struct and hands both handles to the implementation.
 * MANAGER is the factory the bindings use to build either side for a Core, and the Stub also
 * passes it to InterfaceControlMessagesHelper for pipe control messages. The struct's encode and
 * decode must use the same offsets and nullability, or a sent call will not decode on the other
 * side.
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

class DomStorageProvider_Internal {
    /**
     * Factory the bindings call to wrap a pipe endpoint in a Proxy or bind an implementation to a
     * Stub; its name and version are what the control-message helpers work with for this
     * interface.
     */
    public static final Interface.Manager<DomStorageProvider, DomStorageProvider.Proxy> MANAGER =
            new Interface.Manager<DomStorageProvider, DomStorageProvider.Proxy>() {
                @Override
                public String getName() {
                    return "blink.mojom.DomStorageProvider";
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
                public Stub buildStub(Core core, DomStorageProvider impl) {
                    return new Stub(core, impl);
                }

                @Override
                public DomStorageProvider[] buildArray(int size) {
                    return new DomStorageProvider[size];
                }
            };

    /**
     * Message type of bindDomStorage: the Proxy writes it into the header and the Stub's switch
     * matches on it, so both sides must agree on the value.
     */
    private static final int BIND_DOM_STORAGE_ORDINAL = 0;

    static final class Stub extends Interface.Stub<DomStorageProvider> {
        Stub(Core core, DomStorageProvider impl) {
            super(core, impl);
        }

        /**
         * One-way path: dispatches bindDomStorage and run-or-close-pipe control messages; an
         * invalid header, an unknown type or a payload that fails to decode all give false.
         */
        @Override
        public boolean accept(Message message) {
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                MessageHeader header = messageWithHeader.getHeader();
                // Expected flags start as none and take the sync bit from the header itself, so
                // sync and async one-way messages both pass, while a header asking for a response
                // (EXPECTS_RESPONSE against expected NO_FLAG) fails validation.
                int flags = MessageHeader.NO_FLAG;
                if (header.hasFlag(MessageHeader.MESSAGE_IS_SYNC_FLAG)) {
                    flags |= MessageHeader.MESSAGE_IS_SYNC_FLAG;
                }
                if (!header.validateHeader(flags)) return false;
                switch(header.getType()) {
                    case BIND_DOM_STORAGE_ORDINAL: {
                        // Both handles are read as non-nullable, so a payload missing either one
                        // throws here and the implementation is never called.
                        DomStorageProviderBindDomStorageParams data = DomStorageProviderBindDomStorageParams.deserialize(messageWithHeader.getPayload());
                        getImpl().bindDomStorage(data.interfaceRequest, data.domStorageClient);
                        return true;
                    }
                    // Run-or-close-pipe control message.
                    case InterfaceControlMessagesConstants.RUN_OR_CLOSE_PIPE_MESSAGE_ID:
                        return InterfaceControlMessagesHelper.handleRunOrClosePipe(MANAGER, messageWithHeader);
                    default:
                        return false;
                }
            } catch (DeserializationException e) {
                // Decode errors are logged and turned into a false return instead of reaching the
                // caller.
                System.err.println(e.toString());
                return false;
            }
        }

        /**
         * Responder path: no method here has a reply, so only the run control message is
         * dispatched; expected flags are EXPECTS_RESPONSE plus the header's own sync bit.
         */
        @Override
        public boolean acceptWithResponder(Message message, MessageReceiver receiver) {
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                MessageHeader header = messageWithHeader.getHeader();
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

    static final class Proxy extends Interface.AbstractProxy implements DomStorageProvider.Proxy {
        Proxy(Core core, MessageReceiverWithResponder messageReceiver) {
            super(core, messageReceiver);
        }

        @Override
        public void bindDomStorage(InterfaceRequest<DomStorage> interfaceRequest, DomStorageClient domStorageClient) {
            // Sent with accept and no responder; the header holds only the ordinal, which is what
            // the Stub's one-way path validates against.
            DomStorageProviderBindDomStorageParams _message = new DomStorageProviderBindDomStorageParams();
            _message.interfaceRequest = interfaceRequest;
            _message.domStorageClient = domStorageClient;
            getProxyHandler().getMessageReceiver().accept(_message.serializeWithHeader(getProxyHandler().getCore(), new MessageHeader(BIND_DOM_STORAGE_ORDINAL)));
        }
    }

    /**
     * Wire form of bindDomStorage's arguments: a 24-byte block whose first 8 bytes are the
     * DataHeader, with the DomStorage request at offset 8 and the DomStorageClient at offset 12.
     */
    static final class DomStorageProviderBindDomStorageParams extends Struct {
        private static final int STRUCT_SIZE = 24;
        private static final DataHeader[] VERSION_ARRAY = {new DataHeader(24, 0)};
        private static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];
        public InterfaceRequest<DomStorage> interfaceRequest;
        public DomStorageClient domStorageClient;

        private DomStorageProviderBindDomStorageParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public DomStorageProviderBindDomStorageParams() {
            this(0);
        }

        public static DomStorageProviderBindDomStorageParams deserialize(Message message) {
            return decode(new Decoder(message));
        }

        public static DomStorageProviderBindDomStorageParams deserialize(ByteBuffer data) {
            return deserialize(new Message(data, new ArrayList<>()));
        }

        /**
         * Returns null for a null decoder; the stack depth is raised before reading and lowered in
         * finally, so it stays balanced when a read throws.
         */
        public static DomStorageProviderBindDomStorageParams decode(Decoder decoder) {
            if (decoder == null) {
                return null;
            }
            decoder.increaseStackDepth();
            DomStorageProviderBindDomStorageParams result;
            try {
                // Accepts only the single known layout, size 24 version 0; the version read is
                // stored in the new struct.
                DataHeader mainDataHeader = decoder.readAndValidateDataHeader(VERSION_ARRAY);
                int elementsOrVersion = mainDataHeader.elementsOrVersion;
                result = new DomStorageProviderBindDomStorageParams(elementsOrVersion);
                result.interfaceRequest = decoder.readInterfaceRequest(8, false);
                result.domStorageClient = decoder.readServiceInterface(12, false, DomStorageClient.MANAGER);
            } finally {
                decoder.decreaseStackDepth();
            }
            return result;
        }

        @Override
        protected final void encode(Encoder encoder) {
            // Writes the header from DEFAULT_STRUCT_INFO, then the two handles at the same offsets
            // and non-nullable flags that decode reads with.
            Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
            encoder0.encode(this.interfaceRequest, 8, false);
            encoder0.encode(this.domStorageClient, 12, false, DomStorageClient.MANAGER);
        }
    }
}
