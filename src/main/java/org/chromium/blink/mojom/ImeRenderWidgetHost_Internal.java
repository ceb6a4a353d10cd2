/*
 * Binds the ImeRenderWidgetHost interface to Mojo messages in both directions. MANAGER builds a
 * Proxy for callers and a Stub around an implementation. The Proxy puts the cursor anchor info
 * into a params struct, serializes it under a header carrying ordinal 0, and sends it without
 * waiting for a reply. The Stub validates each incoming header, decodes the same params struct and
 * calls the implementation, or passes interface control messages to the shared helper. Both sides
 * must agree on the ordinal and the 16-byte struct layout for a message to be dispatched.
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

class ImeRenderWidgetHost_Internal {

    /**
     * Reports the interface name and version 0 to the bindings layer, and creates proxies, stubs
     * and typed arrays on request.
     */
    public static final Interface.Manager<ImeRenderWidgetHost, ImeRenderWidgetHost.Proxy> MANAGER =
            new Interface.Manager<ImeRenderWidgetHost, ImeRenderWidgetHost.Proxy>() {

                @Override
                public String getName() {
                    return "blink.mojom.ImeRenderWidgetHost";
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
                public Stub buildStub(Core core, ImeRenderWidgetHost impl) {
                    return new Stub(core, impl);
                }

                @Override
                public ImeRenderWidgetHost[] buildArray(int size) {
                    return new ImeRenderWidgetHost[size];
                }
            };
    /**
     * The Proxy writes this message type id into the header, and the Stub switches on it, so both
     * sides must use the same value.
     */
    private static final int UPDATE_CURSOR_ANCHOR_INFO_ORDINAL = 0;

    static final class Proxy extends Interface.AbstractProxy implements ImeRenderWidgetHost.Proxy {

        Proxy(Core core, MessageReceiverWithResponder messageReceiver) {
            super(core, messageReceiver);
        }

        @Override
        public void updateCursorAnchorInfo(
                InputCursorAnchorInfo cursorAnchorInfo) {


            // The argument is placed in a fresh params struct so it can be serialized with that
            // struct's fixed layout.
            ImeRenderWidgetHostUpdateCursorAnchorInfoParams _message = new ImeRenderWidgetHostUpdateCursorAnchorInfoParams();

            _message.cursorAnchorInfo = cursorAnchorInfo;

            // The message goes through accept with a plain header, without the expects-response
            // flag, so no reply is awaited.
            getProxyHandler().getMessageReceiver()
                    .accept(_message.serializeWithHeader(
                            getProxyHandler().getCore(),
                            new MessageHeader(UPDATE_CURSOR_ANCHOR_INFO_ORDINAL)));

        }
    }

    static final class Stub extends Interface.Stub<ImeRenderWidgetHost> {

        Stub(Core core, ImeRenderWidgetHost impl) {
            super(core, impl);
        }

        /**
         * Handles messages that need no reply. It returns false for a header that fails
         * validation, an unknown type, or a payload that fails to decode.
         */
        @Override
        public boolean accept(Message message) {
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                MessageHeader header = messageWithHeader.getHeader();
                // validateHeader compares the header against these expected flags. Starting from
                // no flags means a message that expects a response is rejected here, because such
                // messages belong to acceptWithResponder.
                int flags = MessageHeader.NO_FLAG;
                // Flag 4 (sync) is tolerated if present.
                if (header.hasFlag(MessageHeader.MESSAGE_IS_SYNC_FLAG)) {
                    flags |= MessageHeader.MESSAGE_IS_SYNC_FLAG;
                }
                if (!header.validateHeader(flags)) {
                    return false;
                }
                switch(header.getType()) {
                    case UPDATE_CURSOR_ANCHOR_INFO_ORDINAL: {

                        // The payload is decoded with the same struct layout the Proxy encoded. A
                        // malformed payload throws DeserializationException, which the catch below
                        // handles.
                        ImeRenderWidgetHostUpdateCursorAnchorInfoParams data =

                         ImeRenderWidgetHostUpdateCursorAnchorInfoParams.deserialize(messageWithHeader.getPayload());

                        // The implementation is called only after a successful decode, and the
                        // message is then reported as handled.
                        getImpl().updateCursorAnchorInfo(data.cursorAnchorInfo);
                        return true;
                    }
                    // Interface control message: run or close pipe.
                    case InterfaceControlMessagesConstants.RUN_OR_CLOSE_PIPE_MESSAGE_ID:
                        return InterfaceControlMessagesHelper.handleRunOrClosePipe(
                                ImeRenderWidgetHost_Internal.MANAGER, messageWithHeader);
                    default:
                        return false;
                }
            } catch (DeserializationException e) {
                // A decode error is printed to standard error and reported as unhandled by
                // returning false, not rethrown.
                System.err.println(e.toString());
                return false;
            }
        }

        @Override
        public boolean acceptWithResponder(Message message, MessageReceiver responder) {
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                MessageHeader header = messageWithHeader.getHeader();
                // Flag 1: the message expects a response.
                int flags = MessageHeader.MESSAGE_EXPECTS_RESPONSE_FLAG;
                if (header.hasFlag(MessageHeader.MESSAGE_IS_SYNC_FLAG)) {
                    flags |= MessageHeader.MESSAGE_IS_SYNC_FLAG;
                }
                if (!header.validateHeader(flags)) {
                    return false;
                }
                switch(header.getType()) {
                    // Interface control message: run.
                    case InterfaceControlMessagesConstants.RUN_MESSAGE_ID:
                        // The helper gets the responder so it can answer the control query.
                        return InterfaceControlMessagesHelper.handleRun(this.getCore(),
                                ImeRenderWidgetHost_Internal.MANAGER, messageWithHeader,
                                responder);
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
     * Wire form of the updateCursorAnchorInfo arguments: a 16-byte struct made of the 8-byte data
     * header followed by one 8-byte pointer to the nested InputCursorAnchorInfo.
     */
    static final class ImeRenderWidgetHostUpdateCursorAnchorInfoParams extends Struct {

        private static final int STRUCT_SIZE = 16;
        /**
         * Only version 0 is listed, and readAndValidateDataHeader checks incoming headers against
         * this array.
         */
        private static final DataHeader[] VERSION_ARRAY = new DataHeader[] {new DataHeader(16, 0)};
        private static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];
        public InputCursorAnchorInfo cursorAnchorInfo;

        /**
         * Decoding keeps the version from the incoming header, while instances built for sending
         * use 0.
         */
        private ImeRenderWidgetHostUpdateCursorAnchorInfoParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public ImeRenderWidgetHostUpdateCursorAnchorInfoParams() {
            this(0);
        }

        public static ImeRenderWidgetHostUpdateCursorAnchorInfoParams deserialize(Message message) {
            return decode(new Decoder(message));
        }

        public static ImeRenderWidgetHostUpdateCursorAnchorInfoParams deserialize(ByteBuffer data) {
            // The raw bytes are wrapped in a Message with an empty handle list before decoding.
            return deserialize(new Message(data, new ArrayList<>()));
        }

        @SuppressWarnings("unchecked")
        public static ImeRenderWidgetHostUpdateCursorAnchorInfoParams decode(Decoder decoder0) {
            // A null decoder yields a null struct instead of an exception.
            if (decoder0 == null) {
                return null;
            }
            // The depth is raised here and lowered in finally, so the count stays balanced even
            // when a read throws.
            decoder0.increaseStackDepth();
            ImeRenderWidgetHostUpdateCursorAnchorInfoParams result;
            try {
                DataHeader mainDataHeader = decoder0.readAndValidateDataHeader(VERSION_ARRAY);
                int mainDataVersion = mainDataHeader.elementsOrVersion;
                result = new ImeRenderWidgetHostUpdateCursorAnchorInfoParams(mainDataVersion);

                {
                    // Reads the pointer at offset 8, right after the data header. Passing false
                    // means a null pointer is rejected instead of being decoded as null.
                    Decoder decoder1 = decoder0.readPointer(8, false);
                    result.cursorAnchorInfo = InputCursorAnchorInfo.decode(decoder1);
                }
            } finally {
                decoder0.decreaseStackDepth();
            }

            return result;
        }

        @Override
        protected final void encode(Encoder encoder) {
            // Writes the version-0 header and then the field at offset 8, mirroring decode.
            // Because nullable is false, a null cursorAnchorInfo fails to serialize.
            Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
            encoder0.encode(this.cursorAnchorInfo, 8, false);
        }
    }
}
