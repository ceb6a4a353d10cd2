/*
 * Converts TextSafetyModel calls to mojo messages and back. Proxy.startSession packs the session
 * request into a params struct, serializes it behind a header carrying START_SESSION_ORDINAL and
 * sends it one-way. Stub checks incoming headers, decodes that struct for the matching type id and
 * passes the request to the implementation. Control messages are routed to the shared helper
 * together with MANAGER. That same MANAGER builds proxies, stubs and arrays.
 */
package org.chromium.on_device_model.mojom;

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

class TextSafetyModel_Internal {
    /**
     * The Manager for TextSafetyModel. To use this class, you may need the following imports:
     * <pre>
     * {@code
     * import org.chromium.mojo.bindings.Interface.Manager;
     * import org.chromium.mojo.bindings.Interface.Proxy;
     * }
     * </pre>
     */
    public static final Interface.Manager<TextSafetyModel, TextSafetyModel.Proxy> MANAGER = new Interface.Manager<TextSafetyModel, TextSafetyModel.Proxy>() {


        @Override
        public String getName() {
            // Fully qualified mojom name; it has to match the name used by the peer's bindings for
            // the same interface.
            return "on_device_model.mojom.TextSafetyModel";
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
        public Stub buildStub(Core core, TextSafetyModel impl) {
            return new Stub(core, impl);
        }

        @Override
        public TextSafetyModel[] buildArray(int size) {
            // Typed array of the requested length, with every slot null.
            return new TextSafetyModel[size];
        }



    };

    /**
     * Type id shared by Proxy and Stub; changing it on one side only would make the other side
     * reject startSession.
     */
    private static final int START_SESSION_ORDINAL = 0;

    /**
     * Client side: startSession returns nothing, so it is sent with accept and never waits for a
     * reply.
     */
    static final class Proxy extends Interface.AbstractProxy implements TextSafetyModel.Proxy {
        Proxy(Core core, MessageReceiverWithResponder messageReceiver) {
            super(core, messageReceiver);
        }

        @Override
        public void startSession(InterfaceRequest<TextSafetySession> session) {


            // The request handle is moved into the params struct and encoded with it; the
            // receiving Stub decodes it under the same ordinal.
            TextSafetyModelStartSessionParams _message = new TextSafetyModelStartSessionParams();

            _message.session = session;

            getProxyHandler().getMessageReceiver().accept(
                    _message.serializeWithHeader(
                            getProxyHandler().getCore(),
                            new MessageHeader(START_SESSION_ORDINAL)));
        }

    }



    static final class Stub extends Interface.Stub<TextSafetyModel> {
        Stub(Core core, TextSafetyModel impl) {
            super(core, impl);
        }

        @Override
        public boolean accept(Message message) {
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                MessageHeader header = messageWithHeader.getHeader();
                // One-way calls must not ask for a reply; validateHeader compares the header with
                // these flags, so a message marked as expecting a response is refused.
                int flags = MessageHeader.NO_FLAG;
                // Keep the sync flag if the sender set it.
                if (header.hasFlag(MessageHeader.MESSAGE_IS_SYNC_FLAG)) {
                    flags |= MessageHeader.MESSAGE_IS_SYNC_FLAG;
                }
                if (!header.validateHeader(flags)) {
                    return false;
                }
                boolean result = false;
                // Type ids other than the control id and START_SESSION_ORDINAL reach default and
                // return false.
                switch(header.getType()) {
                    // Interface control message, answered by the shared helper instead of the
                    // implementation.
                    case InterfaceControlMessagesConstants.RUN_OR_CLOSE_PIPE_MESSAGE_ID:
                        result = InterfaceControlMessagesHelper.handleRunOrClosePipe(
                                TextSafetyModel_Internal.MANAGER, messageWithHeader);
                        break;

                    case START_SESSION_ORDINAL: {
                        // Decoding runs before the implementation is called, so a bad payload
                        // throws DeserializationException and startSession is never invoked.
                        TextSafetyModelStartSessionParams data =
                                TextSafetyModelStartSessionParams.deserialize(messageWithHeader.getPayload());


                        // The implementation receives the pipe request and is responsible for
                        // binding it to a TextSafetySession.
                        getImpl().startSession(data.session);
                        result = true;
                        break;
                    }

                    default:
                        break;
                }
                return result;

            } catch (DeserializationException e) {
                System.err.println(e.toString());
                return false;
            }
        }

        @Override
        public boolean acceptWithResponder(Message message, MessageReceiver receiver) {
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                MessageHeader header = messageWithHeader.getHeader();
                // Messages expecting a reply must carry this flag. startSession has no reply, so
                // only the control RUN message can succeed here.
                int flags = MessageHeader.MESSAGE_EXPECTS_RESPONSE_FLAG;
                // Keep the sync flag if the sender set it.
                if (header.hasFlag(MessageHeader.MESSAGE_IS_SYNC_FLAG)) {
                    flags |= MessageHeader.MESSAGE_IS_SYNC_FLAG;
                }
                if (!header.validateHeader(flags)) {
                    return false;
                }
                boolean result = false;
                switch(header.getType()) {
                    // Answered by the helper through receiver; all other type ids leave result
                    // false.
                    case InterfaceControlMessagesConstants.RUN_MESSAGE_ID:
                        result = InterfaceControlMessagesHelper.handleRun(
                                getCore(),
                                TextSafetyModel_Internal.MANAGER,
                                messageWithHeader,
                                receiver);
                    default:
                        break;
                }
                return result;

            } catch (DeserializationException e) {
                System.err.println(e.toString());
                return false;
            }
        }
    }


    /**
     * Payload of startSession: an 8-byte header followed by an 8-byte body that holds the request
     * handle inline at offset 8, for 16 bytes in all.
     */
    static final class TextSafetyModelStartSessionParams extends Struct {

        private static final int STRUCT_SIZE = 16;
        private static final DataHeader[] VERSION_ARRAY = new DataHeader[] {new DataHeader(16, 0)};
        private static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];
        public  InterfaceRequest<TextSafetySession> session;

        private TextSafetyModelStartSessionParams(int version) {
            super(STRUCT_SIZE, version);

        }
        public TextSafetyModelStartSessionParams() {
            this(0);
        }

        public static TextSafetyModelStartSessionParams deserialize(Message message) {
            return decode(new Decoder(message));
        }
        public static TextSafetyModelStartSessionParams deserialize(ByteBuffer data) {
            return deserialize(new Message(data, new ArrayList<>()));
        }

        /**
         * Returns null for a null decoder; otherwise it validates the header against the 16-byte,
         * version-0 entry and reads the handle, restoring stack depth in finally.
         */
        public static TextSafetyModelStartSessionParams decode(Decoder decoder0) {
            if (decoder0 == null) {
                return null;
            }
            decoder0.increaseStackDepth();
            TextSafetyModelStartSessionParams result;
            try {
                DataHeader mainDataHeader = decoder0.readAndValidateDataHeader(VERSION_ARRAY);
                int elementsOrVersion = mainDataHeader.elementsOrVersion;
                result = new TextSafetyModelStartSessionParams(elementsOrVersion);

            // The handle is read straight from offset 8 rather than through a nested pointer;
            // false makes it required.
            result.session = decoder0.readInterfaceRequest(8, false);
        }
        finally {
            decoder0.decreaseStackDepth();}
            return result;
        }


        @Override
        protected final void encode(Encoder encoder0) {
            Encoder encoder1 = encoder0.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);

        // Written at offset 8 as non-nullable, mirroring readInterfaceRequest in decode.
        encoder1.encode(session, 8, false);
    }


    }
}
