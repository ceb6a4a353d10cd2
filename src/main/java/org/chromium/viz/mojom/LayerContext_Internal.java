/*
 * Wires the `LayerContext` interface to Mojo message pipes. Its three methods are all one-way:
 * `setVisible`, `updateDisplayTree` and `updateDisplayTiling`. `Proxy` packs each call's arguments
 * into its own params struct and sends it with a header holding only the method ordinal.
 * `Stub.accept` checks the header, switches on that ordinal, decodes the matching struct and calls
 * the implementation. The proxy's ordinals and struct layouts must match the stub's decoding,
 * because the two sides share no other agreement. `MANAGER` gives the interface name, version 0
 * and the factories for both sides.
 */
package org.chromium.viz.mojom;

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

class LayerContext_Internal {
    /**
     * Also passed to the control-message helpers, which report this name and version.
     */
    public static final Interface.Manager<LayerContext, LayerContext.Proxy> MANAGER =
            new Interface.Manager<LayerContext, LayerContext.Proxy>() {
                @Override
                public String getName() {
                    return "viz.mojom.LayerContext";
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
                public Stub buildStub(Core core, LayerContext impl) {
                    return new Stub(core, impl);
                }

                @Override
                public LayerContext[] buildArray(int size) {
                    return new LayerContext[size];
                }
            };

    /**
     * The ordinals are the message type numbers in the header, and each one picks both the params
     * struct and the implementation method in `Stub.accept`.
     */
    private static final int SET_VISIBLE_ORDINAL = 0;
    private static final int UPDATE_DISPLAY_TREE_ORDINAL = 1;
    private static final int UPDATE_DISPLAY_TILING_ORDINAL = 2;

    static final class Stub extends Interface.Stub<LayerContext> {
        Stub(Core core, LayerContext impl) {
            super(core, impl);
        }

        /**
         * Every method here is one-way, so all three are dispatched on this path. A known ordinal
         * with a payload that fails to decode returns false and skips the implementation.
         */
        @Override
        public boolean accept(Message message) {
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                MessageHeader header = messageWithHeader.getHeader();
                // The expected flags gain the sync flag only if the header carries it. A message
                // flagged as expecting a response therefore fails validation here.
                int flags = MessageHeader.NO_FLAG;
                if (header.hasFlag(MessageHeader.MESSAGE_IS_SYNC_FLAG)) {
                    flags |= MessageHeader.MESSAGE_IS_SYNC_FLAG;
                }
                if (!header.validateHeader(flags)) return false;
                switch(header.getType()) {
                    // For example, a header of type 0 decodes a 16-byte
                    // `LayerContextSetVisibleParams` and calls `setVisible` with its boolean.
                    case SET_VISIBLE_ORDINAL: {
                        LayerContextSetVisibleParams data = LayerContextSetVisibleParams.deserialize(messageWithHeader.getPayload());
                        getImpl().setVisible(data.visible);
                        return true;
                    }
                    case UPDATE_DISPLAY_TREE_ORDINAL: {
                        LayerContextUpdateDisplayTreeParams data = LayerContextUpdateDisplayTreeParams.deserialize(messageWithHeader.getPayload());
                        getImpl().updateDisplayTree(data.update);
                        return true;
                    }
                    // Both arguments come from one struct, so the tiling and its `updateAll` flag
                    // always arrive together.
                    case UPDATE_DISPLAY_TILING_ORDINAL: {
                        LayerContextUpdateDisplayTilingParams data = LayerContextUpdateDisplayTilingParams.deserialize(messageWithHeader.getPayload());
                        getImpl().updateDisplayTiling(data.tiling, data.updateAll);
                        return true;
                    }
                    // Run-or-close-pipe control message.
                    case InterfaceControlMessagesConstants.RUN_OR_CLOSE_PIPE_MESSAGE_ID:
                        return InterfaceControlMessagesHelper.handleRunOrClosePipe(MANAGER, messageWithHeader);
                    default:
                        // Unknown ordinals, including any added to the interface later, are
                        // rejected rather than ignored.
                        return false;
                }
            } catch (DeserializationException e) {
                System.err.println(e.toString());
                return false;
            }
        }

        /**
         * No method of this interface returns a value, so only the run control message gets
         * through. A method ordinal sent with the expects-response flag is rejected here.
         */
        @Override
        public boolean acceptWithResponder(Message message, MessageReceiver receiver) {
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                MessageHeader header = messageWithHeader.getHeader();
                // Starts from the expects-response flag and adds the sync flag only when the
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
     * Each call is serialized and written to the handler's receiver at once, with no callback.
     */
    static final class Proxy extends Interface.AbstractProxy implements LayerContext.Proxy {
        Proxy(Core core, MessageReceiverWithResponder messageReceiver) {
            super(core, messageReceiver);
        }

        @Override
        public void setVisible(boolean visible) {
            LayerContextSetVisibleParams _message = new LayerContextSetVisibleParams();
            _message.visible = visible;
            // The one-argument header carries only the ordinal, which gives the one-way form that
            // `Stub.accept` validates.
            getProxyHandler().getMessageReceiver().accept(_message.serializeWithHeader(getProxyHandler().getCore(), new MessageHeader(SET_VISIBLE_ORDINAL)));
        }

        @Override
        public void updateDisplayTree(LayerTreeUpdate update) {
            LayerContextUpdateDisplayTreeParams _message = new LayerContextUpdateDisplayTreeParams();
            _message.update = update;
            getProxyHandler().getMessageReceiver().accept(_message.serializeWithHeader(getProxyHandler().getCore(), new MessageHeader(UPDATE_DISPLAY_TREE_ORDINAL)));
        }

        /**
         * The tiling pointer and the boolean travel in one 24-byte struct.
         */
        @Override
        public void updateDisplayTiling(Tiling tiling, boolean updateAll) {
            LayerContextUpdateDisplayTilingParams _message = new LayerContextUpdateDisplayTilingParams();
            _message.tiling = tiling;
            _message.updateAll = updateAll;
            getProxyHandler().getMessageReceiver().accept(_message.serializeWithHeader(getProxyHandler().getCore(), new MessageHeader(UPDATE_DISPLAY_TILING_ORDINAL)));
        }
    }

    /**
     * Request payload: the 8-byte header, then the boolean stored as bit 0 of the byte at offset
     * 8, padded to 16 bytes.
     */
    static final class LayerContextSetVisibleParams extends Struct {
        private static final int STRUCT_SIZE = 16;
        private static final DataHeader[] VERSION_ARRAY = {new DataHeader(16, 0)};
        private static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];
        public boolean visible;

        private LayerContextSetVisibleParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public LayerContextSetVisibleParams() {
            this(0);
        }

        public static LayerContextSetVisibleParams deserialize(Message message) {
            return decode(new Decoder(message));
        }

        public static LayerContextSetVisibleParams deserialize(ByteBuffer data) {
            return deserialize(new Message(data, new ArrayList<>()));
        }

        public static LayerContextSetVisibleParams decode(Decoder decoder) {
            if (decoder == null) {
                return null;
            }
            decoder.increaseStackDepth();
            LayerContextSetVisibleParams result;
            try {
                DataHeader mainDataHeader = decoder.readAndValidateDataHeader(VERSION_ARRAY);
                int elementsOrVersion = mainDataHeader.elementsOrVersion;
                result = new LayerContextSetVisibleParams(elementsOrVersion);
                // Reads bit 0 of the byte at offset 8. `encode` writes the flag at the same byte
                // and bit.
                result.visible = decoder.readBoolean(8, 0);
            } finally {
                decoder.decreaseStackDepth();
            }
            return result;
        }

        @Override
        protected final void encode(Encoder encoder) {
            Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
            // Must use the same offset and bit as `decode`.
            encoder0.encode(this.visible, 8, 0);
        }
    }

    /**
     * Request payload: the header plus one non-nullable pointer to the `LayerTreeUpdate` at offset
     * 8, 16 bytes in all.
     */
    static final class LayerContextUpdateDisplayTreeParams extends Struct {
        private static final int STRUCT_SIZE = 16;
        private static final DataHeader[] VERSION_ARRAY = {new DataHeader(16, 0)};
        private static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];
        public LayerTreeUpdate update;

        private LayerContextUpdateDisplayTreeParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public LayerContextUpdateDisplayTreeParams() {
            this(0);
        }

        public static LayerContextUpdateDisplayTreeParams deserialize(Message message) {
            return decode(new Decoder(message));
        }

        public static LayerContextUpdateDisplayTreeParams deserialize(ByteBuffer data) {
            return deserialize(new Message(data, new ArrayList<>()));
        }

        public static LayerContextUpdateDisplayTreeParams decode(Decoder decoder) {
            if (decoder == null) {
                return null;
            }
            decoder.increaseStackDepth();
            LayerContextUpdateDisplayTreeParams result;
            try {
                DataHeader mainDataHeader = decoder.readAndValidateDataHeader(VERSION_ARRAY);
                int elementsOrVersion = mainDataHeader.elementsOrVersion;
                result = new LayerContextUpdateDisplayTreeParams(elementsOrVersion);
                // The `false` argument makes `update` required, and the nested struct is decoded
                // with its own header and depth checks.
                result.update = LayerTreeUpdate.decode(decoder.readPointer(8, false));
            } finally {
                decoder.decreaseStackDepth();
            }
            return result;
        }

        @Override
        protected final void encode(Encoder encoder) {
            Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
            encoder0.encode(this.update, 8, false);
        }
    }

