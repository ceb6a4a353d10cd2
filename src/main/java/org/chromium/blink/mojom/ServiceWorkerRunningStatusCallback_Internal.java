/*
 * Binds the one-way ServiceWorkerRunningStatusCallback mojo interface to Java. A caller holding
 * the Proxy calls onStatusChanged, which packs the int into a params struct, tags the message
 * header with ordinal 0 and hands it to the pipe's receiver without waiting for a reply. On the
 * receiving side, the Stub validates the header, decodes the same params struct from the payload
 * and calls onStatusChanged on the implementation it wraps. MANAGER links the two sides: it names
 * the interface and builds either side for a given Core.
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

class ServiceWorkerRunningStatusCallback_Internal {
    /**
     * Shared factory and descriptor for the interface; the Stub also passes it to the
     * control-message helpers.
     */
    public static final Interface.Manager<ServiceWorkerRunningStatusCallback, ServiceWorkerRunningStatusCallback.Proxy> MANAGER =
            new Interface.Manager<ServiceWorkerRunningStatusCallback, ServiceWorkerRunningStatusCallback.Proxy>() {
                @Override
                public String getName() {
                    return "blink.mojom.ServiceWorkerRunningStatusCallback";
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
                public Stub buildStub(Core core, ServiceWorkerRunningStatusCallback impl) {
                    return new Stub(core, impl);
                }

                @Override
                public ServiceWorkerRunningStatusCallback[] buildArray(int size) {
                    return new ServiceWorkerRunningStatusCallback[size];
                }
            };

    /**
     * Header type value for onStatusChanged; Proxy writes it and Stub switches on it, so both must
     * use the same number.
     */
    private static final int ON_STATUS_CHANGED_ORDINAL = 0;

    static final class Stub extends Interface.Stub<ServiceWorkerRunningStatusCallback> {
        Stub(Core core, ServiceWorkerRunningStatusCallback impl) {
            super(core, impl);
        }

        @Override
        public boolean accept(Message message) {
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                MessageHeader header = messageWithHeader.getHeader();
                // The sync bit is copied from the header so that it alone does not cause
                // rejection; no other flag is expected, because a message arriving through accept
                // gets no reply.
                int flags = MessageHeader.NO_FLAG;
                if (header.hasFlag(MessageHeader.MESSAGE_IS_SYNC_FLAG)) {
                    flags |= MessageHeader.MESSAGE_IS_SYNC_FLAG;
                }
                // A header whose flags don't match is refused before any payload is read.
                if (!header.validateHeader(flags)) return false;
                switch(header.getType()) {
                    case ON_STATUS_CHANGED_ORDINAL: {
                        // The payload is decoded before the implementation is touched, so a
                        // malformed body ends in the catch below and the implementation is never
                        // called.
                        ServiceWorkerRunningStatusCallbackOnStatusChangedParams data = ServiceWorkerRunningStatusCallbackOnStatusChangedParams.deserialize(messageWithHeader.getPayload());
                        getImpl().onStatusChanged(data.running_status);
                        return true;
                    }
                    // Run-or-close-pipe control message.
                    case InterfaceControlMessagesConstants.RUN_OR_CLOSE_PIPE_MESSAGE_ID:
                        return InterfaceControlMessagesHelper.handleRunOrClosePipe(MANAGER, messageWithHeader);
                    // Unknown type values fall through here and are reported as not handled.
                    default:
                        return false;
                }
            } catch (DeserializationException e) {
                // Decoding failures are printed to standard error and turned into a false result
                // instead of being thrown on.
                System.err.println(e.toString());
                return false;
            }
        }

        @Override
        public boolean acceptWithResponder(Message message, MessageReceiver receiver) {
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                MessageHeader header = messageWithHeader.getHeader();
                // On this path the expects-response flag is required, since replies go back
                // through receiver; the sync bit is again copied from the header.
                int flags = MessageHeader.MESSAGE_EXPECTS_RESPONSE_FLAG;
                if (header.hasFlag(MessageHeader.MESSAGE_IS_SYNC_FLAG)) {
                    flags |= MessageHeader.MESSAGE_IS_SYNC_FLAG;
                }
                if (!header.validateHeader(flags)) return false;
                // onStatusChanged sends no reply, so only the control Run message is served here.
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

    static final class Proxy extends Interface.AbstractProxy implements ServiceWorkerRunningStatusCallback.Proxy {
        Proxy(Core core, MessageReceiverWithResponder messageReceiver) {
            super(core, messageReceiver);
        }

        @Override
        public void onStatusChanged(int running_status) {
            ServiceWorkerRunningStatusCallbackOnStatusChangedParams _message = new ServiceWorkerRunningStatusCallbackOnStatusChangedParams();
            _message.running_status = running_status;
            // The params are serialized behind a header carrying the ordinal and passed to accept
            // with no responder, so the call returns at once.
            getProxyHandler().getMessageReceiver().accept(_message.serializeWithHeader(getProxyHandler().getCore(), new MessageHeader(ON_STATUS_CHANGED_ORDINAL)));
        }
    }

    static final class ServiceWorkerRunningStatusCallbackOnStatusChangedParams extends Struct {
        /**
         * 16 bytes are the 8-byte data header plus one 8-byte slot whose first 4 bytes hold
         * running_status.
         */
        private static final int STRUCT_SIZE = 16;
        private static final DataHeader[] VERSION_ARRAY = {new DataHeader(16, 0)};
        private static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];
        public int running_status;

        private ServiceWorkerRunningStatusCallbackOnStatusChangedParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public ServiceWorkerRunningStatusCallbackOnStatusChangedParams() {
            this(0);
        }

        public static ServiceWorkerRunningStatusCallbackOnStatusChangedParams deserialize(Message message) {
            return decode(new Decoder(message));
        }

        public static ServiceWorkerRunningStatusCallbackOnStatusChangedParams deserialize(ByteBuffer data) {
            return deserialize(new Message(data, new ArrayList<>()));
        }

        public static ServiceWorkerRunningStatusCallbackOnStatusChangedParams decode(Decoder decoder) {
            if (decoder == null) {
                return null;
            }
            // Depth is raised before any read and lowered in finally, so it stays balanced when
            // validation or reading throws.
            decoder.increaseStackDepth();
            ServiceWorkerRunningStatusCallbackOnStatusChangedParams result;
            try {
                DataHeader mainDataHeader = decoder.readAndValidateDataHeader(VERSION_ARRAY);
                int elementsOrVersion = mainDataHeader.elementsOrVersion;
                result = new ServiceWorkerRunningStatusCallbackOnStatusChangedParams(elementsOrVersion);
                // Offset 8 is the first byte after the header.
                result.running_status = decoder.readInt(8);
            } finally {
                decoder.decreaseStackDepth();
            }
            return result;
        }

        @Override
        protected final void encode(Encoder encoder) {
            Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
            // Written at the same offset that decode reads, so encoding and decoding match.
            encoder0.encode(this.running_status, 8);
        }
    }
}
