/*
 * Mojo binding plumbing for a one-way interface with a single message that carries a pressure
 * update. On the sending side, Proxy wraps the update in a params struct, tags the header with
 * ordinal 0 and sends it without waiting for a reply. On the receiving side, Stub validates the
 * header, decodes the same struct from the payload and hands the update to the implementation.
 * MANAGER links the two by building proxies and stubs, and it supplies the name and version that
 * control messages are checked against.
 */
package org.chromium.blink.mojom;

import java.nio.ByteBuffer;
import java.util.ArrayList;

import org.chromium.mojo.bindings.DataHeader;
import org.chromium.mojo.bindings.Decoder;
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

class WebPressureClient_Internal {
    /**
     * Factory behind WebPressureClient.MANAGER; the name and version 0 returned here are what the
     * run and run-or-close-pipe control helpers report and check.
     */
    public static final Interface.Manager<WebPressureClient, WebPressureClient.Proxy> MANAGER =
            new Interface.Manager<WebPressureClient, WebPressureClient.Proxy>() {
                @Override
                public String getName() {
                    return "blink.mojom.WebPressureClient";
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
                public Stub buildStub(Core core, WebPressureClient impl) {
                    return new Stub(core, impl);
                }

                @Override
                public WebPressureClient[] buildArray(int size) {
                    return new WebPressureClient[size];
                }
            };

    /**
     * Wire type id of the only message; Proxy writes it into the header and Stub switches on it,
     * so both sides must agree on it.
     */
    private static final int ON_PRESSURE_UPDATED_ORDINAL = 0;

    static final class Stub extends Interface.Stub<WebPressureClient> {
        Stub(Core core, WebPressureClient impl) {
            super(core, impl);
        }

        /**
         * Handles messages that expect no reply. Only the sync flag is carried into the expected
         * flags, so a header that also sets expects-response fails validation and returns false.
         * Decoding errors are printed to stderr and turned into false instead of propagating.
         */
        @Override
        public boolean accept(Message message) {
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                MessageHeader header = messageWithHeader.getHeader();
                int flags = MessageHeader.NO_FLAG;
                if (header.hasFlag(MessageHeader.MESSAGE_IS_SYNC_FLAG)) {
                    flags |= MessageHeader.MESSAGE_IS_SYNC_FLAG;
                }
                if (!header.validateHeader(flags)) return false;
                switch(header.getType()) {
                    case ON_PRESSURE_UPDATED_ORDINAL: {
                        WebPressureClientOnPressureUpdatedParams data =
                                WebPressureClientOnPressureUpdatedParams.deserialize(messageWithHeader.getPayload());
                        // The decoded update goes straight to the implementation; returning true
                        // tells the caller the message was consumed.
                        getImpl().onPressureUpdated(data.update);
                        return true;
                    }
                    // Run-or-close-pipe control message.
                    case InterfaceControlMessagesConstants.RUN_OR_CLOSE_PIPE_MESSAGE_ID:
                        // Control messages are answered by the shared helper using this
                        // interface's MANAGER.
                        return InterfaceControlMessagesHelper.handleRunOrClosePipe(MANAGER, messageWithHeader);
                    default:
                        return false;
                }
            } catch (org.chromium.mojo.bindings.DeserializationException e) {
                System.err.println(e.toString());
                return false;
            }
        }

        /**
         * The interface's only method is one-way, so an ordinal 0 message arriving on this
         * responder path reaches the default branch and is rejected; only the run control message
         * is served here.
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
            } catch (org.chromium.mojo.bindings.DeserializationException e) {
                System.err.println(e.toString());
                return false;
            }
        }
    }

    static final class Proxy extends Interface.AbstractProxy implements WebPressureClient.Proxy {
        Proxy(Core core, MessageReceiverWithResponder messageReceiver) {
            super(core, messageReceiver);
        }

        @Override
        public void onPressureUpdated(WebPressureUpdate update) {
            WebPressureClientOnPressureUpdatedParams _message = new WebPressureClientOnPressureUpdatedParams();
            _message.update = update;
            // accept, not acceptWithResponder, because no reply is expected; the header built from
            // the ordinal alone carries no flags.
            getProxyHandler().getMessageReceiver().accept(_message.serializeWithHeader(getProxyHandler().getCore(), new MessageHeader(ON_PRESSURE_UPDATED_ORDINAL)));
        }
    }

    /**
     * Wire layout: an 8-byte data header followed by a pointer to the encoded update at offset 8,
     * 16 bytes in total.
     */
    static final class WebPressureClientOnPressureUpdatedParams extends Struct {
        private static final int STRUCT_SIZE = 16;
        /**
         * Only version 0 with size 16 is listed, and readAndValidateDataHeader checks incoming
         * headers against this list.
         */
        private static final DataHeader[] VERSION_ARRAY = {new DataHeader(16, 0)};
        private static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];
        public WebPressureUpdate update;

        private WebPressureClientOnPressureUpdatedParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public WebPressureClientOnPressureUpdatedParams() {
            this(0);
        }

        public static WebPressureClientOnPressureUpdatedParams deserialize(Message message) {
            return decode(new Decoder(message));
        }

        /**
         * The bytes are wrapped with an empty handle list, so this form only suits payloads that
         * carry no handles.
         */
        public static WebPressureClientOnPressureUpdatedParams deserialize(ByteBuffer data) {
            return deserialize(new Message(data, new ArrayList<>()));
        }

        @SuppressWarnings("unchecked")
        public static WebPressureClientOnPressureUpdatedParams decode(Decoder decoder) {
            if (decoder == null) {
                return null;
            }
            decoder.increaseStackDepth();
            WebPressureClientOnPressureUpdatedParams result;
            try {
                DataHeader mainDataHeader = decoder.readAndValidateDataHeader(VERSION_ARRAY);
                int elementsOrVersion = mainDataHeader.elementsOrVersion;
                result = new WebPressureClientOnPressureUpdatedParams(elementsOrVersion);
                // The false argument marks the pointer as not nullable; the nested decoder is then
                // handed to WebPressureUpdate.decode.
                Decoder decoder1 = decoder.readPointer(8, false);
                result.update = WebPressureUpdate.decode(decoder1);
            } finally {
                decoder.decreaseStackDepth();
            }
            return result;
        }

        @Override
        protected final void encode(Encoder encoder) {
            Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
            // Mirrors decode: the update is written as a non-nullable pointer at offset 8.
            encoder0.encode(this.update, 8, false);
        }
    }
}
