/*
 * Connects the blink.mojom.RendererPreferenceWatcher Mojo interface to messages. The Proxy turns a
 * notifyUpdate call into a params struct and sends it behind a header carrying ordinal 0. The Stub
 * validates incoming headers, decodes that struct and calls notifyUpdate on the implementation.
 * MANAGER ties the two sides together, building a Proxy over a message receiver or a Stub around
 * an implementation. Interface control messages go to InterfaceControlMessagesHelper instead of
 * the implementation.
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

class RendererPreferenceWatcher_Internal {
    /**
     * Describes the interface to the framework, and the Stub passes it to the control-message
     * helpers together with its name and version 0.
     */
    public static final Interface.Manager<RendererPreferenceWatcher, RendererPreferenceWatcher.Proxy> MANAGER =
            new Interface.Manager<RendererPreferenceWatcher, RendererPreferenceWatcher.Proxy>() {
                @Override
                public String getName() {
                    return "blink.mojom.RendererPreferenceWatcher";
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
                public Stub buildStub(Core core, RendererPreferenceWatcher impl) {
                    return new Stub(core, impl);
                }

                @Override
                public RendererPreferenceWatcher[] buildArray(int size) {
                    return new RendererPreferenceWatcher[size];
                }
            };

    /**
     * Message type for notifyUpdate: the Proxy writes it into the header and the Stub's switch
     * matches on it, so both sides must keep the same value.
     */
    private static final int NOTIFY_UPDATE_ORDINAL = 0;

    /**
     * Dispatches incoming messages to an implementation. It returns true only for a message it
     * recognised and handled, and false for a bad header, an unknown type or a payload that fails
     * to decode.
     */
    static final class Stub extends Interface.Stub<RendererPreferenceWatcher> {
        Stub(Core core, RendererPreferenceWatcher impl) {
            super(core, impl);
        }

        @Override
        public boolean accept(Message message) {
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                MessageHeader header = messageWithHeader.getHeader();
                // Copying the sync bit from the header lets validateHeader accept synchronous and
                // asynchronous messages alike; beyond that it expects NO_FLAG, a one-way message.
                int flags = MessageHeader.NO_FLAG;
                if (header.hasFlag(MessageHeader.MESSAGE_IS_SYNC_FLAG)) {
                    flags |= MessageHeader.MESSAGE_IS_SYNC_FLAG;
                }
                if (!header.validateHeader(flags)) return false;
                switch(header.getType()) {
                    case NOTIFY_UPDATE_ORDINAL: {
                        // The payload is decoded before the implementation is called, so a
                        // malformed payload throws and is caught below without notifyUpdate
                        // running.
                        RendererPreferenceWatcherNotifyUpdateParams data = RendererPreferenceWatcherNotifyUpdateParams.deserialize(messageWithHeader.getPayload());
                        getImpl().notifyUpdate(data.new_prefs);
                        return true;
                    }
                    // Run-or-close-pipe control message.
                    case InterfaceControlMessagesConstants.RUN_OR_CLOSE_PIPE_MESSAGE_ID:
                        return InterfaceControlMessagesHelper.handleRunOrClosePipe(MANAGER, messageWithHeader);
                    default:
                        return false;
                }
            } catch (DeserializationException e) {
                // A decoding error is printed to standard error and reported as an unhandled
                // message instead of propagating.
                System.err.println(e.toString());
                return false;
            }
        }

        @Override
        public boolean acceptWithResponder(Message message, MessageReceiver receiver) {
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                MessageHeader header = messageWithHeader.getHeader();
                // Messages on this path must carry the expects-response flag. notifyUpdate expects
                // no reply, so only the control run message is answered here.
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
     * Client side of the interface: each call is encoded and handed to the receiver with accept,
     * so it returns without waiting for a reply.
     */
    static final class Proxy extends Interface.AbstractProxy implements RendererPreferenceWatcher.Proxy {
        Proxy(Core core, MessageReceiverWithResponder messageReceiver) {
            super(core, messageReceiver);
        }

        @Override
        public void notifyUpdate(RendererPreferences new_prefs) {
            RendererPreferenceWatcherNotifyUpdateParams _message = new RendererPreferenceWatcherNotifyUpdateParams();
            _message.new_prefs = new_prefs;
            // serializeWithHeader puts a header of type NOTIFY_UPDATE_ORDINAL in front of the
            // encoded struct, and the Stub uses that type to pick the handler.
            getProxyHandler().getMessageReceiver().accept(_message.serializeWithHeader(getProxyHandler().getCore(), new MessageHeader(NOTIFY_UPDATE_ORDINAL)));
        }
    }

    /**
     * Wire form of notifyUpdate's argument: 16 bytes, made of the 8-byte data header followed by
     * one 8-byte pointer to the encoded RendererPreferences.
     */
    static final class RendererPreferenceWatcherNotifyUpdateParams extends Struct {
        private static final int STRUCT_SIZE = 16;
        private static final DataHeader[] VERSION_ARRAY = {new DataHeader(16, 0)};
        private static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];
        public RendererPreferences new_prefs;

        private RendererPreferenceWatcherNotifyUpdateParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public RendererPreferenceWatcherNotifyUpdateParams() {
            this(0);
        }

        public static RendererPreferenceWatcherNotifyUpdateParams deserialize(Message message) {
            return decode(new Decoder(message));
        }

        public static RendererPreferenceWatcherNotifyUpdateParams deserialize(ByteBuffer data) {
            return deserialize(new Message(data, new ArrayList<>()));
        }

        public static RendererPreferenceWatcherNotifyUpdateParams decode(Decoder decoder) {
            if (decoder == null) {
                return null;
            }
            // Depth is raised before nested decoding and lowered in finally, so it is restored
            // even when reading fails part way.
            decoder.increaseStackDepth();
            RendererPreferenceWatcherNotifyUpdateParams result;
            try {
                // The header is checked against VERSION_ARRAY, and its elementsOrVersion becomes
                // the version of the returned struct.
                DataHeader mainDataHeader = decoder.readAndValidateDataHeader(VERSION_ARRAY);
                int elementsOrVersion = mainDataHeader.elementsOrVersion;
                result = new RendererPreferenceWatcherNotifyUpdateParams(elementsOrVersion);
                // Reads the pointer at offset 8, just after the header; false marks it
                // non-nullable, so a null pointer here fails decoding.
                result.new_prefs = RendererPreferences.decode(decoder.readPointer(8, false));
            } finally {
                decoder.decreaseStackDepth();
            }
            return result;
        }

        @Override
        protected final void encode(Encoder encoder) {
            // Writes the struct header and returns an encoder for the body. The field offset 8
            // must match the one decode reads.
            Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
            encoder0.encode(this.new_prefs, 8, false);
        }
    }
}
