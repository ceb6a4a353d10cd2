/*
 * Mojo bindings for a factory with one one-way call that asks the receiver to create a dedicated
 * worker host and start loading its script. Proxy packs the seven arguments into the params struct
 * and sends it with the call's ordinal and no response flag. Stub.accept validates the header,
 * decodes that struct and passes its fields to the implementation in the same order;
 * acceptWithResponder handles only the run control message, since the call has no reply. The
 * params struct's encode and decode share fixed offsets that define the wire layout.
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
import org.chromium.url.mojom.Url;

class DedicatedWorkerHostFactory_Internal {
    /**
     * Shared by both Stub paths through the control-message helpers; it reports the interface name
     * and version 0 and creates the Stub and Proxy.
     */
    public static final Interface.Manager<DedicatedWorkerHostFactory, DedicatedWorkerHostFactory.Proxy> MANAGER =
            new Interface.Manager<DedicatedWorkerHostFactory, DedicatedWorkerHostFactory.Proxy>() {
                @Override
                public String getName() {
                    return "blink.mojom.DedicatedWorkerHostFactory";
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
                public Stub buildStub(Core core, DedicatedWorkerHostFactory impl) {
                    return new Stub(core, impl);
                }

                @Override
                public DedicatedWorkerHostFactory[] buildArray(int size) {
                    return new DedicatedWorkerHostFactory[size];
                }
            };

    /**
     * Message type of the single call; Proxy writes it and Stub.accept switches on it.
     */
    private static final int CREATE_WORKER_HOST_AND_START_SCRIPT_LOAD_ORDINAL = 0;

    static final class Stub extends Interface.Stub<DedicatedWorkerHostFactory> {
        Stub(Core core, DedicatedWorkerHostFactory impl) {
            super(core, impl);
        }

        @Override
        public boolean accept(Message message) {
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                MessageHeader header = messageWithHeader.getHeader();
                // Expected flags are none, plus the sync bit only when the header carries it,
                // because the call is one-way.
                int flags = MessageHeader.NO_FLAG;
                if (header.hasFlag(MessageHeader.MESSAGE_IS_SYNC_FLAG)) {
                    flags |= MessageHeader.MESSAGE_IS_SYNC_FLAG;
                }
                if (!header.validateHeader(flags)) return false;
                switch(header.getType()) {
                    case CREATE_WORKER_HOST_AND_START_SCRIPT_LOAD_ORDINAL: {
                        // Decoding fully before the call means a malformed payload throws and the
                        // implementation is never reached.
                        DedicatedWorkerHostFactoryCreateWorkerHostAndStartScriptLoadParams data = DedicatedWorkerHostFactoryCreateWorkerHostAndStartScriptLoadParams.deserialize(messageWithHeader.getPayload());
                        getImpl().createWorkerHostAndStartScriptLoad(data.token, data.scriptUrl, data.credentialsMode, data.fetchClientSettingsObject, data.blobUrlToken, data.client, data.clientCrossOriginMojoParam);
                        return true;
                    }
                    // Run-or-close-pipe control message.
                    case InterfaceControlMessagesConstants.RUN_OR_CLOSE_PIPE_MESSAGE_ID:
                        return InterfaceControlMessagesHelper.handleRunOrClosePipe(MANAGER, messageWithHeader);
                    // Any other type, including unknown ordinals, is refused with false.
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
                // Responding messages must carry expects-response; the factory call never does, so
                // it returns false on this path.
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

    static final class Proxy extends Interface.AbstractProxy implements DedicatedWorkerHostFactory.Proxy {
        Proxy(Core core, MessageReceiverWithResponder messageReceiver) {
            super(core, messageReceiver);
        }

        @Override
        public void createWorkerHostAndStartScriptLoad(DedicatedWorkerToken token, Url scriptUrl, int credentialsMode, FetchClientSettingsObject fetchClientSettingsObject, BlobUrlToken blobUrlToken, DedicatedWorkerHostFactoryClient client, int clientCrossOriginMojoParam) {
            DedicatedWorkerHostFactoryCreateWorkerHostAndStartScriptLoadParams _message = new DedicatedWorkerHostFactoryCreateWorkerHostAndStartScriptLoadParams();
            _message.token = token;
            _message.scriptUrl = scriptUrl;
            _message.credentialsMode = credentialsMode;
            _message.fetchClientSettingsObject = fetchClientSettingsObject;
            _message.blobUrlToken = blobUrlToken;
            _message.client = client;
            _message.clientCrossOriginMojoParam = clientCrossOriginMojoParam;
            // No expects-response flag and no responder, so the caller gets no completion or
            // failure signal from the receiver.
            getProxyHandler().getMessageReceiver().accept(_message.serializeWithHeader(getProxyHandler().getCore(), new MessageHeader(CREATE_WORKER_HOST_AND_START_SCRIPT_LOAD_ORDINAL)));
        }
    }

    static final class DedicatedWorkerHostFactoryCreateWorkerHostAndStartScriptLoadParams extends Struct {
        /**
         * 56 bytes: the 8-byte header, then the token pointer at 8, the scriptUrl pointer at 16,
         * the two ints sharing the 8-byte slot at 24 and 28, the settings pointer at 32, and the
         * two interfaces at 40 and 48, each taking 8 bytes; 48 + 8 = 56.
         */
        private static final int STRUCT_SIZE = 56;
        private static final DataHeader[] VERSION_ARRAY = {new DataHeader(56, 0)};
        private static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];
        public DedicatedWorkerToken token;
        public Url scriptUrl;
        /**
         * Stored as a plain int; its allowed values are not checked here.
         */
        public int credentialsMode;
        public FetchClientSettingsObject fetchClientSettingsObject;
        public BlobUrlToken blobUrlToken;
        public DedicatedWorkerHostFactoryClient client;
        /**
         * Also a plain int, placed at offset 28 next to credentialsMode rather than after client.
         */
        public int clientCrossOriginMojoParam;

        private DedicatedWorkerHostFactoryCreateWorkerHostAndStartScriptLoadParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public DedicatedWorkerHostFactoryCreateWorkerHostAndStartScriptLoadParams() {
            this(0);
        }

        public static DedicatedWorkerHostFactoryCreateWorkerHostAndStartScriptLoadParams deserialize(Message message) {
            return decode(new Decoder(message));
        }

        public static DedicatedWorkerHostFactoryCreateWorkerHostAndStartScriptLoadParams deserialize(ByteBuffer data) {
            // Wraps raw bytes in a Message with an empty handle list and then decodes as above.
            return deserialize(new Message(data, new ArrayList<>()));
        }

        public static DedicatedWorkerHostFactoryCreateWorkerHostAndStartScriptLoadParams decode(Decoder decoder) {
            if (decoder == null) {
                return null;
            }
            // A null decoder yields null; the stack depth raised here is lowered in finally even
            // when a field read throws.
            decoder.increaseStackDepth();
            DedicatedWorkerHostFactoryCreateWorkerHostAndStartScriptLoadParams result;
            try {
                DataHeader mainDataHeader = decoder.readAndValidateDataHeader(VERSION_ARRAY);
                int elementsOrVersion = mainDataHeader.elementsOrVersion;
                result = new DedicatedWorkerHostFactoryCreateWorkerHostAndStartScriptLoadParams(elementsOrVersion);
                // All three pointer reads and both interface reads pass false, so none of these
                // fields is nullable on the wire, matching encode.
                result.token = DedicatedWorkerToken.decode(decoder.readPointer(8, false));
                result.scriptUrl = Url.decode(decoder.readPointer(16, false));
                result.credentialsMode = decoder.readInt(24);
                result.fetchClientSettingsObject = FetchClientSettingsObject.decode(decoder.readPointer(32, false));
                // Each interface is read with its own MANAGER so the decoder can build a proxy of
                // the right type from the handle.
                result.blobUrlToken = decoder.readServiceInterface(40, false, BlobUrlToken.MANAGER);
                result.client = decoder.readServiceInterface(48, false, DedicatedWorkerHostFactoryClient.MANAGER);
                // Read last but stored at 28, inside the slot credentialsMode opens at 24; only
                // the offset, not the order of reads, places it.
                result.clientCrossOriginMojoParam = decoder.readInt(28);
            } finally {
                decoder.decreaseStackDepth();
            }
            return result;
        }

        @Override
        protected final void encode(Encoder encoder) {
            // Encode writes the same offsets decode reads; changing one without the other makes
            // the two sides read different bytes.
            Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
            encoder0.encode(this.token, 8, false);
            encoder0.encode(this.scriptUrl, 16, false);
            encoder0.encode(this.credentialsMode, 24);
            encoder0.encode(this.fetchClientSettingsObject, 32, false);
            // Interfaces are encoded with the same managers the decode side uses at offsets 40 and
            // 48.
            encoder0.encode(this.blobUrlToken, 40, false, BlobUrlToken.MANAGER);
            encoder0.encode(this.client, 48, false, DedicatedWorkerHostFactoryClient.MANAGER);
            encoder0.encode(this.clientCrossOriginMojoParam, 28);
        }
    }
}
