/*
 * Connects the two methods of this client interface to a message pipe. Proxy builds a params
 * struct for each call, serializes it under that call's ordinal and posts it without expecting a
 * reply. Stub validates each incoming header, decodes the params chosen by ordinal and calls the
 * implementation. The bind call moves an observer endpoint across the pipe, so its params carry an
 * interface rather than plain data. MANAGER supplies the name and version used by both ends and by
 * the control-message helpers.
 */
package org.chromium.media.mojom;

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
import org.chromium.mojo.system.Handle;

class SpeechRecognitionClientBrowserInterface_Internal {
    public static final Interface.Manager<SpeechRecognitionClientBrowserInterface, SpeechRecognitionClientBrowserInterface.Proxy> MANAGER = new Interface.Manager<SpeechRecognitionClientBrowserInterface, SpeechRecognitionClientBrowserInterface.Proxy>() {
        @Override
        public String getName() { return "media.mojom.SpeechRecognitionClientBrowserInterface"; }

        // This is the version a RUN control query gets back through handleRun in
        // acceptWithResponder.
        @Override
        public int getVersion() { return 1; }

        @Override
        public Proxy buildProxy(Core core, MessageReceiverWithResponder messageReceiver) {
            return new Proxy(core, messageReceiver);
        }

        @Override
        public Stub buildStub(Core core, SpeechRecognitionClientBrowserInterface impl) {
            return new Stub(core, impl);
        }

        @Override
        public SpeechRecognitionClientBrowserInterface[] buildArray(int size) {
            return new SpeechRecognitionClientBrowserInterface[size];
        }
    };

    /**
     * Wire type values for the two calls. Proxy writes them into the header and Stub.accept
     * switches on them, so they must match on both ends.
     */
    private static final int BIND_SPEECH_RECOGNITION_BROWSER_OBSERVER_ORDINAL = 0;

    private static final int REMOVED_1_ORDINAL = 1;

    /**
     * Params for the bind call. It is 16 bytes: an 8-byte header plus an 8-byte interface slot,
     * which holds a handle and a version.
     */
    static final class SpeechRecognitionClientBrowserInterfaceBindSpeechRecognitionBrowserObserverParams extends Struct {
        private static final int STRUCT_SIZE = 16;
        private static final DataHeader[] VERSION_ARRAY = new DataHeader[]{new DataHeader(16, 0)};
        private static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];

        public SpeechRecognitionBrowserObserver observer;

        private SpeechRecognitionClientBrowserInterfaceBindSpeechRecognitionBrowserObserverParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public SpeechRecognitionClientBrowserInterfaceBindSpeechRecognitionBrowserObserverParams() {
            this(0);
        }

        public static SpeechRecognitionClientBrowserInterfaceBindSpeechRecognitionBrowserObserverParams deserialize(Message message) {
            return decode(new Decoder(message));
        }

        public static SpeechRecognitionClientBrowserInterfaceBindSpeechRecognitionBrowserObserverParams deserialize(ByteBuffer data) {
            // Wraps the bytes with an empty handle list. Stub uses the Message overload instead,
            // which keeps the handles received with the payload.
            return deserialize(new Message(data, new ArrayList<Handle>()));
        }

        public static SpeechRecognitionClientBrowserInterfaceBindSpeechRecognitionBrowserObserverParams decode(Decoder decoder0) {
            if (decoder0 == null) {
                return null;
            }
            decoder0.increaseStackDepth();
            SpeechRecognitionClientBrowserInterfaceBindSpeechRecognitionBrowserObserverParams result;
            try {
                DataHeader mainDataHeader = decoder0.readAndValidateDataHeader(VERSION_ARRAY);
                int elementsOrVersion = mainDataHeader.elementsOrVersion;
                result = new SpeechRecognitionClientBrowserInterfaceBindSpeechRecognitionBrowserObserverParams(elementsOrVersion);
                // Reads the interface at offset 8 and builds a proxy for it through the observer's
                // MANAGER. false makes a missing handle a decoding error rather than a null
                // observer.
                result.observer = decoder0.readServiceInterface(8, false, SpeechRecognitionBrowserObserver.MANAGER);
            } finally {
                decoder0.decreaseStackDepth();
            }
            return result;
        }

