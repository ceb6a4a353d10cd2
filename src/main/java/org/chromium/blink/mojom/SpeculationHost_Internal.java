/*
 * Implements the Mojo plumbing for blink.mojom.SpeculationHost: a manager, a caller-side Proxy, a
 * receiving Stub and one parameter struct per method. A Proxy call copies its arguments into the
 * matching params struct and serializes it behind a header whose type is the method's ordinal. It
 * then sends the message one-way through the proxy handler's receiver. The Stub validates that
 * header, switches on the ordinal, decodes the same params struct from the payload and calls the
 * implementation, so both sides depend on identical ordinals and struct layouts.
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

class SpeculationHost_Internal {
    /**
     * Reports the interface name and version 0 and builds proxies, stubs and arrays. The Stub also
     * passes it to the control-message helpers.
     */
    public static final Interface.Manager<SpeculationHost, SpeculationHost.Proxy> MANAGER =
            new Interface.Manager<SpeculationHost, SpeculationHost.Proxy>() {
                @Override
                public String getName() {
                    return "blink.mojom.SpeculationHost";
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
                public Stub buildStub(Core core, SpeculationHost impl) {
                    return new Stub(core, impl);
                }

                @Override
                public SpeculationHost[] buildArray(int size) {
                    return new SpeculationHost[size];
                }
            };

    /**
     * Message type ids for the three methods. Proxy writes them into each header and Stub
     * dispatches on them, so renumbering one side alone would route calls to the wrong method.
     */
    private static final int INITIATE_PREVIEW_ORDINAL = 0;
    private static final int ON_LCP_PREDICTED_ORDINAL = 1;
    private static final int UPDATE_SPECULATION_CANDIDATES_ORDINAL = 2;

    /**
     * Turns incoming messages into calls on the wrapped SpeculationHost implementation returned by
     * getImpl.
     */
    static final class Stub extends Interface.Stub<SpeculationHost> {
        Stub(Core core, SpeculationHost impl) {
            super(core, impl);
        }

        @Override
        public boolean accept(Message message) {
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                MessageHeader header = messageWithHeader.getHeader();
                // All three methods are one-way, so the expected flags start empty and only a sync
                // bit present in the header is carried over. As a result, validateHeader refuses a
                // message that asks for a response.
                int flags = MessageHeader.NO_FLAG;
                if (header.hasFlag(MessageHeader.MESSAGE_IS_SYNC_FLAG)) {
                    flags |= MessageHeader.MESSAGE_IS_SYNC_FLAG;
                }
                if (!header.validateHeader(flags)) return false;
                switch(header.getType()) {
                    case INITIATE_PREVIEW_ORDINAL: {
                        // Decoding happens before the call, so a payload that fails to decode
                        // throws into the catch below and the implementation is never invoked.
                        SpeculationHostInitiatePreviewParams data = SpeculationHostInitiatePreviewParams.deserialize(messageWithHeader.getPayload());
                        getImpl().initiatePreview(data.liveCandidate);
                        return true;
                    }
                    case ON_LCP_PREDICTED_ORDINAL: {
                        // The result is dropped because the method has no arguments, but decoding
                        // still checks the payload header and can throw DeserializationException.
                        SpeculationHostOnLcpPredictedParams.deserialize(messageWithHeader.getPayload());
                        getImpl().onLcpPredicted();
                        return true;
                    }
                    case UPDATE_SPECULATION_CANDIDATES_ORDINAL: {
                        // The whole candidates array is decoded before updateSpeculationCandidates
                        // receives it.
                        SpeculationHostUpdateSpeculationCandidatesParams data = SpeculationHostUpdateSpeculationCandidatesParams.deserialize(messageWithHeader.getPayload());
                        getImpl().updateSpeculationCandidates(data.candidates);
                        return true;
                    }
                    // Run-or-close-pipe control message.
                    case InterfaceControlMessagesConstants.RUN_OR_CLOSE_PIPE_MESSAGE_ID:
                        // The helper is given MANAGER so it can answer for this interface.
                        return InterfaceControlMessagesHelper.handleRunOrClosePipe(MANAGER, messageWithHeader);
                    default:
                        return false;
                }
            } catch (DeserializationException e) {
                // Decoding errors are printed to standard error and turned into a false return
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
                // Messages on this path must carry the response flag. None of the three methods
                // replies, so only the RUN control message is dispatched and their ordinals fall
                // to default.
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
     * Caller side of SpeculationHost. Every method sends through accept with no responder, so
     * nothing comes back to the caller.
     */
    static final class Proxy extends Interface.AbstractProxy implements SpeculationHost.Proxy {
        Proxy(Core core, MessageReceiverWithResponder messageReceiver) {
            super(core, messageReceiver);
        }

        @Override
        public void initiatePreview(org.chromium.url.mojom.Url liveCandidate) {
            SpeculationHostInitiatePreviewParams _message = new SpeculationHostInitiatePreviewParams();
            _message.liveCandidate = liveCandidate;
            // Serializes with the proxy's core under a header typed INITIATE_PREVIEW_ORDINAL,
            // which the Stub maps back to initiatePreview.
            getProxyHandler().getMessageReceiver().accept(_message.serializeWithHeader(getProxyHandler().getCore(), new MessageHeader(INITIATE_PREVIEW_ORDINAL)));
        }

        @Override
        public void onLcpPredicted() {
            SpeculationHostOnLcpPredictedParams _message = new SpeculationHostOnLcpPredictedParams();
            // Only the header carries information here, because the params struct encodes as its
            // bare 8-byte header.
            getProxyHandler().getMessageReceiver().accept(_message.serializeWithHeader(getProxyHandler().getCore(), new MessageHeader(ON_LCP_PREDICTED_ORDINAL)));
        }

        @Override
        public void updateSpeculationCandidates(SpeculationCandidate[] candidates) {
            SpeculationHostUpdateSpeculationCandidatesParams _message = new SpeculationHostUpdateSpeculationCandidatesParams();
            _message.candidates = candidates;
            // The Stub decodes this field as an array of non-nullable SpeculationCandidate
            // pointers.
            getProxyHandler().getMessageReceiver().accept(_message.serializeWithHeader(getProxyHandler().getCore(), new MessageHeader(UPDATE_SPECULATION_CANDIDATES_ORDINAL)));
        }
    }

    /**
     * Wire form of initiatePreview's argument: 16 bytes, made of the 8-byte header followed by one
     * 8-byte pointer to the Url struct at offset 8.
     */
    static final class SpeculationHostInitiatePreviewParams extends Struct {
        private static final int STRUCT_SIZE = 16;
        private static final DataHeader[] VERSION_ARRAY = {new DataHeader(16, 0)};
        private static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];
        public org.chromium.url.mojom.Url liveCandidate;

        private SpeculationHostInitiatePreviewParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public SpeculationHostInitiatePreviewParams() {
            this(0);
        }

        public static SpeculationHostInitiatePreviewParams deserialize(Message message) {
            return decode(new Decoder(message));
        }

        public static SpeculationHostInitiatePreviewParams deserialize(ByteBuffer data) {
            return deserialize(new Message(data, new ArrayList<>()));
        }

        public static SpeculationHostInitiatePreviewParams decode(Decoder decoder) {
            if (decoder == null) {
                return null;
            }
            // The nesting count is undone in finally, keeping it balanced even when the header or
            // the Url fails to decode.
            decoder.increaseStackDepth();
            SpeculationHostInitiatePreviewParams result;
            try {
                DataHeader mainDataHeader = decoder.readAndValidateDataHeader(VERSION_ARRAY);
                int elementsOrVersion = mainDataHeader.elementsOrVersion;
                result = new SpeculationHostInitiatePreviewParams(elementsOrVersion);
                // Follows the pointer at offset 8, the slot right after the header, with false
                // marking it non-nullable, and decodes a Url from there.
                result.liveCandidate = org.chromium.url.mojom.Url.decode(decoder.readPointer(8, false));
            } finally {
                decoder.decreaseStackDepth();
            }
            return result;
        }

        @Override
        protected final void encode(Encoder encoder) {
            Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
            // Mirrors decode, using the same offset 8 and the same non-nullable flag.
            encoder0.encode(this.liveCandidate, 8, false);
        }
    }

    /**
     * Parameters of onLcpPredicted, which takes none, so the struct is just its 8-byte header with
     * version 0.
     */
    static final class SpeculationHostOnLcpPredictedParams extends Struct {
        private static final int STRUCT_SIZE = 8;
        private static final DataHeader[] VERSION_ARRAY = {new DataHeader(8, 0)};
        private static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];

        private SpeculationHostOnLcpPredictedParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public SpeculationHostOnLcpPredictedParams() {
            this(0);
        }

        public static SpeculationHostOnLcpPredictedParams deserialize(Message message) {
            return decode(new Decoder(message));
        }

        public static SpeculationHostOnLcpPredictedParams deserialize(ByteBuffer data) {
            return deserialize(new Message(data, new ArrayList<>()));
        }

        public static SpeculationHostOnLcpPredictedParams decode(Decoder decoder) {
            if (decoder == null) {
                return null;
            }
            decoder.increaseStackDepth();
            SpeculationHostOnLcpPredictedParams result;
            try {
                DataHeader mainDataHeader = decoder.readAndValidateDataHeader(VERSION_ARRAY);
                int elementsOrVersion = mainDataHeader.elementsOrVersion;
                result = new SpeculationHostOnLcpPredictedParams(elementsOrVersion);
            } finally {
                decoder.decreaseStackDepth();
            }
            return result;
        }

        @Override
        protected final void encode(Encoder encoder) {
            encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
        }
    }

    /**
     * Holds updateSpeculationCandidates' argument as a 16-byte struct: the header plus one pointer
     * at offset 8 to an array of pointers to SpeculationCandidate.
     */
    static final class SpeculationHostUpdateSpeculationCandidatesParams extends Struct {
        private static final int STRUCT_SIZE = 16;
        private static final DataHeader[] VERSION_ARRAY = {new DataHeader(16, 0)};
        private static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];
        public SpeculationCandidate[] candidates;

        private SpeculationHostUpdateSpeculationCandidatesParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public SpeculationHostUpdateSpeculationCandidatesParams() {
            this(0);
        }

        public static SpeculationHostUpdateSpeculationCandidatesParams deserialize(Message message) {
            return decode(new Decoder(message));
        }

        public static SpeculationHostUpdateSpeculationCandidatesParams deserialize(ByteBuffer data) {
            return deserialize(new Message(data, new ArrayList<>()));
        }

        public static SpeculationHostUpdateSpeculationCandidatesParams decode(Decoder decoder) {
            if (decoder == null) {
                return null;
            }
            decoder.increaseStackDepth();
            SpeculationHostUpdateSpeculationCandidatesParams result;
            try {
                DataHeader mainDataHeader = decoder.readAndValidateDataHeader(VERSION_ARRAY);
                int elementsOrVersion = mainDataHeader.elementsOrVersion;
                result = new SpeculationHostUpdateSpeculationCandidatesParams(elementsOrVersion);
                {
                    // The array itself is reached through the non-nullable pointer at offset 8.
                    Decoder decoder1 = decoder.readPointer(8, false);
                    DataHeader si1 = decoder1.readDataHeaderForPointerArray(-1);
                    // The length comes from the array's own header, so the Java array is sized to
                    // what the message says; a count of zero gives an empty array and skips the
                    // loop.
                    result.candidates = new SpeculationCandidate[si1.elementsOrVersion];
                    for (int i1 = 0; i1 < si1.elementsOrVersion; ++i1) {
                        // Element slots start after the 8-byte array header and are 8 bytes apart,
                        // so element 0 is at 8 and element 2 at 8 + 8 * 2 = 24. Each element
                        // pointer is read as non-nullable.
                        result.candidates[i1] = SpeculationCandidate.decode(decoder1.readPointer(8 + 8 * i1, false));
                    }
                }
            } finally {
                // Runs even when an element fails to decode and the exception propagates.
                decoder.decreaseStackDepth();
            }
            return result;
        }

        @Override
        protected final void encode(Encoder encoder) {
            Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
            // A null array is passed to encodeNullPointer at the same offset 8 with the
            // non-nullable flag.
            if (this.candidates == null) {
                encoder0.encodeNullPointer(8, false);
            } else {
                // Starts an array of candidates.length pointer slots referenced from offset 8 and
                // returns an encoder positioned on that array.
                Encoder encoder2 = encoder0.encodePointerArray(this.candidates.length, 8, -1);
                for (int i2 = 0; i2 < this.candidates.length; ++i2) {
                    // Uses the same 8 + 8 * i layout the decoder reads; for example, the fourth
                    // candidate (i2 = 3) lands at offset 32.
                    encoder2.encode(this.candidates[i2], 8 + 8 * i2, false);
                }
            }
        }
    }
}
