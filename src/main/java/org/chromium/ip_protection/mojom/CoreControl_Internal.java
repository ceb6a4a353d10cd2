/*
 * Carries CoreControl calls across a Mojo message pipe in both directions. On the calling side,
 * Proxy packs each call's arguments into a params struct, stamps a header with the method's
 * ordinal and hands the message to the proxy handler's receiver. The two calls that expect a reply
 * also register a ForwardToCallback receiver, which decodes the reply struct and invokes the
 * caller's callback. On the implementing side, Stub checks each incoming header and dispatches by
 * ordinal to the CoreControl implementation. For replying calls it passes a ProxyToResponder,
 * which serializes the answer under the original request id. Ordinals and struct layouts are
 * shared by both sides, so any change must be made on both.
 */
package org.chromium.ip_protection.mojom;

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
import org.chromium.mojo_base.mojom.Time;

class CoreControl_Internal {

    /**
     * Factory the bindings use to name this interface and to build proxies, stubs and typed
     * arrays; CoreControl.MANAGER refers to this object.
     */
    public static final Interface.Manager<CoreControl, CoreControl.Proxy> MANAGER = new Interface.Manager<CoreControl, CoreControl.Proxy>() {

        @Override
        public String getName() {
            // Mojo name of the interface in module.Interface form.
            return "ip_protection.mojom.CoreControl";
        }

        @Override
        public int getVersion() {
            // Version 0, matching the single version-0 layout that each params struct below
            // accepts.
            return 0;
        }

        @Override
        public Proxy buildProxy(Core core, MessageReceiverWithResponder messageReceiver) {
            return new Proxy(core, messageReceiver);
        }

        @Override
        public Stub buildStub(Core core, CoreControl impl) {
            return new Stub(core, impl);
        }

        @Override
        public CoreControl[] buildArray(int size) {
            return new CoreControl[size];
        }
    };

    /**
     * Ordinals identify each method in message headers: Proxy writes them, and Stub and the
     * response forwarders check them, so both ends must agree. AuthTokensMayBeAvailable takes 0
     * and the other methods take 1 to 3.
     */
    private static final int SET_IP_PROTECTION_ENABLED_ORDINAL = 1;

    private static final int VERIFY_IP_PROTECTION_CORE_HOST_FOR_TESTING_ORDINAL = 2;

    private static final int IS_IP_PROTECTION_ENABLED_FOR_TESTING_ORDINAL = 3;

    private static final int AUTH_TOKENS_MAY_BE_AVAILABLE_ORDINAL = 0;

    /**
     * Receiving end that turns incoming messages into calls on the wrapped CoreControl
     * implementation.
     */
    static final class Stub extends Interface.Stub<CoreControl> {

        Stub(Core core, CoreControl impl) {
            super(core, impl);
        }

