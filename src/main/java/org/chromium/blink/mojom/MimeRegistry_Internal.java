/*
 * Binds blink.mojom.MimeRegistry, whose one method sends a file extension and gets back a MIME
 * type string. On the caller's side, Proxy serializes the extension with a response-expected
 * header and registers a ForwardToCallback receiver. On the service's side, Stub decodes the
 * request in acceptWithResponder and hands the implementation a ProxyToResponder. When the
 * implementation calls that responder, it serializes the MIME type under a response header
 * carrying the original request id, and ForwardToCallback decodes it and invokes the caller's
 * callback. Both params structs hold one string pointer at offset 8, after an 8-byte header.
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

class MimeRegistry_Internal {
    /**
     * Descriptor and factory used by the control-message helpers. It reports the interface name
     * and version 0.
     */
    public static final Interface.Manager<MimeRegistry, MimeRegistry.Proxy> MANAGER =
            new Interface.Manager<MimeRegistry, MimeRegistry.Proxy>() {
                @Override
                public String getName() {
                    return "blink.mojom.MimeRegistry";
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
                public Stub buildStub(Core core, MimeRegistry impl) {
                    return new Stub(core, impl);
                }

                @Override
                public MimeRegistry[] buildArray(int size) {
                    return new MimeRegistry[size];
                }
            };

    /**
     * Type number shared by the request and its response. Proxy and ProxyToResponder write it, and
     * Stub and ForwardToCallback check it.
     */
    private static final int GET_MIME_TYPE_FROM_EXTENSION_ORDINAL = 0;

    static final class Stub extends Interface.Stub<MimeRegistry> {
        Stub(Core core, MimeRegistry impl) {
            super(core, impl);
        }

        /**
         * One-way path. The interface's only method expects a reply, so just the run-or-close-pipe
         * control message is handled here and every other type returns false.
         */
        @Override
        public boolean accept(Message message) {
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                MessageHeader header = messageWithHeader.getHeader();
                // The sync flag is copied only when set, so validation accepts both sync and async
                // messages; no response flag is expected on this path.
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
                System.err.println(e.toString());
                return false;
            }
        }

        @Override
        public boolean acceptWithResponder(Message message, MessageReceiver receiver) {
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                MessageHeader header = messageWithHeader.getHeader();
                // The response-expected flag is required here, and the sync flag is added when the
                // sender set it.
                int flags = MessageHeader.MESSAGE_EXPECTS_RESPONSE_FLAG;
                if (header.hasFlag(MessageHeader.MESSAGE_IS_SYNC_FLAG)) {
                    flags |= MessageHeader.MESSAGE_IS_SYNC_FLAG;
                }
                if (!header.validateHeader(flags)) return false;
                switch(header.getType()) {
                    case GET_MIME_TYPE_FROM_EXTENSION_ORDINAL: {
                        // If decoding fails, the catch logs the error and returns false, so the
                        // implementation is never called and no responder is created.
                        MimeRegistryGetMimeTypeFromExtensionParams data =
                                MimeRegistryGetMimeTypeFromExtensionParams.deserialize(messageWithHeader.getPayload());
                        // The responder keeps the core, the reply receiver and this message's
                        // request id, so the eventual reply can be matched to its request.
                        getImpl().getMimeTypeFromExtension(data.extension, new MimeRegistryGetMimeTypeFromExtensionResponseParamsProxyToResponder(getCore(), receiver, header.getRequestId()));
                        return true;
                    }
                    // Run control message.
                    case InterfaceControlMessagesConstants.RUN_MESSAGE_ID:
                        return InterfaceControlMessagesHelper.handleRun(getCore(), MANAGER, messageWithHeader, receiver);
                    default:
                        return false;
                }
            } catch (DeserializationException e) {
                // The error is written to standard error and the message is reported as unhandled
                // instead of rethrown.
                System.err.println(e.toString());
                return false;
            }
        }
    }

    /**
     * Caller-side end of the pipe.
     */
    static final class Proxy extends Interface.AbstractProxy implements MimeRegistry.Proxy {
        Proxy(Core core, MessageReceiverWithResponder messageReceiver) {
            super(core, messageReceiver);
        }

        @Override
        public void getMimeTypeFromExtension(String extension, MimeRegistry.GetMimeTypeFromExtension_Response callback) {
            MimeRegistryGetMimeTypeFromExtensionParams _message = new MimeRegistryGetMimeTypeFromExtensionParams();
            _message.extension = extension;
            // The header asks for a response, and the ForwardToCallback wrapper is registered to
            // receive it. The call returns before any reply arrives.
            getProxyHandler().getMessageReceiver().acceptWithResponder(_message.serializeWithHeader(getProxyHandler().getCore(), new MessageHeader(GET_MIME_TYPE_FROM_EXTENSION_ORDINAL, MessageHeader.MESSAGE_EXPECTS_RESPONSE_FLAG, 0)), new MimeRegistryGetMimeTypeFromExtensionResponseParamsForwardToCallback(callback));
        }
    }

    /**
     * Callback given to the implementation; calling it sends the reply back over the pipe.
     */
    static class MimeRegistryGetMimeTypeFromExtensionResponseParamsProxyToResponder implements MimeRegistry.GetMimeTypeFromExtension_Response {
        private final Core mCore;

        private final MessageReceiver mMessageReceiver;

        /**
         * Taken from the request header so that the reply carries the same id.
         */
        private final long mRequestId;

        MimeRegistryGetMimeTypeFromExtensionResponseParamsProxyToResponder(Core core, MessageReceiver messageReceiver, long requestId) {
            mCore = core;
            mMessageReceiver = messageReceiver;
            mRequestId = requestId;
        }

        @Override
        public void call(String mimeType) {
            MimeRegistryGetMimeTypeFromExtensionResponseParams _response = new MimeRegistryGetMimeTypeFromExtensionResponseParams();
            _response.mimeType = mimeType;
            // Marked as a response with the stored request id, under the same ordinal as the
            // request.
            ServiceMessage _message = _response.serializeWithHeader(mCore, new MessageHeader(GET_MIME_TYPE_FROM_EXTENSION_ORDINAL, MessageHeader.MESSAGE_IS_RESPONSE_FLAG, mRequestId));
            mMessageReceiver.accept(_message);
        }
    }

    /**
     * Receives the reply on the caller's side and passes the decoded MIME type to the user
     * callback.
     */
    static class MimeRegistryGetMimeTypeFromExtensionResponseParamsForwardToCallback extends SideEffectFreeCloseable implements MessageReceiver {
        private final MimeRegistry.GetMimeTypeFromExtension_Response mCallback;

        MimeRegistryGetMimeTypeFromExtensionResponseParamsForwardToCallback(MimeRegistry.GetMimeTypeFromExtension_Response callback) {
            mCallback = callback;
        }

        @Override
        public boolean accept(Message message) {
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                // Rejects anything that is not a response to this method, checking both the
                // ordinal and the response flag.
                if (!messageWithHeader.getHeader().validateHeader(GET_MIME_TYPE_FROM_EXTENSION_ORDINAL, MessageHeader.MESSAGE_IS_RESPONSE_FLAG)) {
                    return false;
                }
                MimeRegistryGetMimeTypeFromExtensionResponseParams response = MimeRegistryGetMimeTypeFromExtensionResponseParams.deserialize(messageWithHeader.getPayload());
                mCallback.call(response.mimeType);
                return true;
            } catch (DeserializationException e) {
                // Unlike Stub, this path does not log a decoding failure; it only returns false,
                // and the callback is not invoked.
                return false;
            }
        }
    }

    /**
     * Request struct: an 8-byte header plus one pointer to the extension string at offset 8, 16
     * bytes in all.
     */
    static final class MimeRegistryGetMimeTypeFromExtensionParams extends Struct {
        private static final int STRUCT_SIZE = 16;
        private static final DataHeader[] VERSION_ARRAY = {new DataHeader(16, 0)};
        private static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];
        public String extension;

        private MimeRegistryGetMimeTypeFromExtensionParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public MimeRegistryGetMimeTypeFromExtensionParams() {
            this(0);
        }

        public static MimeRegistryGetMimeTypeFromExtensionParams deserialize(Message message) {
            return decode(new Decoder(message));
        }

        public static MimeRegistryGetMimeTypeFromExtensionParams deserialize(ByteBuffer data) {
            return deserialize(new Message(data, new ArrayList<>()));
        }

        /**
         * Returns null for a null decoder. Otherwise it validates the header against the single
         * known version, keeps that version, and reads the string at offset 8, which may not be
         * null.
         */
        public static MimeRegistryGetMimeTypeFromExtensionParams decode(Decoder decoder) {
            if (decoder == null) {
                return null;
            }
            // Depth is raised before reading and lowered in finally, so it stays balanced when
            // decoding throws.
            decoder.increaseStackDepth();
            MimeRegistryGetMimeTypeFromExtensionParams result;
            try {
                DataHeader mainDataHeader = decoder.readAndValidateDataHeader(VERSION_ARRAY);
                int elementsOrVersion = mainDataHeader.elementsOrVersion;
                result = new MimeRegistryGetMimeTypeFromExtensionParams(elementsOrVersion);
                result.extension = decoder.readString(8, false);
            } finally {
                decoder.decreaseStackDepth();
            }
            return result;
        }

        @Override
        protected final void encode(Encoder encoder) {
            Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
            // The string is written at offset 8 as non-nullable, matching what decode expects.
            encoder0.encode(this.extension, 8, false);
        }
    }

    /**
     * Response struct with the same layout as the request, holding the MIME type string instead of
     * the extension.
     */
    static final class MimeRegistryGetMimeTypeFromExtensionResponseParams extends Struct {
        private static final int STRUCT_SIZE = 16;
        private static final DataHeader[] VERSION_ARRAY = {new DataHeader(16, 0)};
        private static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];
        public String mimeType;

        private MimeRegistryGetMimeTypeFromExtensionResponseParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public MimeRegistryGetMimeTypeFromExtensionResponseParams() {
            this(0);
        }

        public static MimeRegistryGetMimeTypeFromExtensionResponseParams deserialize(Message message) {
            return decode(new Decoder(message));
        }

        public static MimeRegistryGetMimeTypeFromExtensionResponseParams deserialize(ByteBuffer data) {
            return deserialize(new Message(data, new ArrayList<>()));
        }

        /**
         * Follows the same decode steps as the request struct, reading mimeType from offset 8 as
         * non-nullable.
         */
        public static MimeRegistryGetMimeTypeFromExtensionResponseParams decode(Decoder decoder) {
            if (decoder == null) {
                return null;
            }
            decoder.increaseStackDepth();
            MimeRegistryGetMimeTypeFromExtensionResponseParams result;
            try {
                DataHeader mainDataHeader = decoder.readAndValidateDataHeader(VERSION_ARRAY);
                int elementsOrVersion = mainDataHeader.elementsOrVersion;
                result = new MimeRegistryGetMimeTypeFromExtensionResponseParams(elementsOrVersion);
                result.mimeType = decoder.readString(8, false);
            } finally {
                decoder.decreaseStackDepth();
            }
            return result;
        }

        @Override
        protected final void encode(Encoder encoder) {
            Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
            // Written at offset 8 as non-nullable, mirroring decode.
            encoder0.encode(this.mimeType, 8, false);
        }
    }
}
