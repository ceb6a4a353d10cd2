/*
 * Mojo plumbing that carries crash annotator calls in both directions. On the calling side, Proxy
 * packs key and value into a request struct and sends it with ordinal 0 and the expects-response
 * flag. It registers a ForwardToCallback receiver that decodes the boolean reply and hands it to
 * the caller's callback. On the serving side, Stub validates each incoming header, decodes the
 * request and calls the implementation with a ProxyToResponder, which serializes the result back
 * tagged with the original request id. MANAGER ties both sides to the interface name and version
 * 0.
 */
package org.chromium.crashannotator.mojom;

import java.nio.ByteBuffer;
import java.util.ArrayList;

import org.chromium.mojo.bindings.DataHeader;
import org.chromium.mojo.bindings.Decoder;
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

class CrashAnnotator_Internal {
    /**
     * Factory that builds the Proxy and Stub below; it is also passed to the control-message
     * helpers in Stub.
     */
    public static final Interface.Manager<CrashAnnotator, CrashAnnotator.Proxy> MANAGER =
            new Interface.Manager<CrashAnnotator, CrashAnnotator.Proxy>() {
                @Override
                public String getName() {
                    return "crashannotator.mojom.CrashAnnotator";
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
                public Stub buildStub(Core core, CrashAnnotator impl) {
                    return new Stub(core, impl);
                }

                @Override
                public CrashAnnotator[] buildArray(int size) {
                    return new CrashAnnotator[size];
                }
            };

    /**
     * Message type written into the request header and into the matching reply header, and checked
     * again when the reply arrives.
     */
    private static final int SET_STRING_ORDINAL = 0;

    /**
     * Serving side: decodes messages coming off the pipe and dispatches them to the wrapped
     * implementation.
     */
    static final class Stub extends Interface.Stub<CrashAnnotator> {
        Stub(Core core, CrashAnnotator impl) {
            super(core, impl);
        }

        /**
         * Handles messages that expect no reply. Only the sync bit is copied from the header into
         * the expected flags, so the check accepts a message whether or not it is sync. setString
         * has no case here, so a setString request reaching this path returns false.
         * Deserialization errors are printed to standard error and become false.
         */
        @Override
        public boolean accept(Message message) {
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                MessageHeader header = messageWithHeader.getHeader();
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
            } catch (org.chromium.mojo.bindings.DeserializationException e) {
                System.err.println(e.toString());
                return false;
            }
        }

        /**
         * Handles messages that expect a reply, so the expected flags start from the
         * expects-response flag and add the header's own sync bit; a sync setString call, for
         * example, carries both bits and matches. False means an unknown type, a bad header or a
         * payload that failed to decode.
         */
        @Override
        public boolean acceptWithResponder(Message message, MessageReceiver receiver) {
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                MessageHeader header = messageWithHeader.getHeader();
                int flags = MessageHeader.MESSAGE_EXPECTS_RESPONSE_FLAG;
                if (header.hasFlag(MessageHeader.MESSAGE_IS_SYNC_FLAG)) {
                    flags |= MessageHeader.MESSAGE_IS_SYNC_FLAG;
                }
                if (!header.validateHeader(flags)) return false;
                switch(header.getType()) {
                    // Decoding throws on a malformed payload, and the catch below turns that into
                    // false before the implementation is ever called.
                    case SET_STRING_ORDINAL: {
                        CrashAnnotatorSetStringParams data =
                                CrashAnnotatorSetStringParams.deserialize(messageWithHeader.getPayload());
                        // The responder captures the core, the reply receiver and this request's
                        // id, so the implementation answers through its callback and the reply is
                        // tagged with this request's id.
                        getImpl().setString(data.key, data.value,
                                new CrashAnnotatorSetStringResponseParamsProxyToResponder(getCore(), receiver, header.getRequestId()));
                        return true;
                    }
                    // Run control message.
                    case InterfaceControlMessagesConstants.RUN_MESSAGE_ID:
                        return InterfaceControlMessagesHelper.handleRun(getCore(), MANAGER, messageWithHeader, receiver);
                    default:
                        return false;
                }
            } catch (org.chromium.mojo.bindings.DeserializationException e) {
                System.err.println(e.toString());
                return false;
            }
        }
    }

    /**
     * Calling side: turns interface calls into serialized messages on the pipe's receiver.
     */
    static final class Proxy extends Interface.AbstractProxy implements CrashAnnotator.Proxy {
        Proxy(Core core, MessageReceiverWithResponder messageReceiver) {
            super(core, messageReceiver);
        }

        @Override
        public void setString(String key, String value, CrashAnnotator.SetString_Response callback) {
            CrashAnnotatorSetStringParams _message = new CrashAnnotatorSetStringParams();
            _message.key = key;
            _message.value = value;
            // The struct is serialized with a header of ordinal 0 and the expects-response flag.
            // The ForwardToCallback wrapper passed alongside is the receiver that later gets the
            // reply.
            getProxyHandler().getMessageReceiver().acceptWithResponder(_message.serializeWithHeader(getProxyHandler().getCore(), new MessageHeader(SET_STRING_ORDINAL, MessageHeader.MESSAGE_EXPECTS_RESPONSE_FLAG, 0)), new CrashAnnotatorSetStringResponseParamsForwardToCallback(callback));
        }
    }

    /**
     * Reply path on the serving side: the implementation calls it with a result, and it sends that
     * result back on the receiver it was built with.
     */
    static class CrashAnnotatorSetStringResponseParamsProxyToResponder implements CrashAnnotator.SetString_Response {
        private final Core mCore;

        private final MessageReceiver mMessageReceiver;

        /**
         * Copied from the request header so that the reply header carries the same id.
         */
        private final long mRequestId;

        CrashAnnotatorSetStringResponseParamsProxyToResponder(Core core, MessageReceiver messageReceiver, long requestId) {
            mCore = core;
            mMessageReceiver = messageReceiver;
            mRequestId = requestId;
        }

        @Override
        public void call(boolean result) {
            CrashAnnotatorSetStringResponseParams _response = new CrashAnnotatorSetStringResponseParams();
            _response.result = result;
            // The reply reuses the request's ordinal with the is-response flag, which is exactly
            // what ForwardToCallback checks on the calling side.
            ServiceMessage _message = _response.serializeWithHeader(mCore, new MessageHeader(SET_STRING_ORDINAL, MessageHeader.MESSAGE_IS_RESPONSE_FLAG, mRequestId));
            mMessageReceiver.accept(_message);
        }
    }

    /**
     * Reply path on the calling side: receives the response message for one setString call and
     * unwraps it into the caller's callback.
     */
    static class CrashAnnotatorSetStringResponseParamsForwardToCallback extends SideEffectFreeCloseable implements MessageReceiver {
        private final CrashAnnotator.SetString_Response mCallback;

        CrashAnnotatorSetStringResponseParamsForwardToCallback(CrashAnnotator.SetString_Response callback) {
            mCallback = callback;
        }

        @Override
        public boolean accept(Message message) {
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                // A header whose type or flags differ from a setString response is rejected
                // without calling the callback.
                if (!messageWithHeader.getHeader().validateHeader(SET_STRING_ORDINAL, MessageHeader.MESSAGE_IS_RESPONSE_FLAG)) {
                    return false;
                }
                CrashAnnotatorSetStringResponseParams response = CrashAnnotatorSetStringResponseParams.deserialize(messageWithHeader.getPayload());
                mCallback.call(response.result);
                return true;
            } catch (org.chromium.mojo.bindings.DeserializationException e) {
                // Unlike the stubs, this path drops a bad reply payload without printing anything,
                // and the callback is then never called.
                return false;
            }
        }
    }

    /**
     * Request payload of 24 bytes: an 8-byte data header followed by two 8-byte string references
     * at offsets 8 and 16.
     */
    static final class CrashAnnotatorSetStringParams extends Struct {
        private static final int STRUCT_SIZE = 24;
        private static final DataHeader[] VERSION_ARRAY = {new DataHeader(24, 0)};
        private static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];
        public String key;
        public String value;

        private CrashAnnotatorSetStringParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public CrashAnnotatorSetStringParams() {
            this(0);
        }

        public static CrashAnnotatorSetStringParams deserialize(Message message) {
            return decode(new Decoder(message));
        }

        public static CrashAnnotatorSetStringParams deserialize(ByteBuffer data) {
            return deserialize(new Message(data, new ArrayList<>()));
        }

        @SuppressWarnings("unchecked")
        public static CrashAnnotatorSetStringParams decode(Decoder decoder) {
            // A null decoder yields null, and the finally block restores the depth counter even if
            // a read throws.
            if (decoder == null) {
                return null;
            }
            decoder.increaseStackDepth();
            CrashAnnotatorSetStringParams result;
            try {
                DataHeader mainDataHeader = decoder.readAndValidateDataHeader(VERSION_ARRAY);
                int elementsOrVersion = mainDataHeader.elementsOrVersion;
                result = new CrashAnnotatorSetStringParams(elementsOrVersion);
                // These offsets must match encode below; false marks each string as non-nullable,
                // so a null key or value fails to decode.
                result.key = decoder.readString(8, false);
                result.value = decoder.readString(16, false);
            } finally {
                decoder.decreaseStackDepth();
            }
            return result;
        }

        @Override
        protected final void encode(Encoder encoder) {
            Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
            // Writes key and value at the same offsets that decode reads, each one non-nullable.
            encoder0.encode(this.key, 8, false);
            encoder0.encode(this.value, 16, false);
        }
    }

    /**
     * Response payload of 16 bytes: the 8-byte header plus one 8-byte block, with the boolean
     * stored in bit 0 of the byte at offset 8.
     */
    static final class CrashAnnotatorSetStringResponseParams extends Struct {
        private static final int STRUCT_SIZE = 16;
        private static final DataHeader[] VERSION_ARRAY = {new DataHeader(16, 0)};
        private static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];
        public boolean result;

        private CrashAnnotatorSetStringResponseParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public CrashAnnotatorSetStringResponseParams() {
            this(0);
        }

        public static CrashAnnotatorSetStringResponseParams deserialize(Message message) {
            return decode(new Decoder(message));
        }

        public static CrashAnnotatorSetStringResponseParams deserialize(ByteBuffer data) {
            return deserialize(new Message(data, new ArrayList<>()));
        }

        @SuppressWarnings("unchecked")
        public static CrashAnnotatorSetStringResponseParams decode(Decoder decoder) {
            if (decoder == null) {
                return null;
            }
            decoder.increaseStackDepth();
            CrashAnnotatorSetStringResponseParams result;
            try {
                DataHeader mainDataHeader = decoder.readAndValidateDataHeader(VERSION_ARRAY);
                int elementsOrVersion = mainDataHeader.elementsOrVersion;
                result = new CrashAnnotatorSetStringResponseParams(elementsOrVersion);
                // Offset 8, bit 0 mirrors the encode call below; changing only one side would read
                // the wrong bit.
                result.result = decoder.readBoolean(8, 0);
            } finally {
                decoder.decreaseStackDepth();
            }
            return result;
        }

        @Override
        protected final void encode(Encoder encoder) {
            Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
            encoder0.encode(this.result, 8, 0);
        }
    }
}
