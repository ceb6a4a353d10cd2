/*
 * Mojo bindings for an interface with two one-way, argument-free calls, onSessionEnded and
 * onFullscreenToggled. MANAGER builds a Proxy to send calls and a Stub to receive them. The Proxy
 * encodes an empty parameter struct behind a header that carries the call's ordinal. The Stub
 * checks that header, decodes the payload, then picks the implementation method by ordinal. Both
 * ends must agree on the ordinals and on the 8-byte, version-0 layout of the parameter structs, or
 * the Stub rejects the message.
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
import org.chromium.mojo.bindings.Message;
import org.chromium.mojo.bindings.MessageHeader;
import org.chromium.mojo.bindings.MessageReceiver;
import org.chromium.mojo.bindings.MessageReceiverWithResponder;
import org.chromium.mojo.bindings.ServiceMessage;
import org.chromium.mojo.bindings.Struct;
import org.chromium.mojo.bindings.interfacecontrol.InterfaceControlMessagesConstants;
import org.chromium.mojo.system.Core;

class SpeechRecognitionSurfaceClient_Internal {
    /**
     * Pairs the interface name and version 0 with the factories for Proxy, Stub and arrays. The
     * Stub passes this same object to InterfaceControlMessagesHelper when it handles control
     * messages.
     */
    public static final Interface.Manager<SpeechRecognitionSurfaceClient, SpeechRecognitionSurfaceClient.Proxy> MANAGER = new Interface.Manager<SpeechRecognitionSurfaceClient, SpeechRecognitionSurfaceClient.Proxy>() {
        public String getName() {
            return "media.mojom.SpeechRecognitionSurfaceClient";
        }

        public int getVersion() {
            return 0;
        }

        public Proxy buildProxy(final Core core, final MessageReceiverWithResponder messageReceiver) {
            return new Proxy(core, messageReceiver);
        }

        public Stub buildStub(final Core core, final SpeechRecognitionSurfaceClient impl) {
            return new Stub(core, impl);
        }

        public SpeechRecognitionSurfaceClient[] buildArray(final int size) {
            return new SpeechRecognitionSurfaceClient[size];
        }
    };

    /**
     * Message type numbers that the Proxy writes into each header and the Stub's switch matches.
     * If one side changes a value alone, the Stub sends that message to its default case and
     * returns false.
     */
    private static final int ON_SESSION_ENDED_ORDINAL = 0;
    private static final int ON_FULLSCREEN_TOGGLED_ORDINAL = 1;

    /**
     * Sending side. Each method sends through accept with no responder, so the caller never waits
     * for or gets a reply.
     */
    static final class Proxy extends Interface.AbstractProxy implements SpeechRecognitionSurfaceClient.Proxy {
        Proxy(final Core core, final MessageReceiverWithResponder messageReceiver) {
            super(core, messageReceiver);
        }

        @Override
        public void onSessionEnded() {
            final SpeechRecognitionSurfaceClientOnSessionEndedParams _message = new SpeechRecognitionSurfaceClientOnSessionEndedParams();
            // The header has only the ordinal and no flags, which marks the message as needing no
            // response. That is why it must arrive at the Stub's accept and not
            // acceptWithResponder.
            this.getProxyHandler().getMessageReceiver().accept(_message.serializeWithHeader(this.getProxyHandler().getCore(), new MessageHeader(ON_SESSION_ENDED_ORDINAL)));
        }

        @Override
        public void onFullscreenToggled() {
            final SpeechRecognitionSurfaceClientOnFullscreenToggledParams _message = new SpeechRecognitionSurfaceClientOnFullscreenToggledParams();
            this.getProxyHandler().getMessageReceiver().accept(_message.serializeWithHeader(this.getProxyHandler().getCore(), new MessageHeader(ON_FULLSCREEN_TOGGLED_ORDINAL)));
        }
    }

    static final class Stub extends Interface.Stub<SpeechRecognitionSurfaceClient> {
        Stub(final Core core, final SpeechRecognitionSurfaceClient impl) {
            super(core, impl);
        }

        /**
         * Takes messages that need no reply. It returns true only after the implementation method
         * has run. It returns false when the header fails validation, when the type is unknown, or
         * when the payload fails to decode.
         */
        @Override
        public boolean accept(final Message message) {
            try {
                final ServiceMessage messageWithHeader = message.asServiceMessage();
                final MessageHeader header = messageWithHeader.getHeader();
                // Validation starts with no flags here. A message marked sync adds one more bit to
                // what validateHeader is asked to check.
                int validateFlags = 0;
                if (header.hasFlag(MessageHeader.MESSAGE_IS_SYNC_FLAG)) {
                    validateFlags |= 4;
                }
                if (!header.validateHeader(validateFlags)) {
                    return false;
                }
                switch (header.getType()) {
                    case ON_SESSION_ENDED_ORDINAL: {
                        // The decoded struct is thrown away, but decoding still checks the
                        // payload's data header against VERSION_ARRAY. A bad payload throws
                        // DeserializationException before the implementation is called.
                        SpeechRecognitionSurfaceClientOnSessionEndedParams.deserialize(messageWithHeader.getPayload());
                        this.getImpl().onSessionEnded();
                        return true;
                    }
                    case ON_FULLSCREEN_TOGGLED_ORDINAL: {
                        SpeechRecognitionSurfaceClientOnFullscreenToggledParams.deserialize(messageWithHeader.getPayload());
                        this.getImpl().onFullscreenToggled();
                        return true;
                    }
                    // Interface control messages share this switch with the interface's own
                    // ordinals. They are handed to the helper together with MANAGER, and the
                    // helper's result is returned as-is.
                    case InterfaceControlMessagesConstants.RUN_OR_CLOSE_PIPE_MESSAGE_ID: {
                        return InterfaceControlMessagesHelper.handleRunOrClosePipe(SpeechRecognitionSurfaceClient_Internal.MANAGER, messageWithHeader);
                    }
                    default: {
                        return false;
                    }
                }
            } catch (DeserializationException e) {
                System.err.println(e.toString());
                return false;
            }
        }

        /**
         * Takes messages that expect a reply. Validation here starts from flag value 1 instead of
         * 0. Neither interface method has a reply, so only the control RUN message is handled, and
         * both ordinals fall to the default false.
         */
        @Override
        public boolean acceptWithResponder(final Message message, final MessageReceiver messageReceiver) {
            try {
                final ServiceMessage messageWithHeader = message.asServiceMessage();
                final MessageHeader header = messageWithHeader.getHeader();
                int validateFlags = 1;
                if (header.hasFlag(MessageHeader.MESSAGE_IS_SYNC_FLAG)) {
                    validateFlags |= 4;
                }
                if (!header.validateHeader(validateFlags)) {
                    return false;
                }
                switch (header.getType()) {
                    case InterfaceControlMessagesConstants.RUN_MESSAGE_ID: {
                        return InterfaceControlMessagesHelper.handleRun(this.getCore(), SpeechRecognitionSurfaceClient_Internal.MANAGER, messageWithHeader, messageReceiver);
                    }
                    default: {
                        return false;
                    }
                }
            } catch (DeserializationException e) {
                System.err.println(e.toString());
                return false;
            }
        }
    }

    /**
     * Has no fields. STRUCT_SIZE 8 covers only the data header, so an encoded instance is just
     * that header.
     */
    static final class SpeechRecognitionSurfaceClientOnSessionEndedParams extends Struct {
        private static final int STRUCT_SIZE = 8;
        private static final DataHeader[] VERSION_ARRAY;
        private static final DataHeader DEFAULT_STRUCT_INFO;

        private SpeechRecognitionSurfaceClientOnSessionEndedParams(final int version) {
            super(SpeechRecognitionSurfaceClientOnSessionEndedParams.STRUCT_SIZE, version);
        }

        public SpeechRecognitionSurfaceClientOnSessionEndedParams() {
            this(0);
        }

        public static SpeechRecognitionSurfaceClientOnSessionEndedParams deserialize(final Message message) {
            return decode(new Decoder(message));
        }

        public static SpeechRecognitionSurfaceClientOnSessionEndedParams deserialize(final ByteBuffer data) {
            return deserialize(new Message(data, new ArrayList<>()));
        }

        /**
         * Returns null for a null decoder. The stack depth is raised before reading and lowered in
         * finally, so it stays balanced even when header validation throws.
         */
        public static SpeechRecognitionSurfaceClientOnSessionEndedParams decode(final Decoder decoder0) {
            if (decoder0 == null) {
                return null;
            }
            decoder0.increaseStackDepth();
            try {
                final DataHeader mainDataHeader = decoder0.readAndValidateDataHeader(SpeechRecognitionSurfaceClientOnSessionEndedParams.VERSION_ARRAY);
                // The version read from the incoming header's elementsOrVersion is kept on the
                // result, so a decoded instance reports the sender's version.
                final SpeechRecognitionSurfaceClientOnSessionEndedParams result = new SpeechRecognitionSurfaceClientOnSessionEndedParams(mainDataHeader.elementsOrVersion);
                return result;
            } finally {
                decoder0.decreaseStackDepth();
            }
        }

        @Override
        protected final void encode(final Encoder encoder) {
            // Only reserves and writes the data header. The encoder that comes back is not needed
            // because there are no fields to write.
            encoder.getEncoderAtDataOffset(SpeechRecognitionSurfaceClientOnSessionEndedParams.DEFAULT_STRUCT_INFO);
        }

        static {
            // The only accepted layout is size 8, version 0. readAndValidateDataHeader checks
            // every incoming header against this array.
            VERSION_ARRAY = new DataHeader[] { new DataHeader(8, 0) };
            DEFAULT_STRUCT_INFO = SpeechRecognitionSurfaceClientOnSessionEndedParams.VERSION_ARRAY[0];
        }
    }

    /**
     * Same empty, 8-byte, version-0 shape as the session-ended struct. Each message keeps its own
     * struct type.
     */
    static final class SpeechRecognitionSurfaceClientOnFullscreenToggledParams extends Struct {
        private static final int STRUCT_SIZE = 8;
        private static final DataHeader[] VERSION_ARRAY;
        private static final DataHeader DEFAULT_STRUCT_INFO;

        private SpeechRecognitionSurfaceClientOnFullscreenToggledParams(final int version) {
            super(SpeechRecognitionSurfaceClientOnFullscreenToggledParams.STRUCT_SIZE, version);
        }

        public SpeechRecognitionSurfaceClientOnFullscreenToggledParams() {
            this(0);
        }

        public static SpeechRecognitionSurfaceClientOnFullscreenToggledParams deserialize(final Message message) {
            return decode(new Decoder(message));
        }

        public static SpeechRecognitionSurfaceClientOnFullscreenToggledParams deserialize(final ByteBuffer data) {
            return deserialize(new Message(data, new ArrayList<>()));
        }

        public static SpeechRecognitionSurfaceClientOnFullscreenToggledParams decode(final Decoder decoder0) {
            if (decoder0 == null) {
                return null;
            }
            decoder0.increaseStackDepth();
            try {
                final DataHeader mainDataHeader = decoder0.readAndValidateDataHeader(SpeechRecognitionSurfaceClientOnFullscreenToggledParams.VERSION_ARRAY);
                final SpeechRecognitionSurfaceClientOnFullscreenToggledParams result = new SpeechRecognitionSurfaceClientOnFullscreenToggledParams(mainDataHeader.elementsOrVersion);
                return result;
            } finally {
                decoder0.decreaseStackDepth();
            }
        }

        @Override
        protected final void encode(final Encoder encoder) {
            encoder.getEncoderAtDataOffset(SpeechRecognitionSurfaceClientOnFullscreenToggledParams.DEFAULT_STRUCT_INFO);
        }

        static {
            VERSION_ARRAY = new DataHeader[] { new DataHeader(8, 0) };
            DEFAULT_STRUCT_INFO = SpeechRecognitionSurfaceClientOnFullscreenToggledParams.VERSION_ARRAY[0];
        }
    }
}
