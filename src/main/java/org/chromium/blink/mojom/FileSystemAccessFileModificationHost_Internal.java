/*
 * Bridges a two-method host interface onto Mojo messages in both directions. On the calling side,
 * Proxy turns each call into a message tagged with that method's ordinal. The capacity request
 * goes out as a sync message that expects a reply, and the reply is handed to ForwardToCallback;
 * the contents-modified notice gets no reply. On the receiving side, Stub checks each header,
 * decodes the params struct and calls the implementation. For capacity requests it passes a
 * ProxyToResponder, which encodes the answer under the original request id. The three params
 * structs fix the wire layout both sides must share.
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

class FileSystemAccessFileModificationHost_Internal {
    /**
     * Identity and factory for the interface: the name and version 0 identify it on the pipe, and
     * the build methods create the Proxy and Stub below; MANAGER is also passed to the interface
     * control helpers inside Stub.
     */
    public static final Interface.Manager<FileSystemAccessFileModificationHost, FileSystemAccessFileModificationHost.Proxy> MANAGER = new Interface.Manager<FileSystemAccessFileModificationHost, FileSystemAccessFileModificationHost.Proxy>() {
        @Override
        public String getName() {
            return "blink.mojom.FileSystemAccessFileModificationHost";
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
        public Stub buildStub(Core core, FileSystemAccessFileModificationHost impl) {
            return new Stub(core, impl);
        }

        @Override
        public FileSystemAccessFileModificationHost[] buildArray(int size) {
            return new FileSystemAccessFileModificationHost[size];
        }
    };
    /**
     * Ordinals are the message type numbers. Proxy, Stub and both response classes must agree on
     * them, so changing one value on its own breaks dispatch.
     */
    private static final int REQUEST_CAPACITY_CHANGE_ORDINAL = 0;
    private static final int ON_CONTENTS_MODIFIED_ORDINAL = 1;

    static final class Proxy extends Interface.AbstractProxy
    implements FileSystemAccessFileModificationHost.Proxy {
        Proxy(Core core, MessageReceiverWithResponder messageReceiver) {
            super(core, messageReceiver);
        }

        @Override
        public void requestCapacityChange(long capacityDelta, FileSystemAccessFileModificationHost.RequestCapacityChange_Response callback) {
            FileSystemAccessFileModificationHostRequestCapacityChangeParams _message = new FileSystemAccessFileModificationHostRequestCapacityChangeParams();
            _message.capacityDelta = capacityDelta;
            // The message carries both the expects-response and sync flags, so the receiving Stub
            // must route it through acceptWithResponder. The reply is delivered back through the
            // wrapper built around the callback.
            getProxyHandler().getMessageReceiver().acceptWithResponder(_message.serializeWithHeader(getProxyHandler().getCore(), new MessageHeader(REQUEST_CAPACITY_CHANGE_ORDINAL, MessageHeader.MESSAGE_EXPECTS_RESPONSE_FLAG | MessageHeader.MESSAGE_IS_SYNC_FLAG, 0L)), new FileSystemAccessFileModificationHostRequestCapacityChangeResponseParamsForwardToCallback(callback));
        }


        @Override
        public void onContentsModified() {
            FileSystemAccessFileModificationHostOnContentsModifiedParams _message = new FileSystemAccessFileModificationHostOnContentsModifiedParams();
            // A plain header with no flags: the notice carries no reply, so Stub handles it in
            // accept rather than in acceptWithResponder.
            getProxyHandler().getMessageReceiver().accept(_message.serializeWithHeader(getProxyHandler().getCore(), new MessageHeader(ON_CONTENTS_MODIFIED_ORDINAL)));
        }
    }

    static final class Stub extends Interface.Stub<FileSystemAccessFileModificationHost> {
        Stub(Core core, FileSystemAccessFileModificationHost impl) {
            super(core, impl);
        }

        @Override
        public boolean accept(Message message) {
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                MessageHeader header = messageWithHeader.getHeader();
                // Starts from no flags and copies in the message's own sync bit, so the header
                // check accepts the notice whether or not it was sent as sync.
                int flags = MessageHeader.NO_FLAG;
                if(header.hasFlag(MessageHeader.MESSAGE_IS_SYNC_FLAG)) {
                    flags |= MessageHeader.MESSAGE_IS_SYNC_FLAG;
                }
                if(!header.validateHeader(flags)) {
                    return false;
                }
                switch(header.getType()) {
                    // Interface control message: run or close pipe.
                    case InterfaceControlMessagesConstants.RUN_OR_CLOSE_PIPE_MESSAGE_ID:
                        return InterfaceControlMessagesHelper.handleRunOrClosePipe(FileSystemAccessFileModificationHost_Internal.MANAGER, messageWithHeader);
                    case ON_CONTENTS_MODIFIED_ORDINAL: {
                        // The struct has no fields, but decoding still runs so that a malformed
                        // struct header throws DeserializationException and the implementation is
                        // never called.
                        FileSystemAccessFileModificationHostOnContentsModifiedParams.deserialize(messageWithHeader.getPayload());
                        getImpl().onContentsModified();
                        return true;
                    }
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
                // Here the expected set starts with the expects-response flag, since every message
                // on this path must be answerable; the sync bit is again copied from the header
                // itself.
                int flags = MessageHeader.MESSAGE_EXPECTS_RESPONSE_FLAG;
                if(header.hasFlag(MessageHeader.MESSAGE_IS_SYNC_FLAG)) {
                    flags |= MessageHeader.MESSAGE_IS_SYNC_FLAG;
                }
                if(!header.validateHeader(flags)) {
                    return false;
                }
                switch(header.getType()) {
                    case REQUEST_CAPACITY_CHANGE_ORDINAL: {
                        FileSystemAccessFileModificationHostRequestCapacityChangeParams data =
                                FileSystemAccessFileModificationHostRequestCapacityChangeParams.deserialize(messageWithHeader.getPayload());
                        // The responder keeps the request id from the incoming header so that the
                        // eventual reply can be matched to this request; the implementation
                        // answers by calling it with the granted delta.
                        getImpl().requestCapacityChange(data.capacityDelta,
                        new FileSystemAccessFileModificationHostRequestCapacityChangeResponseParamsProxyToResponder(getCore(), receiver, header.getRequestId()));
                        return true;
                    }
                    // Interface control message: run.
                    case InterfaceControlMessagesConstants.RUN_MESSAGE_ID:
                        return InterfaceControlMessagesHelper.handleRun(getCore(), FileSystemAccessFileModificationHost_Internal.MANAGER, messageWithHeader, receiver);
                    default:
                        return false;
                }
            } catch (DeserializationException e) {
                System.err.println(e.toString());
                return false;
            }
        }
    }

    FileSystemAccessFileModificationHost_Internal() {}
    /**
     * Params for onContentsModified: a header-only struct of 8 bytes, version 0, with no fields.
     */
    static final class FileSystemAccessFileModificationHostOnContentsModifiedParams extends Struct {

        private static final int STRUCT_SIZE = 8;
        private static final DataHeader[] VERSION_ARRAY = new DataHeader[] {new DataHeader(8, 0)};
        private static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];

        private FileSystemAccessFileModificationHostOnContentsModifiedParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public FileSystemAccessFileModificationHostOnContentsModifiedParams() {
            this(0);
        }

        public static FileSystemAccessFileModificationHostOnContentsModifiedParams deserialize(Message message) {
            return decode(new Decoder(message));
        }

        public static FileSystemAccessFileModificationHostOnContentsModifiedParams deserialize(ByteBuffer data) {
            // Wraps the buffer in a Message with an empty handle list, since this struct carries
            // no handles.
            return deserialize(new Message(data, new ArrayList<>()));
        }

        public static FileSystemAccessFileModificationHostOnContentsModifiedParams decode(Decoder decoder0) {
            // A null decoder yields null rather than an exception.
            if (decoder0 == null) {
                return null;
            }
            // Depth is raised before reading and lowered in finally, so it is restored even when
            // header validation throws.
            decoder0.increaseStackDepth();
            FileSystemAccessFileModificationHostOnContentsModifiedParams result;
            try {
                // Checks the header against the one known layout of 8 bytes, version 0; the
                // version read here is the one stored on the result.
                DataHeader mainDataHeader = decoder0.readAndValidateDataHeader(VERSION_ARRAY);
                final int elementsOrVersion = mainDataHeader.elementsOrVersion;
                result = new FileSystemAccessFileModificationHostOnContentsModifiedParams(elementsOrVersion);

            } finally {
                decoder0.decreaseStackDepth();
            }
            return result;
        }

        @Override
        protected final void encode(Encoder encoder) {
            // Only the data header is written; nothing follows it.
            encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
        }


    }
    /**
     * Reply side of the proxy: it receives the response to one requestCapacityChange and passes
     * the granted delta to the caller's callback.
     */
    static class FileSystemAccessFileModificationHostRequestCapacityChangeResponseParamsForwardToCallback extends SideEffectFreeCloseable implements MessageReceiver {

        private final FileSystemAccessFileModificationHost.RequestCapacityChange_Response mCallback;

        FileSystemAccessFileModificationHostRequestCapacityChangeResponseParamsForwardToCallback(FileSystemAccessFileModificationHost.RequestCapacityChange_Response callback) {
            mCallback = callback;
        }

        @Override
        public boolean accept(Message message) {
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                // Only a response to ordinal 0 that carries the response and sync flags is
                // accepted; anything else returns false and the callback is not called.
                if (!messageWithHeader.getHeader().validateHeader(REQUEST_CAPACITY_CHANGE_ORDINAL, MessageHeader.MESSAGE_IS_RESPONSE_FLAG | MessageHeader.MESSAGE_IS_SYNC_FLAG)) {
                    return false;
                }
                FileSystemAccessFileModificationHostRequestCapacityChangeResponseParams response =
                FileSystemAccessFileModificationHostRequestCapacityChangeResponseParams.deserialize(messageWithHeader.getPayload());
                mCallback.call(response.grantedCapacityDelta);
                return true;
            } catch (DeserializationException e) {
                return false;
            }
        }
    }
    /**
     * Given to the implementation in place of a plain callback. Calling it encodes the granted
     * delta as a reply and sends it through the receiver the Stub was handed.
     */
    static class FileSystemAccessFileModificationHostRequestCapacityChangeResponseParamsProxyToResponder implements FileSystemAccessFileModificationHost.RequestCapacityChange_Response {
        private final Core mCore;
        private final MessageReceiver mMessageReceiver;
        private final long mRequestId;

        FileSystemAccessFileModificationHostRequestCapacityChangeResponseParamsProxyToResponder(Core core,
                MessageReceiver messageReceiver,
                long requestId) {
            mCore = core;
            mMessageReceiver = messageReceiver;
            mRequestId = requestId;
        }

        @Override
        public void call(long grantedCapacityDelta) {
            FileSystemAccessFileModificationHostRequestCapacityChangeResponseParams _response = new FileSystemAccessFileModificationHostRequestCapacityChangeResponseParams();
            _response.grantedCapacityDelta = grantedCapacityDelta;
            ServiceMessage _message = _response.serializeWithHeader(mCore,
                    new MessageHeader(REQUEST_CAPACITY_CHANGE_ORDINAL,
                                      MessageHeader.MESSAGE_IS_RESPONSE_FLAG | MessageHeader.MESSAGE_IS_SYNC_FLAG, mRequestId));
            mMessageReceiver.accept(_message);
        }
    }

    /**
     * Reply layout: 16 bytes, made of an 8-byte header followed by the 64-bit granted delta at
     * offset 8.
     */
    static final class FileSystemAccessFileModificationHostRequestCapacityChangeResponseParams extends Struct {

        private static final int STRUCT_SIZE = 16;
        private static final DataHeader[] VERSION_ARRAY = new DataHeader[] {new DataHeader(16, 0)};
        private static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];
        public long grantedCapacityDelta;

        private FileSystemAccessFileModificationHostRequestCapacityChangeResponseParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public FileSystemAccessFileModificationHostRequestCapacityChangeResponseParams() {
            this(0);
        }

        public static FileSystemAccessFileModificationHostRequestCapacityChangeResponseParams deserialize(Message message) {
            return decode(new Decoder(message));
        }

        public static FileSystemAccessFileModificationHostRequestCapacityChangeResponseParams deserialize(ByteBuffer data) {
            return deserialize(new Message(data, new ArrayList<>()));
        }

        public static FileSystemAccessFileModificationHostRequestCapacityChangeResponseParams decode(Decoder decoder0) {
            if (decoder0 == null) {
                return null;
            }
            decoder0.increaseStackDepth();
            FileSystemAccessFileModificationHostRequestCapacityChangeResponseParams result;
            try {
                DataHeader mainDataHeader = decoder0.readAndValidateDataHeader(VERSION_ARRAY);
                final int elementsOrVersion = mainDataHeader.elementsOrVersion;
                result = new FileSystemAccessFileModificationHostRequestCapacityChangeResponseParams(elementsOrVersion);
                {
                    // Offset 8 is the first byte after the header. encode writes the field at the
                    // same offset, and the two must stay in step.
                    result.grantedCapacityDelta = decoder0.readLong(8);
                }
            } finally {
                decoder0.decreaseStackDepth();
            }
            return result;
        }

        @Override
        protected final void encode(Encoder encoder) {
            Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
            encoder0.encode(this.grantedCapacityDelta, 8);
        }


    }

    /**
     * Request layout for requestCapacityChange: the same 16-byte shape as the reply, with
     * capacityDelta at offset 8. For example, a delta of 4096 occupies bytes 8 to 15.
     */
    static final class FileSystemAccessFileModificationHostRequestCapacityChangeParams extends Struct {

        private static final int STRUCT_SIZE = 16;
        private static final DataHeader[] VERSION_ARRAY = new DataHeader[] {new DataHeader(16, 0)};
        private static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];
        public long capacityDelta;

        private FileSystemAccessFileModificationHostRequestCapacityChangeParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public FileSystemAccessFileModificationHostRequestCapacityChangeParams() {
            this(0);
        }

        public static FileSystemAccessFileModificationHostRequestCapacityChangeParams deserialize(Message message) {
            return decode(new Decoder(message));
        }

        public static FileSystemAccessFileModificationHostRequestCapacityChangeParams deserialize(ByteBuffer data) {
            return deserialize(new Message(data, new ArrayList<>()));
        }

        public static FileSystemAccessFileModificationHostRequestCapacityChangeParams decode(Decoder decoder0) {
            if (decoder0 == null) {
                return null;
            }
            decoder0.increaseStackDepth();
            FileSystemAccessFileModificationHostRequestCapacityChangeParams result;
            try {
                DataHeader mainDataHeader = decoder0.readAndValidateDataHeader(VERSION_ARRAY);
                final int elementsOrVersion = mainDataHeader.elementsOrVersion;
                result = new FileSystemAccessFileModificationHostRequestCapacityChangeParams(elementsOrVersion);
                {
                    result.capacityDelta = decoder0.readLong(8);
                }
            } finally {
                decoder0.decreaseStackDepth();
            }
            return result;
        }

        @Override
        protected final void encode(Encoder encoder) {
            // Writes capacityDelta at offset 8 of the data section, the offset decode reads it
            // back from.
            Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
            encoder0.encode(this.capacityDelta, 8);
        }


    }
}
