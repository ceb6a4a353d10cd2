/*
 * Carries the two one-way BackForwardCacheControllerHost calls,
 * didChangeBackForwardCacheDisablingFeatures and evictFromBackForwardCache, across a Mojo pipe.
 * Each Proxy method copies its arguments into the matching params struct and serializes it under a
 * header holding that method's ordinal. It then passes the message to the receiver with no
 * responder. The Stub checks the header flags, picks the params struct by ordinal, decodes the
 * payload and calls the implementation, returning true once the call is made. The two params
 * structs fix the wire layout, so their encode and decode offsets must stay in step.
 * Interface-control messages are also answered by the Stub.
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

class BackForwardCacheControllerHost_Internal {
    /**
     * The Stub and the control helpers both rely on this instance for name and version 0, and it
     * builds the Proxy and Stub.
     */
    public static final Interface.Manager<BackForwardCacheControllerHost, BackForwardCacheControllerHost.Proxy> MANAGER =
            new Interface.Manager<BackForwardCacheControllerHost, BackForwardCacheControllerHost.Proxy>() {
                @Override
                public String getName() {
                    return "blink.mojom.BackForwardCacheControllerHost";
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
                public Stub buildStub(Core core, BackForwardCacheControllerHost impl) {
                    return new Stub(core, impl);
                }

                @Override
                public BackForwardCacheControllerHost[] buildArray(int size) {
                    return new BackForwardCacheControllerHost[size];
                }
            };

    /**
     * Ordinals 0 and 1 identify the two methods; Proxy writes them into headers and Stub switches
     * on them, so renumbering one side alone would misroute calls.
     */
    private static final int DID_CHANGE_BACK_FORWARD_CACHE_DISABLING_FEATURES_ORDINAL = 0;
    private static final int EVICT_FROM_BACK_FORWARD_CACHE_ORDINAL = 1;

    static final class Stub extends Interface.Stub<BackForwardCacheControllerHost> {
        Stub(Core core, BackForwardCacheControllerHost impl) {
            super(core, impl);
        }

        @Override
        public boolean accept(Message message) {
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                MessageHeader header = messageWithHeader.getHeader();
                // Both methods are one-way, so the expected flags start empty and only the
                // sender's sync bit is carried over.
                int flags = MessageHeader.NO_FLAG;
                if (header.hasFlag(MessageHeader.MESSAGE_IS_SYNC_FLAG)) {
                    flags |= MessageHeader.MESSAGE_IS_SYNC_FLAG;
                }
                // Rejected headers never reach payload decoding.
                if (!header.validateHeader(flags)) return false;
                switch(header.getType()) {
                    case DID_CHANGE_BACK_FORWARD_CACHE_DISABLING_FEATURES_ORDINAL: {
                        // A decode failure throws DeserializationException, caught below, so the
                        // implementation is never called with a partly read struct.
                        BackForwardCacheControllerHostDidChangeBackForwardCacheDisablingFeaturesParams data = BackForwardCacheControllerHostDidChangeBackForwardCacheDisablingFeaturesParams.deserialize(messageWithHeader.getPayload());
                        getImpl().didChangeBackForwardCacheDisablingFeatures(data.details);
                        return true;
                    }
                    case EVICT_FROM_BACK_FORWARD_CACHE_ORDINAL: {
                        BackForwardCacheControllerHostEvictFromBackForwardCacheParams data = BackForwardCacheControllerHostEvictFromBackForwardCacheParams.deserialize(messageWithHeader.getPayload());
                        // reasonOneof is handed over as the int read at offset 8, and
                        // sourceLocation as the decoded struct.
                        getImpl().evictFromBackForwardCache(data.reasonOneof, data.sourceLocation);
                        return true;
                    }
                    // Run-or-close-pipe control message.
                    case InterfaceControlMessagesConstants.RUN_OR_CLOSE_PIPE_MESSAGE_ID:
                        return InterfaceControlMessagesHelper.handleRunOrClosePipe(MANAGER, messageWithHeader);
                    default:
                        // Types other than 0, 1 and the control ID are refused.
                        return false;
                }
            } catch (DeserializationException e) {
                // Decoding errors are printed and turned into a false return.
                System.err.println(e.toString());
                return false;
            }
        }

        @Override
        public boolean acceptWithResponder(Message message, MessageReceiver receiver) {
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                MessageHeader header = messageWithHeader.getHeader();
                // Only requests that expect a reply arrive here.
                int flags = MessageHeader.MESSAGE_EXPECTS_RESPONSE_FLAG;
                if (header.hasFlag(MessageHeader.MESSAGE_IS_SYNC_FLAG)) {
                    flags |= MessageHeader.MESSAGE_IS_SYNC_FLAG;
                }
                if (!header.validateHeader(flags)) return false;
                // Neither method has a reply, so only the run control message is answered; a
                // method ordinal falls to default.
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

    static final class Proxy extends Interface.AbstractProxy implements BackForwardCacheControllerHost.Proxy {
        Proxy(Core core, MessageReceiverWithResponder messageReceiver) {
            super(core, messageReceiver);
        }

        @Override
        public void didChangeBackForwardCacheDisablingFeatures(BlockingDetails[] details) {
            // Ordinal 0 in the header routes this to the didChange case in the stub.
            BackForwardCacheControllerHostDidChangeBackForwardCacheDisablingFeaturesParams _message = new BackForwardCacheControllerHostDidChangeBackForwardCacheDisablingFeaturesParams();
            _message.details = details;
            // serializeWithHeader encodes the array during this call, so the message holds the
            // array contents as they are at that moment.
            getProxyHandler().getMessageReceiver().accept(_message.serializeWithHeader(getProxyHandler().getCore(), new MessageHeader(DID_CHANGE_BACK_FORWARD_CACHE_DISABLING_FEATURES_ORDINAL)));
        }

        @Override
        public void evictFromBackForwardCache(int reasonOneof, ScriptSourceLocation sourceLocation) {
            // Ordinal 1 in the header routes this to the evict case in the stub.
            BackForwardCacheControllerHostEvictFromBackForwardCacheParams _message = new BackForwardCacheControllerHostEvictFromBackForwardCacheParams();
            _message.reasonOneof = reasonOneof;
            _message.sourceLocation = sourceLocation;
            // Sent through plain accept since no reply is awaited.
            getProxyHandler().getMessageReceiver().accept(_message.serializeWithHeader(getProxyHandler().getCore(), new MessageHeader(EVICT_FROM_BACK_FORWARD_CACHE_ORDINAL)));
        }
    }

    /**
     * Wire form of the didChange arguments: data header plus one pointer, at offset 8, to an array
     * of BlockingDetails pointers.
     */
    static final class BackForwardCacheControllerHostDidChangeBackForwardCacheDisablingFeaturesParams extends Struct {
        /**
         * 16 = 8-byte header + one 8-byte pointer.
         */
        private static final int STRUCT_SIZE = 16;
        private static final DataHeader[] VERSION_ARRAY = {new DataHeader(16, 0)};
        private static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];
        public BlockingDetails[] details;

        private BackForwardCacheControllerHostDidChangeBackForwardCacheDisablingFeaturesParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public BackForwardCacheControllerHostDidChangeBackForwardCacheDisablingFeaturesParams() {
            this(0);
        }

        public static BackForwardCacheControllerHostDidChangeBackForwardCacheDisablingFeaturesParams deserialize(Message message) {
            return decode(new Decoder(message));
        }

        public static BackForwardCacheControllerHostDidChangeBackForwardCacheDisablingFeaturesParams deserialize(ByteBuffer data) {
            return deserialize(new Message(data, new ArrayList<>()));
        }

        public static BackForwardCacheControllerHostDidChangeBackForwardCacheDisablingFeaturesParams decode(Decoder decoder) {
            // A null decoder gives a null struct.
            if (decoder == null) {
                return null;
            }
            // Raised before reading and lowered in finally, so nested element decodes cannot leave
            // the depth unbalanced.
            decoder.increaseStackDepth();
            BackForwardCacheControllerHostDidChangeBackForwardCacheDisablingFeaturesParams result;
            try {
                DataHeader mainDataHeader = decoder.readAndValidateDataHeader(VERSION_ARRAY);
                int elementsOrVersion = mainDataHeader.elementsOrVersion;
                result = new BackForwardCacheControllerHostDidChangeBackForwardCacheDisablingFeaturesParams(elementsOrVersion);
                {
                    // The array pointer is non-nullable, so a null pointer fails decoding.
                    Decoder decoder1 = decoder.readPointer(8, false);
                    // -1 accepts any element count; the count is taken from the array's own
                    // header.
                    DataHeader si1 = decoder1.readDataHeaderForPointerArray(-1);
                    // Sized from the header's count, so an empty array decodes to a zero-length
                    // array, not null.
                    result.details = new BlockingDetails[si1.elementsOrVersion];
                    for (int i1 = 0; i1 < si1.elementsOrVersion; ++i1) {
                        // Element pointers follow the array's 8-byte header: element 0 at offset
                        // 8, element 2 at 8 + 8*2 = 24. Each must be non-null.
                        result.details[i1] = BlockingDetails.decode(decoder1.readPointer(8 + 8 * i1, false));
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
            // A null array is written as a null pointer in the slot at offset 8.
            if (this.details == null) {
                encoder0.encodeNullPointer(8, false);
            } else {
                // Writes an array header for details.length pointer slots at struct offset 8, with
                // -1 for no fixed length, and returns an encoder positioned on the array.
                Encoder encoder2 = encoder0.encodePointerArray(this.details.length, 8, -1);
                for (int i2 = 0; i2 < this.details.length; ++i2) {
                    // Same offsets decode uses: past the 8-byte array header, then 8 bytes per
                    // element.
                    encoder2.encode(this.details[i2], 8 + 8 * i2, false);
                }
            }
        }
    }

    /**
     * Wire form of the evictFromBackForwardCache arguments: reasonOneof int at offset 8, then the
     * sourceLocation pointer at offset 16.
     */
    static final class BackForwardCacheControllerHostEvictFromBackForwardCacheParams extends Struct {
        /**
         * 24 = 8 header + 4 int + 4 padding so the pointer sits on an 8-byte boundary + 8 pointer.
         */
        private static final int STRUCT_SIZE = 24;
        private static final DataHeader[] VERSION_ARRAY = {new DataHeader(24, 0)};
        private static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];
        public int reasonOneof;
        public ScriptSourceLocation sourceLocation;

        private BackForwardCacheControllerHostEvictFromBackForwardCacheParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public BackForwardCacheControllerHostEvictFromBackForwardCacheParams() {
            this(0);
        }

        public static BackForwardCacheControllerHostEvictFromBackForwardCacheParams deserialize(Message message) {
            return decode(new Decoder(message));
        }

        public static BackForwardCacheControllerHostEvictFromBackForwardCacheParams deserialize(ByteBuffer data) {
            return deserialize(new Message(data, new ArrayList<>()));
        }

        public static BackForwardCacheControllerHostEvictFromBackForwardCacheParams decode(Decoder decoder) {
            // A null decoder yields null instead of an exception.
            if (decoder == null) {
                return null;
            }
            // Paired with the decrease in finally so the depth is restored even if a read throws.
            decoder.increaseStackDepth();
            BackForwardCacheControllerHostEvictFromBackForwardCacheParams result;
            try {
                // The header must match the single 24-byte version-0 entry, and its version is
                // stored on the result.
                DataHeader mainDataHeader = decoder.readAndValidateDataHeader(VERSION_ARRAY);
                int elementsOrVersion = mainDataHeader.elementsOrVersion;
                result = new BackForwardCacheControllerHostEvictFromBackForwardCacheParams(elementsOrVersion);
                // Fields are read at the offsets encode writes them; moving one without the other
                // breaks round-tripping.
                result.reasonOneof = decoder.readInt(8);
                // Non-nullable pointer: a missing source location is a decode error, not a null
                // field.
                result.sourceLocation = ScriptSourceLocation.decode(decoder.readPointer(16, false));
            } finally {
                decoder.decreaseStackDepth();
            }
            return result;
        }

        @Override
        protected final void encode(Encoder encoder) {
            Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
            // Mirrors decode: the int goes at 8 and the pointer at 16.
            encoder0.encode(this.reasonOneof, 8);
            encoder0.encode(this.sourceLocation, 16, false);
        }
    }
}
