/*
 * Binds the blink.mojom.ServiceWorkerContainer Mojo interface, which has three one-way methods:
 * setController, postMessageToClient and countFeature. Each Proxy method fills the matching params
 * struct, serializes it behind a header carrying that method's ordinal and sends it without
 * waiting for a reply. The Stub validates the header, switches on the ordinal, decodes the same
 * params struct and calls the method of the same name on the implementation. The ordinals and each
 * struct's field offsets form the contract between the two sides, so a change to one must be
 * mirrored in the other.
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

class ServiceWorkerContainer_Internal {
    /**
     * Builds proxies over a message receiver, stubs around an implementation and typed arrays. It
     * identifies the interface by name and version 0 to the control-message helpers.
     */
    public static final Interface.Manager<ServiceWorkerContainer, ServiceWorkerContainer.Proxy> MANAGER =
            new Interface.Manager<ServiceWorkerContainer, ServiceWorkerContainer.Proxy>() {
                @Override
                public String getName() {
                    return "blink.mojom.ServiceWorkerContainer";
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
                public Stub buildStub(Core core, ServiceWorkerContainer impl) {
                    return new Stub(core, impl);
                }

                @Override
                public ServiceWorkerContainer[] buildArray(int size) {
                    return new ServiceWorkerContainer[size];
                }
            };

    /**
     * The Proxy writes these ordinals into outgoing headers and the Stub's switch matches them, so
     * renumbering one would route messages to the wrong method.
     */
    private static final int SET_CONTROLLER_ORDINAL = 0;
    private static final int POST_MESSAGE_TO_CLIENT_ORDINAL = 1;
    private static final int COUNT_FEATURE_ORDINAL = 2;

    /**
     * Dispatches incoming messages to the implementation. True means the message was handled;
     * false means its header, type or payload was rejected.
     */
    static final class Stub extends Interface.Stub<ServiceWorkerContainer> {
        Stub(Core core, ServiceWorkerContainer impl) {
            super(core, impl);
        }

        @Override
        public boolean accept(Message message) {
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                MessageHeader header = messageWithHeader.getHeader();
                // Copying the sync bit from the header lets validateHeader accept synchronous and
                // asynchronous messages alike; otherwise a one-way message is expected.
                int flags = MessageHeader.NO_FLAG;
                if (header.hasFlag(MessageHeader.MESSAGE_IS_SYNC_FLAG)) {
                    flags |= MessageHeader.MESSAGE_IS_SYNC_FLAG;
                }
                if (!header.validateHeader(flags)) return false;
                // Example: header type 2 matches COUNT_FEATURE_ORDINAL, decodes a 16-byte struct
                // and passes its int at offset 8 to countFeature. Type 5 falls to default and
                // returns false.
                switch(header.getType()) {
                    case SET_CONTROLLER_ORDINAL: {
                        // Decoding happens before the implementation is called, so a malformed
                        // payload throws and is caught below without setController running.
                        ServiceWorkerContainerSetControllerParams data = ServiceWorkerContainerSetControllerParams.deserialize(messageWithHeader.getPayload());
                        getImpl().setController(data.controllerInfo, data.shouldNotifyControllerChange);
                        return true;
                    }
                    case POST_MESSAGE_TO_CLIENT_ORDINAL: {
                        ServiceWorkerContainerPostMessageToClientParams data = ServiceWorkerContainerPostMessageToClientParams.deserialize(messageWithHeader.getPayload());
                        getImpl().postMessageToClient(data.sourceInfo, data.message);
                        return true;
                    }
                    case COUNT_FEATURE_ORDINAL: {
                        ServiceWorkerContainerCountFeatureParams data = ServiceWorkerContainerCountFeatureParams.deserialize(messageWithHeader.getPayload());
                        getImpl().countFeature(data.feature);
                        return true;
                    }
                    // Run-or-close-pipe control message.
                    case InterfaceControlMessagesConstants.RUN_OR_CLOSE_PIPE_MESSAGE_ID:
                        return InterfaceControlMessagesHelper.handleRunOrClosePipe(MANAGER, messageWithHeader);
                    default:
                        return false;
                }
            } catch (DeserializationException e) {
                // Decode failures are logged to standard error and the message is reported as
                // unhandled.
                System.err.println(e.toString());
                return false;
            }
        }

        @Override
        public boolean acceptWithResponder(Message message, MessageReceiver receiver) {
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                MessageHeader header = messageWithHeader.getHeader();
                // All three interface methods are one-way, so on this path only the control run
                // message is answered, through the supplied receiver.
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
     * Client side of the interface. Each method builds a new params struct per call and returns
     * once the message is handed to the receiver.
     */
    static final class Proxy extends Interface.AbstractProxy implements ServiceWorkerContainer.Proxy {
        Proxy(Core core, MessageReceiverWithResponder messageReceiver) {
            super(core, messageReceiver);
        }

        @Override
        public void setController(ControllerServiceWorkerInfo controllerInfo, boolean shouldNotifyControllerChange) {
            ServiceWorkerContainerSetControllerParams _message = new ServiceWorkerContainerSetControllerParams();
            _message.controllerInfo = controllerInfo;
            _message.shouldNotifyControllerChange = shouldNotifyControllerChange;
            // The header type SET_CONTROLLER_ORDINAL is what the Stub matches to choose
            // setController.
            getProxyHandler().getMessageReceiver().accept(_message.serializeWithHeader(getProxyHandler().getCore(), new MessageHeader(SET_CONTROLLER_ORDINAL)));
        }

        @Override
        public void postMessageToClient(ServiceWorkerObjectInfo sourceInfo, TransferableMessage message) {
            ServiceWorkerContainerPostMessageToClientParams _message = new ServiceWorkerContainerPostMessageToClientParams();
            _message.sourceInfo = sourceInfo;
            _message.message = message;
            // Both arguments travel as pointers inside one struct, so they arrive together in a
            // single message.
            getProxyHandler().getMessageReceiver().accept(_message.serializeWithHeader(getProxyHandler().getCore(), new MessageHeader(POST_MESSAGE_TO_CLIENT_ORDINAL)));
        }

        @Override
        public void countFeature(int feature) {
            ServiceWorkerContainerCountFeatureParams _message = new ServiceWorkerContainerCountFeatureParams();
            _message.feature = feature;
            getProxyHandler().getMessageReceiver().accept(_message.serializeWithHeader(getProxyHandler().getCore(), new MessageHeader(COUNT_FEATURE_ORDINAL)));
        }
    }

    /**
     * 24 bytes: the 8-byte header, a pointer to the controller info at offset 8, and the boolean
     * in bit 0 of the byte at offset 16, padded to 8 bytes.
     */
    static final class ServiceWorkerContainerSetControllerParams extends Struct {
        private static final int STRUCT_SIZE = 24;
        private static final DataHeader[] VERSION_ARRAY = {new DataHeader(24, 0)};
        private static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];
        public ControllerServiceWorkerInfo controllerInfo;
        public boolean shouldNotifyControllerChange;

        private ServiceWorkerContainerSetControllerParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public ServiceWorkerContainerSetControllerParams() {
            this(0);
        }

        public static ServiceWorkerContainerSetControllerParams deserialize(Message message) {
            return decode(new Decoder(message));
        }

        /**
         * Wraps the buffer in a Message with an empty handle list before decoding.
         */
        public static ServiceWorkerContainerSetControllerParams deserialize(ByteBuffer data) {
            return deserialize(new Message(data, new ArrayList<>()));
        }

        public static ServiceWorkerContainerSetControllerParams decode(Decoder decoder) {
            if (decoder == null) {
                return null;
            }
            // Depth is raised around nested decoding and restored in finally, even when a nested
            // decode throws.
            decoder.increaseStackDepth();
            ServiceWorkerContainerSetControllerParams result;
            try {
                DataHeader mainDataHeader = decoder.readAndValidateDataHeader(VERSION_ARRAY);
                int elementsOrVersion = mainDataHeader.elementsOrVersion;
                result = new ServiceWorkerContainerSetControllerParams(elementsOrVersion);
                // false marks the pointer non-nullable, so missing controller info fails decoding
                // instead of yielding null.
                result.controllerInfo = ControllerServiceWorkerInfo.decode(decoder.readPointer(8, false));
                // Reads bit 0 at offset 16, the same position encode writes to.
                result.shouldNotifyControllerChange = decoder.readBoolean(16, 0);
            } finally {
                decoder.decreaseStackDepth();
            }
            return result;
        }

        @Override
        protected final void encode(Encoder encoder) {
            Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
            encoder0.encode(this.controllerInfo, 8, false);
            // Offset 16 and bit 0 must match decode's readBoolean(16, 0).
            encoder0.encode(this.shouldNotifyControllerChange, 16, 0);
        }
    }

    /**
     * 24 bytes: the header, then two non-nullable pointers at offsets 8 and 16 for the source
     * object info and the transferable message.
     */
    static final class ServiceWorkerContainerPostMessageToClientParams extends Struct {
        private static final int STRUCT_SIZE = 24;
        private static final DataHeader[] VERSION_ARRAY = {new DataHeader(24, 0)};
        private static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];
        public ServiceWorkerObjectInfo sourceInfo;
        public TransferableMessage message;

        private ServiceWorkerContainerPostMessageToClientParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public ServiceWorkerContainerPostMessageToClientParams() {
            this(0);
        }

        public static ServiceWorkerContainerPostMessageToClientParams deserialize(Message message) {
            return decode(new Decoder(message));
        }

        public static ServiceWorkerContainerPostMessageToClientParams deserialize(ByteBuffer data) {
            return deserialize(new Message(data, new ArrayList<>()));
        }

        public static ServiceWorkerContainerPostMessageToClientParams decode(Decoder decoder) {
            if (decoder == null) {
                return null;
            }
            decoder.increaseStackDepth();
            ServiceWorkerContainerPostMessageToClientParams result;
            try {
                DataHeader mainDataHeader = decoder.readAndValidateDataHeader(VERSION_ARRAY);
                int elementsOrVersion = mainDataHeader.elementsOrVersion;
                result = new ServiceWorkerContainerPostMessageToClientParams(elementsOrVersion);
                result.sourceInfo = ServiceWorkerObjectInfo.decode(decoder.readPointer(8, false));
                // Fields are read in offset order, and each pointed-to struct is decoded through
                // its own decode.
                result.message = TransferableMessage.decode(decoder.readPointer(16, false));
            } finally {
                decoder.decreaseStackDepth();
            }
            return result;
        }

        @Override
        protected final void encode(Encoder encoder) {
            // Writes the 24-byte struct header and returns the body encoder used for both
            // pointers.
            Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
            encoder0.encode(this.sourceInfo, 8, false);
            encoder0.encode(this.message, 16, false);
        }
    }

    /**
     * 16 bytes: the header plus a 4-byte int at offset 8, padded so the struct stays a multiple of
     * 8.
     */
    static final class ServiceWorkerContainerCountFeatureParams extends Struct {
        private static final int STRUCT_SIZE = 16;
        private static final DataHeader[] VERSION_ARRAY = {new DataHeader(16, 0)};
        private static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];
        public int feature;

        private ServiceWorkerContainerCountFeatureParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public ServiceWorkerContainerCountFeatureParams() {
            this(0);
        }

        public static ServiceWorkerContainerCountFeatureParams deserialize(Message message) {
            return decode(new Decoder(message));
        }

        public static ServiceWorkerContainerCountFeatureParams deserialize(ByteBuffer data) {
            return deserialize(new Message(data, new ArrayList<>()));
        }

        public static ServiceWorkerContainerCountFeatureParams decode(Decoder decoder) {
            if (decoder == null) {
                return null;
            }
            decoder.increaseStackDepth();
            ServiceWorkerContainerCountFeatureParams result;
            try {
                DataHeader mainDataHeader = decoder.readAndValidateDataHeader(VERSION_ARRAY);
                int elementsOrVersion = mainDataHeader.elementsOrVersion;
                result = new ServiceWorkerContainerCountFeatureParams(elementsOrVersion);
                // The feature value is read as a plain int from offset 8.
                result.feature = decoder.readInt(8);
            } finally {
                decoder.decreaseStackDepth();
            }
            return result;
        }

        @Override
        protected final void encode(Encoder encoder) {
            Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
            // Writes the int at offset 8, matching readInt(8) in decode.
            encoder0.encode(this.feature, 8);
        }
    }
}
