/*
 * Mojo bindings for a date/time chooser with two calls: opening a dialog, which replies with a
 * success flag and a double, and closing it, which is one-way. Proxy serializes each call's params
 * struct behind a header typed with the call's ordinal and, for open, gives the pipe a
 * ForwardToCallback receiver that decodes the reply into the caller's callback. Stub validates the
 * header, decodes the params and calls the implementation, passing open a ProxyToResponder that
 * encodes the reply with the original request id. Both sides depend on the ordinals and struct
 * layouts defined here.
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

class DateTimeChooser_Internal {
    /**
     * Creates the Stub and Proxy for this interface and reports its name and version 0; both Stub
     * entry points hand it to the control-message helpers.
     */
    public static final Interface.Manager<DateTimeChooser, DateTimeChooser.Proxy> MANAGER =
            new Interface.Manager<DateTimeChooser, DateTimeChooser.Proxy>() {
                @Override
                public String getName() {
                    return "blink.mojom.DateTimeChooser";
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
                public Stub buildStub(Core core, DateTimeChooser impl) {
                    return new Stub(core, impl);
                }

                @Override
                public DateTimeChooser[] buildArray(int size) {
                    return new DateTimeChooser[size];
                }
            };

    /**
     * Ordinals become the message type in each header: 0 for open, 1 for close. Proxy writes them,
     * Stub switches on them and the reply reuses 0, so renumbering on one side alone breaks
     * dispatch.
     */
    private static final int OPEN_DATE_TIME_DIALOG_ORDINAL = 0;
    private static final int CLOSE_DATE_TIME_DIALOG_ORDINAL = 1;

    static final class Stub extends Interface.Stub<DateTimeChooser> {
        Stub(Core core, DateTimeChooser impl) {
            super(core, impl);
        }

        @Override
        public boolean accept(Message message) {
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                MessageHeader header = messageWithHeader.getHeader();
                // Expected flags carry the sync bit only when the header has it, and no
                // expects-response bit, since this path handles one-way messages.
                int flags = MessageHeader.NO_FLAG;
                if (header.hasFlag(MessageHeader.MESSAGE_IS_SYNC_FLAG)) {
                    flags |= MessageHeader.MESSAGE_IS_SYNC_FLAG;
                }
                if (!header.validateHeader(flags)) return false;
                switch(header.getType()) {
                    // Close carries an empty params struct, but it is still decoded so a malformed
                    // payload throws and is rejected before the implementation is called.
                    case CLOSE_DATE_TIME_DIALOG_ORDINAL: {
                        DateTimeChooserCloseDateTimeDialogParams.deserialize(messageWithHeader.getPayload());
                        getImpl().closeDateTimeDialog();
                        return true;
                    }
                    // Run-or-close-pipe control message.
                    case InterfaceControlMessagesConstants.RUN_OR_CLOSE_PIPE_MESSAGE_ID:
                        return InterfaceControlMessagesHelper.handleRunOrClosePipe(MANAGER, messageWithHeader);
                    // Open arriving here returns false because it needs a responder, as does any
                    // unknown ordinal.
                    default:
                        return false;
                }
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
                // This path requires the expects-response flag, again copying the sync bit from
                // the header.
                int flags = MessageHeader.MESSAGE_EXPECTS_RESPONSE_FLAG;
                if (header.hasFlag(MessageHeader.MESSAGE_IS_SYNC_FLAG)) {
                    flags |= MessageHeader.MESSAGE_IS_SYNC_FLAG;
                }
                if (!header.validateHeader(flags)) return false;
                switch(header.getType()) {
                    case OPEN_DATE_TIME_DIALOG_ORDINAL: {
                        DateTimeChooserOpenDateTimeDialogParams data =
                                DateTimeChooserOpenDateTimeDialogParams.deserialize(messageWithHeader.getPayload());
                        // The responder keeps the core, the reply receiver and this request's id,
                        // so whenever the implementation answers, the reply still matches this
                        // request.
                        getImpl().openDateTimeDialog(data.value, new DateTimeChooserOpenDateTimeDialogResponseParamsProxyToResponder(getCore(), receiver, header.getRequestId()));
                        return true;
                    }
                    // Run control message.
                    case InterfaceControlMessagesConstants.RUN_MESSAGE_ID:
                        // Run control messages also expect a reply, so they are handled here
                        // rather than in accept.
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

    static final class Proxy extends Interface.AbstractProxy implements DateTimeChooser.Proxy {
        Proxy(Core core, MessageReceiverWithResponder messageReceiver) {
            super(core, messageReceiver);
        }

        @Override
        public void openDateTimeDialog(DateTimeDialogValue value, DateTimeChooser.OpenDateTimeDialog_Response callback) {
            DateTimeChooserOpenDateTimeDialogParams _message = new DateTimeChooserOpenDateTimeDialogParams();
            _message.value = value;
            // Sent through acceptWithResponder with the expects-response flag; the reply is routed
            // to a ForwardToCallback wrapping the caller's callback rather than returned here.
            getProxyHandler().getMessageReceiver().acceptWithResponder(_message.serializeWithHeader(getProxyHandler().getCore(), new MessageHeader(OPEN_DATE_TIME_DIALOG_ORDINAL, MessageHeader.MESSAGE_EXPECTS_RESPONSE_FLAG, 0)), new DateTimeChooserOpenDateTimeDialogResponseParamsForwardToCallback(callback));
        }

        @Override
        public void closeDateTimeDialog() {
            DateTimeChooserCloseDateTimeDialogParams _message = new DateTimeChooserCloseDateTimeDialogParams();
            // One-way: a header with only the close ordinal, sent via accept with no responder, so
            // the caller gets no completion signal.
            getProxyHandler().getMessageReceiver().accept(_message.serializeWithHeader(getProxyHandler().getCore(), new MessageHeader(CLOSE_DATE_TIME_DIALOG_ORDINAL)));
        }
    }

    /**
     * Receiving-side responder that turns the implementation's answer into a reply message on the
     * receiver the request came from.
     */
    static class DateTimeChooserOpenDateTimeDialogResponseParamsProxyToResponder implements DateTimeChooser.OpenDateTimeDialog_Response {
        private final Core mCore;

        private final MessageReceiver mMessageReceiver;

        private final long mRequestId;

        DateTimeChooserOpenDateTimeDialogResponseParamsProxyToResponder(Core core, MessageReceiver messageReceiver, long requestId) {
            mCore = core;
            mMessageReceiver = messageReceiver;
            mRequestId = requestId;
        }

        /**
         * Called by the implementation with its result; each call encodes and sends one reply
         * message.
         */
        @Override
        public void call(boolean success, double dialogValue) {
            DateTimeChooserOpenDateTimeDialogResponseParams _response = new DateTimeChooserOpenDateTimeDialogResponseParams();
            _response.success = success;
            _response.dialogValue = dialogValue;
            // The reply reuses the open ordinal, sets the is-response flag and echoes the stored
            // request id; the peer's ForwardToCallback checks the ordinal and flag.
            ServiceMessage _message = _response.serializeWithHeader(mCore, new MessageHeader(OPEN_DATE_TIME_DIALOG_ORDINAL, MessageHeader.MESSAGE_IS_RESPONSE_FLAG, mRequestId));
            mMessageReceiver.accept(_message);
        }
    }

    /**
     * Calling-side receiver for the open reply; it holds only the caller's callback.
     */
    static class DateTimeChooserOpenDateTimeDialogResponseParamsForwardToCallback extends SideEffectFreeCloseable implements MessageReceiver {
        private final DateTimeChooser.OpenDateTimeDialog_Response mCallback;

        DateTimeChooserOpenDateTimeDialogResponseParamsForwardToCallback(DateTimeChooser.OpenDateTimeDialog_Response callback) {
            mCallback = callback;
        }

        @Override
        public boolean accept(Message message) {
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                // A reply with a different type or without the is-response flag returns false and
                // the callback is not invoked.
                if (!messageWithHeader.getHeader().validateHeader(OPEN_DATE_TIME_DIALOG_ORDINAL, MessageHeader.MESSAGE_IS_RESPONSE_FLAG)) {
                    return false;
                }
                // The payload is decoded into the response struct and its two fields are passed to
                // the callback in order.
                DateTimeChooserOpenDateTimeDialogResponseParams response = DateTimeChooserOpenDateTimeDialogResponseParams.deserialize(messageWithHeader.getPayload());
                mCallback.call(response.success, response.dialogValue);
                return true;
            } catch (DeserializationException e) {
                return false;
            }
        }
    }

    static final class DateTimeChooserOpenDateTimeDialogParams extends Struct {
        /**
         * 16 bytes: the 8-byte header plus one 8-byte pointer to the DateTimeDialogValue at offset
         * 8.
         */
        private static final int STRUCT_SIZE = 16;
        private static final DataHeader[] VERSION_ARRAY = {new DataHeader(16, 0)};
        private static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];
        public DateTimeDialogValue value;

        private DateTimeChooserOpenDateTimeDialogParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public DateTimeChooserOpenDateTimeDialogParams() {
            this(0);
        }

        /**
         * Both deserialize overloads funnel into decode; the ByteBuffer form wraps the bytes in a
         * Message with an empty handle list.
         */
        public static DateTimeChooserOpenDateTimeDialogParams deserialize(Message message) {
            return decode(new Decoder(message));
        }

        public static DateTimeChooserOpenDateTimeDialogParams deserialize(ByteBuffer data) {
            return deserialize(new Message(data, new ArrayList<>()));
        }

        public static DateTimeChooserOpenDateTimeDialogParams decode(Decoder decoder) {
            if (decoder == null) {
                return null;
            }
            decoder.increaseStackDepth();
            DateTimeChooserOpenDateTimeDialogParams result;
            try {
                DataHeader mainDataHeader = decoder.readAndValidateDataHeader(VERSION_ARRAY);
                int elementsOrVersion = mainDataHeader.elementsOrVersion;
                result = new DateTimeChooserOpenDateTimeDialogParams(elementsOrVersion);
                // The false flag marks the pointer as not nullable, matching encode at the same
                // offset.
                result.value = DateTimeDialogValue.decode(decoder.readPointer(8, false));
            } finally {
                decoder.decreaseStackDepth();
            }
            return result;
        }

        @Override
        protected final void encode(Encoder encoder) {
            Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
            encoder0.encode(this.value, 8, false);
        }
    }

    static final class DateTimeChooserOpenDateTimeDialogResponseParams extends Struct {
        /**
         * 24 bytes: header at 0 to 7, the boolean as bit 0 of byte 8, then the double at offset
         * 16, its 8-byte alignment leaving bytes 9 to 15 unused.
         */
        private static final int STRUCT_SIZE = 24;
        private static final DataHeader[] VERSION_ARRAY = {new DataHeader(24, 0)};
        private static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];
        public boolean success;
        public double dialogValue;

        private DateTimeChooserOpenDateTimeDialogResponseParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public DateTimeChooserOpenDateTimeDialogResponseParams() {
            this(0);
        }

        public static DateTimeChooserOpenDateTimeDialogResponseParams deserialize(Message message) {
            return decode(new Decoder(message));
        }

        public static DateTimeChooserOpenDateTimeDialogResponseParams deserialize(ByteBuffer data) {
            return deserialize(new Message(data, new ArrayList<>()));
        }

        public static DateTimeChooserOpenDateTimeDialogResponseParams decode(Decoder decoder) {
            if (decoder == null) {
                return null;
            }
            decoder.increaseStackDepth();
            DateTimeChooserOpenDateTimeDialogResponseParams result;
            try {
                DataHeader mainDataHeader = decoder.readAndValidateDataHeader(VERSION_ARRAY);
                int elementsOrVersion = mainDataHeader.elementsOrVersion;
                result = new DateTimeChooserOpenDateTimeDialogResponseParams(elementsOrVersion);
                // Offsets and bit index must match encode exactly: success at byte 8 bit 0 and
                // dialogValue at 16.
                result.success = decoder.readBoolean(8, 0);
                result.dialogValue = decoder.readDouble(16);
            } finally {
                decoder.decreaseStackDepth();
            }
            return result;
        }

        @Override
        protected final void encode(Encoder encoder) {
            Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
            encoder0.encode(this.success, 8, 0);
            encoder0.encode(this.dialogValue, 16);
        }
    }

    static final class DateTimeChooserCloseDateTimeDialogParams extends Struct {
        /**
         * Only the 8-byte header, since close has no arguments.
         */
        private static final int STRUCT_SIZE = 8;
        private static final DataHeader[] VERSION_ARRAY = {new DataHeader(8, 0)};
        private static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];

        private DateTimeChooserCloseDateTimeDialogParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public DateTimeChooserCloseDateTimeDialogParams() {
            this(0);
        }

        public static DateTimeChooserCloseDateTimeDialogParams deserialize(Message message) {
            return decode(new Decoder(message));
        }

        public static DateTimeChooserCloseDateTimeDialogParams deserialize(ByteBuffer data) {
            return deserialize(new Message(data, new ArrayList<>()));
        }

        public static DateTimeChooserCloseDateTimeDialogParams decode(Decoder decoder) {
            if (decoder == null) {
                return null;
            }
            decoder.increaseStackDepth();
            DateTimeChooserCloseDateTimeDialogParams result;
            try {
                DataHeader mainDataHeader = decoder.readAndValidateDataHeader(VERSION_ARRAY);
                int elementsOrVersion = mainDataHeader.elementsOrVersion;
                // Nothing to read after the header, so decoding only validates it and records the
                // version.
                result = new DateTimeChooserCloseDateTimeDialogParams(elementsOrVersion);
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
}
