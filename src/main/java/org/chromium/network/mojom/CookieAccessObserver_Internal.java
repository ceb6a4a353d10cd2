/*
 * Carries CookieAccessObserver calls across a mojo pipe in both directions. On the sending side,
 * Proxy packs each call's arguments into a params struct, serializes it under a header holding the
 * method ordinal and hands it to the message receiver. On the receiving side, Stub validates the
 * header, switches on that ordinal, decodes the matching params struct and calls the
 * implementation. MANAGER ties the two together by naming the interface and building proxies,
 * stubs and arrays, and it is also handed to the control-message helpers. Neither interface method
 * expects a reply.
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
import org.chromium.mojo.bindings.InterfaceRequest;
import org.chromium.mojo.bindings.Message;
import org.chromium.mojo.bindings.MessageHeader;
import org.chromium.mojo.bindings.MessageReceiver;
import org.chromium.mojo.bindings.MessageReceiverWithResponder;
import org.chromium.mojo.bindings.ServiceMessage;
import org.chromium.mojo.bindings.Struct;
import org.chromium.mojo.bindings.interfacecontrol.InterfaceControlMessagesConstants;
import org.chromium.mojo.system.Core;

class CookieAccessObserver_Internal {
    /**
     * The name and version 0 returned here identify the interface to the control-message helpers,
     * which receive this manager in both accept paths.
     */
    public static final Interface.Manager<CookieAccessObserver, CookieAccessObserver.Proxy> MANAGER =
            new Interface.Manager<CookieAccessObserver, CookieAccessObserver.Proxy>() {
                @Override
                public String getName() {
                    return "network.mojom.CookieAccessObserver";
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
                public Stub buildStub(Core core, CookieAccessObserver impl) {
                    return new Stub(core, impl);
                }

                @Override
                public CookieAccessObserver[] buildArray(int size) {
                    return new CookieAccessObserver[size];
                }
            };

    /**
     * Ordinals are the message type numbers: Proxy writes them into headers and Stub's switch
     * reads them, so the two must stay identical, with 0 for clone and 1 for onCookiesAccessed.
     */
    private static final int CLONE_ORDINAL = 0;
    private static final int ON_COOKIES_ACCESSED_ORDINAL = 1;

    static final class Stub extends Interface.Stub<CookieAccessObserver> {
        Stub(Core core, CookieAccessObserver impl) {
            super(core, impl);
        }

        @Override
        public boolean accept(Message message) {
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                MessageHeader header = messageWithHeader.getHeader();
                // The sync bit is mirrored from the header into the expected flags, so a sync call
                // is not rejected for that bit alone. Otherwise accept expects no flags, which
                // matches fire-and-forget messages.
                int flags = MessageHeader.NO_FLAG;
                if (header.hasFlag(MessageHeader.MESSAGE_IS_SYNC_FLAG)) {
                    flags |= MessageHeader.MESSAGE_IS_SYNC_FLAG;
                }
                // A header that fails validation is dropped by returning false, so the message
                // never reaches the implementation.
                if (!header.validateHeader(flags)) return false;
                switch(header.getType()) {
                    case CLONE_ORDINAL: {
                        // The payload is decoded into the params struct before the implementation
                        // is called, and a malformed payload throws and lands in the catch below.
                        CookieAccessObserverCloneParams data = CookieAccessObserverCloneParams.deserialize(messageWithHeader.getPayload());
                        getImpl().clone(data.cookieObserver);
                        return true;
                    }
                    case ON_COOKIES_ACCESSED_ORDINAL: {
                        CookieAccessObserverOnCookiesAccessedParams data = CookieAccessObserverOnCookiesAccessedParams.deserialize(messageWithHeader.getPayload());
                        getImpl().onCookiesAccessed(data.cookies);
                        return true;
                    }
                    // Run-or-close-pipe control message.
                    case InterfaceControlMessagesConstants.RUN_OR_CLOSE_PIPE_MESSAGE_ID:
                        // Control messages share this switch, and the helper handles them using
                        // MANAGER's interface details.
                        return InterfaceControlMessagesHelper.handleRunOrClosePipe(MANAGER, messageWithHeader);
                    default:
                        return false;
                }
            } catch (DeserializationException e) {
                // Decoding failures are printed to standard error and reported as false, so the
                // caller sees the same result as for a bad header.
                System.err.println(e.toString());
                return false;
            }
        }

        @Override
        public boolean acceptWithResponder(Message message, MessageReceiver receiver) {
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                MessageHeader header = messageWithHeader.getHeader();
                // Here the response-expected bit is required, since this path is for messages that
                // carry a responder.
                int flags = MessageHeader.MESSAGE_EXPECTS_RESPONSE_FLAG;
                if (header.hasFlag(MessageHeader.MESSAGE_IS_SYNC_FLAG)) {
                    flags |= MessageHeader.MESSAGE_IS_SYNC_FLAG;
                }
                if (!header.validateHeader(flags)) return false;
                // Only the run control message is answered here. Both interface methods are
                // fire-and-forget, so either of their ordinals on this path returns false.
                switch(header.getType()) {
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
     * Each call builds a params struct, serializes it with the core under a header holding its
     * ordinal, and passes it to accept rather than acceptWithResponder, so nothing is awaited.
     */
    static final class Proxy extends Interface.AbstractProxy implements CookieAccessObserver.Proxy {
        Proxy(Core core, MessageReceiverWithResponder messageReceiver) {
            super(core, messageReceiver);
        }

        @Override
        public void clone(InterfaceRequest<CookieAccessObserver> cookieObserver) {
            CookieAccessObserverCloneParams _message = new CookieAccessObserverCloneParams();
            _message.cookieObserver = cookieObserver;
            // The header carries only the ordinal, with no response-expected flag, which is what
            // Stub.accept validates against.
            getProxyHandler().getMessageReceiver().accept(_message.serializeWithHeader(getProxyHandler().getCore(), new MessageHeader(CLONE_ORDINAL)));
        }

        @Override
        public void onCookiesAccessed(CookieAccessDetails[] cookies) {
            CookieAccessObserverOnCookiesAccessedParams _message = new CookieAccessObserverOnCookiesAccessedParams();
            _message.cookies = cookies;
            getProxyHandler().getMessageReceiver().accept(_message.serializeWithHeader(getProxyHandler().getCore(), new MessageHeader(ON_COOKIES_ACCESSED_ORDINAL)));
        }
    }

    /**
     * The size is 16 bytes: the 8-byte struct header plus one slot at offset 8 for the interface
     * request.
     */
    static final class CookieAccessObserverCloneParams extends Struct {
        private static final int STRUCT_SIZE = 16;
        private static final DataHeader[] VERSION_ARRAY = {new DataHeader(16, 0)};
        private static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];
        public InterfaceRequest<CookieAccessObserver> cookieObserver;

        private CookieAccessObserverCloneParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public CookieAccessObserverCloneParams() {
            this(0);
        }

        public static CookieAccessObserverCloneParams deserialize(Message message) {
            return decode(new Decoder(message));
        }

        public static CookieAccessObserverCloneParams deserialize(ByteBuffer data) {
            return deserialize(new Message(data, new ArrayList<>()));
        }

        public static CookieAccessObserverCloneParams decode(Decoder decoder) {
            if (decoder == null) {
                return null;
            }
            decoder.increaseStackDepth();
            CookieAccessObserverCloneParams result;
            try {
                DataHeader mainDataHeader = decoder.readAndValidateDataHeader(VERSION_ARRAY);
                int elementsOrVersion = mainDataHeader.elementsOrVersion;
                result = new CookieAccessObserverCloneParams(elementsOrVersion);
                // The request is read from offset 8, the same offset encode writes, and false
                // marks it non-nullable.
                result.cookieObserver = decoder.readInterfaceRequest(8, false);
            } finally {
                decoder.decreaseStackDepth();
            }
            return result;
        }

        @Override
        protected final void encode(Encoder encoder) {
            Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
            encoder0.encode(this.cookieObserver, 8, false);
        }
    }

    /**
     * This struct is also 16 bytes: the header plus one 8-byte pointer at offset 8 to the array of
     * details.
     */
    static final class CookieAccessObserverOnCookiesAccessedParams extends Struct {
        private static final int STRUCT_SIZE = 16;
        private static final DataHeader[] VERSION_ARRAY = {new DataHeader(16, 0)};
        private static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];
        public CookieAccessDetails[] cookies;

        private CookieAccessObserverOnCookiesAccessedParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public CookieAccessObserverOnCookiesAccessedParams() {
            this(0);
        }

        public static CookieAccessObserverOnCookiesAccessedParams deserialize(Message message) {
            return decode(new Decoder(message));
        }

        public static CookieAccessObserverOnCookiesAccessedParams deserialize(ByteBuffer data) {
            return deserialize(new Message(data, new ArrayList<>()));
        }

        public static CookieAccessObserverOnCookiesAccessedParams decode(Decoder decoder) {
            if (decoder == null) {
                return null;
            }
            decoder.increaseStackDepth();
            CookieAccessObserverOnCookiesAccessedParams result;
            try {
                DataHeader mainDataHeader = decoder.readAndValidateDataHeader(VERSION_ARRAY);
                int elementsOrVersion = mainDataHeader.elementsOrVersion;
                result = new CookieAccessObserverOnCookiesAccessedParams(elementsOrVersion);
                {
                    // The pointer at offset 8 leads to a pointer array. The -1 puts no fixed
                    // length on it, so the count comes from the array header.
                    Decoder decoder1 = decoder.readPointer(8, false);
                    DataHeader si1 = decoder1.readDataHeaderForPointerArray(-1);
                    result.cookies = new CookieAccessDetails[si1.elementsOrVersion];
                    // Element i sits at offset 8 + 8 * i past the array's own 8-byte header, so
                    // for three cookies the pointers are at 8, 16 and 24. Each pointer is followed
                    // to decode one CookieAccessDetails, and false marks every element
                    // non-nullable.
                    for (int i1 = 0; i1 < si1.elementsOrVersion; ++i1) {
                        result.cookies[i1] = CookieAccessDetails.decode(decoder1.readPointer(8 + 8 * i1, false));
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
            // A null array is written as a null pointer with the same non-nullable flag. Otherwise
            // an array of cookies.length pointer slots is opened, and each element is encoded at
            // the offset decode reads it from.
            if (this.cookies == null) {
                encoder0.encodeNullPointer(8, false);
            } else {
                Encoder encoder2 = encoder0.encodePointerArray(this.cookies.length, 8, -1);
                for (int i2 = 0; i2 < this.cookies.length; ++i2) {
                    encoder2.encode(this.cookies[i2], 8 + 8 * i2, false);
                }
            }
        }
    }
}
