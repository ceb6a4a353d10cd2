/*
 * Carries four request and reply calls between callers and a ContentIndexService implementation:
 * add, delete, getDescriptions and getIconSizes, with ordinals 0 to 3. Each call has a params
 * struct and a response struct that serialize fields at fixed offsets after an 8-byte header.
 * Proxy fills a params struct, sends it expecting a reply, and supplies a ForwardToCallback
 * receiver that checks the reply's ordinal and invokes the caller's callback. Stub decodes params
 * by ordinal, calls the implementation and hands it a ProxyToResponder that sends the reply under
 * the request's id. Request and reply must use the same ordinal constant.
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

class ContentIndexService_Internal {
    /**
     * MANAGER names the interface and reports version 0; buildProxy and buildStub create the two
     * classes below, and the stub passes MANAGER to the control-message helper.
     */
    public static final Interface.Manager<ContentIndexService, ContentIndexService.Proxy> MANAGER =
            new Interface.Manager<ContentIndexService, ContentIndexService.Proxy>() {
                @Override
                public String getName() {
                    // This string is the interface name the manager reports; it is a literal, so
                    // renaming the Java class does not change it.
                    return "blink.mojom.ContentIndexService";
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
                public Stub buildStub(Core core, ContentIndexService impl) {
                    return new Stub(core, impl);
                }

                @Override
                public ContentIndexService[] buildArray(int size) {
                    // buildArray only allocates; every slot starts as null.
                    return new ContentIndexService[size];
                }
            };

    /**
     * Ordinals are the message type numbers: requests are dispatched on them in
     * acceptWithResponder and each reply is checked against the same value in its
     * ForwardToCallback, so changing one side alone makes replies fail validation.
     */
    private static final int ADD_ORDINAL = 0;
    private static final int DELETE_ORDINAL = 1;
    private static final int GET_DESCRIPTIONS_ORDINAL = 2;
    private static final int GET_ICON_SIZES_ORDINAL = 3;

    /**
     * Dispatches incoming messages to the implementation. Each of the four methods expects a
     * reply, so only control messages are accepted without a responder.
     */
    static final class Stub extends Interface.Stub<ContentIndexService> {
        Stub(Core core, ContentIndexService impl) {
            super(core, impl);
        }

        @Override
        public boolean accept(Message message) {
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                MessageHeader header = messageWithHeader.getHeader();
                // Expected flags are no-flag plus whatever sync bit the header carries, so the
                // sync bit alone never decides validation.
                int flags = MessageHeader.NO_FLAG;
                if (header.hasFlag(MessageHeader.MESSAGE_IS_SYNC_FLAG)) {
                    flags |= MessageHeader.MESSAGE_IS_SYNC_FLAG;
                }
                if (!header.validateHeader(flags)) return false;
                // Only run-or-close-pipe is served here; any of the four method ordinals returns
                // false because they need a responder.
                switch(header.getType()) {
                    // Run-or-close-pipe control message.
                    case InterfaceControlMessagesConstants.RUN_OR_CLOSE_PIPE_MESSAGE_ID:
                        return InterfaceControlMessagesHelper.handleRunOrClosePipe(MANAGER, messageWithHeader);
                    default:
                        return false;
                }
            } catch (DeserializationException e) {
                // Decoding errors are printed to stderr and turned into false, so a malformed
                // message is reported as unhandled.
                System.err.println(e.toString());
                return false;
            }
        }

        @Override
        public boolean acceptWithResponder(Message message, MessageReceiver receiver) {
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                MessageHeader header = messageWithHeader.getHeader();
                // Requests arriving here must carry expects-response; the sync bit is copied in
                // the same way as in accept.
                int flags = MessageHeader.MESSAGE_EXPECTS_RESPONSE_FLAG;
                if (header.hasFlag(MessageHeader.MESSAGE_IS_SYNC_FLAG)) {
                    flags |= MessageHeader.MESSAGE_IS_SYNC_FLAG;
                }
                if (!header.validateHeader(flags)) return false;
                switch(header.getType()) {
                    // Each case decodes its own params struct first; if decoding throws, the catch
                    // returns false and the implementation is not called.
                    case ADD_ORDINAL: {
                        ContentIndexServiceAddParams data =
                                ContentIndexServiceAddParams.deserialize(messageWithHeader.getPayload());
                        // The responder keeps the core, the receiver and this header's request id,
                        // letting the implementation answer after this method has returned.
                        getImpl().add(data.registrationId, data.description, data.icons, data.launchUrl, new ContentIndexServiceAddResponseParamsProxyToResponder(getCore(), receiver, header.getRequestId()));
                        return true;
                    }
                    case DELETE_ORDINAL: {
                        ContentIndexServiceDeleteParams data =
                                ContentIndexServiceDeleteParams.deserialize(messageWithHeader.getPayload());
                        // delete receives the registration id and the string id, which was read as
                        // a non-nullable string.
                        getImpl().delete(data.registrationId, data.id, new ContentIndexServiceDeleteResponseParamsProxyToResponder(getCore(), receiver, header.getRequestId()));
                        return true;
                    }
                    // getDescriptions needs only the registration id from the request; its
                    // responder later sends an error and the descriptions array together.
                    case GET_DESCRIPTIONS_ORDINAL: {
                        ContentIndexServiceGetDescriptionsParams data =
                                ContentIndexServiceGetDescriptionsParams.deserialize(messageWithHeader.getPayload());
                        getImpl().getDescriptions(data.registrationId, new ContentIndexServiceGetDescriptionsResponseParamsProxyToResponder(getCore(), receiver, header.getRequestId()));
                        return true;
                    }
                    case GET_ICON_SIZES_ORDINAL: {
                        ContentIndexServiceGetIconSizesParams data =
                                ContentIndexServiceGetIconSizesParams.deserialize(messageWithHeader.getPayload());
                        // getIconSizes takes only the int category; its reply carries an array of
                        // Size values.
                        getImpl().getIconSizes(data.category, new ContentIndexServiceGetIconSizesResponseParamsProxyToResponder(getCore(), receiver, header.getRequestId()));
                        return true;
                    }
                    // Run control message.
                    case InterfaceControlMessagesConstants.RUN_MESSAGE_ID:
                        // The run control message also replies through receiver, so it is served
                        // only here and not in accept.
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
     * Each method copies its arguments into the matching params struct and sends it through the
     * proxy handler's receiver.
     */
    static final class Proxy extends Interface.AbstractProxy implements ContentIndexService.Proxy {
        Proxy(Core core, MessageReceiverWithResponder messageReceiver) {
            super(core, messageReceiver);
        }

        @Override
        public void add(long registrationId, ContentDescription description, BitmapN32[] icons, Url launchUrl, ContentIndexService.Add_Response callback) {
            ContentIndexServiceAddParams _message = new ContentIndexServiceAddParams();
            _message.registrationId = registrationId;
            _message.description = description;
            _message.icons = icons;
            _message.launchUrl = launchUrl;
            // The header carries ADD_ORDINAL, expects-response and request id 0; the reply goes to
            // a ForwardToCallback that wraps the caller's callback.
            getProxyHandler().getMessageReceiver().acceptWithResponder(_message.serializeWithHeader(getProxyHandler().getCore(), new MessageHeader(ADD_ORDINAL, MessageHeader.MESSAGE_EXPECTS_RESPONSE_FLAG, 0)), new ContentIndexServiceAddResponseParamsForwardToCallback(callback));
        }

        @Override
        public void delete(long registrationId, String id, ContentIndexService.Delete_Response callback) {
            ContentIndexServiceDeleteParams _message = new ContentIndexServiceDeleteParams();
            _message.registrationId = registrationId;
            _message.id = id;
            // Same pattern as add with DELETE_ORDINAL; the reply decodes to a single int error.
            getProxyHandler().getMessageReceiver().acceptWithResponder(_message.serializeWithHeader(getProxyHandler().getCore(), new MessageHeader(DELETE_ORDINAL, MessageHeader.MESSAGE_EXPECTS_RESPONSE_FLAG, 0)), new ContentIndexServiceDeleteResponseParamsForwardToCallback(callback));
        }

        @Override
        public void getDescriptions(long registrationId, ContentIndexService.GetDescriptions_Response callback) {
            ContentIndexServiceGetDescriptionsParams _message = new ContentIndexServiceGetDescriptionsParams();
            _message.registrationId = registrationId;
            // Only the registration id is sent; the reply brings back an error and an array of
            // descriptions in one message.
            getProxyHandler().getMessageReceiver().acceptWithResponder(_message.serializeWithHeader(getProxyHandler().getCore(), new MessageHeader(GET_DESCRIPTIONS_ORDINAL, MessageHeader.MESSAGE_EXPECTS_RESPONSE_FLAG, 0)), new ContentIndexServiceGetDescriptionsResponseParamsForwardToCallback(callback));
        }

        @Override
        public void getIconSizes(int category, ContentIndexService.GetIconSizes_Response callback) {
            ContentIndexServiceGetIconSizesParams _message = new ContentIndexServiceGetIconSizesParams();
            _message.category = category;
            // Request with ordinal 3; the reply is decoded into a Size array for the callback.
            getProxyHandler().getMessageReceiver().acceptWithResponder(_message.serializeWithHeader(getProxyHandler().getCore(), new MessageHeader(GET_ICON_SIZES_ORDINAL, MessageHeader.MESSAGE_EXPECTS_RESPONSE_FLAG, 0)), new ContentIndexServiceGetIconSizesResponseParamsForwardToCallback(callback));
        }
    }

    /**
     * Answers one add request: call builds the response struct and sends it back once through the
     * stored receiver.
     */
    static class ContentIndexServiceAddResponseParamsProxyToResponder implements ContentIndexService.Add_Response {
        private final Core mCore;

        private final MessageReceiver mMessageReceiver;

        /**
         * Request id taken from the incoming header and echoed in the reply header, which pairs
         * the reply with its request.
         */
        private final long mRequestId;

        ContentIndexServiceAddResponseParamsProxyToResponder(Core core, MessageReceiver messageReceiver, long requestId) {
            mCore = core;
            mMessageReceiver = messageReceiver;
            mRequestId = requestId;
        }

        @Override
        public void call(int error) {
            ContentIndexServiceAddResponseParams _response = new ContentIndexServiceAddResponseParams();
            _response.error = error;
            // The reply uses the add ordinal with the is-response flag rather than
            // expects-response.
            ServiceMessage _message = _response.serializeWithHeader(mCore, new MessageHeader(ADD_ORDINAL, MessageHeader.MESSAGE_IS_RESPONSE_FLAG, mRequestId));
            mMessageReceiver.accept(_message);
        }
    }

    /**
     * Receives the reply to one add call and passes its error code to the callback.
     */
    static class ContentIndexServiceAddResponseParamsForwardToCallback extends SideEffectFreeCloseable implements MessageReceiver {
        private final ContentIndexService.Add_Response mCallback;

        ContentIndexServiceAddResponseParamsForwardToCallback(ContentIndexService.Add_Response callback) {
            mCallback = callback;
        }

        @Override
        public boolean accept(Message message) {
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                // A message that is not a response, or carries another ordinal, is refused before
                // any decoding.
                if (!messageWithHeader.getHeader().validateHeader(ADD_ORDINAL, MessageHeader.MESSAGE_IS_RESPONSE_FLAG)) {
                    return false;
                }
                ContentIndexServiceAddResponseParams response = ContentIndexServiceAddResponseParams.deserialize(messageWithHeader.getPayload());
                // The callback receives the int error exactly as decoded.
                mCallback.call(response.error);
                return true;
            } catch (DeserializationException e) {
                // Decoding failures return false quietly; unlike the stub, nothing is printed.
                return false;
            }
        }
    }

    /**
     * Layout of 40 bytes: header at 0 to 7, registrationId at 8, then 8-byte pointers to
     * description at 16, icons at 24 and launchUrl at 32, ending at 40.
     */
    static final class ContentIndexServiceAddParams extends Struct {
        private static final int STRUCT_SIZE = 40;
        private static final DataHeader[] VERSION_ARRAY = {new DataHeader(40, 0)};
        private static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];
        public long registrationId;
        public ContentDescription description;
        public BitmapN32[] icons;
        public Url launchUrl;

        /**
         * The private constructor records the version taken from a decoded header; the public one,
         * used by Proxy, sets version 0.
         */
        private ContentIndexServiceAddParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public ContentIndexServiceAddParams() {
            this(0);
        }

        public static ContentIndexServiceAddParams deserialize(Message message) {
            return decode(new Decoder(message));
        }

        /**
         * Wraps the bytes in a Message with an empty handle list before decoding.
         */
        public static ContentIndexServiceAddParams deserialize(ByteBuffer data) {
            return deserialize(new Message(data, new ArrayList<>()));
        }

        /**
         * Reads the fields in offset order after validating the header; a null decoder returns
         * null before the depth counter is touched.
         */
        public static ContentIndexServiceAddParams decode(Decoder decoder) {
            if (decoder == null) {
                return null;
            }
            // The depth counter stays raised while the nested description, icons and URL decodes
            // run, and finally lowers it even when one of them throws.
            decoder.increaseStackDepth();
            ContentIndexServiceAddParams result;
            try {
                DataHeader mainDataHeader = decoder.readAndValidateDataHeader(VERSION_ARRAY);
                int elementsOrVersion = mainDataHeader.elementsOrVersion;
                result = new ContentIndexServiceAddParams(elementsOrVersion);
                // Fields are read at the same offsets encode writes them; any layout change must
                // move both.
                result.registrationId = decoder.readLong(8);
                // description is a non-nullable pointer; ContentDescription.decode then checks its
                // own 8-byte header.
                result.description = ContentDescription.decode(decoder.readPointer(16, false));
                {
                    Decoder decoder1 = decoder.readPointer(24, false);
                    // -1 means no fixed length is required; elementsOrVersion gives the count, so
                    // for 2 icons the element pointers sit at offsets 8 and 16 within the array.
                    DataHeader si1 = decoder1.readDataHeaderForPointerArray(-1);
                    result.icons = new BitmapN32[si1.elementsOrVersion];
                    for (int i1 = 0; i1 < si1.elementsOrVersion; ++i1) {
                        result.icons[i1] = BitmapN32.decode(decoder1.readPointer(8 + 8 * i1, false));
                    }
                }
                // launchUrl is another non-nullable pointer, at offset 32, decoded by Url.decode.
                result.launchUrl = Url.decode(decoder.readPointer(32, false));
            } finally {
                decoder.decreaseStackDepth();
            }
            return result;
        }

        @Override
        protected final void encode(Encoder encoder) {
            Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
            encoder0.encode(this.registrationId, 8);
            encoder0.encode(this.description, 16, false);
            // A null icons array takes the null-pointer branch; otherwise icon i is written at 8 +
            // 8 * i inside the array, matching the decode loop.
            if (this.icons == null) {
                encoder0.encodeNullPointer(24, false);
            } else {
                Encoder encoder2 = encoder0.encodePointerArray(this.icons.length, 24, -1);
                for (int i2 = 0; i2 < this.icons.length; ++i2) {
                    encoder2.encode(this.icons[i2], 8 + 8 * i2, false);
                }
            }
            // launchUrl goes last, at 32; with the header this fills the 40 bytes of STRUCT_SIZE.
            encoder0.encode(this.launchUrl, 32, false);
        }
    }

    /**
     * Reply for add: the header plus a 4-byte int error at offset 8, padded to 16 bytes.
     */
    static final class ContentIndexServiceAddResponseParams extends Struct {
        private static final int STRUCT_SIZE = 16;
        private static final DataHeader[] VERSION_ARRAY = {new DataHeader(16, 0)};
        private static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];
        public int error;

        private ContentIndexServiceAddResponseParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public ContentIndexServiceAddResponseParams() {
            this(0);
        }

        public static ContentIndexServiceAddResponseParams deserialize(Message message) {
            return decode(new Decoder(message));
        }

        public static ContentIndexServiceAddResponseParams deserialize(ByteBuffer data) {
            return deserialize(new Message(data, new ArrayList<>()));
        }

        /**
         * The version from the header is kept in the instance; 16 bytes at version 0 is the only
         * layout listed.
         */
        public static ContentIndexServiceAddResponseParams decode(Decoder decoder) {
            if (decoder == null) {
                return null;
            }
            decoder.increaseStackDepth();
            ContentIndexServiceAddResponseParams result;
            try {
                DataHeader mainDataHeader = decoder.readAndValidateDataHeader(VERSION_ARRAY);
                int elementsOrVersion = mainDataHeader.elementsOrVersion;
                result = new ContentIndexServiceAddResponseParams(elementsOrVersion);
                // error is read as a raw int; this struct attaches no meaning to its values.
                result.error = decoder.readInt(8);
            } finally {
                decoder.decreaseStackDepth();
            }
            return result;
        }

        @Override
        protected final void encode(Encoder encoder) {
            Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
            encoder0.encode(this.error, 8);
        }
    }

    /**
     * Answers one delete request the same way as the add responder, with DELETE_ORDINAL in the
     * reply header.
     */
    static class ContentIndexServiceDeleteResponseParamsProxyToResponder implements ContentIndexService.Delete_Response {
        private final Core mCore;

        private final MessageReceiver mMessageReceiver;

        private final long mRequestId;

        ContentIndexServiceDeleteResponseParamsProxyToResponder(Core core, MessageReceiver messageReceiver, long requestId) {
            mCore = core;
            mMessageReceiver = messageReceiver;
            mRequestId = requestId;
        }

        @Override
        public void call(int error) {
            ContentIndexServiceDeleteResponseParams _response = new ContentIndexServiceDeleteResponseParams();
            _response.error = error;
            ServiceMessage _message = _response.serializeWithHeader(mCore, new MessageHeader(DELETE_ORDINAL, MessageHeader.MESSAGE_IS_RESPONSE_FLAG, mRequestId));
            mMessageReceiver.accept(_message);
        }
    }

    /**
     * Receives the delete reply and passes its error code to the callback.
     */
    static class ContentIndexServiceDeleteResponseParamsForwardToCallback extends SideEffectFreeCloseable implements MessageReceiver {
        private final ContentIndexService.Delete_Response mCallback;

        ContentIndexServiceDeleteResponseParamsForwardToCallback(ContentIndexService.Delete_Response callback) {
            mCallback = callback;
        }

        @Override
        public boolean accept(Message message) {
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                // Ordinal 1 and the is-response flag must both match before the payload is
                // decoded.
                if (!messageWithHeader.getHeader().validateHeader(DELETE_ORDINAL, MessageHeader.MESSAGE_IS_RESPONSE_FLAG)) {
                    return false;
                }
                ContentIndexServiceDeleteResponseParams response = ContentIndexServiceDeleteResponseParams.deserialize(messageWithHeader.getPayload());
                mCallback.call(response.error);
                return true;
            } catch (DeserializationException e) {
                return false;
            }
        }
    }

    /**
     * 24-byte layout: header, registrationId as a long at 8, and a pointer to the id string at 16.
     */
    static final class ContentIndexServiceDeleteParams extends Struct {
        private static final int STRUCT_SIZE = 24;
        private static final DataHeader[] VERSION_ARRAY = {new DataHeader(24, 0)};
        private static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];
        public long registrationId;
        public String id;

        private ContentIndexServiceDeleteParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public ContentIndexServiceDeleteParams() {
            this(0);
        }

        public static ContentIndexServiceDeleteParams deserialize(Message message) {
            return decode(new Decoder(message));
        }

        public static ContentIndexServiceDeleteParams deserialize(ByteBuffer data) {
            return deserialize(new Message(data, new ArrayList<>()));
        }

        /**
         * Reads the long and then the string in offset order; if either read throws, finally still
         * restores the stack depth.
         */
        public static ContentIndexServiceDeleteParams decode(Decoder decoder) {
            if (decoder == null) {
                return null;
            }
            decoder.increaseStackDepth();
            ContentIndexServiceDeleteParams result;
            try {
                DataHeader mainDataHeader = decoder.readAndValidateDataHeader(VERSION_ARRAY);
                int elementsOrVersion = mainDataHeader.elementsOrVersion;
                result = new ContentIndexServiceDeleteParams(elementsOrVersion);
                result.registrationId = decoder.readLong(8);
                // The string is reached through the pointer at offset 16, which encode fills with
                // the same false nullability flag.
                result.id = decoder.readString(16, false);
            } finally {
                decoder.decreaseStackDepth();
            }
            return result;
        }

        @Override
        protected final void encode(Encoder encoder) {
            Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
            encoder0.encode(this.registrationId, 8);
            encoder0.encode(this.id, 16, false);
        }
    }

    /**
     * Reply for delete: the same 16-byte shape as the add reply, one int error at offset 8.
     */
    static final class ContentIndexServiceDeleteResponseParams extends Struct {
        private static final int STRUCT_SIZE = 16;
        private static final DataHeader[] VERSION_ARRAY = {new DataHeader(16, 0)};
        private static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];
        public int error;

        private ContentIndexServiceDeleteResponseParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public ContentIndexServiceDeleteResponseParams() {
            this(0);
        }

        public static ContentIndexServiceDeleteResponseParams deserialize(Message message) {
            return decode(new Decoder(message));
        }

        public static ContentIndexServiceDeleteResponseParams deserialize(ByteBuffer data) {
            return deserialize(new Message(data, new ArrayList<>()));
        }

        public static ContentIndexServiceDeleteResponseParams decode(Decoder decoder) {
            if (decoder == null) {
                return null;
            }
            decoder.increaseStackDepth();
            ContentIndexServiceDeleteResponseParams result;
            try {
                DataHeader mainDataHeader = decoder.readAndValidateDataHeader(VERSION_ARRAY);
                int elementsOrVersion = mainDataHeader.elementsOrVersion;
                result = new ContentIndexServiceDeleteResponseParams(elementsOrVersion);
                result.error = decoder.readInt(8);
            } finally {
                decoder.decreaseStackDepth();
            }
            return result;
        }

        @Override
        protected final void encode(Encoder encoder) {
            Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
            encoder0.encode(this.error, 8);
        }
    }

    /**
     * Answers one getDescriptions request with both an error code and the descriptions array in a
     * single reply.
     */
    static class ContentIndexServiceGetDescriptionsResponseParamsProxyToResponder implements ContentIndexService.GetDescriptions_Response {
        private final Core mCore;

        private final MessageReceiver mMessageReceiver;

        private final long mRequestId;

        ContentIndexServiceGetDescriptionsResponseParamsProxyToResponder(Core core, MessageReceiver messageReceiver, long requestId) {
            mCore = core;
            mMessageReceiver = messageReceiver;
            mRequestId = requestId;
        }

        @Override
        public void call(int error, ContentDescription[] descriptions) {
            ContentIndexServiceGetDescriptionsResponseParams _response = new ContentIndexServiceGetDescriptionsResponseParams();
            _response.error = error;
            _response.descriptions = descriptions;
            // Ordinal 2 with the is-response flag and the saved request id.
            ServiceMessage _message = _response.serializeWithHeader(mCore, new MessageHeader(GET_DESCRIPTIONS_ORDINAL, MessageHeader.MESSAGE_IS_RESPONSE_FLAG, mRequestId));
            mMessageReceiver.accept(_message);
        }
    }

    /**
     * Receives the getDescriptions reply and passes both decoded fields to the callback in one
     * call.
     */
    static class ContentIndexServiceGetDescriptionsResponseParamsForwardToCallback extends SideEffectFreeCloseable implements MessageReceiver {
        private final ContentIndexService.GetDescriptions_Response mCallback;

        ContentIndexServiceGetDescriptionsResponseParamsForwardToCallback(ContentIndexService.GetDescriptions_Response callback) {
            mCallback = callback;
        }

        @Override
        public boolean accept(Message message) {
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                // A reply with the wrong ordinal or without the response flag fails here and
                // returns false.
                if (!messageWithHeader.getHeader().validateHeader(GET_DESCRIPTIONS_ORDINAL, MessageHeader.MESSAGE_IS_RESPONSE_FLAG)) {
                    return false;
                }
                ContentIndexServiceGetDescriptionsResponseParams response = ContentIndexServiceGetDescriptionsResponseParams.deserialize(messageWithHeader.getPayload());
                // error and descriptions come from the same message, so the callback gets them
                // together.
                mCallback.call(response.error, response.descriptions);
                return true;
            } catch (DeserializationException e) {
                return false;
            }
        }
    }

    /**
     * 16-byte params: the header plus registrationId as a long at offset 8.
     */
    static final class ContentIndexServiceGetDescriptionsParams extends Struct {
        private static final int STRUCT_SIZE = 16;
        private static final DataHeader[] VERSION_ARRAY = {new DataHeader(16, 0)};
        private static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];
        public long registrationId;

        private ContentIndexServiceGetDescriptionsParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public ContentIndexServiceGetDescriptionsParams() {
            this(0);
        }

        public static ContentIndexServiceGetDescriptionsParams deserialize(Message message) {
            return decode(new Decoder(message));
        }

        public static ContentIndexServiceGetDescriptionsParams deserialize(ByteBuffer data) {
            return deserialize(new Message(data, new ArrayList<>()));
        }

        public static ContentIndexServiceGetDescriptionsParams decode(Decoder decoder) {
            if (decoder == null) {
                return null;
            }
            decoder.increaseStackDepth();
            ContentIndexServiceGetDescriptionsParams result;
            try {
                DataHeader mainDataHeader = decoder.readAndValidateDataHeader(VERSION_ARRAY);
                // In a struct header elementsOrVersion is the version, not a count.
                int elementsOrVersion = mainDataHeader.elementsOrVersion;
                result = new ContentIndexServiceGetDescriptionsParams(elementsOrVersion);
                result.registrationId = decoder.readLong(8);
            } finally {
                decoder.decreaseStackDepth();
            }
            return result;
        }

        @Override
        protected final void encode(Encoder encoder) {
            Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
            encoder0.encode(this.registrationId, 8);
        }
    }

    /**
     * 24-byte reply: int error at 8, padded to 16, where the descriptions array pointer starts,
     * ending at 24.
     */
    static final class ContentIndexServiceGetDescriptionsResponseParams extends Struct {
        private static final int STRUCT_SIZE = 24;
        private static final DataHeader[] VERSION_ARRAY = {new DataHeader(24, 0)};
        private static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];
        public int error;
        public ContentDescription[] descriptions;

        private ContentIndexServiceGetDescriptionsResponseParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public ContentIndexServiceGetDescriptionsResponseParams() {
            this(0);
        }

        public static ContentIndexServiceGetDescriptionsResponseParams deserialize(Message message) {
            return decode(new Decoder(message));
        }

        public static ContentIndexServiceGetDescriptionsResponseParams deserialize(ByteBuffer data) {
            return deserialize(new Message(data, new ArrayList<>()));
        }

        /**
         * Decodes the int first, then follows the array pointer at 16 and each element pointer
         * inside the array.
         */
        public static ContentIndexServiceGetDescriptionsResponseParams decode(Decoder decoder) {
            if (decoder == null) {
                return null;
            }
            decoder.increaseStackDepth();
            ContentIndexServiceGetDescriptionsResponseParams result;
            try {
                DataHeader mainDataHeader = decoder.readAndValidateDataHeader(VERSION_ARRAY);
                int elementsOrVersion = mainDataHeader.elementsOrVersion;
                result = new ContentIndexServiceGetDescriptionsResponseParams(elementsOrVersion);
                result.error = decoder.readInt(8);
                {
                    // Array header, then element pointers; for 3 descriptions the elements sit at
                    // 8, 16 and 24 from the array start, and each decodes to a field-less
                    // ContentDescription.
                    Decoder decoder3 = decoder.readPointer(16, false);
                    DataHeader si3 = decoder3.readDataHeaderForPointerArray(-1);
                    // Here elementsOrVersion comes from the array header and is the element count,
                    // unlike the struct header above where it is the version.
                    result.descriptions = new ContentDescription[si3.elementsOrVersion];
                    for (int i3 = 0; i3 < si3.elementsOrVersion; ++i3) {
                        result.descriptions[i3] = ContentDescription.decode(decoder3.readPointer(8 + 8 * i3, false));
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
            encoder0.encode(this.error, 8);
            // Encode mirrors decode: error at 8, the array pointer at 16, and element i at 8 + 8 *
            // i inside the array.
            if (this.descriptions == null) {
                encoder0.encodeNullPointer(16, false);
            } else {
                Encoder encoder4 = encoder0.encodePointerArray(this.descriptions.length, 16, -1);
                for (int i4 = 0; i4 < this.descriptions.length; ++i4) {
                    encoder4.encode(this.descriptions[i4], 8 + 8 * i4, false);
                }
            }
        }
    }

    /**
     * Answers one getIconSizes request by sending the Size array back under ordinal 3.
     */
    static class ContentIndexServiceGetIconSizesResponseParamsProxyToResponder implements ContentIndexService.GetIconSizes_Response {
        private final Core mCore;

        private final MessageReceiver mMessageReceiver;

        private final long mRequestId;

        ContentIndexServiceGetIconSizesResponseParamsProxyToResponder(Core core, MessageReceiver messageReceiver, long requestId) {
            mCore = core;
            mMessageReceiver = messageReceiver;
            mRequestId = requestId;
        }

        @Override
        public void call(Size[] sizes) {
            // The response holds only the sizes array; a null array reaches the encoder's
            // null-pointer branch.
            ContentIndexServiceGetIconSizesResponseParams _response = new ContentIndexServiceGetIconSizesResponseParams();
            _response.sizes = sizes;
            ServiceMessage _message = _response.serializeWithHeader(mCore, new MessageHeader(GET_ICON_SIZES_ORDINAL, MessageHeader.MESSAGE_IS_RESPONSE_FLAG, mRequestId));
            mMessageReceiver.accept(_message);
        }
    }

    /**
     * Receives the getIconSizes reply and hands the decoded Size array to the callback.
     */
    static class ContentIndexServiceGetIconSizesResponseParamsForwardToCallback extends SideEffectFreeCloseable implements MessageReceiver {
        private final ContentIndexService.GetIconSizes_Response mCallback;

        ContentIndexServiceGetIconSizesResponseParamsForwardToCallback(ContentIndexService.GetIconSizes_Response callback) {
            mCallback = callback;
        }

        @Override
        public boolean accept(Message message) {
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                // The header check uses GET_ICON_SIZES_ORDINAL and the response flag; a mismatch
                // returns false without calling back.
                if (!messageWithHeader.getHeader().validateHeader(GET_ICON_SIZES_ORDINAL, MessageHeader.MESSAGE_IS_RESPONSE_FLAG)) {
                    return false;
                }
                ContentIndexServiceGetIconSizesResponseParams response = ContentIndexServiceGetIconSizesResponseParams.deserialize(messageWithHeader.getPayload());
                // The Size objects decoded from the reply are handed over as one array.
                mCallback.call(response.sizes);
                return true;
            } catch (DeserializationException e) {
                return false;
            }
        }
    }

    /**
     * 16-byte params: the int category at offset 8, padded to 8 bytes.
     */
    static final class ContentIndexServiceGetIconSizesParams extends Struct {
        private static final int STRUCT_SIZE = 16;
        private static final DataHeader[] VERSION_ARRAY = {new DataHeader(16, 0)};
        private static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];
        public int category;

        private ContentIndexServiceGetIconSizesParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public ContentIndexServiceGetIconSizesParams() {
            this(0);
        }

        public static ContentIndexServiceGetIconSizesParams deserialize(Message message) {
            return decode(new Decoder(message));
        }

        public static ContentIndexServiceGetIconSizesParams deserialize(ByteBuffer data) {
            return deserialize(new Message(data, new ArrayList<>()));
        }

        /**
         * category is read back as an int from offset 8, the same place encode writes it.
         */
        public static ContentIndexServiceGetIconSizesParams decode(Decoder decoder) {
            if (decoder == null) {
                return null;
            }
            decoder.increaseStackDepth();
            ContentIndexServiceGetIconSizesParams result;
            try {
                DataHeader mainDataHeader = decoder.readAndValidateDataHeader(VERSION_ARRAY);
                int elementsOrVersion = mainDataHeader.elementsOrVersion;
                result = new ContentIndexServiceGetIconSizesParams(elementsOrVersion);
                result.category = decoder.readInt(8);
            } finally {
                decoder.decreaseStackDepth();
            }
            return result;
        }

        @Override
        protected final void encode(Encoder encoder) {
            Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
            encoder0.encode(this.category, 8);
        }
    }

    /**
     * Reply holding one pointer at offset 8 to an array of Size structs; each element is a
     * non-nullable pointer decoded by Size.decode.
     */
    static final class ContentIndexServiceGetIconSizesResponseParams extends Struct {
        private static final int STRUCT_SIZE = 16;
        private static final DataHeader[] VERSION_ARRAY = {new DataHeader(16, 0)};
        private static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];
        public Size[] sizes;

        private ContentIndexServiceGetIconSizesResponseParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public ContentIndexServiceGetIconSizesResponseParams() {
            this(0);
        }

        public static ContentIndexServiceGetIconSizesResponseParams deserialize(Message message) {
            return decode(new Decoder(message));
        }

        public static ContentIndexServiceGetIconSizesResponseParams deserialize(ByteBuffer data) {
            return deserialize(new Message(data, new ArrayList<>()));
        }

        public static ContentIndexServiceGetIconSizesResponseParams decode(Decoder decoder) {
            if (decoder == null) {
                return null;
            }
            decoder.increaseStackDepth();
            ContentIndexServiceGetIconSizesResponseParams result;
            try {
                DataHeader mainDataHeader = decoder.readAndValidateDataHeader(VERSION_ARRAY);
                int elementsOrVersion = mainDataHeader.elementsOrVersion;
                result = new ContentIndexServiceGetIconSizesResponseParams(elementsOrVersion);
                {
                    Decoder decoder5 = decoder.readPointer(8, false);
                    DataHeader si5 = decoder5.readDataHeaderForPointerArray(-1);
                    // The element count from the array header sizes the Java array; zero elements
                    // gives an empty array and skips the loop.
                    result.sizes = new Size[si5.elementsOrVersion];
                    for (int i5 = 0; i5 < si5.elementsOrVersion; ++i5) {
                        result.sizes[i5] = Size.decode(decoder5.readPointer(8 + 8 * i5, false));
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
            // A null sizes array is encoded as a null pointer at offset 8; otherwise element i
            // goes at 8 + 8 * i, so the fourth element lands at 32.
            if (this.sizes == null) {
                encoder0.encodeNullPointer(8, false);
            } else {
                Encoder encoder6 = encoder0.encodePointerArray(this.sizes.length, 8, -1);
                for (int i6 = 0; i6 < this.sizes.length; ++i6) {
                    encoder6.encode(this.sizes[i6], 8 + 8 * i6, false);
                }
            }
        }
    }
}
