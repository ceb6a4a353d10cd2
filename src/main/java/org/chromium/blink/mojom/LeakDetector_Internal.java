/*
 * Connects the single request-response call of blink.mojom.LeakDetector, which takes no arguments
 * and answers with a LeakDetectionResult, to message pipes. On the calling side, Proxy sends an
 * empty params struct under ordinal 0 with the expects-response flag and hands the pipe a
 * ForwardToCallback receiver. That receiver validates the reply, decodes it and passes the result
 * to the caller's callback. On the serving side, Stub validates the header, decodes the params and
 * hands the implementation a ProxyToResponder, which sends the result back under the original
 * request id. MANAGER joins the name, the version and these classes.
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
import org.chromium.mojo.bindings.SideEffectFreeCloseable;
import org.chromium.mojo.bindings.Struct;
import org.chromium.mojo.bindings.interfacecontrol.InterfaceControlMessagesConstants;
import org.chromium.mojo.system.Core;

class LeakDetector_Internal {
    /**
     * Registry entry for the interface. It reports the name and version 0, builds Proxy, Stub and
     * arrays, and is given to the control-message helpers.
     */
    public static final Interface.Manager<LeakDetector, LeakDetector.Proxy> MANAGER =
            new Interface.Manager<LeakDetector, LeakDetector.Proxy>() {
                @Override
                public String getName() {
                    return "blink.mojom.LeakDetector";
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
                public Stub buildStub(Core core, LeakDetector impl) {
                    return new Stub(core, impl);
                }

                @Override
                public LeakDetector[] buildArray(int size) {
                    return new LeakDetector[size];
                }
            };

    /**
     * Message type for performLeakDetection, used in both requests and the replies answering them.
     */
    private static final int PERFORM_LEAK_DETECTION_ORDINAL = 0;

    static final class Stub extends Interface.Stub<LeakDetector> {
        Stub(Core core, LeakDetector impl) {
            super(core, impl);
        }

        @Override
        public boolean accept(Message message) {
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                MessageHeader header = messageWithHeader.getHeader();
                // Expected flags are empty except for a sync bit copied from the header, so a
                // synchronous message is not refused for that bit.
                int flags = MessageHeader.NO_FLAG;
                if (header.hasFlag(MessageHeader.MESSAGE_IS_SYNC_FLAG)) {
                    flags |= MessageHeader.MESSAGE_IS_SYNC_FLAG;
                }
                if (!header.validateHeader(flags)) return false;
                switch(header.getType()) {
                    // Run-or-close-pipe control message.
                    case InterfaceControlMessagesConstants.RUN_OR_CLOSE_PIPE_MESSAGE_ID:
                        return InterfaceControlMessagesHelper.handleRunOrClosePipe(MANAGER, messageWithHeader);
                    default:
                        return false;
                }
            } catch (DeserializationException e) {
                // A malformed message is logged to standard error and reported as unhandled rather
                // than thrown.
                System.err.println(e.toString());
                return false;
            }
        }

        @Override
        public boolean acceptWithResponder(Message message, MessageReceiver receiver) {
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                MessageHeader header = messageWithHeader.getHeader();
                // The expects-response flag is required, with the sync bit copied from the header.
                // For example, a header with both flags set produces the same two bits here.
                int flags = MessageHeader.MESSAGE_EXPECTS_RESPONSE_FLAG;
                if (header.hasFlag(MessageHeader.MESSAGE_IS_SYNC_FLAG)) {
                    flags |= MessageHeader.MESSAGE_IS_SYNC_FLAG;
                }
                if (!header.validateHeader(flags)) return false;
                switch(header.getType()) {
                    case PERFORM_LEAK_DETECTION_ORDINAL: {
                        // The params struct has no fields, but decoding validates the payload's
                        // data header, so a malformed payload throws before the implementation is
                        // called.
                        LeakDetectorPerformLeakDetectionParams data =
                                LeakDetectorPerformLeakDetectionParams.deserialize(messageWithHeader.getPayload());
                        // The responder keeps this header's request id for the reply. Returning
                        // true only means the call was dispatched, not that a result has been
                        // sent.
                        getImpl().performLeakDetection(new LeakDetectorPerformLeakDetectionResponseParamsProxyToResponder(getCore(), receiver, header.getRequestId()));
                        return true;
                    }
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

    static final class Proxy extends Interface.AbstractProxy implements LeakDetector.Proxy {
        Proxy(Core core, MessageReceiverWithResponder messageReceiver) {
            super(core, messageReceiver);
        }

        @Override
        public void performLeakDetection(LeakDetector.PerformLeakDetection_Response callback) {
            LeakDetectorPerformLeakDetectionParams _message = new LeakDetectorPerformLeakDetectionParams();
            getProxyHandler().getMessageReceiver().acceptWithResponder(_message.serializeWithHeader(getProxyHandler().getCore(), new MessageHeader(PERFORM_LEAK_DETECTION_ORDINAL, MessageHeader.MESSAGE_EXPECTS_RESPONSE_FLAG, 0)), new LeakDetectorPerformLeakDetectionResponseParamsForwardToCallback(callback));
        }
    }

    /**
     * Server-side callback given to the implementation. Each call turns a result into a response
     * message addressed to the originating request.
     */
    static class LeakDetectorPerformLeakDetectionResponseParamsProxyToResponder implements LeakDetector.PerformLeakDetection_Response {
        private final Core mCore;

        private final MessageReceiver mMessageReceiver;

        /**
         * Copied from the request header and echoed in the reply header so the caller can match
         * the two.
         */
        private final long mRequestId;

        LeakDetectorPerformLeakDetectionResponseParamsProxyToResponder(Core core, MessageReceiver messageReceiver, long requestId) {
            mCore = core;
            mMessageReceiver = messageReceiver;
            mRequestId = requestId;
        }

        @Override
        public void call(org.chromium.blink.mojom.LeakDetectionResult result) {
            LeakDetectorPerformLeakDetectionResponseParams _response = new LeakDetectorPerformLeakDetectionResponseParams();
            _response.result = result;
            ServiceMessage _message = _response.serializeWithHeader(mCore, new MessageHeader(PERFORM_LEAK_DETECTION_ORDINAL, MessageHeader.MESSAGE_IS_RESPONSE_FLAG, mRequestId));
            mMessageReceiver.accept(_message);
        }
    }

    /**
     * Client-side receiver for the reply. It validates the header, decodes the response and
     * forwards the result to the caller's callback.
     */
    static class LeakDetectorPerformLeakDetectionResponseParamsForwardToCallback extends SideEffectFreeCloseable implements MessageReceiver {
        private final LeakDetector.PerformLeakDetection_Response mCallback;

        LeakDetectorPerformLeakDetectionResponseParamsForwardToCallback(LeakDetector.PerformLeakDetection_Response callback) {
            mCallback = callback;
        }

        @Override
        public boolean accept(Message message) {
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                // The reply must have the performLeakDetection ordinal and the is-response flag;
                // otherwise it is refused without calling back.
                if (!messageWithHeader.getHeader().validateHeader(PERFORM_LEAK_DETECTION_ORDINAL, MessageHeader.MESSAGE_IS_RESPONSE_FLAG)) {
                    return false;
                }
                LeakDetectorPerformLeakDetectionResponseParams response = LeakDetectorPerformLeakDetectionResponseParams.deserialize(messageWithHeader.getPayload());
                mCallback.call(response.result);
                return true;
            } catch (DeserializationException e) {
                // Decode failures are not logged here. The method returns false, and the callback
                // is not run.
                return false;
            }
        }
    }

    /**
     * Request payload of 8 bytes, only the version-0 data header, since the call has no arguments.
     */
    static final class LeakDetectorPerformLeakDetectionParams extends Struct {
        private static final int STRUCT_SIZE = 8;
        private static final DataHeader[] VERSION_ARRAY = {new DataHeader(8, 0)};
        private static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];

        private LeakDetectorPerformLeakDetectionParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public LeakDetectorPerformLeakDetectionParams() {
            this(0);
        }

        public static LeakDetectorPerformLeakDetectionParams deserialize(Message message) {
            return decode(new Decoder(message));
        }

        public static LeakDetectorPerformLeakDetectionParams deserialize(ByteBuffer data) {
            return deserialize(new Message(data, new ArrayList<>()));
        }

        public static LeakDetectorPerformLeakDetectionParams decode(Decoder decoder) {
            if (decoder == null) {
                return null;
            }
            // Depth is raised before reading and restored in finally, even when header validation
            // throws.
            decoder.increaseStackDepth();
            LeakDetectorPerformLeakDetectionParams result;
            try {
                DataHeader mainDataHeader = decoder.readAndValidateDataHeader(VERSION_ARRAY);
                int elementsOrVersion = mainDataHeader.elementsOrVersion;
                result = new LeakDetectorPerformLeakDetectionParams(elementsOrVersion);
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

    /**
     * Reply payload of 16 bytes: the 8-byte data header plus one 8-byte pointer at offset 8 to the
     * LeakDetectionResult.
     */
    static final class LeakDetectorPerformLeakDetectionResponseParams extends Struct {
        private static final int STRUCT_SIZE = 16;
        private static final DataHeader[] VERSION_ARRAY = {new DataHeader(16, 0)};
        private static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];
        /**
         * Must be non-null when encoding, because encode writes it as non-nullable.
         */
        public org.chromium.blink.mojom.LeakDetectionResult result;

        private LeakDetectorPerformLeakDetectionResponseParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public LeakDetectorPerformLeakDetectionResponseParams() {
            this(0);
        }

        public static LeakDetectorPerformLeakDetectionResponseParams deserialize(Message message) {
            return decode(new Decoder(message));
        }

        public static LeakDetectorPerformLeakDetectionResponseParams deserialize(ByteBuffer data) {
            return deserialize(new Message(data, new ArrayList<>()));
        }

        public static LeakDetectorPerformLeakDetectionResponseParams decode(Decoder decoder) {
            if (decoder == null) {
                return null;
            }
            decoder.increaseStackDepth();
            // The local result is the response struct, and result.result below is its field of the
            // same name.
            LeakDetectorPerformLeakDetectionResponseParams result;
            try {
                DataHeader mainDataHeader = decoder.readAndValidateDataHeader(VERSION_ARRAY);
                int elementsOrVersion = mainDataHeader.elementsOrVersion;
                result = new LeakDetectorPerformLeakDetectionResponseParams(elementsOrVersion);
                // The pointer at offset 8 is read as non-nullable and decoded as a nested
                // LeakDetectionResult.
                result.result = org.chromium.blink.mojom.LeakDetectionResult.decode(decoder.readPointer(8, false));
            } finally {
                decoder.decreaseStackDepth();
            }
            return result;
        }

        @Override
        protected final void encode(Encoder encoder) {
            Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
            // Writes the result at offset 8, non-nullable, matching where decode reads it.
            encoder0.encode(this.result, 8, false);
        }
    }
}
