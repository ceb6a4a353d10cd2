/*
 * Joins the AnnotationAgent interface to Mojo messages. MANAGER names the interface and builds a
 * Proxy for the calling side and a Stub for the implementing side. The Proxy turns scrollIntoView
 * into a params struct serialized under ordinal 0, and the Stub validates incoming headers,
 * decodes that struct and calls the implementation. Control messages for running or closing the
 * pipe go to InterfaceControlMessagesHelper. The interface has no method with a reply, so
 * acceptWithResponder handles only the control Run message.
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

class AnnotationAgent_Internal {
    /**
     * The message type the Proxy writes and the Stub switches on; both sides must use the same
     * value.
     */
    private static final int SCROLL_INTO_VIEW_ORDINAL = 0;
    /**
     * Version 0 and the name string are what the control-message helpers receive when they handle
     * Run and RunOrClosePipe for this interface.
     */
    public static final Interface.Manager<AnnotationAgent, AnnotationAgent.Proxy> MANAGER = new Interface.Manager<AnnotationAgent, AnnotationAgent.Proxy>() {

        @Override // org.chromium.mojo.bindings.Interface.Manager
        public String getName() {
            return "blink.mojom.AnnotationAgent";
        }

        @Override // org.chromium.mojo.bindings.Interface.Manager
        public int getVersion() {
            return 0;
        }

        @Override // org.chromium.mojo.bindings.Interface.Manager
        public Proxy buildProxy(Core core, MessageReceiverWithResponder messageReceiver) {
            return new Proxy(core, messageReceiver);
        }

        @Override // org.chromium.mojo.bindings.Interface.Manager
        public Stub buildStub(Core core, AnnotationAgent impl) {
            return new Stub(core, impl);
        }

        @Override // org.chromium.mojo.bindings.Interface.Manager
        public AnnotationAgent[] buildArray(int size) {
            return new AnnotationAgent[size];
        }
    };

    AnnotationAgent_Internal() {
    }

    static final class Proxy extends Interface.AbstractProxy implements AnnotationAgent.Proxy {
        Proxy(Core core, MessageReceiverWithResponder messageReceiver) {
            super(core, messageReceiver);
        }

        @Override // org.chromium.blink.mojom.AnnotationAgent
        public void scrollIntoView(boolean applies_focus) {
            AnnotationAgentScrollIntoViewParams _message = new AnnotationAgentScrollIntoViewParams();
            _message.appliesFocus = applies_focus;
            // Sent through accept with no responder, so the call returns at once and gets no
            // reply.
            getProxyHandler().getMessageReceiver().accept(_message.serializeWithHeader(getProxyHandler().getCore(), new MessageHeader(SCROLL_INTO_VIEW_ORDINAL)));
        }
    }

    static final class Stub extends Interface.Stub<AnnotationAgent> {
        Stub(Core core, AnnotationAgent impl) {
            super(core, impl);
        }

        @Override
        public boolean accept(Message message) {
            // Starts by expecting the sync flag and drops to NO_FLAG when the header lacks it, so
            // the expected flags follow the message's own sync setting.
            int flags = MessageHeader.MESSAGE_IS_SYNC_FLAG;
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                MessageHeader header = messageWithHeader.getHeader();
                if (!header.hasFlag(MessageHeader.MESSAGE_IS_SYNC_FLAG)) {
                    flags = MessageHeader.NO_FLAG;
                }
                if (!header.validateHeader(flags)) {
                    return false;
                }
                // Ordinary method messages go to the switch, while the run-or-close-pipe control
                // message is left to the shared helper.
                if (header.getType() != InterfaceControlMessagesConstants.RUN_OR_CLOSE_PIPE_MESSAGE_ID) {
                    switch (header.getType()) {
                        case SCROLL_INTO_VIEW_ORDINAL:
                            // Decodes the payload into the params struct and passes only its
                            // boolean to the implementation.
                            getImpl().scrollIntoView(AnnotationAgentScrollIntoViewParams.deserialize(messageWithHeader.getPayload()).appliesFocus);
                            return true;
                        // Unknown message types return false, which reports the message as not
                        // handled.
                        default:
                            return false;
                    }
                } else {
                    return InterfaceControlMessagesHelper.handleRunOrClosePipe(AnnotationAgent_Internal.MANAGER, messageWithHeader);
                }
            } catch (DeserializationException e) {
                System.err.println(e.toString());
                return false;
            }
        }

        @Override
        public boolean acceptWithResponder(Message message, MessageReceiver receiver) {
            int flags = MessageHeader.MESSAGE_IS_SYNC_FLAG;
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                MessageHeader header = messageWithHeader.getHeader();
                if (!header.hasFlag(MessageHeader.MESSAGE_IS_SYNC_FLAG)) {
                    flags = MessageHeader.NO_FLAG;
                }
                // Adds the expects-response flag, because only messages awaiting a reply should
                // arrive on this path.
                if (!header.validateHeader(flags | MessageHeader.MESSAGE_EXPECTS_RESPONSE_FLAG)) {
                    return false;
                }
                // Since scrollIntoView sends no reply, the control Run message is the only type
                // handled here and any other type is refused.
                if (header.getType() != InterfaceControlMessagesConstants.RUN_MESSAGE_ID) {
                    return false;
                }
                return InterfaceControlMessagesHelper.handleRun(getCore(), AnnotationAgent_Internal.MANAGER, messageWithHeader, receiver);
            } catch (DeserializationException e) {
                System.err.println(e.toString());
                return false;
            }
        }
    }

    /**
     * The 16-byte layout for scrollIntoView: the 8-byte header, then appliesFocus as bit 0 of byte
     * 8.
     */
    static final class AnnotationAgentScrollIntoViewParams extends Struct {
        private static final int STRUCT_SIZE = 16;
        private static final DataHeader[] VERSION_ARRAY = {new DataHeader(16, 0)};
        private static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];
        public boolean appliesFocus;

        private AnnotationAgentScrollIntoViewParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public AnnotationAgentScrollIntoViewParams() {
            this(0);
        }

        public static AnnotationAgentScrollIntoViewParams deserialize(Message message) {
            return decode(new Decoder(message));
        }

        public static AnnotationAgentScrollIntoViewParams deserialize(ByteBuffer data) {
            return deserialize(new Message(data, new ArrayList()));
        }

        public static AnnotationAgentScrollIntoViewParams decode(Decoder decoder) {
            if (decoder == null) {
                return null;
            }
            decoder.increaseStackDepth();
            try {
                // Keeps the version from the validated header, as the top-level structs do.
                AnnotationAgentScrollIntoViewParams result = new AnnotationAgentScrollIntoViewParams(decoder.readAndValidateDataHeader(VERSION_ARRAY).elementsOrVersion);
                result.appliesFocus = decoder.readBoolean(8, 0);
                return result;
            } finally {
                decoder.decreaseStackDepth();
            }
        }

        @Override // org.chromium.mojo.bindings.Struct
        protected final void encode(Encoder encoder) {
            // Writes the flag to bit 0 of byte 8, the same place decode reads it.
            encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO).encode(this.appliesFocus, 8, 0);
        }
    }
}
