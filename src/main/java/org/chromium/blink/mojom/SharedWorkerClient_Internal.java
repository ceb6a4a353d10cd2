/*
 * Binds the one-way SharedWorkerClient mojo interface, which has four methods: onCreated,
 * onConnected, onScriptLoadFailed and onFeatureUsed. Each Proxy method copies its single argument
 * into its own params struct, serializes it behind a header whose type is that method's ordinal,
 * and passes it to the pipe's receiver without waiting for a reply. Stub.accept checks the header
 * flags, switches on the type to pick the matching params struct, decodes it from the payload and
 * calls the same method on the wrapped implementation. MANAGER names the interface and builds the
 * Proxy or Stub for a Core. The ordinals are the only link between the two sides, so Proxy and
 * Stub must use the same values.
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

class SharedWorkerClient_Internal {
    /**
     * Descriptor and factory shared by both sides; the Stub also passes it to the control-message
     * helpers.
     */
    public static final Interface.Manager<SharedWorkerClient, SharedWorkerClient.Proxy> MANAGER =
            new Interface.Manager<SharedWorkerClient, SharedWorkerClient.Proxy>() {
                @Override
                public String getName() {
                    return "blink.mojom.SharedWorkerClient";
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
                public Stub buildStub(Core core, SharedWorkerClient impl) {
                    return new Stub(core, impl);
                }

                @Override
                public SharedWorkerClient[] buildArray(int size) {
                    return new SharedWorkerClient[size];
                }
            };

    /**
     * Header type values, one per method, numbered 0 to 3; each Proxy method writes one and the
     * Stub switch maps it back to the same method.
     */
    private static final int ON_CREATED_ORDINAL = 0;
    private static final int ON_CONNECTED_ORDINAL = 1;
    private static final int ON_SCRIPT_LOAD_FAILED_ORDINAL = 2;
    private static final int ON_FEATURE_USED_ORDINAL = 3;

    static final class Stub extends Interface.Stub<SharedWorkerClient> {
        Stub(Core core, SharedWorkerClient impl) {
            super(core, impl);
        }

        @Override
        public boolean accept(Message message) {
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                MessageHeader header = messageWithHeader.getHeader();
                // Only the sync bit is copied from the header; no other flag is expected, because
                // none of the four methods sends a reply.
                int flags = MessageHeader.NO_FLAG;
                if (header.hasFlag(MessageHeader.MESSAGE_IS_SYNC_FLAG)) {
                    flags |= MessageHeader.MESSAGE_IS_SYNC_FLAG;
                }
                // Flag mismatches are rejected before any payload is decoded.
                if (!header.validateHeader(flags)) return false;
                switch(header.getType()) {
                    case ON_CREATED_ORDINAL: {
                        // Each case decodes the params type that matches its ordinal; a
                        // wrong-shaped payload throws into the catch below, so the implementation
                        // is not called.
                        SharedWorkerClientOnCreatedParams data = SharedWorkerClientOnCreatedParams.deserialize(messageWithHeader.getPayload());
                        getImpl().onCreated(data.reason);
                        return true;
                    }
                    case ON_CONNECTED_ORDINAL: {
                        SharedWorkerClientOnConnectedParams data = SharedWorkerClientOnConnectedParams.deserialize(messageWithHeader.getPayload());
                        // The int array is passed to the implementation exactly as decoded.
                        getImpl().onConnected(data.connectionRequestIds);
                        return true;
                    }
                    case ON_SCRIPT_LOAD_FAILED_ORDINAL: {
                        SharedWorkerClientOnScriptLoadFailedParams data = SharedWorkerClientOnScriptLoadFailedParams.deserialize(messageWithHeader.getPayload());
                        // The decoded string is passed through unchanged.
                        getImpl().onScriptLoadFailed(data.message);
                        return true;
                    }
                    case ON_FEATURE_USED_ORDINAL: {
                        SharedWorkerClientOnFeatureUsedParams data = SharedWorkerClientOnFeatureUsedParams.deserialize(messageWithHeader.getPayload());
                        getImpl().onFeatureUsed(data.feature);
                        return true;
                    }
                    // Run-or-close-pipe control message.
                    case InterfaceControlMessagesConstants.RUN_OR_CLOSE_PIPE_MESSAGE_ID:
                        return InterfaceControlMessagesHelper.handleRunOrClosePipe(MANAGER, messageWithHeader);
                    // Type values outside 0 to 3 and the control id are not handled and yield
                    // false.
                    default:
                        return false;
                }
            } catch (DeserializationException e) {
                // Decoding errors are printed to standard error and turned into false instead of
                // being thrown on.
                System.err.println(e.toString());
                return false;
            }
        }

        @Override
        public boolean acceptWithResponder(Message message, MessageReceiver receiver) {
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                MessageHeader header = messageWithHeader.getHeader();
                // This path requires the expects-response flag, since replies are written through
                // receiver; the sync bit is again copied from the header.
                int flags = MessageHeader.MESSAGE_EXPECTS_RESPONSE_FLAG;
                if (header.hasFlag(MessageHeader.MESSAGE_IS_SYNC_FLAG)) {
                    flags |= MessageHeader.MESSAGE_IS_SYNC_FLAG;
                }
                if (!header.validateHeader(flags)) return false;
                // None of the four methods replies, so only the control Run message is served
                // here.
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

    static final class Proxy extends Interface.AbstractProxy implements SharedWorkerClient.Proxy {
        Proxy(Core core, MessageReceiverWithResponder messageReceiver) {
            super(core, messageReceiver);
        }

        @Override
        public void onCreated(int reason) {
            SharedWorkerClientOnCreatedParams _message = new SharedWorkerClientOnCreatedParams();
            _message.reason = reason;
            // Each Proxy method follows the same pattern: fill the params struct, serialize it
            // behind a header with the method's ordinal, and pass it to accept with no responder.
            getProxyHandler().getMessageReceiver().accept(_message.serializeWithHeader(getProxyHandler().getCore(), new MessageHeader(ON_CREATED_ORDINAL)));
        }

        @Override
        public void onConnected(int[] connectionRequestIds) {
            SharedWorkerClientOnConnectedParams _message = new SharedWorkerClientOnConnectedParams();
            _message.connectionRequestIds = connectionRequestIds;
            // The array reference is stored as given; it is read when serializeWithHeader runs in
            // the same statement.
            getProxyHandler().getMessageReceiver().accept(_message.serializeWithHeader(getProxyHandler().getCore(), new MessageHeader(ON_CONNECTED_ORDINAL)));
        }

        @Override
        public void onScriptLoadFailed(String message) {
            SharedWorkerClientOnScriptLoadFailedParams _message = new SharedWorkerClientOnScriptLoadFailedParams();
            _message.message = message;
            getProxyHandler().getMessageReceiver().accept(_message.serializeWithHeader(getProxyHandler().getCore(), new MessageHeader(ON_SCRIPT_LOAD_FAILED_ORDINAL)));
        }

        @Override
        public void onFeatureUsed(int feature) {
            SharedWorkerClientOnFeatureUsedParams _message = new SharedWorkerClientOnFeatureUsedParams();
            _message.feature = feature;
            // ON_FEATURE_USED_ORDINAL is 3, so a Stub receiving this message takes the
            // onFeatureUsed case.
            getProxyHandler().getMessageReceiver().accept(_message.serializeWithHeader(getProxyHandler().getCore(), new MessageHeader(ON_FEATURE_USED_ORDINAL)));
        }
    }

    static final class SharedWorkerClientOnCreatedParams extends Struct {
        /**
         * 16 bytes: the 8-byte header plus an 8-byte slot whose first 4 bytes hold reason.
         */
        private static final int STRUCT_SIZE = 16;
        private static final DataHeader[] VERSION_ARRAY = {new DataHeader(16, 0)};
        private static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];
        public int reason;

        private SharedWorkerClientOnCreatedParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public SharedWorkerClientOnCreatedParams() {
            this(0);
        }

        public static SharedWorkerClientOnCreatedParams deserialize(Message message) {
            return decode(new Decoder(message));
        }

        public static SharedWorkerClientOnCreatedParams deserialize(ByteBuffer data) {
            return deserialize(new Message(data, new ArrayList<>()));
        }

        public static SharedWorkerClientOnCreatedParams decode(Decoder decoder) {
            if (decoder == null) {
                return null;
            }
            // Depth is raised before reading and lowered in finally, even if validation throws.
            decoder.increaseStackDepth();
            SharedWorkerClientOnCreatedParams result;
            try {
                DataHeader mainDataHeader = decoder.readAndValidateDataHeader(VERSION_ARRAY);
                int elementsOrVersion = mainDataHeader.elementsOrVersion;
                result = new SharedWorkerClientOnCreatedParams(elementsOrVersion);
                // Offset 8 is the first byte after the 8-byte header.
                result.reason = decoder.readInt(8);
            } finally {
                decoder.decreaseStackDepth();
            }
            return result;
        }

        @Override
        protected final void encode(Encoder encoder) {
            Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
            encoder0.encode(this.reason, 8);
        }
    }

    static final class SharedWorkerClientOnConnectedParams extends Struct {
        /**
         * 16 bytes: the header plus one 8-byte pointer to the separately encoded int array.
         */
        private static final int STRUCT_SIZE = 16;
        private static final DataHeader[] VERSION_ARRAY = {new DataHeader(16, 0)};
        private static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];
        public int[] connectionRequestIds;

        private SharedWorkerClientOnConnectedParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public SharedWorkerClientOnConnectedParams() {
            this(0);
        }

        public static SharedWorkerClientOnConnectedParams deserialize(Message message) {
            return decode(new Decoder(message));
        }

        public static SharedWorkerClientOnConnectedParams deserialize(ByteBuffer data) {
            return deserialize(new Message(data, new ArrayList<>()));
        }

        public static SharedWorkerClientOnConnectedParams decode(Decoder decoder) {
            if (decoder == null) {
                return null;
            }
            decoder.increaseStackDepth();
            SharedWorkerClientOnConnectedParams result;
            try {
                DataHeader mainDataHeader = decoder.readAndValidateDataHeader(VERSION_ARRAY);
                int elementsOrVersion = mainDataHeader.elementsOrVersion;
                result = new SharedWorkerClientOnConnectedParams(elementsOrVersion);
                // Reads the array through the pointer at offset 8, with 0 as the nullability flags
                // and -1 as the expected length, so the element count is not fixed.
                result.connectionRequestIds = decoder.readInts(8, 0, -1);
            } finally {
                decoder.decreaseStackDepth();
            }
            return result;
        }

        @Override
        protected final void encode(Encoder encoder) {
            Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
            // Uses the same offset, flags and length as decode, so both directions agree on the
            // layout.
            encoder0.encode(this.connectionRequestIds, 8, 0, -1);
        }
    }

    static final class SharedWorkerClientOnScriptLoadFailedParams extends Struct {
        /**
         * 16 bytes: the header plus one 8-byte pointer to the string data.
         */
        private static final int STRUCT_SIZE = 16;
        private static final DataHeader[] VERSION_ARRAY = {new DataHeader(16, 0)};
        private static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];
        public String message;

        private SharedWorkerClientOnScriptLoadFailedParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public SharedWorkerClientOnScriptLoadFailedParams() {
            this(0);
        }

        public static SharedWorkerClientOnScriptLoadFailedParams deserialize(Message message) {
            return decode(new Decoder(message));
        }

        public static SharedWorkerClientOnScriptLoadFailedParams deserialize(ByteBuffer data) {
            return deserialize(new Message(data, new ArrayList<>()));
        }

        public static SharedWorkerClientOnScriptLoadFailedParams decode(Decoder decoder) {
            if (decoder == null) {
                return null;
            }
            decoder.increaseStackDepth();
            SharedWorkerClientOnScriptLoadFailedParams result;
            try {
                DataHeader mainDataHeader = decoder.readAndValidateDataHeader(VERSION_ARRAY);
                int elementsOrVersion = mainDataHeader.elementsOrVersion;
                result = new SharedWorkerClientOnScriptLoadFailedParams(elementsOrVersion);
                // The pointer at offset 8 leads to the string bytes, and false marks the field as
                // not nullable.
                result.message = decoder.readString(8, false);
            } finally {
                decoder.decreaseStackDepth();
            }
            return result;
        }

        @Override
        protected final void encode(Encoder encoder) {
            Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
            // Mirrors decode with the same offset and non-nullable flag.
            encoder0.encode(this.message, 8, false);
        }
    }

    static final class SharedWorkerClientOnFeatureUsedParams extends Struct {
        /**
         * 16 bytes: the header plus an 8-byte slot whose first 4 bytes hold feature.
         */
        private static final int STRUCT_SIZE = 16;
        private static final DataHeader[] VERSION_ARRAY = {new DataHeader(16, 0)};
        private static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];
        public int feature;

        private SharedWorkerClientOnFeatureUsedParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public SharedWorkerClientOnFeatureUsedParams() {
            this(0);
        }

        public static SharedWorkerClientOnFeatureUsedParams deserialize(Message message) {
            return decode(new Decoder(message));
        }

        public static SharedWorkerClientOnFeatureUsedParams deserialize(ByteBuffer data) {
            return deserialize(new Message(data, new ArrayList<>()));
        }

        public static SharedWorkerClientOnFeatureUsedParams decode(Decoder decoder) {
            if (decoder == null) {
                return null;
            }
            // Raised before reading and restored in finally, so a failed read leaves the depth
            // count balanced.
            decoder.increaseStackDepth();
            SharedWorkerClientOnFeatureUsedParams result;
            try {
                DataHeader mainDataHeader = decoder.readAndValidateDataHeader(VERSION_ARRAY);
                int elementsOrVersion = mainDataHeader.elementsOrVersion;
                result = new SharedWorkerClientOnFeatureUsedParams(elementsOrVersion);
                // The int is read from offset 8, straight after the header.
                result.feature = decoder.readInt(8);
            } finally {
                decoder.decreaseStackDepth();
            }
            return result;
        }

        @Override
        protected final void encode(Encoder encoder) {
            Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
            // Written at offset 8, matching decode.
            encoder0.encode(this.feature, 8);
        }
    }
}
