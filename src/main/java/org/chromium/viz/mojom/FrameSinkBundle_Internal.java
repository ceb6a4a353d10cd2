/*
 * Mojo bindings for the viz.mojom.FrameSinkBundle interface, whose four methods are all one-way
 * and carry no reply. Proxy turns each call into a params struct, serializes it behind a message
 * header that carries the method ordinal, and hands it to the message receiver. On the other end,
 * Stub reads the ordinal from the header, decodes the matching params struct from the payload and
 * calls the implementation with its fields. The ordinal constants are the contract shared by both
 * sides, so Proxy and Stub must use the same value for each method. Each params struct writes its
 * fields at fixed byte offsets after an 8-byte data header and decodes them from the same offsets.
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

class FrameSinkBundle_Internal {
    /**
     * Manager that the bindings use to name the interface, report version 0, and build proxies,
     * stubs and typed arrays; the control-message helpers in Stub also take it.
     */
    public static final Interface.Manager<FrameSinkBundle, FrameSinkBundle.Proxy> MANAGER =
            new Interface.Manager<FrameSinkBundle, FrameSinkBundle.Proxy>() {
                @Override
                public String getName() {
                    return "viz.mojom.FrameSinkBundle";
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
                public Stub buildStub(Core core, FrameSinkBundle impl) {
                    return new Stub(core, impl);
                }

                @Override
                public FrameSinkBundle[] buildArray(int size) {
                    return new FrameSinkBundle[size];
                }
            };

    /**
     * Method ordinals written into each message header; changing one on this side only would make
     * the peer dispatch a message to the wrong method or reject it.
     */
    private static final int INITIALIZE_COMPOSITOR_FRAME_SINK_TYPE_ORDINAL = 0;
    private static final int SET_NEEDS_BEGIN_FRAME_ORDINAL = 1;
    private static final int SET_THREADS_ORDINAL = 2;
    private static final int SUBMIT_ORDINAL = 3;

    /**
     * Receiving side: validates a message header, decodes the params struct for its ordinal and
     * forwards the decoded values to the wrapped implementation.
     */
    static final class Stub extends Interface.Stub<FrameSinkBundle> {
        Stub(Core core, FrameSinkBundle impl) {
            super(core, impl);
        }

        /**
         * Handles messages that expect no response, which covers all four interface methods;
         * returns true once the implementation has been called, and false for a bad header, an
         * unknown ordinal or a payload that fails to decode.
         */
        @Override
        public boolean accept(Message message) {
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                MessageHeader header = messageWithHeader.getHeader();
                // Only the sync flag is copied from the incoming header, so validation accepts a
                // message with or without it while still checking the remaining flags against
                // NO_FLAG.
                int flags = MessageHeader.NO_FLAG;
                if (header.hasFlag(MessageHeader.MESSAGE_IS_SYNC_FLAG)) {
                    flags |= MessageHeader.MESSAGE_IS_SYNC_FLAG;
                }
                if (!header.validateHeader(flags)) return false;
                switch(header.getType()) {
                    case INITIALIZE_COMPOSITOR_FRAME_SINK_TYPE_ORDINAL: {
                        // Decoding checks the payload's data header against the known struct sizes
                        // before reading fields, so malformed input throws and lands in the catch
                        // below instead of reaching the implementation.
                        FrameSinkBundleInitializeCompositorFrameSinkTypeParams data = FrameSinkBundleInitializeCompositorFrameSinkTypeParams.deserialize(messageWithHeader.getPayload());
                        getImpl().initializeCompositorFrameSinkType(data.sinkId, data.type);
                        return true;
                    }
                    case SET_NEEDS_BEGIN_FRAME_ORDINAL: {
                        FrameSinkBundleSetNeedsBeginFrameParams data = FrameSinkBundleSetNeedsBeginFrameParams.deserialize(messageWithHeader.getPayload());
                        getImpl().setNeedsBeginFrame(data.sinkId, data.needsBeginFrame);
                        return true;
                    }
                    case SET_THREADS_ORDINAL: {
                        FrameSinkBundleSetThreadsParams data = FrameSinkBundleSetThreadsParams.deserialize(messageWithHeader.getPayload());
                        getImpl().setThreads(data.sinkId, data.threads);
                        return true;
                    }
                    case SUBMIT_ORDINAL: {
                        FrameSinkBundleSubmitParams data = FrameSinkBundleSubmitParams.deserialize(messageWithHeader.getPayload());
                        getImpl().submit(data.submissions);
                        return true;
                    }
                    // Run-or-close-pipe control message.
                    case InterfaceControlMessagesConstants.RUN_OR_CLOSE_PIPE_MESSAGE_ID:
                        // Interface control messages go to the shared helper rather than to the
                        // implementation.
                        return InterfaceControlMessagesHelper.handleRunOrClosePipe(MANAGER, messageWithHeader);
                    // Any ordinal not listed above is refused by returning false.
                    default:
                        return false;
                }
            } catch (DeserializationException e) {
                // A decode failure is logged to standard error and reported as unhandled instead
                // of being thrown to the caller.
                System.err.println(e.toString());
                return false;
            }
        }

        /**
         * Handles messages that expect a response; this interface declares no methods with
         * replies, so only the run control message is dispatched here and every interface ordinal
         * returns false.
         */
        @Override
        public boolean acceptWithResponder(Message message, MessageReceiver receiver) {
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                MessageHeader header = messageWithHeader.getHeader();
                // The expects-response flag is required on this path, the mirror of accept, so a
                // one-way message sent here fails validation.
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
     * Sending side: each method fills a params struct, serializes it with a header holding only
     * the method ordinal, and passes it to accept, so calls return without waiting for the peer.
     */
    static final class Proxy extends Interface.AbstractProxy implements FrameSinkBundle.Proxy {
        Proxy(Core core, MessageReceiverWithResponder messageReceiver) {
            super(core, messageReceiver);
        }

        @Override
        public void initializeCompositorFrameSinkType(int sinkId, int type) {
            FrameSinkBundleInitializeCompositorFrameSinkTypeParams _message = new FrameSinkBundleInitializeCompositorFrameSinkTypeParams();
            _message.sinkId = sinkId;
            _message.type = type;
            // serializeWithHeader writes the message header and then calls encode to lay out the
            // fields; for example, sinkId 5 and type 2 become a 16-byte struct with 5 at offset 8
            // and 2 at offset 12.
            getProxyHandler().getMessageReceiver().accept(_message.serializeWithHeader(getProxyHandler().getCore(), new MessageHeader(INITIALIZE_COMPOSITOR_FRAME_SINK_TYPE_ORDINAL)));
        }

        @Override
        public void setNeedsBeginFrame(int sinkId, boolean needsBeginFrame) {
            FrameSinkBundleSetNeedsBeginFrameParams _message = new FrameSinkBundleSetNeedsBeginFrameParams();
            _message.sinkId = sinkId;
            _message.needsBeginFrame = needsBeginFrame;
            getProxyHandler().getMessageReceiver().accept(_message.serializeWithHeader(getProxyHandler().getCore(), new MessageHeader(SET_NEEDS_BEGIN_FRAME_ORDINAL)));
        }

        @Override
        public void setThreads(int sinkId, Thread[] threads) {
            FrameSinkBundleSetThreadsParams _message = new FrameSinkBundleSetThreadsParams();
            _message.sinkId = sinkId;
            // The array reference is stored as given and is only encoded when serializeWithHeader
            // runs on the next line.
            _message.threads = threads;
            getProxyHandler().getMessageReceiver().accept(_message.serializeWithHeader(getProxyHandler().getCore(), new MessageHeader(SET_THREADS_ORDINAL)));
        }

        @Override
        public void submit(BundledFrameSubmission[] submissions) {
            FrameSinkBundleSubmitParams _message = new FrameSinkBundleSubmitParams();
            _message.submissions = submissions;
            getProxyHandler().getMessageReceiver().accept(_message.serializeWithHeader(getProxyHandler().getCore(), new MessageHeader(SUBMIT_ORDINAL)));
        }
    }

    /**
     * Wire form of initializeCompositorFrameSinkType's arguments: an 8-byte data header followed
     * by two 4-byte ints, 16 bytes in total.
     */
    static final class FrameSinkBundleInitializeCompositorFrameSinkTypeParams extends Struct {
        private static final int STRUCT_SIZE = 16;
        /**
         * Version 0 with size 16 is the only known layout; readAndValidateDataHeader checks
         * incoming headers against this list.
         */
        private static final DataHeader[] VERSION_ARRAY = {new DataHeader(16, 0)};
        private static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];
        public int sinkId;
        public int type;

        /**
         * The private constructor records the version read from the wire, while the public one
         * below uses version 0 for outgoing messages.
         */
        private FrameSinkBundleInitializeCompositorFrameSinkTypeParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public FrameSinkBundleInitializeCompositorFrameSinkTypeParams() {
            this(0);
        }

        public static FrameSinkBundleInitializeCompositorFrameSinkTypeParams deserialize(Message message) {
            return decode(new Decoder(message));
        }

        /**
         * Wraps the raw bytes in a Message with an empty handle list, which suffices because this
         * struct carries no handles.
         */
        public static FrameSinkBundleInitializeCompositorFrameSinkTypeParams deserialize(ByteBuffer data) {
            return deserialize(new Message(data, new ArrayList<>()));
        }

        /**
         * Returns null for a null decoder. The stack depth is raised before reading and lowered in
         * finally, so a thrown DeserializationException still leaves the decoder's nesting count
         * balanced.
         */
        public static FrameSinkBundleInitializeCompositorFrameSinkTypeParams decode(Decoder decoder) {
            if (decoder == null) {
                return null;
            }
            decoder.increaseStackDepth();
            FrameSinkBundleInitializeCompositorFrameSinkTypeParams result;
            try {
                DataHeader mainDataHeader = decoder.readAndValidateDataHeader(VERSION_ARRAY);
                int elementsOrVersion = mainDataHeader.elementsOrVersion;
                result = new FrameSinkBundleInitializeCompositorFrameSinkTypeParams(elementsOrVersion);
                // Offsets are relative to the start of the struct: bytes 0 to 7 hold the data
                // header, so the first field sits at 8.
                result.sinkId = decoder.readInt(8);
                result.type = decoder.readInt(12);
            } finally {
                decoder.decreaseStackDepth();
            }
            return result;
        }

        @Override
        protected final void encode(Encoder encoder) {
            // getEncoderAtDataOffset writes the 16-byte header and returns an encoder for this
            // struct's bytes, so the field offsets below match the ones decode reads.
            Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
            encoder0.encode(this.sinkId, 8);
            encoder0.encode(this.type, 12);
        }
    }

    /**
     * Wire form of setNeedsBeginFrame's arguments: the header, sinkId at offset 8, and the flag as
     * bit 0 of the byte at offset 12, padded to 16 bytes.
     */
    static final class FrameSinkBundleSetNeedsBeginFrameParams extends Struct {
        private static final int STRUCT_SIZE = 16;
        private static final DataHeader[] VERSION_ARRAY = {new DataHeader(16, 0)};
        private static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];
        public int sinkId;
        public boolean needsBeginFrame;

        private FrameSinkBundleSetNeedsBeginFrameParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public FrameSinkBundleSetNeedsBeginFrameParams() {
            this(0);
        }

        public static FrameSinkBundleSetNeedsBeginFrameParams deserialize(Message message) {
            return decode(new Decoder(message));
        }

        public static FrameSinkBundleSetNeedsBeginFrameParams deserialize(ByteBuffer data) {
            return deserialize(new Message(data, new ArrayList<>()));
        }

        public static FrameSinkBundleSetNeedsBeginFrameParams decode(Decoder decoder) {
            if (decoder == null) {
                return null;
            }
            decoder.increaseStackDepth();
            FrameSinkBundleSetNeedsBeginFrameParams result;
            try {
                DataHeader mainDataHeader = decoder.readAndValidateDataHeader(VERSION_ARRAY);
                int elementsOrVersion = mainDataHeader.elementsOrVersion;
                result = new FrameSinkBundleSetNeedsBeginFrameParams(elementsOrVersion);
                result.sinkId = decoder.readInt(8);
                // The boolean takes a single bit, read from bit 0 of byte 12; encode writes that
                // same bit.
                result.needsBeginFrame = decoder.readBoolean(12, 0);
            } finally {
                decoder.decreaseStackDepth();
            }
            return result;
        }

        @Override
        protected final void encode(Encoder encoder) {
            Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
            encoder0.encode(this.sinkId, 8);
            encoder0.encode(this.needsBeginFrame, 12, 0);
        }
    }

    /**
     * Wire form of setThreads: the header, sinkId at offset 8, 4 bytes of padding, then an 8-byte
     * pointer at offset 16 to an array of Thread structs, 24 bytes in all.
     */
    static final class FrameSinkBundleSetThreadsParams extends Struct {
        private static final int STRUCT_SIZE = 24;
        private static final DataHeader[] VERSION_ARRAY = {new DataHeader(24, 0)};
        private static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];
        public int sinkId;
        public Thread[] threads;

        private FrameSinkBundleSetThreadsParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public FrameSinkBundleSetThreadsParams() {
            this(0);
        }

        public static FrameSinkBundleSetThreadsParams deserialize(Message message) {
            return decode(new Decoder(message));
        }

        public static FrameSinkBundleSetThreadsParams deserialize(ByteBuffer data) {
            return deserialize(new Message(data, new ArrayList<>()));
        }

        public static FrameSinkBundleSetThreadsParams decode(Decoder decoder) {
            if (decoder == null) {
                return null;
            }
            decoder.increaseStackDepth();
            FrameSinkBundleSetThreadsParams result;
            try {
                DataHeader mainDataHeader = decoder.readAndValidateDataHeader(VERSION_ARRAY);
                int elementsOrVersion = mainDataHeader.elementsOrVersion;
                result = new FrameSinkBundleSetThreadsParams(elementsOrVersion);
                result.sinkId = decoder.readInt(8);
                {
                    // The array pointer is read as non-nullable, and
                    // readDataHeaderForPointerArray(-1) accepts any element count instead of
                    // requiring a fixed one.
                    Decoder decoder1 = decoder.readPointer(16, false);
                    DataHeader si1 = decoder1.readDataHeaderForPointerArray(-1);
                    result.threads = new Thread[si1.elementsOrVersion];
                    // Each element is itself an 8-byte pointer placed after the array's 8-byte
                    // header, so element i sits at 8 + 8 * i; for three threads the pointers are
                    // at 8, 16 and 24.
                    for (int i1 = 0; i1 < si1.elementsOrVersion; ++i1) {
                        result.threads[i1] = Thread.decode(decoder1.readPointer(8 + 8 * i1, false));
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
            encoder0.encode(this.sinkId, 8);
            // A null array is written as a null pointer at offset 16; otherwise encodePointerArray
            // writes the array header and returns an encoder for the element slots.
            if (this.threads == null) {
                encoder0.encodeNullPointer(16, false);
            } else {
                Encoder encoder2 = encoder0.encodePointerArray(this.threads.length, 16, -1);
                for (int i2 = 0; i2 < this.threads.length; ++i2) {
                    encoder2.encode(this.threads[i2], 8 + 8 * i2, false);
                }
            }
        }
    }

    /**
     * Wire form of submit: the header plus one pointer at offset 8 to an array of
     * BundledFrameSubmission structs, 16 bytes in all.
     */
    static final class FrameSinkBundleSubmitParams extends Struct {
        private static final int STRUCT_SIZE = 16;
        private static final DataHeader[] VERSION_ARRAY = {new DataHeader(16, 0)};
        private static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];
        public BundledFrameSubmission[] submissions;

        private FrameSinkBundleSubmitParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public FrameSinkBundleSubmitParams() {
            this(0);
        }

        public static FrameSinkBundleSubmitParams deserialize(Message message) {
            return decode(new Decoder(message));
        }

        public static FrameSinkBundleSubmitParams deserialize(ByteBuffer data) {
            return deserialize(new Message(data, new ArrayList<>()));
        }

        public static FrameSinkBundleSubmitParams decode(Decoder decoder) {
            if (decoder == null) {
                return null;
            }
            decoder.increaseStackDepth();
            FrameSinkBundleSubmitParams result;
            try {
                DataHeader mainDataHeader = decoder.readAndValidateDataHeader(VERSION_ARRAY);
                int elementsOrVersion = mainDataHeader.elementsOrVersion;
                result = new FrameSinkBundleSubmitParams(elementsOrVersion);
                {
                    Decoder decoder3 = decoder.readPointer(8, false);
                    DataHeader si3 = decoder3.readDataHeaderForPointerArray(-1);
                    result.submissions = new BundledFrameSubmission[si3.elementsOrVersion];
                    // Same layout as the threads array: element i's pointer sits at 8 + 8 * i
                    // inside the array, and each pointer is decoded into its own struct.
                    for (int i3 = 0; i3 < si3.elementsOrVersion; ++i3) {
                        result.submissions[i3] = BundledFrameSubmission.decode(decoder3.readPointer(8 + 8 * i3, false));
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
            // Mirrors decode: a pointer at offset 8 leads to an array whose element i is encoded
            // at 8 + 8 * i.
            if (this.submissions == null) {
                encoder0.encodeNullPointer(8, false);
            } else {
                Encoder encoder4 = encoder0.encodePointerArray(this.submissions.length, 8, -1);
                for (int i4 = 0; i4 < this.submissions.length; ++i4) {
                    encoder4.encode(this.submissions[i4], 8 + 8 * i4, false);
                }
            }
        }
    }
}
