/*
 * Java bindings for the blink.mojom.DevToolsFrontend Mojo interface, which has two one-way
 * methods: one carries a string, and the other carries a string plus an associated-interface
 * field. Proxy turns each call into its own params struct and serializes it under a header tagged
 * with that method's ordinal. Stub reverses this: it validates the header, chooses the params
 * struct from the ordinal, decodes the payload and forwards the fields to the implementation in
 * parameter order. MANAGER supplies the interface name and version and builds proxies and stubs
 * for the runtime.
 */
package org.chromium.blink.mojom;

import java.nio.ByteBuffer;
import java.util.ArrayList;

import org.chromium.mojo.bindings.AssociatedInterfaceNotSupported;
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

class DevToolsFrontend_Internal {
    /**
     * Runtime metadata for this interface; its name string identifies the interface to the
     * bindings and must match the peer's.
     */
    public static final Interface.Manager<DevToolsFrontend, DevToolsFrontend.Proxy> MANAGER =
            new Interface.Manager<DevToolsFrontend, DevToolsFrontend.Proxy>() {
                @Override
                public String getName() {
                    return "blink.mojom.DevToolsFrontend";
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
                public Stub buildStub(Core core, DevToolsFrontend impl) {
                    return new Stub(core, impl);
                }

                @Override
                public DevToolsFrontend[] buildArray(int size) {
                    return new DevToolsFrontend[size];
                }
            };

    /**
     * Ordinals 0 and 1 tell the two methods apart on the wire; Proxy and Stub must use the same
     * mapping, or a message would be decoded with the wrong params struct.
     */
    private static final int SETUP_DEV_TOOLS_EXTENSION_API_ORDINAL = 0;
    private static final int SETUP_DEV_TOOLS_FRONTEND_ORDINAL = 1;

    static final class Stub extends Interface.Stub<DevToolsFrontend> {
        Stub(Core core, DevToolsFrontend impl) {
            super(core, impl);
        }

        /**
         * Dispatches one-way messages. A method call returns true once the implementation has been
         * called, while a failed header check, an unknown ordinal or a decode error yields false.
         */
        @Override
        public boolean accept(Message message) {
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                MessageHeader header = messageWithHeader.getHeader();
                // Only the sync bit is taken from the incoming header; the reply flag stays out of
                // the expected set because neither method returns a value.
                int flags = MessageHeader.NO_FLAG;
                if (header.hasFlag(MessageHeader.MESSAGE_IS_SYNC_FLAG)) {
                    flags |= MessageHeader.MESSAGE_IS_SYNC_FLAG;
                }
                if (!header.validateHeader(flags)) return false;
                switch(header.getType()) {
                    case SETUP_DEV_TOOLS_EXTENSION_API_ORDINAL: {
                        // Both cases decode the whole params struct before calling the
                        // implementation, so a DeserializationException stops the call before any
                        // side effect happens.
                        DevToolsFrontendSetupDevToolsExtensionApiParams data = DevToolsFrontendSetupDevToolsExtensionApiParams.deserialize(messageWithHeader.getPayload());
                        getImpl().setupDevToolsExtensionApi(data.extensionApi);
                        return true;
                    }
                    case SETUP_DEV_TOOLS_FRONTEND_ORDINAL: {
                        DevToolsFrontendSetupDevToolsFrontendParams data = DevToolsFrontendSetupDevToolsFrontendParams.deserialize(messageWithHeader.getPayload());
                        // Arguments are forwarded in declaration order, with the URL first and the
                        // associated handle second, matching the Proxy method's signature.
                        getImpl().setupDevToolsFrontend(data.fileSystemUrl, data.frontendHost);
                        return true;
                    }
                    // Run-or-close-pipe control message.
                    case InterfaceControlMessagesConstants.RUN_OR_CLOSE_PIPE_MESSAGE_ID:
                        // Pipe-control requests arrive on this same path and are delegated with
                        // MANAGER so the helper can use this interface's metadata.
                        return InterfaceControlMessagesHelper.handleRunOrClosePipe(MANAGER, messageWithHeader);
                    default:
                        return false;
                }
            } catch (DeserializationException e) {
                // The exception text goes to standard error and the message is reported as not
                // accepted.
                System.err.println(e.toString());
                return false;
            }
        }

        /**
         * Reply-expecting entry point; because neither method has a response, the run control
         * message is the only type served here.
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

    /**
     * Client side: each method builds its params struct and sends it as a single message without
     * waiting for anything back.
     */
    static final class Proxy extends Interface.AbstractProxy implements DevToolsFrontend.Proxy {
        Proxy(Core core, MessageReceiverWithResponder messageReceiver) {
            super(core, messageReceiver);
        }

        @Override
        public void setupDevToolsExtensionApi(String extensionApi) {
            DevToolsFrontendSetupDevToolsExtensionApiParams _message = new DevToolsFrontendSetupDevToolsExtensionApiParams();
            _message.extensionApi = extensionApi;
            // No responder is supplied, since setupDevToolsExtensionApi has no reply.
            getProxyHandler().getMessageReceiver().accept(_message.serializeWithHeader(getProxyHandler().getCore(), new MessageHeader(SETUP_DEV_TOOLS_EXTENSION_API_ORDINAL)));
        }

        @Override
        public void setupDevToolsFrontend(String fileSystemUrl, AssociatedInterfaceNotSupported frontendHost) {
            DevToolsFrontendSetupDevToolsFrontendParams _message = new DevToolsFrontendSetupDevToolsFrontendParams();
            _message.fileSystemUrl = fileSystemUrl;
            _message.frontendHost = frontendHost;
            // Both fields are serialized in one message, so the receiver gets the URL and the
            // frontendHost value together in a single call.
            getProxyHandler().getMessageReceiver().accept(_message.serializeWithHeader(getProxyHandler().getCore(), new MessageHeader(SETUP_DEV_TOOLS_FRONTEND_ORDINAL)));
        }
    }

    /**
     * Layout for setupDevToolsExtensionApi: an 8-byte data header plus one string pointer at
     * offset 8, which gives 16 bytes.
     */
    static final class DevToolsFrontendSetupDevToolsExtensionApiParams extends Struct {
        private static final int STRUCT_SIZE = 16;
        private static final DataHeader[] VERSION_ARRAY = {new DataHeader(16, 0)};
        private static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];
        public String extensionApi;

        private DevToolsFrontendSetupDevToolsExtensionApiParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public DevToolsFrontendSetupDevToolsExtensionApiParams() {
            this(0);
        }

        public static DevToolsFrontendSetupDevToolsExtensionApiParams deserialize(Message message) {
            return decode(new Decoder(message));
        }

        public static DevToolsFrontendSetupDevToolsExtensionApiParams deserialize(ByteBuffer data) {
            return deserialize(new Message(data, new ArrayList<>()));
        }

        /**
         * Same decode pattern as the other params structs: null in gives null out, the data header
         * is checked against VERSION_ARRAY, and the stack depth is restored in finally even if a
         * read throws.
         */
        public static DevToolsFrontendSetupDevToolsExtensionApiParams decode(Decoder decoder) {
            if (decoder == null) {
                return null;
            }
            decoder.increaseStackDepth();
            DevToolsFrontendSetupDevToolsExtensionApiParams result;
            try {
                DataHeader mainDataHeader = decoder.readAndValidateDataHeader(VERSION_ARRAY);
                int elementsOrVersion = mainDataHeader.elementsOrVersion;
                result = new DevToolsFrontendSetupDevToolsExtensionApiParams(elementsOrVersion);
                // The string is read as non-nullable, so a null pointer at offset 8 is a decode
                // error rather than a null field.
                result.extensionApi = decoder.readString(8, false);
            } finally {
                decoder.decreaseStackDepth();
            }
            return result;
        }

        /**
         * Writes the string at offset 8 as non-nullable, the same offset decode reads, so the two
         * must change together.
         */
        @Override
        protected final void encode(Encoder encoder) {
            Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
            encoder0.encode(this.extensionApi, 8, false);
        }
    }

