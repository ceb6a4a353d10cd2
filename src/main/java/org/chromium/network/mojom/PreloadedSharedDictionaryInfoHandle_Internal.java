/*
 * Supplies the Mojo plumbing for an interface that declares no methods. MANAGER reports the
 * interface name and version 0. It builds a Proxy for the sending side or a Stub wrapping an
 * implementation on the receiving side. Because there are no interface methods, the Stub answers
 * only interface control messages and rejects every other message type, and the Proxy adds nothing
 * to AbstractProxy.
 */
package org.chromium.network.mojom;

import org.chromium.mojo.bindings.DeserializationException;
import org.chromium.mojo.bindings.Interface;
import org.chromium.mojo.bindings.InterfaceControlMessagesHelper;
import org.chromium.mojo.bindings.Message;
import org.chromium.mojo.bindings.MessageHeader;
import org.chromium.mojo.bindings.MessageReceiver;
import org.chromium.mojo.bindings.MessageReceiverWithResponder;
import org.chromium.mojo.bindings.ServiceMessage;
import org.chromium.mojo.bindings.interfacecontrol.InterfaceControlMessagesConstants;
import org.chromium.mojo.system.Core;

class PreloadedSharedDictionaryInfoHandle_Internal {

    /**
     * This instance backs the public interface's MANAGER field and is also handed to the
     * control-message helpers in the Stub.
     */
    public static final Interface.Manager<
                    PreloadedSharedDictionaryInfoHandle,
                    PreloadedSharedDictionaryInfoHandle.Proxy>
            MANAGER =
                    new Interface.Manager<
                            PreloadedSharedDictionaryInfoHandle,
                            PreloadedSharedDictionaryInfoHandle.Proxy>() {

                        @Override
                        public String getName() {
                            return "network.mojom.PreloadedSharedDictionaryInfoHandle";
                        }

                        @Override
                        public int getVersion() {
                            return 0;
                        }

                        @Override
                        public PreloadedSharedDictionaryInfoHandle.Proxy buildProxy(
                                Core core, MessageReceiverWithResponder messageReceiver) {
                            return new Proxy(core, messageReceiver);
                        }

                        @Override
                        public Stub buildStub(
                                Core core, PreloadedSharedDictionaryInfoHandle impl) {
                            return new Stub(core, impl);
                        }

                        @Override
                        public PreloadedSharedDictionaryInfoHandle[] buildArray(int size) {
                            // Lets generic binding code create a correctly typed array of the
                            // given size.
                            return new PreloadedSharedDictionaryInfoHandle[size];
                        }
                    };

    /**
     * Dispatches incoming messages for an implementation: accept handles one-way messages and
     * acceptWithResponder handles those that expect a reply.
     */
    static final class Stub extends Interface.Stub<PreloadedSharedDictionaryInfoHandle> {

        Stub(Core core, PreloadedSharedDictionaryInfoHandle impl) {
            super(core, impl);
        }

        @Override
        public boolean accept(Message message) {
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                MessageHeader header = messageWithHeader.getHeader();
                // Only the sync flag is taken from the header; the other expected flags are fixed
                // to none, and validateHeader checks the header against them.
                int flags = MessageHeader.NO_FLAG;
                if (header.hasFlag(MessageHeader.MESSAGE_IS_SYNC_FLAG)) {
                    flags = flags | MessageHeader.MESSAGE_IS_SYNC_FLAG;
                }
                if (!header.validateHeader(flags)) {
                    return false;
                }
                switch (header.getType()) {
                    // Interface control message: run or close pipe.
                    case InterfaceControlMessagesConstants.RUN_OR_CLOSE_PIPE_MESSAGE_ID:
                        // The helper acts on the control request using this interface's MANAGER;
                        // this path has no receiver, so no reply is sent.
                        return InterfaceControlMessagesHelper.handleRunOrClosePipe(
                                PreloadedSharedDictionaryInfoHandle_Internal.MANAGER,
                                messageWithHeader);
                    default:
                        // Any other message id is refused, since the interface defines no methods.
                        return false;
                }
            } catch (DeserializationException e) {
                // A malformed message is logged to standard error and refused instead of letting
                // the exception propagate.
                System.err.println(e.toString());
                return false;
            }
        }

        @Override
        public boolean acceptWithResponder(
                Message message, MessageReceiver receiver) {
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                MessageHeader header = messageWithHeader.getHeader();
                // On this path the expects-response flag is required, plus the sync flag if the
                // header has it.
                int flags = MessageHeader.MESSAGE_EXPECTS_RESPONSE_FLAG;
                if (header.hasFlag(MessageHeader.MESSAGE_IS_SYNC_FLAG)) {
                    flags = flags | MessageHeader.MESSAGE_IS_SYNC_FLAG;
                }
                if (!header.validateHeader(flags)) {
                    return false;
                }
                switch (header.getType()) {
                    // Interface control message: run.
                    case InterfaceControlMessagesConstants.RUN_MESSAGE_ID:
                        // RUN is given the core and the receiver so the helper can send its reply
                        // back.
                        return InterfaceControlMessagesHelper.handleRun(
                                getCore(),
                                PreloadedSharedDictionaryInfoHandle_Internal.MANAGER,
                                messageWithHeader,
                                receiver);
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
     * Carries no methods of its own; the base class holds the core and the message receiver.
     */
    static final class Proxy extends Interface.AbstractProxy
            implements PreloadedSharedDictionaryInfoHandle.Proxy {

        Proxy(Core core, MessageReceiverWithResponder messageReceiver) {
            super(core, messageReceiver);
        }
    }
}
