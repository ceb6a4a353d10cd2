/*
 * Wires a two-method, one-way interface to the mojo message layer. MANAGER names the interface at
 * version 0 and builds a Proxy on the calling side and a Stub on the implementing side. Each
 * method has a params struct; the Proxy fills one, serializes it under a header carrying the
 * method's ordinal and hands it to the message receiver, and the Stub matches that ordinal,
 * decodes the same params type and calls the implementation. Neither method replies, so the
 * responder path only answers interface-control run messages.
 */
package org.chromium.gfx.mojom;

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

class DelegatedInkPointRenderer_Internal {
    /**
     * Also passed by the Stub to InterfaceControlMessagesHelper when it handles run and
     * run-or-close-pipe control messages.
     */
    public static final Interface.Manager<DelegatedInkPointRenderer, DelegatedInkPointRenderer.Proxy> MANAGER = new Interface.Manager<DelegatedInkPointRenderer, DelegatedInkPointRenderer.Proxy>() {
        @Override
        public String getName() {
            return "gfx.mojom.DelegatedInkPointRenderer";
        }

        @Override
        public int getVersion() {
            // Reported version 0, the only version listed in the params structs' VERSION_ARRAY.
            return 0;
        }

        @Override
        public Proxy buildProxy(Core core, MessageReceiverWithResponder messageReceiver) {
            return new Proxy(core, messageReceiver);
        }

        @Override
        public Stub buildStub(Core core, DelegatedInkPointRenderer impl) {
            return new Stub(core, impl);
        }

        @Override
        public DelegatedInkPointRenderer[] buildArray(int size) {
            return new DelegatedInkPointRenderer[size];
        }
    };

    /**
     * These ordinals become the header type: the Proxy writes them and the Stub's switch reads
     * them, so both sides must use the same numbers.
     */
    private static final int STORE_DELEGATED_INK_POINT_ORDINAL = 0;

    private static final int RESET_PREDICTION_ORDINAL = 1;

    static final class DelegatedInkPointRendererStoreDelegatedInkPointParams extends Struct {
        /**
         * 8 header bytes plus one 8-byte pointer slot for point at offset 8.
         */
        private static final int STRUCT_SIZE = 16;
        private static final DataHeader[] VERSION_ARRAY = new DataHeader[]{new DataHeader(16, 0)};
        private static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];
        /**
         * Encoded and decoded as non-nullable, so it must be set before the message is sent.
         */
        public DelegatedInkPoint point;

        private DelegatedInkPointRendererStoreDelegatedInkPointParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public DelegatedInkPointRendererStoreDelegatedInkPointParams() {
            this(0);
        }

        public static DelegatedInkPointRendererStoreDelegatedInkPointParams deserialize(Message message) {
            return decode(new Decoder(message));
        }

        public static DelegatedInkPointRendererStoreDelegatedInkPointParams deserialize(ByteBuffer data) {
            return deserialize(new Message(data, new ArrayList<>()));
        }

        public static DelegatedInkPointRendererStoreDelegatedInkPointParams decode(Decoder decoder) {
            if (decoder == null) {
                return null;
            }
            decoder.increaseStackDepth();
            DelegatedInkPointRendererStoreDelegatedInkPointParams result;
            try {
                DataHeader mainDataHeader = decoder.readAndValidateDataHeader(VERSION_ARRAY);
                int elementsOrVersion = mainDataHeader.elementsOrVersion;
                result = new DelegatedInkPointRendererStoreDelegatedInkPointParams(elementsOrVersion);
                // Follows the pointer at offset 8 with nullable false, then decodes the pointed-to
                // struct with the nested decoder, which takes its own stack-depth level.
                Decoder decoder1 = decoder.readPointer(8, false);
                result.point = DelegatedInkPoint.decode(decoder1);
            } finally {
                decoder.decreaseStackDepth();
            }
            return result;
        }

