/*
 * Java bindings for a one-method interface that sends a file path to another endpoint and gets a
 * FileInfo back. The Proxy puts the path into a params struct, serializes it with ordinal 0 and
 * the expects-response flag, and hands it to the message receiver together with a
 * ForwardToCallback that later decodes the reply and calls the user's callback. On the serving
 * side, the Stub validates the header, decodes the params and passes the path to the
 * implementation with a ProxyToResponder. That responder serializes the FileInfo into a response
 * tagged with the original request id. MANAGER ties together the name, version 0 and the proxy and
 * stub factories, and is also passed to the control-message helpers.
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
import org.chromium.mojo.bindings.SideEffectFreeCloseable;
import org.chromium.mojo.bindings.Struct;
import org.chromium.mojo.bindings.interfacecontrol.InterfaceControlMessagesConstants;
import org.chromium.mojo.system.Core;
import org.chromium.mojo_base.mojom.FileInfo;
import org.chromium.mojo_base.mojom.FilePath;

class FileUtilitiesHost_Internal {
    /**
     * Shared descriptor for the interface; both stub dispatch methods pass this same object to
     * InterfaceControlMessagesHelper, so the helpers work from its name, version and factories.
     */
    public static final Interface.Manager<FileUtilitiesHost, FileUtilitiesHost.Proxy> MANAGER =
            new Interface.Manager<FileUtilitiesHost, FileUtilitiesHost.Proxy>() {
                @Override
                public String getName() {
                    return "blink.mojom.FileUtilitiesHost";
                }

                @Override
                public int getVersion() {
                    // Reported interface version; each struct below lists only version 0 in its
                    // VERSION_ARRAY.
                    return 0;
                }

                @Override
                public Proxy buildProxy(Core core, MessageReceiverWithResponder messageReceiver) {
                    return new Proxy(core, messageReceiver);
                }

                @Override
                public Stub buildStub(Core core, FileUtilitiesHost impl) {
                    return new Stub(core, impl);
                }

                @Override
                public FileUtilitiesHost[] buildArray(int size) {
                    return new FileUtilitiesHost[size];
                }
            };

    /**
     * The same type number appears in request headers and in response headers, so a reply is
     * recognized by this value.
     */
    private static final int GET_FILE_INFO_ORDINAL = 0;

    static final class Stub extends Interface.Stub<FileUtilitiesHost> {
        Stub(Core core, FileUtilitiesHost impl) {
            super(core, impl);
        }

        @Override
        public boolean accept(Message message) {
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                MessageHeader header = messageWithHeader.getHeader();
                // Expected flags start empty, and the sync bit is copied from the header itself,
                // so sync and async senders both pass; an expects-response or is-response bit
                // makes validation fail.
                int flags = MessageHeader.NO_FLAG;
                if (header.hasFlag(MessageHeader.MESSAGE_IS_SYNC_FLAG)) {
                    flags |= MessageHeader.MESSAGE_IS_SYNC_FLAG;
                }
                if (!header.validateHeader(flags)) return false;
                switch(header.getType()) {
                    // Run-or-close-pipe control message.
                    case InterfaceControlMessagesConstants.RUN_OR_CLOSE_PIPE_MESSAGE_ID:
                        return InterfaceControlMessagesHelper.handleRunOrClosePipe(MANAGER, messageWithHeader);
                    default:
                        return false;
                }
            } catch (DeserializationException e) {
                // A malformed payload is printed, and returning false tells the caller the message
                // was not accepted.
                System.err.println(e.toString());
                return false;
            }
        }

        @Override
        public boolean acceptWithResponder(Message message, MessageReceiver receiver) {
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                MessageHeader header = messageWithHeader.getHeader();
                // Here the expects-response flag is required, again with the sync bit taken from
                // the header.
                int flags = MessageHeader.MESSAGE_EXPECTS_RESPONSE_FLAG;
                if (header.hasFlag(MessageHeader.MESSAGE_IS_SYNC_FLAG)) {
                    flags |= MessageHeader.MESSAGE_IS_SYNC_FLAG;
                }
                if (!header.validateHeader(flags)) return false;
                switch(header.getType()) {
                    case GET_FILE_INFO_ORDINAL: {
                        // Decoding throws DeserializationException if the path pointer is null or
                        // the payload is malformed, and the catch below turns that into false.
                        FileUtilitiesHostGetFileInfoParams data =
                                FileUtilitiesHostGetFileInfoParams.deserialize(messageWithHeader.getPayload());
                        // The header's request id is captured in the responder so the reply can be
                        // paired with this request.
                        getImpl().getFileInfo(data.path, new FileUtilitiesHostGetFileInfoResponseParamsProxyToResponder(getCore(), receiver, header.getRequestId()));
                        // True only means the request was dispatched; the reply goes out whenever
                        // the implementation invokes the responder.
                        return true;
                    }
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

    static final class Proxy extends Interface.AbstractProxy implements FileUtilitiesHost.Proxy {
        Proxy(Core core, MessageReceiverWithResponder messageReceiver) {
            super(core, messageReceiver);
        }

        @Override
        public void getFileInfo(FilePath path, FileUtilitiesHost.GetFileInfo_Response callback) {
            FileUtilitiesHostGetFileInfoParams _message = new FileUtilitiesHostGetFileInfoParams();
            _message.path = path;
            // Request id 0 is written into the header; the expects-response flag is what lets the
            // serving Stub accept this message through acceptWithResponder.
            getProxyHandler().getMessageReceiver().acceptWithResponder(_message.serializeWithHeader(getProxyHandler().getCore(), new MessageHeader(GET_FILE_INFO_ORDINAL, MessageHeader.MESSAGE_EXPECTS_RESPONSE_FLAG, 0)), new FileUtilitiesHostGetFileInfoResponseParamsForwardToCallback(callback));
        }
    }

    /**
     * Serving-side callback handed to the implementation; each call turns one FileInfo into a
     * response message for the stored request id.
     */
    static class FileUtilitiesHostGetFileInfoResponseParamsProxyToResponder implements FileUtilitiesHost.GetFileInfo_Response {
        private final Core mCore;

        private final MessageReceiver mMessageReceiver;

        private final long mRequestId;

        FileUtilitiesHostGetFileInfoResponseParamsProxyToResponder(Core core, MessageReceiver messageReceiver, long requestId) {
            mCore = core;
            mMessageReceiver = messageReceiver;
            mRequestId = requestId;
        }

        @Override
        public void call(FileInfo result) {
            FileUtilitiesHostGetFileInfoResponseParams _response = new FileUtilitiesHostGetFileInfoResponseParams();
            _response.result = result;
            // The response reuses the method ordinal, sets the is-response flag and carries
            // mRequestId so the peer can match it to its request.
            ServiceMessage _message = _response.serializeWithHeader(mCore, new MessageHeader(GET_FILE_INFO_ORDINAL, MessageHeader.MESSAGE_IS_RESPONSE_FLAG, mRequestId));
            mMessageReceiver.accept(_message);
        }
    }

    /**
     * Calling-side receiver for the reply message, registered by Proxy.getFileInfo.
     */
    static class FileUtilitiesHostGetFileInfoResponseParamsForwardToCallback extends SideEffectFreeCloseable implements MessageReceiver {
        private final FileUtilitiesHost.GetFileInfo_Response mCallback;

        FileUtilitiesHostGetFileInfoResponseParamsForwardToCallback(FileUtilitiesHost.GetFileInfo_Response callback) {
            mCallback = callback;
        }

        @Override
        public boolean accept(Message message) {
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                // Rejects anything that is not a response to ordinal 0, so a reply to some other
                // method never reaches this callback.
                if (!messageWithHeader.getHeader().validateHeader(GET_FILE_INFO_ORDINAL, MessageHeader.MESSAGE_IS_RESPONSE_FLAG)) {
                    return false;
                }
                FileUtilitiesHostGetFileInfoResponseParams response = FileUtilitiesHostGetFileInfoResponseParams.deserialize(messageWithHeader.getPayload());
                mCallback.call(response.result);
                return true;
            } catch (DeserializationException e) {
                // A malformed reply is dropped without logging, and the callback is not called for
                // it.
                return false;
            }
        }
    }

    /**
     * Wire layout: an 8-byte data header followed by one 8-byte pointer to the FilePath, which
     * gives STRUCT_SIZE 16.
     */
    static final class FileUtilitiesHostGetFileInfoParams extends Struct {
        private static final int STRUCT_SIZE = 16;
        /**
         * Only version 0 with size 16 is known; readAndValidateDataHeader checks incoming headers
         * against this list.
         */
        private static final DataHeader[] VERSION_ARRAY = {new DataHeader(16, 0)};
        private static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];
        public FilePath path;

        private FileUtilitiesHostGetFileInfoParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public FileUtilitiesHostGetFileInfoParams() {
            this(0);
        }

        public static FileUtilitiesHostGetFileInfoParams deserialize(Message message) {
            return decode(new Decoder(message));
        }

        public static FileUtilitiesHostGetFileInfoParams deserialize(ByteBuffer data) {
            // Wraps the bytes in a Message with an empty handle list, so this overload suits
            // payloads that carry no handles.
            return deserialize(new Message(data, new ArrayList<>()));
        }

        public static FileUtilitiesHostGetFileInfoParams decode(Decoder decoder) {
            // A null decoder yields null rather than an exception.
            if (decoder == null) {
                return null;
            }
            // Depth is raised before reading and lowered in finally, so a throw while decoding
            // nested data still leaves the counter balanced.
            decoder.increaseStackDepth();
            FileUtilitiesHostGetFileInfoParams result;
            try {
                DataHeader mainDataHeader = decoder.readAndValidateDataHeader(VERSION_ARRAY);
                int elementsOrVersion = mainDataHeader.elementsOrVersion;
                // The version read off the wire is stored in the new struct.
                result = new FileUtilitiesHostGetFileInfoParams(elementsOrVersion);
                // Offset 8 is the first byte after the data header; false marks the pointer as
                // non-nullable, so a null path is a decoding error.
                result.path = FilePath.decode(decoder.readPointer(8, false));
            } finally {
                decoder.decreaseStackDepth();
            }
            return result;
        }

        @Override
        protected final void encode(Encoder encoder) {
            // Writes the data header for size 16 and version 0 and returns an encoder for this
            // struct; field offsets count from the start of the struct, header included.
            Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
            // Must mirror decode: the path pointer at offset 8, non-nullable.
            encoder0.encode(this.path, 8, false);
        }
    }

    /**
     * Same 16-byte layout as the request, with a FileInfo pointer in place of the path.
     */
    static final class FileUtilitiesHostGetFileInfoResponseParams extends Struct {
        private static final int STRUCT_SIZE = 16;
        private static final DataHeader[] VERSION_ARRAY = {new DataHeader(16, 0)};
        private static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];
        public FileInfo result;

        private FileUtilitiesHostGetFileInfoResponseParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public FileUtilitiesHostGetFileInfoResponseParams() {
            this(0);
        }

        public static FileUtilitiesHostGetFileInfoResponseParams deserialize(Message message) {
            return decode(new Decoder(message));
        }

        public static FileUtilitiesHostGetFileInfoResponseParams deserialize(ByteBuffer data) {
            return deserialize(new Message(data, new ArrayList<>()));
        }

        public static FileUtilitiesHostGetFileInfoResponseParams decode(Decoder decoder) {
            if (decoder == null) {
                return null;
            }
            decoder.increaseStackDepth();
            FileUtilitiesHostGetFileInfoResponseParams result;
            try {
                DataHeader mainDataHeader = decoder.readAndValidateDataHeader(VERSION_ARRAY);
                int elementsOrVersion = mainDataHeader.elementsOrVersion;
                result = new FileUtilitiesHostGetFileInfoResponseParams(elementsOrVersion);
                // The result pointer is also non-nullable, so a reply without a FileInfo fails to
                // decode and the ForwardToCallback drops it.
                result.result = FileInfo.decode(decoder.readPointer(8, false));
            } finally {
                decoder.decreaseStackDepth();
            }
            return result;
        }

        @Override
        protected final void encode(Encoder encoder) {
            Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
            // Matches decode: the result pointer at offset 8.
            encoder0.encode(this.result, 8, false);
        }
    }
}
