/*
 * Carries DocumentIsolationPolicyReporter calls over Mojo messages. On the calling side, Proxy
 * packs each call's arguments into a params struct and sends it with a header naming the call's
 * ordinal. On the receiving side, Stub validates the header, switches on that ordinal, decodes the
 * matching params struct and invokes the implementation. MANAGER ties the two sides together and
 * is also handed to the control-message helper. Neither call returns a reply, so each travels as a
 * one-way message, and only interface control RUN messages take the responder path.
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

class DocumentIsolationPolicyReporter_Internal {
    /**
     * Factory the bindings use to create proxies, stubs and arrays; getName and getVersion
     * identify the interface, here at version 0.
     */
    public static final Interface.Manager<DocumentIsolationPolicyReporter, DocumentIsolationPolicyReporter.Proxy>
            MANAGER =
                    new Interface.Manager<DocumentIsolationPolicyReporter,
                    DocumentIsolationPolicyReporter.Proxy>() {

                        @Override
                        public String getName() {
                            return "network.mojom.DocumentIsolationPolicyReporter";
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
                        public Stub buildStub(Core core, DocumentIsolationPolicyReporter impl) {
                            return new Stub(core, impl);
                        }

                        @Override
                        public DocumentIsolationPolicyReporter[] buildArray(int size) {
                            return new DocumentIsolationPolicyReporter[size];
                        }
                    };

    /**
     * Proxy writes these ordinals into the message header and Stub's switch matches on them, so
     * both sides must agree; a message carrying any other value is rejected.
     */
    private static final int QUEUE_CORP_VIOLATION_REPORT_ORDINAL = 0;
    private static final int CLONE_ORDINAL = 1;

    static final class DocumentIsolationPolicyReporterQueueCorpViolationReportParams
            extends Struct {

        /**
         * 24 bytes: an 8-byte header, the URL pointer at 8, the destination int at 16, and
         * reportOnly as bit 0 of byte 20, padded to 24.
         */
        private static final int STRUCT_SIZE = 24;
        private static final DataHeader[] VERSION_ARRAY = new DataHeader[] {new DataHeader(24, 0)};
        private static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];

        public Url blockedUrl;
        public int destination;
        public boolean reportOnly;

        private DocumentIsolationPolicyReporterQueueCorpViolationReportParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public DocumentIsolationPolicyReporterQueueCorpViolationReportParams() {
            this(0);
        }

        public static DocumentIsolationPolicyReporterQueueCorpViolationReportParams deserialize(Message message) {
            return decode(new Decoder(message));
        }

        public static DocumentIsolationPolicyReporterQueueCorpViolationReportParams deserialize(ByteBuffer data) {
            return deserialize(new Message(data, new ArrayList<>()));
        }

        public static DocumentIsolationPolicyReporterQueueCorpViolationReportParams decode(Decoder decoder) {
            if (decoder == null) {
                return null;
            }
            // The depth counter is restored in the finally block even when a nested read throws.
            decoder.increaseStackDepth();
            DocumentIsolationPolicyReporterQueueCorpViolationReportParams result;
            try {
                // The header is checked against VERSION_ARRAY before any field is read, and its
                // version is stored on the result.
                DataHeader mainDataHeader = decoder.readAndValidateDataHeader(VERSION_ARRAY);
                int mainDataVersion = mainDataHeader.elementsOrVersion;
                result = new DocumentIsolationPolicyReporterQueueCorpViolationReportParams(mainDataVersion);
                {
                    // Passing false makes the URL pointer required; Url.decode then reads the
                    // nested struct through the decoder for the pointed-to data.
                    Decoder blockedUrlDecoder = decoder.readPointer(8, false);
                    result.blockedUrl = Url.decode(blockedUrlDecoder);
                }

                // The destination is validated as a RequestDestination and then replaced by
                // whatever toKnownValue returns for it.
                result.destination = decoder.readInt(16);
                RequestDestination.validate(result.destination);
                result.destination = RequestDestination.toKnownValue(result.destination);

                // reportOnly occupies bit 0 of the byte at offset 20, the same slot that encode
                // writes it to.
                result.reportOnly = decoder.readBoolean(20, 0);
            } finally {
                decoder.decreaseStackDepth();
            }
            return result;
        }

        @Override
        protected final void encode(Encoder encoder) {
            // Offsets and nullability here mirror decode; changing one side alone makes messages
            // unreadable by the other.
            Encoder structEncoder = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
            structEncoder.encode(blockedUrl, 8, false);
            structEncoder.encode(destination, 16);
            structEncoder.encode(reportOnly, 20, 0);
        }
    }

    static final class DocumentIsolationPolicyReporterCloneParams extends Struct {

        /**
         * 16 bytes: an 8-byte header plus the interface request's handle at offset 8, padded to
         * 16.
         */
        private static final int STRUCT_SIZE = 16;
        private static final DataHeader[] VERSION_ARRAY = new DataHeader[] {new DataHeader(16, 0)};
        private static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];

        public InterfaceRequest<DocumentIsolationPolicyReporter> receiver;

        private DocumentIsolationPolicyReporterCloneParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public DocumentIsolationPolicyReporterCloneParams() {
            this(0);
        }

        public static DocumentIsolationPolicyReporterCloneParams deserialize(Message message) {
            return decode(new Decoder(message));
        }

        public static DocumentIsolationPolicyReporterCloneParams deserialize(ByteBuffer data) {
            return deserialize(new Message(data, new ArrayList<>()));
        }

        public static DocumentIsolationPolicyReporterCloneParams decode(Decoder decoder) {
            if (decoder == null) {
                return null;
            }
            decoder.increaseStackDepth();
            DocumentIsolationPolicyReporterCloneParams result;
            try {
                DataHeader mainDataHeader = decoder.readAndValidateDataHeader(VERSION_ARRAY);
                int mainDataVersion = mainDataHeader.elementsOrVersion;
                result = new DocumentIsolationPolicyReporterCloneParams(mainDataVersion);
                // Passing false marks the interface request as non-nullable.
                result.receiver = decoder.readInterfaceRequest(8, false);
            } finally {
                decoder.decreaseStackDepth();
            }
            return result;
        }

        @Override
        protected final void encode(Encoder encoder) {
            Encoder structEncoder = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
            structEncoder.encode(receiver, 8, false);
        }
    }

    /**
     * Sends each call as a one-way message: it builds the params struct, serializes it with the
     * call's ordinal in the header and passes it to the proxy's message receiver without waiting
     * for any reply.
     */
    static final class Proxy extends Interface.AbstractProxy
            implements DocumentIsolationPolicyReporter.Proxy {
        Proxy(Core core, MessageReceiverWithResponder messageReceiver) {
            super(core, messageReceiver);
        }

        @Override
        public void queueCorpViolationReport(Url blockedUrl, int destination, boolean reportOnly) {
            DocumentIsolationPolicyReporterQueueCorpViolationReportParams _message =
                    new DocumentIsolationPolicyReporterQueueCorpViolationReportParams();
            _message.blockedUrl = blockedUrl;
            _message.destination = destination;
            _message.reportOnly = reportOnly;
            // accept is used rather than acceptWithResponder because this call has no response;
            // the header carries only the ordinal.
            getProxyHandler().getMessageReceiver().accept(
                    _message.serializeWithHeader(
                            getProxyHandler().getCore(),
                            new MessageHeader(QUEUE_CORP_VIOLATION_REPORT_ORDINAL)));
        }

        @Override
        public void clone(InterfaceRequest<DocumentIsolationPolicyReporter> receiver) {
            DocumentIsolationPolicyReporterCloneParams _message =
                    new DocumentIsolationPolicyReporterCloneParams();
            _message.receiver = receiver;
            // The request is serialized into the message, and the receiving Stub passes it on to
            // its implementation's clone.
            getProxyHandler().getMessageReceiver().accept(
                    _message.serializeWithHeader(
                            getProxyHandler().getCore(),
                            new MessageHeader(CLONE_ORDINAL)));
        }
    }


    /**
     * Receives incoming messages for an implementation and dispatches each one by the type in its
     * header.
     */
    static final class Stub extends Interface.Stub<DocumentIsolationPolicyReporter> {
        Stub(Core core, DocumentIsolationPolicyReporter impl) {
            super(core, impl);
        }

        @Override
        public boolean accept(Message message) {
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                MessageHeader header = messageWithHeader.getHeader();
                // The sync flag is mirrored from the header so that it alone cannot fail
                // validateHeader, while the expected flags carry no response flag.
                int flags = MessageHeader.NO_FLAG;
                if (header.hasFlag(MessageHeader.MESSAGE_IS_SYNC_FLAG)) {
                    flags |= MessageHeader.MESSAGE_IS_SYNC_FLAG;
                }
                if (!header.validateHeader(flags)) {
                    return false;
                }
                // Each call case decodes that ordinal's params struct from the payload, calls the
                // implementation and returns true.
                switch(header.getType()) {
                    // Interface control message: run or close pipe.
                    case InterfaceControlMessagesConstants.RUN_OR_CLOSE_PIPE_MESSAGE_ID:
                        // Control messages are handled by the bindings helper using MANAGER rather
                        // than by the implementation.
                        return InterfaceControlMessagesHelper.handleRunOrClosePipe(
                                DocumentIsolationPolicyReporter_Internal.MANAGER, messageWithHeader);
                    case QUEUE_CORP_VIOLATION_REPORT_ORDINAL: {
                        DocumentIsolationPolicyReporterQueueCorpViolationReportParams data =
                                DocumentIsolationPolicyReporterQueueCorpViolationReportParams.deserialize(messageWithHeader.getPayload());
                        getImpl().queueCorpViolationReport(data.blockedUrl, data.destination, data.reportOnly);
                        return true;
                    }
                    case CLONE_ORDINAL: {
                        DocumentIsolationPolicyReporterCloneParams data =
                                DocumentIsolationPolicyReporterCloneParams.deserialize(messageWithHeader.getPayload());
                        getImpl().clone(data.receiver);
                        return true;
                    }
                    // Any type other than the two calls and the control message is refused.
                    default:
                        return false;
                }
            } catch (DeserializationException e) {
                // A malformed payload is logged to standard error and reported as not accepted
                // instead of propagating.
                System.err.println(e.toString());
                return false;
            }
        }

        @Override
        public boolean acceptWithResponder(Message message, MessageReceiver receiver) {
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                MessageHeader header = messageWithHeader.getHeader();
                // Here a response is required, so a message without the expects-response flag
                // fails validation.
                int flags = MessageHeader.MESSAGE_EXPECTS_RESPONSE_FLAG;
                if (header.hasFlag(MessageHeader.MESSAGE_IS_SYNC_FLAG)) {
                    flags |= MessageHeader.MESSAGE_IS_SYNC_FLAG;
                }
                if (!header.validateHeader(flags)) {
                    return false;
                }
                // Neither interface call has a reply, so the control RUN message is the only type
                // accepted here, and it is answered through the given receiver.
                switch(header.getType()) {
                    // Interface control message: run.
                    case InterfaceControlMessagesConstants.RUN_MESSAGE_ID:
                        return InterfaceControlMessagesHelper.handleRun(getCore(),
                                DocumentIsolationPolicyReporter_Internal.MANAGER, messageWithHeader, receiver);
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
