/*
 * Mojo bindings for the blink.mojom.CacheStorage interface, carrying its five calls (delete, has,
 * keys, match and open) between a caller and a local implementation. On the calling side, Proxy
 * packs each call's arguments into a Params struct, serializes it behind a message header that
 * carries the method's ordinal, and registers a ForwardToCallback receiver for the reply. On the
 * serving side, Stub checks the header, decodes the matching Params struct and calls the
 * implementation, passing a ProxyToResponder that later encodes the result into a ResponseParams
 * struct tagged with the original request id. Request and reply must agree on the ordinal
 * constants and on each struct's byte layout.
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
import org.chromium.mojo_base.mojom.String16;

/**
 * Holds only static members and nested types; MANAGER is the one public entry point, and
 * everything else is package-private machinery that it and the CacheStorage interface reach.
 */
class CacheStorage_Internal {
    /**
     * Factory the bindings use to bind CacheStorage: it names the interface, reports its version,
     * and builds a Proxy for the calling end or a Stub around an implementation for the serving
     * end.
     */
    public static final Interface.Manager<CacheStorage, CacheStorage.Proxy> MANAGER =
            new Interface.Manager<CacheStorage, CacheStorage.Proxy>() {
                @Override
                public String getName() {
                    // The interface name both ends of a pipe must agree on; changing it makes this
                    // binding incompatible with peers that use the other name.
                    return "blink.mojom.CacheStorage";
                }

                @Override
                public int getVersion() {
                    // Version 0 matches every struct below, whose VERSION_ARRAY lists only a
                    // version-0 header, so no versioned fields exist yet.
                    return 0;
                }

                @Override
                public Proxy buildProxy(Core core, MessageReceiverWithResponder messageReceiver) {
                    // The proxy writes messages into messageReceiver and expects replies routed
                    // back to the ForwardToCallback receivers it registers.
                    return new Proxy(core, messageReceiver);
                }

                @Override
                public Stub buildStub(Core core, CacheStorage impl) {
                    // The stub owns no state beyond core and impl; every message it accepts is
                    // dispatched straight to impl.
                    return new Stub(core, impl);
                }

                @Override
                public CacheStorage[] buildArray(int size) {
                    // Lets generic binding code allocate typed arrays of this interface, for
                    // example to hold CacheStorage values decoded from a message.
                    return new CacheStorage[size];
                }
            };

    /**
     * Ordinals are the message type numbers written into every request and reply header; Stub
     * switches on them, each ProxyToResponder stamps its reply with the same one, and each
     * ForwardToCallback rejects a reply whose ordinal differs, so renumbering one breaks wire
     * compatibility.
     */
    private static final int DELETE_ORDINAL = 0;
    private static final int HAS_ORDINAL = 1;
    private static final int KEYS_ORDINAL = 2;
    private static final int MATCH_ORDINAL = 3;
    private static final int OPEN_ORDINAL = 4;

    /**
     * Server-side dispatcher: turns incoming messages into calls on the wrapped CacheStorage
     * implementation obtained through getImpl().
     */
    static final class Stub extends Interface.Stub<CacheStorage> {
        Stub(Core core, CacheStorage impl) {
            super(core, impl);
        }

