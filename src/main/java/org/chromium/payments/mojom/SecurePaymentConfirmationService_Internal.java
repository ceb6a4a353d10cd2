/*
 * Carries the three request-and-reply calls of a secure payment confirmation service over a Mojo
 * message pipe, in both directions. On the calling side, Proxy packs each call's arguments into a
 * params struct. It serializes that struct under a header holding the method ordinal and the
 * expects-response flag, and passes a ForwardToCallback receiver along to catch the reply. On the
 * serving side, Stub validates the header, picks the params struct by ordinal, decodes it and
 * calls the implementation with a ProxyToResponder that remembers the request id. That responder
 * later encodes a response struct under the same ordinal, and the caller's ForwardToCallback
 * decodes it and runs the user's callback.
 */
package org.chromium.payments.mojom;

import org.chromium.blink.mojom.AuthenticatorStatus;
import org.chromium.blink.mojom.MakeCredentialAuthenticatorResponse;
import org.chromium.blink.mojom.PublicKeyCredentialCreationOptions;
import org.chromium.blink.mojom.WebAuthnDomExceptionDetails;
import org.chromium.mojo.bindings.DataHeader;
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

/**
 * Holds only static members and nested types; MANAGER is how other code obtains a Proxy or Stub,
 * and the ordinal constants tie every request, handler and reply below together.
 */
class SecurePaymentConfirmationService_Internal {
    /**
     * Factory the bindings use to wrap a pipe end as a Proxy or bind an implementation as a Stub;
     * Stub also hands it to the interface-control helpers, which read its name and version from
     * here.
     */
    public static final Interface.Manager<SecurePaymentConfirmationService, SecurePaymentConfirmationService.Proxy>
            MANAGER =
                    new Interface.Manager<SecurePaymentConfirmationService,
                            SecurePaymentConfirmationService.Proxy>() {
                        @Override
                        public String getName() {
                            return "payments.mojom.SecurePaymentConfirmationService";
                        }

                        @Override
                        public int getVersion() {
                            // Interface version 0; every struct below likewise lists only version
                            // 0 in its VERSION_ARRAY.
                            return 0;
                        }

                        @Override
                        public Proxy buildProxy(
                                Core core, MessageReceiverWithResponder messageReceiver) {
                            return new Proxy(core, messageReceiver);
                        }

                        @Override
                        public Stub buildStub(Core core, SecurePaymentConfirmationService impl) {
                            return new Stub(core, impl);
                        }

                        @Override
                        public SecurePaymentConfirmationService[] buildArray(int size) {
                            return new SecurePaymentConfirmationService[size];
                        }
                    };

    /**
     * Method ordinals: Proxy writes each one into the outgoing header type,
     * Stub.acceptWithResponder switches on it, and the matching responder and ForwardToCallback
     * reuse it for the reply, so renumbering one of them alone breaks the pairing of requests with
     * replies.
     */
    private static final int SECURE_PAYMENT_CONFIRMATION_AVAILABILITY_ORDINAL = 0;

    private static final int STORE_PAYMENT_CREDENTIAL_ORDINAL = 1;

    private static final int MAKE_PAYMENT_CREDENTIAL_ORDINAL = 2;

    /**
     * Serving end: turns incoming messages into calls on the bound implementation, which it
     * reaches through getImpl.
     */
    static final class Stub
            extends Interface.Stub<SecurePaymentConfirmationService> {
        Stub(Core core, SecurePaymentConfirmationService impl) {
            super(core, impl);
        }

        @Override
        public boolean accept(Message message) {
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                MessageHeader header = messageWithHeader.getHeader();
                // The expected flags start as none and gain only the sync flag when present;
                // validateHeader compares the header against that set before any payload is read.
                int flags = MessageHeader.NO_FLAG;
                // Keep the sync flag (4) if the sender set it.
                if (header.hasFlag(MessageHeader.MESSAGE_IS_SYNC_FLAG)) {
                    flags |= MessageHeader.MESSAGE_IS_SYNC_FLAG;
                }
                if (!header.validateHeader(flags)) return false;
                boolean handleRunOrClosePipe;
                switch(header.getType()) {
                    // Interface control "run or close pipe" message.
                    case InterfaceControlMessagesConstants.RUN_OR_CLOSE_PIPE_MESSAGE_ID:
                        // The helper answers the control message using MANAGER, so no
                        // implementation method is involved.
                        handleRunOrClosePipe = InterfaceControlMessagesHelper.handleRunOrClosePipe(
                                SecurePaymentConfirmationService_Internal.MANAGER, messageWithHeader);
                        break;
                    default:
                        return false;
                }
                return handleRunOrClosePipe;
            } catch (org.chromium.mojo.bindings.DeserializationException e) {
                // A payload that fails to decode is logged to standard error and reported as not
                // accepted, so the exception never leaves this method.
                System.err.println(e.toString());
                return false;
            }
        }

