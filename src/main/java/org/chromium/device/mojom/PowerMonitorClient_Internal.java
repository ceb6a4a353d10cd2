/*
 * Carries PowerMonitorClient calls over a message pipe in both directions. A Proxy packs each
 * call's arguments into a params struct and serializes it behind a message header whose type is
 * the method ordinal, then hands it to the receiver as a one-way message. A Stub checks the
 * header, switches on that same ordinal, decodes the payload and calls the implementation. MANAGER
 * ties the interface name and version to the two factories and is also passed to the
 * control-message helpers. None of the three methods sends a reply, so the Stub's responder path
 * only serves the control run message.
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

class PowerMonitorClient_Internal {
    /**
     * Descriptor and factory the bindings use to wrap a pipe end: buildProxy for the calling side,
     * buildStub around a local implementation, buildArray for typed arrays. The name and version 0
     * reported here describe the interface to the bindings and to the control-message helpers in
     * Stub.
     */
    public static final Interface.Manager<PowerMonitorClient, PowerMonitorClient.Proxy> MANAGER =
            new Interface.Manager<PowerMonitorClient, PowerMonitorClient.Proxy>() {
                @Override
                public String getName() {
                    return "device.mojom.PowerMonitorClient";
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
                public Stub buildStub(Core core, PowerMonitorClient impl) {
                    return new Stub(core, impl);
                }

                @Override
                public PowerMonitorClient[] buildArray(int size) {
                    return new PowerMonitorClient[size];
                }
            };

    /**
     * Message type values shared by Proxy, which writes them into each header, and Stub, which
     * switches on them. Both sides must agree, so renumbering one without the other would send a
     * call to the wrong method or get it rejected.
     */
    private static final int POWER_STATE_CHANGE_ORDINAL = 0;
    private static final int SUSPEND_ORDINAL = 1;
    private static final int RESUME_ORDINAL = 2;

    static final class Stub extends Interface.Stub<PowerMonitorClient> {
        Stub(Core core, PowerMonitorClient impl) {
            super(core, impl);
        }

        /**
         * Handles messages that expect no reply. It returns false for a header that fails
         * validation, an unknown type or a payload that fails to decode, and in each of these
         * cases the implementation is not called.
         */
        @Override
        public boolean accept(Message message) {
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                MessageHeader header = messageWithHeader.getHeader();
                // The expected flags require that no response be asked for, while the sync flag is
                // copied from the header so that sync and async sends both pass; validateHeader
                // compares the header against this set, so a message marked as expecting a
                // response does not match here.
                int flags = MessageHeader.NO_FLAG;
                if (header.hasFlag(MessageHeader.MESSAGE_IS_SYNC_FLAG)) {
                    flags |= MessageHeader.MESSAGE_IS_SYNC_FLAG;
                }
                if (!header.validateHeader(flags)) return false;
                switch(header.getType()) {
                    case POWER_STATE_CHANGE_ORDINAL: {
                        // The event value reaches the implementation exactly as decoded; this
                        // layer does no range check on it.
                        PowerMonitorClientPowerStateChangeParams data = PowerMonitorClientPowerStateChangeParams.deserialize(messageWithHeader.getPayload());
                        getImpl().powerStateChange(data.event);
                        return true;
                    }
                    case SUSPEND_ORDINAL: {
                        // The suspend payload has no fields, but it is still decoded so that a
                        // malformed struct header throws DeserializationException and the message
                        // is refused before suspend() runs.
                        PowerMonitorClientSuspendParams.deserialize(messageWithHeader.getPayload());
                        getImpl().suspend();
                        return true;
                    }
                    case RESUME_ORDINAL: {
                        PowerMonitorClientResumeParams.deserialize(messageWithHeader.getPayload());
                        getImpl().resume();
                        return true;
                    }
                    // Run-or-close-pipe control message.
                    case InterfaceControlMessagesConstants.RUN_OR_CLOSE_PIPE_MESSAGE_ID:
                        return InterfaceControlMessagesHelper.handleRunOrClosePipe(MANAGER, messageWithHeader);
                    default:
                        return false;
                }
            } catch (DeserializationException e) {
                // A payload that fails to decode is reported on standard error, and the message is
                // refused by returning false.
                System.err.println(e.toString());
                return false;
            }
        }

        /**
         * Handles messages that expect a reply. No PowerMonitorClient method has one, so the
         * expected flags include the response flag and only the control run message is dispatched;
         * a method ordinal arriving here falls to default and returns false.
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

    static final class Proxy extends Interface.AbstractProxy implements PowerMonitorClient.Proxy {
        Proxy(Core core, MessageReceiverWithResponder messageReceiver) {
            super(core, messageReceiver);
        }

        /**
         * Builds the params struct, serializes it under a header that carries only the ordinal and
         * no flags, and sends it with accept, so the call returns without waiting for any answer.
         */
        @Override
        public void powerStateChange(int event) {
            PowerMonitorClientPowerStateChangeParams _message = new PowerMonitorClientPowerStateChangeParams();
            _message.event = event;
            getProxyHandler().getMessageReceiver().accept(_message.serializeWithHeader(getProxyHandler().getCore(), new MessageHeader(POWER_STATE_CHANGE_ORDINAL)));
        }

        @Override
        public void suspend() {
            PowerMonitorClientSuspendParams _message = new PowerMonitorClientSuspendParams();
            getProxyHandler().getMessageReceiver().accept(_message.serializeWithHeader(getProxyHandler().getCore(), new MessageHeader(SUSPEND_ORDINAL)));
        }

        @Override
        public void resume() {
            PowerMonitorClientResumeParams _message = new PowerMonitorClientResumeParams();
            getProxyHandler().getMessageReceiver().accept(_message.serializeWithHeader(getProxyHandler().getCore(), new MessageHeader(RESUME_ORDINAL)));
        }
    }

    static final class PowerMonitorClientPowerStateChangeParams extends Struct {
        /**
         * 16 bytes: the 8-byte struct header plus the int event at offset 8 (bytes 8 to 12),
         * padded up to the next 8-byte boundary.
         */
        private static final int STRUCT_SIZE = 16;
        /**
         * The only (size, version) pair that readAndValidateDataHeader accepts for this struct;
         * DEFAULT_STRUCT_INFO is the same header, written on encode.
         */
        private static final DataHeader[] VERSION_ARRAY = {new DataHeader(16, 0)};
        private static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];
        public int event;

        private PowerMonitorClientPowerStateChangeParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public PowerMonitorClientPowerStateChangeParams() {
            this(0);
        }

        public static PowerMonitorClientPowerStateChangeParams deserialize(Message message) {
            return decode(new Decoder(message));
        }

        public static PowerMonitorClientPowerStateChangeParams deserialize(ByteBuffer data) {
            return deserialize(new Message(data, new ArrayList<>()));
        }

        /**
         * Returns null for a null decoder. The stack depth is raised before reading and lowered in
         * finally, so it is restored even when header validation throws.
         */
        public static PowerMonitorClientPowerStateChangeParams decode(Decoder decoder) {
            if (decoder == null) {
                return null;
            }
            decoder.increaseStackDepth();
            PowerMonitorClientPowerStateChangeParams result;
            try {
                DataHeader mainDataHeader = decoder.readAndValidateDataHeader(VERSION_ARRAY);
                int elementsOrVersion = mainDataHeader.elementsOrVersion;
                result = new PowerMonitorClientPowerStateChangeParams(elementsOrVersion);
                // Read at offset 8, directly after the struct header; this must match the offset
                // used in encode.
                result.event = decoder.readInt(8);
            } finally {
                decoder.decreaseStackDepth();
            }
            return result;
        }

        @Override
        protected final void encode(Encoder encoder) {
            // Writes the header, then the event at offset 8, mirroring decode.
            Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
            encoder0.encode(this.event, 8);
        }
    }

    static final class PowerMonitorClientSuspendParams extends Struct {
        /**
         * 8 bytes is the struct header alone, because the message carries no arguments.
         */
        private static final int STRUCT_SIZE = 8;
        private static final DataHeader[] VERSION_ARRAY = {new DataHeader(8, 0)};
        private static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];

        private PowerMonitorClientSuspendParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public PowerMonitorClientSuspendParams() {
            this(0);
        }

        public static PowerMonitorClientSuspendParams deserialize(Message message) {
            return decode(new Decoder(message));
        }

        public static PowerMonitorClientSuspendParams deserialize(ByteBuffer data) {
            return deserialize(new Message(data, new ArrayList<>()));
        }

        public static PowerMonitorClientSuspendParams decode(Decoder decoder) {
            if (decoder == null) {
                return null;
            }
            decoder.increaseStackDepth();
            PowerMonitorClientSuspendParams result;
            try {
                DataHeader mainDataHeader = decoder.readAndValidateDataHeader(VERSION_ARRAY);
                int elementsOrVersion = mainDataHeader.elementsOrVersion;
                result = new PowerMonitorClientSuspendParams(elementsOrVersion);
            } finally {
                decoder.decreaseStackDepth();
            }
            return result;
        }

        @Override
        protected final void encode(Encoder encoder) {
            // Writes only the struct header; no fields follow it.
            encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
        }
    }

    /**
     * Same empty layout as the suspend params; only the ordinal in the message header tells the
     * two messages apart.
     */
    static final class PowerMonitorClientResumeParams extends Struct {
        private static final int STRUCT_SIZE = 8;
        private static final DataHeader[] VERSION_ARRAY = {new DataHeader(8, 0)};
        private static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];

        private PowerMonitorClientResumeParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public PowerMonitorClientResumeParams() {
            this(0);
        }

        public static PowerMonitorClientResumeParams deserialize(Message message) {
            return decode(new Decoder(message));
        }

        public static PowerMonitorClientResumeParams deserialize(ByteBuffer data) {
            return deserialize(new Message(data, new ArrayList<>()));
        }

        public static PowerMonitorClientResumeParams decode(Decoder decoder) {
            if (decoder == null) {
                return null;
            }
            decoder.increaseStackDepth();
            PowerMonitorClientResumeParams result;
            try {
                DataHeader mainDataHeader = decoder.readAndValidateDataHeader(VERSION_ARRAY);
                int elementsOrVersion = mainDataHeader.elementsOrVersion;
                result = new PowerMonitorClientResumeParams(elementsOrVersion);
            } finally {
                decoder.decreaseStackDepth();
            }
            return result;
        }

        @Override
        protected final void encode(Encoder encoder) {
            encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
        }
    }
}
