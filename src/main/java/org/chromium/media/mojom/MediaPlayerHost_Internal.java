/*
 * Carries the one-way onMediaPlayerAdded call of media.mojom.MediaPlayerHost over a Mojo message
 * pipe. Each call sends three values in one MediaPlayerHostOnMediaPlayerAddedParams struct:
 * media_player, request and player_id, typed here as AssociatedInterfaceNotSupported,
 * AssociatedInterfaceRequestNotSupported and int. Proxy fills the struct and sends it under
 * ordinal 0 with no reply; Stub checks the header, decodes the struct and calls the local
 * implementation with the three fields in the same order. MANAGER builds both ends and is given to
 * the control-message helpers.
 */
package org.chromium.media.mojom;

import java.nio.ByteBuffer;
import java.util.ArrayList;

import org.chromium.mojo.bindings.AssociatedInterfaceNotSupported;
import org.chromium.mojo.bindings.AssociatedInterfaceRequestNotSupported;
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

class MediaPlayerHost_Internal {
    public static final Interface.Manager<MediaPlayerHost, MediaPlayerHost.Proxy> MANAGER =
            new Interface.Manager<MediaPlayerHost, MediaPlayerHost.Proxy>() {
                @Override
                public String getName() {
                    return "media.mojom.MediaPlayerHost";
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
                public Stub buildStub(Core core, MediaPlayerHost impl) {
                    return new Stub(core, impl);
                }

                @Override
                public MediaPlayerHost[] buildArray(int size) {
                    return new MediaPlayerHost[size];
                }
            };

    /**
     * Type number for onMediaPlayerAdded, written by Proxy and matched by Stub.accept.
     */
    private static final int ON_MEDIA_PLAYER_ADDED_ORDINAL = 0;

    static final class Stub extends Interface.Stub<MediaPlayerHost> {
        Stub(Core core, MediaPlayerHost impl) {
            super(core, impl);
        }

        @Override
        public boolean accept(Message message) {
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                MessageHeader header = messageWithHeader.getHeader();
                // No reply is expected for this call; the sync bit is taken over from the header
                // so the expected flags match it on that bit either way.
                int flags = MessageHeader.NO_FLAG;
                if (header.hasFlag(MessageHeader.MESSAGE_IS_SYNC_FLAG)) {
                    flags |= MessageHeader.MESSAGE_IS_SYNC_FLAG;
                }
                if (!header.validateHeader(flags)) return false;
                switch(header.getType()) {
                    case ON_MEDIA_PLAYER_ADDED_ORDINAL: {
                        MediaPlayerHostOnMediaPlayerAddedParams data = MediaPlayerHostOnMediaPlayerAddedParams.deserialize(messageWithHeader.getPayload());
                        // Arguments are passed in the order media_player, request, player_id, the
                        // same order Proxy.onMediaPlayerAdded takes them.
                        getImpl().onMediaPlayerAdded(data.media_player, data.request, data.player_id);
                        return true;
                    }
                    // Run-or-close-pipe control message.
                    case InterfaceControlMessagesConstants.RUN_OR_CLOSE_PIPE_MESSAGE_ID:
                        // Control messages go to the bindings helper together with MANAGER.
                        return InterfaceControlMessagesHelper.handleRunOrClosePipe(MANAGER, messageWithHeader);
                    default:
                        return false;
                }
            } catch (DeserializationException e) {
                // A payload that fails to decode is printed to standard error and refused with
                // false; the implementation is not called.
                System.err.println(e.toString());
                return false;
            }
        }

        @Override
        public boolean acceptWithResponder(Message message, MessageReceiver receiver) {
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                MessageHeader header = messageWithHeader.getHeader();
                // The response bit is expected here, but the only case is the run control message,
                // so onMediaPlayerAdded arriving with that bit is refused by default.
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

    static final class Proxy extends Interface.AbstractProxy implements MediaPlayerHost.Proxy {
        Proxy(Core core, MessageReceiverWithResponder messageReceiver) {
            super(core, messageReceiver);
        }

        @Override
        public void onMediaPlayerAdded(AssociatedInterfaceNotSupported media_player, AssociatedInterfaceRequestNotSupported request, int player_id) {
            MediaPlayerHostOnMediaPlayerAddedParams _message = new MediaPlayerHostOnMediaPlayerAddedParams();
            _message.media_player = media_player;
            _message.request = request;
            _message.player_id = player_id;
            // Sends the struct behind a header with the ordinal through accept, returning without
            // waiting for the other end.
            getProxyHandler().getMessageReceiver().accept(_message.serializeWithHeader(getProxyHandler().getCore(), new MessageHeader(ON_MEDIA_PLAYER_ADDED_ORDINAL)));
        }
    }

    static final class MediaPlayerHostOnMediaPlayerAddedParams extends Struct {
        /**
         * 24 bytes: the 8-byte data header, media_player in bytes 8 to 15, request at 16 and
         * player_id at 20, each of the last two taking 4 bytes, so 8 + 8 + 4 + 4 = 24.
         */
        private static final int STRUCT_SIZE = 24;
        /**
         * Only size 24 at version 0 is accepted when the incoming header is validated.
         */
        private static final DataHeader[] VERSION_ARRAY = {new DataHeader(24, 0)};
        private static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];
        public AssociatedInterfaceNotSupported media_player;
        public AssociatedInterfaceRequestNotSupported request;
        public int player_id;

        private MediaPlayerHostOnMediaPlayerAddedParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public MediaPlayerHostOnMediaPlayerAddedParams() {
            this(0);
        }

        public static MediaPlayerHostOnMediaPlayerAddedParams deserialize(Message message) {
            return decode(new Decoder(message));
        }

        public static MediaPlayerHostOnMediaPlayerAddedParams deserialize(ByteBuffer data) {
            return deserialize(new Message(data, new ArrayList<>()));
        }

        public static MediaPlayerHostOnMediaPlayerAddedParams decode(Decoder decoder) {
            if (decoder == null) {
                // No decoder means no struct: null is returned without reading.
                return null;
            }
            // Nesting depth goes up before the reads and back down in finally, even if a read
            // throws.
            decoder.increaseStackDepth();
            MediaPlayerHostOnMediaPlayerAddedParams result;
            try {
                DataHeader mainDataHeader = decoder.readAndValidateDataHeader(VERSION_ARRAY);
                int elementsOrVersion = mainDataHeader.elementsOrVersion;
                result = new MediaPlayerHostOnMediaPlayerAddedParams(elementsOrVersion);
                // Both handle fields pass false, so each is read as a non-nullable value, at
                // offsets 8 and 16.
                result.media_player = decoder.readAssociatedServiceInterfaceNotSupported(8, false);
                result.request = decoder.readAssociatedInterfaceRequestNotSupported(16, false);
                // player_id is a plain 32-bit int read from offset 20, the 4 bytes right after
                // request.
                result.player_id = decoder.readInt(20);
            } finally {
                decoder.decreaseStackDepth();
            }
            return result;
        }

        @Override
        protected final void encode(Encoder encoder) {
            Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
            // Offsets 8, 16 and 20 match those read in decode; changing one side without the other
            // would misplace the fields.
            encoder0.encode(this.media_player, 8, false);
            encoder0.encode(this.request, 16, false);
            encoder0.encode(this.player_id, 20);
        }
    }
}
