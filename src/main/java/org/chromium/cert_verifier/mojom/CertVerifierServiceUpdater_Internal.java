/*
 * Carries the wire format and dispatch for a three-method interface: two one-way calls that send
 * additional certificates or a CT policy, and one test call that sends an empty request and
 * expects an empty reply. On the calling side, Proxy fills a params struct, serializes it under a
 * header carrying the method's ordinal, and passes it to the message receiver. On the receiving
 * side, Stub checks the header flags, switches on the ordinal, decodes the params and calls the
 * implementation. For the reply, the caller registers a ForwardToCallback receiver, and the stub
 * hands the implementation a ProxyToResponder that sends the reply back with the request id. The
 * ordinal constants are shared by both sides, so the encoding and decoding offsets and ordinals
 * must stay in step.
 */
package org.chromium.cert_verifier.mojom;

import java.nio.ByteBuffer;
import java.util.ArrayList;

import org.chromium.mojo.bindings.DataHeader;
import org.chromium.mojo.bindings.Decoder;
import org.chromium.mojo.bindings.Interface;
import org.chromium.mojo.bindings.interfacecontrol.InterfaceControlMessagesConstants;
import org.chromium.mojo.bindings.Message;
import org.chromium.mojo.bindings.MessageHeader;
import org.chromium.mojo.bindings.MessageReceiver;
import org.chromium.mojo.bindings.ServiceMessage;
import org.chromium.mojo.bindings.SideEffectFreeCloseable;
import org.chromium.mojo.bindings.Struct;
import org.chromium.mojo.system.Core;
import org.chromium.network.mojom.CtPolicy;

@SuppressWarnings({
        "unused", 
        "hiding", 
})
class CertVerifierServiceUpdater_Internal {
    // Request params for updateAdditionalCertificates, holding one struct pointer after the data
    // header.
    static final class CertVerifierServiceUpdaterUpdateAdditionalCertificatesParams extends Struct {

        /**
         * 16 bytes: the 8-byte data header plus one 8-byte pointer slot at offset 8.
         */
        private static final int STRUCT_SIZE = 16;
        /**
         * Only version 0 is listed, so readAndValidateDataHeader checks incoming headers against
         * this single size and version pair.
         */
        private static final DataHeader[] VERSION_ARRAY = new DataHeader[] {
                new DataHeader(STRUCT_SIZE, 0)};
        private static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];

        public AdditionalCertificates certificates;

        /**
         * Records the version read from the wire header; the public constructor always uses
         * version 0.
         */
        private CertVerifierServiceUpdaterUpdateAdditionalCertificatesParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public CertVerifierServiceUpdaterUpdateAdditionalCertificatesParams() {
            this(0);
        }

        public static CertVerifierServiceUpdaterUpdateAdditionalCertificatesParams deserialize(
                Message message) {
            return decode(new Decoder(message));
        }

        public static CertVerifierServiceUpdaterUpdateAdditionalCertificatesParams
                deserialize(ByteBuffer data) {
            // The message is built with an empty handle list, because these params carry no
            // handles.
            return deserialize(new Message(data, new ArrayList<>()));
        }


        @SuppressWarnings("unchecked")
        public static CertVerifierServiceUpdaterUpdateAdditionalCertificatesParams decode(
                org.chromium.mojo.bindings.Decoder decoder0) {
            // A null decoder yields a null struct instead of an exception.
            if (decoder0 == null) {
                return null;
            }
            // The depth counter bounds how deeply nested structs may be decoded; the finally block
            // decrements it even when decoding throws, keeping the count balanced for the caller.
            decoder0.increaseStackDepth();
            CertVerifierServiceUpdaterUpdateAdditionalCertificatesParams result;
            try {
                org.chromium.mojo.bindings.DataHeader mainDataHeader =
                        decoder0.readAndValidateDataHeader(VERSION_ARRAY);
                int elementsOrVersion = mainDataHeader.elementsOrVersion;
                result = new CertVerifierServiceUpdaterUpdateAdditionalCertificatesParams(
                        elementsOrVersion );

                
                {
                    
                    // Follows the pointer stored at offset 8, which is the same slot encode
                    // writes; false marks the field as non-nullable.
                    org.chromium.mojo.bindings.Decoder decoder1 = decoder0.readPointer(8, false);
                    result.certificates = AdditionalCertificates.decode(decoder1);
                }

            } finally {
                decoder0.decreaseStackDepth();
            }
            return result;
        }

