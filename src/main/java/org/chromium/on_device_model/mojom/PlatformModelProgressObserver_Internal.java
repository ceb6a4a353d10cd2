/*
 * Mojo bindings for a one-way interface that carries a single double progress value. On the
 * sending side, Proxy.progress wraps the value in a params struct, serializes it with a header
 * whose type is the progress ordinal, and passes it to the message receiver. On the receiving
 * side, Stub.accept checks the header flags, switches on the header type, decodes the payload and
 * calls the implementation's progress method. Interface control messages are passed to
 * InterfaceControlMessagesHelper together with MANAGER. MANAGER gives the interface name and
 * version and builds proxies, stubs and arrays.
 */
package org.chromium.on_device_model.mojom;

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

class PlatformModelProgressObserver_Internal {
    /**
     * MANAGER is shared by the proxy and stub factories and is passed to the control-message
     * helpers, so its name and version are what those helpers see for this interface.
     */
    public static final Interface.Manager<PlatformModelProgressObserver, PlatformModelProgressObserver.Proxy> MANAGER = new Interface.Manager<PlatformModelProgressObserver, PlatformModelProgressObserver.Proxy>() {
        @Override
        public String getName() {
            return "on_device_model.mojom.PlatformModelProgressObserver";
        }

        @Override
        public int getVersion() {
            // Reports interface version 0; the params struct below likewise accepts only version
            // 0.
            return 0;
        }

        @Override
        public Proxy buildProxy(Core core, MessageReceiverWithResponder messageReceiver) {
            return new Proxy(core, messageReceiver);
        }

        @Override
        public Stub buildStub(Core core, PlatformModelProgressObserver impl) {
            return new Stub(core, impl);
        }

        @Override
        public PlatformModelProgressObserver[] buildArray(int size) {
            return new PlatformModelProgressObserver[size];
        }
    };

    /**
     * Written into the message header type by Proxy and matched by Stub.accept, so both ends must
     * agree on this value.
     */
    private static final int PROGRESS_ORDINAL = 0;

    /**
     * Wire layout of the progress arguments: an 8-byte data header followed by the double at
     * offset 8, giving the 16-byte size.
     */
    static final class PlatformModelProgressObserverProgressParams extends Struct {
        private static final int STRUCT_SIZE = 16;
        /**
         * Only a version-0, 16-byte header passes readAndValidateDataHeader; there are no optional
         * later fields.
         */
        private static final DataHeader[] VERSION_ARRAY = new DataHeader[]{new DataHeader(16,
                0)};
        private static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];

        public double progress;

        private PlatformModelProgressObserverProgressParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public PlatformModelProgressObserverProgressParams() {
            this(0);
        }

        public static PlatformModelProgressObserverProgressParams deserialize(Message message) {
            return decode(new Decoder(message));
        }

        public static PlatformModelProgressObserverProgressParams deserialize(ByteBuffer data) {
            return deserialize(new Message(data, new ArrayList<>()));
        }

        /**
         * A null decoder gives a null result; otherwise the stack depth is raised for this nested
         * decode and always lowered in the finally block, even when reading the header throws.
         */
        public static PlatformModelProgressObserverProgressParams decode(Decoder decoder0) {
            if (decoder0 == null) {
                return null;
            }
            PlatformModelProgressObserverProgressParams result;
            decoder0.increaseStackDepth();
            try {
                DataHeader mainDataHeader = decoder0.readAndValidateDataHeader(
                        VERSION_ARRAY);
                result = new PlatformModelProgressObserverProgressParams(mainDataHeader.elementsOrVersion);
                {
                    // Offset 8 is the first byte after the data header.
                    result.progress = decoder0.readDouble(8);
                }
            } finally {
                decoder0.decreaseStackDepth();
            }
            return result;
        }

        @Override
        protected final void encode(Encoder encoder) {
            // The returned encoder is positioned on this struct's data, so offsets match the ones
            // decode reads.
            Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
            {
                encoder0.encode(progress, 8);
            }
        }
    }

    static final class Proxy extends Interface.AbstractProxy implements PlatformModelProgressObserver.Proxy {
        Proxy(Core core, MessageReceiverWithResponder messageReceiver) {
            super(core, messageReceiver);
        }

        @Override
        public void progress(double progress) {
            PlatformModelProgressObserverProgressParams _message = new PlatformModelProgressObserverProgressParams();
            _message.progress = progress;
            // The message is sent with accept and a header that has no expects-response flag, so
            // the peer's Stub.accept handles it and no reply is waited for.
            getProxyHandler().getMessageReceiver().accept(_message.serializeWithHeader(
                    getProxyHandler().getCore(),
                    new MessageHeader(PlatformModelProgressObserver_Internal.PROGRESS_ORDINAL)));
        }
    }

    static final class Stub extends Interface.Stub<PlatformModelProgressObserver> {
        Stub(Core core, PlatformModelProgressObserver impl) {
            super(core, impl);
        }

        @Override
        public boolean accept(Message message) {
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                MessageHeader header = messageWithHeader.getHeader();
                // The allowed flags are NO_FLAG plus the sync flag only when the header already
                // carries it, so validateHeader rejects headers with any other flag.
                int flags = MessageHeader.NO_FLAG;
                if (header.hasFlag(MessageHeader.MESSAGE_IS_SYNC_FLAG)) {
                    flags = flags | MessageHeader.MESSAGE_IS_SYNC_FLAG;
                }
                if (!header.validateHeader(flags)) {
                    return false;
                }
                boolean handleRunOrClosePipe;
                switch(header.getType()) {
                    case PlatformModelProgressObserver_Internal.PROGRESS_ORDINAL: {
                        PlatformModelProgressObserverProgressParams data =
                                PlatformModelProgressObserverProgressParams.deserialize(messageWithHeader.getPayload());
                        // The decoded value goes straight to the implementation, and the message
                        // counts as handled.
                        getImpl().progress(data.progress);
                        return true;
                    }
                    // An unrecognised message type returns false so that the caller sees the
                    // message as not handled.
                    default:
                        return false;
                    case InterfaceControlMessagesConstants.RUN_OR_CLOSE_PIPE_MESSAGE_ID:
                        handleRunOrClosePipe = InterfaceControlMessagesHelper.handleRunOrClosePipe(PlatformModelProgressObserver_Internal.MANAGER, messageWithHeader);
                        break;
                }
                return handleRunOrClosePipe;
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
                // The expects-response flag is required here, and because progress has no reply,
                // only the RUN control message can succeed on this path.
                int flags = MessageHeader.MESSAGE_EXPECTS_RESPONSE_FLAG;
                if (header.hasFlag(MessageHeader.MESSAGE_IS_SYNC_FLAG)) {
                    flags = flags | MessageHeader.MESSAGE_IS_SYNC_FLAG;
                }
                if (!header.validateHeader(flags)) {
                    return false;
                }
                boolean handleRun;
                switch(header.getType()) {
                    default:
                        return false;
                    case InterfaceControlMessagesConstants.RUN_MESSAGE_ID:
                        handleRun = InterfaceControlMessagesHelper.handleRun(getCore(), PlatformModelProgressObserver_Internal.MANAGER, messageWithHeader, receiver);
                        break;
                }
                return handleRun;
            } catch (DeserializationException e) {
                System.err.println(e.toString());
                return false;
            }
        }
    }
}
