/*
 * Connects the two one-way methods of the launch interface to mojo messages. On the sending side,
 * Proxy packs the arguments into a params struct, serializes it with a header whose type is the
 * method ordinal, and hands it to the message receiver without asking for a reply. On the
 * receiving side, Stub checks the header flags, switches on the type, decodes the matching params
 * struct and calls the implementation. MANAGER ties these together by naming the interface and
 * building proxies, stubs and arrays, and both ends must use the same ordinal for each method.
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
import org.chromium.mojo_base.mojom.TimeTicks;
import org.chromium.url.mojom.Url;

class WebLaunchService_Internal {
    /**
     * Factory and identity for the interface, and also passed to the control-message helpers in
     * Stub.
     */
    public static final Interface.Manager<WebLaunchService, WebLaunchService.Proxy> MANAGER =
            new Interface.Manager<WebLaunchService, WebLaunchService.Proxy>() {
                @Override
                public String getName() {
                    return "blink.mojom.WebLaunchService";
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
                public Stub buildStub(Core core, WebLaunchService impl) {
                    return new Stub(core, impl);
                }

                @Override
                public WebLaunchService[] buildArray(int size) {
                    return new WebLaunchService[size];
                }
            };

    /**
     * These are message type ids: Proxy writes them into the header and Stub switches on them, so
     * 0 and 1 must stay paired with the same methods on both ends.
     */
    private static final int SET_LAUNCH_FILES_ORDINAL = 0;
    private static final int ENQUEUE_LAUNCH_PARAMS_ORDINAL = 1;

    static final class Stub extends Interface.Stub<WebLaunchService> {
        Stub(Core core, WebLaunchService impl) {
            super(core, impl);
        }

        @Override
        public boolean accept(Message message) {
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                MessageHeader header = messageWithHeader.getHeader();
                // The expected flags start at none and copy the sync bit from the message. Sync
                // and non-sync messages therefore both pass, but a message that asks for a reply
                // does not match on this path.
                int flags = MessageHeader.NO_FLAG;
                if (header.hasFlag(MessageHeader.MESSAGE_IS_SYNC_FLAG)) {
                    flags |= MessageHeader.MESSAGE_IS_SYNC_FLAG;
                }
                if (!header.validateHeader(flags)) return false;
                switch(header.getType()) {
                    case SET_LAUNCH_FILES_ORDINAL: {
                        // A malformed payload makes decoding throw DeserializationException, which
                        // the catch below turns into false before the implementation is called.
                        WebLaunchServiceSetLaunchFilesParams data = WebLaunchServiceSetLaunchFilesParams.deserialize(messageWithHeader.getPayload());
                        getImpl().setLaunchFiles(data.files);
                        return true;
                    }
                    case ENQUEUE_LAUNCH_PARAMS_ORDINAL: {
                        WebLaunchServiceEnqueueLaunchParamsParams data = WebLaunchServiceEnqueueLaunchParamsParams.deserialize(messageWithHeader.getPayload());
                        getImpl().enqueueLaunchParams(data.launchUrl, data.userGestureTime, data.isPwaNavigationCapturingRedirect);
                        return true;
                    }
                    // Run-or-close-pipe control message.
                    case InterfaceControlMessagesConstants.RUN_OR_CLOSE_PIPE_MESSAGE_ID:
                        return InterfaceControlMessagesHelper.handleRunOrClosePipe(MANAGER, messageWithHeader);
                    default:
                        // Unknown types are reported as not handled.
                        return false;
                }
            } catch (DeserializationException e) {
                // Decoding errors are printed to standard error and the message is refused instead
                // of letting the exception propagate.
                System.err.println(e.toString());
                return false;
            }
        }

        @Override
        public boolean acceptWithResponder(Message message, MessageReceiver receiver) {
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                MessageHeader header = messageWithHeader.getHeader();
                // The responder path requires the expects-response flag and again copies the sync
                // bit if it is present.
                int flags = MessageHeader.MESSAGE_EXPECTS_RESPONSE_FLAG;
                if (header.hasFlag(MessageHeader.MESSAGE_IS_SYNC_FLAG)) {
                    flags |= MessageHeader.MESSAGE_IS_SYNC_FLAG;
                }
                if (!header.validateHeader(flags)) return false;
                // Neither method of this interface replies, so only the control run message is
                // served here, and ordinals 0 and 1 fall to default.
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

    static final class Proxy extends Interface.AbstractProxy implements WebLaunchService.Proxy {
        Proxy(Core core, MessageReceiverWithResponder messageReceiver) {
            super(core, messageReceiver);
        }

        @Override
        public void setLaunchFiles(FileSystemAccessEntry[] files) {
            WebLaunchServiceSetLaunchFilesParams _message = new WebLaunchServiceSetLaunchFilesParams();
            _message.files = files;
            // The header carries only the ordinal, so no reply is requested, and the message is
            // sent through accept rather than acceptWithResponder.
            getProxyHandler().getMessageReceiver().accept(_message.serializeWithHeader(getProxyHandler().getCore(), new MessageHeader(SET_LAUNCH_FILES_ORDINAL)));
        }

        @Override
        public void enqueueLaunchParams(Url launchUrl, TimeTicks userGestureTime, boolean isPwaNavigationCapturingRedirect) {
            WebLaunchServiceEnqueueLaunchParamsParams _message = new WebLaunchServiceEnqueueLaunchParamsParams();
            _message.launchUrl = launchUrl;
            _message.userGestureTime = userGestureTime;
            _message.isPwaNavigationCapturingRedirect = isPwaNavigationCapturingRedirect;
            getProxyHandler().getMessageReceiver().accept(_message.serializeWithHeader(getProxyHandler().getCore(), new MessageHeader(ENQUEUE_LAUNCH_PARAMS_ORDINAL)));
        }
    }

    /**
     * Params for setLaunchFiles: an 8-byte header plus one 8-byte pointer to an array of entries,
     * 16 bytes in total.
     */
    static final class WebLaunchServiceSetLaunchFilesParams extends Struct {
        private static final int STRUCT_SIZE = 16;
        private static final DataHeader[] VERSION_ARRAY = {new DataHeader(16, 0)};
        private static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];
        public FileSystemAccessEntry[] files;

        private WebLaunchServiceSetLaunchFilesParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public WebLaunchServiceSetLaunchFilesParams() {
            this(0);
        }

        public static WebLaunchServiceSetLaunchFilesParams deserialize(Message message) {
            return decode(new Decoder(message));
        }

        public static WebLaunchServiceSetLaunchFilesParams deserialize(ByteBuffer data) {
            return deserialize(new Message(data, new ArrayList<>()));
        }

        public static WebLaunchServiceSetLaunchFilesParams decode(Decoder decoder) {
            if (decoder == null) {
                return null;
            }
            decoder.increaseStackDepth();
            WebLaunchServiceSetLaunchFilesParams result;
            try {
                DataHeader mainDataHeader = decoder.readAndValidateDataHeader(VERSION_ARRAY);
                int elementsOrVersion = mainDataHeader.elementsOrVersion;
                result = new WebLaunchServiceSetLaunchFilesParams(elementsOrVersion);
                {
                    // The array pointer at offset 8 is read as non-nullable, and -1 tells the
                    // array header check that no fixed length is required.
                    Decoder decoder1 = decoder.readPointer(8, false);
                    DataHeader si1 = decoder1.readDataHeaderForPointerArray(-1);
                    result.files = new FileSystemAccessEntry[si1.elementsOrVersion];
                    for (int i1 = 0; i1 < si1.elementsOrVersion; ++i1) {
                        // Each element pointer sits after the 8-byte array header, 8 bytes per
                        // slot, so with three files they are read at offsets 8, 16 and 24; each
                        // entry is also read as non-nullable.
                        result.files[i1] = FileSystemAccessEntry.decode(decoder1.readPointer(8 + 8 * i1, false));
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
            // A null array is written as a null pointer at offset 8 instead of as an array.
            if (this.files == null) {
                encoder0.encodeNullPointer(8, false);
            } else {
                // Writes an array header for files.length pointer slots of 8 bytes each with no
                // fixed length, then writes each entry at the same offsets that decode reads.
                Encoder encoder2 = encoder0.encodePointerArray(this.files.length, 8, -1);
                for (int i2 = 0; i2 < this.files.length; ++i2) {
                    encoder2.encode(this.files[i2], 8 + 8 * i2, false);
                }
            }
        }
    }

    /**
     * Params for enqueueLaunchParams: the 8-byte header, the URL pointer at offset 8, the time
     * pointer at 16 and the boolean in bit 0 of the byte at 24, padded to 32 bytes.
     */
    static final class WebLaunchServiceEnqueueLaunchParamsParams extends Struct {
        private static final int STRUCT_SIZE = 32;
        private static final DataHeader[] VERSION_ARRAY = {new DataHeader(32, 0)};
        private static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];
        public Url launchUrl;
        public TimeTicks userGestureTime;
        public boolean isPwaNavigationCapturingRedirect;

        private WebLaunchServiceEnqueueLaunchParamsParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public WebLaunchServiceEnqueueLaunchParamsParams() {
            this(0);
        }

        public static WebLaunchServiceEnqueueLaunchParamsParams deserialize(Message message) {
            return decode(new Decoder(message));
        }

        public static WebLaunchServiceEnqueueLaunchParamsParams deserialize(ByteBuffer data) {
            return deserialize(new Message(data, new ArrayList<>()));
        }

        public static WebLaunchServiceEnqueueLaunchParamsParams decode(Decoder decoder) {
            if (decoder == null) {
                return null;
            }
            decoder.increaseStackDepth();
            WebLaunchServiceEnqueueLaunchParamsParams result;
            try {
                DataHeader mainDataHeader = decoder.readAndValidateDataHeader(VERSION_ARRAY);
                int elementsOrVersion = mainDataHeader.elementsOrVersion;
                result = new WebLaunchServiceEnqueueLaunchParamsParams(elementsOrVersion);
                // Both pointers are read as non-nullable, so a null pointer in the payload fails
                // decoding.
                result.launchUrl = Url.decode(decoder.readPointer(8, false));
                result.userGestureTime = TimeTicks.decode(decoder.readPointer(16, false));
                result.isPwaNavigationCapturingRedirect = decoder.readBoolean(24, 0);
            } finally {
                decoder.decreaseStackDepth();
            }
            return result;
        }

        @Override
        protected final void encode(Encoder encoder) {
            Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
            encoder0.encode(this.launchUrl, 8, false);
            encoder0.encode(this.userGestureTime, 16, false);
            // Encoding uses the same offsets and bit as decode, which keeps the two symmetric.
            encoder0.encode(this.isPwaNavigationCapturingRedirect, 24, 0);
        }
    }
}
