/*
 * Carries the directory-listing callback over a Mojo message pipe. The Proxy packs a result, an
 * array of entries and a more-entries flag into a params struct and sends it as a one-way message.
 * On the other end the Stub validates the header, decodes the same struct and calls
 * didReadDirectory on the local implementation. MANAGER ties the two sides together by building
 * proxies and stubs for the interface name it reports. The params struct's encode and decode must
 * agree on the byte offsets 8, 16 and 24, so any change to a field has to be made in both.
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

class FileSystemAccessDirectoryEntriesListener_Internal {
    /**
     * Factory the bindings use to wrap a pipe in a Proxy or to bind an implementation behind a
     * Stub. It is also handed to the control-message helpers in the Stub, so those see the same
     * name and version 0.
     */
    public static final Interface.Manager<FileSystemAccessDirectoryEntriesListener, FileSystemAccessDirectoryEntriesListener.Proxy> MANAGER =
            new Interface.Manager<FileSystemAccessDirectoryEntriesListener, FileSystemAccessDirectoryEntriesListener.Proxy>() {
                @Override
                public String getName() {
                    return "blink.mojom.FileSystemAccessDirectoryEntriesListener";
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
                public Stub buildStub(Core core, FileSystemAccessDirectoryEntriesListener impl) {
                    return new Stub(core, impl);
                }

                @Override
                public FileSystemAccessDirectoryEntriesListener[] buildArray(int size) {
                    return new FileSystemAccessDirectoryEntriesListener[size];
                }
            };

    /**
     * Message type of didReadDirectory. The Proxy stamps it into the header and the Stub switches
     * on it, so both sides must use the same value.
     */
    private static final int DID_READ_DIRECTORY_ORDINAL = 0;

    static final class Stub extends Interface.Stub<FileSystemAccessDirectoryEntriesListener> {
        Stub(Core core, FileSystemAccessDirectoryEntriesListener impl) {
            super(core, impl);
        }

        /**
         * Entry point for one-way messages, which is how didReadDirectory arrives. The allowed
         * flags are none, plus the sync flag when the header has it, so validation passes sync and
         * async sends alike.
         */
        @Override
        public boolean accept(Message message) {
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                MessageHeader header = messageWithHeader.getHeader();
                int flags = MessageHeader.NO_FLAG;
                if (header.hasFlag(MessageHeader.MESSAGE_IS_SYNC_FLAG)) {
                    flags |= MessageHeader.MESSAGE_IS_SYNC_FLAG;
                }
                if (!header.validateHeader(flags)) return false;
                switch(header.getType()) {
                    case DID_READ_DIRECTORY_ORDINAL: {
                        // The payload is decoded before the call, so a malformed payload throws
                        // DeserializationException and the implementation is not reached.
                        FileSystemAccessDirectoryEntriesListenerDidReadDirectoryParams data = FileSystemAccessDirectoryEntriesListenerDidReadDirectoryParams.deserialize(messageWithHeader.getPayload());
                        getImpl().didReadDirectory(data.result, data.entries, data.hasMoreEntries);
                        return true;
                    }
                    // Run-or-close-pipe control message.
                    case InterfaceControlMessagesConstants.RUN_OR_CLOSE_PIPE_MESSAGE_ID:
                        return InterfaceControlMessagesHelper.handleRunOrClosePipe(MANAGER, messageWithHeader);
                    // Types other than the two handled above are reported as not handled.
                    default:
                        return false;
                }
            } catch (DeserializationException e) {
                System.err.println(e.toString());
                return false;
            }
        }

        /**
         * Entry point for messages that expect a reply. didReadDirectory has no reply, so only the
         * control Run message is answered here. A didReadDirectory message carrying the
         * expects-response flag reaches default and returns false.
         */
        @Override
        public boolean acceptWithResponder(Message message, MessageReceiver receiver) {
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                MessageHeader header = messageWithHeader.getHeader();
                // Here the expects-response flag is required, with sync allowed on top, so
                // validation compares the header against that set.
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

    static final class Proxy extends Interface.AbstractProxy implements FileSystemAccessDirectoryEntriesListener.Proxy {
        Proxy(Core core, MessageReceiverWithResponder messageReceiver) {
            super(core, messageReceiver);
        }

        /**
         * Sends through accept with a header that holds only the ordinal, so no responder is
         * registered and the caller gets no confirmation of delivery.
         */
        @Override
        public void didReadDirectory(FileSystemAccessError result, FileSystemAccessEntry[] entries, boolean hasMoreEntries) {
            FileSystemAccessDirectoryEntriesListenerDidReadDirectoryParams _message = new FileSystemAccessDirectoryEntriesListenerDidReadDirectoryParams();
            _message.result = result;
            _message.entries = entries;
            _message.hasMoreEntries = hasMoreEntries;
            getProxyHandler().getMessageReceiver().accept(_message.serializeWithHeader(getProxyHandler().getCore(), new MessageHeader(DID_READ_DIRECTORY_ORDINAL)));
        }
    }

    /**
     * Wire layout of 32 bytes including the 8-byte header: the result pointer at 8, the entries
     * array pointer at 16, and hasMoreEntries in bit 0 of the byte at 24.
     */
    static final class FileSystemAccessDirectoryEntriesListenerDidReadDirectoryParams extends Struct {
        private static final int STRUCT_SIZE = 32;
        private static final DataHeader[] VERSION_ARRAY = {new DataHeader(32, 0)};
        private static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];
        public FileSystemAccessError result;
        public FileSystemAccessEntry[] entries;
        public boolean hasMoreEntries;

        private FileSystemAccessDirectoryEntriesListenerDidReadDirectoryParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public FileSystemAccessDirectoryEntriesListenerDidReadDirectoryParams() {
            this(0);
        }

        public static FileSystemAccessDirectoryEntriesListenerDidReadDirectoryParams deserialize(Message message) {
            return decode(new Decoder(message));
        }

        public static FileSystemAccessDirectoryEntriesListenerDidReadDirectoryParams deserialize(ByteBuffer data) {
            return deserialize(new Message(data, new ArrayList<>()));
        }

        /**
         * Returns null for a null decoder. The stack depth is raised before reading and lowered in
         * finally, so an exception partway through still leaves the decoder's depth balanced.
         */
        public static FileSystemAccessDirectoryEntriesListenerDidReadDirectoryParams decode(Decoder decoder) {
            if (decoder == null) {
                return null;
            }
            decoder.increaseStackDepth();
            FileSystemAccessDirectoryEntriesListenerDidReadDirectoryParams result;
            try {
                DataHeader mainDataHeader = decoder.readAndValidateDataHeader(VERSION_ARRAY);
                int elementsOrVersion = mainDataHeader.elementsOrVersion;
                result = new FileSystemAccessDirectoryEntriesListenerDidReadDirectoryParams(elementsOrVersion);
                // Both pointers are read as non-nullable, so a null result or a null entries array
                // in the payload makes decoding fail rather than yield null.
                result.result = FileSystemAccessError.decode(decoder.readPointer(8, false));
                {
                    Decoder decoder1 = decoder.readPointer(16, false);
                    // The -1 accepts an array of any length; the element count comes from the
                    // array's own header.
                    DataHeader si1 = decoder1.readDataHeaderForPointerArray(-1);
                    result.entries = new FileSystemAccessEntry[si1.elementsOrVersion];
                    for (int i1 = 0; i1 < si1.elementsOrVersion; ++i1) {
                        // Element i sits after the 8-byte array header at 8 + 8 * i, so the third
                        // entry (i = 2) is read from offset 24. Each element is a non-nullable
                        // pointer to an encoded entry struct.
                        result.entries[i1] = FileSystemAccessEntry.decode(decoder1.readPointer(8 + 8 * i1, false));
                    }
                }
                result.hasMoreEntries = decoder.readBoolean(24, 0);
            } finally {
                decoder.decreaseStackDepth();
            }
            return result;
        }

        @Override
        protected final void encode(Encoder encoder) {
            Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
            encoder0.encode(this.result, 8, false);
            if (this.entries == null) {
                encoder0.encodeNullPointer(16, false);
            } else {
                // Writes an array header holding entries.length and returns an encoder for the
                // array body, into which each element pointer goes at 8 + 8 * i.
                Encoder encoder2 = encoder0.encodePointerArray(this.entries.length, 16, -1);
                for (int i2 = 0; i2 < this.entries.length; ++i2) {
                    encoder2.encode(this.entries[i2], 8 + 8 * i2, false);
                }
            }
            encoder0.encode(this.hasMoreEntries, 24, 0);
        }
    }
}