        @Override
        public boolean accept(Message message) {
            // Handles messages that expect no reply; since every CacheStorage method expects one,
            // only an interface control message can succeed here.
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                MessageHeader header = messageWithHeader.getHeader();
                // The expected flags copy the header's own sync bit, so a synchronous message is
                // not refused for that bit alone, while the other flags must match NO_FLAG.
                int flags = MessageHeader.NO_FLAG;
                if (header.hasFlag(MessageHeader.MESSAGE_IS_SYNC_FLAG)) {
                    flags |= MessageHeader.MESSAGE_IS_SYNC_FLAG;
                }
                if (!header.validateHeader(flags)) return false;
                // Any CacheStorage ordinal arriving here falls to the default branch and is
                // refused, because those methods must come through acceptWithResponder.
                switch(header.getType()) {
                    // Run-or-close-pipe control message.
                    case InterfaceControlMessagesConstants.RUN_OR_CLOSE_PIPE_MESSAGE_ID:
                        // The shared helper answers the run-or-close-pipe control request using
                        // MANAGER's name and version.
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
         * Handles request messages that need a reply; receiver is where the eventual reply message
         * is sent.
         */
        @Override
        public boolean acceptWithResponder(Message message, MessageReceiver receiver) {
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                MessageHeader header = messageWithHeader.getHeader();
                // Every request on this path must carry the expects-response flag; the sync bit is
                // again accepted if the header has it.
                int flags = MessageHeader.MESSAGE_EXPECTS_RESPONSE_FLAG;
                if (header.hasFlag(MessageHeader.MESSAGE_IS_SYNC_FLAG)) {
                    flags |= MessageHeader.MESSAGE_IS_SYNC_FLAG;
                }
                if (!header.validateHeader(flags)) return false;
                switch(header.getType()) {
                    // Each case decodes the payload into its Params struct first, so a bad payload
                    // throws before the implementation is touched, then hands the implementation a
                    // responder holding the request id.
                    case DELETE_ORDINAL: {
                        CacheStorageDeleteParams data =
                                CacheStorageDeleteParams.deserialize(messageWithHeader.getPayload());
                        // Returning true below only means the call was dispatched; the reply is
                        // sent whenever the implementation invokes the responder's call method,
                        // which may be later.
                        getImpl().delete(data.cacheName, data.traceId, new CacheStorageDeleteResponseParamsProxyToResponder(getCore(), receiver, header.getRequestId()));
                        return true;
                    }
                    case HAS_ORDINAL: {
                        CacheStorageHasParams data =
                                CacheStorageHasParams.deserialize(messageWithHeader.getPayload());
                        getImpl().has(data.cacheName, data.traceId, new CacheStorageHasResponseParamsProxyToResponder(getCore(), receiver, header.getRequestId()));
                        return true;
                    }
                    // keys takes no cache name, so its Params struct carries only the trace id.
                    case KEYS_ORDINAL: {
                        CacheStorageKeysParams data =
                                CacheStorageKeysParams.deserialize(messageWithHeader.getPayload());
                        getImpl().keys(data.traceId, new CacheStorageKeysResponseParamsProxyToResponder(getCore(), receiver, header.getRequestId()));
                        return true;
                    }
                    case MATCH_ORDINAL: {
                        CacheStorageMatchParams data =
                                CacheStorageMatchParams.deserialize(messageWithHeader.getPayload());
                        // All five decoded match fields are passed in the order the interface
                        // declares them, the two booleans included.
                        getImpl().match(data.request, data.options, data.requireResponseInCache, data.requireEntryInCache, data.traceId, new CacheStorageMatchResponseParamsProxyToResponder(getCore(), receiver, header.getRequestId()));
                        return true;
                    }
                    case OPEN_ORDINAL: {
                        CacheStorageOpenParams data =
                                CacheStorageOpenParams.deserialize(messageWithHeader.getPayload());
                        getImpl().open(data.cacheName, data.traceId, new CacheStorageOpenResponseParamsProxyToResponder(getCore(), receiver, header.getRequestId()));
                        return true;
                    }
                    // Run control message.
                    case InterfaceControlMessagesConstants.RUN_MESSAGE_ID:
                        return InterfaceControlMessagesHelper.handleRun(getCore(), MANAGER, messageWithHeader, receiver);
                    // Unknown ordinals are refused rather than ignored, so the caller sees the
                    // message was not handled.
                    default:
                        return false;
                }
            } catch (DeserializationException e) {
                // Same handling as in accept: log the decoding failure and refuse the message.
                System.err.println(e.toString());
                return false;
            }
        }
    }

    /**
     * Client-side implementation of CacheStorage: each method only serializes a request and
     * returns; results arrive later through the supplied callback.
     */
    static final class Proxy extends Interface.AbstractProxy implements CacheStorage.Proxy {
        Proxy(Core core, MessageReceiverWithResponder messageReceiver) {
            super(core, messageReceiver);
        }

        @Override
        public void delete(String16 cacheName, long traceId, CacheStorage.Delete_Response callback) {
            CacheStorageDeleteParams _message = new CacheStorageDeleteParams();
            _message.cacheName = cacheName;
            _message.traceId = traceId;
            // serializeWithHeader uses the handler's Core, and acceptWithResponder pairs the
            // outgoing message with the receiver that will decode its reply.
            getProxyHandler().getMessageReceiver().acceptWithResponder(_message.serializeWithHeader(getProxyHandler().getCore(), new MessageHeader(DELETE_ORDINAL, MessageHeader.MESSAGE_EXPECTS_RESPONSE_FLAG, 0)), new CacheStorageDeleteResponseParamsForwardToCallback(callback));
        }

        @Override
        public void has(String16 cacheName, long traceId, CacheStorage.Has_Response callback) {
            CacheStorageHasParams _message = new CacheStorageHasParams();
            _message.cacheName = cacheName;
            _message.traceId = traceId;
            getProxyHandler().getMessageReceiver().acceptWithResponder(_message.serializeWithHeader(getProxyHandler().getCore(), new MessageHeader(HAS_ORDINAL, MessageHeader.MESSAGE_EXPECTS_RESPONSE_FLAG, 0)), new CacheStorageHasResponseParamsForwardToCallback(callback));
        }

        @Override
        public void keys(long traceId, CacheStorage.Keys_Response callback) {
            CacheStorageKeysParams _message = new CacheStorageKeysParams();
            _message.traceId = traceId;
            getProxyHandler().getMessageReceiver().acceptWithResponder(_message.serializeWithHeader(getProxyHandler().getCore(), new MessageHeader(KEYS_ORDINAL, MessageHeader.MESSAGE_EXPECTS_RESPONSE_FLAG, 0)), new CacheStorageKeysResponseParamsForwardToCallback(callback));
        }

