/*
 * Carries the four one-way RenderInputRouterClient calls across a Mojo message pipe, in both
 * directions. Proxy packs each call's arguments into a matching params struct. It serializes that
 * struct under a MessageHeader whose type is the call's ordinal and hands it to the message
 * receiver without a responder. Stub reverses the path: it validates the header, picks the params
 * struct by header type, decodes the payload and calls the same-named method on the wrapped
 * implementation. The ordinals and each struct's field offsets are the contract both sides share,
 * so changing one side alone breaks decoding on the other.
 */
package org.chromium.blink.mojom;

import java.nio.ByteBuffer;
import java.util.ArrayList;

import org.chromium.gfx.mojom.Point;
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
import org.chromium.ui.mojom.MenuSourceType;
import org.chromium.viz.mojom.InputTargetClient;

/**
 * Holds the shared MANAGER, the ordinals and the Proxy, Stub and params classes; it declares no
 * instance fields of its own.
 */
class RenderInputRouterClient_Internal {
    /**
     * Factory that ties the interface name and version to Proxy and Stub construction; the Stub
     * also hands it to the interface-control helpers.
     */
    public static final Interface.Manager<RenderInputRouterClient, RenderInputRouterClient.Proxy> MANAGER = new Interface.Manager<RenderInputRouterClient, RenderInputRouterClient.Proxy>() {
        @Override
        public String getName() {
            return "blink.mojom.RenderInputRouterClient";
        }

        @Override
        public int getVersion() {
            // Version 0 matches the params structs, each of which accepts only a version-0 header
            // because its VERSION_ARRAY holds a single entry.
            return 0;
        }

        @Override
        public Proxy buildProxy(Core core, MessageReceiverWithResponder messageReceiver) {
            return new Proxy(core, messageReceiver);
        }

        @Override
        public Stub buildStub(Core core, RenderInputRouterClient impl) {
            return new Stub(core, impl);
        }

        @Override
        public RenderInputRouterClient[] buildArray(int size) {
            // Lets generic binding code allocate correctly typed arrays of this interface.
            return new RenderInputRouterClient[size];
        }
    };

    /**
     * Message type ids for the four calls. Proxy writes them into each MessageHeader and Stub's
     * switch reads them back, so each call must keep the same value on both sides. Java rejects
     * duplicate case constants, so these ids also cannot collide with the control message ids
     * handled in the same switch.
     */
    private static final int GET_WIDGET_INPUT_HANDLER_ORDINAL = 0;

    private static final int GET_WIDGET_INPUT_HANDLER_FOR_INPUT_ON_VIZ_ORDINAL = 1;

    private static final int SHOW_CONTEXT_MENU_ORDINAL = 2;

    private static final int BIND_INPUT_TARGET_CLIENT_ORDINAL = 3;

