/*
 * Stand-in for the message-binding runtime, which no registry serves: answers the interface
 * control messages that a stub is handed. A run message (an empty struct) asks for the interface's
 * version, and the reply carries it at offset 8; a run-or-close-pipe message carries a required
 * version at offset 8 and is accepted when the interface has it, else the pipe closes.
 */
package org.chromium.mojo.bindings;

import org.chromium.mojo.bindings.interfacecontrol.InterfaceControlMessagesConstants;
import org.chromium.mojo.system.Core;

public final class InterfaceControlMessagesHelper {
    private static final DataHeader[] RUN_VERSION_ARRAY = {new DataHeader(8, 0)};
    private static final DataHeader[] VERSION_VERSION_ARRAY = {new DataHeader(16, 0)};

    /** A struct that carries a version at offset 8. */
    static final class VersionParams extends Struct {
        final int version;

        VersionParams(int version) {
            super(16, 0);
            this.version = version;
        }

        @Override
        protected void encode(Encoder encoder) {
            encoder.getEncoderAtDataOffset(VERSION_VERSION_ARRAY[0]).encode(version, 8);
        }
    }

    public static boolean handleRun(Core core, Interface.Manager<?, ?> manager,
            ServiceMessage message, MessageReceiver responder) {
        new Decoder(message.getPayload()).readAndValidateDataHeader(RUN_VERSION_ARRAY);
        return responder.accept(new VersionParams(manager.getVersion()).serializeWithHeader(core,
                new MessageHeader(InterfaceControlMessagesConstants.RUN_MESSAGE_ID,
                        MessageHeader.MESSAGE_IS_RESPONSE_FLAG, message.getHeader().getRequestId())));
    }

    public static boolean handleRunOrClosePipe(Interface.Manager<?, ?> manager, ServiceMessage message) {
        Decoder decoder = new Decoder(message.getPayload());
        decoder.readAndValidateDataHeader(VERSION_VERSION_ARRAY);
        return decoder.readInt(8) <= manager.getVersion();
    }

    private InterfaceControlMessagesHelper() {}
}