        @Override
        protected final void encode(Encoder encoder0) {
            Encoder encoder1 = encoder0.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
            // The observer's MANAGER lets the encoder turn the observer into a handle that can be
            // sent. false means a null observer cannot be encoded.
            encoder1.encode(this.observer, 8, false, SpeechRecognitionBrowserObserver.MANAGER);
        }
    }

    /**
     * Params for removed1. It carries no fields: 8 bytes, the header only.
     */
    static final class SpeechRecognitionClientBrowserInterfaceRemoved1Params extends Struct {
        private static final int STRUCT_SIZE = 8;
        private static final DataHeader[] VERSION_ARRAY = new DataHeader[]{new DataHeader(8, 0)};
        private static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];

        private SpeechRecognitionClientBrowserInterfaceRemoved1Params(int version) {
            super(STRUCT_SIZE, version);
        }

        public SpeechRecognitionClientBrowserInterfaceRemoved1Params() {
            this(0);
        }

        public static SpeechRecognitionClientBrowserInterfaceRemoved1Params deserialize(Message message) {
            return decode(new Decoder(message));
        }

        public static SpeechRecognitionClientBrowserInterfaceRemoved1Params deserialize(ByteBuffer data) {
            return deserialize(new Message(data, new ArrayList<Handle>()));
        }

        public static SpeechRecognitionClientBrowserInterfaceRemoved1Params decode(Decoder decoder0) {
            if (decoder0 == null) {
                return null;
            }
            decoder0.increaseStackDepth();
            SpeechRecognitionClientBrowserInterfaceRemoved1Params result;
            try {
                DataHeader mainDataHeader = decoder0.readAndValidateDataHeader(VERSION_ARRAY);
                int elementsOrVersion = mainDataHeader.elementsOrVersion;
                result = new SpeechRecognitionClientBrowserInterfaceRemoved1Params(elementsOrVersion);
            } finally {
                decoder0.decreaseStackDepth();
            }
            return result;
        }

        @Override
        protected final void encode(Encoder encoder0) {
            // Only the header is written. The returned encoder is not kept because there is no
            // body to fill.
            encoder0.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
        }
    }

    static final class Stub extends Interface.Stub<SpeechRecognitionClientBrowserInterface> {
        Stub(Core core, SpeechRecognitionClientBrowserInterface impl) {
            super(core, impl);
        }

        @Override
        public boolean accept(Message message) {
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
    
                MessageHeader header = messageWithHeader.getHeader();
    
                // Only one-way calls are accepted. A header that asks for a response fails
                // validation, while the sync bit is allowed.
                int flags = MessageHeader.NO_FLAG;
                if (header.hasFlag(MessageHeader.MESSAGE_IS_SYNC_FLAG)) {
                    flags = flags | MessageHeader.MESSAGE_IS_SYNC_FLAG;
                }
                if (!header.validateHeader(flags)) {
                    return false;
                }
    
                switch(header.getType()) {
                    // Interface control message: run or close pipe.
                    case InterfaceControlMessagesConstants.RUN_OR_CLOSE_PIPE_MESSAGE_ID:
                        // Control messages go to the shared helper with this interface's MANAGER,
                        // and its boolean becomes the result.
                        return InterfaceControlMessagesHelper.handleRunOrClosePipe(
                                SpeechRecognitionClientBrowserInterface_Internal.MANAGER, messageWithHeader);

                    case BIND_SPEECH_RECOGNITION_BROWSER_OBSERVER_ORDINAL:
                    {
                        SpeechRecognitionClientBrowserInterfaceBindSpeechRecognitionBrowserObserverParams data =
                                SpeechRecognitionClientBrowserInterfaceBindSpeechRecognitionBrowserObserverParams.deserialize(messageWithHeader.getPayload());
                        // The observer arrives as a proxy decoded from the handle in the payload
                        // and is passed on as it stands.
                        getImpl().bindSpeechRecognitionBrowserObserver(data.observer);
                        return true;
                    }

                    case REMOVED_1_ORDINAL:
                    {
                        // The payload is decoded only to validate it, and the result is discarded
                        // because removed1 takes no arguments. A malformed payload throws into the
                        // catch below and returns false, so removed1 is not called.
                        SpeechRecognitionClientBrowserInterfaceRemoved1Params.deserialize(messageWithHeader.getPayload());
                        getImpl().removed1();
                        return true;
                    }
                    default:
                        return false;
                }
            } catch (DeserializationException e) {
                // Decoding failures are logged to standard error and reported as false.
                System.err.println(e.toString());
                return false;
            }
        }

        @Override
        public boolean acceptWithResponder(Message message, MessageReceiver receiver) {
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
    
                MessageHeader header = messageWithHeader.getHeader();
    
                // Only the RUN control message is accepted on this path, since neither method has
                // a reply.
                int flags = MessageHeader.MESSAGE_EXPECTS_RESPONSE_FLAG;
                if (header.hasFlag(MessageHeader.MESSAGE_IS_SYNC_FLAG)) {
                    flags = flags | MessageHeader.MESSAGE_IS_SYNC_FLAG;
                }
                if (!header.validateHeader(flags)) {
                    return false;
                }
    
                switch(header.getType()) {
                    // Interface control message: run.
                    case InterfaceControlMessagesConstants.RUN_MESSAGE_ID:
                        return InterfaceControlMessagesHelper.handleRun(
                                getCore(), SpeechRecognitionClientBrowserInterface_Internal.MANAGER, messageWithHeader, receiver);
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
     * The sending end. Each method posts a one-way message and does not wait for a reply.
     */
    static final class Proxy extends Interface.AbstractProxy implements SpeechRecognitionClientBrowserInterface.Proxy {
        Proxy(Core core, MessageReceiverWithResponder messageReceiver) {
            super(core, messageReceiver);
        }

        @Override
        public void bindSpeechRecognitionBrowserObserver(SpeechRecognitionBrowserObserver observer) {
            SpeechRecognitionClientBrowserInterfaceBindSpeechRecognitionBrowserObserverParams _message = new SpeechRecognitionClientBrowserInterfaceBindSpeechRecognitionBrowserObserverParams();
            _message.observer = observer;
            // observer is stored on the params struct as it is, and it becomes a handle only when
            // serializeWithHeader encodes it.
            getProxyHandler().getMessageReceiver().accept(
                    _message.serializeWithHeader(
                            getProxyHandler().getCore(),
                            new MessageHeader(BIND_SPEECH_RECOGNITION_BROWSER_OBSERVER_ORDINAL)));
        }

        @Override
        public void removed1() {
            // Even with no arguments, a header-only struct is sent, so the peer's Stub finds a
            // well-formed payload to validate for ordinal 1.
            SpeechRecognitionClientBrowserInterfaceRemoved1Params _message = new SpeechRecognitionClientBrowserInterfaceRemoved1Params();
            getProxyHandler().getMessageReceiver().accept(
                    _message.serializeWithHeader(
                            getProxyHandler().getCore(),
                            new MessageHeader(REMOVED_1_ORDINAL)));
        }

    }
}