        @Override
        public void match(FetchApiRequest request, MultiCacheQueryOptions options, boolean requireResponseInCache, boolean requireEntryInCache, long traceId, CacheStorage.Match_Response callback) {
            CacheStorageMatchParams _message = new CacheStorageMatchParams();
            _message.request = request;
            _message.options = options;
            _message.requireResponseInCache = requireResponseInCache;
            _message.requireEntryInCache = requireEntryInCache;
            _message.traceId = traceId;
            getProxyHandler().getMessageReceiver().acceptWithResponder(_message.serializeWithHeader(getProxyHandler().getCore(), new MessageHeader(MATCH_ORDINAL, MessageHeader.MESSAGE_EXPECTS_RESPONSE_FLAG, 0)), new CacheStorageMatchResponseParamsForwardToCallback(callback));
        }

        @Override
        public void open(String16 cacheName, long traceId, CacheStorage.Open_Response callback) {
            CacheStorageOpenParams _message = new CacheStorageOpenParams();
            _message.cacheName = cacheName;
            _message.traceId = traceId;
            getProxyHandler().getMessageReceiver().acceptWithResponder(_message.serializeWithHeader(getProxyHandler().getCore(), new MessageHeader(OPEN_ORDINAL, MessageHeader.MESSAGE_EXPECTS_RESPONSE_FLAG, 0)), new CacheStorageOpenResponseParamsForwardToCallback(callback));
        }
    }

    /**
     * Server-side callback for delete: remembers where and under which request id to send the
     * reply, so the implementation only supplies the integer result.
     */
    static class CacheStorageDeleteResponseParamsProxyToResponder implements CacheStorage.Delete_Response {
        private final Core mCore;

        private final MessageReceiver mMessageReceiver;

        /**
         * Copied from the incoming request header; the caller uses it to match this reply to its
         * pending call.
         */
        private final long mRequestId;

        CacheStorageDeleteResponseParamsProxyToResponder(Core core, MessageReceiver messageReceiver, long requestId) {
            mCore = core;
            mMessageReceiver = messageReceiver;
            mRequestId = requestId;
        }

        @Override
        public void call(int result) {
            CacheStorageDeleteResponseParams _response = new CacheStorageDeleteResponseParams();
            _response.result = result;
            ServiceMessage _message = _response.serializeWithHeader(mCore, new MessageHeader(DELETE_ORDINAL, MessageHeader.MESSAGE_IS_RESPONSE_FLAG, mRequestId));
            mMessageReceiver.accept(_message);
        }
    }

    /**
     * Client-side receiver for the delete reply: validates, decodes and forwards the result to the
     * caller's callback.
     */
    static class CacheStorageDeleteResponseParamsForwardToCallback extends SideEffectFreeCloseable implements MessageReceiver {
        private final CacheStorage.Delete_Response mCallback;

        CacheStorageDeleteResponseParamsForwardToCallback(CacheStorage.Delete_Response callback) {
            mCallback = callback;
        }

        @Override
        public boolean accept(Message message) {
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                if (!messageWithHeader.getHeader().validateHeader(DELETE_ORDINAL, MessageHeader.MESSAGE_IS_RESPONSE_FLAG)) {
                    return false;
                }
                CacheStorageDeleteResponseParams response = CacheStorageDeleteResponseParams.deserialize(messageWithHeader.getPayload());
                mCallback.call(response.result);
                return true;
            } catch (DeserializationException e) {
                return false;
            }
        }
    }

    /**
     * Wire form of a delete request: an 8-byte data header, a pointer to the cache name at offset
     * 8 and the trace id at offset 16, which gives the 24-byte size (8 + 8 + 8).
     */
    static final class CacheStorageDeleteParams extends Struct {
        private static final int STRUCT_SIZE = 24;
        /**
         * Only a version-0, 24-byte header is listed, so decoding checks incoming headers against
         * this single entry.
         */
        private static final DataHeader[] VERSION_ARRAY = {new DataHeader(24, 0)};
        private static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];
        public String16 cacheName;
        public long traceId;

        /**
         * The version passed in is the one read from the wire; the public constructor always uses
         * 0.
         */
        private CacheStorageDeleteParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public CacheStorageDeleteParams() {
            this(0);
        }

        /**
         * Builds a Decoder over the whole message and reads the struct from its start.
         */
        public static CacheStorageDeleteParams deserialize(Message message) {
            return decode(new Decoder(message));
        }

        /**
         * Wraps raw bytes in a Message with an empty handle list, which is enough because none of
         * these structs carries handles.
         */
        public static CacheStorageDeleteParams deserialize(ByteBuffer data) {
            return deserialize(new Message(data, new ArrayList<>()));
        }

