/*
 * Delivers the three calls of the ContentSecurityNotifier interface over a Mojo message pipe. Each
 * call goes one way and gets no reply. On the sending side, Proxy fills a params struct,
 * serializes it under a header whose type is the method ordinal, and hands it to the pipe's
 * receiver. On the receiving side, Stub validates the header, switches on that ordinal, decodes
 * the matching params struct and calls the implementation with its fields. The three params
 * structs fix the byte layout both sides must agree on. MANAGER binds the interface name and
 * version to the Proxy and Stub factories and is passed to the control-message helpers.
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
import org.chromium.mojo.bindings.Struct;
import org.chromium.mojo.bindings.interfacecontrol.InterfaceControlMessagesConstants;
import org.chromium.mojo.system.Core;
import org.chromium.url.mojom.Url;

class ContentSecurityNotifier_Internal {
    /**
     * Shared descriptor and factory for this interface; Stub passes this same object to both
     * control-message helpers.
     */
    public static final Interface.Manager<ContentSecurityNotifier, ContentSecurityNotifier.Proxy> MANAGER =
            new Interface.Manager<ContentSecurityNotifier, ContentSecurityNotifier.Proxy>() {
                @Override
                public String getName() {
                    return "blink.mojom.ContentSecurityNotifier";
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
                public Stub buildStub(Core core, ContentSecurityNotifier impl) {
                    return new Stub(core, impl);
                }

                // Generic binding code cannot write new T[size] for a type parameter, so it asks
                // the manager for a typed array of the given size.
                @Override
                public ContentSecurityNotifier[] buildArray(int size) {
                    return new ContentSecurityNotifier[size];
                }
            };

    /**
     * These ordinals are the message type values in the header: Proxy writes them and Stub's
     * switch reads them, so each method must keep the same number on both ends or messages reach
     * the wrong method.
     */
    private static final int NOTIFY_CONTENT_WITH_CERTIFICATE_ERRORS_RAN_ORDINAL = 0;
    private static final int NOTIFY_CONTENT_WITH_CERTIFICATE_ERRORS_DISPLAYED_ORDINAL = 1;
    private static final int NOTIFY_INSECURE_CONTENT_RAN_ORDINAL = 2;

    /**
     * Receiving end: turns incoming messages back into calls on the implementation returned by
     * getImpl().
     */
    static final class Stub extends Interface.Stub<ContentSecurityNotifier> {
        Stub(Core core, ContentSecurityNotifier impl) {
            super(core, impl);
        }

        /**
         * Entry point for messages that expect no reply; returning false tells the caller the
         * message was not handled.
         */
        @Override
        public boolean accept(Message message) {
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                MessageHeader header = messageWithHeader.getHeader();
                // Expected flags start empty, and the sync flag is copied from the header itself,
                // so validation gives the same result whether or not the sender marked the call
                // sync.
                int flags = MessageHeader.NO_FLAG;
                if (header.hasFlag(MessageHeader.MESSAGE_IS_SYNC_FLAG)) {
                    flags |= MessageHeader.MESSAGE_IS_SYNC_FLAG;
                }
                // A header that fails validation is refused before any payload is decoded or the
                // implementation is touched.
                if (!header.validateHeader(flags)) return false;
                switch(header.getType()) {
                    case NOTIFY_CONTENT_WITH_CERTIFICATE_ERRORS_RAN_ORDINAL: {
                        // The decoded struct has no fields and is discarded, but decoding still
                        // runs, so a payload whose data header does not validate throws
                        // DeserializationException and the call is refused.
                        ContentSecurityNotifierNotifyContentWithCertificateErrorsRanParams.deserialize(messageWithHeader.getPayload());
                        getImpl().notifyContentWithCertificateErrorsRan();
                        return true;
                    }
                    case NOTIFY_CONTENT_WITH_CERTIFICATE_ERRORS_DISPLAYED_ORDINAL: {
                        ContentSecurityNotifierNotifyContentWithCertificateErrorsDisplayedParams.deserialize(messageWithHeader.getPayload());
                        getImpl().notifyContentWithCertificateErrorsDisplayed();
                        return true;
                    }
                    case NOTIFY_INSECURE_CONTENT_RAN_ORDINAL: {
                        // Both URLs are read as non-nullable pointers, so the implementation
                        // receives the two decoded Url objects exactly as sent, in the order
                        // insecure URL, then main resource URL.
                        ContentSecurityNotifierNotifyInsecureContentRanParams data = ContentSecurityNotifierNotifyInsecureContentRanParams.deserialize(messageWithHeader.getPayload());
                        getImpl().notifyInsecureContentRan(data.insecureURL, data.mainResourceURL);
                        return true;
                    }
                    // Run-or-close-pipe control message.
                    case InterfaceControlMessagesConstants.RUN_OR_CLOSE_PIPE_MESSAGE_ID:
                        // The run-or-close-pipe control message is handled by the shared helper
                        // with MANAGER and never reaches the implementation.
                        return InterfaceControlMessagesHelper.handleRunOrClosePipe(MANAGER, messageWithHeader);
                    // Any other type, including an ordinal not listed above, returns false.
                    default:
                        return false;
                }
            } catch (DeserializationException e) {
                // Decoding errors are printed to standard error and reported as false instead of
                // being thrown out of accept.
                System.err.println(e.toString());
                return false;
            }
        }

        /**
         * Entry point for messages that expect a reply. None of the three notification ordinals is
         * handled here, so they fall to default and return false; only the run control message is
         * served.
         */
        @Override
        public boolean acceptWithResponder(Message message, MessageReceiver receiver) {
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                MessageHeader header = messageWithHeader.getHeader();
                // Here the expects-response flag is required, and the sync flag is added when the
                // header carries it.
                int flags = MessageHeader.MESSAGE_EXPECTS_RESPONSE_FLAG;
                if (header.hasFlag(MessageHeader.MESSAGE_IS_SYNC_FLAG)) {
                    flags |= MessageHeader.MESSAGE_IS_SYNC_FLAG;
                }
                if (!header.validateHeader(flags)) return false;
                switch(header.getType()) {
                    // Run control message.
                    case InterfaceControlMessagesConstants.RUN_MESSAGE_ID:
                        // The helper receives the core and the responder so that it can build and
                        // send the control reply itself.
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
     * Sending end: each method builds a new params struct, serializes it with the proxy handler's
     * core under a header holding the method ordinal, and passes it to accept, so the call returns
     * without waiting for anything.
     */
    static final class Proxy extends Interface.AbstractProxy implements ContentSecurityNotifier.Proxy {
        Proxy(Core core, MessageReceiverWithResponder messageReceiver) {
            super(core, messageReceiver);
        }

        @Override
        public void notifyContentWithCertificateErrorsRan() {
            ContentSecurityNotifierNotifyContentWithCertificateErrorsRanParams _message = new ContentSecurityNotifierNotifyContentWithCertificateErrorsRanParams();
            // The one-argument MessageHeader carries only the ordinal and no expects-response
            // flag, which is the flag set Stub.accept validates against.
            getProxyHandler().getMessageReceiver().accept(_message.serializeWithHeader(getProxyHandler().getCore(), new MessageHeader(NOTIFY_CONTENT_WITH_CERTIFICATE_ERRORS_RAN_ORDINAL)));
        }

        @Override
        public void notifyContentWithCertificateErrorsDisplayed() {
            ContentSecurityNotifierNotifyContentWithCertificateErrorsDisplayedParams _message = new ContentSecurityNotifierNotifyContentWithCertificateErrorsDisplayedParams();
            getProxyHandler().getMessageReceiver().accept(_message.serializeWithHeader(getProxyHandler().getCore(), new MessageHeader(NOTIFY_CONTENT_WITH_CERTIFICATE_ERRORS_DISPLAYED_ORDINAL)));
        }

        @Override
        public void notifyInsecureContentRan(Url insecureURL, Url mainResourceURL) {
            ContentSecurityNotifierNotifyInsecureContentRanParams _message = new ContentSecurityNotifierNotifyInsecureContentRanParams();
            // The Url objects are stored as given and encoded by serializeWithHeader on the next
            // statement, so the message holds their contents as of that moment.
            _message.insecureURL = insecureURL;
            _message.mainResourceURL = mainResourceURL;
            getProxyHandler().getMessageReceiver().accept(_message.serializeWithHeader(getProxyHandler().getCore(), new MessageHeader(NOTIFY_INSECURE_CONTENT_RAN_ORDINAL)));
        }
    }

    /**
     * Wire struct for the first notification. It has no fields, so its whole size is the 8-byte
     * data header; that is why STRUCT_SIZE and the only VERSION_ARRAY entry are both 8, with
     * version 0.
     */
    static final class ContentSecurityNotifierNotifyContentWithCertificateErrorsRanParams extends Struct {
        private static final int STRUCT_SIZE = 8;
        /**
         * VERSION_ARRAY lists each accepted size and version pair; decode validates an incoming
         * data header against it, and encode writes entry 0.
         */
        private static final DataHeader[] VERSION_ARRAY = {new DataHeader(8, 0)};
        private static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];

        /**
         * The private constructor keeps whatever version was read from the wire; the public one
         * below uses 0 for messages built locally.
         */
        private ContentSecurityNotifierNotifyContentWithCertificateErrorsRanParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public ContentSecurityNotifierNotifyContentWithCertificateErrorsRanParams() {
            this(0);
        }

        public static ContentSecurityNotifierNotifyContentWithCertificateErrorsRanParams deserialize(Message message) {
            return decode(new Decoder(message));
        }

        /**
         * Raw bytes are wrapped in a Message with an empty handle list before decoding.
         */
        public static ContentSecurityNotifierNotifyContentWithCertificateErrorsRanParams deserialize(ByteBuffer data) {
            return deserialize(new Message(data, new ArrayList<>()));
        }

        /**
         * A null decoder yields null instead of an exception. The stack depth is raised before
         * reading and lowered in finally, so it returns to its old value even when header
         * validation throws.
         */
        public static ContentSecurityNotifierNotifyContentWithCertificateErrorsRanParams decode(Decoder decoder) {
            if (decoder == null) {
                return null;
            }
            decoder.increaseStackDepth();
            ContentSecurityNotifierNotifyContentWithCertificateErrorsRanParams result;
            try {
                DataHeader mainDataHeader = decoder.readAndValidateDataHeader(VERSION_ARRAY);
                // The version comes from the incoming data header, not from a constant, so the
                // built struct records what the sender declared.
                int elementsOrVersion = mainDataHeader.elementsOrVersion;
                result = new ContentSecurityNotifierNotifyContentWithCertificateErrorsRanParams(elementsOrVersion);
            } finally {
                decoder.decreaseStackDepth();
            }
            return result;
        }

        /**
         * Writes only the data header; the encoder it returns is not kept because no fields
         * follow.
         */
        @Override
        protected final void encode(Encoder encoder) {
            encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
        }
    }

    /**
     * Same empty 8-byte layout as the previous params struct, used for the second notification's
     * ordinal.
     */
    static final class ContentSecurityNotifierNotifyContentWithCertificateErrorsDisplayedParams extends Struct {
        private static final int STRUCT_SIZE = 8;
        private static final DataHeader[] VERSION_ARRAY = {new DataHeader(8, 0)};
        private static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];

        private ContentSecurityNotifierNotifyContentWithCertificateErrorsDisplayedParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public ContentSecurityNotifierNotifyContentWithCertificateErrorsDisplayedParams() {
            this(0);
        }

        public static ContentSecurityNotifierNotifyContentWithCertificateErrorsDisplayedParams deserialize(Message message) {
            return decode(new Decoder(message));
        }

        public static ContentSecurityNotifierNotifyContentWithCertificateErrorsDisplayedParams deserialize(ByteBuffer data) {
            return deserialize(new Message(data, new ArrayList<>()));
        }

        public static ContentSecurityNotifierNotifyContentWithCertificateErrorsDisplayedParams decode(Decoder decoder) {
            if (decoder == null) {
                return null;
            }
            decoder.increaseStackDepth();
            ContentSecurityNotifierNotifyContentWithCertificateErrorsDisplayedParams result;
            try {
                DataHeader mainDataHeader = decoder.readAndValidateDataHeader(VERSION_ARRAY);
                int elementsOrVersion = mainDataHeader.elementsOrVersion;
                result = new ContentSecurityNotifierNotifyContentWithCertificateErrorsDisplayedParams(elementsOrVersion);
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
     * Wire struct for notifyInsecureContentRan: the 8-byte header, then two 8-byte pointer slots
     * at offsets 8 and 16, so 8 + 8 + 8 gives the 24-byte size.
     */
    static final class ContentSecurityNotifierNotifyInsecureContentRanParams extends Struct {
        private static final int STRUCT_SIZE = 24;
        private static final DataHeader[] VERSION_ARRAY = {new DataHeader(24, 0)};
        private static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];
        public Url insecureURL;
        public Url mainResourceURL;

        private ContentSecurityNotifierNotifyInsecureContentRanParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public ContentSecurityNotifierNotifyInsecureContentRanParams() {
            this(0);
        }

        public static ContentSecurityNotifierNotifyInsecureContentRanParams deserialize(Message message) {
            return decode(new Decoder(message));
        }

        public static ContentSecurityNotifierNotifyInsecureContentRanParams deserialize(ByteBuffer data) {
            return deserialize(new Message(data, new ArrayList<>()));
        }

        public static ContentSecurityNotifierNotifyInsecureContentRanParams decode(Decoder decoder) {
            if (decoder == null) {
                return null;
            }
            decoder.increaseStackDepth();
            ContentSecurityNotifierNotifyInsecureContentRanParams result;
            try {
                DataHeader mainDataHeader = decoder.readAndValidateDataHeader(VERSION_ARRAY);
                int elementsOrVersion = mainDataHeader.elementsOrVersion;
                result = new ContentSecurityNotifierNotifyInsecureContentRanParams(elementsOrVersion);
                // Fields are read in offset order. The false argument marks each pointer as
                // non-nullable, and Url.decode then reads the struct it points to.
                result.insecureURL = Url.decode(decoder.readPointer(8, false));
                result.mainResourceURL = Url.decode(decoder.readPointer(16, false));
            } finally {
                decoder.decreaseStackDepth();
            }
            return result;
        }

        /**
         * Offsets must mirror those in decode: swapping 8 and 16 here would swap the two URLs seen
         * by the receiver.
         */
        @Override
        protected final void encode(Encoder encoder) {
            Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
            encoder0.encode(this.insecureURL, 8, false);
            encoder0.encode(this.mainResourceURL, 16, false);
        }
    }
}
