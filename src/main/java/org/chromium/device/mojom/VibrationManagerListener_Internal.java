/*
 * Carries the one-way onVibrate notification of device.mojom.VibrationManagerListener across a
 * mojo message pipe. On the sending side, Proxy builds an empty
 * VibrationManagerListenerOnVibrateParams struct, serializes it behind a header carrying ordinal
 * 0, and hands it to the pipe's receiver. On the receiving side, Stub validates the header,
 * decodes the params to check the payload, then calls onVibrate on the bound implementation; it
 * also answers interface control messages. MANAGER ties the two sides together by telling the
 * bindings how to build a Proxy or a Stub for this interface.
 */
package org.chromium.device.mojom;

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

class VibrationManagerListener_Internal {
    /**
     * Factory the bindings use to create proxies, stubs and arrays for this interface; Stub also
     * passes it to the control-message helpers.
     */
    public static final Interface.Manager<VibrationManagerListener, VibrationManagerListener.Proxy> MANAGER =
            new Interface.Manager<VibrationManagerListener, VibrationManagerListener.Proxy>() {
                @Override
                public String getName() {
                    return "device.mojom.VibrationManagerListener";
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
                public Stub buildStub(Core core, VibrationManagerListener impl) {
                    return new Stub(core, impl);
                }

                @Override
                public VibrationManagerListener[] buildArray(int size) {
                    return new VibrationManagerListener[size];
                }
            };

    /**
     * Message type for onVibrate; Proxy writes it into the header and Stub.accept switches on it,
     * so both must use the same value.
     */
    private static final int ON_VIBRATE_ORDINAL = 0;

    static final class Proxy
            extends Interface.AbstractProxy implements VibrationManagerListener.Proxy {
        Proxy(Core core, MessageReceiverWithResponder messageReceiver) {
            super(core, messageReceiver);
        }

        @Override
        public void onVibrate() {
            // The params struct has no fields, so the message body is just its 8-byte data header.
            VibrationManagerListenerOnVibrateParams _message =
                    new VibrationManagerListenerOnVibrateParams();

            // Sent through accept rather than acceptWithResponder because onVibrate returns
            // nothing and no reply is awaited.
            getProxyHandler()
                    .getMessageReceiver()
                    .accept(
                            _message.serializeWithHeader(
                                    getProxyHandler().getCore(),
                                    new MessageHeader(ON_VIBRATE_ORDINAL)));
        }
    }

    static final class Stub extends Interface.Stub<VibrationManagerListener> {
        Stub(Core core, VibrationManagerListener impl) {
            super(core, impl);
        }

        @Override
        public boolean accept(Message message) {
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                MessageHeader header = messageWithHeader.getHeader();
                // A one-way message may carry the sync flag but no other flag; the expected set
                // copies the sync flag only when the header reports it, so that one flag is
                // tolerated.
                int flags = MessageHeader.NO_FLAG;
                if (header.hasFlag(MessageHeader.MESSAGE_IS_SYNC_FLAG)) {
                    flags = flags | MessageHeader.MESSAGE_IS_SYNC_FLAG;
                }
                if (!header.validateHeader(flags)) {
                    return false;
                }
                // Any type other than onVibrate or the run-or-close-pipe control message returns
                // false, which reports the message as not handled.
                switch (header.getType()) {
                    case ON_VIBRATE_ORDINAL:
                        {
                            // The decoded struct is discarded, but decoding still checks the
                            // payload header, so a malformed body throws and onVibrate is never
                            // reached.
                            VibrationManagerListenerOnVibrateParams.deserialize(
                                    messageWithHeader.getPayload());
                            getImpl().onVibrate();
                            return true;
                        }
                    case InterfaceControlMessagesConstants.RUN_OR_CLOSE_PIPE_MESSAGE_ID:
                        return InterfaceControlMessagesHelper.handleRunOrClosePipe(
                                VibrationManagerListener_Internal.MANAGER, messageWithHeader);
                    default:
                        return false;
                }
            } catch (DeserializationException e) {
                // Decode failures are printed and turned into false rather than thrown to the
                // caller.
                System.err.println(e.toString());
                return false;
            }
        }

        @Override
        public boolean acceptWithResponder(Message message, MessageReceiver receiver) {
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                MessageHeader header = messageWithHeader.getHeader();
                // Messages arriving here must expect a response, optionally with the sync flag; an
                // onVibrate sent this way falls to default and is refused.
                int flags = MessageHeader.MESSAGE_EXPECTS_RESPONSE_FLAG;
                if (header.hasFlag(MessageHeader.MESSAGE_IS_SYNC_FLAG)) {
                    flags = flags | MessageHeader.MESSAGE_IS_SYNC_FLAG;
                }
                if (!header.validateHeader(flags)) {
                    return false;
                }
                switch (header.getType()) {
                    // The only request with a reply is the interface control run message, answered
                    // by the helper using MANAGER and the given receiver.
                    case InterfaceControlMessagesConstants.RUN_MESSAGE_ID:
                        return InterfaceControlMessagesHelper.handleRun(
                                getCore(),
                                VibrationManagerListener_Internal.MANAGER,
                                messageWithHeader,
                                receiver);
                    default:
                        return false;
                }
            } catch (DeserializationException e) {
                System.err.println(e.toString());
                return false;
            }
        }
    }

    static final class VibrationManagerListenerOnVibrateParams extends Struct {
        /**
         * Eight bytes covers only the data header, since onVibrate has no parameters.
         */
        private static final int STRUCT_SIZE = 8;
        private static final DataHeader[] VERSION_ARRAY =
                new DataHeader[] {new DataHeader(STRUCT_SIZE, 0)};
        private static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];

        private VibrationManagerListenerOnVibrateParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public VibrationManagerListenerOnVibrateParams() {
            this(0);
        }

        public static VibrationManagerListenerOnVibrateParams deserialize(Message message) {
            return decode(new Decoder(message));
        }

        public static VibrationManagerListenerOnVibrateParams deserialize(ByteBuffer data) {
            return deserialize(new Message(data, new ArrayList<>()));
        }

        public static VibrationManagerListenerOnVibrateParams decode(Decoder decoder0) {
            if (decoder0 == null) {
                return null;
            }
            // Depth is raised before reading and lowered in finally, so it is restored even when
            // header validation throws.
            decoder0.increaseStackDepth();
            try {
                // Validates the header against VERSION_ARRAY, whose only entry is version 0 with
                // size 8.
                DataHeader mainDataHeader = decoder0.readAndValidateDataHeader(VERSION_ARRAY);

                VibrationManagerListenerOnVibrateParams result =
                        new VibrationManagerListenerOnVibrateParams(mainDataHeader.elementsOrVersion);
                return result;
            } finally {
                decoder0.decreaseStackDepth();
            }
        }

        @Override
        protected final void encode(Encoder encoder) {
            // Only the header is written; the returned encoder is not needed because no fields
            // follow it.
            encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
        }
    }
}
