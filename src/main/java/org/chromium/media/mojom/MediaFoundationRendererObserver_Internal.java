/*
 * Binds the method-less MediaFoundationRendererObserver interface to mojo messages. MANAGER builds
 * a Proxy that adds nothing to AbstractProxy and a Stub whose two entry points serve only
 * interface control messages. Every other message type is refused with false.
 */
package org.chromium.media.mojom;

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

class MediaFoundationRendererObserver_Internal {
    /**
     * Its name and version 0 are what the control-message helpers in Stub receive along with this
     * manager.
     */
    public static final Interface.Manager<MediaFoundationRendererObserver, MediaFoundationRendererObserver.Proxy> MANAGER =
            new Interface.Manager<MediaFoundationRendererObserver, MediaFoundationRendererObserver.Proxy>() {

                @Override
                public String getName() {
                    return "media.mojom.MediaFoundationRendererObserver";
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
                        Core core, MediaFoundationRendererObserver impl) {
                    return new Stub(core, impl);
                }

                @Override
                public MediaFoundationRendererObserver[] buildArray(int size) {
                    return new MediaFoundationRendererObserver[size];
                }
            };

    
    /**
     * There are no methods to forward, so the proxy only carries what AbstractProxy provides.
     */
    static final class Proxy extends Interface.AbstractProxy
            implements MediaFoundationRendererObserver.Proxy {

        Proxy(Core core, MessageReceiverWithResponder messageReceiver) {
            super(core, messageReceiver);
        }
    }

    /**
     * Receives messages for an implementation; since the interface has no methods, the
     * implementation is never called from here.
     */
    static final class Stub extends Interface.Stub<MediaFoundationRendererObserver> {

        Stub(Core core, MediaFoundationRendererObserver impl) {
            super(core, impl);
        }

        @Override
        public boolean accept(Message message) {
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                MessageHeader header = messageWithHeader.getHeader();
                int flags = MessageHeader.NO_FLAG;
                // The sync bit is mirrored from the header so that sync and async messages both
                // pass the flag check.
                if (header.hasFlag(MessageHeader.MESSAGE_IS_SYNC_FLAG)) {
                    flags |= MessageHeader.MESSAGE_IS_SYNC_FLAG;
                }
                if (!header.validateHeader(flags)) {
                    return false;
                }
                switch(header.getType()) {
                    case org.chromium.mojo.bindings.interfacecontrol.InterfaceControlMessagesConstants.RUN_OR_CLOSE_PIPE_MESSAGE_ID:
                        return InterfaceControlMessagesHelper.handleRunOrClosePipe(MANAGER, messageWithHeader);
                    default:
                        return false;
                }
            } catch (DeserializationException e) {
                // A DeserializationException is printed to stderr and the message refused, not
                // rethrown.
                System.err.println(e.toString());
                return false;
            }
        }

        @Override
        public boolean acceptWithResponder(Message message, MessageReceiver receiver) {
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                MessageHeader header = messageWithHeader.getHeader();
                // The expects-response bit is required here, and the sync bit is optional.
                int flags = MessageHeader.MESSAGE_EXPECTS_RESPONSE_FLAG;
                if (header.hasFlag(MessageHeader.MESSAGE_IS_SYNC_FLAG)) {
                    flags |= MessageHeader.MESSAGE_IS_SYNC_FLAG;
                }
                if (!header.validateHeader(flags)) {
                    return false;
                }
                switch(header.getType()) {
                    
                    case org.chromium.mojo.bindings.interfacecontrol.InterfaceControlMessagesConstants.RUN_MESSAGE_ID:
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

}
