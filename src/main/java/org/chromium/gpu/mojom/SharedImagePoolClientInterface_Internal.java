/*
 * Implements the Mojo plumbing for the pool client interface. MANAGER names the interface and
 * builds proxies and stubs. The Proxy turns an onClearPool call into a message with ordinal 0 and
 * an empty parameter struct. The Stub validates incoming headers, decodes that struct and calls
 * the implementation, and it hands interface-control messages to the shared helper together with
 * MANAGER. No method here sends a response.
 */
package org.chromium.gpu.mojom;

import java.nio.ByteBuffer;
import java.util.ArrayList;

import org.chromium.mojo.bindings.DataHeader;
import org.chromium.mojo.bindings.Decoder;
import org.chromium.mojo.bindings.DeserializationException;
import org.chromium.mojo.bindings.Encoder;
import org.chromium.mojo.bindings.Interface;
import org.chromium.mojo.bindings.Message;
import org.chromium.mojo.bindings.MessageReceiver;
import org.chromium.mojo.bindings.Struct;
import org.chromium.mojo.bindings.interfacecontrol.InterfaceControlMessagesConstants;
import org.chromium.mojo.system.Core;

class SharedImagePoolClientInterface_Internal {

    /**
     * The Stub passes this manager to the interface-control helpers, so its name and version 0 are
     * what describe this interface to them.
     */
    public static final Interface.Manager<SharedImagePoolClientInterface, SharedImagePoolClientInterface.Proxy> MANAGER = new Interface.Manager<SharedImagePoolClientInterface, SharedImagePoolClientInterface.Proxy>() {

        public String getName() {
            return "gpu.mojom.SharedImagePoolClientInterface";
        }

        public int getVersion() {
            return 0;
        }

        public Proxy buildProxy(Core core, org.chromium.mojo.bindings.MessageReceiverWithResponder messageReceiver) {
            return new Proxy(core, messageReceiver);
        }

        public Stub buildStub(Core core, SharedImagePoolClientInterface impl) {
            return new Stub(core, impl);
        }

        public SharedImagePoolClientInterface[] buildArray(int size) {
            return new SharedImagePoolClientInterface[size];
        }
    };
    /**
     * The Proxy puts this ordinal in the header and the Stub's switch matches on it, so both ends
     * must agree on it.
     */
    private static final int ON_CLEAR_POOL_ORDINAL = 0;

    static final class Proxy extends Interface.AbstractProxy implements SharedImagePoolClientInterface.Proxy {

        Proxy(Core core, org.chromium.mojo.bindings.MessageReceiverWithResponder messageReceiver) {
            super(core, messageReceiver);
        }

        /**
         * The message goes out through accept rather than acceptWithResponder, so the call returns
         * at once and no reply is awaited.
         */
        @Override
        public void onClearPool() {

            SharedImagePoolClientInterfaceOnClearPoolParams _message = new SharedImagePoolClientInterfaceOnClearPoolParams();

            getProxyHandler().getMessageReceiver().accept(_message.serializeWithHeader(
                    getProxyHandler().getCore(),
                    new org.chromium.mojo.bindings.MessageHeader(
                            ON_CLEAR_POOL_ORDINAL)));

        }

    }

    static final class Stub extends Interface.Stub<SharedImagePoolClientInterface> {

        Stub(Core core, SharedImagePoolClientInterface impl) {
            super(core, impl);
        }

