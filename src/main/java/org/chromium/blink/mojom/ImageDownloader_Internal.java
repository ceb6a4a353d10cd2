/*
 * Carries the two ImageDownloader calls over a Mojo message pipe in both directions. On the
 * calling side, Proxy packs the arguments into a params struct and serializes it under a header
 * whose type is the method ordinal and which asks for a reply. It attaches a ForwardToCallback
 * receiver that later decodes the reply and runs the caller's callback. On the serving side, Stub
 * validates the header, decodes the params and calls the implementation, passing it a
 * ProxyToResponder. That responder serializes the result back under the same ordinal and the
 * request id of the incoming message. The four Struct classes fix the byte layouts, and each
 * encode and decode pair must agree on the same offsets.
 */
package org.chromium.blink.mojom;

import java.nio.ByteBuffer;
import java.util.ArrayList;

import org.chromium.gfx.mojom.Size;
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
import org.chromium.skia.mojom.BitmapN32;
import org.chromium.url.mojom.Url;

class ImageDownloader_Internal {
    /**
     * Binds the interface name and version 0 to the factories for this file's Proxy, Stub and
     * arrays; the Stub passes it to the control message helpers.
     */
    public static final Interface.Manager<ImageDownloader, ImageDownloader.Proxy> MANAGER =
            new Interface.Manager<ImageDownloader, ImageDownloader.Proxy>() {
                @Override
                public String getName() {
                    return "blink.mojom.ImageDownloader";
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
                public Stub buildStub(Core core, ImageDownloader impl) {
                    return new Stub(core, impl);
                }

                @Override
                public ImageDownloader[] buildArray(int size) {
                    return new ImageDownloader[size];
                }
            };

    /**
     * Message type ids written into each header; the Proxy sends them, the Stub switches on them
     * and the reply receivers check them, so a change must stay consistent across all three.
     */
    private static final int DOWNLOAD_IMAGE_ORDINAL = 0;
    private static final int DOWNLOAD_IMAGE_FROM_AX_NODE_ORDINAL = 1;

    /**
     * Serving end: turns incoming messages into calls on the wrapped ImageDownloader and gives
     * each call a responder for its reply.
     */
    static final class Stub extends Interface.Stub<ImageDownloader> {
        Stub(Core core, ImageDownloader impl) {
            super(core, impl);
        }

        @Override
        public boolean accept(Message message) {
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                MessageHeader header = messageWithHeader.getHeader();
                // Starts from no flags and copies only the sync bit from the header, so a message
                // passes whether or not it is sync, as long as its other flags match.
                int flags = MessageHeader.NO_FLAG;
                if (header.hasFlag(MessageHeader.MESSAGE_IS_SYNC_FLAG)) {
                    flags |= MessageHeader.MESSAGE_IS_SYNC_FLAG;
                }
                if (!header.validateHeader(flags)) return false;
                // Both ImageDownloader methods expect a reply, so on this path without a responder
                // only the pipe control message is handled and every other type returns false.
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
                // On this path the expects-response flag is required, plus the sync bit when the
                // header carries it.
                int flags = MessageHeader.MESSAGE_EXPECTS_RESPONSE_FLAG;
                if (header.hasFlag(MessageHeader.MESSAGE_IS_SYNC_FLAG)) {
                    flags |= MessageHeader.MESSAGE_IS_SYNC_FLAG;
                }
                if (!header.validateHeader(flags)) return false;
                switch(header.getType()) {
                    case DOWNLOAD_IMAGE_ORDINAL: {
                        ImageDownloaderDownloadImageParams data =
                                ImageDownloaderDownloadImageParams.deserialize(messageWithHeader.getPayload());
                        // The responder captures the core, the reply receiver and this message's
                        // request id; true is returned once the call is dispatched, which can be
                        // before any reply is sent.
                        getImpl().downloadImage(data.url, data.isFavicon, data.preferredSize, data.maxBitmapSize, data.bypassCache, new ImageDownloaderDownloadImageResponseParamsProxyToResponder(getCore(), receiver, header.getRequestId()));
                        return true;
                    }
                    case DOWNLOAD_IMAGE_FROM_AX_NODE_ORDINAL: {
                        ImageDownloaderDownloadImageFromAxNodeParams data =
                                ImageDownloaderDownloadImageFromAxNodeParams.deserialize(messageWithHeader.getPayload());
                        // Same pattern as above, with axNodeId in place of url and isFavicon and a
                        // responder typed for this method.
                        getImpl().downloadImageFromAxNode(data.axNodeId, data.preferredSize, data.maxBitmapSize, data.bypassCache, new ImageDownloaderDownloadImageFromAxNodeResponseParamsProxyToResponder(getCore(), receiver, header.getRequestId()));
                        return true;
                    }
                    // Run control message.
                    case InterfaceControlMessagesConstants.RUN_MESSAGE_ID:
                        // The helper writes its answer to receiver, which is why this control
                        // message is served on the responder path.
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
     * Calling end: each method serializes its arguments and sends them, and the result comes back
     * later through the callback wrapped in a ForwardToCallback receiver.
     */
    static final class Proxy extends Interface.AbstractProxy implements ImageDownloader.Proxy {
        Proxy(Core core, MessageReceiverWithResponder messageReceiver) {
            super(core, messageReceiver);
        }

        @Override
        public void downloadImage(Url url, boolean isFavicon, Size preferredSize, int maxBitmapSize, boolean bypassCache, ImageDownloader.DownloadImage_Response callback) {
            ImageDownloaderDownloadImageParams _message = new ImageDownloaderDownloadImageParams();
            _message.url = url;
            _message.isFavicon = isFavicon;
            _message.preferredSize = preferredSize;
            _message.maxBitmapSize = maxBitmapSize;
            _message.bypassCache = bypassCache;
            // The header carries the method ordinal, the expects-response flag and request id 0;
            // the ForwardToCallback receiver is what later decodes the reply and calls callback.
            getProxyHandler().getMessageReceiver().acceptWithResponder(_message.serializeWithHeader(getProxyHandler().getCore(), new MessageHeader(DOWNLOAD_IMAGE_ORDINAL, MessageHeader.MESSAGE_EXPECTS_RESPONSE_FLAG, 0)), new ImageDownloaderDownloadImageResponseParamsForwardToCallback(callback));
        }

        @Override
        public void downloadImageFromAxNode(int axNodeId, Size preferredSize, int maxBitmapSize, boolean bypassCache, ImageDownloader.DownloadImageFromAxNode_Response callback) {
            ImageDownloaderDownloadImageFromAxNodeParams _message = new ImageDownloaderDownloadImageFromAxNodeParams();
            _message.axNodeId = axNodeId;
            _message.preferredSize = preferredSize;
            _message.maxBitmapSize = maxBitmapSize;
            _message.bypassCache = bypassCache;
            // Same as downloadImage but under the second ordinal, so the reply is checked against
            // DOWNLOAD_IMAGE_FROM_AX_NODE_ORDINAL.
            getProxyHandler().getMessageReceiver().acceptWithResponder(_message.serializeWithHeader(getProxyHandler().getCore(), new MessageHeader(DOWNLOAD_IMAGE_FROM_AX_NODE_ORDINAL, MessageHeader.MESSAGE_EXPECTS_RESPONSE_FLAG, 0)), new ImageDownloaderDownloadImageFromAxNodeResponseParamsForwardToCallback(callback));
        }
    }

    /**
     * Handed to the implementation as the DownloadImage callback; it turns the result into a reply
     * message sent to the receiver the request came with.
     */
    static class ImageDownloaderDownloadImageResponseParamsProxyToResponder implements ImageDownloader.DownloadImage_Response {
        private final Core mCore;

        private final MessageReceiver mMessageReceiver;

        /**
         * Request id from the incoming header, echoed in the reply header so the caller can pair
         * the reply with its request.
         */
        private final long mRequestId;

        ImageDownloaderDownloadImageResponseParamsProxyToResponder(Core core, MessageReceiver messageReceiver, long requestId) {
            mCore = core;
            mMessageReceiver = messageReceiver;
            mRequestId = requestId;
        }

        @Override
        public void call(int httpStatusCode, BitmapN32[] images, Size[] originalImageSizes) {
            ImageDownloaderDownloadImageResponseParams _response = new ImageDownloaderDownloadImageResponseParams();
            _response.httpStatusCode = httpStatusCode;
            _response.images = images;
            _response.originalImageSizes = originalImageSizes;
            // The reply reuses the request's ordinal but sets the is-response flag instead of
            // expects-response.
            ServiceMessage _message = _response.serializeWithHeader(mCore, new MessageHeader(DOWNLOAD_IMAGE_ORDINAL, MessageHeader.MESSAGE_IS_RESPONSE_FLAG, mRequestId));
            // Serialization happens inside call, so each invocation of call sends one reply
            // message.
            mMessageReceiver.accept(_message);
        }
    }

    /**
     * Caller-side receiver for DownloadImage replies; as a SideEffectFreeCloseable, closing it
     * does nothing.
     */
    static class ImageDownloaderDownloadImageResponseParamsForwardToCallback extends SideEffectFreeCloseable implements MessageReceiver {
        private final ImageDownloader.DownloadImage_Response mCallback;

        ImageDownloaderDownloadImageResponseParamsForwardToCallback(ImageDownloader.DownloadImage_Response callback) {
            mCallback = callback;
        }

        @Override
        public boolean accept(Message message) {
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                // A reply whose type is not DOWNLOAD_IMAGE_ORDINAL or whose flags do not match
                // is-response is refused, and the callback is not run.
                if (!messageWithHeader.getHeader().validateHeader(DOWNLOAD_IMAGE_ORDINAL, MessageHeader.MESSAGE_IS_RESPONSE_FLAG)) {
                    return false;
                }
                ImageDownloaderDownloadImageResponseParams response = ImageDownloaderDownloadImageResponseParams.deserialize(messageWithHeader.getPayload());
                mCallback.call(response.httpStatusCode, response.images, response.originalImageSizes);
                return true;
            } catch (DeserializationException e) {
                // A decode failure returns false without calling the callback and, unlike the
                // Stub, without logging.
                return false;
            }
        }
    }

    /**
     * Request layout, 32 bytes: 8-byte header, url pointer at 8, isFavicon and bypassCache as bits
     * 0 and 1 of byte 16, maxBitmapSize at 20 and the preferredSize pointer at 24.
     */
    static final class ImageDownloaderDownloadImageParams extends Struct {
        private static final int STRUCT_SIZE = 32;
        /**
         * Only version 0 with size 32 is listed, and readAndValidateDataHeader checks each
         * incoming header against this list.
         */
        private static final DataHeader[] VERSION_ARRAY = {new DataHeader(32, 0)};
        private static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];
        public Url url;
        public boolean isFavicon;
        public Size preferredSize;
        public int maxBitmapSize;
        public boolean bypassCache;

        /**
         * The version stored is the one read from the header when decoding, and 0 for instances
         * built locally.
         */
        private ImageDownloaderDownloadImageParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public ImageDownloaderDownloadImageParams() {
            this(0);
        }

        public static ImageDownloaderDownloadImageParams deserialize(Message message) {
            return decode(new Decoder(message));
        }

        public static ImageDownloaderDownloadImageParams deserialize(ByteBuffer data) {
            // Wraps raw bytes in a Message with an empty handle list.
            return deserialize(new Message(data, new ArrayList<>()));
        }

        public static ImageDownloaderDownloadImageParams decode(Decoder decoder) {
            // A null decoder yields null instead of throwing.
            if (decoder == null) {
                return null;
            }
            // Depth is raised before nested structs are read and lowered in finally, so it stays
            // balanced even when a read throws.
            decoder.increaseStackDepth();
            ImageDownloaderDownloadImageParams result;
            try {
                DataHeader mainDataHeader = decoder.readAndValidateDataHeader(VERSION_ARRAY);
                int elementsOrVersion = mainDataHeader.elementsOrVersion;
                result = new ImageDownloaderDownloadImageParams(elementsOrVersion);
                // Fields are read by fixed offset, so the order of these statements does not
                // matter, but every offset must match encode; false marks each pointer as
                // non-nullable.
                result.url = Url.decode(decoder.readPointer(8, false));
                // Two booleans share byte 16: isFavicon is bit 0 here and bypassCache is bit 1
                // below.
                result.isFavicon = decoder.readBoolean(16, 0);
                result.preferredSize = Size.decode(decoder.readPointer(24, false));
                result.maxBitmapSize = decoder.readInt(20);
                result.bypassCache = decoder.readBoolean(16, 1);
            } finally {
                decoder.decreaseStackDepth();
            }
            return result;
        }

        @Override
        protected final void encode(Encoder encoder) {
            // Writes the 32-byte version-0 header and returns an encoder placed on this struct's
            // data, which the offsets below are relative to.
            Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
            encoder0.encode(this.url, 8, false);
            encoder0.encode(this.isFavicon, 16, 0);
            encoder0.encode(this.preferredSize, 24, false);
            encoder0.encode(this.maxBitmapSize, 20);
            encoder0.encode(this.bypassCache, 16, 1);
        }
    }

    /**
     * Reply layout, 32 bytes: header, httpStatusCode at 8 with bytes 12 to 15 unused, the images
     * array pointer at 16 and the originalImageSizes array pointer at 24.
     */
    static final class ImageDownloaderDownloadImageResponseParams extends Struct {
        private static final int STRUCT_SIZE = 32;
        private static final DataHeader[] VERSION_ARRAY = {new DataHeader(32, 0)};
        private static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];
        public int httpStatusCode;
        public BitmapN32[] images;
        public Size[] originalImageSizes;

        private ImageDownloaderDownloadImageResponseParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public ImageDownloaderDownloadImageResponseParams() {
            this(0);
        }

        public static ImageDownloaderDownloadImageResponseParams deserialize(Message message) {
            return decode(new Decoder(message));
        }

        public static ImageDownloaderDownloadImageResponseParams deserialize(ByteBuffer data) {
            return deserialize(new Message(data, new ArrayList<>()));
        }

        public static ImageDownloaderDownloadImageResponseParams decode(Decoder decoder) {
            if (decoder == null) {
                return null;
            }
            decoder.increaseStackDepth();
            ImageDownloaderDownloadImageResponseParams result;
            try {
                DataHeader mainDataHeader = decoder.readAndValidateDataHeader(VERSION_ARRAY);
                int elementsOrVersion = mainDataHeader.elementsOrVersion;
                result = new ImageDownloaderDownloadImageResponseParams(elementsOrVersion);
                result.httpStatusCode = decoder.readInt(8);
                {
                    Decoder decoder1 = decoder.readPointer(16, false);
                    // An argument of -1 sets no fixed length, so the element count comes from the
                    // array's own header.
                    DataHeader si1 = decoder1.readDataHeaderForPointerArray(-1);
                    result.images = new BitmapN32[si1.elementsOrVersion];
                    for (int i1 = 0; i1 < si1.elementsOrVersion; ++i1) {
                        // Each element is an 8-byte pointer after the 8-byte array header, so
                        // element i sits at 8 + 8 * i; for 3 images that gives offsets 8, 16 and
                        // 24.
                        result.images[i1] = BitmapN32.decode(decoder1.readPointer(8 + 8 * i1, false));
                    }
                }
                {
                    // originalImageSizes is decoded the same way, and its length is read from its
                    // own header, separately from images.
                    Decoder decoder3 = decoder.readPointer(24, false);
                    DataHeader si3 = decoder3.readDataHeaderForPointerArray(-1);
                    result.originalImageSizes = new Size[si3.elementsOrVersion];
                    for (int i3 = 0; i3 < si3.elementsOrVersion; ++i3) {
                        result.originalImageSizes[i3] = Size.decode(decoder3.readPointer(8 + 8 * i3, false));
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
            encoder0.encode(this.httpStatusCode, 8);
            // A null array is written as a null pointer with nullable false; a non-null one gets
            // an array header for its length, pointed to from offset 16.
            if (this.images == null) {
                encoder0.encodeNullPointer(16, false);
            } else {
                Encoder encoder2 = encoder0.encodePointerArray(this.images.length, 16, -1);
                for (int i2 = 0; i2 < this.images.length; ++i2) {
                    // Element offsets mirror decode: 8 + 8 * i inside the array.
                    encoder2.encode(this.images[i2], 8 + 8 * i2, false);
                }
            }
            if (this.originalImageSizes == null) {
                encoder0.encodeNullPointer(24, false);
            } else {
                Encoder encoder4 = encoder0.encodePointerArray(this.originalImageSizes.length, 24, -1);
                for (int i4 = 0; i4 < this.originalImageSizes.length; ++i4) {
                    encoder4.encode(this.originalImageSizes[i4], 8 + 8 * i4, false);
                }
            }
        }
    }

    /**
     * Same as the DownloadImage responder, but it replies under
     * DOWNLOAD_IMAGE_FROM_AX_NODE_ORDINAL with its own response struct.
     */
    static class ImageDownloaderDownloadImageFromAxNodeResponseParamsProxyToResponder implements ImageDownloader.DownloadImageFromAxNode_Response {
        private final Core mCore;

        private final MessageReceiver mMessageReceiver;

        private final long mRequestId;

        ImageDownloaderDownloadImageFromAxNodeResponseParamsProxyToResponder(Core core, MessageReceiver messageReceiver, long requestId) {
            mCore = core;
            mMessageReceiver = messageReceiver;
            mRequestId = requestId;
        }

        @Override
        public void call(int httpStatusCode, BitmapN32[] images, Size[] originalImageSizes) {
            ImageDownloaderDownloadImageFromAxNodeResponseParams _response = new ImageDownloaderDownloadImageFromAxNodeResponseParams();
            _response.httpStatusCode = httpStatusCode;
            _response.images = images;
            _response.originalImageSizes = originalImageSizes;
            ServiceMessage _message = _response.serializeWithHeader(mCore, new MessageHeader(DOWNLOAD_IMAGE_FROM_AX_NODE_ORDINAL, MessageHeader.MESSAGE_IS_RESPONSE_FLAG, mRequestId));
            mMessageReceiver.accept(_message);
        }
    }

    /**
     * Caller-side receiver for DownloadImageFromAxNode replies; it refuses any header carrying a
     * different ordinal.
     */
    static class ImageDownloaderDownloadImageFromAxNodeResponseParamsForwardToCallback extends SideEffectFreeCloseable implements MessageReceiver {
        private final ImageDownloader.DownloadImageFromAxNode_Response mCallback;

        ImageDownloaderDownloadImageFromAxNodeResponseParamsForwardToCallback(ImageDownloader.DownloadImageFromAxNode_Response callback) {
            mCallback = callback;
        }

        @Override
        public boolean accept(Message message) {
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                if (!messageWithHeader.getHeader().validateHeader(DOWNLOAD_IMAGE_FROM_AX_NODE_ORDINAL, MessageHeader.MESSAGE_IS_RESPONSE_FLAG)) {
                    return false;
                }
                ImageDownloaderDownloadImageFromAxNodeResponseParams response = ImageDownloaderDownloadImageFromAxNodeResponseParams.deserialize(messageWithHeader.getPayload());
                mCallback.call(response.httpStatusCode, response.images, response.originalImageSizes);
                return true;
            } catch (DeserializationException e) {
                return false;
            }
        }
    }

    /**
     * Request layout, 32 bytes: header, axNodeId at 8, maxBitmapSize at 12, the preferredSize
     * pointer at 16 and bypassCache as bit 0 of byte 24; the two ints share one 8-byte slot.
     */
    static final class ImageDownloaderDownloadImageFromAxNodeParams extends Struct {
        private static final int STRUCT_SIZE = 32;
        private static final DataHeader[] VERSION_ARRAY = {new DataHeader(32, 0)};
        private static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];
        public int axNodeId;
        public Size preferredSize;
        public int maxBitmapSize;
        public boolean bypassCache;

        private ImageDownloaderDownloadImageFromAxNodeParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public ImageDownloaderDownloadImageFromAxNodeParams() {
            this(0);
        }

        public static ImageDownloaderDownloadImageFromAxNodeParams deserialize(Message message) {
            return decode(new Decoder(message));
        }

        public static ImageDownloaderDownloadImageFromAxNodeParams deserialize(ByteBuffer data) {
            return deserialize(new Message(data, new ArrayList<>()));
        }

        public static ImageDownloaderDownloadImageFromAxNodeParams decode(Decoder decoder) {
            if (decoder == null) {
                return null;
            }
            decoder.increaseStackDepth();
            ImageDownloaderDownloadImageFromAxNodeParams result;
            try {
                DataHeader mainDataHeader = decoder.readAndValidateDataHeader(VERSION_ARRAY);
                int elementsOrVersion = mainDataHeader.elementsOrVersion;
                result = new ImageDownloaderDownloadImageFromAxNodeParams(elementsOrVersion);
                result.axNodeId = decoder.readInt(8);
                // The offsets differ from the DownloadImage params even for the fields both share,
                // so the two structs cannot be decoded in place of each other.
                result.preferredSize = Size.decode(decoder.readPointer(16, false));
                result.maxBitmapSize = decoder.readInt(12);
                // bypassCache is the only boolean here, so it takes bit 0 of its byte.
                result.bypassCache = decoder.readBoolean(24, 0);
            } finally {
                decoder.decreaseStackDepth();
            }
            return result;
        }

        @Override
        protected final void encode(Encoder encoder) {
            Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
            encoder0.encode(this.axNodeId, 8);
            encoder0.encode(this.preferredSize, 16, false);
            encoder0.encode(this.maxBitmapSize, 12);
            encoder0.encode(this.bypassCache, 24, 0);
        }
    }

    /**
     * Same 32-byte layout as the DownloadImage reply; only the class and the ordinal it travels
     * under differ.
     */
    static final class ImageDownloaderDownloadImageFromAxNodeResponseParams extends Struct {
        private static final int STRUCT_SIZE = 32;
        private static final DataHeader[] VERSION_ARRAY = {new DataHeader(32, 0)};
        private static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];
        public int httpStatusCode;
        public BitmapN32[] images;
        public Size[] originalImageSizes;

        private ImageDownloaderDownloadImageFromAxNodeResponseParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public ImageDownloaderDownloadImageFromAxNodeResponseParams() {
            this(0);
        }

        public static ImageDownloaderDownloadImageFromAxNodeResponseParams deserialize(Message message) {
            return decode(new Decoder(message));
        }

        public static ImageDownloaderDownloadImageFromAxNodeResponseParams deserialize(ByteBuffer data) {
            return deserialize(new Message(data, new ArrayList<>()));
        }

        public static ImageDownloaderDownloadImageFromAxNodeResponseParams decode(Decoder decoder) {
            if (decoder == null) {
                return null;
            }
            decoder.increaseStackDepth();
            ImageDownloaderDownloadImageFromAxNodeResponseParams result;
            try {
                DataHeader mainDataHeader = decoder.readAndValidateDataHeader(VERSION_ARRAY);
                int elementsOrVersion = mainDataHeader.elementsOrVersion;
                result = new ImageDownloaderDownloadImageFromAxNodeResponseParams(elementsOrVersion);
                result.httpStatusCode = decoder.readInt(8);
                {
                    Decoder decoder5 = decoder.readPointer(16, false);
                    // An argument of -1 again allows any length, and each element pointer is at 8
                    // + 8 * i after the array header.
                    DataHeader si5 = decoder5.readDataHeaderForPointerArray(-1);
                    result.images = new BitmapN32[si5.elementsOrVersion];
                    for (int i5 = 0; i5 < si5.elementsOrVersion; ++i5) {
                        result.images[i5] = BitmapN32.decode(decoder5.readPointer(8 + 8 * i5, false));
                    }
                }
                {
                    Decoder decoder7 = decoder.readPointer(24, false);
                    DataHeader si7 = decoder7.readDataHeaderForPointerArray(-1);
                    result.originalImageSizes = new Size[si7.elementsOrVersion];
                    for (int i7 = 0; i7 < si7.elementsOrVersion; ++i7) {
                        result.originalImageSizes[i7] = Size.decode(decoder7.readPointer(8 + 8 * i7, false));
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
            encoder0.encode(this.httpStatusCode, 8);
            // Null arrays become null pointers; otherwise array headers are written for the
            // lengths, with elements at the same offsets decode reads.
            if (this.images == null) {
                encoder0.encodeNullPointer(16, false);
            } else {
                Encoder encoder6 = encoder0.encodePointerArray(this.images.length, 16, -1);
                for (int i6 = 0; i6 < this.images.length; ++i6) {
                    encoder6.encode(this.images[i6], 8 + 8 * i6, false);
                }
            }
            if (this.originalImageSizes == null) {
                encoder0.encodeNullPointer(24, false);
            } else {
                Encoder encoder8 = encoder0.encodePointerArray(this.originalImageSizes.length, 24, -1);
                for (int i8 = 0; i8 < this.originalImageSizes.length; ++i8) {
                    encoder8.encode(this.originalImageSizes[i8], 8 + 8 * i8, false);
                }
            }
        }
    }
}
