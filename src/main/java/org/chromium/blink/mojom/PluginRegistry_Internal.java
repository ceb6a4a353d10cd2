/*
 * Marshals blink.mojom.PluginRegistry's single method, getPlugins, which takes a refresh flag and
 * answers with an array of PluginInfo. The Proxy sends the request with the response-expected flag
 * and a ForwardToCallback receiver. The Stub decodes it in acceptWithResponder and gives the
 * implementation a ProxyToResponder bound to the request id. Calling that responder serializes the
 * array into a response with GET_PLUGINS_ORDINAL and the same request id. ForwardToCallback then
 * checks that response, decodes it and hands it to the caller's callback. Encoding and decoding
 * must agree on the array layout of 8-byte element pointers.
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

class PluginRegistry_Internal {
    /**
     * Builds Proxy and Stub instances for this interface. It reports the interface name and
     * version 0 and is passed to the control-message helpers.
     */
    public static final Interface.Manager<PluginRegistry, PluginRegistry.Proxy> MANAGER =
            new Interface.Manager<PluginRegistry, PluginRegistry.Proxy>() {
                @Override
                public String getName() {
                    return "blink.mojom.PluginRegistry";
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
                public Stub buildStub(Core core, PluginRegistry impl) {
                    return new Stub(core, impl);
                }

                @Override
                public PluginRegistry[] buildArray(int size) {
                    return new PluginRegistry[size];
                }
            };

    /**
     * The only method's message type, used for both the request and its response.
     */
    private static final int GET_PLUGINS_ORDINAL = 0;

    static final class Stub extends Interface.Stub<PluginRegistry> {
        Stub(Core core, PluginRegistry impl) {
            super(core, impl);
        }

        /**
         * getPlugins has a reply, so this path handles only the run-or-close-pipe control message.
         * A getPlugins request sent without the response-expected flag falls to the default branch
         * and is rejected.
         */
        @Override
        public boolean accept(Message message) {
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                MessageHeader header = messageWithHeader.getHeader();
                // Mirrors the header's sync bit into the expected flags, so a sync message is not
                // rejected for that bit alone.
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
         * Handles getPlugins and the run control message, both of which expect a reply. Any other
         * type, a bad header or a payload that fails to decode returns false. Decode failures are
         * also logged to standard error.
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
                    case GET_PLUGINS_ORDINAL: {
                        PluginRegistryGetPluginsParams data =
                                PluginRegistryGetPluginsParams.deserialize(messageWithHeader.getPayload());
                        // refresh is read from bit 0 of byte 8 of the payload. The responder
                        // captures the request id, so the reply is routed to this request whenever
                        // the implementation sends it.
                        getImpl().getPlugins(data.refresh, new PluginRegistryGetPluginsResponseParamsProxyToResponder(getCore(), receiver, header.getRequestId()));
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
     * Client side. getPlugins sends a request flagged as expecting a response and registers a
     * ForwardToCallback that runs the caller's callback with the decoded array.
     */
    static final class Proxy extends Interface.AbstractProxy implements PluginRegistry.Proxy {
        Proxy(Core core, MessageReceiverWithResponder messageReceiver) {
            super(core, messageReceiver);
        }

        @Override
        public void getPlugins(boolean refresh, PluginRegistry.GetPlugins_Response callback) {
            PluginRegistryGetPluginsParams _message = new PluginRegistryGetPluginsParams();
            _message.refresh = refresh;
            // The request id field is written as 0. The reply is recognised by the
            // ForwardToCallback passed alongside, which accepts only GET_PLUGINS_ORDINAL with the
            // response flag.
            getProxyHandler().getMessageReceiver().acceptWithResponder(_message.serializeWithHeader(getProxyHandler().getCore(), new MessageHeader(GET_PLUGINS_ORDINAL, MessageHeader.MESSAGE_EXPECTS_RESPONSE_FLAG, 0)), new PluginRegistryGetPluginsResponseParamsForwardToCallback(callback));
        }
    }

    /**
     * Handed to the implementation's getPlugins as its callback. It stores the core, the receiver
     * that delivered the request, and that request's id.
     */
    static class PluginRegistryGetPluginsResponseParamsProxyToResponder implements PluginRegistry.GetPlugins_Response {
        private final Core mCore;

        private final MessageReceiver mMessageReceiver;

        private final long mRequestId;

        PluginRegistryGetPluginsResponseParamsProxyToResponder(Core core, MessageReceiver messageReceiver, long requestId) {
            mCore = core;
            mMessageReceiver = messageReceiver;
            mRequestId = requestId;
        }

        /**
         * The array is serialized within this call, each element as a PluginInfo struct. The
         * message header carries GET_PLUGINS_ORDINAL, the response flag and the original request
         * id.
         */
        @Override
        public void call(org.chromium.blink.mojom.PluginInfo[] plugins) {
            PluginRegistryGetPluginsResponseParams _response = new PluginRegistryGetPluginsResponseParams();
            _response.plugins = plugins;
            ServiceMessage _message = _response.serializeWithHeader(mCore, new MessageHeader(GET_PLUGINS_ORDINAL, MessageHeader.MESSAGE_IS_RESPONSE_FLAG, mRequestId));
            mMessageReceiver.accept(_message);
        }
    }

    /**
     * Receives the getPlugins reply on the calling side. It returns true and runs the callback
     * only when the header has GET_PLUGINS_ORDINAL and the response flag and the payload decodes.
     * Otherwise it returns false without calling back.
     */
    static class PluginRegistryGetPluginsResponseParamsForwardToCallback extends SideEffectFreeCloseable implements MessageReceiver {
        private final PluginRegistry.GetPlugins_Response mCallback;

        PluginRegistryGetPluginsResponseParamsForwardToCallback(PluginRegistry.GetPlugins_Response callback) {
            mCallback = callback;
        }

        @Override
        public boolean accept(Message message) {
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                if (!messageWithHeader.getHeader().validateHeader(GET_PLUGINS_ORDINAL, MessageHeader.MESSAGE_IS_RESPONSE_FLAG)) {
                    return false;
                }
                // Decoding rejects a null array or a null element, so the callback only ever
                // receives a fully decoded array.
                PluginRegistryGetPluginsResponseParams response = PluginRegistryGetPluginsResponseParams.deserialize(messageWithHeader.getPayload());
                mCallback.call(response.plugins);
                return true;
            } catch (DeserializationException e) {
                return false;
            }
        }
    }

    /**
     * Request payload, 16 bytes: the 8-byte header, then refresh as bit 0 of byte 8. The rest of
     * that 8-byte slot is padding.
     */
    static final class PluginRegistryGetPluginsParams extends Struct {
        private static final int STRUCT_SIZE = 16;
        private static final DataHeader[] VERSION_ARRAY = {new DataHeader(16, 0)};
        private static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];
        public boolean refresh;

        private PluginRegistryGetPluginsParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public PluginRegistryGetPluginsParams() {
            this(0);
        }

        public static PluginRegistryGetPluginsParams deserialize(Message message) {
            return decode(new Decoder(message));
        }

        public static PluginRegistryGetPluginsParams deserialize(ByteBuffer data) {
            return deserialize(new Message(data, new ArrayList<>()));
        }

        public static PluginRegistryGetPluginsParams decode(Decoder decoder) {
            if (decoder == null) {
                return null;
            }
            decoder.increaseStackDepth();
            PluginRegistryGetPluginsParams result;
            try {
                DataHeader mainDataHeader = decoder.readAndValidateDataHeader(VERSION_ARRAY);
                int elementsOrVersion = mainDataHeader.elementsOrVersion;
                result = new PluginRegistryGetPluginsParams(elementsOrVersion);
                result.refresh = decoder.readBoolean(8, 0);
            } finally {
                decoder.decreaseStackDepth();
            }
            return result;
        }

        @Override
        protected final void encode(Encoder encoder) {
            Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
            encoder0.encode(this.refresh, 8, 0);
        }
    }

    /**
     * Response payload, 16 bytes: the header plus one pointer at offset 8 to an array of pointers,
     * each pointing at a PluginInfo.
     */
    static final class PluginRegistryGetPluginsResponseParams extends Struct {
        private static final int STRUCT_SIZE = 16;
        private static final DataHeader[] VERSION_ARRAY = {new DataHeader(16, 0)};
        private static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];
        public org.chromium.blink.mojom.PluginInfo[] plugins;

        private PluginRegistryGetPluginsResponseParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public PluginRegistryGetPluginsResponseParams() {
            this(0);
        }

        public static PluginRegistryGetPluginsResponseParams deserialize(Message message) {
            return decode(new Decoder(message));
        }

        public static PluginRegistryGetPluginsResponseParams deserialize(ByteBuffer data) {
            return deserialize(new Message(data, new ArrayList<>()));
        }

        public static PluginRegistryGetPluginsResponseParams decode(Decoder decoder) {
            if (decoder == null) {
                return null;
            }
            decoder.increaseStackDepth();
            PluginRegistryGetPluginsResponseParams result;
            try {
                DataHeader mainDataHeader = decoder.readAndValidateDataHeader(VERSION_ARRAY);
                int elementsOrVersion = mainDataHeader.elementsOrVersion;
                result = new PluginRegistryGetPluginsResponseParams(elementsOrVersion);
                {
                    // The outer pointer is non-nullable, so a response with a null array fails
                    // decoding here.
                    Decoder decoder1 = decoder.readPointer(8, false);
                    // -1 accepts an array of any length. The element count comes from the array's
                    // own header.
                    DataHeader si1 = decoder1.readDataHeaderForPointerArray(-1);
                    result.plugins = new org.chromium.blink.mojom.PluginInfo[si1.elementsOrVersion];
                    for (int i1 = 0; i1 < si1.elementsOrVersion; ++i1) {
                        // The array header takes the first 8 bytes, so element i's pointer sits at
                        // 8 + 8 * i. With three plugins, the pointers are at 8, 16 and 24. Each
                        // element is non-nullable.
                        result.plugins[i1] = org.chromium.blink.mojom.PluginInfo.decode(decoder1.readPointer(8 + 8 * i1, false));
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
            // A null array is written as a null pointer at offset 8. Otherwise a pointer array is
            // allocated with plugins.length entries, and -1 means no fixed length is expected.
            if (this.plugins == null) {
                encoder0.encodeNullPointer(8, false);
            } else {
                Encoder encoder2 = encoder0.encodePointerArray(this.plugins.length, 8, -1);
                for (int i2 = 0; i2 < this.plugins.length; ++i2) {
                    // Uses the same 8 + 8 * i layout that decode reads, for example element 0 at
                    // offset 8 and element 1 at offset 16.
                    encoder2.encode(this.plugins[i2], 8 + 8 * i2, false);
                }
            }
        }
    }
}
