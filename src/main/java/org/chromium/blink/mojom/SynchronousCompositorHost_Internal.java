/*
 * Carries the four one-way calls of the SynchronousCompositorHost interface as Mojo messages, in
 * both directions. A Proxy turns each call into a params struct, serializes it behind a
 * MessageHeader whose type is the call's ordinal, and hands it to the message receiver without a
 * responder. On the receiving end, Stub.accept reads the header type, decodes the matching params
 * struct from the payload and calls the method of the same name on the implementation. The ordinal
 * constants are the contract between both sides, so each Proxy method and Stub case must use the
 * same number. MANAGER ties the name, version, Proxy and Stub together for binding code and
 * control-message handling.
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

class SynchronousCompositorHost_Internal {
    /**
     * Binding factory for the interface: the name and version 0 identify it, and buildProxy and
     * buildStub wrap a message receiver or an implementation. The Stub also passes it to the
     * control-message helpers so they can use this interface's identity.
     */
    public static final Interface.Manager<SynchronousCompositorHost, SynchronousCompositorHost.Proxy> MANAGER =
            new Interface.Manager<SynchronousCompositorHost, SynchronousCompositorHost.Proxy>() {
                @Override
                public String getName() {
                    return "blink.mojom.SynchronousCompositorHost";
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
                public Stub buildStub(Core core, SynchronousCompositorHost impl) {
                    return new Stub(core, impl);
                }

                @Override
                public SynchronousCompositorHost[] buildArray(int size) {
                    return new SynchronousCompositorHost[size];
                }
            };

    /**
     * Message type numbers: Proxy writes them into each MessageHeader and Stub.accept dispatches
     * on them, so changing a number on one side only would route that call to the wrong method or
     * refuse it.
     */
    private static final int LAYER_TREE_FRAME_SINK_CREATED_ORDINAL = 0;
    private static final int UPDATE_STATE_ORDINAL = 1;
    private static final int SET_THREADS_ORDINAL = 2;
    private static final int SET_NEEDS_BEGIN_FRAMES_ORDINAL = 3;

    static final class Stub extends Interface.Stub<SynchronousCompositorHost> {
        Stub(Core core, SynchronousCompositorHost impl) {
            super(core, impl);
        }

        @Override
        public boolean accept(Message message) {
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                MessageHeader header = messageWithHeader.getHeader();
                // Starts from no flags and copies only the sync flag when the message has it, so
                // the sync bit never fails validation by itself, while the header is still checked
                // against a one-way, no-response expectation.
                int flags = MessageHeader.NO_FLAG;
                if (header.hasFlag(MessageHeader.MESSAGE_IS_SYNC_FLAG)) {
                    flags |= MessageHeader.MESSAGE_IS_SYNC_FLAG;
                }
                if (!header.validateHeader(flags)) return false;
                switch(header.getType()) {
                    case LAYER_TREE_FRAME_SINK_CREATED_ORDINAL: {
                        // The decoded struct has no fields and is discarded, but decoding still
                        // validates the payload, so a malformed one throws and the implementation
                        // is not called.
                        SynchronousCompositorHostLayerTreeFrameSinkCreatedParams.deserialize(messageWithHeader.getPayload());
                        getImpl().layerTreeFrameSinkCreated();
                        return true;
                    }
                    case UPDATE_STATE_ORDINAL: {
                        // A DeserializationException from this or any other case lands in the
                        // catch below, so the implementation is only called with a fully decoded
                        // struct.
                        SynchronousCompositorHostUpdateStateParams data = SynchronousCompositorHostUpdateStateParams.deserialize(messageWithHeader.getPayload());
                        getImpl().updateState(data.params);
                        return true;
                    }
                    case SET_THREADS_ORDINAL: {
                        SynchronousCompositorHostSetThreadsParams data = SynchronousCompositorHostSetThreadsParams.deserialize(messageWithHeader.getPayload());
                        getImpl().setThreads(data.threads);
                        return true;
                    }
                    case SET_NEEDS_BEGIN_FRAMES_ORDINAL: {
                        SynchronousCompositorHostSetNeedsBeginFramesParams data = SynchronousCompositorHostSetNeedsBeginFramesParams.deserialize(messageWithHeader.getPayload());
                        getImpl().setNeedsBeginFrames(data.needsBeginFrames);
                        return true;
                    }
                    // Run-or-close-pipe control message.
                    case InterfaceControlMessagesConstants.RUN_OR_CLOSE_PIPE_MESSAGE_ID:
                        // The helper's boolean is returned unchanged, with MANAGER supplying this
                        // interface's identity.
                        return InterfaceControlMessagesHelper.handleRunOrClosePipe(MANAGER, messageWithHeader);
                    default:
                        // Unknown ordinals are refused by returning false rather than by throwing.
                        return false;
                }
            } catch (DeserializationException e) {
                // Decoding failures are printed to standard error and reported to the caller as a
                // refused message.
                System.err.println(e.toString());
                return false;
            }
        }

        @Override
        public boolean acceptWithResponder(Message message, MessageReceiver receiver) {
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                MessageHeader header = messageWithHeader.getHeader();
                // Messages arriving here must carry the expects-response flag; none of the four
                // calls sends a reply, so only the control run message is served and every other
                // type is refused.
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

    static final class Proxy extends Interface.AbstractProxy implements SynchronousCompositorHost.Proxy {
        Proxy(Core core, MessageReceiverWithResponder messageReceiver) {
            super(core, messageReceiver);
        }

        @Override
        public void layerTreeFrameSinkCreated() {
            SynchronousCompositorHostLayerTreeFrameSinkCreatedParams _message = new SynchronousCompositorHostLayerTreeFrameSinkCreatedParams();
            // Each call is fire-and-forget: the struct is serialized with a header holding only
            // the ordinal and passed to accept, so no reply is awaited and the boolean result is
            // ignored.
            getProxyHandler().getMessageReceiver().accept(_message.serializeWithHeader(getProxyHandler().getCore(), new MessageHeader(LAYER_TREE_FRAME_SINK_CREATED_ORDINAL)));
        }

        @Override
        public void updateState(SyncCompositorCommonRendererParams params) {
            SynchronousCompositorHostUpdateStateParams _message = new SynchronousCompositorHostUpdateStateParams();
            // The reference is stored as given and is only read when serializeWithHeader runs on
            // the next line.
            _message.params = params;
            getProxyHandler().getMessageReceiver().accept(_message.serializeWithHeader(getProxyHandler().getCore(), new MessageHeader(UPDATE_STATE_ORDINAL)));
        }

        @Override
        public void setThreads(org.chromium.viz.mojom.Thread[] threads) {
            SynchronousCompositorHostSetThreadsParams _message = new SynchronousCompositorHostSetThreadsParams();
            _message.threads = threads;
            getProxyHandler().getMessageReceiver().accept(_message.serializeWithHeader(getProxyHandler().getCore(), new MessageHeader(SET_THREADS_ORDINAL)));
        }

        @Override
        public void setNeedsBeginFrames(boolean needsBeginFrames) {
            SynchronousCompositorHostSetNeedsBeginFramesParams _message = new SynchronousCompositorHostSetNeedsBeginFramesParams();
            _message.needsBeginFrames = needsBeginFrames;
            getProxyHandler().getMessageReceiver().accept(_message.serializeWithHeader(getProxyHandler().getCore(), new MessageHeader(SET_NEEDS_BEGIN_FRAMES_ORDINAL)));
        }
    }

    /**
     * Empty payload for the no-argument call: STRUCT_SIZE 8 is just the struct header, so decode
     * only validates that header and encode only writes it.
     */
    static final class SynchronousCompositorHostLayerTreeFrameSinkCreatedParams extends Struct {
        private static final int STRUCT_SIZE = 8;
        private static final DataHeader[] VERSION_ARRAY = {new DataHeader(8, 0)};
        private static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];

        private SynchronousCompositorHostLayerTreeFrameSinkCreatedParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public SynchronousCompositorHostLayerTreeFrameSinkCreatedParams() {
            this(0);
        }

        public static SynchronousCompositorHostLayerTreeFrameSinkCreatedParams deserialize(Message message) {
            return decode(new Decoder(message));
        }

        public static SynchronousCompositorHostLayerTreeFrameSinkCreatedParams deserialize(ByteBuffer data) {
            // Wraps the bytes in a Message with an empty handle list and decodes from its start.
            return deserialize(new Message(data, new ArrayList<>()));
        }

        public static SynchronousCompositorHostLayerTreeFrameSinkCreatedParams decode(Decoder decoder) {
            if (decoder == null) {
                return null;
            }
            // Depth is raised before reading and lowered in finally, so the count stays balanced
            // even when header validation throws.
            decoder.increaseStackDepth();
            SynchronousCompositorHostLayerTreeFrameSinkCreatedParams result;
            try {
                // Accepts only a header that matches VERSION_ARRAY, and the version read from the
                // wire is kept in the new struct.
                DataHeader mainDataHeader = decoder.readAndValidateDataHeader(VERSION_ARRAY);
                int elementsOrVersion = mainDataHeader.elementsOrVersion;
                result = new SynchronousCompositorHostLayerTreeFrameSinkCreatedParams(elementsOrVersion);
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

    static final class SynchronousCompositorHostUpdateStateParams extends Struct {
        /**
         * 16 bytes: the 8-byte header plus one 8-byte pointer slot for params at offset 8.
         */
        private static final int STRUCT_SIZE = 16;
        private static final DataHeader[] VERSION_ARRAY = {new DataHeader(16, 0)};
        private static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];
        public SyncCompositorCommonRendererParams params;

        private SynchronousCompositorHostUpdateStateParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public SynchronousCompositorHostUpdateStateParams() {
            this(0);
        }

        public static SynchronousCompositorHostUpdateStateParams deserialize(Message message) {
            return decode(new Decoder(message));
        }

        public static SynchronousCompositorHostUpdateStateParams deserialize(ByteBuffer data) {
            return deserialize(new Message(data, new ArrayList<>()));
        }

        public static SynchronousCompositorHostUpdateStateParams decode(Decoder decoder) {
            if (decoder == null) {
                return null;
            }
            decoder.increaseStackDepth();
            SynchronousCompositorHostUpdateStateParams result;
            try {
                DataHeader mainDataHeader = decoder.readAndValidateDataHeader(VERSION_ARRAY);
                int elementsOrVersion = mainDataHeader.elementsOrVersion;
                result = new SynchronousCompositorHostUpdateStateParams(elementsOrVersion);
                // The field sits at offset 8, right after the header; false marks the pointer as
                // not nullable.
                result.params = SyncCompositorCommonRendererParams.decode(decoder.readPointer(8, false));
            } finally {
                decoder.decreaseStackDepth();
            }
            return result;
        }

        @Override
        protected final void encode(Encoder encoder) {
            Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
            // Writes params as a non-nullable pointer into the same slot that decode reads.
            encoder0.encode(this.params, 8, false);
        }
    }

    static final class SynchronousCompositorHostSetThreadsParams extends Struct {
        /**
         * 16 bytes: the header plus one pointer to the threads array.
         */
        private static final int STRUCT_SIZE = 16;
        private static final DataHeader[] VERSION_ARRAY = {new DataHeader(16, 0)};
        private static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];
        public org.chromium.viz.mojom.Thread[] threads;

        private SynchronousCompositorHostSetThreadsParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public SynchronousCompositorHostSetThreadsParams() {
            this(0);
        }

        public static SynchronousCompositorHostSetThreadsParams deserialize(Message message) {
            return decode(new Decoder(message));
        }

        public static SynchronousCompositorHostSetThreadsParams deserialize(ByteBuffer data) {
            return deserialize(new Message(data, new ArrayList<>()));
        }

        public static SynchronousCompositorHostSetThreadsParams decode(Decoder decoder) {
            if (decoder == null) {
                return null;
            }
            decoder.increaseStackDepth();
            SynchronousCompositorHostSetThreadsParams result;
            try {
                DataHeader mainDataHeader = decoder.readAndValidateDataHeader(VERSION_ARRAY);
                int elementsOrVersion = mainDataHeader.elementsOrVersion;
                result = new SynchronousCompositorHostSetThreadsParams(elementsOrVersion);
                {
                    Decoder decoder1 = decoder.readPointer(8, false);
                    // Passing -1 asks for no fixed length, so the element count in the array's own
                    // header becomes the size of the Java array.
                    DataHeader si1 = decoder1.readDataHeaderForPointerArray(-1);
                    result.threads = new org.chromium.viz.mojom.Thread[si1.elementsOrVersion];
                    for (int i1 = 0; i1 < si1.elementsOrVersion; ++i1) {
                        // Array data starts after its own 8-byte header and holds one 8-byte
                        // pointer per element; for example, element 2 sits at 8 + 8 * 2 = 24. Each
                        // element is decoded as a non-nullable Thread struct.
                        result.threads[i1] = org.chromium.viz.mojom.Thread.decode(decoder1.readPointer(8 + 8 * i1, false));
                    }
                }
            } finally {
                decoder.decreaseStackDepth();
            }
            return result;
        }

        @Override
        protected final void encode(Encoder encoder) {
            Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
            if (this.threads == null) {
                // A null array is written through encodeNullPointer at the same offset 8, with
                // nullable set to false, which leaves the outcome to the encoder.
                encoder0.encodeNullPointer(8, false);
            } else {
                // Allocates threads.length slots of 8 bytes, with -1 again meaning no fixed
                // length, and returns an encoder placed on the array so the loop writes each
                // pointer at the offsets decode reads.
                Encoder encoder2 = encoder0.encodePointerArray(this.threads.length, 8, -1);
                for (int i2 = 0; i2 < this.threads.length; ++i2) {
                    encoder2.encode(this.threads[i2], 8 + 8 * i2, false);
                }
            }
        }
    }

    static final class SynchronousCompositorHostSetNeedsBeginFramesParams extends Struct {
        /**
         * 16 bytes: the header plus an 8-byte slot whose first byte holds the flag.
         */
        private static final int STRUCT_SIZE = 16;
        private static final DataHeader[] VERSION_ARRAY = {new DataHeader(16, 0)};
        private static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];
        public boolean needsBeginFrames;

        private SynchronousCompositorHostSetNeedsBeginFramesParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public SynchronousCompositorHostSetNeedsBeginFramesParams() {
            this(0);
        }

        public static SynchronousCompositorHostSetNeedsBeginFramesParams deserialize(Message message) {
            return decode(new Decoder(message));
        }

        public static SynchronousCompositorHostSetNeedsBeginFramesParams deserialize(ByteBuffer data) {
            return deserialize(new Message(data, new ArrayList<>()));
        }

        public static SynchronousCompositorHostSetNeedsBeginFramesParams decode(Decoder decoder) {
            if (decoder == null) {
                return null;
            }
            decoder.increaseStackDepth();
            SynchronousCompositorHostSetNeedsBeginFramesParams result;
            try {
                DataHeader mainDataHeader = decoder.readAndValidateDataHeader(VERSION_ARRAY);
                int elementsOrVersion = mainDataHeader.elementsOrVersion;
                result = new SynchronousCompositorHostSetNeedsBeginFramesParams(elementsOrVersion);
                // Reads bit 0 of the byte at offset 8, the same position that encode writes.
                result.needsBeginFrames = decoder.readBoolean(8, 0);
            } finally {
                decoder.decreaseStackDepth();
            }
            return result;
        }

        @Override
        protected final void encode(Encoder encoder) {
            Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
            encoder0.encode(this.needsBeginFrames, 8, 0);
        }
    }
}
