/*
 * Connects the single request-response call of blink.mojom.InnerTextAgent to message pipes. The
 * call takes an InnerTextParams and answers with an InnerTextFrame. On the calling side, Proxy
 * wraps the params in a request struct under ordinal 0 with the expects-response flag and hands
 * the pipe a ForwardToCallback receiver. That receiver validates the reply, decodes it and passes
 * the frame to the caller's callback. On the serving side, Stub validates the header, decodes the
 * request and gives the implementation the params plus a ProxyToResponder, which sends the frame
 * back under the original request id. MANAGER binds the name, the version and these classes.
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

class InnerTextAgent_Internal {
    /**
     * Registry entry for the interface. It reports the name and version 0, builds Proxy, Stub and
     * arrays, and is passed to the control-message helpers.
     */
    public static final Interface.Manager<InnerTextAgent, InnerTextAgent.Proxy> MANAGER =
            new Interface.Manager<InnerTextAgent, InnerTextAgent.Proxy>() {
                @Override
                public String getName() {
                    return "blink.mojom.InnerTextAgent";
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
                public Stub buildStub(Core core, InnerTextAgent impl) {
                    return new Stub(core, impl);
                }

                @Override
                public InnerTextAgent[] buildArray(int size) {
                    return new InnerTextAgent[size];
                }
            };

    /**
     * Message type for getInnerText, shared by requests and their replies, so both sides must
     * agree on it.
     */
    private static final int GET_INNER_TEXT_ORDINAL = 0;

    static final class Stub extends Interface.Stub<InnerTextAgent> {
        Stub(Core core, InnerTextAgent impl) {
            super(core, impl);
        }

        @Override
        public boolean accept(Message message) {
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                MessageHeader header = messageWithHeader.getHeader();
                // Expected flags start empty and copy the sync bit from the header, so whether the
                // call is synchronous never by itself causes a mismatch.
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
                // A malformed message is logged to standard error and reported as unhandled
                // instead of propagating.
                System.err.println(e.toString());
                return false;
            }
        }

        @Override
        public boolean acceptWithResponder(Message message, MessageReceiver receiver) {
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                MessageHeader header = messageWithHeader.getHeader();
                // The expects-response flag is required, and the sync bit mirrors the header. For
                // example, an incoming header with both flags produces the same two bits here.
                int flags = MessageHeader.MESSAGE_EXPECTS_RESPONSE_FLAG;
                if (header.hasFlag(MessageHeader.MESSAGE_IS_SYNC_FLAG)) {
                    flags |= MessageHeader.MESSAGE_IS_SYNC_FLAG;
                }
                if (!header.validateHeader(flags)) return false;
                switch(header.getType()) {
                    case GET_INNER_TEXT_ORDINAL: {
                        // Decoding reads the request's data header and then the InnerTextParams it
                        // points to. A malformed payload throws before the implementation sees
                        // anything.
                        InnerTextAgentGetInnerTextParams data =
                                InnerTextAgentGetInnerTextParams.deserialize(messageWithHeader.getPayload());
                        // The params are handed on as decoded, together with a responder that
                        // remembers this header's request id for the reply. Returning true means
                        // only that the call was dispatched.
                        getImpl().getInnerText(data.params, new InnerTextAgentGetInnerTextResponseParamsProxyToResponder(getCore(), receiver, header.getRequestId()));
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

    static final class Proxy extends Interface.AbstractProxy implements InnerTextAgent.Proxy {
        Proxy(Core core, MessageReceiverWithResponder messageReceiver) {
            super(core, messageReceiver);
        }

        @Override
        public void getInnerText(InnerTextParams params, InnerTextAgent.GetInnerText_Response callback) {
            InnerTextAgentGetInnerTextParams _message = new InnerTextAgentGetInnerTextParams();
            // Must be set before serializing, because encode writes this field as non-nullable.
            _message.params = params;
            getProxyHandler().getMessageReceiver().acceptWithResponder(_message.serializeWithHeader(getProxyHandler().getCore(), new MessageHeader(GET_INNER_TEXT_ORDINAL, MessageHeader.MESSAGE_EXPECTS_RESPONSE_FLAG, 0)), new InnerTextAgentGetInnerTextResponseParamsForwardToCallback(callback));
        }
    }

    /**
     * Server-side callback handed to the implementation. Each call turns a frame into a response
     * message addressed to the originating request.
     */
    static class InnerTextAgentGetInnerTextResponseParamsProxyToResponder implements InnerTextAgent.GetInnerText_Response {
        private final Core mCore;

        private final MessageReceiver mMessageReceiver;

        /**
         * Taken from the incoming request header and echoed in the reply header so the caller can
         * pair them.
         */
        private final long mRequestId;

        InnerTextAgentGetInnerTextResponseParamsProxyToResponder(Core core, MessageReceiver messageReceiver, long requestId) {
            mCore = core;
            mMessageReceiver = messageReceiver;
            mRequestId = requestId;
        }

        @Override
        public void call(InnerTextFrame IFrameInnerText) {
            InnerTextAgentGetInnerTextResponseParams _response = new InnerTextAgentGetInnerTextResponseParams();
            _response.IFrameInnerText = IFrameInnerText;
            ServiceMessage _message = _response.serializeWithHeader(mCore, new MessageHeader(GET_INNER_TEXT_ORDINAL, MessageHeader.MESSAGE_IS_RESPONSE_FLAG, mRequestId));
            mMessageReceiver.accept(_message);
        }
    }

    /**
     * Client-side receiver for the reply. It validates the header, decodes the response and
     * forwards the frame to the caller's callback.
     */
    static class InnerTextAgentGetInnerTextResponseParamsForwardToCallback extends SideEffectFreeCloseable implements MessageReceiver {
        private final InnerTextAgent.GetInnerText_Response mCallback;

        InnerTextAgentGetInnerTextResponseParamsForwardToCallback(InnerTextAgent.GetInnerText_Response callback) {
            mCallback = callback;
        }

        @Override
        public boolean accept(Message message) {
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                // Only a message with the getInnerText ordinal and the is-response flag is
                // accepted; any other message is refused without calling back.
                if (!messageWithHeader.getHeader().validateHeader(GET_INNER_TEXT_ORDINAL, MessageHeader.MESSAGE_IS_RESPONSE_FLAG)) {
                    return false;
                }
                InnerTextAgentGetInnerTextResponseParams response = InnerTextAgentGetInnerTextResponseParams.deserialize(messageWithHeader.getPayload());
                mCallback.call(response.IFrameInnerText);
                return true;
            } catch (DeserializationException e) {
                // Decode failures here are not logged. The method just returns false, and the
                // callback is not run.
                return false;
            }
        }
    }

    /**
     * Request payload of 16 bytes: the 8-byte data header plus one 8-byte pointer at offset 8 to
     * the InnerTextParams struct.
     */
    static final class InnerTextAgentGetInnerTextParams extends Struct {
        private static final int STRUCT_SIZE = 16;
        private static final DataHeader[] VERSION_ARRAY = {new DataHeader(16, 0)};
        private static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];
        public InnerTextParams params;

        private InnerTextAgentGetInnerTextParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public InnerTextAgentGetInnerTextParams() {
            this(0);
        }

        public static InnerTextAgentGetInnerTextParams deserialize(Message message) {
            return decode(new Decoder(message));
        }

        public static InnerTextAgentGetInnerTextParams deserialize(ByteBuffer data) {
            return deserialize(new Message(data, new ArrayList<>()));
        }

        public static InnerTextAgentGetInnerTextParams decode(Decoder decoder) {
            if (decoder == null) {
                return null;
            }
            // Depth is raised around the nested decode of params and restored in finally, even if
            // a read throws.
            decoder.increaseStackDepth();
            InnerTextAgentGetInnerTextParams result;
            try {
                DataHeader mainDataHeader = decoder.readAndValidateDataHeader(VERSION_ARRAY);
                int elementsOrVersion = mainDataHeader.elementsOrVersion;
                result = new InnerTextAgentGetInnerTextParams(elementsOrVersion);
                // readPointer with false treats the params pointer as non-nullable.
                // InnerTextParams.decode then reads the struct it points to.
                result.params = InnerTextParams.decode(decoder.readPointer(8, false));
            } finally {
                decoder.decreaseStackDepth();
            }
            return result;
        }

        @Override
        protected final void encode(Encoder encoder) {
            Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
            // Writes params at offset 8, non-nullable, matching where decode reads it.
            encoder0.encode(this.params, 8, false);
        }
    }

    /**
     * Reply payload of 16 bytes: the data header plus one 8-byte pointer at offset 8 to the
     * InnerTextFrame.
     */
    static final class InnerTextAgentGetInnerTextResponseParams extends Struct {
        private static final int STRUCT_SIZE = 16;
        private static final DataHeader[] VERSION_ARRAY = {new DataHeader(16, 0)};
        private static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];
        public InnerTextFrame IFrameInnerText;

        private InnerTextAgentGetInnerTextResponseParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public InnerTextAgentGetInnerTextResponseParams() {
            this(0);
        }

        public static InnerTextAgentGetInnerTextResponseParams deserialize(Message message) {
            return decode(new Decoder(message));
        }

        public static InnerTextAgentGetInnerTextResponseParams deserialize(ByteBuffer data) {
            return deserialize(new Message(data, new ArrayList<>()));
        }

        public static InnerTextAgentGetInnerTextResponseParams decode(Decoder decoder) {
            if (decoder == null) {
                return null;
            }
            decoder.increaseStackDepth();
            InnerTextAgentGetInnerTextResponseParams result;
            try {
                DataHeader mainDataHeader = decoder.readAndValidateDataHeader(VERSION_ARRAY);
                int elementsOrVersion = mainDataHeader.elementsOrVersion;
                result = new InnerTextAgentGetInnerTextResponseParams(elementsOrVersion);
                // The frame pointer at offset 8 is read as non-nullable and decoded as a nested
                // struct.
                result.IFrameInnerText = InnerTextFrame.decode(decoder.readPointer(8, false));
            } finally {
                decoder.decreaseStackDepth();
            }
            return result;
        }

        @Override
        protected final void encode(Encoder encoder) {
            Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
            // Encodes the frame at the same offset 8, non-nullable; this must match decode.
            encoder0.encode(this.IFrameInnerText, 8, false);
        }
    }
}
