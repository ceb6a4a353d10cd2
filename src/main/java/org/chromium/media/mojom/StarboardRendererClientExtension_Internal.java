/*
 * Java side of a mojo message pipe for four one-way calls. The Proxy turns each call into a small
 * params struct, serializes it behind a MessageHeader carrying the method's ordinal, and hands it
 * to the pipe's message receiver. The Stub reads incoming messages, checks their header flags,
 * picks the params struct by ordinal, decodes it, and invokes the matching method on the wrapped
 * implementation. The ordinal constants are the contract shared by both directions, so the value a
 * Proxy writes must be the value the Stub switches on. MANAGER ties the pieces together by
 * building proxies, stubs and arrays and by supplying the interface name and version to the
 * control-message helpers. No call here produces a reply message.
 */
package org.chromium.media.mojom;

import java.nio.ByteBuffer;
import java.util.ArrayList;

import org.chromium.gfx.mojom.Size;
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

class StarboardRendererClientExtension_Internal {
    /**
     * Factory the bindings use to bind a pipe to either side: buildProxy wraps an outgoing
     * receiver, and buildStub wraps a local implementation. The Stub also passes this object to
     * the interface-control helpers.
     */
    public static final Interface.Manager<StarboardRendererClientExtension, StarboardRendererClientExtension
                    .Proxy>
            MANAGER =
                    new Interface.Manager<StarboardRendererClientExtension,
                            StarboardRendererClientExtension.Proxy>() {
                        @Override
                        public String getName() {
                            return "media.mojom.StarboardRendererClientExtension";
                        }

                        @Override
                        public int getVersion() {
                            return 0;
                        }

                        @Override
                        public Proxy
                                buildProxy(
                                        Core core, MessageReceiverWithResponder messageReceiver) {
                            return new Proxy(core, messageReceiver);
                        }

                        @Override
                        public Stub
                                buildStub(
                                        Core core, StarboardRendererClientExtension impl) {
                            return new Stub(core, impl);
                        }

                        @Override
                        public StarboardRendererClientExtension[]
                                buildArray(int size) {
                            return new StarboardRendererClientExtension[size];
                        }
                    };

    /**
     * Message type ids written by Proxy and matched by Stub.accept; they number the four methods 0
     * to 3 and must agree on both ends of the pipe.
     */
    private static final int
            PAINT_VIDEO_HOLE_FRAME_ORDINAL = 0;

    private static final int
            UPDATE_STARBOARD_RENDERING_MODE_ORDINAL = 1;

    private static final int
            GET_SB_WINDOW_HANDLE_ORDINAL = 2;

    private static final int
            REQUEST_OVERLAY_INFO_ORDINAL = 3;

    /**
     * Client-side endpoint: every method fills a fresh params struct, serializes it with a header
     * whose only value set here is the ordinal, and passes it to accept without waiting for any
     * response.
     */
    static final class Proxy extends Interface.AbstractProxy
            implements StarboardRendererClientExtension.Proxy {
        Proxy(Core core, MessageReceiverWithResponder messageReceiver) {
            super(core, messageReceiver);
        }

        @Override
        public void
                paintVideoHoleFrame(Size size) {
            StarboardRendererClientExtensionPaintVideoHoleFrameParams _message =
                    new StarboardRendererClientExtensionPaintVideoHoleFrameParams();

            _message.size = size;

            // The header carries ordinal 0, so Stub.accept routes this message back to
            // paintVideoHoleFrame; the payload is 16 bytes, an 8-byte struct header followed by
            // the pointer to size at offset 8.
            getProxyHandler()
                    .getMessageReceiver()
                    .accept(
                            _message.serializeWithHeader(
                                    getProxyHandler().getCore(), new MessageHeader(PAINT_VIDEO_HOLE_FRAME_ORDINAL)));
        }

        @Override
        public void
                updateStarboardRenderingMode(int mode) {
            StarboardRendererClientExtensionUpdateStarboardRenderingModeParams _message =
                    new StarboardRendererClientExtensionUpdateStarboardRenderingModeParams();

            // The mode is sent as a raw 32-bit integer; the receiving side validates it while
            // decoding, not here.
            _message.mode = mode;

            getProxyHandler()
                    .getMessageReceiver()
                    .accept(
                            _message.serializeWithHeader(
                                    getProxyHandler().getCore(), new MessageHeader(UPDATE_STARBOARD_RENDERING_MODE_ORDINAL)));
        }

        @Override
        public void
                getSbWindowHandle() {
            // The params struct has no fields, so the message is only its 8-byte struct header
            // behind the MessageHeader; the ordinal alone tells the receiver which call was made.
            StarboardRendererClientExtensionGetSbWindowHandleParams _message =
                    new StarboardRendererClientExtensionGetSbWindowHandleParams();

            getProxyHandler()
                    .getMessageReceiver()
                    .accept(
                            _message.serializeWithHeader(
                                    getProxyHandler().getCore(), new MessageHeader(GET_SB_WINDOW_HANDLE_ORDINAL)));
        }

        @Override
        public void
                requestOverlayInfo(boolean restartForTransitions) {
            StarboardRendererClientExtensionRequestOverlayInfoParams _message =
                    new StarboardRendererClientExtensionRequestOverlayInfoParams();

            // Encoded as bit 0 of the byte at offset 8 of the params struct.
            _message.restartForTransitions = restartForTransitions;

            getProxyHandler()
                    .getMessageReceiver()
                    .accept(
                            _message.serializeWithHeader(
                                    getProxyHandler().getCore(), new MessageHeader(REQUEST_OVERLAY_INFO_ORDINAL)));
        }
    }

