/*
 * Carries network.mojom.NetLogProxySink calls over Mojo message pipes. Proxy.addEntry packs its
 * five arguments into a NetLogProxySinkAddEntryParams struct and sends it as a one-way message
 * with ordinal 0. Stub.accept validates the header, decodes the same struct from the payload and
 * passes its fields to the bound implementation. MANAGER builds either end and names the
 * interface. The encoder and the decoder must use the same byte offset for each field.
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
import org.chromium.mojo_base.mojom.DictionaryValue;
import org.chromium.mojo_base.mojom.TimeTicks;

class NetLogProxySink_Internal {
    /**
     * Interface identity and factory, which the stub also hands to the control-message helpers;
     * buildProxy wraps an outgoing receiver, and buildStub wraps a local implementation.
     */
    public static final Interface.Manager<NetLogProxySink, NetLogProxySink.Proxy> MANAGER =
            new Interface.Manager<NetLogProxySink, NetLogProxySink.Proxy>() {
                @Override
                public String getName() {
                    return "network.mojom.NetLogProxySink";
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
                public Stub buildStub(Core core, NetLogProxySink impl) {
                    return new Stub(core, impl);
                }

                @Override
                public NetLogProxySink[] buildArray(int size) {
                    return new NetLogProxySink[size];
                }
            };

    /**
     * Message type number in the header; Proxy writes it and Stub switches on it, so both sides
     * must agree on it.
     */
    private static final int ADD_ENTRY_ORDINAL = 0;

    static final class Stub extends Interface.Stub<NetLogProxySink> {
        Stub(Core core, NetLogProxySink impl) {
            super(core, impl);
        }

        /**
         * Returns true only once addEntry has been dispatched or a pipe control message has been
         * handled; a failed header check, an unknown ordinal or a decoding error yields false.
         */
        @Override
        public boolean accept(Message message) {
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                MessageHeader header = messageWithHeader.getHeader();
                // Starts with no flags and copies in the header's own sync bit, so validateHeader
                // treats sync and async one-way messages alike.
                int flags = MessageHeader.NO_FLAG;
                if (header.hasFlag(MessageHeader.MESSAGE_IS_SYNC_FLAG)) {
                    flags |= MessageHeader.MESSAGE_IS_SYNC_FLAG;
                }
                if (!header.validateHeader(flags)) return false;
                switch(header.getType()) {
                    case ADD_ENTRY_ORDINAL: {
                        // Decoding runs first, so a malformed payload throws before the
                        // implementation is called.
                        NetLogProxySinkAddEntryParams data = NetLogProxySinkAddEntryParams.deserialize(messageWithHeader.getPayload());
                        getImpl().addEntry(data.type, data.source, data.phase, data.time, data.params);
                        return true;
                    }
                    // Run-or-close-pipe control message.
                    case InterfaceControlMessagesConstants.RUN_OR_CLOSE_PIPE_MESSAGE_ID:
                        return InterfaceControlMessagesHelper.handleRunOrClosePipe(MANAGER, messageWithHeader);
                    default:
                        return false;
                }
            } catch (DeserializationException e) {
                // Decoding failures are only printed; the caller learns of them solely through the
                // false return.
                System.err.println(e.toString());
                return false;
            }
        }

        /**
         * addEntry has no reply, so only the control RUN message is served here; an addEntry
         * ordinal that arrives with a responder falls to default and returns false.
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

    static final class Proxy extends Interface.AbstractProxy implements NetLogProxySink.Proxy {
        Proxy(Core core, MessageReceiverWithResponder messageReceiver) {
            super(core, messageReceiver);
        }

        /**
         * Fire-and-forget: no responder is registered and the boolean from accept is discarded, so
         * a failed send is not reported.
         */
        @Override
        public void addEntry(int type, NetLogSource source, int phase, TimeTicks time, DictionaryValue params) {
            NetLogProxySinkAddEntryParams _message = new NetLogProxySinkAddEntryParams();
            _message.type = type;
            _message.source = source;
            _message.phase = phase;
            _message.time = time;
            _message.params = params;
            getProxyHandler().getMessageReceiver().accept(_message.serializeWithHeader(getProxyHandler().getCore(), new MessageHeader(ADD_ENTRY_ORDINAL)));
        }
    }

    /**
     * Wire form of the addEntry arguments, 40 bytes in version 0: an 8-byte header, then type and
     * phase as 4-byte ints at offsets 8 and 12, then 8-byte pointers at 16, 24 and 32 for source,
     * time and params; 8 + 4 + 4 + 3 × 8 = 40.
     */
    static final class NetLogProxySinkAddEntryParams extends Struct {
        private static final int STRUCT_SIZE = 40;
        private static final DataHeader[] VERSION_ARRAY = {new DataHeader(40, 0)};
        private static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];
        public int type;
        public NetLogSource source;
        public int phase;
        public TimeTicks time;
        public DictionaryValue params;

        private NetLogProxySinkAddEntryParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public NetLogProxySinkAddEntryParams() {
            this(0);
        }

        public static NetLogProxySinkAddEntryParams deserialize(Message message) {
            return decode(new Decoder(message));
        }

        /**
         * Wraps the raw bytes in a Message with an empty handle list.
         */
        public static NetLogProxySinkAddEntryParams deserialize(ByteBuffer data) {
            return deserialize(new Message(data, new ArrayList<>()));
        }

        public static NetLogProxySinkAddEntryParams decode(Decoder decoder) {
            if (decoder == null) {
                return null;
            }
            // Returns null for a null decoder. The depth counter is raised before reading and
            // lowered in finally, so it stays balanced even when a read throws.
            decoder.increaseStackDepth();
            NetLogProxySinkAddEntryParams result;
            try {
                // Only the single 40-byte, version 0 header passes this check; the version it
                // carries is stored on the result.
                DataHeader mainDataHeader = decoder.readAndValidateDataHeader(VERSION_ARRAY);
                int elementsOrVersion = mainDataHeader.elementsOrVersion;
                result = new NetLogProxySinkAddEntryParams(elementsOrVersion);
                result.type = decoder.readInt(8);
                // False marks the pointer as non-nullable, so a null source, time or params in the
                // data is a decoding error rather than a null field.
                result.source = NetLogSource.decode(decoder.readPointer(16, false));
                result.phase = decoder.readInt(12);
                result.time = TimeTicks.decode(decoder.readPointer(24, false));
                result.params = DictionaryValue.decode(decoder.readPointer(32, false));
            } finally {
                decoder.decreaseStackDepth();
            }
            return result;
        }

        @Override
        protected final void encode(Encoder encoder) {
            // Each write names its own offset, so the order of the writes need not follow the
            // layout, but every offset must match its read in decode.
            Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
            encoder0.encode(this.type, 8);
            encoder0.encode(this.source, 16, false);
            encoder0.encode(this.phase, 12);
            encoder0.encode(this.time, 24, false);
            encoder0.encode(this.params, 32, false);
        }
    }
}
