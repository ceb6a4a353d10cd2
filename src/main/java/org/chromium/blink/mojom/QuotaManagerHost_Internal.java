/*
 * Connects the QuotaManagerHost interface to Mojo messages; its one method,
 * queryStorageUsageAndQuota, takes no arguments and answers with a status, usage, quota and a
 * usage breakdown. On the calling side, Proxy serializes an empty params struct under ordinal 0
 * and registers a ForwardToCallback receiver, which validates the reply header, decodes the
 * response struct and invokes the caller's callback. On the serving side, Stub validates incoming
 * headers, decodes the params, and hands the implementation a ProxyToResponder. That responder
 * serializes its arguments into a response message tagged with the original request id. MANAGER
 * ties these pieces together for the bindings runtime.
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

class QuotaManagerHost_Internal {
    /**
     * Describes the interface to the bindings runtime: its name and version 0 identify it, and the
     * build methods create a Proxy for callers, a Stub around an implementation, or a typed array.
     */
    public static final Interface.Manager<QuotaManagerHost, QuotaManagerHost.Proxy> MANAGER =
            new Interface.Manager<QuotaManagerHost, QuotaManagerHost.Proxy>() {
                @Override
                public String getName() {
                    return "blink.mojom.QuotaManagerHost";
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
                public Stub buildStub(Core core, QuotaManagerHost impl) {
                    return new Stub(core, impl);
                }

                @Override
                public QuotaManagerHost[] buildArray(int size) {
                    return new QuotaManagerHost[size];
                }
            };

    /**
     * Message type number for queryStorageUsageAndQuota, used both in outgoing request headers and
     * when checking response headers.
     */
    private static final int QUERY_STORAGE_USAGE_AND_QUOTA_ORDINAL = 0;

    static final class Stub extends Interface.Stub<QuotaManagerHost> {
        Stub(Core core, QuotaManagerHost impl) {
            super(core, impl);
        }

        /**
         * Handles messages that expect no reply. This interface has no such methods, so only the
         * run-or-close-pipe control message is handled and any other type returns false.
         */
        @Override
        public boolean accept(Message message) {
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                MessageHeader header = messageWithHeader.getHeader();
                int flags = MessageHeader.NO_FLAG;
                // The sync flag is copied into the expected flags when present, so its presence
                // alone does not make validateHeader reject the message.
                if (header.hasFlag(MessageHeader.MESSAGE_IS_SYNC_FLAG)) {
                    flags |= MessageHeader.MESSAGE_IS_SYNC_FLAG;
                }
                // A header with unexpected flags is refused before its type is looked at.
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
         * Handles messages that expect a reply, so the expects-response flag is required in the
         * header.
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
                    // The params struct has no fields, so decoding it only validates its header.
                    // The implementation then gets a responder holding the core, the reply
                    // receiver and this request id.
                    case QUERY_STORAGE_USAGE_AND_QUOTA_ORDINAL: {
                        QuotaManagerHostQueryStorageUsageAndQuotaParams data =
                                QuotaManagerHostQueryStorageUsageAndQuotaParams.deserialize(messageWithHeader.getPayload());
                        getImpl().queryStorageUsageAndQuota(new QuotaManagerHostQueryStorageUsageAndQuotaResponseParamsProxyToResponder(getCore(), receiver, header.getRequestId()));
                        return true;
                    }
                    // Run control message.
                    case InterfaceControlMessagesConstants.RUN_MESSAGE_ID:
                        // Interface control run messages are delegated to the shared helper
                        // together with the reply receiver.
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
     * Caller-side implementation: each method call becomes a serialized message sent through the
     * proxy handler's receiver.
     */
    static final class Proxy extends Interface.AbstractProxy implements QuotaManagerHost.Proxy {
        Proxy(Core core, MessageReceiverWithResponder messageReceiver) {
            super(core, messageReceiver);
        }

        @Override
        public void queryStorageUsageAndQuota(QuotaManagerHost.QueryStorageUsageAndQuota_Response callback) {
            QuotaManagerHostQueryStorageUsageAndQuotaParams _message = new QuotaManagerHostQueryStorageUsageAndQuotaParams();
            // The request header carries ordinal 0, the expects-response flag and request id 0,
            // and the reply is routed to a ForwardToCallback wrapping the caller's callback.
            getProxyHandler().getMessageReceiver().acceptWithResponder(_message.serializeWithHeader(getProxyHandler().getCore(), new MessageHeader(QUERY_STORAGE_USAGE_AND_QUOTA_ORDINAL, MessageHeader.MESSAGE_EXPECTS_RESPONSE_FLAG, 0)), new QuotaManagerHostQueryStorageUsageAndQuotaResponseParamsForwardToCallback(callback));
        }
    }

    /**
     * Given to the implementation in place of a direct callback, it remembers where the reply must
     * be sent and under which request id.
     */
    static class QuotaManagerHostQueryStorageUsageAndQuotaResponseParamsProxyToResponder implements QuotaManagerHost.QueryStorageUsageAndQuota_Response {
        private final Core mCore;

        private final MessageReceiver mMessageReceiver;

        private final long mRequestId;

        QuotaManagerHostQueryStorageUsageAndQuotaResponseParamsProxyToResponder(Core core, MessageReceiver messageReceiver, long requestId) {
            mCore = core;
            mMessageReceiver = messageReceiver;
            mRequestId = requestId;
        }

        @Override
        public void call(int status, long currentUsage, long currentQuota, UsageBreakdown usageBreakdown) {
            QuotaManagerHostQueryStorageUsageAndQuotaResponseParams _response = new QuotaManagerHostQueryStorageUsageAndQuotaResponseParams();
            _response.status = status;
            _response.currentUsage = currentUsage;
            _response.currentQuota = currentQuota;
            _response.usageBreakdown = usageBreakdown;
            // The reply reuses the request's ordinal, sets the is-response flag and echoes
            // mRequestId, so the response is tied to the request that produced it.
            ServiceMessage _message = _response.serializeWithHeader(mCore, new MessageHeader(QUERY_STORAGE_USAGE_AND_QUOTA_ORDINAL, MessageHeader.MESSAGE_IS_RESPONSE_FLAG, mRequestId));
            mMessageReceiver.accept(_message);
        }
    }

    /**
     * Caller-side receiver for the reply; it closes without side effects and turns one response
     * message into a callback invocation.
     */
    static class QuotaManagerHostQueryStorageUsageAndQuotaResponseParamsForwardToCallback extends SideEffectFreeCloseable implements MessageReceiver {
        private final QuotaManagerHost.QueryStorageUsageAndQuota_Response mCallback;

        QuotaManagerHostQueryStorageUsageAndQuotaResponseParamsForwardToCallback(QuotaManagerHost.QueryStorageUsageAndQuota_Response callback) {
            mCallback = callback;
        }

        @Override
        public boolean accept(Message message) {
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                // Rejects a reply whose header is not ordinal 0 with the is-response flag, so the
                // callback is never invoked for a mismatched message.
                if (!messageWithHeader.getHeader().validateHeader(QUERY_STORAGE_USAGE_AND_QUOTA_ORDINAL, MessageHeader.MESSAGE_IS_RESPONSE_FLAG)) {
                    return false;
                }
                QuotaManagerHostQueryStorageUsageAndQuotaResponseParams response = QuotaManagerHostQueryStorageUsageAndQuotaResponseParams.deserialize(messageWithHeader.getPayload());
                mCallback.call(response.status, response.currentUsage, response.currentQuota, response.usageBreakdown);
                return true;
            } catch (DeserializationException e) {
                return false;
            }
        }
    }

    /**
     * Request body for queryStorageUsageAndQuota: it has no fields, so its 8 bytes are the data
     * header alone.
     */
    static final class QuotaManagerHostQueryStorageUsageAndQuotaParams extends Struct {
        private static final int STRUCT_SIZE = 8;
        private static final DataHeader[] VERSION_ARRAY = {new DataHeader(8, 0)};
        private static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];

        private QuotaManagerHostQueryStorageUsageAndQuotaParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public QuotaManagerHostQueryStorageUsageAndQuotaParams() {
            this(0);
        }

        /**
         * Both overloads end in decode, and the ByteBuffer form supplies an empty handle list
         * because the body holds no handles.
         */
        public static QuotaManagerHostQueryStorageUsageAndQuotaParams deserialize(Message message) {
            return decode(new Decoder(message));
        }

        public static QuotaManagerHostQueryStorageUsageAndQuotaParams deserialize(ByteBuffer data) {
            return deserialize(new Message(data, new ArrayList<>()));
        }

        public static QuotaManagerHostQueryStorageUsageAndQuotaParams decode(Decoder decoder) {
            if (decoder == null) {
                return null;
            }
            decoder.increaseStackDepth();
            QuotaManagerHostQueryStorageUsageAndQuotaParams result;
            try {
                DataHeader mainDataHeader = decoder.readAndValidateDataHeader(VERSION_ARRAY);
                int elementsOrVersion = mainDataHeader.elementsOrVersion;
                result = new QuotaManagerHostQueryStorageUsageAndQuotaParams(elementsOrVersion);
            } finally {
                decoder.decreaseStackDepth();
            }
            return result;
        }

        @Override
        protected final void encode(Encoder encoder) {
            encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
        }
    }

    /**
     * Reply body layout: an 8-byte header, the status int at offset 8, then 4 unused bytes so the
     * longs sit at 16 and 24, and the breakdown pointer at 32, for 40 bytes in total.
     */
    static final class QuotaManagerHostQueryStorageUsageAndQuotaResponseParams extends Struct {
        private static final int STRUCT_SIZE = 40;
        private static final DataHeader[] VERSION_ARRAY = {new DataHeader(40, 0)};
        private static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];
        public int status;
        public long currentUsage;
        public long currentQuota;
        public UsageBreakdown usageBreakdown;

        private QuotaManagerHostQueryStorageUsageAndQuotaResponseParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public QuotaManagerHostQueryStorageUsageAndQuotaResponseParams() {
            this(0);
        }

        public static QuotaManagerHostQueryStorageUsageAndQuotaResponseParams deserialize(Message message) {
            return decode(new Decoder(message));
        }

        public static QuotaManagerHostQueryStorageUsageAndQuotaResponseParams deserialize(ByteBuffer data) {
            return deserialize(new Message(data, new ArrayList<>()));
        }

        public static QuotaManagerHostQueryStorageUsageAndQuotaResponseParams decode(Decoder decoder) {
            if (decoder == null) {
                return null;
            }
            decoder.increaseStackDepth();
            QuotaManagerHostQueryStorageUsageAndQuotaResponseParams result;
            try {
                DataHeader mainDataHeader = decoder.readAndValidateDataHeader(VERSION_ARRAY);
                int elementsOrVersion = mainDataHeader.elementsOrVersion;
                result = new QuotaManagerHostQueryStorageUsageAndQuotaResponseParams(elementsOrVersion);
                result.status = decoder.readInt(8);
                result.currentUsage = decoder.readLong(16);
                result.currentQuota = decoder.readLong(24);
                // The breakdown is read as a non-nullable pointer at offset 32 and decoded by
                // UsageBreakdown itself.
                result.usageBreakdown = UsageBreakdown.decode(decoder.readPointer(32, false));
            } finally {
                decoder.decreaseStackDepth();
            }
            return result;
        }

        @Override
        protected final void encode(Encoder encoder) {
            // The offsets written here must match the ones read in decode; changing one side alone
            // breaks the wire format.
            Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
            encoder0.encode(this.status, 8);
            encoder0.encode(this.currentUsage, 16);
            encoder0.encode(this.currentQuota, 24);
            encoder0.encode(this.usageBreakdown, 32, false);
        }
    }
}
