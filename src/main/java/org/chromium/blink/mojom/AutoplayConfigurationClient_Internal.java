/*
 * Carries AutoplayConfigurationClient's one-way addAutoplayFlags call across a Mojo pipe. On the
 * sending side, Proxy packs the origin and flags into an
 * AutoplayConfigurationClientAddAutoplayFlagsParams struct. It serializes the struct under a
 * header with ordinal 0 and hands it to the message receiver without waiting for a reply. On the
 * receiving side, Stub checks the header, decodes the same struct from the payload and calls the
 * implementation. ADD_AUTOPLAY_FLAGS_ORDINAL is the shared key, so the proxy's header and the
 * stub's switch must agree; the stub also answers interface-control messages.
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
import org.chromium.url.internal.mojom.Origin;

class AutoplayConfigurationClient_Internal {
    /**
     * Reports name and version 0 and builds the Proxy and Stub below; the control helpers are also
     * handed this instance.
     */
    public static final Interface.Manager<AutoplayConfigurationClient, AutoplayConfigurationClient.Proxy> MANAGER =
            new Interface.Manager<AutoplayConfigurationClient, AutoplayConfigurationClient.Proxy>() {
                @Override
                public String getName() {
                    return "blink.mojom.AutoplayConfigurationClient";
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
                public Stub buildStub(Core core, AutoplayConfigurationClient impl) {
                    return new Stub(core, impl);
                }

                @Override
                public AutoplayConfigurationClient[] buildArray(int size) {
                    return new AutoplayConfigurationClient[size];
                }
            };

    /**
     * Message type for addAutoplayFlags: the proxy stamps it on the header and the stub dispatches
     * on it, so both sides depend on this value.
     */
    private static final int ADD_AUTOPLAY_FLAGS_ORDINAL = 0;

    static final class Stub extends Interface.Stub<AutoplayConfigurationClient> {
        Stub(Core core, AutoplayConfigurationClient impl) {
            super(core, impl);
        }

        @Override
        public boolean accept(Message message) {
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                MessageHeader header = messageWithHeader.getHeader();
                // addAutoplayFlags is one-way, so no flags are expected beyond a mirrored sync
                // bit.
                int flags = MessageHeader.NO_FLAG;
                if (header.hasFlag(MessageHeader.MESSAGE_IS_SYNC_FLAG)) {
                    flags |= MessageHeader.MESSAGE_IS_SYNC_FLAG;
                }
                // A header that fails the flag check is refused before its payload is decoded.
                if (!header.validateHeader(flags)) return false;
                switch(header.getType()) {
                    case ADD_AUTOPLAY_FLAGS_ORDINAL: {
                        // A malformed payload throws DeserializationException here, so the
                        // implementation is not called and accept returns false from the catch
                        // below.
                        AutoplayConfigurationClientAddAutoplayFlagsParams data = AutoplayConfigurationClientAddAutoplayFlagsParams.deserialize(messageWithHeader.getPayload());
                        getImpl().addAutoplayFlags(data.origin, data.flags);
                        // True reports the message as handled; nothing is sent back to the caller.
                        return true;
                    }
                    // Run-or-close-pipe control message.
                    case InterfaceControlMessagesConstants.RUN_OR_CLOSE_PIPE_MESSAGE_ID:
                        return InterfaceControlMessagesHelper.handleRunOrClosePipe(MANAGER, messageWithHeader);
                    default:
                        // Unknown types are refused, not silently dropped.
                        return false;
                }
            } catch (DeserializationException e) {
                // Decoding failures end up on standard error and as a false return instead of
                // propagating.
                System.err.println(e.toString());
                return false;
            }
        }

        @Override
        public boolean acceptWithResponder(Message message, MessageReceiver receiver) {
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                MessageHeader header = messageWithHeader.getHeader();
                // Only requests expecting a reply come through here.
                int flags = MessageHeader.MESSAGE_EXPECTS_RESPONSE_FLAG;
                if (header.hasFlag(MessageHeader.MESSAGE_IS_SYNC_FLAG)) {
                    flags |= MessageHeader.MESSAGE_IS_SYNC_FLAG;
                }
                if (!header.validateHeader(flags)) return false;
                // The method has no reply, so this switch lists no case for its ordinal; only the
                // run control message is answered.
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

    static final class Proxy extends Interface.AbstractProxy implements AutoplayConfigurationClient.Proxy {
        Proxy(Core core, MessageReceiverWithResponder messageReceiver) {
            super(core, messageReceiver);
        }

        @Override
        public void addAutoplayFlags(Origin origin, int flags) {
            // A fresh params struct per call carries the arguments to serialization.
            AutoplayConfigurationClientAddAutoplayFlagsParams _message = new AutoplayConfigurationClientAddAutoplayFlagsParams();
            _message.origin = origin;
            _message.flags = flags;
            // serializeWithHeader lays the struct out after a header holding ordinal 0, and plain
            // accept is used because no reply is awaited.
            getProxyHandler().getMessageReceiver().accept(_message.serializeWithHeader(getProxyHandler().getCore(), new MessageHeader(ADD_AUTOPLAY_FLAGS_ORDINAL)));
        }
    }

    /**
     * Wire form of the addAutoplayFlags arguments: an 8-byte data header, the origin pointer at
     * offset 8 and the flags int at offset 16.
     */
    static final class AutoplayConfigurationClientAddAutoplayFlagsParams extends Struct {
        /**
         * 24 = 8 header + 8 origin pointer + 4 flags + 4 padding to a multiple of 8.
         */
        private static final int STRUCT_SIZE = 24;
        private static final DataHeader[] VERSION_ARRAY = {new DataHeader(24, 0)};
        private static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];
        public Origin origin;
        public int flags;

        private AutoplayConfigurationClientAddAutoplayFlagsParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public AutoplayConfigurationClientAddAutoplayFlagsParams() {
            this(0);
        }

        public static AutoplayConfigurationClientAddAutoplayFlagsParams deserialize(Message message) {
            return decode(new Decoder(message));
        }

        public static AutoplayConfigurationClientAddAutoplayFlagsParams deserialize(ByteBuffer data) {
            return deserialize(new Message(data, new ArrayList<>()));
        }

        public static AutoplayConfigurationClientAddAutoplayFlagsParams decode(Decoder decoder) {
            // A null decoder yields a null struct rather than an exception.
            if (decoder == null) {
                return null;
            }
            // Each nested decode raises the stack depth, and finally lowers it even if a read
            // throws, so depth stays balanced.
            decoder.increaseStackDepth();
            AutoplayConfigurationClientAddAutoplayFlagsParams result;
            try {
                // The header is checked against VERSION_ARRAY, whose single entry is 24 bytes at
                // version 0, and the version read is kept on the result.
                DataHeader mainDataHeader = decoder.readAndValidateDataHeader(VERSION_ARRAY);
                int elementsOrVersion = mainDataHeader.elementsOrVersion;
                result = new AutoplayConfigurationClientAddAutoplayFlagsParams(elementsOrVersion);
                // false marks the origin pointer non-nullable, so a null pointer here is a decode
                // error rather than a null field.
                result.origin = Origin.decode(decoder.readPointer(8, false));
                // Read at offset 16, right after the 8-byte origin pointer.
                result.flags = decoder.readInt(16);
            } finally {
                // Runs on both success and exception paths, so a thrown read still propagates with
                // the depth restored.
                decoder.decreaseStackDepth();
            }
            return result;
        }

        @Override
        protected final void encode(Encoder encoder) {
            Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
            // Offsets match decode, pointer at 8 and int at 16, so encode and decode must change
            // together.
            encoder0.encode(this.origin, 8, false);
            encoder0.encode(this.flags, 16);
        }
    }
}
