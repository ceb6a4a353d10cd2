/*
 * Connects the single request-response call of blink.mojom.InnerHtmlAgent, which answers with a
 * string, to message pipes. On the calling side, Proxy serializes an empty params struct under
 * ordinal 0 with the expects-response flag and hands the pipe a ForwardToCallback receiver. When
 * the reply arrives, that receiver checks its header, decodes the response struct and passes the
 * text to the caller's callback. On the serving side, Stub validates the incoming header, decodes
 * the params and gives the implementation a ProxyToResponder, which serializes the text into a
 * reply carrying the original request id. MANAGER ties the name, the version and these classes
 * together.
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

class InnerHtmlAgent_Internal {
    /**
     * Registry entry for the interface. It reports the name and version 0 and builds the Proxy,
     * Stub and arrays the bindings use, and the stub also passes it to the control-message
     * helpers.
     */
    public static final Interface.Manager<InnerHtmlAgent, InnerHtmlAgent.Proxy> MANAGER =
            new Interface.Manager<InnerHtmlAgent, InnerHtmlAgent.Proxy>() {
                @Override
                public String getName() {
                    return "blink.mojom.InnerHtmlAgent";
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
                public Stub buildStub(Core core, InnerHtmlAgent impl) {
                    return new Stub(core, impl);
                }

                @Override
                public InnerHtmlAgent[] buildArray(int size) {
                    return new InnerHtmlAgent[size];
                }
            };

    /**
     * Message type for getInnerHtml, used in both requests and the replies that answer them, so
     * the two sides must agree on it.
     */
    private static final int GET_INNER_HTML_ORDINAL = 0;

    static final class Stub extends Interface.Stub<InnerHtmlAgent> {
        Stub(Core core, InnerHtmlAgent impl) {
            super(core, impl);
        }

        @Override
        public boolean accept(Message message) {
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                MessageHeader header = messageWithHeader.getHeader();
                // Expected flags start empty and copy the sync bit from the header, so the sync
                // bit alone never causes a mismatch in validateHeader.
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
                // A malformed message is logged to standard error and reported as not handled,
                // rather than thrown to the caller.
                System.err.println(e.toString());
                return false;
            }
        }

        @Override
        public boolean acceptWithResponder(Message message, MessageReceiver receiver) {
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                MessageHeader header = messageWithHeader.getHeader();
                // Here the expects-response flag is required, and the sync bit is again copied
                // from the header. For example, a header with both flags set yields the same two
                // bits here, so only the expects-response bit or other flags can differ.
                int flags = MessageHeader.MESSAGE_EXPECTS_RESPONSE_FLAG;
                if (header.hasFlag(MessageHeader.MESSAGE_IS_SYNC_FLAG)) {
                    flags |= MessageHeader.MESSAGE_IS_SYNC_FLAG;
                }
                if (!header.validateHeader(flags)) return false;
                switch(header.getType()) {
                    case GET_INNER_HTML_ORDINAL: {
                        // The params struct has no fields, but decoding it still reads and
                        // validates the payload's data header. A malformed payload therefore
                        // throws, and the implementation is never called.
                        InnerHtmlAgentGetInnerHtmlParams data =
                                InnerHtmlAgentGetInnerHtmlParams.deserialize(messageWithHeader.getPayload());
                        // The responder captures the request id from this header so the eventual
                        // reply can be matched to this call. Returning true means only that the
                        // request was dispatched, not that it was answered.
                        getImpl().getInnerHtml(new InnerHtmlAgentGetInnerHtmlResponseParamsProxyToResponder(getCore(), receiver, header.getRequestId()));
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

    static final class Proxy extends Interface.AbstractProxy implements InnerHtmlAgent.Proxy {
        Proxy(Core core, MessageReceiverWithResponder messageReceiver) {
            super(core, messageReceiver);
        }

        @Override
        public void getInnerHtml(InnerHtmlAgent.GetInnerHtml_Response callback) {
            InnerHtmlAgentGetInnerHtmlParams _message = new InnerHtmlAgentGetInnerHtmlParams();
            getProxyHandler().getMessageReceiver().acceptWithResponder(_message.serializeWithHeader(getProxyHandler().getCore(), new MessageHeader(GET_INNER_HTML_ORDINAL, MessageHeader.MESSAGE_EXPECTS_RESPONSE_FLAG, 0)), new InnerHtmlAgentGetInnerHtmlResponseParamsForwardToCallback(callback));
        }
    }

    /**
     * Server-side callback given to the implementation. Each call turns the text into a response
     * message addressed to the request that created this responder.
     */
    static class InnerHtmlAgentGetInnerHtmlResponseParamsProxyToResponder implements InnerHtmlAgent.GetInnerHtml_Response {
        private final Core mCore;

        private final MessageReceiver mMessageReceiver;

        /**
         * Copied from the incoming request header and written into the reply header so the caller
         * can pair the two.
         */
        private final long mRequestId;

        InnerHtmlAgentGetInnerHtmlResponseParamsProxyToResponder(Core core, MessageReceiver messageReceiver, long requestId) {
            mCore = core;
            mMessageReceiver = messageReceiver;
            mRequestId = requestId;
        }

        @Override
        public void call(String text) {
            InnerHtmlAgentGetInnerHtmlResponseParams _response = new InnerHtmlAgentGetInnerHtmlResponseParams();
            _response.text = text;
            ServiceMessage _message = _response.serializeWithHeader(mCore, new MessageHeader(GET_INNER_HTML_ORDINAL, MessageHeader.MESSAGE_IS_RESPONSE_FLAG, mRequestId));
            mMessageReceiver.accept(_message);
        }
    }

    /**
     * Client-side receiver for the reply. It checks the header, decodes the response and forwards
     * its text to the caller's callback.
     */
    static class InnerHtmlAgentGetInnerHtmlResponseParamsForwardToCallback extends SideEffectFreeCloseable implements MessageReceiver {
        private final InnerHtmlAgent.GetInnerHtml_Response mCallback;

        InnerHtmlAgentGetInnerHtmlResponseParamsForwardToCallback(InnerHtmlAgent.GetInnerHtml_Response callback) {
            mCallback = callback;
        }

        @Override
        public boolean accept(Message message) {
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                // The reply must carry the getInnerHtml ordinal and the is-response flag. Anything
                // else is refused without running the callback.
                if (!messageWithHeader.getHeader().validateHeader(GET_INNER_HTML_ORDINAL, MessageHeader.MESSAGE_IS_RESPONSE_FLAG)) {
                    return false;
                }
                InnerHtmlAgentGetInnerHtmlResponseParams response = InnerHtmlAgentGetInnerHtmlResponseParams.deserialize(messageWithHeader.getPayload());
                mCallback.call(response.text);
                return true;
            } catch (DeserializationException e) {
                // Unlike in the stub, a decode failure here is not logged; the method only returns
                // false, and the callback does not run.
                return false;
            }
        }
    }

    /**
     * Request payload of 8 bytes, just the version-0 data header, since the call takes no
     * arguments.
     */
    static final class InnerHtmlAgentGetInnerHtmlParams extends Struct {
        private static final int STRUCT_SIZE = 8;
        private static final DataHeader[] VERSION_ARRAY = {new DataHeader(8, 0)};
        private static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];

        private InnerHtmlAgentGetInnerHtmlParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public InnerHtmlAgentGetInnerHtmlParams() {
            this(0);
        }

        public static InnerHtmlAgentGetInnerHtmlParams deserialize(Message message) {
            return decode(new Decoder(message));
        }

        public static InnerHtmlAgentGetInnerHtmlParams deserialize(ByteBuffer data) {
            return deserialize(new Message(data, new ArrayList<>()));
        }

        public static InnerHtmlAgentGetInnerHtmlParams decode(Decoder decoder) {
            if (decoder == null) {
                return null;
            }
            // Depth is raised before reading and restored in finally, which keeps it balanced when
            // header validation throws.
            decoder.increaseStackDepth();
            InnerHtmlAgentGetInnerHtmlParams result;
            try {
                DataHeader mainDataHeader = decoder.readAndValidateDataHeader(VERSION_ARRAY);
                int elementsOrVersion = mainDataHeader.elementsOrVersion;
                result = new InnerHtmlAgentGetInnerHtmlParams(elementsOrVersion);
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
     * Reply payload of 16 bytes: the 8-byte data header followed by one 8-byte field at offset 8
     * for the text.
     */
    static final class InnerHtmlAgentGetInnerHtmlResponseParams extends Struct {
        private static final int STRUCT_SIZE = 16;
        private static final DataHeader[] VERSION_ARRAY = {new DataHeader(16, 0)};
        private static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];
        public String text;

        private InnerHtmlAgentGetInnerHtmlResponseParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public InnerHtmlAgentGetInnerHtmlResponseParams() {
            this(0);
        }

        public static InnerHtmlAgentGetInnerHtmlResponseParams deserialize(Message message) {
            return decode(new Decoder(message));
        }

        public static InnerHtmlAgentGetInnerHtmlResponseParams deserialize(ByteBuffer data) {
            return deserialize(new Message(data, new ArrayList<>()));
        }

        public static InnerHtmlAgentGetInnerHtmlResponseParams decode(Decoder decoder) {
            if (decoder == null) {
                return null;
            }
            decoder.increaseStackDepth();
            InnerHtmlAgentGetInnerHtmlResponseParams result;
            try {
                DataHeader mainDataHeader = decoder.readAndValidateDataHeader(VERSION_ARRAY);
                int elementsOrVersion = mainDataHeader.elementsOrVersion;
                result = new InnerHtmlAgentGetInnerHtmlResponseParams(elementsOrVersion);
                // Reads the text from offset 8. The false argument marks it as non-nullable, so a
                // null text fails decoding.
                result.text = decoder.readString(8, false);
            } finally {
                decoder.decreaseStackDepth();
            }
            return result;
        }

        @Override
        protected final void encode(Encoder encoder) {
            Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
            // Writes the text at the same offset 8 that decode reads, also as non-nullable; the
            // two offsets must stay in step.
            encoder0.encode(this.text, 8, false);
        }
    }
}
