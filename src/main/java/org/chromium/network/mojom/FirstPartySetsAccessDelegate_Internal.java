/*
 * Connects the network.mojom.FirstPartySetsAccessDelegate interface to Java message passing. Proxy
 * turns each call into a params struct, serializes it behind a MessageHeader whose type is the
 * method ordinal, and hands it to the message receiver. Stub does the reverse: it validates the
 * header, picks the params type by ordinal, decodes the payload and calls the implementation.
 * Neither method expects a reply, so requests reach the implementation only through accept, while
 * acceptWithResponder serves just the interface-control run message. MANAGER builds proxies and
 * stubs and is passed to the control-message helpers.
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

class FirstPartySetsAccessDelegate_Internal {
    /**
     * Reports the name and version 0 that both ends must agree on, and creates the Proxy or Stub
     * for a pipe; the Stub also passes it to the control-message helpers.
     */
    public static final Interface.Manager<FirstPartySetsAccessDelegate, FirstPartySetsAccessDelegate.Proxy> MANAGER =
            new Interface.Manager<FirstPartySetsAccessDelegate, FirstPartySetsAccessDelegate.Proxy>() {
                @Override
                public String getName() {
                    return "network.mojom.FirstPartySetsAccessDelegate";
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
                public Stub buildStub(Core core, FirstPartySetsAccessDelegate impl) {
                    return new Stub(core, impl);
                }

                @Override
                public FirstPartySetsAccessDelegate[] buildArray(int size) {
                    return new FirstPartySetsAccessDelegate[size];
                }
            };

    /**
     * Proxy writes each ordinal as the message type and the Stub switch matches on it, so both
     * sides must use the same value for a method to be dispatched.
     */
    private static final int SET_ENABLED_ORDINAL = 0;
    private static final int NOTIFY_READY_ORDINAL = 1;

    static final class Stub extends Interface.Stub<FirstPartySetsAccessDelegate> {
        Stub(Core core, FirstPartySetsAccessDelegate impl) {
            super(core, impl);
        }

        /**
         * Handles messages that expect no reply. It returns true once a known method has run, and
         * false for a bad header, an unknown type or an undecodable payload.
         */
        @Override
        public boolean accept(Message message) {
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                MessageHeader header = messageWithHeader.getHeader();
                // The expected flags start empty and copy only the sync flag from the header, so a
                // sync message is not rejected for carrying that flag.
                int flags = MessageHeader.NO_FLAG;
                if (header.hasFlag(MessageHeader.MESSAGE_IS_SYNC_FLAG)) {
                    flags |= MessageHeader.MESSAGE_IS_SYNC_FLAG;
                }
                if (!header.validateHeader(flags)) return false;
                switch(header.getType()) {
                    case SET_ENABLED_ORDINAL: {
                        // A malformed payload makes deserialize throw DeserializationException,
                        // which the catch below turns into false before the implementation is ever
                        // called.
                        FirstPartySetsAccessDelegateSetEnabledParams data = FirstPartySetsAccessDelegateSetEnabledParams.deserialize(messageWithHeader.getPayload());
                        getImpl().setEnabled(data.enabled);
                        return true;
                    }
                    case NOTIFY_READY_ORDINAL: {
                        FirstPartySetsAccessDelegateNotifyReadyParams data = FirstPartySetsAccessDelegateNotifyReadyParams.deserialize(messageWithHeader.getPayload());
                        getImpl().notifyReady(data.ready_event);
                        return true;
                    }
                    // Run-or-close-pipe control message.
                    case InterfaceControlMessagesConstants.RUN_OR_CLOSE_PIPE_MESSAGE_ID:
                        return InterfaceControlMessagesHelper.handleRunOrClosePipe(MANAGER, messageWithHeader);
                    default:
                        return false;
                }
            } catch (DeserializationException e) {
                // Decode failures are printed to standard error and reported as not handled,
                // rather than rethrown to the caller.
                System.err.println(e.toString());
                return false;
            }
        }

        /**
         * Both interface methods are one-way, so a method ordinal arriving here falls to the
         * default branch; only the control run message is served.
         */
        @Override
        public boolean acceptWithResponder(Message message, MessageReceiver receiver) {
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                MessageHeader header = messageWithHeader.getHeader();
                // Here the header must carry the expects-response flag, plus the sync flag when
                // the header has it.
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

    static final class Proxy extends Interface.AbstractProxy implements FirstPartySetsAccessDelegate.Proxy {
        Proxy(Core core, MessageReceiverWithResponder messageReceiver) {
            super(core, messageReceiver);
        }

        /**
         * One-way call: the message goes through accept with a plain header, and no reply is
         * awaited.
         */
        @Override
        public void setEnabled(boolean enabled) {
            FirstPartySetsAccessDelegateSetEnabledParams _message = new FirstPartySetsAccessDelegateSetEnabledParams();
            _message.enabled = enabled;
            getProxyHandler().getMessageReceiver().accept(_message.serializeWithHeader(getProxyHandler().getCore(), new MessageHeader(SET_ENABLED_ORDINAL)));
        }

        /**
         * ready_event is encoded as a non-nullable pointer, so callers must supply an object here.
         */
        @Override
        public void notifyReady(FirstPartySetsReadyEvent ready_event) {
            FirstPartySetsAccessDelegateNotifyReadyParams _message = new FirstPartySetsAccessDelegateNotifyReadyParams();
            _message.ready_event = ready_event;
            getProxyHandler().getMessageReceiver().accept(_message.serializeWithHeader(getProxyHandler().getCore(), new MessageHeader(NOTIFY_READY_ORDINAL)));
        }
    }

    /**
     * Params for setEnabled, 16 bytes in all: the 8-byte data header plus one byte holding the
     * flag, padded to 8-byte alignment.
     */
    static final class FirstPartySetsAccessDelegateSetEnabledParams extends Struct {
        private static final int STRUCT_SIZE = 16;
        /**
         * The only (size, version) pair that decode accepts; DEFAULT_STRUCT_INFO is the header
         * that encode writes.
         */
        private static final DataHeader[] VERSION_ARRAY = {new DataHeader(16, 0)};
        private static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];
        public boolean enabled;

        /**
         * Keeps the version read from the incoming header; the public constructor uses version 0.
         */
        private FirstPartySetsAccessDelegateSetEnabledParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public FirstPartySetsAccessDelegateSetEnabledParams() {
            this(0);
        }

        public static FirstPartySetsAccessDelegateSetEnabledParams deserialize(Message message) {
            return decode(new Decoder(message));
        }

        /**
         * Wraps the raw bytes in a Message with an empty handle list, so this path carries no
         * handles.
         */
        public static FirstPartySetsAccessDelegateSetEnabledParams deserialize(ByteBuffer data) {
            return deserialize(new Message(data, new ArrayList<>()));
        }

        /**
         * A null decoder yields null. The stack depth is raised before reading and lowered in
         * finally, so the counter stays balanced even when header validation throws.
         */
        public static FirstPartySetsAccessDelegateSetEnabledParams decode(Decoder decoder) {
            if (decoder == null) {
                return null;
            }
            decoder.increaseStackDepth();
            FirstPartySetsAccessDelegateSetEnabledParams result;
            try {
                DataHeader mainDataHeader = decoder.readAndValidateDataHeader(VERSION_ARRAY);
                int elementsOrVersion = mainDataHeader.elementsOrVersion;
                result = new FirstPartySetsAccessDelegateSetEnabledParams(elementsOrVersion);
                // The flag is bit 0 of the byte at offset 8, the first byte after the data header.
                result.enabled = decoder.readBoolean(8, 0);
            } finally {
                decoder.decreaseStackDepth();
            }
            return result;
        }

        @Override
        protected final void encode(Encoder encoder) {
            Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
            // Offset and bit must match decode exactly; changing only one side corrupts the field.
            encoder0.encode(this.enabled, 8, 0);
        }
    }

    /**
     * Params for notifyReady, 16 bytes: the data header plus an 8-byte pointer at offset 8 to a
     * nested FirstPartySetsReadyEvent.
     */
    static final class FirstPartySetsAccessDelegateNotifyReadyParams extends Struct {
        private static final int STRUCT_SIZE = 16;
        private static final DataHeader[] VERSION_ARRAY = {new DataHeader(16, 0)};
        private static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];
        public FirstPartySetsReadyEvent ready_event;

        private FirstPartySetsAccessDelegateNotifyReadyParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public FirstPartySetsAccessDelegateNotifyReadyParams() {
            this(0);
        }

        public static FirstPartySetsAccessDelegateNotifyReadyParams deserialize(Message message) {
            return decode(new Decoder(message));
        }

        public static FirstPartySetsAccessDelegateNotifyReadyParams deserialize(ByteBuffer data) {
            return deserialize(new Message(data, new ArrayList<>()));
        }

        public static FirstPartySetsAccessDelegateNotifyReadyParams decode(Decoder decoder) {
            if (decoder == null) {
                return null;
            }
            decoder.increaseStackDepth();
            FirstPartySetsAccessDelegateNotifyReadyParams result;
            try {
                DataHeader mainDataHeader = decoder.readAndValidateDataHeader(VERSION_ARRAY);
                int elementsOrVersion = mainDataHeader.elementsOrVersion;
                result = new FirstPartySetsAccessDelegateNotifyReadyParams(elementsOrVersion);
                // The pointer at offset 8 is read as non-nullable, and its target is decoded as a
                // nested struct with its own header check.
                result.ready_event = FirstPartySetsReadyEvent.decode(decoder.readPointer(8, false));
            } finally {
                decoder.decreaseStackDepth();
            }
            return result;
        }

        @Override
        protected final void encode(Encoder encoder) {
            Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
            // Writes the nested struct through a pointer at the same offset and with the same
            // nullability that decode reads.
            encoder0.encode(this.ready_event, 8, false);
        }
    }
}
