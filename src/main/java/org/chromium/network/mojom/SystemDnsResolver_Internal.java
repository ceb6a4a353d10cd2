/*
 * Carries the resolve call of a DNS resolver interface across a message pipe, in both directions.
 * On the calling side, Proxy.resolve packs its four arguments into SystemDnsResolverResolveParams,
 * sends them with the expects-response flag, and registers a ForwardToCallback receiver that
 * decodes the reply into SystemDnsResolverResolveResponseParams and runs the caller's callback. On
 * the serving side, Stub.acceptWithResponder decodes the same params, calls the implementation and
 * passes it a ProxyToResponder that serializes the result under the original request id. Both
 * sides depend on RESOLVE_ORDINAL and on the struct offsets below matching exactly.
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

class SystemDnsResolver_Internal {
    /**
     * Ties the interface name and version 0 to the Proxy and Stub classes here, so binding code
     * can build either end of a pipe for this interface. The Stub also passes it to the
     * control-message helpers.
     */
    public static final Interface.Manager<SystemDnsResolver, SystemDnsResolver.Proxy> MANAGER =
            new Interface.Manager<SystemDnsResolver, SystemDnsResolver.Proxy>() {
                @Override
                public String getName() {
                    return "network.mojom.SystemDnsResolver";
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
                public Stub buildStub(Core core, SystemDnsResolver impl) {
                    return new Stub(core, impl);
                }

                @Override
                public SystemDnsResolver[] buildArray(int size) {
                    return new SystemDnsResolver[size];
                }
            };

    /**
     * Message type number for resolve. Proxy, Stub, responder and callback all compare against or
     * write this value, so changing it on one side only breaks matching.
     */
    private static final int RESOLVE_ORDINAL = 0;

    /**
     * Receives incoming messages on the implementation side, decodes them and calls the wrapped
     * SystemDnsResolver.
     */
    static final class Stub extends Interface.Stub<SystemDnsResolver> {
        Stub(Core core, SystemDnsResolver impl) {
            super(core, impl);
        }

        @Override
        public boolean accept(Message message) {
            // Handles messages sent without a responder. Because resolve always expects a
            // response, only the run-or-close-pipe control message is accepted here, and every
            // other type returns false.
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                MessageHeader header = messageWithHeader.getHeader();
                // The sync flag is copied from the header into the expected flags, so a sync
                // message passes validateHeader while any other unexpected flag makes it fail.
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
                // A malformed payload is reported on standard error and the message is refused
                // rather than letting the exception escape the dispatch.
                System.err.println(e.toString());
                return false;
            }
        }

        /**
         * Handles messages that expect a reply. The expected flags start with
         * MESSAGE_EXPECTS_RESPONSE_FLAG, so a resolve message sent without that flag fails
         * validation and returns false.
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
                    // Decodes the arguments, then gives the implementation a responder bound to
                    // this request's id. Returning true only means the call was dispatched; the
                    // reply is sent later, when the implementation calls the responder.
                    case RESOLVE_ORDINAL: {
                        SystemDnsResolverResolveParams data =
                                SystemDnsResolverResolveParams.deserialize(messageWithHeader.getPayload());
                        getImpl().resolve(data.unusedHostname, data.unusedAddressFamily, data.unusedFlags, data.unusedPriority, new SystemDnsResolverResolveResponseParamsProxyToResponder(getCore(), receiver, header.getRequestId()));
                        return true;
                    }
                    // Run control message.
                    case InterfaceControlMessagesConstants.RUN_MESSAGE_ID:
                        // Interface control messages such as version queries are answered by the
                        // shared helper using MANAGER.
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
     * Client-side end that turns a resolve call into an outgoing message.
     */
    static final class Proxy extends Interface.AbstractProxy implements SystemDnsResolver.Proxy {
        Proxy(Core core, MessageReceiverWithResponder messageReceiver) {
            super(core, messageReceiver);
        }

        @Override
        public void resolve(String unusedHostname, int unusedAddressFamily, int unusedFlags, long unusedPriority, SystemDnsResolver.Resolve_Response callback) {
            SystemDnsResolverResolveParams _message = new SystemDnsResolverResolveParams();
            _message.unusedHostname = unusedHostname;
            _message.unusedAddressFamily = unusedAddressFamily;
            _message.unusedFlags = unusedFlags;
            _message.unusedPriority = unusedPriority;
            // The header carries RESOLVE_ORDINAL, the expects-response flag and request id 0. The
            // reply is later delivered to the ForwardToCallback wrapper passed alongside, which
            // unpacks it for the caller's callback.
            getProxyHandler().getMessageReceiver().acceptWithResponder(_message.serializeWithHeader(getProxyHandler().getCore(), new MessageHeader(RESOLVE_ORDINAL, MessageHeader.MESSAGE_EXPECTS_RESPONSE_FLAG, 0)), new SystemDnsResolverResolveResponseParamsForwardToCallback(callback));
        }
    }

    /**
     * Given to the implementation as its resolve callback; calling it sends the result back over
     * the receiver that delivered the request.
     */
    static class SystemDnsResolverResolveResponseParamsProxyToResponder implements SystemDnsResolver.Resolve_Response {
        private final Core mCore;

        private final MessageReceiver mMessageReceiver;

        /**
         * Request id from the incoming header, echoed in the reply so the caller can match it to
         * its pending call.
         */
        private final long mRequestId;

        SystemDnsResolverResolveResponseParamsProxyToResponder(Core core, MessageReceiver messageReceiver, long requestId) {
            mCore = core;
            mMessageReceiver = messageReceiver;
            mRequestId = requestId;
        }

        @Override
        public void call(AddressList addrList, int netError, int osError) {
            SystemDnsResolverResolveResponseParams _response = new SystemDnsResolverResolveResponseParams();
            _response.addrList = addrList;
            _response.netError = netError;
            _response.osError = osError;
            // The reply reuses RESOLVE_ORDINAL but sets MESSAGE_IS_RESPONSE_FLAG instead of the
            // expects-response flag; ForwardToCallback checks exactly this pair.
            ServiceMessage _message = _response.serializeWithHeader(mCore, new MessageHeader(RESOLVE_ORDINAL, MessageHeader.MESSAGE_IS_RESPONSE_FLAG, mRequestId));
            mMessageReceiver.accept(_message);
        }
    }

    /**
     * Receives the reply on the calling side and forwards the three result values to the caller's
     * callback.
     */
    static class SystemDnsResolverResolveResponseParamsForwardToCallback extends SideEffectFreeCloseable implements MessageReceiver {
        private final SystemDnsResolver.Resolve_Response mCallback;

        SystemDnsResolverResolveResponseParamsForwardToCallback(SystemDnsResolver.Resolve_Response callback) {
            mCallback = callback;
        }

        @Override
        public boolean accept(Message message) {
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                // A reply whose type is not RESOLVE_ORDINAL, or whose flags are not the response
                // flag, is refused and the callback is not run.
                if (!messageWithHeader.getHeader().validateHeader(RESOLVE_ORDINAL, MessageHeader.MESSAGE_IS_RESPONSE_FLAG)) {
                    return false;
                }
                SystemDnsResolverResolveResponseParams response = SystemDnsResolverResolveResponseParams.deserialize(messageWithHeader.getPayload());
                mCallback.call(response.addrList, response.netError, response.osError);
                return true;
            } catch (DeserializationException e) {
                // A reply that fails to decode is dropped silently, without calling the callback.
                return false;
            }
        }
    }

    /**
     * Request payload for resolve. The layout is an 8-byte header, a string pointer at 8, two ints
     * at 16 and 20 and a long at 24, ending at 32.
     */
    static final class SystemDnsResolverResolveParams extends Struct {
        private static final int STRUCT_SIZE = 32;
        private static final DataHeader[] VERSION_ARRAY = {new DataHeader(32, 0)};
        private static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];
        public String unusedHostname;
        public int unusedAddressFamily;
        public int unusedFlags;
        public long unusedPriority;

        private SystemDnsResolverResolveParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public SystemDnsResolverResolveParams() {
            this(0);
        }

        public static SystemDnsResolverResolveParams deserialize(Message message) {
            return decode(new Decoder(message));
        }

        public static SystemDnsResolverResolveParams deserialize(ByteBuffer data) {
            return deserialize(new Message(data, new ArrayList<>()));
        }

        /**
         * Returns null for a null decoder. The stack depth is raised for the nested read and
         * lowered in finally, so a failed header check or field read still leaves the decoder
         * balanced.
         */
        public static SystemDnsResolverResolveParams decode(Decoder decoder) {
            if (decoder == null) {
                return null;
            }
            decoder.increaseStackDepth();
            SystemDnsResolverResolveParams result;
            try {
                // Validates the header against the single known version, size 32 and version 0,
                // and the version read from it is stored in the struct.
                DataHeader mainDataHeader = decoder.readAndValidateDataHeader(VERSION_ARRAY);
                int elementsOrVersion = mainDataHeader.elementsOrVersion;
                result = new SystemDnsResolverResolveParams(elementsOrVersion);
                // Reads the string through the pointer at offset 8; false marks it non-nullable,
                // so a null pointer there fails decoding.
                result.unusedHostname = decoder.readString(8, false);
                result.unusedAddressFamily = decoder.readInt(16);
                result.unusedFlags = decoder.readInt(20);
                result.unusedPriority = decoder.readLong(24);
            } finally {
                decoder.decreaseStackDepth();
            }
            return result;
        }

        @Override
        protected final void encode(Encoder encoder) {
            // Writes the fields at the same offsets decode reads, so the two methods must be
            // changed together.
            Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
            encoder0.encode(this.unusedHostname, 8, false);
            encoder0.encode(this.unusedAddressFamily, 16);
            encoder0.encode(this.unusedFlags, 20);
            encoder0.encode(this.unusedPriority, 24);
        }
    }

    /**
     * Reply payload for resolve. It has a non-nullable pointer to an AddressList at 8 and two int
     * error codes at 16 and 20, for 24 bytes in total.
     */
    static final class SystemDnsResolverResolveResponseParams extends Struct {
        private static final int STRUCT_SIZE = 24;
        private static final DataHeader[] VERSION_ARRAY = {new DataHeader(24, 0)};
        private static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];
        public AddressList addrList;
        public int netError;
        public int osError;

        private SystemDnsResolverResolveResponseParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public SystemDnsResolverResolveResponseParams() {
            this(0);
        }

        public static SystemDnsResolverResolveResponseParams deserialize(Message message) {
            return decode(new Decoder(message));
        }

        public static SystemDnsResolverResolveResponseParams deserialize(ByteBuffer data) {
            return deserialize(new Message(data, new ArrayList<>()));
        }

        public static SystemDnsResolverResolveResponseParams decode(Decoder decoder) {
            if (decoder == null) {
                return null;
            }
            decoder.increaseStackDepth();
            SystemDnsResolverResolveResponseParams result;
            try {
                DataHeader mainDataHeader = decoder.readAndValidateDataHeader(VERSION_ARRAY);
                int elementsOrVersion = mainDataHeader.elementsOrVersion;
                result = new SystemDnsResolverResolveResponseParams(elementsOrVersion);
                // The pointer at 8 is followed to a nested AddressList, which is decoded with its
                // own header check.
                result.addrList = AddressList.decode(decoder.readPointer(8, false));
                result.netError = decoder.readInt(16);
                result.osError = decoder.readInt(20);
            } finally {
                decoder.decreaseStackDepth();
            }
            return result;
        }

        @Override
        protected final void encode(Encoder encoder) {
            Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
            // The address list is encoded as a non-nullable pointer, matching the false passed
            // when reading it.
            encoder0.encode(this.addrList, 8, false);
            encoder0.encode(this.netError, 16);
            encoder0.encode(this.osError, 20);
        }
    }
}
