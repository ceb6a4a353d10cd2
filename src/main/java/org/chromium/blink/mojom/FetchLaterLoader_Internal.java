/*
 * Binds the FetchLaterLoader interface, whose two calls, sendNow and cancel, take no arguments.
 * For each call, the Proxy sends an empty params struct one-way under a header that carries the
 * call's ordinal. The Stub reads the ordinal, decodes the empty payload and only then calls the
 * implementation. MANAGER names the interface, reports version 0 and builds both ends.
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

class FetchLaterLoader_Internal {
    public static final Interface.Manager<FetchLaterLoader, FetchLaterLoader.Proxy> MANAGER =
            new Interface.Manager<FetchLaterLoader, FetchLaterLoader.Proxy>() {
                @Override
                public String getName() {
                    return "blink.mojom.FetchLaterLoader";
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
                public Stub buildStub(Core core, FetchLaterLoader impl) {
                    return new Stub(core, impl);
                }

                @Override
                public FetchLaterLoader[] buildArray(int size) {
                    return new FetchLaterLoader[size];
                }
            };

    /**
     * These are the header type numbers that the Proxy writes and the Stub's switch matches.
     */
    private static final int SEND_NOW_ORDINAL = 0;
    private static final int CANCEL_ORDINAL = 1;

    static final class Stub extends Interface.Stub<FetchLaterLoader> {
        Stub(Core core, FetchLaterLoader impl) {
            super(core, impl);
        }

        @Override
        public boolean accept(Message message) {
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                MessageHeader header = messageWithHeader.getHeader();
                // The expected flags copy only the sync bit from the header, so sync and async
                // one-way calls are validated alike.
                int flags = MessageHeader.NO_FLAG;
                if (header.hasFlag(MessageHeader.MESSAGE_IS_SYNC_FLAG)) {
                    flags |= MessageHeader.MESSAGE_IS_SYNC_FLAG;
                }
                if (!header.validateHeader(flags)) return false;
                switch(header.getType()) {
                    case SEND_NOW_ORDINAL: {
                        // The decoded struct is discarded, but decoding still validates the
                        // payload header, so a malformed payload throws before sendNow is called.
                        FetchLaterLoaderSendNowParams.deserialize(messageWithHeader.getPayload());
                        getImpl().sendNow();
                        return true;
                    }
                    case CANCEL_ORDINAL: {
                        // As with sendNow, the empty payload is validated first, so cancel runs
                        // only for a well-formed message.
                        FetchLaterLoaderCancelParams.deserialize(messageWithHeader.getPayload());
                        getImpl().cancel();
                        return true;
                    }
                    // Run-or-close-pipe control message.
                    case InterfaceControlMessagesConstants.RUN_OR_CLOSE_PIPE_MESSAGE_ID:
                        return InterfaceControlMessagesHelper.handleRunOrClosePipe(MANAGER, messageWithHeader);
                    default:
                        // Any other type number is left unhandled and reported as false.
                        return false;
                }
            } catch (DeserializationException e) {
                System.err.println(e.toString());
                // After printing the decoding error, the message counts as not accepted.
                return false;
            }
        }

        @Override
        public boolean acceptWithResponder(Message message, MessageReceiver receiver) {
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                MessageHeader header = messageWithHeader.getHeader();
                // The response flag must be set here. Neither call replies, so only the run
                // control message is served.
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

    static final class Proxy extends Interface.AbstractProxy implements FetchLaterLoader.Proxy {
        Proxy(Core core, MessageReceiverWithResponder messageReceiver) {
            super(core, messageReceiver);
        }

        @Override
        public void sendNow() {
            FetchLaterLoaderSendNowParams _message = new FetchLaterLoaderSendNowParams();
            // Even with no arguments, a header-only body of 8 bytes is sent, so the Stub has a
            // payload to validate.
            getProxyHandler().getMessageReceiver().accept(_message.serializeWithHeader(getProxyHandler().getCore(), new MessageHeader(SEND_NOW_ORDINAL)));
        }

        @Override
        public void cancel() {
            FetchLaterLoaderCancelParams _message = new FetchLaterLoaderCancelParams();
            getProxyHandler().getMessageReceiver().accept(_message.serializeWithHeader(getProxyHandler().getCore(), new MessageHeader(CANCEL_ORDINAL)));
        }
    }

    /**
     * Holds the params of sendNow: the 8-byte header alone, at version 0.
     */
    static final class FetchLaterLoaderSendNowParams extends Struct {
        private static final int STRUCT_SIZE = 8;
        private static final DataHeader[] VERSION_ARRAY = {new DataHeader(8, 0)};
        private static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];

        private FetchLaterLoaderSendNowParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public FetchLaterLoaderSendNowParams() {
            this(0);
        }

        public static FetchLaterLoaderSendNowParams deserialize(Message message) {
            return decode(new Decoder(message));
        }

        public static FetchLaterLoaderSendNowParams deserialize(ByteBuffer data) {
            return deserialize(new Message(data, new ArrayList<>()));
        }

        public static FetchLaterLoaderSendNowParams decode(Decoder decoder) {
            if (decoder == null) {
                return null;
            }
            // The depth is lowered in finally, so it stays balanced even if the header check
            // throws.
            decoder.increaseStackDepth();
            FetchLaterLoaderSendNowParams result;
            try {
                DataHeader mainDataHeader = decoder.readAndValidateDataHeader(VERSION_ARRAY);
                int elementsOrVersion = mainDataHeader.elementsOrVersion;
                result = new FetchLaterLoaderSendNowParams(elementsOrVersion);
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
     * Holds the params of cancel, which, like sendNow's, are just an 8-byte version-0 header.
     */
    static final class FetchLaterLoaderCancelParams extends Struct {
        private static final int STRUCT_SIZE = 8;
        private static final DataHeader[] VERSION_ARRAY = {new DataHeader(8, 0)};
        private static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];

        private FetchLaterLoaderCancelParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public FetchLaterLoaderCancelParams() {
            this(0);
        }

        public static FetchLaterLoaderCancelParams deserialize(Message message) {
            return decode(new Decoder(message));
        }

        public static FetchLaterLoaderCancelParams deserialize(ByteBuffer data) {
            return deserialize(new Message(data, new ArrayList<>()));
        }

        public static FetchLaterLoaderCancelParams decode(Decoder decoder) {
            if (decoder == null) {
                return null;
            }
            // Returns null for a null decoder; otherwise the header is checked inside try so that
            // the depth is restored either way.
            decoder.increaseStackDepth();
            FetchLaterLoaderCancelParams result;
            try {
                DataHeader mainDataHeader = decoder.readAndValidateDataHeader(VERSION_ARRAY);
                int elementsOrVersion = mainDataHeader.elementsOrVersion;
                result = new FetchLaterLoaderCancelParams(elementsOrVersion);
            } finally {
                decoder.decreaseStackDepth();
            }
            return result;
        }

        @Override
        protected final void encode(Encoder encoder) {
            // Writes just the header, since there are no fields to follow it.
            encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
        }
    }
}
