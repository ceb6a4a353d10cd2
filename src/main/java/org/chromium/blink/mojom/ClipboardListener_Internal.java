/*
 * Carries a one-way clipboard change notification across a message pipe. The Proxy turns each
 * onClipboardDataChanged call into a message with ordinal 0 and an empty params struct, then hands
 * it to its receiver. On the far side the Stub validates the header, decodes that struct and calls
 * the implementation's onClipboardDataChanged. Both sides share MANAGER, which gives the interface
 * name, reports version 0 and builds proxies, stubs and arrays. Messages that expect a response
 * are served only for the interface control run request, since no listener method replies.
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

class ClipboardListener_Internal {
    /**
     * Shared entry point for this interface: buildProxy and buildStub pair a Core with the Proxy
     * and Stub below, and Stub passes this object to the control-message helpers.
     */
    public static final Interface.Manager<ClipboardListener, ClipboardListener.Proxy> MANAGER = new Interface.Manager<ClipboardListener, ClipboardListener.Proxy>() {
        @Override
        public String getName() {
            return "blink.mojom.ClipboardListener";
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
        public Stub buildStub(Core core, ClipboardListener impl) {
            return new Stub(core, impl);
        }

        @Override
        public ClipboardListener[] buildArray(int size) {
            return new ClipboardListener[size];
        }
    };

    /**
     * Message type for onClipboardDataChanged: Proxy writes it into the header and Stub's accept
     * switches on it, so both sides must agree on the value.
     */
    private static final int ON_CLIPBOARD_DATA_CHANGED_ORDINAL = 0;

    /**
     * Parameter struct for a call with no arguments: it holds only the 8-byte data header, so
     * encoding writes a header and decoding reads one and keeps its version field.
     */
    static final class ClipboardListenerOnClipboardDataChangedParams extends Struct {
        private static final int STRUCT_SIZE = 8;
        /**
         * Only one entry is listed, size 8 at version 0, and readAndValidateDataHeader checks
         * incoming headers against this array.
         */
        private static final DataHeader[] VERSION_ARRAY = new DataHeader[]{new DataHeader(8, 0)};
        private static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];

        private ClipboardListenerOnClipboardDataChangedParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public ClipboardListenerOnClipboardDataChangedParams() {
            this(0);
        }

        /**
         * Builds a Decoder over the whole message and delegates to decode.
         */
        public static ClipboardListenerOnClipboardDataChangedParams deserialize(Message message) {
            return decode(new Decoder(message));
        }

        /**
         * Similar to the method above, but deserializes from a |ByteBuffer| instance.
         */
        public static ClipboardListenerOnClipboardDataChangedParams deserialize(ByteBuffer data) {
            // Wraps the buffer in a Message with an empty handle list, since this struct carries
            // no handles.
            return deserialize(new Message(data, new ArrayList<>()));
        }

        public static ClipboardListenerOnClipboardDataChangedParams decode(Decoder decoder) {
            // A null decoder yields null instead of an exception.
            if (decoder == null) {
                return null;
            }
            // Depth is raised before reading and lowered in finally, so a header that fails
            // validation still leaves the decoder's depth balanced.
            decoder.increaseStackDepth();
            ClipboardListenerOnClipboardDataChangedParams result;
            try {
                DataHeader mainDataHeader = decoder.readAndValidateDataHeader(VERSION_ARRAY);
                int elementsOrVersion = mainDataHeader.elementsOrVersion;
                // The struct records the version field read from the header instead of assuming 0.
                result = new ClipboardListenerOnClipboardDataChangedParams(elementsOrVersion);
            } finally {
                decoder.decreaseStackDepth();
            }
            return result;
        }

        @Override
        protected final void encode(Encoder encoder) {
            // Only reserves and writes the header; there are no fields after it.
            encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
        }
    }

    static final class Proxy extends Interface.AbstractProxy implements ClipboardListener.Proxy {
        Proxy(Core core, MessageReceiverWithResponder messageReceiver) {
            super(core, messageReceiver);
        }

        @Override
        public void onClipboardDataChanged() {
            ClipboardListenerOnClipboardDataChangedParams message = new ClipboardListenerOnClipboardDataChangedParams();
            getProxyHandler().getMessageReceiver().accept(message.serializeWithHeader(getProxyHandler().getCore(), new MessageHeader(ON_CLIPBOARD_DATA_CHANGED_ORDINAL)));
        }
    }

    static final class Stub extends Interface.Stub<ClipboardListener> {
        Stub(Core core, ClipboardListener impl) {
            super(core, impl);
        }

        @Override
        public boolean accept(Message message) {
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                MessageHeader header = messageWithHeader.getHeader();
                // Starting from no flag and copying only the sync bit lets a sync header pass
                // while any other flag, such as expects-response, fails validation and the message
                // is refused.
                int flags = MessageHeader.NO_FLAG;
                if (header.hasFlag(MessageHeader.MESSAGE_IS_SYNC_FLAG))
                    flags |= MessageHeader.MESSAGE_IS_SYNC_FLAG;
                if (!header.validateHeader(flags))
                    return false;
                boolean handleRunOrClosePipe = false;
                switch (header.getType()) {
                    case ON_CLIPBOARD_DATA_CHANGED_ORDINAL: {
                        // Decoded only to check the payload: a malformed struct throws
                        // DeserializationException, caught below, before the implementation is
                        // called.
                        ClipboardListenerOnClipboardDataChangedParams.deserialize(messageWithHeader.getPayload());
                        getImpl().onClipboardDataChanged();
                        handleRunOrClosePipe = true;
                        break;
                    }
                    // Interface control message: run or close pipe.
                    case InterfaceControlMessagesConstants.RUN_OR_CLOSE_PIPE_MESSAGE_ID:
                        handleRunOrClosePipe = InterfaceControlMessagesHelper.handleRunOrClosePipe(MANAGER, messageWithHeader);
                        break;
                    default:
                        break;
                }
                return handleRunOrClosePipe;
            } catch (DeserializationException e) {
                // Decoding errors are printed to stderr and reported as false instead of
                // propagating.
                System.err.println(e.toString());
                return false;
            }
        }

        @Override
        public boolean acceptWithResponder(Message message, MessageReceiver receiver) {
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                MessageHeader header = messageWithHeader.getHeader();
                int flags = MessageHeader.MESSAGE_EXPECTS_RESPONSE_FLAG;
                if (header.hasFlag(MessageHeader.MESSAGE_IS_SYNC_FLAG))
                    flags |= MessageHeader.MESSAGE_IS_SYNC_FLAG;
                if (!header.validateHeader(flags))
                    return false;
                boolean handleRun = false;
                switch (header.getType()) {
                    // Interface control message: run.
                    case InterfaceControlMessagesConstants.RUN_MESSAGE_ID:
                        handleRun = InterfaceControlMessagesHelper.handleRun(getCore(), MANAGER, messageWithHeader, receiver);
                        break;
                    default:
                        break;
                }
                return handleRun;
            } catch (DeserializationException e) {
                System.err.println(e.toString());
                return false;
            }
        }
    }

    ClipboardListener_Internal() {}
}