    /**
     * Caller-side half: every method builds a fresh params struct, so calls share nothing beyond
     * the proxy handler's Core and receiver.
     */
    static final class Proxy
            extends Interface.AbstractProxy implements RenderInputRouterClient.Proxy {
        Proxy(Core core, MessageReceiverWithResponder messageReceiver) {
            super(core, messageReceiver);
        }

        @Override
        public void getWidgetInputHandler(InterfaceRequest<WidgetInputHandler> request, WidgetInputHandlerHost host) {
            RenderInputRouterClientGetWidgetInputHandlerParams _message =
                new RenderInputRouterClientGetWidgetInputHandlerParams();
            _message.request = request;
            _message.host = host;

            // Sent through accept rather than acceptWithResponder because the call has no reply.
            // The struct encodes request and host with nullable set to false, so both must be
            // present.
            getProxyHandler().getMessageReceiver()
                    .accept(_message.serializeWithHeader(getProxyHandler().getCore(),
                            new MessageHeader(GET_WIDGET_INPUT_HANDLER_ORDINAL)));
        }

        @Override
        public void getWidgetInputHandlerForInputOnViz(InterfaceRequest<WidgetInputHandler> request) {
            RenderInputRouterClientGetWidgetInputHandlerForInputOnVizParams _message =
                new RenderInputRouterClientGetWidgetInputHandlerForInputOnVizParams();
            _message.request = request;

            getProxyHandler().getMessageReceiver()
                    .accept(_message.serializeWithHeader(getProxyHandler().getCore(),
                            new MessageHeader(GET_WIDGET_INPUT_HANDLER_FOR_INPUT_ON_VIZ_ORDINAL)));
        }

        @Override
        public void showContextMenu(int sourceType, Point location) {
            RenderInputRouterClientShowContextMenuParams _message =
                new RenderInputRouterClientShowContextMenuParams();
            _message.sourceType = sourceType;
            _message.location = location;

            getProxyHandler().getMessageReceiver()
                    .accept(_message.serializeWithHeader(getProxyHandler().getCore(),
                            new MessageHeader(SHOW_CONTEXT_MENU_ORDINAL)));
        }

        @Override
        public void bindInputTargetClient(InterfaceRequest<InputTargetClient> host) {
            RenderInputRouterClientBindInputTargetClientParams _message =
                new RenderInputRouterClientBindInputTargetClientParams();
            _message.host = host;

            getProxyHandler().getMessageReceiver()
                    .accept(_message.serializeWithHeader(getProxyHandler().getCore(),
                            new MessageHeader(BIND_INPUT_TARGET_CLIENT_ORDINAL)));
        }
    }

    /**
     * Receiver-side half: each accepted message ends in exactly one call on the implementation
     * returned by getImpl.
     */
    static final class Stub extends Interface.Stub<RenderInputRouterClient> {
        Stub(Core core, RenderInputRouterClient impl) {
            super(core, impl);
        }

        @Override
        public boolean accept(Message message) {
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                MessageHeader header = messageWithHeader.getHeader();
                // Flag 4 marks a sync message.
                if (!header.validateHeader(header.hasFlag(MessageHeader.MESSAGE_IS_SYNC_FLAG) ? MessageHeader.MESSAGE_IS_SYNC_FLAG : MessageHeader.NO_FLAG)) {
                    // The expected flags copy the sync bit from the header itself, so only the
                    // other flags can fail this check, for instance a message that asks for a
                    // response.
                    return false;
                }
                // The header type selects either the run-or-close-pipe control message or one of
                // the four call ordinals.
                switch (header.getType()) {
                    // Interface control message: run or close pipe.
                    case InterfaceControlMessagesConstants.RUN_OR_CLOSE_PIPE_MESSAGE_ID:
                        return InterfaceControlMessagesHelper.handleRunOrClosePipe(MANAGER,
                                messageWithHeader);
                    case GET_WIDGET_INPUT_HANDLER_ORDINAL: {

                        // Decoding finishes before the implementation is called, so a malformed
                        // payload throws DeserializationException and the implementation is never
                        // invoked.
                        RenderInputRouterClientGetWidgetInputHandlerParams data =
                                RenderInputRouterClientGetWidgetInputHandlerParams.deserialize(messageWithHeader
                                        .getPayload());

                        getImpl().getWidgetInputHandler(data.request, data.host);
                        return true;
                    }
                    case GET_WIDGET_INPUT_HANDLER_FOR_INPUT_ON_VIZ_ORDINAL: {

                        RenderInputRouterClientGetWidgetInputHandlerForInputOnVizParams data =
                                RenderInputRouterClientGetWidgetInputHandlerForInputOnVizParams.deserialize(messageWithHeader
                                        .getPayload());

                        getImpl().getWidgetInputHandlerForInputOnViz(data.request);
                        return true;
                    }
                    case SHOW_CONTEXT_MENU_ORDINAL: {

                        RenderInputRouterClientShowContextMenuParams data =
                                RenderInputRouterClientShowContextMenuParams.deserialize(messageWithHeader
                                        .getPayload());

                        // data.sourceType has already passed through MenuSourceType.validate and
                        // toKnownValue in decode.
                        getImpl().showContextMenu(data.sourceType, data.location);
                        return true;
                    }
                    case BIND_INPUT_TARGET_CLIENT_ORDINAL: {

                        RenderInputRouterClientBindInputTargetClientParams data =
                                RenderInputRouterClientBindInputTargetClientParams.deserialize(messageWithHeader
                                        .getPayload());

                        getImpl().bindInputTargetClient(data.host);
                        return true;
                    }
                    default:
                        // Unknown types are rejected rather than ignored; a message with type 4,
                        // for example, ends here.
                        return false;
                }
            } catch (DeserializationException e) {
                // The failure is logged to stderr and reported as a rejection instead of
                // propagating the exception to the caller.
                System.err.println(e.toString());
                return false;
            }
        }

