/*
 * Carries the two file chooser calls of one message interface across a message pipe, and both
 * calls expect a reply. On the calling side, Proxy wraps the single argument in a params struct
 * and sends it with the method ordinal and the expects-response flag. It also registers a
 * ForwardToCallback receiver that decodes the reply and hands its FileChooserResult to the
 * caller's callback. On the receiving side, Stub validates the header, decodes the params and
 * calls the implementation with a ProxyToResponder, which serializes the result back under the
 * same ordinal and request id.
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
import org.chromium.mojo_base.mojom.FilePath;

class FileChooser_Internal {
    /**
     * The bindings use this factory to build either end of the connection. buildProxy wraps an
     * outgoing receiver for callers, and buildStub wraps a local implementation for incoming
     * messages. getName and getVersion identify the interface.
     */
    public static final Interface.Manager<FileChooser, FileChooser.Proxy> MANAGER =
            new Interface.Manager<FileChooser, FileChooser.Proxy>() {
                @Override
                public String getName() {
                    return "blink.mojom.FileChooser";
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
                public Stub buildStub(Core core, FileChooser impl) {
                    return new Stub(core, impl);
                }

                @Override
                public FileChooser[] buildArray(int size) {
                    return new FileChooser[size];
                }
            };

    /**
     * Header type numbers for the two methods, which also tag their replies. The Proxy, the Stub
     * and the reply receivers must agree on each value.
     */
    private static final int OPEN_FILE_CHOOSER_ORDINAL = 0;
    private static final int ENUMERATE_CHOSEN_DIRECTORY_ORDINAL = 1;

    /**
     * Turns incoming messages into calls on the implementation from getImpl(). It returns false
     * for any message it cannot validate, recognise or decode.
     */
    static final class Stub extends Interface.Stub<FileChooser> {
        Stub(Core core, FileChooser impl) {
            super(core, impl);
        }

        /**
         * Both interface methods need a reply, so without a responder only the run-or-close-pipe
         * control message is handled. Every method ordinal falls through to default and is
         * rejected.
         */
        @Override
        public boolean accept(Message message) {
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                MessageHeader header = messageWithHeader.getHeader();
                // Copying the sync flag from the header into the expected set lets a message pass
                // validation whether or not it was sent as sync.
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
                // A payload that fails to decode is printed to standard error and reported as
                // unhandled instead of propagating.
                System.err.println(e.toString());
                return false;
            }
        }

        /**
         * Method calls arrive here together with the receiver that the reply must be sent through.
         */
        @Override
        public boolean acceptWithResponder(Message message, MessageReceiver receiver) {
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                MessageHeader header = messageWithHeader.getHeader();
                // The expected flags start from expects-response, matching the flag the Proxy sets
                // on both methods.
                int flags = MessageHeader.MESSAGE_EXPECTS_RESPONSE_FLAG;
                if (header.hasFlag(MessageHeader.MESSAGE_IS_SYNC_FLAG)) {
                    flags |= MessageHeader.MESSAGE_IS_SYNC_FLAG;
                }
                if (!header.validateHeader(flags)) return false;
                switch(header.getType()) {
                    case OPEN_FILE_CHOOSER_ORDINAL: {
                        FileChooserOpenFileChooserParams data =
                                FileChooserOpenFileChooserParams.deserialize(messageWithHeader.getPayload());
                        // The responder keeps the request id from this header so that its reply
                        // can be matched to this call. The implementation may invoke it after this
                        // method has returned.
                        getImpl().openFileChooser(data.params, new FileChooserOpenFileChooserResponseParamsProxyToResponder(getCore(), receiver, header.getRequestId()));
                        return true;
                    }
                    case ENUMERATE_CHOSEN_DIRECTORY_ORDINAL: {
                        FileChooserEnumerateChosenDirectoryParams data =
                                FileChooserEnumerateChosenDirectoryParams.deserialize(messageWithHeader.getPayload());
                        // Follows the same pattern as openFileChooser, passing the decoded
                        // directory path and a responder tagged for this ordinal.
                        getImpl().enumerateChosenDirectory(data.directoryPath, new FileChooserEnumerateChosenDirectoryResponseParamsProxyToResponder(getCore(), receiver, header.getRequestId()));
                        return true;
                    }
                    // Run control message.
                    case InterfaceControlMessagesConstants.RUN_MESSAGE_ID:
                        // Run control message, answered through the same receiver as an ordinary
                        // reply.
                        return InterfaceControlMessagesHelper.handleRun(getCore(), MANAGER, messageWithHeader, receiver);
                    default:
                        // Unknown ordinals are rejected without touching the implementation.
                        return false;
                }
            } catch (DeserializationException e) {
                // Decode failures are logged and reported as unhandled, so the implementation
                // never sees a partial struct.
                System.err.println(e.toString());
                return false;
            }
        }
    }

    /**
     * Sending end: each call builds a params struct and serializes it with a header carrying the
     * ordinal, expects-response and request id 0. It then hands over a ForwardToCallback to handle
     * the reply.
     */
    static final class Proxy extends Interface.AbstractProxy implements FileChooser.Proxy {
        Proxy(Core core, MessageReceiverWithResponder messageReceiver) {
            super(core, messageReceiver);
        }

        /**
         * The callback is not run here. It runs only when a reply with this ordinal and the
         * is-response flag reaches the forwarding receiver.
         */
        @Override
        public void openFileChooser(FileChooserParams params, FileChooser.OpenFileChooser_Response callback) {
            FileChooserOpenFileChooserParams _message = new FileChooserOpenFileChooserParams();
            _message.params = params;
            getProxyHandler().getMessageReceiver().acceptWithResponder(_message.serializeWithHeader(getProxyHandler().getCore(), new MessageHeader(OPEN_FILE_CHOOSER_ORDINAL, MessageHeader.MESSAGE_EXPECTS_RESPONSE_FLAG, 0)), new FileChooserOpenFileChooserResponseParamsForwardToCallback(callback));
        }

        /**
         * The reply to this call comes back under ENUMERATE_CHOSEN_DIRECTORY_ORDINAL, which its
         * receiver checks before decoding.
         */
        @Override
        public void enumerateChosenDirectory(FilePath directoryPath, FileChooser.EnumerateChosenDirectory_Response callback) {
            FileChooserEnumerateChosenDirectoryParams _message = new FileChooserEnumerateChosenDirectoryParams();
            _message.directoryPath = directoryPath;
            getProxyHandler().getMessageReceiver().acceptWithResponder(_message.serializeWithHeader(getProxyHandler().getCore(), new MessageHeader(ENUMERATE_CHOSEN_DIRECTORY_ORDINAL, MessageHeader.MESSAGE_EXPECTS_RESPONSE_FLAG, 0)), new FileChooserEnumerateChosenDirectoryResponseParamsForwardToCallback(callback));
        }
    }

    /**
     * Reply side of openFileChooser: it wraps the result in a response struct and sends it through
     * the receiver the Stub was given.
     */
    static class FileChooserOpenFileChooserResponseParamsProxyToResponder implements FileChooser.OpenFileChooser_Response {
        private final Core mCore;

        private final MessageReceiver mMessageReceiver;

        private final long mRequestId;

        FileChooserOpenFileChooserResponseParamsProxyToResponder(Core core, MessageReceiver messageReceiver, long requestId) {
            mCore = core;
            mMessageReceiver = messageReceiver;
            mRequestId = requestId;
        }

        @Override
        public void call(FileChooserResult result) {
            FileChooserOpenFileChooserResponseParams _response = new FileChooserOpenFileChooserResponseParams();
            _response.result = result;
            // The ordinal plus the is-response flag is what the matching ForwardToCallback
            // validates. mRequestId is the id that the Stub read from the request header.
            ServiceMessage _message = _response.serializeWithHeader(mCore, new MessageHeader(OPEN_FILE_CHOOSER_ORDINAL, MessageHeader.MESSAGE_IS_RESPONSE_FLAG, mRequestId));
            mMessageReceiver.accept(_message);
        }
    }

    /**
     * Receives the reply to openFileChooser and passes its decoded result to the caller's
     * callback.
     */
    static class FileChooserOpenFileChooserResponseParamsForwardToCallback extends SideEffectFreeCloseable implements MessageReceiver {
        private final FileChooser.OpenFileChooser_Response mCallback;

        FileChooserOpenFileChooserResponseParamsForwardToCallback(FileChooser.OpenFileChooser_Response callback) {
            mCallback = callback;
        }

        @Override
        public boolean accept(Message message) {
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                // A header with another ordinal, or one without the is-response flag, is refused
                // before any decoding.
                if (!messageWithHeader.getHeader().validateHeader(OPEN_FILE_CHOOSER_ORDINAL, MessageHeader.MESSAGE_IS_RESPONSE_FLAG)) {
                    return false;
                }
                // The result pointer is non-nullable, so a reply without one throws and the
                // callback is not run.
                FileChooserOpenFileChooserResponseParams response = FileChooserOpenFileChooserResponseParams.deserialize(messageWithHeader.getPayload());
                mCallback.call(response.result);
                return true;
            } catch (DeserializationException e) {
                // Decode failures return false without logging, unlike in the Stub.
                return false;
            }
        }
    }

    /**
     * Request payload for openFileChooser: an 8-byte data header plus one 8-byte pointer slot at
     * offset 8, giving STRUCT_SIZE 16 (8 + 8).
     */
    static final class FileChooserOpenFileChooserParams extends Struct {
        private static final int STRUCT_SIZE = 16;
        private static final DataHeader[] VERSION_ARRAY = {new DataHeader(16, 0)};
        private static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];
        public FileChooserParams params;

        private FileChooserOpenFileChooserParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public FileChooserOpenFileChooserParams() {
            this(0);
        }

        public static FileChooserOpenFileChooserParams deserialize(Message message) {
            return decode(new Decoder(message));
        }

        public static FileChooserOpenFileChooserParams deserialize(ByteBuffer data) {
            return deserialize(new Message(data, new ArrayList<>()));
        }

        /**
         * Returns null for a null decoder. Otherwise it validates the header against the one
         * version-0, 16-byte entry and reads the single field.
         */
        public static FileChooserOpenFileChooserParams decode(Decoder decoder) {
            if (decoder == null) {
                return null;
            }
            // The depth counter is raised before reading the nested struct and lowered in the
            // finally block, so it stays balanced if a read throws.
            decoder.increaseStackDepth();
            FileChooserOpenFileChooserParams result;
            try {
                DataHeader mainDataHeader = decoder.readAndValidateDataHeader(VERSION_ARRAY);
                int elementsOrVersion = mainDataHeader.elementsOrVersion;
                result = new FileChooserOpenFileChooserParams(elementsOrVersion);
                // params is read through the pointer at offset 8 and decoded as its own
                // FileChooserParams struct. The false argument makes a null pointer a decoding
                // error.
                result.params = FileChooserParams.decode(decoder.readPointer(8, false));
            } finally {
                decoder.decreaseStackDepth();
            }
            return result;
        }

        @Override
        protected final void encode(Encoder encoder) {
            // Writes the field at offset 8, the offset decode reads it from, so the two must stay
            // in step.
            Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
            encoder0.encode(this.params, 8, false);
        }
    }

    /**
     * Reply payload for openFileChooser, with the same 16-byte layout and the result pointer at
     * offset 8.
     */
    static final class FileChooserOpenFileChooserResponseParams extends Struct {
        private static final int STRUCT_SIZE = 16;
        private static final DataHeader[] VERSION_ARRAY = {new DataHeader(16, 0)};
        private static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];
        public FileChooserResult result;

        private FileChooserOpenFileChooserResponseParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public FileChooserOpenFileChooserResponseParams() {
            this(0);
        }

        public static FileChooserOpenFileChooserResponseParams deserialize(Message message) {
            return decode(new Decoder(message));
        }

        public static FileChooserOpenFileChooserResponseParams deserialize(ByteBuffer data) {
            return deserialize(new Message(data, new ArrayList<>()));
        }

        public static FileChooserOpenFileChooserResponseParams decode(Decoder decoder) {
            if (decoder == null) {
                return null;
            }
            decoder.increaseStackDepth();
            FileChooserOpenFileChooserResponseParams result;
            try {
                DataHeader mainDataHeader = decoder.readAndValidateDataHeader(VERSION_ARRAY);
                int elementsOrVersion = mainDataHeader.elementsOrVersion;
                result = new FileChooserOpenFileChooserResponseParams(elementsOrVersion);
                // The result is decoded through the pointer as a nested FileChooserResult, and a
                // null pointer is rejected.
                result.result = FileChooserResult.decode(decoder.readPointer(8, false));
            } finally {
                decoder.decreaseStackDepth();
            }
            return result;
        }

        @Override
        protected final void encode(Encoder encoder) {
            Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
            // A null result is not accepted here because the field is marked non-nullable.
            encoder0.encode(this.result, 8, false);
        }
    }

    /**
     * Reply side of enumerateChosenDirectory. It matches the openFileChooser responder but is
     * tagged with ENUMERATE_CHOSEN_DIRECTORY_ORDINAL.
     */
    static class FileChooserEnumerateChosenDirectoryResponseParamsProxyToResponder implements FileChooser.EnumerateChosenDirectory_Response {
        private final Core mCore;

        private final MessageReceiver mMessageReceiver;

        private final long mRequestId;

        FileChooserEnumerateChosenDirectoryResponseParamsProxyToResponder(Core core, MessageReceiver messageReceiver, long requestId) {
            mCore = core;
            mMessageReceiver = messageReceiver;
            mRequestId = requestId;
        }

        @Override
        public void call(FileChooserResult result) {
            FileChooserEnumerateChosenDirectoryResponseParams _response = new FileChooserEnumerateChosenDirectoryResponseParams();
            _response.result = result;
            // Reusing the request's ordinal and id with the is-response flag lets the caller's
            // receiver pair this reply with its call.
            ServiceMessage _message = _response.serializeWithHeader(mCore, new MessageHeader(ENUMERATE_CHOSEN_DIRECTORY_ORDINAL, MessageHeader.MESSAGE_IS_RESPONSE_FLAG, mRequestId));
            mMessageReceiver.accept(_message);
        }
    }

    /**
     * Receives the reply to enumerateChosenDirectory and passes its decoded result to the caller's
     * callback.
     */
    static class FileChooserEnumerateChosenDirectoryResponseParamsForwardToCallback extends SideEffectFreeCloseable implements MessageReceiver {
        private final FileChooser.EnumerateChosenDirectory_Response mCallback;

        FileChooserEnumerateChosenDirectoryResponseParamsForwardToCallback(FileChooser.EnumerateChosenDirectory_Response callback) {
            mCallback = callback;
        }

        @Override
        public boolean accept(Message message) {
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                // A reply tagged with another ordinal, or one missing the is-response flag, is
                // refused and the callback is not run.
                if (!messageWithHeader.getHeader().validateHeader(ENUMERATE_CHOSEN_DIRECTORY_ORDINAL, MessageHeader.MESSAGE_IS_RESPONSE_FLAG)) {
                    return false;
                }
                // A missing or malformed result throws here, which skips the callback and returns
                // false.
                FileChooserEnumerateChosenDirectoryResponseParams response = FileChooserEnumerateChosenDirectoryResponseParams.deserialize(messageWithHeader.getPayload());
                mCallback.call(response.result);
                return true;
            } catch (DeserializationException e) {
                return false;
            }
        }
    }

    /**
     * Request payload for enumerateChosenDirectory: an 8-byte header plus the directory path
     * pointer at offset 8, giving 16 bytes in all.
     */
    static final class FileChooserEnumerateChosenDirectoryParams extends Struct {
        private static final int STRUCT_SIZE = 16;
        private static final DataHeader[] VERSION_ARRAY = {new DataHeader(16, 0)};
        private static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];
        public FilePath directoryPath;

        private FileChooserEnumerateChosenDirectoryParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public FileChooserEnumerateChosenDirectoryParams() {
            this(0);
        }

        public static FileChooserEnumerateChosenDirectoryParams deserialize(Message message) {
            return decode(new Decoder(message));
        }

        public static FileChooserEnumerateChosenDirectoryParams deserialize(ByteBuffer data) {
            return deserialize(new Message(data, new ArrayList<>()));
        }

        /**
         * Returns null for a null decoder. Otherwise it validates the 16-byte, version-0 header
         * and reads the path.
         */
        public static FileChooserEnumerateChosenDirectoryParams decode(Decoder decoder) {
            if (decoder == null) {
                return null;
            }
            decoder.increaseStackDepth();
            FileChooserEnumerateChosenDirectoryParams result;
            try {
                DataHeader mainDataHeader = decoder.readAndValidateDataHeader(VERSION_ARRAY);
                int elementsOrVersion = mainDataHeader.elementsOrVersion;
                result = new FileChooserEnumerateChosenDirectoryParams(elementsOrVersion);
                // The path is decoded as a separate FilePath struct through the pointer at offset
                // 8, and a null pointer is rejected.
                result.directoryPath = FilePath.decode(decoder.readPointer(8, false));
            } finally {
                decoder.decreaseStackDepth();
            }
            return result;
        }

        @Override
        protected final void encode(Encoder encoder) {
            Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
            // The write offset must match the offset 8 used by decode.
            encoder0.encode(this.directoryPath, 8, false);
        }
    }

    /**
     * Reply payload for enumerateChosenDirectory: a 16-byte layout whose result pointer sits at
     * offset 8.
     */
    static final class FileChooserEnumerateChosenDirectoryResponseParams extends Struct {
        private static final int STRUCT_SIZE = 16;
        private static final DataHeader[] VERSION_ARRAY = {new DataHeader(16, 0)};
        private static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];
        public FileChooserResult result;

        private FileChooserEnumerateChosenDirectoryResponseParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public FileChooserEnumerateChosenDirectoryResponseParams() {
            this(0);
        }

        public static FileChooserEnumerateChosenDirectoryResponseParams deserialize(Message message) {
            return decode(new Decoder(message));
        }

        public static FileChooserEnumerateChosenDirectoryResponseParams deserialize(ByteBuffer data) {
            return deserialize(new Message(data, new ArrayList<>()));
        }

        /**
         * Returns null for a null decoder. Otherwise it validates the header and decodes the
         * nested result, lowering the depth counter in the finally block even on failure.
         */
        public static FileChooserEnumerateChosenDirectoryResponseParams decode(Decoder decoder) {
            if (decoder == null) {
                return null;
            }
            decoder.increaseStackDepth();
            FileChooserEnumerateChosenDirectoryResponseParams result;
            try {
                DataHeader mainDataHeader = decoder.readAndValidateDataHeader(VERSION_ARRAY);
                int elementsOrVersion = mainDataHeader.elementsOrVersion;
                result = new FileChooserEnumerateChosenDirectoryResponseParams(elementsOrVersion);
                result.result = FileChooserResult.decode(decoder.readPointer(8, false));
            } finally {
                decoder.decreaseStackDepth();
            }
            return result;
        }

        @Override
        protected final void encode(Encoder encoder) {
            // Writes the result pointer at offset 8, the same offset decode reads it from.
            Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
            encoder0.encode(this.result, 8, false);
        }
    }
}
