/*
 * Carries three one-way notifications across a Mojo pipe (device added, removed and changed), each
 * with one HidDeviceInfo. On the sending side, a Proxy method puts its argument in a params struct
 * and serializes it under a header whose type is the method's ordinal. On the receiving side, the
 * Stub reads that type, decodes the matching params struct and calls the same method on its
 * implementation. None of the three expects a reply, so acceptWithResponder serves only the run
 * control message. Each params struct is 16 bytes: an 8-byte data header, then one non-nullable
 * pointer to the device info.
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

class HidManagerClient_Internal {
    /**
     * Factory the bindings use to create a Proxy or Stub for this interface and to allocate arrays
     * of it; the control-message helpers are handed it too.
     */
    public static final Interface.Manager<HidManagerClient, HidManagerClient.Proxy> MANAGER =
            new Interface.Manager<HidManagerClient, HidManagerClient.Proxy>() {
                @Override
                public String getName() {
                    return "device.mojom.HidManagerClient";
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
                public Stub buildStub(Core core, HidManagerClient impl) {
                    return new Stub(core, impl);
                }

                @Override
                public HidManagerClient[] buildArray(int size) {
                    return new HidManagerClient[size];
                }
            };

    /**
     * An ordinal becomes the type field of each message header. Proxy and Stub both read these
     * constants, so a changed value must change on the peer as well, or notifications reach the
     * wrong method or are refused.
     */
    private static final int DEVICE_ADDED_ORDINAL = 0;
    private static final int DEVICE_REMOVED_ORDINAL = 1;
    private static final int DEVICE_CHANGED_ORDINAL = 2;

    static final class Stub extends Interface.Stub<HidManagerClient> {
        Stub(Core core, HidManagerClient impl) {
            super(core, impl);
        }

        /**
         * Dispatch for one-way messages. The expected flags copy the sync bit from the header, so
         * the response bits decide validation: a notification sent with the expects-response flag
         * is refused before anything is decoded.
         */
        @Override
        public boolean accept(Message message) {
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                MessageHeader header = messageWithHeader.getHeader();
                int flags = MessageHeader.NO_FLAG;
                if (header.hasFlag(MessageHeader.MESSAGE_IS_SYNC_FLAG)) {
                    flags |= MessageHeader.MESSAGE_IS_SYNC_FLAG;
                }
                if (!header.validateHeader(flags)) return false;
                switch(header.getType()) {
                    case DEVICE_ADDED_ORDINAL: {
                        // The whole payload is decoded before the implementation runs. A bad
                        // header or a null device pointer throws DeserializationException, caught
                        // below, so deviceAdded is never called with a partly read message.
                        HidManagerClientDeviceAddedParams data = HidManagerClientDeviceAddedParams.deserialize(messageWithHeader.getPayload());
                        getImpl().deviceAdded(data.deviceInfo);
                        return true;
                    }
                    case DEVICE_REMOVED_ORDINAL: {
                        // Same pattern as the added case; only the ordinal and params type differ.
                        HidManagerClientDeviceRemovedParams data = HidManagerClientDeviceRemovedParams.deserialize(messageWithHeader.getPayload());
                        getImpl().deviceRemoved(data.deviceInfo);
                        return true;
                    }
                    case DEVICE_CHANGED_ORDINAL: {
                        // Same pattern again, keyed on DEVICE_CHANGED_ORDINAL.
                        HidManagerClientDeviceChangedParams data = HidManagerClientDeviceChangedParams.deserialize(messageWithHeader.getPayload());
                        getImpl().deviceChanged(data.deviceInfo);
                        return true;
                    }
                    // Run-or-close-pipe control message.
                    case InterfaceControlMessagesConstants.RUN_OR_CLOSE_PIPE_MESSAGE_ID:
                        return InterfaceControlMessagesHelper.handleRunOrClosePipe(MANAGER, messageWithHeader);
                    // Any type not listed above is refused with false.
                    default:
                        return false;
                }
            } catch (DeserializationException e) {
                // Decode failures are printed to standard error and turned into false instead of
                // being thrown to the caller.
                System.err.println(e.toString());
                return false;
            }
        }

        /**
         * Path for messages that expect a reply. None of the notifications has one, so only the
         * run control message is served; a notification ordinal arriving here falls to default and
         * is refused.
         */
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

    /**
     * Sending side: each method builds its params struct, serializes it with the proxy handler's
     * core and passes it to the handler's message receiver.
     */
    static final class Proxy extends Interface.AbstractProxy implements HidManagerClient.Proxy {
        Proxy(Core core, MessageReceiverWithResponder messageReceiver) {
            super(core, messageReceiver);
        }

        /**
         * Fire-and-forget: the header carries only the ordinal, with no response flag, and the
         * receiver's boolean result is ignored.
         */
        @Override
        public void deviceAdded(HidDeviceInfo deviceInfo) {
            HidManagerClientDeviceAddedParams _message = new HidManagerClientDeviceAddedParams();
            _message.deviceInfo = deviceInfo;
            // deviceInfo is encoded as a non-nullable pointer, so it must not be null at this
            // point.
            getProxyHandler().getMessageReceiver().accept(_message.serializeWithHeader(getProxyHandler().getCore(), new MessageHeader(DEVICE_ADDED_ORDINAL)));
        }

        @Override
        public void deviceRemoved(HidDeviceInfo deviceInfo) {
            HidManagerClientDeviceRemovedParams _message = new HidManagerClientDeviceRemovedParams();
            _message.deviceInfo = deviceInfo;
            // Tagged with DEVICE_REMOVED_ORDINAL, so the Stub's removed case decodes it.
            getProxyHandler().getMessageReceiver().accept(_message.serializeWithHeader(getProxyHandler().getCore(), new MessageHeader(DEVICE_REMOVED_ORDINAL)));
        }

        @Override
        public void deviceChanged(HidDeviceInfo deviceInfo) {
            HidManagerClientDeviceChangedParams _message = new HidManagerClientDeviceChangedParams();
            _message.deviceInfo = deviceInfo;
            // Tagged with DEVICE_CHANGED_ORDINAL, so the Stub's changed case decodes it.
            getProxyHandler().getMessageReceiver().accept(_message.serializeWithHeader(getProxyHandler().getCore(), new MessageHeader(DEVICE_CHANGED_ORDINAL)));
        }
    }

    /**
     * Wire form of deviceAdded's argument: 16 bytes, an 8-byte data header followed by an 8-byte
     * pointer at offset 8 to the nested device info.
     */
    static final class HidManagerClientDeviceAddedParams extends Struct {
        private static final int STRUCT_SIZE = 16;
        private static final DataHeader[] VERSION_ARRAY = {new DataHeader(16, 0)};
        private static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];
        public HidDeviceInfo deviceInfo;

        /**
         * The version comes from the decoded header; the public constructor uses version 0.
         */
        private HidManagerClientDeviceAddedParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public HidManagerClientDeviceAddedParams() {
            this(0);
        }

        public static HidManagerClientDeviceAddedParams deserialize(Message message) {
            return decode(new Decoder(message));
        }

        public static HidManagerClientDeviceAddedParams deserialize(ByteBuffer data) {
            return deserialize(new Message(data, new ArrayList<>()));
        }

        public static HidManagerClientDeviceAddedParams decode(Decoder decoder) {
            // A null decoder yields null, so decode can take whatever a pointer read returns.
            if (decoder == null) {
                return null;
            }
            // Raises the decoder's nesting depth for this struct and the device info decoded
            // inside it; finally lowers it again even when decoding throws.
            decoder.increaseStackDepth();
            HidManagerClientDeviceAddedParams result;
            try {
                // Checks the header's size and version against the only known layout, 16 bytes at
                // version 0.
                DataHeader mainDataHeader = decoder.readAndValidateDataHeader(VERSION_ARRAY);
                int elementsOrVersion = mainDataHeader.elementsOrVersion;
                result = new HidManagerClientDeviceAddedParams(elementsOrVersion);
                // readPointer follows the relative pointer stored at offset 8 and returns a
                // decoder positioned at the target. nullable false makes a null pointer an error
                // instead of a null field.
                result.deviceInfo = HidDeviceInfo.decode(decoder.readPointer(8, false));
            } finally {
                decoder.decreaseStackDepth();
            }
            return result;
        }

        @Override
        protected final void encode(Encoder encoder) {
            // Writes the 16-byte header, then writes deviceInfo out of line with its pointer at
            // offset 8, matching the offset decode reads.
            Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
            encoder0.encode(this.deviceInfo, 8, false);
        }
    }

    /**
     * Same 16-byte layout as the added params, used for deviceRemoved; it is a separate type so
     * that each ordinal decodes its own struct.
     */
    static final class HidManagerClientDeviceRemovedParams extends Struct {
        private static final int STRUCT_SIZE = 16;
        private static final DataHeader[] VERSION_ARRAY = {new DataHeader(16, 0)};
        private static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];
        public HidDeviceInfo deviceInfo;

        private HidManagerClientDeviceRemovedParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public HidManagerClientDeviceRemovedParams() {
            this(0);
        }

        public static HidManagerClientDeviceRemovedParams deserialize(Message message) {
            return decode(new Decoder(message));
        }

        public static HidManagerClientDeviceRemovedParams deserialize(ByteBuffer data) {
            return deserialize(new Message(data, new ArrayList<>()));
        }

        public static HidManagerClientDeviceRemovedParams decode(Decoder decoder) {
            if (decoder == null) {
                return null;
            }
            decoder.increaseStackDepth();
            HidManagerClientDeviceRemovedParams result;
            try {
                DataHeader mainDataHeader = decoder.readAndValidateDataHeader(VERSION_ARRAY);
                int elementsOrVersion = mainDataHeader.elementsOrVersion;
                result = new HidManagerClientDeviceRemovedParams(elementsOrVersion);
                // Offset 8 must stay equal to the offset used in encode below.
                result.deviceInfo = HidDeviceInfo.decode(decoder.readPointer(8, false));
            } finally {
                decoder.decreaseStackDepth();
            }
            return result;
        }

        @Override
        protected final void encode(Encoder encoder) {
            Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
            encoder0.encode(this.deviceInfo, 8, false);
        }
    }

    /**
     * Same layout once more, for deviceChanged.
     */
    static final class HidManagerClientDeviceChangedParams extends Struct {
        private static final int STRUCT_SIZE = 16;
        private static final DataHeader[] VERSION_ARRAY = {new DataHeader(16, 0)};
        private static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];
        public HidDeviceInfo deviceInfo;

        private HidManagerClientDeviceChangedParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public HidManagerClientDeviceChangedParams() {
            this(0);
        }

        public static HidManagerClientDeviceChangedParams deserialize(Message message) {
            return decode(new Decoder(message));
        }

        public static HidManagerClientDeviceChangedParams deserialize(ByteBuffer data) {
            return deserialize(new Message(data, new ArrayList<>()));
        }

        public static HidManagerClientDeviceChangedParams decode(Decoder decoder) {
            if (decoder == null) {
                return null;
            }
            decoder.increaseStackDepth();
            HidManagerClientDeviceChangedParams result;
            try {
                DataHeader mainDataHeader = decoder.readAndValidateDataHeader(VERSION_ARRAY);
                int elementsOrVersion = mainDataHeader.elementsOrVersion;
                result = new HidManagerClientDeviceChangedParams(elementsOrVersion);
                // A null pointer at offset 8 throws here, which the Stub turns into a refused
                // message.
                result.deviceInfo = HidDeviceInfo.decode(decoder.readPointer(8, false));
            } finally {
                decoder.decreaseStackDepth();
            }
            return result;
        }

        @Override
        protected final void encode(Encoder encoder) {
            Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
            encoder0.encode(this.deviceInfo, 8, false);
        }
    }
}
