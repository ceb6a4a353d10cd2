/*
 * Binds the FencedFrameOwnerHost interface to mojo messages in both directions. A Proxy turns a
 * navigate or didChangeFramePolicy call into a params struct, serializes it behind a header that
 * carries the method's ordinal, and hands it to the pipe's receiver without waiting for a reply.
 * The Stub reads the ordinal from an incoming header, decodes the matching params struct and calls
 * the same method on the implementation. MANAGER names the interface, reports version 0 and builds
 * both ends; the ordinals and struct layouts must match on both sides for calls to reach the right
 * method.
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
import org.chromium.mojo_base.mojom.String16;
import org.chromium.mojo_base.mojom.TimeTicks;
import org.chromium.url.mojom.Url;

class FencedFrameOwnerHost_Internal {
    /**
     * MANAGER is also passed to the control-message helpers in the Stub, so its name and version
     * are what those helpers work with.
     */
    public static final Interface.Manager<FencedFrameOwnerHost, FencedFrameOwnerHost.Proxy> MANAGER =
            new Interface.Manager<FencedFrameOwnerHost, FencedFrameOwnerHost.Proxy>() {
                @Override
                public String getName() {
                    return "blink.mojom.FencedFrameOwnerHost";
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
                public Stub buildStub(Core core, FencedFrameOwnerHost impl) {
                    return new Stub(core, impl);
                }

                @Override
                public FencedFrameOwnerHost[] buildArray(int size) {
                    return new FencedFrameOwnerHost[size];
                }
            };

    /**
     * These are the message type numbers in the header: the Proxy writes them and the Stub's
     * switch reads them, so renumbering only one side sends calls to the wrong method.
     */
    private static final int NAVIGATE_ORDINAL = 0;
    private static final int DID_CHANGE_FRAME_POLICY_ORDINAL = 1;

    static final class Stub extends Interface.Stub<FencedFrameOwnerHost> {
        Stub(Core core, FencedFrameOwnerHost impl) {
            super(core, impl);
        }

        @Override
        public boolean accept(Message message) {
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                MessageHeader header = messageWithHeader.getHeader();
                // The expected flags start with none and take the sync bit only when the header
                // carries it, so the sync and async forms of a one-way call are checked by the
                // same rule.
                int flags = MessageHeader.NO_FLAG;
                if (header.hasFlag(MessageHeader.MESSAGE_IS_SYNC_FLAG)) {
                    flags |= MessageHeader.MESSAGE_IS_SYNC_FLAG;
                }
                // A header that fails validation is rejected before any payload is decoded, and
                // false tells the caller the message was not handled.
                if (!header.validateHeader(flags)) return false;
                switch(header.getType()) {
                    case NAVIGATE_ORDINAL: {
                        // A malformed payload makes decoding throw DeserializationException, which
                        // the catch below turns into false before the implementation is called.
                        FencedFrameOwnerHostNavigateParams data = FencedFrameOwnerHostNavigateParams.deserialize(messageWithHeader.getPayload());
                        getImpl().navigate(data.url, data.eventTimestamp, data.navigationId);
                        return true;
                    }
                    case DID_CHANGE_FRAME_POLICY_ORDINAL: {
                        FencedFrameOwnerHostDidChangeFramePolicyParams data = FencedFrameOwnerHostDidChangeFramePolicyParams.deserialize(messageWithHeader.getPayload());
                        getImpl().didChangeFramePolicy(data.framePolicy);
                        return true;
                    }
                    // Run-or-close-pipe control message.
                    case InterfaceControlMessagesConstants.RUN_OR_CLOSE_PIPE_MESSAGE_ID:
                        return InterfaceControlMessagesHelper.handleRunOrClosePipe(MANAGER, messageWithHeader);
                    // Any other type number is refused by returning false.
                    default:
                        return false;
                }
            } catch (DeserializationException e) {
                // Decoding errors are only printed to standard error, and the message is then
                // reported as not accepted.
                System.err.println(e.toString());
                return false;
            }
        }

        @Override
        public boolean acceptWithResponder(Message message, MessageReceiver receiver) {
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                MessageHeader header = messageWithHeader.getHeader();
                // On this path the response flag is required. This interface has no methods that
                // reply, so only the run control message is served here.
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

    static final class Proxy extends Interface.AbstractProxy implements FencedFrameOwnerHost.Proxy {
        Proxy(Core core, MessageReceiverWithResponder messageReceiver) {
            super(core, messageReceiver);
        }

        @Override
        public void navigate(Url url, TimeTicks eventTimestamp, String16 navigationId) {
            FencedFrameOwnerHostNavigateParams _message = new FencedFrameOwnerHostNavigateParams();
            _message.url = url;
            _message.eventTimestamp = eventTimestamp;
            _message.navigationId = navigationId;
            // The message goes through accept rather than acceptWithResponder because navigate has
            // no reply, and NAVIGATE_ORDINAL in the header selects the navigate case in the Stub.
            getProxyHandler().getMessageReceiver().accept(_message.serializeWithHeader(getProxyHandler().getCore(), new MessageHeader(NAVIGATE_ORDINAL)));
        }

        @Override
        public void didChangeFramePolicy(FramePolicy framePolicy) {
            FencedFrameOwnerHostDidChangeFramePolicyParams _message = new FencedFrameOwnerHostDidChangeFramePolicyParams();
            _message.framePolicy = framePolicy;
            // This call is sent one-way as well, and DID_CHANGE_FRAME_POLICY_ORDINAL routes it to
            // the Stub's second case.
            getProxyHandler().getMessageReceiver().accept(_message.serializeWithHeader(getProxyHandler().getCore(), new MessageHeader(DID_CHANGE_FRAME_POLICY_ORDINAL)));
        }
    }

    /**
     * Holds the params of navigate: an 8-byte header, then three 8-byte pointers at offsets 8, 16
     * and 24, giving 8 + 3 × 8 = 32 bytes.
     */
    static final class FencedFrameOwnerHostNavigateParams extends Struct {
        private static final int STRUCT_SIZE = 32;
        private static final DataHeader[] VERSION_ARRAY = {new DataHeader(32, 0)};
        private static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];
        public Url url;
        public TimeTicks eventTimestamp;
        public String16 navigationId;

        private FencedFrameOwnerHostNavigateParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public FencedFrameOwnerHostNavigateParams() {
            this(0);
        }

        public static FencedFrameOwnerHostNavigateParams deserialize(Message message) {
            return decode(new Decoder(message));
        }

        public static FencedFrameOwnerHostNavigateParams deserialize(ByteBuffer data) {
            return deserialize(new Message(data, new ArrayList<>()));
        }

        /**
         * Returns null for a null decoder. Otherwise it validates the header against
         * VERSION_ARRAY, then reads each field from the same offset that encode writes it to.
         */
        public static FencedFrameOwnerHostNavigateParams decode(Decoder decoder) {
            if (decoder == null) {
                return null;
            }
            // The depth is raised before the nested structs are read and lowered in finally, so it
            // stays balanced even if a field fails to decode.
            decoder.increaseStackDepth();
            FencedFrameOwnerHostNavigateParams result;
            try {
                DataHeader mainDataHeader = decoder.readAndValidateDataHeader(VERSION_ARRAY);
                int elementsOrVersion = mainDataHeader.elementsOrVersion;
                result = new FencedFrameOwnerHostNavigateParams(elementsOrVersion);
                result.url = Url.decode(decoder.readPointer(8, false));
                result.eventTimestamp = TimeTicks.decode(decoder.readPointer(16, false));
                result.navigationId = String16.decode(decoder.readPointer(24, false));
            } finally {
                decoder.decreaseStackDepth();
            }
            return result;
        }

        @Override
        protected final void encode(Encoder encoder) {
            // Gets an encoder for the 32-byte body described by DEFAULT_STRUCT_INFO. The offsets
            // below must match the ones decode reads, or every later field shifts.
            Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
            encoder0.encode(this.url, 8, false);
            encoder0.encode(this.eventTimestamp, 16, false);
            encoder0.encode(this.navigationId, 24, false);
        }
    }

    /**
     * Holds the params of didChangeFramePolicy: a header plus one pointer at offset 8, giving 8 +
     * 8 = 16 bytes.
     */
    static final class FencedFrameOwnerHostDidChangeFramePolicyParams extends Struct {
        private static final int STRUCT_SIZE = 16;
        private static final DataHeader[] VERSION_ARRAY = {new DataHeader(16, 0)};
        private static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];
        public FramePolicy framePolicy;

        private FencedFrameOwnerHostDidChangeFramePolicyParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public FencedFrameOwnerHostDidChangeFramePolicyParams() {
            this(0);
        }

        public static FencedFrameOwnerHostDidChangeFramePolicyParams deserialize(Message message) {
            return decode(new Decoder(message));
        }

        public static FencedFrameOwnerHostDidChangeFramePolicyParams deserialize(ByteBuffer data) {
            return deserialize(new Message(data, new ArrayList<>()));
        }

        public static FencedFrameOwnerHostDidChangeFramePolicyParams decode(Decoder decoder) {
            if (decoder == null) {
                return null;
            }
            decoder.increaseStackDepth();
            FencedFrameOwnerHostDidChangeFramePolicyParams result;
            try {
                DataHeader mainDataHeader = decoder.readAndValidateDataHeader(VERSION_ARRAY);
                int elementsOrVersion = mainDataHeader.elementsOrVersion;
                result = new FencedFrameOwnerHostDidChangeFramePolicyParams(elementsOrVersion);
                // The policy is decoded from the pointer at offset 8, which is where encode puts
                // it.
                result.framePolicy = FramePolicy.decode(decoder.readPointer(8, false));
            } finally {
                decoder.decreaseStackDepth();
            }
            return result;
        }

        @Override
        protected final void encode(Encoder encoder) {
            Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
            encoder0.encode(this.framePolicy, 8, false);
        }
    }
}