        @Override
        public boolean accept(Message message) {

            try {
                org.chromium.mojo.bindings.ServiceMessage messageWithHeader = message.asServiceMessage();
                org.chromium.mojo.bindings.MessageHeader header = messageWithHeader.getHeader();
                // The allowed flags start at NO_FLAG and gain only the sync flag, so a header that
                // asks for a response fails validateHeader here.
                int flags = org.chromium.mojo.bindings.MessageHeader.NO_FLAG;
                if (header.hasFlag(org.chromium.mojo.bindings.MessageHeader.MESSAGE_IS_SYNC_FLAG)) {
                    flags = flags | org.chromium.mojo.bindings.MessageHeader.MESSAGE_IS_SYNC_FLAG;
                }
                if (!header.validateHeader(flags)) {
                    return false;
                }
                // An unknown message type returns false rather than throwing.
                switch(header.getType()) {

                    case org.chromium.mojo.bindings.interfacecontrol.InterfaceControlMessagesConstants.RUN_OR_CLOSE_PIPE_MESSAGE_ID:
                        return org.chromium.mojo.bindings.InterfaceControlMessagesHelper.handleRunOrClosePipe(MANAGER, messageWithHeader);

                    case ON_CLEAR_POOL_ORDINAL:
                        // The decoded params are thrown away, but decoding still runs, so a
                        // malformed payload throws before the implementation is called.
                        SharedImagePoolClientInterfaceOnClearPoolParams.deserialize(messageWithHeader.getPayload());
                        getImpl().onClearPool();
                        return true;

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
                org.chromium.mojo.bindings.ServiceMessage messageWithHeader = message.asServiceMessage();
                org.chromium.mojo.bindings.MessageHeader header = messageWithHeader.getHeader();
                // Here the expects-response flag is part of the required flags, so only messages
                // that want a reply pass validation.
                int flags = org.chromium.mojo.bindings.MessageHeader.MESSAGE_EXPECTS_RESPONSE_FLAG;
                if (header.hasFlag(org.chromium.mojo.bindings.MessageHeader.MESSAGE_IS_SYNC_FLAG)) {
                    flags = flags | org.chromium.mojo.bindings.MessageHeader.MESSAGE_IS_SYNC_FLAG;
                }
                if (!header.validateHeader(flags)) {
                    return false;
                }
                switch(header.getType()) {

                    // The control RUN message is the only request accepted with a responder, and
                    // onClearPool never arrives on this path.
                    case org.chromium.mojo.bindings.interfacecontrol.InterfaceControlMessagesConstants.RUN_MESSAGE_ID:
                        return org.chromium.mojo.bindings.InterfaceControlMessagesHelper.handleRun(getCore(), MANAGER, messageWithHeader, receiver);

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
     * This is the parameter struct for onClearPool; it has no fields, so its 8 bytes are just the
     * header.
     */
    static final class SharedImagePoolClientInterfaceOnClearPoolParams extends Struct {

        private static final int STRUCT_SIZE = 8;
        private static final DataHeader[] VERSION_ARRAY = new DataHeader[]{new DataHeader(8, 0)};
        private static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];

        private  SharedImagePoolClientInterfaceOnClearPoolParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public  SharedImagePoolClientInterfaceOnClearPoolParams() {
            this(0);
        }

        public static SharedImagePoolClientInterfaceOnClearPoolParams deserialize(Message message) {
            return decode(new Decoder(message));
        }

        public static SharedImagePoolClientInterfaceOnClearPoolParams deserialize(ByteBuffer data) {
            return deserialize(new Message(data, new ArrayList<>()));
        }

        public static SharedImagePoolClientInterfaceOnClearPoolParams decode(Decoder decoder) {
            if (decoder == null) {
                return null;
            }
            decoder.increaseStackDepth();
            try {
                SharedImagePoolClientInterfaceOnClearPoolParams result;
                DataHeader mainDataHeader = decoder.readAndValidateDataHeader(VERSION_ARRAY);
                int elementsOrVersion = mainDataHeader.elementsOrVersion;
                // Nothing follows the header, so the result holds only the version that was read.
                result = new SharedImagePoolClientInterfaceOnClearPoolParams(elementsOrVersion);

                return result;
            } finally {
                decoder.decreaseStackDepth();
            }
        }

        @Override
        protected final void encode(Encoder encoder) {
            // Writing the header is the whole encoding; the returned encoder is unused because
            // there are no fields.
            encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);

        }


    }
}