        /**
         * Handles messages that expect no reply: ordinal 1, ordinal 0 and the run-or-close-pipe
         * control message. It returns false to reject a message whose flags fail validation, whose
         * type has no case here or whose payload fails to decode. Types meant for replying calls,
         * such as ordinal 2, have no case here.
         */
        @Override
        public boolean accept(Message message) {
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                MessageHeader header = messageWithHeader.getHeader();
                {
                    // Only the sync flag is allowed on messages without a response.
                    int _flags = MessageHeader.NO_FLAG;
                    // Trace: with no sync bit in the incoming header the expected set stays
                    // NO_FLAG, and with the sync bit it becomes just the sync bit, so the sync bit
                    // alone never causes a rejection.
                    if (header.hasFlag(MessageHeader.MESSAGE_IS_SYNC_FLAG)) {
                        _flags |= MessageHeader.MESSAGE_IS_SYNC_FLAG;
                    }
                    if (!header.validateHeader(_flags)) {
                        return false;
                    }
                }
                switch(header.getType()) {
                    case SET_IP_PROTECTION_ENABLED_ORDINAL:
                        {
                            // The payload is decoded before the implementation is called, so a
                            // malformed payload throws and the implementation is never reached.
                            CoreControlSetIpProtectionEnabledParams data = CoreControlSetIpProtectionEnabledParams.deserialize(messageWithHeader.getPayload());
                            getImpl().setIpProtectionEnabled(data.value);
                            return true;
                        }
                    case AUTH_TOKENS_MAY_BE_AVAILABLE_ORDINAL:
                        {
                            // The decoded struct has no fields and is discarded; decoding still
                            // runs so that a payload with a bad struct header is rejected before
                            // the call.
                            CoreControlAuthTokensMayBeAvailableParams.deserialize(messageWithHeader.getPayload());
                            getImpl().authTokensMayBeAvailable();
                            return true;
                        }
                    case InterfaceControlMessagesConstants.RUN_OR_CLOSE_PIPE_MESSAGE_ID:
                        // Pipe-control messages go to the shared helper, which is given this
                        // interface's manager.
                        return InterfaceControlMessagesHelper.handleRunOrClosePipe(CoreControl_Internal.MANAGER, messageWithHeader);
                    default:
                        return false;
                }
            } catch (DeserializationException e) {
                // A decode failure is printed to standard error and reported to the caller as a
                // rejected message instead of being rethrown.
                System.err.println(e.toString());
                return false;
            }
        }