        @Override
        public boolean acceptWithResponder(Message message, MessageReceiver receiver) {
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                MessageHeader header = messageWithHeader.getHeader();
                // Flag 1 expects a response, flag 4 marks a sync message.
                if (!header.validateHeader(MessageHeader.MESSAGE_EXPECTS_RESPONSE_FLAG
                        | (header.hasFlag(MessageHeader.MESSAGE_IS_SYNC_FLAG)
                                  ? MessageHeader.MESSAGE_IS_SYNC_FLAG
                                  : MessageHeader.NO_FLAG))) {
                    // Here a message without the expects-response flag fails validation.
                    return false;
                }
                switch (header.getType()) {
                    // Interface control message: run.
                    case InterfaceControlMessagesConstants.RUN_MESSAGE_ID:
                        // receiver is passed along so the helper can send the reply to the run
                        // message.
                        return InterfaceControlMessagesHelper.handleRun(getCore(), MANAGER,
                                messageWithHeader, receiver);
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
     * Wire form of getWidgetInputHandler's arguments: an 8-byte header, the request handle at
     * offset 8 and the host interface at offset 12.
     */
    static final class RenderInputRouterClientGetWidgetInputHandlerParams
            extends Struct {

        /**
         * The size is 24 bytes: an 8-byte header plus 4 bytes for the request handle plus 8 for
         * the host interface (handle and version) gives 20, which is padded up to a multiple of 8.
         */
        private static final int STRUCT_SIZE = 24;

        /**
         * When decoding, only this size with version 0 is accepted.
         */
        private static final DataHeader[] VERSION_ARRAY = new DataHeader[] {new DataHeader(STRUCT_SIZE, 0)};

        private static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];

        /**
         * Both fields are non-nullable on the wire, since encode and decode pass false for
         * nullable.
         */
        public InterfaceRequest<WidgetInputHandler> request;

        public WidgetInputHandlerHost host;

        /**
         * Records the version read from the header; the public no-argument constructor uses 0.
         */
        private RenderInputRouterClientGetWidgetInputHandlerParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public RenderInputRouterClientGetWidgetInputHandlerParams() {
            this(0);
        }

        /**
         * Stub calls this overload with the message payload.
         */
        public static RenderInputRouterClientGetWidgetInputHandlerParams deserialize(Message message) {
            return decode(new Decoder(message));
        }

        /**
         * Wraps raw bytes in a Message with an empty handle list, so no handles accompany the
         * bytes.
         */
        public static RenderInputRouterClientGetWidgetInputHandlerParams deserialize(ByteBuffer data) {
            return deserialize(new Message(data, new ArrayList<>()));
        }

        @SuppressWarnings("unchecked")
        public static RenderInputRouterClientGetWidgetInputHandlerParams decode(Decoder decoder0) {
            // A null decoder yields a null result rather than an exception.
            if (decoder0 == null) {
                return null;
            }
            // Stack depth is raised before any read and lowered in finally, so it stays balanced
            // even when a read throws.
            decoder0.increaseStackDepth();
            RenderInputRouterClientGetWidgetInputHandlerParams result;
            try {
                // Throws DeserializationException when the header's size or version does not match
                // VERSION_ARRAY.
                DataHeader mainDataHeader = decoder0.readAndValidateDataHeader(VERSION_ARRAY);
                
                result = new RenderInputRouterClientGetWidgetInputHandlerParams(mainDataHeader.elementsOrVersion);
                // These offsets must mirror encode: 8 for request and 12 for host.
                result.request = decoder0.readInterfaceRequest(8, false);
                
                result.host = decoder0.readServiceInterface(12, false, WidgetInputHandlerHost.MANAGER);
                
                
            } finally {
                decoder0.decreaseStackDepth();
            }
            return result;
        }

        @Override
        protected final void encode(Encoder encoder0) {
            // Writes the data header and returns an encoder positioned at the struct start, so
            // offset 8 falls right after the 8-byte header.
            Encoder encoder1 = encoder0.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
            encoder1.encode(request, 8, false);
            encoder1.encode(host, 12, false, WidgetInputHandlerHost.MANAGER);
        }

    }

    /**
     * Wire form of getWidgetInputHandlerForInputOnViz's arguments: a single WidgetInputHandler
     * request.
     */
    static final class RenderInputRouterClientGetWidgetInputHandlerForInputOnVizParams
            extends Struct {

        /**
         * The size is 16 bytes: an 8-byte header plus a 4-byte handle at offset 8 gives 12, which
         * is padded to 16.
         */
        private static final int STRUCT_SIZE = 16;

        private static final DataHeader[] VERSION_ARRAY = new DataHeader[] {new DataHeader(STRUCT_SIZE, 0)};

        private static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];

        public InterfaceRequest<WidgetInputHandler> request;

        private RenderInputRouterClientGetWidgetInputHandlerForInputOnVizParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public RenderInputRouterClientGetWidgetInputHandlerForInputOnVizParams() {
            this(0);
        }

        public static RenderInputRouterClientGetWidgetInputHandlerForInputOnVizParams deserialize(Message message) {
            return decode(new Decoder(message));
        }

        public static RenderInputRouterClientGetWidgetInputHandlerForInputOnVizParams deserialize(ByteBuffer data) {
            return deserialize(new Message(data, new ArrayList<>()));
        }

        @SuppressWarnings("unchecked")
        public static RenderInputRouterClientGetWidgetInputHandlerForInputOnVizParams decode(Decoder decoder0) {
            if (decoder0 == null) {
                return null;
            }
            // This uses the same balanced stack-depth pattern as the other params classes.
            decoder0.increaseStackDepth();
            RenderInputRouterClientGetWidgetInputHandlerForInputOnVizParams result;
            try {
                DataHeader mainDataHeader = decoder0.readAndValidateDataHeader(VERSION_ARRAY);
                
                result = new RenderInputRouterClientGetWidgetInputHandlerForInputOnVizParams(mainDataHeader.elementsOrVersion);
                result.request = decoder0.readInterfaceRequest(8, false);
                
                
            } finally {
                decoder0.decreaseStackDepth();
            }
            return result;
        }

        @Override
        protected final void encode(Encoder encoder0) {
            Encoder encoder1 = encoder0.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
            // The offset 8 here must match readInterfaceRequest(8, false) in decode.
            encoder1.encode(request, 8, false);
        }

    }

