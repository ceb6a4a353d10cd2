/*
 * Carries three one-way ResolveHostClient calls across a Mojo message pipe: a completion carrying
 * a result code, error info, an address list and endpoint results, and two calls carrying text or
 * hostname result lists. Proxy turns each call into a params struct serialized under a header
 * typed with the call's ordinal. Stub reads that type, decodes the matching params struct and
 * calls the implementation. MANAGER builds both ends and supplies the name and version the
 * control-message helpers use. Ordinals, field offsets and struct sizes must agree on both sides,
 * because each params struct's encode and decode use the same fixed slots.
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

class ResolveHostClient_Internal {
    /**
     * Factory and descriptor for this interface: getName and getVersion identify it, buildProxy
     * and buildStub create the two ends, and buildArray makes typed arrays. Stub passes it to the
     * control-message helpers.
     */
    public static final Interface.Manager<ResolveHostClient, ResolveHostClient.Proxy> MANAGER =
            new Interface.Manager<ResolveHostClient, ResolveHostClient.Proxy>() {
                @Override
                public String getName() {
                    return "network.mojom.ResolveHostClient";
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
                public Stub buildStub(Core core, ResolveHostClient impl) {
                    return new Stub(core, impl);
                }

                @Override
                public ResolveHostClient[] buildArray(int size) {
                    return new ResolveHostClient[size];
                }
            };

    /**
     * Message type ids shared by Proxy and Stub.accept. A value changed on one side only sends a
     * call to the wrong method or makes accept return false for it.
     */
    private static final int ON_COMPLETE_ORDINAL = 0;
    private static final int ON_TEXT_RESULTS_ORDINAL = 1;
    private static final int ON_HOSTNAME_RESULTS_ORDINAL = 2;

    /**
     * Receiving end that dispatches decoded calls to the implementation from getImpl.
     */
    static final class Stub extends Interface.Stub<ResolveHostClient> {
        Stub(Core core, ResolveHostClient impl) {
            super(core, impl);
        }

        /**
         * Handles messages that expect no reply. It returns true after dispatching a call. It
         * returns false for a header that fails validation, for an unknown type, or for a payload
         * that throws while being deserialized.
         */
        @Override
        public boolean accept(Message message) {
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                MessageHeader header = messageWithHeader.getHeader();
                // Expected flags are no flags plus the header's own sync bit, so sync and async
                // messages are validated alike.
                int flags = MessageHeader.NO_FLAG;
                if (header.hasFlag(MessageHeader.MESSAGE_IS_SYNC_FLAG)) {
                    flags |= MessageHeader.MESSAGE_IS_SYNC_FLAG;
                }
                if (!header.validateHeader(flags)) return false;
                // The header type picks the params struct that the payload is decoded as.
                switch(header.getType()) {
                    case ON_COMPLETE_ORDINAL: {
                        ResolveHostClientOnCompleteParams data = ResolveHostClientOnCompleteParams.deserialize(messageWithHeader.getPayload());
                        // The four decoded fields are passed in the method's order: result code,
                        // error info, resolved addresses, endpoint results.
                        getImpl().onComplete(data.result, data.resolveErrorInfo, data.resolvedAddresses, data.endpointResults);
                        return true;
                    }
                    case ON_TEXT_RESULTS_ORDINAL: {
                        ResolveHostClientOnTextResultsParams data = ResolveHostClientOnTextResultsParams.deserialize(messageWithHeader.getPayload());
                        getImpl().onTextResults(data.textResults);
                        return true;
                    }
                    case ON_HOSTNAME_RESULTS_ORDINAL: {
                        ResolveHostClientOnHostnameResultsParams data = ResolveHostClientOnHostnameResultsParams.deserialize(messageWithHeader.getPayload());
                        getImpl().onHostnameResults(data.hostnameResults);
                        return true;
                    }
                    // Run-or-close-pipe control message.
                    case InterfaceControlMessagesConstants.RUN_OR_CLOSE_PIPE_MESSAGE_ID:
                        // Control message with no interface method behind it, handled by the
                        // shared helper with MANAGER describing this interface.
                        return InterfaceControlMessagesHelper.handleRunOrClosePipe(MANAGER, messageWithHeader);
                    default:
                        return false;
                }
            } catch (DeserializationException e) {
                // The failure is printed to standard error and reported to the caller only through
                // the false return.
                System.err.println(e.toString());
                return false;
            }
        }

        /**
         * Handles messages that expect a reply. No interface method here has a response, so only
         * the control RUN message is served, and every method ordinal returns false through
         * default.
         */
        @Override
        public boolean acceptWithResponder(Message message, MessageReceiver receiver) {
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                MessageHeader header = messageWithHeader.getHeader();
                // The expects-response flag is required, with the sync bit again copied from the
                // header.
                int flags = MessageHeader.MESSAGE_EXPECTS_RESPONSE_FLAG;
                if (header.hasFlag(MessageHeader.MESSAGE_IS_SYNC_FLAG)) {
                    flags |= MessageHeader.MESSAGE_IS_SYNC_FLAG;
                }
                if (!header.validateHeader(flags)) return false;
                switch(header.getType()) {
                    // Run control message.
                    case InterfaceControlMessagesConstants.RUN_MESSAGE_ID:
                        // The helper gets the Core and the receiver so that it can send the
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
     * Sending end. Each method fills a params struct, serializes it with the proxy handler's Core
     * and passes it to the handler's receiver through accept, with no response awaited.
     */
    static final class Proxy extends Interface.AbstractProxy implements ResolveHostClient.Proxy {
        Proxy(Core core, MessageReceiverWithResponder messageReceiver) {
            super(core, messageReceiver);
        }

        @Override
        public void onComplete(int result, ResolveErrorInfo resolveErrorInfo, AddressList resolvedAddresses, HostResolverEndpointResult[] endpointResults) {
            ResolveHostClientOnCompleteParams _message = new ResolveHostClientOnCompleteParams();
            _message.result = result;
            _message.resolveErrorInfo = resolveErrorInfo;
            _message.resolvedAddresses = resolvedAddresses;
            _message.endpointResults = endpointResults;
            // All four arguments are stored as given, and serialization happens inside this call
            // under header type ON_COMPLETE_ORDINAL.
            getProxyHandler().getMessageReceiver().accept(_message.serializeWithHeader(getProxyHandler().getCore(), new MessageHeader(ON_COMPLETE_ORDINAL)));
        }

        @Override
        public void onTextResults(String[] textResults) {
            ResolveHostClientOnTextResultsParams _message = new ResolveHostClientOnTextResultsParams();
            _message.textResults = textResults;
            // The string array is stored by reference and serialized under
            // ON_TEXT_RESULTS_ORDINAL, and a null array becomes a null pointer.
            getProxyHandler().getMessageReceiver().accept(_message.serializeWithHeader(getProxyHandler().getCore(), new MessageHeader(ON_TEXT_RESULTS_ORDINAL)));
        }

        @Override
        public void onHostnameResults(HostPortPair[] hostnameResults) {
            ResolveHostClientOnHostnameResultsParams _message = new ResolveHostClientOnHostnameResultsParams();
            _message.hostnameResults = hostnameResults;
            // The host and port list is serialized under ON_HOSTNAME_RESULTS_ORDINAL, which
            // Stub.accept maps back to onHostnameResults.
            getProxyHandler().getMessageReceiver().accept(_message.serializeWithHeader(getProxyHandler().getCore(), new MessageHeader(ON_HOSTNAME_RESULTS_ORDINAL)));
        }
    }

    /**
     * Wire form of onComplete's arguments: one inline integer followed by three pointer fields.
     */
    static final class ResolveHostClientOnCompleteParams extends Struct {
        /**
         * 40 bytes: an 8-byte header, the int at offset 8 with bytes 12 to 15 left unused, then
         * pointers at 16, 24 and 32, the last one ending at byte 40.
         */
        private static final int STRUCT_SIZE = 40;
        private static final DataHeader[] VERSION_ARRAY = {new DataHeader(40, 0)};
        private static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];
        public int result;
        public ResolveErrorInfo resolveErrorInfo;
        public AddressList resolvedAddresses;
        public HostResolverEndpointResult[] endpointResults;

        private ResolveHostClientOnCompleteParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public ResolveHostClientOnCompleteParams() {
            this(0);
        }

        public static ResolveHostClientOnCompleteParams deserialize(Message message) {
            return decode(new Decoder(message));
        }

        public static ResolveHostClientOnCompleteParams deserialize(ByteBuffer data) {
            return deserialize(new Message(data, new ArrayList<>()));
        }

        public static ResolveHostClientOnCompleteParams decode(Decoder decoder) {
            if (decoder == null) {
                return null;
            }
            // Depth is raised once for this struct, and the nested decode calls below do their own
            // raising and lowering inside it.
            decoder.increaseStackDepth();
            ResolveHostClientOnCompleteParams result;
            try {
                DataHeader mainDataHeader = decoder.readAndValidateDataHeader(VERSION_ARRAY);
                int elementsOrVersion = mainDataHeader.elementsOrVersion;
                result = new ResolveHostClientOnCompleteParams(elementsOrVersion);
                // The result code is read in place at offset 8, not through a pointer.
                result.result = decoder.readInt(8);
                // Each struct field is reached through its own pointer slot, and the nested decode
                // methods return null when handed a null decoder.
                result.resolveErrorInfo = ResolveErrorInfo.decode(decoder.readPointer(16, false));
                result.resolvedAddresses = AddressList.decode(decoder.readPointer(24, false));
                {
                    // Follows the pointer at offset 32 to the endpoint array, whose header gives
                    // the element count.
                    Decoder decoder1 = decoder.readPointer(32, false);
                    DataHeader si1 = decoder1.readDataHeaderForPointerArray(-1);
                    result.endpointResults = new HostResolverEndpointResult[si1.elementsOrVersion];
                    for (int i1 = 0; i1 < si1.elementsOrVersion; ++i1) {
                        // Element i of the array sits at 8 + 8 * i past the array's own header, so
                        // the third endpoint is at offset 24.
                        result.endpointResults[i1] = HostResolverEndpointResult.decode(decoder1.readPointer(8 + 8 * i1, false));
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
            // The write offsets mirror decode exactly: the int at 8, then pointers at 16, 24 and
            // 32.
            encoder0.encode(this.result, 8);
            encoder0.encode(this.resolveErrorInfo, 16, false);
            encoder0.encode(this.resolvedAddresses, 24, false);
            // A null endpoint array is written as a null pointer in the offset-32 slot.
            if (this.endpointResults == null) {
                encoder0.encodeNullPointer(32, false);
            } else {
                // The array pointer goes into slot 32 of the struct, while the elements inside the
                // array start at offset 8 relative to the array.
                Encoder encoder2 = encoder0.encodePointerArray(this.endpointResults.length, 32, -1);
                for (int i2 = 0; i2 < this.endpointResults.length; ++i2) {
                    encoder2.encode(this.endpointResults[i2], 8 + 8 * i2, false);
                }
            }
        }
    }

    /**
     * 16 bytes: the header plus one pointer at offset 8 to an array of string pointers.
     */
    static final class ResolveHostClientOnTextResultsParams extends Struct {
        private static final int STRUCT_SIZE = 16;
        private static final DataHeader[] VERSION_ARRAY = {new DataHeader(16, 0)};
        private static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];
        public String[] textResults;

        private ResolveHostClientOnTextResultsParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public ResolveHostClientOnTextResultsParams() {
            this(0);
        }

        public static ResolveHostClientOnTextResultsParams deserialize(Message message) {
            return decode(new Decoder(message));
        }

        public static ResolveHostClientOnTextResultsParams deserialize(ByteBuffer data) {
            return deserialize(new Message(data, new ArrayList<>()));
        }

        public static ResolveHostClientOnTextResultsParams decode(Decoder decoder) {
            if (decoder == null) {
                return null;
            }
            decoder.increaseStackDepth();
            ResolveHostClientOnTextResultsParams result;
            try {
                DataHeader mainDataHeader = decoder.readAndValidateDataHeader(VERSION_ARRAY);
                int elementsOrVersion = mainDataHeader.elementsOrVersion;
                result = new ResolveHostClientOnTextResultsParams(elementsOrVersion);
                {
                    Decoder decoder3 = decoder.readPointer(8, false);
                    // The array header read here supplies the count, so an empty array yields a
                    // zero-length result and no strings are read.
                    DataHeader si3 = decoder3.readDataHeaderForPointerArray(-1);
                    result.textResults = new String[si3.elementsOrVersion];
                    for (int i3 = 0; i3 < si3.elementsOrVersion; ++i3) {
                        // Each string is pointed to from slot 8 + 8 * i of the array, so three
                        // strings occupy slots 8, 16 and 24.
                        result.textResults[i3] = decoder3.readString(8 + 8 * i3, false);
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
            // A null text list is written as a null pointer in the offset-8 slot instead of an
            // array.
            if (this.textResults == null) {
                encoder0.encodeNullPointer(8, false);
            } else {
                Encoder encoder4 = encoder0.encodePointerArray(this.textResults.length, 8, -1);
                for (int i4 = 0; i4 < this.textResults.length; ++i4) {
                    // Strings are written into the same 8 + 8 * i slots that decode reads them
                    // from.
                    encoder4.encode(this.textResults[i4], 8 + 8 * i4, false);
                }
            }
        }
    }

    /**
     * 16 bytes: the header plus one pointer at offset 8 to an array of pointers to host and port
     * structs.
     */
    static final class ResolveHostClientOnHostnameResultsParams extends Struct {
        private static final int STRUCT_SIZE = 16;
        private static final DataHeader[] VERSION_ARRAY = {new DataHeader(16, 0)};
        private static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];
        public HostPortPair[] hostnameResults;

        private ResolveHostClientOnHostnameResultsParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public ResolveHostClientOnHostnameResultsParams() {
            this(0);
        }

        public static ResolveHostClientOnHostnameResultsParams deserialize(Message message) {
            return decode(new Decoder(message));
        }

        public static ResolveHostClientOnHostnameResultsParams deserialize(ByteBuffer data) {
            return deserialize(new Message(data, new ArrayList<>()));
        }

        public static ResolveHostClientOnHostnameResultsParams decode(Decoder decoder) {
            if (decoder == null) {
                return null;
            }
            decoder.increaseStackDepth();
            ResolveHostClientOnHostnameResultsParams result;
            try {
                DataHeader mainDataHeader = decoder.readAndValidateDataHeader(VERSION_ARRAY);
                int elementsOrVersion = mainDataHeader.elementsOrVersion;
                result = new ResolveHostClientOnHostnameResultsParams(elementsOrVersion);
                {
                    Decoder decoder5 = decoder.readPointer(8, false);
                    DataHeader si5 = decoder5.readDataHeaderForPointerArray(-1);
                    // The length comes from the array header, so the loop fills exactly that many
                    // entries, each via HostPortPair.decode.
                    result.hostnameResults = new HostPortPair[si5.elementsOrVersion];
                    for (int i5 = 0; i5 < si5.elementsOrVersion; ++i5) {
                        // Element i is at 8 + 8 * i in the array, so the second host is at offset
                        // 16.
                        result.hostnameResults[i5] = HostPortPair.decode(decoder5.readPointer(8 + 8 * i5, false));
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
            // A null hostname list becomes a null pointer at offset 8, matching the slot that
            // decode follows.
            if (this.hostnameResults == null) {
                encoder0.encodeNullPointer(8, false);
            } else {
                Encoder encoder6 = encoder0.encodePointerArray(this.hostnameResults.length, 8, -1);
                for (int i6 = 0; i6 < this.hostnameResults.length; ++i6) {
                    // Each entry is written as a pointer into slot 8 + 8 * i, the layout decode
                    // expects.
                    encoder6.encode(this.hostnameResults[i6], 8 + 8 * i6, false);
                }
            }
        }
    }
}
