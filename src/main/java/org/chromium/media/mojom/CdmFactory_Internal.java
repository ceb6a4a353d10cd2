/*
 * Connects the media.mojom.CdmFactory interface to mojo messages for its one call, createCdm,
 * which has a reply. On the calling side, Proxy packs the CdmConfig into CdmFactoryCreateCdmParams
 * and sends it with ordinal 0 and the expects-response flag. It also hands over a
 * ForwardToCallback that later decodes CdmFactoryCreateCdmResponseParams into the user's callback.
 * On the receiving side, Stub validates the header, decodes the params and calls the
 * implementation with a ProxyToResponder, which serializes the cdm, context and status back under
 * the original request id.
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
import org.chromium.mojo.bindings.SideEffectFreeCloseable;
import org.chromium.mojo.bindings.Struct;
import org.chromium.mojo.bindings.interfacecontrol.InterfaceControlMessagesConstants;
import org.chromium.mojo.system.Core;

class CdmFactory_Internal {
    /**
     * The bindings use this to build a Proxy over a message receiver or a Stub around an
     * implementation. The control-message helpers in Stub are also passed this manager, so the
     * name and version 0 given here are what they work with.
     */
    public static final Interface.Manager<CdmFactory, CdmFactory.Proxy> MANAGER =
            new Interface.Manager<CdmFactory, CdmFactory.Proxy>() {
                @Override
                public String getName() {
                    return "media.mojom.CdmFactory";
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
                public Stub buildStub(Core core, CdmFactory impl) {
                    return new Stub(core, impl);
                }

                @Override
                public CdmFactory[] buildArray(int size) {
                    return new CdmFactory[size];
                }
            };

    /**
     * Requests and replies share this ordinal: the responder writes it into the reply header, and
     * ForwardToCallback checks it there.
     */
    private static final int CREATE_CDM_ORDINAL = 0;

    static final class Stub extends Interface.Stub<CdmFactory> {
        Stub(Core core, CdmFactory impl) {
            super(core, impl);
        }

        /**
         * This path handles messages that do not expect a reply. Because createCdm always expects
         * one, only the run-or-close-pipe control message is dispatched here, and every other type
         * returns false.
         */
        @Override
        public boolean accept(Message message) {
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                MessageHeader header = messageWithHeader.getHeader();
                // The expected flags start empty and then take the sync bit from the header
                // itself. As a result, marking a message sync or not never causes a mismatch in
                // validateHeader.
                int flags = MessageHeader.NO_FLAG;
                if (header.hasFlag(MessageHeader.MESSAGE_IS_SYNC_FLAG)) {
                    flags |= MessageHeader.MESSAGE_IS_SYNC_FLAG;
                }
                if (!header.validateHeader(flags)) return false;
                switch(header.getType()) {
                    // Run-or-close-pipe control message.
                    case InterfaceControlMessagesConstants.RUN_OR_CLOSE_PIPE_MESSAGE_ID:
                        return InterfaceControlMessagesHelper.handleRunOrClosePipe(MANAGER, messageWithHeader);
                    default:
                        return false;
                }
            } catch (DeserializationException e) {
                // A payload that fails to decode is printed to stderr and reported as unhandled by
                // returning false, so the exception does not reach the caller.
                System.err.println(e.toString());
                return false;
            }
        }

        @Override
        public boolean acceptWithResponder(Message message, MessageReceiver receiver) {
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                MessageHeader header = messageWithHeader.getHeader();
                // Replies can only be sent for messages that carry the expects-response flag, so
                // that flag is required here; the sync bit is again copied from the header.
                int flags = MessageHeader.MESSAGE_EXPECTS_RESPONSE_FLAG;
                if (header.hasFlag(MessageHeader.MESSAGE_IS_SYNC_FLAG)) {
                    flags |= MessageHeader.MESSAGE_IS_SYNC_FLAG;
                }
                if (!header.validateHeader(flags)) return false;
                switch(header.getType()) {
                    case CREATE_CDM_ORDINAL: {
                        CdmFactoryCreateCdmParams data =
                                CdmFactoryCreateCdmParams.deserialize(messageWithHeader.getPayload());
                        // The responder remembers this message's request id and the reply
                        // receiver. Returning true only means the request was taken: the reply
                        // goes out later, whenever the implementation invokes the responder.
                        getImpl().createCdm(data.cdmConfig, new CdmFactoryCreateCdmResponseParamsProxyToResponder(getCore(), receiver, header.getRequestId()));
                        return true;
                    }
                    // Run control message.
                    case InterfaceControlMessagesConstants.RUN_MESSAGE_ID:
                        // A Run control message is answered through the same receiver that would
                        // carry a method reply.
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

    static final class Proxy extends Interface.AbstractProxy implements CdmFactory.Proxy {
        Proxy(Core core, MessageReceiverWithResponder messageReceiver) {
            super(core, messageReceiver);
        }

        @Override
        public void createCdm(CdmConfig cdmConfig, CdmFactory.CreateCdm_Response callback) {
            CdmFactoryCreateCdmParams _message = new CdmFactoryCreateCdmParams();
            _message.cdmConfig = cdmConfig;
            // The header carries request id 0 and the expects-response flag. The ForwardToCallback
            // passed with it is the receiver that later gets the reply message.
            getProxyHandler().getMessageReceiver().acceptWithResponder(_message.serializeWithHeader(getProxyHandler().getCore(), new MessageHeader(CREATE_CDM_ORDINAL, MessageHeader.MESSAGE_EXPECTS_RESPONSE_FLAG, 0)), new CdmFactoryCreateCdmResponseParamsForwardToCallback(callback));
        }
    }

    /**
     * Holds what one createCdm request needs for its reply once the implementation finishes: the
     * core used for serialization, the receiver that gets the reply, and the request id that ties
     * the reply to its call.
     */
    static class CdmFactoryCreateCdmResponseParamsProxyToResponder implements CdmFactory.CreateCdm_Response {
        private final Core mCore;

        private final MessageReceiver mMessageReceiver;

        private final long mRequestId;

        CdmFactoryCreateCdmResponseParamsProxyToResponder(Core core, MessageReceiver messageReceiver, long requestId) {
            mCore = core;
            mMessageReceiver = messageReceiver;
            mRequestId = requestId;
        }

        @Override
        public void call(ContentDecryptionModule cdm, CdmContext cdmContext, int status) {
            CdmFactoryCreateCdmResponseParams _response = new CdmFactoryCreateCdmResponseParams();
            _response.cdm = cdm;
            _response.cdmContext = cdmContext;
            _response.status = status;
            // The reply header repeats CREATE_CDM_ORDINAL and the saved request id, and sets the
            // is-response flag. These are exactly the values ForwardToCallback validates on the
            // calling side.
            ServiceMessage _message = _response.serializeWithHeader(mCore, new MessageHeader(CREATE_CDM_ORDINAL, MessageHeader.MESSAGE_IS_RESPONSE_FLAG, mRequestId));
            mMessageReceiver.accept(_message);
        }
    }

    /**
     * Runs on the proxy side, turning a reply message back into a call on the user's
     * CreateCdm_Response.
     */
    static class CdmFactoryCreateCdmResponseParamsForwardToCallback extends SideEffectFreeCloseable implements MessageReceiver {
        private final CdmFactory.CreateCdm_Response mCallback;

        CdmFactoryCreateCdmResponseParamsForwardToCallback(CdmFactory.CreateCdm_Response callback) {
            mCallback = callback;
        }

        @Override
        public boolean accept(Message message) {
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                // A reply with a different ordinal, or without the is-response flag, is refused
                // before any decoding, and the callback does not run.
                if (!messageWithHeader.getHeader().validateHeader(CREATE_CDM_ORDINAL, MessageHeader.MESSAGE_IS_RESPONSE_FLAG)) {
                    return false;
                }
                CdmFactoryCreateCdmResponseParams response = CdmFactoryCreateCdmResponseParams.deserialize(messageWithHeader.getPayload());
                mCallback.call(response.cdm, response.cdmContext, response.status);
                return true;
            } catch (DeserializationException e) {
                // Unlike the Stub, this path does not log decode failures; it returns false and
                // the callback is never invoked.
                return false;
            }
        }
    }

    /**
     * The request payload is an 8-byte header followed by one 8-byte pointer to the CdmConfig at
     * offset 8, for a total of 16 bytes.
     */
    static final class CdmFactoryCreateCdmParams extends Struct {
        private static final int STRUCT_SIZE = 16;
        private static final DataHeader[] VERSION_ARRAY = {new DataHeader(16, 0)};
        private static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];
        public CdmConfig cdmConfig;

        private CdmFactoryCreateCdmParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public CdmFactoryCreateCdmParams() {
            this(0);
        }

        public static CdmFactoryCreateCdmParams deserialize(Message message) {
            return decode(new Decoder(message));
        }

        public static CdmFactoryCreateCdmParams deserialize(ByteBuffer data) {
            return deserialize(new Message(data, new ArrayList<>()));
        }

        public static CdmFactoryCreateCdmParams decode(Decoder decoder) {
            if (decoder == null) {
                return null;
            }
            decoder.increaseStackDepth();
            CdmFactoryCreateCdmParams result;
            try {
                DataHeader mainDataHeader = decoder.readAndValidateDataHeader(VERSION_ARRAY);
                int elementsOrVersion = mainDataHeader.elementsOrVersion;
                result = new CdmFactoryCreateCdmParams(elementsOrVersion);
                // The config pointer at offset 8 is read as non-nullable, and CdmConfig.decode
                // then reads the struct it points to.
                result.cdmConfig = CdmConfig.decode(decoder.readPointer(8, false));
            } finally {
                decoder.decreaseStackDepth();
            }
            return result;
        }

        @Override
        protected final void encode(Encoder encoder) {
            Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
            // This must match decode: the same offset 8, and the field treated as non-nullable.
            encoder0.encode(this.cdmConfig, 8, false);
        }
    }

    /**
     * The reply payload puts the header at 0, the ContentDecryptionModule interface at 8, the
     * CdmContext pointer at 16 and the int status at 24. This fills the 32-byte size declared
     * below.
     */
    static final class CdmFactoryCreateCdmResponseParams extends Struct {
        private static final int STRUCT_SIZE = 32;
        private static final DataHeader[] VERSION_ARRAY = {new DataHeader(32, 0)};
        private static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];
        public ContentDecryptionModule cdm;
        public CdmContext cdmContext;
        public int status;

        private CdmFactoryCreateCdmResponseParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public CdmFactoryCreateCdmResponseParams() {
            this(0);
        }

        public static CdmFactoryCreateCdmResponseParams deserialize(Message message) {
            return decode(new Decoder(message));
        }

        public static CdmFactoryCreateCdmResponseParams deserialize(ByteBuffer data) {
            return deserialize(new Message(data, new ArrayList<>()));
        }

        public static CdmFactoryCreateCdmResponseParams decode(Decoder decoder) {
            if (decoder == null) {
                return null;
            }
            decoder.increaseStackDepth();
            CdmFactoryCreateCdmResponseParams result;
            try {
                DataHeader mainDataHeader = decoder.readAndValidateDataHeader(VERSION_ARRAY);
                int elementsOrVersion = mainDataHeader.elementsOrVersion;
                result = new CdmFactoryCreateCdmResponseParams(elementsOrVersion);
                // Reading through ContentDecryptionModule.MANAGER yields a ContentDecryptionModule
                // object rather than a bare handle. All three fields are read as non-nullable.
                result.cdm = decoder.readServiceInterface(8, false, ContentDecryptionModule.MANAGER);
                result.cdmContext = CdmContext.decode(decoder.readPointer(16, false));
                result.status = decoder.readInt(24);
            } finally {
                decoder.decreaseStackDepth();
            }
            return result;
        }

        @Override
        protected final void encode(Encoder encoder) {
            Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
            // Offsets and nullability here mirror decode field by field; changing one side without
            // the other would break the wire layout.
            encoder0.encode(this.cdm, 8, false, ContentDecryptionModule.MANAGER);
            encoder0.encode(this.cdmContext, 16, false);
            encoder0.encode(this.status, 24);
        }
    }
}
