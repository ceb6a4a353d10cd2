/*
 * Binds the blink.mojom.SynchronousCompositorControlHost interface to the Java Mojo runtime. The
 * interface has two one-way methods, beginFrameResponse and returnFrame, with ordinals 0 and 1.
 * Proxy copies each method's arguments into its params struct, serializes it under a header with
 * that ordinal, and passes it to the pipe's receiver. Stub reads the ordinal from a validated
 * header, decodes the matching params struct and calls the implementation with its fields, while
 * control messages go to InterfaceControlMessagesHelper. Each params struct's encode and decode
 * use the same fixed offsets, so both ends agree on the byte layout.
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
import org.chromium.viz.mojom.CompositorFrame;
import org.chromium.viz.mojom.HitTestRegionList;
import org.chromium.viz.mojom.LocalSurfaceId;

class SynchronousCompositorControlHost_Internal {
    /**
     * Builds Proxy and Stub instances for this interface. Stub also passes it to the
     * control-message helpers.
     */
    public static final Interface.Manager<SynchronousCompositorControlHost, SynchronousCompositorControlHost.Proxy> MANAGER =
            new Interface.Manager<SynchronousCompositorControlHost, SynchronousCompositorControlHost.Proxy>() {
                @Override
                public String getName() {
                    return "blink.mojom.SynchronousCompositorControlHost";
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
                public Stub buildStub(Core core, SynchronousCompositorControlHost impl) {
                    return new Stub(core, impl);
                }

                @Override
                public SynchronousCompositorControlHost[] buildArray(int size) {
                    return new SynchronousCompositorControlHost[size];
                }
            };

    /**
     * Ordinals are the only link between a Proxy method and the Stub case that handles it.
     * Changing one side without the other routes messages to the wrong method or to the default
     * case.
     */
    private static final int BEGIN_FRAME_RESPONSE_ORDINAL = 0;
    private static final int RETURN_FRAME_ORDINAL = 1;

    static final class Stub extends Interface.Stub<SynchronousCompositorControlHost> {
        Stub(Core core, SynchronousCompositorControlHost impl) {
            super(core, impl);
        }

        @Override
        public boolean accept(Message message) {
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                MessageHeader header = messageWithHeader.getHeader();
                // Both methods are one-way, so the expects-response flag must be absent. The sync
                // bit is mirrored from the header, so sync and non-sync sends both pass
                // validation.
                int flags = MessageHeader.NO_FLAG;
                if (header.hasFlag(MessageHeader.MESSAGE_IS_SYNC_FLAG)) {
                    flags |= MessageHeader.MESSAGE_IS_SYNC_FLAG;
                }
                if (!header.validateHeader(flags)) return false;
                switch(header.getType()) {
                    case BEGIN_FRAME_RESPONSE_ORDINAL: {
                        // Fails with DeserializationException if the header or the required
                        // pointer is invalid, in which case beginFrameResponse is never called.
                        SynchronousCompositorControlHostBeginFrameResponseParams data = SynchronousCompositorControlHostBeginFrameResponseParams.deserialize(messageWithHeader.getPayload());
                        getImpl().beginFrameResponse(data.paramsFromRenderer);
                        return true;
                    }
                    case RETURN_FRAME_ORDINAL: {
                        SynchronousCompositorControlHostReturnFrameParams data = SynchronousCompositorControlHostReturnFrameParams.deserialize(messageWithHeader.getPayload());
                        // The fields are passed in the order of the interface method's parameters,
                        // not in their order on the wire.
                        getImpl().returnFrame(data.layerTreeFrameSinkId, data.metaDataVersion, data.localSurfaceId, data.frame, data.hitTestRegionList);
                        return true;
                    }
                    // Run-or-close-pipe control message.
                    case InterfaceControlMessagesConstants.RUN_OR_CLOSE_PIPE_MESSAGE_ID:
                        return InterfaceControlMessagesHelper.handleRunOrClosePipe(MANAGER, messageWithHeader);
                    // Unknown ordinals are refused on this path, and so is the RUN control
                    // message, which needs a responder.
                    default:
                        return false;
                }
            } catch (DeserializationException e) {
                // The error is only logged. Returning false reports that the message was not
                // handled.
                System.err.println(e.toString());
                return false;
            }
        }

        @Override
        public boolean acceptWithResponder(Message message, MessageReceiver receiver) {
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                MessageHeader header = messageWithHeader.getHeader();
                // This path requires the expects-response flag, and neither interface method sets
                // it, so only the RUN control message is handled here.
                int flags = MessageHeader.MESSAGE_EXPECTS_RESPONSE_FLAG;
                if (header.hasFlag(MessageHeader.MESSAGE_IS_SYNC_FLAG)) {
                    flags |= MessageHeader.MESSAGE_IS_SYNC_FLAG;
                }
                if (!header.validateHeader(flags)) return false;
                switch(header.getType()) {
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
     * Each method builds a params struct, fills it from its arguments and sends it once; no reply
     * is read back.
     */
    static final class Proxy extends Interface.AbstractProxy implements SynchronousCompositorControlHost.Proxy {
        Proxy(Core core, MessageReceiverWithResponder messageReceiver) {
            super(core, messageReceiver);
        }

        @Override
        public void beginFrameResponse(SyncCompositorCommonRendererParams paramsFromRenderer) {
            SynchronousCompositorControlHostBeginFrameResponseParams _message = new SynchronousCompositorControlHostBeginFrameResponseParams();
            _message.paramsFromRenderer = paramsFromRenderer;
            // accept rather than acceptWithResponder, because beginFrameResponse has no reply.
            getProxyHandler().getMessageReceiver().accept(_message.serializeWithHeader(getProxyHandler().getCore(), new MessageHeader(BEGIN_FRAME_RESPONSE_ORDINAL)));
        }

        @Override
        public void returnFrame(int layerTreeFrameSinkId, int metaDataVersion, LocalSurfaceId localSurfaceId, CompositorFrame frame, HitTestRegionList hitTestRegionList) {
            SynchronousCompositorControlHostReturnFrameParams _message = new SynchronousCompositorControlHostReturnFrameParams();
            _message.layerTreeFrameSinkId = layerTreeFrameSinkId;
            _message.metaDataVersion = metaDataVersion;
            _message.localSurfaceId = localSurfaceId;
            _message.frame = frame;
            _message.hitTestRegionList = hitTestRegionList;
            // Serialization places the struct after a header with ordinal 1, so the receiving Stub
            // decodes it as returnFrame params.
            getProxyHandler().getMessageReceiver().accept(_message.serializeWithHeader(getProxyHandler().getCore(), new MessageHeader(RETURN_FRAME_ORDINAL)));
        }
    }

    /**
     * Layout for beginFrameResponse: the 8-byte header plus one 8-byte pointer at offset 8, which
     * gives the 16 bytes in STRUCT_SIZE.
     */
    static final class SynchronousCompositorControlHostBeginFrameResponseParams extends Struct {
        private static final int STRUCT_SIZE = 16;
        private static final DataHeader[] VERSION_ARRAY = {new DataHeader(16, 0)};
        private static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];
        public SyncCompositorCommonRendererParams paramsFromRenderer;

        private SynchronousCompositorControlHostBeginFrameResponseParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public SynchronousCompositorControlHostBeginFrameResponseParams() {
            this(0);
        }

        public static SynchronousCompositorControlHostBeginFrameResponseParams deserialize(Message message) {
            return decode(new Decoder(message));
        }

        public static SynchronousCompositorControlHostBeginFrameResponseParams deserialize(ByteBuffer data) {
            // An empty handle list is attached, so only the raw bytes are available to decoding.
            return deserialize(new Message(data, new ArrayList<>()));
        }

        public static SynchronousCompositorControlHostBeginFrameResponseParams decode(Decoder decoder) {
            if (decoder == null) {
                return null;
            }
            // Paired with the decrease in the finally block, so depth stays balanced even if a
            // nested decode throws.
            decoder.increaseStackDepth();
            SynchronousCompositorControlHostBeginFrameResponseParams result;
            try {
                DataHeader mainDataHeader = decoder.readAndValidateDataHeader(VERSION_ARRAY);
                int elementsOrVersion = mainDataHeader.elementsOrVersion;
                result = new SynchronousCompositorControlHostBeginFrameResponseParams(elementsOrVersion);
                // Non-nullable pointer: a null value here makes decoding fail, so
                // paramsFromRenderer is never null after a successful decode.
                result.paramsFromRenderer = SyncCompositorCommonRendererParams.decode(decoder.readPointer(8, false));
            } finally {
                decoder.decreaseStackDepth();
            }
            return result;
        }

        @Override
        protected final void encode(Encoder encoder) {
            Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
            // Same offset and nullability as decode. A mismatch would make the two ends read
            // different bytes.
            encoder0.encode(this.paramsFromRenderer, 8, false);
        }
    }

    /**
     * Layout for returnFrame's arguments: the 8-byte header, the two ints packed side by side at
     * offsets 8 and 12, then three 8-byte pointers at 16, 24 and 32. Adding 8 + 4 + 4 + 8 + 8 + 8
     * gives the 40 bytes in STRUCT_SIZE and in the version-0 header.
     */
    static final class SynchronousCompositorControlHostReturnFrameParams extends Struct {
        private static final int STRUCT_SIZE = 40;
        private static final DataHeader[] VERSION_ARRAY = {new DataHeader(40, 0)};
        private static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];
        public int layerTreeFrameSinkId;
        public int metaDataVersion;
        public LocalSurfaceId localSurfaceId;
        public CompositorFrame frame;
        public HitTestRegionList hitTestRegionList;

        private SynchronousCompositorControlHostReturnFrameParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public SynchronousCompositorControlHostReturnFrameParams() {
            this(0);
        }

        public static SynchronousCompositorControlHostReturnFrameParams deserialize(Message message) {
            return decode(new Decoder(message));
        }

        public static SynchronousCompositorControlHostReturnFrameParams deserialize(ByteBuffer data) {
            return deserialize(new Message(data, new ArrayList<>()));
        }

        public static SynchronousCompositorControlHostReturnFrameParams decode(Decoder decoder) {
            if (decoder == null) {
                return null;
            }
            decoder.increaseStackDepth();
            SynchronousCompositorControlHostReturnFrameParams result;
            try {
                // Rejects a header whose size or version does not match the 40-byte version-0
                // entry. The version read here is kept on the result.
                DataHeader mainDataHeader = decoder.readAndValidateDataHeader(VERSION_ARRAY);
                int elementsOrVersion = mainDataHeader.elementsOrVersion;
                result = new SynchronousCompositorControlHostReturnFrameParams(elementsOrVersion);
                // The two ints share one 8-byte slot, at offsets 8 and 12.
                result.layerTreeFrameSinkId = decoder.readInt(8);
                result.metaDataVersion = decoder.readInt(12);
                // The three pointers are all non-nullable, so a null localSurfaceId, frame or
                // hitTestRegionList makes the whole decode fail.
                result.localSurfaceId = LocalSurfaceId.decode(decoder.readPointer(16, false));
                result.frame = CompositorFrame.decode(decoder.readPointer(24, false));
                result.hitTestRegionList = HitTestRegionList.decode(decoder.readPointer(32, false));
            } finally {
                // Runs even when a nested decode throws, so the decoder's depth never stays
                // raised.
                decoder.decreaseStackDepth();
            }
            return result;
        }

        @Override
        protected final void encode(Encoder encoder) {
            // Writes the 40-byte header and returns an encoder positioned on this struct's data,
            // which the offsets below are relative to.
            Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
            // Every offset here matches the corresponding read in decode. Reordering or resizing a
            // field means changing both methods and STRUCT_SIZE together.
            encoder0.encode(this.layerTreeFrameSinkId, 8);
            encoder0.encode(this.metaDataVersion, 12);
            encoder0.encode(this.localSurfaceId, 16, false);
            encoder0.encode(this.frame, 24, false);
            encoder0.encode(this.hitTestRegionList, 32, false);
        }
    }
}
