/*
 * Connects ModelDownloadProgressObserver calls to message pipes. The Proxy packs the two byte
 * counts into a params struct and sends it with ordinal 0. On the receiving side the Stub
 * validates the header, decodes the same struct and calls the implementation. MANAGER ties these
 * together by name and version and builds proxies, stubs and arrays for the bindings library. The
 * struct layout in encode and decode, and the ordinal, must match on both ends.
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

class ModelDownloadProgressObserver_Internal {
    /**
     * Message type that identifies onDownloadProgressUpdate in headers; the Proxy writes it and
     * the Stub switches on it.
     */
    private static final int ON_DOWNLOAD_PROGRESS_UPDATE_ORDINAL = 0;
    public static final Interface.Manager<ModelDownloadProgressObserver, ModelDownloadProgressObserver.Proxy> MANAGER = new Interface.Manager<ModelDownloadProgressObserver, ModelDownloadProgressObserver.Proxy>() {
        public String getName() {
            return "blink.mojom.ModelDownloadProgressObserver";
        }

        public int getVersion() {
            return 0;
        }

        public Proxy buildProxy(Core core, MessageReceiverWithResponder messageReceiver) {
            return new Proxy(core, messageReceiver);
        }

        public Stub buildStub(Core core, ModelDownloadProgressObserver impl) {
            return new Stub(core, impl);
        }

        public ModelDownloadProgressObserver[] buildArray(int size) {
            return new ModelDownloadProgressObserver[size];
        }
    };

    static final class Proxy extends Interface.AbstractProxy implements ModelDownloadProgressObserver.Proxy {
        Proxy(Core core, MessageReceiverWithResponder messageReceiver) {
            super(core, messageReceiver);
        }

        /**
         * The header is built from the ordinal alone, with no expects-response flag, and the
         * serialized message is handed to the receiver's accept with nothing awaited.
         */
        public void onDownloadProgressUpdate(long downloadedBytes, long totalBytes) {
            ModelDownloadProgressObserverOnDownloadProgressUpdateParams _message = new ModelDownloadProgressObserverOnDownloadProgressUpdateParams();
            _message.downloadedBytes = downloadedBytes;
            _message.totalBytes = totalBytes;
            getProxyHandler().getMessageReceiver().accept(_message.serializeWithHeader(getProxyHandler().getCore(), new MessageHeader(ON_DOWNLOAD_PROGRESS_UPDATE_ORDINAL)));
        }
    }

    static final class Stub extends org.chromium.mojo.bindings.Interface.Stub<ModelDownloadProgressObserver> {
        Stub(Core core, ModelDownloadProgressObserver impl) {
            super(core, impl);
        }

        /**
         * Handles messages that need no reply. Returns false when the header fails validation, the
         * type is unknown, or decoding throws DeserializationException, which is printed to
         * stderr; otherwise the result comes from the control helper, or is true once the
         * implementation has run.
         */
        public boolean accept(Message message) {
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                MessageHeader header = messageWithHeader.getHeader();
                // The sync flag is mirrored from the header itself into the expected flags, so
                // sync and non-sync messages are checked by the same rule; no response flag is
                // expected on this path.
                if (!header.validateHeader(header.hasFlag(MessageHeader.MESSAGE_IS_SYNC_FLAG) ? MessageHeader.MESSAGE_IS_SYNC_FLAG : MessageHeader.NO_FLAG)) {
                    return false;
                }
                switch (header.getType()) {
                    case InterfaceControlMessagesConstants.RUN_OR_CLOSE_PIPE_MESSAGE_ID:
                        return InterfaceControlMessagesHelper.handleRunOrClosePipe(ModelDownloadProgressObserver_Internal.MANAGER, messageWithHeader);
                    case ON_DOWNLOAD_PROGRESS_UPDATE_ORDINAL:
                        // A payload that fails to decode throws DeserializationException, handled
                        // by the catch below, so the implementation is not called.
                        ModelDownloadProgressObserverOnDownloadProgressUpdateParams data = ModelDownloadProgressObserverOnDownloadProgressUpdateParams.deserialize(messageWithHeader.getPayload());
                        getImpl().onDownloadProgressUpdate(data.downloadedBytes, data.totalBytes);
                        return true;
                    default:
                        return false;
                }
            } catch (DeserializationException e) {
                System.err.println(e.toString());
                return false;
            }
        }

        /**
         * Handles messages that expect a reply. This interface has no method with a response, so
         * only the control run message is served and every other type returns false.
         */
        public boolean acceptWithResponder(Message message, MessageReceiver receiver) {
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                MessageHeader header = messageWithHeader.getHeader();
                // Here the expects-response flag is required in addition to the mirrored sync
                // flag.
                if (!header.validateHeader((header.hasFlag(MessageHeader.MESSAGE_IS_SYNC_FLAG) ? MessageHeader.MESSAGE_IS_SYNC_FLAG : MessageHeader.NO_FLAG) | MessageHeader.MESSAGE_EXPECTS_RESPONSE_FLAG)) {
                    return false;
                }
                switch (header.getType()) {
                    case InterfaceControlMessagesConstants.RUN_MESSAGE_ID:
                        return InterfaceControlMessagesHelper.handleRun(getCore(), ModelDownloadProgressObserver_Internal.MANAGER, messageWithHeader, receiver);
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
     * Parameter struct for onDownloadProgressUpdate: 24 bytes, being the 8-byte header plus two
     * 8-byte longs at offsets 8 and 16.
     */
    static final class ModelDownloadProgressObserverOnDownloadProgressUpdateParams extends Struct {
        private static final int STRUCT_SIZE = 24;
        private static final DataHeader[] VERSION_ARRAY = new DataHeader[]{new DataHeader(24, 0)};
        private static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];
        public long downloadedBytes;
        public long totalBytes;

        private ModelDownloadProgressObserverOnDownloadProgressUpdateParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public ModelDownloadProgressObserverOnDownloadProgressUpdateParams() {
            this(0);
        }

        public static ModelDownloadProgressObserverOnDownloadProgressUpdateParams deserialize(Message message) {
            return decode(new Decoder(message));
        }

        public static ModelDownloadProgressObserverOnDownloadProgressUpdateParams deserialize(ByteBuffer data) {
            return deserialize(new Message(data, new ArrayList()));
        }

        /**
         * Returns null for a null decoder. The stack depth is raised before reading and lowered in
         * finally, so it is restored even if header validation or a read throws. downloadedBytes
         * is read at offset 8 and totalBytes at 16, matching encode.
         */
        public static ModelDownloadProgressObserverOnDownloadProgressUpdateParams decode(Decoder decoder) {
            if (decoder == null) {
                return null;
            }
            decoder.increaseStackDepth();
            try {
                ModelDownloadProgressObserverOnDownloadProgressUpdateParams result = new ModelDownloadProgressObserverOnDownloadProgressUpdateParams(decoder.readAndValidateDataHeader(VERSION_ARRAY).elementsOrVersion);
                result.downloadedBytes = decoder.readLong(8);
                result.totalBytes = decoder.readLong(16);
                return result;
            } finally {
                decoder.decreaseStackDepth();
            }
        }

        protected final void encode(Encoder encoder) {
            // All writes go through the encoder positioned after the version-0 header, at the same
            // offsets decode reads.
            Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
            encoder0.encode(this.downloadedBytes, 8);
            encoder0.encode(this.totalBytes, 16);
        }
    }
}
