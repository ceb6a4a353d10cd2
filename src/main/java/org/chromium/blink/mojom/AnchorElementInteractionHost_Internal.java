/*
 * Carries the AnchorElementInteractionHost mojom interface over message pipes: MANAGER builds a
 * Proxy that turns each of three one-way calls (pointer down, pointer hover, viewport heuristic)
 * into a serialized params struct tagged with its ordinal, and a Stub that reads the ordinal back,
 * deserializes the matching struct and calls the implementation. None of the three calls expects a
 * reply, so the Stub's responder path handles only the interface control run message. Each params
 * struct encodes and decodes its fields at fixed byte offsets that must agree in both directions.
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

class AnchorElementInteractionHost_Internal {
    /**
     * Factory the bindings use to name the interface, report version 0 and build proxies, stubs
     * and arrays for it; the Stub also passes it to the control-message helpers.
     */
    public static final Interface.Manager<AnchorElementInteractionHost, AnchorElementInteractionHost.Proxy> MANAGER =
            new Interface.Manager<AnchorElementInteractionHost, AnchorElementInteractionHost.Proxy>() {
                @Override
                public String getName() {
                    return "blink.mojom.AnchorElementInteractionHost";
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
                public Stub buildStub(Core core, AnchorElementInteractionHost impl) {
                    return new Stub(core, impl);
                }

                @Override
                public AnchorElementInteractionHost[] buildArray(int size) {
                    return new AnchorElementInteractionHost[size];
                }
            };

    /**
     * Message type numbers shared by Proxy, which stamps them into outgoing headers, and Stub,
     * which switches on them; changing one side alone would route calls to the wrong method.
     */
    private static final int ON_POINTER_DOWN_ORDINAL = 0;
    private static final int ON_POINTER_HOVER_ORDINAL = 1;
    private static final int ON_VIEWPORT_HEURISTIC_TRIGGERED_ORDINAL = 2;

    static final class Stub extends Interface.Stub<AnchorElementInteractionHost> {
        Stub(Core core, AnchorElementInteractionHost impl) {
            super(core, impl);
        }

        /**
         * Handles one-way messages: validates the header, decodes the payload named by the ordinal
         * and invokes the implementation, returning false for an unknown ordinal, a header
         * mismatch or a payload that fails to deserialize.
         */
        @Override
        public boolean accept(Message message) {
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                MessageHeader header = messageWithHeader.getHeader();
                // The expected flags copy the header's own sync bit, so validateHeader checks the
                // message against NO_FLAG with only the sync bit left free to vary.
                int flags = MessageHeader.NO_FLAG;
                if (header.hasFlag(MessageHeader.MESSAGE_IS_SYNC_FLAG)) {
                    flags |= MessageHeader.MESSAGE_IS_SYNC_FLAG;
                }
                if (!header.validateHeader(flags)) return false;
                switch(header.getType()) {
                    case ON_POINTER_DOWN_ORDINAL: {
                        AnchorElementInteractionHostOnPointerDownParams data = AnchorElementInteractionHostOnPointerDownParams.deserialize(messageWithHeader.getPayload());
                        // The decoded url is handed over as is; the struct's decode read it with
                        // the nullable flag set to false.
                        getImpl().onPointerDown(data.url);
                        return true;
                    }
                    case ON_POINTER_HOVER_ORDINAL: {
                        AnchorElementInteractionHostOnPointerHoverParams data = AnchorElementInteractionHostOnPointerHoverParams.deserialize(messageWithHeader.getPayload());
                        getImpl().onPointerHover(data.url, data.anchorElementPointerData);
                        return true;
                    }
                    case ON_VIEWPORT_HEURISTIC_TRIGGERED_ORDINAL: {
                        AnchorElementInteractionHostOnViewportHeuristicTriggeredParams data = AnchorElementInteractionHostOnViewportHeuristicTriggeredParams.deserialize(messageWithHeader.getPayload());
                        getImpl().onViewportHeuristicTriggered(data.url);
                        return true;
                    }
                    // Run-or-close-pipe control message.
                    case InterfaceControlMessagesConstants.RUN_OR_CLOSE_PIPE_MESSAGE_ID:
                        return InterfaceControlMessagesHelper.handleRunOrClosePipe(MANAGER, messageWithHeader);
                    default:
                        return false;
                }
            } catch (DeserializationException e) {
                // Only DeserializationException is caught: the error is printed to standard error
                // and the message reported as not handled, while any other exception, including
                // one thrown by the implementation, propagates to the caller.
                System.err.println(e.toString());
                return false;
            }
        }

        /**
         * Path for messages that expect a response. No method of this interface replies, so any of
         * the three method ordinals arriving here falls to default and returns false; only the
         * control run message is served.
         */
        @Override
        public boolean acceptWithResponder(Message message, MessageReceiver receiver) {
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                MessageHeader header = messageWithHeader.getHeader();
                // Expected flags start from MESSAGE_EXPECTS_RESPONSE_FLAG and again copy the
                // header's sync bit, so validation compares against a request that expects a
                // response.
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
     * Client side: each method fills a fresh params struct, serializes it with a header holding
     * only the ordinal and hands it to the message receiver with accept, so nothing waits for or
     * receives a reply.
     */
    static final class Proxy extends Interface.AbstractProxy implements AnchorElementInteractionHost.Proxy {
        Proxy(Core core, MessageReceiverWithResponder messageReceiver) {
            super(core, messageReceiver);
        }

        @Override
        public void onPointerDown(Url url) {
            AnchorElementInteractionHostOnPointerDownParams _message = new AnchorElementInteractionHostOnPointerDownParams();
            _message.url = url;
            getProxyHandler().getMessageReceiver().accept(_message.serializeWithHeader(getProxyHandler().getCore(), new MessageHeader(ON_POINTER_DOWN_ORDINAL)));
        }

        @Override
        public void onPointerHover(Url url, AnchorElementPointerData anchorElementPointerData) {
            AnchorElementInteractionHostOnPointerHoverParams _message = new AnchorElementInteractionHostOnPointerHoverParams();
            _message.url = url;
            _message.anchorElementPointerData = anchorElementPointerData;
            getProxyHandler().getMessageReceiver().accept(_message.serializeWithHeader(getProxyHandler().getCore(), new MessageHeader(ON_POINTER_HOVER_ORDINAL)));
        }

        @Override
        public void onViewportHeuristicTriggered(Url url) {
            AnchorElementInteractionHostOnViewportHeuristicTriggeredParams _message = new AnchorElementInteractionHostOnViewportHeuristicTriggeredParams();
            _message.url = url;
            getProxyHandler().getMessageReceiver().accept(_message.serializeWithHeader(getProxyHandler().getCore(), new MessageHeader(ON_VIEWPORT_HEURISTIC_TRIGGERED_ORDINAL)));
        }
    }

    /**
     * Payload for onPointerDown: an 8-byte data header followed by one 8-byte pointer slot at
     * offset 8 for the url, giving STRUCT_SIZE 16.
     */
    static final class AnchorElementInteractionHostOnPointerDownParams extends Struct {
        private static final int STRUCT_SIZE = 16;
        private static final DataHeader[] VERSION_ARRAY = {new DataHeader(16, 0)};
        private static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];
        public Url url;

        /**
         * The private constructor records the version read from the wire; the public one uses
         * version 0, the only entry in VERSION_ARRAY.
         */
        private AnchorElementInteractionHostOnPointerDownParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public AnchorElementInteractionHostOnPointerDownParams() {
            this(0);
        }

        public static AnchorElementInteractionHostOnPointerDownParams deserialize(Message message) {
            return decode(new Decoder(message));
        }

        public static AnchorElementInteractionHostOnPointerDownParams deserialize(ByteBuffer data) {
            return deserialize(new Message(data, new ArrayList<>()));
        }

        /**
         * Returns null for a null decoder. Otherwise the header is checked against VERSION_ARRAY,
         * the header's version is kept on the result, and the url is decoded from the pointer at
         * offset 8.
         */
        public static AnchorElementInteractionHostOnPointerDownParams decode(Decoder decoder) {
            if (decoder == null) {
                return null;
            }
            // The depth counter is raised before reading nested data and lowered in finally, so it
            // stays balanced even when reading the header or the url throws.
            decoder.increaseStackDepth();
            AnchorElementInteractionHostOnPointerDownParams result;
            try {
                DataHeader mainDataHeader = decoder.readAndValidateDataHeader(VERSION_ARRAY);
                int elementsOrVersion = mainDataHeader.elementsOrVersion;
                result = new AnchorElementInteractionHostOnPointerDownParams(elementsOrVersion);
                result.url = Url.decode(decoder.readPointer(8, false));
            } finally {
                decoder.decreaseStackDepth();
            }
            return result;
        }

        /**
         * Writes DEFAULT_STRUCT_INFO as the header and the url at offset 8, the same offset decode
         * reads; field offsets are measured within the encoder returned for the data area.
         */
        @Override
        protected final void encode(Encoder encoder) {
            Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
            encoder0.encode(this.url, 8, false);
        }
    }

    /**
     * Payload for onPointerHover: header plus two 8-byte pointer slots, url at offset 8 and
     * pointer data at 16, so 8 + 8 + 8 gives STRUCT_SIZE 24.
     */
    static final class AnchorElementInteractionHostOnPointerHoverParams extends Struct {
        private static final int STRUCT_SIZE = 24;
        private static final DataHeader[] VERSION_ARRAY = {new DataHeader(24, 0)};
        private static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];
        public Url url;
        public AnchorElementPointerData anchorElementPointerData;

        private AnchorElementInteractionHostOnPointerHoverParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public AnchorElementInteractionHostOnPointerHoverParams() {
            this(0);
        }

        public static AnchorElementInteractionHostOnPointerHoverParams deserialize(Message message) {
            return decode(new Decoder(message));
        }

        public static AnchorElementInteractionHostOnPointerHoverParams deserialize(ByteBuffer data) {
            return deserialize(new Message(data, new ArrayList<>()));
        }

        /**
         * Same steps as the pointer-down decode, with a second pointer read at offset 16, nullable
         * false, for the pointer data after the url at offset 8.
         */
        public static AnchorElementInteractionHostOnPointerHoverParams decode(Decoder decoder) {
            if (decoder == null) {
                return null;
            }
            decoder.increaseStackDepth();
            AnchorElementInteractionHostOnPointerHoverParams result;
            try {
                DataHeader mainDataHeader = decoder.readAndValidateDataHeader(VERSION_ARRAY);
                int elementsOrVersion = mainDataHeader.elementsOrVersion;
                result = new AnchorElementInteractionHostOnPointerHoverParams(elementsOrVersion);
                result.url = Url.decode(decoder.readPointer(8, false));
                result.anchorElementPointerData = AnchorElementPointerData.decode(decoder.readPointer(16, false));
            } finally {
                decoder.decreaseStackDepth();
            }
            return result;
        }

        /**
         * Field order and offsets, 8 then 16, must match decode so both sides agree on the layout.
         */
        @Override
        protected final void encode(Encoder encoder) {
            Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
            encoder0.encode(this.url, 8, false);
            encoder0.encode(this.anchorElementPointerData, 16, false);
        }
    }

    /**
     * Payload for onViewportHeuristicTriggered, laid out like the pointer-down params: header plus
     * the url pointer at offset 8, 16 bytes in all.
     */
    static final class AnchorElementInteractionHostOnViewportHeuristicTriggeredParams extends Struct {
        private static final int STRUCT_SIZE = 16;
        private static final DataHeader[] VERSION_ARRAY = {new DataHeader(16, 0)};
        private static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];
        public Url url;

        private AnchorElementInteractionHostOnViewportHeuristicTriggeredParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public AnchorElementInteractionHostOnViewportHeuristicTriggeredParams() {
            this(0);
        }

        public static AnchorElementInteractionHostOnViewportHeuristicTriggeredParams deserialize(Message message) {
            return decode(new Decoder(message));
        }

        public static AnchorElementInteractionHostOnViewportHeuristicTriggeredParams deserialize(ByteBuffer data) {
            return deserialize(new Message(data, new ArrayList<>()));
        }

        /**
         * Validates the header, keeps its version and reads the url pointer at offset 8, returning
         * null only when the decoder itself is null.
         */
        public static AnchorElementInteractionHostOnViewportHeuristicTriggeredParams decode(Decoder decoder) {
            if (decoder == null) {
                return null;
            }
            decoder.increaseStackDepth();
            AnchorElementInteractionHostOnViewportHeuristicTriggeredParams result;
            try {
                DataHeader mainDataHeader = decoder.readAndValidateDataHeader(VERSION_ARRAY);
                int elementsOrVersion = mainDataHeader.elementsOrVersion;
                result = new AnchorElementInteractionHostOnViewportHeuristicTriggeredParams(elementsOrVersion);
                result.url = Url.decode(decoder.readPointer(8, false));
            } finally {
                decoder.decreaseStackDepth();
            }
            return result;
        }

        @Override
        protected final void encode(Encoder encoder) {
            Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
            encoder0.encode(this.url, 8, false);
        }
    }
}
