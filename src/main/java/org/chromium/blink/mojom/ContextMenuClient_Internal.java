/*
 * Delivers the two calls of the ContextMenuClient interface over a Mojo message pipe.
 * contextMenuClosed carries a Url and an Impression; customContextMenuAction carries one int.
 * Proxy encodes each call into its params struct under a header holding the method ordinal and
 * sends it without waiting for a reply. Stub validates the header, decodes the struct for that
 * ordinal and passes its fields to the implementation. MANAGER supplies the Proxy and Stub
 * factories and is handed to the control-message helpers.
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

class ContextMenuClient_Internal {
    /**
     * Descriptor and factory shared by both ends; the control-message helpers in Stub are given
     * this same object.
     */
    public static final Interface.Manager<ContextMenuClient, ContextMenuClient.Proxy> MANAGER =
            new Interface.Manager<ContextMenuClient, ContextMenuClient.Proxy>() {
                @Override
                public String getName() {
                    return "blink.mojom.ContextMenuClient";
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
                public Stub buildStub(Core core, ContextMenuClient impl) {
                    return new Stub(core, impl);
                }

                // Generic code cannot create an array of a type parameter, so the manager builds a
                // typed array of the requested size.
                @Override
                public ContextMenuClient[] buildArray(int size) {
                    return new ContextMenuClient[size];
                }
            };

    /**
     * Message type values written by Proxy and matched by Stub's switch; both ends must agree on
     * them.
     */
    private static final int CONTEXT_MENU_CLOSED_ORDINAL = 0;
    private static final int CUSTOM_CONTEXT_MENU_ACTION_ORDINAL = 1;

    static final class Stub extends Interface.Stub<ContextMenuClient> {
        Stub(Core core, ContextMenuClient impl) {
            super(core, impl);
        }

        /**
         * Handles messages that expect no reply; any false return means the message was not
         * handled.
         */
        @Override
        public boolean accept(Message message) {
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                MessageHeader header = messageWithHeader.getHeader();
                // The sync flag is taken from the header itself, so validation does not depend on
                // whether the sender marked the call sync.
                int flags = MessageHeader.NO_FLAG;
                if (header.hasFlag(MessageHeader.MESSAGE_IS_SYNC_FLAG)) {
                    flags |= MessageHeader.MESSAGE_IS_SYNC_FLAG;
                }
                if (!header.validateHeader(flags)) return false;
                switch(header.getType()) {
                    // The URL and the Impression are both read as non-nullable pointers and passed
                    // to the implementation in that order.
                    case CONTEXT_MENU_CLOSED_ORDINAL: {
                        ContextMenuClientContextMenuClosedParams data = ContextMenuClientContextMenuClosedParams.deserialize(messageWithHeader.getPayload());
                        getImpl().contextMenuClosed(data.resulting_url, data.origin);
                        return true;
                    }
                    case CUSTOM_CONTEXT_MENU_ACTION_ORDINAL: {
                        ContextMenuClientCustomContextMenuActionParams data = ContextMenuClientCustomContextMenuActionParams.deserialize(messageWithHeader.getPayload());
                        // The int is passed on unchanged; no range check is made here, so any int
                        // value the sender wrote reaches the implementation.
                        getImpl().customContextMenuAction(data.action);
                        return true;
                    }
                    // Run-or-close-pipe control message.
                    case InterfaceControlMessagesConstants.RUN_OR_CLOSE_PIPE_MESSAGE_ID:
                        // The run-or-close-pipe control message goes to the shared helper and
                        // never reaches the implementation.
                        return InterfaceControlMessagesHelper.handleRunOrClosePipe(MANAGER, messageWithHeader);
                    // Unknown types are refused with false rather than ignored.
                    default:
                        return false;
                }
            } catch (DeserializationException e) {
                // A payload that fails to decode is printed to standard error and refused; the
                // exception does not leave accept.
                System.err.println(e.toString());
                return false;
            }
        }

        /**
         * Neither method of this interface has a reply, so both ordinals fall to default here;
         * only the run control message is answered.
         */
        @Override
        public boolean acceptWithResponder(Message message, MessageReceiver receiver) {
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                MessageHeader header = messageWithHeader.getHeader();
                // The expects-response flag is required on this path, plus the sync flag when the
                // header has it.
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
     * Sending end: each method copies its arguments into a new params struct and sends it one way
     * through accept.
     */
    static final class Proxy extends Interface.AbstractProxy implements ContextMenuClient.Proxy {
        Proxy(Core core, MessageReceiverWithResponder messageReceiver) {
            super(core, messageReceiver);
        }

        @Override
        public void contextMenuClosed(Url resulting_url, Impression origin) {
            ContextMenuClientContextMenuClosedParams _message = new ContextMenuClientContextMenuClosedParams();
            _message.resulting_url = resulting_url;
            _message.origin = origin;
            // The header carries only the ordinal, without the expects-response flag, matching
            // what Stub.accept validates.
            getProxyHandler().getMessageReceiver().accept(_message.serializeWithHeader(getProxyHandler().getCore(), new MessageHeader(CONTEXT_MENU_CLOSED_ORDINAL)));
        }

        @Override
        public void customContextMenuAction(int action) {
            ContextMenuClientCustomContextMenuActionParams _message = new ContextMenuClientCustomContextMenuActionParams();
            _message.action = action;
            getProxyHandler().getMessageReceiver().accept(_message.serializeWithHeader(getProxyHandler().getCore(), new MessageHeader(CUSTOM_CONTEXT_MENU_ACTION_ORDINAL)));
        }
    }

    /**
     * Wire struct for contextMenuClosed: 8-byte header, then pointer slots at offset 8 for the Url
     * and 16 for the Impression, giving 24 bytes.
     */
    static final class ContextMenuClientContextMenuClosedParams extends Struct {
        private static final int STRUCT_SIZE = 24;
        private static final DataHeader[] VERSION_ARRAY = {new DataHeader(24, 0)};
        private static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];
        public Url resulting_url;
        public Impression origin;

        private ContextMenuClientContextMenuClosedParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public ContextMenuClientContextMenuClosedParams() {
            this(0);
        }

        public static ContextMenuClientContextMenuClosedParams deserialize(Message message) {
            return decode(new Decoder(message));
        }

        public static ContextMenuClientContextMenuClosedParams deserialize(ByteBuffer data) {
            return deserialize(new Message(data, new ArrayList<>()));
        }

        /**
         * A null decoder yields null. Stack depth is restored in finally even when decoding throws
         * part way through.
         */
        public static ContextMenuClientContextMenuClosedParams decode(Decoder decoder) {
            if (decoder == null) {
                return null;
            }
            decoder.increaseStackDepth();
            ContextMenuClientContextMenuClosedParams result;
            try {
                DataHeader mainDataHeader = decoder.readAndValidateDataHeader(VERSION_ARRAY);
                int elementsOrVersion = mainDataHeader.elementsOrVersion;
                result = new ContextMenuClientContextMenuClosedParams(elementsOrVersion);
                result.resulting_url = Url.decode(decoder.readPointer(8, false));
                // The Impression is decoded by its own decode from the pointer at offset 16; false
                // marks it non-nullable.
                result.origin = Impression.decode(decoder.readPointer(16, false));
            } finally {
                decoder.decreaseStackDepth();
            }
            return result;
        }

        /**
         * Offsets match decode: Url at 8, Impression at 16.
         */
        @Override
        protected final void encode(Encoder encoder) {
            Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
            encoder0.encode(this.resulting_url, 8, false);
            encoder0.encode(this.origin, 16, false);
        }
    }

    /**
     * Wire struct for customContextMenuAction: the 4-byte int at offset 8 ends at byte 12, and the
     * size is 16, the next multiple of 8.
     */
    static final class ContextMenuClientCustomContextMenuActionParams extends Struct {
        private static final int STRUCT_SIZE = 16;
        private static final DataHeader[] VERSION_ARRAY = {new DataHeader(16, 0)};
        private static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];
        public int action;

        private ContextMenuClientCustomContextMenuActionParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public ContextMenuClientCustomContextMenuActionParams() {
            this(0);
        }

        public static ContextMenuClientCustomContextMenuActionParams deserialize(Message message) {
            return decode(new Decoder(message));
        }

        public static ContextMenuClientCustomContextMenuActionParams deserialize(ByteBuffer data) {
            return deserialize(new Message(data, new ArrayList<>()));
        }

        public static ContextMenuClientCustomContextMenuActionParams decode(Decoder decoder) {
            if (decoder == null) {
                return null;
            }
            decoder.increaseStackDepth();
            ContextMenuClientCustomContextMenuActionParams result;
            try {
                DataHeader mainDataHeader = decoder.readAndValidateDataHeader(VERSION_ARRAY);
                int elementsOrVersion = mainDataHeader.elementsOrVersion;
                result = new ContextMenuClientCustomContextMenuActionParams(elementsOrVersion);
                // Reads the int at offset 8, the first byte after the data header.
                result.action = decoder.readInt(8);
            } finally {
                decoder.decreaseStackDepth();
            }
            return result;
        }

        /**
         * Writes the int at the same offset 8 that decode reads.
         */
        @Override
        protected final void encode(Encoder encoder) {
            Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
            encoder0.encode(this.action, 8);
        }
    }
}