    /**
     * Service-side endpoint wrapping a local implementation; getImpl returns the object whose
     * method is invoked once a message has decoded.
     */
    static final class Stub extends Interface.Stub<StarboardRendererClientExtension> {
        Stub(Core core, StarboardRendererClientExtension impl) {
            super(core, impl);
        }

        /**
         * Handles messages that expect no reply, and returns true only when the message was
         * recognised and dispatched; false signals the message was rejected.
         */
        @Override
        public boolean accept(Message message) {
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                MessageHeader header = messageWithHeader.getHeader();
                // Only the sync flag is carried over from the incoming header, so validateHeader
                // accepts plain or sync one-way messages and rejects other flag combinations,
                // including one that expects a response.
                int flags = MessageHeader.NO_FLAG;
                if (header.hasFlag(MessageHeader.MESSAGE_IS_SYNC_FLAG)) {
                    flags |= MessageHeader.MESSAGE_IS_SYNC_FLAG;
                }
                if (!header.validateHeader(flags)) {
                    return false;
                }
                switch (header.getType()) {
                    // Interface-control message, handed to the bindings helper together with
                    // MANAGER instead of reaching the implementation.
                    case InterfaceControlMessagesConstants.RUN_OR_CLOSE_PIPE_MESSAGE_ID:
                        return InterfaceControlMessagesHelper.handleRunOrClosePipe(MANAGER, messageWithHeader);
                    case PAINT_VIDEO_HOLE_FRAME_ORDINAL:

                        {
                            // The payload is decoded before the call, so a malformed payload
                            // throws DeserializationException and the implementation is never
                            // invoked.
                            StarboardRendererClientExtensionPaintVideoHoleFrameParams data =
                                    StarboardRendererClientExtensionPaintVideoHoleFrameParams.deserialize(
                                            messageWithHeader.getPayload());
                            getImpl()
                                    .paintVideoHoleFrame(data.size);
                        }
                        return true;
                    case UPDATE_STARBOARD_RENDERING_MODE_ORDINAL:

                        {
                            StarboardRendererClientExtensionUpdateStarboardRenderingModeParams data =
                                    StarboardRendererClientExtensionUpdateStarboardRenderingModeParams.deserialize(
                                            messageWithHeader.getPayload());
                            getImpl()
                                    .updateStarboardRenderingMode(data.mode);
                        }
                        return true;
                    case GET_SB_WINDOW_HANDLE_ORDINAL:

                        {
                            // The decoded struct is discarded because it has no fields, but
                            // decoding still checks the payload header before the call goes
                            // through.
                            StarboardRendererClientExtensionGetSbWindowHandleParams.deserialize(
                                    messageWithHeader.getPayload());
                            getImpl()
                                    .getSbWindowHandle();
                        }
                        return true;
                    case REQUEST_OVERLAY_INFO_ORDINAL:

                        {
                            StarboardRendererClientExtensionRequestOverlayInfoParams data =
                                    StarboardRendererClientExtensionRequestOverlayInfoParams.deserialize(
                                            messageWithHeader.getPayload());
                            getImpl()
                                    .requestOverlayInfo(data.restartForTransitions);
                        }
                        return true;

                    // Any type other than the control id and ordinals 0 to 3 is refused.
                    default:
                        return false;
                }
            } catch (DeserializationException e) {
                // Decoding errors are reported on standard error and turned into a false return,
                // so a bad message never reaches the implementation.
                System.err.println(e.toString());
                return false;
            }
        }

