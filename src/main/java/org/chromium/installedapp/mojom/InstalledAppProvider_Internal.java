/*
 * Carries one request/response call, filterInstalledApps, over a Mojo message pipe. Proxy packs
 * the related apps, origin Url and icon-access flag into a params struct, sends it with ordinal 0
 * and the expects-response flag, and registers a ForwardToCallback receiver that decodes the reply
 * array and runs the caller's callback. Stub validates each incoming header, decodes the params
 * and calls the implementation with a ProxyToResponder, which sends the filtered array back under
 * the original request id. MANAGER binds the interface name and version 0 to these builders, and
 * control messages are passed to InterfaceControlMessagesHelper.
 */
package org.chromium.installedapp.mojom;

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
import org.chromium.url.mojom.Url;

class InstalledAppProvider_Internal {
    /**
     * Factory given to the bindings layer, pairing the interface name with builders for Proxy,
     * Stub and arrays; it is also passed to the control-message helpers in Stub.
     */
    public static final Interface.Manager<InstalledAppProvider, InstalledAppProvider.Proxy> MANAGER =
            new Interface.Manager<InstalledAppProvider, InstalledAppProvider.Proxy>() {
                @Override
                public String getName() {
                    return "installedapp.mojom.InstalledAppProvider";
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
                public Stub buildStub(Core core, InstalledAppProvider impl) {
                    return new Stub(core, impl);
                }

                @Override
                public InstalledAppProvider[] buildArray(int size) {
                    return new InstalledAppProvider[size];
                }
            };

    /**
     * Message type for filterInstalledApps, written by Proxy and the responder and checked by Stub
     * and ForwardToCallback, so every one of them has to agree on it.
     */
    private static final int FILTER_INSTALLED_APPS_ORDINAL = 0;

    /**
     * Server side: turns incoming messages into calls on the implementation returned by getImpl().
     */
    static final class Stub extends Interface.Stub<InstalledAppProvider> {
        Stub(Core core, InstalledAppProvider impl) {
            super(core, impl);
        }

        @Override
        public boolean accept(Message message) {
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                MessageHeader header = messageWithHeader.getHeader();
                // Expected flags are none plus the sync bit when the sender set it, so a message
                // with the expects-response flag, such as a filterInstalledApps request, is
                // handled only by acceptWithResponder.
                int flags = MessageHeader.NO_FLAG;
                if (header.hasFlag(MessageHeader.MESSAGE_IS_SYNC_FLAG)) {
                    flags |= MessageHeader.MESSAGE_IS_SYNC_FLAG;
                }
                if (!header.validateHeader(flags)) return false;
                // Only the run-or-close-pipe control message is accepted one-way; every other type
                // returns false.
                switch(header.getType()) {
                    // Run-or-close-pipe control message.
                    case InterfaceControlMessagesConstants.RUN_OR_CLOSE_PIPE_MESSAGE_ID:
                        return InterfaceControlMessagesHelper.handleRunOrClosePipe(MANAGER, messageWithHeader);
                    default:
                        return false;
                }
            } catch (org.chromium.mojo.bindings.DeserializationException e) {
                // A malformed message is printed to stderr and reported as not accepted.
                System.err.println(e.toString());
                return false;
            }
        }

        @Override
        public boolean acceptWithResponder(Message message, MessageReceiver receiver) {
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                MessageHeader header = messageWithHeader.getHeader();
                // Here the expects-response flag is required, the opposite of accept above.
                int flags = MessageHeader.MESSAGE_EXPECTS_RESPONSE_FLAG;
                if (header.hasFlag(MessageHeader.MESSAGE_IS_SYNC_FLAG)) {
                    flags |= MessageHeader.MESSAGE_IS_SYNC_FLAG;
                }
                if (!header.validateHeader(flags)) return false;
                switch(header.getType()) {
                    case FILTER_INSTALLED_APPS_ORDINAL: {
                        // The payload is fully decoded before the implementation is called, so a
                        // malformed request ends in the catch below and is never dispatched.
                        InstalledAppProviderFilterInstalledAppsParams data =
                                InstalledAppProviderFilterInstalledAppsParams.deserialize(messageWithHeader.getPayload());
                        // The responder keeps the request id from this header so the reply can be
                        // paired with the request; returning true means only that the call was
                        // dispatched.
                        getImpl().filterInstalledApps(data.relatedApps, data.origin, data.hasIconAccess,
                                new InstalledAppProviderFilterInstalledAppsResponseParamsProxyToResponder(getCore(), receiver, header.getRequestId()));
                        return true;
                    }
                    // Run control message.
                    case InterfaceControlMessagesConstants.RUN_MESSAGE_ID:
                        // A run control message is answered through the same receiver.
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
     * Client side: each call is serialized at call time into one message sent through the proxy
     * handler's receiver.
     */
    static final class Proxy extends Interface.AbstractProxy implements InstalledAppProvider.Proxy {
        Proxy(Core core, MessageReceiverWithResponder messageReceiver) {
            super(core, messageReceiver);
        }

        @Override
        public void filterInstalledApps(RelatedApplication[] relatedApps, Url origin, boolean hasIconAccess, InstalledAppProvider.FilterInstalledApps_Response callback) {
            InstalledAppProviderFilterInstalledAppsParams _message = new InstalledAppProviderFilterInstalledAppsParams();
            _message.relatedApps = relatedApps;
            _message.origin = origin;
            _message.hasIconAccess = hasIconAccess;
            // The header carries request id 0, and the ForwardToCallback passed with the message
            // is what decodes the reply and runs callback.
            getProxyHandler().getMessageReceiver().acceptWithResponder(_message.serializeWithHeader(getProxyHandler().getCore(), new MessageHeader(FILTER_INSTALLED_APPS_ORDINAL, MessageHeader.MESSAGE_EXPECTS_RESPONSE_FLAG, 0)), new InstalledAppProviderFilterInstalledAppsResponseParamsForwardToCallback(callback));
        }
    }

    /**
     * Callback given to the implementation; it wraps the filtered apps in a response message for
     * one particular request.
     */
    static class InstalledAppProviderFilterInstalledAppsResponseParamsProxyToResponder implements InstalledAppProvider.FilterInstalledApps_Response {
        private final Core mCore;

        private final MessageReceiver mMessageReceiver;

        /**
         * Request id copied from the incoming header and written into the reply header.
         */
        private final long mRequestId;

        InstalledAppProviderFilterInstalledAppsResponseParamsProxyToResponder(Core core, MessageReceiver messageReceiver, long requestId) {
            mCore = core;
            mMessageReceiver = messageReceiver;
            mRequestId = requestId;
        }

        @Override
        public void call(RelatedApplication[] relatedApps) {
            InstalledAppProviderFilterInstalledAppsResponseParams _response = new InstalledAppProviderFilterInstalledAppsResponseParams();
            _response.relatedApps = relatedApps;
            // The reply reuses ordinal 0 with the response flag, the pair that ForwardToCallback
            // validates.
            ServiceMessage _message = _response.serializeWithHeader(mCore, new MessageHeader(FILTER_INSTALLED_APPS_ORDINAL, MessageHeader.MESSAGE_IS_RESPONSE_FLAG, mRequestId));
            // Plain accept is used because a response expects no reply of its own.
            mMessageReceiver.accept(_message);
        }
    }

    /**
     * Client-side receiver for the reply to one filterInstalledApps request.
     */
    static class InstalledAppProviderFilterInstalledAppsResponseParamsForwardToCallback extends SideEffectFreeCloseable implements MessageReceiver {
        private final InstalledAppProvider.FilterInstalledApps_Response mCallback;

        InstalledAppProviderFilterInstalledAppsResponseParamsForwardToCallback(InstalledAppProvider.FilterInstalledApps_Response callback) {
            mCallback = callback;
        }

        @Override
        public boolean accept(Message message) {
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                // A reply with the wrong ordinal or without the response flag is refused, and the
                // callback does not run.
                if (!messageWithHeader.getHeader().validateHeader(FILTER_INSTALLED_APPS_ORDINAL, MessageHeader.MESSAGE_IS_RESPONSE_FLAG)) {
                    return false;
                }
                InstalledAppProviderFilterInstalledAppsResponseParams response = InstalledAppProviderFilterInstalledAppsResponseParams.deserialize(messageWithHeader.getPayload());
                mCallback.call(response.relatedApps);
                return true;
            } catch (org.chromium.mojo.bindings.DeserializationException e) {
                // Decode failures are not logged here; the callback is simply skipped.
                return false;
            }
        }
    }

    /**
     * Wire form of the request: an 8-byte header, the relatedApps pointer at 8, the origin pointer
     * at 16 and hasIconAccess at byte 24, padded to 32 bytes.
     */
    static final class InstalledAppProviderFilterInstalledAppsParams extends Struct {
        private static final int STRUCT_SIZE = 32;
        /**
         * Only version 0 is known, so each incoming header is validated against this one entry.
         */
        private static final DataHeader[] VERSION_ARRAY = {new DataHeader(32, 0)};
        private static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];
        public RelatedApplication[] relatedApps;
        public Url origin;
        public boolean hasIconAccess;

        private InstalledAppProviderFilterInstalledAppsParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public InstalledAppProviderFilterInstalledAppsParams() {
            this(0);
        }

        public static InstalledAppProviderFilterInstalledAppsParams deserialize(Message message) {
            return decode(new Decoder(message));
        }

        public static InstalledAppProviderFilterInstalledAppsParams deserialize(ByteBuffer data) {
            return deserialize(new Message(data, new ArrayList<>()));
        }

        /**
         * A null decoder yields null instead of a struct.
         */
        public static InstalledAppProviderFilterInstalledAppsParams decode(Decoder decoder) {
            if (decoder == null) {
                return null;
            }
            // Depth is raised before nested reads and lowered in finally, so it stays balanced
            // when decoding throws.
            decoder.increaseStackDepth();
            InstalledAppProviderFilterInstalledAppsParams result;
            try {
                DataHeader mainDataHeader = decoder.readAndValidateDataHeader(VERSION_ARRAY);
                int elementsOrVersion = mainDataHeader.elementsOrVersion;
                // The struct takes its version from the wire header, not the 0 used by the public
                // constructor.
                result = new InstalledAppProviderFilterInstalledAppsParams(elementsOrVersion);
                // relatedApps is a non-nullable pointer array of any length, as the -1 allows.
                Decoder decoder1 = decoder.readPointer(8, false);
                DataHeader si1 = decoder1.readDataHeaderForPointerArray(-1);
                result.relatedApps = new RelatedApplication[si1.elementsOrVersion];
                for (int i1 = 0; i1 < si1.elementsOrVersion; i1++) {
                    // Each element pointer is 8 bytes after the 8-byte array header: element 0 at
                    // 8, element 2 at 24.
                    Decoder decoder2 = decoder1.readPointer(8 * i1 + 8, false);
                    result.relatedApps[i1] = RelatedApplication.decode(decoder2);
                }
                // origin is a non-nullable Url pointer at offset 16.
                result.origin = Url.decode(decoder.readPointer(16, false));
                // hasIconAccess is bit 0 of the byte at offset 24; the one-byte field still takes
                // an 8-byte aligned slot, so the struct size is 32.
                result.hasIconAccess = decoder.readBoolean(24, 0);
            } finally {
                decoder.decreaseStackDepth();
            }
            return result;
        }

        @Override
        protected final void encode(Encoder encoder) {
            // Encoding writes the same offsets decode reads, so the two sides have to be changed
            // together.
            Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
            if (this.relatedApps == null) {
                encoder0.encodeNullPointer(8, false);
            } else {
                Encoder encoder1 = encoder0.encodePointerArray(this.relatedApps.length, 8, -1);
                for (int i0 = 0; i0 < this.relatedApps.length; ++i0) {
                    encoder1.encode(this.relatedApps[i0], 8 * i0 + 8, false);
                }
            }
            encoder0.encode(this.origin, 16, false);
            // The boolean goes to byte 24, bit 0, matching readBoolean in decode.
            encoder0.encode(this.hasIconAccess, 24, 0);
        }
    }

    /**
     * Wire form of the reply: an 8-byte header plus one pointer to the relatedApps array, so 16
     * bytes.
     */
    static final class InstalledAppProviderFilterInstalledAppsResponseParams extends Struct {
        private static final int STRUCT_SIZE = 16;
        private static final DataHeader[] VERSION_ARRAY = {new DataHeader(16, 0)};
        private static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];
        public RelatedApplication[] relatedApps;

        private InstalledAppProviderFilterInstalledAppsResponseParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public InstalledAppProviderFilterInstalledAppsResponseParams() {
            this(0);
        }

        public static InstalledAppProviderFilterInstalledAppsResponseParams deserialize(Message message) {
            return decode(new Decoder(message));
        }

        public static InstalledAppProviderFilterInstalledAppsResponseParams deserialize(ByteBuffer data) {
            return deserialize(new Message(data, new ArrayList<>()));
        }

        public static InstalledAppProviderFilterInstalledAppsResponseParams decode(Decoder decoder) {
            if (decoder == null) {
                return null;
            }
            decoder.increaseStackDepth();
            InstalledAppProviderFilterInstalledAppsResponseParams result;
            try {
                DataHeader mainDataHeader = decoder.readAndValidateDataHeader(VERSION_ARRAY);
                int elementsOrVersion = mainDataHeader.elementsOrVersion;
                result = new InstalledAppProviderFilterInstalledAppsResponseParams(elementsOrVersion);
                // Unlike the handwriting reply, this array is read as non-nullable; an empty array
                // decodes to a zero-length Java array because the loop runs zero times.
                Decoder decoder1 = decoder.readPointer(8, false);
                DataHeader si1 = decoder1.readDataHeaderForPointerArray(-1);
                result.relatedApps = new RelatedApplication[si1.elementsOrVersion];
                for (int i1 = 0; i1 < si1.elementsOrVersion; i1++) {
                    Decoder decoder2 = decoder1.readPointer(8 * i1 + 8, false);
                    result.relatedApps[i1] = RelatedApplication.decode(decoder2);
                }
            } finally {
                decoder.decreaseStackDepth();
            }
            return result;
        }

        @Override
        protected final void encode(Encoder encoder) {
            // A null array is written with the non-nullable marker, the same setting decode uses
            // when reading it.
            Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
            if (this.relatedApps == null) {
                encoder0.encodeNullPointer(8, false);
            } else {
                Encoder encoder1 = encoder0.encodePointerArray(this.relatedApps.length, 8, -1);
                for (int i0 = 0; i0 < this.relatedApps.length; ++i0) {
                    encoder1.encode(this.relatedApps[i0], 8 * i0 + 8, false);
                }
            }
        }
    }
}