        @Override
        public boolean acceptWithResponder(
                Message message, MessageReceiver receiver) {
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                MessageHeader header = messageWithHeader.getHeader();
                // Starts from the expects-response flag, so a request sent without it fails
                // validation and returns false before its payload is decoded.
                int flags = MessageHeader.MESSAGE_EXPECTS_RESPONSE_FLAG;
                // Keep the sync flag (4) if the sender set it.
                if (header.hasFlag(MessageHeader.MESSAGE_IS_SYNC_FLAG)) {
                    flags |= MessageHeader.MESSAGE_IS_SYNC_FLAG;
                }
                if (!header.validateHeader(flags)) return false;
                boolean handleRun;
                switch(header.getType()) {
                    // Interface control "run" message.
                    case InterfaceControlMessagesConstants.RUN_MESSAGE_ID:
                        // Control run messages are answered by the helper with this stub's core
                        // and MANAGER, not by the implementation.
                        handleRun = InterfaceControlMessagesHelper.handleRun(
                                this.getCore(), SecurePaymentConfirmationService_Internal.MANAGER, messageWithHeader, receiver);
                        break;
                    case SECURE_PAYMENT_CONFIRMATION_AVAILABILITY_ORDINAL:
                        {
                            // The params struct has no fields, so the decoded value is dropped;
                            // decoding still reads and validates the payload's data header, and a
                            // malformed one ends in the catch below.
                            SecurePaymentConfirmationService_Internal
                                    .SecurePaymentConfirmationServiceSecurePaymentConfirmationAvailabilityParams
                                    .deserialize(messageWithHeader.getPayload());
                            // The responder keeps this message's request id, so whenever the
                            // implementation calls it the reply is tied to this request; returning
                            // true here means the call was dispatched, not that it has been
                            // answered.
                            this.getImpl().securePaymentConfirmationAvailability(new SecurePaymentConfirmationService_Internal
                                    .SecurePaymentConfirmationServiceSecurePaymentConfirmationAvailabilityResponseParamsProxyToResponder(
                                    this.getCore(), receiver, header.getRequestId()));
                            return true;
                        }
                    case STORE_PAYMENT_CREDENTIAL_ORDINAL:
                        {
                            SecurePaymentConfirmationService_Internal
                                    .SecurePaymentConfirmationServiceStorePaymentCredentialParams
                                    data =
                                            SecurePaymentConfirmationService_Internal
                                                    .SecurePaymentConfirmationServiceStorePaymentCredentialParams
                                                    .deserialize(messageWithHeader.getPayload());
                            // The decoded fields reach the implementation as decoded; decode
                            // already refused a missing rpId, as that string is read as
                            // non-nullable.
                            this.getImpl().storePaymentCredential(data.credentialId,
                                    data.rpId,
                                    data.userId,
                                    new SecurePaymentConfirmationService_Internal
                                            .SecurePaymentConfirmationServiceStorePaymentCredentialResponseParamsProxyToResponder(
                                            this.getCore(), receiver, header.getRequestId()));
                            return true;
                        }
                    case MAKE_PAYMENT_CREDENTIAL_ORDINAL:
                        {
                            SecurePaymentConfirmationService_Internal
                                    .SecurePaymentConfirmationServiceMakePaymentCredentialParams
                                    data =
                                            SecurePaymentConfirmationService_Internal
                                                    .SecurePaymentConfirmationServiceMakePaymentCredentialParams
                                                    .deserialize(messageWithHeader.getPayload());
                            // options was read through a non-nullable pointer, so a request whose
                            // options slot is empty never gets this far.
                            this.getImpl().makePaymentCredential(data.options,
                                    new SecurePaymentConfirmationService_Internal
                                            .SecurePaymentConfirmationServiceMakePaymentCredentialResponseParamsProxyToResponder(
                                            this.getCore(), receiver, header.getRequestId()));
                            return true;
                        }
                    default:
                        // An ordinal outside 0 to 2, for example 3, is refused without decoding
                        // the payload.
                        return false;
                }
                // Reached only from the control run case; each method case returns directly from
                // inside its block.
                return handleRun;
            } catch (org.chromium.mojo.bindings.DeserializationException e) {
                System.err.println(e.toString());
                return false;
            }
        }
    }

    /**
     * Calling end: each method serializes a request and hands the message receiver a callback
     * adapter; the result is delivered to that callback rather than returned.
     */
    static final class Proxy extends Interface.AbstractProxy
            implements SecurePaymentConfirmationService.Proxy {
        Proxy(Core core,
                MessageReceiverWithResponder messageReceiver) {
            super(core, messageReceiver);
        }

        @Override
        public void securePaymentConfirmationAvailability(
                SecurePaymentConfirmationService.SecurePaymentConfirmationAvailability_Response callback) {
            SecurePaymentConfirmationService_Internal
                    .SecurePaymentConfirmationServiceSecurePaymentConfirmationAvailabilityParams
                    _message =
                            new SecurePaymentConfirmationService_Internal
                                    .SecurePaymentConfirmationServiceSecurePaymentConfirmationAvailabilityParams();
            // The header carries the method's ordinal and the expects-response flag with request
            // id 0; the ForwardToCallback given as responder only accepts a reply bearing the same
            // ordinal.
            this.getProxyHandler()
                    .getMessageReceiver()
                    .acceptWithResponder(_message.serializeWithHeader(
                                                 this.getProxyHandler().getCore(), new MessageHeader(
                                                 SECURE_PAYMENT_CONFIRMATION_AVAILABILITY_ORDINAL,
                                                 MessageHeader.MESSAGE_EXPECTS_RESPONSE_FLAG,
                                                 0)),
                            new SecurePaymentConfirmationService_Internal
                                    .SecurePaymentConfirmationServiceSecurePaymentConfirmationAvailabilityResponseParamsForwardToCallback(
                                    callback));
        }

        @Override
        public void storePaymentCredential(byte[] credentialId,
                String rpId,
                byte[] userId,
                SecurePaymentConfirmationService.StorePaymentCredential_Response callback) {
            SecurePaymentConfirmationService_Internal
                    .SecurePaymentConfirmationServiceStorePaymentCredentialParams
                    _message = new SecurePaymentConfirmationService_Internal
                                       .SecurePaymentConfirmationServiceStorePaymentCredentialParams();
            // Nothing here checks the arguments for null; they are stored as given and written out
            // when the struct is encoded.
            _message.credentialId = credentialId;
            _message.rpId = rpId;
            _message.userId = userId;
            this.getProxyHandler()
                    .getMessageReceiver()
                    .acceptWithResponder(_message.serializeWithHeader(
                                                 this.getProxyHandler().getCore(), new MessageHeader(
                                                 STORE_PAYMENT_CREDENTIAL_ORDINAL,
                                                 MessageHeader.MESSAGE_EXPECTS_RESPONSE_FLAG,
                                                 0)),
                            new SecurePaymentConfirmationService_Internal
                                    .SecurePaymentConfirmationServiceStorePaymentCredentialResponseParamsForwardToCallback(
                                    callback));
        }

        @Override
        public void makePaymentCredential(
                PublicKeyCredentialCreationOptions options,
                SecurePaymentConfirmationService.MakePaymentCredential_Response callback) {
            SecurePaymentConfirmationService_Internal
                    .SecurePaymentConfirmationServiceMakePaymentCredentialParams
                    _message = new SecurePaymentConfirmationService_Internal
                                       .SecurePaymentConfirmationServiceMakePaymentCredentialParams();
            // options is required on the wire: the struct encodes it as a non-nullable pointer.
            _message.options = options;
            this.getProxyHandler()
                    .getMessageReceiver()
                    .acceptWithResponder(_message.serializeWithHeader(
                                                 this.getProxyHandler().getCore(), new MessageHeader(
                                                 MAKE_PAYMENT_CREDENTIAL_ORDINAL,
                                                 MessageHeader.MESSAGE_EXPECTS_RESPONSE_FLAG,
                                                 0)),
                            new SecurePaymentConfirmationService_Internal
                                    .SecurePaymentConfirmationServiceMakePaymentCredentialResponseParamsForwardToCallback(
                                    callback));
        }
    }

    /**
     * Request struct for the availability call: it has no fields, so its size of 8 is the data
     * header alone.
     */
    static final class SecurePaymentConfirmationServiceSecurePaymentConfirmationAvailabilityParams
            extends Struct {
        private static final int STRUCT_SIZE = 8;

        private static final DataHeader[] VERSION_ARRAY = new DataHeader[] {
                new DataHeader(STRUCT_SIZE, 0),
        };

        private static final DataHeader DEFAULT_STRUCT_INFO =
                VERSION_ARRAY[0];

        /**
         * elementsOrVersion records the version found in the decoded header; structs built through
         * the public constructor use 0.
         */
        private SecurePaymentConfirmationServiceSecurePaymentConfirmationAvailabilityParams(
                int elementsOrVersion) {
            super(STRUCT_SIZE, elementsOrVersion);
        }

        public SecurePaymentConfirmationServiceSecurePaymentConfirmationAvailabilityParams() {
            this(0);
        }

        public static SecurePaymentConfirmationServiceSecurePaymentConfirmationAvailabilityParams
                deserialize(org.chromium.mojo.bindings.Message message) {
            return decode(new org.chromium.mojo.bindings.Decoder(message));
        }

        public static SecurePaymentConfirmationServiceSecurePaymentConfirmationAvailabilityParams
                deserialize(java.nio.ByteBuffer data) {
            // Wraps a raw buffer as a message with an empty handle list, then decodes it like any
            // other message.
            return deserialize(
                    new org.chromium.mojo.bindings.Message(data, new java.util.ArrayList<
                                                                 org.chromium.mojo.system.Handle>()));
        }

        public static SecurePaymentConfirmationServiceSecurePaymentConfirmationAvailabilityParams
                decode(org.chromium.mojo.bindings.Decoder decoder0) {
            // A null decoder gives a null result rather than an exception.
            if (decoder0 == null) {
                return null;
            }
            // Depth is raised before reading and lowered in finally, so it stays balanced even
            // when header validation throws partway through.
            decoder0.increaseStackDepth();
            SecurePaymentConfirmationServiceSecurePaymentConfirmationAvailabilityParams result;
            try {
                org.chromium.mojo.bindings.DataHeader mainDataHeader =
                        decoder0.readAndValidateDataHeader(VERSION_ARRAY);
                int elementsOrVersion = mainDataHeader.elementsOrVersion;
                result = new SecurePaymentConfirmationServiceSecurePaymentConfirmationAvailabilityParams(
                        elementsOrVersion);
            } finally {
                decoder0.decreaseStackDepth();
            }
            return result;
        }

        @Override
        protected final void encode(org.chromium.mojo.bindings.Encoder encoder0) {
            // Writes only the data header; the returned encoder is not kept because there are no
            // fields to place after it.
            encoder0.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
        }
    }

    /**
     * Reply struct for the availability call: 16 bytes, the 8-byte data header followed by the int
     * at offset 8 and padding up to the struct size.
     */
    static final class SecurePaymentConfirmationServiceSecurePaymentConfirmationAvailabilityResponseParams
            extends Struct {
        private static final int STRUCT_SIZE = 16;

        private static final DataHeader[] VERSION_ARRAY = new DataHeader[] {
                new DataHeader(STRUCT_SIZE, 0),
        };

        private static final DataHeader DEFAULT_STRUCT_INFO =
                VERSION_ARRAY[0];

        /**
         * Carried as a plain int; unlike the status fields further down, decode does not check it
         * against an enum.
         */
        public int availability;

        private SecurePaymentConfirmationServiceSecurePaymentConfirmationAvailabilityResponseParams(
                int elementsOrVersion) {
            super(STRUCT_SIZE, elementsOrVersion);
        }

        public SecurePaymentConfirmationServiceSecurePaymentConfirmationAvailabilityResponseParams() {
            this(0);
        }

        public static SecurePaymentConfirmationServiceSecurePaymentConfirmationAvailabilityResponseParams
                deserialize(org.chromium.mojo.bindings.Message message) {
            return decode(new org.chromium.mojo.bindings.Decoder(message));
        }

        public static SecurePaymentConfirmationServiceSecurePaymentConfirmationAvailabilityResponseParams
                decode(org.chromium.mojo.bindings.Decoder decoder0) {
            if (decoder0 == null) {
                return null;
            }
            decoder0.increaseStackDepth();
            SecurePaymentConfirmationServiceSecurePaymentConfirmationAvailabilityResponseParams result;
            try {
                org.chromium.mojo.bindings.DataHeader mainDataHeader =
                        decoder0.readAndValidateDataHeader(VERSION_ARRAY);
                int elementsOrVersion = mainDataHeader.elementsOrVersion;
                result = new SecurePaymentConfirmationServiceSecurePaymentConfirmationAvailabilityResponseParams(
                        elementsOrVersion);
                // Offset 8 is the first byte after the data header and must agree with the offset
                // used in encode.
                result.availability = decoder0.readInt(8);
            } finally {
                decoder0.decreaseStackDepth();
            }
            return result;
        }

        @Override
        protected final void encode(org.chromium.mojo.bindings.Encoder encoder) {
            org.chromium.mojo.bindings.Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
            // Both sides find the field only by its offset, so 8 here must stay equal to
            // readInt(8) in decode.
            encoder0.encode(this.availability, 8);
        }
    }

    /**
     * Given to the implementation by Stub; calling it once turns the answer into a response
     * message aimed at the original request.
     */
    static class SecurePaymentConfirmationServiceSecurePaymentConfirmationAvailabilityResponseParamsProxyToResponder
            implements SecurePaymentConfirmationService.SecurePaymentConfirmationAvailability_Response {
        private final Core mCore;
        private final MessageReceiver mMessageReceiver;
        /**
         * Copied from the incoming request header; it is the only thing linking this reply to that
         * request.
         */
        private final long mRequestId;

        SecurePaymentConfirmationServiceSecurePaymentConfirmationAvailabilityResponseParamsProxyToResponder(
                Core core,
                MessageReceiver messageReceiver,
                long requestId) {
            mCore = core;
            mMessageReceiver = messageReceiver;
            mRequestId = requestId;
        }

        @Override
        public void call(int availability) {
            SecurePaymentConfirmationService_Internal
                    .SecurePaymentConfirmationServiceSecurePaymentConfirmationAvailabilityResponseParams
                    _response =
                            new SecurePaymentConfirmationService_Internal
                                    .SecurePaymentConfirmationServiceSecurePaymentConfirmationAvailabilityResponseParams();
            _response.availability = availability;
            // Same ordinal as the request, the is-response flag and the saved id; the caller's
            // ForwardToCallback rejects a reply whose ordinal or flags differ.
            ServiceMessage _message = _response.serializeWithHeader(mCore,
                    new MessageHeader(SECURE_PAYMENT_CONFIRMATION_AVAILABILITY_ORDINAL,
                            org.chromium.mojo.bindings.MessageHeader
                                    .MESSAGE_IS_RESPONSE_FLAG,
                            mRequestId));
            // Plain accept rather than acceptWithResponder, because a response does not itself
            // expect a reply.
            mMessageReceiver.accept(_message);
        }
    }

    /**
     * Registered by Proxy as the responder for one availability request; when the reply arrives it
     * validates the header, decodes the body and runs the caller's callback with the result.
     */
    static class SecurePaymentConfirmationServiceSecurePaymentConfirmationAvailabilityResponseParamsForwardToCallback
            extends SideEffectFreeCloseable implements MessageReceiver {
        private final SecurePaymentConfirmationService.SecurePaymentConfirmationAvailability_Response mCallback;

        SecurePaymentConfirmationServiceSecurePaymentConfirmationAvailabilityResponseParamsForwardToCallback(
                SecurePaymentConfirmationService.SecurePaymentConfirmationAvailability_Response
                        callback) {
            mCallback = callback;
        }

        @Override
        public boolean accept(Message message) {
            try {
                org.chromium.mojo.bindings.ServiceMessage messageWithHeader =
                        message.asServiceMessage();
                // Requires exactly this method's ordinal together with the is-response flag; on a
                // mismatch it returns false and the callback is not run.
                if (!messageWithHeader.getHeader().validateHeader(
                            SECURE_PAYMENT_CONFIRMATION_AVAILABILITY_ORDINAL,
                            org.chromium.mojo.bindings.MessageHeader
                                    .MESSAGE_IS_RESPONSE_FLAG)) {
                    return false;
                }
                SecurePaymentConfirmationService_Internal
                        .SecurePaymentConfirmationServiceSecurePaymentConfirmationAvailabilityResponseParams
                        response =
                                SecurePaymentConfirmationService_Internal
                                        .SecurePaymentConfirmationServiceSecurePaymentConfirmationAvailabilityResponseParams
                                        .deserialize(messageWithHeader.getPayload());
                mCallback.call(response.availability);
            } catch (org.chromium.mojo.bindings.DeserializationException e) {
                // A reply that fails to decode is refused quietly and the callback is not run;
                // unlike Stub, nothing is logged.
                return false;
            }
            return true;
        }
    }

    /**
     * Request struct for storing a credential: 32 bytes, the data header then three 8-byte pointer
     * slots at offsets 8, 16 and 24 for credentialId, rpId and userId.
     */
    static final class SecurePaymentConfirmationServiceStorePaymentCredentialParams extends Struct {
        private static final int STRUCT_SIZE = 32;

        private static final DataHeader[] VERSION_ARRAY = new DataHeader[] {
                new DataHeader(STRUCT_SIZE, 0),
        };

        private static final DataHeader DEFAULT_STRUCT_INFO =
                VERSION_ARRAY[0];

        public byte[] credentialId;

        public String rpId;

        public byte[] userId;

        private SecurePaymentConfirmationServiceStorePaymentCredentialParams(int elementsOrVersion) {
            super(STRUCT_SIZE, elementsOrVersion);
        }

        public SecurePaymentConfirmationServiceStorePaymentCredentialParams() {
            this(0);
        }

        /**
         * Turns a received message into this struct; a malformed payload surfaces as the exception
         * Stub catches.
         */
        public static SecurePaymentConfirmationServiceStorePaymentCredentialParams deserialize(
                org.chromium.mojo.bindings.Message message) {
            return decode(new org.chromium.mojo.bindings.Decoder(message));
        }

        public static SecurePaymentConfirmationServiceStorePaymentCredentialParams deserialize(
                java.nio.ByteBuffer data) {
            return deserialize(
                    new org.chromium.mojo.bindings.Message(data, new java.util.ArrayList<
                                                                 org.chromium.mojo.system.Handle>()));
        }

        public static SecurePaymentConfirmationServiceStorePaymentCredentialParams decode(
                org.chromium.mojo.bindings.Decoder decoder0) {
            if (decoder0 == null) {
                return null;
            }
            decoder0.increaseStackDepth();
            SecurePaymentConfirmationServiceStorePaymentCredentialParams result;
            try {
                org.chromium.mojo.bindings.DataHeader mainDataHeader =
                        decoder0.readAndValidateDataHeader(VERSION_ARRAY);
                int elementsOrVersion = mainDataHeader.elementsOrVersion;
                result = new SecurePaymentConfirmationServiceStorePaymentCredentialParams(elementsOrVersion);
                // UNSPECIFIED_ARRAY_LENGTH leaves the length unconstrained, so a byte array of any
                // length, including zero, decodes.
                result.credentialId = decoder0.readBytes(8, 0,
                            org.chromium.mojo.bindings.BindingsHelper.
                                    UNSPECIFIED_ARRAY_LENGTH);
                // The false flag makes rpId non-nullable, so an empty pointer slot is a decode
                // failure rather than a null field.
                result.rpId = decoder0.readString(16, false);
                // Read with the same flags as credentialId, one slot further on at offset 24.
                result.userId = decoder0.readBytes(24, 0,
                            org.chromium.mojo.bindings.BindingsHelper.
                                    UNSPECIFIED_ARRAY_LENGTH);
                
            }  finally {
                decoder0.decreaseStackDepth();
            }
            return result;
        }

        @Override
        protected final void encode(org.chromium.mojo.bindings.Encoder encoder0) {
            org.chromium.mojo.bindings.Encoder encoder1 =
                    encoder0.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
            // Offsets and flags here mirror decode field for field; changing one side alone makes
            // the other side misread the pointer slots.
            encoder1.encode(credentialId, 8, 0,
                        org.chromium.mojo.bindings.BindingsHelper.
                                UNSPECIFIED_ARRAY_LENGTH);
            encoder1.encode(rpId, 16, false);
            encoder1.encode(userId, 24, 0,
                        org.chromium.mojo.bindings.BindingsHelper.
                                UNSPECIFIED_ARRAY_LENGTH);
        }
    }


    /**
     * Store-call responder: the same pattern as the availability responder, keyed by the store
     * ordinal.
     */
    static class SecurePaymentConfirmationServiceStorePaymentCredentialResponseParamsProxyToResponder
            implements SecurePaymentConfirmationService.StorePaymentCredential_Response {
        private final Core mCore;
        private final MessageReceiver mMessageReceiver;
        private final long mRequestId;

        SecurePaymentConfirmationServiceStorePaymentCredentialResponseParamsProxyToResponder(
                Core core,
                MessageReceiver messageReceiver,
                long requestId) {
            mCore = core;
            mMessageReceiver = messageReceiver;
            mRequestId = requestId;
        }

        @Override
        public void call(int status) {
            SecurePaymentConfirmationService_Internal
                    .SecurePaymentConfirmationServiceStorePaymentCredentialResponseParams
                    _response =
                            new SecurePaymentConfirmationService_Internal
                                    .SecurePaymentConfirmationServiceStorePaymentCredentialResponseParams();
            _response.status = status;
            // The reply header reuses the store ordinal and the saved request id, which is what
            // the caller's ForwardToCallback checks for.
            ServiceMessage _message = _response.serializeWithHeader(mCore,
                    new MessageHeader(STORE_PAYMENT_CREDENTIAL_ORDINAL,
                            org.chromium.mojo.bindings.MessageHeader
                                    .MESSAGE_IS_RESPONSE_FLAG,
                            mRequestId));
            mMessageReceiver.accept(_message);
        }
    }

    /**
     * Registered by Proxy for one store request; it checks that the reply carries the store
     * ordinal and the is-response flag before decoding.
     */
    static class SecurePaymentConfirmationServiceStorePaymentCredentialResponseParamsForwardToCallback
            extends SideEffectFreeCloseable implements MessageReceiver {
        private final SecurePaymentConfirmationService.StorePaymentCredential_Response mCallback;

        SecurePaymentConfirmationServiceStorePaymentCredentialResponseParamsForwardToCallback(
                SecurePaymentConfirmationService.StorePaymentCredential_Response
                        callback) {
            mCallback = callback;
        }

        @Override
        public boolean accept(Message message) {
            try {
                org.chromium.mojo.bindings.ServiceMessage messageWithHeader =
                        message.asServiceMessage();
                if (!messageWithHeader.getHeader().validateHeader(
                            STORE_PAYMENT_CREDENTIAL_ORDINAL,
                            org.chromium.mojo.bindings.MessageHeader
                                    .MESSAGE_IS_RESPONSE_FLAG)) {
                    return false;
                }
                SecurePaymentConfirmationService_Internal
                        .SecurePaymentConfirmationServiceStorePaymentCredentialResponseParams
                        response =
                                SecurePaymentConfirmationService_Internal
                                        .SecurePaymentConfirmationServiceStorePaymentCredentialResponseParams
                                        .deserialize(messageWithHeader.getPayload());
                // The callback receives the status already passed through validate and
                // toKnownValue in decode.
                mCallback.call(response.status);
            } catch (org.chromium.mojo.bindings.DeserializationException e) {
                // A decode failure, including a status rejected during decode, leaves the callback
                // uncalled and returns false.
                return false;
            }
            return true;
        }
    }

    /**
     * Reply struct for storing: 16 bytes, the data header then an int status at offset 8 and
     * padding.
     */
    static final class SecurePaymentConfirmationServiceStorePaymentCredentialResponseParams extends Struct {
        private static final int STRUCT_SIZE = 16;

        private static final DataHeader[] VERSION_ARRAY = new DataHeader[] {
                new DataHeader(STRUCT_SIZE, 0),
        };

        private static final DataHeader DEFAULT_STRUCT_INFO =
                VERSION_ARRAY[0];

        public int status;

        private SecurePaymentConfirmationServiceStorePaymentCredentialResponseParams(int elementsOrVersion) {
            super(STRUCT_SIZE, elementsOrVersion);
        }

        public SecurePaymentConfirmationServiceStorePaymentCredentialResponseParams() {
            this(0);
        }

        public static SecurePaymentConfirmationServiceStorePaymentCredentialResponseParams deserialize(
                org.chromium.mojo.bindings.Message message) {
            return decode(new org.chromium.mojo.bindings.Decoder(message));
        }

        public static SecurePaymentConfirmationServiceStorePaymentCredentialResponseParams deserialize(
                java.nio.ByteBuffer data) {
            return deserialize(
                    new org.chromium.mojo.bindings.Message(data, new java.util.ArrayList<
                                                                 org.chromium.mojo.system.Handle>()));
        }

        public static SecurePaymentConfirmationServiceStorePaymentCredentialResponseParams decode(
                org.chromium.mojo.bindings.Decoder decoder0) {
            if (decoder0 == null) {
                return null;
            }
            decoder0.increaseStackDepth();
            SecurePaymentConfirmationServiceStorePaymentCredentialResponseParams result;
            try {
                org.chromium.mojo.bindings.DataHeader mainDataHeader =
                        decoder0.readAndValidateDataHeader(VERSION_ARRAY);
                int elementsOrVersion = mainDataHeader.elementsOrVersion;
                result = new SecurePaymentConfirmationServiceStorePaymentCredentialResponseParams(elementsOrVersion);
                result.status = decoder0.readInt(8);
                // The raw int is first checked by PaymentCredentialStorageStatus.validate and then
                // replaced by what toKnownValue returns for it, so the field never keeps the
                // unprocessed wire value.
                org.chromium.payments.mojom.PaymentCredentialStorageStatus.validate(result.status);
                result.status = org.chromium.payments.mojom.PaymentCredentialStorageStatus.toKnownValue(result.status);
                }  finally {
                decoder0.decreaseStackDepth();
            }
            return result;
        }

        @Override
        protected final void encode(org.chromium.mojo.bindings.Encoder encoder0) {
            org.chromium.mojo.bindings.Encoder encoder1 =
                    encoder0.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
            // Written at offset 8 exactly as read in decode; no enum check happens on the encoding
            // side.
            encoder1.encode(status, 8);
        }
    }


    /**
     * Request struct for creating a credential: 16 bytes, the data header then one pointer slot at
     * offset 8 for options.
     */
    static final class SecurePaymentConfirmationServiceMakePaymentCredentialParams extends Struct {
        private static final int STRUCT_SIZE = 16;

        private static final DataHeader[] VERSION_ARRAY = new DataHeader[] {
                new DataHeader(STRUCT_SIZE, 0),
        };

        private static final DataHeader DEFAULT_STRUCT_INFO =
                VERSION_ARRAY[0];

        public PublicKeyCredentialCreationOptions options;

        private SecurePaymentConfirmationServiceMakePaymentCredentialParams(int elementsOrVersion) {
            super(STRUCT_SIZE, elementsOrVersion);
        }

        public SecurePaymentConfirmationServiceMakePaymentCredentialParams() {
            this(0);
        }

        public static SecurePaymentConfirmationServiceMakePaymentCredentialParams deserialize(
                org.chromium.mojo.bindings.Message message) {
            return decode(new org.chromium.mojo.bindings.Decoder(message));
        }

        public static SecurePaymentConfirmationServiceMakePaymentCredentialParams deserialize(
                java.nio.ByteBuffer data) {
            return deserialize(
                    new org.chromium.mojo.bindings.Message(data, new java.util.ArrayList<
                                                                 org.chromium.mojo.system.Handle>()));
        }

        public static SecurePaymentConfirmationServiceMakePaymentCredentialParams decode(
                org.chromium.mojo.bindings.Decoder decoder0) {
            if (decoder0 == null) {
                return null;
            }
            decoder0.increaseStackDepth();
            SecurePaymentConfirmationServiceMakePaymentCredentialParams result;
            try {
                org.chromium.mojo.bindings.DataHeader mainDataHeader =
                        decoder0.readAndValidateDataHeader(VERSION_ARRAY);
                int elementsOrVersion = mainDataHeader.elementsOrVersion;
                result = new SecurePaymentConfirmationServiceMakePaymentCredentialParams(elementsOrVersion);
                // The false flag makes the pointer non-nullable, so an empty slot fails here;
                // otherwise decoder1 points at the nested options struct, which decodes itself.
                org.chromium.mojo.bindings.Decoder decoder1 = decoder0.readPointer(8, false);
                result.options = PublicKeyCredentialCreationOptions.decode(decoder1);
                }  finally {
                decoder0.decreaseStackDepth();
            }
            return result;
        }

        @Override
        protected final void encode(org.chromium.mojo.bindings.Encoder encoder0) {
            org.chromium.mojo.bindings.Encoder encoder1 =
                    encoder0.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
            // Encoded as a non-nullable pointer at offset 8, matching readPointer(8, false) in
            // decode.
            encoder1.encode(options, 8, false);
        }
    }

    /**
     * Reply struct for creating a credential: 32 bytes, the int status at offset 8 with padding,
     * then nullable pointer slots at 16 and 24.
     */
    static final class SecurePaymentConfirmationServiceMakePaymentCredentialResponseParams extends Struct {
        private static final int STRUCT_SIZE = 32;

        private static final DataHeader[] VERSION_ARRAY = new DataHeader[] {
                new DataHeader(STRUCT_SIZE, 0),
        };

        private static final DataHeader DEFAULT_STRUCT_INFO =
                VERSION_ARRAY[0];

        public int status;

        /**
         * Nullable, so a reply may carry no credential.
         */
        public MakeCredentialAuthenticatorResponse credential;

        /**
         * Nullable as well; the reply may leave it out.
         */
        public WebAuthnDomExceptionDetails domExceptionDetails;

        private SecurePaymentConfirmationServiceMakePaymentCredentialResponseParams(int elementsOrVersion) {
            super(STRUCT_SIZE, elementsOrVersion);
        }

        public SecurePaymentConfirmationServiceMakePaymentCredentialResponseParams() {
            this(0);
        }

        public static SecurePaymentConfirmationServiceMakePaymentCredentialResponseParams deserialize(
                org.chromium.mojo.bindings.Message message) {
            return decode(new org.chromium.mojo.bindings.Decoder(message));
        }

        public static SecurePaymentConfirmationServiceMakePaymentCredentialResponseParams deserialize(
                java.nio.ByteBuffer data) {
            return deserialize(
                    new org.chromium.mojo.bindings.Message(data, new java.util.ArrayList<
                                                                 org.chromium.mojo.system.Handle>()));
        }

        public static SecurePaymentConfirmationServiceMakePaymentCredentialResponseParams decode(
                org.chromium.mojo.bindings.Decoder decoder0) {
            if (decoder0 == null) {
                return null;
            }
            decoder0.increaseStackDepth();
            SecurePaymentConfirmationServiceMakePaymentCredentialResponseParams result;
            try {
                org.chromium.mojo.bindings.DataHeader mainDataHeader =
                        decoder0.readAndValidateDataHeader(VERSION_ARRAY);
                int elementsOrVersion = mainDataHeader.elementsOrVersion;
                result = new SecurePaymentConfirmationServiceMakePaymentCredentialResponseParams(elementsOrVersion);
                result.status = decoder0.readInt(8);
                // The status is checked and normalized with AuthenticatorStatus the same way the
                // storage status is.
                AuthenticatorStatus.validate(result.status);
                result.status = AuthenticatorStatus.toKnownValue(result.status);
                // Both pointers are read as nullable, so a reply may carry a status with neither a
                // credential nor exception details.
                org.chromium.mojo.bindings.Decoder decoder1 = decoder0.readPointer(16, true);
                result.credential = MakeCredentialAuthenticatorResponse.decode(decoder1);
                org.chromium.mojo.bindings.Decoder decoder2 = decoder0.readPointer(24, true);
                result.domExceptionDetails = WebAuthnDomExceptionDetails.decode(decoder2);
                }  finally {
                decoder0.decreaseStackDepth();
            }
            return result;
        }

        @Override
        protected final void encode(org.chromium.mojo.bindings.Encoder encoder0) {
            org.chromium.mojo.bindings.Encoder encoder1 =
                    encoder0.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
            encoder1.encode(status, 8);
            // The true flags must stay in step with the readPointer calls in decode, or an absent
            // object would no longer round-trip.
            encoder1.encode(credential, 16, true);
            encoder1.encode(domExceptionDetails, 24, true);
        }
    }


    /**
     * Create-call responder: the same pattern as the other responders, carrying three values
     * instead of one.
     */
    static class SecurePaymentConfirmationServiceMakePaymentCredentialResponseParamsProxyToResponder
            implements SecurePaymentConfirmationService.MakePaymentCredential_Response {
        private final Core mCore;
        private final MessageReceiver mMessageReceiver;
        private final long mRequestId;

        SecurePaymentConfirmationServiceMakePaymentCredentialResponseParamsProxyToResponder(
                Core core,
                MessageReceiver messageReceiver,
                long requestId) {
            mCore = core;
            mMessageReceiver = messageReceiver;
            mRequestId = requestId;
        }

        /**
         * The three arguments are copied into the response struct unchanged; credential and
         * domExceptionDetails may be null because they are encoded as nullable.
         */
        @Override
        public void call(int status,
                MakeCredentialAuthenticatorResponse credential,
                WebAuthnDomExceptionDetails domExceptionDetails) {
            SecurePaymentConfirmationService_Internal
                    .SecurePaymentConfirmationServiceMakePaymentCredentialResponseParams
                    _response =
                            new SecurePaymentConfirmationService_Internal
                                    .SecurePaymentConfirmationServiceMakePaymentCredentialResponseParams();
            _response.status = status;
            _response.credential = credential;
            _response.domExceptionDetails = domExceptionDetails;
            // The reply header reuses the create ordinal and the saved request id so the caller's
            // side can match it.
            ServiceMessage _message = _response.serializeWithHeader(mCore,
                    new MessageHeader(MAKE_PAYMENT_CREDENTIAL_ORDINAL,
                            org.chromium.mojo.bindings.MessageHeader
                                    .MESSAGE_IS_RESPONSE_FLAG,
                            mRequestId));
            mMessageReceiver.accept(_message);
        }
    }

    /**
     * Registered by Proxy for one create request; it accepts only a reply with the create ordinal
     * and the is-response flag.
     */
    static class SecurePaymentConfirmationServiceMakePaymentCredentialResponseParamsForwardToCallback
            extends SideEffectFreeCloseable implements MessageReceiver {
        private final SecurePaymentConfirmationService.MakePaymentCredential_Response mCallback;

        SecurePaymentConfirmationServiceMakePaymentCredentialResponseParamsForwardToCallback(
                SecurePaymentConfirmationService.MakePaymentCredential_Response
                        callback) {
            mCallback = callback;
        }

        @Override
        public boolean accept(Message message) {
            try {
                org.chromium.mojo.bindings.ServiceMessage messageWithHeader =
                        message.asServiceMessage();
                if (!messageWithHeader.getHeader().validateHeader(
                            MAKE_PAYMENT_CREDENTIAL_ORDINAL,
                            org.chromium.mojo.bindings.MessageHeader
                                    .MESSAGE_IS_RESPONSE_FLAG)) {
                    return false;
                }
                SecurePaymentConfirmationService_Internal
                        .SecurePaymentConfirmationServiceMakePaymentCredentialResponseParams
                        response =
                                SecurePaymentConfirmationService_Internal
                                        .SecurePaymentConfirmationServiceMakePaymentCredentialResponseParams
                                        .deserialize(messageWithHeader.getPayload());
                // Passes the decoded fields in the callback's parameter order; the two nullable
                // ones may be null.
                mCallback.call(response.status, response.credential, response.domExceptionDetails);
            } catch (org.chromium.mojo.bindings.DeserializationException e) {
                // A reply that cannot be decoded is refused and the callback is not run.
                return false;
            }
            return true;
        }
    }
}