        /**
         * Handles messages that expect a reply: ordinals 2 and 3 plus the interface-control run
         * message. The receiver passed in is where replies are sent, and each method gets a
         * responder bound to that receiver and to this request's id.
         */
        @Override
        public boolean acceptWithResponder(Message message, MessageReceiver receiver) {
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                MessageHeader header = messageWithHeader.getHeader();
                {
                    // Messages here must expect a response; the sync flag is optional.
                    int _flags = MessageHeader.MESSAGE_EXPECTS_RESPONSE_FLAG;
                    // Trace: an incoming header with the sync bit gives an expected set of
                    // expects-response plus sync; one without the sync bit gives expects-response
                    // alone.
                    if (header.hasFlag(MessageHeader.MESSAGE_IS_SYNC_FLAG)) {
                        _flags |= MessageHeader.MESSAGE_IS_SYNC_FLAG;
                    }
                    if (!header.validateHeader(_flags)) {
                        return false;
                    }
                }
                switch(header.getType()) {
                    case VERIFY_IP_PROTECTION_CORE_HOST_FOR_TESTING_ORDINAL:
                        {
                            // The request struct has no fields, so decoding only checks it; the
                            // responder captures header.getRequestId() so the eventual reply
                            // carries the same id.
                            CoreControlVerifyIpProtectionCoreHostForTestingParams.deserialize(messageWithHeader.getPayload());
                            getImpl().verifyIpProtectionCoreHostForTesting(new CoreControlVerifyIpProtectionCoreHostForTestingResponseParamsProxyToResponder(getCore(), receiver, header.getRequestId()));
                            return true;
                        }
                    case IS_IP_PROTECTION_ENABLED_FOR_TESTING_ORDINAL:
                        {
                            CoreControlIsIpProtectionEnabledForTestingParams.deserialize(messageWithHeader.getPayload());
                            // The implementation answers by calling the responder, which encodes
                            // the boolean into a reply message.
                            getImpl().isIpProtectionEnabledForTesting(new CoreControlIsIpProtectionEnabledForTestingResponseParamsProxyToResponder(getCore(), receiver, header.getRequestId()));
                            return true;
                        }
                    case InterfaceControlMessagesConstants.RUN_MESSAGE_ID:
                        // The run control message is answered by the helper through the same
                        // receiver.
                        return InterfaceControlMessagesHelper.handleRun(getCore(), CoreControl_Internal.MANAGER, messageWithHeader, receiver);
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
     * Calling end: each method builds a params struct, serializes it with a header carrying the
     * method ordinal, and passes it to the proxy handler's message receiver.
     */
    static final class Proxy extends Interface.AbstractProxy implements CoreControl.Proxy {

        Proxy(Core core, MessageReceiverWithResponder messageReceiver) {
            super(core, messageReceiver);
        }

        @Override
        public void setIpProtectionEnabled(boolean enabled) {
            CoreControlSetIpProtectionEnabledParams _message = new CoreControlSetIpProtectionEnabledParams();
            _message.value = enabled;
            // Sent with accept and a header with no flags, so no reply is awaited.
            getProxyHandler().getMessageReceiver().accept(_message.serializeWithHeader(getProxyHandler().getCore(), new MessageHeader(SET_IP_PROTECTION_ENABLED_ORDINAL)));
        }

        @Override
        public void authTokensMayBeAvailable() {
            CoreControlAuthTokensMayBeAvailableParams _message = new CoreControlAuthTokensMayBeAvailableParams();
            // The params struct has no fields, so the message body is only the 8-byte struct
            // header.
            getProxyHandler().getMessageReceiver().accept(_message.serializeWithHeader(getProxyHandler().getCore(), new MessageHeader(AUTH_TOKENS_MAY_BE_AVAILABLE_ORDINAL)));
        }

        @Override
        public void verifyIpProtectionCoreHostForTesting(CoreControl.VerifyIpProtectionCoreHostForTesting_Response callback) {
            CoreControlVerifyIpProtectionCoreHostForTestingParams _message = new CoreControlVerifyIpProtectionCoreHostForTestingParams();
            // The header sets expects-response and leaves the request id at 0; the forwarder
            // object is registered as the receiver for the reply and passes the token and time on
            // to callback.
            getProxyHandler().getMessageReceiver().acceptWithResponder(_message.serializeWithHeader(getProxyHandler().getCore(), new MessageHeader(VERIFY_IP_PROTECTION_CORE_HOST_FOR_TESTING_ORDINAL, MessageHeader.MESSAGE_EXPECTS_RESPONSE_FLAG, 0L)), new CoreControlVerifyIpProtectionCoreHostForTestingResponseParamsForwardToCallback(callback));
        }

        @Override
        public void isIpProtectionEnabledForTesting(CoreControl.IsIpProtectionEnabledForTesting_Response callback) {
            CoreControlIsIpProtectionEnabledForTestingParams _message = new CoreControlIsIpProtectionEnabledForTestingParams();
            // Same pattern as the call above, with a forwarder that passes the reply's boolean to
            // callback.
            getProxyHandler().getMessageReceiver().acceptWithResponder(_message.serializeWithHeader(getProxyHandler().getCore(), new MessageHeader(IS_IP_PROTECTION_ENABLED_FOR_TESTING_ORDINAL, MessageHeader.MESSAGE_EXPECTS_RESPONSE_FLAG, 0L)), new CoreControlIsIpProtectionEnabledForTestingResponseParamsForwardToCallback(callback));
        }
    }

    /**
     * Wire form of setIpProtectionEnabled's argument: 16 bytes, an 8-byte struct header followed
     * by an 8-byte block whose bit 0 at offset 8 holds the flag.
     */
    static final class CoreControlSetIpProtectionEnabledParams extends Struct {

        private static final int STRUCT_SIZE = 16;

        /**
         * The only accepted layout, size 16 and version 0; decode checks the incoming struct
         * header against this list.
         */
        private static final DataHeader[] VERSION_ARRAY = new DataHeader[] { new DataHeader(16, 0) };

        private static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];

        /**
         * Carries the enabled argument.
         */
        public boolean value;

        /**
         * Keeps the version read from the wire; the public constructor passes 0 for structs built
         * to send.
         */
        private CoreControlSetIpProtectionEnabledParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public CoreControlSetIpProtectionEnabledParams() {
            this(0);
        }

        public static CoreControlSetIpProtectionEnabledParams deserialize(Message message) {
            return decode(new Decoder(message));
        }

        /**
         * Wraps raw bytes in a message with an empty handle list; no field of this struct carries
         * a handle.
         */
        public static CoreControlSetIpProtectionEnabledParams deserialize(ByteBuffer data) {
            return deserialize(new Message(data, new ArrayList<>()));
        }

        /**
         * A null decoder yields null instead of an exception.
         */
        public static CoreControlSetIpProtectionEnabledParams decode(Decoder decoder) {
            if (decoder == null) {
                return null;
            }
            // Depth is raised before reading and lowered in finally, so the count stays balanced
            // even when header validation throws.
            decoder.increaseStackDepth();
            CoreControlSetIpProtectionEnabledParams result;
            try {
                // If the incoming header does not fit VERSION_ARRAY, decoding ends with an
                // exception, and the finally block still runs.
                DataHeader mainDataHeader = decoder.readAndValidateDataHeader(VERSION_ARRAY);
                int elementsOrVersion = mainDataHeader.elementsOrVersion;
                result = new CoreControlSetIpProtectionEnabledParams(elementsOrVersion);
                // Reads bit 0 of the byte at offset 8, the first byte after the struct header.
                result.value = decoder.readBoolean(8, 0);
            } finally {
                decoder.decreaseStackDepth();
            }
            return result;
        }

        @Override
        protected final void encode(Encoder encoder) {
            // Writes the struct header and returns an encoder for this struct, so that offset 8
            // and bit 0 here match what decode reads.
            Encoder encoderAtDataOffset = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
            encoderAtDataOffset.encode(value, 8, 0);
        }
    }

    /**
     * Params for authTokensMayBeAvailable; with no fields the struct is only its 8-byte header.
     */
    static final class CoreControlAuthTokensMayBeAvailableParams extends Struct {

        private static final int STRUCT_SIZE = 8;

        private static final DataHeader[] VERSION_ARRAY = new DataHeader[] { new DataHeader(8, 0) };

        private static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];

        private CoreControlAuthTokensMayBeAvailableParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public CoreControlAuthTokensMayBeAvailableParams() {
            this(0);
        }

        public static CoreControlAuthTokensMayBeAvailableParams deserialize(Message message) {
            return decode(new Decoder(message));
        }

        public static CoreControlAuthTokensMayBeAvailableParams deserialize(ByteBuffer data) {
            return deserialize(new Message(data, new ArrayList<>()));
        }

        public static CoreControlAuthTokensMayBeAvailableParams decode(Decoder decoder) {
            if (decoder == null) {
                return null;
            }
            decoder.increaseStackDepth();
            CoreControlAuthTokensMayBeAvailableParams result;
            try {
                DataHeader mainDataHeader = decoder.readAndValidateDataHeader(VERSION_ARRAY);
                int elementsOrVersion = mainDataHeader.elementsOrVersion;
                // Only the header is read, and its version is kept on the result.
                result = new CoreControlAuthTokensMayBeAvailableParams(elementsOrVersion);
            } finally {
                decoder.decreaseStackDepth();
            }
            return result;
        }

        @Override
        protected final void encode(Encoder encoder) {
            // The returned encoder is not needed; the call still writes the header, which is the
            // whole struct.
            encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
        }
    }

