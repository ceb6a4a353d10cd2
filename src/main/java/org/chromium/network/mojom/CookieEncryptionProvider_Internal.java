/*
 * Wires a single request-reply call, getEncryptor, over a Mojo message pipe between a
 * CookieEncryptionProvider implementation and its callers. On the calling side, Proxy serializes
 * an empty params struct under ordinal 0 with the expects-response flag and registers a
 * ForwardToCallback receiver. That receiver checks the reply header, decodes the response struct
 * and hands its Encryptor to the caller's callback. On the serving side, Stub validates incoming
 * headers, decodes the params and calls the implementation with a ProxyToResponder, which
 * serializes the Encryptor back under the original request id. Both sides share
 * GET_ENCRYPTOR_ORDINAL and the two struct layouts, so a change to either must be made on both.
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
import org.chromium.mojo.bindings.SideEffectFreeCloseable;
import org.chromium.mojo.bindings.Struct;
import org.chromium.mojo.bindings.interfacecontrol.InterfaceControlMessagesConstants;
import org.chromium.mojo.system.Core;
import org.chromium.os_crypt_async.mojom.Encryptor;

class CookieEncryptionProvider_Internal {
    /**
     * Describes the interface to the bindings runtime by name and version 0; buildProxy and
     * buildStub are how the calling and serving handlers are obtained for a given Core.
     */
    public static final Interface.Manager<CookieEncryptionProvider, CookieEncryptionProvider.Proxy> MANAGER =
            new Interface.Manager<CookieEncryptionProvider, CookieEncryptionProvider.Proxy>() {
                @Override
                public String getName() {
                    return "network.mojom.CookieEncryptionProvider";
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
                public Stub buildStub(Core core, CookieEncryptionProvider impl) {
                    return new Stub(core, impl);
                }

                @Override
                public CookieEncryptionProvider[] buildArray(int size) {
                    return new CookieEncryptionProvider[size];
                }
            };

    /**
     * Message type for getEncryptor; the request header, the response header and the reply check
     * in ForwardToCallback all use this value, so they must stay equal.
     */
    private static final int GET_ENCRYPTOR_ORDINAL = 0;

    /**
     * Server-side dispatcher that turns inbound messages into calls on the wrapped implementation.
     */
    static final class Stub extends Interface.Stub<CookieEncryptionProvider> {
        Stub(Core core, CookieEncryptionProvider impl) {
            super(core, impl);
        }

        /**
         * Handles messages that expect no reply; getEncryptor is always sent expecting one, so
         * only the run-or-close-pipe control message is served here and every other type returns
         * false.
         */
        @Override
        public boolean accept(Message message) {
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                MessageHeader header = messageWithHeader.getHeader();
                // Starting from NO_FLAG and copying over only the sync bit means the sync flag
                // alone never fails validation, while a header carrying an expects-response flag
                // is rejected on this path.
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

        /**
         * Handles messages that expect a reply, either a getEncryptor request or the run control
         * message; the receiver argument is where the reply will be written.
         */
        @Override
        public boolean acceptWithResponder(Message message, MessageReceiver receiver) {
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                MessageHeader header = messageWithHeader.getHeader();
                // Here the expects-response flag is required, so a getEncryptor sent without it
                // fails validation before dispatch.
                int flags = MessageHeader.MESSAGE_EXPECTS_RESPONSE_FLAG;
                if (header.hasFlag(MessageHeader.MESSAGE_IS_SYNC_FLAG)) {
                    flags |= MessageHeader.MESSAGE_IS_SYNC_FLAG;
                }
                if (!header.validateHeader(flags)) return false;
                switch(header.getType()) {
                    case GET_ENCRYPTOR_ORDINAL: {
                        // Decoding the empty params still checks the struct header, so a corrupt
                        // payload throws DeserializationException and is rejected by the catch
                        // below instead of reaching the implementation.
                        CookieEncryptionProviderGetEncryptorParams data =
                                CookieEncryptionProviderGetEncryptorParams.deserialize(messageWithHeader.getPayload());
                        // The responder captures the request id from this header so the reply sent
                        // later through its call method can be matched to this request; the
                        // implementation may call it after this method has returned.
                        getImpl().getEncryptor(new CookieEncryptionProviderGetEncryptorResponseParamsProxyToResponder(getCore(), receiver, header.getRequestId()));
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

    /**
     * Client-side handle whose methods serialize their arguments and push them into the pipe
     * through the proxy handler's receiver.
     */
    static final class Proxy extends Interface.AbstractProxy implements CookieEncryptionProvider.Proxy {
        Proxy(Core core, MessageReceiverWithResponder messageReceiver) {
            super(core, messageReceiver);
        }

        @Override
        public void getEncryptor(CookieEncryptionProvider.GetEncryptor_Response callback) {
            CookieEncryptionProviderGetEncryptorParams _message = new CookieEncryptionProviderGetEncryptorParams();
            // The reply is routed to the ForwardToCallback instance passed alongside the message,
            // which runs the caller's callback with the decoded Encryptor.
            getProxyHandler().getMessageReceiver().acceptWithResponder(_message.serializeWithHeader(getProxyHandler().getCore(), new MessageHeader(GET_ENCRYPTOR_ORDINAL, MessageHeader.MESSAGE_EXPECTS_RESPONSE_FLAG, 0)), new CookieEncryptionProviderGetEncryptorResponseParamsForwardToCallback(callback));
        }
    }

    /**
     * Reply writer handed to the implementation; it holds the core, the receiver for the reply and
     * the request id taken from the incoming header.
     */
    static class CookieEncryptionProviderGetEncryptorResponseParamsProxyToResponder implements CookieEncryptionProvider.GetEncryptor_Response {
        private final Core mCore;

        private final MessageReceiver mMessageReceiver;

        private final long mRequestId;

        CookieEncryptionProviderGetEncryptorResponseParamsProxyToResponder(Core core, MessageReceiver messageReceiver, long requestId) {
            mCore = core;
            mMessageReceiver = messageReceiver;
            mRequestId = requestId;
        }

        @Override
        public void call(Encryptor encryptor) {
            CookieEncryptionProviderGetEncryptorResponseParams _response = new CookieEncryptionProviderGetEncryptorResponseParams();
            _response.encryptor = encryptor;
            // The response reuses GET_ENCRYPTOR_ORDINAL, sets the is-response flag and echoes
            // mRequestId; ForwardToCallback on the other side checks the ordinal and flag before
            // decoding.
            ServiceMessage _message = _response.serializeWithHeader(mCore, new MessageHeader(GET_ENCRYPTOR_ORDINAL, MessageHeader.MESSAGE_IS_RESPONSE_FLAG, mRequestId));
            mMessageReceiver.accept(_message);
        }
    }

    /**
     * Receives the reply on the calling side and turns it back into a callback invocation.
     */
    static class CookieEncryptionProviderGetEncryptorResponseParamsForwardToCallback extends SideEffectFreeCloseable implements MessageReceiver {
        private final CookieEncryptionProvider.GetEncryptor_Response mCallback;

        CookieEncryptionProviderGetEncryptorResponseParamsForwardToCallback(CookieEncryptionProvider.GetEncryptor_Response callback) {
            mCallback = callback;
        }

        @Override
        public boolean accept(Message message) {
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                // A reply with another type or without the is-response flag is refused, and the
                // callback is not run.
                if (!messageWithHeader.getHeader().validateHeader(GET_ENCRYPTOR_ORDINAL, MessageHeader.MESSAGE_IS_RESPONSE_FLAG)) {
                    return false;
                }
                CookieEncryptionProviderGetEncryptorResponseParams response = CookieEncryptionProviderGetEncryptorResponseParams.deserialize(messageWithHeader.getPayload());
                mCallback.call(response.encryptor);
                return true;
            } catch (DeserializationException e) {
                return false;
            }
        }
    }

    /**
     * Request payload for getEncryptor; it carries no fields, so its 8-byte size is just the
     * struct header.
     */
    static final class CookieEncryptionProviderGetEncryptorParams extends Struct {
        private static final int STRUCT_SIZE = 8;
        /**
         * Only version 0 is known; readAndValidateDataHeader checks an incoming header against
         * this one-entry table.
         */
        private static final DataHeader[] VERSION_ARRAY = {new DataHeader(8, 0)};
        private static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];

        private CookieEncryptionProviderGetEncryptorParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public CookieEncryptionProviderGetEncryptorParams() {
            this(0);
        }

        public static CookieEncryptionProviderGetEncryptorParams deserialize(Message message) {
            return decode(new Decoder(message));
        }

        public static CookieEncryptionProviderGetEncryptorParams deserialize(ByteBuffer data) {
            return deserialize(new Message(data, new ArrayList<>()));
        }

        /**
         * Returns null for a null decoder; otherwise the stack depth is raised for the read and
         * lowered in finally, so it stays balanced even when header validation throws.
         */
        public static CookieEncryptionProviderGetEncryptorParams decode(Decoder decoder) {
            if (decoder == null) {
                return null;
            }
            decoder.increaseStackDepth();
            CookieEncryptionProviderGetEncryptorParams result;
            try {
                DataHeader mainDataHeader = decoder.readAndValidateDataHeader(VERSION_ARRAY);
                int elementsOrVersion = mainDataHeader.elementsOrVersion;
                // The struct's version is taken from the wire header rather than fixed at 0.
                result = new CookieEncryptionProviderGetEncryptorParams(elementsOrVersion);
            } finally {
                decoder.decreaseStackDepth();
            }
            return result;
        }

        @Override
        protected final void encode(Encoder encoder) {
            // With no fields, encoding only writes the 8-byte header, so the returned encoder is
            // not needed.
            encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
        }
    }

    /**
     * Response payload of 8 header bytes plus one 8-byte pointer slot holding the Encryptor, hence
     * size 16.
     */
    static final class CookieEncryptionProviderGetEncryptorResponseParams extends Struct {
        private static final int STRUCT_SIZE = 16;
        private static final DataHeader[] VERSION_ARRAY = {new DataHeader(16, 0)};
        private static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];
        public Encryptor encryptor;

        private CookieEncryptionProviderGetEncryptorResponseParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public CookieEncryptionProviderGetEncryptorResponseParams() {
            this(0);
        }

        public static CookieEncryptionProviderGetEncryptorResponseParams deserialize(Message message) {
            return decode(new Decoder(message));
        }

        public static CookieEncryptionProviderGetEncryptorResponseParams deserialize(ByteBuffer data) {
            return deserialize(new Message(data, new ArrayList<>()));
        }

        public static CookieEncryptionProviderGetEncryptorResponseParams decode(Decoder decoder) {
            if (decoder == null) {
                return null;
            }
            decoder.increaseStackDepth();
            CookieEncryptionProviderGetEncryptorResponseParams result;
            try {
                DataHeader mainDataHeader = decoder.readAndValidateDataHeader(VERSION_ARRAY);
                int elementsOrVersion = mainDataHeader.elementsOrVersion;
                result = new CookieEncryptionProviderGetEncryptorResponseParams(elementsOrVersion);
                // Offset 8 is the first slot after the header; false marks the pointer
                // non-nullable, so a missing Encryptor fails decoding instead of yielding null.
                result.encryptor = Encryptor.decode(decoder.readPointer(8, false));
            } finally {
                decoder.decreaseStackDepth();
            }
            return result;
        }

        @Override
        protected final void encode(Encoder encoder) {
            Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
            // Writes the Encryptor at the same offset 8, non-nullable, that decode reads, so the
            // two offsets must change together.
            encoder0.encode(this.encryptor, 8, false);
        }
    }
}
