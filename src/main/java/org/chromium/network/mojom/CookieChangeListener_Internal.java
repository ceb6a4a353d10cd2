/*
 * Moves CookieChangeListener's one call over a mojo pipe. Proxy.onCookieChange wraps the change
 * info in a params struct, serializes it under a header with ordinal 0 and sends it through the
 * receiver's accept. Stub.accept validates the header, decodes that struct and forwards the change
 * info to the implementation. MANAGER names the interface, builds proxies, stubs and arrays, and
 * is passed to the control-message helpers. Nothing is sent back for the call.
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
import org.chromium.mojo.bindings.Struct;
import org.chromium.mojo.bindings.interfacecontrol.InterfaceControlMessagesConstants;
import org.chromium.mojo.system.Core;

class CookieChangeListener_Internal {
    /**
     * getVersion returns 0 and getName returns the mojom name, and both describe this interface to
     * the run and run-or-close-pipe control handlers.
     */
    public static final Interface.Manager<CookieChangeListener, CookieChangeListener.Proxy> MANAGER =
            new Interface.Manager<CookieChangeListener, CookieChangeListener.Proxy>() {
                @Override
                public String getName() {
                    return "network.mojom.CookieChangeListener";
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
                public Stub buildStub(Core core, CookieChangeListener impl) {
                    return new Stub(core, impl);
                }

                @Override
                public CookieChangeListener[] buildArray(int size) {
                    return new CookieChangeListener[size];
                }
            };

    /**
     * This is the message type for onCookieChange: Proxy stamps it on outgoing headers and Stub
     * matches on it, so the two must agree.
     */
    private static final int ON_COOKIE_CHANGE_ORDINAL = 0;

    /**
     * Wraps an implementation, and getImpl in accept returns the object passed in here.
     */
    static final class Stub extends Interface.Stub<CookieChangeListener> {
        Stub(Core core, CookieChangeListener impl) {
            super(core, impl);
        }

        @Override
        public boolean accept(Message message) {
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                MessageHeader header = messageWithHeader.getHeader();
                // Expected flags start empty because the call is fire-and-forget. The sync bit is
                // taken from the header itself, so its presence alone does not fail validation.
                int flags = MessageHeader.NO_FLAG;
                if (header.hasFlag(MessageHeader.MESSAGE_IS_SYNC_FLAG)) {
                    flags |= MessageHeader.MESSAGE_IS_SYNC_FLAG;
                }
                if (!header.validateHeader(flags)) return false;
                switch(header.getType()) {
                    case ON_COOKIE_CHANGE_ORDINAL: {
                        // Decoding here can throw on a malformed payload, which skips the
                        // implementation call and ends in the catch.
                        CookieChangeListenerOnCookieChangeParams data = CookieChangeListenerOnCookieChangeParams.deserialize(messageWithHeader.getPayload());
                        getImpl().onCookieChange(data.changeInfo);
                        return true;
                    }
                    // Run-or-close-pipe control message.
                    case InterfaceControlMessagesConstants.RUN_OR_CLOSE_PIPE_MESSAGE_ID:
                        return InterfaceControlMessagesHelper.handleRunOrClosePipe(MANAGER, messageWithHeader);
                    default:
                        return false;
                }
            } catch (DeserializationException e) {
                // Decode failures are logged to standard error and turn into a false return, the
                // same result as an invalid header or an unknown type.
                System.err.println(e.toString());
                return false;
            }
        }

        @Override
        public boolean acceptWithResponder(Message message, MessageReceiver receiver) {
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                MessageHeader header = messageWithHeader.getHeader();
                // This path requires the response-expected bit, and only the run control message
                // is handled, since onCookieChange never replies.
                int flags = MessageHeader.MESSAGE_EXPECTS_RESPONSE_FLAG;
                if (header.hasFlag(MessageHeader.MESSAGE_IS_SYNC_FLAG)) {
                    flags |= MessageHeader.MESSAGE_IS_SYNC_FLAG;
                }
                if (!header.validateHeader(flags)) return false;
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
     * Holds no state of its own: the core and receiver are reached through getProxyHandler.
     */
    static final class Proxy extends Interface.AbstractProxy implements CookieChangeListener.Proxy {
        Proxy(Core core, MessageReceiverWithResponder messageReceiver) {
            super(core, messageReceiver);
        }

        @Override
        public void onCookieChange(CookieChangeInfo changeInfo) {
            CookieChangeListenerOnCookieChangeParams _message = new CookieChangeListenerOnCookieChangeParams();
            _message.changeInfo = changeInfo;
            // Uses accept without a responder, so the sender gets no acknowledgment.
            getProxyHandler().getMessageReceiver().accept(_message.serializeWithHeader(getProxyHandler().getCore(), new MessageHeader(ON_COOKIE_CHANGE_ORDINAL)));
        }
    }

    static final class CookieChangeListenerOnCookieChangeParams extends Struct {
        /**
         * The 8-byte header plus one pointer slot at offset 8 gives the 16-byte size.
         */
        private static final int STRUCT_SIZE = 16;
        private static final DataHeader[] VERSION_ARRAY = {new DataHeader(16, 0)};
        private static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];
        public CookieChangeInfo changeInfo;

        private CookieChangeListenerOnCookieChangeParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public CookieChangeListenerOnCookieChangeParams() {
            this(0);
        }

        public static CookieChangeListenerOnCookieChangeParams deserialize(Message message) {
            return decode(new Decoder(message));
        }

        public static CookieChangeListenerOnCookieChangeParams deserialize(ByteBuffer data) {
            return deserialize(new Message(data, new ArrayList<>()));
        }

        public static CookieChangeListenerOnCookieChangeParams decode(Decoder decoder) {
            if (decoder == null) {
                return null;
            }
            // Depth is raised before the nested pointer is followed and lowered in finally, so a
            // throw partway through still leaves the decoder's count balanced.
            decoder.increaseStackDepth();
            CookieChangeListenerOnCookieChangeParams result;
            try {
                DataHeader mainDataHeader = decoder.readAndValidateDataHeader(VERSION_ARRAY);
                int elementsOrVersion = mainDataHeader.elementsOrVersion;
                result = new CookieChangeListenerOnCookieChangeParams(elementsOrVersion);
                // Follows the non-nullable pointer at offset 8, where encode writes it, and
                // decodes the CookieChangeInfo it leads to.
                result.changeInfo = CookieChangeInfo.decode(decoder.readPointer(8, false));
            } finally {
                decoder.decreaseStackDepth();
            }
            return result;
        }

        @Override
        protected final void encode(Encoder encoder) {
            Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
            encoder0.encode(this.changeInfo, 8, false);
        }
    }
}
