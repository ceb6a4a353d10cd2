/*
 * Binds the CustomProxyConfigClient interface to messages. On the sending side, Proxy packs the
 * argument into a params struct and sends it expecting a reply; the ForwardToCallback receiver
 * later validates the reply and runs the caller's callback. On the receiving side, Stub checks
 * each header, decodes the params, and passes a ProxyToResponder to the implementation, which
 * serializes an empty response tagged with the original request id when called. The one method
 * ordinal ties the request, its response header and both validations together, so all four must
 * agree.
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

class CustomProxyConfigClient_Internal {
    /**
     * Factory and descriptor for this interface: the name and version identify it, and it builds
     * the Proxy for the calling side, the Stub around an implementation, and typed arrays of the
     * interface.
     */
    public static final Interface.Manager<CustomProxyConfigClient, CustomProxyConfigClient.Proxy> MANAGER =
            new Interface.Manager<CustomProxyConfigClient, CustomProxyConfigClient.Proxy>() {
                @Override
                public String getName() {
                    return "network.mojom.CustomProxyConfigClient";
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
                public Stub buildStub(Core core, CustomProxyConfigClient impl) {
                    return new Stub(core, impl);
                }

                @Override
                public CustomProxyConfigClient[] buildArray(int size) {
                    return new CustomProxyConfigClient[size];
                }
            };

    /**
     * Message type id for onCustomProxyConfigUpdated; it is written into request and response
     * headers and checked in both directions, so it must match the numbering used by the peer.
     */
    private static final int ON_CUSTOM_PROXY_CONFIG_UPDATED_ORDINAL = 0;

    /**
     * Receives incoming messages for an implementation and dispatches them by header type; any
     * unrecognized type or failed validation returns false.
     */
    static final class Stub extends Interface.Stub<CustomProxyConfigClient> {
        Stub(Core core, CustomProxyConfigClient impl) {
            super(core, impl);
        }

        @Override
        public boolean accept(Message message) {
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                MessageHeader header = messageWithHeader.getHeader();
                // Fire-and-forget messages are checked against no flags, except that a sync bit
                // already on the header is added. For example, a header carrying only the sync
                // flag gives flags equal to MESSAGE_IS_SYNC_FLAG and still passes, while one
                // expecting a response fails here.
                int flags = MessageHeader.NO_FLAG;
                if (header.hasFlag(MessageHeader.MESSAGE_IS_SYNC_FLAG)) {
                    flags |= MessageHeader.MESSAGE_IS_SYNC_FLAG;
                }
                if (!header.validateHeader(flags)) return false;
                // onCustomProxyConfigUpdated expects a reply, so it is not handled on this path; a
                // message of that type arriving without a responder falls to default and returns
                // false.
                switch(header.getType()) {
                    // Run-or-close-pipe control message.
                    case InterfaceControlMessagesConstants.RUN_OR_CLOSE_PIPE_MESSAGE_ID:
                        // Control message handled by the bindings helper rather than the
                        // implementation.
                        return InterfaceControlMessagesHelper.handleRunOrClosePipe(MANAGER, messageWithHeader);
                    default:
                        return false;
                }
            } catch (DeserializationException e) {
                // Malformed payloads are reported to standard error and the message is rejected
                // instead of the exception propagating.
                System.err.println(e.toString());
                return false;
            }
        }

        @Override
        public boolean acceptWithResponder(Message message, MessageReceiver receiver) {
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                MessageHeader header = messageWithHeader.getHeader();
                // Here the response-expected flag is required, plus the sync bit when the header
                // has it, so messages sent without expecting a reply fail validation on this path.
                int flags = MessageHeader.MESSAGE_EXPECTS_RESPONSE_FLAG;
                if (header.hasFlag(MessageHeader.MESSAGE_IS_SYNC_FLAG)) {
                    flags |= MessageHeader.MESSAGE_IS_SYNC_FLAG;
                }
                if (!header.validateHeader(flags)) return false;
                switch(header.getType()) {
                    // Decodes the argument, then hands the implementation a responder built from
                    // the core, the reply receiver and this request id, so the implementation can
                    // answer later, at any time, by calling it.
                    case ON_CUSTOM_PROXY_CONFIG_UPDATED_ORDINAL: {
                        CustomProxyConfigClientOnCustomProxyConfigUpdatedParams data =
                                CustomProxyConfigClientOnCustomProxyConfigUpdatedParams.deserialize(messageWithHeader.getPayload());
                        getImpl().onCustomProxyConfigUpdated(data.arg0, new CustomProxyConfigClientOnCustomProxyConfigUpdatedResponseParamsProxyToResponder(getCore(), receiver, header.getRequestId()));
                        return true;
                    }
                    // Run control message.
                    case InterfaceControlMessagesConstants.RUN_MESSAGE_ID:
                        // The run control message also produces a reply, so it is routed here
                        // together with the receiver.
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

    static final class Proxy extends Interface.AbstractProxy implements CustomProxyConfigClient.Proxy {
        Proxy(Core core, MessageReceiverWithResponder messageReceiver) {
            super(core, messageReceiver);
        }

        @Override
        public void onCustomProxyConfigUpdated(CustomProxyConfig arg0, CustomProxyConfigClient.OnCustomProxyConfigUpdated_Response callback) {
            CustomProxyConfigClientOnCustomProxyConfigUpdatedParams _message = new CustomProxyConfigClientOnCustomProxyConfigUpdatedParams();
            _message.arg0 = arg0;
            // The request is sent with the response-expected flag and paired with a
            // ForwardToCallback receiver, which runs the caller's callback once the matching reply
            // arrives.
            getProxyHandler().getMessageReceiver().acceptWithResponder(_message.serializeWithHeader(getProxyHandler().getCore(), new MessageHeader(ON_CUSTOM_PROXY_CONFIG_UPDATED_ORDINAL, MessageHeader.MESSAGE_EXPECTS_RESPONSE_FLAG, 0)), new CustomProxyConfigClientOnCustomProxyConfigUpdatedResponseParamsForwardToCallback(callback));
        }
    }

    /**
     * Holds what a reply needs, the core, the receiver to write to and the request id, so the
     * implementation can answer after the dispatching call has returned.
     */
    static class CustomProxyConfigClientOnCustomProxyConfigUpdatedResponseParamsProxyToResponder implements CustomProxyConfigClient.OnCustomProxyConfigUpdated_Response {
        private final Core mCore;

        private final MessageReceiver mMessageReceiver;

        private final long mRequestId;

        CustomProxyConfigClientOnCustomProxyConfigUpdatedResponseParamsProxyToResponder(Core core, MessageReceiver messageReceiver, long requestId) {
            mCore = core;
            mMessageReceiver = messageReceiver;
            mRequestId = requestId;
        }

        @Override
        public void call() {
            CustomProxyConfigClientOnCustomProxyConfigUpdatedResponseParams _response = new CustomProxyConfigClientOnCustomProxyConfigUpdatedResponseParams();
            // The reply reuses the method ordinal and the original request id and sets the
            // response flag; these are the values the caller's ForwardToCallback validates.
            ServiceMessage _message = _response.serializeWithHeader(mCore, new MessageHeader(ON_CUSTOM_PROXY_CONFIG_UPDATED_ORDINAL, MessageHeader.MESSAGE_IS_RESPONSE_FLAG, mRequestId));
            mMessageReceiver.accept(_message);
        }
    }

    /**
     * Receives the reply to one onCustomProxyConfigUpdated request and turns it into a call on the
     * stored callback.
     */
    static class CustomProxyConfigClientOnCustomProxyConfigUpdatedResponseParamsForwardToCallback extends SideEffectFreeCloseable implements MessageReceiver {
        private final CustomProxyConfigClient.OnCustomProxyConfigUpdated_Response mCallback;

        CustomProxyConfigClientOnCustomProxyConfigUpdatedResponseParamsForwardToCallback(CustomProxyConfigClient.OnCustomProxyConfigUpdated_Response callback) {
            mCallback = callback;
        }

        @Override
        public boolean accept(Message message) {
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                // Rejects anything that is not a response of this method's ordinal before
                // decoding.
                if (!messageWithHeader.getHeader().validateHeader(ON_CUSTOM_PROXY_CONFIG_UPDATED_ORDINAL, MessageHeader.MESSAGE_IS_RESPONSE_FLAG)) {
                    return false;
                }
                // The decoded value is discarded because the response has no fields; decoding
                // still runs so a malformed payload throws and the callback is skipped.
                CustomProxyConfigClientOnCustomProxyConfigUpdatedResponseParams.deserialize(messageWithHeader.getPayload());
                mCallback.call();
                return true;
            } catch (DeserializationException e) {
                return false;
            }
        }
    }

    /**
     * Request payload: 16 bytes, the 8-byte header followed by one 8-byte pointer slot at offset 8
     * holding arg0.
     */
    static final class CustomProxyConfigClientOnCustomProxyConfigUpdatedParams extends Struct {
        private static final int STRUCT_SIZE = 16;
        private static final DataHeader[] VERSION_ARRAY = {new DataHeader(16, 0)};
        private static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];
        public CustomProxyConfig arg0;

        private CustomProxyConfigClientOnCustomProxyConfigUpdatedParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public CustomProxyConfigClientOnCustomProxyConfigUpdatedParams() {
            this(0);
        }

        public static CustomProxyConfigClientOnCustomProxyConfigUpdatedParams deserialize(Message message) {
            return decode(new Decoder(message));
        }

        public static CustomProxyConfigClientOnCustomProxyConfigUpdatedParams deserialize(ByteBuffer data) {
            return deserialize(new Message(data, new ArrayList<>()));
        }

        public static CustomProxyConfigClientOnCustomProxyConfigUpdatedParams decode(Decoder decoder) {
            if (decoder == null) {
                return null;
            }
            decoder.increaseStackDepth();
            CustomProxyConfigClientOnCustomProxyConfigUpdatedParams result;
            try {
                DataHeader mainDataHeader = decoder.readAndValidateDataHeader(VERSION_ARRAY);
                int elementsOrVersion = mainDataHeader.elementsOrVersion;
                result = new CustomProxyConfigClientOnCustomProxyConfigUpdatedParams(elementsOrVersion);
                // The false flag marks arg0 as non-nullable, matching how encode writes it at the
                // same offset.
                result.arg0 = CustomProxyConfig.decode(decoder.readPointer(8, false));
            } finally {
                decoder.decreaseStackDepth();
            }
            return result;
        }

        @Override
        protected final void encode(Encoder encoder) {
            Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
            encoder0.encode(this.arg0, 8, false);
        }
    }

    /**
     * Reply payload with no fields, so its size is just the 8-byte header.
     */
    static final class CustomProxyConfigClientOnCustomProxyConfigUpdatedResponseParams extends Struct {
        private static final int STRUCT_SIZE = 8;
        private static final DataHeader[] VERSION_ARRAY = {new DataHeader(8, 0)};
        private static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];

        private CustomProxyConfigClientOnCustomProxyConfigUpdatedResponseParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public CustomProxyConfigClientOnCustomProxyConfigUpdatedResponseParams() {
            this(0);
        }

        public static CustomProxyConfigClientOnCustomProxyConfigUpdatedResponseParams deserialize(Message message) {
            return decode(new Decoder(message));
        }

        public static CustomProxyConfigClientOnCustomProxyConfigUpdatedResponseParams deserialize(ByteBuffer data) {
            return deserialize(new Message(data, new ArrayList<>()));
        }

        public static CustomProxyConfigClientOnCustomProxyConfigUpdatedResponseParams decode(Decoder decoder) {
            if (decoder == null) {
                return null;
            }
            decoder.increaseStackDepth();
            CustomProxyConfigClientOnCustomProxyConfigUpdatedResponseParams result;
            try {
                DataHeader mainDataHeader = decoder.readAndValidateDataHeader(VERSION_ARRAY);
                int elementsOrVersion = mainDataHeader.elementsOrVersion;
                result = new CustomProxyConfigClientOnCustomProxyConfigUpdatedResponseParams(elementsOrVersion);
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
}
