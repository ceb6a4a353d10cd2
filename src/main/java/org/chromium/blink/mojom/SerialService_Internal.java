/*
 * Carries a serial-port service interface over Mojo message pipes. Each of its five methods gets
 * an ordinal and a Struct subclass that encodes its arguments. The four methods that reply also
 * get a response Struct and two adapter classes. On the calling side, Proxy fills a params struct,
 * serializes it behind a header that carries the ordinal, and hands it to the message receiver. A
 * ForwardToCallback object then waits to validate and decode the reply and invoke the caller's
 * callback. On the serving side, Stub validates the header, switches on the ordinal, decodes the
 * params and calls the implementation, passing a ProxyToResponder that encodes the reply under the
 * same ordinal and the incoming request id.
 */
package org.chromium.blink.mojom;

import java.nio.ByteBuffer;
import java.util.ArrayList;

import org.chromium.bluetooth.mojom.Uuid;
import org.chromium.device.mojom.SerialConnectionOptions;
import org.chromium.device.mojom.SerialPort;
import org.chromium.device.mojom.SerialPortClient;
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
import org.chromium.mojo_base.mojom.UnguessableToken;

/**
 * SerialService_Internal colocates MANAGER and the parameter types for
 * SerialService methods. SerialService_Internal also colocates the
 * Proxy, Stub, and ResponseForwardToCallback classes.
 */
class SerialService_Internal {
    /**
     * Binds the interface name and version to the Proxy and Stub factories below. Stub also passes
     * this object to the interface-control helpers for the run and run-or-close-pipe messages.
     * Other interfaces' MANAGER objects play the same role when a handle field is read or written,
     * as SerialServiceClient.MANAGER does in SerialServiceSetClientParams.
     */
    public static final Interface.Manager<SerialService, SerialService.Proxy> MANAGER =
            new Interface.Manager<SerialService, SerialService.Proxy>() {
        public String getName() {
            return "blink.mojom.SerialService";
        }

        // Reports interface version 0. Every params and response struct below likewise lists only
        // version 0 in its VERSION_ARRAY.
        public int getVersion() {
            return 0;
        }

        @Override
        public Proxy buildProxy(Core core, MessageReceiverWithResponder messageReceiver) {
            // Wraps the outgoing receiver, so each call on the returned Proxy becomes a serialized
            // message sent through it.
            return new Proxy(core, messageReceiver);
        }

        @Override
        public Stub buildStub(Core core, SerialService impl) {
            // Wraps an implementation, so that messages dispatched by Stub.accept or
            // Stub.acceptWithResponder reach its methods through getImpl.
            return new Stub(core, impl);
        }

        @Override
        public SerialService[] buildArray(int size) {
            return new SerialService[size];
        }
    };

    /**
     * Ordinals are the message type ids. Proxy writes them into request headers, Stub switches on
     * them, and each reply is stamped and checked with its request's ordinal. Changing one value
     * breaks calls with any peer that still uses the old number, and two methods must never share
     * a value, or the switch in Stub would not compile.
     */
    private static final int SET_CLIENT_ORDINAL = 0;

    private static final int GET_PORTS_ORDINAL = 1;

    private static final int REQUEST_PORT_ORDINAL = 2;

    private static final int OPEN_PORT_ORDINAL = 3;

    private static final int FORGET_PORT_ORDINAL = 4;

    /**
     * Argument struct for setClient, the one method with no reply. It holds the 8-byte header
     * followed by a single interface field at offset 8, which is why STRUCT_SIZE is 16.
     */
    static final class SerialServiceSetClientParams extends Struct {

        /**
         * Total size in bytes, header included; it must agree with the 16 in VERSION_ARRAY and
         * with the last field's offset plus its 8-byte slot.
         */
        private static final int STRUCT_SIZE = 16;

        /**
         * The list of accepted headers handed to readAndValidateDataHeader in decode. It has one
         * entry: size 16, version 0.
         */
        private static final DataHeader[] VERSION_ARRAY = new DataHeader[]{new DataHeader(16, 0)};

        private static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];

        /**
         * blink.mojom.SerialServiceClient client
         */
        public SerialServiceClient client;

        /**
         * Private, so only decode creates an instance whose version comes from an incoming header;
         * the public constructor always uses version 0.
         */
        private SerialServiceSetClientParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public SerialServiceSetClientParams() {
            this(0);
        }

        /**
         * Decodes from the start of the message data, which must begin with this struct's data
         * header. Stub and the ForwardToCallback classes therefore pass getPayload(), not the
         * whole message.
         */
        public static SerialServiceSetClientParams deserialize(Message message) {
            return decode(new Decoder(message));
        }

        public static SerialServiceSetClientParams deserialize(ByteBuffer data) {
            // Wraps raw bytes in a Message with an empty handle list, then decodes as above.
            return deserialize(new Message(data, new ArrayList<>()));
        }

        /**
         * Returns an instance of SerialServiceSetClientParams decoded from the given
         * decoder.
         */
        public static SerialServiceSetClientParams decode(Decoder decoder) {
            // A null decoder yields null rather than an exception.
            if (decoder == null) {
                return null;
            }
            // Depth is raised before any read and lowered in finally, so it stays balanced even
            // when a read throws DeserializationException. Nested struct decoders called from here
            // raise it again for their own level.
            decoder.increaseStackDepth();
            try {
                DataHeader mainDataHeader = decoder.readAndValidateDataHeader(VERSION_ARRAY);
                // The header's version field becomes the struct's version, so a decoded instance
                // reports what the sender wrote, not the 0 of the public constructor.
                int elementsOrVersion = mainDataHeader.elementsOrVersion;
                SerialServiceSetClientParams result =
                        new SerialServiceSetClientParams(elementsOrVersion);
                // Reads the client handle from offset 8, the first slot after the header,
                // resolving it through SerialServiceClient.MANAGER. The false argument marks it as
                // non-nullable, as the encode side also says.
                result.client = decoder.readServiceInterface(8, false, SerialServiceClient.MANAGER);
                return result;
            } finally {
                decoder.decreaseStackDepth();
            }
        }