        /**
         * Entry point for messages that expect a response. No interface method here has a reply,
         * so only the interface-control run message can succeed, and every other type returns
         * false.
         */
        @Override
        public boolean acceptWithResponder(Message message, MessageReceiver receiver) {
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                MessageHeader header = messageWithHeader.getHeader();
                // Expects-response must be set, with sync optional, for the header to validate.
                int flags = MessageHeader.MESSAGE_EXPECTS_RESPONSE_FLAG;
                if (header.hasFlag(MessageHeader.MESSAGE_IS_SYNC_FLAG)) {
                    flags |= MessageHeader.MESSAGE_IS_SYNC_FLAG;
                }
                if (!header.validateHeader(flags)) {
                    return false;
                }
                switch (header.getType()) {
                    case InterfaceControlMessagesConstants.RUN_MESSAGE_ID:
                        return InterfaceControlMessagesHelper
                                .handleRun(getCore(), MANAGER, messageWithHeader, receiver);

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
     * Wire form of paintVideoHoleFrame's argument: 16 bytes, an 8-byte DataHeader plus one 8-byte
     * pointer to the encoded Size.
     */
    static final class StarboardRendererClientExtensionPaintVideoHoleFrameParams extends Struct {

        private static final int STRUCT_SIZE = 16;
        /**
         * Only version 0 with size 16 is listed, so readAndValidateDataHeader checks incoming
         * headers against this single entry.
         */
        private static final DataHeader[] VERSION_ARRAY = {new DataHeader(16, 0)};
        private static final DataHeader
                DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];

        public Size size;

        private StarboardRendererClientExtensionPaintVideoHoleFrameParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public StarboardRendererClientExtensionPaintVideoHoleFrameParams() {
            this(0);
        }

        /**
         * Both deserialize overloads end in decode; the ByteBuffer form wraps the bytes in a
         * Message with an empty handle list, so no handles are attached.
         */
        public static StarboardRendererClientExtensionPaintVideoHoleFrameParams deserialize(
                Message message) {
            return decode(new Decoder(message));
        }

        public static StarboardRendererClientExtensionPaintVideoHoleFrameParams deserialize(
                ByteBuffer data) {
            return deserialize(new Message(data, new ArrayList<>()));
        }

        /**
         * Returns null for a null decoder. Otherwise it reads the header, builds the result with
         * the version the header reports, and then reads each field at its fixed offset.
         */
        public static StarboardRendererClientExtensionPaintVideoHoleFrameParams decode(
                Decoder decoder) {
            if (decoder == null) {
                return null;
            }
            // The stack depth is raised before nested decoding and lowered in finally, so it stays
            // balanced when a read throws.
            decoder.increaseStackDepth();
            StarboardRendererClientExtensionPaintVideoHoleFrameParams result;
            try {
                DataHeader mainDataHeader = decoder.readAndValidateDataHeader(VERSION_ARRAY);
                int elementsOrVersion = mainDataHeader.elementsOrVersion;
                result = new StarboardRendererClientExtensionPaintVideoHoleFrameParams(elementsOrVersion);

                {
                    // Offset 8 holds a relative pointer; false marks it non-nullable, and
                    // Size.decode reads the nested struct through the sub-decoder returned here.
                    Decoder decoder1 = decoder.readPointer(8, false);
                    result.size = Size.decode(decoder1);
                }
            } finally {
                decoder.decreaseStackDepth();
            }
            return result;
        }

        @Override
        protected final void encode(Encoder encoder) {

            Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);

            // Writes size as a non-nullable pointer at offset 8, the same slot decode reads.
            encoder0.encode(size, 8, false);
        }
    }

    static final class StarboardRendererClientExtensionUpdateStarboardRenderingModeParams extends Struct {

        /**
         * 16 bytes: the 8-byte header, the 4-byte mode at offset 8, then 4 bytes of padding to
         * keep 8-byte alignment.
         */
        private static final int STRUCT_SIZE = 16;
        private static final DataHeader[] VERSION_ARRAY = {new DataHeader(16, 0)};
        private static final DataHeader
                DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];

        public int mode;

        private StarboardRendererClientExtensionUpdateStarboardRenderingModeParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public StarboardRendererClientExtensionUpdateStarboardRenderingModeParams() {
            this(0);
        }

        public static StarboardRendererClientExtensionUpdateStarboardRenderingModeParams deserialize(
                Message message) {
            return decode(new Decoder(message));
        }

        public static StarboardRendererClientExtensionUpdateStarboardRenderingModeParams deserialize(
                ByteBuffer data) {
            return deserialize(new Message(data, new ArrayList<>()));
        }