    /**
     * Layout for setupDevToolsFrontend: an 8-byte header, the string pointer at offset 8 and the
     * frontendHost field at offset 16, for 24 bytes in total.
     */
    static final class DevToolsFrontendSetupDevToolsFrontendParams extends Struct {
        private static final int STRUCT_SIZE = 24;
        private static final DataHeader[] VERSION_ARRAY = {new DataHeader(24, 0)};
        private static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];
        public String fileSystemUrl;
        public AssociatedInterfaceNotSupported frontendHost;

        private DevToolsFrontendSetupDevToolsFrontendParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public DevToolsFrontendSetupDevToolsFrontendParams() {
            this(0);
        }

        public static DevToolsFrontendSetupDevToolsFrontendParams deserialize(Message message) {
            return decode(new Decoder(message));
        }

        public static DevToolsFrontendSetupDevToolsFrontendParams deserialize(ByteBuffer data) {
            return deserialize(new Message(data, new ArrayList<>()));
        }

        /**
         * Decodes the fields in offset order after the header check; the stack depth change is
         * undone in finally so a failed read leaves the decoder balanced.
         */
        public static DevToolsFrontendSetupDevToolsFrontendParams decode(Decoder decoder) {
            if (decoder == null) {
                return null;
            }
            decoder.increaseStackDepth();
            DevToolsFrontendSetupDevToolsFrontendParams result;
            try {
                DataHeader mainDataHeader = decoder.readAndValidateDataHeader(VERSION_ARRAY);
                int elementsOrVersion = mainDataHeader.elementsOrVersion;
                result = new DevToolsFrontendSetupDevToolsFrontendParams(elementsOrVersion);
                result.fileSystemUrl = decoder.readString(8, false);
                // The frontendHost field is read with readAssociatedServiceInterfaceNotSupported
                // at offset 16, as non-nullable.
                result.frontendHost = decoder.readAssociatedServiceInterfaceNotSupported(16, false);
            } finally {
                decoder.decreaseStackDepth();
            }
            return result;
        }

        /**
         * Writes the string at offset 8 and frontendHost at offset 16, the same offsets decode
         * reads; moving a field requires changing both methods and STRUCT_SIZE.
         */
        @Override
        protected final void encode(Encoder encoder) {
            Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
            encoder0.encode(this.fileSystemUrl, 8, false);
            encoder0.encode(this.frontendHost, 16, false);
        }
    }
}