        @Override
        protected final void encode(Encoder encoder) {
            // Gets an encoder for this struct's layout. Offsets passed to encoder0 must equal
            // those decode reads, here 8, or the peer would read the wrong slot.
            Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);

            encoder0.encode(client, 8, false, SerialServiceClient.MANAGER);
        }
    }

    /**
     * Argument struct for getPorts. It has no fields, so it is only the 8-byte header and
     * STRUCT_SIZE is 8.
     */
    static final class SerialServiceGetPortsParams extends Struct {

        private static final int STRUCT_SIZE = 8;

        private static final DataHeader[] VERSION_ARRAY = new DataHeader[]{new DataHeader(8, 0)};

        private static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];

        private SerialServiceGetPortsParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public SerialServiceGetPortsParams() {
            this(0);
        }

        public static SerialServiceGetPortsParams deserialize(Message message) {
            return decode(new Decoder(message));
        }

        public static SerialServiceGetPortsParams deserialize(ByteBuffer data) {
            return deserialize(new Message(data, new ArrayList<>()));
        }

        /**
         * Returns an instance of SerialServiceGetPortsParams decoded from the given
         * decoder.
         */
        public static SerialServiceGetPortsParams decode(Decoder decoder) {
            if (decoder == null) {
                return null;
            }
            decoder.increaseStackDepth();
            try {
                // Even with no fields, the header is read and validated; this is the only check
                // Stub applies to a getPorts payload.
                DataHeader mainDataHeader = decoder.readAndValidateDataHeader(VERSION_ARRAY);
                int elementsOrVersion = mainDataHeader.elementsOrVersion;
                SerialServiceGetPortsParams result =
                        new SerialServiceGetPortsParams(elementsOrVersion);
                return result;
            } finally {
                decoder.decreaseStackDepth();
            }
        }

        @Override
        protected final void encode(Encoder encoder) {
            // Called only for its effect on the encoder; with no fields to write, the returned
            // encoder is not kept.
            encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
        }
    }

    /**
     * Server-side reply sender for getPorts. Stub builds one per request, capturing the core, the
     * reply receiver and the request id from the incoming header, and the implementation calls
     * call once it has the port list.
     */
    static class SerialServiceGetPortsResponseParamsProxyToResponder implements SerialService.GetPorts_Response {
        private final Core mCore;
        private final MessageReceiver mMessageReceiver;
        /**
         * Copied into the reply header so the calling side can match this response to the request
         * it sent.
         */
        private final long mRequestId;

        SerialServiceGetPortsResponseParamsProxyToResponder(
                Core core,
                MessageReceiver messageReceiver,
                long requestId) {
            mCore = core;
            mMessageReceiver = messageReceiver;
            mRequestId = requestId;
        }

        @Override
        public void call(SerialPortInfo[] ports) {
            // The array is assigned, not copied, so changes made to it before serialization
            // finishes would be encoded.
            SerialServiceGetPortsResponseParams _response = new SerialServiceGetPortsResponseParams();
            _response.ports = ports;
            // Flag 2 marks the message as a response.
            ServiceMessage _message = _response.serializeWithHeader(
                    mCore,
                    new MessageHeader(
                            GET_PORTS_ORDINAL,
                            MessageHeader.MESSAGE_IS_RESPONSE_FLAG,
                            mRequestId));
            // Sends the reply through the receiver Stub got in acceptWithResponder; the boolean
            // result of accept is not checked.
            mMessageReceiver.accept(_message);
        }

    }

    /**
     * Caller-side receiver for the getPorts reply, registered by Proxy.getPorts. It checks the
     * header, decodes the payload and passes the ports to the caller's callback.
     */
    static class SerialServiceGetPortsResponseParamsForwardToCallback
            extends SideEffectFreeCloseable implements MessageReceiver {
        private final SerialService.GetPorts_Response mCallback;

        SerialServiceGetPortsResponseParamsForwardToCallback(
                SerialService.GetPorts_Response callback) {
            mCallback = callback;
        }

        @Override
        public boolean accept(Message message) {
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                // Rejects a message whose type isn't GET_PORTS_ORDINAL or whose flags don't match
                // the response flag, returning false without calling the callback.
                if (!messageWithHeader.getHeader().validateHeader(
                        GET_PORTS_ORDINAL,
                        MessageHeader.MESSAGE_IS_RESPONSE_FLAG )) {
                    return false;
                }
                // A malformed payload throws DeserializationException, caught below, so the
                // callback runs only on a fully decoded response.
                SerialServiceGetPortsResponseParams response =
                        SerialServiceGetPortsResponseParams.deserialize(
                                messageWithHeader.getPayload());
                mCallback.call(
                        response.ports);
                return true;
            } catch (DeserializationException e) {
                return false;
            }
        }
    }

    /**
     * Reply struct for getPorts: the header, then one pointer at offset 8 to an array of pointers,
     * each leading to a SerialPortInfo struct. STRUCT_SIZE is 16 for the header plus that pointer.
     */
    static final class SerialServiceGetPortsResponseParams extends Struct {

        private static final int STRUCT_SIZE = 16;

        private static final DataHeader[] VERSION_ARRAY = new DataHeader[]{new DataHeader(16, 0)};

        private static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];

        /**
         * array<SerialPortInfo> ports
         */
        public SerialPortInfo[] ports;

        private SerialServiceGetPortsResponseParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public SerialServiceGetPortsResponseParams() {
            this(0);
        }

        public static SerialServiceGetPortsResponseParams deserialize(Message message) {
            return decode(new Decoder(message));
        }

        public static SerialServiceGetPortsResponseParams deserialize(ByteBuffer data) {
            return deserialize(new Message(data, new ArrayList<>()));
        }

        /**
         * Returns an instance of SerialServiceGetPortsResponseParams decoded from the given
         * decoder.
         */
        public static SerialServiceGetPortsResponseParams decode(Decoder decoder) {
            if (decoder == null) {
                return null;
            }
            decoder.increaseStackDepth();
            try {
                DataHeader mainDataHeader = decoder.readAndValidateDataHeader(VERSION_ARRAY);
                int elementsOrVersion = mainDataHeader.elementsOrVersion;
                SerialServiceGetPortsResponseParams result =
                        new SerialServiceGetPortsResponseParams(elementsOrVersion);

                {

                    // Follows the array pointer at offset 8; false marks it as non-nullable.
                    Decoder decoder0 = decoder.readPointer(8, false);
                    {
                        // UNSPECIFIED_ARRAY_LENGTH accepts any element count. The count read from
                        // the array header comes back in elementsOrVersion and sizes the Java
                        // array, so an empty wire array yields a zero-length array, not null.
                        DataHeader si1 = decoder0.readDataHeaderForPointerArray(
                                org.chromium.mojo.bindings.BindingsHelper.UNSPECIFIED_ARRAY_LENGTH);
                        result.ports = new SerialPortInfo[si1.elementsOrVersion];
                        for (int i1 = 0; i1 < si1.elementsOrVersion; ++i1) {

                            // Element pointers follow the array's 8-byte header, one 8-byte slot
                            // each: element 0 at 8, element 1 at 16, element 2 at 24.
                            Decoder decoder1 = decoder0.readPointer(8 + 8 * i1, false);
                            // Each element is a nested struct decoded by SerialPortInfo.decode,
                            // which runs one stack level deeper.
                            result.ports[i1] =
                                SerialPortInfo.decode(decoder1);
                        }
                    }
                }
                return result;
            } finally {
                decoder.decreaseStackDepth();
            }
        }

        @Override
        protected final void encode(Encoder encoder) {
            Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);

            // A null array is written as a null pointer in the slot at offset 8.
            if (ports == null) {
                encoder0.encodeNullPointer(8, false);
            } else {
                // Creates the pointer array with ports.length slots and links it from offset 8.
                // The same UNSPECIFIED_ARRAY_LENGTH is used here as in decode, so no fixed length
                // is enforced.
                Encoder encoder1 = encoder0.encodePointerArray(ports.length, 8,
                        org.chromium.mojo.bindings.BindingsHelper.UNSPECIFIED_ARRAY_LENGTH);
                for (int i0 = 0; i0 < ports.length; ++i0) {

                    // Element i0 goes at 8 + 8*i0 inside the array, mirroring decode; for three
                    // ports the offsets are 8, 16 and 24. The false argument marks each element as
                    // non-nullable.
                    encoder1.encode((ports[i0]), 8 + 8 * (i0), false);
                }
            }
        }
    }

    /**
     * Argument struct for requestPort: the header, a pointer to the filters array at offset 8 and
     * a pointer to the allowed service class ids at 16, giving 24 bytes.
     */
    static final class SerialServiceRequestPortParams extends Struct {

        private static final int STRUCT_SIZE = 24;

        private static final DataHeader[] VERSION_ARRAY = new DataHeader[]{new DataHeader(24, 0)};

        private static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];

        /**
         * array<SerialPortFilter> filters
         */
        public SerialPortFilter[] filters;

        /**
         * array<Uuid> allowed_bluetooth_service_class_ids
         */
        public Uuid[] allowedBluetoothServiceClassIds;

        private SerialServiceRequestPortParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public SerialServiceRequestPortParams() {
            this(0);
        }

        public static SerialServiceRequestPortParams deserialize(Message message) {
            return decode(new Decoder(message));
        }

        public static SerialServiceRequestPortParams deserialize(ByteBuffer data) {
            return deserialize(new Message(data, new ArrayList<>()));
        }

        /**
         * Returns an instance of SerialServiceRequestPortParams decoded from the given
         * decoder.
         */
        public static SerialServiceRequestPortParams decode(Decoder decoder) {
            if (decoder == null) {
                return null;
            }
            decoder.increaseStackDepth();
            try {
                DataHeader mainDataHeader = decoder.readAndValidateDataHeader(VERSION_ARRAY);
                int elementsOrVersion = mainDataHeader.elementsOrVersion;
                SerialServiceRequestPortParams result =
                        new SerialServiceRequestPortParams(elementsOrVersion);

                {

                    // The filters array is decoded like the ports array in
                    // SerialServiceGetPortsResponseParams, with SerialPortFilter.decode for each
                    // element.
                    Decoder decoder0 = decoder.readPointer(8, false);
                    {
                        DataHeader si1 = decoder0.readDataHeaderForPointerArray(
                                org.chromium.mojo.bindings.BindingsHelper.UNSPECIFIED_ARRAY_LENGTH);
                        result.filters = new SerialPortFilter[si1.elementsOrVersion];
                        for (int i1 = 0; i1 < si1.elementsOrVersion; ++i1) {

                            Decoder decoder1 = decoder0.readPointer(8 + 8 * i1, false);
                            result.filters[i1] =
                                SerialPortFilter.decode(decoder1);
                        }
                    }
                }

                {

                    // The second array pointer sits in the struct at 16. Inside it, element
                    // offsets start again at 8, because they are relative to the array, not to the
                    // struct.
                    Decoder decoder0 = decoder.readPointer(16, false);
                    {
                        DataHeader si1 = decoder0.readDataHeaderForPointerArray(
                                org.chromium.mojo.bindings.BindingsHelper.UNSPECIFIED_ARRAY_LENGTH);
                        result.allowedBluetoothServiceClassIds = new Uuid[si1.elementsOrVersion];
                        for (int i1 = 0; i1 < si1.elementsOrVersion; ++i1) {

                            Decoder decoder1 = decoder0.readPointer(8 + 8 * i1, false);
                            // Each entry is a nested struct decoded by Uuid.decode.
                            result.allowedBluetoothServiceClassIds[i1] =
                                Uuid.decode(decoder1);
                        }
                    }
                }
                return result;
            } finally {
                decoder.decreaseStackDepth();
            }
        }

        @Override
        protected final void encode(Encoder encoder) {
            Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);

            // Fields are encoded at the same offsets decode reads, filters first at 8, then the id
            // array at 16.
            if (filters == null) {
                encoder0.encodeNullPointer(8, false);
            } else {
                Encoder encoder1 = encoder0.encodePointerArray(filters.length, 8,
                        org.chromium.mojo.bindings.BindingsHelper.UNSPECIFIED_ARRAY_LENGTH);
                for (int i0 = 0; i0 < filters.length; ++i0) {

                    encoder1.encode((filters[i0]), 8 + 8 * (i0), false);
                }
            }

            if (allowedBluetoothServiceClassIds == null) {
                encoder0.encodeNullPointer(16, false);
            } else {
                // Links the id array from struct offset 16; its elements are still written at 8 +
                // 8*i0 within that array.
                Encoder encoder1 = encoder0.encodePointerArray(allowedBluetoothServiceClassIds.length, 16,
                        org.chromium.mojo.bindings.BindingsHelper.UNSPECIFIED_ARRAY_LENGTH);
                for (int i0 = 0; i0 < allowedBluetoothServiceClassIds.length; ++i0) {

                    encoder1.encode((allowedBluetoothServiceClassIds[i0]), 8 + 8 * (i0), false);
                }
            }
        }
    }

    /**
     * Reply sender for requestPort. The port passed to call may be null, which the response struct
     * encodes as a nullable field.
     */
    static class SerialServiceRequestPortResponseParamsProxyToResponder implements SerialService.RequestPort_Response {
        private final Core mCore;
        private final MessageReceiver mMessageReceiver;
        private final long mRequestId;

        SerialServiceRequestPortResponseParamsProxyToResponder(
                Core core,
                MessageReceiver messageReceiver,
                long requestId) {
            mCore = core;
            mMessageReceiver = messageReceiver;
            mRequestId = requestId;
        }

        @Override
        public void call(SerialPortInfo port) {
            SerialServiceRequestPortResponseParams _response = new SerialServiceRequestPortResponseParams();
            _response.port = port;
            // Same header layout as the getPorts reply, but with REQUEST_PORT_ORDINAL, so the
            // caller-side receiver's validateHeader check accepts it.
            ServiceMessage _message = _response.serializeWithHeader(
                    mCore,
                    new MessageHeader(
                            REQUEST_PORT_ORDINAL,
                            MessageHeader.MESSAGE_IS_RESPONSE_FLAG,
                            mRequestId));
            mMessageReceiver.accept(_message);
        }

    }

    /**
     * Caller-side receiver registered by Proxy.requestPort. It passes the decoded port, possibly
     * null, to the callback.
     */
    static class SerialServiceRequestPortResponseParamsForwardToCallback
            extends SideEffectFreeCloseable implements MessageReceiver {
        private final SerialService.RequestPort_Response mCallback;

        SerialServiceRequestPortResponseParamsForwardToCallback(
                SerialService.RequestPort_Response callback) {
            mCallback = callback;
        }

        @Override
        public boolean accept(Message message) {
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                if (!messageWithHeader.getHeader().validateHeader(
                        REQUEST_PORT_ORDINAL,
                        MessageHeader.MESSAGE_IS_RESPONSE_FLAG )) {
                    return false;
                }
                SerialServiceRequestPortResponseParams response =
                        SerialServiceRequestPortResponseParams.deserialize(
                                messageWithHeader.getPayload());
                // The callback receives null when the reply carried a null pointer for the port.
                mCallback.call(
                        response.port);
                return true;
            } catch (DeserializationException e) {
                return false;
            }
        }
    }

    /**
     * Reply struct for requestPort: the header and one nullable pointer at offset 8 to a
     * SerialPortInfo struct.
     */
    static final class SerialServiceRequestPortResponseParams extends Struct {

        private static final int STRUCT_SIZE = 16;

        private static final DataHeader[] VERSION_ARRAY = new DataHeader[]{new DataHeader(16, 0)};

        private static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];

        /**
         * SerialPortInfo? port
         */
        public SerialPortInfo port;

        private SerialServiceRequestPortResponseParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public SerialServiceRequestPortResponseParams() {
            this(0);
        }

        public static SerialServiceRequestPortResponseParams deserialize(Message message) {
            return decode(new Decoder(message));
        }

        public static SerialServiceRequestPortResponseParams deserialize(ByteBuffer data) {
            return deserialize(new Message(data, new ArrayList<>()));
        }

        /**
         * Returns an instance of SerialServiceRequestPortResponseParams decoded from the given
         * decoder.
         */
        public static SerialServiceRequestPortResponseParams decode(Decoder decoder) {
            if (decoder == null) {
                return null;
            }
            decoder.increaseStackDepth();
            try {
                DataHeader mainDataHeader = decoder.readAndValidateDataHeader(VERSION_ARRAY);
                int elementsOrVersion = mainDataHeader.elementsOrVersion;
                SerialServiceRequestPortResponseParams result =
                        new SerialServiceRequestPortResponseParams(elementsOrVersion);

                {

                    // The true argument permits a null pointer. A null decoder here is the no-port
                    // case and leaves port null instead of calling SerialPortInfo.decode.
                    Decoder decoder0 = decoder.readPointer(8, true);
                    if (decoder0 == null) {
                        result.port = null;
                    } else {
                        result.port =
                            SerialPortInfo.decode(decoder0);
                    }
                }
                return result;
            } finally {
                decoder.decreaseStackDepth();
            }
        }

        @Override
        protected final void encode(Encoder encoder) {
            Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);

            // Written as nullable (true), matching the nullable read in decode.
            encoder0.encode((port), 8, true);
        }
    }

    /**
     * Argument struct for openPort: the header, a token pointer at 8, an options pointer at 16 and
     * a client interface handle at 24, giving 32 bytes.
     */
    static final class SerialServiceOpenPortParams extends Struct {

        private static final int STRUCT_SIZE = 32;

        private static final DataHeader[] VERSION_ARRAY = new DataHeader[]{new DataHeader(32, 0)};

        private static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];

        /**
         * mojo_base.mojom.UnguessableToken token
         */
        public UnguessableToken token;

        /**
         * SerialConnectionOptions options
         */
        public SerialConnectionOptions options;

        /**
         * SerialPortClient client
         */
        public SerialPortClient client;

        private SerialServiceOpenPortParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public SerialServiceOpenPortParams() {
            this(0);
        }

        public static SerialServiceOpenPortParams deserialize(Message message) {
            return decode(new Decoder(message));
        }

        public static SerialServiceOpenPortParams deserialize(ByteBuffer data) {
            return deserialize(new Message(data, new ArrayList<>()));
        }

        /**
         * Returns an instance of SerialServiceOpenPortParams decoded from the given
         * decoder.
         */
        public static SerialServiceOpenPortParams decode(Decoder decoder) {
            if (decoder == null) {
                return null;
            }
            decoder.increaseStackDepth();
            try {
                DataHeader mainDataHeader = decoder.readAndValidateDataHeader(VERSION_ARRAY);
                int elementsOrVersion = mainDataHeader.elementsOrVersion;
                SerialServiceOpenPortParams result =
                        new SerialServiceOpenPortParams(elementsOrVersion);

                {

                    // Token and options are non-nullable nested structs, each decoded by its own
                    // decode method one stack level deeper.
                    Decoder decoder0 = decoder.readPointer(8, false);
                    result.token =
                        UnguessableToken.decode(decoder0);
                }

                {

                    Decoder decoder0 = decoder.readPointer(16, false);
                    result.options =
                        SerialConnectionOptions.decode(decoder0);
                }
                {

                    // The client handle is read at offset 24 and resolved through
                    // SerialPortClient.MANAGER. It is read from the outer decoder, since handles
                    // sit inline in the struct rather than behind a pointer.
                    result.client = decoder.readServiceInterface(24, false, SerialPortClient.MANAGER);
                }
                return result;
            } finally {
                decoder.decreaseStackDepth();
            }
        }

        @Override
        protected final void encode(Encoder encoder) {
            Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);

            // Offsets 8, 16 and 24 must stay in step with decode; moving a field here without
            // moving it there would make the peer read the wrong slot.
            encoder0.encode(token, 8, false);

            encoder0.encode((options), 16, false);

            encoder0.encode(client, 24, false, SerialPortClient.MANAGER);
        }
    }

    /**
     * Reply sender for openPort. Its reply carries a SerialPort interface, which may be null.
     */
    static class SerialServiceOpenPortResponseParamsProxyToResponder implements SerialService.OpenPort_Response {
        private final Core mCore;
        private final MessageReceiver mMessageReceiver;
        private final long mRequestId;

        SerialServiceOpenPortResponseParamsProxyToResponder(
                Core core,
                MessageReceiver messageReceiver,
                long requestId) {
            mCore = core;
            mMessageReceiver = messageReceiver;
            mRequestId = requestId;
        }

        @Override
        public void call(SerialPort port) {
            // The port interface is placed in the response and encoded through SerialPort.MANAGER
            // when serializeWithHeader runs.
            SerialServiceOpenPortResponseParams _response = new SerialServiceOpenPortResponseParams();
            _response.port = port;
            ServiceMessage _message = _response.serializeWithHeader(
                    mCore,
                    new MessageHeader(
                            OPEN_PORT_ORDINAL,
                            MessageHeader.MESSAGE_IS_RESPONSE_FLAG,
                            mRequestId));
            mMessageReceiver.accept(_message);
        }

    }

    /**
     * Caller-side receiver registered by Proxy.openPort. It hands the decoded SerialPort interface
     * to the callback.
     */
    static class SerialServiceOpenPortResponseParamsForwardToCallback
            extends SideEffectFreeCloseable implements MessageReceiver {
        private final SerialService.OpenPort_Response mCallback;

        SerialServiceOpenPortResponseParamsForwardToCallback(
                SerialService.OpenPort_Response callback) {
            mCallback = callback;
        }

        @Override
        public boolean accept(Message message) {
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                if (!messageWithHeader.getHeader().validateHeader(
                        OPEN_PORT_ORDINAL,
                        MessageHeader.MESSAGE_IS_RESPONSE_FLAG )) {
                    return false;
                }
                SerialServiceOpenPortResponseParams response =
                        SerialServiceOpenPortResponseParams.deserialize(
                                messageWithHeader.getPayload());
                // Passes the decoded interface, or null when none was sent, to the callback.
                mCallback.call(
                        response.port);
                return true;
            } catch (DeserializationException e) {
                return false;
            }
        }
    }

    /**
     * Reply struct for openPort: the header and one nullable interface handle at offset 8.
     */
    static final class SerialServiceOpenPortResponseParams extends Struct {

        private static final int STRUCT_SIZE = 16;

        private static final DataHeader[] VERSION_ARRAY = new DataHeader[]{new DataHeader(16, 0)};

        private static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];

        /**
         * SerialPort? port
         */
        public SerialPort port;

        private SerialServiceOpenPortResponseParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public SerialServiceOpenPortResponseParams() {
            this(0);
        }

        public static SerialServiceOpenPortResponseParams deserialize(Message message) {
            return decode(new Decoder(message));
        }

        public static SerialServiceOpenPortResponseParams deserialize(ByteBuffer data) {
            return deserialize(new Message(data, new ArrayList<>()));
        }

        /**
         * Returns an instance of SerialServiceOpenPortResponseParams decoded from the given
         * decoder.
         */
        public static SerialServiceOpenPortResponseParams decode(Decoder decoder) {
            if (decoder == null) {
                return null;
            }
            decoder.increaseStackDepth();
            try {
                DataHeader mainDataHeader = decoder.readAndValidateDataHeader(VERSION_ARRAY);
                int elementsOrVersion = mainDataHeader.elementsOrVersion;
                SerialServiceOpenPortResponseParams result =
                        new SerialServiceOpenPortResponseParams(elementsOrVersion);

                {

                    // Read as nullable (true) and resolved through SerialPort.MANAGER.
                    result.port = decoder.readServiceInterface(8, true, SerialPort.MANAGER);
                }
                return result;
            } finally {
                decoder.decreaseStackDepth();
            }
        }

        @Override
        protected final void encode(Encoder encoder) {
            Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);

            // Encoded as nullable through the same manager, so a null port is permitted by the
            // encoding.
            encoder0.encode(port, 8, true, SerialPort.MANAGER);
        }
    }

    /**
     * Argument struct for forgetPort: the header plus a non-nullable token pointer at offset 8,
     * giving 16 bytes.
     */
    static final class SerialServiceForgetPortParams extends Struct {

        private static final int STRUCT_SIZE = 16;

        private static final DataHeader[] VERSION_ARRAY = new DataHeader[]{new DataHeader(16, 0)};

        private static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];

        /**
         * mojo_base.mojom.UnguessableToken token
         */
        public UnguessableToken token;

        private SerialServiceForgetPortParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public SerialServiceForgetPortParams() {
            this(0);
        }

        public static SerialServiceForgetPortParams deserialize(Message message) {
            return decode(new Decoder(message));
        }

        public static SerialServiceForgetPortParams deserialize(ByteBuffer data) {
            return deserialize(new Message(data, new ArrayList<>()));
        }

        /**
         * Returns an instance of SerialServiceForgetPortParams decoded from the given
         * decoder.
         */
        public static SerialServiceForgetPortParams decode(Decoder decoder) {
            if (decoder == null) {
                return null;
            }
            decoder.increaseStackDepth();
            try {
                DataHeader mainDataHeader = decoder.readAndValidateDataHeader(VERSION_ARRAY);
                int elementsOrVersion = mainDataHeader.elementsOrVersion;
                SerialServiceForgetPortParams result =
                        new SerialServiceForgetPortParams(elementsOrVersion);

                {

                    // The token is a nested struct; decode follows the pointer and calls
                    // UnguessableToken.decode.
                    Decoder decoder0 = decoder.readPointer(8, false);
                    result.token =
                        UnguessableToken.decode(decoder0);
                }
                return result;
            } finally {
                decoder.decreaseStackDepth();
            }
        }

        @Override
        protected final void encode(Encoder encoder) {
            Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);

            encoder0.encode(token, 8, false);
        }
    }

    /**
     * Reply sender for forgetPort. The reply has no fields, only a header carrying
     * FORGET_PORT_ORDINAL, the response flag and the request id.
     */
    static class SerialServiceForgetPortResponseParamsProxyToResponder implements SerialService.ForgetPort_Response {
        private final Core mCore;
        private final MessageReceiver mMessageReceiver;
        private final long mRequestId;

        SerialServiceForgetPortResponseParamsProxyToResponder(
                Core core,
                MessageReceiver messageReceiver,
                long requestId) {
            mCore = core;
            mMessageReceiver = messageReceiver;
            mRequestId = requestId;
        }

        @Override
        public void call() {
            SerialServiceForgetPortResponseParams _response = new SerialServiceForgetPortResponseParams();
            ServiceMessage _message = _response.serializeWithHeader(
                    mCore,
                    new MessageHeader(
                            FORGET_PORT_ORDINAL,
                            MessageHeader.MESSAGE_IS_RESPONSE_FLAG,
                            mRequestId));
            mMessageReceiver.accept(_message);
        }

    }

    /**
     * Caller-side receiver registered by Proxy.forgetPort.
     */
    static class SerialServiceForgetPortResponseParamsForwardToCallback
            extends SideEffectFreeCloseable implements MessageReceiver {
        private final SerialService.ForgetPort_Response mCallback;

        SerialServiceForgetPortResponseParamsForwardToCallback(
                SerialService.ForgetPort_Response callback) {
            mCallback = callback;
        }

        @Override
        public boolean accept(Message message) {
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                if (!messageWithHeader.getHeader().validateHeader(
                        FORGET_PORT_ORDINAL,
                        MessageHeader.MESSAGE_IS_RESPONSE_FLAG )) {
                    return false;
                }
                // After the header check, the callback is invoked with no arguments; this receiver
                // does not decode the payload.
                mCallback.call(
                );
                return true;
            } catch (DeserializationException e) {
                return false;
            }
        }
    }

    /**
     * Empty reply struct for forgetPort: the 8-byte header only.
     */
    static final class SerialServiceForgetPortResponseParams extends Struct {

        private static final int STRUCT_SIZE = 8;

        private static final DataHeader[] VERSION_ARRAY = new DataHeader[]{new DataHeader(8, 0)};

        private static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];

        private SerialServiceForgetPortResponseParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public SerialServiceForgetPortResponseParams() {
            this(0);
        }

        public static SerialServiceForgetPortResponseParams deserialize(Message message) {
            return decode(new Decoder(message));
        }

        public static SerialServiceForgetPortResponseParams deserialize(ByteBuffer data) {
            return deserialize(new Message(data, new ArrayList<>()));
        }

        /**
         * Returns an instance of SerialServiceForgetPortResponseParams decoded from the given
         * decoder.
         */
        public static SerialServiceForgetPortResponseParams decode(Decoder decoder) {
            if (decoder == null) {
                return null;
            }
            decoder.increaseStackDepth();
            try {
                DataHeader mainDataHeader = decoder.readAndValidateDataHeader(VERSION_ARRAY);
                int elementsOrVersion = mainDataHeader.elementsOrVersion;
                SerialServiceForgetPortResponseParams result =
                        new SerialServiceForgetPortResponseParams(elementsOrVersion);
                return result;
            } finally {
                decoder.decreaseStackDepth();
            }
        }

        @Override
        protected final void encode(Encoder encoder) {
            encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
        }
    }

    /**
     * Server side of the pipe. It turns each incoming message into a call on the implementation
     * returned by getImpl.
     */
    static final class Stub extends Interface.Stub<SerialService> {
        Stub(Core core, SerialService impl) {
            super(core, impl);
        }

        /**
         * Handles messages that need no reply: setClient and the run-or-close-pipe control
         * message. The methods that reply have no case here, so if they arrive this way they reach
         * default and return false; they are served by acceptWithResponder.
         */
        @Override
        public boolean accept(Message message) {
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                MessageHeader header = messageWithHeader.getHeader();
                int flags = MessageHeader.NO_FLAG;
                // Flag 4 is carried over from the incoming header when present.
                if (header.hasFlag(MessageHeader.MESSAGE_IS_SYNC_FLAG)) {
                    flags |= MessageHeader.MESSAGE_IS_SYNC_FLAG;
                }
                // A header that fails validateHeader against the expected flags is dropped with
                // false before any payload is read.
                if (!header.validateHeader(flags)) {
                    return false;
                }
                switch(header.getType()) {
                    case SET_CLIENT_ORDINAL: {
                        // The payload is decoded before the call, so a malformed payload throws
                        // and the implementation is never reached.
                        SerialServiceSetClientParams data =
                                SerialServiceSetClientParams.deserialize(messageWithHeader.getPayload());
                        getImpl().setClient(data.client);
                        return true;
                    }
                    // Interface control message: run or close pipe.
                    case InterfaceControlMessagesConstants.RUN_OR_CLOSE_PIPE_MESSAGE_ID:
                        return InterfaceControlMessagesHelper.handleRunOrClosePipe(
                                SerialService_Internal.MANAGER, messageWithHeader);
                    default:
                        return false;
                }
            } catch (DeserializationException e) {
                // Deserialization failures are printed to standard error and reported to the
                // caller as false.
                System.err.println(e.toString());
                return false;
            }
        }

        /**
         * Handles messages that expect a reply. Each case builds a ProxyToResponder from the core,
         * the reply receiver and the request id, so the implementation can answer later through
         * it.
         */
        @Override
        public boolean acceptWithResponder(Message message, MessageReceiver receiver) {
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                MessageHeader header = messageWithHeader.getHeader();
                // Expected flags here start with the expects-response bit; the sync bit is added
                // below when the incoming header has it.
                int flags = MessageHeader.MESSAGE_EXPECTS_RESPONSE_FLAG;
                if (header.hasFlag(MessageHeader.MESSAGE_IS_SYNC_FLAG)) {
                    flags |= MessageHeader.MESSAGE_IS_SYNC_FLAG;
                }
                if (!header.validateHeader(flags)) {
                    return false;
                }
                switch(header.getType()) {
                    case GET_PORTS_ORDINAL: {
                        // The decoded value is discarded. Decoding only validates the empty
                        // payload's header before getPorts is called.
                        SerialServiceGetPortsParams.deserialize(messageWithHeader.getPayload());
                        getImpl().getPorts(new SerialServiceGetPortsResponseParamsProxyToResponder(getCore(), receiver, header.getRequestId()));
                        return true;
                    }
                    case REQUEST_PORT_ORDINAL: {
                        SerialServiceRequestPortParams data =
                                SerialServiceRequestPortParams.deserialize(messageWithHeader.getPayload());
                        // Both decoded arrays go to the implementation as they are, together with
                        // the responder for this request id.
                        getImpl().requestPort(data.filters, data.allowedBluetoothServiceClassIds, new SerialServiceRequestPortResponseParamsProxyToResponder(getCore(), receiver, header.getRequestId()));
                        return true;
                    }
                    case OPEN_PORT_ORDINAL: {
                        SerialServiceOpenPortParams data =
                                SerialServiceOpenPortParams.deserialize(messageWithHeader.getPayload());
                        // Token, options and the client interface decoded from the payload go to
                        // the implementation together with the responder.
                        getImpl().openPort(data.token, data.options, data.client, new SerialServiceOpenPortResponseParamsProxyToResponder(getCore(), receiver, header.getRequestId()));
                        return true;
                    }
                    case FORGET_PORT_ORDINAL: {
                        SerialServiceForgetPortParams data =
                                SerialServiceForgetPortParams.deserialize(messageWithHeader.getPayload());
                        // The token goes to the implementation, whose responder sends the empty
                        // forgetPort reply.
                        getImpl().forgetPort(data.token, new SerialServiceForgetPortResponseParamsProxyToResponder(getCore(), receiver, header.getRequestId()));
                        return true;
                    }
                    // Interface control message: run.
                    case InterfaceControlMessagesConstants.RUN_MESSAGE_ID:
                        // The run control message is answered through the same reply receiver.
                        return InterfaceControlMessagesHelper.handleRun(getCore(), SerialService_Internal.MANAGER, messageWithHeader, receiver);
                    default:
                        // Unknown ordinals return false. SET_CLIENT_ORDINAL also lands here,
                        // because setClient is handled only by accept.
                        return false;
                }
            } catch (DeserializationException e) {
                System.err.println(e.toString());
                return false;
            }
        }
    }

    /**
     * Caller side. Each method fills a params struct, serializes it with a header carrying its
     * ordinal, and sends it through the proxy handler's receiver.
     */
    static final class Proxy extends Interface.AbstractProxy implements SerialService.Proxy {
        Proxy(Core core, MessageReceiverWithResponder messageReceiver) {
            super(core, messageReceiver);
        }

        @Override
        public void setClient(SerialServiceClient client) {
            SerialServiceSetClientParams _message = new SerialServiceSetClientParams();
            _message.client = client;
            // setClient is sent with accept and a header carrying only the ordinal, so no reply is
            // awaited and no callback is registered.
            getProxyHandler().getMessageReceiver().accept(
                    _message.serializeWithHeader(
                            getProxyHandler().getCore(),
                            new MessageHeader(SET_CLIENT_ORDINAL)));
        }


        @Override
        public void getPorts(SerialService.GetPorts_Response callback) {
            SerialServiceGetPortsParams _message = new SerialServiceGetPortsParams();

            // Sent with the expects-response flag and request id 0, paired with a
            // ForwardToCallback that checks the reply's header, decodes it and calls callback.
            getProxyHandler().getMessageReceiver()
                    .acceptWithResponder(
                            _message.serializeWithHeader(getProxyHandler().getCore(),
                                    new MessageHeader(GET_PORTS_ORDINAL,
                                              MessageHeader.MESSAGE_EXPECTS_RESPONSE_FLAG,
                                              0)),
                            new SerialServiceGetPortsResponseParamsForwardToCallback(callback));
        }

        @Override
        public void requestPort(SerialPortFilter[] filters, Uuid[] allowedBluetoothServiceClassIds, SerialService.RequestPort_Response callback) {
            SerialServiceRequestPortParams _message = new SerialServiceRequestPortParams();
            _message.filters = filters;
            _message.allowedBluetoothServiceClassIds = allowedBluetoothServiceClassIds;

            // The arrays are referenced, not copied, until serializeWithHeader encodes them into
            // the message.
            getProxyHandler().getMessageReceiver()
                    .acceptWithResponder(
                            _message.serializeWithHeader(getProxyHandler().getCore(),
                                    new MessageHeader(REQUEST_PORT_ORDINAL,
                                              MessageHeader.MESSAGE_EXPECTS_RESPONSE_FLAG,
                                              0)),
                            new SerialServiceRequestPortResponseParamsForwardToCallback(callback));
        }

        @Override
        public void openPort(UnguessableToken token, SerialConnectionOptions options, SerialPortClient client, SerialService.OpenPort_Response callback) {
            SerialServiceOpenPortParams _message = new SerialServiceOpenPortParams();
            _message.token = token;
            _message.options = options;
            _message.client = client;

            // The client interface handle is encoded into the message at offset 24, together with
            // the token and options.
            getProxyHandler().getMessageReceiver()
                    .acceptWithResponder(
                            _message.serializeWithHeader(getProxyHandler().getCore(),
                                    new MessageHeader(OPEN_PORT_ORDINAL,
                                              MessageHeader.MESSAGE_EXPECTS_RESPONSE_FLAG,
                                              0)),
                            new SerialServiceOpenPortResponseParamsForwardToCallback(callback));
        }

        @Override
        public void forgetPort(UnguessableToken token, SerialService.ForgetPort_Response callback) {
            SerialServiceForgetPortParams _message = new SerialServiceForgetPortParams();
            _message.token = token;

            // The callback receives no values; it only signals that the forgetPort reply arrived
            // and passed the header check.
            getProxyHandler().getMessageReceiver()
                    .acceptWithResponder(
                            _message.serializeWithHeader(getProxyHandler().getCore(),
                                    new MessageHeader(FORGET_PORT_ORDINAL,
                                              MessageHeader.MESSAGE_EXPECTS_RESPONSE_FLAG,
                                              0)),
                            new SerialServiceForgetPortResponseParamsForwardToCallback(callback));
        }
    }
}