        /**
         * A null decoder yields null rather than an exception; decoding errors otherwise surface
         * from the decoder calls.
         */
        public static CacheStorageDeleteParams decode(Decoder decoder) {
            if (decoder == null) {
                return null;
            }
            // Depth is raised for this struct and lowered in the finally block, so nesting is
            // tracked and stays balanced even when a nested decode throws.
            decoder.increaseStackDepth();
            CacheStorageDeleteParams result;
            try {
                // Checks the header's size and version against VERSION_ARRAY before any field is
                // read.
                DataHeader mainDataHeader = decoder.readAndValidateDataHeader(VERSION_ARRAY);
                int elementsOrVersion = mainDataHeader.elementsOrVersion;
                result = new CacheStorageDeleteParams(elementsOrVersion);
                // The false argument marks the cache name pointer as non-nullable; String16.decode
                // reads the pointed-to string.
                result.cacheName = String16.decode(decoder.readPointer(8, false));
                result.traceId = decoder.readLong(16);
            } finally {
                decoder.decreaseStackDepth();
            }
            return result;
        }

        @Override
        protected final void encode(Encoder encoder) {
            Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
            encoder0.encode(this.cacheName, 8, false);
            encoder0.encode(this.traceId, 16);
        }
    }

    /**
     * Wire form of the delete reply: header, then a 4-byte int at offset 8, with the struct padded
     * to 16 bytes (8 + 4 rounded up to a multiple of 8).
     */
    static final class CacheStorageDeleteResponseParams extends Struct {
        private static final int STRUCT_SIZE = 16;
        private static final DataHeader[] VERSION_ARRAY = {new DataHeader(16, 0)};
        private static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];
        public int result;

        private CacheStorageDeleteResponseParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public CacheStorageDeleteResponseParams() {
            this(0);
        }

        public static CacheStorageDeleteResponseParams deserialize(Message message) {
            return decode(new Decoder(message));
        }

        public static CacheStorageDeleteResponseParams deserialize(ByteBuffer data) {
            return deserialize(new Message(data, new ArrayList<>()));
        }

        /**
         * Same decoding steps as the request structs, reading just the int at offset 8.
         */
        public static CacheStorageDeleteResponseParams decode(Decoder decoder) {
            if (decoder == null) {
                return null;
            }
            decoder.increaseStackDepth();
            CacheStorageDeleteResponseParams result;
            try {
                DataHeader mainDataHeader = decoder.readAndValidateDataHeader(VERSION_ARRAY);
                int elementsOrVersion = mainDataHeader.elementsOrVersion;
                result = new CacheStorageDeleteResponseParams(elementsOrVersion);
                result.result = decoder.readInt(8);
            } finally {
                decoder.decreaseStackDepth();
            }
            return result;
        }

        @Override
        protected final void encode(Encoder encoder) {
            // Writes the result where decode reads it, at offset 8 after the header.
            Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
            encoder0.encode(this.result, 8);
        }
    }

    /**
     * Server-side callback for has; same shape as the delete responder but tags the reply with
     * HAS_ORDINAL.
     */
    static class CacheStorageHasResponseParamsProxyToResponder implements CacheStorage.Has_Response {
        private final Core mCore;

        private final MessageReceiver mMessageReceiver;

        private final long mRequestId;

        CacheStorageHasResponseParamsProxyToResponder(Core core, MessageReceiver messageReceiver, long requestId) {
            mCore = core;
            mMessageReceiver = messageReceiver;
            mRequestId = requestId;
        }

        @Override
        public void call(int result) {
            CacheStorageHasResponseParams _response = new CacheStorageHasResponseParams();
            _response.result = result;
            ServiceMessage _message = _response.serializeWithHeader(mCore, new MessageHeader(HAS_ORDINAL, MessageHeader.MESSAGE_IS_RESPONSE_FLAG, mRequestId));
            mMessageReceiver.accept(_message);
        }
    }

    /**
     * Client-side receiver for the has reply; a header that is not a has response makes it return
     * false without calling back.
     */
    static class CacheStorageHasResponseParamsForwardToCallback extends SideEffectFreeCloseable implements MessageReceiver {
        private final CacheStorage.Has_Response mCallback;

        CacheStorageHasResponseParamsForwardToCallback(CacheStorage.Has_Response callback) {
            mCallback = callback;
        }

        @Override
        public boolean accept(Message message) {
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                if (!messageWithHeader.getHeader().validateHeader(HAS_ORDINAL, MessageHeader.MESSAGE_IS_RESPONSE_FLAG)) {
                    return false;
                }
                CacheStorageHasResponseParams response = CacheStorageHasResponseParams.deserialize(messageWithHeader.getPayload());
                mCallback.call(response.result);
                return true;
            } catch (DeserializationException e) {
                return false;
            }
        }
    }

    /**
     * Same 24-byte layout as the delete request: cache name pointer at 8, trace id at 16.
     */
    static final class CacheStorageHasParams extends Struct {
        private static final int STRUCT_SIZE = 24;
        private static final DataHeader[] VERSION_ARRAY = {new DataHeader(24, 0)};
        private static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];
        public String16 cacheName;
        public long traceId;

        private CacheStorageHasParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public CacheStorageHasParams() {
            this(0);
        }

        public static CacheStorageHasParams deserialize(Message message) {
            return decode(new Decoder(message));
        }

        public static CacheStorageHasParams deserialize(ByteBuffer data) {
            return deserialize(new Message(data, new ArrayList<>()));
        }

        /**
         * Decodes a has request; the finally block keeps the decoder's depth counter balanced on
         * failure.
         */
        public static CacheStorageHasParams decode(Decoder decoder) {
            if (decoder == null) {
                return null;
            }
            decoder.increaseStackDepth();
            CacheStorageHasParams result;
            try {
                DataHeader mainDataHeader = decoder.readAndValidateDataHeader(VERSION_ARRAY);
                int elementsOrVersion = mainDataHeader.elementsOrVersion;
                result = new CacheStorageHasParams(elementsOrVersion);
                result.cacheName = String16.decode(decoder.readPointer(8, false));
                result.traceId = decoder.readLong(16);
            } finally {
                decoder.decreaseStackDepth();
            }
            return result;
        }

        @Override
        protected final void encode(Encoder encoder) {
            Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
            encoder0.encode(this.cacheName, 8, false);
            encoder0.encode(this.traceId, 16);
        }
    }

    /**
     * Has reply layout: header plus a 4-byte int at offset 8, padded to 16 bytes.
     */
    static final class CacheStorageHasResponseParams extends Struct {
        private static final int STRUCT_SIZE = 16;
        private static final DataHeader[] VERSION_ARRAY = {new DataHeader(16, 0)};
        private static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];
        public int result;

        private CacheStorageHasResponseParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public CacheStorageHasResponseParams() {
            this(0);
        }

        public static CacheStorageHasResponseParams deserialize(Message message) {
            return decode(new Decoder(message));
        }

        public static CacheStorageHasResponseParams deserialize(ByteBuffer data) {
            return deserialize(new Message(data, new ArrayList<>()));
        }

        /**
         * Reads the single int result after validating the version-0 header.
         */
        public static CacheStorageHasResponseParams decode(Decoder decoder) {
            if (decoder == null) {
                return null;
            }
            decoder.increaseStackDepth();
            CacheStorageHasResponseParams result;
            try {
                DataHeader mainDataHeader = decoder.readAndValidateDataHeader(VERSION_ARRAY);
                int elementsOrVersion = mainDataHeader.elementsOrVersion;
                result = new CacheStorageHasResponseParams(elementsOrVersion);
                result.result = decoder.readInt(8);
            } finally {
                decoder.decreaseStackDepth();
            }
            return result;
        }

        @Override
        protected final void encode(Encoder encoder) {
            Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
            encoder0.encode(this.result, 8);
        }
    }

    /**
     * Server-side callback for keys; its result is an array of cache names rather than a single
     * value.
     */
    static class CacheStorageKeysResponseParamsProxyToResponder implements CacheStorage.Keys_Response {
        private final Core mCore;

        private final MessageReceiver mMessageReceiver;

        private final long mRequestId;

        CacheStorageKeysResponseParamsProxyToResponder(Core core, MessageReceiver messageReceiver, long requestId) {
            mCore = core;
            mMessageReceiver = messageReceiver;
            mRequestId = requestId;
        }

        @Override
        public void call(String16[] result) {
            CacheStorageKeysResponseParams _response = new CacheStorageKeysResponseParams();
            _response.result = result;
            ServiceMessage _message = _response.serializeWithHeader(mCore, new MessageHeader(KEYS_ORDINAL, MessageHeader.MESSAGE_IS_RESPONSE_FLAG, mRequestId));
            mMessageReceiver.accept(_message);
        }
    }

    /**
     * Client-side receiver for the keys reply; it forwards the decoded array of cache names to the
     * caller.
     */
    static class CacheStorageKeysResponseParamsForwardToCallback extends SideEffectFreeCloseable implements MessageReceiver {
        private final CacheStorage.Keys_Response mCallback;

        CacheStorageKeysResponseParamsForwardToCallback(CacheStorage.Keys_Response callback) {
            mCallback = callback;
        }

        @Override
        public boolean accept(Message message) {
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                if (!messageWithHeader.getHeader().validateHeader(KEYS_ORDINAL, MessageHeader.MESSAGE_IS_RESPONSE_FLAG)) {
                    return false;
                }
                CacheStorageKeysResponseParams response = CacheStorageKeysResponseParams.deserialize(messageWithHeader.getPayload());
                mCallback.call(response.result);
                return true;
            } catch (DeserializationException e) {
                return false;
            }
        }
    }

    /**
     * Keys request layout: header followed only by the trace id at offset 8, so 16 bytes in all.
     */
    static final class CacheStorageKeysParams extends Struct {
        private static final int STRUCT_SIZE = 16;
        private static final DataHeader[] VERSION_ARRAY = {new DataHeader(16, 0)};
        private static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];
        public long traceId;

        private CacheStorageKeysParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public CacheStorageKeysParams() {
            this(0);
        }

        public static CacheStorageKeysParams deserialize(Message message) {
            return decode(new Decoder(message));
        }

        public static CacheStorageKeysParams deserialize(ByteBuffer data) {
            return deserialize(new Message(data, new ArrayList<>()));
        }

        /**
         * Decodes the single long field after the header check.
         */
        public static CacheStorageKeysParams decode(Decoder decoder) {
            if (decoder == null) {
                return null;
            }
            decoder.increaseStackDepth();
            CacheStorageKeysParams result;
            try {
                DataHeader mainDataHeader = decoder.readAndValidateDataHeader(VERSION_ARRAY);
                int elementsOrVersion = mainDataHeader.elementsOrVersion;
                result = new CacheStorageKeysParams(elementsOrVersion);
                result.traceId = decoder.readLong(8);
            } finally {
                decoder.decreaseStackDepth();
            }
            return result;
        }

        @Override
        protected final void encode(Encoder encoder) {
            // The trace id goes at offset 8 because there is no cache name pointer ahead of it in
            // this struct.
            Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
            encoder0.encode(this.traceId, 8);
        }
    }

    /**
     * Keys reply layout: header plus one pointer at offset 8 to an array of string pointers, 16
     * bytes in all.
     */
    static final class CacheStorageKeysResponseParams extends Struct {
        private static final int STRUCT_SIZE = 16;
        private static final DataHeader[] VERSION_ARRAY = {new DataHeader(16, 0)};
        private static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];
        public String16[] result;

        private CacheStorageKeysResponseParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public CacheStorageKeysResponseParams() {
            this(0);
        }

        public static CacheStorageKeysResponseParams deserialize(Message message) {
            return decode(new Decoder(message));
        }

        public static CacheStorageKeysResponseParams deserialize(ByteBuffer data) {
            return deserialize(new Message(data, new ArrayList<>()));
        }

        /**
         * Follows the pointer at offset 8 into an array, then decodes one String16 per element.
         */
        public static CacheStorageKeysResponseParams decode(Decoder decoder) {
            if (decoder == null) {
                return null;
            }
            decoder.increaseStackDepth();
            CacheStorageKeysResponseParams result;
            try {
                DataHeader mainDataHeader = decoder.readAndValidateDataHeader(VERSION_ARRAY);
                int elementsOrVersion = mainDataHeader.elementsOrVersion;
                result = new CacheStorageKeysResponseParams(elementsOrVersion);
                {
                    // The array pointer itself is non-nullable, and -1 asks for no fixed element
                    // count, so any length the header states is accepted.
                    Decoder decoder1 = decoder.readPointer(8, false);
                    DataHeader si1 = decoder1.readDataHeaderForPointerArray(-1);
                    // The array is sized from the count in the array's own data header, so an
                    // empty list decodes to a zero-length array.
                    result.result = new String16[si1.elementsOrVersion];
                    for (int i1 = 0; i1 < si1.elementsOrVersion; ++i1) {
                        // Each element pointer sits after the 8-byte array header, 8 bytes apart:
                        // element 0 at offset 8, element 2 at 8 + 8 * 2 = 24.
                        result.result[i1] = String16.decode(decoder1.readPointer(8 + 8 * i1, false));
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
            // A null array takes the null-pointer path, since encodePointerArray needs the array's
            // length.
            if (this.result == null) {
                encoder0.encodeNullPointer(8, false);
            } else {
                Encoder encoder2 = encoder0.encodePointerArray(this.result.length, 8, -1);
                for (int i2 = 0; i2 < this.result.length; ++i2) {
                    encoder2.encode(this.result[i2], 8 + 8 * i2, false);
                }
            }
        }
    }

    /**
     * Server-side callback for match; the implementation hands back a MatchResult struct.
     */
    static class CacheStorageMatchResponseParamsProxyToResponder implements CacheStorage.Match_Response {
        private final Core mCore;

        private final MessageReceiver mMessageReceiver;

        private final long mRequestId;

        CacheStorageMatchResponseParamsProxyToResponder(Core core, MessageReceiver messageReceiver, long requestId) {
            mCore = core;
            mMessageReceiver = messageReceiver;
            mRequestId = requestId;
        }

        @Override
        public void call(MatchResult result) {
            CacheStorageMatchResponseParams _response = new CacheStorageMatchResponseParams();
            _response.result = result;
            ServiceMessage _message = _response.serializeWithHeader(mCore, new MessageHeader(MATCH_ORDINAL, MessageHeader.MESSAGE_IS_RESPONSE_FLAG, mRequestId));
            mMessageReceiver.accept(_message);
        }
    }

    /**
     * Client-side receiver for the match reply; it forwards the decoded MatchResult to the
     * caller's callback.
     */
    static class CacheStorageMatchResponseParamsForwardToCallback extends SideEffectFreeCloseable implements MessageReceiver {
        private final CacheStorage.Match_Response mCallback;

        CacheStorageMatchResponseParamsForwardToCallback(CacheStorage.Match_Response callback) {
            mCallback = callback;
        }

        @Override
        public boolean accept(Message message) {
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                if (!messageWithHeader.getHeader().validateHeader(MATCH_ORDINAL, MessageHeader.MESSAGE_IS_RESPONSE_FLAG)) {
                    return false;
                }
                CacheStorageMatchResponseParams response = CacheStorageMatchResponseParams.deserialize(messageWithHeader.getPayload());
                mCallback.call(response.result);
                return true;
            } catch (DeserializationException e) {
                return false;
            }
        }
    }

    /**
     * Match request layout: request pointer at 8, options pointer at 16, both booleans as bits 0
     * and 1 of the byte at 24, and the trace id at 32, giving 40 bytes (the long is aligned past
     * the boolean byte).
     */
    static final class CacheStorageMatchParams extends Struct {
        private static final int STRUCT_SIZE = 40;
        private static final DataHeader[] VERSION_ARRAY = {new DataHeader(40, 0)};
        private static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];
        public FetchApiRequest request;
        public MultiCacheQueryOptions options;
        public boolean requireResponseInCache;
        public boolean requireEntryInCache;
        public long traceId;

        private CacheStorageMatchParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public CacheStorageMatchParams() {
            this(0);
        }

        public static CacheStorageMatchParams deserialize(Message message) {
            return decode(new Decoder(message));
        }

        public static CacheStorageMatchParams deserialize(ByteBuffer data) {
            return deserialize(new Message(data, new ArrayList<>()));
        }

        /**
         * Decodes the nested request and options structs through their own decode methods, then
         * the packed booleans and the trace id.
         */
        public static CacheStorageMatchParams decode(Decoder decoder) {
            if (decoder == null) {
                return null;
            }
            decoder.increaseStackDepth();
            CacheStorageMatchParams result;
            try {
                DataHeader mainDataHeader = decoder.readAndValidateDataHeader(VERSION_ARRAY);
                int elementsOrVersion = mainDataHeader.elementsOrVersion;
                result = new CacheStorageMatchParams(elementsOrVersion);
                result.request = FetchApiRequest.decode(decoder.readPointer(8, false));
                result.options = MultiCacheQueryOptions.decode(decoder.readPointer(16, false));
                // Both booleans come from the same byte at offset 24; the second argument selects
                // the bit, 0 for requireResponseInCache and 1 for requireEntryInCache.
                result.requireResponseInCache = decoder.readBoolean(24, 0);
                result.requireEntryInCache = decoder.readBoolean(24, 1);
                // Offset 32, not 25: the 8-byte long is aligned to the next 8-byte boundary after
                // the boolean byte.
                result.traceId = decoder.readLong(32);
            } finally {
                decoder.decreaseStackDepth();
            }
            return result;
        }

        @Override
        protected final void encode(Encoder encoder) {
            Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
            encoder0.encode(this.request, 8, false);
            encoder0.encode(this.options, 16, false);
            encoder0.encode(this.requireResponseInCache, 24, 0);
            encoder0.encode(this.requireEntryInCache, 24, 1);
            encoder0.encode(this.traceId, 32);
        }
    }

    /**
     * Match reply layout: header plus one non-nullable pointer to a MatchResult at offset 8, 16
     * bytes in all.
     */
    static final class CacheStorageMatchResponseParams extends Struct {
        private static final int STRUCT_SIZE = 16;
        private static final DataHeader[] VERSION_ARRAY = {new DataHeader(16, 0)};
        private static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];
        public MatchResult result;

        private CacheStorageMatchResponseParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public CacheStorageMatchResponseParams() {
            this(0);
        }

        public static CacheStorageMatchResponseParams deserialize(Message message) {
            return decode(new Decoder(message));
        }

        public static CacheStorageMatchResponseParams deserialize(ByteBuffer data) {
            return deserialize(new Message(data, new ArrayList<>()));
        }

        /**
         * Validates the header, then decodes the MatchResult through the pointer at offset 8.
         */
        public static CacheStorageMatchResponseParams decode(Decoder decoder) {
            if (decoder == null) {
                return null;
            }
            decoder.increaseStackDepth();
            CacheStorageMatchResponseParams result;
            try {
                DataHeader mainDataHeader = decoder.readAndValidateDataHeader(VERSION_ARRAY);
                int elementsOrVersion = mainDataHeader.elementsOrVersion;
                result = new CacheStorageMatchResponseParams(elementsOrVersion);
                result.result = MatchResult.decode(decoder.readPointer(8, false));
            } finally {
                decoder.decreaseStackDepth();
            }
            return result;
        }

        @Override
        protected final void encode(Encoder encoder) {
            // The MatchResult is written as a non-nullable pointer at offset 8.
            Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
            encoder0.encode(this.result, 8, false);
        }
    }

    /**
     * Server-side callback for open; the implementation hands back an OpenResult.
     */
    static class CacheStorageOpenResponseParamsProxyToResponder implements CacheStorage.Open_Response {
        private final Core mCore;

        private final MessageReceiver mMessageReceiver;

        private final long mRequestId;

        CacheStorageOpenResponseParamsProxyToResponder(Core core, MessageReceiver messageReceiver, long requestId) {
            mCore = core;
            mMessageReceiver = messageReceiver;
            mRequestId = requestId;
        }

        @Override
        public void call(OpenResult result) {
            CacheStorageOpenResponseParams _response = new CacheStorageOpenResponseParams();
            _response.result = result;
            ServiceMessage _message = _response.serializeWithHeader(mCore, new MessageHeader(OPEN_ORDINAL, MessageHeader.MESSAGE_IS_RESPONSE_FLAG, mRequestId));
            mMessageReceiver.accept(_message);
        }
    }

    /**
     * Client-side receiver for the open reply; it forwards the decoded OpenResult to the caller's
     * callback.
     */
    static class CacheStorageOpenResponseParamsForwardToCallback extends SideEffectFreeCloseable implements MessageReceiver {
        private final CacheStorage.Open_Response mCallback;

        CacheStorageOpenResponseParamsForwardToCallback(CacheStorage.Open_Response callback) {
            mCallback = callback;
        }

        @Override
        public boolean accept(Message message) {
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                if (!messageWithHeader.getHeader().validateHeader(OPEN_ORDINAL, MessageHeader.MESSAGE_IS_RESPONSE_FLAG)) {
                    return false;
                }
                CacheStorageOpenResponseParams response = CacheStorageOpenResponseParams.deserialize(messageWithHeader.getPayload());
                mCallback.call(response.result);
                return true;
            } catch (DeserializationException e) {
                return false;
            }
        }
    }

    /**
     * Open request layout, identical to delete and has: cache name pointer at 8, trace id at 16,
     * 24 bytes.
     */
    static final class CacheStorageOpenParams extends Struct {
        private static final int STRUCT_SIZE = 24;
        private static final DataHeader[] VERSION_ARRAY = {new DataHeader(24, 0)};
        private static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];
        public String16 cacheName;
        public long traceId;

        private CacheStorageOpenParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public CacheStorageOpenParams() {
            this(0);
        }

        public static CacheStorageOpenParams deserialize(Message message) {
            return decode(new Decoder(message));
        }

        public static CacheStorageOpenParams deserialize(ByteBuffer data) {
            return deserialize(new Message(data, new ArrayList<>()));
        }

        /**
         * Decodes the cache name and trace id after checking the version-0 header.
         */
        public static CacheStorageOpenParams decode(Decoder decoder) {
            if (decoder == null) {
                return null;
            }
            decoder.increaseStackDepth();
            CacheStorageOpenParams result;
            try {
                DataHeader mainDataHeader = decoder.readAndValidateDataHeader(VERSION_ARRAY);
                int elementsOrVersion = mainDataHeader.elementsOrVersion;
                result = new CacheStorageOpenParams(elementsOrVersion);
                result.cacheName = String16.decode(decoder.readPointer(8, false));
                result.traceId = decoder.readLong(16);
            } finally {
                decoder.decreaseStackDepth();
            }
            return result;
        }

        @Override
        protected final void encode(Encoder encoder) {
            Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
            encoder0.encode(this.cacheName, 8, false);
            encoder0.encode(this.traceId, 16);
        }
    }

    /**
     * Open reply layout: header plus one non-nullable pointer to an OpenResult at offset 8, 16
     * bytes in all.
     */
    static final class CacheStorageOpenResponseParams extends Struct {
        private static final int STRUCT_SIZE = 16;
        private static final DataHeader[] VERSION_ARRAY = {new DataHeader(16, 0)};
        private static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];
        public OpenResult result;

        private CacheStorageOpenResponseParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public CacheStorageOpenResponseParams() {
            this(0);
        }

        public static CacheStorageOpenResponseParams deserialize(Message message) {
            return decode(new Decoder(message));
        }

        public static CacheStorageOpenResponseParams deserialize(ByteBuffer data) {
            return deserialize(new Message(data, new ArrayList<>()));
        }

        /**
         * Validates the header, then decodes the OpenResult through the pointer at offset 8,
         * restoring the depth counter in the finally block.
         */
        public static CacheStorageOpenResponseParams decode(Decoder decoder) {
            if (decoder == null) {
                return null;
            }
            decoder.increaseStackDepth();
            CacheStorageOpenResponseParams result;
            try {
                DataHeader mainDataHeader = decoder.readAndValidateDataHeader(VERSION_ARRAY);
                int elementsOrVersion = mainDataHeader.elementsOrVersion;
                result = new CacheStorageOpenResponseParams(elementsOrVersion);
                result.result = OpenResult.decode(decoder.readPointer(8, false));
            } finally {
                decoder.decreaseStackDepth();
            }
            return result;
        }

        @Override
        protected final void encode(Encoder encoder) {
            // The OpenResult pointer is written non-nullable at offset 8, matching what decode
            // expects.
            Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
            encoder0.encode(this.result, 8, false);
        }
    }
}
