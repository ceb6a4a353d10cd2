/*
 * Binds blink.mojom.NavigationStateKeepAliveHandle, an interface with no methods of its own, to
 * Mojo messages. Proxy adds nothing beyond the base proxy, and Stub only answers interface control
 * messages, using MANAGER to identify the interface. Any other incoming message is rejected, so
 * the pipe's existence is the only thing this binding conveys.
 */
package org.chromium.blink.mojom;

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

@SuppressWarnings({"unused", "deprecation"})
class NavigationStateKeepAliveHandle_Internal {

    // Reports the interface name and version 0 and builds the Proxy, the Stub and typed arrays;
    // Stub hands it to the control-message helper.
    public static final Interface.Manager<NavigationStateKeepAliveHandle, NavigationStateKeepAliveHandle.Proxy>
            MANAGER =
                    new Interface.Manager<NavigationStateKeepAliveHandle, NavigationStateKeepAliveHandle.Proxy>() {

                        @Override
                        public String getName() {
                            return "blink.mojom.NavigationStateKeepAliveHandle";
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
                                Core core, NavigationStateKeepAliveHandle impl) {
                            return new Stub(core, impl);
                        }

                        @Override
                        public NavigationStateKeepAliveHandle[] buildArray(int size) {
                            return new NavigationStateKeepAliveHandle[size];
                        }
                    };

    // Since the interface has no methods, the implementation is held but never called from here.
    static final class Stub extends Interface.Stub<NavigationStateKeepAliveHandle> {

        Stub(Core core, NavigationStateKeepAliveHandle impl) {
            super(core, impl);
        }

        @Override
        public boolean accept(Message message) {
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                MessageHeader header = messageWithHeader.getHeader();
                // Only the sync bit is mirrored from the incoming header, so validation passes
                // whether or not the message was sent sync.
                int flags = MessageHeader.NO_FLAG;
                if (header.hasFlag(MessageHeader.MESSAGE_IS_SYNC_FLAG)) {
                    flags |= MessageHeader.MESSAGE_IS_SYNC_FLAG;
                }
                if (!header.validateHeader(flags)) {
                    return false;
                }
                boolean handled = false;
                switch (header.getType()) {
                    // The run-or-close-pipe control message is the only one accepted on this path.
                    case InterfaceControlMessagesConstants.RUN_OR_CLOSE_PIPE_MESSAGE_ID:
                        handled =
                                InterfaceControlMessagesHelper.handleRunOrClosePipe(
                                        NavigationStateKeepAliveHandle_Internal.MANAGER, messageWithHeader);
                        break;
                    // Any other message type is left unhandled and accept returns false.
                    default:
                        break;
                }
                return handled;
            } catch (DeserializationException e) {
                // Decoding errors in a control message are logged to standard error and reported
                // as rejected.
                System.err.println(e.toString());
                return false;
            }
        }

        @Override
        public boolean acceptWithResponder(Message message, MessageReceiver receiver) {
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                MessageHeader header = messageWithHeader.getHeader();
                // The responder path requires the expects-response flag, with the sync bit
                // mirrored as in accept.
                int flags = MessageHeader.MESSAGE_EXPECTS_RESPONSE_FLAG;
                if (header.hasFlag(MessageHeader.MESSAGE_IS_SYNC_FLAG)) {
                    flags |= MessageHeader.MESSAGE_IS_SYNC_FLAG;
                }
                if (!header.validateHeader(flags)) {
                    return false;
                }
                boolean handled = false;
                switch (header.getType()) {
                    // The helper gets the core and receiver so it can send the reply to the RUN
                    // control message.
                    case InterfaceControlMessagesConstants.RUN_MESSAGE_ID:
                        handled =
                                InterfaceControlMessagesHelper.handleRun(
                                        getCore(),
                                        NavigationStateKeepAliveHandle_Internal.MANAGER,
                                        messageWithHeader,
                                        receiver);
                        break;
                    default:
                        break;
                }
                return handled;
            } catch (DeserializationException e) {
                System.err.println(e.toString());
                return false;
            }
        }
    }

    // Has no methods of its own; everything it does comes from the base proxy.
    static final class Proxy extends Interface.AbstractProxy
            implements NavigationStateKeepAliveHandle.Proxy {

        Proxy(Core core, MessageReceiverWithResponder messageReceiver) {
            super(core, messageReceiver);
        }
    }

}
