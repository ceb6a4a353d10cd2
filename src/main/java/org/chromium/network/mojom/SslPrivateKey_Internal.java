/*
 * Carries SslPrivateKey.sign requests and their replies over a Mojo pipe. On the calling side,
 * Proxy.sign serializes the algorithm and input bytes with the expects-response flag and registers
 * a ForwardToCallback receiver. That receiver checks the reply header, decodes netError and
 * signature, and invokes the caller's callback. On the serving side, Stub decodes sign requests in
 * acceptWithResponder and gives the implementation a ProxyToResponder, which sends the result back
 * tagged with the original request id. Both directions share SIGN_ORDINAL and the layouts of the
 * two params structs.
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

class SslPrivateKey_Internal {
    /**
     * The bindings look up the interface by this name and version 0 and call buildProxy or
     * buildStub to create the matching end of a pipe.
     */
    public static final Interface.Manager<SslPrivateKey, SslPrivateKey.Proxy> MANAGER =
            new Interface.Manager<SslPrivateKey, SslPrivateKey.Proxy>() {
                @Override
                public String getName() {
                    return "network.mojom.SslPrivateKey";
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
                public Stub buildStub(Core core, SslPrivateKey impl) {
                    return new Stub(core, impl);
                }

                @Override
                public SslPrivateKey[] buildArray(int size) {
                    return new SslPrivateKey[size];
                }
            };

    /**
     * The request header, the response header and the reply check all use this ordinal, so the
     * three must stay equal.
     */
    private static final int SIGN_ORDINAL = 0;

    static final class Stub extends Interface.Stub<SslPrivateKey> {
        Stub(Core core, SslPrivateKey impl) {
            super(core, impl);
        }

        @Override
        public boolean accept(Message message) {
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                MessageHeader header = messageWithHeader.getHeader();
                // Sign requests always carry the expects-response flag, so none are handled on
                // this path; a SIGN_ORDINAL message reaching accept falls to default and returns
                // false.
                int flags = MessageHeader.NO_FLAG;
                if (header.hasFlag(MessageHeader.MESSAGE_IS_SYNC_FLAG)) {
                    flags |= MessageHeader.MESSAGE_IS_SYNC_FLAG;
                }
                if (!header.validateHeader(flags)) return false;
                switch(header.getType()) {
                    // Run-or-close-pipe control message.
                    case InterfaceControlMessagesConstants.RUN_OR_CLOSE_PIPE_MESSAGE_ID:
                        // Only the run-or-close-pipe control message can arrive without a
                        // responder.
                        return InterfaceControlMessagesHelper.handleRunOrClosePipe(MANAGER, messageWithHeader);
                    default:
                        return false;
                }
            } catch (DeserializationException e) {
                // A decoding failure is printed to standard error and becomes a false return.
                System.err.println(e.toString());
                return false;
            }
        }

        @Override
        public boolean acceptWithResponder(Message message, MessageReceiver receiver) {
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                MessageHeader header = messageWithHeader.getHeader();
                // Here the expects-response flag is required, and the sync bit is added only when
                // the header has it.
                int flags = MessageHeader.MESSAGE_EXPECTS_RESPONSE_FLAG;
                if (header.hasFlag(MessageHeader.MESSAGE_IS_SYNC_FLAG)) {
                    flags |= MessageHeader.MESSAGE_IS_SYNC_FLAG;
                }
                if (!header.validateHeader(flags)) return false;
                switch(header.getType()) {
                    case SIGN_ORDINAL: {
                        SslPrivateKeySignParams data =
                                SslPrivateKeySignParams.deserialize(messageWithHeader.getPayload());
                        // The responder keeps the core, the reply receiver and this header's
                        // request id, so the implementation can answer later; each call on it
                        // sends one reply.
                        getImpl().sign(data.algorithm, data.inData, new SslPrivateKeySignResponseParamsProxyToResponder(getCore(), receiver, header.getRequestId()));
                        return true;
                    }
                    // Run control message.
                    case InterfaceControlMessagesConstants.RUN_MESSAGE_ID:
                        // The bindings' run control message is answered by the shared helper,
                        // which is given MANAGER.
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

    static final class Proxy extends Interface.AbstractProxy implements SslPrivateKey.Proxy {
        Proxy(Core core, MessageReceiverWithResponder messageReceiver) {
            super(core, messageReceiver);
        }

        @Override
        public void sign(short algorithm, byte[] inData, SslPrivateKey.Sign_Response callback) {
            SslPrivateKeySignParams _message = new SslPrivateKeySignParams();
            _message.algorithm = algorithm;
            _message.inData = inData;
            // The request is sent with the expects-response flag, and a new forwarder wrapping the
            // callback is given as the receiver for the reply.
            getProxyHandler().getMessageReceiver().acceptWithResponder(_message.serializeWithHeader(getProxyHandler().getCore(), new MessageHeader(SIGN_ORDINAL, MessageHeader.MESSAGE_EXPECTS_RESPONSE_FLAG, 0)), new SslPrivateKeySignResponseParamsForwardToCallback(callback));
        }
    }

    /**
     * Serving-side callback: the implementation calls it once its result is ready, and it turns
     * the result into a response message.
     */
    static class SslPrivateKeySignResponseParamsProxyToResponder implements SslPrivateKey.Sign_Response {
        private final Core mCore;

        private final MessageReceiver mMessageReceiver;

        private final long mRequestId;

        SslPrivateKeySignResponseParamsProxyToResponder(Core core, MessageReceiver messageReceiver, long requestId) {
            mCore = core;
            mMessageReceiver = messageReceiver;
            mRequestId = requestId;
        }

        @Override
        public void call(int netError, byte[] signature) {
            SslPrivateKeySignResponseParams _response = new SslPrivateKeySignResponseParams();
            _response.netError = netError;
            _response.signature = signature;
            // The response reuses SIGN_ORDINAL and the incoming request id with the is-response
            // flag, so the calling side can pair the reply with its request.
            ServiceMessage _message = _response.serializeWithHeader(mCore, new MessageHeader(SIGN_ORDINAL, MessageHeader.MESSAGE_IS_RESPONSE_FLAG, mRequestId));
            mMessageReceiver.accept(_message);
        }
    }

    /**
     * Calling-side receiver for the sign reply; it decodes the message and passes both result
     * fields to the caller's callback.
     */
    static class SslPrivateKeySignResponseParamsForwardToCallback extends SideEffectFreeCloseable implements MessageReceiver {
        private final SslPrivateKey.Sign_Response mCallback;

        SslPrivateKeySignResponseParamsForwardToCallback(SslPrivateKey.Sign_Response callback) {
            mCallback = callback;
        }

        @Override
        public boolean accept(Message message) {
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                // A reply that lacks SIGN_ORDINAL or the is-response flag is rejected before any
                // decoding.
                if (!messageWithHeader.getHeader().validateHeader(SIGN_ORDINAL, MessageHeader.MESSAGE_IS_RESPONSE_FLAG)) {
                    return false;
                }
                SslPrivateKeySignResponseParams response = SslPrivateKeySignResponseParams.deserialize(messageWithHeader.getPayload());
                mCallback.call(response.netError, response.signature);
                return true;
            } catch (DeserializationException e) {
                // Unlike Stub, this path prints nothing on a decoding failure; it returns false
                // and the callback is not invoked.
                return false;
            }
        }
    }

    /**
     * Layout is the 8-byte header, the 2-byte algorithm at offset 8 padded to 8 bytes, then the
     * pointer to inData at 16, for 24 bytes in all.
     */
    static final class SslPrivateKeySignParams extends Struct {
        private static final int STRUCT_SIZE = 24;
        private static final DataHeader[] VERSION_ARRAY = {new DataHeader(24, 0)};
        private static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];
        public short algorithm;
        public byte[] inData;

        private SslPrivateKeySignParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public SslPrivateKeySignParams() {
            this(0);
        }

        public static SslPrivateKeySignParams deserialize(Message message) {
            return decode(new Decoder(message));
        }

        public static SslPrivateKeySignParams deserialize(ByteBuffer data) {
            return deserialize(new Message(data, new ArrayList<>()));
        }

        public static SslPrivateKeySignParams decode(Decoder decoder) {
            if (decoder == null) {
                return null;
            }
            decoder.increaseStackDepth();
            SslPrivateKeySignParams result;
            try {
                DataHeader mainDataHeader = decoder.readAndValidateDataHeader(VERSION_ARRAY);
                int elementsOrVersion = mainDataHeader.elementsOrVersion;
                result = new SslPrivateKeySignParams(elementsOrVersion);
                result.algorithm = decoder.readShort(8);
                // In readBytes, 0 makes the array non-nullable and -1 sets no expected length, so
                // input of any length decodes but a null pointer fails.
                result.inData = decoder.readBytes(16, 0, -1);
            } finally {
                decoder.decreaseStackDepth();
            }
            return result;
        }

        @Override
        protected final void encode(Encoder encoder) {
            Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
            encoder0.encode(this.algorithm, 8);
            // Encoding uses the same offsets and array flags as decode, so the serving side reads
            // exactly what the proxy wrote.
            encoder0.encode(this.inData, 16, 0, -1);
        }
    }

    /**
     * Layout is the 8-byte header, the 4-byte netError at offset 8 padded to 8 bytes, then the
     * signature pointer at 16, 24 bytes in all.
     */
    static final class SslPrivateKeySignResponseParams extends Struct {
        private static final int STRUCT_SIZE = 24;
        private static final DataHeader[] VERSION_ARRAY = {new DataHeader(24, 0)};
        private static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];
        public int netError;
        public byte[] signature;

        private SslPrivateKeySignResponseParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public SslPrivateKeySignResponseParams() {
            this(0);
        }

        public static SslPrivateKeySignResponseParams deserialize(Message message) {
            return decode(new Decoder(message));
        }

        public static SslPrivateKeySignResponseParams deserialize(ByteBuffer data) {
            return deserialize(new Message(data, new ArrayList<>()));
        }

        public static SslPrivateKeySignResponseParams decode(Decoder decoder) {
            if (decoder == null) {
                return null;
            }
            decoder.increaseStackDepth();
            SslPrivateKeySignResponseParams result;
            try {
                DataHeader mainDataHeader = decoder.readAndValidateDataHeader(VERSION_ARRAY);
                int elementsOrVersion = mainDataHeader.elementsOrVersion;
                result = new SslPrivateKeySignResponseParams(elementsOrVersion);
                result.netError = decoder.readInt(8);
                // The same flags as for inData apply: the signature is non-nullable and may have
                // any length.
                result.signature = decoder.readBytes(16, 0, -1);
            } finally {
                decoder.decreaseStackDepth();
            }
            return result;
        }

        @Override
        protected final void encode(Encoder encoder) {
            Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
            encoder0.encode(this.netError, 8);
            // Encoding mirrors decode at offsets 8 and 16, keeping the two sides of the reply in
            // step.
            encoder0.encode(this.signature, 16, 0, -1);
        }
    }
}
