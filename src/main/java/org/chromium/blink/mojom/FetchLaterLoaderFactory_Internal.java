/*
 * Binds the FetchLaterLoaderFactory interface to mojo messages. The Proxy packs the arguments of
 * clone or createLoader into a params struct, serializes it under a header that carries the call's
 * ordinal, and sends it one-way. The Stub reads the ordinal, decodes the matching struct and calls
 * the implementation with its fields. Both calls take the loader as an
 * AssociatedInterfaceRequestNotSupported, which is encoded and decoded at offset 8 like any other
 * field. MANAGER names the interface, reports version 0 and builds the Proxy and the Stub.
 */
package org.chromium.blink.mojom;

import java.nio.ByteBuffer;
import java.util.ArrayList;

import org.chromium.mojo.bindings.AssociatedInterfaceRequestNotSupported;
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
import org.chromium.network.mojom.MutableNetworkTrafficAnnotationTag;
import org.chromium.network.mojom.UrlRequest;

class FetchLaterLoaderFactory_Internal {
    public static final Interface.Manager<FetchLaterLoaderFactory, FetchLaterLoaderFactory.Proxy> MANAGER =
            new Interface.Manager<FetchLaterLoaderFactory, FetchLaterLoaderFactory.Proxy>() {
                @Override
                public String getName() {
                    return "blink.mojom.FetchLaterLoaderFactory";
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
                public Stub buildStub(Core core, FetchLaterLoaderFactory impl) {
                    return new Stub(core, impl);
                }

                @Override
                public FetchLaterLoaderFactory[] buildArray(int size) {
                    return new FetchLaterLoaderFactory[size];
                }
            };

    /**
     * These are the header type numbers for the two calls, and the Proxy and the Stub's switch
     * must agree on them.
     */
    private static final int CLONE_ORDINAL = 0;
    private static final int CREATE_LOADER_ORDINAL = 1;

    static final class Stub extends Interface.Stub<FetchLaterLoaderFactory> {
        Stub(Core core, FetchLaterLoaderFactory impl) {
            super(core, impl);
        }

        @Override
        public boolean accept(Message message) {
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                MessageHeader header = messageWithHeader.getHeader();
                // The sync bit is copied from the header into the expected flags, so one-way calls
                // are validated the same way whether or not they are sync.
                int flags = MessageHeader.NO_FLAG;
                if (header.hasFlag(MessageHeader.MESSAGE_IS_SYNC_FLAG)) {
                    flags |= MessageHeader.MESSAGE_IS_SYNC_FLAG;
                }
                // An invalid header is refused before any payload decoding starts.
                if (!header.validateHeader(flags)) return false;
                switch(header.getType()) {
                    case CLONE_ORDINAL: {
                        FetchLaterLoaderFactoryCloneParams data = FetchLaterLoaderFactoryCloneParams.deserialize(messageWithHeader.getPayload());
                        // Forwards only the loader endpoint taken from the decoded params.
                        getImpl().clone(data.loader);
                        return true;
                    }
                    case CREATE_LOADER_ORDINAL: {
                        FetchLaterLoaderFactoryCreateLoaderParams data = FetchLaterLoaderFactoryCreateLoaderParams.deserialize(messageWithHeader.getPayload());
                        // Arguments are passed in createLoader's parameter order. requestId and
                        // options are both ints, so swapping them would still compile but would
                        // silently mix them up.
                        getImpl().createLoader(data.loader, data.requestId, data.options, data.request, data.trafficAnnotation);
                        return true;
                    }
                    // Run-or-close-pipe control message.
                    case InterfaceControlMessagesConstants.RUN_OR_CLOSE_PIPE_MESSAGE_ID:
                        return InterfaceControlMessagesHelper.handleRunOrClosePipe(MANAGER, messageWithHeader);
                    default:
                        return false;
                }
            } catch (DeserializationException e) {
                // A malformed payload is only printed to standard error and reported as not
                // accepted, and the implementation is not called.
                System.err.println(e.toString());
                return false;
            }
        }

        @Override
        public boolean acceptWithResponder(Message message, MessageReceiver receiver) {
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                MessageHeader header = messageWithHeader.getHeader();
                // The response flag is required here. Neither method of this interface replies, so
                // only the run control message is handled.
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

    static final class Proxy extends Interface.AbstractProxy implements FetchLaterLoaderFactory.Proxy {
        Proxy(Core core, MessageReceiverWithResponder messageReceiver) {
            super(core, messageReceiver);
        }

        @Override
        public void clone(AssociatedInterfaceRequestNotSupported loader) {
            FetchLaterLoaderFactoryCloneParams _message = new FetchLaterLoaderFactoryCloneParams();
            _message.loader = loader;
            // Sent through accept with no responder, since clone returns nothing.
            getProxyHandler().getMessageReceiver().accept(_message.serializeWithHeader(getProxyHandler().getCore(), new MessageHeader(CLONE_ORDINAL)));
        }

        @Override
        public void createLoader(AssociatedInterfaceRequestNotSupported loader, int requestId, int options, org.chromium.network.mojom.UrlRequest request, MutableNetworkTrafficAnnotationTag trafficAnnotation) {
            FetchLaterLoaderFactoryCreateLoaderParams _message = new FetchLaterLoaderFactoryCreateLoaderParams();
            _message.loader = loader;
            _message.requestId = requestId;
            _message.options = options;
            _message.request = request;
            _message.trafficAnnotation = trafficAnnotation;
            // CREATE_LOADER_ORDINAL in the header routes this message to the createLoader case in
            // the Stub.
            getProxyHandler().getMessageReceiver().accept(_message.serializeWithHeader(getProxyHandler().getCore(), new MessageHeader(CREATE_LOADER_ORDINAL)));
        }
    }

    /**
     * Holds the params of clone: a header, then the loader at offset 8. The handle takes 4 bytes,
     * and the struct is padded to 16.
     */
    static final class FetchLaterLoaderFactoryCloneParams extends Struct {
        private static final int STRUCT_SIZE = 16;
        private static final DataHeader[] VERSION_ARRAY = {new DataHeader(16, 0)};
        private static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];
        public AssociatedInterfaceRequestNotSupported loader;

        private FetchLaterLoaderFactoryCloneParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public FetchLaterLoaderFactoryCloneParams() {
            this(0);
        }

        public static FetchLaterLoaderFactoryCloneParams deserialize(Message message) {
            return decode(new Decoder(message));
        }

        public static FetchLaterLoaderFactoryCloneParams deserialize(ByteBuffer data) {
            return deserialize(new Message(data, new ArrayList<>()));
        }

        public static FetchLaterLoaderFactoryCloneParams decode(Decoder decoder) {
            if (decoder == null) {
                return null;
            }
            // The depth is lowered in finally, so a failed header or handle read leaves it
            // balanced.
            decoder.increaseStackDepth();
            FetchLaterLoaderFactoryCloneParams result;
            try {
                DataHeader mainDataHeader = decoder.readAndValidateDataHeader(VERSION_ARRAY);
                int elementsOrVersion = mainDataHeader.elementsOrVersion;
                result = new FetchLaterLoaderFactoryCloneParams(elementsOrVersion);
                // The loader is read from offset 8, the same place that encode writes it.
                result.loader = decoder.readAssociatedInterfaceRequestNotSupported(8, false);
            } finally {
                decoder.decreaseStackDepth();
            }
            return result;
        }

        @Override
        protected final void encode(Encoder encoder) {
            Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
            encoder0.encode(this.loader, 8, false);
        }
    }

    /**
     * Holds the params of createLoader in 40 bytes. The header fills 0–8, the loader 8–12,
     * requestId 12–16 and options 16–20, and 20–24 is padding. The request pointer sits at 24 and
     * the traffic annotation pointer at 32, each 8 bytes, ending at 40.
     */
    static final class FetchLaterLoaderFactoryCreateLoaderParams extends Struct {
        private static final int STRUCT_SIZE = 40;
        private static final DataHeader[] VERSION_ARRAY = {new DataHeader(40, 0)};
        private static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];
        public AssociatedInterfaceRequestNotSupported loader;
        public int requestId;
        public int options;
        public org.chromium.network.mojom.UrlRequest request;
        public MutableNetworkTrafficAnnotationTag trafficAnnotation;

        private FetchLaterLoaderFactoryCreateLoaderParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public FetchLaterLoaderFactoryCreateLoaderParams() {
            this(0);
        }

        public static FetchLaterLoaderFactoryCreateLoaderParams deserialize(Message message) {
            return decode(new Decoder(message));
        }

        public static FetchLaterLoaderFactoryCreateLoaderParams deserialize(ByteBuffer data) {
            return deserialize(new Message(data, new ArrayList<>()));
        }

        public static FetchLaterLoaderFactoryCreateLoaderParams decode(Decoder decoder) {
            if (decoder == null) {
                return null;
            }
            decoder.increaseStackDepth();
            FetchLaterLoaderFactoryCreateLoaderParams result;
            try {
                DataHeader mainDataHeader = decoder.readAndValidateDataHeader(VERSION_ARRAY);
                int elementsOrVersion = mainDataHeader.elementsOrVersion;
                result = new FetchLaterLoaderFactoryCreateLoaderParams(elementsOrVersion);
                result.loader = decoder.readAssociatedInterfaceRequestNotSupported(8, false);
                // requestId shares the 8-byte word at offset 8 with the loader, right after the
                // loader's 4 bytes.
                result.requestId = decoder.readInt(12);
                result.options = decoder.readInt(16);
                result.request = org.chromium.network.mojom.UrlRequest.decode(decoder.readPointer(24, false));
                result.trafficAnnotation = MutableNetworkTrafficAnnotationTag.decode(decoder.readPointer(32, false));
            } finally {
                decoder.decreaseStackDepth();
            }
            return result;
        }

        @Override
        protected final void encode(Encoder encoder) {
            // These offsets must match decode's reads; moving one field without the other misreads
            // every field after it.
            Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
            encoder0.encode(this.loader, 8, false);
            encoder0.encode(this.requestId, 12);
            encoder0.encode(this.options, 16);
            encoder0.encode(this.request, 24, false);
            encoder0.encode(this.trafficAnnotation, 32, false);
        }
    }
}
