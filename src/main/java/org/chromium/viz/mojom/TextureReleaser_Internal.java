/*
 * Connects the viz.mojom.TextureReleaser interface to Mojo messages. MANAGER creates Proxy and
 * Stub objects. The Proxy packs release arguments into TextureReleaserReleaseParams, serializes
 * them under message type 0 and sends them with no responder. The Stub validates incoming headers,
 * decodes the same struct and calls the implementation's release. Interface control messages go to
 * InterfaceControlMessagesHelper, and any message the Stub cannot place or decode is refused by
 * returning false.
 */
package org.chromium.viz.mojom;

import java.nio.ByteBuffer;
import java.util.ArrayList;

import org.chromium.gpu.mojom.SyncToken;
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

class TextureReleaser_Internal {
    /**
     * Shared by Proxy and Stub; buildProxy and buildStub are how callers obtain either end.
     */
    public static final Interface.Manager<TextureReleaser, TextureReleaser.Proxy> MANAGER =
            new Interface.Manager<TextureReleaser, TextureReleaser.Proxy>() {
                @Override
                public String getName() {
                    return "viz.mojom.TextureReleaser";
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
                public Stub buildStub(Core core, TextureReleaser impl) {
                    return new Stub(core, impl);
                }

                @Override
                public TextureReleaser[] buildArray(int size) {
                    return new TextureReleaser[size];
                }
            };

    /**
     * Message type that Proxy and Stub both use for release; if they disagree, the Stub falls to
     * its default branch and rejects the call.
     */
    private static final int RELEASE_ORDINAL = 0;

    static final class Stub extends Interface.Stub<TextureReleaser> {
        Stub(Core core, TextureReleaser impl) {
            super(core, impl);
        }

        @Override
        public boolean accept(Message message) {
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                MessageHeader header = messageWithHeader.getHeader();
                // release expects no reply, so the base flags are NO_FLAG. The sync bit is copied
                // from the header so that a sync message is not rejected for carrying it.
                int flags = MessageHeader.NO_FLAG;
                if (header.hasFlag(MessageHeader.MESSAGE_IS_SYNC_FLAG)) {
                    flags |= MessageHeader.MESSAGE_IS_SYNC_FLAG;
                }
                if (!header.validateHeader(flags)) return false;
                switch(header.getType()) {
                    case RELEASE_ORDINAL: {
                        // Decodes the payload into the params struct and passes its token and
                        // lostResource to the implementation; returning true reports the message
                        // as handled.
                        TextureReleaserReleaseParams data = TextureReleaserReleaseParams.deserialize(messageWithHeader.getPayload());
                        getImpl().release(data.token, data.lostResource);
                        return true;
                    }
                    // Run-or-close-pipe control message.
                    case InterfaceControlMessagesConstants.RUN_OR_CLOSE_PIPE_MESSAGE_ID:
                        // The helper handles the message using MANAGER, and its result is returned
                        // unchanged.
                        return InterfaceControlMessagesHelper.handleRunOrClosePipe(MANAGER, messageWithHeader);
                    default:
                        // Unknown message types are refused.
                        return false;
                }
            } catch (DeserializationException e) {
                // A malformed payload is printed to standard error and the message is refused,
                // instead of the exception reaching the caller.
                System.err.println(e.toString());
                return false;
            }
        }

        @Override
        public boolean acceptWithResponder(Message message, MessageReceiver receiver) {
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                MessageHeader header = messageWithHeader.getHeader();
                // Here a reply is expected, so MESSAGE_EXPECTS_RESPONSE_FLAG is the base. release
                // has no case in this switch; only the Run control message is served.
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

    static final class Proxy extends Interface.AbstractProxy implements TextureReleaser.Proxy {
        Proxy(Core core, MessageReceiverWithResponder messageReceiver) {
            super(core, messageReceiver);
        }

        @Override
        public void release(SyncToken token, boolean lostResource) {
            TextureReleaserReleaseParams _message = new TextureReleaserReleaseParams();
            _message.token = token;
            _message.lostResource = lostResource;
            // Serializes the params with a header of type RELEASE_ORDINAL and sends them through
            // accept, so no response is awaited.
            getProxyHandler().getMessageReceiver().accept(_message.serializeWithHeader(getProxyHandler().getCore(), new MessageHeader(RELEASE_ORDINAL)));
        }
    }

    /**
     * Wire layout, 24 bytes: the 8-byte header, the token pointer at offset 8, and lostResource as
     * bit 0 of the byte at offset 16.
     */
    static final class TextureReleaserReleaseParams extends Struct {
        private static final int STRUCT_SIZE = 24;
        private static final DataHeader[] VERSION_ARRAY = {new DataHeader(24, 0)};
        private static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];
        public SyncToken token;
        public boolean lostResource;

        private TextureReleaserReleaseParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public TextureReleaserReleaseParams() {
            this(0);
        }

        public static TextureReleaserReleaseParams deserialize(Message message) {
            return decode(new Decoder(message));
        }

        public static TextureReleaserReleaseParams deserialize(ByteBuffer data) {
            return deserialize(new Message(data, new ArrayList<>()));
        }

        public static TextureReleaserReleaseParams decode(Decoder decoder) {
            if (decoder == null) {
                return null;
            }
            decoder.increaseStackDepth();
            TextureReleaserReleaseParams result;
            try {
                DataHeader mainDataHeader = decoder.readAndValidateDataHeader(VERSION_ARRAY);
                int elementsOrVersion = mainDataHeader.elementsOrVersion;
                result = new TextureReleaserReleaseParams(elementsOrVersion);
                // The false argument makes the token pointer non-nullable, so a null pointer is
                // rejected during decoding.
                result.token = SyncToken.decode(decoder.readPointer(8, false));
                result.lostResource = decoder.readBoolean(16, 0);
            } finally {
                decoder.decreaseStackDepth();
            }
            return result;
        }

        @Override
        protected final void encode(Encoder encoder) {
            Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
            // The offsets and the non-nullable flag here must match those in decode, or the two
            // sides read different bytes.
            encoder0.encode(this.token, 8, false);
            encoder0.encode(this.lostResource, 16, 0);
        }
    }
}
