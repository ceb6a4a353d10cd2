/*
 * Carries the two one-way notifications of the VideoDetectorObserver mojo interface across a
 * message pipe. On the sending side, Proxy wraps each call in an empty params struct. It
 * serializes that struct behind a MessageHeader whose type is the method's ordinal and hands it to
 * its receiver. On the receiving side, Stub validates the header, decodes the payload with the
 * matching params class and calls the implementation, while interface-control messages go to
 * InterfaceControlMessagesHelper together with MANAGER. Both sides share the ordinal constants, so
 * a message is dispatched only when they agree.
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

class VideoDetectorObserver_Internal {
    /**
     * Descriptor of this interface for the control-message helpers below: the name string and
     * version 0 identify it, and buildProxy and buildStub create the two halves defined in this
     * class.
     */
    public static final Interface.Manager<VideoDetectorObserver, VideoDetectorObserver.Proxy> MANAGER =
            new Interface.Manager<VideoDetectorObserver, VideoDetectorObserver.Proxy>() {
                @Override
                public String getName() {
                    return "viz.mojom.VideoDetectorObserver";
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
                public Stub buildStub(Core core, VideoDetectorObserver impl) {
                    return new Stub(core, impl);
                }

                @Override
                public VideoDetectorObserver[] buildArray(int size) {
                    return new VideoDetectorObserver[size];
                }
            };

    /**
     * Message type numbers: Proxy writes them into the header and Stub switches on them, so
     * changing one on a single side breaks dispatch.
     */
    private static final int ON_VIDEO_ACTIVITY_STARTED_ORDINAL = 0;
    private static final int ON_VIDEO_ACTIVITY_ENDED_ORDINAL = 1;

    static final class Stub extends Interface.Stub<VideoDetectorObserver> {
        Stub(Core core, VideoDetectorObserver impl) {
            super(core, impl);
        }

        /**
         * Handles messages that expect no reply. Returns false for a header that fails validation,
         * an unknown type or a payload that fails to decode, and true once the impl has been
         * called.
         */
        @Override
        public boolean accept(Message message) {
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                MessageHeader header = messageWithHeader.getHeader();
                // The expected flags copy the header's own sync bit, so being sync or not never
                // fails validation here; apart from that bit, the expectation is NO_FLAG, which is
                // what separates this path from acceptWithResponder.
                int flags = MessageHeader.NO_FLAG;
                if (header.hasFlag(MessageHeader.MESSAGE_IS_SYNC_FLAG)) {
                    flags |= MessageHeader.MESSAGE_IS_SYNC_FLAG;
                }
                if (!header.validateHeader(flags)) return false;
                switch(header.getType()) {
                    case ON_VIDEO_ACTIVITY_STARTED_ORDINAL: {
                        // The decoded struct is empty and unused, but decoding still checks the
                        // payload; a DeserializationException here skips the impl call and ends in
                        // the catch below with false.
                        VideoDetectorObserverOnVideoActivityStartedParams.deserialize(messageWithHeader.getPayload());
                        getImpl().onVideoActivityStarted();
                        return true;
                    }
                    case ON_VIDEO_ACTIVITY_ENDED_ORDINAL: {
                        VideoDetectorObserverOnVideoActivityEndedParams.deserialize(messageWithHeader.getPayload());
                        getImpl().onVideoActivityEnded();
                        return true;
                    }
                    // Run-or-close-pipe control message.
                    case InterfaceControlMessagesConstants.RUN_OR_CLOSE_PIPE_MESSAGE_ID:
                        // Control messages go to the shared helper, with MANAGER describing this
                        // interface.
                        return InterfaceControlMessagesHelper.handleRunOrClosePipe(MANAGER, messageWithHeader);
                    default:
                        return false;
                }
            } catch (DeserializationException e) {
                // A decode failure is printed to standard error and reported as a rejected message
                // instead of being thrown on.
                System.err.println(e.toString());
                return false;
            }
        }

        /**
         * Handles messages that expect a reply. Neither observer method has one, so the only type
         * accepted is the control run message, and both ordinals fall to the default and return
         * false.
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
                        // The helper also receives the core and the responder, since a run message
                        // is answered through receiver.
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
     * Sending side: each method uses accept rather than acceptWithResponder, so no reply is
     * awaited.
     */
    static final class Proxy extends Interface.AbstractProxy implements VideoDetectorObserver.Proxy {
        Proxy(Core core, MessageReceiverWithResponder messageReceiver) {
            super(core, messageReceiver);
        }

        @Override
        public void onVideoActivityStarted() {
            VideoDetectorObserverOnVideoActivityStartedParams _message = new VideoDetectorObserverOnVideoActivityStartedParams();
            // Serializes the empty params behind a header that carries only the ordinal, so the
            // payload is the struct's 8-byte data header alone.
            getProxyHandler().getMessageReceiver().accept(_message.serializeWithHeader(getProxyHandler().getCore(), new MessageHeader(ON_VIDEO_ACTIVITY_STARTED_ORDINAL)));
        }

        @Override
        public void onVideoActivityEnded() {
            VideoDetectorObserverOnVideoActivityEndedParams _message = new VideoDetectorObserverOnVideoActivityEndedParams();
            getProxyHandler().getMessageReceiver().accept(_message.serializeWithHeader(getProxyHandler().getCore(), new MessageHeader(ON_VIDEO_ACTIVITY_ENDED_ORDINAL)));
        }
    }

    /**
     * Empty parameter struct for onVideoActivityStarted.
     */
    static final class VideoDetectorObserverOnVideoActivityStartedParams extends Struct {
        /**
         * 8 bytes is the data header alone, since the method takes no arguments; VERSION_ARRAY
         * lists the single accepted layout, size 8 at version 0.
         */
        private static final int STRUCT_SIZE = 8;
        private static final DataHeader[] VERSION_ARRAY = {new DataHeader(8, 0)};
        private static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];

        private VideoDetectorObserverOnVideoActivityStartedParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public VideoDetectorObserverOnVideoActivityStartedParams() {
            this(0);
        }

        public static VideoDetectorObserverOnVideoActivityStartedParams deserialize(Message message) {
            return decode(new Decoder(message));
        }

        /**
         * Wraps raw bytes in a Message with an empty handle list, then decodes them as above.
         */
        public static VideoDetectorObserverOnVideoActivityStartedParams deserialize(ByteBuffer data) {
            return deserialize(new Message(data, new ArrayList<>()));
        }

        /**
         * Returns null for a null decoder. Otherwise the data header is checked against
         * VERSION_ARRAY and its version is kept on the result; the finally lowers the stack depth
         * again even when that check throws, which keeps the decoder's depth count balanced.
         */
        public static VideoDetectorObserverOnVideoActivityStartedParams decode(Decoder decoder) {
            if (decoder == null) {
                return null;
            }
            decoder.increaseStackDepth();
            VideoDetectorObserverOnVideoActivityStartedParams result;
            try {
                DataHeader mainDataHeader = decoder.readAndValidateDataHeader(VERSION_ARRAY);
                int elementsOrVersion = mainDataHeader.elementsOrVersion;
                result = new VideoDetectorObserverOnVideoActivityStartedParams(elementsOrVersion);
            } finally {
                decoder.decreaseStackDepth();
            }
            return result;
        }

        @Override
        protected final void encode(Encoder encoder) {
            // Writes only the data header; the encoder it returns is not needed because there are
            // no fields.
            encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
        }
    }

    /**
     * Same 8-byte, version-0 layout and decode path as the Started params, used for
     * onVideoActivityEnded.
     */
    static final class VideoDetectorObserverOnVideoActivityEndedParams extends Struct {
        private static final int STRUCT_SIZE = 8;
        private static final DataHeader[] VERSION_ARRAY = {new DataHeader(8, 0)};
        private static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];

        private VideoDetectorObserverOnVideoActivityEndedParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public VideoDetectorObserverOnVideoActivityEndedParams() {
            this(0);
        }

        public static VideoDetectorObserverOnVideoActivityEndedParams deserialize(Message message) {
            return decode(new Decoder(message));
        }

        public static VideoDetectorObserverOnVideoActivityEndedParams deserialize(ByteBuffer data) {
            return deserialize(new Message(data, new ArrayList<>()));
        }

        public static VideoDetectorObserverOnVideoActivityEndedParams decode(Decoder decoder) {
            if (decoder == null) {
                return null;
            }
            decoder.increaseStackDepth();
            VideoDetectorObserverOnVideoActivityEndedParams result;
            try {
                DataHeader mainDataHeader = decoder.readAndValidateDataHeader(VERSION_ARRAY);
                int elementsOrVersion = mainDataHeader.elementsOrVersion;
                result = new VideoDetectorObserverOnVideoActivityEndedParams(elementsOrVersion);
            } finally {
                decoder.decreaseStackDepth();
            }
            return result;
        }

        @Override
        protected final void encode(Encoder encoder) {
            encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
        }
    }
}
