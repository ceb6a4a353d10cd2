/*
 * Carries the AnnotationAgentHost mojom interface, which has one one-way method,
 * didFinishAttachment, taking a rect and an int. MANAGER builds a Proxy that serializes the two
 * arguments into a params struct under ordinal 0 and a Stub that validates incoming headers,
 * decodes that struct and calls the implementation. The responder path serves only the interface
 * control run message, since the method sends no reply.
 */
package org.chromium.blink.mojom;

import java.nio.ByteBuffer;
import java.util.ArrayList;

import org.chromium.gfx.mojom.Rect;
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

class AnnotationAgentHost_Internal {
    /**
     * Names the interface, reports version 0 and builds the Proxy, Stub and arrays; both stub
     * paths hand it to the control-message helpers.
     */
    public static final Interface.Manager<AnnotationAgentHost, AnnotationAgentHost.Proxy> MANAGER =
            new Interface.Manager<AnnotationAgentHost, AnnotationAgentHost.Proxy>() {
                @Override
                public String getName() {
                    return "blink.mojom.AnnotationAgentHost";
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
                public Stub buildStub(Core core, AnnotationAgentHost impl) {
                    return new Stub(core, impl);
                }

                @Override
                public AnnotationAgentHost[] buildArray(int size) {
                    return new AnnotationAgentHost[size];
                }
            };

    /**
     * Type number written by Proxy and matched by Stub; it is the only method ordinal here.
     */
    private static final int DID_FINISH_ATTACHMENT_ORDINAL = 0;

    static final class Stub extends Interface.Stub<AnnotationAgentHost> {
        Stub(Core core, AnnotationAgentHost impl) {
            super(core, impl);
        }

        /**
         * One-way path: the header must carry no flags besides a possible sync bit, which is
         * copied into the expected flags before validateHeader. Ordinal 0 decodes the params and
         * forwards rect and value; the pipe control message goes to the helper; any other type
         * returns false.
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
                    case DID_FINISH_ATTACHMENT_ORDINAL: {
                        AnnotationAgentHostDidFinishAttachmentParams data = AnnotationAgentHostDidFinishAttachmentParams.deserialize(messageWithHeader.getPayload());
                        getImpl().didFinishAttachment(data.rect, data.value);
                        return true;
                    }
                    // Run-or-close-pipe control message.
                    case InterfaceControlMessagesConstants.RUN_OR_CLOSE_PIPE_MESSAGE_ID:
                        return InterfaceControlMessagesHelper.handleRunOrClosePipe(MANAGER, messageWithHeader);
                    default:
                        return false;
                }
            } catch (DeserializationException e) {
                // A payload that fails to decode is printed to standard error and reported as
                // unhandled with false; exceptions of other types are not caught here.
                System.err.println(e.toString());
                return false;
            }
        }

        /**
         * Reply-expecting path. didFinishAttachment has no reply, so ordinal 0 is not matched here
         * and returns false; only the control run message, answered through receiver, is handled.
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
     * Client side of the single method: fills a params struct and sends it with accept under a
     * header holding only the ordinal, with no request id or callback.
     */
    static final class Proxy extends Interface.AbstractProxy implements AnnotationAgentHost.Proxy {
        Proxy(Core core, MessageReceiverWithResponder messageReceiver) {
            super(core, messageReceiver);
        }

        @Override
        public void didFinishAttachment(Rect rect, int value) {
            AnnotationAgentHostDidFinishAttachmentParams _message = new AnnotationAgentHostDidFinishAttachmentParams();
            _message.rect = rect;
            _message.value = value;
            getProxyHandler().getMessageReceiver().accept(_message.serializeWithHeader(getProxyHandler().getCore(), new MessageHeader(DID_FINISH_ATTACHMENT_ORDINAL)));
        }
    }

    /**
     * Payload layout: 8-byte header, rect pointer at offset 8 and the int at offset 16; 8 + 8 + 4
     * is 20 bytes, padded to the 8-byte multiple 24 that STRUCT_SIZE holds.
     */
    static final class AnnotationAgentHostDidFinishAttachmentParams extends Struct {
        private static final int STRUCT_SIZE = 24;
        private static final DataHeader[] VERSION_ARRAY = {new DataHeader(24, 0)};
        private static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];
        public Rect rect;
        public int value;

        private AnnotationAgentHostDidFinishAttachmentParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public AnnotationAgentHostDidFinishAttachmentParams() {
            this(0);
        }

        public static AnnotationAgentHostDidFinishAttachmentParams deserialize(Message message) {
            return decode(new Decoder(message));
        }

        public static AnnotationAgentHostDidFinishAttachmentParams deserialize(ByteBuffer data) {
            return deserialize(new Message(data, new ArrayList<>()));
        }

        /**
         * Returns null for a null decoder. Otherwise it validates the header against the single
         * version entry, reads the rect through a pointer at 8 with nullable false and the int at
         * 16, and restores the depth counter in finally even if a read throws.
         */
        public static AnnotationAgentHostDidFinishAttachmentParams decode(Decoder decoder) {
            if (decoder == null) {
                return null;
            }
            decoder.increaseStackDepth();
            AnnotationAgentHostDidFinishAttachmentParams result;
            try {
                DataHeader mainDataHeader = decoder.readAndValidateDataHeader(VERSION_ARRAY);
                int elementsOrVersion = mainDataHeader.elementsOrVersion;
                result = new AnnotationAgentHostDidFinishAttachmentParams(elementsOrVersion);
                result.rect = Rect.decode(decoder.readPointer(8, false));
                result.value = decoder.readInt(16);
            } finally {
                decoder.decreaseStackDepth();
            }
            return result;
        }

        /**
         * Writes the header, then rect at 8 and value at 16, the offsets decode reads; moving
         * either on one side only would misread the other field.
         */
        @Override
        protected final void encode(Encoder encoder) {
            Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
            encoder0.encode(this.rect, 8, false);
            encoder0.encode(this.value, 16);
        }
    }
}
