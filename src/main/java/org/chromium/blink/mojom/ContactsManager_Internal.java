/*
 * Connects callers and a ContactsManager implementation through one request, select, with ordinal
 * 0. On the calling side, Proxy packs six boolean options into ContactsManagerSelectParams, sends
 * them expecting a reply, and registers a ForwardToCallback receiver that decodes the reply and
 * hands the contacts array to the caller's callback. On the serving side, Stub validates each
 * incoming header, decodes the params and calls the implementation with a ProxyToResponder that
 * serializes the answer back under the original request id. Control messages go to
 * InterfaceControlMessagesHelper; anything else is refused by returning false.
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

class ContactsManager_Internal {
    /**
     * MANAGER ties the interface name and version 0 to factories for Proxy, Stub and arrays; the
     * stub also passes it to the control-message helper.
     */
    public static final Interface.Manager<ContactsManager, ContactsManager.Proxy> MANAGER =
            new Interface.Manager<ContactsManager, ContactsManager.Proxy>() {
                @Override
                public String getName() {
                    return "blink.mojom.ContactsManager";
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
                public Stub buildStub(Core core, ContactsManager impl) {
                    return new Stub(core, impl);
                }

                @Override
                public ContactsManager[] buildArray(int size) {
                    return new ContactsManager[size];
                }
            };

    /**
     * Ordinal 0 identifies select in the request header and is checked again on the reply, so both
     * ends must agree on it.
     */
    private static final int SELECT_ORDINAL = 0;

    /**
     * Receives messages for an implementation: accept serves messages that expect no reply and
     * acceptWithResponder serves those that need one. A false return means the message was not
     * handled.
     */
    static final class Stub extends Interface.Stub<ContactsManager> {
        Stub(Core core, ContactsManager impl) {
            super(core, impl);
        }

        @Override
        public boolean accept(Message message) {
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                MessageHeader header = messageWithHeader.getHeader();
                // The expected flags copy the sync bit from the header, so the sync bit alone
                // never changes the outcome of validateHeader; the remaining flags must fit a
                // message with no reply.
                int flags = MessageHeader.NO_FLAG;
                if (header.hasFlag(MessageHeader.MESSAGE_IS_SYNC_FLAG)) {
                    flags |= MessageHeader.MESSAGE_IS_SYNC_FLAG;
                }
                if (!header.validateHeader(flags)) return false;
                // Without a responder only the run-or-close-pipe control message is served; any
                // other type, select included, returns false.
                switch(header.getType()) {
                    // Run-or-close-pipe control message.
                    case InterfaceControlMessagesConstants.RUN_OR_CLOSE_PIPE_MESSAGE_ID:
                        return InterfaceControlMessagesHelper.handleRunOrClosePipe(MANAGER, messageWithHeader);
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
                // Here the expected flags start from expects-response, since select and the run
                // control message both answer through receiver.
                int flags = MessageHeader.MESSAGE_EXPECTS_RESPONSE_FLAG;
                if (header.hasFlag(MessageHeader.MESSAGE_IS_SYNC_FLAG)) {
                    flags |= MessageHeader.MESSAGE_IS_SYNC_FLAG;
                }
                if (!header.validateHeader(flags)) return false;
                switch(header.getType()) {
                    case SELECT_ORDINAL: {
                        // The params decode before the implementation is called, so a payload that
                        // fails to decode throws into the catch below and select is never invoked.
                        ContactsManagerSelectParams data =
                                ContactsManagerSelectParams.deserialize(messageWithHeader.getPayload());
                        // The responder captures the core, the receiver and the header's request
                        // id, so the implementation can answer later and the reply still pairs
                        // with this request.
                        getImpl().select(data.multiple, data.includeNames, data.includeEmails, data.includeTel, data.includeAddresses, data.includeIcons, new ContactsManagerSelectResponseParamsProxyToResponder(getCore(), receiver, header.getRequestId()));
                        return true;
                    }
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
     * Turns calls on ContactsManager into request messages sent through the proxy handler's
     * receiver.
     */
    static final class Proxy extends Interface.AbstractProxy implements ContactsManager.Proxy {
        Proxy(Core core, MessageReceiverWithResponder messageReceiver) {
            super(core, messageReceiver);
        }

        @Override
        public void select(boolean multiple, boolean includeNames, boolean includeEmails, boolean includeTel, boolean includeAddresses, boolean includeIcons, ContactsManager.Select_Response callback) {
            ContactsManagerSelectParams _message = new ContactsManagerSelectParams();
            _message.multiple = multiple;
            _message.includeNames = includeNames;
            _message.includeEmails = includeEmails;
            _message.includeTel = includeTel;
            _message.includeAddresses = includeAddresses;
            _message.includeIcons = includeIcons;
            // The header carries ordinal 0, the expects-response flag and request id 0; the
            // ForwardToCallback wrapper is the receiver the reply is delivered to.
            getProxyHandler().getMessageReceiver().acceptWithResponder(_message.serializeWithHeader(getProxyHandler().getCore(), new MessageHeader(SELECT_ORDINAL, MessageHeader.MESSAGE_EXPECTS_RESPONSE_FLAG, 0)), new ContactsManagerSelectResponseParamsForwardToCallback(callback));
        }
    }

    /**
     * Sends the implementation's answer for one select request: each call builds a response struct
     * and pushes it out as a single message.
     */
    static class ContactsManagerSelectResponseParamsProxyToResponder implements ContactsManager.Select_Response {
        private final Core mCore;

        private final MessageReceiver mMessageReceiver;

        /**
         * Request id copied from the incoming header; it is echoed in the reply header to pair the
         * reply with its request.
         */
        private final long mRequestId;

        ContactsManagerSelectResponseParamsProxyToResponder(Core core, MessageReceiver messageReceiver, long requestId) {
            mCore = core;
            mMessageReceiver = messageReceiver;
            mRequestId = requestId;
        }

        @Override
        public void call(ContactInfo[] contacts) {
            ContactsManagerSelectResponseParams _response = new ContactsManagerSelectResponseParams();
            _response.contacts = contacts;
            // The reply reuses ordinal 0 but sets the is-response flag instead of
            // expects-response.
            ServiceMessage _message = _response.serializeWithHeader(mCore, new MessageHeader(SELECT_ORDINAL, MessageHeader.MESSAGE_IS_RESPONSE_FLAG, mRequestId));
            mMessageReceiver.accept(_message);
        }
    }

    /**
     * Receives the reply to one select and forwards the decoded contacts to the caller's callback.
     */
    static class ContactsManagerSelectResponseParamsForwardToCallback extends SideEffectFreeCloseable implements MessageReceiver {
        private final ContactsManager.Select_Response mCallback;

        ContactsManagerSelectResponseParamsForwardToCallback(ContactsManager.Select_Response callback) {
            mCallback = callback;
        }

        @Override
        public boolean accept(Message message) {
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                // Anything that is not a response for ordinal 0 is refused before decoding, so the
                // callback only ever sees a select reply.
                if (!messageWithHeader.getHeader().validateHeader(SELECT_ORDINAL, MessageHeader.MESSAGE_IS_RESPONSE_FLAG)) {
                    return false;
                }
                ContactsManagerSelectResponseParams response = ContactsManagerSelectResponseParams.deserialize(messageWithHeader.getPayload());
                mCallback.call(response.contacts);
                return true;
            } catch (DeserializationException e) {
                return false;
            }
        }
    }

    /**
     * Wire layout: the 8-byte header, then one byte at offset 8 holding the six flags as bits 0 to
     * 5, padded to 16 bytes in total.
     */
    static final class ContactsManagerSelectParams extends Struct {
        private static final int STRUCT_SIZE = 16;
        private static final DataHeader[] VERSION_ARRAY = {new DataHeader(16, 0)};
        private static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];
        public boolean multiple;
        public boolean includeNames;
        public boolean includeEmails;
        public boolean includeTel;
        public boolean includeAddresses;
        public boolean includeIcons;

        private ContactsManagerSelectParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public ContactsManagerSelectParams() {
            this(0);
        }

        public static ContactsManagerSelectParams deserialize(Message message) {
            return decode(new Decoder(message));
        }

        public static ContactsManagerSelectParams deserialize(ByteBuffer data) {
            return deserialize(new Message(data, new ArrayList<>()));
        }

        public static ContactsManagerSelectParams decode(Decoder decoder) {
            if (decoder == null) {
                return null;
            }
            decoder.increaseStackDepth();
            ContactsManagerSelectParams result;
            try {
                DataHeader mainDataHeader = decoder.readAndValidateDataHeader(VERSION_ARRAY);
                int elementsOrVersion = mainDataHeader.elementsOrVersion;
                result = new ContactsManagerSelectParams(elementsOrVersion);
                // Bit indexes must match encode: multiple is bit 0 and includeIcons bit 5. For
                // example, with only multiple and includeTel set, bits 0 and 3 are on and the byte
                // at offset 8 holds 1 + 8 = 9.
                result.multiple = decoder.readBoolean(8, 0);
                result.includeNames = decoder.readBoolean(8, 1);
                result.includeEmails = decoder.readBoolean(8, 2);
                result.includeTel = decoder.readBoolean(8, 3);
                result.includeAddresses = decoder.readBoolean(8, 4);
                result.includeIcons = decoder.readBoolean(8, 5);
            } finally {
                decoder.decreaseStackDepth();
            }
            return result;
        }

        @Override
        protected final void encode(Encoder encoder) {
            Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
            encoder0.encode(this.multiple, 8, 0);
            encoder0.encode(this.includeNames, 8, 1);
            encoder0.encode(this.includeEmails, 8, 2);
            encoder0.encode(this.includeTel, 8, 3);
            encoder0.encode(this.includeAddresses, 8, 4);
            encoder0.encode(this.includeIcons, 8, 5);
        }
    }

    /**
     * Reply struct: the 8-byte header followed by one pointer at offset 8 to the contacts array,
     * 16 bytes in all.
     */
    static final class ContactsManagerSelectResponseParams extends Struct {
        private static final int STRUCT_SIZE = 16;
        private static final DataHeader[] VERSION_ARRAY = {new DataHeader(16, 0)};
        private static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];
        public ContactInfo[] contacts;

        private ContactsManagerSelectResponseParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public ContactsManagerSelectResponseParams() {
            this(0);
        }

        public static ContactsManagerSelectResponseParams deserialize(Message message) {
            return decode(new Decoder(message));
        }

        public static ContactsManagerSelectResponseParams deserialize(ByteBuffer data) {
            return deserialize(new Message(data, new ArrayList<>()));
        }

        public static ContactsManagerSelectResponseParams decode(Decoder decoder) {
            if (decoder == null) {
                return null;
            }
            decoder.increaseStackDepth();
            ContactsManagerSelectResponseParams result;
            try {
                DataHeader mainDataHeader = decoder.readAndValidateDataHeader(VERSION_ARRAY);
                int elementsOrVersion = mainDataHeader.elementsOrVersion;
                result = new ContactsManagerSelectResponseParams(elementsOrVersion);
                {
                    // Both the array pointer and each element pointer are read with false, marking
                    // them non-nullable; -1 asks for no fixed array length.
                    Decoder decoder1 = decoder.readPointer(8, false);
                    DataHeader si1 = decoder1.readDataHeaderForPointerArray(-1);
                    // For an array header, elementsOrVersion is the element count, which sizes the
                    // Java array before the loop fills it.
                    result.contacts = new ContactInfo[si1.elementsOrVersion];
                    for (int i1 = 0; i1 < si1.elementsOrVersion; ++i1) {
                        // Element pointers sit 8 bytes apart after the 8-byte array header: with
                        // three contacts they are at offsets 8, 16 and 24.
                        result.contacts[i1] = ContactInfo.decode(decoder1.readPointer(8 + 8 * i1, false));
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
            // Encoding mirrors decode: the array pointer goes to offset 8 and element i to 8 + 8 *
            // i within the array, so decode reads the contacts back in the same order.
            if (this.contacts == null) {
                encoder0.encodeNullPointer(8, false);
            } else {
                Encoder encoder2 = encoder0.encodePointerArray(this.contacts.length, 8, -1);
                for (int i2 = 0; i2 < this.contacts.length; ++i2) {
                    encoder2.encode(this.contacts[i2], 8 + 8 * i2, false);
                }
            }
        }
    }
}
