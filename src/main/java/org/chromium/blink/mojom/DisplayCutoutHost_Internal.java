/*
 * Carries two one-way notifications: whether a complex safe-area constraint is present, and a new
 * viewport-fit value passed as a plain int. Each Proxy method fills its own params struct and
 * sends it under its own ordinal without expecting a reply. The Stub validates the header, chooses
 * the struct by ordinal, decodes it and calls the matching method on the implementation. MANAGER
 * reports the interface name and version 0 and builds the proxy, stub and arrays. Ordinals and
 * struct layouts are shared by sender and receiver, so changing only one side breaks dispatch or
 * decoding.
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

class DisplayCutoutHost_Internal {
    /**
     * Shared factory for both ends. Both Stub paths hand it to the control-message helpers, so
     * those helpers see the same name and version reported here.
     */
    public static final Interface.Manager<DisplayCutoutHost, DisplayCutoutHost.Proxy> MANAGER =
            new Interface.Manager<DisplayCutoutHost, DisplayCutoutHost.Proxy>() {
                @Override
                public String getName() {
                    return "blink.mojom.DisplayCutoutHost";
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
                public Stub buildStub(Core core, DisplayCutoutHost impl) {
                    return new Stub(core, impl);
                }

                @Override
                public DisplayCutoutHost[] buildArray(int size) {
                    return new DisplayCutoutHost[size];
                }
            };

    /**
     * Ordinals 0 and 1 choose which params struct Stub.accept decodes. The matching Proxy methods
     * write the same values into their headers.
     */
    private static final int NOTIFY_COMPLEX_SAFE_AREA_CONSTRAINT_CHANGED_ORDINAL = 0;
    private static final int NOTIFY_VIEWPORT_FIT_CHANGED_ORDINAL = 1;

    /**
     * Receiving end: maps each validated one-way message to one method call on the wrapped
     * implementation. Anything it cannot validate or decode is answered with false.
     */
    static final class Stub extends Interface.Stub<DisplayCutoutHost> {
        Stub(Core core, DisplayCutoutHost impl) {
            super(core, impl);
        }

        @Override
        public boolean accept(Message message) {
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                MessageHeader header = messageWithHeader.getHeader();
                // Starts from no flags because both notifications are one-way. The incoming sync
                // bit is copied over so that bit alone never fails validation.
                int flags = MessageHeader.NO_FLAG;
                if (header.hasFlag(MessageHeader.MESSAGE_IS_SYNC_FLAG)) {
                    flags |= MessageHeader.MESSAGE_IS_SYNC_FLAG;
                }
                // A message marked as expecting a response fails here, before any payload is
                // decoded.
                if (!header.validateHeader(flags)) return false;
                switch(header.getType()) {
                    case NOTIFY_COMPLEX_SAFE_AREA_CONSTRAINT_CHANGED_ORDINAL: {
                        // Each case decodes with its own struct because the field at offset 8 is a
                        // boolean bit in one layout and a 4-byte int in the other. Decoding with
                        // the wrong struct would misread that slot.
                        DisplayCutoutHostNotifyComplexSafeAreaConstraintChangedParams data = DisplayCutoutHostNotifyComplexSafeAreaConstraintChangedParams.deserialize(messageWithHeader.getPayload());
                        getImpl().notifyComplexSafeAreaConstraintChanged(data.hasConstraint);
                        return true;
                    }
                    case NOTIFY_VIEWPORT_FIT_CHANGED_ORDINAL: {
                        DisplayCutoutHostNotifyViewportFitChangedParams data = DisplayCutoutHostNotifyViewportFitChangedParams.deserialize(messageWithHeader.getPayload());
                        // The int is passed on without any range check at this layer.
                        getImpl().notifyViewportFitChanged(data.value);
                        return true;
                    }
                    // Run-or-close-pipe control message.
                    case InterfaceControlMessagesConstants.RUN_OR_CLOSE_PIPE_MESSAGE_ID:
                        return InterfaceControlMessagesHelper.handleRunOrClosePipe(MANAGER, messageWithHeader);
                    default:
                        return false;
                }
            } catch (DeserializationException e) {
                // A malformed payload is printed to standard error and the message is rejected, so
                // the implementation is not called.
                System.err.println(e.toString());
                return false;
            }
        }

        @Override
        public boolean acceptWithResponder(Message message, MessageReceiver receiver) {
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                MessageHeader header = messageWithHeader.getHeader();
                // This path requires the expected-response flag, so a one-way notification sent
                // here fails validation.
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
     * Sending end. Each method builds a new params struct, sets its one field and sends it without
     * waiting for a reply.
     */
    static final class Proxy extends Interface.AbstractProxy implements DisplayCutoutHost.Proxy {
        Proxy(Core core, MessageReceiverWithResponder messageReceiver) {
            super(core, messageReceiver);
        }

        @Override
        public void notifyComplexSafeAreaConstraintChanged(boolean hasConstraint) {
            DisplayCutoutHostNotifyComplexSafeAreaConstraintChangedParams _message = new DisplayCutoutHostNotifyComplexSafeAreaConstraintChangedParams();
            _message.hasConstraint = hasConstraint;
            // Sent with ordinal 0 and default flags through accept, because nothing is returned.
            getProxyHandler().getMessageReceiver().accept(_message.serializeWithHeader(getProxyHandler().getCore(), new MessageHeader(NOTIFY_COMPLEX_SAFE_AREA_CONSTRAINT_CHANGED_ORDINAL)));
        }

        @Override
        public void notifyViewportFitChanged(int value) {
            DisplayCutoutHostNotifyViewportFitChangedParams _message = new DisplayCutoutHostNotifyViewportFitChangedParams();
            _message.value = value;
            // Same pattern with ordinal 1. The receiver relies on that ordinal to pick the int
            // layout.
            getProxyHandler().getMessageReceiver().accept(_message.serializeWithHeader(getProxyHandler().getCore(), new MessageHeader(NOTIFY_VIEWPORT_FIT_CHANGED_ORDINAL)));
        }
    }

    /**
     * 16 bytes in total: the 8-byte header plus an 8-byte block whose first byte holds the boolean
     * in bit 0.
     */
    static final class DisplayCutoutHostNotifyComplexSafeAreaConstraintChangedParams extends Struct {
        private static final int STRUCT_SIZE = 16;
        /**
         * Only version 0 of size 16 is accepted when a header is checked during decode.
         */
        private static final DataHeader[] VERSION_ARRAY = {new DataHeader(16, 0)};
        private static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];
        public boolean hasConstraint;

        private DisplayCutoutHostNotifyComplexSafeAreaConstraintChangedParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public DisplayCutoutHostNotifyComplexSafeAreaConstraintChangedParams() {
            this(0);
        }

        public static DisplayCutoutHostNotifyComplexSafeAreaConstraintChangedParams deserialize(Message message) {
            return decode(new Decoder(message));
        }

        public static DisplayCutoutHostNotifyComplexSafeAreaConstraintChangedParams deserialize(ByteBuffer data) {
            return deserialize(new Message(data, new ArrayList<>()));
        }

        /**
         * Returns null for a null decoder. Otherwise it validates the header, creates the struct
         * with the version read from it, and reads the flag. The stack depth is restored in
         * finally even if reading throws.
         */
        public static DisplayCutoutHostNotifyComplexSafeAreaConstraintChangedParams decode(Decoder decoder) {
            if (decoder == null) {
                return null;
            }
            decoder.increaseStackDepth();
            DisplayCutoutHostNotifyComplexSafeAreaConstraintChangedParams result;
            try {
                DataHeader mainDataHeader = decoder.readAndValidateDataHeader(VERSION_ARRAY);
                int elementsOrVersion = mainDataHeader.elementsOrVersion;
                result = new DisplayCutoutHostNotifyComplexSafeAreaConstraintChangedParams(elementsOrVersion);
                // Reads bit 0 of the byte at offset 8. encode writes to the same byte and bit.
                result.hasConstraint = decoder.readBoolean(8, 0);
            } finally {
                decoder.decreaseStackDepth();
            }
            return result;
        }

        @Override
        protected final void encode(Encoder encoder) {
            Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
            // Must match decode's offset and bit index, or the receiver reads a different flag
            // value.
            encoder0.encode(this.hasConstraint, 8, 0);
        }
    }

    /**
     * 16 bytes in total: the header plus a 4-byte int at offset 8, with the rest of that 8-byte
     * block left as padding.
     */
    static final class DisplayCutoutHostNotifyViewportFitChangedParams extends Struct {
        private static final int STRUCT_SIZE = 16;
        private static final DataHeader[] VERSION_ARRAY = {new DataHeader(16, 0)};
        private static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];
        public int value;

        private DisplayCutoutHostNotifyViewportFitChangedParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public DisplayCutoutHostNotifyViewportFitChangedParams() {
            this(0);
        }

        public static DisplayCutoutHostNotifyViewportFitChangedParams deserialize(Message message) {
            return decode(new Decoder(message));
        }

        public static DisplayCutoutHostNotifyViewportFitChangedParams deserialize(ByteBuffer data) {
            return deserialize(new Message(data, new ArrayList<>()));
        }

        /**
         * Same decoding pattern as the boolean struct: null in gives null out, the header is
         * checked against VERSION_ARRAY, and the depth counter is balanced in finally.
         */
        public static DisplayCutoutHostNotifyViewportFitChangedParams decode(Decoder decoder) {
            if (decoder == null) {
                return null;
            }
            decoder.increaseStackDepth();
            DisplayCutoutHostNotifyViewportFitChangedParams result;
            try {
                DataHeader mainDataHeader = decoder.readAndValidateDataHeader(VERSION_ARRAY);
                int elementsOrVersion = mainDataHeader.elementsOrVersion;
                result = new DisplayCutoutHostNotifyViewportFitChangedParams(elementsOrVersion);
                // Reads the 4-byte int at offset 8, right after the header.
                result.value = decoder.readInt(8);
            } finally {
                decoder.decreaseStackDepth();
            }
            return result;
        }

        @Override
        protected final void encode(Encoder encoder) {
            Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
            // Writes the int at the same offset 8 that decode reads.
            encoder0.encode(this.value, 8);
        }
    }
}