    /**
     * Wire form of showContextMenu's arguments: an int source type followed by a pointer to a
     * Point.
     */
    static final class RenderInputRouterClientShowContextMenuParams
            extends Struct {

        /**
         * The size is 24 bytes: an 8-byte header, a 4-byte int at offset 8, then 4 bytes of
         * padding so the 8-byte location pointer sits aligned at offset 16.
         */
        private static final int STRUCT_SIZE = 24;

        private static final DataHeader[] VERSION_ARRAY = new DataHeader[] {new DataHeader(STRUCT_SIZE, 0)};

        private static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];

        public int sourceType;

        public Point location;

        private RenderInputRouterClientShowContextMenuParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public RenderInputRouterClientShowContextMenuParams() {
            this(0);
        }

        public static RenderInputRouterClientShowContextMenuParams deserialize(Message message) {
            return decode(new Decoder(message));
        }

        public static RenderInputRouterClientShowContextMenuParams deserialize(ByteBuffer data) {
            return deserialize(new Message(data, new ArrayList<>()));
        }

        @SuppressWarnings("unchecked")
        public static RenderInputRouterClientShowContextMenuParams decode(Decoder decoder0) {
            if (decoder0 == null) {
                return null;
            }
            decoder0.increaseStackDepth();
            RenderInputRouterClientShowContextMenuParams result;
            try {
                DataHeader mainDataHeader = decoder0.readAndValidateDataHeader(VERSION_ARRAY);
                
                result = new RenderInputRouterClientShowContextMenuParams(mainDataHeader.elementsOrVersion);
                // The raw int is checked by MenuSourceType.validate and then replaced with what
                // toKnownValue returns, so the implementation never sees the unprocessed wire
                // value.
                result.sourceType = decoder0.readInt(8);
                MenuSourceType.validate(result.sourceType);
                result.sourceType = MenuSourceType.toKnownValue(result.sourceType);
                
                // location is a pointer to a nested Point struct. Passing false makes a null
                // pointer a decoding error, and Point.decode reads the struct through the
                // sub-decoder.
                Decoder decoder1 = decoder0.readPointer(16, false);
                result.location = Point.decode(decoder1);
                
                
            } finally {
                decoder0.decreaseStackDepth();
            }
            return result;
        }

