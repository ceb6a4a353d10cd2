/*
 * Carries the two one-way popup menu client calls, accepting a list of indices or cancelling,
 * across a message pipe. On the sending side Proxy wraps each call's arguments in a params struct
 * and serializes it behind a header whose type is the call's ordinal. On the receiving side Stub
 * validates the header, picks the params struct by that ordinal, decodes it and calls the
 * implementation. MANAGER ties the two ends together by naming the interface and building either
 * one. Neither call expects a reply, so the responder path only answers the run control message.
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

class PopupMenuClient_Internal {
    /**
     * Shared description of the interface: the name and version identify it to the bindings, and
     * buildProxy and buildStub create the sending and receiving ends.
     */
    public static final Interface.Manager<PopupMenuClient, PopupMenuClient.Proxy> MANAGER =
            new Interface.Manager<PopupMenuClient, PopupMenuClient.Proxy>() {
                @Override
                public String getName() {
                    return "blink.mojom.PopupMenuClient";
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
                public Stub buildStub(Core core, PopupMenuClient impl) {
                    return new Stub(core, impl);
                }

                @Override
                public PopupMenuClient[] buildArray(int size) {
                    return new PopupMenuClient[size];
                }
            };

    /**
     * Message type numbers that Proxy writes into each header and Stub's switch matches; both ends
     * of the pipe must agree on them, so renumbering breaks decoding of calls coming from an
     * unchanged peer.
     */
    private static final int DID_ACCEPT_INDICES_ORDINAL = 0;
    private static final int DID_CANCEL_ORDINAL = 1;

    static final class Stub extends Interface.Stub<PopupMenuClient> {
        Stub(Core core, PopupMenuClient impl) {
            super(core, impl);
        }

        @Override
        public boolean accept(Message message) {
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                MessageHeader header = messageWithHeader.getHeader();
                // The sync bit is copied from the header into the expected flags, so that bit
                // alone never makes the header check fail.
                int flags = MessageHeader.NO_FLAG;
                if (header.hasFlag(MessageHeader.MESSAGE_IS_SYNC_FLAG)) {
                    flags |= MessageHeader.MESSAGE_IS_SYNC_FLAG;
                }
                if (!header.validateHeader(flags)) return false;
                switch(header.getType()) {
                    case DID_ACCEPT_INDICES_ORDINAL: {
                        // The indices array is read at offset 8, just past the 8-byte struct
                        // header; a malformed payload throws DeserializationException and lands in
                        // the catch below.
                        PopupMenuClientDidAcceptIndicesParams data = PopupMenuClientDidAcceptIndicesParams.deserialize(messageWithHeader.getPayload());
                        getImpl().didAcceptIndices(data.indices);
                        return true;
                    }
                    case DID_CANCEL_ORDINAL: {
                        // The decoded struct is empty and discarded, but decoding still checks the
                        // payload header, so a malformed cancel message is rejected before
                        // didCancel runs.
                        PopupMenuClientDidCancelParams.deserialize(messageWithHeader.getPayload());
                        getImpl().didCancel();
                        return true;
                    }
                    // Run-or-close-pipe control message.
                    case InterfaceControlMessagesConstants.RUN_OR_CLOSE_PIPE_MESSAGE_ID:
                        return InterfaceControlMessagesHelper.handleRunOrClosePipe(MANAGER, messageWithHeader);
                    default:
                        return false;
                }
            } catch (DeserializationException e) {
                // Decode failures are only logged to standard error, and returning false reports
                // the message as not handled.
                System.err.println(e.toString());
                return false;
            }
        }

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

    static final class Proxy extends Interface.AbstractProxy implements PopupMenuClient.Proxy {
        Proxy(Core core, MessageReceiverWithResponder messageReceiver) {
            super(core, messageReceiver);
        }

        @Override
        public void didAcceptIndices(int[] indices) {
            PopupMenuClientDidAcceptIndicesParams _message = new PopupMenuClientDidAcceptIndicesParams();
            _message.indices = indices;
            getProxyHandler().getMessageReceiver().accept(_message.serializeWithHeader(getProxyHandler().getCore(), new MessageHeader(DID_ACCEPT_INDICES_ORDINAL)));
        }

        @Override
        public void didCancel() {
            // An empty params struct is still serialized, so the message carries the 8-byte struct
            // header that the stub's decoder validates.
            PopupMenuClientDidCancelParams _message = new PopupMenuClientDidCancelParams();
            getProxyHandler().getMessageReceiver().accept(_message.serializeWithHeader(getProxyHandler().getCore(), new MessageHeader(DID_CANCEL_ORDINAL)));
        }
    }

    /**
     * Wire layout of the didAcceptIndices arguments: an 8-byte header followed by one 8-byte
     * pointer to the int array, which gives the size 16 recorded in the version-0 header.
     */
    static final class PopupMenuClientDidAcceptIndicesParams extends Struct {
        private static final int STRUCT_SIZE = 16;
        private static final DataHeader[] VERSION_ARRAY = {new DataHeader(16, 0)};
        private static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];
        public int[] indices;

        private PopupMenuClientDidAcceptIndicesParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public PopupMenuClientDidAcceptIndicesParams() {
            this(0);
        }

        public static PopupMenuClientDidAcceptIndicesParams deserialize(Message message) {
            return decode(new Decoder(message));
        }

        public static PopupMenuClientDidAcceptIndicesParams deserialize(ByteBuffer data) {
            // Wraps raw bytes in a Message with no handles attached and decodes it as above.
            return deserialize(new Message(data, new ArrayList<>()));
        }

        /**
         * Returns null for a null decoder; otherwise validates the header against VERSION_ARRAY
         * and builds the result with the version read from that header.
         */
        public static PopupMenuClientDidAcceptIndicesParams decode(Decoder decoder) {
            if (decoder == null) {
                return null;
            }
            // Depth is raised before reading and lowered in finally, so it stays balanced even
            // when validation or reading throws.
            decoder.increaseStackDepth();
            PopupMenuClientDidAcceptIndicesParams result;
            try {
                DataHeader mainDataHeader = decoder.readAndValidateDataHeader(VERSION_ARRAY);
                int elementsOrVersion = mainDataHeader.elementsOrVersion;
                result = new PopupMenuClientDidAcceptIndicesParams(elementsOrVersion);
                // Offset 8 skips the struct header, and a length of -1 places no fixed length on
                // the array, so an empty selection decodes to an empty array.
                result.indices = decoder.readInts(8, 0, -1);
            } finally {
                decoder.decreaseStackDepth();
            }
            return result;
        }

        @Override
        protected final void encode(Encoder encoder) {
            // The returned encoder writes fields relative to the struct, so the array goes to the
            // same offset 8 that decode reads.
            Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
            encoder0.encode(this.indices, 8, 0, -1);
        }
    }

    /**
     * Arguments of didCancel: there are no fields, so the struct is just its 8-byte header.
     */
    static final class PopupMenuClientDidCancelParams extends Struct {
        private static final int STRUCT_SIZE = 8;
        private static final DataHeader[] VERSION_ARRAY = {new DataHeader(8, 0)};
        private static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];

        private PopupMenuClientDidCancelParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public PopupMenuClientDidCancelParams() {
            this(0);
        }

        public static PopupMenuClientDidCancelParams deserialize(Message message) {
            return decode(new Decoder(message));
        }

        public static PopupMenuClientDidCancelParams deserialize(ByteBuffer data) {
            return deserialize(new Message(data, new ArrayList<>()));
        }

        public static PopupMenuClientDidCancelParams decode(Decoder decoder) {
            if (decoder == null) {
                return null;
            }
            decoder.increaseStackDepth();
            PopupMenuClientDidCancelParams result;
            try {
                DataHeader mainDataHeader = decoder.readAndValidateDataHeader(VERSION_ARRAY);
                int elementsOrVersion = mainDataHeader.elementsOrVersion;
                result = new PopupMenuClientDidCancelParams(elementsOrVersion);
            } finally {
                decoder.decreaseStackDepth();
            }
            return result;
        }

        @Override
        protected final void encode(Encoder encoder) {
            // Only the header is written; the returned encoder is not needed because there are no
            // fields.
            encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
        }
    }
}
