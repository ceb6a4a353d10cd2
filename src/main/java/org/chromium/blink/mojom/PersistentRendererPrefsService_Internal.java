/*
 * Provides the mojo plumbing behind the prefs service interface. A manager names the interface and
 * builds proxies and stubs. The proxy turns the one call into a message, and the stub turns
 * incoming messages back into calls on an implementation. Both sides serialize through a shared
 * params struct. The proxy packs the boolean into that struct, tags the header with ordinal 0 and
 * hands it to the receiver without waiting for a reply. The stub validates the header, dispatches
 * by message type, and returns false for anything it cannot handle or decode.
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

class PersistentRendererPrefsService_Internal {
    /**
     * Shared factory that the interface's MANAGER field points to; getName gives the qualified
     * interface name and getVersion reports version 0.
     */
    public static final Interface.Manager<PersistentRendererPrefsService, PersistentRendererPrefsService.Proxy> MANAGER =
            new Interface.Manager<PersistentRendererPrefsService, PersistentRendererPrefsService.Proxy>() {

                public String getName() {
                    return "blink.mojom.PersistentRendererPrefsService";
                }

                public int getVersion() {
                    return 0;
                }

                public Proxy buildProxy(Core core, MessageReceiverWithResponder messageReceiver) {
                    return new Proxy(core, messageReceiver);
                }

                public Stub buildStub(Core core, PersistentRendererPrefsService impl) {
                    return new Stub(core, impl);
                }

                public PersistentRendererPrefsService[] buildArray(int size) {
                    return new PersistentRendererPrefsService[size];
                }
            };

    /**
     * Message type written into the proxy's header and matched in the stub's switch; the two must
     * agree for the call to reach the implementation.
     */
    private static final int SET_VIEW_SOURCE_LINE_WRAPPING_ORDINAL = 0;

    static final class Proxy extends Interface.AbstractProxy implements PersistentRendererPrefsService.Proxy {
        Proxy(Core core, MessageReceiverWithResponder messageReceiver) {
            super(core, messageReceiver);
        }

        /**
         * Sent through accept rather than acceptWithResponder, so the proxy never waits for a
         * reply.
         */
        @Override
        public void setViewSourceLineWrapping(boolean value) {

                PersistentRendererPrefsServiceSetViewSourceLineWrappingParams _message =
                        new PersistentRendererPrefsServiceSetViewSourceLineWrappingParams();
                _message.value = value;

                // Serializes the params behind a header carrying the ordinal, using the proxy's
                // Core, and passes the result to the message receiver.
                getProxyHandler().getMessageReceiver().accept(
                        _message.serializeWithHeader(
                                getProxyHandler().getCore(),
                                new MessageHeader(SET_VIEW_SOURCE_LINE_WRAPPING_ORDINAL)));

        }

    }

    static final class Stub extends Interface.Stub<PersistentRendererPrefsService> {
        Stub(Core core, PersistentRendererPrefsService impl) {
            super(core, impl);
        }

        /**
         * Handles messages that expect no response; returns true only when the call was dispatched
         * or the control helper accepted the message.
         */
        public boolean accept(Message message) {
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                MessageHeader header = messageWithHeader.getHeader();
                // Expected flags start as NO_FLAG plus whatever sync bit the header carries, so a
                // sync or async message is checked against the no-response form.
                int flags = MessageHeader.NO_FLAG;
                if (header.hasFlag(MessageHeader.MESSAGE_IS_SYNC_FLAG)) {
                    flags |= MessageHeader.MESSAGE_IS_SYNC_FLAG;
                }

                if (!header.validateHeader(flags)) {
                    return false;
                }
                switch(header.getType()) {

                    case SET_VIEW_SOURCE_LINE_WRAPPING_ORDINAL: {

                        // Deserializing the payload can throw DeserializationException, which the
                        // catch below turns into a false return.
                        PersistentRendererPrefsServiceSetViewSourceLineWrappingParams data =
                                PersistentRendererPrefsServiceSetViewSourceLineWrappingParams.deserialize(messageWithHeader.getPayload());

                        getImpl().setViewSourceLineWrapping(data.value);
                        return true;
                    }

                    // Run-or-close-pipe control messages go to the shared helper, keyed by this
                    // interface's MANAGER.
                    case InterfaceControlMessagesConstants.RUN_OR_CLOSE_PIPE_MESSAGE_ID: {
                        // Interface control message.
                        return InterfaceControlMessagesHelper.handleRunOrClosePipe(
                                PersistentRendererPrefsService_Internal.MANAGER, messageWithHeader);
                    }
                    default:
                        return false;
                }
            } catch (DeserializationException e) {
                System.err.println(e.toString());
                return false;
            }
        }

        /**
         * Handles messages that expect a response; setViewSourceLineWrapping has no reply, so only
         * the control RUN message is accepted here.
         */
        public boolean acceptWithResponder(Message message, MessageReceiver receiver) {
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                MessageHeader header = messageWithHeader.getHeader();
                // Expected flags are EXPECTS_RESPONSE plus the header's sync bit.
                int flags = MessageHeader.MESSAGE_EXPECTS_RESPONSE_FLAG;
                if (header.hasFlag(MessageHeader.MESSAGE_IS_SYNC_FLAG)) {
                    flags |= MessageHeader.MESSAGE_IS_SYNC_FLAG;
                }

                if (!header.validateHeader(flags)) {
                    return false;
                }
                switch(header.getType()) {

                    // The receiver is passed to the helper, which answers the RUN control message
                    // through it.
                    case InterfaceControlMessagesConstants.RUN_MESSAGE_ID: {
                        // Interface control message.
                        return InterfaceControlMessagesHelper.handleRun(
                                getCore(), PersistentRendererPrefsService_Internal.MANAGER,
                                messageWithHeader, receiver);
                    }
                    default:
                        return false;
                }
            } catch (DeserializationException e) {
                // Decode failures are printed to standard error and reported as not handled rather
                // than rethrown.
                System.err.println(e.toString());
                return false;
            }
        }
    }


    /**
     * Wire form of setViewSourceLineWrapping's single argument, written by the proxy and read by
     * the stub.
     */
    static final class PersistentRendererPrefsServiceSetViewSourceLineWrappingParams extends Struct {

        /**
         * 16 bytes is the 8-byte header plus one 8-byte slot whose first byte holds the boolean at
         * bit 0.
         */
        private static final int STRUCT_SIZE = 16;
        private static final DataHeader[] VERSION_ARRAY = new DataHeader[] {new DataHeader(STRUCT_SIZE, 0)};
        private static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];

        public boolean value;

        private PersistentRendererPrefsServiceSetViewSourceLineWrappingParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public PersistentRendererPrefsServiceSetViewSourceLineWrappingParams() {
            this(0);
        }

        public static PersistentRendererPrefsServiceSetViewSourceLineWrappingParams deserialize(Message message) {
            return decode(new Decoder(message));
        }

        public static PersistentRendererPrefsServiceSetViewSourceLineWrappingParams deserialize(ByteBuffer data) {
            return deserialize(new Message(data, new ArrayList<>()));
        }

        public static PersistentRendererPrefsServiceSetViewSourceLineWrappingParams decode(Decoder decoder0) {
            if (decoder0 == null) {
                return null;
            }
            PersistentRendererPrefsServiceSetViewSourceLineWrappingParams result;
            decoder0.increaseStackDepth();
            try {
                // Rejects a header whose size and version do not match the single entry in
                // VERSION_ARRAY.
                DataHeader mainDataHeader = decoder0.readAndValidateDataHeader(VERSION_ARRAY);
                int elementsOrVersion = mainDataHeader.elementsOrVersion;

                result = new PersistentRendererPrefsServiceSetViewSourceLineWrappingParams(elementsOrVersion);
                // Reads bit 0 of the byte at offset 8; encode below writes the same bit, so both
                // must change together.
                result.value = decoder0.readBoolean(8, 0);
            } finally {
                decoder0.decreaseStackDepth();
            }
            return result;
        }

        
        @Override
        protected final void encode(Encoder encoder) {
            Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
            encoder0.encode(this.value, 8, 0);
        }

    }
}
