/*
 * Carries one one-way call, onKeySystemSupportUpdated, whose argument maps strings to
 * KeySystemCapability values. Proxy places the map in a params struct and sends it as type 0
 * through accept. Stub.accept decodes that struct from the payload and passes the rebuilt map to
 * the implementation. On the wire the map is a small struct holding two pointers, one to an array
 * of keys and one to an array of values, paired by index. encode fills both arrays in a single
 * pass over the entries, and decode rebuilds a HashMap, refusing arrays of different lengths.
 */
package org.chromium.media.mojom;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Map;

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

class KeySystemSupportObserver_Internal {
    public static final Interface.Manager<KeySystemSupportObserver, KeySystemSupportObserver.Proxy> MANAGER =
            new Interface.Manager<KeySystemSupportObserver, KeySystemSupportObserver.Proxy>() {
                @Override
                public String getName() {
                    return "media.mojom.KeySystemSupportObserver";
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
                public Stub buildStub(Core core, KeySystemSupportObserver impl) {
                    return new Stub(core, impl);
                }

                @Override
                public KeySystemSupportObserver[] buildArray(int size) {
                    return new KeySystemSupportObserver[size];
                }
            };

    /**
     * Message type for onKeySystemSupportUpdated, shared by the Proxy's header and the Stub's
     * switch.
     */
    private static final int ON_KEY_SYSTEM_SUPPORT_UPDATED_ORDINAL = 0;

    static final class Stub extends Interface.Stub<KeySystemSupportObserver> {
        Stub(Core core, KeySystemSupportObserver impl) {
            super(core, impl);
        }

        @Override
        public boolean accept(Message message) {
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                MessageHeader header = messageWithHeader.getHeader();
                // Only the incoming sync bit is added to the expected flags, so a message flagged
                // as expecting a response is rejected here.
                int flags = MessageHeader.NO_FLAG;
                if (header.hasFlag(MessageHeader.MESSAGE_IS_SYNC_FLAG)) {
                    flags |= MessageHeader.MESSAGE_IS_SYNC_FLAG;
                }
                if (!header.validateHeader(flags)) return false;
                switch(header.getType()) {
                    case ON_KEY_SYSTEM_SUPPORT_UPDATED_ORDINAL: {
                        // A malformed map, including key and value arrays of different lengths,
                        // surfaces as DeserializationException. The catch below then returns
                        // false, and the implementation is not called.
                        KeySystemSupportObserverOnKeySystemSupportUpdatedParams data = KeySystemSupportObserverOnKeySystemSupportUpdatedParams.deserialize(messageWithHeader.getPayload());
                        // The implementation receives the new HashMap built by decode.
                        getImpl().onKeySystemSupportUpdated(data.keySystems);
                        return true;
                    }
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
                // This path requires the expects-response bit; a type-0 message carrying it still
                // falls to default and is refused.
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

    static final class Proxy extends Interface.AbstractProxy implements KeySystemSupportObserver.Proxy {
        Proxy(Core core, MessageReceiverWithResponder messageReceiver) {
            super(core, messageReceiver);
        }

        @Override
        public void onKeySystemSupportUpdated(Map<String, KeySystemCapability> keySystems) {
            // A fresh params struct per call holds the caller's map until it is serialized, then
            // is dropped.
            KeySystemSupportObserverOnKeySystemSupportUpdatedParams _message = new KeySystemSupportObserverOnKeySystemSupportUpdatedParams();
            _message.keySystems = keySystems;
            // Sent with plain accept because the call has no reply; the header carries only the
            // ordinal.
            getProxyHandler().getMessageReceiver().accept(_message.serializeWithHeader(getProxyHandler().getCore(), new MessageHeader(ON_KEY_SYSTEM_SUPPORT_UPDATED_ORDINAL)));
        }
    }

    /**
     * Wire struct for the call's single map argument, stored as one pointer after the header.
     */
    static final class KeySystemSupportObserverOnKeySystemSupportUpdatedParams extends Struct {
        /**
         * 16 bytes: the 8-byte header plus an 8-byte pointer to the map at offset 8.
         */
        private static final int STRUCT_SIZE = 16;
        private static final DataHeader[] VERSION_ARRAY = {new DataHeader(16, 0)};
        private static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];
        public Map<String, KeySystemCapability> keySystems;

        private KeySystemSupportObserverOnKeySystemSupportUpdatedParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public KeySystemSupportObserverOnKeySystemSupportUpdatedParams() {
            this(0);
        }

        public static KeySystemSupportObserverOnKeySystemSupportUpdatedParams deserialize(Message message) {
            return decode(new Decoder(message));
        }

        public static KeySystemSupportObserverOnKeySystemSupportUpdatedParams deserialize(ByteBuffer data) {
            return deserialize(new Message(data, new ArrayList<>()));
        }

        public static KeySystemSupportObserverOnKeySystemSupportUpdatedParams decode(Decoder decoder) {
            if (decoder == null) {
                return null;
            }
            decoder.increaseStackDepth();
            KeySystemSupportObserverOnKeySystemSupportUpdatedParams result;
            try {
                DataHeader mainDataHeader = decoder.readAndValidateDataHeader(VERSION_ARRAY);
                int elementsOrVersion = mainDataHeader.elementsOrVersion;
                result = new KeySystemSupportObserverOnKeySystemSupportUpdatedParams(elementsOrVersion);
                {
                    // Reads the map pointer at offset 8 as non-nullable, so a null map on the wire
                    // fails decoding.
                    Decoder decoder1 = decoder.readPointer(8, false);
                    // Checks the map struct's header before its two pointer fields are read: keys
                    // at offset 8 and values at offset 16.
                    decoder1.readDataHeaderForMap();
                    String[] keys1;
                    KeySystemCapability[] values1;
                    {
                        Decoder decoder2 = decoder1.readPointer(8, false);
                        // -1 sets no expected element count; the count is taken from the array's
                        // own header.
                        DataHeader si2 = decoder2.readDataHeaderForPointerArray(-1);
                        keys1 = new String[si2.elementsOrVersion];
                        for (int i2 = 0; i2 < si2.elementsOrVersion; ++i2) {
                            // Element i sits after the 8-byte array header at 8 + 8*i, so the
                            // third key (i = 2) is at offset 24. Each key is a non-nullable string
                            // pointer.
                            keys1[i2] = decoder2.readString(8 + 8 * i2, false);
                        }
                    }
                    {
                        Decoder decoder3 = decoder1.readPointer(16, false);
                        DataHeader si3 = decoder3.readDataHeaderForPointerArray(-1);
                        values1 = new KeySystemCapability[si3.elementsOrVersion];
                        for (int i3 = 0; i3 < si3.elementsOrVersion; ++i3) {
                            // Each value is its own pointed-to struct, decoded through
                            // KeySystemCapability.decode from a non-nullable pointer.
                            values1[i3] = KeySystemCapability.decode(decoder3.readPointer(8 + 8 * i3, false));
                        }
                    }
                    // Keys and values are paired only by index, so the counts must agree. With 3
                    // keys and 2 values this throws, and the finally block still lowers the depth.
                    if (keys1.length != values1.length) {
                        throw new DeserializationException("A map's keys and values differ in number.");
                    }
                    // Duplicate keys collapse because put keeps the value at the later index, so
                    // the map can end up smaller than the arrays. Two empty arrays yield an empty
                    // map.
                    result.keySystems = new java.util.HashMap<>();
                    for (int i1 = 0; i1 < keys1.length; ++i1) {
                        result.keySystems.put(keys1[i1], values1[i1]);
                    }
                }
            } finally {
                decoder.decreaseStackDepth();
            }
            return result;
        }

        @Override
        protected final void encode(Encoder encoder) {
            // The encoder for this struct places the map pointer at offset 8, the slot decode
            // reads.
            Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
            if (this.keySystems == null) {
                // A null map is written as a null pointer with the non-nullable flag, the same
                // flag the decoder's readPointer(8, false) uses.
                encoder0.encodeNullPointer(8, false);
            } else {
                // Returns an encoder for the map struct; keys go to its offset 8 and values to its
                // offset 16.
                Encoder encoder4 = encoder0.encoderForMap(8);
                // Both arrays are sized from the map and filled in the same entry loop, so index i
                // of keys and of values always comes from one entry. The order follows the map's
                // own iteration order.
                String[] keys4 = new String[this.keySystems.size()];
                KeySystemCapability[] values4 = new KeySystemCapability[this.keySystems.size()];
                int index4 = 0;
                for (java.util.Map.Entry<String, KeySystemCapability> entry4 : this.keySystems.entrySet()) {
                    keys4[index4] = entry4.getKey();
                    values4[index4] = entry4.getValue();
                    ++index4;
                }
                if (keys4 == null) {
                    encoder4.encodeNullPointer(8, false);
                } else {
                    // Pointer array of keys4.length elements, referenced from offset 8 of the map
                    // struct; -1 again sets no fixed length.
                    Encoder encoder5 = encoder4.encodePointerArray(keys4.length, 8, -1);
                    for (int i5 = 0; i5 < keys4.length; ++i5) {
                        // Each string's pointer goes to 8 + 8*i inside the array, the offset
                        // decoder2.readString reads.
                        encoder5.encode(keys4[i5], 8 + 8 * i5, false);
                    }
                }
                if (values4 == null) {
                    encoder4.encodeNullPointer(16, false);
                } else {
                    // The values array pointer sits at offset 16 of the map struct, matching
                    // decoder1.readPointer(16, false).
                    Encoder encoder6 = encoder4.encodePointerArray(values4.length, 16, -1);
                    for (int i6 = 0; i6 < values4.length; ++i6) {
                        // Each value's pointer is written at 8 + 8*i, the slot decoder3 reads
                        // before calling KeySystemCapability.decode.
                        encoder6.encode(values4[i6], 8 + 8 * i6, false);
                    }
                }
            }
        }
    }
}
