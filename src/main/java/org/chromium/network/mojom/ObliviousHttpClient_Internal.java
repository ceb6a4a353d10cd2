/*
 * Carries network.mojom.ObliviousHttpClient calls over Mojo message pipes. Proxy.onCompleted wraps
 * an ObliviousHttpCompletionResult in an ObliviousHttpClientOnCompletedParams struct and sends it
 * one-way with ordinal 0. Stub.accept validates the header, decodes that struct, including the
 * nested result, and calls onCompleted on the bound implementation. MANAGER names the interface
 * and builds both ends.
 */
package org.chromium.network.mojom;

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

class ObliviousHttpClient_Internal {
    /**
     * Interface identity and factory; the stub also passes it to the control-message helpers.
     */
    public static final Interface.Manager<ObliviousHttpClient, ObliviousHttpClient.Proxy> MANAGER =
            new Interface.Manager<ObliviousHttpClient, ObliviousHttpClient.Proxy>() {
                @Override
                public String getName() {
                    return "network.mojom.ObliviousHttpClient";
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
                public Stub buildStub(Core core, ObliviousHttpClient impl) {
                    return new Stub(core, impl);
                }

                @Override
                public ObliviousHttpClient[] buildArray(int size) {
                    return new ObliviousHttpClient[size];
                }
            };

    /**
     * Header type for onCompleted, shared by the proxy's sends and the stub's switch.
     */
    private static final int ON_COMPLETED_ORDINAL = 0;

    static final class Stub extends Interface.Stub<ObliviousHttpClient> {
        Stub(Core core, ObliviousHttpClient impl) {
            super(core, impl);
        }

        /**
         * True only when onCompleted has been called or a pipe control message has been handled; a
         * failed header check, an unknown ordinal or an undecodable payload returns false.
         */
        @Override
        public boolean accept(Message message) {
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                MessageHeader header = messageWithHeader.getHeader();
                // The expected set is empty apart from the header's own sync bit, so sync and
                // async sends are checked alike.
                int flags = MessageHeader.NO_FLAG;
                if (header.hasFlag(MessageHeader.MESSAGE_IS_SYNC_FLAG)) {
                    flags |= MessageHeader.MESSAGE_IS_SYNC_FLAG;
                }
                if (!header.validateHeader(flags)) return false;
                switch(header.getType()) {
                    case ON_COMPLETED_ORDINAL: {
                        // The nested completion result is decoded as part of this call, so an
                        // error inside it stops processing before onCompleted runs.
                        ObliviousHttpClientOnCompletedParams data = ObliviousHttpClientOnCompletedParams.deserialize(messageWithHeader.getPayload());
                        getImpl().onCompleted(data.completionResult);
                        return true;
                    }
                    // Run-or-close-pipe control message.
                    case InterfaceControlMessagesConstants.RUN_OR_CLOSE_PIPE_MESSAGE_ID:
                        return InterfaceControlMessagesHelper.handleRunOrClosePipe(MANAGER, messageWithHeader);
                    default:
                        return false;
                }
            } catch (DeserializationException e) {
                // Errors are printed to standard error only.
                System.err.println(e.toString());
                return false;
            }
        }

        /**
         * onCompleted sends no reply, so an onCompleted message that carries a responder hits
         * default and returns false; only the control RUN message is served.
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

    static final class Proxy extends Interface.AbstractProxy implements ObliviousHttpClient.Proxy {
        Proxy(Core core, MessageReceiverWithResponder messageReceiver) {
            super(core, messageReceiver);
        }

        /**
         * No responder is set and the boolean from accept is ignored, so the caller is not told if
         * the send fails.
         */
        @Override
        public void onCompleted(ObliviousHttpCompletionResult completionResult) {
            ObliviousHttpClientOnCompletedParams _message = new ObliviousHttpClientOnCompletedParams();
            _message.completionResult = completionResult;
            getProxyHandler().getMessageReceiver().accept(_message.serializeWithHeader(getProxyHandler().getCore(), new MessageHeader(ON_COMPLETED_ORDINAL)));
        }
    }

    /**
     * Wire form of the onCompleted argument: 16 bytes in version 0, made of the 8-byte header and
     * one 8-byte pointer at offset 8 that leads to the separately encoded result; 8 + 8 = 16.
     */
    static final class ObliviousHttpClientOnCompletedParams extends Struct {
        private static final int STRUCT_SIZE = 16;
        private static final DataHeader[] VERSION_ARRAY = {new DataHeader(16, 0)};
        private static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];
        public ObliviousHttpCompletionResult completionResult;

        private ObliviousHttpClientOnCompletedParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public ObliviousHttpClientOnCompletedParams() {
            this(0);
        }

        public static ObliviousHttpClientOnCompletedParams deserialize(Message message) {
            return decode(new Decoder(message));
        }

        public static ObliviousHttpClientOnCompletedParams deserialize(ByteBuffer data) {
            // Wraps the bytes in a Message with no handles.
            return deserialize(new Message(data, new ArrayList<>()));
        }

        public static ObliviousHttpClientOnCompletedParams decode(Decoder decoder) {
            if (decoder == null) {
                return null;
            }
            // Depth rises before reading and falls in finally, which also covers the nested
            // decoding of the result.
            decoder.increaseStackDepth();
            ObliviousHttpClientOnCompletedParams result;
            try {
                DataHeader mainDataHeader = decoder.readAndValidateDataHeader(VERSION_ARRAY);
                int elementsOrVersion = mainDataHeader.elementsOrVersion;
                result = new ObliviousHttpClientOnCompletedParams(elementsOrVersion);
                // False makes the pointer non-nullable, so data with a null result is a decoding
                // error; a pointer that is present is decoded by
                // ObliviousHttpCompletionResult.decode.
                result.completionResult = ObliviousHttpCompletionResult.decode(decoder.readPointer(8, false));
            } finally {
                decoder.decreaseStackDepth();
            }
            return result;
        }

        @Override
        protected final void encode(Encoder encoder) {
            Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
            // Passing false means a null completionResult is rejected when encoding; offset 8 must
            // match readPointer(8) in decode.
            encoder0.encode(this.completionResult, 8, false);
        }
    }
}