        @Override
        protected final void encode(Encoder encoder) {
            Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
            // Offset 8 must match the readPointer offset in decode or the round trip breaks.
            encoder0.encode(this.point, 8, false);
        }
    }

    static final class DelegatedInkPointRendererResetPredictionParams extends Struct {
        /**
         * No arguments, so only the 8-byte header.
         */
        private static final int STRUCT_SIZE = 8;
        private static final DataHeader[] VERSION_ARRAY = new DataHeader[]{new DataHeader(8, 0)};
        private static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];

        private DelegatedInkPointRendererResetPredictionParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public DelegatedInkPointRendererResetPredictionParams() {
            this(0);
        }

        public static DelegatedInkPointRendererResetPredictionParams deserialize(Message message) {
            return decode(new Decoder(message));
        }

        public static DelegatedInkPointRendererResetPredictionParams deserialize(ByteBuffer data) {
            return deserialize(new Message(data, new ArrayList<>()));
        }

        public static DelegatedInkPointRendererResetPredictionParams decode(Decoder decoder) {
            if (decoder == null) {
                return null;
            }
            decoder.increaseStackDepth();
            DelegatedInkPointRendererResetPredictionParams result;
            try {
                DataHeader mainDataHeader = decoder.readAndValidateDataHeader(VERSION_ARRAY);
                int elementsOrVersion = mainDataHeader.elementsOrVersion;
                result = new DelegatedInkPointRendererResetPredictionParams(elementsOrVersion);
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
     * Calls are one-way: each builds its params struct, serializes it with a header made from the
     * ordinal alone, and passes it on without waiting for anything back.
     */
    static final class Proxy extends Interface.AbstractProxy implements DelegatedInkPointRenderer.Proxy {
        Proxy(Core core, MessageReceiverWithResponder messageReceiver) {
            super(core, messageReceiver);
        }

        @Override
        public void storeDelegatedInkPoint(DelegatedInkPoint point) {
            DelegatedInkPointRendererStoreDelegatedInkPointParams message = new DelegatedInkPointRendererStoreDelegatedInkPointParams();
            message.point = point;
            // The boolean returned by accept is not checked.
            getProxyHandler().getMessageReceiver().accept(message.serializeWithHeader(getProxyHandler().getCore(), new MessageHeader(STORE_DELEGATED_INK_POINT_ORDINAL)));
        }

        @Override
        public void resetPrediction() {
            DelegatedInkPointRendererResetPredictionParams message = new DelegatedInkPointRendererResetPredictionParams();
            // Even with no arguments an 8-byte params header is sent, which the Stub decodes
            // before calling resetPrediction.
            getProxyHandler().getMessageReceiver().accept(message.serializeWithHeader(getProxyHandler().getCore(), new MessageHeader(RESET_PREDICTION_ORDINAL)));
        }
    }

    static final class Stub extends Interface.Stub<DelegatedInkPointRenderer> {
        Stub(Core core, DelegatedInkPointRenderer impl) {
            super(core, impl);
        }

        @Override
        public boolean accept(Message message) {
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                MessageHeader header = messageWithHeader.getHeader();
                // Expected flags are none, plus the sync flag only when the header already has it,
                // so both sync and async one-way calls pass validation.
                int flags = MessageHeader.NO_FLAG;
                if (header.hasFlag(MessageHeader.MESSAGE_IS_SYNC_FLAG))
                    flags |= MessageHeader.MESSAGE_IS_SYNC_FLAG;
                if (!header.validateHeader(flags))
                    return false;
                // Stays false for unknown ordinals, so unrecognised message types are refused.
                boolean handleRunOrClosePipe = false;
                switch (header.getType()) {
                    case STORE_DELEGATED_INK_POINT_ORDINAL: {
                        // A malformed payload throws DeserializationException here, before the
                        // implementation is called, and the catch below returns false.
                        DelegatedInkPointRendererStoreDelegatedInkPointParams data = DelegatedInkPointRendererStoreDelegatedInkPointParams.deserialize(messageWithHeader.getPayload());
                        getImpl().storeDelegatedInkPoint(data.point);
                        handleRunOrClosePipe = true;
                        break;
                    }
                    case RESET_PREDICTION_ORDINAL: {
                        // The result is dropped; decoding still checks the header so a bad payload
                        // never reaches resetPrediction.
                        DelegatedInkPointRendererResetPredictionParams.deserialize(messageWithHeader.getPayload());
                        getImpl().resetPrediction();
                        handleRunOrClosePipe = true;
                        break;
                    }
                    // Interface control message: run or close pipe.
                    case InterfaceControlMessagesConstants.RUN_OR_CLOSE_PIPE_MESSAGE_ID:
                        // Control message for the pipe itself; the helper's result becomes the
                        // return value.
                        handleRunOrClosePipe = InterfaceControlMessagesHelper.handleRunOrClosePipe(MANAGER, messageWithHeader);
                        break;
                    default:
                        break;
                }
                return handleRunOrClosePipe;
            } catch (DeserializationException e) {
                // Malformed input is logged to stderr and reported as not accepted.
                System.err.println(e.toString());
                return false;
            }
        }

        @Override
        public boolean acceptWithResponder(Message message, MessageReceiver receiver) {
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                MessageHeader header = messageWithHeader.getHeader();
                // Messages on this path must expect a response, so that flag is in the expected
                // set, along with sync when the header has it.
                int flags = MessageHeader.MESSAGE_EXPECTS_RESPONSE_FLAG;
                if (header.hasFlag(MessageHeader.MESSAGE_IS_SYNC_FLAG))
                    flags |= MessageHeader.MESSAGE_IS_SYNC_FLAG;
                if (!header.validateHeader(flags))
                    return false;
                boolean handleRun = false;
                // Neither interface method replies, so their ordinals hit default and return false
                // here; only the run control message is answered through receiver.
                switch (header.getType()) {
                    // Interface control message: run.
                    case InterfaceControlMessagesConstants.RUN_MESSAGE_ID:
                        handleRun = InterfaceControlMessagesHelper.handleRun(getCore(), MANAGER, messageWithHeader, receiver);
                        break;
                    default:
                        break;
                }
                return handleRun;
            } catch (DeserializationException e) {
                System.err.println(e.toString());
                return false;
            }
        }
    }

    DelegatedInkPointRenderer_Internal() {}
}
