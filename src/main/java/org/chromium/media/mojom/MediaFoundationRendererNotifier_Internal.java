/*
 * Carries the one-way mediaFoundationRendererCreated call of
 * media.mojom.MediaFoundationRendererNotifier over a Mojo message pipe. The argument is not an
 * observer object but an InterfaceRequest, the receiving end of a MediaFoundationRendererObserver
 * pipe, so the callee can bind its own observer implementation to it. Proxy places that request in
 * a params struct and sends it under ordinal 0 without waiting for a reply; Stub checks the
 * header, decodes the struct and hands the request to the local implementation. MANAGER creates
 * both ends and is shared with the control-message helpers.
 */
package org.chromium.media.mojom;

import java.nio.ByteBuffer;
import java.util.ArrayList;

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

class MediaFoundationRendererNotifier_Internal {
    public static final Interface.Manager<MediaFoundationRendererNotifier, MediaFoundationRendererNotifier.Proxy> MANAGER =
            new Interface.Manager<MediaFoundationRendererNotifier, MediaFoundationRendererNotifier.Proxy>() {
                @Override
                public String getName() {
                    return "media.mojom.MediaFoundationRendererNotifier";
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
                public Stub buildStub(Core core, MediaFoundationRendererNotifier impl) {
                    return new Stub(core, impl);
                }

                @Override
                public MediaFoundationRendererNotifier[] buildArray(int size) {
                    return new MediaFoundationRendererNotifier[size];
                }
            };

    /**
     * Type number for mediaFoundationRendererCreated; Proxy stamps it on outgoing headers and
     * Stub.accept dispatches on it, so a different value on either end would leave the call
     * unmatched.
     */
    private static final int MEDIA_FOUNDATION_RENDERER_CREATED_ORDINAL = 0;

    static final class Stub extends Interface.Stub<MediaFoundationRendererNotifier> {
        Stub(Core core, MediaFoundationRendererNotifier impl) {
            super(core, impl);
        }

        @Override
        public boolean accept(Message message) {
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                MessageHeader header = messageWithHeader.getHeader();
                // No response bit is expected on this path; the sync bit, if present, is carried
                // into the expected set so the two agree on that bit.
                int flags = MessageHeader.NO_FLAG;
                if (header.hasFlag(MessageHeader.MESSAGE_IS_SYNC_FLAG)) {
                    flags |= MessageHeader.MESSAGE_IS_SYNC_FLAG;
                }
                // Refuses the message before its payload is touched when the header does not pass
                // the flag check.
                if (!header.validateHeader(flags)) return false;
                switch(header.getType()) {
                    case MEDIA_FOUNDATION_RENDERER_CREATED_ORDINAL: {
                        // The payload decodes into the params struct; a missing request handle or
                        // a malformed header throws and is caught below instead of reaching the
                        // implementation.
                        MediaFoundationRendererNotifierMediaFoundationRendererCreatedParams data = MediaFoundationRendererNotifierMediaFoundationRendererCreatedParams.deserialize(messageWithHeader.getPayload());
                        getImpl().mediaFoundationRendererCreated(data.observer);
                        return true;
                    }
                    // Run-or-close-pipe control message.
                    case InterfaceControlMessagesConstants.RUN_OR_CLOSE_PIPE_MESSAGE_ID:
                        // Control messages are answered by the bindings helper with MANAGER, not
                        // by the implementation.
                        return InterfaceControlMessagesHelper.handleRunOrClosePipe(MANAGER, messageWithHeader);
                    default:
                        return false;
                }
            } catch (DeserializationException e) {
                // Deserialization errors are printed and the message is refused by returning
                // false; nothing is passed to the implementation.
                System.err.println(e.toString());
                return false;
            }
        }

        @Override
        public boolean acceptWithResponder(Message message, MessageReceiver receiver) {
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                MessageHeader header = messageWithHeader.getHeader();
                // Replies are expected here, yet the switch holds only the run control message;
                // mediaFoundationRendererCreated arriving with the response bit falls through to
                // default.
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

    static final class Proxy extends Interface.AbstractProxy implements MediaFoundationRendererNotifier.Proxy {
        Proxy(Core core, MessageReceiverWithResponder messageReceiver) {
            super(core, messageReceiver);
        }

        @Override
        public void mediaFoundationRendererCreated(InterfaceRequest<MediaFoundationRendererObserver> observer) {
            MediaFoundationRendererNotifierMediaFoundationRendererCreatedParams _message = new MediaFoundationRendererNotifierMediaFoundationRendererCreatedParams();
            _message.observer = observer;
            // Serializes the struct behind a header with the ordinal and hands it to accept, so
            // the call returns without waiting on the other end.
            getProxyHandler().getMessageReceiver().accept(_message.serializeWithHeader(getProxyHandler().getCore(), new MessageHeader(MEDIA_FOUNDATION_RENDERER_CREATED_ORDINAL)));
        }
    }

    static final class MediaFoundationRendererNotifierMediaFoundationRendererCreatedParams extends Struct {
        /**
         * Two 8-byte words: the data header, then bytes 8 to 15, where the request handle sits at
         * offset 8.
         */
        private static final int STRUCT_SIZE = 16;
        /**
         * readAndValidateDataHeader compares the incoming size and version with this list, whose
         * only entry is size 16 at version 0.
         */
        private static final DataHeader[] VERSION_ARRAY = {new DataHeader(16, 0)};
        private static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];
        public InterfaceRequest<MediaFoundationRendererObserver> observer;

        private MediaFoundationRendererNotifierMediaFoundationRendererCreatedParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public MediaFoundationRendererNotifierMediaFoundationRendererCreatedParams() {
            this(0);
        }

        public static MediaFoundationRendererNotifierMediaFoundationRendererCreatedParams deserialize(Message message) {
            return decode(new Decoder(message));
        }

        public static MediaFoundationRendererNotifierMediaFoundationRendererCreatedParams deserialize(ByteBuffer data) {
            return deserialize(new Message(data, new ArrayList<>()));
        }

        public static MediaFoundationRendererNotifierMediaFoundationRendererCreatedParams decode(Decoder decoder) {
            // A null decoder gives a null result rather than an exception.
            if (decoder == null) {
                return null;
            }
            // Raises the decoder's nesting count before reading; the matching decrease in finally
            // runs even if a read throws.
            decoder.increaseStackDepth();
            MediaFoundationRendererNotifierMediaFoundationRendererCreatedParams result;
            try {
                DataHeader mainDataHeader = decoder.readAndValidateDataHeader(VERSION_ARRAY);
                int elementsOrVersion = mainDataHeader.elementsOrVersion;
                result = new MediaFoundationRendererNotifierMediaFoundationRendererCreatedParams(elementsOrVersion);
                // Reads the handle at offset 8 as a non-nullable InterfaceRequest; the same offset
                // is used when encoding.
                result.observer = decoder.readInterfaceRequest(8, false);
            } finally {
                decoder.decreaseStackDepth();
            }
            return result;
        }

        @Override
        protected final void encode(Encoder encoder) {
            Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
            // Writes the request at offset 8 from the start of the struct, after the header that
            // getEncoderAtDataOffset has already written.
            encoder0.encode(this.observer, 8, false);
        }
    }
}