        @Override
        protected final void encode(Encoder encoder0) {
            Encoder encoder1 = encoder0.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
            // sourceType is written without any check; the receiving decode is where it gets
            // validated.
            encoder1.encode(sourceType, 8);
            encoder1.encode(location, 16, false);
        }

    }

    /**
     * Wire form of bindInputTargetClient's argument. The field is named host but holds an
     * InputTargetClient interface request.
     */
    static final class RenderInputRouterClientBindInputTargetClientParams
            extends Struct {

        /**
         * The size is 16 bytes: an 8-byte header plus a 4-byte handle at offset 8, padded from 12
         * to 16.
         */
        private static final int STRUCT_SIZE = 16;

        private static final DataHeader[] VERSION_ARRAY = new DataHeader[] {new DataHeader(STRUCT_SIZE, 0)};

        private static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];

        public InterfaceRequest<InputTargetClient> host;

        private RenderInputRouterClientBindInputTargetClientParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public RenderInputRouterClientBindInputTargetClientParams() {
            this(0);
        }

        public static RenderInputRouterClientBindInputTargetClientParams deserialize(Message message) {
            return decode(new Decoder(message));
        }

        public static RenderInputRouterClientBindInputTargetClientParams deserialize(ByteBuffer data) {
            return deserialize(new Message(data, new ArrayList<>()));
        }

        @SuppressWarnings("unchecked")
        public static RenderInputRouterClientBindInputTargetClientParams decode(Decoder decoder0) {
            if (decoder0 == null) {
                return null;
            }
            // This uses the same balanced stack-depth pattern as the other params classes.
            decoder0.increaseStackDepth();
            RenderInputRouterClientBindInputTargetClientParams result;
            try {
                DataHeader mainDataHeader = decoder0.readAndValidateDataHeader(VERSION_ARRAY);
                
                result = new RenderInputRouterClientBindInputTargetClientParams(mainDataHeader.elementsOrVersion);
                result.host = decoder0.readInterfaceRequest(8, false);
                
                
            } finally {
                decoder0.decreaseStackDepth();
            }
            return result;
        }

        @Override
        protected final void encode(Encoder encoder0) {
            Encoder encoder1 = encoder0.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
            // The offset 8 must match readInterfaceRequest(8, false) in decode.
            encoder1.encode(host, 8, false);
        }

    }

}
