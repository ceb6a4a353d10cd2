/*
 * Wires the `LayerContextClient` interface to Mojo message pipes. It has a single method,
 * `onRequestCommitForFrame`, which sends one `BeginFrameArgs` and expects no reply. `Proxy` wraps
 * the argument in a 16-byte params struct and sends it with a plain header. `Stub.accept` checks
 * the header, decodes the same struct and calls the implementation. `MANAGER` supplies the name,
 * version 0, and the factories that the bindings layer uses to build each side.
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

class LayerContextClient_Internal {
    /**
     * Also passed into the control-message helpers below, so the interface name and version they
     * report come from here.
     */
    public static final Interface.Manager<LayerContextClient, LayerContextClient.Proxy> MANAGER =
            new Interface.Manager<LayerContextClient, LayerContextClient.Proxy>() {
                @Override
                public String getName() {
                    return "viz.mojom.LayerContextClient";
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
                public Stub buildStub(Core core, LayerContextClient impl) {
                    return new Stub(core, impl);
                }

                @Override
                public LayerContextClient[] buildArray(int size) {
                    return new LayerContextClient[size];
                }
            };

    /**
     * The only method ordinal, used both when sending and when dispatching.
     */
    private static final int ON_REQUEST_COMMIT_FOR_FRAME_ORDINAL = 0;

    static final class Stub extends Interface.Stub<LayerContextClient> {
        Stub(Core core, LayerContextClient impl) {
            super(core, impl);
        }

        /**
         * The one method is one-way, so it is dispatched here rather than in
         * `acceptWithResponder`. A header carrying the expects-response flag fails validation and
         * returns false.
         */
        @Override
        public boolean accept(Message message) {
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                MessageHeader header = messageWithHeader.getHeader();
                // The sync flag is copied from the header into the expected flags, so a sync
                // message is not rejected for carrying it.
                int flags = MessageHeader.NO_FLAG;
                if (header.hasFlag(MessageHeader.MESSAGE_IS_SYNC_FLAG)) {
                    flags |= MessageHeader.MESSAGE_IS_SYNC_FLAG;
                }
                if (!header.validateHeader(flags)) return false;
                switch(header.getType()) {
                    // The `data` variable is scoped in braces, so each case can declare its own
                    // decoded params.
                    case ON_REQUEST_COMMIT_FOR_FRAME_ORDINAL: {
                        LayerContextClientOnRequestCommitForFrameParams data = LayerContextClientOnRequestCommitForFrameParams.deserialize(messageWithHeader.getPayload());
                        // The decoded `frameArgs` is handed over directly, and the method returns
                        // true once the call returns.
                        getImpl().onRequestCommitForFrame(data.frameArgs);
                        return true;
                    }
                    // Run-or-close-pipe control message.
                    case InterfaceControlMessagesConstants.RUN_OR_CLOSE_PIPE_MESSAGE_ID:
                        // Run-or-close-pipe control messages come without a responder and are
                        // handed off to the shared helper.
                        return InterfaceControlMessagesHelper.handleRunOrClosePipe(MANAGER, messageWithHeader);
                    default:
                        return false;
                }
            } catch (DeserializationException e) {
                // A payload that cannot be decoded is logged and rejected, and the implementation
                // is not called.
                System.err.println(e.toString());
                return false;
            }
        }

        /**
         * No method of this interface returns a value, so only the run control message is accepted
         * here, and every other type returns false.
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
     * Each call is serialized and sent at once, with no callback or result.
     */
    static final class Proxy extends Interface.AbstractProxy implements LayerContextClient.Proxy {
        Proxy(Core core, MessageReceiverWithResponder messageReceiver) {
            super(core, messageReceiver);
        }

        @Override
        public void onRequestCommitForFrame(BeginFrameArgs frameArgs) {
            LayerContextClientOnRequestCommitForFrameParams _message = new LayerContextClientOnRequestCommitForFrameParams();
            _message.frameArgs = frameArgs;
            // The one-argument `MessageHeader` carries only the ordinal, which gives the one-way
            // form that `Stub.accept` expects.
            getProxyHandler().getMessageReceiver().accept(_message.serializeWithHeader(getProxyHandler().getCore(), new MessageHeader(ON_REQUEST_COMMIT_FOR_FRAME_ORDINAL)));
        }
    }

    /**
     * Request payload: the 8-byte header plus one pointer at offset 8, 16 bytes in all.
     */
    static final class LayerContextClientOnRequestCommitForFrameParams extends Struct {
        private static final int STRUCT_SIZE = 16;
        private static final DataHeader[] VERSION_ARRAY = {new DataHeader(16, 0)};
        private static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];
        public BeginFrameArgs frameArgs;

        private LayerContextClientOnRequestCommitForFrameParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public LayerContextClientOnRequestCommitForFrameParams() {
            this(0);
        }

        public static LayerContextClientOnRequestCommitForFrameParams deserialize(Message message) {
            return decode(new Decoder(message));
        }

        public static LayerContextClientOnRequestCommitForFrameParams deserialize(ByteBuffer data) {
            return deserialize(new Message(data, new ArrayList<>()));
        }

        public static LayerContextClientOnRequestCommitForFrameParams decode(Decoder decoder) {
            if (decoder == null) {
                return null;
            }
            decoder.increaseStackDepth();
            LayerContextClientOnRequestCommitForFrameParams result;
            try {
                DataHeader mainDataHeader = decoder.readAndValidateDataHeader(VERSION_ARRAY);
                int elementsOrVersion = mainDataHeader.elementsOrVersion;
                result = new LayerContextClientOnRequestCommitForFrameParams(elementsOrVersion);
                // The `false` argument makes `frameArgs` non-nullable, so a message without it
                // fails to decode.
                result.frameArgs = BeginFrameArgs.decode(decoder.readPointer(8, false));
            } finally {
                decoder.decreaseStackDepth();
            }
            return result;
        }

        @Override
        protected final void encode(Encoder encoder) {
            Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
            // Offset 8 here must stay equal to the offset read in `decode`.
            encoder0.encode(this.frameArgs, 8, false);
        }
    }
}
