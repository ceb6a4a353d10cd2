/*
 * Sends one one-way call of a CrossOriginOpenerPolicyReporter, queueAccessReport, over a Mojo
 * pipe, carrying an int access type, a property string, a SourceLocation struct and a line string.
 * Proxy packs those four values into a 40-byte params struct and sends it with an ordinal-only
 * header. Stub.accept validates the header, decodes the struct and calls the implementation with
 * the fields in the same order. acceptWithResponder answers only the run control message, so no
 * reporter call ever gets a reply.
 */
package org.chromium.network.mojom;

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

class CrossOriginOpenerPolicyReporter_Internal {
    /**
     * Names the interface for the bindings at version 0 and builds its Proxy and Stub.
     */
    public static final Interface.Manager<CrossOriginOpenerPolicyReporter, CrossOriginOpenerPolicyReporter.Proxy> MANAGER =
            new Interface.Manager<CrossOriginOpenerPolicyReporter, CrossOriginOpenerPolicyReporter.Proxy>() {
                @Override
                public String getName() {
                    return "network.mojom.CrossOriginOpenerPolicyReporter";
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
                public Stub buildStub(Core core, CrossOriginOpenerPolicyReporter impl) {
                    return new Stub(core, impl);
                }

                @Override
                public CrossOriginOpenerPolicyReporter[] buildArray(int size) {
                    return new CrossOriginOpenerPolicyReporter[size];
                }
            };

    /**
     * The only method ordinal; Proxy headers and the Stub's switch must use the same value.
     */
    private static final int QUEUE_ACCESS_REPORT_ORDINAL = 0;

    static final class Stub extends Interface.Stub<CrossOriginOpenerPolicyReporter> {
        Stub(Core core, CrossOriginOpenerPolicyReporter impl) {
            super(core, impl);
        }

        @Override
        public boolean accept(Message message) {
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                MessageHeader header = messageWithHeader.getHeader();
                // Copying just the sync bit means a queueAccessReport sent with an
                // expects-response flag is rejected here.
                int flags = MessageHeader.NO_FLAG;
                if (header.hasFlag(MessageHeader.MESSAGE_IS_SYNC_FLAG)) {
                    flags |= MessageHeader.MESSAGE_IS_SYNC_FLAG;
                }
                if (!header.validateHeader(flags)) return false;
                switch(header.getType()) {
                    case QUEUE_ACCESS_REPORT_ORDINAL: {
                        // Decoding validates the header and reads each field; if a non-nullable
                        // string or the location is absent, decoding throws and the implementation
                        // is not called.
                        CrossOriginOpenerPolicyReporterQueueAccessReportParams data = CrossOriginOpenerPolicyReporterQueueAccessReportParams.deserialize(messageWithHeader.getPayload());
                        getImpl().queueAccessReport(data.accessType, data.property, data.location, data.line);
                        return true;
                    }
                    // Run-or-close-pipe control message.
                    case InterfaceControlMessagesConstants.RUN_OR_CLOSE_PIPE_MESSAGE_ID:
                        return InterfaceControlMessagesHelper.handleRunOrClosePipe(MANAGER, messageWithHeader);
                    default:
                        return false;
                }
            } catch (DeserializationException e) {
                System.err.println(e.toString());
                return false;
            }
        }

        /**
         * No method of this interface replies, so only the run control message is served;
         * everything else returns false.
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

    static final class Proxy extends Interface.AbstractProxy implements CrossOriginOpenerPolicyReporter.Proxy {
        Proxy(Core core, MessageReceiverWithResponder messageReceiver) {
            super(core, messageReceiver);
        }

        @Override
        public void queueAccessReport(int accessType, String property, SourceLocation location, String line) {
            CrossOriginOpenerPolicyReporterQueueAccessReportParams _message = new CrossOriginOpenerPolicyReporterQueueAccessReportParams();
            _message.accessType = accessType;
            _message.property = property;
            _message.location = location;
            _message.line = line;
            // No request id or response flag is set and nothing comes back; the method returns as
            // soon as the receiver has taken the message.
            getProxyHandler().getMessageReceiver().accept(_message.serializeWithHeader(getProxyHandler().getCore(), new MessageHeader(QUEUE_ACCESS_REPORT_ORDINAL)));
        }
    }

    /**
     * Layout is an 8-byte header, accessType at 8 with 4 bytes of padding, then pointers at 16 for
     * property, 24 for location and 32 for line, giving 8 + 8 + 3 × 8 = 40 bytes.
     */
    static final class CrossOriginOpenerPolicyReporterQueueAccessReportParams extends Struct {
        private static final int STRUCT_SIZE = 40;
        private static final DataHeader[] VERSION_ARRAY = {new DataHeader(40, 0)};
        private static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];
        public int accessType;
        public String property;
        public SourceLocation location;
        public String line;

        private CrossOriginOpenerPolicyReporterQueueAccessReportParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public CrossOriginOpenerPolicyReporterQueueAccessReportParams() {
            this(0);
        }

        public static CrossOriginOpenerPolicyReporterQueueAccessReportParams deserialize(Message message) {
            return decode(new Decoder(message));
        }

        public static CrossOriginOpenerPolicyReporterQueueAccessReportParams deserialize(ByteBuffer data) {
            return deserialize(new Message(data, new ArrayList<>()));
        }

        public static CrossOriginOpenerPolicyReporterQueueAccessReportParams decode(Decoder decoder) {
            if (decoder == null) {
                return null;
            }
            decoder.increaseStackDepth();
            CrossOriginOpenerPolicyReporterQueueAccessReportParams result;
            try {
                DataHeader mainDataHeader = decoder.readAndValidateDataHeader(VERSION_ARRAY);
                int elementsOrVersion = mainDataHeader.elementsOrVersion;
                result = new CrossOriginOpenerPolicyReporterQueueAccessReportParams(elementsOrVersion);
                // Offsets here must match encode: the int at 8, then three pointers at 16, 24 and
                // 32.
                result.accessType = decoder.readInt(8);
                // false marks each string and the location as non-nullable, so a null in any of
                // them fails decoding.
                result.property = decoder.readString(16, false);
                result.location = SourceLocation.decode(decoder.readPointer(24, false));
                result.line = decoder.readString(32, false);
            } finally {
                decoder.decreaseStackDepth();
            }
            return result;
        }

        @Override
        protected final void encode(Encoder encoder) {
            Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
            // The encoder writes at the same offsets, so reordering the fields means changing both
            // methods together.
            encoder0.encode(this.accessType, 8);
            encoder0.encode(this.property, 16, false);
            encoder0.encode(this.location, 24, false);
            encoder0.encode(this.line, 32, false);
        }
    }
}