        @Override
        protected final void encode(org.chromium.mojo.bindings.Encoder encoder) {
            // Writes this struct's header and returns an encoder whose offsets are relative to the
            // start of the struct, so field offsets match the decoder's.
            org.chromium.mojo.bindings.Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
            
            // Offset 8 and non-nullable must match the readPointer call in decode.
            encoder0.encode(certificates, 8, false);
        }
        
    }

    // Request params for setCtPolicy, laid out like the certificates params: header plus one
    // pointer at offset 8.
    static final class CertVerifierServiceUpdaterSetCtPolicyParams extends Struct {

        /**
         * 16 bytes: 8-byte header plus one pointer slot.
         */
        private static final int STRUCT_SIZE = 16;
        private static final DataHeader[] VERSION_ARRAY = new DataHeader[] {
                new DataHeader(STRUCT_SIZE, 0)};
        private static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];

        public CtPolicy ctPolicy;

        private CertVerifierServiceUpdaterSetCtPolicyParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public CertVerifierServiceUpdaterSetCtPolicyParams() {
            this(0);
        }

        public static CertVerifierServiceUpdaterSetCtPolicyParams deserialize(
                Message message) {
            return decode(new Decoder(message));
        }

        public static CertVerifierServiceUpdaterSetCtPolicyParams
                deserialize(ByteBuffer data) {
            return deserialize(new Message(data, new ArrayList<>()));
        }


        @SuppressWarnings("unchecked")
        public static CertVerifierServiceUpdaterSetCtPolicyParams decode(
                org.chromium.mojo.bindings.Decoder decoder0) {
            if (decoder0 == null) {
                return null;
            }
            decoder0.increaseStackDepth();
            CertVerifierServiceUpdaterSetCtPolicyParams result;
            try {
                org.chromium.mojo.bindings.DataHeader mainDataHeader =
                        decoder0.readAndValidateDataHeader(VERSION_ARRAY);
                int elementsOrVersion = mainDataHeader.elementsOrVersion;
                result = new CertVerifierServiceUpdaterSetCtPolicyParams(
                        elementsOrVersion );

                
                {
                    
                    // Reads the non-nullable CtPolicy pointer from offset 8, mirroring encode.
                    org.chromium.mojo.bindings.Decoder decoder1 = decoder0.readPointer(8, false);
                    result.ctPolicy = CtPolicy.decode(decoder1);
                }

            } finally {
                decoder0.decreaseStackDepth();
            }
            return result;
        }

        @Override
        protected final void encode(org.chromium.mojo.bindings.Encoder encoder) {
            // Offsets passed to encoder0 are relative to this struct's start.
            org.chromium.mojo.bindings.Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
            
            encoder0.encode(ctPolicy, 8, false);
        }
        
    }

    // Request params for the test call; the struct has no fields, so only its header travels.
    static final class CertVerifierServiceUpdaterWaitUntilNextUpdateForTestingParams extends Struct {

        /**
         * 8 bytes is just the data header, with no field slots.
         */
        private static final int STRUCT_SIZE = 8;
        private static final DataHeader[] VERSION_ARRAY = new DataHeader[] {
                new DataHeader(STRUCT_SIZE, 0)};
        private static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];


        private CertVerifierServiceUpdaterWaitUntilNextUpdateForTestingParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public CertVerifierServiceUpdaterWaitUntilNextUpdateForTestingParams() {
            this(0);
        }

        public static CertVerifierServiceUpdaterWaitUntilNextUpdateForTestingParams deserialize(
                Message message) {
            return decode(new Decoder(message));
        }

        public static CertVerifierServiceUpdaterWaitUntilNextUpdateForTestingParams
                deserialize(ByteBuffer data) {
            return deserialize(new Message(data, new ArrayList<>()));
        }


        @SuppressWarnings("unchecked")
        public static CertVerifierServiceUpdaterWaitUntilNextUpdateForTestingParams decode(
                org.chromium.mojo.bindings.Decoder decoder0) {
            if (decoder0 == null) {
                return null;
            }
            decoder0.increaseStackDepth();
            CertVerifierServiceUpdaterWaitUntilNextUpdateForTestingParams result;
            try {
                org.chromium.mojo.bindings.DataHeader mainDataHeader =
                        decoder0.readAndValidateDataHeader(VERSION_ARRAY);
                int elementsOrVersion = mainDataHeader.elementsOrVersion;
                // Decoding still validates the header against VERSION_ARRAY even though no fields
                // follow.
                result = new CertVerifierServiceUpdaterWaitUntilNextUpdateForTestingParams(
                        elementsOrVersion );

            } finally {
                decoder0.decreaseStackDepth();
            }
            return result;
        }

        @Override
        protected final void encode(org.chromium.mojo.bindings.Encoder encoder) {
            // Only the header is written; the returned encoder is not needed because there are no
            // fields.
            encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
            
        }
        
    }

    // Empty reply params for the test call; only the header is sent back.
    static final class CertVerifierServiceUpdaterWaitUntilNextUpdateForTestingResponseParams extends Struct {

        /**
         * 8 bytes: header only.
         */
        private static final int STRUCT_SIZE = 8;
        private static final DataHeader[] VERSION_ARRAY = new DataHeader[] {
                new DataHeader(STRUCT_SIZE, 0)};
        private static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];


        private CertVerifierServiceUpdaterWaitUntilNextUpdateForTestingResponseParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public CertVerifierServiceUpdaterWaitUntilNextUpdateForTestingResponseParams() {
            this(0);
        }

        public static CertVerifierServiceUpdaterWaitUntilNextUpdateForTestingResponseParams deserialize(
                Message message) {
            return decode(new Decoder(message));
        }

        public static CertVerifierServiceUpdaterWaitUntilNextUpdateForTestingResponseParams
                deserialize(ByteBuffer data) {
            return deserialize(new Message(data, new ArrayList<>()));
        }


        @SuppressWarnings("unchecked")
        public static CertVerifierServiceUpdaterWaitUntilNextUpdateForTestingResponseParams decode(
                org.chromium.mojo.bindings.Decoder decoder0) {
            if (decoder0 == null) {
                return null;
            }
            decoder0.increaseStackDepth();
            CertVerifierServiceUpdaterWaitUntilNextUpdateForTestingResponseParams result;
            try {
                org.chromium.mojo.bindings.DataHeader mainDataHeader =
                        decoder0.readAndValidateDataHeader(VERSION_ARRAY);
                int elementsOrVersion = mainDataHeader.elementsOrVersion;
                result = new CertVerifierServiceUpdaterWaitUntilNextUpdateForTestingResponseParams(
                        elementsOrVersion );

            } finally {
                decoder0.decreaseStackDepth();
            }
            return result;
        }

        @Override
        protected final void encode(org.chromium.mojo.bindings.Encoder encoder) {
            // Writes the header alone, since the reply carries no data.
            encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
            
        }
        
    }

    // Given to the implementation as the reply callback; it remembers the core, the return channel
    // and the request id so the reply can be matched to the request.
    static class CertVerifierServiceUpdaterWaitUntilNextUpdateForTestingResponseParamsProxyToResponder implements CertVerifierServiceUpdater.WaitUntilNextUpdateForTesting_Response {

        private final Core mCore;
        private final MessageReceiver mMessageReceiver;
        /**
         * Copied into the reply header so the caller's side can pair the reply with its pending
         * request.
         */
        private final long mRequestId;

        CertVerifierServiceUpdaterWaitUntilNextUpdateForTestingResponseParamsProxyToResponder(
                Core core, 
                MessageReceiver receiver, long requestId) {
            mCore = core;
            mMessageReceiver = receiver;
            mRequestId = requestId;
        }

        @Override
        public void call() {
            // The reply struct is empty, so call() takes no arguments and only the header matters.
            CertVerifierServiceUpdaterWaitUntilNextUpdateForTestingResponseParams _response = new CertVerifierServiceUpdaterWaitUntilNextUpdateForTestingResponseParams();
            // The header carries the test call's ordinal, the is-response flag and the saved
            // request id.
            org.chromium.mojo.bindings.ServiceMessage _message =
                    _response.serializeWithHeader(
                            mCore,
                            new org.chromium.mojo.bindings.MessageHeader(
                                    CertVerifierServiceUpdater_Internal.WAIT_UNTIL_NEXT_UPDATE_FOR_TESTING_ORDINAL,
                                    org.chromium.mojo.bindings.MessageHeader.MESSAGE_IS_RESPONSE_FLAG, mRequestId));
            // The boolean result of accept is not checked here.
            mMessageReceiver.accept(_message);
        }

    }

    // Registered by the Proxy to receive the reply to waitUntilNextUpdateForTesting and pass it to
    // the caller's callback.
    static class CertVerifierServiceUpdaterWaitUntilNextUpdateForTestingResponseParamsForwardToCallback extends SideEffectFreeCloseable implements MessageReceiver {

        private final CertVerifierServiceUpdater.WaitUntilNextUpdateForTesting_Response mCallback;
        CertVerifierServiceUpdaterWaitUntilNextUpdateForTestingResponseParamsForwardToCallback(
                CertVerifierServiceUpdater.WaitUntilNextUpdateForTesting_Response callback) {
            mCallback = callback;
        }

        @Override
        public boolean accept(Message message) {
            try {
                org.chromium.mojo.bindings.ServiceMessage messageWithHeader =
                        message.asServiceMessage();
                org.chromium.mojo.bindings.MessageHeader header =
                        messageWithHeader.getHeader();
                // The header must name the test call's ordinal and carry the response flag;
                // otherwise the message is rejected and the callback is not run.
                if (!header.validateHeader(WAIT_UNTIL_NEXT_UPDATE_FOR_TESTING_ORDINAL,
                        org.chromium.mojo.bindings.MessageHeader.MESSAGE_IS_RESPONSE_FLAG)) {
                    return false;
                }
                // No payload is decoded, because the reply struct has no fields.
                mCallback.call();
                return true;
            } catch (org.chromium.mojo.bindings.DeserializationException e) {
                // A malformed message is reported as not handled instead of propagating the
                // exception.
                return false;
            }
        }

    }

    // Ordinals identify each method on the wire and are shared by Proxy, Stub and the reply
    // helpers; only ordinal 1 expects a reply.
    private static final int UPDATE_ADDITIONAL_CERTIFICATES_ORDINAL = 0;
    private static final int WAIT_UNTIL_NEXT_UPDATE_FOR_TESTING_ORDINAL = 1;
    private static final int SET_CT_POLICY_ORDINAL = 2;
    // Describes the interface to the bindings: its name and version, and how to build a Proxy for
    // a caller or a Stub around an implementation.
    public static final Interface.Manager<CertVerifierServiceUpdater, CertVerifierServiceUpdater.Proxy> MANAGER =
            new Interface.Manager<CertVerifierServiceUpdater, CertVerifierServiceUpdater.Proxy>() {

                @Override
                public String getName() {
                    return "cert_verifier.mojom.CertVerifierServiceUpdater";
                }

                @Override
                public int getVersion() {
                    // Version 0, matching the single version each params struct accepts.
                    return 0;
                }

                @Override
                public Proxy buildProxy(
                        Core core,
                        org.chromium.mojo.bindings.MessageReceiverWithResponder messageReceiver) {
                    return new Proxy(core, messageReceiver);
                }

                @Override
                public Stub buildStub(
                        Core core,
                        CertVerifierServiceUpdater impl) {
                    return new Stub(core, impl);
                }

                @Override
                public CertVerifierServiceUpdater[] buildArray(int size) {
                    // Lets the bindings create typed arrays of this interface.
                    return new CertVerifierServiceUpdater[size];
                }
            };

    // Caller-side implementation: each method serializes a params struct and sends it through the
    // proxy handler's receiver.
    static final class Proxy extends org.chromium.mojo.bindings.Interface.AbstractProxy implements CertVerifierServiceUpdater.Proxy {

        Proxy(Core core,
              org.chromium.mojo.bindings.MessageReceiverWithResponder messageReceiver) {
            super(core, messageReceiver);
        }


        /**
         * One-way call: the header carries only the ordinal, with no flags and no request id, and
         * no reply is awaited.
         */
        @Override
        public void updateAdditionalCertificates(AdditionalCertificates certificates) {
            CertVerifierServiceUpdaterUpdateAdditionalCertificatesParams _message = new CertVerifierServiceUpdaterUpdateAdditionalCertificatesParams();
            _message.certificates = certificates;
            getProxyHandler().getMessageReceiver().accept(
                    _message.serializeWithHeader(
                            getProxyHandler().getCore(),
                            
                            new org.chromium.mojo.bindings.MessageHeader(
                                    UPDATE_ADDITIONAL_CERTIFICATES_ORDINAL)));
        }

        @Override
        public void waitUntilNextUpdateForTesting(CertVerifierServiceUpdater.WaitUntilNextUpdateForTesting_Response callback) {
            CertVerifierServiceUpdaterWaitUntilNextUpdateForTestingParams _message = new CertVerifierServiceUpdaterWaitUntilNextUpdateForTestingParams();
            // Sent with the expects-response flag and request id 0, together with a receiver that
            // will forward the reply to the callback.
            getProxyHandler().getMessageReceiver()
                    .acceptWithResponder(
                            _message.serializeWithHeader(getProxyHandler().getCore(),
                                    new org.chromium.mojo.bindings.MessageHeader(
                                            WAIT_UNTIL_NEXT_UPDATE_FOR_TESTING_ORDINAL,
                                            org.chromium.mojo.bindings.MessageHeader.MESSAGE_EXPECTS_RESPONSE_FLAG,
                                            0)),
                            new CertVerifierServiceUpdaterWaitUntilNextUpdateForTestingResponseParamsForwardToCallback(callback));
        }

        @Override
        public void setCtPolicy(CtPolicy ctPolicy) {
            // One-way call, encoded like updateAdditionalCertificates but under the SET_CT_POLICY
            // ordinal.
            CertVerifierServiceUpdaterSetCtPolicyParams _message = new CertVerifierServiceUpdaterSetCtPolicyParams();
            _message.ctPolicy = ctPolicy;
            getProxyHandler().getMessageReceiver().accept(
                    _message.serializeWithHeader(
                            getProxyHandler().getCore(),
                            
                            new org.chromium.mojo.bindings.MessageHeader(
                                    SET_CT_POLICY_ORDINAL)));
        }
    }

    // Receiving-side dispatcher that decodes incoming requests and calls the wrapped
    // implementation.
    static final class Stub extends org.chromium.mojo.bindings.Interface.Stub<CertVerifierServiceUpdater> {

        Stub(Core core, CertVerifierServiceUpdater impl) {
            super(core, impl);
        }

        /**
         * Handles messages that expect no reply; returning false signals the message was not
         * handled.
         */
        @Override
        public boolean accept(Message message) {
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                MessageHeader header = messageWithHeader.getHeader();
                // The expected flags start empty, and the sync flag is copied from the header when
                // present so that it alone cannot cause a mismatch.
                int flags = MessageHeader.NO_FLAG;
                if (header.hasFlag(MessageHeader.MESSAGE_IS_SYNC_FLAG)) {
                   flags |= MessageHeader.MESSAGE_IS_SYNC_FLAG;
                }
                if (!header.validateHeader(flags)) {
                    return false;
                }
                switch(header.getType()) {
                    // Control message handled by the shared helper, using MANAGER for the
                    // interface details.
                    case InterfaceControlMessagesConstants.RUN_OR_CLOSE_PIPE_MESSAGE_ID:
                        return org.chromium.mojo.bindings.InterfaceControlMessagesHelper.handleRunOrClosePipe(MANAGER,
                                messageWithHeader);
                    case CertVerifierServiceUpdater_Internal.UPDATE_ADDITIONAL_CERTIFICATES_ORDINAL:
                    {
                        // Throws DeserializationException on a malformed payload, which the catch
                        // below turns into false.
                        CertVerifierServiceUpdaterUpdateAdditionalCertificatesParams data =
                                CertVerifierServiceUpdaterUpdateAdditionalCertificatesParams.deserialize(messageWithHeader.getPayload());

                        getImpl().updateAdditionalCertificates(data.certificates);
                        return true;
                    }
                    // Same pattern as above for the CT policy: decode the params, then pass the
                    // single field to the implementation.
                    case CertVerifierServiceUpdater_Internal.SET_CT_POLICY_ORDINAL:
                    {
                        CertVerifierServiceUpdaterSetCtPolicyParams data =
                                CertVerifierServiceUpdaterSetCtPolicyParams.deserialize(messageWithHeader.getPayload());

                        getImpl().setCtPolicy(data.ctPolicy);
                        return true;
                    }
                    // Any other ordinal, including the test call that expects a reply, is not
                    // handled on this path.
                    default:
                        return false;
                }
            } catch (org.chromium.mojo.bindings.DeserializationException e) {
                // The decode error is printed to standard error and the message is reported as not
                // handled.
                System.err.println(e.toString());
                return false;
            }
        }

        /**
         * Handles messages that expect a reply; receiver is the channel the reply is sent back on.
         */
        @Override
        public boolean acceptWithResponder(Message message, final org.chromium.mojo.bindings.MessageReceiver receiver) {
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                MessageHeader header = messageWithHeader.getHeader();
                // Here the expects-response flag is required, again with the sync flag allowed
                // through when present.
                int flags = org.chromium.mojo.bindings.MessageHeader.MESSAGE_EXPECTS_RESPONSE_FLAG;
                if (header.hasFlag(MessageHeader.MESSAGE_IS_SYNC_FLAG)) {
                   flags |= MessageHeader.MESSAGE_IS_SYNC_FLAG;
                }
                if (!header.validateHeader(flags)) {
                    return false;
                }
                switch(header.getType()) {
                    // Control message that needs a reply, handled by the shared helper with the
                    // core and the reply receiver.
                    case InterfaceControlMessagesConstants.RUN_MESSAGE_ID:
                        return org.chromium.mojo.bindings.InterfaceControlMessagesHelper.handleRun(getCore(), MANAGER,
                                messageWithHeader,
                                receiver);
                    case CertVerifierServiceUpdater_Internal.WAIT_UNTIL_NEXT_UPDATE_FOR_TESTING_ORDINAL:
                    {
                        // The params struct is empty; decoding only validates the payload.
                        CertVerifierServiceUpdaterWaitUntilNextUpdateForTestingParams.deserialize(messageWithHeader.getPayload());

                        // The responder is bound to this request's id, so the reply goes out only
                        // when the implementation calls it.
                        getImpl().waitUntilNextUpdateForTesting(new CertVerifierServiceUpdaterWaitUntilNextUpdateForTestingResponseParamsProxyToResponder(getCore(), receiver, header.getRequestId()));
                        return true;
                    }
                    default:
                        // Ordinals 0 and 2 are one-way and are not accepted on this path.
                        return false;
                }
            } catch (org.chromium.mojo.bindings.DeserializationException e) {
                System.err.println(e.toString());
                return false;
            }
        }
    }
}
