/*
 * Wires a configuration service across message pipes. A caller-side proxy turns
 * getManagedConfiguration and subscribeToManagedConfiguration into serialized messages, and a
 * receiving stub validates headers, decodes parameter structs and calls the implementation.
 * Getting configuration is a request with a reply: the stub wraps the receiver and request id in a
 * responder that serializes the answer map, and the proxy registers a forwarding receiver that
 * decodes that answer for the caller's callback. Subscribing is one-way and carries an observer
 * interface. Three nested structs define the wire layout of the request, the response and the
 * subscription.
 */
package org.chromium.blink.mojom;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Map;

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

class ManagedConfigurationService_Internal {
    /**
     * Factory and identity for the interface: it reports the name and version 0, builds proxies
     * and stubs, and is passed by the stub to the control-message helpers.
     */
    public static final Interface.Manager<ManagedConfigurationService, ManagedConfigurationService.Proxy> MANAGER =
            new Interface.Manager<ManagedConfigurationService, ManagedConfigurationService.Proxy>() {
                @Override
                public String getName() {
                    return "blink.mojom.ManagedConfigurationService";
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
                public Stub buildStub(Core core, ManagedConfigurationService impl) {
                    return new Stub(core, impl);
                }

                @Override
                public ManagedConfigurationService[] buildArray(int size) {
                    return new ManagedConfigurationService[size];
                }
            };

    /**
     * These ordinals are the message types written into headers by the proxy and responder and
     * switched or validated on by the stub and the forwarding receiver, so both sides must use the
     * same values.
     */
    private static final int GET_MANAGED_CONFIGURATION_ORDINAL = 0;
    private static final int SUBSCRIBE_TO_MANAGED_CONFIGURATION_ORDINAL = 1;

    static final class Stub extends Interface.Stub<ManagedConfigurationService> {
        Stub(Core core, ManagedConfigurationService impl) {
            super(core, impl);
        }

        @Override
        public boolean accept(Message message) {
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                MessageHeader header = messageWithHeader.getHeader();
                // One-way path: the expected flags start empty, with the sync bit copied from the
                // header, so the response-expected flag is not part of what is validated for here.
                int flags = MessageHeader.NO_FLAG;
                if (header.hasFlag(MessageHeader.MESSAGE_IS_SYNC_FLAG)) {
                    flags |= MessageHeader.MESSAGE_IS_SYNC_FLAG;
                }
                if (!header.validateHeader(flags)) return false;
                switch(header.getType()) {
                    // Subscribe is dispatched only here; if ordinal 1 reaches acceptWithResponder
                    // it falls to the default case and is refused.
                    case SUBSCRIBE_TO_MANAGED_CONFIGURATION_ORDINAL: {
                        // A decode failure throws DeserializationException, which is caught below,
                        // so the implementation is never called with a partly read struct.
                        ManagedConfigurationServiceSubscribeToManagedConfigurationParams data = ManagedConfigurationServiceSubscribeToManagedConfigurationParams.deserialize(messageWithHeader.getPayload());
                        // The observer is handed to the implementation and true is returned; no
                        // reply is sent.
                        getImpl().subscribeToManagedConfiguration(data.observer);
                        return true;
                    }
                    // Run-or-close-pipe control message.
                    case InterfaceControlMessagesConstants.RUN_OR_CLOSE_PIPE_MESSAGE_ID:
                        // The control helper's result is returned unchanged.
                        return InterfaceControlMessagesHelper.handleRunOrClosePipe(MANAGER, messageWithHeader);
                    default:
                        return false;
                }
            } catch (DeserializationException e) {
                // Any decode failure is printed and the message refused, instead of the exception
                // escaping accept.
                System.err.println(e.toString());
                return false;
            }
        }

        @Override
        public boolean acceptWithResponder(Message message, MessageReceiver receiver) {
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                MessageHeader header = messageWithHeader.getHeader();
                // Request path: the header must carry the response-expected flag, with the sync
                // bit mirrored from the header.
                int flags = MessageHeader.MESSAGE_EXPECTS_RESPONSE_FLAG;
                if (header.hasFlag(MessageHeader.MESSAGE_IS_SYNC_FLAG)) {
                    flags |= MessageHeader.MESSAGE_IS_SYNC_FLAG;
                }
                if (!header.validateHeader(flags)) return false;
                switch(header.getType()) {
                    case GET_MANAGED_CONFIGURATION_ORDINAL: {
                        ManagedConfigurationServiceGetManagedConfigurationParams data =
                                ManagedConfigurationServiceGetManagedConfigurationParams.deserialize(messageWithHeader.getPayload());
                        // The header's request id is stored in the responder so the reply carries
                        // the id of the request it answers. True is returned once the call is
                        // made, and the reply is sent only when the implementation invokes the
                        // responder.
                        getImpl().getManagedConfiguration(data.keys, new ManagedConfigurationServiceGetManagedConfigurationResponseParamsProxyToResponder(getCore(), receiver, header.getRequestId()));
                        return true;
                    }
                    // Run control message.
                    case InterfaceControlMessagesConstants.RUN_MESSAGE_ID:
                        return InterfaceControlMessagesHelper.handleRun(getCore(), MANAGER, messageWithHeader, receiver);
                    default:
                        // Any other type, including ordinal 1 arriving on this path, is refused.
                        return false;
                }
            } catch (DeserializationException e) {
                System.err.println(e.toString());
                return false;
            }
        }
    }

    /**
     * Caller-side proxy: each method fills a parameter struct and sends it through the proxy
     * handler's receiver.
     */
    static final class Proxy extends Interface.AbstractProxy implements ManagedConfigurationService.Proxy {
        Proxy(Core core, MessageReceiverWithResponder messageReceiver) {
            super(core, messageReceiver);
        }

        /**
         * Packs keys into the request struct and sends it with ordinal 0, the response-expected
         * flag and request id 0 in the header. The forwarding receiver registered alongside later
         * decodes the reply and calls callback.
         */
        @Override
        public void getManagedConfiguration(String[] keys, ManagedConfigurationService.GetManagedConfiguration_Response callback) {
            ManagedConfigurationServiceGetManagedConfigurationParams _message = new ManagedConfigurationServiceGetManagedConfigurationParams();
            _message.keys = keys;
            getProxyHandler().getMessageReceiver().acceptWithResponder(_message.serializeWithHeader(getProxyHandler().getCore(), new MessageHeader(GET_MANAGED_CONFIGURATION_ORDINAL, MessageHeader.MESSAGE_EXPECTS_RESPONSE_FLAG, 0)), new ManagedConfigurationServiceGetManagedConfigurationResponseParamsForwardToCallback(callback));
        }

        @Override
        public void subscribeToManagedConfiguration(ManagedConfigurationObserver observer) {
            ManagedConfigurationServiceSubscribeToManagedConfigurationParams _message = new ManagedConfigurationServiceSubscribeToManagedConfigurationParams();
            _message.observer = observer;
            // Sent through accept with a header holding only the ordinal, so no response is
            // requested or awaited.
            getProxyHandler().getMessageReceiver().accept(_message.serializeWithHeader(getProxyHandler().getCore(), new MessageHeader(SUBSCRIBE_TO_MANAGED_CONFIGURATION_ORDINAL)));
        }
    }

    /**
     * Server-side callback given to the implementation. Calling it serializes the map into a
     * response under ordinal 0, flagged as a response and tagged with the stored request id, then
     * passes it to the stored receiver.
     */
    static class ManagedConfigurationServiceGetManagedConfigurationResponseParamsProxyToResponder implements ManagedConfigurationService.GetManagedConfiguration_Response {
        private final Core mCore;

        private final MessageReceiver mMessageReceiver;

        /**
         * Copied from the incoming request header; the reply header repeats it.
         */
        private final long mRequestId;

        ManagedConfigurationServiceGetManagedConfigurationResponseParamsProxyToResponder(Core core, MessageReceiver messageReceiver, long requestId) {
            mCore = core;
            mMessageReceiver = messageReceiver;
            mRequestId = requestId;
        }

        @Override
        public void call(Map<String, String> configurations) {
            ManagedConfigurationServiceGetManagedConfigurationResponseParams _response = new ManagedConfigurationServiceGetManagedConfigurationResponseParams();
            _response.configurations = configurations;
            ServiceMessage _message = _response.serializeWithHeader(mCore, new MessageHeader(GET_MANAGED_CONFIGURATION_ORDINAL, MessageHeader.MESSAGE_IS_RESPONSE_FLAG, mRequestId));
            mMessageReceiver.accept(_message);
        }
    }

    /**
     * Caller-side receiver registered with the request; it turns the reply message back into a
     * call on the caller's callback.
     */
    static class ManagedConfigurationServiceGetManagedConfigurationResponseParamsForwardToCallback extends SideEffectFreeCloseable implements MessageReceiver {
        private final ManagedConfigurationService.GetManagedConfiguration_Response mCallback;

        ManagedConfigurationServiceGetManagedConfigurationResponseParamsForwardToCallback(ManagedConfigurationService.GetManagedConfiguration_Response callback) {
            mCallback = callback;
        }

        @Override
        public boolean accept(Message message) {
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                // Anything not typed as ordinal 0 with the response flag is refused, and the
                // callback then never runs.
                if (!messageWithHeader.getHeader().validateHeader(GET_MANAGED_CONFIGURATION_ORDINAL, MessageHeader.MESSAGE_IS_RESPONSE_FLAG)) {
                    return false;
                }
                ManagedConfigurationServiceGetManagedConfigurationResponseParams response = ManagedConfigurationServiceGetManagedConfigurationResponseParams.deserialize(messageWithHeader.getPayload());
                mCallback.call(response.configurations);
                return true;
            } catch (DeserializationException e) {
                // A malformed reply is dropped without printing and without calling the callback.
                return false;
            }
        }
    }

    /**
     * Request struct: a 16-byte block holding the 8-byte header and one pointer, at offset 8, to
     * an array of strings.
     */
    static final class ManagedConfigurationServiceGetManagedConfigurationParams extends Struct {
        private static final int STRUCT_SIZE = 16;
        private static final DataHeader[] VERSION_ARRAY = {new DataHeader(16, 0)};
        private static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];
        public String[] keys;

        private ManagedConfigurationServiceGetManagedConfigurationParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public ManagedConfigurationServiceGetManagedConfigurationParams() {
            this(0);
        }

        public static ManagedConfigurationServiceGetManagedConfigurationParams deserialize(Message message) {
            return decode(new Decoder(message));
        }

        public static ManagedConfigurationServiceGetManagedConfigurationParams deserialize(ByteBuffer data) {
            return deserialize(new Message(data, new ArrayList<>()));
        }

        public static ManagedConfigurationServiceGetManagedConfigurationParams decode(Decoder decoder) {
            if (decoder == null) {
                return null;
            }
            decoder.increaseStackDepth();
            ManagedConfigurationServiceGetManagedConfigurationParams result;
            try {
                DataHeader mainDataHeader = decoder.readAndValidateDataHeader(VERSION_ARRAY);
                int elementsOrVersion = mainDataHeader.elementsOrVersion;
                result = new ManagedConfigurationServiceGetManagedConfigurationParams(elementsOrVersion);
                {
                    // The pointer at offset 8 is read as non-nullable, so a null keys array on the
                    // wire fails decoding.
                    Decoder decoder1 = decoder.readPointer(8, false);
                    DataHeader si1 = decoder1.readDataHeaderForPointerArray(-1);
                    // The result array is sized by the element count in the array header; for
                    // example, a count of 3 gives three slots.
                    result.keys = new String[si1.elementsOrVersion];
                    for (int i1 = 0; i1 < si1.elementsOrVersion; ++i1) {
                        // Each element is an 8-byte string pointer after the 8-byte array header,
                        // so index 0 sits at offset 8 and index 2 at offset 24. Each string is
                        // read as non-nullable.
                        result.keys[i1] = decoder1.readString(8 + 8 * i1, false);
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
            if (this.keys == null) {
                encoder0.encodeNullPointer(8, false);
            } else {
                // Writes an array of keys.length pointers at field offset 8, each element using
                // the same 8 + 8*i layout that decode reads.
                Encoder encoder2 = encoder0.encodePointerArray(this.keys.length, 8, -1);
                for (int i2 = 0; i2 < this.keys.length; ++i2) {
                    encoder2.encode(this.keys[i2], 8 + 8 * i2, false);
                }
            }
        }
    }

    /**
     * Response struct: one pointer at offset 8 to a map, which on the wire is a pair of parallel
     * string arrays.
     */
    static final class ManagedConfigurationServiceGetManagedConfigurationResponseParams extends Struct {
        private static final int STRUCT_SIZE = 16;
        private static final DataHeader[] VERSION_ARRAY = {new DataHeader(16, 0)};
        private static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];
        public Map<String, String> configurations;

        private ManagedConfigurationServiceGetManagedConfigurationResponseParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public ManagedConfigurationServiceGetManagedConfigurationResponseParams() {
            this(0);
        }

        public static ManagedConfigurationServiceGetManagedConfigurationResponseParams deserialize(Message message) {
            return decode(new Decoder(message));
        }

        public static ManagedConfigurationServiceGetManagedConfigurationResponseParams deserialize(ByteBuffer data) {
            return deserialize(new Message(data, new ArrayList<>()));
        }

        public static ManagedConfigurationServiceGetManagedConfigurationResponseParams decode(Decoder decoder) {
            if (decoder == null) {
                return null;
            }
            decoder.increaseStackDepth();
            ManagedConfigurationServiceGetManagedConfigurationResponseParams result;
            try {
                DataHeader mainDataHeader = decoder.readAndValidateDataHeader(VERSION_ARRAY);
                int elementsOrVersion = mainDataHeader.elementsOrVersion;
                result = new ManagedConfigurationServiceGetManagedConfigurationResponseParams(elementsOrVersion);
                {
                    // The map pointer is non-nullable, and the map header is read before either
                    // array pointer.
                    Decoder decoder3 = decoder.readPointer(8, false);
                    decoder3.readDataHeaderForMap();
                    String[] keys3;
                    String[] values3;
                    {
                        // Keys are the array at offset 8 of the map block and values the array at
                        // offset 16; entry i pairs keys3[i] with values3[i].
                        Decoder decoder4 = decoder3.readPointer(8, false);
                        DataHeader si4 = decoder4.readDataHeaderForPointerArray(-1);
                        keys3 = new String[si4.elementsOrVersion];
                        for (int i4 = 0; i4 < si4.elementsOrVersion; ++i4) {
                            keys3[i4] = decoder4.readString(8 + 8 * i4, false);
                        }
                    }
                    {
                        Decoder decoder5 = decoder3.readPointer(16, false);
                        DataHeader si5 = decoder5.readDataHeaderForPointerArray(-1);
                        values3 = new String[si5.elementsOrVersion];
                        for (int i5 = 0; i5 < si5.elementsOrVersion; ++i5) {
                            values3[i5] = decoder5.readString(8 + 8 * i5, false);
                        }
                    }
                    // Unequal counts, for example 3 keys and 2 values, are rejected so that no
                    // entry is left without a partner.
                    if (keys3.length != values3.length) {
                        throw new DeserializationException("A map's keys and values differ in number.");
                    }
                    // Duplicate keys collapse: a later index overwrites the earlier value, so keys
                    // ["a","a"] with values ["1","2"] yield a single entry a=2.
                    result.configurations = new java.util.HashMap<>();
                    for (int i3 = 0; i3 < keys3.length; ++i3) {
                        result.configurations.put(keys3[i3], values3[i3]);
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
            if (this.configurations == null) {
                encoder0.encodeNullPointer(8, false);
            } else {
                Encoder encoder6 = encoder0.encoderForMap(8);
                // Both arrays are filled in the same entrySet pass, so index i of keys6 and
                // values6 comes from one entry, in whatever order the map iterates.
                String[] keys6 = new String[this.configurations.size()];
                String[] values6 = new String[this.configurations.size()];
                int index6 = 0;
                for (java.util.Map.Entry<String, String> entry6 : this.configurations.entrySet()) {
                    keys6[index6] = entry6.getKey();
                    values6[index6] = entry6.getValue();
                    ++index6;
                }
                if (keys6 == null) {
                    encoder6.encodeNullPointer(8, false);
                } else {
                    // Keys go to offset 8 and values to offset 16 of the map block, the same order
                    // in which decode reads them.
                    Encoder encoder7 = encoder6.encodePointerArray(keys6.length, 8, -1);
                    for (int i7 = 0; i7 < keys6.length; ++i7) {
                        encoder7.encode(keys6[i7], 8 + 8 * i7, false);
                    }
                }
                if (values6 == null) {
                    encoder6.encodeNullPointer(16, false);
                } else {
                    Encoder encoder8 = encoder6.encodePointerArray(values6.length, 16, -1);
                    for (int i8 = 0; i8 < values6.length; ++i8) {
                        // Element offsets restart at 8 inside the values array; the 16 only
                        // locates that array's pointer.
                        encoder8.encode(values6[i8], 8 + 8 * i8, false);
                    }
                }
            }
        }
    }

    /**
     * Subscription struct: a single interface field at offset 8 carrying the observer.
     */
    static final class ManagedConfigurationServiceSubscribeToManagedConfigurationParams extends Struct {
        private static final int STRUCT_SIZE = 16;
        private static final DataHeader[] VERSION_ARRAY = {new DataHeader(16, 0)};
        private static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];
        public ManagedConfigurationObserver observer;

        private ManagedConfigurationServiceSubscribeToManagedConfigurationParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public ManagedConfigurationServiceSubscribeToManagedConfigurationParams() {
            this(0);
        }

        public static ManagedConfigurationServiceSubscribeToManagedConfigurationParams deserialize(Message message) {
            return decode(new Decoder(message));
        }

        public static ManagedConfigurationServiceSubscribeToManagedConfigurationParams deserialize(ByteBuffer data) {
            return deserialize(new Message(data, new ArrayList<>()));
        }

        public static ManagedConfigurationServiceSubscribeToManagedConfigurationParams decode(Decoder decoder) {
            if (decoder == null) {
                return null;
            }
            decoder.increaseStackDepth();
            ManagedConfigurationServiceSubscribeToManagedConfigurationParams result;
            try {
                DataHeader mainDataHeader = decoder.readAndValidateDataHeader(VERSION_ARRAY);
                int elementsOrVersion = mainDataHeader.elementsOrVersion;
                result = new ManagedConfigurationServiceSubscribeToManagedConfigurationParams(elementsOrVersion);
                // The observer is read as non-nullable, with the observer MANAGER supplying the
                // interface type for the decoded value.
                result.observer = decoder.readServiceInterface(8, false, ManagedConfigurationObserver.MANAGER);
            } finally {
                decoder.decreaseStackDepth();
            }
            return result;
        }

        @Override
        protected final void encode(Encoder encoder) {
            Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
            // Encoded at the same offset, with the same non-null rule and MANAGER that decode
            // uses.
            encoder0.encode(this.observer, 8, false, ManagedConfigurationObserver.MANAGER);
        }
    }
}
