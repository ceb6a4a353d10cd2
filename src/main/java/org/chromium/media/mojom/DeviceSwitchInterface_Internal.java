/*
 * Connects a one-method, fire-and-forget interface to a message pipe.
 * Proxy.switchAudioOutputDeviceId packs the device id string into a params struct and sends it
 * under ordinal 0. Stub.accept checks the header, decodes the same struct and calls the
 * implementation with the string. MANAGER gives the interface name, version 0 and factories for
 * proxies, stubs and arrays. Both the Stub and the control-message helper rely on MANAGER. The
 * proxy and stub must agree on the ordinal constant and on the params layout.
 */
package org.chromium.media.mojom;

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
import org.chromium.mojo.system.Handle;

class DeviceSwitchInterface_Internal {

    /**
     * getName and getVersion describe the interface to the control-message helpers, which receive
     * this object in both Stub methods.
     */
    public static final Interface.Manager<DeviceSwitchInterface, DeviceSwitchInterface.Proxy>
            MANAGER = new Interface.Manager<DeviceSwitchInterface, DeviceSwitchInterface.Proxy>() {

        @Override
        public String getName() {
            return "media.mojom.DeviceSwitchInterface";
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
        public Stub buildStub(Core core, DeviceSwitchInterface impl) {
            return new Stub(core, impl);
        }

        @Override
        public DeviceSwitchInterface[] buildArray(int size) {
            return new DeviceSwitchInterface[size];
        }
    };

    /**
     * The proxy writes this value into the header and Stub.accept switches on it; if the two ever
     * differed, the call would reach the default branch and be rejected.
     */
    private static final int SWITCH_AUDIO_OUTPUT_DEVICE_ID_ORDINAL = 0;

    static final class Proxy extends Interface.AbstractProxy implements DeviceSwitchInterface.Proxy {

        Proxy(Core core, MessageReceiverWithResponder messageReceiver) {
            super(core, messageReceiver);
        }

        @Override
        public void switchAudioOutputDeviceId(String outputDeviceId) {
            DeviceSwitchInterfaceSwitchAudioOutputDeviceIdParams _message =
                    new DeviceSwitchInterfaceSwitchAudioOutputDeviceIdParams();
            _message.outputDeviceId = outputDeviceId;
            // The header carries no expects-response flag, so the receiver routes it to
            // Stub.accept and nothing waits for a reply.
            getProxyHandler().getMessageReceiver().accept(
                    _message.serializeWithHeader(
                            getProxyHandler().getCore(),
                            new MessageHeader(SWITCH_AUDIO_OUTPUT_DEVICE_ID_ORDINAL)));
        }

    }

    static final class Stub
            extends Interface.Stub<DeviceSwitchInterface> {

        Stub(Core core, DeviceSwitchInterface impl) {
            super(core, impl);
        }

        @Override
        public boolean accept(Message message) {
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                MessageHeader header = messageWithHeader.getHeader();
                // Start from no flags and add the sync bit only when the header has it, so a sync
                // call is not refused for that bit alone while other flag combinations are checked
                // against the plain set.
                int flags = MessageHeader.NO_FLAG;
                if (header.hasFlag(MessageHeader.MESSAGE_IS_SYNC_FLAG)) {
                    flags = flags | MessageHeader.MESSAGE_IS_SYNC_FLAG;
                }
                if (!header.validateHeader(flags)) {
                    return false;
                }
                switch(header.getType()) {
                    case SWITCH_AUDIO_OUTPUT_DEVICE_ID_ORDINAL: {
                        DeviceSwitchInterfaceSwitchAudioOutputDeviceIdParams data =
                                DeviceSwitchInterfaceSwitchAudioOutputDeviceIdParams.deserialize(messageWithHeader.getPayload());

                        // Decoding happens before this call and throws DeserializationException on
                        // bad data, so the implementation only ever sees a fully decoded struct.
                        getImpl().switchAudioOutputDeviceId(data.outputDeviceId);
                        return true;
                    }
                    case InterfaceControlMessagesConstants.RUN_OR_CLOSE_PIPE_MESSAGE_ID: {
                        // A control message asking to run or close the pipe goes to the shared
                        // helper, which uses MANAGER.
                        return InterfaceControlMessagesHelper.handleRunOrClosePipe(MANAGER, messageWithHeader);
                    }
                    default:
                        // An unknown ordinal returns false, which reports the message as not
                        // handled.
                        return false;
                }
            } catch (DeserializationException e) {
                // Decode errors are printed and turned into false rather than propagated, so the
                // caller sees the same result as for a rejected header.
                System.err.println(e.toString());
                return false;
            }
        }

        @Override
        public boolean acceptWithResponder(Message message, MessageReceiver receiver) {
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                MessageHeader header = messageWithHeader.getHeader();
                // This path requires the expects-response flag. The only interface method sends no
                // reply, so the control RUN query is the only case accepted here.
                int flags = MessageHeader.MESSAGE_EXPECTS_RESPONSE_FLAG;
                if (header.hasFlag(MessageHeader.MESSAGE_IS_SYNC_FLAG)) {
                    flags = flags | MessageHeader.MESSAGE_IS_SYNC_FLAG;
                }
                if (!header.validateHeader(flags)) {
                    return false;
                }
                switch(header.getType()) {
                    case InterfaceControlMessagesConstants.RUN_MESSAGE_ID: {
                        return InterfaceControlMessagesHelper.handleRun(getCore(), MANAGER, messageWithHeader, receiver);
                    }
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
     * Layout is the 8-byte header plus one 8-byte pointer slot for the string, giving the 16 bytes
     * in STRUCT_SIZE.
     */
    static final class DeviceSwitchInterfaceSwitchAudioOutputDeviceIdParams extends
            Struct {

        private static final int STRUCT_SIZE = 16;
        private static final DataHeader[] VERSION_ARRAY = new DataHeader[] {new DataHeader(16, 0)};
        private static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];

        public String outputDeviceId;

        private DeviceSwitchInterfaceSwitchAudioOutputDeviceIdParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public DeviceSwitchInterfaceSwitchAudioOutputDeviceIdParams() {
            this(0);
        }

        public static DeviceSwitchInterfaceSwitchAudioOutputDeviceIdParams deserialize(Message message) {
            return decode(new Decoder(message));
        }

        public static DeviceSwitchInterfaceSwitchAudioOutputDeviceIdParams deserialize(ByteBuffer data) {
            return deserialize(new Message(data, new ArrayList<Handle>()));
        }

        @SuppressWarnings("unchecked")
        public static DeviceSwitchInterfaceSwitchAudioOutputDeviceIdParams decode(Decoder decoder0) {
            if (decoder0 == null) {
                return null;
            }
            // Depth is raised before reading and lowered in the finally block, so a throw from the
            // header or string read cannot leave the counter raised.
            decoder0.increaseStackDepth();
            DeviceSwitchInterfaceSwitchAudioOutputDeviceIdParams result;try {
                DataHeader mainDataHeader = decoder0.readAndValidateDataHeader(VERSION_ARRAY);
                int _elementsOrVersion = mainDataHeader.elementsOrVersion;
                result = new DeviceSwitchInterfaceSwitchAudioOutputDeviceIdParams(_elementsOrVersion);
                
                // The string pointer sits at offset 8 and is non-nullable (false), so a null
                // pointer fails the decode instead of yielding a null id.
                result.outputDeviceId = decoder0.readString(8, false);
            }  finally {
                decoder0.decreaseStackDepth();
            }
            return result;
        }

        @Override
        protected final void encode(Encoder encoder0) { 
            Encoder encoder1 = encoder0.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
            
            // Written at the same offset 8, non-nullable, matching decode; a null outputDeviceId
            // is therefore not a valid value to send.
            encoder1.encode(outputDeviceId, 8, false);
        }
    }

}
