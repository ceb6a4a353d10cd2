/*
 * Carries three one-way ReportingApiObserver calls over a Mojo message pipe. On the sending side,
 * Proxy packs each call's arguments into a params struct and serializes it under a header whose
 * type is the call's ordinal, then hands it to the message receiver. On the receiving side, Stub
 * reads the header type, deserializes the matching params struct and invokes the same method on
 * its implementation. MANAGER builds either end and names the interface for control messages. The
 * ordinal constants are the only link between a Proxy method and a Stub case, so both sides must
 * agree on them.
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

class ReportingApiObserver_Internal {
    /**
     * Factory and descriptor for this interface: getName and getVersion identify it, buildProxy
     * and buildStub create the two ends, and buildArray makes typed arrays. Stub passes this
     * object to the control-message helpers.
     */
    public static final Interface.Manager<ReportingApiObserver, ReportingApiObserver.Proxy> MANAGER =
            new Interface.Manager<ReportingApiObserver, ReportingApiObserver.Proxy>() {
                @Override
                public String getName() {
                    return "network.mojom.ReportingApiObserver";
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
                public Stub buildStub(Core core, ReportingApiObserver impl) {
                    return new Stub(core, impl);
                }

                @Override
                public ReportingApiObserver[] buildArray(int size) {
                    return new ReportingApiObserver[size];
                }
            };

    /**
     * Message type ids written by Proxy and matched by Stub.accept. If one side changes a value
     * without the other, the call reaches the wrong method, or accept returns false for it as an
     * unknown type.
     */
    private static final int ON_REPORT_ADDED_ORDINAL = 0;
    private static final int ON_REPORT_UPDATED_ORDINAL = 1;
    private static final int ON_ENDPOINTS_UPDATED_FOR_ORIGIN_ORDINAL = 2;

    /**
     * Receiving end that turns incoming messages into calls on the implementation returned by
     * getImpl.
     */
    static final class Stub extends Interface.Stub<ReportingApiObserver> {
        Stub(Core core, ReportingApiObserver impl) {
            super(core, impl);
        }

        /**
         * Handles messages that expect no reply. It returns true once a call has been dispatched.
         * It returns false for a header that fails validation, for an unknown type, or for a
         * payload that fails to deserialize.
         */
        @Override
        public boolean accept(Message message) {
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                MessageHeader header = messageWithHeader.getHeader();
                // The expected flags are no flags plus the header's own sync bit, so the sync bit
                // never decides the outcome of validateHeader.
                int flags = MessageHeader.NO_FLAG;
                if (header.hasFlag(MessageHeader.MESSAGE_IS_SYNC_FLAG)) {
                    flags |= MessageHeader.MESSAGE_IS_SYNC_FLAG;
                }
                if (!header.validateHeader(flags)) return false;
                // The header type selects which params struct to decode, and each case passes that
                // struct's field to the implementation.
                switch(header.getType()) {
                    case ON_REPORT_ADDED_ORDINAL: {
                        // A malformed payload throws DeserializationException here, before the
                        // implementation is called, and the catch below handles it.
                        ReportingApiObserverOnReportAddedParams data = ReportingApiObserverOnReportAddedParams.deserialize(messageWithHeader.getPayload());
                        getImpl().onReportAdded(data.report);
                        return true;
                    }
                    case ON_REPORT_UPDATED_ORDINAL: {
                        ReportingApiObserverOnReportUpdatedParams data = ReportingApiObserverOnReportUpdatedParams.deserialize(messageWithHeader.getPayload());
                        getImpl().onReportUpdated(data.report);
                        return true;
                    }
                    case ON_ENDPOINTS_UPDATED_FOR_ORIGIN_ORDINAL: {
                        ReportingApiObserverOnEndpointsUpdatedForOriginParams data = ReportingApiObserverOnEndpointsUpdatedForOriginParams.deserialize(messageWithHeader.getPayload());
                        getImpl().onEndpointsUpdatedForOrigin(data.endpoints);
                        return true;
                    }
                    // Run-or-close-pipe control message.
                    case InterfaceControlMessagesConstants.RUN_OR_CLOSE_PIPE_MESSAGE_ID:
                        // This control message is tied to no interface method, so the shared
                        // helper handles it with MANAGER describing this interface.
                        return InterfaceControlMessagesHelper.handleRunOrClosePipe(MANAGER, messageWithHeader);
                    default:
                        return false;
                }
            } catch (DeserializationException e) {
                // The error is only printed to standard error, and returning false is how the
                // failure reaches the caller.
                System.err.println(e.toString());
                return false;
            }
        }

        /**
         * Handles messages that expect a reply. None of the three interface methods has one, so
         * only the control RUN message is served here, and every method ordinal falls to default
         * and returns false.
         */
        @Override
        public boolean acceptWithResponder(Message message, MessageReceiver receiver) {
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                MessageHeader header = messageWithHeader.getHeader();
                // Here the expects-response flag is required, again with the sync bit copied from
                // the header.
                int flags = MessageHeader.MESSAGE_EXPECTS_RESPONSE_FLAG;
                if (header.hasFlag(MessageHeader.MESSAGE_IS_SYNC_FLAG)) {
                    flags |= MessageHeader.MESSAGE_IS_SYNC_FLAG;
                }
                if (!header.validateHeader(flags)) return false;
                switch(header.getType()) {
                    // Run control message.
                    case InterfaceControlMessagesConstants.RUN_MESSAGE_ID:
                        // The helper receives the Core and the receiver so that it can send the
                        // control response back.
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
     * Sending end. Each method fills a params struct, serializes it with the Core from the proxy
     * handler and passes it to the handler's receiver through accept, so no response is awaited.
     */
    static final class Proxy extends Interface.AbstractProxy implements ReportingApiObserver.Proxy {
        Proxy(Core core, MessageReceiverWithResponder messageReceiver) {
            super(core, messageReceiver);
        }

        @Override
        public void onReportAdded(ReportingApiReport report) {
            ReportingApiObserverOnReportAddedParams _message = new ReportingApiObserverOnReportAddedParams();
            _message.report = report;
            // The header type ON_REPORT_ADDED_ORDINAL is the value Stub.accept switches on to
            // reach onReportAdded.
            getProxyHandler().getMessageReceiver().accept(_message.serializeWithHeader(getProxyHandler().getCore(), new MessageHeader(ON_REPORT_ADDED_ORDINAL)));
        }

        @Override
        public void onReportUpdated(ReportingApiReport report) {
            ReportingApiObserverOnReportUpdatedParams _message = new ReportingApiObserverOnReportUpdatedParams();
            _message.report = report;
            // The same 16-byte layout as onReportAdded, but under ON_REPORT_UPDATED_ORDINAL, so
            // only the header type tells the two calls apart.
            getProxyHandler().getMessageReceiver().accept(_message.serializeWithHeader(getProxyHandler().getCore(), new MessageHeader(ON_REPORT_UPDATED_ORDINAL)));
        }

        @Override
        public void onEndpointsUpdatedForOrigin(ReportingApiEndpoint[] endpoints) {
            ReportingApiObserverOnEndpointsUpdatedForOriginParams _message = new ReportingApiObserverOnEndpointsUpdatedForOriginParams();
            _message.endpoints = endpoints;
            // The array is stored by reference, and a null array is written as a null pointer by
            // the params struct's encode.
            getProxyHandler().getMessageReceiver().accept(_message.serializeWithHeader(getProxyHandler().getCore(), new MessageHeader(ON_ENDPOINTS_UPDATED_FOR_ORIGIN_ORDINAL)));
        }
    }

    /**
     * Wire form of onReportAdded's argument: an 8-byte header followed by one 8-byte pointer to
     * the report, 16 bytes in all.
     */
    static final class ReportingApiObserverOnReportAddedParams extends Struct {
        private static final int STRUCT_SIZE = 16;
        private static final DataHeader[] VERSION_ARRAY = {new DataHeader(16, 0)};
        private static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];
        public ReportingApiReport report;

        private ReportingApiObserverOnReportAddedParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public ReportingApiObserverOnReportAddedParams() {
            this(0);
        }

        public static ReportingApiObserverOnReportAddedParams deserialize(Message message) {
            return decode(new Decoder(message));
        }

        public static ReportingApiObserverOnReportAddedParams deserialize(ByteBuffer data) {
            return deserialize(new Message(data, new ArrayList<>()));
        }

        public static ReportingApiObserverOnReportAddedParams decode(Decoder decoder) {
            if (decoder == null) {
                return null;
            }
            // Depth goes up before the nested report is decoded and comes back down in finally,
            // even if any read throws.
            decoder.increaseStackDepth();
            ReportingApiObserverOnReportAddedParams result;
            try {
                DataHeader mainDataHeader = decoder.readAndValidateDataHeader(VERSION_ARRAY);
                int elementsOrVersion = mainDataHeader.elementsOrVersion;
                result = new ReportingApiObserverOnReportAddedParams(elementsOrVersion);
                // The pointer slot at offset 8, right after the header, gives the decoder handed
                // to ReportingApiReport.decode, which returns null if it receives a null decoder.
                result.report = ReportingApiReport.decode(decoder.readPointer(8, false));
            } finally {
                decoder.decreaseStackDepth();
            }
            return result;
        }

        @Override
        protected final void encode(Encoder encoder) {
            // After the header is reserved, the report is written as a pointer at offset 8, the
            // same slot decode reads.
            Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
            encoder0.encode(this.report, 8, false);
        }
    }

    /**
     * Same 16-byte layout as the added-report params, used for onReportUpdated, and both keep the
     * report at offset 8.
     */
    static final class ReportingApiObserverOnReportUpdatedParams extends Struct {
        private static final int STRUCT_SIZE = 16;
        private static final DataHeader[] VERSION_ARRAY = {new DataHeader(16, 0)};
        private static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];
        public ReportingApiReport report;

        private ReportingApiObserverOnReportUpdatedParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public ReportingApiObserverOnReportUpdatedParams() {
            this(0);
        }

        public static ReportingApiObserverOnReportUpdatedParams deserialize(Message message) {
            return decode(new Decoder(message));
        }

        public static ReportingApiObserverOnReportUpdatedParams deserialize(ByteBuffer data) {
            return deserialize(new Message(data, new ArrayList<>()));
        }

        public static ReportingApiObserverOnReportUpdatedParams decode(Decoder decoder) {
            if (decoder == null) {
                return null;
            }
            decoder.increaseStackDepth();
            ReportingApiObserverOnReportUpdatedParams result;
            try {
                DataHeader mainDataHeader = decoder.readAndValidateDataHeader(VERSION_ARRAY);
                int elementsOrVersion = mainDataHeader.elementsOrVersion;
                result = new ReportingApiObserverOnReportUpdatedParams(elementsOrVersion);
                result.report = ReportingApiReport.decode(decoder.readPointer(8, false));
            } finally {
                decoder.decreaseStackDepth();
            }
            return result;
        }

        @Override
        protected final void encode(Encoder encoder) {
            Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
            encoder0.encode(this.report, 8, false);
        }
    }

    /**
     * Wire form of onEndpointsUpdatedForOrigin: the header plus one pointer at offset 8 to an
     * array whose entries are pointers to endpoint structs.
     */
    static final class ReportingApiObserverOnEndpointsUpdatedForOriginParams extends Struct {
        private static final int STRUCT_SIZE = 16;
        private static final DataHeader[] VERSION_ARRAY = {new DataHeader(16, 0)};
        private static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];
        public ReportingApiEndpoint[] endpoints;

        private ReportingApiObserverOnEndpointsUpdatedForOriginParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public ReportingApiObserverOnEndpointsUpdatedForOriginParams() {
            this(0);
        }

        public static ReportingApiObserverOnEndpointsUpdatedForOriginParams deserialize(Message message) {
            return decode(new Decoder(message));
        }

        public static ReportingApiObserverOnEndpointsUpdatedForOriginParams deserialize(ByteBuffer data) {
            return deserialize(new Message(data, new ArrayList<>()));
        }

        public static ReportingApiObserverOnEndpointsUpdatedForOriginParams decode(Decoder decoder) {
            if (decoder == null) {
                return null;
            }
            decoder.increaseStackDepth();
            ReportingApiObserverOnEndpointsUpdatedForOriginParams result;
            try {
                DataHeader mainDataHeader = decoder.readAndValidateDataHeader(VERSION_ARRAY);
                int elementsOrVersion = mainDataHeader.elementsOrVersion;
                result = new ReportingApiObserverOnEndpointsUpdatedForOriginParams(elementsOrVersion);
                {
                    // Follows the pointer at offset 8 to the array, whose own header supplies the
                    // element count.
                    Decoder decoder1 = decoder.readPointer(8, false);
                    DataHeader si1 = decoder1.readDataHeaderForPointerArray(-1);
                    // The Java array length comes straight from that header, so an empty array on
                    // the wire gives a zero-length array and the loop does not run.
                    result.endpoints = new ReportingApiEndpoint[si1.elementsOrVersion];
                    for (int i1 = 0; i1 < si1.elementsOrVersion; ++i1) {
                        // Each slot is 8 bytes and follows the 8-byte array header, so element i
                        // sits at 8 + 8 * i; for example, element 2 is at offset 24.
                        result.endpoints[i1] = ReportingApiEndpoint.decode(decoder1.readPointer(8 + 8 * i1, false));
                    }
                }
            } finally {
                decoder.decreaseStackDepth();
            }
            return result;
        }

        @Override
        protected final void encode(Encoder encoder) {
            Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
            // A null array is written as a null pointer in the offset-8 slot instead of an array.
            if (this.endpoints == null) {
                encoder0.encodeNullPointer(8, false);
            } else {
                // Writes an array of length entries behind the offset-8 pointer, and each element
                // pointer goes into slot 8 + 8 * i of that array, the slots decode reads.
                Encoder encoder2 = encoder0.encodePointerArray(this.endpoints.length, 8, -1);
                for (int i2 = 0; i2 < this.endpoints.length; ++i2) {
                    encoder2.encode(this.endpoints[i2], 8 + 8 * i2, false);
                }
            }
        }
    }
}
