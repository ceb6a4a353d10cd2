/*
 * Carries a one-way notification that a wake lock was deactivated, with its type as an int, from a
 * Proxy to a Stub over a message pipe. Proxy.onWakeLockDeactivated packs the type into a 16-byte
 * params struct and sends it with ordinal 0 and no response expected. Stub.accept validates the
 * header, decodes the struct and calls the implementation. acceptWithResponder serves only the run
 * control message, since the notification has no reply. MANAGER supplies the name and version and
 * builds both ends.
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

class WakeLockObserver_Internal {
    /**
     * Builds a Proxy for a remote observer or a Stub around a local one; the name and version 0
     * identify the interface to control messages.
     */
    public static final Interface.Manager<WakeLockObserver, WakeLockObserver.Proxy> MANAGER =
            new Interface.Manager<WakeLockObserver, WakeLockObserver.Proxy>() {
                @Override
                public String getName() {
                    return "device.mojom.WakeLockObserver";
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
                public Stub buildStub(Core core, WakeLockObserver impl) {
                    return new Stub(core, impl);
                }

                @Override
                public WakeLockObserver[] buildArray(int size) {
                    return new WakeLockObserver[size];
                }
            };

    /**
     * Message type of the notification; Stub.accept dispatches on it and Proxy puts it into each
     * header.
     */
    private static final int ON_WAKE_LOCK_DEACTIVATED_ORDINAL = 0;

    /**
     * Dispatches incoming messages to a local observer implementation by header type.
     */
    static final class Stub extends Interface.Stub<WakeLockObserver> {
        Stub(Core core, WakeLockObserver impl) {
            super(core, impl);
        }

        @Override
        public boolean accept(Message message) {
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                MessageHeader header = messageWithHeader.getHeader();
                // The expected flags start at NO_FLAG and take the sync bit from the header, so an
                // expects-response flag makes validation fail while sync alone does not.
                int flags = MessageHeader.NO_FLAG;
                if (header.hasFlag(MessageHeader.MESSAGE_IS_SYNC_FLAG)) {
                    flags |= MessageHeader.MESSAGE_IS_SYNC_FLAG;
                }
                if (!header.validateHeader(flags)) return false;
                switch(header.getType()) {
                    // The notification is handled in accept because it has no reply. The decoded
                    // type goes straight to the implementation, and true is returned.
                    case ON_WAKE_LOCK_DEACTIVATED_ORDINAL: {
                        WakeLockObserverOnWakeLockDeactivatedParams data = WakeLockObserverOnWakeLockDeactivatedParams.deserialize(messageWithHeader.getPayload());
                        getImpl().onWakeLockDeactivated(data.type);
                        return true;
                    }
                    // Run-or-close-pipe control message.
                    case InterfaceControlMessagesConstants.RUN_OR_CLOSE_PIPE_MESSAGE_ID:
                        return InterfaceControlMessagesHelper.handleRunOrClosePipe(MANAGER, messageWithHeader);
                    default:
                        return false;
                }
            } catch (DeserializationException e) {
                System.err.println(e.toString());
                return false;
            }
        }

        @Override
        public boolean acceptWithResponder(Message message, MessageReceiver receiver) {
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                MessageHeader header = messageWithHeader.getHeader();
                // A message that expects a reply must carry that flag. An ordinal-0 notification
                // sent this way has no case here and is refused by the default branch.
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
     * Forwards local onWakeLockDeactivated calls to the pipe as one-way messages.
     */
    static final class Proxy extends Interface.AbstractProxy implements WakeLockObserver.Proxy {
        Proxy(Core core, MessageReceiverWithResponder messageReceiver) {
            super(core, messageReceiver);
        }

        @Override
        public void onWakeLockDeactivated(int type) {
            WakeLockObserverOnWakeLockDeactivatedParams _message = new WakeLockObserverOnWakeLockDeactivatedParams();
            _message.type = type;
            // The header carries only the ordinal, so no response is expected; the message goes
            // through accept, with no callback to wait on.
            getProxyHandler().getMessageReceiver().accept(_message.serializeWithHeader(getProxyHandler().getCore(), new MessageHeader(ON_WAKE_LOCK_DEACTIVATED_ORDINAL)));
        }
    }

    /**
     * Payload layout: the 8-byte data header, then the type int at offset 8, 16 bytes in all.
     */
    static final class WakeLockObserverOnWakeLockDeactivatedParams extends Struct {
        private static final int STRUCT_SIZE = 16;
        private static final DataHeader[] VERSION_ARRAY = {new DataHeader(16, 0)};
        private static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];
        public int type;

        private WakeLockObserverOnWakeLockDeactivatedParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public WakeLockObserverOnWakeLockDeactivatedParams() {
            this(0);
        }

        public static WakeLockObserverOnWakeLockDeactivatedParams deserialize(Message message) {
            return decode(new Decoder(message));
        }

        public static WakeLockObserverOnWakeLockDeactivatedParams deserialize(ByteBuffer data) {
            return deserialize(new Message(data, new ArrayList<>()));
        }

        /**
         * Returns null for a null decoder. Otherwise it validates the header against version 0 and
         * reads the type from offset 8, and the finally block keeps decoder depth balanced even on
         * failure.
         */
        public static WakeLockObserverOnWakeLockDeactivatedParams decode(Decoder decoder) {
            if (decoder == null) {
                return null;
            }
            decoder.increaseStackDepth();
            WakeLockObserverOnWakeLockDeactivatedParams result;
            try {
                DataHeader mainDataHeader = decoder.readAndValidateDataHeader(VERSION_ARRAY);
                int elementsOrVersion = mainDataHeader.elementsOrVersion;
                result = new WakeLockObserverOnWakeLockDeactivatedParams(elementsOrVersion);
                result.type = decoder.readInt(8);
            } finally {
                decoder.decreaseStackDepth();
            }
            return result;
        }

        @Override
        protected final void encode(Encoder encoder) {
            // The body encoder starts at the struct, so the type lands at offset 8, right after
            // the header.
            Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
            encoder0.encode(this.type, 8);
        }
    }
}
