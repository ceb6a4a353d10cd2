/*
 * The wire side of DeviceBoundSessionAccessObserver. On the calling side, Proxy wraps each call's
 * argument in a params struct, serialises it under a message header carrying that method's
 * ordinal, and passes it to the message receiver. On the receiving side, Stub validates the
 * header, switches on the ordinal, deserialises the matching params struct and calls the
 * implementation. Neither method sends a reply, so acceptWithResponder only serves interface
 * control run messages. The ordinals and params layouts must stay identical on both ends.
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
import org.chromium.mojo.bindings.InterfaceRequest;
import org.chromium.mojo.bindings.Message;
import org.chromium.mojo.bindings.MessageHeader;
import org.chromium.mojo.bindings.MessageReceiver;
import org.chromium.mojo.bindings.MessageReceiverWithResponder;
import org.chromium.mojo.bindings.ServiceMessage;
import org.chromium.mojo.bindings.Struct;
import org.chromium.mojo.bindings.interfacecontrol.InterfaceControlMessagesConstants;
import org.chromium.mojo.system.Core;

class DeviceBoundSessionAccessObserver_Internal {
    /**
     * The bindings use MANAGER to name the interface, report its version, and create proxies,
     * stubs and typed arrays for it.
     */
    public static final Interface.Manager<DeviceBoundSessionAccessObserver, DeviceBoundSessionAccessObserver.Proxy> MANAGER =
            new Interface.Manager<DeviceBoundSessionAccessObserver, DeviceBoundSessionAccessObserver.Proxy>() {
                @Override
                public String getName() {
                    return "network.mojom.DeviceBoundSessionAccessObserver";
                }

                @Override
                public int getVersion() {
                    return 0;
                }

                @Override
                public Proxy buildProxy(
                        Core core, MessageReceiverWithResponder messageReceiver) {
                    return new Proxy(core, messageReceiver);
                }

                @Override
                public Stub buildStub(
                        Core core,
                        DeviceBoundSessionAccessObserver impl) {
                    return new Stub(core, impl);
                }

                @Override
                public DeviceBoundSessionAccessObserver[] buildArray(int size) {
                    return new DeviceBoundSessionAccessObserver[size];
                }
            };

    /**
     * Ordinals are the message types: Proxy writes them into the header and Stub switches on them,
     * so each value must match on both sides.
     */
    private static final int ON_DEVICE_BOUND_SESSION_ACCESSED_ORDINAL = 0;

    private static final int CLONE_ORDINAL = 1;

    static final class Proxy
            extends Interface.AbstractProxy
            implements DeviceBoundSessionAccessObserver.Proxy {
        Proxy(Core core, MessageReceiverWithResponder messageReceiver) {
            super(core, messageReceiver);
        }



        @Override
        public void onDeviceBoundSessionAccessed(DeviceBoundSessionAccess access) {

            // The single argument travels inside a params struct whose encode places it at offset
            // 8.
            DeviceBoundSessionAccessObserverOnDeviceBoundSessionAccessedParams _message =
                    new DeviceBoundSessionAccessObserverOnDeviceBoundSessionAccessedParams();

            _message.access = access;

            // The header carries only the ordinal and no expects-response flag, so the message is
            // sent one-way and nothing waits for a reply.
            getProxyHandler()
                    .getMessageReceiver()
                    .accept(
                            _message.serializeWithHeader(
                                    getProxyHandler().getCore(),
                                    new MessageHeader(ON_DEVICE_BOUND_SESSION_ACCESSED_ORDINAL)));
        }

        @Override
        public void clone(
                InterfaceRequest<DeviceBoundSessionAccessObserver> observer) {

            // The interface request is carried as a handle inside the params struct. Sending it
            // hands the pipe end to the receiving side.
            DeviceBoundSessionAccessObserverCloneParams _message =
                    new DeviceBoundSessionAccessObserverCloneParams();

            _message.observer = observer;

            getProxyHandler()
                    .getMessageReceiver()
                    .accept(
                            _message.serializeWithHeader(
                                    getProxyHandler().getCore(),
                                    new MessageHeader(CLONE_ORDINAL)));
        }

        }

    /**
     * Stub turns incoming messages back into calls on the wrapped implementation returned by
     * getImpl.
     */
    static final class Stub extends Interface.Stub<DeviceBoundSessionAccessObserver> {
        Stub(Core core, DeviceBoundSessionAccessObserver impl) {
            super(core, impl);
        }

        @Override
        public boolean accept(Message message) {
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                MessageHeader header = messageWithHeader.getHeader();
                // Apart from an optional sync flag, no flags are allowed here. A message that
                // expects a response therefore fails validateHeader and is rejected with false.
                int flags = MessageHeader.NO_FLAG;
                if (header.hasFlag(MessageHeader.MESSAGE_IS_SYNC_FLAG)) {
                    flags = flags | MessageHeader.MESSAGE_IS_SYNC_FLAG;
                }
                if (!header.validateHeader(flags)) {
                    return false;
                }
                switch(header.getType()) {
                    case ON_DEVICE_BOUND_SESSION_ACCESSED_ORDINAL: {






                        // If the payload is malformed, deserialize throws
                        // DeserializationException. The catch below turns that into a false
                        // return, and the implementation is not called.
                        DeviceBoundSessionAccessObserverOnDeviceBoundSessionAccessedParams data =

                                DeviceBoundSessionAccessObserverOnDeviceBoundSessionAccessedParams.deserialize(messageWithHeader.getPayload());







                        // The decoded access struct is passed to the implementation, and true
                        // reports that the message was handled.
                        getImpl().onDeviceBoundSessionAccessed(data.access);
                        return true;
                    }
                    case CLONE_ORDINAL: {






                        DeviceBoundSessionAccessObserverCloneParams data =

                                DeviceBoundSessionAccessObserverCloneParams.deserialize(messageWithHeader.getPayload());







                        // The received request is handed to the implementation, which decides what
                        // to bind it to.
                        getImpl().clone(data.observer);
                        return true;
                    }
                    // Interface control message: run or close pipe.
                    case InterfaceControlMessagesConstants.RUN_OR_CLOSE_PIPE_MESSAGE_ID: {
                        // Run-or-close-pipe control messages are delegated to the bindings helper
                        // together with MANAGER.
                        return InterfaceControlMessagesHelper.handleRunOrClosePipe(
                                DeviceBoundSessionAccessObserver_Internal.MANAGER,
                                messageWithHeader);
                    }
                    // Any unknown ordinal is refused, and false reports the message as not
                    // handled.
                    default:
                        return false;
                }
            } catch (DeserializationException e) {
                // The exception text is printed to standard error and false is returned, so a bad
                // message never reaches the implementation.
                System.err.println(e.toString());
                return false;
            }
        }

        @Override
        public boolean acceptWithResponder(Message message, MessageReceiver receiver) {
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                MessageHeader header = messageWithHeader.getHeader();
                // The expects-response flag is required here, since only messages that want a
                // reply arrive through this path.
                int flags = MessageHeader.MESSAGE_EXPECTS_RESPONSE_FLAG;
                if (header.hasFlag(MessageHeader.MESSAGE_IS_SYNC_FLAG)) {
                    flags = flags | MessageHeader.MESSAGE_IS_SYNC_FLAG;
                }
                if (!header.validateHeader(flags)) {
                    return false;
                }
                switch(header.getType()) {
                    // Interface control message: run.
                    case InterfaceControlMessagesConstants.RUN_MESSAGE_ID: {
                        // Run control messages are answered by the helper, which sends its reply
                        // through receiver.
                        return InterfaceControlMessagesHelper.handleRun(getCore(), 
                                MANAGER, 
                                messageWithHeader, 
                                receiver);
                    }
                    // Both interface methods are one-way, so their ordinals also fall through to
                    // this default and are refused on this path.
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
     * The 16-byte params block is the 8-byte header plus one pointer at offset 8 to a
     * DeviceBoundSessionAccess.
     */
    static final class DeviceBoundSessionAccessObserverOnDeviceBoundSessionAccessedParams extends Struct {

        private static final int STRUCT_SIZE = 16;
        private static final DataHeader[] VERSION_ARRAY = new DataHeader[] {new DataHeader(16, 0)};
        private static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];

        public DeviceBoundSessionAccess access;

        private DeviceBoundSessionAccessObserverOnDeviceBoundSessionAccessedParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public DeviceBoundSessionAccessObserverOnDeviceBoundSessionAccessedParams() {
            this(0);
        }

        public static DeviceBoundSessionAccessObserverOnDeviceBoundSessionAccessedParams deserialize(Message message) {
            return decode(new Decoder(message));
        }

        public static DeviceBoundSessionAccessObserverOnDeviceBoundSessionAccessedParams deserialize(ByteBuffer data) {
            return deserialize(new Message(data, new ArrayList<>()));
        }

        @SuppressWarnings("unchecked")
        public static DeviceBoundSessionAccessObserverOnDeviceBoundSessionAccessedParams decode(Decoder decoder) {
            if (decoder == null) {
                return null;
            }
            // The depth is raised before the nested access struct is decoded, and lowered in the
            // finally block even on failure.
            decoder.increaseStackDepth();
            DeviceBoundSessionAccessObserverOnDeviceBoundSessionAccessedParams result;
            try {
                DataHeader mainDataHeader = decoder.readAndValidateDataHeader(VERSION_ARRAY);
                int elementsOrVersion = mainDataHeader.elementsOrVersion;
                result = new DeviceBoundSessionAccessObserverOnDeviceBoundSessionAccessedParams(elementsOrVersion);

                {
                    // The access pointer is non-nullable, and its target is decoded by
                    // DeviceBoundSessionAccess.decode.
                    Decoder decoder1 = decoder.readPointer(8, false);
                    result.access = DeviceBoundSessionAccess.decode(decoder1);
                }
            } finally {
                decoder.decreaseStackDepth();
            }
            return result;
        }

        @SuppressWarnings("unchecked")
        @Override
        protected final void encode(Encoder encoder) {
            Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
            // This is the same offset 8 that decode reads, and false marks the pointer as
            // non-nullable.
            encoder0.encode(this.access, 8, false);
        }
    }
    /**
     * The 16-byte params block is the 8-byte header plus one interface-request handle at offset 8.
     */
    static final class DeviceBoundSessionAccessObserverCloneParams extends Struct {

        private static final int STRUCT_SIZE = 16;
        private static final DataHeader[] VERSION_ARRAY = new DataHeader[] {new DataHeader(16, 0)};
        private static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];

        public InterfaceRequest<DeviceBoundSessionAccessObserver> observer;

        private DeviceBoundSessionAccessObserverCloneParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public DeviceBoundSessionAccessObserverCloneParams() {
            this(0);
        }

        public static DeviceBoundSessionAccessObserverCloneParams deserialize(Message message) {
            return decode(new Decoder(message));
        }

        public static DeviceBoundSessionAccessObserverCloneParams deserialize(ByteBuffer data) {
            return deserialize(new Message(data, new ArrayList<>()));
        }

        @SuppressWarnings("unchecked")
        public static DeviceBoundSessionAccessObserverCloneParams decode(Decoder decoder) {
            if (decoder == null) {
                return null;
            }
            decoder.increaseStackDepth();
            DeviceBoundSessionAccessObserverCloneParams result;
            try {
                DataHeader mainDataHeader = decoder.readAndValidateDataHeader(VERSION_ARRAY);
                int elementsOrVersion = mainDataHeader.elementsOrVersion;
                result = new DeviceBoundSessionAccessObserverCloneParams(elementsOrVersion);

                // readInterfaceRequest reads the handle at offset 8 and, given false, treats it as
                // non-nullable.
                result.observer =
                        decoder.readInterfaceRequest(8, false);
            } finally {
                decoder.decreaseStackDepth();
            }
            return result;
        }

        @SuppressWarnings("unchecked")
        @Override
        protected final void encode(Encoder encoder) {
            Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
            // The request is encoded at the offset decode expects.
            encoder0.encode(this.observer, 8, false);
        }
    }
}