    /**
     * Request payload of 24 bytes: the header, a non-nullable `Tiling` pointer at offset 8, and
     * `updateAll` at bit 0 of offset 16.
     */
    static final class LayerContextUpdateDisplayTilingParams extends Struct {
        private static final int STRUCT_SIZE = 24;
        private static final DataHeader[] VERSION_ARRAY = {new DataHeader(24, 0)};
        private static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];
        public Tiling tiling;
        public boolean updateAll;

        private LayerContextUpdateDisplayTilingParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public LayerContextUpdateDisplayTilingParams() {
            this(0);
        }

        public static LayerContextUpdateDisplayTilingParams deserialize(Message message) {
            return decode(new Decoder(message));
        }

        public static LayerContextUpdateDisplayTilingParams deserialize(ByteBuffer data) {
            return deserialize(new Message(data, new ArrayList<>()));
        }

        public static LayerContextUpdateDisplayTilingParams decode(Decoder decoder) {
            if (decoder == null) {
                return null;
            }
            decoder.increaseStackDepth();
            LayerContextUpdateDisplayTilingParams result;
            try {
                DataHeader mainDataHeader = decoder.readAndValidateDataHeader(VERSION_ARRAY);
                int elementsOrVersion = mainDataHeader.elementsOrVersion;
                result = new LayerContextUpdateDisplayTilingParams(elementsOrVersion);
                result.tiling = Tiling.decode(decoder.readPointer(8, false));
                // The boolean sits after the 8-byte pointer slot, so it starts a new 8-byte word
                // at offset 16.
                result.updateAll = decoder.readBoolean(16, 0);
            } finally {
                decoder.decreaseStackDepth();
            }
            return result;
        }

        @Override
        protected final void encode(Encoder encoder) {
            Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
            encoder0.encode(this.tiling, 8, false);
            // The offsets and bit here must match `decode`, which reads the pointer at 8 and the
            // boolean at 16, bit 0.
            encoder0.encode(this.updateAll, 16, 0);
        }
    }
}
