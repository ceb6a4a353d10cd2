/*
 * Carries the blink.mojom.Hyphenation interface over Mojo message pipes. Its one call,
 * openDictionary, sends a locale string and gets back a ReadOnlyFile. On the calling side, Proxy
 * serializes HyphenationOpenDictionaryParams into a message that expects a response and registers
 * a ForwardToCallback receiver. That receiver later decodes
 * HyphenationOpenDictionaryResponseParams and calls the user's callback. On the serving side, Stub
 * validates the header, decodes the params and calls the implementation with a ProxyToResponder.
 * The responder serializes the answer under the same ordinal, tagged with the original request id.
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
import org.chromium.mojo_base.mojom.ReadOnlyFile;

class Hyphenation_Internal {
    /**
     * Binds the interface name and version 0 to the Proxy and Stub factories. The same object is
     * handed to the control-message helpers, so run and run-or-close-pipe requests are answered
     * against this name and version.
     */
    public static final Interface.Manager<Hyphenation, Hyphenation.Proxy> MANAGER =
            new Interface.Manager<Hyphenation, Hyphenation.Proxy>() {
                @Override
                public String getName() {
                    return "blink.mojom.Hyphenation";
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
                public Stub buildStub(Core core, Hyphenation impl) {
                    return new Stub(core, impl);
                }

                @Override
                public Hyphenation[] buildArray(int size) {
                    return new Hyphenation[size];
                }
            };

    /**
     * Message type shared by the request and its response. The Stub switch, the Proxy header, the
     * responder header and the ForwardToCallback validation all read this one constant, so a
     * change here stays consistent on both ends.
     */
    private static final int OPEN_DICTIONARY_ORDINAL = 0;

    static final class Stub extends Interface.Stub<Hyphenation> {
        Stub(Core core, Hyphenation impl) {
            super(core, impl);
        }

        /**
         * Handles messages that do not expect a reply. This interface's only such message is the
         * run-or-close-pipe control message.
         */
        @Override
        public boolean accept(Message message) {
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                MessageHeader header = messageWithHeader.getHeader();
                // The expected flags are "none", plus the sync flag copied from the header when
                // present. A message carrying the expects-response flag therefore fails validation
                // here instead of being dispatched without a responder.
                int flags = MessageHeader.NO_FLAG;
                if (header.hasFlag(MessageHeader.MESSAGE_IS_SYNC_FLAG)) {
                    flags |= MessageHeader.MESSAGE_IS_SYNC_FLAG;
                }
                if (!header.validateHeader(flags)) return false;
                // openDictionary is deliberately absent from this switch. A request that arrives
                // without a responder falls to default and is refused with false.
                switch(header.getType()) {
                    // Run-or-close-pipe control message.
                    case InterfaceControlMessagesConstants.RUN_OR_CLOSE_PIPE_MESSAGE_ID:
                        return InterfaceControlMessagesHelper.handleRunOrClosePipe(MANAGER, messageWithHeader);
                    default:
                        return false;
                }
            } catch (DeserializationException e) {
                // A payload that cannot be decoded is logged and reported as not accepted (false)
                // instead of letting the exception escape to the caller.
                System.err.println(e.toString());
                return false;
            }
        }

        @Override
        public boolean acceptWithResponder(Message message, MessageReceiver receiver) {
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                MessageHeader header = messageWithHeader.getHeader();
                // Only messages flagged as expecting a response, optionally also sync, pass
                // validation on this path.
                int flags = MessageHeader.MESSAGE_EXPECTS_RESPONSE_FLAG;
                if (header.hasFlag(MessageHeader.MESSAGE_IS_SYNC_FLAG)) {
                    flags |= MessageHeader.MESSAGE_IS_SYNC_FLAG;
                }
                if (!header.validateHeader(flags)) return false;
                switch(header.getType()) {
                    case OPEN_DICTIONARY_ORDINAL: {
                        HyphenationOpenDictionaryParams data =
                                HyphenationOpenDictionaryParams.deserialize(messageWithHeader.getPayload());
                        // The responder captures the core, the reply receiver and this request's
                        // id. Whenever the implementation calls it, the reply is routed back to
                        // the matching caller.
                        getImpl().openDictionary(data.locale, new HyphenationOpenDictionaryResponseParamsProxyToResponder(getCore(), receiver, header.getRequestId()));
                        return true;
                    }
                    // Run control message.
                    case InterfaceControlMessagesConstants.RUN_MESSAGE_ID:
                        // The control helper gets the receiver so it can send its own reply.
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

    static final class Proxy extends Interface.AbstractProxy implements Hyphenation.Proxy {
        Proxy(Core core, MessageReceiverWithResponder messageReceiver) {
            super(core, messageReceiver);
        }

        @Override
        public void openDictionary(String locale, Hyphenation.OpenDictionary_Response callback) {
            // Builds the request struct and sends it with the expects-response flag and request id
            // 0 in the header. The reply is delivered to a ForwardToCallback that wraps the
            // caller's callback.
            HyphenationOpenDictionaryParams _message = new HyphenationOpenDictionaryParams();
            _message.locale = locale;
            getProxyHandler().getMessageReceiver().acceptWithResponder(_message.serializeWithHeader(getProxyHandler().getCore(), new MessageHeader(OPEN_DICTIONARY_ORDINAL, MessageHeader.MESSAGE_EXPECTS_RESPONSE_FLAG, 0)), new HyphenationOpenDictionaryResponseParamsForwardToCallback(callback));
        }
    }

    /**
     * Server-side callback handed to the implementation. Calling it turns the returned file into a
     * response message on the reply receiver.
     */
    static class HyphenationOpenDictionaryResponseParamsProxyToResponder implements Hyphenation.OpenDictionary_Response {
        private final Core mCore;

        private final MessageReceiver mMessageReceiver;

        private final long mRequestId;

        HyphenationOpenDictionaryResponseParamsProxyToResponder(Core core, MessageReceiver messageReceiver, long requestId) {
            mCore = core;
            mMessageReceiver = messageReceiver;
            mRequestId = requestId;
        }

        @Override
        public void call(ReadOnlyFile file) {
            HyphenationOpenDictionaryResponseParams _response = new HyphenationOpenDictionaryResponseParams();
            _response.file = file;
            // Reuses the request's ordinal with the is-response flag and echoes the request id.
            // ForwardToCallback validates exactly this ordinal and flag pair.
            ServiceMessage _message = _response.serializeWithHeader(mCore, new MessageHeader(OPEN_DICTIONARY_ORDINAL, MessageHeader.MESSAGE_IS_RESPONSE_FLAG, mRequestId));
            mMessageReceiver.accept(_message);
        }
    }

    /**
     * Client-side receiver that turns the single response message into a call on the user's
     * callback.
     */
    static class HyphenationOpenDictionaryResponseParamsForwardToCallback extends SideEffectFreeCloseable implements MessageReceiver {
        private final Hyphenation.OpenDictionary_Response mCallback;

        HyphenationOpenDictionaryResponseParamsForwardToCallback(Hyphenation.OpenDictionary_Response callback) {
            mCallback = callback;
        }

        @Override
        public boolean accept(Message message) {
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                // A reply with the wrong ordinal or flags is rejected, and the callback is not
                // invoked.
                if (!messageWithHeader.getHeader().validateHeader(OPEN_DICTIONARY_ORDINAL, MessageHeader.MESSAGE_IS_RESPONSE_FLAG)) {
                    return false;
                }
                HyphenationOpenDictionaryResponseParams response = HyphenationOpenDictionaryResponseParams.deserialize(messageWithHeader.getPayload());
                mCallback.call(response.file);
                return true;
            } catch (DeserializationException e) {
                return false;
            }
        }
    }

    static final class HyphenationOpenDictionaryParams extends Struct {
        /**
         * 16 bytes: the 8-byte data header plus one 8-byte pointer slot for the locale string.
         */
        private static final int STRUCT_SIZE = 16;
        /**
         * Version 0 is the only layout this decoder recognizes.
         */
        private static final DataHeader[] VERSION_ARRAY = {new DataHeader(16, 0)};
        private static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];
        public String locale;

        private HyphenationOpenDictionaryParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public HyphenationOpenDictionaryParams() {
            this(0);
        }

        public static HyphenationOpenDictionaryParams deserialize(Message message) {
            return decode(new Decoder(message));
        }

        public static HyphenationOpenDictionaryParams deserialize(ByteBuffer data) {
            // Raw bytes are wrapped in a Message with an empty handle list.
            return deserialize(new Message(data, new ArrayList<>()));
        }

        public static HyphenationOpenDictionaryParams decode(Decoder decoder) {
            if (decoder == null) {
                return null;
            }
            // Raises the decoder's nesting depth. The finally block lowers it again even when
            // header validation or field reads throw, keeping the counter balanced.
            decoder.increaseStackDepth();
            HyphenationOpenDictionaryParams result;
            try {
                // Checks the incoming header's size and version against VERSION_ARRAY before any
                // field is read. The accepted version is then stored in the new struct.
                DataHeader mainDataHeader = decoder.readAndValidateDataHeader(VERSION_ARRAY);
                int elementsOrVersion = mainDataHeader.elementsOrVersion;
                result = new HyphenationOpenDictionaryParams(elementsOrVersion);
                // The string pointer sits at offset 8, right after the header. false means null is
                // rejected.
                result.locale = decoder.readString(8, false);
            } finally {
                decoder.decreaseStackDepth();
            }
            return result;
        }

        @Override
        protected final void encode(Encoder encoder) {
            Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
            // Writes the header, then the locale at offset 8 as non-nullable, matching the offset
            // that decode reads.
            encoder0.encode(this.locale, 8, false);
        }
    }

    static final class HyphenationOpenDictionaryResponseParams extends Struct {
        /**
         * Same 16-byte layout as the request: header plus one pointer, here to a nested
         * ReadOnlyFile struct.
         */
        private static final int STRUCT_SIZE = 16;
        private static final DataHeader[] VERSION_ARRAY = {new DataHeader(16, 0)};
        private static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];
        public ReadOnlyFile file;

        private HyphenationOpenDictionaryResponseParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public HyphenationOpenDictionaryResponseParams() {
            this(0);
        }

        public static HyphenationOpenDictionaryResponseParams deserialize(Message message) {
            return decode(new Decoder(message));
        }

        public static HyphenationOpenDictionaryResponseParams deserialize(ByteBuffer data) {
            return deserialize(new Message(data, new ArrayList<>()));
        }

        public static HyphenationOpenDictionaryResponseParams decode(Decoder decoder) {
            if (decoder == null) {
                return null;
            }
            decoder.increaseStackDepth();
            HyphenationOpenDictionaryResponseParams result;
            try {
                DataHeader mainDataHeader = decoder.readAndValidateDataHeader(VERSION_ARRAY);
                int elementsOrVersion = mainDataHeader.elementsOrVersion;
                result = new HyphenationOpenDictionaryResponseParams(elementsOrVersion);
                // Reads the non-nullable pointer at offset 8 and decodes the nested ReadOnlyFile
                // from the sub-decoder it points to.
                result.file = ReadOnlyFile.decode(decoder.readPointer(8, false));
            } finally {
                decoder.decreaseStackDepth();
            }
            return result;
        }

        @Override
        protected final void encode(Encoder encoder) {
            Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
            // Mirrors decode: the file struct is written through a pointer at offset 8 and must
            // not be null.
            encoder0.encode(this.file, 8, false);
        }
    }
}
