/*
 * Carries the two one-way badge calls across a Mojo message pipe. On the sending side, Proxy packs
 * each call into its params struct and sends it under the method's ordinal without asking for a
 * reply. On the receiving side, Stub checks the header, decodes the payload with the same struct
 * and calls the matching BadgeService method; control messages go to
 * InterfaceControlMessagesHelper. MANAGER is the factory both ends use to build proxies and stubs.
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

class BadgeService_Internal {
    /**
     * Names the interface, reports version 0 and builds proxies, stubs and arrays; Stub also hands
     * it to the control-message helpers so they can answer for this interface.
     */
    public static final Interface.Manager<BadgeService, BadgeService.Proxy> MANAGER =
            new Interface.Manager<BadgeService, BadgeService.Proxy>() {
                @Override
                public String getName() {
                    return "blink.mojom.BadgeService";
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
                public Stub buildStub(Core core, BadgeService impl) {
                    return new Stub(core, impl);
                }

                @Override
                public BadgeService[] buildArray(int size) {
                    return new BadgeService[size];
                }
            };

    /**
     * Message type ids: Proxy writes them into each header and Stub switches on them, so changing
     * one value means changing it on both ends at once.
     */
    private static final int SET_BADGE_ORDINAL = 0;
    private static final int CLEAR_BADGE_ORDINAL = 1;

    static final class Stub extends Interface.Stub<BadgeService> {
        Stub(Core core, BadgeService impl) {
            super(core, impl);
        }

        /**
         * Handles messages that expect no reply, which covers both badge calls. It returns false
         * rather than throwing for a bad header, an unknown type or a payload that fails to
         * decode.
         */
        @Override
        public boolean accept(Message message) {
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                MessageHeader header = messageWithHeader.getHeader();
                // The expected flags start empty and take the sync bit only when the header has
                // it, so validateHeader judges the message as a no-reply call whether or not it
                // was sent as sync.
                int flags = MessageHeader.NO_FLAG;
                if (header.hasFlag(MessageHeader.MESSAGE_IS_SYNC_FLAG)) {
                    flags |= MessageHeader.MESSAGE_IS_SYNC_FLAG;
                }
                if (!header.validateHeader(flags)) return false;
                switch(header.getType()) {
                    case SET_BADGE_ORDINAL: {
                        // The payload is decoded before the implementation is called, so a
                        // malformed message throws here and setBadge is never reached.
                        BadgeServiceSetBadgeParams data = BadgeServiceSetBadgeParams.deserialize(messageWithHeader.getPayload());
                        getImpl().setBadge(data.contents);
                        return true;
                    }
                    case CLEAR_BADGE_ORDINAL: {
                        // The decoded struct is empty and discarded; decoding still runs so the
                        // payload header is validated before clearBadge is called.
                        BadgeServiceClearBadgeParams.deserialize(messageWithHeader.getPayload());
                        getImpl().clearBadge();
                        return true;
                    }
                    // Run-or-close-pipe control message.
                    case InterfaceControlMessagesConstants.RUN_OR_CLOSE_PIPE_MESSAGE_ID:
                        return InterfaceControlMessagesHelper.handleRunOrClosePipe(MANAGER, messageWithHeader);
                    default:
                        return false;
                }
            } catch (DeserializationException e) {
                // Decode failures are printed to standard error and reported as false instead of
                // propagating.
                System.err.println(e.toString());
                return false;
            }
        }

        /**
         * Neither badge method has a reply, so only the control run message is served here; every
         * other type returns false.
         */
        @Override
        public boolean acceptWithResponder(Message message, MessageReceiver receiver) {
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                MessageHeader header = messageWithHeader.getHeader();
                // Here the expected flags always include expects-response, the mirror image of
                // accept.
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
     * Each method serializes its call and passes it to the handler's receiver with plain accept,
     * so no response is awaited.
     */
    static final class Proxy extends Interface.AbstractProxy implements BadgeService.Proxy {
        Proxy(Core core, MessageReceiverWithResponder messageReceiver) {
            super(core, messageReceiver);
        }

        @Override
        public void setBadge(BadgeValue contents) {
            BadgeServiceSetBadgeParams _message = new BadgeServiceSetBadgeParams();
            _message.contents = contents;
            // The params struct encodes contents as non-nullable, so callers must pass a non-null
            // value.
            getProxyHandler().getMessageReceiver().accept(_message.serializeWithHeader(getProxyHandler().getCore(), new MessageHeader(SET_BADGE_ORDINAL)));
        }

        @Override
        public void clearBadge() {
            BadgeServiceClearBadgeParams _message = new BadgeServiceClearBadgeParams();
            getProxyHandler().getMessageReceiver().accept(_message.serializeWithHeader(getProxyHandler().getCore(), new MessageHeader(CLEAR_BADGE_ORDINAL)));
        }
    }

    /**
     * Wire form of setBadge's arguments: an 8-byte header plus one pointer at offset 8, giving
     * STRUCT_SIZE 16.
     */
    static final class BadgeServiceSetBadgeParams extends Struct {
        private static final int STRUCT_SIZE = 16;
        private static final DataHeader[] VERSION_ARRAY = {new DataHeader(16, 0)};
        private static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];
        public BadgeValue contents;

        private BadgeServiceSetBadgeParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public BadgeServiceSetBadgeParams() {
            this(0);
        }

        public static BadgeServiceSetBadgeParams deserialize(Message message) {
            return decode(new Decoder(message));
        }

        public static BadgeServiceSetBadgeParams deserialize(ByteBuffer data) {
            return deserialize(new Message(data, new ArrayList<>()));
        }

        public static BadgeServiceSetBadgeParams decode(Decoder decoder) {
            if (decoder == null) {
                return null;
            }
            decoder.increaseStackDepth();
            BadgeServiceSetBadgeParams result;
            try {
                DataHeader mainDataHeader = decoder.readAndValidateDataHeader(VERSION_ARRAY);
                int elementsOrVersion = mainDataHeader.elementsOrVersion;
                result = new BadgeServiceSetBadgeParams(elementsOrVersion);
                // The pointer at offset 8 is followed and decoded as a BadgeValue; false marks it
                // non-nullable, so a null pointer is a decode error rather than a null field.
                result.contents = BadgeValue.decode(decoder.readPointer(8, false));
            } finally {
                decoder.decreaseStackDepth();
            }
            return result;
        }

        @Override
        protected final void encode(Encoder encoder) {
            Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
            // Written at the same offset 8 and with the same non-nullable flag that decode reads.
            encoder0.encode(this.contents, 8, false);
        }
    }

    /**
     * clearBadge takes no arguments, so its struct is the bare 8-byte header.
     */
    static final class BadgeServiceClearBadgeParams extends Struct {
        private static final int STRUCT_SIZE = 8;
        private static final DataHeader[] VERSION_ARRAY = {new DataHeader(8, 0)};
        private static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];

        private BadgeServiceClearBadgeParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public BadgeServiceClearBadgeParams() {
            this(0);
        }

        public static BadgeServiceClearBadgeParams deserialize(Message message) {
            return decode(new Decoder(message));
        }

        public static BadgeServiceClearBadgeParams deserialize(ByteBuffer data) {
            return deserialize(new Message(data, new ArrayList<>()));
        }

        public static BadgeServiceClearBadgeParams decode(Decoder decoder) {
            if (decoder == null) {
                return null;
            }
            decoder.increaseStackDepth();
            BadgeServiceClearBadgeParams result;
            try {
                DataHeader mainDataHeader = decoder.readAndValidateDataHeader(VERSION_ARRAY);
                int elementsOrVersion = mainDataHeader.elementsOrVersion;
                result = new BadgeServiceClearBadgeParams(elementsOrVersion);
            } finally {
                decoder.decreaseStackDepth();
            }
            return result;
        }

        @Override
        protected final void encode(Encoder encoder) {
            // Only the header is reserved and written; the returned encoder is not kept because
            // there are no fields to place.
            encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
        }
    }
}
