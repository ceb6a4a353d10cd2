/*
 * Carries two one-way calls of a CrossOriginEmbedderPolicyReporter across a Mojo pipe. The first
 * is queueCorpViolationReport, which sends a URL, an int disposition and a report-only flag; the
 * second is clone, which hands a new InterfaceRequest for the same interface to the
 * implementation. Proxy packs the arguments into a params struct and sends it with a plain header
 * holding the ordinal, expecting no reply. Stub.accept validates the header, decodes the struct
 * matching the ordinal and calls the implementation. acceptWithResponder serves only the run
 * control message, since neither call has a response. Ordinals and struct offsets are shared by
 * both sides.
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
import org.chromium.mojo.bindings.InterfaceRequest;
import org.chromium.mojo.bindings.Message;
import org.chromium.mojo.bindings.MessageHeader;
import org.chromium.mojo.bindings.MessageReceiver;
import org.chromium.mojo.bindings.MessageReceiverWithResponder;
import org.chromium.mojo.bindings.ServiceMessage;
import org.chromium.mojo.bindings.Struct;
import org.chromium.mojo.bindings.interfacecontrol.InterfaceControlMessagesConstants;
import org.chromium.mojo.system.Core;
import org.chromium.url.mojom.Url;

class CrossOriginEmbedderPolicyReporter_Internal {
    /**
     * Exposes the interface name and version 0 to the bindings and builds the Proxy or Stub for a
     * given Core and receiver or implementation.
     */
    public static final Interface.Manager<CrossOriginEmbedderPolicyReporter, CrossOriginEmbedderPolicyReporter.Proxy> MANAGER =
            new Interface.Manager<CrossOriginEmbedderPolicyReporter, CrossOriginEmbedderPolicyReporter.Proxy>() {
                @Override
                public String getName() {
                    return "network.mojom.CrossOriginEmbedderPolicyReporter";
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
                public Stub buildStub(Core core, CrossOriginEmbedderPolicyReporter impl) {
                    return new Stub(core, impl);
                }

                @Override
                public CrossOriginEmbedderPolicyReporter[] buildArray(int size) {
                    return new CrossOriginEmbedderPolicyReporter[size];
                }
            };

    /**
     * Wire message types; each value is used both in the Proxy's header and in the Stub's switch,
     * so renumbering one side alone would route calls to the wrong method.
     */
    private static final int QUEUE_CORP_VIOLATION_REPORT_ORDINAL = 0;
    private static final int CLONE_ORDINAL = 1;

    static final class Stub extends Interface.Stub<CrossOriginEmbedderPolicyReporter> {
        Stub(Core core, CrossOriginEmbedderPolicyReporter impl) {
            super(core, impl);
        }

        /**
         * One-way path: both reporter calls arrive here, along with the run-or-close-pipe control
         * message.
         */
        @Override
        public boolean accept(Message message) {
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                MessageHeader header = messageWithHeader.getHeader();
                // Only the sync bit is taken over from the header, so a message flagged as
                // expecting a response does not pass validation on this path.
                int flags = MessageHeader.NO_FLAG;
                if (header.hasFlag(MessageHeader.MESSAGE_IS_SYNC_FLAG)) {
                    flags |= MessageHeader.MESSAGE_IS_SYNC_FLAG;
                }
                if (!header.validateHeader(flags)) return false;
                switch(header.getType()) {
                    case QUEUE_CORP_VIOLATION_REPORT_ORDINAL: {
                        // Decoding checks the struct header and reads the URL, disposition and
                        // flag; any decoding error skips the implementation and falls to the catch
                        // below.
                        CrossOriginEmbedderPolicyReporterQueueCorpViolationReportParams data = CrossOriginEmbedderPolicyReporterQueueCorpViolationReportParams.deserialize(messageWithHeader.getPayload());
                        getImpl().queueCorpViolationReport(data.blockedUrl, data.disposition, data.reportOnly);
                        return true;
                    }
                    case CLONE_ORDINAL: {
                        CrossOriginEmbedderPolicyReporterCloneParams data = CrossOriginEmbedderPolicyReporterCloneParams.deserialize(messageWithHeader.getPayload());
                        // The decoded InterfaceRequest is passed on as is; binding it is left to
                        // the implementation.
                        getImpl().clone(data.receiver);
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
         * Only the run control message is answered here; a reporter ordinal sent with the
         * expects-response flag reaches the default case and returns false.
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
     * Caller-side handle; both methods return right after the message is handed to the pipe
     * receiver, with no completion signal.
     */
    static final class Proxy extends Interface.AbstractProxy implements CrossOriginEmbedderPolicyReporter.Proxy {
        Proxy(Core core, MessageReceiverWithResponder messageReceiver) {
            super(core, messageReceiver);
        }

        @Override
        public void queueCorpViolationReport(Url blockedUrl, int disposition, boolean reportOnly) {
            CrossOriginEmbedderPolicyReporterQueueCorpViolationReportParams _message = new CrossOriginEmbedderPolicyReporterQueueCorpViolationReportParams();
            _message.blockedUrl = blockedUrl;
            _message.disposition = disposition;
            _message.reportOnly = reportOnly;
            // The one-argument MessageHeader carries only the ordinal, with no response flag,
            // which is what the Stub's accept path validates.
            getProxyHandler().getMessageReceiver().accept(_message.serializeWithHeader(getProxyHandler().getCore(), new MessageHeader(QUEUE_CORP_VIOLATION_REPORT_ORDINAL)));
        }

        @Override
        public void clone(InterfaceRequest<CrossOriginEmbedderPolicyReporter> receiver) {
            CrossOriginEmbedderPolicyReporterCloneParams _message = new CrossOriginEmbedderPolicyReporterCloneParams();
            _message.receiver = receiver;
            // Like queueCorpViolationReport, this goes out with an ordinal-only header and gets no
            // reply.
            getProxyHandler().getMessageReceiver().accept(_message.serializeWithHeader(getProxyHandler().getCore(), new MessageHeader(CLONE_ORDINAL)));
        }
    }

    /**
     * Layout is an 8-byte header, the URL pointer at 8, the disposition int at 16 and report-only
     * as bit 0 of byte 20, padded to 24 bytes.
     */
    static final class CrossOriginEmbedderPolicyReporterQueueCorpViolationReportParams extends Struct {
        private static final int STRUCT_SIZE = 24;
        private static final DataHeader[] VERSION_ARRAY = {new DataHeader(24, 0)};
        private static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];
        public Url blockedUrl;
        public int disposition;
        public boolean reportOnly;

        private CrossOriginEmbedderPolicyReporterQueueCorpViolationReportParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public CrossOriginEmbedderPolicyReporterQueueCorpViolationReportParams() {
            this(0);
        }

        public static CrossOriginEmbedderPolicyReporterQueueCorpViolationReportParams deserialize(Message message) {
            return decode(new Decoder(message));
        }

        public static CrossOriginEmbedderPolicyReporterQueueCorpViolationReportParams deserialize(ByteBuffer data) {
            return deserialize(new Message(data, new ArrayList<>()));
        }

        public static CrossOriginEmbedderPolicyReporterQueueCorpViolationReportParams decode(Decoder decoder) {
            if (decoder == null) {
                return null;
            }
            decoder.increaseStackDepth();
            CrossOriginEmbedderPolicyReporterQueueCorpViolationReportParams result;
            try {
                DataHeader mainDataHeader = decoder.readAndValidateDataHeader(VERSION_ARRAY);
                int elementsOrVersion = mainDataHeader.elementsOrVersion;
                result = new CrossOriginEmbedderPolicyReporterQueueCorpViolationReportParams(elementsOrVersion);
                // Non-nullable pointer, so the URL struct must be present for decoding to succeed.
                result.blockedUrl = Url.decode(decoder.readPointer(8, false));
                // The disposition is read as a raw int with no range check here, so the value the
                // sender wrote reaches the implementation unchanged.
                result.disposition = decoder.readInt(16);
                // The second argument 0 selects bit 0 within byte 20.
                result.reportOnly = decoder.readBoolean(20, 0);
            } finally {
                decoder.decreaseStackDepth();
            }
            return result;
        }

        @Override
        protected final void encode(Encoder encoder) {
            // Offsets 8, 16 and 20 with bit 0 must mirror decode exactly, or the other side reads
            // fields from the wrong bytes.
            Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
            encoder0.encode(this.blockedUrl, 8, false);
            encoder0.encode(this.disposition, 16);
            encoder0.encode(this.reportOnly, 20, 0);
        }
    }

    /**
     * Sixteen bytes: the header plus the slot at offset 8 holding the interface request.
     */
    static final class CrossOriginEmbedderPolicyReporterCloneParams extends Struct {
        private static final int STRUCT_SIZE = 16;
        private static final DataHeader[] VERSION_ARRAY = {new DataHeader(16, 0)};
        private static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];
        public InterfaceRequest<CrossOriginEmbedderPolicyReporter> receiver;

        private CrossOriginEmbedderPolicyReporterCloneParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public CrossOriginEmbedderPolicyReporterCloneParams() {
            this(0);
        }

        public static CrossOriginEmbedderPolicyReporterCloneParams deserialize(Message message) {
            return decode(new Decoder(message));
        }

        public static CrossOriginEmbedderPolicyReporterCloneParams deserialize(ByteBuffer data) {
            return deserialize(new Message(data, new ArrayList<>()));
        }

        public static CrossOriginEmbedderPolicyReporterCloneParams decode(Decoder decoder) {
            if (decoder == null) {
                return null;
            }
            decoder.increaseStackDepth();
            CrossOriginEmbedderPolicyReporterCloneParams result;
            try {
                DataHeader mainDataHeader = decoder.readAndValidateDataHeader(VERSION_ARRAY);
                int elementsOrVersion = mainDataHeader.elementsOrVersion;
                result = new CrossOriginEmbedderPolicyReporterCloneParams(elementsOrVersion);
                // false makes the request non-nullable, so a message with no pipe in that slot
                // fails decoding.
                result.receiver = decoder.readInterfaceRequest(8, false);
            } finally {
                decoder.decreaseStackDepth();
            }
            return result;
        }

        @Override
        protected final void encode(Encoder encoder) {
            Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
            // Written at the same offset 8, and with the same non-nullable setting, that decode
            // reads.
            encoder0.encode(this.receiver, 8, false);
        }
    }
}