    /**
     * Request params for verifyIpProtectionCoreHostForTesting; like the struct above, it is header
     * only.
     */
    static final class CoreControlVerifyIpProtectionCoreHostForTestingParams extends Struct {

        private static final int STRUCT_SIZE = 8;

        private static final DataHeader[] VERSION_ARRAY = new DataHeader[] { new DataHeader(8, 0) };

        private static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];

        private CoreControlVerifyIpProtectionCoreHostForTestingParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public CoreControlVerifyIpProtectionCoreHostForTestingParams() {
            this(0);
        }

        public static CoreControlVerifyIpProtectionCoreHostForTestingParams deserialize(Message message) {
            return decode(new Decoder(message));
        }

        public static CoreControlVerifyIpProtectionCoreHostForTestingParams deserialize(ByteBuffer data) {
            return deserialize(new Message(data, new ArrayList<>()));
        }

        public static CoreControlVerifyIpProtectionCoreHostForTestingParams decode(Decoder decoder) {
            if (decoder == null) {
                return null;
            }
            decoder.increaseStackDepth();
            CoreControlVerifyIpProtectionCoreHostForTestingParams result;
            try {
                DataHeader mainDataHeader = decoder.readAndValidateDataHeader(VERSION_ARRAY);
                int elementsOrVersion = mainDataHeader.elementsOrVersion;
                result = new CoreControlVerifyIpProtectionCoreHostForTestingParams(elementsOrVersion);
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
     * Reply for verifyIpProtectionCoreHostForTesting: 24 bytes, a header followed by two 8-byte
     * pointer slots at offsets 8 and 16 for the token and the time.
     */
    static final class CoreControlVerifyIpProtectionCoreHostForTestingResponseParams extends Struct {

        private static final int STRUCT_SIZE = 24;

        private static final DataHeader[] VERSION_ARRAY = new DataHeader[] { new DataHeader(24, 0) };

        private static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];

        /**
         * May be null, because both pointers are read and written as nullable.
         */
        public BlindSignedAuthToken bsaToken;

        public Time tryAgainAfter;

        private CoreControlVerifyIpProtectionCoreHostForTestingResponseParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public CoreControlVerifyIpProtectionCoreHostForTestingResponseParams() {
            this(0);
        }

        public static CoreControlVerifyIpProtectionCoreHostForTestingResponseParams deserialize(Message message) {
            return decode(new Decoder(message));
        }

        public static CoreControlVerifyIpProtectionCoreHostForTestingResponseParams deserialize(ByteBuffer data) {
            return deserialize(new Message(data, new ArrayList<>()));
        }

        public static CoreControlVerifyIpProtectionCoreHostForTestingResponseParams decode(Decoder decoder) {
            if (decoder == null) {
                return null;
            }
            decoder.increaseStackDepth();
            CoreControlVerifyIpProtectionCoreHostForTestingResponseParams result;
            try {
                DataHeader mainDataHeader = decoder.readAndValidateDataHeader(VERSION_ARRAY);
                int elementsOrVersion = mainDataHeader.elementsOrVersion;
                result = new CoreControlVerifyIpProtectionCoreHostForTestingResponseParams(elementsOrVersion);
                // The true argument marks the pointer nullable, so an absent token decodes to null
                // instead of failing; the nested decoder then reads the token struct.
                Decoder decoder0 = decoder.readPointer(8, true);
                result.bsaToken = BlindSignedAuthToken.decode(decoder0);
                // The time at offset 16 is read the same way and may also end up null.
                Decoder decoder1 = decoder.readPointer(16, true);
                result.tryAgainAfter = Time.decode(decoder1);
            } finally {
                decoder.decreaseStackDepth();
            }
            return result;
        }

        @Override
        protected final void encode(Encoder encoder) {
            Encoder encoderAtDataOffset = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
            // Offsets and nullability must match decode: token at 8 and time at 16, both nullable.
            encoderAtDataOffset.encode(bsaToken, 8, true);
            encoderAtDataOffset.encode(tryAgainAfter, 16, true);
        }
    }

    /**
     * Passed to the implementation as its callback; it serializes the answer and sends it back
     * through the receiver that delivered the request.
     */
    static class CoreControlVerifyIpProtectionCoreHostForTestingResponseParamsProxyToResponder implements CoreControl.VerifyIpProtectionCoreHostForTesting_Response {

        private final Core mCore;

        private final MessageReceiver mMessageReceiver;

        /**
         * Request id copied from the incoming header so that the reply header carries the same id.
         */
        private final long mRequestId;

        CoreControlVerifyIpProtectionCoreHostForTestingResponseParamsProxyToResponder(Core core, MessageReceiver messageReceiver, long requestId) {
            mCore = core;
            mMessageReceiver = messageReceiver;
            mRequestId = requestId;
        }

        @Override
        public void call(BlindSignedAuthToken bsaToken, Time tryAgainAfter) {
            CoreControlVerifyIpProtectionCoreHostForTestingResponseParams _response = new CoreControlVerifyIpProtectionCoreHostForTestingResponseParams();
            _response.bsaToken = bsaToken;
            _response.tryAgainAfter = tryAgainAfter;
            // The reply reuses ordinal 2 but sets the is-response flag instead of
            // expects-response.
            ServiceMessage _message = _response.serializeWithHeader(mCore, new MessageHeader(VERIFY_IP_PROTECTION_CORE_HOST_FOR_TESTING_ORDINAL, MessageHeader.MESSAGE_IS_RESPONSE_FLAG, mRequestId));
            mMessageReceiver.accept(_message);
        }
    }

    /**
     * Registered by Proxy for a single call; it decodes the reply message and hands its two fields
     * to the user's callback.
     */
    static class CoreControlVerifyIpProtectionCoreHostForTestingResponseParamsForwardToCallback extends SideEffectFreeCloseable implements MessageReceiver {

        private final CoreControl.VerifyIpProtectionCoreHostForTesting_Response mCallback;

        CoreControlVerifyIpProtectionCoreHostForTestingResponseParamsForwardToCallback(CoreControl.VerifyIpProtectionCoreHostForTesting_Response callback) {
            mCallback = callback;
        }

        @Override
        public boolean accept(Message message) {
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                // Rejects the message unless it is ordinal 2 carrying the is-response flag.
                if (!messageWithHeader.getHeader().validateHeader(VERIFY_IP_PROTECTION_CORE_HOST_FOR_TESTING_ORDINAL, MessageHeader.MESSAGE_IS_RESPONSE_FLAG)) {
                    return false;
                }
                // If decoding throws, the catch below returns false and the callback is not
                // called.
                CoreControlVerifyIpProtectionCoreHostForTestingResponseParams response = CoreControlVerifyIpProtectionCoreHostForTestingResponseParams.deserialize(messageWithHeader.getPayload());
                mCallback.call(response.bsaToken, response.tryAgainAfter);
                return true;
            } catch (DeserializationException e) {
                return false;
            }
        }
    }