        public static StarboardRendererClientExtensionUpdateStarboardRenderingModeParams decode(
                Decoder decoder) {
            if (decoder == null) {
                return null;
            }
            decoder.increaseStackDepth();
            StarboardRendererClientExtensionUpdateStarboardRenderingModeParams result;
            try {
                DataHeader mainDataHeader = decoder.readAndValidateDataHeader(VERSION_ARRAY);
                int elementsOrVersion = mainDataHeader.elementsOrVersion;
                result = new StarboardRendererClientExtensionUpdateStarboardRenderingModeParams(elementsOrVersion);

                result.mode = decoder.readInt(8);
                // The raw value is checked by StarboardRenderingMode.validate and then passed
                // through toKnownValue, so the implementation receives the mapped value rather
                // than the wire integer.
                StarboardRenderingMode.validate(result.mode);
                result.mode = StarboardRenderingMode.toKnownValue(result.mode);
            } finally {
                decoder.decreaseStackDepth();
            }
            return result;
        }

        @Override
        protected final void encode(Encoder encoder) {

            Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);

            // Writes mode at offset 8, the same slot decode reads it from.
            encoder0.encode(mode, 8);
        }
    }

    static final class StarboardRendererClientExtensionGetSbWindowHandleParams extends Struct {

        /**
         * Empty params for getSbWindowHandle: the 8-byte struct consists only of its DataHeader.
         */
        private static final int STRUCT_SIZE = 8;
        private static final DataHeader[] VERSION_ARRAY = {new DataHeader(8, 0)};
        private static final DataHeader
                DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];

        private StarboardRendererClientExtensionGetSbWindowHandleParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public StarboardRendererClientExtensionGetSbWindowHandleParams() {
            this(0);
        }

        public static StarboardRendererClientExtensionGetSbWindowHandleParams deserialize(
                Message message) {
            return decode(new Decoder(message));
        }

        public static StarboardRendererClientExtensionGetSbWindowHandleParams deserialize(
                ByteBuffer data) {
            return deserialize(new Message(data, new ArrayList<>()));
        }

        public static StarboardRendererClientExtensionGetSbWindowHandleParams decode(
                Decoder decoder) {
            if (decoder == null) {
                return null;
            }
            decoder.increaseStackDepth();
            StarboardRendererClientExtensionGetSbWindowHandleParams result;
            try {
                DataHeader mainDataHeader = decoder.readAndValidateDataHeader(VERSION_ARRAY);
                int elementsOrVersion = mainDataHeader.elementsOrVersion;
                result = new StarboardRendererClientExtensionGetSbWindowHandleParams(elementsOrVersion);

            } finally {
                decoder.decreaseStackDepth();
            }
            return result;
        }

        @Override
        protected final void encode(Encoder encoder) {

            // There is nothing to write after the header, so the returned sub-encoder is not used;
            // the call still lays out the struct and its header.
            encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
        }
    }

    static final class StarboardRendererClientExtensionRequestOverlayInfoParams extends Struct {

        /**
         * 16 bytes: header plus one byte at offset 8 whose bit 0 holds restartForTransitions,
         * padded to 8-byte alignment.
         */
        private static final int STRUCT_SIZE = 16;
        private static final DataHeader[] VERSION_ARRAY = {new DataHeader(16, 0)};
        private static final DataHeader
                DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];

        public boolean restartForTransitions;

        private StarboardRendererClientExtensionRequestOverlayInfoParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public StarboardRendererClientExtensionRequestOverlayInfoParams() {
            this(0);
        }

        public static StarboardRendererClientExtensionRequestOverlayInfoParams deserialize(
                Message message) {
            return decode(new Decoder(message));
        }

        public static StarboardRendererClientExtensionRequestOverlayInfoParams deserialize(
                ByteBuffer data) {
            return deserialize(new Message(data, new ArrayList<>()));
        }

        public static StarboardRendererClientExtensionRequestOverlayInfoParams decode(
                Decoder decoder) {
            if (decoder == null) {
                return null;
            }
            decoder.increaseStackDepth();
            StarboardRendererClientExtensionRequestOverlayInfoParams result;
            try {
                DataHeader mainDataHeader = decoder.readAndValidateDataHeader(VERSION_ARRAY);
                int elementsOrVersion = mainDataHeader.elementsOrVersion;
                result = new StarboardRendererClientExtensionRequestOverlayInfoParams(elementsOrVersion);

                // readBoolean(8, 0) takes bit 0 of byte 8, the position encode writes below.
                result.restartForTransitions = decoder.readBoolean(8, 0);
            } finally {
                decoder.decreaseStackDepth();
            }
            return result;
        }

        @Override
        protected final void encode(Encoder encoder) {

            Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);

            // Writes the flag as bit 0 of byte 8; other booleans added later could share the same
            // byte at other bits.
            encoder0.encode(restartForTransitions, 8, 0);
        }
    }
}
