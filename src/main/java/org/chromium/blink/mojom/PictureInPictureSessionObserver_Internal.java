/*
 * Carries the two one-way notifications of the blink.mojom.PictureInPictureSessionObserver
 * interface across a Mojo message pipe. On the sending side, Proxy packs each call into a params
 * struct and passes the serialized message, tagged with the method ordinal, to the proxy handler's
 * receiver. On the receiving side, Stub checks the header, picks the params struct by that
 * ordinal, decodes it and calls the same method on the local implementation. MANAGER ties the two
 * ends together by building proxies and stubs, and it is also what the control-message helpers
 * receive. Each params struct's encode and decode must agree on field offsets, or the receiving
 * Stub cannot read what the Proxy wrote.
 */
package org.chromium.blink.mojom;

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

class PictureInPictureSessionObserver_Internal {
    /**
     * Factory that the bindings use to wrap a pipe in a Proxy or an implementation in a Stub. The
     * interface name and version 0 it reports go to the control-message helpers in the Stub
     * together with the manager itself.
     */
    public static final Interface.Manager<PictureInPictureSessionObserver, PictureInPictureSessionObserver.Proxy> MANAGER =
            new Interface.Manager<PictureInPictureSessionObserver, PictureInPictureSessionObserver.Proxy>() {
                @Override
                public String getName() {
                    return "blink.mojom.PictureInPictureSessionObserver";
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
                public Stub buildStub(Core core, PictureInPictureSessionObserver impl) {
                    return new Stub(core, impl);
                }

                @Override
                public PictureInPictureSessionObserver[] buildArray(int size) {
                    return new PictureInPictureSessionObserver[size];
                }
            };

    /**
     * Message type ids carried in the header. The Proxy writes them and the Stub switches on them,
     * so both ends must use the same numbering or a message would reach the wrong method.
     */
    private static final int ON_STOPPED_ORDINAL = 0;
    private static final int ON_WINDOW_SIZE_CHANGED_ORDINAL = 1;

    static final class Stub extends Interface.Stub<PictureInPictureSessionObserver> {
        Stub(Core core, PictureInPictureSessionObserver impl) {
            super(core, impl);
        }

        /**
         * Handles messages that expect no reply. It returns true only for a valid header whose
         * type is one of the two notifications or the run-or-close-pipe control message. An
         * unknown type, a bad header or a payload that fails to decode yields false.
         */
        @Override
        public boolean accept(Message message) {
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                MessageHeader header = messageWithHeader.getHeader();
                // The sync flag is copied from the header into the expected flags, so a message
                // passes whether or not it was sent as sync. Apart from that bit, the header is
                // checked against NO_FLAG.
                int flags = MessageHeader.NO_FLAG;
                if (header.hasFlag(MessageHeader.MESSAGE_IS_SYNC_FLAG)) {
                    flags |= MessageHeader.MESSAGE_IS_SYNC_FLAG;
                }
                if (!header.validateHeader(flags)) return false;
                switch(header.getType()) {
                    case ON_STOPPED_ORDINAL: {
                        // The empty payload is decoded only to check it. A malformed payload
                        // throws DeserializationException, and onStopped is then never called.
                        PictureInPictureSessionObserverOnStoppedParams.deserialize(messageWithHeader.getPayload());
                        getImpl().onStopped();
                        return true;
                    }
                    case ON_WINDOW_SIZE_CHANGED_ORDINAL: {
                        // windowSize is decoded as a non-nullable pointer, so a message without a
                        // size fails here before the implementation is touched.
                        PictureInPictureSessionObserverOnWindowSizeChangedParams data = PictureInPictureSessionObserverOnWindowSizeChangedParams.deserialize(messageWithHeader.getPayload());
                        getImpl().onWindowSizeChanged(data.windowSize);
                        return true;
                    }
                    // Run-or-close-pipe control message.
                    case InterfaceControlMessagesConstants.RUN_OR_CLOSE_PIPE_MESSAGE_ID:
                        return InterfaceControlMessagesHelper.handleRunOrClosePipe(MANAGER, messageWithHeader);
                    default:
                        return false;
                }
            } catch (DeserializationException e) {
                // Decoding failures are logged to standard error and reported as a rejected
                // message instead of being thrown further.
                System.err.println(e.toString());
                return false;
            }
        }

        /**
         * Handles messages that expect a reply. Neither observer method returns a value, so only
         * the run control message is answered here. A notification sent with the response-expected
         * flag falls to the default branch and is rejected.
         */
        @Override
        public boolean acceptWithResponder(Message message, MessageReceiver receiver) {
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                MessageHeader header = messageWithHeader.getHeader();
                // Here the response-expected flag is required, and the sync bit is mirrored as in
                // accept.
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
     * Client-side implementation. Each method builds a fresh params struct, serializes it with a
     * header carrying only the method ordinal, and sends it without registering any reply handler.
     */
    static final class Proxy extends Interface.AbstractProxy implements PictureInPictureSessionObserver.Proxy {
        Proxy(Core core, MessageReceiverWithResponder messageReceiver) {
            super(core, messageReceiver);
        }

        @Override
        public void onStopped() {
            PictureInPictureSessionObserverOnStoppedParams _message = new PictureInPictureSessionObserverOnStoppedParams();
            getProxyHandler().getMessageReceiver().accept(_message.serializeWithHeader(getProxyHandler().getCore(), new MessageHeader(ON_STOPPED_ORDINAL)));
        }

        @Override
        public void onWindowSizeChanged(Size windowSize) {
            PictureInPictureSessionObserverOnWindowSizeChangedParams _message = new PictureInPictureSessionObserverOnWindowSizeChangedParams();
            _message.windowSize = windowSize;
            getProxyHandler().getMessageReceiver().accept(_message.serializeWithHeader(getProxyHandler().getCore(), new MessageHeader(ON_WINDOW_SIZE_CHANGED_ORDINAL)));
        }
    }

    /**
     * Empty payload for onStopped: 8 bytes holding only the struct header, at version 0.
     */
    static final class PictureInPictureSessionObserverOnStoppedParams extends Struct {
        private static final int STRUCT_SIZE = 8;
        private static final DataHeader[] VERSION_ARRAY = {new DataHeader(8, 0)};
        private static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];

        private PictureInPictureSessionObserverOnStoppedParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public PictureInPictureSessionObserverOnStoppedParams() {
            this(0);
        }

        public static PictureInPictureSessionObserverOnStoppedParams deserialize(Message message) {
            return decode(new Decoder(message));
        }

        public static PictureInPictureSessionObserverOnStoppedParams deserialize(ByteBuffer data) {
            return deserialize(new Message(data, new ArrayList<>()));
        }

        /**
         * Returns null for a null decoder. Otherwise it reads the header, which must match an
         * entry in VERSION_ARRAY, and builds the struct with the version found there. The stack
         * depth is raised for the read and lowered in finally, so it stays balanced even when
         * validation throws.
         */
        public static PictureInPictureSessionObserverOnStoppedParams decode(Decoder decoder) {
            if (decoder == null) {
                return null;
            }
            decoder.increaseStackDepth();
            PictureInPictureSessionObserverOnStoppedParams result;
            try {
                DataHeader mainDataHeader = decoder.readAndValidateDataHeader(VERSION_ARRAY);
                int elementsOrVersion = mainDataHeader.elementsOrVersion;
                result = new PictureInPictureSessionObserverOnStoppedParams(elementsOrVersion);
            } finally {
                decoder.decreaseStackDepth();
            }
            return result;
        }

        /**
         * Writes only the struct header, because the struct has no fields.
         */
        @Override
        protected final void encode(Encoder encoder) {
            encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
        }
    }

    /**
     * Payload for onWindowSizeChanged: an 8-byte struct header followed by one 8-byte pointer to
     * the Size, 16 bytes in total.
     */
    static final class PictureInPictureSessionObserverOnWindowSizeChangedParams extends Struct {
        private static final int STRUCT_SIZE = 16;
        private static final DataHeader[] VERSION_ARRAY = {new DataHeader(16, 0)};
        private static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];
        public Size windowSize;

        private PictureInPictureSessionObserverOnWindowSizeChangedParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public PictureInPictureSessionObserverOnWindowSizeChangedParams() {
            this(0);
        }

        public static PictureInPictureSessionObserverOnWindowSizeChangedParams deserialize(Message message) {
            return decode(new Decoder(message));
        }

        public static PictureInPictureSessionObserverOnWindowSizeChangedParams deserialize(ByteBuffer data) {
            return deserialize(new Message(data, new ArrayList<>()));
        }

        public static PictureInPictureSessionObserverOnWindowSizeChangedParams decode(Decoder decoder) {
            if (decoder == null) {
                return null;
            }
            decoder.increaseStackDepth();
            PictureInPictureSessionObserverOnWindowSizeChangedParams result;
            try {
                DataHeader mainDataHeader = decoder.readAndValidateDataHeader(VERSION_ARRAY);
                int elementsOrVersion = mainDataHeader.elementsOrVersion;
                result = new PictureInPictureSessionObserverOnWindowSizeChangedParams(elementsOrVersion);
                // Offset 8 is the first byte after the struct header. false marks the pointer as
                // non-nullable, so a null size fails decoding.
                result.windowSize = Size.decode(decoder.readPointer(8, false));
            } finally {
                decoder.decreaseStackDepth();
            }
            return result;
        }

        @Override
        protected final void encode(Encoder encoder) {
            // Writes windowSize at the same offset 8, with the same nullability, that decode
            // reads.
            Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
            encoder0.encode(this.windowSize, 8, false);
        }
    }
}
