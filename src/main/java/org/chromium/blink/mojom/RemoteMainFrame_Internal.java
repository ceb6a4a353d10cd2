/*
 * Binds a one-method interface to its message form. MANAGER names it and builds the caller-side
 * Proxy and the receiving Stub. The Proxy's updateTextAutosizerPageInfo packs its argument into a
 * params struct and sends it one-way under ordinal 0. The Stub validates the header, decodes that
 * struct and calls the implementation. Since no method expects a reply, acceptWithResponder serves
 * only the run control message.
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

class RemoteMainFrame_Internal {
    /**
     * The name and version 0 identify the interface, and the Stub hands MANAGER to the
     * control-message helpers.
     */
    public static final Interface.Manager<RemoteMainFrame, RemoteMainFrame.Proxy> MANAGER =
            new Interface.Manager<RemoteMainFrame, RemoteMainFrame.Proxy>() {
                @Override
                public String getName() {
                    return "blink.mojom.RemoteMainFrame";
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
                public Stub buildStub(Core core, RemoteMainFrame impl) {
                    return new Stub(core, impl);
                }

                @Override
                public RemoteMainFrame[] buildArray(int size) {
                    return new RemoteMainFrame[size];
                }
            };

    /**
     * The sole method ordinal. The Proxy writes it into the header and the Stub matches on it, so
     * both sides must agree on it.
     */
    private static final int UPDATE_TEXT_AUTOSIZER_PAGE_INFO_ORDINAL = 0;

    /**
     * Dispatches incoming messages to the implementation, refusing with false anything it cannot
     * validate or decode.
     */
    static final class Stub extends Interface.Stub<RemoteMainFrame> {
        Stub(Core core, RemoteMainFrame impl) {
            super(core, impl);
        }

        @Override
        public boolean accept(Message message) {
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                MessageHeader header = messageWithHeader.getHeader();
                // The sync flag is copied into the expected flags only when the header has it.
                // Otherwise the header is checked against no flags at all.
                int flags = MessageHeader.NO_FLAG;
                if (header.hasFlag(MessageHeader.MESSAGE_IS_SYNC_FLAG)) {
                    flags |= MessageHeader.MESSAGE_IS_SYNC_FLAG;
                }
                if (!header.validateHeader(flags)) return false;
                switch(header.getType()) {
                    case UPDATE_TEXT_AUTOSIZER_PAGE_INFO_ORDINAL: {
                        // A malformed payload throws here, before the implementation sees
                        // anything.
                        RemoteMainFrameUpdateTextAutosizerPageInfoParams data = RemoteMainFrameUpdateTextAutosizerPageInfoParams.deserialize(messageWithHeader.getPayload());
                        getImpl().updateTextAutosizerPageInfo(data.remotePageInfo);
                        return true;
                    }
                    // Run-or-close-pipe control message.
                    case InterfaceControlMessagesConstants.RUN_OR_CLOSE_PIPE_MESSAGE_ID:
                        // Run-or-close-pipe is delegated to the shared helper, which uses MANAGER.
                        return InterfaceControlMessagesHelper.handleRunOrClosePipe(MANAGER, messageWithHeader);
                    default:
                        // Unknown ordinals are refused.
                        return false;
                }
            } catch (DeserializationException e) {
                // Decode errors are printed to standard error and reported as false instead of
                // being rethrown.
                System.err.println(e.toString());
                return false;
            }
        }

        @Override
        public boolean acceptWithResponder(Message message, MessageReceiver receiver) {
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                MessageHeader header = messageWithHeader.getHeader();
                // The response flag is required, and sync is added only if present.
                int flags = MessageHeader.MESSAGE_EXPECTS_RESPONSE_FLAG;
                if (header.hasFlag(MessageHeader.MESSAGE_IS_SYNC_FLAG)) {
                    flags |= MessageHeader.MESSAGE_IS_SYNC_FLAG;
                }
                if (!header.validateHeader(flags)) return false;
                // No interface method expects a reply, so only the run control message can be
                // accepted here. The update ordinal falls to default.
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
     * Caller side: the single method packs its argument into the params struct and sends it
     * through the proxy handler's receiver.
     */
    static final class Proxy extends Interface.AbstractProxy implements RemoteMainFrame.Proxy {
        Proxy(Core core, MessageReceiverWithResponder messageReceiver) {
            super(core, messageReceiver);
        }

        @Override
        public void updateTextAutosizerPageInfo(TextAutosizerPageInfo remotePageInfo) {
            RemoteMainFrameUpdateTextAutosizerPageInfoParams _message = new RemoteMainFrameUpdateTextAutosizerPageInfoParams();
            _message.remotePageInfo = remotePageInfo;
            // The header carries only the ordinal, so nothing waits for a reply.
            getProxyHandler().getMessageReceiver().accept(_message.serializeWithHeader(getProxyHandler().getCore(), new MessageHeader(UPDATE_TEXT_AUTOSIZER_PAGE_INFO_ORDINAL)));
        }
    }

    /**
     * Takes 16 bytes: the 8-byte header and one pointer slot at offset 8 for remotePageInfo.
     */
    static final class RemoteMainFrameUpdateTextAutosizerPageInfoParams extends Struct {
        private static final int STRUCT_SIZE = 16;
        private static final DataHeader[] VERSION_ARRAY = {new DataHeader(16, 0)};
        private static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];
        public TextAutosizerPageInfo remotePageInfo;

        private RemoteMainFrameUpdateTextAutosizerPageInfoParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public RemoteMainFrameUpdateTextAutosizerPageInfoParams() {
            this(0);
        }

        public static RemoteMainFrameUpdateTextAutosizerPageInfoParams deserialize(Message message) {
            return decode(new Decoder(message));
        }

        public static RemoteMainFrameUpdateTextAutosizerPageInfoParams deserialize(ByteBuffer data) {
            return deserialize(new Message(data, new ArrayList<>()));
        }

        public static RemoteMainFrameUpdateTextAutosizerPageInfoParams decode(Decoder decoder) {
            if (decoder == null) {
                return null;
            }
            // Depth is raised before the nested decode and lowered in finally, so it stays
            // balanced if the page info fails to decode.
            decoder.increaseStackDepth();
            RemoteMainFrameUpdateTextAutosizerPageInfoParams result;
            try {
                DataHeader mainDataHeader = decoder.readAndValidateDataHeader(VERSION_ARRAY);
                int elementsOrVersion = mainDataHeader.elementsOrVersion;
                result = new RemoteMainFrameUpdateTextAutosizerPageInfoParams(elementsOrVersion);
                // Reads the nested struct through the pointer at offset 8, which must match the
                // offset encode uses.
                result.remotePageInfo = TextAutosizerPageInfo.decode(decoder.readPointer(8, false));
            } finally {
                decoder.decreaseStackDepth();
            }
            return result;
        }

        @Override
        protected final void encode(Encoder encoder) {
            Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
            // Written at offset 8, where decode reads it back.
            encoder0.encode(this.remotePageInfo, 8, false);
        }
    }
}
