/*
 * Wires the `InputTargetClient` interface to Mojo message pipes, and it has one method,
 * `frameSinkIdAt`, which returns a result. On the calling side, `Proxy` packs the point and input
 * id into an `InputTargetClientFrameSinkIdAtParams` struct and sends it with the expects-response
 * flag. It registers a `ForwardToCallback` receiver that decodes the reply struct and hands its
 * two fields to the caller's callback. On the serving side, `Stub.acceptWithResponder` decodes the
 * params and calls the implementation with a `ProxyToResponder`. When the implementation answers,
 * that object serializes the reply under the original request id. `MANAGER` ties the name,
 * version, proxy and stub together for the bindings layer.
 */
package org.chromium.viz.mojom;

import java.nio.ByteBuffer;
import java.util.ArrayList;

import org.chromium.gfx.mojom.PointF;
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

class InputTargetClient_Internal {
    /**
     * Used by the bindings to build proxies and stubs, to size typed arrays, and by the
     * control-message helpers, which need the interface name and version 0.
     */
    public static final Interface.Manager<InputTargetClient, InputTargetClient.Proxy> MANAGER =
            new Interface.Manager<InputTargetClient, InputTargetClient.Proxy>() {
                @Override
                public String getName() {
                    return "viz.mojom.InputTargetClient";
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
                public Stub buildStub(Core core, InputTargetClient impl) {
                    return new Stub(core, impl);
                }

                @Override
                public InputTargetClient[] buildArray(int size) {
                    return new InputTargetClient[size];
                }
            };

    /**
     * The message type number in the header, shared by the request, the reply header and the reply
     * validation below, so all three must stay equal.
     */
    private static final int FRAME_SINK_ID_AT_ORDINAL = 0;

    /**
     * Dispatches incoming messages to the `InputTargetClient` implementation that was passed in.
     * It returns false for anything it does not recognise or cannot decode.
     */
    static final class Stub extends Interface.Stub<InputTargetClient> {
        Stub(Core core, InputTargetClient impl) {
            super(core, impl);
        }

        /**
         * Handles messages that expect no reply. `frameSinkIdAt` always expects one, so its
         * ordinal falls to the default case here and is rejected, and only the run-or-close-pipe
         * control message is accepted.
         */
        @Override
        public boolean accept(Message message) {
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                MessageHeader header = messageWithHeader.getHeader();
                // The expected flags take the sync flag only when the header carries it, so
                // validation does not depend on whether the caller sent the message synchronously.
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
                // A payload that fails to decode is logged to stderr and rejected instead of
                // propagating the exception.
                System.err.println(e.toString());
                return false;
            }
        }

        @Override
        public boolean acceptWithResponder(Message message, MessageReceiver receiver) {
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                MessageHeader header = messageWithHeader.getHeader();
                // Only messages flagged as expecting a response pass this path, again with the
                // sync flag mirrored from the header.
                int flags = MessageHeader.MESSAGE_EXPECTS_RESPONSE_FLAG;
                if (header.hasFlag(MessageHeader.MESSAGE_IS_SYNC_FLAG)) {
                    flags |= MessageHeader.MESSAGE_IS_SYNC_FLAG;
                }
                if (!header.validateHeader(flags)) return false;
                switch(header.getType()) {
                    // The responder is built from this call's receiver and the request id of the
                    // incoming header, so the reply can be routed back to the matching request.
                    case FRAME_SINK_ID_AT_ORDINAL: {
                        InputTargetClientFrameSinkIdAtParams data =
                                InputTargetClientFrameSinkIdAtParams.deserialize(messageWithHeader.getPayload());
                        getImpl().frameSinkIdAt(data.point, data.inputId, new InputTargetClientFrameSinkIdAtResponseParamsProxyToResponder(getCore(), receiver, header.getRequestId()));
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

    /**
     * Client-side stub that turns method calls into outgoing messages on the handler's receiver.
     */
    static final class Proxy extends Interface.AbstractProxy implements InputTargetClient.Proxy {
        Proxy(Core core, MessageReceiverWithResponder messageReceiver) {
            super(core, messageReceiver);
        }

        @Override
        public void frameSinkIdAt(PointF point, long inputId, InputTargetClient.FrameSinkIdAt_Response callback) {
            InputTargetClientFrameSinkIdAtParams _message = new InputTargetClientFrameSinkIdAtParams();
            _message.point = point;
            _message.inputId = inputId;
            // The header carries the method ordinal, the expects-response flag and request id 0.
            // The reply comes back through the forwarding receiver built from `callback`, not
            // through a return value.
            getProxyHandler().getMessageReceiver().acceptWithResponder(_message.serializeWithHeader(getProxyHandler().getCore(), new MessageHeader(FRAME_SINK_ID_AT_ORDINAL, MessageHeader.MESSAGE_EXPECTS_RESPONSE_FLAG, 0)), new InputTargetClientFrameSinkIdAtResponseParamsForwardToCallback(callback));
        }
    }

    /**
     * Passed to the implementation as the callback. Calling it sends the reply message back to the
     * original caller.
     */
    static class InputTargetClientFrameSinkIdAtResponseParamsProxyToResponder implements InputTargetClient.FrameSinkIdAt_Response {
        private final Core mCore;

        private final MessageReceiver mMessageReceiver;

        /**
         * Copied from the request header so the reply header names the same request.
         */
        private final long mRequestId;

        InputTargetClientFrameSinkIdAtResponseParamsProxyToResponder(Core core, MessageReceiver messageReceiver, long requestId) {
            mCore = core;
            mMessageReceiver = messageReceiver;
            mRequestId = requestId;
        }

        @Override
        public void call(FrameSinkId frameSinkId, PointF pointInTarget) {
            InputTargetClientFrameSinkIdAtResponseParams _response = new InputTargetClientFrameSinkIdAtResponseParams();
            _response.frameSinkId = frameSinkId;
            _response.pointInTarget = pointInTarget;
            // The reply reuses `FRAME_SINK_ID_AT_ORDINAL` and sets only the is-response flag,
            // which is exactly what the forwarding receiver on the other side checks.
            ServiceMessage _message = _response.serializeWithHeader(mCore, new MessageHeader(FRAME_SINK_ID_AT_ORDINAL, MessageHeader.MESSAGE_IS_RESPONSE_FLAG, mRequestId));
            mMessageReceiver.accept(_message);
        }
    }

    /**
     * Sits on the calling side and waits for the reply. It turns the reply message back into a
     * call on the user's callback.
     */
    static class InputTargetClientFrameSinkIdAtResponseParamsForwardToCallback extends SideEffectFreeCloseable implements MessageReceiver {
        private final InputTargetClient.FrameSinkIdAt_Response mCallback;

        InputTargetClientFrameSinkIdAtResponseParamsForwardToCallback(InputTargetClient.FrameSinkIdAt_Response callback) {
            mCallback = callback;
        }

        @Override
        public boolean accept(Message message) {
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                // A reply with another ordinal or without the is-response flag is rejected before
                // any decoding.
                if (!messageWithHeader.getHeader().validateHeader(FRAME_SINK_ID_AT_ORDINAL, MessageHeader.MESSAGE_IS_RESPONSE_FLAG)) {
                    return false;
                }
                // `deserialize` builds a fresh `Decoder` over the payload, and a decode failure is
                // caught below and reported as false without calling the callback.
                InputTargetClientFrameSinkIdAtResponseParams response = InputTargetClientFrameSinkIdAtResponseParams.deserialize(messageWithHeader.getPayload());
                mCallback.call(response.frameSinkId, response.pointInTarget);
                return true;
            } catch (DeserializationException e) {
                return false;
            }
        }
    }

    /**
     * Request payload of 24 bytes: the 8-byte header, a pointer to the `PointF` at offset 8, and
     * the 64-bit input id at offset 16.
     */
    static final class InputTargetClientFrameSinkIdAtParams extends Struct {
        private static final int STRUCT_SIZE = 24;
        private static final DataHeader[] VERSION_ARRAY = {new DataHeader(24, 0)};
        private static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];
        public PointF point;
        public long inputId;

        private InputTargetClientFrameSinkIdAtParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public InputTargetClientFrameSinkIdAtParams() {
            this(0);
        }

        public static InputTargetClientFrameSinkIdAtParams deserialize(Message message) {
            return decode(new Decoder(message));
        }

        public static InputTargetClientFrameSinkIdAtParams deserialize(ByteBuffer data) {
            return deserialize(new Message(data, new ArrayList<>()));
        }

        public static InputTargetClientFrameSinkIdAtParams decode(Decoder decoder) {
            if (decoder == null) {
                return null;
            }
            decoder.increaseStackDepth();
            InputTargetClientFrameSinkIdAtParams result;
            try {
                DataHeader mainDataHeader = decoder.readAndValidateDataHeader(VERSION_ARRAY);
                int elementsOrVersion = mainDataHeader.elementsOrVersion;
                result = new InputTargetClientFrameSinkIdAtParams(elementsOrVersion);
                // The `false` argument marks the pointer as non-nullable, so a point is required,
                // and the offsets must match those used in `encode`.
                result.point = PointF.decode(decoder.readPointer(8, false));
                result.inputId = decoder.readLong(16);
            } finally {
                // Runs even when a read throws, so the decoder's nesting depth stays balanced for
                // the caller.
                decoder.decreaseStackDepth();
            }
            return result;
        }

        @Override
        protected final void encode(Encoder encoder) {
            Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
            // Writes the point as a pointer at offset 8 and `inputId` at offset 16, which is the
            // same layout `decode` reads.
            encoder0.encode(this.point, 8, false);
            encoder0.encode(this.inputId, 16);
        }
    }

    /**
     * Reply payload of 24 bytes: the header, then two non-nullable struct pointers, `frameSinkId`
     * at offset 8 and `pointInTarget` at offset 16.
     */
    static final class InputTargetClientFrameSinkIdAtResponseParams extends Struct {
        private static final int STRUCT_SIZE = 24;
        private static final DataHeader[] VERSION_ARRAY = {new DataHeader(24, 0)};
        private static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];
        public FrameSinkId frameSinkId;
        public PointF pointInTarget;

        private InputTargetClientFrameSinkIdAtResponseParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public InputTargetClientFrameSinkIdAtResponseParams() {
            this(0);
        }

        public static InputTargetClientFrameSinkIdAtResponseParams deserialize(Message message) {
            return decode(new Decoder(message));
        }

        public static InputTargetClientFrameSinkIdAtResponseParams deserialize(ByteBuffer data) {
            return deserialize(new Message(data, new ArrayList<>()));
        }

        public static InputTargetClientFrameSinkIdAtResponseParams decode(Decoder decoder) {
            if (decoder == null) {
                return null;
            }
            decoder.increaseStackDepth();
            InputTargetClientFrameSinkIdAtResponseParams result;
            try {
                DataHeader mainDataHeader = decoder.readAndValidateDataHeader(VERSION_ARRAY);
                int elementsOrVersion = mainDataHeader.elementsOrVersion;
                result = new InputTargetClientFrameSinkIdAtResponseParams(elementsOrVersion);
                // Each nested struct is decoded through its own `decode`, which applies the same
                // header and depth checks one level down.
                result.frameSinkId = FrameSinkId.decode(decoder.readPointer(8, false));
                result.pointInTarget = PointF.decode(decoder.readPointer(16, false));
            } finally {
                decoder.decreaseStackDepth();
            }
            return result;
        }

        @Override
        protected final void encode(Encoder encoder) {
            Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
            // The field order and offsets must match `decode` exactly, or the two sides read each
            // other's fields wrongly.
            encoder0.encode(this.frameSinkId, 8, false);
            encoder0.encode(this.pointInTarget, 16, false);
        }
    }
}