    /**
     * Request params for isIpProtectionEnabledForTesting; header only.
     */
    static final class CoreControlIsIpProtectionEnabledForTestingParams extends Struct {

        private static final int STRUCT_SIZE = 8;

        private static final DataHeader[] VERSION_ARRAY = new DataHeader[] { new DataHeader(8, 0) };

        private static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];

        private CoreControlIsIpProtectionEnabledForTestingParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public CoreControlIsIpProtectionEnabledForTestingParams() {
            this(0);
        }

        public static CoreControlIsIpProtectionEnabledForTestingParams deserialize(Message message) {
            return decode(new Decoder(message));
        }

        public static CoreControlIsIpProtectionEnabledForTestingParams deserialize(ByteBuffer data) {
            return deserialize(new Message(data, new ArrayList<>()));
        }

        public static CoreControlIsIpProtectionEnabledForTestingParams decode(Decoder decoder) {
            if (decoder == null) {
                return null;
            }
            decoder.increaseStackDepth();
            CoreControlIsIpProtectionEnabledForTestingParams result;
            try {
                DataHeader mainDataHeader = decoder.readAndValidateDataHeader(VERSION_ARRAY);
                int elementsOrVersion = mainDataHeader.elementsOrVersion;
                result = new CoreControlIsIpProtectionEnabledForTestingParams(elementsOrVersion);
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
     * Reply for isIpProtectionEnabledForTesting, with the same 16-byte layout as the
     * setIpProtectionEnabled params: the result sits in bit 0 at offset 8.
     */
    static final class CoreControlIsIpProtectionEnabledForTestingResponseParams extends Struct {

        private static final int STRUCT_SIZE = 16;

        private static final DataHeader[] VERSION_ARRAY = new DataHeader[] { new DataHeader(16, 0) };

        private static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];

        /**
         * The answer, filled by the responder from call(enabled).
         */
        public boolean value;

        private CoreControlIsIpProtectionEnabledForTestingResponseParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public CoreControlIsIpProtectionEnabledForTestingResponseParams() {
            this(0);
        }

        public static CoreControlIsIpProtectionEnabledForTestingResponseParams deserialize(Message message) {
            return decode(new Decoder(message));
        }

        public static CoreControlIsIpProtectionEnabledForTestingResponseParams deserialize(ByteBuffer data) {
            return deserialize(new Message(data, new ArrayList<>()));
        }

        public static CoreControlIsIpProtectionEnabledForTestingResponseParams decode(Decoder decoder) {
            if (decoder == null) {
                return null;
            }
            decoder.increaseStackDepth();
            CoreControlIsIpProtectionEnabledForTestingResponseParams result;
            try {
                DataHeader mainDataHeader = decoder.readAndValidateDataHeader(VERSION_ARRAY);
                int elementsOrVersion = mainDataHeader.elementsOrVersion;
                result = new CoreControlIsIpProtectionEnabledForTestingResponseParams(elementsOrVersion);
                result.value = decoder.readBoolean(8, 0);
            } finally {
                decoder.decreaseStackDepth();
            }
            return result;
        }

        @Override
        protected final void encode(Encoder encoder) {
            Encoder encoderAtDataOffset = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
            encoderAtDataOffset.encode(value, 8, 0);
        }
    }

    /**
     * Turns the implementation's boolean answer into a reply message that carries the original
     * request id.
     */
    static class CoreControlIsIpProtectionEnabledForTestingResponseParamsProxyToResponder implements CoreControl.IsIpProtectionEnabledForTesting_Response {

        private final Core mCore;

        private final MessageReceiver mMessageReceiver;

        private final long mRequestId;

        CoreControlIsIpProtectionEnabledForTestingResponseParamsProxyToResponder(Core core, MessageReceiver messageReceiver, long requestId) {
            mCore = core;
            mMessageReceiver = messageReceiver;
            mRequestId = requestId;
        }

        @Override
        public void call(boolean enabled) {
            CoreControlIsIpProtectionEnabledForTestingResponseParams _response = new CoreControlIsIpProtectionEnabledForTestingResponseParams();
            _response.value = enabled;
            // Ordinal 3 with the is-response flag, which is the combination the calling side's
            // forwarder checks for.
            ServiceMessage _message = _response.serializeWithHeader(mCore, new MessageHeader(IS_IP_PROTECTION_ENABLED_FOR_TESTING_ORDINAL, MessageHeader.MESSAGE_IS_RESPONSE_FLAG, mRequestId));
            mMessageReceiver.accept(_message);
        }
    }

    /**
     * Decodes the boolean reply and passes it to the caller's callback.
     */
    static class CoreControlIsIpProtectionEnabledForTestingResponseParamsForwardToCallback extends SideEffectFreeCloseable implements MessageReceiver {

        private final CoreControl.IsIpProtectionEnabledForTesting_Response mCallback;

        CoreControlIsIpProtectionEnabledForTestingResponseParamsForwardToCallback(CoreControl.IsIpProtectionEnabledForTesting_Response callback) {
            mCallback = callback;
        }

        @Override
        public boolean accept(Message message) {
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                // Any other type or flag combination returns false without calling back.
                if (!messageWithHeader.getHeader().validateHeader(IS_IP_PROTECTION_ENABLED_FOR_TESTING_ORDINAL, MessageHeader.MESSAGE_IS_RESPONSE_FLAG)) {
                    return false;
                }
                CoreControlIsIpProtectionEnabledForTestingResponseParams response = CoreControlIsIpProtectionEnabledForTestingResponseParams.deserialize(messageWithHeader.getPayload());
                mCallback.call(response.value);
                return true;
            } catch (DeserializationException e) {
                // Decode errors here return false without printing anything, unlike in Stub.
                return false;
            }
        }
    }
}
